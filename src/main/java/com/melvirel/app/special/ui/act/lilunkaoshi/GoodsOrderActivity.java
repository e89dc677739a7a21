/*
 * Shows an order confirmation screen for either a plan (pid, title and price passed by start()) or
 * a goods item parsed from a JSON "goods" extra. The user picks, edits or deletes a delivery
 * address and picks a pay method; the order is then created on the server and handed to WeChat Pay
 * or Alipay. initView fills the product section and loads the address list, and the list callbacks
 * and onActivityResultReceived all funnel into showAddress, which keeps the address field and the
 * visible panel in step. submitOrder needs that address and sends pid or goodsId with it,
 * startPayment launches the chosen payment SDK, and onPayResult closes the screen on success. The
 * submitting and paying flags guard the order request and the payment callback against repeats.
 */
package com.melvirel.app.special.ui.act.lilunkaoshi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.bean.AddressBean;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.bean.home.HomeGoodsBean;
import com.melvirel.app.special.bean.pay.BookAppOrderBean;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.response.BaseSubscriber;
import com.melvirel.app.special.ui.act.me.AddAddressActivity;
import com.melvirel.app.special.ui.act.me.AddressManageActivity;
import com.melvirel.app.special.ui.act.me.MeMyOrderActivity;

import app.util.GsonUtils;
import app.util.ResourceUtils;
import app.util.WxPayHelper;

import app.dialog.ConfirmDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import toast.ToastUtils;

public class GoodsOrderActivity extends BaseActivity {

    @BindView(R.id.tv_title) TextView tvTitle;

    @BindView(R.id.ll_address_empty) View llAddressEmpty;
    @BindView(R.id.ll_address_info) LinearLayout llAddressInfo;
    @BindView(R.id.tv_order_address_name) TextView tvOrderAddressName;
    @BindView(R.id.tv_order_address_phone) TextView tvOrderAddressPhone;
    @BindView(R.id.tv_order_address_detail) TextView tvOrderAddressDetail;

    @BindView(R.id.iv_goods_cover) ImageView ivGoodsCover;
    @BindView(R.id.tv_goods_title) TextView tvGoodsTitle;
    @BindView(R.id.tv_hand_price) TextView tvHandPrice;
    @BindView(R.id.tv_goods_amount) TextView tvGoodsAmount;
    @BindView(R.id.tv_goods_total) TextView tvGoodsTotal;
    @BindView(R.id.iv_pay_wechat) ImageView ivPayWechat;
    @BindView(R.id.iv_pay_alipay) ImageView ivPayAlipay;
    @BindView(R.id.btn_pay) TextView btnPay;

    /**
     * Set only on the goods path; stays null when pid > 0.
     */
    private HomeGoodsBean goods;
    /**
     * Greater than zero selects the plan path; 0 when the extra is absent.
     */
    private long pid;
    private String planTitle;
    private String planPrice;
    /**
     * The address shown on screen and sent with the order; null means the empty panel is visible
     * and submitOrder refuses to go on.
     */
    private AddressBean address;
    // 1 = WeChat Pay, 2 = Alipay
    private int payType = 1;
    /**
     * Becomes true after any successful list load, so a later failed reload keeps the address
     * already shown instead of blanking it.
     */
    private boolean addressLoaded;
    /**
     * True while the create-order request is in flight; stops submitOrder from sending a second
     * one.
     */
    private boolean submitting;
    /**
     * True from launching a payment SDK until onPayResult handles its result.
     */
    private boolean paying;

    /**
     * Callers must pass pid > 0 for the plan path; with pid 0 the screen looks for a "goods" extra
     * that this method does not set, and closes if it cannot parse one.
     */
    public static void start(Context context, long pid, String title, String price) {
        Intent intent = new Intent(context, GoodsOrderActivity.class);
        intent.putExtra("pid", pid);
        intent.putExtra("planTitle", title);
        intent.putExtra("planPrice", price);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_order;
    }

    @Override
    protected void initView() {
        tvTitle.setText("确认订单");
        // A missing intent or extra gives pid 0, which falls through to the goods path below.
        pid = getIntent() == null ? 0 : getIntent().getLongExtra("pid", 0);
        if (pid > 0) {
            planTitle = getIntent().getStringExtra("planTitle");
            planPrice = getIntent().getStringExtra("planPrice");
            fillPlanInfo();
            updatePayTypeView();
            // 0 tells findAddress to take the default address, or else the first one.
            loadAddressList(0);
            return;
        }
        goods = GsonUtils.fromJson(getIntent() == null ? "" : getIntent().getStringExtra("goods"), HomeGoodsBean.class);
        // Without a parsed goods item there is nothing to price or order, so the screen closes.
        if (goods == null) {
            finish();
            return;
        }
        fillGoodsInfo();
        updatePayTypeView();
        loadAddressList(0);
    }

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        setStatusBarTransparent();
    }

    @OnClick({R.id.ll_address_empty, R.id.ll_order_address_select, R.id.tv_order_address_delete, R.id.tv_order_address_edit, R.id.ll_pay_wechat, R.id.ll_pay_alipay, R.id.btn_pay, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each address action opens another screen for a result; whatever comes back is
            // handled in onActivityResultReceived.
            case R.id.ll_address_empty:
                startActivityForResult(AddAddressActivity.class);
                break;
            case R.id.tv_order_address_edit:
                editAddress();
                break;
            case R.id.ll_order_address_select:
                Bundle args = new Bundle();
                args.putBoolean("select_address", true);
                startActivityForResultWithBundle(AddressManageActivity.class, args);
                break;
            case R.id.tv_order_address_delete:
                confirmDeleteAddress();
                break;
            case R.id.ll_pay_wechat:
                payType = 1;
                updatePayTypeView();
                break;
            case R.id.ll_pay_alipay:
                payType = 2;
                updatePayTypeView();
                break;
            case R.id.btn_pay:
                submitOrder();
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    public void onActivityResultReceived(Intent data, int resultCode) {
        // A returned address object is shown directly, with no network request.
        if (resultCode == RESULT_OK && data != null) {
            AddressBean updated = (AddressBean) data.getSerializableExtra("extra_address");
            if (updated != null) {
                showAddress(updated);
                return;
            }
        }
        // Otherwise the list is reloaded: an addressId from an OK result is preferred, and 0
        // (cancel, no data or no id) falls back to the default or first address. After adding
        // address 12 with RESULT_OK and addressId 12, address 12 is shown if the reloaded list
        // contains it.
        long addressId = resultCode == RESULT_OK && data != null ? data.getLongExtra("addressId", 0) : 0;
        loadAddressList(addressId);
    }

    @Override
    public void onPayResult(int code) {
        // Ignores results when no payment launched here is pending; the reset below also turns a
        // second callback for the same payment into a no-op.
        if (!paying) return;
        paying = false;
        submitting = false;
        // Only code 1 goes on; any other code leaves the screen open with both flags cleared so
        // the user can pay again.
        if (code != 1 || isFinishing()) return;

        dismissLoadingOnMain();
        // Alipay payments get an extra notice before the order list opens.
        if (payType == 2) {
            ToastUtils.show(getString(R.string.alipay_order_tip));
        }
        startActivity(MeMyOrderActivity.class);
        finish();
    }

    private void fillGoodsInfo() {
        Glide.with(this)
                .load(goods.getCover())
                .placeholder(R.mipmap.bg_default_img001)
                .error(R.mipmap.bg_default_img001)
                .centerCrop()
                .into(ivGoodsCover);
        tvGoodsTitle.setText(goods.getTitle() == null ? "" : goods.getTitle());
        // The large price line uses plainPrice, while the amount, total and button use
        // decimalPrice; both formats come from the goods bean.
        tvHandPrice.setText(buildPriceText("¥" + goods.plainPrice()));
        tvGoodsAmount.setText(goods.decimalPrice());
        tvGoodsTotal.setText(goods.decimalPrice());
        btnPay.setText("支付 " + goods.decimalPrice() + "元");
    }

    private void fillPlanInfo() {
        tvGoodsTitle.setText(planTitle == null ? "" : planTitle);
        // An empty price shows as 0. The prefix check keeps "¥39.9" or "￥39.9" from becoming
        // "¥¥39.9", while "39.9" becomes "¥39.9"; the other three views get the raw amount.
        String amount = TextUtils.isEmpty(planPrice) ? "0" : planPrice;
        tvHandPrice.setText(buildPriceText(amount.startsWith("¥") || amount.startsWith("￥") ? amount : "¥" + amount));
        tvGoodsAmount.setText(amount);
        tvGoodsTotal.setText(amount);
        btnPay.setText("支付 " + amount + "元");
    }

    private void updatePayTypeView() {
        // Both icons are set each time, so exactly one shows as checked when payType is 1 or 2.
        ivPayWechat.setImageResource(payType == 1 ? R.drawable.ic_order_pay_checked : R.drawable.ic_order_pay_normal);
        ivPayAlipay.setImageResource(payType == 2 ? R.drawable.ic_order_pay_checked : R.drawable.ic_order_pay_normal);
    }

    /**
     * A selectedId > 0 asks for that address; 0 takes the default, then the first.
     */
    private void loadAddressList(final long selectedId) {
        NetWorkManager.getInstance().getOneApiService().requestAddressList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<ArrayList<AddressBean>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<AddressBean>> result) {
                        super.onNext(result);
                        // Skips UI work when the response arrives after the screen has started
                        // closing.
                        if (isFinishing()) return;
                        addressLoaded = true;
                        showAddress(findAddress(result == null ? null : result.getData(), selectedId));
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isFinishing() && !addressLoaded) {
                            showAddress(null);
                        }
                    }
                });
    }

    /**
     * Picks the address to show in three passes. With [A id 3, B id 7 default], selectedId 3 gives
     * A and selectedId 9 or 0 gives B; with no default, selectedId 0 gives A. A null or empty list
     * gives null, which shows the empty panel.
     */
    private AddressBean findAddress(ArrayList<AddressBean> list, long selectedId) {
        if (list == null || list.isEmpty()) return null;
        if (selectedId > 0) {
            for (AddressBean bean : list) {
                // getId() is an Integer, unboxed and widened to long for the comparison; null ids
                // are skipped first so that unboxing never meets null.
                if (bean != null && bean.getId() != null && bean.getId() == selectedId) {
                    return bean;
                }
            }
        }
        for (AddressBean bean : list) {
            if (bean != null && bean.getIsDefault() != null && bean.getIsDefault() == 1) {
                return bean;
            }
        }
        return list.get(0);
    }

    private void showAddress(AddressBean bean) {
        // address is assigned only here, so edit, delete and submitOrder act on the address that
        // is displayed.
        this.address = bean;
        if (bean == null) {
            llAddressEmpty.setVisibility(View.VISIBLE);
            llAddressInfo.setVisibility(View.GONE);
            return;
        }
        llAddressEmpty.setVisibility(View.GONE);
        llAddressInfo.setVisibility(View.VISIBLE);
        tvOrderAddressName.setText(bean.getName() == null ? "" : bean.getName());
        tvOrderAddressPhone.setText(bean.getPhone() == null ? "" : bean.getPhone());
        tvOrderAddressDetail.setText(bean.getFullAddress());
    }

    private void editAddress() {
        // There is nothing to edit while the empty panel is shown.
        if (address == null) return;
        Bundle args = new Bundle();
        args.putSerializable("extra_address", address);
        startActivityForResultWithBundle(AddAddressActivity.class, args);
    }

    private void confirmDeleteAddress() {
        if (address == null || address.getId() == null) return;
        ConfirmDialog dialog = new ConfirmDialog(this, "提示", "确定删除该收货地址吗？", "取消", "删除");
        dialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Reads the address field when the user confirms, so it deletes whichever address
                // is displayed at that moment.
                deleteAddress(address.getId());
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }

    private void deleteAddress(Integer id) {
        Map<String, Object> map = new java.util.HashMap<>();
        map.put("id", id);
        showCancelableLoading(ResourceUtils.getString(R.string.please_wait));
        NetWorkManager.getInstance().getOneApiService().deleteAddress(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean result) {
                        super.onNext(result);
                        dismissLoading();
                        if (!isFinishing()) {
                            // Reloads with 0 because the deleted address can no longer be
                            // selected; the default or first remaining address appears, or the
                            // empty panel if none is left.
                            loadAddressList(0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        super.onError(e);
                    }
                });
    }

    private void submitOrder() {
        if (submitting) return;
        if (address == null || address.getId() == null) {
            ToastUtils.show("请选择收货地址");
            return;
        }
        // With neither a plan nor goods there is nothing to order; initView has already closed the
        // screen in that case.
        if (pid <= 0 && goods == null) return;
        Map<String, Object> map = new java.util.HashMap<>();
        // The server receives either pid or goodsId, never both, plus the address id and the pay
        // type chosen here.
        if (pid > 0) {
            map.put("pid", pid);
        } else {
            map.put("goodsId", goods.getId());
        }
        map.put("addressId", address.getId());
        map.put("payType", payType);
        submitting = true;
        showLoadingMessage(ResourceUtils.getString(R.string.please_wait));
        NetWorkManager.getInstance().getOneApiService().createBookAppOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<BookAppOrderBean>>() {
                    @Override
                    public void onNext(BaseBean<BookAppOrderBean> result) {
                        super.onNext(result);
                        // The flag clears as soon as the request ends; from here on, paying guards
                        // the payment result.
                        submitting = false;
                        dismissLoading();
                        if (isFinishing()) return;
                        BookAppOrderBean order = result == null ? null : result.getData();
                        if (order == null) {
                            ToastUtils.show(ResourceUtils.getString(R.string.load_failed));
                            return;
                        }
                        startPayment(order);
                    }

                    @Override
                    public void onError(Throwable e) {
                        submitting = false;
                        dismissLoading();
                        super.onError(e);
                    }
                });
    }

    private void startPayment(BookAppOrderBean order) {
        // Falls back to the selected pay type when the server returns an unknown one
        int actualPayType = order.getPayType() == 1 || order.getPayType() == 2
                ? order.getPayType() : payType;
        // An Alipay order needs orderString and a WeChat order needs prepayId. If the server
        // answers with payType 2 while the user chose WeChat, Alipay is used.
        if (actualPayType == 2) {
            if (TextUtils.isEmpty(order.getOrderString())) {
                ToastUtils.show(ResourceUtils.getString(R.string.load_failed));
                return;
            }
            // Set just before launching so onPayResult accepts the callback this launch produces;
            // an empty field returns earlier with paying still false.
            paying = true;
            BaseActivity.startAlipayPay(order.getOrderString(), this);
            return;
        }
        if (TextUtils.isEmpty(order.getPrepayId())) {
            ToastUtils.show(ResourceUtils.getString(R.string.load_failed));
            return;
        }
        paying = true;
        WxPayHelper.pay(this, order.getPrepayId());
    }

    private CharSequence buildPriceText(String text) {
        // Only a leading ¥ or ￥ is restyled: for "¥39.9" the sign alone is drawn at the _12sp size
        // and the digits keep the view's text size. Any other text is returned unchanged.
        if (TextUtils.isEmpty(text)) return "";
        char first = text.charAt(0);
        if (first != '¥' && first != '￥') return text;
        SpannableString spanText = new SpannableString(text);
        int size = getResources().getDimensionPixelSize(R.dimen._12sp);
        spanText.setSpan(new AbsoluteSizeSpan(size), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanText;
    }
}
