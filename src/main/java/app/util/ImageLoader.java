/*
 * Wraps Glide image loads for views that may belong to a finishing activity. Every entry point
 * first asks canLoad, which rejects a null context or view and a finishing Activity and lets any
 * other context through. The six-argument loadImage clears the view's earlier request and shows
 * the placeholder for an empty URL. It then picks either a GIF load, whose custom target sets the
 * loop count and starts playback, or a still bitmap load. The three shorter helpers hand the URL
 * to Glide as it is.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.request.target.ImageViewTarget;

/**
 * Glide loads into an ImageView. Nothing is started for a null view or a finishing activity.
 */
public class ImageLoader {

    /**
     * Case-insensitive, ignores the query string: "A.GIF?x=1" is true.
     */
    public static boolean isGifUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        // Only the query is cut; a fragment stays, so "a.gif#x" is not seen as a GIF.
        String cleanUrl = url.toLowerCase();
        int queryIndex = cleanUrl.indexOf('?');
        if (queryIndex >= 0) {
            cleanUrl = cleanUrl.substring(0, queryIndex);
        }
        return cleanUrl.endsWith(".gif");
    }

    /**
     * Loads without looping a GIF.
     */
    public static void load(Context context, ImageView imageView, String url, int placeholder, boolean isGif) {
        // Passes loopGif as false, so a GIF shown through this call plays once and stops.
        loadImage(context, imageView, url, placeholder, isGif, false);
    }

    /**
     * Does nothing for a null view or a finishing activity. An empty URL shows the placeholder
     * directly.
     */
    public static void loadImage(Context context,
                                 ImageView imageView,
                                 String url,
                                 int placeholder,
                                 boolean isGif,
                                 boolean loopGif) {
        if (!canLoad(context, imageView)) {
            return;
        }

        try {
            // Cancels the load still bound to the view, so a recycled view does not later receive
            // an earlier URL's image over the new one. An exception from this step is ignored so
            // that the new load still goes ahead.
            Glide.with(context).clear(imageView);
        } catch (Exception ignored) {
        }

        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(placeholder);
            return;
        }

        // The GIF path needs both the caller's flag and a .gif URL. Everything else loads as a
        // static image.
        if (isGif && isGifUrl(url)) {
            loadGif(context, imageView, url, placeholder, loopGif);
        } else {
            try {
                // With isGif true and "a.png" this branch runs; with isGif false and "a.gif",
                // asBitmap decodes a still image of the GIF.
                Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .placeholder(placeholder)
                        .error(placeholder)
                        .into(imageView);
            } catch (Exception e) {
                // Any failure leaves the placeholder showing.
                imageView.setImageResource(placeholder);
            }
        }
    }

    /**
     * Without loop the GIF plays once. A null resource leaves the view unchanged.
     */
    private static void loadGif(Context context,
                                ImageView imageView,
                                String url,
                                int placeholder,
                                boolean loop) {
        try {
            Glide.with(context)
                    .asGif()
                    .load(url)
                    .placeholder(placeholder)
                    .error(placeholder)
                    .into(new ImageViewTarget<GifDrawable>(imageView) {
                        @Override
                        protected void setResource(@Nullable GifDrawable resource) {
                            if (resource == null) {
                                return;
                            }

                            // The loop count is set before start, so a one-shot GIF stops after
                            // its first pass.
                            resource.setLoopCount(loop ? GifDrawable.LOOP_FOREVER : 1);
                            imageView.setImageDrawable(resource);
                            if (!loop) {
                                Animatable2Compat.AnimationCallback callback = new Animatable2Compat.AnimationCallback() {
                                    @Override
                                    public void onAnimationEnd(Drawable drawable) {
                                        // The callback removes itself when playback ends, so it
                                        // never stays registered on the drawable.
                                        resource.unregisterAnimationCallback(this);
                                    }
                                };
                                resource.registerAnimationCallback(callback);
                            }
                            resource.start();
                        }
                    });
        } catch (Exception e) {
            // A failure to start the request leaves the placeholder, as in the still-image branch.
            imageView.setImageResource(placeholder);
        }
    }

    private static boolean canLoad(Context context, ImageView imageView) {
        if (context == null || imageView == null) {
            return false;
        }
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }

    /**
     * Unlike the six-argument overload, this one neither clears the view first nor shows a
     * placeholder, and Glide picks the image type itself; the url comes before the view here.
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        if (!canLoad(context, imageView)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * The placeholder shows while loading, when loading fails and when the URL is empty.
     */
    public static void loadImageWithPlaceholder(Context context, String url, ImageView imageView, int placeholder) {
        if (!canLoad(context, imageView)) {
            return;
        }
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).fallback(placeholder).into(imageView);
    }

    /**
     * For an image from the server; the same load as loadImage.
     */
    public static void loadNetImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }
}
