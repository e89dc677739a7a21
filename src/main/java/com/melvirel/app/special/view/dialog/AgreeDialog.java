/*
 * Shows a non-cancellable agreement prompt inside a BaseActivity, with links to the user agreement
 * and the privacy policy and buttons to agree or refuse. A click on either link opens
 * BaseWebViewActivity through the activity, passing a url and a title string in a Bundle. Agree
 * and refuse go to an AgreeCallback set with setDialogListener. Views are bound in initView, which
 * runs from onCreate on the first show.
 */
package com.melvirel.app.special.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.ui.act.BaseWebViewActivity;

import java.util.Objects;

/**
 * 内容：同意
 */
public class AgreeDialog extends Dialog {

    private BaseActivity activity;
    /**
     * Null until setDialogListener is called. Agree and refuse clicks are ignored while it is
     * null.
     */
    private AgreeCallback listener;

    public AgreeDialog(@NonNull BaseActivity activity) {
        super(activity, R.style.CustomDialog);
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View v = inflater.inflate(R.layout.dialog_agree, null);
        setContentView(v);
        setCancelable(false);//设置是否可以通过点击返回键取消
        setCanceledOnTouchOutside(false);//设置在点击Dialog外是否取消Dialog
        ButterKnife.bind(this, v);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = Objects.requireNonNull(dialogWindow).getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @OnClick({R.id.tv_agreement, R.id.tv_privacy, R.id.tv_agree, R.id.tv_refuse})
    public void onViewClicked(View view) {
        // A fresh Bundle is made on each click, and only the two link cases fill and use it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_agreement:
                bundle.putString("url", "https://cdn.app.example/agreement.html");
                bundle.putString("title", activity.getString(R.string.app_agreement));
                // The title comes from string resources, so it follows the app's current locale.
                activity.startActivityWithBundle(BaseWebViewActivity.class, bundle);
                break;
            case R.id.tv_privacy:
                bundle.putString("url", "https://www.app.example/privacy.html");
                bundle.putString("title", activity.getString(R.string.app_privacy));
                activity.startActivityWithBundle(BaseWebViewActivity.class, bundle);
                break;
            case R.id.tv_agree:
                if (listener != null) {
                    // Neither agree nor refuse dismisses the dialog here.
                    listener.onAgree();
                }
                break;
            case R.id.tv_refuse:
                if (listener != null) {
                    listener.onRefuse();
                }
                break;
        }
    }

    /**
     * Can be called before or after show, since clicks read the field at click time.
     */
    public void setDialogListener(AgreeCallback listener) {
        this.listener = listener;
    }

    public interface AgreeCallback {
        void onAgree();
        void onRefuse();
    }

}
