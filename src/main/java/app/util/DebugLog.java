/*
 * Writes debug and error messages to Android logcat, each prefixed with the calling thread's name,
 * but only when the DEBUG flag is true.
 */
package app.util;

import android.util.Log;

import com.melvirel.app.special.http.ConsUrl;

public class DebugLog {


    /**
     * Copied once when the class initializes, so later reads of ConsUrl.isDebug have no effect
     * here.
     */
    private static final boolean DEBUG = ConsUrl.isDebug;

    public static void logDebug(String title, String msg) {

        if (isDebug()) {
            String threadName = Thread.currentThread().getName();
            Log.d(title, "{Thread:" + threadName + "}" + msg);
        }
    }
    public static void logError(String title, String msg) {

        if (isDebug()) {
            String threadName = Thread.currentThread().getName();
            Log.e(title, "{Thread:" + threadName + "}" + msg);
        }
    }

    public static boolean isDebug() {
        return DEBUG;
    }

}
