/*
 * Starts Glide image loads into an ImageView from a URL or an app resource, first checking through
 * canLoad and skipping the load when it cannot run.
 */
package com.melvirel.app.special.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtlis {

    /**
     * True for a non-null view with a non-activity context such as the application, or with an
     * activity that is not yet destroyed; a null context or view makes both loads a silent no-op.
     */
    private static boolean canLoad(Context context, ImageView imageView) {
        if (context == null || imageView == null) {
            return false;
        }
        // Glide refuses to start a load for a destroyed activity.
        return !(context instanceof Activity) || !((Activity) context).isDestroyed();
    }

    public static void into(Context context, String url, ImageView imageView) {
        if (!canLoad(context, imageView)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Loads a drawable or mipmap of the app.
     */
    public static void intoBd(Context context, int resId, ImageView imageView) {
        if (!canLoad(context, imageView)) {
            return;
        }
        Glide.with(context).load(resId).into(imageView);
    }
}
