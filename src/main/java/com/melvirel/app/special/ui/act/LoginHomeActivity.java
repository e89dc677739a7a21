/*
 * Shows the login screen, where the user must tick the agreement box before a WeChat sign-in
 * request is sent. initView clears stored login values and builds the agreement text with two
 * clickable links that open BaseWebViewActivity. onViewClicked goes back, toggles the agreement
 * flag, or handles the WeChat button. On installs matched by isInstalledByZhuoyiStore, that button
 * instead offers a dialog that opens a WeChat mini program. A sent request marks wxLoginPending,
 * and onWxLogin uses that flag so that only a login this screen started goes on to request an
 * access token.
 */
package com.melvirel.app.special.ui.act;

import android.content.Context;
import android.os.Build;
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
import com.melvirel.app.special.view.dialog.CustomDialog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.util.AppUtils;
import app.util.KvStore;
import app.util.ResourceUtils;

import toast.ToastUtils;

public class LoginHomeActivity extends BaseActivity {


    @BindView(R.id.iv_login_home_select)
    ImageView ivLoginHomeSelect;
    @BindView(R.id.tv_login_home_xieyi)
    TextView tvLoginHomeXieyi;

    /**
     * Tracks the agreement checkbox; the WeChat request is sent only while it is true.
     */
    private boolean isXieyi = false;
    private CustomDialog mDialog;

    /**
     * Set when this screen sends an auth request and cleared in onWxLogin, so a callback for any
     * other request is ignored.
     */
    private boolean wxLoginPending = false;

    @Override
    protected int getLayoutId() {
        return R.layout.act_login_home;
    }

    @Override
    protected void initView() {
        // Empties both stored login values each time the screen is built.
        KvStore.putString("", "login_phone");
        KvStore.putString("", "login_wechat");
        String originalStr = ResourceUtils.getString(R.string.txt_for_agreement)
                + ResourceUtils.getString(R.string.txt_for_register_agree)
                + ResourceUtils.getString(R.string.txt_for_register_agree_1)
                + ResourceUtils.getString(R.string.txt_for_register_agree_2);

        String agreementStr = ResourceUtils.getString(R.string.txt_for_register_agree);
        // lastIndexOf always finds these pieces because the text was built from them. For pieces
        // of lengths 6, 6, 2 and 6 with no repeats, posX is 6 and the first link covers 6 to 12,
        // while posY is 14 and the second link runs to the end at 20.
        int posX = originalStr.lastIndexOf(ResourceUtils.getString(R.string.txt_for_register_agree));
        int posY = originalStr.lastIndexOf(ResourceUtils.getString(R.string.txt_for_register_agree_2));

        SpannableStringBuilder mStr = new SpannableStringBuilder(originalStr);
        mStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://cdn.docs-portal.example/user_agreement.html");
                bundle.putString("title", getString(R.string.txt_for_agreement_title));
                startActivityWithBundle(BaseWebViewActivity.class, bundle);
            }

            // Overriding without calling super sets only the theme color, so the link is drawn
            // without the default underline.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.color_theme));
            }
        }, posX, posX + agreementStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.docs-portal.example/privacy.html");
                bundle.putString("title", getString(R.string.txt_for_privacy_title));
                startActivityWithBundle(BaseWebViewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.color_theme));
            }
        }, posY, originalStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLoginHomeXieyi.setText(mStr);
        // Without LinkMovementMethod the spans are drawn, but taps on them do nothing.
        tvLoginHomeXieyi.setMovementMethod(LinkMovementMethod.getInstance());
    }


    @OnClick({R.id.iv_login_home_back, R.id.cl_login_home_select, R.id.btn_login_home_wechat})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_login_home_back:
                onBackPressed();
                break;
            case R.id.cl_login_home_select:
                // Each tap flips the flag and the matching check icon.
                if (isXieyi) {
                    isXieyi = false;
                    ivLoginHomeSelect.setImageResource(R.mipmap.icon_selec_default);
                } else {
                    isXieyi = true;
                    ivLoginHomeSelect.setImageResource(R.mipmap.icon_selec_well);
                }
                break;
            case R.id.btn_login_home_wechat:
                String str = "尊敬的用户您好，您使用的系统是华为鸿蒙系统，暂不支持微信登录，只能使用微信小程序学习，是否跳转小程序学习？";
                // When this check passes, the dialog is shown and the method returns, so no auth
                // request is sent whether or not the agreement is ticked.
                if (isInstalledByZhuoyiStore(this)) {
                    mDialog = new CustomDialog(this, str, "拒绝学习", true, "小程序学习", new CustomDialog.CustomCallback() {
                        @Override
                        public void onCancel() {
                            mDialog.dismiss();
                        }

                        @Override
                        public void onConfirm() {
                            WXLaunchMiniProgram.Req req=new WXLaunchMiniProgram.Req();
                            req.userName = "YOUR_MINI_PROGRAM_USERNAME";
                            req.path = "/pages/index/index";
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                            MyApp.getInstance().getWxApi().sendReq(req);
                        }
                    });
                    mDialog.show();
                    return;
                }
                if (isXieyi) {
                    if (!AppUtils.isWeChatInstalled())
                    {
                        ToastUtils.show(getString(R.string.wechat_no_install));
                    }
                    // The returned code arrives later through onWxLogin.
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    MyApp.getInstance().getWxApi().sendReq(req);
                    // Set after sendReq so the callback is accepted only for this request.
                    wxLoginPending = true;
                } else {
                    ToastUtils.show(getString(R.string.txt_for_must_agreement));
                }
                break;
        }
    }

    @Override
    public void onWxLogin(boolean isSuccess, String wxCode) {
        super.onWxLogin(isSuccess, wxCode);
        if (wxLoginPending) {
            // Cleared before the token request, so a repeated callback does not start a second
            // exchange.
            wxLoginPending = false;
            showCancelableLoading(ResourceUtils.getString(R.string.loading));
            requestWeChatAccessToken(wxCode);
        }
    }

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        setStatusBarTransparent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving its activity window.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog=null;
        }
    }

    public boolean isInstalledByZhuoyiStore(Context context) {
        boolean isInstalled = false;
        try {
            String installSource;
            // getInstallSourceInfo exists from API 30, and older versions use
            // getInstallerPackageName. Either may throw for an unknown package, which the catch
            // turns into a false install match.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                installSource = context.getPackageManager()
                        .getInstallSourceInfo(context.getPackageName())
                        .getInstallingPackageName();
                isInstalled = "com.zhuoyi.appstore.lite".equals(installSource);
            } else {

                installSource = context.getPackageManager()
                        .getInstallerPackageName(context.getPackageName());
                isInstalled = "com.zhuoyi.appstore.lite".equals(installSource);
            }
        } catch (Exception e) {
            // install source unavailable; fall back to the container check
        }

        // Checked even when the install source matched or the lookup failed, and combined with OR,
        // so either signal alone returns true.
        boolean isZhuoyiContainer = "true".equals(readSystemProperty("ro.zhuoyi.container"));

        return isInstalled || isZhuoyiContainer;
    }

    /**
     * Reads a system property through reflection on the hidden SystemProperties.get. Any failure
     * returns null, which the equals check above treats as not "true".
     */
    private static String readSystemProperty(String key) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            return (String) c.getMethod("get", String.class).invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }

}
