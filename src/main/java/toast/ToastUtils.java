/*
 * Keeps the application context and the most recent Toast in statics, so the whole process shares
 * one toast. Every show variant, including the resource ones, ends in show(CharSequence), where
 * the checks for init, empty text and thread are made.
 */
package toast;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {

    private static Context sContext;
    private static Toast sToast;
    /**
     * The handler is bound to the main looper when the class loads, so a posted show always runs
     * on the UI thread.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    /**
     * Called once from MyApp.onCreate. Every show call before it is dropped.
     */
    public static void init(Application application) {
        sContext = application.getApplicationContext();
    }

    /**
     * Shows a short toast, replacing the one still on screen. Empty text shows nothing. Calls from
     * other threads are posted to the main thread.
     */
    public static void show(final CharSequence text) {
        if (sContext == null || TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The call re-enters on the main thread, runs the checks again, and then takes
                    // the normal path.
                    show(text);
                }
            });
            return;
        }
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(sContext, text, Toast.LENGTH_SHORT);
        sToast.show();
    }

    public static void show(int resId) {
        // The context is checked before getString, which needs it; without init, the resource is
        // never resolved.
        if (sContext == null) {
            return;
        }
        show(sContext.getString(resId));
    }

    public static void showToast(String text) {
        show(text);
    }

    public static void showToastRes(int resId) {
        show(resId);
    }

    public static void showText(String text) {
        show(text);
    }

    public static void showTextRes(int resId) {
        show(resId);
    }

    public static void showRes(int resId) {
        show(resId);
    }

    public static void showMessage(String text) {
        show(text);
    }

    public static void showMessageRes(int resId) {
        show(resId);
    }

    /**
     * For a server answer whose status is not 1 (success).
     */
    public static void showErrorStatus(int status) {
        // The status follows a fixed failure text, so status 5 shows that text followed by 5.
        show("请求失败，错误码：" + status);
    }
}
