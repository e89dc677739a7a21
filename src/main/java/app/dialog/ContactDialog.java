/*
 * Shows a bottom sheet that displays the given ID after a fixed label, with a contact button and a
 * cancel button. The contact button forwards to the OnContactListener without closing the dialog,
 * while cancel closes it. The back key and outside touches are ignored. Views and window
 * attributes are applied in onCreate.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Objects;
import com.melvirel.app.special.R;

public class ContactDialog extends Dialog {
    private OnContactListener listener;
    private Context context;
    private String wechatId;

    public ContactDialog(@NonNull Context context, String wechatId) {
        super(context, R.style.NormalDialogStyle);
        this.context = context;
        this.wechatId = wechatId;
    }

    private void setupViews() {
        View contentView = LayoutInflater.from(this.context).inflate(R.layout.weichat_dialog_custom, null);
        this.setContentView(contentView);
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        TextView confirmBtn = contentView.findViewById(R.id.confirm_btn);
        TextView wechatIdText = contentView.findViewById(R.id.title_view);
        TextView cancelBtn = contentView.findViewById(R.id.cancel_btn);
        // String concatenation means a null wechatId is shown as the text null.
        wechatIdText.setText("机构微信：" + wechatId);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContactDialog.this.listener != null) {
                    // The dialog stays open here; closing it after contact is left to the
                    // listener.
                    ContactDialog.this.listener.onContact();
                }

            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContactDialog.this.dismiss();
            }
        });
        this.context.getResources().getDisplayMetrics();
        // Full-width sheet anchored to the bottom of the screen
        Window window = this.getWindow();
        // Throws a NullPointerException at once if the dialog has no window.
        Objects.requireNonNull(window);
        WindowManager.LayoutParams params = window.getAttributes();
        // -1 is MATCH_PARENT, -2 is WRAP_CONTENT, and 80 equals Gravity.BOTTOM.
        params.width = -1;
        params.height = -2;
        params.gravity = 80;
        this.getWindow().setAttributes(params);
    }

    public void setListener(OnContactListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setupViews();
    }

    /**
     * Called on every tap of the contact button; the dialog is not dismissed around it.
     */
    public interface OnContactListener {
        void onContact();
    }
}
