/*
 * Mock exam notes screen. It shows the stored subject's course name and a notes line with two
 * inline icons, and carries over the three question counts passed in. Starting the exam forwards
 * those counts with typeExam 3 to the exercise screen and finishes this screen.
 */
package com.melvirel.app.special.ui.act.lilunkaoshi;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.bean.SelectSubjectBean;

import app.util.GsonUtils;
import app.util.KvStore;
import app.util.ResourceUtils;

/**
 * 模拟考试须知
 */
public class MoniKaoshiInfoTipActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMonikaoshiInfoTipTopDesc4)
    TextView tvMonikaoshiInfoTipTopDesc4;
    @BindView(R.id.tvMonikaoshiInfoTipHelp)
    TextView tvMonikaoshiInfoTipHelp;
    @BindView(R.id.tvMonikaoshiInfoTipStart)
    TextView tvMonikaoshiInfoTipStart;
    @BindView(R.id.tvMonikaoshiInfoTipSubject)
    TextView tvMonikaoshiInfoTipSubject;

    private SelectSubjectBean subject;
    private Integer singleNum;
    private Integer multipleNum;
    private Integer judgeNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_moni_kaoshi_info_tip;
    }

    @Override
    protected void initView() {
        // The selected subject is read from the stored JSON and may be null, which the check
        // further down handles.
        subject = GsonUtils.fromJson(
                KvStore.getString("select_subjcet_data", ""),
                SelectSubjectBean.class);

        getIntent().getStringExtra("data");
        tvTitle.setText(ResourceUtils.getString(R.string.exercise_item_tip_mock_train));

        // A missing count becomes -1 and is forwarded as is.
        judgeNum = getIntent().getIntExtra("judgeNum", -1);
        singleNum = getIntent().getIntExtra("singleNum", -1);
        multipleNum = getIntent().getIntExtra("multipleNum", -1);

        // The notes text must be at least 10 characters long. Otherwise setting a span on indices
        // 2 to 3 or 9 to 10 throws.
        SpannableString spannableString = new SpannableString(getString(R.string.c_tip_4_moni));
        ImageSpan imageSpanGou4 = new ImageSpan(this, R.mipmap.ic_false_small, DynamicDrawableSpan.ALIGN_CENTER);
        ImageSpan imageSpanCha4 = new ImageSpan(this, R.mipmap.ic_true_small, DynamicDrawableSpan.ALIGN_CENTER);

        // Each span covers one character, index 2 and index 9, and draws the icon in its place,
        // centred on the text line.
        spannableString.setSpan(imageSpanGou4, 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(imageSpanCha4, 9, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMonikaoshiInfoTipTopDesc4.setText(spannableString);

        // Without a stored subject, the subject label keeps its layout text.
        if (subject != null) {
            tvMonikaoshiInfoTipSubject.setText(subject.getCourseName());
        }
    }

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        setStatusBarTransparent();
    }

    
    @OnClick({R.id.ivBack, R.id.tvMonikaoshiInfoTipStart})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvMonikaoshiInfoTipStart:
                // The three counts are passed on under their original keys. typeExam 3 is added so
                // the exercise screen runs in mock exam mode.
                bundle.putInt("singleNum", singleNum);
                bundle.putInt("judgeNum", judgeNum);
                bundle.putInt("multipleNum", multipleNum);
                bundle.putInt("typeExam", 3);
                // This screen is finished, so back from the exam does not return to the notes.
                startActivityWithBundleAndFinish(SequentialExercisesActivity.class, bundle);
                break;
        }
    }

}
