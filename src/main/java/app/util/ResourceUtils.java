/*
 * Static lookups of strings, colors, resources and pixel sizes through the instance
 * MyApp.getInstance returns.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;

import androidx.core.content.ContextCompat;

import com.melvirel.app.special.base.MyApp;

/**
 * Resource lookups through the application context, for code that has no context at hand.
 */
public class ResourceUtils {

    /**
     * getAppContext and every lookup below go through here, so all of them depend on
     * MyApp.getInstance.
     */
    public static Context getContext() {
        return MyApp.getInstance();
    }

    public static Context getAppContext() {
        return getContext();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static String getString(int resId) {
        return getResources().getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    /**
     * Rounded to the nearest pixel; negative values keep their sign.
     */
    public static int dpToPx(int dp) {
        // With density 2.75, 3 dp gives 8.25, rounded to 8; with density 1.5, 3 dp gives 4.5,
        // rounded to 5.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    public static int dp2px(int dp) {
        return dpToPx(dp);
    }
}
