/*
 * Glide callback for the title image. On success it sizes the ImageView to a fixed width at the
 * bitmap's aspect ratio, and on failure or an empty bitmap it hides the view. Both paths first
 * compare the view's tag with the URL the listener was created for and ignore results from an
 * outdated request.
 */
package com.melvirel.app.special.ui.fragment.kaoshi.sequentialExercises;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.melvirel.app.special.R;

class TitleImageLoadListener implements RequestListener<Bitmap> {
    final PlaySequentialFragment fragment;
    final String url;
    final ImageView view;
    final int width;

    TitleImageLoadListener(PlaySequentialFragment playSequentialFragment, String url, ImageView imageView, int width) {
        this.fragment = playSequentialFragment;
        this.url = url;
        this.view = imageView;
        this.width = width;
    }

    @Override
    public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        if (!this.url.equals(this.view.getTag(R.id.iv_play_sequential_title_img))) {
            return false;
        }
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        if (bitmapWidth > 0 && bitmapHeight > 0) {
            // Size the view to the given width while keeping the bitmap's aspect ratio.
            ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
            layoutParams.width = this.width;
            // For a width of 984 and an 800 x 400 bitmap, the height is round(984 * 0.5) = 492.
            layoutParams.height = Math.round(this.width * ((float)bitmapHeight / bitmapWidth));
            this.view.setLayoutParams(layoutParams);
            // Returning false lets Glide go on to set the bitmap into the view.
            return false;
        }
        // A bitmap with zero width or height hides the view.
        this.view.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        if (!this.url.equals(this.view.getTag(R.id.iv_play_sequential_title_img))) {
            return false;
        }
        // After a failed load the view is hidden rather than left as an empty gap.
        this.view.setVisibility(View.GONE);
        return false;
    }
}
