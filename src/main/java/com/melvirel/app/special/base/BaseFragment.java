/*
 * Provides a base fragment that inflates its layout once and keeps that root view across view
 * recreations. Each onCreateView binds ButterKnife, registers on the default EventBus and arms a
 * deferred load, which onResume then runs through tryLazyLoad. EventBus messages are routed to
 * overridable hooks such as onPayStatusChanged and onFontSizeChanged. Helper methods toggle
 * pull-to-refresh through a PageStateHelper, drive the shared LoadingDialog2, check VIP
 * entitlement from JSON kept in KvStore, and start activities whose results come back through
 * onResultReceived.
 */
package com.melvirel.app.special.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melvirel.app.special.bean.SelectSubjectBean;
import com.melvirel.app.special.bean.pay.VipBean;
import com.melvirel.app.special.greendao.GreenDaoUtils;
import com.melvirel.app.special.greendao.QuestionBeanDao;
import com.qiniu.android.utils.StringUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.GsonUtils;
import app.util.VipAuth;
import app.util.LoadingDialog2;
import app.util.KvStore;

import page.PageStateHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.EventMessage;

public abstract class BaseFragment extends Fragment {
    /**
     * At most one of refreshLayout and swipeRefreshLayout is non-null, because each bind method
     * clears the other.
     */
    private SmartRefreshLayout refreshLayout;
    /**
     * enableRefresh re-applies this value to the SmartRefreshLayout, and nothing in this class
     * changes it from true.
     */
    private boolean refreshEnabled = true;
    private SwipeRefreshLayout swipeRefreshLayout;
    private PageStateHelper pageStateHelper;
    private boolean viewCreated;
    /**
     * onCreateView resets this to true each time, so loadData runs again after the view is
     * recreated.
     */
    public boolean lazyLoadPending = true;
    private Unbinder unbinder;
    /**
     * Kept after onDestroyView so that a later onCreateView can reuse the inflated view instead of
     * inflating again.
     */
    public View rootView;

    protected abstract int getLayoutResId();

    protected abstract void initViews();

    protected abstract void loadData();

    /**
     * Both flags must be set, so loading waits for the view and then runs at most once per view
     * creation. The flag is cleared only after loadData returns, so if loadData throws, the next
     * onResume tries again.
     */
    private void tryLazyLoad() {
        if (viewCreated && lazyLoadPending) {
            loadData();
            lazyLoadPending = false;
        }
    }

    public void showToast(String toast) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            LoadingDialog2.getInstance().show(getActivity(), toast, true);
        }
    }

    /**
     * Does nothing until a bind method has created pageStateHelper. After that, it disables the
     * helper and whichever refresh layout is bound.
     */
    protected void disableRefresh() {
        if (pageStateHelper != null) {
            pageStateHelper.disable();
            if (refreshLayout != null)
                refreshLayout.setEnableRefresh(false);
            if (swipeRefreshLayout != null)
                swipeRefreshLayout.setEnabled(false);
        }
    }

    /**
     * Passes no SmartRefreshLayout, so only a PageStateHelper is created and both refresh-layout
     * fields end up null.
     */
    protected void bindView(View view) {
        bindSmartRefresh(view, null);
    }

    protected void bindSwipeRefresh(View view, SwipeRefreshLayout refreshLayout) {
        if (view == null) return;
        pageStateHelper = new PageStateHelper(view, this);
        this.swipeRefreshLayout = refreshLayout;
        this.refreshLayout = null;
    }

    protected void bindSmartRefresh(View view, SmartRefreshLayout refreshLayout) {
        if (view == null) return;
        pageStateHelper = new PageStateHelper(view, this);
        this.refreshLayout = refreshLayout;
        this.swipeRefreshLayout = null;
    }

    public void onViewReattached() {
    }

    public void onResultReceived(Intent data, int resultCode) {
    }

    public void onFontSizeChanged() {
    }

    public void onNightModeChanged() {
    }

    /**
     * For type 1, VIP state is refreshed first, and the loading dialog is dismissed only when that
     * refresh calls back.
     */
    public void onPayStatusChanged(int type) {
        if (type == 1) {
            hideProgressSafely();
        }
    }

    public void onCitySubjectChanged() {
    }

    public void onDatiBeitiSwitched() {
    }

    public ClassicsFooter createFooter() {
        ClassicsFooter footer = new ClassicsFooter(getActivity());
        footer.setTextSizeTitle(1, 16F);
        return footer;
    }

    public ClassicsHeader createHeader() {
        ClassicsHeader header = new ClassicsHeader(getActivity());
        header.setTextSizeTitle(1, 16F);
        header.setTextSizeTime(1, 14F);
        return header;
    }

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created. Every result, including a cancellation with null data, is passed to
     * onResultReceived.
     */
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onResultReceived(result.getData(), result.getResultCode()));

    /**
     * Returns false when there is no stored subject, its level is empty, or the VIP JSON or its
     * list is empty. A non-numeric level makes parseInt throw. Only entries at the subject's level
     * count. Types 1 and 2 also accept a V2 theory entry, and type 3 accepts a V2 practice entry.
     * For example, with vipType 3 and an entry at the same level with isV2 and isPractice both
     * true, the result is true; any entry whose getType equals vipType also matches.
     */
    public boolean checkVipAccess(Integer vipType) {
        SelectSubjectBean subject = GsonUtils.fromJson(KvStore.getString("select_subjcet_data", ""), SelectSubjectBean.class);
        if (subject == null || TextUtils.isEmpty(subject.getLevel())) return false;
        int level = Integer.parseInt(subject.getLevel());
        String vipJson = KvStore.getString("VIPBEAN", null);
        if (StringUtils.isNullOrEmpty(vipJson))
            return false;
        List<VipBean> vipList = GsonUtils.fromJsonList(vipJson, VipBean.class);
        if (vipList == null || vipList.size() == 0)
            return false;
        for (VipBean vip : vipList) {
            if (vip.getLevel() != level) continue;
            if (vipType == 1 || vipType == 2) {
                if (vip.isV2() && vip.isTheory()) return true;
            } else if (vipType == 3) {
                if (vip.isV2() && vip.isPractice()) return true;
            }
            if (vip.getType() == vipType)
                return true;
        }
        return false;
    }

    private boolean progressShown = false;

    public void showProgress() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            progressShown = true;
            LoadingDialog2.getInstance().dismiss();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On the first creation, the view is inflated and initViews runs. On later creations the
        // retained rootView is rebound and onViewReattached is called instead, so one-time view
        // setup is not repeated.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutResId(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
            // The guard is needed because EventBus throws if the same subscriber is registered
            // twice.
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
            viewCreated = true;
            lazyLoadPending = true;
            initViews();
        } else {
            unbinder = ButterKnife.bind(this, rootView);
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
            viewCreated = true;
            lazyLoadPending = true;
            onViewReattached();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        showProgress();
        hideProgress();
        enableRefresh();
        super.onDestroyView();
        // Detaches the retained view from its old container, because a view that still has a
        // parent cannot be added to the new one in the next onCreateView.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unbinding is left until onDetach, and an IllegalStateException thrown by it is ignored.
        try {
            if (unbinder != null)
                unbinder.unbind();
        } catch (IllegalStateException ignored) {
        }
        // Unregistering here rather than in onDestroyView means a fragment whose view is gone but
        // which is still attached keeps getting events.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        hideProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage messageEvent) {
        // Message types not listed are ignored.
        switch (messageEvent.type) {
            case PAY_STATUS:
                // PAY_STATUS data must be an Object[] whose first element is an Integer, or this
                // cast throws on the main thread.
                onPayStatusChanged((Integer) ((Object[]) messageEvent.data)[0]);
                break;
            case SELECT_CITY_SUBJECT:
                onCitySubjectChanged();
                break;
            case NIGHT_MODE:
                onNightModeChanged();
                break;
            case SWITCH_DATI_AND_BEITI:
                onDatiBeitiSwitched();
                break;
            case FONT_SIZE:
                onFontSizeChanged();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume is where the deferred loadData actually runs.
        tryLazyLoad();
    }

    public void hideProgress() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            LoadingDialog2.getInstance().dismiss();
        }
    }

    protected void enableRefresh() {
        if (pageStateHelper != null) {
            pageStateHelper.enable();
            if (refreshLayout != null)
                refreshLayout.setEnableRefresh(refreshEnabled);
            if (swipeRefreshLayout != null)
                swipeRefreshLayout.setEnabled(true);
        }
    }

    /**
     * Uses -1 for the province or level when none is stored. It builds the full list of matching
     * rows just to count them.
     */
    public boolean hasExamQuestions() {
        QuestionBeanDao questionBeanDao = GreenDaoUtils.getSingleTon().getmDaoSession().getQuestionBeanDao();
        int proviceId = KvStore.getInt("join_exam_provice", -1);
        int level = KvStore.getInt("join_exam_level", -1);
        int all = (int) questionBeanDao.queryBuilder()
                .where(QuestionBeanDao.Properties.ProviceId.eq(proviceId))
                .where(QuestionBeanDao.Properties.Level.eq(level))
                .build().list().size();
        return (all > 0) ? true : false;
    }

    public boolean isLoggedIn() {
        return KvStore.getBoolean("is_login", false);
    }

    public void openActivity(Class<?> clazz) {
        openActivityWithExtras(clazz, null);
    }

    /**
     * Does nothing while the fragment has no activity. Extras are copied into the intent only when
     * non-null.
     */
    public void openActivityWithExtras(Class<?> clazz, Bundle extras) {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), clazz);
            if (extras != null) intent.putExtras(extras);
            startActivity(intent);
        }
    }

    /**
     * The result comes back through activityResultLauncher to onResultReceived.
     */
    protected void openActivityForResult(Class<?> clazz, Bundle extras) {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), clazz);
            if (extras != null) intent.putExtras(extras);
            activityResultLauncher.launch(intent);
        }
    }

    /**
     * The dialog stays up until VipAuth.refresh invokes its callback.
     */
    protected void hideProgressSafely() {
        VipAuth.refresh(new Runnable() {
            @Override
            public void run() {
                BaseFragment.this.hideProgress();
            }
        });
    }
}
