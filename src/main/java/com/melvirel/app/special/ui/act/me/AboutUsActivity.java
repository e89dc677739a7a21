/*
 * Shows the app's label from its application info and its installed version name from the package
 * manager, under a fixed title.
 */
package com.melvirel.app.special.ui.act.me;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseActivity;

/**
 * "About us": the app's name and installed version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("关于我们");
        ((TextView) findViewById(R.id.tv_about_us_name)).setText(getApplicationInfo().loadLabel(getPackageManager()));
        TextView tvVersion = findViewById(R.id.tv_about_us_version);
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            tvVersion.setText("V" + info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the version line is left empty instead of showing a
            // bare "V".
            tvVersion.setText("");
        }
    }
}
