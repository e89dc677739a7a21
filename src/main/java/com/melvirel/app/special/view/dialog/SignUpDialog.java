/*
 * Bottom-anchored sign-up dialog that collects a location and a subject, requires the user to tick
 * an agreement box, and posts the form to the server. onCreate runs initView, which builds the
 * layout, makes the agreement text's two links clickable and restores the cached city, subject and
 * user from KvStore. The address and subject pickers opened from onViewClicked overwrite
 * selectedCity and selectedSubject. submitSignUp reads those two beans, plus userInfo, submitType
 * and schoolId, to build the request. The dialog closes on a successful response or through the
 * cancel icon.
 */
package com.melvirel.app.special.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.base.MyApp;
import com.melvirel.app.special.bean.SelectCityBean;
import com.melvirel.app.special.bean.SelectSubjectBean;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.bean.login.OneKeyLoginBean;
import com.melvirel.app.special.bean.totalSubject.TotalSubjectListBean;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.response.BaseSubscriber;
import com.melvirel.app.special.ui.act.BaseWebViewActivity;

import app.util.GsonUtils;
import app.util.KvStore;
import app.util.ResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import toast.ToastUtils;
import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import app.subject.OnSubjectPickedListener;
import app.subject.SubjectPickerDialog;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;

public class SignUpDialog extends Dialog {

    /**
     * Tick state of the agreement box; it starts unticked, is flipped only by toggleAgreement, and
     * gates submission.
     */
    private boolean agreed = false;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_gerenbaoming_agreen)
    ImageView ivGerenbaomingAgreen;
    @BindView(R.id.tv_geren_baoming_agreen)
    TextView tvGerenBaomingAgreen;
    private Unbinder unbinder;

    private BaseActivity activity;
    /**
     * Location sent on submit: loaded from the cache in initView, then created or overwritten by
     * the address picker.
     */
    private SelectCityBean selectedCity;
    /**
     * Subject sent on submit, filled the same way from the cache and the subject picker.
     */
    private SelectSubjectBean selectedSubject;
    /**
     * Passed through unchanged as the submitType request parameter.
     */
    private int submitType;
    /**
     * Sent as schoolId only when non-zero; 0 means the parameter is left out.
     */
    private long schoolId;
    private OneKeyLoginBean.UserBean userInfo;

    /**
     * The host must be a BaseActivity because the dialog uses its loading indicator and
     * startActivityWithBundle.
     */
    public SignUpDialog(@NonNull BaseActivity context, int submitType, long schoolId) {
        super(context, R.style.NormalDialogStyle);
        activity = context;
        this.submitType = submitType;
        this.schoolId = schoolId;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_sign_up, null);
        setContentView(view);
        // Neither back nor a touch outside closes the dialog; it closes through the cancel icon or
        // a successful submit.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        unbinder = ButterKnife.bind(this, view);

        // Stretch the window to full width and pin it to the bottom of the screen; requireNonNull
        // fails fast if the dialog has no window.
        WindowManager.LayoutParams lp = Objects.requireNonNull(getWindow())
                .getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);

        // The label is the prefix followed by the two link texts, with the privacy text last.
        String agreementText = ResourceUtils.getString(R.string.agreement_read_prefix)
                + ResourceUtils.getString(R.string.user_agreement_link)
                + ResourceUtils.getString(R.string.privacy_protect_link);
        final String str = ResourceUtils.getString(R.string.user_agreement_link);
        // With a 5-character prefix, a 3-character agreement link and a 4-character privacy link,
        // the label is 12 characters long, start is 5 and start2 is 8.
        int start = agreementText.lastIndexOf(ResourceUtils.getString(R.string.user_agreement_link));
        int start2 = agreementText.lastIndexOf(ResourceUtils.getString(R.string.privacy_protect_link));
        SpannableStringBuilder style = new SpannableStringBuilder(agreementText);
        //设置部分文字点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://terms.example/user_agreement.html");
                bundle.putString("title", activity.getString(R.string.user_agreement_title));
                activity.startActivityWithBundle(BaseWebViewActivity.class, bundle);
            }

            // Leaving updateDrawState empty skips ClickableSpan's default styling, so the link
            // text is drawn without underline or link colour, like the rest of the label.
            @SuppressLint("ResourceAsColor")
            @Override
            public void updateDrawState(TextPaint ds) {

            }
        };
        // In the example this span covers characters 5 to 8, exactly the agreement link.
        style.setSpan(clickableSpan, start, start + str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://cdn.example/privacy_protection.html");
                bundle.putString("title", activity.getString(R.string.privacy_title));
                activity.startActivityWithBundle(BaseWebViewActivity.class, bundle);
            }

            // As with the first span, no link styling is applied.
            @SuppressLint("ResourceAsColor")
            @Override
            public void updateDrawState(TextPaint ds) {

            }
        };
        // The second span runs from start2 to the end of the label, which is the privacy link
        // because it is appended last: 8 to 12 in the example.
        style.setSpan(clickableSpan2, start2, agreementText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvGerenBaomingAgreen.setText(style);
        // LinkMovementMethod is what delivers taps to the ClickableSpans; without it the links
        // would not respond.
        tvGerenBaomingAgreen.setMovementMethod(LinkMovementMethod.getInstance());

        // Restore the last selected city, subject and logged-in user from their cached JSON; these
        // become the picker defaults and the data for submitSignUp.
        String cityStr = KvStore.getString("select_city_data", "");
        selectedCity = GsonUtils.fromJson(cityStr, SelectCityBean.class);

        cityStr = KvStore.getString("select_subjcet_data", "");
        selectedSubject = GsonUtils.fromJson(cityStr, SelectSubjectBean.class);
        cityStr = KvStore.getString("user_info", "");
        userInfo = GsonUtils.fromJson(cityStr, OneKeyLoginBean.UserBean.class);
    }

    /**
     * Flips the agreement state and swaps the checkbox image to match it.
     */
    private void toggleAgreement() {
        agreed = !agreed;
        if (agreed) {
            ivGerenbaomingAgreen.setImageResource(R.mipmap.agree_sign_up);
        } else {
            ivGerenbaomingAgreen.setImageResource(R.mipmap.dagree_sign_up);
        }
    }

    /**
     * Builds the request from the current selections. selectedCity and selectedSubject are read
     * without checks, so both must have been restored or picked by this point.
     */
    private void submitSignUp() {
        // Shows the host's loading indicator; both result callbacks dismiss it.
        activity.showCancelableLoading(ResourceUtils.getString(R.string.please_wait));
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("city", selectedCity.getCityName());
        params.put("cityId", selectedCity.getCityId());
        params.put("isRecheck", selectedSubject.getIsRecheck());
        params.put("level", selectedSubject.getLevel());
        params.put("province", selectedCity.getProvinceName());
        params.put("provinceId", selectedCity.getProvinceId());
        params.put("subject", selectedSubject.getCourseName());
        // type is always 1 from this dialog.
        params.put("type", 1);
        params.put("zone", selectedCity.getCountyName());
        params.put("zoneId", selectedCity.getCountyId());

        params.put("submitType", submitType);
        if (schoolId != 0)
            params.put("schoolId", schoolId);
        // Name and phone come from the cached user and are omitted when no user was stored.
        if (userInfo != null) {
            params.put("name", userInfo.getName());
            params.put("phone", userInfo.getPhone());
        }
        // The request runs on the IO scheduler and its result is delivered on the main thread, so
        // the callbacks can touch views and the activity.
        NetWorkManager.getInstance().getOneApiService().requestGerenTuantiBaoming(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<String>>() {

                    @Override
                    public void onNext(BaseBean<String> data) {
                        super.onNext(data);
                        // On every onNext this subscriber toasts the server's info message and
                        // closes the dialog.
                        activity.dismissLoading();
                        ToastUtils.show(data.getInfo());
                        SignUpDialog.this.onBackPressed();
                        SignUpDialog.this.dismiss();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On failure the dialog stays open with its selections, so the user can
                        // submit again.
                        super.onError(throwable);
                        activity.dismissLoading();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views exist only after this call, so onViewClicked and the pickers rely on the dialog
        // having been shown.
        initView();
    }

    @OnClick({R.id.btn_sign_up_submit, R.id.iv_gerenbaoming_agreen, R.id.tv_location_select, R.id.tv_subject_select, R.id.ic_cancel})
    public void onViewClicked(View view) {
        // One handler serves all five bound views, told apart by id.
        switch (view.getId()) {
            case R.id.ic_cancel:
                dismiss();
                break;
            case R.id.btn_sign_up_submit: {
                // Submission is refused with a toast until the agreement box has been ticked.
                if (agreed)
                    submitSignUp();
                else
                    ToastUtils.show(activity.getString(R.string.agree_agreement_first));
            }
            break;
            case R.id.iv_gerenbaoming_agreen:
                toggleAgreement();
                break;
            case R.id.tv_location_select:
                // Pre-select the current location in the picker when one is known.
                AddressPicker dialog = new AddressPicker(activity, MyApp.getInstance().getCityJson());
                if (selectedCity != null)
                    dialog.setDefaultAddress(selectedCity.getProvinceName(), selectedCity.getCityName(), selectedCity.getCountyName());
                dialog.setOnAddressPickedListener(new OnAddressPickedListener() {
                    @Override
                    public void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county) {
                        // The first pick creates the bean when nothing was cached. Later picks
                        // overwrite all six fields that submitSignUp sends, while the label shows
                        // only the city name.
                        if (selectedCity == null)
                            selectedCity = new SelectCityBean();
                        selectedCity.setProvinceId(province.getCode());
                        selectedCity.setProvinceName(province.getName());
                        selectedCity.setCityId(city.getCode());
                        selectedCity.setCityName(city.getName());
                        selectedCity.setCountyId(county.getCode());
                        selectedCity.setCountyName(county.getName());
                        tvLocation.setText(city.getName());
                    }
                });
                dialog.show();
                break;
            case R.id.tv_subject_select:
                // The subject list comes from the cache_subject entry and is passed raw to the
                // picker.
                String subjectString = KvStore.getString("cache_subject", "");
                SubjectPickerDialog subjectPickerDialog = new SubjectPickerDialog(activity, subjectString);
                // Pre-select the current category and course when a subject is known.
                if (selectedSubject != null)
                    subjectPickerDialog.setDefaultSubject(selectedSubject.getName(),selectedSubject.getCourseName(),"");
                subjectPickerDialog.setOnSubjectPickedListener(new OnSubjectPickedListener() {

                    @Override
                    public void onSubjectPicked(TotalSubjectListBean category, TotalSubjectListBean.DataListBean course) {
                        // As with the address, the first pick creates the bean. Level, course name
                        // and recheck flag are what submitSignUp sends; the category name is used
                        // only as the picker default next time.
                        if (selectedSubject == null)
                            selectedSubject = new SelectSubjectBean();

                        selectedSubject.setName(category.getName());
                        selectedSubject.setLevel(course.getLevel());
                        selectedSubject.setCourseName(course.getCourseName());
                        selectedSubject.setIsRecheck(course.getIsRecheck());

                        tvSubject.setText(course.getCourseName());
                    }
                });
                subjectPickerDialog.show();

                break;
        }
    }
}
