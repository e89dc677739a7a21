/*
 * Shows the detail page for one theory-exam product, passed as JSON in the "data" extra. The page
 * has a one-image banner, a tab pager whose tabs depend on a stored video flag, a buy button and a
 * write-review bar. initView builds the fragment list and the matching titles in the same order,
 * links the pager to the tab strip and the refresh layout, and selects the second tab. onResume
 * recomputes hasPurchased, which hides the buy button and, on later page changes, decides whether
 * the review tab shows the write bar and allows load-more. Reviews are written in a dialog that is
 * created once, then sent by submitComment, after which the review fragment reloads.
 */
package com.melvirel.app.special.ui.act.lilunkaoshi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melvirel.app.special.R;
import com.melvirel.app.special.adapter.MyFragmentPagerAdapter;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.bean.SelectCityBean;
import com.melvirel.app.special.bean.SelectSubjectBean;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.bean.kaoshi.LilunProductBean;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.response.BaseSubscriber;
import com.melvirel.app.special.ui.act.VipMemberActivity;
import com.melvirel.app.special.ui.fragment.kaoshi.OneCourseFragment;
import com.melvirel.app.special.ui.fragment.kaoshi.SkillCourseFragment;
import com.melvirel.app.special.ui.fragment.subjectDetail.SubjectDetailJieshaoFragment;
import com.melvirel.app.special.ui.fragment.subjectDetail.SubjectDetailPingjiaFragment;
import com.melvirel.app.special.view.dialog.SubjectDetailWritePingjiaDialog;
import com.melvirel.app.special.view.tablayout.SlidingTabLayout;
import com.melvirel.app.special.view.viewpager.SlideViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RoundLinesIndicator;

import app.util.GsonUtils;
import app.util.KvStore;
import app.util.ResourceUtils;

import toast.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * 理论考试 - 科目详情页
 */
public class SubjectDetailActivity extends BaseActivity {

    @BindView(R.id.refreshSubjectDetail)
    SmartRefreshLayout refreshSubjectDetail;
    @BindView(R.id.bannerSubjectDetail)
    Banner<String, BannerImageAdapter<String>> bannerSubjectDetail;
    @BindView(R.id.tablayoutSubjectDetail)
    SlidingTabLayout tablayoutSubjectDetail;
    @BindView(R.id.lineSubjectDetail)
    View lineSubjectDetail;
    @BindView(R.id.viewpagerSubjectDetail)
    SlideViewPager viewpagerSubjectDetail;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llSubjectDetailBottomWrite)
    LinearLayout llSubjectDetailBottomWrite;
    @BindView(R.id.tvBuy)
    TextView tvBuy;

    /**
     * fragments and tabTitles are filled together, so index i of one matches index i of the other,
     * and the review fragment is always added last.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    private MyFragmentPagerAdapter pagerAdapter;
    private List<String> bannerUrls = new ArrayList<>();
    private SubjectDetailWritePingjiaDialog writeReviewDialog;

    // 子 Fragment
    private SubjectDetailJieshaoFragment introFragment;
    private SkillCourseFragment skillFragment;
    private OneCourseFragment oneCourseFragment;
    private SubjectDetailPingjiaFragment reviewFragment;

    /**
     * Parsed once in initView; the title, the banner and the pid of the comment request all read
     * from it.
     */
    public LilunProductBean product;
    /**
     * Set only in onResume, from VIP permission 1 or 2; false until then.
     */
    private boolean hasPurchased;

    // 开关控制
    private int showVideoFlag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subject_detail;
    }

    @Override
    protected void initView() {
        // The flag chooses the middle tabs: 1 adds both, 2 adds only 技巧课, 3 adds only 专题课, and any
        // other value, including the default 0, leaves just 介绍 and 评论.
        showVideoFlag = KvStore.getInt("is_show_lilun_video", 0);

        // The extra must hold product JSON, since the next line dereferences the result.
        product = GsonUtils.fromJson(getIntent().getStringExtra("data"), LilunProductBean.class);
        tvTitle.setText(product.getTitle());

        // ================== 动态控制 Tab 数量和名称 ==================

        // 1. 永久添加：介绍
        introFragment = new SubjectDetailJieshaoFragment();
        Bundle introBundle = new Bundle();
        introFragment.setArguments(introBundle);
        fragments.add(introFragment);
        tabTitles.add(ResourceUtils.getString(R.string.tablayout_subject1));

        // 2. 动态添加：技巧课
        if (showVideoFlag == 1 || showVideoFlag == 2) {
            // Example: flag 2 gives tabs [介绍, 技巧课, 评论], so the review tab sits at index 2, which
            // equals fragments.size() - 1 as onPageSelected expects.
            skillFragment = new SkillCourseFragment();
            fragments.add(skillFragment);
            tabTitles.add("技巧课");
        }
        // 3. 动态添加：专题课
        if (showVideoFlag == 1 || showVideoFlag == 3) {
            oneCourseFragment = new OneCourseFragment();
            fragments.add(oneCourseFragment);
            tabTitles.add("专题课");
        }

        // 4. 永久添加：评论
        reviewFragment = new SubjectDetailPingjiaFragment();
        fragments.add(reviewFragment);
        tabTitles.add("评论");


        // 实例化适配器，传入处理后的 Title 数组
        String[] titleArray = tabTitles.toArray(new String[tabTitles.size()]);
        // The titles array is built after every tab is added, so its length equals
        // fragments.size().
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), this, titleArray, fragments);

        viewpagerSubjectDetail.setPagingEnabled(true);
        // A limit of size - 1 keeps every page alive: with 4 tabs it is 3. The review fragment
        // therefore exists for load-more and for the reload after a submit even while off screen.
        viewpagerSubjectDetail.setOffscreenPageLimit(fragments.size() - 1);
        viewpagerSubjectDetail.setAdapter(pagerAdapter);
        tablayoutSubjectDetail.setViewPager(viewpagerSubjectDetail);

        // ================== 刷新组件配置 ==================
        refreshSubjectDetail.setRefreshHeader(createHeader());
        refreshSubjectDetail.setRefreshFooter(createFooter());
        // Pull-to-refresh stays off for good. Load-more starts off and only onPageSelected turns
        // it on, on the review tab.
        refreshSubjectDetail.setEnableRefresh(false);
        refreshSubjectDetail.setEnableLoadMore(false);
        refreshSubjectDetail.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout baseRefreshLayout) {
                // Loading more only loads comments, whichever tab is visible.
                if (reviewFragment != null) {
                    reviewFragment.loadComments(false, true);
                }
            }
        });

        // ================== 监听 ViewPager 切换 ==================
        viewpagerSubjectDetail.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The review tab is the last one. The write bar also needs hasPurchased, which is
                // refreshed only in onResume, so a purchase shows up here only after the next page
                // change.
                if (position == fragments.size() - 1 && hasPurchased) {
                    llSubjectDetailBottomWrite.setVisibility(View.VISIBLE);
                    refreshSubjectDetail.setEnableLoadMore(true);
                } else {
                    llSubjectDetailBottomWrite.setVisibility(View.GONE);
                    refreshSubjectDetail.setEnableLoadMore(false);
                }

                // The divider under the tabs shows only on the introduction page at index 0.
                if (position == 0) {
                    lineSubjectDetail.setVisibility(View.VISIBLE);
                } else {
                    lineSubjectDetail.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // ================== 轮播图配置 ==================
        bannerUrls.add(product.getBanner());
        bannerSubjectDetail.setAdapter(new BannerImageAdapter<String>(bannerUrls) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                Glide.with(holder.imageView).load(data).error(R.mipmap.text_load_loading_error).error(R.mipmap.text_load_loading_error).into(holder.imageView);
            }
        });
        bannerSubjectDetail.setBannerRound(ResourceUtils.dpToPx(0));
        bannerSubjectDetail.setIndicator(new RoundLinesIndicator(this));
        bannerSubjectDetail.setIndicatorSelectedWidth(ResourceUtils.dpToPx(15));

        // 默认选中第 2 个 Tab
        viewpagerSubjectDetail.setCurrentItem(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed, if it was ever created, so it does not outlive the activity's
        // window.
        if (writeReviewDialog != null) {
            writeReviewDialog.dismissDialog();
        }
    }

    /**
     * 提交理论考试评论
     */
    public void submitComment(String content, int evaluate) {
        // The request carries the content, the star rating as evaluate, the product id and the
        // stored subject's level.
        showCancelableLoading(ResourceUtils.getString(R.string.common_loading));
        SelectCityBean cityBean = GsonUtils.fromJson(KvStore.getString("select_city_data", ""), SelectCityBean.class);
        // The level comes from the subject JSON saved under "select_subjcet_data", so this key
        // must match the one used when saving it.
        SelectSubjectBean subjectBean = GsonUtils.fromJson(KvStore.getString("select_subjcet_data", ""), SelectSubjectBean.class);

        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("evaluate", evaluate);
        map.put("pid", product.getId());
        map.put("level", subjectBean.getLevel());

        // The request runs on the IO scheduler and the result arrives on the main thread, because
        // the callbacks touch the dialog, views and fragment.
        NetWorkManager.getInstance().getOneApiService().requestPublicCourseCommentAdd(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseBean<String>>() {
            @Override
            public void onNext(BaseBean<String> stringBaseBean) {
                super.onNext(stringBaseBean);
                dismissLoading();
                // On success the dialog is cleared and closed, then loadComments(true, false)
                // reloads the review list so the new comment can appear.
                if (writeReviewDialog != null) {
                    writeReviewDialog.clearContent();
                    writeReviewDialog.dismiss();
                }
                ToastUtils.show(ResourceUtils.getString(R.string.evaluate_submit_success));
                if (reviewFragment != null) {
                    reviewFragment.loadComments(true, false);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On error only the loading indicator is removed; the dialog stays open and is not
                // cleared, so the user can submit again.
                dismissLoading();
            }
        });
    }

    public void finishRefresh() {
        refreshSubjectDetail.finishLoadMore();
    }

    public void finishLoadMore() {
        refreshSubjectDetail.finishRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 检查动态权限
        hasPurchased = hasVipPermission(1) || hasVipPermission(2);

        if (hasPurchased) {
            tvBuy.setVisibility(View.GONE);
        } else {
            tvBuy.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tvBuy, R.id.btnBack, R.id.tvWrite})
    public void onViewClicked(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {

            case R.id.btnBack:
                onBackPressed();
                break;

            case R.id.tvBuy:
                // 跳转到 VIP 会员购买页面
                startActivity(VipMemberActivity.class);
                break;

            case R.id.tvWrite:
                // The dialog is built on the first tap and reused. Its listener rejects empty text
                // with a toast and otherwise passes the text and the star count to submitComment.
                if (writeReviewDialog == null) {
                    writeReviewDialog = new SubjectDetailWritePingjiaDialog(this, new SubjectDetailWritePingjiaDialog.WritePingjiaListener() {
                        @Override
                        public void onSubmit(String content, int star) {
                            if (TextUtils.isEmpty(content)) {
                                ToastUtils.show(ResourceUtils.getString(R.string.write_review_toast));
                            } else {
                                submitComment(content, star);
                            }
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }
                // The isShowing check avoids showing the dialog a second time if it is already up
                // when the write bar is tapped.
                if (!writeReviewDialog.isShowing()) {
                    writeReviewDialog.show();
                }
                break;
        }
    }

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        setStatusBarTransparent();
    }
}
