/*
 * Shows a centered dialog with a single confirm button that cannot be cancelled, and passes taps
 * on that button to the OnOkListener. Views and window size are set in onCreate. The dialog is 80%
 * of the screen width and as tall as its content.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Objects;
import com.melvirel.app.special.R;

public class OkDialog extends Dialog {
    private OnOkListener listener;
    private Context context;

    public OkDialog(@NonNull Context context) {
        super(context, R.style.NormalDialogStyle);
        this.context = context;
    }

    private void setupViews() {
        View contentView = LayoutInflater.from(this.context).inflate(R.layout.shikan_dialog_custom, null);
        this.setContentView(contentView);
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        TextView confirmBtn = contentView.findViewById(R.id.confirm_btn);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (OkDialog.this.listener != null) {
                    // No dismiss happens here, so the listener must close the dialog; otherwise it
                    // stays up, because back and outside taps are disabled.
                    OkDialog.this.listener.onConfirm();
                }

            }
        });
        DisplayMetrics dm = this.context.getResources().getDisplayMetrics();
        Window window = this.getWindow();
        Objects.requireNonNull(window);
        WindowManager.LayoutParams params = window.getAttributes();
        // For example, a 720-pixel screen gives 576 pixels; 17 equals Gravity.CENTER.
        params.width = dm.widthPixels * 8 / 10;
        params.height = -2;
        params.gravity = 17;
        this.getWindow().setAttributes(params);
    }

    public void setListener(OkDialog.OnOkListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setupViews();
    }

    public interface OnOkListener {
        void onConfirm();
    }
}
