/*
 * Lets the user pick a city, a subject and whether they have enrolled, then saves those choices
 * and asks the server which exam settings apply. The city is loaded once when the view is built,
 * while the subject and enrollment flag are reloaded on each resume. showSelection fills any
 * missing choice with fixed defaults and shows all three. onViewClicked handles every tap: it
 * opens the address picker, opens the subject list or toggles enrollment. On Next it saves to
 * KvStore, posts an event and calls requestJoinExam, whose reply stores more flags and then leaves
 * the screen.
 */
package com.melvirel.app.special.ui.act;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.base.MyApp;
import com.melvirel.app.special.bean.GetProviceIdBean;
import com.melvirel.app.special.bean.SelectCityBean;
import com.melvirel.app.special.bean.SelectSubjectBean;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.response.BaseSubscriber;

import app.util.GsonUtils;
import app.util.KvStore;
import app.util.ResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import event.EventMessage;
import event.EventType;

import com.github.gzuliyujiang.wheelpicker.AddressPicker;

import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;

import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择科目/城市页
 */
public class FirstSelectSubjectActivity extends BaseActivity {


    @BindView(R.id.layout_first_select_subject)
    ConstraintLayout layoutFirstSelectSubject;
    @BindView(R.id.tv_first_select_subject_city)
    TextView tvFirstSelectSubjectCity;
    @BindView(R.id.tv_first_select_subject_subject)
    TextView tvFirstSelectSubjectSubject;
    @BindView(R.id.iv_first_select_baoming_no)
    ImageView ivFirstSelectBaomingNo;
    @BindView(R.id.iv_first_select_baoming_yes)
    ImageView ivFirstSelectBaomingYes;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.btn_no_data)
    TextView btnNoData;

    /**
     * Held in memory and written back to KvStore only when Next is pressed, so a city picked in
     * the dialog is lost if the screen is left before then.
     */
    private SelectCityBean selectedCity;
    private SelectSubjectBean selectedSubject;

    /**
     * 1 marks the "yes" row and 2 marks the "no" row; it starts at 1 and is replaced by the stored
     * value on each resume.
     */
    private int enrollState = 1;
    /**
     * Decides whether a successful reply opens MainActivity or just goes back.
     */
    private boolean isFirstJoin;

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        setStatusBarTransparent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_first_select_subject;
    }

    @Override
    protected void initView() {
        // Defaults to true when the key has never been written, so a first run goes on to
        // MainActivity.
        isFirstJoin = KvStore.getBoolean("is_first_join", true);
        // Read only here rather than in onResume, so a city chosen in the picker is not
        // overwritten by the stored one when another screen returns.
        String strCity = KvStore.getString("select_city_data", "");
        selectedCity = GsonUtils.fromJson(strCity, SelectCityBean.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reread on every resume so the latest stored subject and enrollment value are shown on
        // return; the key must match the spelling used when saving, exactly as written.
        String strSubject = KvStore.getString("select_subjcet_data", "");
        // A null result falls back to the default in showSelection.
        selectedSubject = GsonUtils.fromJson(strSubject, SelectSubjectBean.class);
        enrollState = KvStore.getInt("is_baoming", 1);
        showSelection();
    }

    /**
     * Leaves both selectedCity and selectedSubject non-null, then shows the city name, the course
     * name and which enrollment icon is checked.
     */
    private void showSelection() {
        // The defaults are written into the fields, not just displayed, so pressing Next without
        // choosing anything saves them as the user's selection.
        if (selectedCity == null) {
            selectedCity = new SelectCityBean();
            selectedCity.setProvinceId("51");
            selectedCity.setProvinceName("四川省");
            selectedCity.setCityId("5101");
            selectedCity.setCityName("成都市");
            selectedCity.setCountyId("510104");
            selectedCity.setCountyName("锦江区");
        }
        tvFirstSelectSubjectCity.setText(selectedCity.getCityName());
        if (selectedSubject == null) {
            selectedSubject = new SelectSubjectBean();
            selectedSubject.setName("低压电工考证");
            selectedSubject.setLevel("231");
            selectedSubject.setCourseName("低压电工考证");
            selectedSubject.setIsRecheck("1");
        }
        tvFirstSelectSubjectSubject.setText(selectedSubject.getCourseName());
        // Only 1 and 2 change the icons; any other stored value leaves them as they were.
        if (enrollState == 2) {
            ivFirstSelectBaomingNo.setImageResource(R.mipmap.icon_select_well);
            ivFirstSelectBaomingYes.setImageResource(R.mipmap.icon_select_default);
        } else if (enrollState == 1) {
            ivFirstSelectBaomingYes.setImageResource(R.mipmap.icon_select_well);
            ivFirstSelectBaomingNo.setImageResource(R.mipmap.icon_select_default);
        }
    }

    @OnClick({R.id.tv_first_select_subject_city, R.id.tv_first_select_subject_subject,
            R.id.ll_first_select_baoming_no,
            R.id.ll_first_select_baoming_yes, R.id.btn_next_first_select_subject})
    public void onViewClicked(View view) {
        // Only the subject case puts anything in this bundle.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_first_select_subject_city:
                // The picker is built from the app-wide city JSON each time it opens.
                String strCity = MyApp.getInstance().getCityJson();
                AddressPicker addressPickerDialog = new AddressPicker(this, strCity);
                if (selectedCity != null) {
                    // Preselects the current province, city and county by name so the wheels start
                    // at the choice already shown.
                    addressPickerDialog.setDefaultAddress(selectedCity.getProvinceName(), selectedCity.getCityName(), selectedCity.getCountyName());
                }
                addressPickerDialog.setOnAddressPickedListener(new OnAddressPickedListener() {
                    @Override
                    public void onAddressPicked(ProvinceEntity province, com.github.gzuliyujiang.wheelpicker.entity.CityEntity city,
                            com.github.gzuliyujiang.wheelpicker.entity.CountyEntity county) {
                        if (selectedCity == null) {
                            selectedCity = new SelectCityBean();
                        }
                        // Updates only the in-memory selection and the label; nothing is saved
                        // until Next.
                        selectedCity.setProvinceId(province.getCode());
                        selectedCity.setProvinceName(province.getName());
                        selectedCity.setCityId(city.getCode());
                        selectedCity.setCityName(city.getName());
                        selectedCity.setCountyId(county.getCode());
                        selectedCity.setCountyName(county.getName());
                        tvFirstSelectSubjectCity.setText(city.getName());
                    }
                });
                addressPickerDialog.show();
                break;
            case R.id.tv_first_select_subject_subject:
                // isAllSelect = 1 is passed to SelectSubjectActivity; the subject shown afterwards
                // is whatever onResume reads back from KvStore.
                bundle.putInt("isAllSelect", 1);
                startActivityWithBundle(SelectSubjectActivity.class, bundle);
                break;
            case R.id.ll_first_select_baoming_no:
                // Sets the flag and both icons directly, matching what showSelection does for
                // state 2.
                enrollState = 2;
                ivFirstSelectBaomingNo.setImageResource(R.mipmap.icon_select_well);
                ivFirstSelectBaomingYes.setImageResource(R.mipmap.icon_select_default);
                break;
            case R.id.ll_first_select_baoming_yes:
                enrollState = 1;
                ivFirstSelectBaomingYes.setImageResource(R.mipmap.icon_select_well);
                ivFirstSelectBaomingNo.setImageResource(R.mipmap.icon_select_default);
                break;
            case R.id.btn_next_first_select_subject:
                if (selectedCity == null) {
                    ToastUtils.show(ResourceUtils.getString(R.string.txt_for_unselect_city));
                    return;
                }
                if (selectedSubject == null) {
                    ToastUtils.show(ResourceUtils.getString(R.string.txt_for_unselect_city_subject));
                    return;
                }
                if (enrollState == 0) {
                    ToastUtils.show(ResourceUtils.getString(R.string.txt_for_unselect_city_enroll));
                    return;
                }
                // 保存
                KvStore.putString(GsonUtils.toJson(selectedCity), "select_city_data");
                // The put calls take the value first and the key second. Saving happens before the
                // request, so the choices stay stored even if the request fails.
                KvStore.putString(GsonUtils.toJson(selectedSubject), "select_subjcet_data");
                KvStore.putInt(enrollState, "is_baoming");
                // This first event carries 1; a second event without it is posted after a
                // successful reply.
                EventBus.getDefault().post(new EventMessage(EventType.SELECT_CITY_SUBJECT, 1));
                // 发起 判断
                requestJoinExam();

                break;
        }
    }

    /**
     * Sends the subject's level and the selected city id, under the key proviceId, on an IO thread
     * and handles the reply on the main thread. The cancelable loading is dismissed in both onNext
     * and onError, and on error the screen stays open.
     */
    private void requestJoinExam() {
        showCancelableLoading(ResourceUtils.getString(R.string.loading));
        Map<String, Object> map = new HashMap<>();
        map.put("level", selectedSubject.getLevel());
        map.put("proviceId", selectedCity.getCityId());
        NetWorkManager.getInstance().getOneApiService().requestQuestionBankGetProviceId(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<GetProviceIdBean>>() {
                    @Override
                    public void onNext(BaseBean<GetProviceIdBean> obj) {
                        super.onNext(obj);
                        dismissLoading();
                        // Any operationVideo other than 1 stores false.
                        if (obj.getData().getOperationVideo() == 1) {
                            KvStore.putBoolean(true, "is_show_shicao");
                        } else {
                            KvStore.putBoolean(false, "is_show_shicao");
                        }
                        // 缓存城市 科目
                        KvStore.putInt(obj.getData().getQuestionVideo(), "is_show_lilun_video");
                        KvStore.putInt(obj.getData().getProviceId(), "join_exam_provice");
                        // The resolved level is stored only when positive, so a zero or negative
                        // result keeps whatever join_exam_level held before.
                        int joinExamLevel = SelectSubjectBean.resolveExamLevel(obj.getData().getLevel(), selectedSubject.getLevel());
                        if (joinExamLevel > 0) {
                            KvStore.putInt(joinExamLevel, "join_exam_level");
                        }
                        // On a first run the flag is cleared and MainActivity replaces this
                        // screen; later visits simply return to the previous screen.
                        if (isFirstJoin) {
                            KvStore.putBoolean(false, "is_first_join");
                            startActivityAndFinish(MainActivity.class);
                        } else {
                            onBackPressed();
                        }
                        // Posted after navigation, without the extra argument used by the earlier
                        // event.
                        EventBus.getDefault().post(new EventMessage(EventType.SELECT_CITY_SUBJECT));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }
                });
    }


}
