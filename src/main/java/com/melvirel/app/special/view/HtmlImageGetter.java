package com.melvirel.app.special.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.ByteArrayOutputStream;

/**
 * Loads the images of an HTML text (question titles, options, explanations) into its TextView.
 * Each &lt;img&gt; first takes no space; when the picture arrives it is fitted to the text's
 * width and the text is laid out again. With enableCompressImage(true, quality) a picture is also
 * re-encoded as JPEG at that quality (1 to 100) to keep large images small in memory.
 */
public class HtmlImageGetter implements Html.ImageGetter {

    private final TextView textView;
    private boolean compressImage;
    private int quality = 100;

    public HtmlImageGetter(TextView textView) {
        this.textView = textView;
    }

    public void enableCompressImage(boolean compress, int quality) {
        this.compressImage = compress;
        this.quality = Math.max(1, Math.min(100, quality));
    }

    @Override
    public Drawable getDrawable(String source) {
        final ImageHolder holder = new ImageHolder();
        try {
            Glide.with(textView.getContext()).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    Bitmap bitmap = compressImage ? compress(resource) : resource;
                    BitmapDrawable drawable = new BitmapDrawable(textView.getResources(), bitmap);
                    int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    if (maxWidth > 0 && width > maxWidth) {
                        height = height * maxWidth / width;
                        width = maxWidth;
                    }
                    drawable.setBounds(0, 0, width, height);
                    holder.drawable = drawable;
                    holder.setBounds(0, 0, width, height);
                    // Setting the same text again makes the TextView measure the new image size.
                    textView.setText(textView.getText());
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        } catch (IllegalArgumentException e) {
            // The host screen is already destroyed: the image is left out.
        }
        return holder;
    }

    private Bitmap compress(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        byte[] bytes = out.toByteArray();
        Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return decoded == null ? bitmap : decoded;
    }

    /** Stands in for an image until it is loaded, then draws it. */
    private static class ImageHolder extends BitmapDrawable {
        Drawable drawable;

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
