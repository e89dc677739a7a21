/*
 * A popup listing five playback speeds. Tapping one passes its value to the registered
 * SpeedSelectListener, and nothing happens if no listener is set.
 */
package com.melvirel.app.special.view.playvideo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvirel.app.special.R;

public class MultiplePop extends PopupWindow {

    @BindView(R.id.tv_multiple_fun1)
    TextView tvMultipleFun1;
    @BindView(R.id.tv_multiple_fun2)
    TextView tvMultipleFun2;
    @BindView(R.id.tv_multiple_fun3)
    TextView tvMultipleFun3;
    @BindView(R.id.tv_multiple_fun4)
    TextView tvMultipleFun4;
    @BindView(R.id.tv_multiple_fun5)
    TextView tvMultipleFun5;

    private SpeedSelectListener listener;

    public interface SpeedSelectListener {
        void onSpeedSelected(float value);
    }

    public void setListener(SpeedSelectListener listener) {
        this.listener = listener;
    }

    public MultiplePop(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_multiple, null);
        // Binding must run before the listeners below are attached, because it fills the five
        // TextView fields from the inflated layout.
        ButterKnife.bind(this, view);
        setContentView(view);
        // The width is fixed at 300 pixels and the height wraps the content.
        setWidth(300);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // The options map in order to speeds 0.5, 1.0, 1.25, 1.5 and 2.0. The popup is not
        // dismissed here, so the listener decides when it closes.
        tvMultipleFun1.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSpeedSelected(0.5f);
            }
        });
        tvMultipleFun2.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSpeedSelected(1.0f);
            }
        });
        tvMultipleFun3.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSpeedSelected(1.25f);
            }
        });
        tvMultipleFun4.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSpeedSelected(1.5f);
            }
        });
        tvMultipleFun5.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSpeedSelected(2.0f);
            }
        });
    }
}
