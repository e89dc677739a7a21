/*
 * Edits one text value passed in with the "type" and "data" extras and sends it back. Type 1 shows
 * the nickname title and hint with up to 10 lines; any other type shows the remark ones with up to
 * 20. On save, the text returns as the "data" extra and the type itself is used as the result
 * code. The caller tells nickname and remark apart by that code, 1 or 2 as MeGerenInfoActivity
 * sends them.
 */
package com.melvirel.app.special.ui.act.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseActivity;

import app.util.ResourceUtils;

public class EditUserInfoActivity extends BaseActivity {

    @BindView(R.id.et_edit_userinfo)
    EditText etEditUserinfo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private int inputType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_userinfo;
    }

    @Override
    protected void initView() {
        // A missing extra gives -1, which takes the remark branch; a save then returns -1, the
        // platform's RESULT_OK value, as the result code.
        inputType = getIntent().getIntExtra("type", -1);
        String data = getIntent().getStringExtra("data");

        if (inputType == 1) {
            tvTitle.setText(ResourceUtils.getString(R.string.nickName));
            etEditUserinfo.setHint(ResourceUtils.getString(R.string.nickName));
            etEditUserinfo.setMaxLines(10);
        } else {
            tvTitle.setText(ResourceUtils.getString(R.string.remark));
            etEditUserinfo.setHint(ResourceUtils.getString(R.string.remark));
            etEditUserinfo.setMaxLines(20);
        }

        // Pre-fills the box with the value passed in, so the user edits the current text rather
        // than retyping it.
        etEditUserinfo.setText(data);
    }

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        setStatusBarTransparent();
    }


    @OnClick({R.id.btn_save, R.id.ll_back})
    public void onViewClicked(View view) {
        Bundle b = new Bundle();
        switch (view.getId()) {
            case R.id.btn_save:
                // The edit type is returned as the result code
                Intent data = new Intent();
                data.putExtra("data", etEditUserinfo.getText().toString());
                setResult(inputType, data);
                finish();
                break;
            case R.id.ll_back:
                // Back sets no result and no data Intent.
                onBackPressed();
                break;
        }
    }
}
