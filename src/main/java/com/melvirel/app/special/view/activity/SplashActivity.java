/*
 * Shows a splash screen and, on first launch, an agreement dialog that controls SDK
 * initialisation. After a one-second wait it opens SelectTypeActivity when the stored level is 0,
 * otherwise MainActivity, and then closes itself.
 */
package com.melvirel.app.special.view.activity;

import android.os.Bundle;

import com.melvirel.app.special.R;
import com.melvirel.app.special.utils.SpUtils;
import com.melvirel.app.special.view.view.FirstDialog;
import com.umeng.commonsdk.UMConfigure;

public class SplashActivity extends BaseActivity {

    private FirstDialog agreementDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        setImmersive(this);
        // The dialog is shown only while SpUtils.getFrist is true; otherwise startup goes straight
        // on.
        if (SpUtils.getFrist(mContext)) {
            agreementDialog = new FirstDialog(this);
            agreementDialog.show();
            agreementDialog.setOnDialogListener(new FirstDialog.DialogListener() {
                @Override
                public void onLeftButton() {//同意
                    // UMConfigure is initialised only after the user accepts, so declining means
                    // it is never initialised.
                    UMConfigure.init(getApplicationContext(), "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
                    runApp();
                }

                @Override
                public void onRightButton() {//不同意
                    // Declining closes the splash screen without starting any other activity.
                    finish();
                }
            });
        } else {
            runApp();

        }


    }

    private void runApp() {
        // The one-second wait runs on a new thread so that onCreate returns without blocking.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (SpUtils.getLevel(mContext) == 0) {
                    goToActivity(SelectTypeActivity.class);
                } else {
                    goToActivity(MainActivity.class);
                }
                finish();
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity's window.
        if (agreementDialog != null) {
            agreementDialog.dismiss();
            agreementDialog = null;
        }
    }
}
