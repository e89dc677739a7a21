/*
 * Shows one goods item passed in as JSON. The item's detail images are stacked vertically, each
 * sized to its aspect ratio. A buy button sends a logged-out user to login and a logged-in user to
 * the order screen. The goods data is parsed once in initView. The parsed goodsBean is shared with
 * the buy handler, which re-serialises it into the order screen's bundle under the same "goods"
 * key.
 */
package com.melvirel.app.special.ui.act.lilunkaoshi;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.bean.home.HomeGoodsBean;
import com.melvirel.app.special.ui.act.LoginHomeActivity;

import app.util.GsonUtils;

import java.util.List;

/**
 * 商品详情
 */
public class HomeGoodsDetailActivity extends BaseActivity {

    /**
     * Set once in initView from the "goods" extra. It may be null, and both initView and buyGoods
     * check for that before using it.
     */
    private HomeGoodsBean goodsBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_goods_detail;
    }

    @Override
    protected void initView() {
        findViewById(R.id.ivBack).setOnClickListener(view -> finish());

        // With no intent an empty string is parsed instead. The result is not assumed valid, and
        // the null check below handles a failed parse.
        goodsBean = GsonUtils.fromJson(getIntent() == null ? "" : getIntent().getStringExtra("goods"),
                HomeGoodsBean.class);

        TextView btnBuy = findViewById(R.id.btnBuy);
        // The listener is attached before the null check, so the button still responds without
        // goods data. buyGoods then returns early for a logged-in user.
        btnBuy.setOnClickListener(view -> buyGoods());
        // Without goods data the button keeps a fixed label and no detail images are added.
        if (goodsBean == null) {
            btnBuy.setText("立即购买");
            return;
        }
        btnBuy.setText(goodsBean.buyButtonText());

        // 依次加载商品详情图片
        LinearLayout llGoodsDetailList = findViewById(R.id.llGoodsDetailList);
        List<String> detailList = goodsBean.getDetailList();
        if (detailList != null) {
            // Null or empty URLs are skipped. The rest are added in list order because each view
            // is inserted synchronously before its image loads.
            for (String url : detailList) {
                if (TextUtils.isEmpty(url)) {
                    continue;
                }
                addDetailImage(llGoodsDetailList, url);
            }
        }
    }

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        setStatusBarTransparent();

        // Only on API 23 and up: clearing just the light-status-bar bit makes status bar icons
        // draw light over the transparent bar, while other visibility flags are kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(
                    decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 未登录先去登录；有商品时进入下单页
     */
    private void buyGoods() {
        // The login check comes first, so a logged-out user goes to login even when goods data is
        // missing.
        if (!isLoggedIn()) {
            startActivity(LoginHomeActivity.class);
            return;
        }
        if (goodsBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("goods", GsonUtils.toJson(goodsBean));
        startActivityWithBundle(GoodsOrderActivity.class, bundle);
    }

    /**
     * Adds an empty full-width image view and resizes it once the drawable arrives.
     */
    private void addDetailImage(LinearLayout list, String url) {
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The view is added now, not in the callback, so the stacking order follows the URL list
        // whatever order the loads finish in.
        list.addView(imageView, params);

        Glide.with(this)
                .load(url)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // The view may not be laid out yet, so the width falls back first to the
                        // container's and then to the screen width.
                        int width = imageView.getWidth();
                        if (width <= 0) {
                            width = list.getWidth();
                        }
                        if (width <= 0) {
                            width = getResources().getDisplayMetrics().widthPixels;
                        }
                        int drawableWidth = resource.getIntrinsicWidth();
                        int drawableHeight = resource.getIntrinsicHeight();
                        // Drawables without an intrinsic size report non-positive values. Resizing
                        // is skipped for them to avoid dividing by zero.
                        if (drawableWidth > 0 && drawableHeight > 0) {
                            // Keeps the aspect ratio with integer math. For example, a width of
                            // 1080 with a 750x1500 image gives a height of 1080*1500/750 = 2160.
                            params.height = width * drawableHeight / drawableWidth;
                            imageView.setLayoutParams(params);
                        }
                        imageView.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // Glide calls this when the request is cleared, so the view drops its
                        // reference to a resource that may be reused.
                        imageView.setImageDrawable(null);
                    }
                });
    }
}
