/*
 * Shows a non-cancelable dialog at 80% of the display width. Its text is a string resource with
 * the "##" placeholder replaced by the content passed to the constructor. Cancel and confirm both
 * report to the DownTikuListener, and only confirm also dismisses the dialog here. close dismisses
 * and then unbinds the views, so it may be called only once, since a second unbind throws.
 */
package com.melvirel.app.special.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melvirel.app.special.R;

import app.util.ResourceUtils;

import java.util.Objects;

public class DownTikuDialog extends Dialog {
    @BindView(R.id.tv_down_tiku_size)
    TextView tvDownTikuSize;
    private Context context;
    private DownTikuListener listener;
    private String content;
    private Unbinder unbinder;

    public DownTikuDialog(@NonNull Context context, String content, DownTikuListener listener) {
        super(context, R.style.Theme_MyDialog);
        this.context = context;
        this.content = content;
        this.listener = listener;
    }

    @SuppressLint("SetTextI18n")
    private void setupWindow() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_down_tiku_layout, null);
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        unbinder = ButterKnife.bind(this, view);
        WindowManager.LayoutParams layoutParams = Objects.requireNonNull(getWindow()).getAttributes();
        // The width is 80% of the default display width, truncated to an int: a 1080-pixel display
        // gives 864.
        layoutParams.width = (int) (getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        getWindow().setAttributes(layoutParams);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
        // Every "##" in the resource text is replaced by content. content must be non-null,
        // because String.replace throws on a null replacement.
        String show = ResourceUtils.getString(R.string.string_down_tiku_show).replace("##", content);
        tvDownTikuSize.setText(show);
    }

    public void close() {
        this.dismiss();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
    }

    @OnClick({R.id.tv_down_tiku_cancel, R.id.tv_down_tiku_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_down_tiku_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.tv_down_tiku_confirm:
                if (listener != null) {
                    listener.onConfirm();
                }
                // The listener runs before the dismiss. Cancel does not dismiss the dialog in this
                // method.
                this.dismiss();
                break;
            default:
                break;
        }
    }

    public interface DownTikuListener {
        void onCancel();

        void onConfirm();
    }
}
