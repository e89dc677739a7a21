/*
 * Runs the settings screen. It shows the cache size, shows or hides login-only controls, and
 * routes eight clickable views through one `onViewClicked` switch. Logout and account deletion
 * reset the same three `KvStore` entries, post an EventBus message so other screens can react, and
 * re-run `updateLoginContainer`. Cache clearing runs on a worker thread and returns to the UI
 * thread to refresh the size label and close the loading dialog. The `cache_size_zero` string is
 * compared with `getCacheSize()` to decide whether a size is displayed and whether clearing is
 * worth doing.
 */
package com.melvirel.app.special.ui.act.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.bean.login.OneKeyLoginBean;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.response.BaseSubscriber;
import com.melvirel.app.special.ui.act.BaseWebViewActivity;

import app.util.AppUtils;
import app.util.CacheUtils;
import app.util.GsonUtils;
import app.util.KvStore;
import app.util.ResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import toast.ToastUtils;

import event.EventMessage;
import event.EventType;

import org.greenrobot.eventbus.EventBus;

public class MeSettingActivity extends BaseActivity {
    /**
     * Visible only while `isLoggedIn()` is true; see `updateLoginContainer`.
     */
    @BindView(R.id.ll_mesetting_login_container)
    LinearLayout llMesettingLoginContainer;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cacheSize)
    TextView cacheSize;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_setting;
    }

    @Override
    protected void initView() {
        tvTitle.setText(ResourceUtils.getString(R.string.me_setting_title));
        // A zero size leaves the label blank instead of showing the zero text.
        if (!getCacheSize().equals(getString(R.string.cache_size_zero))) {
            cacheSize.setText(getCacheSize());
        } else {
            cacheSize.setText("");
        }
        updateLoginContainer();
    }

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        setStatusBarTransparent();
    }

    /**
     * Called at start and after logout or account deletion, so the container follows the current
     * `isLoggedIn()` result.
     */
    public void updateLoginContainer() {
        if (!isLoggedIn()) {
            llMesettingLoginContainer.setVisibility(View.GONE);
        } else {
            llMesettingLoginContainer.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_mesetting_aboutus, R.id.tv_mesetting_user_agreement, R.id.tv_mesetting_user_privacy, R.id.tv_mesetting_rate, R.id.ll_clear_cache, R.id.btn_mesetting_logout, R.id.btn_mesetting_destoryaccount})
    public void onViewClicked(View v) {
        // Only the two web-page cases use this bundle. They pass a url and a title to
        // BaseWebViewActivity.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ll_back: //返回
                onBackPressed();
                break;
            case R.id.tv_mesetting_aboutus: //关于我们
                startActivity(AboutUsActivity.class);
                break;
            case R.id.tv_mesetting_user_agreement: //用户协议
                bundle.putString("url", "https://cdn.docs.example/agreement.html");
                bundle.putString("title", getString(R.string.user_service_agreement_title));
                startActivityWithBundle(BaseWebViewActivity.class, bundle);
                break;
            case R.id.tv_mesetting_user_privacy: //隐私
                bundle.putString("url", "https://www.docs.example/privacy.html");
                bundle.putString("title", getString(R.string.user_agreement_title));
                startActivityWithBundle(BaseWebViewActivity.class, bundle);
                break;
            case R.id.tv_mesetting_rate: //商店评分
                try {
                    // Builds a market: URI from this app's package name. Any exception, such as no
                    // app handling market: URIs, ends in the `no_app_market` toast.
                    Uri uri = Uri.parse("market://details?id=" + AppUtils.getPackageInfo(this).packageName);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // Opens the store in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.show(getString(R.string.no_app_market));
                    e.printStackTrace();
                }
                break;
            case R.id.ll_clear_cache: //清除缓存
                // With nothing to clear, a click only shows a toast.
                if (!getCacheSize().equals(getString(R.string.cache_size_zero))) {
                    clearCache();
                } else {
                    ToastUtils.show(getString(R.string.no_cache));
                }
                break;
            case R.id.btn_mesetting_logout: //登出
                // Logout is done locally with no server call. The stored values are reset through
                // `KvStore`, then EXIT_LOGIN notifies subscribers.
                KvStore.putString("", "user_info");
                KvStore.putBoolean(false, "is_login");
                KvStore.putString("", "VIPBEAN");
                EventBus.getDefault().post(new EventMessage(EventType.EXIT_LOGIN));
                updateLoginContainer();
                ToastUtils.show(ResourceUtils.getString(R.string.logout_done));
                break;
            case R.id.btn_mesetting_destoryaccount: //注销账户
                destroyAccount();
                break;
        }
    }

    private void destroyAccount() {
        String userInfoStr = KvStore.getString("user_info", "");
        OneKeyLoginBean.UserBean userInfo = GsonUtils.fromJson(userInfoStr, OneKeyLoginBean.UserBean.class);
        // The loading dialog is shown before the request, and both callbacks dismiss it.
        showCancelableLoading(ResourceUtils.getString(R.string.please_wait));
        HashMap<String, Object> params = new HashMap<>();
        // The deletion request is sent with an empty parameter map.
        NetWorkManager.getInstance().getOneApiService().requestLoginDestroy(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> responseBean) {
                        super.onNext(responseBean);
                        dismissLoading();
                        // The same local reset as logout, but posting DESTORY_LOGIN lets
                        // subscribers tell deletion apart from logout.
                        KvStore.putString("", "user_info");
                        KvStore.putBoolean(false, "is_login");
                        KvStore.putString("", "VIPBEAN");
                        EventBus.getDefault().post(new EventMessage(EventType.DESTORY_LOGIN));
                        updateLoginContainer();
                        ToastUtils.show(ResourceUtils.getString(R.string.cancel_account_success));
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On failure the stored login state is left untouched.
                        dismissLoading();
                        ToastUtils.show(ResourceUtils.getString(R.string.cancel_account_failed));
                    }
                });
    }

    /**
     * @Description: 清除缓存
     */
    private void clearCache() {
        showCancelableLoading(getString(R.string.cache_clearing));
        // Clearing runs off the main thread. The label and dialog may only be touched on the UI
        // thread, hence `runOnUiThread`.
        new Thread(() -> {
            CacheUtils.clearAllCache(MeSettingActivity.this);
            runOnUiThread(() -> {
                // The size is re-read after clearing. The label is blank when the result is zero,
                // and shows the remaining size otherwise.
                if (getCacheSize().equals(getString(R.string.cache_size_zero))) {
                    cacheSize.setText("");
                } else {
                    cacheSize.setText(getCacheSize());
                }
                // This code is already on the UI thread, so `runOnUiThread` runs the block
                // immediately. The dialog closes after the label is updated.
                runOnUiThread(() -> {
                    dismissLoading();
                    ToastUtils.show(getString(R.string.cache_cleared));
                });
            });
        }).start();
    }

    /**
     * @Description: 获取缓存大小
     */
    private String getCacheSize() {
        // Returns null when `getTotalCacheSize` throws. The exception is only printed.
        String cacheSize = null;
        try {
            cacheSize = CacheUtils.getTotalCacheSize(MeSettingActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheSize;
    }
}
