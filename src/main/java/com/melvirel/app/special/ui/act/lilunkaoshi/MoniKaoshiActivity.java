/*
 * Mock exam entry screen. It reads the single, multiple and judgement question counts from the
 * intent and shows the title. On the start button it forwards the three counts to the exam-notes
 * screen and finishes itself.
 */
package com.melvirel.app.special.ui.act.lilunkaoshi;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseActivity;

import app.util.ResourceUtils;

/**
 * 模拟考试
 */
public class MoniKaoshiActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivMoniKaoshiAgreen)
    ImageView ivMoniKaoshiAgreen;

    /**
     * A count whose extra is absent is stored as -1 and forwarded unchanged.
     */
    private Integer singleNum;
    private Integer multipleNum;
    private Integer judgeNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_moni_kaoshi;
    }

    @Override
    protected void initView() {
        // The three counts are read in initView and used only in onViewClicked, so initView must
        // have run before a click.
        judgeNum = getIntent().getIntExtra("judgeNum", -1);
        singleNum = getIntent().getIntExtra("singleNum", -1);
        multipleNum = getIntent().getIntExtra("multipleNum", -1);

        getIntent().getStringExtra("data");
        tvTitle.setText(ResourceUtils.getString(R.string.exercise_item_tip_mock_train));

    }

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        setStatusBarTransparent();
    }

    
    @OnClick({R.id.ivBack, R.id.btnMoniKaoshiInfoTip})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.btnMoniKaoshiInfoTip:
                // The image is shown just before this screen is finished in the same call.
                ivMoniKaoshiAgreen.setVisibility(View.VISIBLE);
                // Each Integer is unboxed into the bundle under the same key it was read from, so
                // the next screen can read it back the same way.
                bundle.putInt("singleNum", singleNum);
                bundle.putInt("judgeNum", judgeNum);
                bundle.putInt("multipleNum", multipleNum);
                startActivityWithBundleAndFinish(MoniKaoshiInfoTipActivity.class, bundle);
                break;
        }
    }

}
