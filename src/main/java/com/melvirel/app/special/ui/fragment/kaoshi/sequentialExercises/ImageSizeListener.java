/*
 * Glide listener for the title image that sets the view to the given width and the bitmap's aspect
 * ratio. It hides the view when the bitmap has no size or the load fails, and ignores results for
 * a URL the view's tag no longer holds.
 */
package com.melvirel.app.special.ui.fragment.kaoshi.sequentialExercises;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.melvirel.app.special.R;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.request.target.Target;

class ImageSizeListener implements RequestListener<Bitmap> {
    final ExercisesChirldFragment fragment;
    final String url;
    final ImageView imageView;
    final int width;

    ImageSizeListener(ExercisesChirldFragment fragment, String url, ImageView imageView, int width) {
        this.fragment = fragment;
        this.url = url;
        this.imageView = imageView;
        this.width = width;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // A different tag means the view was rebound to another image, so this result must not
        // resize it.
        if (!url.equals(imageView.getTag(R.id.img_title))) {
            return false;
        }
        int bitmapWidth = resource.getWidth();
        int bitmapHeight = resource.getHeight();
        if (bitmapWidth <= 0 || bitmapHeight <= 0) {
            imageView.setVisibility(View.GONE);
            return false;
        }

        // keep the bitmap's aspect ratio at the given width
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // For example, width 1000 and an 800 by 400 bitmap give a height of round(1000 × 0.5) =
        // 500. Returning false lets Glide still set the bitmap on the target.
        layoutParams.width = width;
        layoutParams.height = Math.round(width * (bitmapHeight / (float) bitmapWidth));
        imageView.setLayoutParams(layoutParams);
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        if (url.equals(imageView.getTag(R.id.img_title))) {
            imageView.setVisibility(View.GONE);
        }
        return false;
    }
}
