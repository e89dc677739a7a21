/*
 * Shows the stored notes questions for the current level as swipeable pages, one NotesFragment per
 * question. initData loads rows from NotesQuestionDao, builds each question's option list and a
 * fresh selection array, and hands the question and its index to the fragment as arguments.
 * notesQuestions and dataList stay index-aligned: deleting removes the current entry from both and
 * renumbers the remaining fragments' "pos", and NotifySelect events use that index to store a
 * page's selections and rebuild its arguments. Revealing an answer marks the current question and
 * posts a ShowAnswer for its index.
 */
package com.melvirel.app.special.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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
import com.melvirel.app.special.bean.NotesQuestion;
import com.melvirel.app.special.bean.NotifySelect;
import com.melvirel.app.special.bean.SelectInfo;
import com.melvirel.app.special.bean.ShowAnswer;
import com.melvirel.app.special.greendao.NotesQuestionDao;
import com.melvirel.app.special.utils.SpUtils;
import com.melvirel.app.special.view.fragment.NotesFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

public class NotesShowActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_page)
    ViewPager viewPage;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.tv_go)
    TextView tvGo;
    private ExamFragmentAdapter adapter;
    private List<Fragment> dataList = new ArrayList<>();
    private List<NotesQuestion> notesQuestions = new ArrayList<>();
    private NotesQuestionDao notesQuestionDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes_show);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        QueryBuilder<NotesQuestion> builder = notesQuestionDao.queryBuilder();
        // Only rows whose level equals the stored level are shown.
        List<NotesQuestion> list = builder.where(NotesQuestionDao.Properties.Level.eq(SpUtils.getLevel(mContext))).list();
        // When no rows match, the empty layout is shown and notesQuestions stays empty, so the
        // loop below adds no pages.
        if (list.size() > 0) {
            notesQuestions.clear();
            notesQuestions.addAll(list);
        } else {
            llNull.setVisibility(View.VISIBLE);
            tvGo.setText(getString(R.string.go_notes));
        }

        for (int j = 0; j < notesQuestions.size(); j++) {
            NotesQuestion notesQuestion = notesQuestions.get(j);
            Gson gson = new Gson();
            List<String> selection = new ArrayList<>();
            List<SelectInfo> selectInfos = new ArrayList<>();
            // The stored selection is a JSON array of strings. It is parsed for every type but
            // read only for types 1 and 2.
            selection = gson.fromJson(notesQuestion.getSelection(), new TypeToken<ArrayList<String>>() {
            }.getType());
            // Type 3 gets two fixed options, types 1 and 2 get one option per parsed string, and
            // any other type gets no options.
            if (notesQuestion.getType() == 3) {
                selectInfos.add(new SelectInfo("正确", 0, 0));
                selectInfos.add(new SelectInfo("错误", 0, 0));
            } else {
                if (notesQuestion.getType() == 1 || notesQuestion.getType() == 2) {
                    for (String info : selection) {

                        selectInfos.add(new SelectInfo(info, 0, 0));
                    }
                }
            }

            // each question gets its own selection state array
            notesQuestions.get(j).setSetPos(new Integer[]{0, 0, 0, 0, 0, 0, 0, 0});

            notesQuestion.setSelectInfos(selectInfos);
            NotesFragment notesFragment = new NotesFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("exam", notesQuestion);
            // pos is the question's index in both notesQuestions and dataList, so events and
            // deletes can address it.
            bundle.putInt("pos", j);
            notesFragment.setArguments(bundle);
            dataList.add(notesFragment);
        }

        adapter.notifyDataSetChanged();
    }

    private void initView() {
        notesQuestionDao = MyApplication.getInstance().getDaoSession().getNotesQuestionDao();
        tvTitle.setText(getString(R.string.notes_title));
        adapter = new ExamFragmentAdapter(getSupportFragmentManager(), dataList);
        viewPage.setAdapter(adapter);
        // Keeps two pages on each side of the current one alive.
        viewPage.setOffscreenPageLimit(2);
        viewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // A toast shows when the user reaches the final page.
                if (i == dataList.size() - 1) {
                    showToast(getString(R.string.last_pos));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }


    @OnClick({R.id.rl_back, R.id.tv_delete, R.id.tv_go, R.id.tv_show_answer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_delete:
                deleteCollect();
                break;
            case R.id.tv_go:
                // Opens the topic list and closes this screen.
                goToActivity(TopicListActivity.class);
                finish();
                break;
            case R.id.tv_show_answer:
                showanser();
                break;
        }
    }

    private void showanser() {
        if (notesQuestions.isEmpty()) {
            return;
        }
        // The current page index is read twice, and both reads happen before anything can change
        // the pager, so they match.
        notesQuestions.get(viewPage.getCurrentItem()).setShowAnswer(true);
        EventBus.getDefault().post(new ShowAnswer(viewPage.getCurrentItem(), true));
    }

    private void deleteCollect() {
        if (notesQuestions.isEmpty()) {
            return;
        }
        // Deletes the row from the database, then removes the same index from both lists so they
        // stay aligned. Example: with three pages, deleting index 1 leaves two, and the former
        // index 2 is renumbered to pos 1.
        NotesQuestion collect = notesQuestions.get(viewPage.getCurrentItem());
        notesQuestionDao.delete(collect);
        notesQuestions.remove(viewPage.getCurrentItem());
        dataList.remove(viewPage.getCurrentItem());
        for (int i = 0; i < dataList.size(); i++) {
            // Every fragment received arguments in initData or onEventNotifySelect, so
            // getArguments is non-null here.
            dataList.get(i).getArguments().putInt("pos", i);
        }
        adapter.notifyDataSetChanged();
        showToast(R.string.delete_success);
        // Deleting the last note closes the screen instead of leaving an empty pager.
        if (dataList.size() == 0) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNotifySelect(NotifySelect notifySelect) {
        if (notifySelect != null) {
            // The event's pos must be a valid current index. The question's selection array is
            // replaced, and its fragment gets a new arguments bundle holding the updated question.
            notesQuestions.get(notifySelect.getPos()).setSetPos(notifySelect.getIntegers());
            Bundle bundle = new Bundle();
            bundle.putSerializable("exam", notesQuestions.get(notifySelect.getPos()));
            bundle.putInt("pos", notifySelect.getPos());
            dataList.get(notifySelect.getPos()).setArguments(bundle);
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick()
    public void onViewClicked() {
    }
}
