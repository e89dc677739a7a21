/*
 * Keeps at most one toast in a static field. Each markTest cancels the previous toast, creates a
 * short toast on the application context, and returns it unshown for the caller to show.
 */
package com.melvirel.app.special.view.view;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages of the view/ screens. markTest makes the message (replacing one still shown);
 * the caller shows it; hide takes the current one away.
 */
public class ToastDialog {

    private static Toast current;

    public static Toast markTest(Context context, String msg) {
        hide();
        // The application context keeps this static field from holding on to a screen.
        current = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        return current;
    }

    public static Toast markTest(Context context, int resId) {
        return markTest(context, context.getString(resId));
    }

    public static void hide() {
        if (current != null) {
            current.cancel();
            current = null;
        }
    }
}
