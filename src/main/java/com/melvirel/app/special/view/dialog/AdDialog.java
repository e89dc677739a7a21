/*
 * Shows a non-cancellable popup holding one image, loaded from imageUrl with Glide, and an
 * optional close button. A click on the image calls AdCallback.onAdClose and leaves the dialog
 * open. The close button closes the dialog without calling the callback. Views are bound in
 * initView, which runs from onCreate on the first show, and dismissAndUnbind closes the dialog and
 * releases that binding.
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
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.melvirel.app.special.R;

import java.util.Objects;

/**
 * 内容：广告
 */
public class AdDialog extends Dialog {

    private Context context;
    private String imageUrl;
    private AdCallback listener;
    /**
     * Chooses whether dialogClose is shown. GONE also removes the button's space from the layout.
     */
    private boolean showClose;

    @BindView(R.id.iv_click)
    ImageView ivClick;
    @BindView(R.id.dialog_close)
    ImageView dialogClose;

    private Unbinder unbinder;

    public AdDialog(@NonNull Context context, String imageUrl, AdCallback listener,boolean showClose) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.showClose = showClose;
        this.listener = listener;
        this.imageUrl = imageUrl;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_ad, null);
        setContentView(v);
        setCancelable(false);//设置是否可以通过点击返回键取消
        setCanceledOnTouchOutside(false);//设置在点击Dialog外是否取消Dialog
        unbinder = ButterKnife.bind(this, v);

        if (!showClose){
            dialogClose.setVisibility(View.GONE);
        }else {
            dialogClose.setVisibility(View.VISIBLE);
        }

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = Objects.requireNonNull(dialogWindow).getAttributes(); // 获取对话框当前的参数值

        // Width is 80% of the display width, cut to an int. A 1080-pixel display gives 864, and a
        // 1081-pixel display gives 864.8, truncated to 864.
        lp.width = (int)(getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.8);    // 宽度为屏幕宽度的4/5
        getWindow().setAttributes(lp);

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        // This second setAttributes applies the height and centring set after the first call.
        getWindow().setAttributes(lp);

        // centerCrop scales the image to fill ivClick and crops whatever overflows.
        RequestBuilder image = (RequestBuilder) Glide.with(context).load(imageUrl).centerCrop();
        image.into(ivClick);
    }

    public void dismissAndUnbind() {
        dismiss();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @OnClick({R.id.iv_click, R.id.dialog_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_click:
                // The dialog stays open after this call.
                listener.onAdClose();
                break;
            case R.id.dialog_close:
                dismiss();
                break;
        }
    }



    public interface AdCallback {
        void onAdClose();
    }

}
