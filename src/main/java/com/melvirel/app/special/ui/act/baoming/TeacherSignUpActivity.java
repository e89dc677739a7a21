/*
 * Shows a screen titled 老师入驻 from the activity_teacher_signup_teacher layout; the only behavior
 * here is the back view closing it.
 */
package com.melvirel.app.special.ui.act.baoming;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseActivity;

public class TeacherSignUpActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_signup_teacher;
    }

    @Override
    protected void initView() {
        tvTitle.setText("老师入驻");

    }

    /**
     * Only ll_back is bound to this handler, and a tap finishes the activity.
     */
    @OnClick({ R.id.ll_back})
    public void onViewClicked(View view) {
        Bundle b = new Bundle();
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;

        }
    }

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        setStatusBarTransparent();
    }
}
