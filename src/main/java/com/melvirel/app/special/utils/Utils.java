/*
 * Converts text sizes from sp to pixels.
 */
package com.melvirel.app.special.utils;

import android.content.Context;

public class Utils {

    /**
     * Pixels for a size in sp, following the user's font scale.
     */
    public static int sp2px(Context context, int sp) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the cast rounds to the nearest pixel: 14 sp at scale 2.75 is 38.5,
        // giving 39.
        return (int) (sp * scaledDensity + 0.5f);
    }
}
