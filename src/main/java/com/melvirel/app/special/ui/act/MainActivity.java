/*
 * Hosts a bottom bar of up to five tabs, each backed by a fragment chosen by an integer tab type
 * and shown in the single container view. The tab list starts from the shortcuts saved for the
 * selected level, is refreshed by fetchBannerShortcuts, and falls back to defaultTabs when empty.
 * initTabs rebuilds the parallel arrays fragments, fragmentTags, tabTypes and tabBeans, whose
 * index also addresses the bound tab views. selectTab does the switching: it sends signed-out
 * users to login for types 2 and 3 and parks the index in pendingTab for onLoginSuccess, then
 * hides the other container fragments and shows or adds the target. Each resume fetches limit
 * settings that may show a daily VIP dialog, and back needs a second press within two seconds to
 * finish.
 */
package com.melvirel.app.special.ui.act;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.bean.BannerBean;
import com.melvirel.app.special.bean.LimitSetting;
import com.melvirel.app.special.bean.SelectSubjectBean;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.bean.home.HomeShortcutsBean;
import com.melvirel.app.special.bean.home.HomeTabBean;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.response.BaseSubscriber;
import com.melvirel.app.special.ui.fragment.MainFragment2;
import com.melvirel.app.special.ui.fragment.MainFragment4;
import com.melvirel.app.special.ui.fragment.kaoshi.JiexianFragment;
import com.melvirel.app.special.ui.fragment.kaoshi.ShicaoFragment;
import com.melvirel.app.special.ui.fragment.kaoshi.SkillHomeFragment;
import com.melvirel.app.special.ui.fragment.kaoshi.ZhangjieLianxiFragment;
import com.melvirel.app.special.view.YatiDialog;
import com.melvirel.app.special.view.dialog.AdDialog;

import app.util.AppUtils;
import app.util.GsonUtils;
import app.util.HomeShortcutHelper;
import app.util.ImageLoader;
import app.util.KvStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import toast.ToastUtils;

import event.EventMessage;
import event.EventType;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity {

    @BindView(R.id.fragment)
    FrameLayout fragment;

    @BindView(R.id.tab_1)
    LinearLayout tab1;

    @BindView(R.id.tab_2)
    LinearLayout tab2;

    @BindView(R.id.tab_3)
    LinearLayout tab3;

    @BindView(R.id.tab_4)
    LinearLayout tab4;

    @BindView(R.id.tab_5)
    LinearLayout tab5;

    @BindView(R.id.iv_tab_1)
    ImageView ivTab1;

    @BindView(R.id.iv_tab_2)
    ImageView ivTab2;

    @BindView(R.id.iv_tab_3)
    ImageView ivTab3;

    @BindView(R.id.iv_tab_4)
    ImageView ivTab4;

    @BindView(R.id.iv_tab_5)
    ImageView ivTab5;

    @BindView(R.id.tv_tab_1)
    TextView tvTab1;

    @BindView(R.id.tv_tab_2)
    TextView tvTab2;

    @BindView(R.id.tv_tab_3)
    TextView tvTab3;

    @BindView(R.id.tv_tab_4)
    TextView tvTab4;

    @BindView(R.id.tv_tab_5)
    TextView tvTab5;

    /**
     * Parallel per-tab arrays that initTabs replaces together with one length, so index i here
     * also means tabLayouts[i], tabIcons[i] and tabTitles[i].
     */
    private Fragment[] fragments;
    private String[] fragmentTags;
    private int[] tabTypes;
    private HomeTabBean[] tabBeans;
    private LinearLayout[] tabLayouts;
    private ImageView[] tabIcons;
    private TextView[] tabTitles;
    /**
     * Index of the shown tab, or -1 before the first switch and right after initTabs resets it,
     * which forces the next selectTab to commit a transaction.
     */
    private int currentTab = -1;
    /**
     * Index of a login-gated tab waiting for login, or -1 for none; selectTab sets it and
     * onLoginSuccess consumes it.
     */
    private int pendingTab = -1;
    private YatiDialog yatiDialog;
    private AdDialog adDialog;
    /**
     * Level the current tabs were built for, compared in onCitySubjectSelected to decide whether
     * to rebuild.
     */
    private String level;

    /**
     * The fragment of the type-4 tab when there is one, otherwise null; initTabs and
     * findOrRestoreFragment keep it pointing at the instance actually in use.
     */
    private MainFragment4 meFragment;
    /**
     * Time in milliseconds of the last back press that showed the exit toast.
     */
    private long lastBackPressTime;
    /**
     * Non-null only on API 33 and above while the callback is registered.
     */
    private OnBackInvokedCallback backCallback;


    /**
     * When the selected level differs from the one the tabs were built for, rebuilds from that
     * level's saved shortcuts and tries to keep the current tab type selected, falling back to
     * index 0 when the new list lacks it. Shortcuts are fetched in both cases so fresh data can
     * replace the saved list.
     */
    @Override
    public void onCitySubjectSelected() {
        super.onCitySubjectSelected();
        int currentType = getCurrentTabType();
        String selected = getSelectedLevel();
        if (!TextUtils.equals(selected, level)) {
            initTabs(true, currentType, HomeShortcutHelper.getTabs(HomeShortcutHelper.getShortcuts(selected)));
        }
        fetchBannerShortcuts();
    }

    @Override
    public void onExitLogin() {
        super.onExitLogin();
        // The header is refreshed only while the fragment is attached.
        if (meFragment != null && meFragment.isAdded()) {
            meFragment.refreshMeHeader();
        }
    }

    @Override
    public void onLoginSuccess() {
        super.onLoginSuccess();
        if (meFragment != null && meFragment.isAdded()) {
            meFragment.refreshMeHeader();
        }
        // Completes a switch that selectTab deferred for login; pendingTab is cleared first, and
        // selectTab parks it again if the user is still signed out.
        if (pendingTab >= 0) {
            int index = pendingTab;
            pendingTab = -1;
            selectTab(index);
        }
    }

    @Override
    public void onDialogBanner(BannerBean banner) {
        super.onDialogBanner(banner);
        // On close the dialog stores true under the banner's tag key, then handles the banner as a
        // click when its image is non-empty.
        adDialog = new AdDialog(MainActivity.this, banner.getImg(), new AdDialog.AdCallback() {
            @Override
            public void onAdClose() {
                adDialog.dismiss();
                KvStore.putBoolean(true,banner.getTag());
                if(!TextUtils.isEmpty(banner.getImg())){
                    handleBannerClick(banner);
                }
            }

        }, true);
        if (!adDialog.isShowing()) {
            adDialog.show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Builds a new dialog on each call; choosing to open VIP starts VipMemberActivity with "way"
     * set to 2.
     */
    public void showVipDialog() {
        yatiDialog = new YatiDialog(this, new YatiDialog.VipDialogListener() {
            @Override
            public void onOpenVip() {
                Bundle bundle = new Bundle();
                bundle.putInt("way", 2);
                startActivityWithBundle(VipMemberActivity.class, bundle);
            }
        });
        yatiDialog.show();
    }

    @Override
    protected void initView() {
        registerBackCallback();
        AppUtils.initScreenSize(this);
        // These arrays must exist before loadSavedTabs, because initTabs and selectTab index them
        // by tab position.
        tabLayouts = new LinearLayout[]{tab1, tab2, tab3, tab4, tab5};
        tabIcons = new ImageView[]{ivTab1, ivTab2, ivTab3, ivTab4, ivTab5};
        tabTitles = new TextView[]{tvTab1, tvTab2, tvTab3, tvTab4, tvTab5};
        loadSavedTabs();
        dismissLoadingOnMain();
        fetchBannerShortcuts();
    }

    /**
     * Both this path and the API 33 callback end in handleBackExit, so the double-press rule is
     * the same on all versions.
     */
    @Override
    public void onBackPressed() {
        handleBackExit();
    }

    @Override
    protected void onDestroy() {
        // The back callback is removed before super.onDestroy; the dialogs are released afterwards
        // only if they were ever created.
        unregisterBackCallback();
        super.onDestroy();
        if (adDialog != null) {
            adDialog.dismissAndUnbind();
        }
        if (yatiDialog != null) {
            yatiDialog.release();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the once-a-day VIP dialog check repeats each time the screen
        // returns.
        fetchLimitSetting();
    }

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        setStatusBarTransparent();
    }

    // 先用已保存的首页入口渲染 Tab
    private void loadSavedTabs() {
        initTabs(false, 1, HomeShortcutHelper.getTabs(HomeShortcutHelper.getShortcuts(getSelectedLevel())));
    }

    /**
     * Type 1 comes first and type 4 last, with types 2 and 3 between them only when the stored
     * "is_show_lilun_video" is above 0; a value of 0 gives [1, 4], a value of 1 gives [1, 2, 3,
     * 4].
     */
    private List<HomeTabBean> defaultTabs() {
        List<HomeTabBean> tabs = new ArrayList<>();
        tabs.add(createTabBean(1));
        if (KvStore.getInt("is_show_lilun_video", 0) > 0) {
            tabs.add(createTabBean(2));
            tabs.add(createTabBean(3));
        }
        tabs.add(createTabBean(4));
        return tabs;
    }

    private HomeTabBean createTabBean(int type) {
        HomeTabBean bean = new HomeTabBean();
        bean.setType(type);
        bean.setTitle(getTabTitle(type));
        return bean;
    }

    /**
     * Unknown types, and type 1, share the tab_tiku title, matching createFragment's MainFragment2
     * default.
     */
    private String getTabTitle(int type) {
        switch (type) {
            case 2:
                return getString(R.string.tab_skill);
            case 3:
                return getString(R.string.tab_zhangjie);
            case 4:
                return getString(R.string.tab_mine);
            case 5:
                return getString(R.string.tab_shicao);
            case 6:
                return getString(R.string.tab_jiexian);
            default:
                return getString(R.string.tab_tiku);
        }
    }

    /**
     * Used for network results; when the new list has the same types in the same order, only
     * titles and icons are rebound so the existing fragments and selection stay, otherwise the
     * tabs are rebuilt keeping the current type.
     */
    private void setupTabs(List<HomeTabBean> tabs) {
        if (tabs == null || tabs.isEmpty()) {
            tabs = defaultTabs();
        }
        if (isSameTabLayout(tabs)) {
            bindTabTitles(tabs);
            return;
        }
        initTabs(true, getCurrentTabType(), tabs);
    }

    private void bindTabTitles(List<HomeTabBean> tabs) {
        // tabBeans is replaced so updateTabIcons reads the new icon paths; an empty title falls
        // back to the default, and a null bean leaves the previous text.
        tabBeans = tabs.toArray(new HomeTabBean[0]);
        for (int i = 0; i < tabs.size() && i < tabTitles.length; i++) {
            HomeTabBean tabBean = tabs.get(i);
            if (tabBean != null && !TextUtils.isEmpty(tabBean.getTitle())) {
                tabTitles[i].setText(tabBean.getTitle());
            } else if (tabBean != null) {
                tabTitles[i].setText(getTabTitle(tabBean.getType()));
            }
        }
        updateTabIcons();
    }

    /**
     * True only for equal length and the same type at every position; current [1, 4] against new
     * [1, 2, 3, 4] gives false and causes a rebuild.
     */
    private boolean isSameTabLayout(List<HomeTabBean> tabs) {
        if (tabTypes == null || tabs == null || tabTypes.length != tabs.size()) {
            return false;
        }
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i) == null || tabTypes[i] != tabs.get(i).getType()) {
                return false;
            }
        }
        return true;
    }

    private void initTabs(boolean removeOldFragments, int selectedType, List<HomeTabBean> tabs) {
        if (tabs == null || tabs.isEmpty()) {
            tabs = defaultTabs();
        }
        // All five slots are hidden and deselected first, so slots past the new tab count stay
        // hidden.
        for (LinearLayout tabLayout : tabLayouts) {
            tabLayout.setVisibility(View.GONE);
            tabLayout.setSelected(false);
        }
        if (removeOldFragments) {
            removeAllFragments();
        }
        fragments = new Fragment[tabs.size()];
        fragmentTags = new String[tabs.size()];
        tabTypes = new int[tabs.size()];
        tabBeans = tabs.toArray(new HomeTabBean[0]);
        meFragment = null;
        for (int i = 0; i < tabs.size(); i++) {
            HomeTabBean bean = tabs.get(i);
            int type = bean.getType();
            tabTypes[i] = type;
            tabLayouts[i].setVisibility(View.VISIBLE);
            int index = i;
            // index is a per-iteration copy so each listener selects its own position.
            tabLayouts[i].setOnClickListener(v -> selectTab(index));
            tabTitles[i].setText(TextUtils.isEmpty(bean.getTitle()) ? getTabTitle(type) : bean.getTitle());
            fragments[i] = createFragment(type);
            // Tags combine type and position, e.g. type 4 at position 3 gives "tab_4_3";
            // findOrRestoreFragment looks fragments up by this tag so it can reuse one the manager
            // already holds.
            fragmentTags[i] = "tab_" + type + "_" + i;
            if (type == 4 && fragments[i] instanceof MainFragment4) {
                meFragment = (MainFragment4) fragments[i];
            }
        }
        level = getSelectedLevel();
        currentTab = -1;
        // If selectedType is absent, index 0 is chosen, which still opens login when that tab is
        // of type 2 or 3 and the user is signed out.
        selectTab(indexOfTabType(selectedType));
    }

    private Fragment createFragment(int type) {
        switch (type) {
            case 2:
                return new SkillHomeFragment();
            case 3:
                return new ZhangjieLianxiFragment();
            case 4:
                return new MainFragment4();
            case 5:
                return new ShicaoFragment();
            case 6:
                return new JiexianFragment();
            default:
                return new MainFragment2();
        }
    }

    /**
     * Removes every fragment the manager holds, not only those in the container; executing at once
     * means later findFragmentByTag calls cannot return the removed instances under reused tags.
     */
    private void removeAllFragments() {
        FragmentManager fm = getSupportFragmentManager();
        List<Fragment> oldFragments = fm.getFragments();
        if (oldFragments == null || oldFragments.isEmpty()) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment oldFragment : oldFragments) {
            if (oldFragment != null) {
                ft.remove(oldFragment);
            }
        }
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    /**
     * Returns 0 when there are no types yet or the type is not present.
     */
    private int indexOfTabType(int type) {
        if (tabTypes == null) {
            return 0;
        }
        for (int i = 0; i < tabTypes.length; i++) {
            if (tabTypes[i] == type) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns type 1 when no valid tab is selected.
     */
    private int getCurrentTabType() {
        if (tabTypes != null && currentTab >= 0 && currentTab < tabTypes.length) {
            return tabTypes[currentTab];
        }
        return 1;
    }

    private void selectTab(int index) {
        // Out-of-range indexes are ignored without any change.
        if (fragments == null || fragmentTags == null || index < 0 || index >= fragments.length) {
            return;
        }
        if (tabTypes != null && index < tabTypes.length) {
            int type = tabTypes[index];
            // 这两类 Tab 需要登录，登录成功后再切换过去
            if ((type == 2 || type == 3) && !isLoggedIn()) {
                pendingTab = index;
                startActivity(LoginHomeActivity.class);
                return;
            }
        }
        pendingTab = -1;
        FragmentManager fm = getSupportFragmentManager();
        // Flushes pending commits so isAdded, isHidden and getFragments below reflect earlier
        // transactions.
        fm.executePendingTransactions();
        Fragment targetFragment = findOrRestoreFragment(fm, index);
        if (targetFragment == null) {
            return;
        }

        // A transaction is needed when the index changes or the target is not the only visible
        // fragment in the container, e.g. when it is hidden, not yet added, or another one is
        // showing too.
        boolean needSwitchFragment = currentTab != index || !isOnlyVisibleFragment(fm, targetFragment);
        // Selected state and icons are refreshed even when no fragment switch follows.
        for (int i = 0; i < tabLayouts.length; i++) {
            boolean selected = i < fragments.length && i == index && tabLayouts[i].getVisibility() == View.VISIBLE;
            tabLayouts[i].setSelected(selected);
            tabTitles[i].setSelected(selected);
            if (i < fragments.length && tabLayouts[i].getVisibility() == View.VISIBLE) {
                updateTabIcon(i, selected);
            }
        }
        if (!needSwitchFragment) {
            return;
        }

        FragmentTransaction transaction = fm.beginTransaction();
        List<Fragment> activeFragments = fm.getFragments();
        for (Fragment activeFragment : activeFragments) {
            // Only fragments living in the container view are hidden; any others held by the
            // manager are left alone.
            if (activeFragment != null && activeFragment != targetFragment && activeFragment.isAdded() && !activeFragment.isHidden() && activeFragment.getId() == R.id.fragment) {
                transaction.hide(activeFragment);
            }
        }

        if (targetFragment.isAdded()) {
            transaction.show(targetFragment);
        } else {
            // Added with its tag so later lookups find this instance instead of creating a second
            // one.
            transaction.add(R.id.fragment, targetFragment, fragmentTags[index]).show(targetFragment);
        }
        // Committed synchronously so currentTab and the fragment states agree before the next
        // call.
        transaction.commitNowAllowingStateLoss();
        currentTab = index;
    }

    /**
     * Prefers a fragment the manager already holds under the tag, such as one restored after
     * recreation, so a second copy is never added. The array slot and meFragment are repointed
     * to it.
     */
    private Fragment findOrRestoreFragment(FragmentManager fm, int index) {
        Fragment fragment = index < fragmentTags.length ? fm.findFragmentByTag(fragmentTags[index]) : null;
        if (fragment != null) {
            fragments[index] = fragment;
            if (tabTypes != null && index < tabTypes.length && tabTypes[index] == 4 && fragment instanceof MainFragment4) {
                meFragment = (MainFragment4) fragment;
            }
            return fragment;
        }
        return fragments[index];
    }

    /**
     * True only when the target is added and shown and no other fragment in the container is
     * visible.
     */
    private boolean isOnlyVisibleFragment(FragmentManager fm, Fragment targetFragment) {
        if (targetFragment == null || !targetFragment.isAdded() || targetFragment.isHidden()) {
            return false;
        }
        List<Fragment> activeFragments = fm.getFragments();
        for (Fragment activeFragment : activeFragments) {
            if (activeFragment != null && activeFragment != targetFragment && activeFragment.isAdded() && !activeFragment.isHidden() && activeFragment.getId() == R.id.fragment) {
                return false;
            }
        }
        return true;
    }

    /**
     * Uses the bean's selected or normal icon path, passes the resource
     * HomeShortcutHelper.getLabelRes gives for the type and state, and sets the last flag only for
     * a selected tab whose path is a GIF URL.
     */
    private void updateTabIcon(int index, boolean selected) {
        int type = (tabTypes != null && index < tabTypes.length) ? tabTypes[index] : 1;
        String imagePath = null;
        if (tabBeans != null && index < tabBeans.length && tabBeans[index] != null) {
            imagePath = selected ? tabBeans[index].getIconSelectedPath() : tabBeans[index].getIconPath();
        }
        ImageLoader.load(this, tabIcons[index], imagePath, HomeShortcutHelper.getLabelRes(type, selected), selected && ImageLoader.isGifUrl(imagePath));
    }

    /**
     * Only visible slots that have a fragment are updated, marking the one equal to currentTab as
     * selected.
     */
    private void updateTabIcons() {
        if (fragments == null || tabLayouts == null) {
            return;
        }
        for (int i = 0; i < tabLayouts.length; i++) {
            if (i < fragments.length && tabLayouts[i].getVisibility() == View.VISIBLE) {
                updateTabIcon(i, i == currentTab);
            }
        }
    }

    /**
     * Returns "" when the stored JSON under "select_subjcet_data" parses to null.
     */
    private String getSelectedLevel() {
        SelectSubjectBean bean = GsonUtils.fromJson(KvStore.getString("select_subjcet_data", ""), SelectSubjectBean.class);
        if (bean == null) {
            return "";
        }
        return bean.getLevel();
    }

    private void fetchLimitSetting() {
        SelectSubjectBean bean = GsonUtils.fromJson(KvStore.getString("select_subjcet_data", ""), SelectSubjectBean.class);
        Map<String, Object> limitParam = new HashMap<>();
        limitParam.put("level", bean.getLevel());
        NetWorkManager.getInstance().getOneApiService().getLimitSetting(limitParam)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<LimitSetting>>() {
                    @Override
                    public void onNext(BaseBean<LimitSetting> baseResponse) {
                        super.onNext(baseResponse);
                        // A response without data leaves all stored flags unchanged.
                        LimitSetting limitSetting = baseResponse.getData();
                        if (null == limitSetting) return;
                        KvStore.putInt(limitSetting.getIsOpenFree(), "isOpenFree");
                        KvStore.putInt(limitSetting.getIsOpenVideo(), "isOpenVideo");
                        KvStore.putInt(limitSetting.getIsOpenBaoguo(), "isOpenBaoguo");
                        KvStore.putInt(limitSetting.getIsOpenAd(), "isOpenAd");
                        KvStore.putString(limitSetting.getMansuUrl(), "mansuUrl");
                        KvStore.putString(limitSetting.getKuaisuUrl(), "kuaisuUrl");
                        // On the first run with ads on, only today's yyyy-MM-dd string is stored;
                        // later, a signed-in user holding neither VIP permission 1 nor 2 gets the
                        // dialog when adDate differs from today, and today is stored, so later
                        // resumes the same day show nothing.
                        if (limitSetting.getIsOpenAd() == 1) {
                            //广告
                            boolean firstAd = KvStore.getBoolean("firstAd", true);
                            if (firstAd) {
                                KvStore.putBoolean(false, "firstAd");
                                //保存当前日期
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                String currentDate = simpleDateFormat.format(new Date());
                                KvStore.putString(currentDate, "adDate");
                            } else {
                                //不是第一次
                                if (!hasVipPermission(1) && !hasVipPermission(2) && isLoggedIn()) {
                                    String dateLast = KvStore.getString("adDate", "");
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                    String currentDateStr = simpleDateFormat.format(new Date());
                                    if (!dateLast.equals(currentDateStr)) {
                                        showVipDialog();
                                        KvStore.putString(currentDateStr, "adDate");
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only dismiss the loading view; stored flags keep their last
                        // values.
                        dismissLoading();
                    }
                });
    }

    private void fetchBannerShortcuts() {
        // The level is captured at request time and compared again in onNext.
        String level = getSelectedLevel();
        Map<String, Object> param = new HashMap<>();
        param.put("appType", 5);
        param.put("level", level);
        param.put("version", 2);
        NetWorkManager.getInstance().getOneApiService().requestBannerShortcuts(param)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<HomeShortcutsBean>>() {

                    @Override
                    public void onNext(BaseBean<HomeShortcutsBean> response) {
                        super.onNext(response);
                        // A response for a level that is no longer selected, or arriving while
                        // finishing, is dropped so it cannot overwrite the tabs of the new level.
                        if (isFinishing() || !TextUtils.equals(level, getSelectedLevel())) {
                            return;
                        }
                        HomeShortcutsBean shortcutsBean = response == null ? null : response.getData();
                        if (shortcutsBean == null) {
                            return;
                        }
                        // Saved under the requested level before the tabs are set up, then other
                        // listeners are told through the HOME_SHORTCUTS event.
                        HomeShortcutHelper.saveShortcuts(level, shortcutsBean);
                        setupTabs(HomeShortcutHelper.getTabs(shortcutsBean));
                        EventBus.getDefault().post(new EventMessage(EventType.HOME_SHORTCUTS));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Two presses within 2000 ms finish the activity: presses at t and t+1500 exit, while t+2500
     * shows the toast again and restarts the window.
     */
    private void handleBackExit() {
        long now = System.currentTimeMillis();
        if (now - lastBackPressTime < 2000) {
            // The callback is removed before finishing so the dispatcher no longer routes back to
            // this handler.
            unregisterBackCallback();
            finish();
            return;
        }
        lastBackPressTime = now;
        ToastUtils.show("再按一次退出特种作业宝典");
    }

    /**
     * Registers on API 33 and above only at default priority; older versions use onBackPressed.
     */
    private void registerBackCallback() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return;
        }
        backCallback = this::handleBackExit;
        getOnBackInvokedDispatcher().registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, backCallback);
    }

    /**
     * Does nothing when unregistered; clearing the field turns a second call into a no-op.
     */
    private void unregisterBackCallback() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || backCallback == null) {
            return;
        }
        getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(backCallback);
        backCallback = null;
    }

    @Override
    public void onActionResult(int from) {
        super.onActionResult(from);
        // Only source 1 dismisses the loading view here; other values go only to the base class.
        if (from == 1) {
            dismissLoadingOnMain();
        }
    }
}
