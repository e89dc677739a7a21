/*
 * Builds a non-cancellable message dialog from constructor data: an optional title, the message
 * text, and either a cancel-and-confirm pair or a single confirm button. initView runs from
 * onCreate on the first show. It binds the views, then picks which title and button rows are
 * visible and fills in their text. A click on any button dismisses the dialog first, then tells
 * the optional AlertCustomCallback whether it was cancel or confirm.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melvirel.app.special.R;

import app.util.ResourceUtils;

import java.util.Objects;

/**
 * 内容：自定义弹窗
 */

public class AlertCustomDialog extends Dialog {

    private Context context;
    private AlertCustomCallback listener;
    private String content;
    private String cancelText;
    /**
     * Selects the bottom row. True shows llCustomBottom1 with cancel and confirm; false shows
     * llCustomBottom2 with a single confirm.
     */
    private boolean showTwoButtons;
    /**
     * Used for whichever confirm button is shown, so it applies in both layouts.
     */
    private String confirmText;
    private boolean showTitle;
    /**
     * Read only when showTitle is true.
     */
    private String title;
    @BindView(R.id.tv_cuotiku_return_title)
    TextView tvCuotikuReturnTitle;
    @BindView(R.id.tv_cuotiku_return_content)
    TextView tvCuotikuReturnContent;
    @BindView(R.id.ll_custom_bottom_1)
    LinearLayout llCustomBottom1;
    @BindView(R.id.tv_cuotiku_return_cancel)
    TextView tvCuotikuReturnCancel;
    @BindView(R.id.tv_cuotiku_return_confirm)
    TextView tvCuotikuReturnConfirm;
    @BindView(R.id.ll_custom_bottom_2)
    LinearLayout llCustomBottom2;
    @BindView(R.id.tv_cuotiku_return_confirm_2)
    TextView tvCuotikuReturnConfirm2;

    private Unbinder unbinder;

    public AlertCustomDialog(@NonNull Context context, String content,
                             String cancelText, boolean showTwoButtons, String confirmText,
                             boolean showTitle, String title, AlertCustomCallback listener) {
        super(context, R.style.CustomDialog);
        this.context = context;

        this.listener = listener;
        this.content = content;
        this.cancelText = cancelText;
        this.showTwoButtons = showTwoButtons;
        this.confirmText = confirmText;
        this.showTitle = showTitle;
        this.title = title;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_alert_custom, null);
        setContentView(v);
        setCancelable(false);//设置是否可以通过点击返回键取消
        setCanceledOnTouchOutside(false);//设置在点击Dialog外是否取消Dialog
        unbinder = ButterKnife.bind(this, v);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = Objects.requireNonNull(dialogWindow).getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        // The content view's params are cast to LinearLayout.LayoutParams, so its parent in the
        // layout must be a LinearLayout, or this throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvCuotikuReturnContent.getLayoutParams();
        if (showTitle){
            tvCuotikuReturnTitle.setVisibility(View.VISIBLE);
            tvCuotikuReturnTitle.setText(title);
            // With a title, the content gets a top margin of dpToPx(20); without one, the top
            // margin is dpToPx(40). Both sides are dpToPx(23) and the bottom is 0 in either case.
            layoutParams.setMargins(ResourceUtils.dpToPx(23), ResourceUtils.dpToPx(20), ResourceUtils.dpToPx(23), 0);
        }else{
            tvCuotikuReturnTitle.setVisibility(View.GONE);
            layoutParams.setMargins(ResourceUtils.dpToPx(23), ResourceUtils.dpToPx(40), ResourceUtils.dpToPx(23), 0);
        }
        // Setting the params back applies the new margins.
        tvCuotikuReturnContent.setLayoutParams(layoutParams);

        if (showTwoButtons) {
            llCustomBottom1.setVisibility(View.VISIBLE);
            llCustomBottom2.setVisibility(View.GONE);
            tvCuotikuReturnCancel.setText(cancelText);
            tvCuotikuReturnConfirm.setText(confirmText);
        }else{
            llCustomBottom1.setVisibility(View.GONE);
            llCustomBottom2.setVisibility(View.VISIBLE);
            tvCuotikuReturnConfirm2.setText(confirmText);
        }
        tvCuotikuReturnContent.setText(content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    @OnClick({R.id.tv_cuotiku_return_cancel, R.id.tv_cuotiku_return_confirm, R.id.tv_cuotiku_return_confirm_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cuotiku_return_cancel:
                // Dismissing first means the dialog is already closing when the callback runs.
                dismiss();
                // The listener may be null, in which case the click only closes the dialog.
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.tv_cuotiku_return_confirm:
            // Both confirm buttons lead to onConfirm, so callers need not know which row was
            // shown.
            case R.id.tv_cuotiku_return_confirm_2:
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
        }
    }

    /**
     * Exactly one of its methods runs per button click.
     */
    public interface AlertCustomCallback {
        void onCancel();

        void onConfirm();
    }

}
