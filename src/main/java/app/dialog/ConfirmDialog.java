/*
 * Builds a modal confirm dialog whose title, message, button texts and layout flags come from one
 * of three constructors, then turns them into views in onCreate through setupViews. Button clicks
 * call the ConfirmListener set with setListener. The listener is read at click time, so it can be
 * set before or after the dialog is shown. The back key and outside touches do nothing, so the
 * user closes the dialog through the close icon, or through a button when a listener is set.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import com.melvirel.app.special.R;

public class ConfirmDialog extends Dialog {
    private ConfirmListener listener;
    private Context context;
    private String title;
    private String confirmText;
    private String cancelText;
    private boolean showCloseButton;
    private boolean hideCancelButton;
    private boolean showMessage;
    private boolean titleLeft;
    private String message;
    private int style;

    /**
     * Message variant: the message is shown and both buttons stay visible, with titleLeft left
     * false.
     */
    public ConfirmDialog(Context context, String title, String message, String cancelText, String confirmText) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.title = title;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.showMessage = true;
        this.message = message;
    }

    /**
     * Title-only variant: showMessage stays false, so the message view is GONE, and titleLeft
     * left-aligns the title.
     */
    public ConfirmDialog(Context context, String title, String cancelText, String confirmText, boolean titleLeft) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.title = title;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.titleLeft = titleLeft;
    }

    /**
     * Single-action variant when hideCancelButton is true; cancelText is never set here, so a
     * cancel button left visible gets null text.
     */
    public ConfirmDialog(Context context, String title, String message, boolean hideCancelButton, boolean showMessage, String confirmText) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.title = title;
        this.hideCancelButton = hideCancelButton;
        this.confirmText = confirmText;
        this.showMessage = showMessage;
        this.message = message;
    }

    private void setupViews() {
        // Inflated with a null parent, so the layout root's own size attributes are not applied;
        // the window size is set explicitly at the end instead.
        View contentView = LayoutInflater.from(this.context).inflate(R.layout.my_dialog_custom, null);
        TextView titleView = contentView.findViewById(R.id.title_view);
        TextView cancelBtn = contentView.findViewById(R.id.confirm_cancel_btn);
        TextView confirmBtn = contentView.findViewById(R.id.confirm_ok_btn);
        ImageView closeBtn = contentView.findViewById(R.id.close_btn);
        TextView messageView = contentView.findViewById(R.id.message_view);
        if (this.showMessage) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(this.message);
        } else {
            messageView.setVisibility(View.GONE);
        }

        this.setContentView(contentView);
        if (this.showCloseButton) {
            closeBtn.setVisibility(View.VISIBLE);
        }

        // With both flags off, neither the back key nor a touch outside closes the dialog.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        if (this.titleLeft) {
            titleView.setGravity(Gravity.LEFT);
        }

        if (this.style == 1) {
            this.setCanceledOnTouchOutside(false);
        }

        if (this.hideCancelButton) {
            cancelBtn.setVisibility(View.GONE);
        }

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConfirmDialog.this.dismiss();
            }
        });
        titleView.setText(this.title);
        cancelBtn.setText(this.cancelText);
        confirmBtn.setText(this.confirmText);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes only after the listener runs; with no listener set, tapping
                // cancel leaves it open.
                if (ConfirmDialog.this.listener != null) {
                    ConfirmDialog.this.listener.onCancel();
                    ConfirmDialog.this.dismiss();
                }

            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, so the dialog is still showing while onConfirm
                // executes.
                if (ConfirmDialog.this.listener != null) {
                    ConfirmDialog.this.listener.onConfirm();
                    ConfirmDialog.this.dismiss();
                }

            }
        });
        // Dialog takes 80% of the screen width
        DisplayMetrics dm = this.context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        // Integer math, e.g. a 1080-pixel-wide screen gives 1080 * 8 / 10 = 864 pixels; height -2
        // is WRAP_CONTENT.
        params.width = dm.widthPixels * 8 / 10;
        params.height = -2;
        this.getWindow().setAttributes(params);
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are built when the dialog is first created, so the constructor values are the ones
        // the user sees.
        this.setupViews();
    }

    /**
     * Each button callback is followed by dismiss, and only when a listener is set.
     */
    public interface ConfirmListener {
        void onConfirm();
        void onCancel();
    }
}
