/*
 * Shows a centered dialog from the dialog_first layout that an outside tap cannot close. All four
 * taps arrive in onViewClicked. Agreeing stores false through SpUtils.saveFrist, calls
 * onLeftButton and closes the dialog. The tv_liulan choice calls onRightButton and closes without
 * storing anything. The two remaining links open BaseWebActivity with a url key and a title and
 * leave the dialog open.
 */
package com.melvirel.app.special.view.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvirel.app.special.R;
import com.melvirel.app.special.utils.SpUtils;
import com.melvirel.app.special.view.activity.BaseWebActivity;

public class FirstDialog extends Dialog {

    private DialogListener listener;

    private Context mContent;

    public FirstDialog(Context context) {
        super(context, R.style.NormalDialogStyle);
        this.mContent = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_first);
        ButterKnife.bind(this);
        // Only outside taps are blocked; the back key can still cancel, because setCancelable
        // keeps its default.
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        mContent.getResources().getDisplayMetrics();

        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;

        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);

    }

    /**
     * setOnDialogListener must be called before show, because the agree and tv_liulan branches
     * call the listener directly.
     */
    @OnClick({R.id.tv_liulan, R.id.tv_agree,R.id.tv_xieyi,R.id.tv_yinsi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_liulan:
                listener.onRightButton();
                dismiss();
                break;
            case R.id.tv_xieyi:
                goToWebActivity("local1","用户协议");
                break;
            case R.id.tv_yinsi:
                goToWebActivity("local3","隐私政策");
                break;
            case R.id.tv_agree:
                SpUtils.saveFrist(mContent,false);
                listener.onLeftButton();
                dismiss();
                break;
        }
    }

    public void setOnDialogListener(DialogListener listener) {
        this.listener = listener;
    }

    public interface DialogListener {
        void onLeftButton();

        void onRightButton();
    }

    /**
     * Sends the key and title as the extras url and title; the dialog stays open behind the
     * started activity.
     */
    private void goToWebActivity(String url,String title) {
        Intent intent = new Intent(mContent, BaseWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title",title);
        mContent.startActivity(intent);
    }
}
