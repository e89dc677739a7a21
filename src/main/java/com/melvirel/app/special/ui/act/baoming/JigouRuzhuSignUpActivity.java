/*
 * Shows an institution sign-up form. The user picks a region, types the institution name, contact
 * name and phone, passes an image captcha to get an SMS code, ticks the agreement and submits.
 * initView builds the clickable agreement text and the clear-button watchers, and onViewClicked
 * handles every bound tap. The captcha dialog hands verCode and sendTime to requestSmsCode, whose
 * reply sets smsKey and starts the resend countdown. submitSignUp sends those same three values
 * with the form, so a submit is expected to follow a successful code request. selectedCity is
 * shared by the stored selection, the picker and the submit request.
 */
package com.melvirel.app.special.ui.act.baoming;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.base.MyApp;
import com.melvirel.app.special.bean.SelectCityBean;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.response.BaseSubscriber;
import com.melvirel.app.special.ui.act.BaseWebViewActivity;
import com.melvirel.app.special.view.dialog.InputImgCodeDialog;
import com.qiniu.android.utils.StringUtils;

import app.util.AppUtils;
import app.util.GsonUtils;
import app.util.ResourceUtils;
import app.util.KvStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import toast.ToastUtils;

import com.github.gzuliyujiang.wheelpicker.AddressPicker;

import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;

public class JigouRuzhuSignUpActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_gerenbaoming_agreen)
    ImageView ivGerenbaomingAgreen;
    @BindView(R.id.tv_gereng_baoming_agreen)
    TextView tvGerenBaomingAgreen;
    @BindView(R.id.et_city)
    EditText etCity;
    @BindView(R.id.et_jigou)
    EditText etJigou;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_click_1)
    TextView tvClick1;
    @BindView(R.id.tv_click_2)
    TextView tvClick2;
    @BindView(R.id.tv_click_3)
    TextView tvClick3;
    @BindView(R.id.tv_click_yanzhengma)
    TextView tvClickYanzhengma;
    /**
     * Region sent on submit. initView reads it from the stored selection and the picker overwrites
     * it. It can be null, which the picker handler checks before filling it.
     */
    private SelectCityBean selectedCity;
    /**
     * Agreement checkbox state. It starts unticked, so the first tap on the icon ticks it, and
     * tv_commit checks no field while it is false.
     */
    private boolean agreed = false;
    /**
     * Key returned by the SMS-code request and sent as "key" on submit. It is reset to empty when
     * that request fails.
     */
    private String smsKey = "";
    /**
     * Captcha answer and its time from the image-code dialog. Both go into the SMS request and
     * again into the submit request.
     */
    private String verCode;
    private long sendTime;
    /**
     * Resend countdown. A new one is made on each successful code request, and onFinish sets this
     * field back to null.
     */
    private CountDownTimer countDownTimer;

    /**
     * Created on the first valid code request and reused for later ones; onDestroy dismisses it.
     */
    private InputImgCodeDialog imgCodeDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.act_jigouruzhu_baoming;
    }

    @Override
    protected void initView() {
        tvTitle.setText("机构入驻");
        // The stored region only preselects the picker; etCity gets its text only from the picker
        // handler in this class.
        String gsonString = KvStore.getString("select_city_data", "");
        selectedCity = GsonUtils.fromJson(gsonString, SelectCityBean.class);
        // The agreement text is three resources joined together, and the two link ranges below are
        // found inside this joined string.
        String gereng_baoming_agreen = ResourceUtils.getString(R.string.gereng_baoming_agreen) + ResourceUtils.getString(R.string.jigou_baoming_agreen_1) + ResourceUtils.getString(R.string.jigou_baoming_agreen_2);

        String weixin34ka = ResourceUtils.getString(R.string.jigou_baoming_agreen_1);
        // 找到超链接文字的起始和结束索引
        int image34ka1Start = gereng_baoming_agreen.lastIndexOf(ResourceUtils.getString(R.string.jigou_baoming_agreen_1));
        // lastIndexOf takes the last occurrence, so matching text earlier in the lead-in is
        // skipped. If a resource is not found the index is -1, and setSpan rejects a negative
        // start.
        int image34ka2Start = gereng_baoming_agreen.lastIndexOf(ResourceUtils.getString(R.string.jigou_baoming_agreen_2));
        // 创建 SpannableStringBuilder 对象
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(gereng_baoming_agreen);

        // 处理第一个超链接
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 实现点击超链接后的跳转逻辑
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://static.example/settle_in_agreement.html");
                bundle.putString("title", getString(R.string.ruzhu_agreen));
                startActivityWithBundle(BaseWebViewActivity.class, bundle);
            }

            // Because super is not called, ClickableSpan never applies its link colour or
            // underline, so the links look like the surrounding text.
            @Override
            public void updateDrawState(TextPaint ds) {
                // 设置超链接文字的颜色为原来的颜色
            }
        }, image34ka1Start, image34ka1Start + weixin34ka.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 处理第二个超链接
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 实现点击超链接后的跳转逻辑
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://static.example/privacy_protection.html");
                bundle.putString("title", getString(R.string.yinsi_zhengce));
                startActivityWithBundle(BaseWebViewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // 设置超链接文字的颜色为原来的颜色
            }
        }, image34ka2Start, gereng_baoming_agreen.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvGerenBaomingAgreen.setText(spannableStringBuilder);
        // 设置超链接可点击
        tvGerenBaomingAgreen.setMovementMethod(LinkMovementMethod.getInstance());


        // Each of the three watchers shows its clear button only while its field has text: typing
        // one character makes it visible, deleting the last one hides it again.
        etJigou.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    tvClick1.setVisibility(View.VISIBLE);
                } else {
                    tvClick1.setVisibility(View.GONE);
                }
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    tvClick3.setVisibility(View.VISIBLE);
                } else {
                    tvClick3.setVisibility(View.GONE);
                }
            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    tvClick2.setVisibility(View.VISIBLE);
                } else {
                    tvClick2.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog exists only after a code was requested, hence the null check; dismissing it
        // here keeps it from outliving the activity.
        if (imgCodeDialog != null) {
            imgCodeDialog.dismissDialog();
        }
    }
    /**
     * Every bound tap arrives here and branches on the view id. Each failed check shows a toast
     * and returns without sending anything.
     */
    @OnClick({R.id.ll_city, R.id.fanhui, R.id.iv_gerenbaoming_agreen, R.id.tv_click_1,
            R.id.tv_commit, R.id.tv_click_yanzhengma, R.id.tv_click_2, R.id.tv_click_3
    })
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.fanhui:
                onBackPressed();
                break;
            case R.id.ll_city:
                // The picker reads the region JSON held by the app instance, and when a region is
                // already known it opens on that province, city and county.
                AddressPicker addressPickerDialog = new AddressPicker(JigouRuzhuSignUpActivity.this, MyApp.getInstance().getCityJson());
                if (selectedCity != null) {
                    addressPickerDialog.setDefaultAddress(selectedCity.getProvinceName(), selectedCity.getCityName(), selectedCity.getCountyName());
                }
                addressPickerDialog.setOnAddressPickedListener(new OnAddressPickedListener() {
                    @Override
                    public void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county) {
                        // Ids and names are stored for all three levels because submitSignUp sends
                        // all six, while the field shows only the city name.
                        if (selectedCity == null) {
                            selectedCity = new SelectCityBean();
                        }
                        selectedCity.setProvinceId(province.getCode());
                        selectedCity.setProvinceName(province.getName());
                        selectedCity.setCityId(city.getCode());
                        selectedCity.setCityName(city.getName());
                        selectedCity.setCountyId(county.getCode());
                        selectedCity.setCountyName(county.getName());
                         etCity.setText(city.getName());
                    }
                });
                addressPickerDialog.show();
                break;
            case R.id.iv_gerenbaoming_agreen:
                toggleAgreement();
                break;
            case R.id.tv_click_1:
                etJigou.setText("");
                break;
            case R.id.tv_click_2:
                etName.setText("");
                break;
            case R.id.tv_click_3:
                etPhone.setText("");
                break;
            case R.id.tv_click_yanzhengma:
                // The phone format is checked only here; at submit the phone field is only checked
                // for being non-empty.
                if (AppUtils.isValidPhone(etPhone.getText().toString())) {
                    if (imgCodeDialog == null) {
                        // The listener's onSubmit is the only caller of requestSmsCode, so no SMS
                        // is requested without a captcha answer.
                        imgCodeDialog = new InputImgCodeDialog(this, new InputImgCodeDialog.CaptchaListener() {
                            @Override
                            public void onSubmit(String verifyCode, long time) {
                                verCode = verifyCode;
                                sendTime = time;
                                requestSmsCode();
                            }

                            @Override
                            public void onRefresh() {

                            }
                        });
                    }
                    // Each tap wipes the previous answer and loads a fresh captcha; show is
                    // skipped if the dialog is already up.
                    imgCodeDialog.clearInput();
                    imgCodeDialog.loadCaptcha();
                    if (!imgCodeDialog.isShowing()) {
                        imgCodeDialog.show();
                    }
                } else {
                    ToastUtils.showToast(ResourceUtils.getString(R.string.gerengbaoming_phone_hint));
                }
                break;
            case R.id.tv_commit:
                // Checks run in order and the first failure wins: agreement, region, institution
                // name (at least 4 characters, so "ABC" is rejected), contact name (at least 2),
                // phone, SMS code.
                if (agreed) {
                    if (StringUtils.isNullOrEmpty(etCity.getText().toString())) {
                        ToastUtils.showToast("请选择地区");
                        return;
                    }
                    if (StringUtils.isNullOrEmpty(etJigou.getText().toString())) {
                        ToastUtils.showToast("请输入机构全称");
                        return;
                    }
                    if (etJigou.getText().toString().length() < 4) {
                        ToastUtils.showToast("请输入正确的机构全称");
                        return;
                    }
                    if (StringUtils.isNullOrEmpty(etName.getText().toString())) {
                        ToastUtils.showToast("请输入联系人姓名");
                        return;
                    }
                    if (etName.getText().toString().length() < 2) {
                        ToastUtils.showToast("请输入正确的联系人姓名");
                        return;
                    }
                    if (StringUtils.isNullOrEmpty(etPhone.getText().toString())) {
                        ToastUtils.showToast("请输入联系人手机号码");
                        return;
                    }
                    if (StringUtils.isNullOrEmpty(etCode.getText().toString())) {
                        ToastUtils.showToast("请输入短信验证码");
                        return;
                    }
                    submitSignUp();
                } else {
                    ToastUtils.showToast(getString(R.string.jigou_baoming_agreen_hint));
                }
                break;
        }
    }

    /**
     * Flips the flag and swaps the icon to match. The flag, not the icon, is what submit reads.
     */
    private void toggleAgreement() {
        agreed = !agreed; // 切换协议同意状态
        if (agreed) {
            ivGerenbaomingAgreen.setImageResource(R.mipmap.icon_70); // 选中状态
        } else {
            ivGerenbaomingAgreen.setImageResource(R.mipmap.icon_71); // 未选中状态
        }
    }

    /**
     * Builds the request from the six region values in selectedCity, the typed fields, the captcha
     * answer and time, and smsKey from the code request.
     */
    private void submitSignUp() {
        // The loading dialog is dismissed in both onNext and onError, so it closes whether the
        // request succeeds or fails.
        showCancelableLoading("提交中.....");
        Map<String, Object> map = new HashMap<>();
        map.put("city", selectedCity.getCityName());
        map.put("cityId", selectedCity.getCityId());
        map.put("provice", selectedCity.getProvinceName());
        map.put("proviceId", selectedCity.getProvinceId());
        map.put("zone", selectedCity.getCountyName());
        map.put("zoneId", selectedCity.getCountyId());
        map.put("verifyCode", etCode.getText().toString());
        map.put("zone", selectedCity.getCountyName());
        map.put("zoneId", selectedCity.getCountyId());
        map.put("contactPhone", etPhone.getText().toString());
        map.put("contactPerson", etName.getText().toString());
        map.put("name", etJigou.getText().toString());
        map.put("time", String.valueOf(sendTime));
        map.put("verCode", verCode);
        map.put("key", smsKey);
        NetWorkManager.getInstance()
                .getOneApiService()
                .requestJigouRuzhu(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> bean) {
                        super.onNext(bean);
                        dismissLoading();
                        // Status 1 counts as success. The countdown is cancelled so its ticks stop
                        // touching the button, and the screen closes. Any other status goes to
                        // showErrorStatus.
                        if (bean.getStatus() == 1) {
                            ToastUtils.showToast("申请成功，入驻专员1个工作日内电话联系您。");
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            onBackPressed();
                        } else {
                            ToastUtils.showErrorStatus(bean.getStatus());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }
                });

    }

    /**
     * Asks the server to text a code to the phone, using applyType 5 together with the captcha
     * answer and time from the dialog.
     */
    private void requestSmsCode() {
        showCancelableLoading(ResourceUtils.getString(R.string.user_head_hint));
        Map<String, Object> map = new HashMap<>();
        map.put("applyType", 5);
        map.put("phone", etPhone.getText().toString());//phone String 手机号
        map.put("time", String.valueOf(sendTime));
        map.put("verCode", verCode);
        NetWorkManager.getInstance()
                .getOneApiService()
                .requestOtherByPhoneGetCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> bean) {
                        super.onNext(bean);
                        dismissLoading();
                        // Any reply that reaches onNext stores its info string as the key submit
                        // needs and starts the resend countdown.
                        smsKey = bean.getInfo();
                        startCountDown();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed request clears smsKey, so submit does not send a key left over
                        // from an earlier request.
                        smsKey = "";
                        dismissLoading();
                    }
                });

    }

    private void startCountDown() {
        // The countdown lasts 60 s with one tick per second. The label shows whole seconds left by
        // integer division: with 42300 ms left it shows "42s".
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The null check covers the view reference having been cleared by unbind while the
                // timer is still running.
                if (tvClickYanzhengma != null) {
                    // The button stays disabled for the whole countdown, blocking another code
                    // request; every tick reapplies the same style.
                    tvClickYanzhengma.setEnabled(false);
                    tvClickYanzhengma.setTextColor(getResources().getColor(R.color.white));
                    tvClickYanzhengma.setText((millisUntilFinished / 1000) + "s");
                    tvClickYanzhengma.setBackgroundResource(R.drawable.shape_btn_color_yellow);
                    tvClickYanzhengma.setPadding(ResourceUtils.dpToPx(18), ResourceUtils.dpToPx(2), ResourceUtils.dpToPx(18), ResourceUtils.dpToPx(2)); // 设置内边距
                }
            }

            @Override
            public void onFinish() {
                // Nulling the field makes the cancel in the submit success path skip a finished
                // timer.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                if (tvClickYanzhengma != null) {
                    // The button is re-enabled and given back its idle label, colour, background
                    // and zero padding.
                    tvClickYanzhengma.setEnabled(true);
                    tvClickYanzhengma.setText(ResourceUtils.getAppContext().getString(R.string.send_yanzhengma));
                    tvClickYanzhengma.setTextColor(getResources().getColor(R.color.yellow_500));
                    tvClickYanzhengma.setBackgroundResource(R.mipmap.shape_btn_color_yellow_corner);
                    tvClickYanzhengma.setPadding(ResourceUtils.dpToPx(0), ResourceUtils.dpToPx(0), ResourceUtils.dpToPx(0), ResourceUtils.dpToPx(0)); // 设置内边距

                }
            }
        }.start();
    }

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        //设置状态栏透明
        setStatusBarTransparent();
    }

}
