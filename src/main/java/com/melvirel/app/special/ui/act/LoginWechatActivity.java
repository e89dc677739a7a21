/*
 * Runs the WeChat login screen. An agreement checkbox gates a button that sends a WeChat
 * authorisation request through the app-wide API object. The answer comes back through onWxLogin,
 * and authRequested ensures that only a request started here leads on to requestWeChatAccessToken.
 * The agreement text is built with two tappable links in the same way as on the phone login
 * screen.
 */
package com.melvirel.app.special.ui.act;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.base.MyApp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.util.AppUtils;
import app.util.ResourceUtils;

import toast.ToastUtils;

public class LoginWechatActivity extends BaseActivity {

    @BindView(R.id.iv_login_home_select)
    ImageView ivLoginHomeSelect;
    @BindView(R.id.tv_login_home_xieyi)
    TextView tvLoginHomeXieyi;
    /**
     * Flipped only by toggleAgreement; the WeChat button shows a toast and stops while it is
     * false.
     */
    private boolean agreeChecked = false;
    private int retryCount = 2;
    // 标记是否已请求过微信授权
    private boolean authRequested = false;

    @Override
    public void onWxLogin(boolean success, String result) {
        super.onWxLogin(success, result);
        // 只处理自己发起的授权
        if (authRequested) {
            authRequested = false;
            showCancelableLoading(ResourceUtils.getString(R.string.e_loading));
            requestWeChatAccessToken(result);
        }
    }

    private void toggleAgreement() {
        // Each call flips the state and sets the matching checkbox image.
        agreeChecked = !agreeChecked;
        if (agreeChecked) {
            ivLoginHomeSelect.setImageResource(R.mipmap.green_gou_icon);
        } else {
            ivLoginHomeSelect.setImageResource(R.mipmap.no_select_icon);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_login_wechat;
    }

    @Override
    protected void initView() {
        //处理后的字符串
        String agreementText = ResourceUtils.getString(R.string.e_zkdl_login_tip1) + ResourceUtils.getString(R.string.e_zkdl_e_zkdl_login_tip2) + ResourceUtils.getString(R.string.e_zkdl_login_tip3)
                + ResourceUtils.getString(R.string.e_zkdl_login_tip4);

        //协议一需要加点字体颜色和点击的字符串
        String userAgreement = ResourceUtils.getString(R.string.e_zkdl_e_zkdl_login_tip2);
        // lastIndexOf gives the start of the last occurrence of the first agreement string in the
        // joined text.
        int xieyi1 = agreementText.lastIndexOf(ResourceUtils.getString(R.string.e_zkdl_e_zkdl_login_tip2));

        //协议2需要加点字体颜色和点击的字符串
        int xieyi2 = agreementText.lastIndexOf(ResourceUtils.getString(R.string.e_zkdl_login_tip4));

        //设置到TextView中
        SpannableStringBuilder builder = new SpannableStringBuilder(agreementText);
        // Tapping this link opens BaseWebViewActivity with a "url" and a "title" extra.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bl_xieyi = new Bundle();
                bl_xieyi.putString("url", "https://www.example/index.html");
                bl_xieyi.putString("title", getString(R.string.e_zkdl_user_2312_sy));
                startActivityWithBundle(BaseWebViewActivity.class, bl_xieyi);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint tp) {
                // Setting only the colour without calling super drops the default link underline.
                tp.setColor(getResources().getColor(R.color.colorAccent));
            }
        };
        builder.setSpan(clickableSpan, xieyi1, xieyi1 + userAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bl_xieyi = new Bundle();
                bl_xieyi.putString("url", "https://cdn.example/agreement.html");
                bl_xieyi.putString("title", getString(R.string.e_zkdl_user_xieyi));
                startActivityWithBundle(BaseWebViewActivity.class, bl_xieyi);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint tp) {
                tp.setColor(getResources().getColor(R.color.colorAccent));
            }
        };
        // The second link runs from the last occurrence of tip4 to the end; because tip4 is
        // appended last, it covers exactly that part.
        builder.setSpan(clickableSpan2, xieyi2, agreementText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLoginHomeXieyi.setText(builder);
        // LinkMovementMethod lets the TextView pass taps to the ClickableSpans.
        tvLoginHomeXieyi.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick({R.id.iv_back, R.id.ll_login_home_select,R.id.tv_wechat_login})
    public void onViewClicked(View view){
        Bundle bl = new Bundle();
        switch (view.getId()){
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_login_home_select:
                toggleAgreement();
                break;
            case R.id.tv_wechat_login:
                //检测是否同意了协议
                if(!agreeChecked){
                    ToastUtils.show(getString(R.string.e_zkdl_agree_term));
                    return;
                }
                //检测是不是安装了微信
                if(!AppUtils.isWeChatInstalled()){
                    ToastUtils.show(getString(R.string.e_zkdl_we_chat_donth_install));
                }
                //拉起微信走授权
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                MyApp.getInstance().getWxApi().sendReq(req);
                // The flag is set after the request is sent, and onWxLogin checks it before acting
                // on a result.
                authRequested = true;
                break;
        }
    }
    @Override
    public void initBeforeView() {
        // Adds a transparent status bar to the base class's setup in initBeforeView.
        super.initBeforeView();
        setStatusBarTransparent();
    }
}
