/*
 * Shows a cancelable, centered, full-width confirmation dialog whose confirm view forwards to an
 * optional DeleteDynamicConfirmListener. The layout is inflated and bound in onCreate through
 * setupWindow, so the listener can be set any time before the tap. With no listener set, the tap
 * does nothing.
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

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvirel.app.special.R;

import java.util.Objects;

public class DeleteDynamicDialog extends Dialog {
    private Context context;
    private DeleteDynamicConfirmListener listener;

    public DeleteDynamicDialog(@NonNull Context context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    private void setupWindow() {
        // Inflating with a null parent drops the root's own layout params, so the window
        // attributes set below decide the dialog's size.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_delete_dynamic_layout, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // requireNonNull fails fast if the dialog has no window. Edits to the returned attributes
        // take effect only once they are written back with setAttributes.
        WindowManager.LayoutParams layoutParams = Objects.requireNonNull(getWindow()).getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
    }

    @OnClick({R.id.tv_dialog_delete_dyanmic_confirm})
    public void onViewClicked() {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    public void setDialogListener(DeleteDynamicConfirmListener listener) {
        this.listener = listener;
    }

    public interface DeleteDynamicConfirmListener {
        void onConfirm();
    }
}
