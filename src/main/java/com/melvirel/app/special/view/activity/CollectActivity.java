/*
 * Pages through one group of saved questions. The "data" extra holds a JSON list of
 * CollectQuestion; initData gives each question its option list and a CollectFragment, and the
 * ViewPager shows them through ExamFragmentAdapter. collectQuestions and dataList stay
 * index-aligned: page i shows question i, and its fragment's "pos" argument is i. showanser,
 * deleteCollect and onEventNotifySelect all depend on that alignment. Shown answers and selections
 * are stored on the CollectQuestion objects, deletions remove the row from the database and from
 * both lists, and ChangeMode events repaint the header for night mode.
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
import com.melvirel.app.special.bean.CollectQuestion;
import com.melvirel.app.special.bean.NotifySelect;
import com.melvirel.app.special.bean.SelectInfo;
import com.melvirel.app.special.bean.ShowAnswer;
import com.melvirel.app.special.greendao.CollectQuestionDao;
import com.melvirel.app.special.utils.JsonUtils;
import com.melvirel.app.special.utils.SpUtils;
import com.melvirel.app.special.view.fragment.CollectFragment;
import com.melvirel.app.special.view.view.PopModeAndFontSize;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_page)
    ViewPager viewPage;
    @BindView(R.id.tv_go)
    TextView tvGo;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.rl_hearder)
    RelativeLayout rlHearder;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    /**
     * Built in initView over dataList itself, so any change to dataList needs
     * notifyDataSetChanged.
     */
    private ExamFragmentAdapter adapter;

    /**
     * One fragment per question, in the same order as collectQuestions.
     */
    private List<Fragment> dataList = new ArrayList<>();
    private List<CollectQuestion> collectQuestions = new ArrayList<>();
    private CollectQuestionDao collectQuestionDao;
    private int level;
    /**
     * Mode and font-size popup opened by the right header button and dismissed in onDestroy.
     */
    private PopModeAndFontSize popModeAndFontSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        ButterKnife.bind(this);
        // initView must come first: it creates the adapter that initData notifies.
        initView();
        initData();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String data = bundle.getString("data");
            // A null or empty parse result falls through to the empty view instead of building
            // pages.
            List<CollectQuestion> dataJson = JsonUtils.jsonToArrayList(data, CollectQuestion.class);
            if (dataJson != null && dataJson.size() > 0) {
                collectQuestions.clear();
                collectQuestions.addAll(dataJson);
                List<SelectInfo> selectInfos;
                for (int i = 0; i < collectQuestions.size(); i++) {
                    CollectQuestion collectQuestion = collectQuestions.get(i);
                    Gson gson = new Gson();
                    selectInfos = new ArrayList<>();
                    List<String> selections = new ArrayList<>();
                    // selection is a JSON array of option strings. For example, ["A","B","C"]
                    // gives three SelectInfo entries for types 1 and 2.
                    selections = gson.fromJson(collectQuestion.getSelection(),
                            new TypeToken<ArrayList<String>>() {
                            }.getType());

                    // Type 3 ignores selection and always gets the same two fixed options. Any
                    // type other than 1, 2 or 3 gets an empty option list.
                    if (collectQuestion.getType() == 3) {//判断题
                        selectInfos.add(new SelectInfo("正确", 0, 0));
                        selectInfos.add(new SelectInfo("错误", 0, 0));
                    } else if (collectQuestion.getType() == 1 || collectQuestion.getType() == 2) {
                        for (String string : selections) {
                            selectInfos.add(new SelectInfo(string, 0, 0));
                        }

                    }
                    collectQuestion.setSelectInfos(selectInfos);
                    CollectFragment collectFragment = new CollectFragment();
                    Bundle bundle1 = new Bundle();
                    // The question travels to its fragment as a Serializable, with its index as
                    // "pos".
                    bundle1.putSerializable("exam", collectQuestion);
                    bundle1.putInt("pos", i);
                    collectFragment.setArguments(bundle1);
                    dataList.add(collectFragment);
                }

                adapter.notifyDataSetChanged();
            } else {
                // With nothing to show, the button text invites the user to start collecting.
                tvGo.setText(getString(R.string.go_collect));
                llNull.setVisibility(View.VISIBLE);
            }
        }

    }

    private void initView() {
        // Applies the stored night-mode setting before anything is shown.
        chageBackgrund(SpUtils.getNight(mContext));
        popModeAndFontSize = new PopModeAndFontSize(mContext);
        collectQuestionDao = MyApplication.getInstance().getDaoSession().getCollectQuestionDao();
        rlHearder.setVisibility(View.VISIBLE);
        level = SpUtils.getLevel(mContext);
        tvTitle.setText(getString(R.string.collect_title));
        adapter = new ExamFragmentAdapter(getSupportFragmentManager(), dataList);
        viewPage.setAdapter(adapter);
        // Keeps up to two pages on each side of the current one alive.
        viewPage.setOffscreenPageLimit(2);
        viewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Reaching the last index tells the user there are no more questions.
                if (i == dataList.size() - 1) {
                    showToast(getString(R.string.last_pos));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    /**
     * One handler serves five views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.rl_left, R.id.tv_show_answer, R.id.tv_go, R.id.tv_delete, R.id.rl_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_right:
                popModeAndFontSize.show();
                break;
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_delete://删除收藏
                deleteCollect();
                break;
            case R.id.tv_go:
                // Opens the topic list and closes this screen so back does not return to an empty
                // list.
                goToActivity(TopicListActivity.class);
                finish();
                break;
            case R.id.tv_show_answer:
                showanser();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (popModeAndFontSize != null) {
            popModeAndFontSize.dismiss();
            popModeAndFontSize = null;
        }
    }

    /**
     * Marks the current question's answer as shown and posts ShowAnswer with the current index.
     * The early return keeps get() from running on an empty list.
     */
    private void showanser() {
        if (collectQuestions.isEmpty()) {
            return;
        }
        collectQuestions.get(viewPage.getCurrentItem()).setShowAnswer(true);
        EventBus.getDefault().post(new ShowAnswer(viewPage.getCurrentItem(), true));
    }
    /**
     * Stores the chosen options on question pos and gives that fragment a fresh arguments bundle,
     * so it reads the new selection when rebuilt. pos must be a valid index in both lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNotifySelect(NotifySelect notifySelect) {
        if (notifySelect != null) {
            collectQuestions.get(notifySelect.getPos()).setSetPos(notifySelect.getIntegers());
            Bundle bundle1 = new Bundle();
            bundle1.putSerializable("exam", collectQuestions.get(notifySelect.getPos()));
            bundle1.putInt("pos", notifySelect.getPos());
            dataList.get(notifySelect.getPos()).setArguments(bundle1);
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * Deletes the current question from the database, then removes the same index from both lists
     * and renumbers each remaining fragment's "pos". For example, with five pages and index 2
     * showing, the fragments formerly at 3 and 4 become pos 2 and 3. Removing the last question
     * closes the screen.
     */
    private void deleteCollect() {
        if (collectQuestions.isEmpty()) {
            return;
        }
        collectQuestionDao.delete(collectQuestions.get(viewPage.getCurrentItem()));
        // The pager has not been notified yet, so getCurrentItem still returns the same index for
        // each removal.
        collectQuestions.remove(viewPage.getCurrentItem());
        dataList.remove(viewPage.getCurrentItem());
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).getArguments().putInt("pos", i);
        }
        adapter.notifyDataSetChanged();
        showToast(R.string.delete_success);
        closeLoadDialo();
        if (dataList.size() == 0) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHight(ChangeMode changeMode) {
        // Only events whose size is 0 repaint the header; events with any other size are ignored
        // here.
        if (changeMode.getSize() == 0) {
            chageBackgrund(changeMode.isNight());
        }
    }

    /**
     * true applies night colours and the night back icon; false restores the day colours.
     */
    private void chageBackgrund(boolean is) {
        if (is) {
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
