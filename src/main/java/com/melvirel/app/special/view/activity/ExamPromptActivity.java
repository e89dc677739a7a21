/*
 * Shows the explanation of a mock exam and the user's header before the exam starts, then starts
 * it. onCreate binds views and calls initView, which disables the start button, reads the level
 * from SpUtils and fills the header. initData then requests the explanation for that level, fills
 * the exam fields and enables start. The order matters because initData uses the level that
 * initView stored. A start click passes the stored TestExplain to ShowListActivity and closes this
 * screen. A LOGIN_SUCCESS event on the main thread redraws the header.
 */
package com.melvirel.app.special.view.activity;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvirel.app.special.R;
import com.melvirel.app.special.bean.TestExplain;
import com.melvirel.app.special.bean.User;
import event.EventMessage;
import event.EventType;
import com.melvirel.app.special.http.SingleRetrofit;
import com.melvirel.app.special.utils.BaseObserver;
import com.melvirel.app.special.utils.GlideUtlis;
import com.melvirel.app.special.utils.JsonUtils;
import com.melvirel.app.special.utils.SpUtils;
import com.melvirel.app.special.utils.ValidatePhoneNum;
import com.melvirel.app.special.ui.act.LoginHomeActivity;
import com.melvirel.app.special.view.view.ToastDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamPromptActivity extends BaseActivity{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_exam_subject)
    TextView tvExamSubject;
    @BindView(R.id.tv_exam_num)
    TextView tvExamNum;
    @BindView(R.id.tv_exam_fenshu)
    TextView tvExamFenshu;
    @BindView(R.id.tv_exam_fenzhi)
    TextView tvExamFenzhi;
    @BindView(R.id.tv_mode)
    TextView tvMode;
    @BindView(R.id.tv_qualified)
    TextView tvQualified;
    @BindView(R.id.tv_click_start)
    TextView tvClickStart;
    @BindView(R.id.ll_not_work)
    LinearLayout llNotWork;
    /**
     * Set in initView before initData sends it as the request argument.
     */
    private int level;
    /**
     * Holds the last successful response and is null until Success runs; the start button stays
     * disabled until then, so mockExam does not send it empty from a normal flow.
     */
    private TestExplain testExplain1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_prompt);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // The loading dialog is closed in both the failure and success callbacks.
        showLoadDialog(R.string.data_hq);
        SingleRetrofit.getInstance().getApi().getTestExplain(level)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseBody>() {
                    @Override
                    protected void Failde(String code, String msg, String extra) {
                        ToastDialog.hide();
                        closeLoadDialo();
                        llNotWork.setVisibility(View.VISIBLE);
                    }

                    @Override
                    protected void Success(String responseBody) {
                        // JsonUtils.getData takes the data part of the raw body, which is then
                        // parsed into TestExplain.
                        String data = JsonUtils.getData(responseBody);
                        TestExplain testExplain = JsonUtils.getJson(data, TestExplain.class);
                        // Stored before the views are filled so a later start click uses the same
                        // object that is shown.
                        testExplain1 = testExplain;
                        tvExamSubject.setText(testExplain.getCourseName());
                        tvMode.setText(""+testExplain.getTestMode());
                        // String.valueOf is needed because setText with an int would treat the
                        // number as a resource id.
                        tvExamNum.setText( String.valueOf(testExplain.getTestNumber()));
                        tvExamFenshu.setText(getString(R.string.minute1,testExplain.getTestTime()));
                        tvExamFenzhi.setText(testExplain.getQualified());
                        tvQualified.setText(testExplain.getTestType());
                        // Enabled only here, after testExplain1 is set.
                        tvClickStart.setEnabled(true);
                        SystemClock.sleep(300);
                        closeLoadDialo();
                    }
                });
    }

    private void initView() {
        // Start stays disabled until initData's Success enables it.
        tvClickStart.setEnabled(false);
        tvTitle.setText(getString(R.string.exam_prompt_title));
        // Must run before initData, which sends this level.
        level = SpUtils.getLevel(mContext);
        changeInfo();
    }

    /**
     * Three cases: logged in with a phone that passes validation, logged in otherwise, and not
     * logged in.
     */
    private void changeInfo() {
        if (SpUtils.getLogin(mContext)) {
            User user = SpUtils.getUser(mContext);
            if (ValidatePhoneNum.validatePhoneNumber(user.getPhone())) {
                // Keeps the first three and last four characters around four asterisks, e.g.
                // "12345678901" becomes "123****8901".
                String s = user.getPhone().substring(0, 3) + "****"+user.getPhone().substring(user.getPhone().length()-4);
                userName.setText(s);
                tvDesc.setText(getString(R.string.user_login_tag));
                ivHead.setImageResource(R.mipmap.icon_tx);
            } else {
                userName.setText(user.getName());
                // Users without a valid phone show their name and remote avatar instead of the
                // masked number and default icon.
                GlideUtlis.into(mContext, user.getUserImg(), ivHead);
                tvDesc.setText(getString(R.string.user_login_tag));
            }
        } else {
            ivHead.setImageResource(R.mipmap.icon_tx);
            userName.setText(getString(R.string.login_no));
            tvDesc.setText(getString(R.string.login_no_desc));
        }
    }

    @OnClick({R.id.rl_back, R.id.rl_user, R.id.tv_click_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_user:
                // Tapping the header opens login only when not logged in; when logged in it does
                // nothing.
                if (!SpUtils.getLogin(mContext)) {
                    goToActivity(LoginHomeActivity.class);
                }
                break;
            case R.id.tv_click_start:
                // This screen finishes after launching the exam, so going back from the exam does
                // not return here.
                mockExam();
                finish();
                break;
        }
    }

    private void mockExam() {
        Bundle bundle = new Bundle();
        // ShowListActivity receives type 4 and the explanation under "testExplain".
        bundle.putInt("type", 4);
        bundle.putSerializable("testExplain", testExplain1);
        goToActivity(ShowListActivity.class,bundle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginFinish(EventMessage wxLoginSuccessInfo) {
        if (wxLoginSuccessInfo.type == EventType.LOGIN_SUCCESS) {
            changeInfo();
        }
    }
}
