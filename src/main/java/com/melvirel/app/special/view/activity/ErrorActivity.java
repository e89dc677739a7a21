/*
 * Lets the user page through wrong-answer questions passed in as JSON, with one ErrorFragment per
 * question in a ViewPager, and delete them one at a time. onCreate binds views, initView builds
 * the adapter over dataList, and initData then parses the intent extra "data" into questions and
 * fills dataList in the same order. Index i in questions, dataList and the pager therefore refers
 * to the same question. Clicks reveal answers, open the mode/font popup or delete. EventBus events
 * write selections back and recolour the header for night mode.
 */
package com.melvirel.app.special.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melvirel.app.special.R;
import com.melvirel.app.special.adapter.ExamFragmentAdapter;
import com.melvirel.app.special.base.MyApplication;
import com.melvirel.app.special.bean.ChangeMode;
import com.melvirel.app.special.bean.NotifySelect;
import com.melvirel.app.special.bean.QusetionError;
import com.melvirel.app.special.bean.SelectInfo;
import com.melvirel.app.special.bean.ShowAnswer;
import com.melvirel.app.special.utils.JsonUtils;
import com.melvirel.app.special.utils.SpUtils;
import com.melvirel.app.special.view.fragment.ErrorFragment;
import com.melvirel.app.special.view.view.PopModeAndFontSize;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ErrorActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_page)
    ViewPager viewPage;
    @BindView(R.id.tv_go)
    TextView tvGo;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.rl_hearder)
    RelativeLayout rlHearder;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    /**
     * One fragment per entry of questions, at the same index; the adapter reads this list
     * directly, so it must be changed before notifyDataSetChanged.
     */
    private List<Fragment> dataList = new ArrayList<>();
    private ExamFragmentAdapter adapter;
    /**
     * Working copies of the parsed questions; selections and the show-answer flag are written back
     * here, and database deletes use these objects.
     */
    private List<QusetionError> questions = new ArrayList<>();
    private PopModeAndFontSize popModeAndFontSize;
    /**
     * Time of the last accepted click, which onViewClicked uses to drop clicks that arrive within
     * 800 ms.
     */
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);
        ButterKnife.bind(this);
        // initView must run first because initData calls notifyDataSetChanged on the adapter that
        // initView creates.
        initView();
        initData();
    }

    private void initData() {
        // A null or empty result leaves the pager empty and returns before closeLoadDialo is
        // reached.
        List<QusetionError> errors = JsonUtils.jsonToArrayList(getIntent().getExtras().getString("data"), QusetionError.class);
        if (errors == null || errors.size() <= 0) {
            return;
        }
        questions.addAll(errors);
        for (int i = 0; i < questions.size(); i++) {
            QusetionError question = questions.get(i);
            List<SelectInfo> selectInfos = new ArrayList<>();
            Gson gson = new Gson();
            List<String> selection = new ArrayList<>();
            // The question's selection field holds a JSON array of strings; for types 1 and 2,
            // each string becomes one SelectInfo option.
            selection = gson.fromJson(question.getSelection(), new TypeToken<ArrayList<String>>() {
            }.getType());
            //如果是判断题
            if (question.getType() == 3) {
                // Type 3 gets two fixed choices whatever selection holds; a type other than 1, 2
                // or 3 gets an empty option list.
                selectInfos.add(new SelectInfo("正确", 0, 0));
                selectInfos.add(new SelectInfo("错误", 0, 0));
            } else if (question.getType() == 1 || question.getType() == 2) {
                for (String s : selection) {
                    selectInfos.add(new SelectInfo(s, 0, 0));
                }

            }
            question.setSelectInfos(selectInfos);
            //为viewpage添加fragment
            ErrorFragment errorFragment = new ErrorFragment();
            Bundle bundle = new Bundle();
            // pos is the index this question shares with questions and dataList.
            bundle.putSerializable("exam", question);
            bundle.putInt("pos", i);
            errorFragment.setArguments(bundle);
            dataList.add(errorFragment);
        }
        // Tells the pager the fragment list is filled; the adapter was created over the
        // still-empty list in initView.
        adapter.notifyDataSetChanged();
        closeLoadDialo();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (popModeAndFontSize != null) {
            popModeAndFontSize.dismiss();
            popModeAndFontSize = null;
        }
    }

    private void initView() {
        chageBackgrund(SpUtils.getNight(mContext));
        popModeAndFontSize = new PopModeAndFontSize(mContext);
        rlHearder.setVisibility(View.VISIBLE);
        adapter = new ExamFragmentAdapter(getSupportFragmentManager(), dataList);
        viewPage.setAdapter(adapter);
        // Keeps up to two pages on each side of the current one alive, so neighbouring fragments
        // are not rebuilt on each swipe.
        viewPage.setOffscreenPageLimit(2);
        tvTitle.setText(getString(R.string.error_title));
        viewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Fires when the final page is selected; with 5 questions, that is index 4.
                if (i == dataList.size() - 1) {
                    showToast(getString(R.string.last_pos));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick({R.id.rl_left, R.id.rl_right, R.id.tv_show_answer, R.id.tv_delete})
    public void onViewClicked(View view) {
        // A click is handled only if more than 800 ms have passed since the last handled click,
        // and only handled clicks reset the timer.
        if (System.currentTimeMillis() - mLastClickTime > 800) {
            mLastClickTime = System.currentTimeMillis();
            switch (view.getId()) {
                case R.id.rl_left:
                    delteErrorHttp();
                    break;
                case R.id.rl_right:
                    if (popModeAndFontSize != null) popModeAndFontSize.show();
                    break;
                // Marks the current question as answer-shown and posts its index so the fragment
                // at that position can react.
                case R.id.tv_show_answer:
                    //显示答案
                    questions.get(viewPage.getCurrentItem()).setShowAnswer(true);
                    EventBus.getDefault().post(new ShowAnswer(viewPage.getCurrentItem(), true));
                    break;
                case R.id.tv_delete:
                    deleteError();
                    break;
                default:
                    break;
            }
        }


    }

    /**
     * Removes the current question from the database, then from questions and dataList at the same
     * index. Every remaining fragment's "pos" is then renumbered so positions stay contiguous:
     * deleting index 1 of 3 gives the old index 2 the pos 1. Deleting the last question closes the
     * screen.
     */
    private void deleteError() {
        //从数据库中删除
        MyApplication.getInstance().getDaoSession().getQusetionErrorDao().delete(questions.get(viewPage.getCurrentItem()));
        // getCurrentItem is read again for each list; it gives the same index both times because
        // the adapter is not notified until after both removals.
        questions.remove(viewPage.getCurrentItem());
        dataList.remove(viewPage.getCurrentItem());
        for (int i = 0; i < dataList.size(); i++) {
            // Writes into each fragment's existing arguments Bundle instead of replacing it.
            dataList.get(i).getArguments().putInt("pos", i);
        }
        adapter.notifyDataSetChanged();
        showToast(R.string.delete_success);
        if (dataList.size() == 0) {
            delteErrorHttp();
        }
    }

    /**
     * Only calls finish; back, the rl_left click and emptying the list all end here.
     */
    private void delteErrorHttp() {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNotifySelect(NotifySelect notifySelect) {
        // Stores the reported selection on the question at getPos, then gives that fragment new
        // arguments carrying the updated question and its pos.
        if (notifySelect == null) return;
        //点击了答案就更新questions中存储的数据
        questions.get(notifySelect.getPos()).setSetPos(notifySelect.getIntegers());
        Bundle bundle = new Bundle();
        bundle.putSerializable("exam", questions.get(notifySelect.getPos()));
        bundle.putInt("pos", notifySelect.getPos());
        dataList.get(notifySelect.getPos()).setArguments(bundle);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        delteErrorHttp();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHight(ChangeMode changeMode) {
        // A size of 0 marks a theme change; other ChangeMode values are ignored here.
        if (changeMode.getSize() == 0) {
            //更换了主题背景改变背景
            chageBackgrund(changeMode.isNight());
        }
    }

    /**
     * 更换主题夜晚或者白天模式
     */
    private void chageBackgrund(boolean b) {
        // true applies the night palette to the back icon, header, title and delete button; false
        // restores the day palette.
        if (b) {
            ivLeft.setImageResource(R.mipmap.icon_return2);
            rlHearder.setBackgroundColor(getResources().getColor(R.color.night));
            tvTitle.setTextColor(getResources().getColor(R.color.night_mode));
            tvDelete.setTextColor(getResources().getColor(R.color.night_mode));
            tvDelete.setBackgroundColor(getResources().getColor(R.color.night));
        } else {
            ivLeft.setImageResource(R.mipmap.icon_back1);
            rlHearder.setBackgroundColor(getResources().getColor(R.color.white));
            tvDelete.setTextColor(getResources().getColor(R.color.text_noraml_color));
            tvDelete.setBackgroundColor(getResources().getColor(R.color.white));
            tvTitle.setTextColor(getResources().getColor(R.color.text_noraml_color));
        }
    }
}
