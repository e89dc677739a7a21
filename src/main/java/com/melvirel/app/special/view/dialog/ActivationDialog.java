/*
 * Shows a non-cancellable popup where the user types an activation code, and hands a non-empty
 * code to an ActivationCallback. Dialog calls onCreate on the first show, and only then is the
 * layout inflated and bound, so etActivationCode is null before that and again after
 * dismissAndUnbind. Clicks reach onViewClicked through the binding's listeners. Confirm passes the
 * text on and closes the dialog; cancel only closes it.
 */
package com.melvirel.app.special.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melvirel.app.special.R;
import com.qiniu.android.utils.StringUtils;

import java.util.Objects;

import toast.ToastUtils;

/**
 * 内容：激活码
 */
public class ActivationDialog extends Dialog {

    private Context context;
    /**
     * Used on confirm without a null check, so the constructor needs a non-null callback.
     */
    private ActivationCallback listener;

    @BindView(R.id.et_activation_code)
    EditText etActivationCode;

    /**
     * Set by initView and null until the dialog has been created, which dismissAndUnbind checks
     * for.
     */
    private Unbinder unbinder;

    public ActivationDialog(@NonNull Context context, ActivationCallback listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.listener = listener;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_activation, null);
        setContentView(v);
        setCancelable(false);//设置是否可以通过点击返回键取消
        setCanceledOnTouchOutside(false);//设置在点击Dialog外是否取消Dialog
        unbinder = ButterKnife.bind(this, v);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = Objects.requireNonNull(dialogWindow).getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
    }

    public void clearActivationCode(){
        // Null before the first show and after unbinding, in which case the call does nothing.
        if (etActivationCode != null){
            etActivationCode.setText("");
        }
    }

    public void dismissAndUnbind() {
        dismiss();
        // Unbinding clears etActivationCode and removes both click listeners. A second unbind
        // throws, so this should run only once.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @OnClick({R.id.tv_activation_cancel,R.id.tv_activation_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_activation_cancel:
                dismiss();
                break;
            case R.id.tv_activation_confirm:
                String activationCode = etActivationCode.getText().toString();
                // Only null or zero-length text is refused. The text is passed untrimmed, so a
                // code made only of spaces still reaches the callback.
                if (!StringUtils.isNullOrEmpty(activationCode)) {
                    listener.onActivate(activationCode);
                    dismiss();
                } else {
                    ToastUtils.show(R.string.cannot_null);
                }
                break;
        }
    }

    public interface ActivationCallback {
        void onActivate(String activationCode);
    }

}
