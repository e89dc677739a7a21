/*
 * Drives the login screens end to end against StandInServer. Consent comes first. Then a WeChat
 * auth reply built in the test is delivered through the SDK's message channel, and a phone login
 * reads the real captcha and SMS code back from the server. The tests check which screen comes
 * next, what KvStore holds (is_login, user_info, login_wechat, login_phone) and which toast
 * answers bad input.
 */
package com.melvirel.app.special.ui.act;

import com.melvirel.app.special.TestSupport;

import static com.melvirel.app.special.TestSupport.click;
import static com.melvirel.app.special.TestSupport.idle;
import static com.melvirel.app.special.TestSupport.server;
import static com.melvirel.app.special.TestSupport.waitFor;
import static com.melvirel.app.special.ui.act.StartFlowTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.melvirel.app.special.R;
import com.melvirel.app.special.bean.login.OneKeyLoginBean;
import com.melvirel.app.special.view.dialog.InputImgCodeDialog;
import com.melvirel.app.special.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import app.util.GsonUtils;
import app.util.KvStore;

/** WeChat login, phone + SMS login, WeChat binding, web pages. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** The launcher's consent, which sets up the WeChat API the login screens use. */
    private static void agree() {
        // server() comes first so the splash activity already runs against StandInServer.
        server();
        Robolectric.buildActivity(SplashActivity.class).setup();
        click(TestSupport.latestDialog().findViewById(R.id.tv_agree));
        // Seeded after consent so that screens opened later find a chosen subject and city.
        KvStore.putString(MainActivityTest.SUBJECT, "select_subjcet_data");
        KvStore.putString("{\"provinceId\":\"51\",\"provinceName\":\"四川\",\"cityId\":\"5101\",\"cityName\":\"成都\",\"countyId\":\"\",\"countyName\":\"\"}", "select_city_data");
    }

    /** WeChat answers the auth request by calling back the app's entry screen with the code. */
    private static void wechatReplies(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        Bundle bundle = new Bundle();
        // toBundle writes the response into the SDK's extras, which the entry screen parses back.
        resp.toBundle(bundle);
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        // The wrapper reports the WeChat package as the sender, as a real reply would.
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // send starts an activity on the app. The test takes that intent, adds the wx_token_key
        // extra and builds WXEntryActivity from it, since Robolectric does not launch it.
        Intent callback = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        Robolectric.buildActivity(WXEntryActivity.class, callback).setup();
        idle();
    }

    /** Asks for a code: the captcha dialog shows the image it loaded from the server; returns its time. */
    private static String askForCode(LoginPhoneActivity act) throws Exception {
        click(act.findViewById(R.id.tv_bind_phone_get_code));
        Dialog dialog = TestSupport.latestDialog();
        // captchaTime is private in InputImgCodeDialog, so it is read by reflection. Its value is
        // the key the server files this captcha under.
        Field time = InputImgCodeDialog.class.getDeclaredField("captchaTime");
        time.setAccessible(true);
        String t = String.valueOf(time.get(dialog));
        ImageView image = dialog.findViewById(R.id.iv_input_img_code);
        // Waits until the server has issued a code for that time and the dialog shows a bitmap,
        // which shows that the image loaded.
        waitFor(() -> server().captchaCode(t) != null && image.getDrawable() instanceof BitmapDrawable);
        return t;
    }

    /** Types the phone, reads the captcha off the dialog's image, then types the SMS code. */
    private static void phoneLogin(LoginPhoneActivity act, String phone) throws Exception {
        ((EditText) act.findViewById(R.id.et_bind_phone_phone)).setText(phone);
        String t = askForCode(act);
        Dialog dialog = TestSupport.latestDialog();
        ((EditText) dialog.findViewById(R.id.et_input_img_code)).setText(server().captchaCode(t));
        // The field now holds the server's own answer, so the submit passes the captcha check.
        click(dialog.findViewById(R.id.btn_dialog_submit));
        waitFor(() -> server().lastSmsCode(phone) != null && !act.findViewById(R.id.tv_bind_phone_get_code).isEnabled());
        ((EditText) act.findViewById(R.id.et_bind_phone_code)).setText(server().lastSmsCode(phone));
        // Ticks the agreement box before submitting; without it, submit only shows
        // e_zkdl_agree_term.
        click(act.findViewById(R.id.ll_login_home_select));
        click(act.findViewById(R.id.bt_bind_phone_bind));
    }

    @Test
    public void newWechatAccountGoesToPhoneLoginWhichBindsAndSignsIn() throws Exception {
        agree();
        LoginHomeActivity home = Robolectric.buildActivity(LoginHomeActivity.class).setup().get();
        click(home.findViewById(R.id.btn_login_home_wechat));
        // The first tap is refused because the agreement box is still unticked.
        assertEquals(home.getString(R.string.txt_for_must_agreement), ShadowToast.getTextOfLatestToast());
        click(home.findViewById(R.id.cl_login_home_select));
        click(home.findViewById(R.id.btn_login_home_wechat));
        // A code the server has not seen makes a new WeChat user, so the app goes on to phone
        // login and keeps the pending WeChat profile in login_wechat.
        wechatReplies("i9-code-new");
        waitFor(home::isFinishing);
        assertEquals(LoginPhoneActivity.class.getName(), next(home));
        assertTrue(KvStore.getString("login_wechat", "").contains("微信用户"));

        // Built by hand because Robolectric does not start the intent queued by the previous
        // screen.
        LoginPhoneActivity phone = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        phoneLogin(phone, "13909090031");
        waitFor(phone::isFinishing);
        assertTrue(KvStore.getBoolean("is_login", false));
        OneKeyLoginBean.UserBean user = GsonUtils.fromJson(KvStore.getString("user_info", ""), OneKeyLoginBean.UserBean.class);
        // A token in user_info shows that binding and sign-in completed.
        assertNotNull(user.getToken());

        // The same WeChat account now signs in at once.
        KvStore.putBoolean(false, "is_login");
        // Signed out, but login_wechat still holds the earlier profile, so the same code now
        // reaches a bound account with no phone step.
        LoginHomeActivity again = Robolectric.buildActivity(LoginHomeActivity.class).setup().get();
        click(again.findViewById(R.id.cl_login_home_select));
        click(again.findViewById(R.id.btn_login_home_wechat));
        wechatReplies("i9-code-new");
        waitFor(again::isFinishing);
        assertTrue(KvStore.getBoolean("is_login", false));
    }

    @Test
    public void phoneLoginRejectsABadPhoneAWrongCaptchaAndAShortCode() throws Exception {
        agree();
        LoginPhoneActivity act = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        ((EditText) act.findViewById(R.id.et_bind_phone_phone)).setText("1380000");
        // The seven digits entered above are too short for a phone number, so asking for a code
        // only shows a toast.
        click(act.findViewById(R.id.tv_bind_phone_get_code));
        assertEquals(act.getString(R.string.e_zkdl_phone_no_error), ShadowToast.getTextOfLatestToast());
        // Submit checks the agreement box before the fields, so the same bad form first gives the
        // agreement toast and, once ticked, the login-fail toast.
        click(act.findViewById(R.id.bt_bind_phone_bind));
        assertEquals(act.getString(R.string.e_zkdl_agree_term), ShadowToast.getTextOfLatestToast());
        click(act.findViewById(R.id.ll_login_home_select));
        click(act.findViewById(R.id.bt_bind_phone_bind));
        assertEquals(act.getString(R.string.e_zkdl_login_fail_content), ShadowToast.getTextOfLatestToast());
        ((EditText) act.findViewById(R.id.et_bind_phone_phone)).setText("13909090032");
        askForCode(act);
        ((EditText) TestSupport.latestDialog().findViewById(R.id.et_input_img_code)).setText("x");
        click(TestSupport.latestDialog().findViewById(R.id.btn_dialog_submit));
        // A wrong captcha answer sends no SMS and leaves the get-code button enabled for a retry.
        waitFor(() -> "图形验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server().lastSmsCode("13909090032"));
        assertTrue(act.findViewById(R.id.tv_bind_phone_get_code).isEnabled());
        ((EditText) act.findViewById(R.id.et_bind_phone_code)).setText("123");
        // The three-digit code typed above is rejected with the same toast used for a bad phone.
        click(act.findViewById(R.id.bt_bind_phone_bind));
        assertEquals(act.getString(R.string.e_zkdl_phone_no_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void phoneLoginOfAUserWithoutWechatGoesOnToBindOneAndSignsIn() throws Exception {
        agree();
        // Signed out with login_wechat emptied, so this phone login has no pending WeChat account
        // and must go on to bind one.
        KvStore.putBoolean(false, "is_login");
        KvStore.putString("", "login_wechat");
        LoginPhoneActivity phone = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        phoneLogin(phone, "13909090033");
        waitFor(phone::isFinishing);
        assertEquals(LoginWechatActivity.class.getName(), next(phone));
        assertEquals("13909090033", KvStore.getString("login_phone", ""));
        // The phone is kept for the binding step, and the user is not signed in yet.
        assertFalse(KvStore.getBoolean("is_login", false));

        LoginWechatActivity act = Robolectric.buildActivity(LoginWechatActivity.class).setup().get();
        click(act.findViewById(R.id.tv_wechat_login));
        assertEquals(act.getString(R.string.e_zkdl_agree_term), ShadowToast.getTextOfLatestToast());
        click(act.findViewById(R.id.ll_login_home_select));
        click(act.findViewById(R.id.tv_wechat_login));
        // A code different from the first test's, so a new WeChat account is bound to this phone's
        // user.
        wechatReplies("i9-code-bind");
        waitFor(act::isFinishing);
        assertTrue(KvStore.getBoolean("is_login", false));
        // The signed-in user is the one the server created for this phone.
        assertEquals(server().userId("13909090033"), GsonUtils.fromJson(KvStore.getString("user_info", ""), OneKeyLoginBean.UserBean.class).getId());
    }

    @Test
    public void agreementLinkOpensTheWebPageWithItsTitle() {
        agree();
        LoginHomeActivity home = Robolectric.buildActivity(LoginHomeActivity.class).setup().get();
        TextView xieyi = home.findViewById(R.id.tv_login_home_xieyi);
        // The agreement text is a Spanned with clickable parts, and the first ClickableSpan is
        // used.
        ClickableSpan[] spans = ((Spanned) xieyi.getText()).getSpans(0, xieyi.getText().length(), ClickableSpan.class);
        // Calling onClick directly does what a touch on the link would do.
        spans[0].onClick(xieyi);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(BaseWebViewActivity.class.getName(), intent.getComponent().getClassName());
        String url = intent.getStringExtra("url");
        assertTrue(url.startsWith("http"));

        BaseWebViewActivity web = Robolectric.buildActivity(BaseWebViewActivity.class, intent).setup().get();
        // The web screen must show the title extra in tv_title and load exactly the url extra.
        assertEquals(intent.getStringExtra("title"), ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(url, shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
