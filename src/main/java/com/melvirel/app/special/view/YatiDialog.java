package com.melvirel.app.special.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.melvirel.app.special.R;

/**
 * The once-a-day offer shown on the home screen to a logged-in user without membership. "Open"
 * closes the dialog and asks the listener to open the membership page; the close icon only
 * closes it.
 */
public class YatiDialog extends Dialog {

    public interface VipDialogListener {
        void onOpenVip();
    }

    private VipDialogListener listener;

    public YatiDialog(Context context, VipDialogListener listener) {
        super(context);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_yati);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
        findViewById(R.id.iv_yati_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_yati_open).setOnClickListener(v -> {
            dismiss();
            if (this.listener != null) {
                this.listener.onOpenVip();
            }
        });
    }

    /** Closes the dialog and drops the listener, so the host screen is not kept. */
    public void release() {
        if (isShowing()) {
            dismiss();
        }
        listener = null;
    }
}
