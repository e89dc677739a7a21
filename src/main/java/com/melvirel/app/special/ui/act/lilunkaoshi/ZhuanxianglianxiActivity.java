/*
 * Builds the practice menu from counts in the local question database. It shows three groups of
 * rows, and each row has a label, its question count and a tap that starts
 * SequentialExercisesActivity with a mode and one filter value. initView reads the province and
 * level once and opens the DAO. onResume then clears and refills the container, so rows never pile
 * up and the counts stay current. Every count is limited to the stored province and level.
 */
package com.melvirel.app.special.ui.act.lilunkaoshi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.greendao.GreenDaoUtils;
import com.melvirel.app.special.greendao.QuestionBeanDao;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import app.util.KvStore;

/**
 * Special practice (专项练习): the local question bank of the joined province and level split by
 * question type (practice mode 14), by done / not done (15) and by answer (16). Each row shows
 * how many questions it holds and opens SequentialExercisesActivity in that mode; empty rows do
 * nothing. Extra "title" replaces the heading.
 */
public class ZhuanxianglianxiActivity extends BaseActivity {

    /**
     * Holds the group headers and rows in the order showGroups adds them.
     */
    private LinearLayout container;
    private LayoutInflater inflater;
    private QuestionBeanDao questionDao;
    /**
     * Read from KvStore with -1 as the default; count filters on this value and on level, so with
     * no stored choice only rows whose ProviceId and Level are -1 are counted.
     */
    private int provinceId;
    private int level;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhuanxiang_lianxi;
    }

    @Override
    protected void initView() {
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.head_title)).setText(TextUtils.isEmpty(title) ? "专项练习" : title);
        container = findViewById(R.id.ll_zhuanxiang_lianxi_container);
        inflater = LayoutInflater.from(this);
        questionDao = GreenDaoUtils.getSingleTon().getmDaoSession().getQuestionBeanDao();
        provinceId = KvStore.getInt("join_exam_provice", -1);
        level = KvStore.getInt("join_exam_level", -1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on every return, so the done / not done counts follow the last session.
        showGroups();
    }

    /**
     * Clearing first is needed because this runs on every resume; without it, each return would
     * append a second set of groups.
     */
    private void showGroups() {
        container.removeAllViews();
        addGroup("按题型练习");
        addEntry("单选题", count(QuestionBeanDao.Properties.Type.eq(1)), 14, "type", 1);
        addEntry("多选题", count(QuestionBeanDao.Properties.Type.eq(2)), 14, "type", 2);
        addEntry("判断题", count(QuestionBeanDao.Properties.Type.eq(3)), 14, "type", 3);
        addGroup("按做题情况练习");
        addEntry("未做题", count(QuestionBeanDao.Properties.IsFinish.eq(0)), 15, "isFinish", 0);
        addEntry("已做题", count(QuestionBeanDao.Properties.IsFinish.eq(1)), 15, "isFinish", 1);
        addGroup("按答案练习");
        // The filter value passed on is a row code from 1 to 6, not the answer letter: answer 1
        // here means type 3 with answer "A", and answer 6 means type 1 with answer "D".
        addEntry("判断题：正确", count(QuestionBeanDao.Properties.Type.eq(3), QuestionBeanDao.Properties.Answer.eq("A")), 16, "answer", 1);
        addEntry("判断题：错误", count(QuestionBeanDao.Properties.Type.eq(3), QuestionBeanDao.Properties.Answer.eq("B")), 16, "answer", 2);
        addEntry("单选题：答案A", count(QuestionBeanDao.Properties.Type.eq(1), QuestionBeanDao.Properties.Answer.eq("A")), 16, "answer", 3);
        addEntry("单选题：答案B", count(QuestionBeanDao.Properties.Type.eq(1), QuestionBeanDao.Properties.Answer.eq("B")), 16, "answer", 4);
        addEntry("单选题：答案C", count(QuestionBeanDao.Properties.Type.eq(1), QuestionBeanDao.Properties.Answer.eq("C")), 16, "answer", 5);
        addEntry("单选题：答案D", count(QuestionBeanDao.Properties.Type.eq(1), QuestionBeanDao.Properties.Answer.eq("D")), 16, "answer", 6);
    }

    /**
     * Each where call on the builder is ANDed with the others, so the conditions only narrow the
     * match. For example, count(Type.eq(3), Answer.eq("A")) counts questions of the stored
     * province and level whose type is 3 and whose answer is "A".
     */
    private long count(WhereCondition... conditions) {
        QueryBuilder<?> builder = questionDao.queryBuilder()
                .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                .where(QuestionBeanDao.Properties.Level.eq(level));
        for (WhereCondition condition : conditions) {
            builder.where(condition);
        }
        // Runs a count query instead of loading the questions.
        return builder.count();
    }

    private void addGroup(String name) {
        View group = inflater.inflate(R.layout.item_zhuanxiang_lianxi1, container, false);
        ((TextView) group.findViewById(R.id.tv_zhuanxiang_group)).setText(name);
        container.addView(group);
    }

    /**
     * num is captured when the row is built, so the tap check uses the count from the latest
     * showGroups.
     */
    private void addEntry(String name, long num, int typeExam, String key, int value) {
        View entry = inflater.inflate(R.layout.item_zhuanxiang_lianxi2, container, false);
        ((TextView) entry.findViewById(R.id.tv_zhuanxiang_title)).setText(name);
        ((TextView) entry.findViewById(R.id.tv_zhuanxiang_num)).setText(num + "题");
        entry.setOnClickListener(v -> {
            // A row with no questions ignores taps, so the exercise screen never opens on an empty
            // set.
            if (num <= 0) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("typeExam", typeExam);
            // The key depends on the mode ("type", "isFinish" or "answer"), so the exercise screen
            // receives typeExam plus exactly one of these.
            bundle.putInt(key, value);
            startActivityWithBundle(SequentialExercisesActivity.class, bundle);
        });
        container.addView(entry);
    }
}
