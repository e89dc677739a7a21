/*
 * Base class for the app's fragments. In onCreate it stores the host activity as mContext and
 * registers with the default EventBus, and in onDestroy it unregisters. It also offers helpers for
 * starting activities, showing one loading dialog, showing toasts and colouring the status bar.
 * The loading dialog lives in a single field, so later show calls are ignored until
 * clearLoadDoalog resets it, and onDestroy closes any dialog still open. Helpers that use mContext
 * must only be called after onCreate.
 */
package com.melvirel.app.special.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.melvirel.app.special.view.view.LoadDialog;
import com.melvirel.app.special.view.view.ToastDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment {
    /**
     * Set from getActivity() in onCreate and null before that, so helpers that build intents,
     * dialogs or strings from it must not run earlier.
     */
    public Context mContext;
    private Dialog dialog;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        EventBus.getDefault().register(this);
    }


    /*设置集成状态栏的颜色*/
    public void setStatusBarColor(Activity activity, int statusColor) {
        // statusColor is a colour resource id resolved through getResources(), not a packed colour
        // value, and it is the given activity's window that changes.
        Window window = activity.getWindow();
        //添加Flag把状态栏设为可绘制模式
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏颜色
        window.setStatusBarColor(getResources().getColor(statusColor));
        //设置系统状态栏处于可见状态
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        //让view不根据系统窗口来调整自己的布局
        ViewGroup mContentView = window.findViewById(Window.ID_ANDROID_CONTENT);
        // Only the first child of the content frame is changed; if the layout has no child, the
        // fitsSystemWindows change is skipped.
        View mChildView = mContentView.getChildAt(0);
        if (mChildView != null) {
            ViewCompat.setFitsSystemWindows(mChildView, false);
            ViewCompat.requestApplyInsets(mChildView);
        }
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

    public void goResultActivity(int requestcode, Class clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestcode);
    }

    public void goResultActivity(int requestcode, Class clazz) {
        Intent intent = new Intent(mContext, clazz);
        startActivityForResult(intent, requestcode);
    }


    /**
     * 显示加载dialog
     */
    public void showLoadDialog(String msg) {
        // While a dialog is already held, the new msg is dropped and the old dialog keeps its text
        // until clearLoadDoalog sets the field back to null.
        if (dialog == null) {
            dialog = LoadDialog.createLoadingDialog(mContext, msg);
        }
    }

    public void showLoadDialog(int resid) {
        if (dialog == null) {
            dialog = LoadDialog.createLoadingDialog(mContext, getStrings(resid));
        }
    }

    public void clearLoadDoalog() {
        if (dialog != null) {
            LoadDialog.closeDialog(dialog);
            dialog = null;
        }
    }

    /**
     * 获取String资源文件
     */
    public String getStrings(int resid) {
        return mContext.getResources().getString(resid);
    }


    public void showToast(int msg){
        ToastDialog.markTest(mContext, msg).show();
    }
    public void showToast(String msg){
        ToastDialog.markTest(mContext, msg).show();
    }
    public void hideToast(){
        ToastDialog.hide();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusData(Object mMessageEntityall) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearLoadDoalog();
        EventBus.getDefault().unregister(this);
    }
}
