/*
 * Runs the phone-number login screen: it builds the agreement text with two tappable links, a
 * checkbox toggle that gates login, and a two-step network flow. Tapping "get code" validates the
 * phone number and shows a captcha dialog. Submitting the captcha calls requestSmsCode, which
 * stores the returned smsKey and starts a 60-second countdown on the button. The login button
 * sends the phone, the SMS code, smsKey, selections stored in KvStore and any stored WeChat
 * profile. It then branches on the returned type to finish login, move to LoginWechatActivity,
 * show an error or restart this screen.
 */
package com.melvirel.app.special.ui.act;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.bean.SelectCityBean;
import com.melvirel.app.special.bean.SelectSubjectBean;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.bean.login.OneKeyLoginBean;
import com.melvirel.app.special.bean.login.WXUserInfoBean;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.response.BaseSubscriber;
import com.melvirel.app.special.view.dialog.InputImgCodeDialog;

import app.util.AppUtils;
import app.util.GsonUtils;
import app.util.KvStore;
import app.util.ResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import event.EventMessage;
import event.EventType;

import org.greenrobot.eventbus.EventBus;

import toast.ToastUtils;

public class LoginPhoneActivity extends BaseActivity {

    @BindView(R.id.et_bind_phone_phone)
    EditText etBindPhonePhone;
    @BindView(R.id.et_bind_phone_code)
    EditText etBindPhoneCode;
    @BindView(R.id.tv_bind_phone_get_code)
    TextView tvBindPhoneGetCode;
    @BindView(R.id.iv_login_home_select)
    ImageView ivLoginHomeSelect;
    @BindView(R.id.tv_login_home_xieyi)
    TextView tvLoginHomeXieyi;
    /**
     * Agreement checkbox state, flipped only by toggleAgreement; login is refused while it is
     * false.
     */
    private boolean isHemselect = false;
    //图形验证码
    private InputImgCodeDialog imgCodeDialog;
    /**
     * The captcha answer and its timestamp come from the dialog's onSubmit and are sent together
     * by requestSmsCode, so both must be set before that request runs.
     */
    private String imgCode;
    private long imgCodeTime;

    //短信key
    private String smsKey = "";

    /**
     * Kept so that onDestroy and onFinish can cancel it; it is null when no countdown is running.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.act_login_phone;
    }

    @Override
    protected void initView() {
        //处理后的字符串
        String agreementText = ResourceUtils.getString(R.string.e_zkdl_login_tip1) + ResourceUtils.getString(R.string.e_zkdl_e_zkdl_login_tip2) + ResourceUtils.getString(R.string.e_zkdl_login_tip3)
                + ResourceUtils.getString(R.string.e_zkdl_login_tip4);

        //协议一需要加点字体颜色和点击的字符串
        String userAgreement = ResourceUtils.getString(R.string.e_zkdl_e_zkdl_login_tip2);
        // lastIndexOf returns the last occurrence in the joined text, and the link span for the
        // first agreement starts at that offset.
        int xieyi1 = agreementText.lastIndexOf(ResourceUtils.getString(R.string.e_zkdl_e_zkdl_login_tip2));

        //协议2需要加点字体颜色和点击的字符串
        int xieyi2 = agreementText.lastIndexOf(ResourceUtils.getString(R.string.e_zkdl_login_tip4));

        //设置到TextView中
        SpannableStringBuilder builder = new SpannableStringBuilder(agreementText);
        // Tapping this span opens BaseWebViewActivity with a "url" and a "title" extra in the
        // bundle.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bl_xieyi = new Bundle();
                bl_xieyi.putString("url", "https://cdn.example/agreement.html");
                bl_xieyi.putString("title", getString(R.string.e_zkdl_user_xieyi));
                startActivityWithBundle(BaseWebViewActivity.class, bl_xieyi);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint tp) {
                // Only the colour is set and super is not called, so the default link underline is
                // not drawn.
                tp.setColor(getResources().getColor(R.color.colorAccent));
            }
        };
        // The span covers exactly userAgreement's length from its start. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge out of the link.
        builder.setSpan(clickableSpan, xieyi1, xieyi1 + userAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bl_xieyi = new Bundle();
                bl_xieyi.putString("url", "https://www.example/index.html");
                bl_xieyi.putString("title", getString(R.string.e_zkdl_user_2312_sy));
                startActivityWithBundle(BaseWebViewActivity.class, bl_xieyi);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint tp) {
                tp.setColor(getResources().getColor(R.color.colorAccent));
            }
        };
        // The span runs to the end of the text because tip4 is appended last, so lastIndexOf finds
        // it at the tail. For example, with parts of lengths 10, 6, 1 and 6, the text is 23 long,
        // xieyi2 is 17, and the span covers offsets 17 to 23.
        builder.setSpan(clickableSpan2, xieyi2, agreementText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLoginHomeXieyi.setText(builder);
        // Without LinkMovementMethod the TextView does not pass touches to ClickableSpans, and
        // neither link would respond.
        tvLoginHomeXieyi.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onTick from updating the button after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Dismissing the dialog here keeps it from outliving its host window.
        if (imgCodeDialog != null) {
            imgCodeDialog.dismissDialog();
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_login_home_select, R.id.tv_bind_phone_get_code
            , R.id.bt_bind_phone_bind})
    public void onViewClicked(View view) {
        Bundle bl_xieyi = new Bundle();
        switch (view.getId()) {
            case R.id.ll_login_home_select:
                toggleAgreement();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_bind_phone_get_code:
                // The captcha dialog is shown only for a phone number that AppUtils.isValidPhone
                // accepts; otherwise the user gets a toast and no request is made.
                if (AppUtils.isValidPhone(etBindPhonePhone.getText().toString())) {
                    // The dialog is created once and reused on later taps; its listener stays
                    // bound to this activity.
                    if (imgCodeDialog == null) {
                        imgCodeDialog = new InputImgCodeDialog(this, new InputImgCodeDialog.CaptchaListener() {
                            @Override
                            public void onRefresh() {

                            }

                            @Override
                            public void onSubmit(String captchaVerification, long time) {
                                // The captcha answer and time are stored before requestSmsCode
                                // runs, because that method reads them from the fields.
                                imgCode = captchaVerification;
                                imgCodeTime = time;
                                requestSmsCode();
                            }
                        });
                    }
                    // Input is cleared and a new captcha is loaded on every tap, so a reopened
                    // dialog never shows an old image or answer.
                    imgCodeDialog.clearInput();
                    imgCodeDialog.loadCaptcha();
                    if (!imgCodeDialog.isShowing()) {
                        imgCodeDialog.show();
                    }
                } else {
                    ToastUtils.show(ResourceUtils.getString(R.string.e_zkdl_phone_no_error));
                }

                break;
            case R.id.bt_bind_phone_bind:
                // The checks run in a fixed order: agreement first, then the phone number, then
                // the code length; the first failure shows a toast and returns.
                if (!isHemselect) {
                    ToastUtils.show(getString(R.string.e_zkdl_agree_term));
                    return;
                }
                if (!AppUtils.isValidPhone(etBindPhonePhone.getText().toString())) {
                    ToastUtils.show(ResourceUtils.getString(R.string.e_zkdl_login_fail_content));
                    return;
                }
                // Only the length is checked here: "123" is rejected and "1234" passes on to
                // submitLogin.
                if (etBindPhoneCode.getText().toString().length() < 4) {
                    ToastUtils.show(ResourceUtils.getString(R.string.e_zkdl_phone_no_error));
                    return;
                }

                submitLogin();
                break;
        }
    }

    /**
     * 登录
     */
    private void submitLogin() {
        // Both selections are read as JSON from KvStore and used without a null check below, so
        // they are expected to have been stored before login.
        SelectCityBean cityBean = GsonUtils.fromJson(KvStore.getString("select_city_data", ""), SelectCityBean.class);
        SelectSubjectBean subjectBean = GsonUtils.fromJson(KvStore.getString("select_subjcet_data", ""), SelectSubjectBean.class);
        // When "is_baoming" was never stored, 2 is sent as isSign.
        int isJoin = KvStore.getInt("is_baoming", 2);
        showCancelableLoading(ResourceUtils.getString(R.string.e_loading));
        Map<String, Object> map = new HashMap<>();
        map.put("appType", 5);
        map.put("terminal", "APP");
        map.put("phone", etBindPhonePhone.getText().toString());
        // smsKey is empty until requestSmsCode succeeds, and is reset to empty when that request
        // fails.
        map.put("key", smsKey);
        map.put("verCode", etBindPhoneCode.getText().toString());
        map.put("level", subjectBean.getLevel());
        map.put("proviceId", cityBean.getProvinceId());
        map.put("cityId", cityBean.getCityId());
        map.put("zoneId", cityBean.getCountyId());
        map.put("isSign", isJoin);
        // The WeChat identity fields are added only when a stored "login_wechat" profile parses to
        // a non-null bean.
        WXUserInfoBean wxBean = GsonUtils.fromJson(KvStore.getString("login_wechat", ""),WXUserInfoBean.class);
        if (wxBean != null) {
            map.put("wechat", wxBean.getOpenid());
            map.put("unionId", wxBean.getUnionid());
            map.put("name", wxBean.getNickname());
            map.put("userImg", wxBean.getHeadimgurl());
        }


        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // where views and navigation are touched.
        NetWorkManager.getInstance().getOneApiService().requestLoginByPhone(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<OneKeyLoginBean>>() {
                    @Override
                    public void onNext(BaseBean<OneKeyLoginBean> bean) {
                        super.onNext(bean);
                        dismissLoading();
                        // A type of 1 means a full login: the user JSON and the login flag are
                        // saved, LOGIN_SUCCESS is posted on EventBus, and the screen closes.
                        if (bean.getData().getType() == 1) {
                            KvStore.putString(GsonUtils.toJson(bean.getData().getUser()), "user_info");
                            KvStore.putBoolean(true, "is_login");
                            EventBus.getDefault().post(new EventMessage(EventType.LOGIN_SUCCESS));
                            onBackPressed();
                        } else if (bean.getData().getType() == 2 || bean.getData().getType() == 3) {
                            KvStore.putString(etBindPhonePhone.getText().toString(), "login_phone");
                            startActivityAndFinish(LoginWechatActivity.class);
                        } else if (bean.getData().getType() == 4) {
                            // type 4 is left without any action
                        } else if (bean.getData().getType() == -2) {
                            ToastUtils.show(ResourceUtils.getString(R.string.e_zkdl_login_fail_content));
                        } else {
                            // Any other type starts a new LoginPhoneActivity and finishes this
                            // one, so the fields, captcha state and countdown start over.
                            startActivityAndFinish(LoginPhoneActivity.class);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only the loading indicator is cleared here; any other error reporting is
                        // left to BaseSubscriber.onError.
                        dismissLoading();
                    }
                });
    }

    /**
     * Sends the phone number with the captcha answer and time. On success it keeps the returned
     * key for submitLogin and starts the resend countdown.
     */
    private void requestSmsCode() {
        showCancelableLoading(ResourceUtils.getString(R.string.e_loading));
        Map<String, Object> map = new HashMap<>();
        map.put("applyType", 5);
        map.put("phone", etBindPhonePhone.getText().toString());
        // The captcha time is sent as a decimal string, not as a number.
        map.put("time", String.valueOf(imgCodeTime));
        map.put("verCode", imgCode);
        NetWorkManager.getInstance().getOneApiService().requestLoginByPhoneGetCode(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> bean) {
                        super.onNext(bean);
                        dismissLoading();
                        // The SMS key comes from the response's info field, not from its data.
                        smsKey = bean.getInfo();
                        startCountDown();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Clearing the key means a later login attempt sends an empty key rather
                        // than one from an earlier request.
                        smsKey = "";
                        dismissLoading();
                    }
                });
    }

    private void startCountDown() {
        // The countdown lasts 60,000 ms and ticks every 1,000 ms; each label uses integer
        // division, so 42,500 ms left shows "42s".
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                // The button stays disabled while ticking, so taps cannot request another code
                // until onFinish.
                tvBindPhoneGetCode.setEnabled(false);
                tvBindPhoneGetCode.setText(millisUntilFinished / 1000 + "s");
                tvBindPhoneGetCode.setBackgroundResource(R.drawable.shape_bg_item_grad);
                tvBindPhoneGetCode.setPadding(ResourceUtils.dpToPx(18), ResourceUtils.dpToPx(2), ResourceUtils.dpToPx(18), ResourceUtils.dpToPx(2));
            }

            public void onFinish() {
                // The field is cleared so that onDestroy does not try to cancel a timer that has
                // already ended.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                // Restores the clickable state, the retry text, the blue background and zero
                // padding that onTick had replaced.
                tvBindPhoneGetCode.setEnabled(true);
                tvBindPhoneGetCode.setText(ResourceUtils.getContext().getString(R.string.again_get_v_code));
                tvBindPhoneGetCode.setBackgroundColor(ResourceUtils.getColor(R.color.common_Blue));
                tvBindPhoneGetCode.setPadding(ResourceUtils.dpToPx(0), ResourceUtils.dpToPx(0), ResourceUtils.dpToPx(0), ResourceUtils.dpToPx(0));
            }
        }.start();
    }

    private void toggleAgreement() {
        // Each call flips the state and swaps the checkbox image to match, so the image and
        // isHemselect always agree.
        isHemselect = !isHemselect;
        if (isHemselect) {
            ivLoginHomeSelect.setImageResource(R.mipmap.green_gou_icon);
        } else {
            ivLoginHomeSelect.setImageResource(R.mipmap.no_select_icon);
        }
    }

    @Override
    public void initBeforeView() {
        // Adds a transparent status bar to the base class's setup in initBeforeView.
        super.initBeforeView();
        setStatusBarTransparent();
    }
}
