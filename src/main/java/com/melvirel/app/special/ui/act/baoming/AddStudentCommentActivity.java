/*
 * initView wires the rating, the character counter and the submit button. loadTags then fetches
 * the school's tags and fills the wrap layout with checkable views. tags and tagViews are filled
 * together in the same order, so index i in one matches index i in the other, and submit relies on
 * that to turn checked views into tag ids. submit validates locally, sends one request at a time
 * guarded by the submitting flag, and closes the screen when the server accepts.
 */
package com.melvirel.app.special.ui.act.baoming;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.bean.mainSchool.TagMode;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.response.BaseSubscriber;
import com.melvirel.app.special.view.RatingBars;
import com.melvirel.app.special.view.WrapLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.ResourceUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import toast.ToastUtils;

/**
 * Writes a student review of a school: a star score, any of the school's comment tags and a
 * text. Extras: "schoolId" (long), "schoolName". Posted to scool/addComment; the screen closes on
 * success.
 */
public class AddStudentCommentActivity extends BaseActivity {

    private static final int MAX_LENGTH = 500;

    /**
     * 0 when the extra is missing; the value is sent as it is with both requests.
     */
    private long schoolId;
    /**
     * Stays 0 until the rating bar reports a change, and submit treats 0 as no score given.
     */
    private float score;
    private EditText etContent;
    private TextView tvNum;
    private WrapLayout tagLayout;
    private final List<TagMode> tags = new ArrayList<>();
    /**
     * Kept index-aligned with tags; both lists are rebuilt together whenever the tags load.
     */
    private final List<CheckedTextView> tagViews = new ArrayList<>();
    /**
     * True while addComment is in flight. It is cleared on success and on error, so a failed post
     * can be retried.
     */
    private boolean submitting;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_student_comment;
    }

    @Override
    protected void initView() {
        schoolId = getIntent().getLongExtra("schoolId", 0);
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("schoolName"));
        RatingBars ratingBars = findViewById(R.id.rb_add_comment_score);
        ratingBars.setOnRatingChangeListener(rating -> score = rating);
        tagLayout = findViewById(R.id.wrap_add_comment_tags);
        // Three tags per row, with 10dp gaps in both directions.
        tagLayout.setColumns(3);
        tagLayout.setSpacing(ResourceUtils.dpToPx(10), ResourceUtils.dpToPx(10));
        etContent = findViewById(R.id.et_add_comment_content);
        tvNum = findViewById(R.id.tv_add_comment_num);
        tvNum.setText("0/" + MAX_LENGTH);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the raw length including surrounding spaces, while submit checks the
                // trimmed text: "  ab  " shows 6/500 but counts as 2.
                tvNum.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        findViewById(R.id.btn_add_comment_submit).setOnClickListener(v -> submit());
        loadTags();
    }

    private void loadTags() {
        Map<String, Object> map = new HashMap<>();
        map.put("schoolId", schoolId);
        NetWorkManager.getInstance().getOneApiService()
                .getCommentTags(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<List<TagMode>>>() {
                    @Override
                    public void onNext(BaseBean<List<TagMode>> bean) {
                        super.onNext(bean);
                        // Clearing all three first keeps the lists aligned and avoids duplicate
                        // tags if the tags load again.
                        tags.clear();
                        tagViews.clear();
                        tagLayout.removeAllViews();
                        // A null data field leaves the tag area empty. A failed request also
                        // leaves it empty, after the default error toast.
                        if (bean.getData() != null) {
                            tags.addAll(bean.getData());
                        }
                        LayoutInflater inflater = LayoutInflater.from(AddStudentCommentActivity.this);
                        for (TagMode tag : tags) {
                            CheckedTextView view = (CheckedTextView) inflater.inflate(R.layout.item_comment_lab, tagLayout, false);
                            view.setText(tag.getName());
                            // A tap only flips the checked state; nothing is sent until submit.
                            view.setOnClickListener(v -> view.toggle());
                            tagViews.add(view);
                            tagLayout.addView(view);
                        }
                    }
                });
    }

    private void submit() {
        // Ignores repeated taps while a post is pending.
        if (submitting) return;
        String content = etContent.getText().toString().trim();
        if (score <= 0) {
            ToastUtils.show("请为机构打分");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请输入点评内容");
            return;
        }
        // Measured after trimming, so leading and trailing spaces don't count toward the 500
        // limit.
        if (content.length() > MAX_LENGTH) {
            ToastUtils.show("点评内容不能超过" + MAX_LENGTH + "字");
            return;
        }
        // Ids of checked tags, joined by commas in display order. For example, tags 3 and 7
        // checked give "3,7"; none checked gives an empty string.
        StringBuilder tagIds = new StringBuilder();
        for (int i = 0; i < tagViews.size(); i++) {
            if (tagViews.get(i).isChecked()) {
                if (tagIds.length() > 0) tagIds.append(",");
                tagIds.append(tags.get(i).getId());
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("schoolId", schoolId);
        map.put("score", score);
        map.put("content", content);
        map.put("tags", tagIds.toString());
        // Set only after every check passes, so a rejected form never blocks the next tap.
        submitting = true;
        showCancelableLoading(ResourceUtils.getString(R.string.loading));
        NetWorkManager.getInstance().getOneApiService()
                .addComment(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        super.onNext(bean);
                        // Reaching onNext means the reply passed the converter's status check;
                        // failures arrive in onError instead.
                        submitting = false;
                        dismissLoading();
                        ToastUtils.show("点评成功");
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        submitting = false;
                        dismissLoading();
                        // The flag and the loading dialog are reset before the default toast, so
                        // the user can submit again.
                        super.onError(e);
                    }
                });
    }
}
