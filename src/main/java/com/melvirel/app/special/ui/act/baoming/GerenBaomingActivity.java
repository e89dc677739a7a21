package com.melvirel.app.special.ui.act.baoming;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.melvirel.app.special.bean.SelectSubjectBean;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.bean.login.OneKeyLoginBean;
import com.melvirel.app.special.bean.totalSubject.TotalSubjectListBean;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.response.BaseSubscriber;
import com.melvirel.app.special.ui.act.BaseWebViewActivity;
import com.melvirel.app.special.ui.act.OnlineConsultActivity;
import com.qiniu.android.utils.StringUtils;

import app.util.GsonUtils;
import app.util.KvStore;
import app.util.ResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import toast.ToastUtils;

import com.github.gzuliyujiang.wheelpicker.AddressPicker;

import app.subject.OnSubjectPickedListener;
import app.subject.SubjectPickerDialog;

import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;

/**
 * Sign-up form, individual or team. It is prefilled from the stored user, city and subject, and it
 * submits only after the agreement box is ticked.
 */
public class GerenBaomingActivity extends BaseActivity {
    @BindView(R.id.et_gerenbaoming_name)
    EditText etGerenbaomingName;
    @BindView(R.id.et_gerenbaoming_phone)
    EditText etGerenbaomingPhone;
    @BindView(R.id.et_gerenbaoming_city)
    TextView etGerenbaomingCity;
    @BindView(R.id.et_gerenbaoming_subject)
    TextView etGerenbaomingSubject;
    @BindView(R.id.ll_gerenbaoming_tuandui_container)
    LinearLayout llGerenbaomingTuanduiContainer;
    @BindView(R.id.iv_gerenbaoming_agreen)
    ImageView ivGerenbaomingAgreen;
    @BindView(R.id.tv_geren_baoming_agreen)
    TextView tvGerenBaomingAgreen;
    private int type;
    private int submitType;
    private OneKeyLoginBean.UserBean user;
    private SelectCityBean city;
    private SelectSubjectBean subject;
    /**
     * 学校 ID
     */
    private long schoolId;
    //同意
    private boolean agreed = false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_geren_baoming;
    }

    @Override
    protected void initView() {
        // initView and submitSignUp use user, city and subject directly, so all three stored
        // values must exist before this screen opens.
        user = GsonUtils.fromJson(KvStore.getString("user_info", ""), OneKeyLoginBean.UserBean.class);
        city = GsonUtils.fromJson(KvStore.getString("select_city_data", ""), SelectCityBean.class);
        subject = GsonUtils.fromJson(KvStore.getString("select_subjcet_data", ""), SelectSubjectBean.class);
        // Defaults to 1. Only 2 shows the team section, and the value is also sent as "type" on
        // submit.
        type = getIntent().getIntExtra("typeGerenTuantiBaoming", 1);
        submitType = getIntent().getIntExtra("submitType", 0);
        // 0 when the extra is missing. submitSignUp then leaves schoolId out of the request.
        schoolId = getIntent().getIntExtra("schoolId", 0);

        if (type == 2) {
            llGerenbaomingTuanduiContainer.setVisibility(View.VISIBLE);
        } else {
            llGerenbaomingTuanduiContainer.setVisibility(View.GONE);
        }
        etGerenbaomingPhone.setText(user.getPhone());

        etGerenbaomingCity.setText(city.getCityName());

        etGerenbaomingSubject.setText(subject.getCourseName());

        // The spans are located with lastIndexOf in the joined text. The second span runs to the
        // end, so with lengths 6, 6 and 6 the spans cover 6–12 and 12–18.
        String agreenText = ResourceUtils.getString(R.string.i_have_read) + ResourceUtils.getString(R.string.user_agreement) + ResourceUtils.getString(R.string.private_agreement);
        String userAgreenText = ResourceUtils.getString(R.string.user_agreement);
        int userStart = agreenText.lastIndexOf(ResourceUtils.getString(R.string.user_agreement));
        int PrivateStart = agreenText.lastIndexOf(ResourceUtils.getString(R.string.private_agreement));

        SpannableStringBuilder ssb = new SpannableStringBuilder(agreenText);
        // 设置ClickableSpan来指定要跳转链接的文本部分
        ClickableSpan clickableSpanUser = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 跳转到你要跳转的链接
                //跳转链接
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://terms.example/risk_notice.html");
                bundle.putString("title", getString(R.string.risk_agreement));
                startActivityWithBundle(BaseWebViewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // 去掉下划线
            }
        };
        ClickableSpan clickableSpanPrivate = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 跳转到你要跳转的链接
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://static.example/privacy_protect.html");
                bundle.putString("title", getString(R.string.private_policy));
                startActivityWithBundle(BaseWebViewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // 去掉下划线
            }
        };
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        ssb.setSpan(clickableSpanUser, userStart, userStart + userAgreenText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(clickableSpanPrivate, PrivateStart, agreenText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvGerenBaomingAgreen.setText(ssb);
        // 启用TextView中文字和链接的点击事件
        tvGerenBaomingAgreen.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick({R.id.iv_back, R.id.et_gerenbaoming_city, R.id.et_gerenbaoming_subject, R.id.btn_gerenbaoming, R.id.btn_gerenbaoming_lianxikefu,R.id.iv_gerenbaoming_agreen})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.et_gerenbaoming_city:
                AddressPicker dialog = new AddressPicker(this, MyApp.getInstance().getCityJson());
                // With no stored city the picker opens without a default selection.
                if (city!=null) {
                    //默认地址
                    dialog.setDefaultAddress(city.getProvinceName(), city.getCityName(), city.getCountyName());
                }
                dialog.setOnAddressPickedListener(new OnAddressPickedListener() {
                    @Override
                    public void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county) {
                        // The listener parameter "city" shadows the field, so the field is reached
                        // through GerenBaomingActivity.this. A bean is created if none was stored,
                        // so submit has values to send.
                        if (GerenBaomingActivity.this.city==null) {
                            GerenBaomingActivity.this.city = new SelectCityBean();
                        }
                        GerenBaomingActivity.this.city.setProvinceId(province.getCode());
                        GerenBaomingActivity.this.city.setProvinceName(province.getName());
                        GerenBaomingActivity.this.city.setCityId(city.getCode());
                        GerenBaomingActivity.this.city.setCityName(city.getName());
                        GerenBaomingActivity.this.city.setCountyId(county.getCode());
                        GerenBaomingActivity.this.city.setCountyName(county.getName());
                        // Here "city" is the picked CityEntity, not the field.
                        etGerenbaomingCity.setText(city.getName());
                    }
                });
                dialog.show();
                break;
            case R.id.et_gerenbaoming_subject:
                // The subject picker is built from the JSON cached under "cache_subject".
                String subjectString = KvStore.getString("cache_subject", "");
                SubjectPickerDialog subjectDialog = new SubjectPickerDialog(this, subjectString);
                if (subject!=null) {
                    //默认科目
                    subjectDialog.setDefaultSubject(subject.getName(), subject.getCourseName(), "");
                }
                subjectDialog.setOnSubjectPickedListener(new OnSubjectPickedListener() {
                    @Override
                    public void onSubjectPicked(TotalSubjectListBean category, TotalSubjectListBean.DataListBean course) {
                        if (subject==null) {
                            subject = new SelectSubjectBean();
                        }
                        // 科目、类型、层级
                        if (category!=null) {
                            subject.setName(category.getName());
                        }
                        subject.setLevel(course.getLevel());
                        subject.setCourseName(course.getCourseName());
                        subject.setIsRecheck(course.getIsRecheck());
                        etGerenbaomingSubject.setText(course.getCourseName());
                    }
                });
                subjectDialog.show();
                break;
            case R.id.iv_gerenbaoming_agreen:
                toggleAgreement();
                break;
            case R.id.btn_gerenbaoming:
                // Submission stays blocked until toggleAgreement has set agreed to true.
                if (agreed) {
                    submitSignUp();
                }else {
                    ToastUtils.show(getString(R.string.tip_tongyi_user));
                }
                break;
            case R.id.btn_gerenbaoming_lianxikefu:
                bundle.putInt("typeGerenTuantiBaoming", 4);
                startActivityWithBundle(OnlineConsultActivity.class, bundle);
                break;
        }
    }

    /**
     * 同意协议
     */
    private void toggleAgreement() {
        // The flag and its icon change together. agreed starts false, so the first tap ticks the
        // box.
        agreed = !agreed;
        if (agreed) {
            ivGerenbaomingAgreen.setImageResource(R.drawable.icon_yigouxuan);
        } else {
            ivGerenbaomingAgreen.setImageResource(R.drawable.icon_weigouxuan);
        }
    }

    /**
     * 提交报名
     */
    private void submitSignUp() {
        // Both subscriber callbacks call dismissLoading, so the dialog closes on success and on
        // failure.
        showCancelableLoading(ResourceUtils.getString(R.string.upload));

        Map<String, Object> params = new HashMap<>();
        params.put("city",city.getCityName());
        params.put("cityId",city.getCityId());
        params.put("isRecheck",subject.getIsRecheck());
        params.put("level",subject.getLevel());
        params.put("province",city.getProvinceName());
        params.put("provinceId",city.getProvinceId());
        params.put("subject",subject.getCourseName());
        params.put("type",type);
        params.put("zone",city.getCountyName());
        params.put("zoneId",city.getCountyId());
        params.put("submitType",submitType);
        params.put("phone",etGerenbaomingPhone.getText().toString());
        // 0 stands for no school, and in that case the key is left out entirely.
        if (schoolId!=0) {
            params.put("schoolId",schoolId);
        }
        String name = etGerenbaomingName.getText().toString();
        // An empty name field falls back to the stored user's name.
        if (StringUtils.isNullOrEmpty(name)) {
            params.put("name", user.getName());
        }else {
            params.put("name", etGerenbaomingName.getText().toString());
        }
        NetWorkManager.getInstance().getOneApiService().requestGerenTuantiBaoming(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<String>>() {
            @Override
            public void onNext(BaseBean<String> stringBaseBean) {
                // On success the server message is shown and the screen closes. On error the
                // screen stays open so the user can submit again.
                super.onNext(stringBaseBean);
                dismissLoading();
                ToastUtils.show(stringBaseBean.getInfo());
                onBackPressed();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoading();
            }
        });
    }

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        setStatusBarTransparent();
    }
}
