/*
 * Runs the membership purchase screen, which shows either a member panel (rlVip) or a purchase
 * panel (rlPay) depending on the stored VIP flag. In the purchase case, initView builds a
 * three-column grid over dataList, and initData fills it from the server and pre-selects the
 * second plan. Grid clicks keep exactly one plan flagged and copy its id into vipId, which
 * creatOrder later sends to get an encrypted WeChat order that it decrypts and passes to
 * WxPayHelper. On every resume, getVips refreshes the stored membership state and can switch the
 * screen to the member panel; a WxPaySuccess event also reveals that panel.
 */
package com.melvirel.app.special.view.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvirel.app.special.R;
import com.melvirel.app.special.adapter.CommonAdapter;
import com.melvirel.app.special.adapter.CoomonViewHolder;
import com.melvirel.app.special.bean.QueryVipList;
import com.melvirel.app.special.bean.VipBean;
import com.melvirel.app.special.bean.WxPaySuccess;
import com.melvirel.app.special.http.SingleRetrofit;
import com.melvirel.app.special.utils.BaseObserver;
import com.melvirel.app.special.utils.JsonUtils;
import app.util.WxPayHelper;
import com.melvirel.app.special.utils.RSAUtils;
import com.melvirel.app.special.utils.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.tv_pc1)
    TextView tvPc1;
    @BindView(R.id.tv_alter1)
    TextView tvAlter1;
    @BindView(R.id.tv_outofdate)
    TextView tvOutofdate;
    @BindView(R.id.ll_qus_time)
    LinearLayout llQusTime;
    @BindView(R.id.rl_vip)
    ScrollView rlVip;
    @BindView(R.id.tv_zhifu)
    TextView tvZhifu;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_book)
    TextView tvBook;
    @BindView(R.id.tv_pay_book)
    TextView tvPayBook;
    @BindView(R.id.tv_kecheng)
    TextView tvKecheng;
    @BindView(R.id.pay_recycle)
    RecyclerView payRecycle;
    @BindView(R.id.ll_kecheng)
    LinearLayout llKecheng;
    @BindView(R.id.tv_alert)
    TextView tvAlert;
    @BindView(R.id.iv_wxpay)
    ImageView ivWxpay;
    @BindView(R.id.iv_is_weixin)
    CheckedTextView ivIsWeixin;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rl_pay)
    ScrollView rlPay;
    /**
     * Created only in initView's purchase branch, and used afterwards by initData and the grid
     * click listener; it stays null when the screen opens in the member view.
     */
    private CommonAdapter adapter;
    /**
     * Id of the selected plan. It is set to the item at index 1 when the list loads and replaced
     * on each grid click, then sent as vipId by creatOrder; it stays 0 until one of these runs.
     */
    private int vipId;

    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, never replaced,
     * so the adapter always sees the same list. Each item's click flag marks the selected plan.
     */
    private List<QueryVipList> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // Fields must be bound here, before initView reads tvTitle, rlVip and rlPay.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Fetches the logged-in user's membership state and stores it through SpUtils, then switches
     * to the member panel if the stored flag is true. It does nothing when no user is logged in,
     * and server failures are ignored.
     */
    private void getVips() {
        if (SpUtils.getLogin(mContext)) {
            // subscribeOn affects the source wherever it is placed, so the request runs on the io
            // scheduler and the callbacks run on the main thread.
            SingleRetrofit.getInstance().getApi().getVip(SpUtils.getUser(mContext).getPhone(), SpUtils.getLevel(mContext), String.valueOf(5)).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseObserver<ResponseBody>() {
                        @Override
                        protected void Success(String s) {
                            VipBean vipBean = JsonUtils.getJson(JsonUtils.getData(s), VipBean.class);
                            if (vipBean.getIsVip() == 1) {
                                SpUtils.saveVip(mContext, true);
                            } else {
                                SpUtils.saveVip(mContext, false);
                            }
                            // pastDue overrides isVip: a response with isVip 1 and pastDue 1 still
                            // ends with the flag saved as false.
                            if (vipBean.getPastDue() == 1) {
                                SpUtils.saveVip(mContext, false);
                            }
                            if (!TextUtils.isEmpty(vipBean.getVipEndTime())) {
                                try {
                                    // Parsing and then formatting with the same pattern keeps only
                                    // the year-month-day part, because parse(String) stops after
                                    // the pattern and ignores any text that follows. A parse
                                    // failure lands in the catch and leaves the stored date and
                                    // the label unchanged.
                                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                                    SpUtils.saveVipEndDate(mContext, format.format(Objects.requireNonNull(format.parse(vipBean.getVipEndTime()))));
                                    tvOutofdate.setText("A. 您购买的Vip有效期截止到" + format.format(Objects.requireNonNull(format.parse(vipBean.getVipEndTime()))));
                                } catch (Exception e) {
                                    e.getStackTrace();
                                }
                            } else {
                                // With no end time, the stored date is reset to an empty string.
                                SpUtils.saveVipEndDate(mContext, "");

                            }
                            // Reads back the flag saved above. This call can only switch to the
                            // member panel; it never brings back the purchase panel.
                            if (SpUtils.getVip(mContext)) {
                                tvTitle.setText(getString(R.string.pay_title1));
                                rlVip.setVisibility(View.VISIBLE);
                                rlPay.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        protected void Failde(String errorCode, String msg, String result) {

                        }
                    });
        }
    }


    /**
     * Loads the plans for the user's stored level behind a loading dialog. On a failure it closes
     * the dialog and finishes the activity, so the screen never stays open with an empty grid.
     */
    private void initData() {
        showLoadDialog(R.string.data_hq);
        Map<String, String> map = new HashMap<>();
        map.put("level", String.valueOf(SpUtils.getLevel(mContext)));
        SingleRetrofit.getInstance().getApi().getqueryVipList(SingleRetrofit.setBody(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<ResponseBody>() {
                    @Override
                    protected void Failde(String errorCode, String msg, String result) {
                        closeLoadDialo();
                        finish();
                    }

                    @Override
                    protected void Success(String s) {
                        List<QueryVipList> queryVipLists = JsonUtils.jsonToArrayList(JsonUtils.getData(s), QueryVipList.class);
                        // A null or empty result leaves the current list and selection as they are
                        // and only closes the dialog.
                        if (queryVipLists != null && queryVipLists.size() > 0) {
                            dataList.clear();
                            dataList.addAll(queryVipLists);
                            adapter.notifyDataSetChanged();
                            // The loop acts only when i == 1, so it pre-selects the second plan
                            // when there is one; a single-plan list ends with nothing selected and
                            // vipId still 0.
                            for (int i = 0; i < dataList.size(); i++) {
                                if (i == 1) {
                                    vipId = dataList.get(i).getId();
                                    dataList.get(i).setClick(true);
                                    // The price is joined with the yuan suffix, so a price of 30
                                    // shows as "30元".
                                    tvMoney.setText(dataList.get(i).getPrice() + "元");
                                    tvPayBook.setText(dataList.get(i).getName());
                                }
                            }
                        }
                        closeLoadDialo();

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getVips();
    }

    /**
     * Chooses the panel from the stored VIP flag. Only the purchase branch builds the plan grid,
     * attaches the selection listener and starts initData.
     */
    private void initView() {
        if (SpUtils.getVip(mContext)) {
            tvTitle.setText(getString(R.string.pay_title1));
            rlVip.setVisibility(View.VISIBLE);
            rlPay.setVisibility(View.GONE);
        } else {
            rlVip.setVisibility(View.GONE);
            rlPay.setVisibility(View.VISIBLE);
            tvTitle.setText(getString(R.string.pay_title));
            adapter = new CommonAdapter<QueryVipList>(dataList, R.layout.item_pay, mContext) {

                @Override
                public CoomonViewHolder setViewHolder(View v, int type) {
                    // Cells get the nested ViewHolder, which the onBindItem cast below depends on.
                    return new PayActivity.ViewHolder(v);
                }

                @Override
                public void onBindItem(RecyclerView.ViewHolder holder, int position, QueryVipList data) {
                    ViewHolder h = (ViewHolder) holder;
                    // Each bind sets both the selected and the unselected state, so a recycled
                    // cell always reflects its current item's flag.
                    if (data.isClick()) {
                        h.imgChooseLgy.setVisibility(View.VISIBLE);
                        h.llLgy.setSelected(true);
                    } else {
                        h.imgChooseLgy.setVisibility(View.GONE);
                        h.llLgy.setSelected(false);
                    }
                    // Position 1 shows the ivTj badge, the same index that initData pre-selects.
                    if (position == 1) {
                        h.ivTj.setVisibility(View.VISIBLE);
                    }
                    // setFlags replaces the paint's flags with strike-through alone, which crosses
                    // out the old price.
                    h.tvLgyyj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    // The price, the validity number with its unit, and the old price are filled
                    // into string resources rather than concatenated.
                    h.tvMoney.setText(getString(R.string.price, String.valueOf(data.getPrice())));
                    h.tvTimeDate.setText(getString(R.string.time_date, data.getValidityNum(), data.getValidityUnit()));
                    h.tvLgyyj.setText(getString(R.string.order_price, String.valueOf(data.getOldPrice())));
                }
            };
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
            payRecycle.setLayoutManager(layoutManager);
            payRecycle.setAdapter(adapter);
            // vtype is treated as the clicked position. The matching index is flagged and its id,
            // price and name are copied into vipId and the summary texts; every other item is
            // unflagged, so at most one plan stays selected.
            adapter.onItemClick(new CoomonViewHolder.OnItemClickListener() {
                @Override
                public void onItemClick(int vtype, View v) {
                    for (int i = 0; i < dataList.size(); i++) {
                        if (vtype == i) {
                            vipId = dataList.get(i).getId();
                            tvMoney.setText(dataList.get(i).getPrice() + "元");
                            tvPayBook.setText(dataList.get(i).getName());
                            dataList.get(vtype).setClick(true);
                        } else {
                            dataList.get(i).setClick(false);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            });
            initData();
        }
    }

    /**
     * tv_pay starts order creation. For rl_back this method does nothing; the binding calls the
     * no-argument onViewClicked for the same click, and that method finishes the screen.
     */
    @OnClick({R.id.rl_back, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                break;
            case R.id.tv_pay:
                creatOrder();
                break;
        }
    }

    /**
     * Sends the level, the selected vipId, the user's phone and the fixed appType and buyType
     * values to create a WeChat order. The reply's data field is a comma-separated list of signed
     * bytes; for example "12,-3" becomes the bytes 12 and -3. These bytes are decrypted with
     * RSAUtils, and the resulting text is passed to WxPayHelper.pay.
     */
    private void creatOrder() {
        showLoadDialog(R.string.data_hq);
        if (SpUtils.getLogin(mContext)) {
            Map<String, String> map = new HashMap<>();
            map.put("level", String.valueOf(SpUtils.getLevel(mContext)));
            map.put("vipId", String.valueOf(vipId));
            map.put("appType", String.valueOf(5));
            map.put("buyType", String.valueOf(1));
            map.put("userPhone", SpUtils.getUser(mContext).getPhone());
            SingleRetrofit.getInstance().getApi().createWeixinOrder(SingleRetrofit.setBody(map)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<ResponseBody>() {
                        @Override
                        protected void Failde(String errorCode, String msg, String result) {
                            // A server failure closes the dialog and shows the order-failure toast
                            // without retrying.
                            showToast("获取订单失败");
                            closeLoadDialo();
                        }

                        @Override
                        protected void Success(String s) {

                            try {
                                String dts = JsonUtils.getData(s);
                                String[] data = dts.split(",");
                                byte[] date = new byte[data.length];
                                for (int i = 0; i < data.length; i++) {
                                    // Byte.parseByte accepts only -128 to 127, so any other token,
                                    // or an empty one, throws NumberFormatException and is handled
                                    // by the catch below.
                                    date[i] = Byte.parseByte(data[i]);
                                }
                                String weixinOrder = new String(RSAUtils.decryptByPrivateKey2(date
                                        , "MIIEvQIBADANBgkqhkiG9w0BAQEFAASCBKcwggSjAgEAAoIBAQC2R/vJTu5tluTpquQXg6SYPCpSH6ziTDzODEOr1VGOQTwuFwKidQ40RmPSm+468A4ht2cmVcTrQTQSWVSmXChGX0db8QkegmUFqOrq/2zMs3rlGU06XiEOx7dlDbKxcUmY8kWNBgcEUHlY7Nj1JMVmeN7RodLvLlukndHrb/UPb5iQdQCmhFv90O2Kx4OyTkpKolh1QODnyGeTeog4x/HWl8LnIJ8jfJ/kpHPH+bCWPukPVmU/HQc+bj9SPqF2HnEFFX6Ao8YVngAFCJNLvBx2A9o6Sk8PD0YVQM76tDVca6GF5Cp+h4T8vynUUfpPpwRRw3ScjmcTGYZ0CGjysecfSjRQWRLLvsOUJQBy6abZxAOiWOrBdAL/RIkqb+1kk8KMxLhhfIGVvodt3jBvUkjmoKRd/b0WxJOONJSpkqdHhNh8rrOfGPvxueL5VcBArWuXghqvuqlNpAeroN67LwcN2iVa1TcSWNs8AUvUXZnyMIcSBbHIwZ7FqYN1eDr9gUhRekSi/XBGAhv5sJxeNdwc/mA4lGhJ9aykForkIG8+nQ6+6VpeOFo+WNIZELSwSESuEEoRZCtdHsAaUnEcNbspTcW7F4Xd381U/cpRm4vkf/pjFVfUQt3LltoMFyMHE+IsDEt6w0FKkDC2KLldrOaFY40GrgNDkO3qzd0fNGWTwphceS+uUbJcuzWUtNJt12++lqT90dAVhLq7aH59qc/HSv4w7SLOPXdKtNk0jiuKX7Qk9Ta15kBVLHK4oBVk1J0qqaWLknRbbmJefubjrezVcx6rCVHguAigu4sD6oNBfLrd2drCILRvALtO3uXRCEa5uv4laH4mxyVnAOmDsgWfW1Wi8UScF1uToXA8EgXRgJENF7Yf8UrK2QH3rr6U2dbY1BmXXyPImLBpUYuIpCbhqppfJHYRsV98W0PJG6RTWnGhqnF5lEX7tO7rSgjhJZl3JD9tNuD9msA4Rk7Q1PRsbacXIb9MxQYnP4L35eKEVuVH4umwvrafXFoQQEt/io8JcKpgvDyrEoracJNVAeSmSsOFhEWk1jyX5qmc74A758gEXN1JM8PaxbX12PQSlOKL0jEvqTmnxjfXziXZuh/0aLCDlPw3x1EnWSL2Q74xBfo8aGA4vRgDFsgkWLB+Yi3lx+PDm3gL/BSbK8+YEtW/HffRopX2CjOWPG4/iFSLGqojTtZF5CAxA1z1DLI+3jBxMVikXcVYa5YoYJ8Mos7y3qOZSK5kHP2/JsK7HPgHF5M1sg1onSaAdb7lZHMk8DfLXGhuNthNPg/pLFGUol7dKJZBiHY2B9vATkVggiw24zdYsHiO7vRu9VU6fK2FFrYZMZiNcrR8hmymvJkRkfYDBhkZ3ntEvxRN0OzNHzADhA7NvqG0+jbMjRIDqc7GdPbHL/v+9VxuIaLD8Dp5nFH/F5KS9tRsDAQShojc9ED8ycf4ovhOLXVfOVveCr03N47QQ/t11EQ7AA58cZ3ADhRmTZw78OffTt0F1QxKFqUnTy7zrpgyH7E+KY2c92Ygw5r+8KmuOhWy0U+UMh/3rd9vW34KzZLAQ/afgZs="));
                                // The dialog is closed before payment starts, so it is not left
                                // over the payment flow.
                                closeLoadDialo();
                                WxPayHelper.pay(PayActivity.this, weixinOrder);
                            } catch (Exception e) {
                                // Any parse, decrypt or payment-start error ends here, with the
                                // same toast as a server failure.
                                closeLoadDialo();
                                e.printStackTrace();
                                showToast("获取订单失败");
                            }
                        }
                    });
        } else {
            showToast("用户未登录,获取订单失败");
        }
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 监听微信支付是否成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPaySuccess(WxPaySuccess wxPaySuccess) {
        // Only a successful payment changes the view, and only rlVip is made visible here; the
        // stored membership flag is updated when getVips runs on the next resume.
        if (wxPaySuccess.isPaySuccess()) {
            rlVip.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Holds the views of one plan cell; the constructor binds them to that cell's root view
     * through the generated binding.
     */
    static class ViewHolder extends CoomonViewHolder {
        @BindView(R.id.img_choose_lgy)
        TextView imgChooseLgy;
        @BindView(R.id.iv_tj)
        TextView ivTj;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_time_date)
        TextView tvTimeDate;
        @BindView(R.id.tv_lgyyj)
        TextView tvLgyyj;
        @BindView(R.id.ll_lgy)
        RelativeLayout llLgy;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }
}
