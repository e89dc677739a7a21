/*
 * Lets the user pick one of five speed values (2.0, 1.5, 1.25, 1.0 or 0.75) from a full-width
 * bottom sheet. The speed passed to the constructor decides which row onCreate draws in the
 * highlight colour. Each highlight method paints its own row and resets the other four. A tap
 * dismisses the dialog, moves the highlight and reports the chosen value to the
 * SpeedSelectListener. The cancel row reports onCancel instead.
 */
package com.melvirel.app.special.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melvirel.app.special.R;
import com.melvirel.app.special.base.MyApp;

import java.util.Objects;

public class SelectSpeedDialog extends Dialog {
    private Context context;
    private Unbinder unbinder;
    @BindView(R.id.tv_select_speed1)
    TextView tvSelectSpeed1;
    @BindView(R.id.tv_select_speed2)
    TextView tvSelectSpeed2;
    @BindView(R.id.tv_select_speed3)
    TextView tvSelectSpeed3;
    @BindView(R.id.tv_select_speed4)
    TextView tvSelectSpeed4;
    @BindView(R.id.tv_select_speed5)
    TextView tvSelectSpeed5;
    @BindView(R.id.tv_select_speed_cancel)
    TextView tvSelectSpeedCancel;
    /**
     * The caller's current speed. Only initViews reads it, to choose the highlighted row.
     */
    private float speed;
    private SpeedSelectListener listener;

    public SelectSpeedDialog(@NonNull Context context, float speed, SpeedSelectListener listener) {
        super(context, R.style.dialog);
        this.context = context;
        this.listener = listener;
        this.speed = speed;
    }

    @SuppressLint("SetTextI18n")
    private void initViews() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_select_speed, null);
        this.setContentView(dialogView);
        // With back and outside touch disabled, the user can close the dialog only through its six
        // rows, so the listener hears of every close the user makes.
        this.setCancelable(false);
        // 禁止点击外部取消
        this.setCanceledOnTouchOutside(false);
        unbinder = ButterKnife.bind(this, dialogView);

        Window window = getWindow();
        Objects.requireNonNull(window);
        WindowManager.LayoutParams dialogWindow = window.getAttributes();
        // Full width, pinned to the bottom edge, with the height taken from the content.
        dialogWindow.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(dialogWindow);

        // Rows run from fastest to slowest: row 1 is 2.0 and row 5 is 0.75. Floats are compared
        // exactly, so 1.25F matches. A value such as 1.3F matches none of the branches and leaves
        // every row in its layout colour.
        if(speed == 2.0F) {
            highlightSpeed2x();
        } else if(speed == 1.5F) {
            highlightSpeed1_5x();
        } else if(speed == 1.25F) {
            highlightSpeed1_25x();
        } else if(speed == 1.0F) {
            highlightSpeed1x();
        } else if(speed == 0.75F) {
            highlightSpeed0_75x();
        }
    }

    /**
     * Paints row 1 in color_dianl_tv and rows 2 to 5 in color_text6. The four methods below follow
     * the same pattern for their own rows. Colours are read from the application's Resources on
     * every call.
     */
    private void highlightSpeed2x() {
        tvSelectSpeed1.setTextColor(MyApp.getInstance().getResources().getColor(R.color.color_dianl_tv));
        tvSelectSpeed2.setTextColor(MyApp.getInstance().getResources().getColor(R.color.color_text6));
        tvSelectSpeed3.setTextColor(MyApp.getInstance().getResources().getColor(R.color.color_text6));
        tvSelectSpeed4.setTextColor(MyApp.getInstance().getResources().getColor(R.color.color_text6));
        tvSelectSpeed5.setTextColor(MyApp.getInstance().getResources().getColor(R.color.color_text6));
    }

    private void highlightSpeed1_5x() {
        tvSelectSpeed1.setTextColor(MyApp.getInstance().getResources().getColor(R.color.color_text6));
        tvSelectSpeed2.setTextColor(MyApp.getInstance().getResources().getColor(R.color.color_dianl_tv));
        tvSelectSpeed3.setTextColor(MyApp.getInstance().getResources().getColor(R.color.color_text6));
        tvSelectSpeed4.setTextColor(MyApp.getInstance().getResources().getColor(R.color.color_text6));
        tvSelectSpeed5.setTextColor(MyApp.getInstance().getResources().getColor(R.color.color_text6));
    }

    private void highlightSpeed1_25x() {
        tvSelectSpeed1.setTextColor(MyApp.getInstance().getResources().getColor(R.color.color_text6));
        tvSelectSpeed2.setTextColor(MyApp.getInstance().getResources().getColor(R.color.color_text6));
        tvSelectSpeed3.setTextColor(MyApp.getInstance().getResources().getColor(R.color.color_dianl_tv));
        tvSelectSpeed4.setTextColor(MyApp.getInstance().getResources().getColor(R.color.color_text6));
        tvSelectSpeed5.setTextColor(MyApp.getInstance().getResources().getColor(R.color.color_text6));
    }

    private void highlightSpeed1x() {
        tvSelectSpeed1.setTextColor(MyApp.getInstance().getResources().getColor(R.color.color_text6));
        tvSelectSpeed2.setTextColor(MyApp.getInstance().getResources().getColor(R.color.color_text6));
        tvSelectSpeed3.setTextColor(MyApp.getInstance().getResources().getColor(R.color.color_text6));
        tvSelectSpeed4.setTextColor(MyApp.getInstance().getResources().getColor(R.color.color_dianl_tv));
        tvSelectSpeed5.setTextColor(MyApp.getInstance().getResources().getColor(R.color.color_text6));
    }

    private void highlightSpeed0_75x() {
        tvSelectSpeed1.setTextColor(MyApp.getInstance().getResources().getColor(R.color.color_text6));
        tvSelectSpeed2.setTextColor(MyApp.getInstance().getResources().getColor(R.color.color_text6));
        tvSelectSpeed3.setTextColor(MyApp.getInstance().getResources().getColor(R.color.color_text6));
        tvSelectSpeed4.setTextColor(MyApp.getInstance().getResources().getColor(R.color.color_text6));
        tvSelectSpeed5.setTextColor(MyApp.getInstance().getResources().getColor(R.color.color_dianl_tv));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    /**
     * Each speed row dismisses first, then moves the highlight to its own row and reports its
     * value. initViews does not run again when this instance is shown again, so a reopened dialog
     * keeps the row picked last.
     */
    @OnClick({R.id.tv_select_speed1, R.id.tv_select_speed2, R.id.tv_select_speed3, R.id.tv_select_speed4, R.id.tv_select_speed5, R.id.tv_select_speed_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_speed1:
                dismiss();
                highlightSpeed2x();
                if (listener != null) {
                    listener.onSpeedSelected(2.0F);
                }
                break;
            case R.id.tv_select_speed2:
                dismiss();
                highlightSpeed1_5x();
                if (listener != null) {
                    listener.onSpeedSelected(1.5F);
                }
                break;
            case R.id.tv_select_speed3:
                dismiss();
                highlightSpeed1_25x();
                if (listener != null) {
                    listener.onSpeedSelected(1.25F);
                }
                break;
            case R.id.tv_select_speed4:
                dismiss();
                highlightSpeed1x();
                if (listener != null) {
                    listener.onSpeedSelected(1.0F);
                }
                break;
            case R.id.tv_select_speed5:
                dismiss();
                highlightSpeed0_75x();
                if (listener != null) {
                    listener.onSpeedSelected(0.75F);
                }
                break;
            // Cancel reports no speed and leaves the earlier highlight as it was.
            case R.id.tv_select_speed_cancel:
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
                break;
        }
    }

    /**
     * Receives the chosen value, or onCancel. Both are called after dismiss().
     */
    public interface SpeedSelectListener {
        void onSpeedSelected(float speed);
        void onCancel();
    }
}
