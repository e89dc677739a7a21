/*
 * Shows a full-width popup at the bottom of the screen with camera, photo and cancel choices from
 * the pop_check_image layout. show dims the owning activity's window to 0.4 alpha, and the dismiss
 * listener registered in the constructor restores it to 1.0 however the popup closes. ButterKnife
 * binding sends the three taps to onViewClicked. Camera and photo call the CheckOnClcickListener
 * set through setCheckClick, while cancel only dismisses the popup.
 */
package com.melvirel.app.special.view.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvirel.app.special.R;

public class CheckImagePopWindow extends PopupWindow {

    private Activity activity;

    private CheckOnClcickListener listener;

    private View view;

    public CheckImagePopWindow(Activity mContext) {
        this.activity = mContext;

        view = LayoutInflater.from(mContext).inflate(R.layout.pop_check_image, null);
        setContentView(view);
        ButterKnife.bind(this,view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
                params.alpha = 1.0f;
                mContext.getWindow().setAttributes(params);
            }
        });
    }

    @OnClick({R.id.tv_camera, R.id.tv_cancel, R.id.tv_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_camera:
                // Camera and photo leave the popup open; the caller must dismiss it, and
                // dismissing also undoes the dimming.
                if(listener!=null){
                    listener.onCamera();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_photo:
                if(listener!=null){
                    listener.onPhoto();
                }
                break;
        }
    }

    public void show(){
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 0.4f;
        activity.getWindow().setAttributes(params);
        // Gravity.BOTTOM with offsets 0,0 places the popup flush with the bottom edge of the
        // screen.
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public void setCheckClick(CheckOnClcickListener listener){
        this.listener = listener;
    }

    public interface CheckOnClcickListener{
        void onCamera();
        void onPhoto();
        void onCancel();
    }
}
