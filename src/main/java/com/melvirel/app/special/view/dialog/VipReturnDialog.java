/*
 * Shows a non-cancelable dialog during a VIP purchase. It has a success or failure title, a pay
 * button labelled with the product amount, a linked membership agreement, and two payment choices.
 * onCreate runs initView, which inflates and binds the layout, builds the agreement link, sizes
 * the window and calls updateView. Callers can call updateView again later to change the product
 * or title. Tapping a payment row sets payType, and confirm or cancel report to PayActionListener
 * before dismissing. release dismisses the dialog and drops the bindings.
 */
package com.melvirel.app.special.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melvirel.app.special.R;
import com.melvirel.app.special.bean.vip.ProductVipBean;
import com.melvirel.app.special.ui.act.BaseWebViewActivity;

import app.util.ResourceUtils;
import app.util.AppUtils;

import java.util.Objects;

/**
 * 购买会员时 需要回访弹窗
 */
public class VipReturnDialog extends Dialog {

    @BindView(R.id.iv_vip_return_wechat_select)
    ImageView ivVipReturnWechatSelect;
    @BindView(R.id.iv_vip_return_zhifubao_select)
    ImageView ivVipReturnZhifubaoSelect;
    @BindView(R.id.tv_vip_return_confirm)
    TextView tvVipReturnConfirm;
    @BindView(R.id.tv_vip_return_title)
    TextView tvVipReturnTitle;
    @BindView(R.id.tv_huiyuan)
    TextView tvHuiyuan;
    /**
     * Starts at 1, so confirming without touching either row reports 1; the first row sets 1 and
     * the second sets 2.
     */
    private int payType = 1;
    private PayActionListener listener;
    private Context context;
    private Unbinder unbinder;
    /**
     * May be null, in which case updateView leaves the pay button text unchanged.
     */
    private ProductVipBean product;

    /**
     * Only stores the arguments; views are built on the first show, in onCreate.
     */
    public VipReturnDialog(@NonNull Context context, ProductVipBean product, PayActionListener listener) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.listener = listener;
        this.product = product;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_vip_return, null);
        setContentView(dialogView);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        unbinder = ButterKnife.bind(this, dialogView);
        // The span covers indices 6 to 18, which is the bracketed agreement title including both
        // brackets in this 18-character text. The indices must move if the text changes.
        SpannableStringBuilder style = new SpannableStringBuilder("开通前请阅读《特种作业宝典会员协议》");
        style.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Super is not called, so only the color is applied and the default link underline
                // is not drawn.
                ds.setColor(context.getResources().getColor(R.color.color_text_orange));
            }

            @Override
            public void onClick(View widget) {
                // Opens BaseWebViewActivity with the agreement page address and title passed as
                // the "url" and "title" extras.
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://docs.example/vip_agreement.html");
                bundle.putString("title", "特种作业宝典会员协议");
                Intent intent = new Intent(context, BaseWebViewActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        }, 6, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvHuiyuan.setText(style);
        // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpan.
        tvHuiyuan.setMovementMethod(LinkMovementMethod.getInstance());
        Window window = getWindow();
        Objects.requireNonNull(window);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        // Passing 0 selects the failure-hint title until a caller passes a positive showType.
        updateView(product, 0);
    }

    /**
     * unbinder is null if the dialog was never shown, so only dismiss runs then. A second release
     * reaches unbind again, which throws.
     */
    public void release() {
        dismiss();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void updateView(ProductVipBean product, int showType) {
        // The confirm view is non-null only between binding and unbind. Outside that window the
        // whole call is skipped, including storing the new product.
        if (tvVipReturnConfirm != null) {
            this.product = product;
            if (product != null) {
                // Replaces each "##" in the pay-confirm string with the amount formatted by
                // AppUtils.formatAmount.
                String align = ResourceUtils.getString(R.string.string_pay_confirm).replace("##", AppUtils.formatAmount(product.getMoney()));
                tvVipReturnConfirm.setText(align);
            }
            // A positive showType selects the success hint, and zero or negative selects the
            // failure hint.
            if (showType > 0) {
                tvVipReturnTitle.setText(ResourceUtils.getString(R.string.string_pay_success_hint));
            } else {
                tvVipReturnTitle.setText(ResourceUtils.getString(R.string.string_pay_failure_hint));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @OnClick({R.id.ll_vip_return_wechat, R.id.ll_vip_return_zhifubao, R.id.tv_vip_return_confirm, R.id.tv_vip_return_cancel})
    public void onViewClicked(View view) {
        // The two payment rows only swap the selected and unselected icons and keep the dialog
        // open. Confirm and cancel close it.
        switch (view.getId()) {
            case R.id.ll_vip_return_wechat:
                this.payType = 1;
                ivVipReturnWechatSelect.setImageResource(R.drawable.icon_pay_selected);
                ivVipReturnZhifubaoSelect.setImageResource(R.drawable.icon_pay_unselect);
                break;
            case R.id.ll_vip_return_zhifubao:
                this.payType = 2;
                ivVipReturnZhifubaoSelect.setImageResource(R.drawable.icon_pay_selected);
                ivVipReturnWechatSelect.setImageResource(R.drawable.icon_pay_unselect);
                break;
            case R.id.tv_vip_return_confirm:
                if (listener != null) {
                    // Reports the current payType (1 or 2) before dismissing; with no listener, it
                    // only dismisses.
                    listener.onConfirm(payType);
                }
                dismiss();
                break;
            case R.id.tv_vip_return_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
                break;
        }
    }

    /**
     * Receives the confirm or cancel choice from the dialog; onConfirm gets the selected payType.
     */
    public interface PayActionListener {
        void onConfirm(int payType);

        void onCancel();
    }
}
