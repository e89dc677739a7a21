/*
 * Shows a membership purchase screen. On creation it first tries to hand off to an H5 membership
 * page built from the stored subject level and province, and closes itself if that hand-off does
 * not throw. Otherwise initView fills the static text and reads the entry channel. loadProducts
 * then fetches plans on an io thread and delivers them on the main thread, where showProductPlans
 * lays out one, two or three plan cards, or an empty or error state is shown. selectProduct
 * enlarges the chosen card, rewrites both purchase buttons and records selectedProduct and
 * selectedIndex, which the purchase buttons and the back-press dialog read. A PAY_RESULT event
 * opens the activity class returned by HomeActionRouter and closes this one.
 */
package com.melvirel.app.special.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.bean.SelectCityBean;
import com.melvirel.app.special.bean.SelectSubjectBean;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.bean.vip.ProductVipBean;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.response.BaseSubscriber;
import com.melvirel.app.special.view.dialog.VipReturnDialog;

import app.util.AppUtils;
import app.util.GsonUtils;
import app.util.HomeActionRouter;
import app.util.KvStore;
import app.util.ResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.EventMessage;

public class VipMemberActivity extends BaseActivity {
    /**
     * Shared no-data button: showLoadError shows it as a retry button, and showEmptyState hides
     * it.
     */
    @BindView(R.id.btn_no_data)
    TextView btnNoData;
    @BindView(R.id.btnVipMemberMiddle)
    TextView btnVipMemberMiddle;
    @BindView(R.id.btnVipMemberSubmit)
    TextView btnVipMemberSubmit;
    @BindView(R.id.vip_iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.ivVipmemberTop1)
    ImageView ivVipmemberTop1;
    @BindView(R.id.ivVipmemberTop2)
    ImageView ivVipmemberTop2;
    /**
     * Toggled against llNoData, so after each load exactly one of the plan content and the no-data
     * block is visible.
     */
    @BindView(R.id.layoutChangkaokemuDetailDataContainer)
    ConstraintLayout layoutChangkaokemuDetailDataContainer;
    @BindView(R.id.vip_ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tv_desc)
    LinearLayout llTag4;
    @BindView(R.id.llVipmemberContainerSelect1)
    LinearLayout llVipmemberContainerSelect1;
    @BindView(R.id.number_view)
    LinearLayout llVipmemberContainerSelect2;
    @BindView(R.id.tv_exercises_all_had)
    LinearLayout llVipmemberContainerSelect3;
    /**
     * Its top margin is set by showProductPlans: 0 for a single plan and -52dp for two or more.
     */
    @BindView(R.id.tv_option_text)
    LinearLayout llVipmemberMiddle;
    @BindView(R.id.llVipmemberStep4)
    LinearLayout llVipmemberStep4;
    @BindView(R.id.mTvTag)
    TextView mTvTag;
    @BindView(R.id.tvHuiyuan)
    TextView tvHuiyuan;
    @BindView(R.id.tvMonikao)
    TextView tvMonikao;
    @BindView(R.id.vip_tv_no_data)
    TextView tvNoData;
    @BindView(R.id.cacheSize)
    TextView tvShou1;
    @BindView(R.id.btn_mesetting_logout)
    TextView tvShou2;
    @BindView(R.id.btn_mesetting_destoryaccount)
    TextView tvShou3;
    @BindView(R.id.tvShou4)
    TextView tvShou4;
    @BindView(R.id.tv_mesetting_rate)
    TextView tvShou5;
    @BindView(R.id.tvTag1)
    TextView tvTag1;
    @BindView(R.id.tvTag2)
    TextView tvTag2;
    @BindView(R.id.tvTag3)
    TextView tvTag3;
    @BindView(R.id.tvVipmemberDescSelect1)
    TextView tvVipmemberDescSelect1;
    @BindView(R.id.tvVipmemberDescSelect2)
    TextView tvVipmemberDescSelect2;
    @BindView(R.id.tvVipmemberDescSelect3)
    TextView tvVipmemberDescSelect3;
    @BindView(R.id.tvVipmemberPriceSelect1)
    TextView tvVipmemberPriceSelect1;
    @BindView(R.id.tvVipmemberPriceSelect2)
    TextView tvVipmemberPriceSelect2;
    @BindView(R.id.tvVipmemberPriceSelect3)
    TextView tvVipmemberPriceSelect3;
    @BindView(R.id.tvVipmemberTimeSelect1)
    TextView tvVipmemberTimeSelect1;
    @BindView(R.id.tvVipmemberTimeSelect2)
    TextView tvVipmemberTimeSelect2;
    @BindView(R.id.tvVipmemberTimeSelect3)
    TextView tvVipmemberTimeSelect3;
    @BindView(R.id.tvVipmemberTitleSelect1)
    TextView tvVipmemberTitleSelect1;
    @BindView(R.id.tvVipmemberTitleSelect2)
    TextView tvVipmemberTitleSelect2;
    @BindView(R.id.tv_smallTitle)
    TextView tvVipmemberTitleSelect3;

    
    /**
     * Defaults to 1, but initView overwrites it whenever the intent carries any extras.
     * Bundle.getInt returns 0 for an absent key, so extras without "way" send the banner choice in
     * initView to the non-1 branch.
     */
    private int way = 1; // 入口渠道
    /**
     * Created lazily on the first back press, reused for later presses, and released in onDestroy.
     */
    private VipReturnDialog returnDialog; // 返回确认弹框
    /**
     * Set by selectProduct, or directly by showProductPlans when there is a single plan. It stays
     * null until plans load, and the purchase buttons and the return dialog read it.
     */
    private ProductVipBean selectedProduct; // 选中的产品
    
    // 是否正在重定向到H5（此时跳过initView）
    private boolean isRedirecting = false;

    /**
     * 尝试打开VIP H5页面
     */
    private boolean tryOpenVipH5() {
        // Returns true once LvH5Activity.start returns. It returns false only if reading the
        // stored JSON, building the path or starting the page throws, and onCreate uses this
        // result to decide whether to close immediately.
        try {
            SelectSubjectBean subjectBean = GsonUtils.fromJson(KvStore.getString("select_subjcet_data", ""), SelectSubjectBean.class);
            SelectCityBean cityBean = GsonUtils.fromJson(KvStore.getString("select_city_data", ""), SelectCityBean.class);
            
            // Missing stored data yields empty query values rather than an exception: a null bean
            // or null level gives "", so the path then contains "&level=&proviceId=" followed by
            // the province value or nothing.
            String level = subjectBean != null && subjectBean.getLevel() != null ? 
                String.valueOf(subjectBean.getLevel()) : "";
            String provinceId = cityBean != null ? String.valueOf(cityBean.getProvinceId()) : "";
            
            // The key proviceId is spelled the same way as in the request params in loadProducts,
            // and the fixed v value is appended unchanged.
            String h5Url = "/h5app/vip.html?vipType=1" +
                    "&level=" + level +
                    "&proviceId=" + provinceId +
                    "&v=20261123A";
            LvH5Activity.start(this, h5Url, "会员开通");
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    
    /**
     * Holds the plans from the last successful response. It is cleared on every response, so a
     * retry never appends duplicates, and only the first three entries are ever displayed.
     */
    private ArrayList<ProductVipBean> productList = new ArrayList<>();
    /**
     * Index of the highlighted card, 0 to 2, handed to the return dialog. The single-plan layout
     * does not change it.
     */
    private int selectedIndex = 0;

    /**
     * Requests plans for the stored subject level and province. Because the callback is observed
     * on the main thread, onNext and onError can update views directly. The retry button set up in
     * showLoadError also calls this method.
     */
    private void loadProducts() {
        // Paired with onLoadFinished, which both onNext and onError call before changing the
        // layout.
        onLoadStarted();
        SelectCityBean cityBean = GsonUtils.fromJson(KvStore.getString("select_city_data", ""), SelectCityBean.class);
        SelectSubjectBean subjectBean = GsonUtils.fromJson(KvStore.getString("select_subjcet_data", ""), SelectSubjectBean.class);
        Map<String, Object> params = new HashMap<>();
        params.put("level", subjectBean.getLevel());
        params.put("proviceId", cityBean.getProvinceId());
        NetWorkManager.getInstance().getOneApiService().requestGetProductVip(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<ArrayList<ProductVipBean>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<ProductVipBean>> data) {
                        super.onNext(data);
                        onLoadFinished();
                        productList.clear();
                        ArrayList<ProductVipBean> list = data.getData();
                        // A null or empty list shows the no-data state without a retry button,
                        // while a failed request goes to showLoadError, which offers one.
                        if (list != null && list.size() > 0) {
                            productList.addAll(list);
                            showProductPlans();
                        } else {
                            showEmptyState();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onLoadFinished();
                        showLoadError();
                    }
                });
    }

    /**
     * Hides every card and banner first, so each reload starts from a known layout. One plan then
     * uses the top2 banner with no offset, while two or more use the top1 banner and a -52dp top
     * margin that pulls the middle block upward.
     */
    private void showProductPlans() {
        llNoData.setVisibility(View.GONE);
        layoutChangkaokemuDetailDataContainer.setVisibility(View.VISIBLE);
        llVipmemberContainerSelect1.setVisibility(View.GONE);
        llVipmemberContainerSelect2.setVisibility(View.GONE);
        llVipmemberContainerSelect3.setVisibility(View.GONE);
        ivVipmemberTop1.setVisibility(View.GONE);
        ivVipmemberTop2.setVisibility(View.GONE);
        
        // With one plan no card row is shown, so the price goes straight into both buttons and
        // selectedProduct is set here instead of through selectProduct. For example, if
        // formatAmount returns "68", each button shows its string resource with "##" replaced by
        // "68".
        if (productList.size() == 1) {
            // 只有一个套餐，使用top2样式
            ivVipmemberTop2.setVisibility(View.VISIBLE);
            ivVipmemberTop2.setImageResource(R.mipmap.bg_vipmember_top3);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) llVipmemberMiddle.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            llVipmemberMiddle.setLayoutParams(params);
            ProductVipBean product = productList.get(0);
            String str1 = ResourceUtils.getString(R.string.vip_open_price).replace("##", AppUtils.formatAmount(product.getMoney()));
            String str2 = ResourceUtils.getString(R.string.vip_submit_price).replace("##", AppUtils.formatAmount(product.getMoney()));
            btnVipMemberMiddle.setText(str1);
            btnVipMemberSubmit.setText(str2);
            tvVipmemberTitleSelect1.setText(product.getTitle());
            // An is_show_lilun_video value above zero keeps the four-step block. Otherwise step 4
            // is hidden and three step labels are filled in. selectProduct repeats the same check.
            if (KvStore.getInt("is_show_lilun_video", 0) > 0) {
                mTvTag.setText("仅4步，高效学习理论，省时省力");
            } else {
                llVipmemberStep4.setVisibility(View.GONE);
                mTvTag.setText(getString(R.string.vip_three_steps));
                llTag4.setVisibility(View.VISIBLE);
                tvTag1.setText("第一步：理论精简题库");
                tvTag2.setText("第二步：真实考场模拟");
                tvTag3.setText("第三步：错题库、收藏夹");
            }
            selectedProduct = product;
        } else if (productList.size() == 2) {
            // 两个套餐
            
            ivVipmemberTop1.setVisibility(View.VISIBLE);
            llVipmemberStep4.setVisibility(View.VISIBLE);
            mTvTag.setText(getString(R.string.vip_four_steps));
            llVipmemberContainerSelect1.setVisibility(View.VISIBLE);
            llVipmemberContainerSelect2.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) llVipmemberMiddle.getLayoutParams();
            params.setMargins(0, ResourceUtils.dpToPx(-52), 0, 0);
            llVipmemberMiddle.setLayoutParams(params);
            ProductVipBean product1 = productList.get(0);
            ProductVipBean product2 = productList.get(1);
            // Card prices show the raw money string, whereas the buttons go through
            // AppUtils.formatAmount.
            tvVipmemberPriceSelect1.setText(product1.getMoney());
            // The "##" in vip_validity_days is replaced by the plan's validity, so a validity of
            // 365 puts 365 where "##" stood.
            String str = ResourceUtils.getString(R.string.vip_validity_days).replace("##", String.valueOf(product1.getValidity()));
            tvVipmemberTimeSelect1.setText(str);
            tvVipmemberTitleSelect1.setText(product1.getTitle());
            tvVipmemberTitleSelect2.setText(product2.getTitle());
            tvVipmemberPriceSelect2.setText(product2.getMoney());
            String str2 = ResourceUtils.getString(R.string.vip_validity_days).replace("##", String.valueOf(product2.getValidity()));
            tvVipmemberTimeSelect2.setText(str2);
            // selectProduct(1) also writes the second card's saving text and resizes the hidden
            // third card's layout params.
            selectProduct(1); // 默认选中第二个
        } else if (productList.size() >= 3) {
            // 三个套餐
            ivVipmemberTop1.setVisibility(View.VISIBLE);
           
            mTvTag.setText(getString(R.string.vip_four_steps));
            llVipmemberStep4.setVisibility(View.VISIBLE);
            llVipmemberContainerSelect1.setVisibility(View.VISIBLE);
            llVipmemberContainerSelect2.setVisibility(View.VISIBLE);
            llVipmemberContainerSelect3.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) llVipmemberMiddle.getLayoutParams();
            params.setMargins(0, ResourceUtils.dpToPx(-52), 0, 0);
            llVipmemberMiddle.setLayoutParams(params);
            ProductVipBean product1 = productList.get(0);
            ProductVipBean product2 = productList.get(1);
            ProductVipBean product3 = productList.get(2);
            tvVipmemberTitleSelect1.setText(product1.getTitle());
            tvVipmemberTitleSelect2.setText(product2.getTitle());
            tvVipmemberTitleSelect3.setText(product3.getTitle());
            tvVipmemberPriceSelect1.setText(product1.getMoney());
            String str = ResourceUtils.getString(R.string.vip_validity_days).replace("##", String.valueOf(product1.getValidity()));
            tvVipmemberTimeSelect1.setText(str);
            tvVipmemberPriceSelect2.setText(product2.getMoney());
            String str2 = ResourceUtils.getString(R.string.vip_validity_days).replace("##", String.valueOf(product2.getValidity()));
            tvVipmemberTimeSelect2.setText(str2);
            // Because onNext runs after initView has returned, these saving texts overwrite the
            // compensation text that initView may have put on cards 2 and 3. Card 1 keeps whatever
            // initView set.
            tvVipmemberDescSelect2.setText("比分开买省" + product2.getSaveMoney() + "元");
            tvVipmemberPriceSelect3.setText(product3.getMoney());
            String str3 = ResourceUtils.getString(R.string.vip_validity_days).replace("##", String.valueOf(product3.getValidity()));
            tvVipmemberTimeSelect3.setText(str3);
            tvVipmemberDescSelect3.setText("比分开买省" + product3.getSaveMoney() + "元");
            selectProduct(1); // 默认选中第二个
        }
    }

    /**
     * Replaces the retry listener on each error. Retrying goes through loadProducts, which clears
     * productList on the next response.
     */
    private void showLoadError() {
        llNoData.setVisibility(View.VISIBLE);
        layoutChangkaokemuDetailDataContainer.setVisibility(View.GONE);
        tvNoData.setText(ResourceUtils.getString(R.string.no_question_data));
        ivNoData.setImageResource(R.mipmap.icon_comm_fail);
        btnNoData.setVisibility(View.VISIBLE);
        btnNoData.setText(ResourceUtils.getString(R.string.reload_retry));
        btnNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadProducts();
            }
        });
    }

    /**
     * Hides the retry button, so a button left by an earlier error state does not stay visible.
     */
    private void showEmptyState() {
        llNoData.setVisibility(View.VISIBLE);
        layoutChangkaokemuDetailDataContainer.setVisibility(View.GONE);
        tvNoData.setText(ResourceUtils.getString(R.string.common_no_data));
        ivNoData.setImageResource(R.mipmap.icon_comm_nodata);
        btnNoData.setVisibility(View.GONE);
    }

    /**
     * Each branch sizes all three cards. The chosen card gets 112x129dp, text sizes 15/20/14 and
     * the selected background; the others get 100x116dp and 14/18/12. The middle card keeps 15dp
     * side margins throughout. The index must be below productList.size(). An index outside 0 to 2
     * only updates selectedIndex.
     */
    private void selectProduct(int index) {
        selectedIndex = index;
        if (index == 0) {
            // 选中第一个
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) llVipmemberContainerSelect1.getLayoutParams();
            params1.width = ResourceUtils.dpToPx(112);
            params1.height = ResourceUtils.dpToPx(129);
            tvVipmemberTitleSelect1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tvVipmemberPriceSelect1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            tvVipmemberDescSelect1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            llVipmemberContainerSelect1.setLayoutParams(params1);
            llVipmemberContainerSelect1.setBackgroundResource(R.drawable.bg_vipmember_select_shape);
            
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) llVipmemberContainerSelect2.getLayoutParams();
            params2.width = ResourceUtils.dpToPx(100);
            params2.height = ResourceUtils.dpToPx(116);
            tvVipmemberTitleSelect2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvVipmemberPriceSelect2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvVipmemberDescSelect2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            params2.setMargins(ResourceUtils.dpToPx(15), 0, ResourceUtils.dpToPx(15), 0);
            llVipmemberContainerSelect2.setLayoutParams(params2);
            llVipmemberContainerSelect2.setBackgroundResource(R.drawable.bg_vipmember_select_no_shape);
            
            LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) llVipmemberContainerSelect3.getLayoutParams();
            params3.width = ResourceUtils.dpToPx(100);
            params3.height = ResourceUtils.dpToPx(116);
            tvVipmemberTitleSelect3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvVipmemberPriceSelect3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvVipmemberDescSelect3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            llVipmemberContainerSelect3.setLayoutParams(params3);
            llVipmemberContainerSelect3.setBackgroundResource(R.drawable.bg_vipmember_select_no_shape);
            
            // For the first plan the submit button always uses vip_submit_price. For the other two
            // indexes it switches to vip_submit_price_operation when getIsExistOperation() is
            // nonzero.
            ProductVipBean product = productList.get(0);
            String str1 = ResourceUtils.getString(R.string.vip_open_price).replace("##", AppUtils.formatAmount(product.getMoney()));
            String str2 = ResourceUtils.getString(R.string.vip_submit_price).replace("##", AppUtils.formatAmount(product.getMoney()));
            btnVipMemberMiddle.setText(str1);
            btnVipMemberSubmit.setText(str2);
            selectedProduct = product;
            // A zero getIsExistOperation value falls back to the same is_show_lilun_video check as
            // the single-plan layout, while a nonzero value forces the four-step block.
            if (product.getIsExistOperation() == 0) {
                SelectSubjectBean subjectBean = GsonUtils.fromJson(KvStore.getString("select_subjcet_data", ""), SelectSubjectBean.class);
                if (KvStore.getInt("is_show_lilun_video", 0) > 0) {
                    mTvTag.setText("仅4步，高效学习理论，省时省力");
                    llVipmemberStep4.setVisibility(View.VISIBLE);
                } else {
                    llVipmemberStep4.setVisibility(View.GONE);
                    mTvTag.setText(getString(R.string.vip_three_steps));
                    llTag4.setVisibility(View.VISIBLE);
                    tvTag1.setText("第一步：理论精简题库");
                    tvTag2.setText("第二步：真实考场模拟");
                    tvTag3.setText("第三步：错题库、收藏夹");
                }
            } else {
                llVipmemberStep4.setVisibility(View.VISIBLE);
                mTvTag.setText(getString(R.string.vip_four_steps));
            }
        } else if (index == 1) {
            // 选中第二个
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) llVipmemberContainerSelect1.getLayoutParams();
            params1.width = ResourceUtils.dpToPx(100);
            params1.height = ResourceUtils.dpToPx(116);
            tvVipmemberTitleSelect1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvVipmemberPriceSelect1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvVipmemberDescSelect1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            llVipmemberContainerSelect1.setLayoutParams(params1);
            llVipmemberContainerSelect1.setBackgroundResource(R.drawable.bg_vipmember_select_no_shape);
            
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) llVipmemberContainerSelect2.getLayoutParams();
            params2.width = ResourceUtils.dpToPx(112);
            params2.height = ResourceUtils.dpToPx(129);
            tvVipmemberTitleSelect2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tvVipmemberPriceSelect2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            tvVipmemberDescSelect2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            params2.setMargins(ResourceUtils.dpToPx(15), 0, ResourceUtils.dpToPx(15), 0);
            llVipmemberContainerSelect2.setLayoutParams(params2);
            llVipmemberContainerSelect2.setBackgroundResource(R.drawable.bg_vipmember_select_shape);
            
            LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) llVipmemberContainerSelect3.getLayoutParams();
            params3.width = ResourceUtils.dpToPx(100);
            params3.height = ResourceUtils.dpToPx(116);
            tvVipmemberTitleSelect3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvVipmemberPriceSelect3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvVipmemberDescSelect3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            llVipmemberContainerSelect3.setLayoutParams(params3);
            llVipmemberContainerSelect3.setBackgroundResource(R.drawable.bg_vipmember_select_no_shape);
            
            ProductVipBean product = productList.get(1);
            String str1 = ResourceUtils.getString(R.string.vip_open_price).replace("##", AppUtils.formatAmount(product.getMoney()));
            String str2;
            if (product.getIsExistOperation() == 0) {
                str2 = ResourceUtils.getString(R.string.vip_submit_price).replace("##", AppUtils.formatAmount(product.getMoney()));
            } else {
                str2 = ResourceUtils.getString(R.string.vip_submit_price_operation).replace("##", AppUtils.formatAmount(product.getMoney()));
            }
            // Rewritten each time the second card is chosen, so it replaces any compensation text
            // that initView set on that card.
            tvVipmemberDescSelect2.setText("比分开买省" + product.getSaveMoney() + "元");
            btnVipMemberMiddle.setText(str1);
            btnVipMemberSubmit.setText(str2);
            selectedProduct = product;
            if (product.getIsExistOperation() == 0) {
                if (KvStore.getInt("is_show_lilun_video", 0) > 0) {
                    mTvTag.setText("仅4步，高效学习理论，省时省力");
                    llVipmemberStep4.setVisibility(View.VISIBLE);
                } else {
                    llVipmemberStep4.setVisibility(View.GONE);
                    mTvTag.setText(getString(R.string.vip_three_steps));
                    llTag4.setVisibility(View.VISIBLE);
                    tvTag1.setText("第一步：理论精简题库");
                    tvTag2.setText("第二步：真实考场模拟");
                    tvTag3.setText("第三步：错题库、收藏夹");
                }
            } else {
                llVipmemberStep4.setVisibility(View.VISIBLE);
                mTvTag.setText(getString(R.string.vip_four_steps));
            }
        } else if (index == 2) {
            // 选中第三个
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) llVipmemberContainerSelect1.getLayoutParams();
            params1.width = ResourceUtils.dpToPx(100);
            params1.height = ResourceUtils.dpToPx(116);
            tvVipmemberTitleSelect1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvVipmemberPriceSelect1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvVipmemberDescSelect1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            llVipmemberContainerSelect1.setLayoutParams(params1);
            llVipmemberContainerSelect1.setBackgroundResource(R.drawable.bg_vipmember_select_no_shape);
            
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) llVipmemberContainerSelect2.getLayoutParams();
            params2.width = ResourceUtils.dpToPx(100);
            params2.height = ResourceUtils.dpToPx(116);
            tvVipmemberTitleSelect2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tvVipmemberPriceSelect2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvVipmemberDescSelect2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            params2.setMargins(ResourceUtils.dpToPx(15), 0, ResourceUtils.dpToPx(15), 0);
            llVipmemberContainerSelect2.setLayoutParams(params2);
            llVipmemberContainerSelect2.setBackgroundResource(R.drawable.bg_vipmember_select_no_shape);
            
            LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) llVipmemberContainerSelect3.getLayoutParams();
            params3.width = ResourceUtils.dpToPx(112);
            params3.height = ResourceUtils.dpToPx(129);
            tvVipmemberTitleSelect3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            tvVipmemberPriceSelect3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            tvVipmemberDescSelect3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            llVipmemberContainerSelect3.setLayoutParams(params3);
            llVipmemberContainerSelect3.setBackgroundResource(R.drawable.bg_vipmember_select_shape);
            
            ProductVipBean product = productList.get(2);
            String str1 = ResourceUtils.getString(R.string.vip_open_price).replace("##", AppUtils.formatAmount(product.getMoney()));
            String str2;
            if (product.getIsExistOperation() == 0) {
                str2 = ResourceUtils.getString(R.string.vip_submit_price).replace("##", AppUtils.formatAmount(product.getMoney()));
            } else {
                str2 = ResourceUtils.getString(R.string.vip_submit_price_operation).replace("##", AppUtils.formatAmount(product.getMoney()));
            }
            tvVipmemberDescSelect3.setText("比分开买省" + product.getSaveMoney() + "元");
            btnVipMemberMiddle.setText(str1);
            btnVipMemberSubmit.setText(str2);
            selectedProduct = product;
            if (product.getIsExistOperation() == 0) {
                SelectSubjectBean subjectBean = GsonUtils.fromJson(KvStore.getString("select_subjcet_data", ""), SelectSubjectBean.class);
                if (KvStore.getInt("is_show_lilun_video", 0) > 0) {
                    mTvTag.setText("仅4步，高效学习理论，省时省力");
                    llVipmemberStep4.setVisibility(View.VISIBLE);
                } else {
                    llVipmemberStep4.setVisibility(View.GONE);
                    mTvTag.setText(getString(R.string.vip_three_steps));
                    llTag4.setVisibility(View.VISIBLE);
                    tvTag1.setText("第一步：理论精简题库");
                    tvTag2.setText("第二步：真实考场模拟");
                    tvTag3.setText("第三步：错题库、收藏夹");
                }
            } else {
                llVipmemberStep4.setVisibility(View.VISIBLE);
                mTvTag.setText(getString(R.string.vip_four_steps));
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vipmember;
    }

    /**
     * Does nothing while isRedirecting is true, so a call made during super.onCreate is skipped.
     * onCreate calls it itself once the H5 hand-off has failed.
     */
    @Override
    protected void initView() {
        // 如果已经在重定向，直接返回
        if (isRedirecting) {
            return;
        }
        
        
        
        
        SpannableStringBuilder spannableSgutter = new SpannableStringBuilder("开通前请阅读《特种作业宝典会员协议》");
        // Tapping the link opens BaseWebViewActivity with the agreement page's url and title
        // passed as extras.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String url = "https://member.example/tzzy_hyfwxy.html";
                String title = "特种作业宝典会员协议";
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("title", title);
                Intent intent = new Intent(VipMemberActivity.this, BaseWebViewActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            // Overriding without calling super replaces ClickableSpan's default styling, so the
            // link gets this color but no underline.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.color1C8AFF));
            }
        };
        // The offsets 6 to 18 leave the first six characters plain and make indices 6 to 17, the
        // bracketed agreement title including 《 and 》, into the link. Changing the text means
        // recomputing these offsets.
        spannableSgutter.setSpan(clickableSpan, 6, 18, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvHuiyuan.setText(spannableSgutter);
        // Without LinkMovementMethod the span would be drawn but its onClick would never receive
        // taps.
        tvHuiyuan.setMovementMethod(LinkMovementMethod.getInstance());
        bindStatusView(findViewById(R.id.view));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            way = bundle.getInt("way");
        }
        // The request starts before the text below is set. Its result is delivered later on the
        // main thread, so showProductPlans always runs after the rest of this method.
        loadProducts();
        SelectSubjectBean subjectBean = GsonUtils.fromJson(KvStore.getString("select_subjcet_data", ""), SelectSubjectBean.class);
        String level = subjectBean.getLevel();
        // Levels 888 and 889 get the two-pass message. Every other level, including a null level,
        // gets the three-pass message.
        if ("888".equals(level) || "889".equals(level)) {
            tvMonikao.setText("连续2次80分以上拿证稳稳的");
        } else {
            tvMonikao.setText("连续3次88分以上拿证稳稳的");
        }
        // The && chain binds tighter than ||, so the compensation branch runs only when the level
        // is one of 231, 232, 241 or 252 and isOpenBaoguo equals 1. Any other combination takes
        // this first branch.
        if (!"231".equals(level) && !"232".equals(level) && !"241".equals(level) && !"252".equals(level)
                || KvStore.getInt("isOpenBaoguo", 0) != 1) {
            tvShou1.setText("vip服务有效期从您购买之日算起，有效期以您购买的套餐显示天数为准。");
            tvShou2.setVisibility(View.GONE);
            tvShou3.setVisibility(View.GONE);
            tvShou4.setVisibility(View.GONE);
            tvShou5.setVisibility(View.GONE);
            ivVipmemberTop1.setImageResource(R.mipmap.bg_vipmember_top1);
        } else {
            tvShou1.setText("vip服务有效期从您购买之日算起，有效期以您购买的套餐显示天数为准。会员考不过补偿申请需在会员服务期内申请才有效。");
            tvShou2.setVisibility(View.VISIBLE);
            tvShou3.setVisibility(View.VISIBLE);
            tvShou4.setVisibility(View.VISIBLE);
            tvShou5.setVisibility(View.VISIBLE);
            tvVipmemberDescSelect1.setText("考不过补偿50元");
            tvVipmemberDescSelect2.setText("考不过补偿50元");
            tvVipmemberDescSelect3.setText("考不过补偿50元");
            // way selects the banner: 1 gives dy_vip_ad, and any other value, including the 0 read
            // for a missing key, gives vip_dy.
            if (way == 1) {
                ivVipmemberTop1.setImageResource(R.mipmap.dy_vip_ad);
            } else {
                ivVipmemberTop1.setImageResource(R.mipmap.vip_dy);
            }
        }
    }

    /**
     * Card clicks only change the selection. Both purchase buttons call createOrder with the
     * selected plan's id, 1 and pay way 1, so they rely on selectedProduct having been set by a
     * loaded plan.
     */
    @OnClick({R.id.llVipmemberContainerSelect1, R.id.llVipmemberContainerSelect2, R.id.llVipmemberContainerSelect3, R.id.icon_back, R.id.ll_close, R.id.btnVipMemberSubmit, R.id.btnVipMemberMiddle})
    public void onViewClicked(View view) {
        Bundle bundle2 = new Bundle();
        switch (view.getId()) {
            case R.id.llVipmemberContainerSelect1:
                selectProduct(0);
                break;
            case R.id.llVipmemberContainerSelect2:
                selectProduct(1);
                break;
            case R.id.llVipmemberContainerSelect3:
                selectProduct(2);
                break;
            case R.id.btnVipMemberMiddle:
            case R.id.btnVipMemberSubmit:
                createOrder(selectedProduct.getId(), 1, 1);
                break;
            case R.id.icon_back:
            // The back icon and the close area both go through onBackPressed, so they show the
            // return dialog instead of closing directly.
            case R.id.ll_close:
                onBackPressed();
                break;
        }
    }

    /**
     * Never calls super, so a back press only shows the dialog. The page closes through the
     * dialog's onCancel, a successful H5 hand-off, or the PAY_RESULT event.
     */
    @Override
    public void onBackPressed() {
        if (returnDialog == null) {
            // The listener reads the selectedProduct field at confirm time, so it uses the current
            // selection rather than the one present when the dialog was built. onConfirm orders
            // with the pay way chosen in the dialog, and onCancel closes the page.
            returnDialog = new VipReturnDialog(this, selectedProduct, new VipReturnDialog.PayActionListener() {
                @Override
                public void onConfirm(int payway) {
                    if (selectedProduct != null) {
                        createOrder(selectedProduct.getId(), 1, payway);
                    }
                    returnDialog.dismiss();
                }

                @Override
                public void onCancel() {
                    finish();
                }
            });
        }
        // Refreshed on every back press so the dialog shows the latest selection. It is shown only
        // if not already visible, so repeated presses do not stack it.
        returnDialog.updateView(selectedProduct, selectedIndex);
        if (!returnDialog.isShowing()) {
            returnDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that any initView call made during it returns early. It is
        // cleared only when the H5 hand-off fails.
        isRedirecting = true;
        super.onCreate(savedInstanceState);
        
        // 成功打开H5页面后直接关闭当前页
        if (tryOpenVipH5()) {
            finish();
            return;
        }
        
        // initView must be called here because any earlier call was skipped while isRedirecting
        // was true.
        isRedirecting = false;
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // returnDialog is still null if back was never pressed, so there is nothing to release in
        // that case.
        if (returnDialog != null) {
            returnDialog.release();
        }
    }

    @Override
    public void handleFlag(int flag) {
        super.handleFlag(flag);
    }

    



    @Override
    public void initBeforeView() {
        super.initBeforeView();
        setStatusBarTransparent();
    }

    /**
     * Delivered on the main thread. Only PAY_RESULT is handled, and other event types fall through
     * the switch without effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(EventMessage messageEvent) {
        switch (messageEvent.type) {
           case PAY_RESULT:
               Class<?> vipActivityClass = HomeActionRouter.getVipActivityClass();
               startActivity(vipActivityClass);
               finish();
               break;
        }
    }
}
