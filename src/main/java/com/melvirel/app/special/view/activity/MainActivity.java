/*
 * Hosts the home screen: a pager of three fragments with a bottom bar of three buttons that
 * switchBtn keeps in step with the page. onCreate builds the pager and DAO, records today as a
 * study day if it is not stored yet, selects tab 0, fills the fragment list and fetches remote
 * settings into SpUtils. Each onResume refreshes VIP status for a logged-in user and registers a
 * connectivity receiver, which onPause unregisters. Leaving by back needs two presses within two
 * seconds.
 */
package com.melvirel.app.special.view.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvirel.app.special.R;
import com.melvirel.app.special.adapter.ExamFragmentAdapter;
import com.melvirel.app.special.base.MyApplication;
import com.melvirel.app.special.bean.Setting;
import com.melvirel.app.special.bean.StudyDay;
import com.melvirel.app.special.bean.VipBean;
import com.melvirel.app.special.greendao.StudyDayDao;
import com.melvirel.app.special.http.SingleRetrofit;
import com.melvirel.app.special.network.NetWorkStateReceiver;
import com.melvirel.app.special.utils.BaseObserver;
import com.melvirel.app.special.utils.JsonUtils;
import com.melvirel.app.special.utils.SpUtils;
import com.melvirel.app.special.view.fragment.IndextFragment;
import com.melvirel.app.special.view.fragment.MineFragment;
import com.melvirel.app.special.view.fragment.SearchFragment;
import com.melvirel.app.special.view.view.MyViewPage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity {

    @BindView(R.id.viewPage)
    MyViewPage viewPage;
    @BindView(R.id.btn_main)
    TextView btnMain;
    @BindView(R.id.btn_class)
    TextView btnClass;
    @BindView(R.id.btn_mine)
    TextView btnMine;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * The adapter is built with this list in initView, while initData fills it afterwards and then
     * notifies the adapter.
     */
    private List<Fragment> list = new ArrayList<>();
    private ExamFragmentAdapter adapter;
    private StudyDayDao studyDayDao;
    private NetWorkStateReceiver netWorkStateReceiver;
    /**
     * Millis of the last back press that showed the toast. Starting at 0 makes the first press
     * always show the toast.
     */
    private long lastTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // initView must run first because it assigns studyDayDao, which saveStudyDay uses, and the
        // adapter, which switchBtn and initData use.
        initView();
        saveStudyDay();
        switchBtn(0);
        initData();
        getSetting();
    }

    private void getSetting() {
        // The request runs on an io thread and is handled on the main thread. Failures are
        // ignored, so the stored flags keep their previous values.
        SingleRetrofit.getInstance().getApi().getSetting(5, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseBody>() {

                    @Override
                    protected void Success(String string) {
                        Setting getData = JsonUtils.getJson(JsonUtils.getData(string), Setting.class);
                        // A null parse result leaves the limit, share and limit-times settings
                        // unchanged.
                        if (getData != null) {
                            // Only a value of exactly 1 stores true. Any other value, such as 0 or
                            // 2, stores false. The same holds for isShare below.
                            if (getData.getIsLimit() == 1) {
                                SpUtils.saveIsLimit(mContext, true);
                            } else {
                                SpUtils.saveIsLimit(mContext, false);
                            }
                            if (getData.getIsShare() == 1) {
                                SpUtils.saveShare(mContext, true);
                            } else {
                                SpUtils.saveShare(mContext, false);
                            }
                            SpUtils.saveLimitTimes(mContext, getData.getOkNum());
                        }
                    }

                    @Override
                    protected void Failde(String code, String msg, String error) {

                    }
                });
    }


    private void saveStudyDay() {
        // The day key is the local date in yyyy-MM-dd form. The lookup below means this method
        // inserts at most one row per calendar day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        StudyDay studyDay = new StudyDay();
        String format = simpleDateFormat.format(new Date());
        List<StudyDay> list = studyDayDao.queryBuilder().where(StudyDayDao.Properties.Date.eq(format)).list();
        if (list.size() == 0) {
            studyDay.setId(System.currentTimeMillis() + 1);
            studyDay.setDate(format);
            studyDayDao.insertInTx(studyDay);
        }
    }

    private void initData() {
        // Clearing first keeps repeated calls from stacking duplicate fragments.
        list.clear();
        list.add(new IndextFragment());
        list.add(new SearchFragment());
        list.add(new MineFragment());
        adapter.notifyDataSetChanged();

    }

    private void initView() {
        studyDayDao = MyApplication.getInstance().getDaoSession().getStudyDayDao();
        adapter = new ExamFragmentAdapter(getSupportFragmentManager(), list);
        viewPage.setAdapter(adapter);
        viewPage.setNoScroll(false);
        viewPage.setCurrentItem(3);
    }

    /**
     * Valid numbers are 0 to 2, each selecting its own bottom button and deselecting the other
     * two. Any other number leaves the buttons unchanged but is still passed to the pager.
     */
    private void switchBtn(int number) {
        switch (number) {
            case 0:
                llBottom.setVisibility(View.VISIBLE);
                btnMain.setSelected(true);
                btnClass.setSelected(false);
                btnMine.setSelected(false);
                break;
            case 1:
                llBottom.setVisibility(View.VISIBLE);
                btnMain.setSelected(false);
                btnClass.setSelected(true);
                btnMine.setSelected(false);
                break;
            case 2:
                llBottom.setVisibility(View.VISIBLE);
                btnMain.setSelected(false);
                btnClass.setSelected(false);
                btnMine.setSelected(true);
                break;
            default:
                break;
        }
        viewPage.setCurrentItem(number);
    }


    @OnClick({R.id.btn_main, R.id.btn_class, R.id.btn_mine})
    public void onViewClicked(View view) {
        // Maps each button id to its page index: main 0, class 1, mine 2.
        switch (view.getId()) {
            case R.id.btn_main:
                switchBtn(0);
                break;
            case R.id.btn_class:
                switchBtn(1);
                break;
            case R.id.btn_mine:
                switchBtn(2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Example: lastTime 0, press at 10000 gives a difference of 10000, which is over 2000, so
        // the toast shows and lastTime becomes 10000. A press at 11500 gives a difference of 1500
        // and exits. A press at 12500 instead gives 2500, so the toast shows again and the timer
        // restarts.
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastTime > 2000) {
            Toast.makeText(this, R.string.dropout, Toast.LENGTH_SHORT).show();
            lastTime = currentTimeMillis;
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        // Called on every resume so VIP state is refreshed after returning from other screens.
        getVip();


        // One receiver instance is reused across resumes, while a new filter is built each time.
        if (netWorkStateReceiver == null) {
            netWorkStateReceiver = new NetWorkStateReceiver();
        }
        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // Registered on every resume and unregistered in onPause. Keeping the two paired matters
        // because unregistering a receiver that is not registered throws IllegalArgumentException.
        registerReceiver(netWorkStateReceiver, intentFilter);
        System.out.println("注册");
        super.onResume();
    }

    private void getVip() {
        if (SpUtils.getLogin(mContext)) {
            // Uses the stored user's phone and level. subscribeOn applies wherever it sits in the
            // chain, so the call still runs on io while results arrive on the main thread.
            SingleRetrofit.getInstance().getApi().getVip(SpUtils.getUser(mContext).getPhone(), SpUtils.getLevel(mContext), String.valueOf(5))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver<ResponseBody>() {
                        @Override
                        protected void Success(String string) {
                            VipBean getData = JsonUtils.getJson(JsonUtils.getData(string), VipBean.class);
                            if (getData == null) {
                                return;
                            }
                            // isVip sets the flag first, then a pastDue value of 1 overrides it to
                            // false. For example, isVip 1 with pastDue 1 stores false.
                            if (getData.getIsVip() == 1) {
                                SpUtils.saveVip(mContext, true);
                            } else {
                                SpUtils.saveVip(mContext, false);
                            }
                            if (getData.getPastDue() == 1) {
                                SpUtils.saveVip(mContext, false);
                            }
                            if (!TextUtils.isEmpty(getData.getVipEndTime())) {
                                try {
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

                                    // Parsing and reformatting normalises the end time to
                                    // yyyy-MM-dd. SimpleDateFormat.parse reads only the leading
                                    // date, so any trailing time part is dropped. A parse failure
                                    // is caught and leaves the previously stored end date in
                                    // place.
                                    String s = simpleDateFormat.format(Objects.requireNonNull(simpleDateFormat.parse(getData.getVipEndTime())));
                                    SpUtils.saveVipEndDate(mContext, s);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                SpUtils.saveVipEndDate(mContext, "");
                            }
                            // Posted after the preferences are written, so subscribers that read
                            // SpUtils see the new values. It is posted even when the end date
                            // could not be parsed.
                            EventBus.getDefault().post(getData);
                        }

                        @Override
                        protected void Failde(String code, String msg, String error) {

                        }
                    });
        }

    }

    @Override
    protected void onPause() {
        unregisterReceiver(netWorkStateReceiver);
        System.out.println("注销");
        super.onPause();
    }
}
