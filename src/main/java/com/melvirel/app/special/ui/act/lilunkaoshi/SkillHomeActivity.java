/*
 * Shows SkillHomeFragment in a single container when the user is logged in; otherwise it opens the
 * login screen and closes itself.
 */
package com.melvirel.app.special.ui.act.lilunkaoshi;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.ui.act.LoginHomeActivity;
import com.melvirel.app.special.ui.fragment.kaoshi.SkillHomeFragment;

public class SkillHomeActivity extends BaseActivity{
    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_host;
    }

    @Override
    protected void initView() {
        // Without the return, the fragment would still be added to an activity that is finishing.
        if(!isLoggedIn()){
            startActivity(LoginHomeActivity.class);
            finish();
            return;
        }
        // Skip if the fragment was already restored into the container
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment);
        if(fragment != null){
            return;
        }
        Fragment skillHomeFragment = new SkillHomeFragment();
        Bundle bundle = new Bundle();
        // The fragment receives showBack set to 1 in its arguments.
        bundle.putInt("showBack",1);
        skillHomeFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, skillHomeFragment).commit();
    }

    @Override
    public void initBeforeView() {
        // The base setup runs first, and the status bar is made transparent after it.
        super.initBeforeView();
        setStatusBarTransparent();
    }
}
