package com.melvirel.app.special.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.melvirel.app.special.view.view.LoadDialog;
import com.melvirel.app.special.view.view.ToastDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the view/ screens. Each screen sets its own content view and binds it; this class gives
 * the context, navigation, loading dialog and toast helpers, and keeps the screen registered on
 * the default EventBus while it lives (the catch-all subscriber lets screens without their own
 * @Subscribe method register too).
 */
public abstract class BaseActivity extends AppCompatActivity {
    public Context mContext;
    private Dialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        EventBus.getDefault().register(this);
    }

    /*全屏：内容画到状态栏下面，状态栏透明*/
    public void fullScreen(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /*沉浸式：全屏并用深色状态栏文字*/
    public void setImmersive(Activity activity) {
        fullScreen(activity);
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void goToActivity(Class clazz) {
        Intent intent = new Intent(mContext, clazz);
        startActivity(intent);
    }

    public void goToActivity(Class clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 显示加载dialog
     */
    public void showLoadDialog(String msg) {
        if (dialog == null) {
            dialog = LoadDialog.createLoadingDialog(mContext, msg);
        }
    }

    public void showLoadDialog(int resid) {
        showLoadDialog(getString(resid));
    }

    public void closeLoadDialo() {
        if (dialog != null) {
            LoadDialog.closeDialog(dialog);
            dialog = null;
        }
    }

    public void showToast(int msg) {
        ToastDialog.markTest(mContext, msg).show();
    }

    public void showToast(String msg) {
        ToastDialog.markTest(mContext, msg).show();
    }

    public void hideToast() {
        ToastDialog.hide();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusData(Object message) {
    }

    @Override
    protected void onDestroy() {
        closeLoadDialo();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
