/*
 * Shows an introduction text passed in the "data" extra under a fixed title, with a back button
 * that closes the screen.
 */
package com.melvirel.app.special.ui.act.baoming;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseActivity;

import app.util.ResourceUtils;

public class JigouIntroduceActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_jigou_introduce)
    TextView tvJigouIntroduce;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jigou_introduce;
    }

    @Override
    protected void initView() {
        String data = getIntent().getStringExtra("data");
        tvTitle.setText(ResourceUtils.getString(R.string.jigou_introduce));
        // Appending "" turns a missing extra into the text "null" instead of passing null to
        // setText.
        tvJigouIntroduce.setText(data+"");
    }

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        setStatusBarTransparent();
    }

    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.back: {
                onBackPressed();
                break;
            }
        }
    }
}
