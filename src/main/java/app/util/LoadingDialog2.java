/*
 * Shows a single loading dialog with an optional message, reached through a lazily created
 * singleton. Each show first cancels any pending timeout and closes any dialog still open. It then
 * builds a new full-width, centered dialog and schedules it to close itself after 6000 ms on the
 * main looper. dismiss cancels that timer and closes the dialog.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import com.melvirel.app.special.R;

public class LoadingDialog2 {

    private static LoadingDialog2 instance;

    private Dialog dialog;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Kept as one instance so that removeCallbacks matches exactly the runnable that show posted.
     */
    private final Runnable dismissTimeout = this::dismiss;

    public static LoadingDialog2 getInstance() {
        if (instance == null) {
            instance = new LoadingDialog2();
        }
        return instance;
    }

    public void show(Context context, String message, boolean cancelable) {
        cancelTimeout();
        dismissDialog();

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        TextView textView = view.findViewById(R.id.text_view);

        // A null or empty message hides the text view, leaving only the rest of the layout.
        if (message != null && !message.isEmpty()) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(message);
        } else {
            textView.setVisibility(View.GONE);
        }

        dialog = new Dialog(context, R.style.NormalNoBgDialogStyle);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        if (window != null) {
            android.view.WindowManager.LayoutParams params = window.getAttributes();
            params.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
            params.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.CENTER);
            window.setAttributes(params);
        }

        dialog.show();
        // Auto-dismiss after six seconds in case the caller never calls dismiss.
        handler.postDelayed(dismissTimeout, 6000);
    }

    public void dismiss() {
        cancelTimeout();
        dismissDialog();
    }

    private void cancelTimeout() {
        handler.removeCallbacks(dismissTimeout);
    }

    /**
     * Exceptions from Dialog.dismiss are swallowed, and the reference is cleared either way, so
     * the next show always starts from null.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception ignored) {
            }
        }
        dialog = null;
    }
}
