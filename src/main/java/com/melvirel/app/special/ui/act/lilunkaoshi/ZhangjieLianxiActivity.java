/*
 * Hosts the chapter practice fragment, with a back button requested through the "showBack"
 * argument. A logged-out user is sent to login and this screen closes.
 */
package com.melvirel.app.special.ui.act.lilunkaoshi;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.ui.act.LoginHomeActivity;
import com.melvirel.app.special.ui.fragment.kaoshi.ZhangjieLianxiFragment;

public class ZhangjieLianxiActivity  extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhangjie_lianxi;
    }

    @Override
    protected void initView() {
        if (!isLoggedIn()) {
            startActivity(LoginHomeActivity.class);
            finish();
            return;
        }
        // The fragment manager restores its fragment when the activity is recreated, so a new one
        // is added only when the container is empty.
        if (getSupportFragmentManager().findFragmentById(R.id.zhangjie_main) != null) {
            return;
        }
        Fragment fragment = new ZhangjieLianxiFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("showBack", 1);
        fragment.setArguments(bundle);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.zhangjie_main, fragment)
                .commit();
    }

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        // Makes the status bar transparent before the layout is inflated.
        setStatusBarTransparent();
    }
}
