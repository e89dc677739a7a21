/*
 * Thin static wrappers over android.util.Log: debug messages go under the caller's tag, errors
 * under a fixed tag.
 */
package logging;

import android.util.Log;

public class AppLogger {

    private static final String TAG = "AppLogger";

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(Throwable throwable) {
        // String.valueOf turns a null message into the word null, so a throwable without a message
        // still logs together with its stack trace.
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
