/*
 * Drives a sign-up home screen. It fetches banner entries over the network and sorts them by
 * location type into two carousels or a one-time dialog event. It also hosts a two-page,
 * non-swipeable pager of ChangkaoTuijianFragment lists and a four-option filter strip. initViews
 * reads the stored city and builds the pager, the tab listener and pull-to-refresh; loadData then
 * flags a first load, disables refresh, clears loadResults and calls requestBanners. Each banner
 * response or error appends to loadResults and calls setupBanners, which ends the refresh, shows a
 * toast on failure and rebuilds both carousel adapters from banners1 and banners2. Filter clicks
 * store a code in selectedTab, repaint the strip and reload the second page's fragment.
 */
package com.melvirel.app.special.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melvirel.app.special.R;
import com.melvirel.app.special.adapter.MyFragmentPagerAdapter;
import com.melvirel.app.special.base.BaseFragment;
import com.melvirel.app.special.bean.BannerBean;
import com.melvirel.app.special.bean.SelectCityBean;
import com.melvirel.app.special.bean.SelectSubjectBean;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.http.ConsUrl;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.response.BaseSubscriber;
import com.melvirel.app.special.ui.act.BaseWebViewActivity;
import com.melvirel.app.special.ui.act.FirstSelectSubjectActivity;
import com.melvirel.app.special.ui.act.LoginHomeActivity;
import com.melvirel.app.special.ui.act.MainActivity;
import com.melvirel.app.special.ui.act.OnlineConsultActivity;
import com.melvirel.app.special.ui.act.baoming.GerenBaomingActivity;
import com.melvirel.app.special.ui.act.baoming.JigouruzhuActivity;
import com.melvirel.app.special.ui.act.baoming.TeacherSignUpActivity;
import com.melvirel.app.special.ui.fragment.baoming.ChangkaoTuijianFragment;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import toast.ToastUtils;

import listener.OnTabSelectListener;

import event.EventMessage;
import event.EventType;

import org.greenrobot.eventbus.EventBus;

public class MainFragment1 extends BaseFragment {

    /**
     * Assigned by the MainFragment1_ViewBinding constructor and set back to null by its unbind, so
     * these views are only usable between the two calls.
     */
    @BindView(R.id.banner_main_baoming_1)
    Banner<BannerBean, BannerImageAdapter<BannerBean>> bannerMainBaoming1;
    @BindView(R.id.banner_main_baoming_2)
    Banner<BannerBean, BannerImageAdapter<BannerBean>> bannerMainBaoming2;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_main_baoming_changkao)
    LinearLayout llMainBaomingChangkao;
    @BindView(R.id.tablayout_main_baoming)
    SlidingTabLayout tablayoutMainBaoming;
    @BindView(R.id.tv_main_baoming_changkao_1)
    TextView tvMainBaomingChangkao1;
    @BindView(R.id.tv_main_baoming_changkao_2)
    TextView tvMainBaomingChangkao2;
    @BindView(R.id.tv_main_baoming_changkao_3)
    TextView tvMainBaomingChangkao3;
    @BindView(R.id.tv_main_baoming_changkao_4)
    TextView tvMainBaomingChangkao4;
    @BindView(R.id.tv_main_baomingLocation)
    TextView tvMainBaomingLocation;
    @BindView(R.id.viewpager_main_baoming)
    SlideViewPager viewpagerMainBaoming;
    // --- 字段声明 ---
    private ArrayList<BannerBean> banners1 = new ArrayList<>();
    /**
     * banners1 collects locationType 1 entries and banners2 collects locationType 2. Each
     * successful response clears both lists first, and an empty list is padded with one blank
     * BannerBean, so neither carousel is given an empty list.
     */
    private ArrayList<BannerBean> banners2 = new ArrayList<>();
    /**
     * changkaoFragment2 is page 0 and changkaoFragment1 is page 1 of the pager, the reverse of
     * their numbering. Both stay null until setupViewPagerAndRefresh runs, hence the null checks
     * wherever they are reloaded.
     */
    private ChangkaoTuijianFragment changkaoFragment1;
    private ChangkaoTuijianFragment changkaoFragment2;
    private BannerImageAdapter<BannerBean> bannerAdapter1;
    private BannerImageAdapter<BannerBean> bannerAdapter2;
    /**
     * Index 0 titles page 0 (changkaoFragment2) and index 1 titles page 1 (changkaoFragment1); the
     * strings are resolved when the fragment instance is created.
     */
    private String[] tabTitles = {ResourceUtils.getString(R.string.recommend_jigou), ResourceUtils.getString(R.string.changkao_subjects)};
    private MyFragmentPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Holds one entry per finished banner request: "1" for a response, "0" for an error. It is
     * cleared before each request, and any "0" makes setupBanners show the failure toast.
     */
    private ArrayList<String> loadResults = new ArrayList<>();
    private SelectCityBean selectCity;
    private SelectSubjectBean selectSubject;
    /**
     * Read from the "is_baoming" key, falling back to 2 when the key is absent.
     */
    private int baomingStatus = 2;
    /**
     * Holds one of 57, 58, 59 or 4, matching the first through fourth filter text views. It starts
     * on 57 so the first option is highlighted when the pager is set up.
     */
    public int selectedTab = 57;
    /**
     * Set by loadData and cleared by setupBanners on the first response. While set, it tells
     * setupBanners to re-enable refresh instead of finishing a pull-to-refresh.
     */
    private boolean reloadPending;

    // 更新Tab选中状态
    private void updateTabSelection() {
        // 按 selectedTab 高亮对应的选项，其余恢复为未选中
        if (selectedTab == 57) {
            // Each branch sets all four views, so exactly one is selected with white text and the
            // rest use color1C8AFF. A selectedTab outside the four codes leaves the strip as it
            // was.
            tvMainBaomingChangkao1.setSelected(true);
            tvMainBaomingChangkao1.setTextColor(ResourceUtils.getColor(R.color.white));
            tvMainBaomingChangkao2.setSelected(false);
            tvMainBaomingChangkao2.setTextColor(ResourceUtils.getColor(R.color.color1C8AFF));

            tvMainBaomingChangkao3.setSelected(false);
            tvMainBaomingChangkao3.setTextColor(ResourceUtils.getColor(R.color.color1C8AFF));
            tvMainBaomingChangkao4.setSelected(false);
            tvMainBaomingChangkao4.setTextColor(ResourceUtils.getColor(R.color.color1C8AFF));
        } else if (selectedTab == 58) {
            tvMainBaomingChangkao1.setSelected(false);
            tvMainBaomingChangkao1.setTextColor(ResourceUtils.getColor(R.color.color1C8AFF));
            tvMainBaomingChangkao2.setSelected(true);
            tvMainBaomingChangkao2.setTextColor(ResourceUtils.getColor(R.color.white));

            tvMainBaomingChangkao3.setSelected(false);
            tvMainBaomingChangkao3.setTextColor(ResourceUtils.getColor(R.color.color1C8AFF));
            tvMainBaomingChangkao4.setSelected(false);
            tvMainBaomingChangkao4.setTextColor(ResourceUtils.getColor(R.color.color1C8AFF));
        } else if (selectedTab == 59) {
            tvMainBaomingChangkao1.setSelected(false);
            tvMainBaomingChangkao1.setTextColor(ResourceUtils.getColor(R.color.color1C8AFF));
            tvMainBaomingChangkao2.setSelected(false);
            tvMainBaomingChangkao2.setTextColor(ResourceUtils.getColor(R.color.color1C8AFF));

            tvMainBaomingChangkao3.setSelected(true);
            tvMainBaomingChangkao3.setTextColor(ResourceUtils.getColor(R.color.white));
            tvMainBaomingChangkao4.setSelected(false);
            tvMainBaomingChangkao4.setTextColor(ResourceUtils.getColor(R.color.color1C8AFF));
        } else if (selectedTab == 4) {
            tvMainBaomingChangkao1.setSelected(false);
            tvMainBaomingChangkao1.setTextColor(ResourceUtils.getColor(R.color.color1C8AFF));
            tvMainBaomingChangkao2.setSelected(false);
            tvMainBaomingChangkao2.setTextColor(ResourceUtils.getColor(R.color.color1C8AFF));

            tvMainBaomingChangkao3.setSelected(false);
            tvMainBaomingChangkao3.setTextColor(ResourceUtils.getColor(R.color.color1C8AFF));
            tvMainBaomingChangkao4.setSelected(true);
            tvMainBaomingChangkao4.setTextColor(ResourceUtils.getColor(R.color.white));
        }
    }

    /**
     * Runs after each banner response or error. Both callers append to loadResults before calling,
     * so the size check passes on every call from them.
     */
    private void setupBanners() {
        if (loadResults.size() >= 1) {
            // 首次加载走 enableRefresh()，之后的刷新走 refreshLayout.finishRefresh()
            if (reloadPending) {
                // On the first load, refresh was disabled by loadData, so it is re-enabled here.
                // Later calls come from a pull-to-refresh that must be finished to hide the
                // header.
                reloadPending = false;
                enableRefresh();
            } else {
                refreshLayout.finishRefresh();
            }
            // 如果有请求失败（记录为 "0"），显示 Toast
            if (loadResults.contains("0")) {
                ToastUtils.show(ResourceUtils.getString(R.string.banner_load_failed));
            }
            // An empty list gets a blank BannerBean so the carousel still shows its default image.
            // That blank entry has no image, so its click is ignored in the listener below.
            if (banners1.size() <= 0) {
                banners1.add(new BannerBean());
            }
            if (banners2.size() <= 0) {
                banners2.add(new BannerBean());
            }

            // 设置第一个轮播图适配器
            bannerAdapter1 = new BannerImageAdapter<BannerBean>(banners1) {
                @Override
                public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                    if (TextUtils.isEmpty(data.getImg())) {
                        Glide.with(holder.imageView).load(R.mipmap.bg_main_baoming_banner1_default).centerCrop()
                                .placeholder(R.mipmap.bg_main_baoming_banner1_default).error(R.mipmap.bg_main_baoming_banner1_default)
                                .into(holder.imageView);
                    } else {
                        Glide.with(holder.imageView).load(data.getImg()).centerCrop()
                                .placeholder(R.mipmap.bg_main_baoming_banner1_default).error(R.mipmap.bg_main_baoming_banner1_default)
                                .into(holder.imageView);
                    }
                }
            };
            // Clicks read banners1 by position, so the list must still match what the adapter was
            // built from.
            bannerMainBaoming1.setAdapter(bannerAdapter1);
            // The host activity must be a MainActivity, since the cast before handleBannerClick
            // would throw otherwise.
            bannerAdapter1.setOnBannerListener((data, position) -> {
                BannerBean bannerBean = banners1.get(position);
                // The click can arrive while the host activity is gone or closing, in which case
                // nothing happens.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (TextUtils.isEmpty(bannerBean.getImg())) {
                    return;
                }
                // 通知 Activity 层处理 Banner 点击
                ((MainActivity) getActivity()).handleBannerClick(bannerBean);
            });
            bannerMainBaoming1.setIntercept(false);
            // Corner radius of 8 dp for this carousel, against 30 dp for the second.
            bannerMainBaoming1.setBannerRound(ResourceUtils.dpToPx(8));
            bannerMainBaoming1.setIndicator(new RoundLinesIndicator(getActivity()));
            bannerMainBaoming1.setIndicatorSelectedWidth(ResourceUtils.dpToPx(15));

            // 设置第二个轮播图适配器
            bannerAdapter2 = new BannerImageAdapter<BannerBean>(banners2) {
                @Override
                public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                    // Unlike the first carousel, this one applies no centerCrop and no
                    // placeholder, only the default image on error.
                    if (TextUtils.isEmpty(data.getImg())) {
                        Glide.with(holder.imageView).load(R.mipmap.bg_main_baoming_banner2_default)
                                .error(R.mipmap.bg_main_baoming_banner2_default)
                                .into(holder.imageView);
                    } else {
                        Glide.with(holder.imageView).load(data.getImg())
                                .error(R.mipmap.bg_main_baoming_banner2_default)
                                .into(holder.imageView);
                    }
                }
            };
            bannerMainBaoming2.setAdapter(bannerAdapter2);
            bannerAdapter2.setOnBannerListener((data, position) -> {
                // Follows the same rules as the first carousel's listener, reading banners2 by
                // position.
                BannerBean bannerBean2 = banners2.get(position);
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (TextUtils.isEmpty(bannerBean2.getImg())) {
                    return;
                }
                // 通知 Activity 层处理 Banner 点击
                ((MainActivity) getActivity()).handleBannerClick(bannerBean2);
            });
            bannerMainBaoming2.setIntercept(false);
            bannerMainBaoming2.setBannerRound(ResourceUtils.dpToPx(30));
            bannerMainBaoming2.setIndicator(new RoundLinesIndicator(getActivity()));
            bannerMainBaoming2.setIndicatorSelectedWidth(ResourceUtils.dpToPx(15));
        }
    }

    /**
     * Called from initViews; every call appends two more fragments to the fragments list.
     */
    private void setupViewPagerAndRefresh() {
        // 初始化 Fragment 并设置参数
        changkaoFragment2 = new ChangkaoTuijianFragment();
        // Added first, so the typeChangkaoTuijian 2 list becomes page 0.
        Bundle bundle2 = new Bundle();
        bundle2.putInt("typeChangkaoTuijian", 2);
        changkaoFragment2.setArguments(bundle2);
        fragments.add(changkaoFragment2);

        // Added second, so the typeChangkaoTuijian 1 list becomes page 1, the page the filter
        // strip reloads.
        changkaoFragment1 = new ChangkaoTuijianFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("typeChangkaoTuijian", 1);
        changkaoFragment1.setArguments(bundle1);
        fragments.add(changkaoFragment1);

        // 初始化 PagerAdapter 并设置 ViewPager
        pagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), getActivity(), tabTitles, fragments);
        viewpagerMainBaoming.setPagingEnabled(false); // 禁用 ViewPager 的滑动
        // With two fragments the limit is 1, so the neighbouring page stays created and both lists
        // survive tab switches.
        viewpagerMainBaoming.setOffscreenPageLimit(fragments.size() - 1); // 预加载所有页面
        viewpagerMainBaoming.setAdapter(pagerAdapter);

        // 配置 TabLayout
        tablayoutMainBaoming.setViewPager(viewpagerMainBaoming);
        // Tab selection controls the filter strip's visibility: the strip is shown only on page 1,
        // whose list it filters.
        tablayoutMainBaoming.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                if (position == 1) {
                    llMainBaomingChangkao.setVisibility(View.VISIBLE);
                } else {
                    llMainBaomingChangkao.setVisibility(View.GONE);
                }
            }
        });

        // 配置 SmartRefreshLayout
        refreshLayout.setRefreshHeader(createHeader());
        // Only pull-to-refresh is used; load-more is turned off.
        refreshLayout.setEnableLoadMore(false);
        // A pull clears loadResults and refetches banners. reloadPending is already false by then,
        // so setupBanners finishes this refresh. Only the list on the current page is reloaded.
        refreshLayout.setOnRefreshListener(layout -> {
            // 触发下拉刷新时的动作
            loadResults.clear();
            requestBanners();
            if (viewpagerMainBaoming.getCurrentItem() == 0) {
                if (changkaoFragment2 != null) {
                    changkaoFragment2.loadData(false);
                }
            } else if (viewpagerMainBaoming.getCurrentItem() == 1) {
                if (changkaoFragment1 != null) {
                    changkaoFragment1.loadData(false);
                }
            }
        });

        // 初始化 Tab 选择状态
        updateTabSelection();
    }

    /**
     * Called from both initViews and loadData, so the city label is refreshed on each data load.
     */
    private void loadLocalData() {
        // 从本地存储中加载选中城市、科目和报名状态等数据
        selectCity = GsonUtils.fromJson(KvStore.getString("select_city_data", ""), SelectCityBean.class);
        selectSubject = GsonUtils.fromJson(KvStore.getString("select_subjcet_data", ""), SelectSubjectBean.class);
        baomingStatus = KvStore.getInt("is_baoming", 2);
        // The label is only updated when parsing the stored city yields an object.
        if (selectCity != null) {
            tvMainBaomingLocation.setText(selectCity.getCityName());
        }
    }

    private void requestBanners() {
        // 获取 Banner 数据
        Map<String, Object> params = new HashMap<>();
        // All values are sent as request parameters. locationTypes becomes the string "1,2,3",
        // asking for all three placements that onNext sorts.
        params.put("applyType", 5);
        params.put("isComputer", 0);
        params.put("isIos", 0);
        params.put("locationTypes", 1 + "," + 2 + "," + 3); // 添加位置类型参数
        params.put("version", 9); // 添加版本号参数

        // The request runs on the io scheduler, and results are delivered on the main thread,
        // where the lists and views are touched.
        NetWorkManager.getInstance().getOneApiService().requestBannerOrAd(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<ArrayList<BannerBean>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<BannerBean>> bean) {
                        super.onNext(bean);
                        // Recorded before parsing, so a response with null data still counts as a
                        // success and leaves both lists empty until setupBanners pads them.
                        loadResults.add("1");
                        banners1.clear();
                        banners2.clear();
                        if (bean != null && bean.getData() != null) {
                            // Entries with a location type other than 1, 2 or 3 are dropped.
                            for (BannerBean bannerBean : bean.getData()) {
                                // 根据位置类型区分 Banner 数据
                                if (bannerBean.getLocationType() == 1) {
                                    banners1.add(bannerBean);
                                } else if (bannerBean.getLocationType() == 2) {
                                    banners2.add(bannerBean);
                                } else if (bannerBean.getLocationType() == 3) {
                                    // 每个 tag 只弹出一次报名弹窗
                                    boolean shown = KvStore.getBoolean(bannerBean.getTag(), false);
                                    // The flag is written before the event is posted, so the
                                    // BAOMING_DIALOG event goes out once per tag for as long as
                                    // the stored flag is kept. An entry whose tag is already
                                    // flagged is skipped.
                                    if (!shown) {
                                        KvStore.putBoolean(true, bannerBean.getTag());
                                        EventBus.getDefault().post(new EventMessage(EventType.BAOMING_DIALOG, bannerBean));
                                    }
                                }
                            }
                        }
                        setupBanners();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // On failure the lists keep the previous response's entries, so
                        // setupBanners rebuilds the carousels with the old data and shows the
                        // failure toast.
                        loadResults.add("0");
                        setupBanners();
                    }
                });
    }

    @Override
    public void onCitySubjectChanged() {
        super.onCitySubjectChanged();
        // Nothing is reloaded while the base class's lazyLoadPending flag is set.
        if (lazyLoadPending) {
            return;
        }
        // Re-reads the same keys as loadLocalData. Unlike a pull-to-refresh, it reloads the lists
        // on both pages, and it does not refetch banners.
        selectCity = GsonUtils.fromJson(KvStore.getString("select_city_data", ""), SelectCityBean.class);
        selectSubject = GsonUtils.fromJson(KvStore.getString("select_subjcet_data", ""), SelectSubjectBean.class);
        baomingStatus = KvStore.getInt("is_baoming", 2);
        if (selectCity != null) {
            tvMainBaomingLocation.setText(selectCity.getCityName());
        }
        if (changkaoFragment1 != null) {
            changkaoFragment1.loadData(false);
        }
        if (changkaoFragment2 != null) {
            changkaoFragment2.loadData(false);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.main_fragment1;
    }

    @Override
    protected void initViews() {
        // The pager and refresh listener are set up before bindSmartRefresh hands refreshLayout
        // and the ll_reload view to the base class.
        loadLocalData();
        setupViewPagerAndRefresh();
        bindSmartRefresh(rootView.findViewById(R.id.ll_reload), refreshLayout);
    }

    @Override
    protected void loadData() {
        // 同步刷新选中的城市和科目
        loadLocalData();
        // 标记首次加载
        reloadPending = true;
        // Refresh stays disabled until the first banner response reaches setupBanners, which
        // re-enables it because reloadPending is set.
        disableRefresh();
        // 清空之前的加载结果
        loadResults.clear();
        // 加载轮播图信息
        requestBanners();
    }

    @OnClick({R.id.ll_main_baoming_xuankemr, R.id.tv_main_examination, R.id.ll_baoming_chaoshengzhuanban, R.id.ll_baoming_qizhongkao, R.id.tv_main_baoming_changkao_1, R.id.tv_main_baoming_changkao_2, R.id.tv_main_baoming_changkao_3, R.id.tv_main_baoming_changkao_4, R.id.ll_baoming_centerteacher, R.id.iv_baoming_main_consult, R.id.ll_baoming_gaodengjiuy})
    public void onViewClicked(View view) {
        // A fresh Bundle is made per click and carries extras only for the targets that take them.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_main_baoming_xuankemr ->
                    openActivity(FirstSelectSubjectActivity.class);
            case R.id.tv_main_examination -> {
                // Opens a web page whose address is BASE_URL followed by a fixed path.
                bundle.putString("url", ConsUrl.BASE_URL + "kwm-dgquestion.html#/");
                openActivityWithExtras(BaseWebViewActivity.class, bundle);
            }
            case R.id.tv_main_baoming_changkao_3 -> {
                // The four filter cases each store their code, repaint the strip and reload only
                // changkaoFragment1, passing true, whereas refresh and city changes pass false.
                selectedTab = 59;
                updateTabSelection();
                if (changkaoFragment1 != null) {
                    changkaoFragment1.loadData(true);
                }
            }
            case R.id.tv_main_baoming_changkao_4 -> {
                selectedTab = 4;
                updateTabSelection();
                if (changkaoFragment1 != null) {
                    changkaoFragment1.loadData(true);
                }
            }
            case R.id.ll_baoming_gaodengjiuy -> {
                // Sign-up targets require login; without it, LoginHomeActivity opens instead. This
                // case and ll_baoming_chaoshengzhuanban open the same screen, differing only in
                // typeGerenTuantiBaoming 1 versus 2.
                if (isLoggedIn()) {
                    bundle.putInt("typeGerenTuantiBaoming", 1);
                    bundle.putInt("submitType", 1);
                    openActivityWithExtras(GerenBaomingActivity.class, bundle);
                } else {
                    openActivity(LoginHomeActivity.class);
                }
            }
            case R.id.ll_baoming_qizhongkao -> {
                if (isLoggedIn()) {
                    openActivity(JigouruzhuActivity.class);
                } else {
                    openActivity(LoginHomeActivity.class);
                }
            }
            case R.id.ll_baoming_chaoshengzhuanban -> {
                if (isLoggedIn()) {
                    bundle.putInt("typeGerenTuantiBaoming", 2);
                    bundle.putInt("submitType", 1);
                    openActivityWithExtras(GerenBaomingActivity.class, bundle);
                } else {
                    openActivity(LoginHomeActivity.class);
                }
            }
            // The teacher sign-up screen opens without a login check.
            case R.id.ll_baoming_centerteacher ->
                    openActivity(TeacherSignUpActivity.class);
            case R.id.tv_main_baoming_changkao_1 -> {
                selectedTab = 57;
                updateTabSelection();
                if (changkaoFragment1 != null) {
                    changkaoFragment1.loadData(true);
                }
            }
            case R.id.tv_main_baoming_changkao_2 -> {
                selectedTab = 58;
                updateTabSelection();
                if (changkaoFragment1 != null) {
                    changkaoFragment1.loadData(true);
                }
            }
            case R.id.iv_baoming_main_consult -> {
                // Passes typeGerenTuantiBaoming 2 to the consult screen, with no login check.
                bundle.putInt("typeGerenTuantiBaoming", 2);
                openActivityWithExtras(OnlineConsultActivity.class, bundle);
            }
            default -> {
            }
        }
    }
}
