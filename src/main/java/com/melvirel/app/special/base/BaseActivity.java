/*
 * Base for the app's screens, giving them a fixed lifecycle, shared loading and state-view
 * handling, navigation helpers, and the WeChat login and payment flows. onCreate runs
 * initBeforeView, sets the layout from getLayoutId, binds views, pushes the activity on
 * ActivityStack, registers for EventBus and then calls initView; onDestroy undoes these steps.
 * EventBus messages come into onMessageEvent and are passed to overridable hooks such as
 * onLoginSuccess or onPayStatus. Login runs as a chain of requests: requestWeChatAccessToken, then
 * fetchWeChatUserInfo, then loginByWechat. Payment starts in createOrder, and its result comes
 * back later as a PAY_STATUS event. Methods share state through KvStore keys such as
 * select_city_data, select_subjcet_data, is_login and VIPBEAN.
 */
package com.melvirel.app.special.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.melvirel.app.special.R;
import com.melvirel.app.special.bean.BannerBean;
import com.melvirel.app.special.bean.SelectCityBean;
import com.melvirel.app.special.bean.SelectSubjectBean;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.bean.greendao.QuestionBean;
import com.melvirel.app.special.bean.login.AccessTokenBean;
import com.melvirel.app.special.bean.login.OneKeyLoginBean;
import com.melvirel.app.special.bean.login.WXUserInfoBean;
import com.melvirel.app.special.bean.pay.CreateOrderBean;
import com.melvirel.app.special.bean.pay.VipBean;
import com.melvirel.app.special.greendao.GreenDaoUtils;
import com.melvirel.app.special.greendao.QuestionBeanDao;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.response.BaseSubscriber;
import com.melvirel.app.special.ui.act.BaseWebViewActivity;
import com.melvirel.app.special.ui.act.LoginHomeActivity;
import com.melvirel.app.special.ui.act.LoginPhoneActivity;
import com.melvirel.app.special.ui.act.MyVipMemberActivity;
import com.melvirel.app.special.ui.act.VipMemberActivity;
import com.melvirel.app.special.ui.act.baoming.GerenBaomingActivity;
import com.melvirel.app.special.ui.act.baoming.JigouruzhuActivity;
import com.melvirel.app.special.ui.act.video.PlayVideoActivity;
import com.qiniu.android.utils.StringUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.DebugLog;
import app.util.GsonUtils;
import app.util.KvStore;
import app.util.ActivityStack;
import app.util.LoadingDialog2;
import app.util.NavigationBarUtils;
import app.util.ResourceUtils;
import app.util.VipAuth;
import app.util.WxPayHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import state.StateViewHelper;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;

import org.greenrobot.eventbus.ThreadMode;

import event.EventMessage;
import event.EventType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * onLoadFinished gives this value back to the SmartRefreshLayout after onLoadStarted has
     * turned refresh off.
     */
    private boolean refreshEnabled = true;
    /**
     * cancelLoading sets this flag, and a pending showDelayedLoading checks it before its dialog
     * appears.
     */
    private boolean hasDismissed = false;

    private Unbinder unbinder;

    /**
     * Set by the bindStatusView methods; while it is null, onLoadStarted and onLoadFinished do
     * nothing.
     */
    private StateViewHelper stateView;
    /**
     * At most one of these two refresh layouts is non-null, because each binding method clears the
     * other one.
     */
    private SmartRefreshLayout refreshLayout;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Registered during field setup, before onCreate, because registerForActivityResult must be
     * called before the activity is started. Every result, cancelled ones included, is passed to
     * onActivityResultReceived with its data and result code.
     */
    ActivityResultLauncher<Intent> activityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onActivityResultReceived(result.getData(), result.getResultCode())
    );


    /**
     * Last step of the WeChat login. It sends the WeChat profile together with the stored city and
     * subject choice to the backend. isSign falls back to 2 when is_baoming was never stored.
     */
    private void loginByWechat(final WXUserInfoBean einfouserinfor) {


        SelectCityBean selectCityBean = GsonUtils.fromJson(KvStore.getString("select_city_data", ""), SelectCityBean.class);
        SelectSubjectBean selectSubjectBean = GsonUtils.fromJson(KvStore.getString("select_subjcet_data", ""), SelectSubjectBean.class);
        int isSign = KvStore.getInt("is_baoming", 2);

        Map<String, Object> map = new HashMap<>();
        map.put("name", einfouserinfor.getNickname());
        map.put("wechat", einfouserinfor.getOpenid());
        map.put("unionId", einfouserinfor.getUnionid());
        map.put("appType", 5);
        map.put("userImg", einfouserinfor.getHeadimgurl());
        map.put("level", selectSubjectBean.getLevel());
        map.put("proviceId", selectCityBean.getProvinceId());
        map.put("cityId", selectCityBean.getCityId());
        map.put("terminal", "APP");
        map.put("zoneId", selectCityBean.getCountyId());
        map.put("isSign", isSign);
        // The phone number is sent only when one was saved earlier, so a first-time WeChat login
        // omits it.
        String phone = KvStore.getString("login_phone", "");
        if (!TextUtils.isEmpty(phone)) {
            map.put("phone", phone);
        }
        NetWorkManager.getInstance().getOneApiService()
                .requestNewLoginByWechat(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<OneKeyLoginBean>>() {
                    @Override
                    public void onNext(BaseBean<OneKeyLoginBean> response) {
                        super.onNext(response);
                        // The loading dialog is closed before branching, so every response type
                        // leaves it dismissed.
                        dismissLoading();
                        // Every response type except -1 shows the success toast, including types
                        // that then go on to phone login.
                        if (response.getData().getType() != -1) {
                            ToastUtils.show(ResourceUtils.getString(R.string.login_success));
                        }
                        // Type 1 saves the user JSON and sets is_login before posting
                        // LOGIN_SUCCESS, so receivers of that event already see the login state.
                        // The post reaches every registered activity, this one included, and
                        // onBackPressed then finishes this screen.
                        if (response.getData().getType() == 1) {
                            KvStore.putString(GsonUtils.toJson(response.getData().getUser()), "user_info");
                            KvStore.putBoolean(true, "is_login");
                            // 已有账号，发送登录成功的EventBus消息
                            EventBus.getDefault().post(new EventMessage(EventType.LOGIN_SUCCESS));
                            onBackPressed();
                        } else if (response.getData().getType() == 2 || response.getData().getType() == 3) {
                            // 类型2和3不做跳转
                        } else if (response.getData().getType() == 4) {
                            // Type 4 saves the WeChat profile under login_wechat before moving to
                            // phone login. Any other type, -1 included, moves there without saving
                            // it.
                            KvStore.putString(GsonUtils.toJson(einfouserinfor), "login_wechat");
                            startActivityAndFinish(LoginPhoneActivity.class);
                        } else {
                            startActivityAndFinish(LoginPhoneActivity.class);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        ToastUtils.show(ResourceUtils.getString(R.string.app_name_deng_loading));
                    }
                });
    }

    /**
     * Middle step of the login chain. It exchanges the token and openid for the WeChat profile. On
     * success the loading dialog stays open until loginByWechat gets its answer; on error it
     * closes here.
     */
    private void fetchWeChatUserInfo(String accessToken, String openId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", accessToken);
        params.put("openid", openId);

        NetWorkManager.getInstance().getOneApiService()
                .requestWeChatInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<WXUserInfoBean>() {
                    @Override
                    public void onNext(WXUserInfoBean responseBody) {
                        super.onNext(responseBody);
                        loginByWechat(responseBody);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        ToastUtils.show(ResourceUtils.getString(R.string.app_name_deng_loading));
                    }
                });
    }

    protected void bindStatusView(View view) {
        // Binds a state view without any pull-to-refresh layout.
        bindStatusViewWithSmart(view, null);
    }

    protected void bindStatusViewWithSwipe(View view, SwipeRefreshLayout swipe) {
        // A null view leaves the earlier binding as it was.
        if (view == null) {
            return;
        }
        this.stateView = new StateViewHelper(view, this);
        this.swipeRefreshLayout = swipe;
        // Clearing the other layout keeps onLoadStarted and onLoadFinished from toggling a layout
        // left over from a previous binding.
        this.refreshLayout = null;
    }

    protected void bindStatusViewWithSmart(View view, SmartRefreshLayout smartRefresh) {
        if (view == null) {
            return;
        }
        this.stateView = new StateViewHelper(view, this);
        this.refreshLayout = smartRefresh;
        this.swipeRefreshLayout = null;
    }

    /**
     * Activity 返回结果回调
     */
    public void onActivityResultReceived(Intent data, int resultCode) {
    }

    public void onBookPaySuccess() {
    }

    /**
     * By default the loading dialog closes only after VipAuth.refresh calls back; see
     * dismissLoadingOnMain.
     */
    public void onCitySubjectSelected() {
        dismissLoadingOnMain();
    }

    public void onExitLogin() {
    }

    public void onExamFinished(int leixingid, QuestionBean questionBean, boolean iyulian) {
    }

    public void onLoginSuccess() {
        dismissLoadingOnMain();
    }

    public void onPayStatus(int status) {
        // Unwraps the PAY_STATUS code and forwards it unchanged, so subclasses can override either
        // method.
        onPayResult(status);
    }

    /**
     * A payment finished: 1 paid, any other code not paid (PAY_STATUS from Alipay or WeChat).
     */
    public void onPayResult(int code) {
    }

    public void handleFlag(int flag) {
    }

    public void onActionResult(int from) {
    }

    public void onRefresh() {
    }

    public void onDialogBanner(BannerBean banner) {
    }

    /**
     * The default closes the loading dialog only when success is true; the code argument is not
     * used here.
     */
    public void onWxLogin(boolean success, String code) {
        if (success) {
            dismissLoadingOnMain();
        }
    }

    /**
     * 通知 不同Natitype 的 点击事件
     */
    public void handleBannerClick(BannerBean banner) {
        // One Bundle is shared by all branches. nativeType 1 opens a web page, 2 plays a video
        // with isAsc taken from isFullScreen, 3 opens the VIP center, 4 and 5 open sign-up with
        // typeGerenTuantiBaoming 1 or 2, and 6 opens JigouruzhuActivity with an empty bundle.
        // Types 3 to 6 send logged-out users to LoginHomeActivity, and any other nativeType does
        // nothing.
        Bundle bundle = new Bundle();
        switch (banner.getNativeType()) {
            case 1:
                bundle.putString("url", banner.getUrl());
                bundle.putString("title", "");
                startActivityWithBundle(BaseWebViewActivity.class, bundle);
                break;
            case 2:
                bundle.putString("url", banner.getUrl());
                bundle.putString("title", "");
                bundle.putInt("isAsc", banner.getIsFullScreen());
                startActivityWithBundle(PlayVideoActivity.class, bundle);
                break;
            case 3:
                if (isLoggedIn()) {
                    // 跳转到vip会员中心
                    if (hasVipPermission(1) || hasVipPermission(2)) {
                        // 如果有VIP会员权限就跳转到我的VIP会员中心
                        startActivity(MyVipMemberActivity.class);
                    } else {
                        startActivity(VipMemberActivity.class);
                    }
                } else {
                    startActivity(LoginHomeActivity.class);
                }
                break;
            case 4:
                if (isLoggedIn()) {
                    bundle.putInt("typeGerenTuantiBaoming", 1);
                    startActivityWithBundle(GerenBaomingActivity.class, bundle);
                } else {
                    startActivity(LoginHomeActivity.class);
                }
                break;
            case 5:
                if (isLoggedIn()) {
                    bundle.putInt("typeGerenTuantiBaoming", 2);
                    startActivityWithBundle(GerenBaomingActivity.class, bundle);
                } else {
                    startActivity(LoginHomeActivity.class);
                }
                break;
            case 6:
                if (isLoggedIn()) {
                    startActivityWithBundle(JigouruzhuActivity.class, bundle);
                } else {
                    startActivity(LoginHomeActivity.class);
                }
                break;
        }
    }

    /**
     * 设置状态栏透明
     */
    public void setStatusBarTransparent() {
        // 透明状态栏
        Window window = getWindow();
        int systemVersion = Build.VERSION.SDK_INT;
        View decorView = window.getDecorView();
        // From API 23 on, the light-status-bar flag is added. The layout flags let content draw
        // beneath the status bar.
        int option = (systemVersion >= Build.VERSION_CODES.M)
                ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                : View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        decorView.setSystemUiVisibility(option);
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take effect, and
        // FLAG_TRANSLUCENT_STATUS is cleared first so the system does not draw its own translucent
        // bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 on, this reads the DecorView field by reflection and sets it to
            // transparent. If the class or field is missing, the exception is only printed and the
            // method still returns normally.
            try {
                Class<?> decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                field.setAccessible(true);
                field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
            } catch (ClassNotFoundException | IllegalAccessException | NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 创建SmartRefreshLayout的底部加载更多
     */
    public ClassicsFooter createFooter() {
        ClassicsFooter footer = new ClassicsFooter(this);
        // The footer title uses size 16 with unit code 1. createHeader uses the same title size
        // and 14 for the time text.
        footer.setTextSizeTitle(1, 16.0F);
        return footer;
    }

    /**
     * 创建SmartRefreshLayout的下拉刷新Header
     */
    public ClassicsHeader createHeader() {
        ClassicsHeader header = new ClassicsHeader(this);
        header.setTextSizeTitle(1, 16.0F);
        header.setTextSizeTime(1, 14.0F);
        return header;
    }

    /**
     * VIP门禁判断类型值为 1, 2, 3
     *
     * @param type 类型值
     * @return 检查VIP权限
     */
    public boolean hasVipPermission(Integer type) {
        // The level of the stored subject is parsed with Integer.parseInt, so a non-numeric level
        // throws NumberFormatException. type must not be null, because it is unboxed in the
        // comparisons. With no subject, no level, or no VIPBEAN list, the result is false.
        SelectSubjectBean selectSubjectBean = GsonUtils.fromJson(KvStore.getString("select_subjcet_data", ""), SelectSubjectBean.class);
        if (selectSubjectBean != null && !StringUtils.isNullOrEmpty(selectSubjectBean.getLevel())) {
            int subjectLevel = Integer.parseInt(selectSubjectBean.getLevel());
            String vipBeam = KvStore.getString("VIPBEAN", null);
            if (!StringUtils.isNullOrEmpty(vipBeam)) {
                List<VipBean> vipBeanList = GsonUtils.fromJsonList(vipBeam, VipBean.class);
                if (vipBeanList != null && vipBeanList.size() != 0) {
                    // Only entries whose level equals the subject level count. Example: for
                    // subject level 3 and the entry {level 3, V2, theory, type 3}, type 1 passes
                    // through the theory rule, type 3 through the type match, and type 2 also
                    // through the theory rule.
                    for (VipBean bean : vipBeanList) {
                        if (bean.getLevel() == subjectLevel) {
                            //判断类型
                            if ((type == 1 || type == 2) && bean.isV2() && bean.isTheory()) {
                                return true;
                            }
                            if (type == 3 && bean.isV2() && bean.isPractice()) {
                                return true;
                            }
                            if (bean.getType() == type) {
                                return true;
                            }
                        }
                    }
                }

            }

        }
        return false;
    }

    /**
     * Unlike dismissLoading, this also sets hasDismissed, which keeps a pending showDelayedLoading
     * from opening its dialog.
     */
    public void cancelLoading() {
        if (!isFinishing()) {
            hasDismissed = true;
            LoadingDialog2.getInstance().dismiss();
        }
    }

    public void dismissLoading() {
        // Does nothing once the activity is finishing.
        if (!isFinishing()) {
            LoadingDialog2.getInstance().dismiss();
        }
    }

    /**
     * 数据加载完整会掉用此方法，视图切换为content
     */
    protected void onLoadFinished() {
        // Shows the content again and turns back on the refresh that onLoadStarted turned off.
        if (stateView != null) {
            stateView.showContent();

            if (refreshLayout != null) {
                refreshLayout.setEnableRefresh(refreshEnabled);
            }

            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setEnabled(true);
            }
        }
    }

    public boolean hasLocalQuestions() {
        // Both ids default to -1 when they were never stored, so the query then matches only rows
        // saved with -1. The result is true when at least one question exists for that province
        // and level.
        QuestionBeanDao questionDao = GreenDaoUtils.getSingleTon().getmDaoSession().getQuestionBeanDao();
        int provinceId = KvStore.getInt("join_exam_provice", -1);
        int levelId = KvStore.getInt("join_exam_level", -1);
        List<QuestionBean> data = questionDao.queryBuilder()
                .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                .where(QuestionBeanDao.Properties.Level.eq(levelId))
                .build()
                .list();
        return data.size() > 0;
    }

    /***
     * 登录状态判断
     * 默认为false （没有登录）
     * @return 返回是否登录
     */
    public boolean isLoggedIn() {
        return KvStore.getBoolean("is_login", false);
    }

    /**
     * 跳转到另一个Activity
     *
     * @param clz 目标Activity 的 Class实例
     */
    public void startActivity(Class<?> clz) {
        startActivityWithBundle(clz, null);
    }

    /**
     * Ignored while finishing, so callbacks that arrive late cannot open a screen from a closing
     * activity. A null bundle means the intent has no extras.
     */
    public void startActivityWithBundle(Class<?> clz, Bundle bundle) {
        if (!isFinishing()) {
            Intent intent = new Intent(this, clz);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
        }
    }

    protected void startActivityForResult(Class<?> clz) {
        // Goes through activityLauncher, so the result arrives at onActivityResultReceived.
        startActivityForResultWithBundle(clz, null);
    }

    protected void startActivityForResultWithBundle(Class<?> clz, Bundle bundle) {
        if (!isFinishing()) {
            Intent intent = new Intent(this, clz);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            activityLauncher.launch(intent);
        }
    }

    public void startActivityAndFinish(Class<?> clz) {
        startActivityWithBundleAndFinish(clz, null);
    }

    public void startActivityWithBundleAndFinish(Class<?> clz, Bundle bundle) {
        // The next screen starts first and this one finishes after it, so the user never sees an
        // empty gap between them.
        if (!isFinishing()) {
            startActivityWithBundle(clz, bundle);
            finish();
        }
    }

    /**
     * 通过微信OapuID AppSecret Code
     * 获取 AccessToken
     *
     * @param code 微信登录回调Code
     */
    public void requestWeChatAccessToken(String code) {
        // First step of the WeChat login. It sends an authorization_code grant with the code from
        // the WeChat callback. On success, the access_token and openid go to fetchWeChatUserInfo;
        // on error, the loading dialog closes and a toast is shown.
        HashMap<String, String> params = new HashMap<>();
        params.put("appid", "YOUR_WECHAT_APP_ID");
        params.put("secret", "YOUR_WECHAT_APP_SECRET");
        params.put("code", code);
        params.put("grant_type", "authorization_code");
        NetWorkManager.getInstance().getOneApiService()
                .requestAccessToken(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<AccessTokenBean>() {
                    @Override
                    public void onNext(AccessTokenBean responseBody) {
                        super.onNext(responseBody);
                        DebugLog.logDebug("wxlogin", ":::onNext");
                        fetchWeChatUserInfo(responseBody.getAccess_token(), responseBody.getOpenid());
                    }

                    @Override
                    public void onError(Throwable e) {
                        DebugLog.logDebug("wxlogin", ":::onError");
                        dismissLoading();
                        ToastUtils.show(ResourceUtils.getString(R.string.app_name_deng_loading));
                    }
                });
    }

    /**
     * Shows a loading dialog that cannot be cancelled, then builds the order from the stored
     * subject level and province. payType 1 sends prepayId to WxPayHelper; any other value treats
     * prepayId as the Alipay order string. The result arrives later as a PAY_STATUS event.
     */
    public void createOrder(final long pid, final int placeOfPurchase, final int payType) {
        showLoadingMessage(ResourceUtils.getString(R.string.app_name_shangzheng_loading));

        SelectCityBean cityBean = GsonUtils.fromJson(KvStore.getString("select_city_data", ""), SelectCityBean.class);
        SelectSubjectBean subjectBean = GsonUtils.fromJson(KvStore.getString("select_subjcet_data", ""), SelectSubjectBean.class);

        HashMap<String, Object> params = new HashMap<>();
        params.put("appType", 5);
        // level 科目
        params.put("level", subjectBean.getLevel());
        // pid 购买商品时的id
        params.put("pid", pid);
        params.put("productType", placeOfPurchase);
        // proviceId 省份ID
        params.put("proviceId", cityBean.getProvinceId());
        // 支付方式：1为微信，其他为支付宝
        params.put("type", payType);
        NetWorkManager.getInstance().getOneApiService()
                .requestCreateOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<CreateOrderBean>>() {
                    @Override
                    public void onNext(BaseBean<CreateOrderBean> response) {
                        super.onNext(response);
                        dismissLoading();
                        if (response.getData() != null) {
                            if (payType == 1) {
                                WxPayHelper.pay(BaseActivity.this, response.getData().getPrepayId());
                            } else {
                                startAlipayPay(response.getData().getPrepayId(), BaseActivity.this);
                            }
                        } else {
                            // A response without data shows the payment-error toast, and no
                            // payment is started.
                            ToastUtils.show(ResourceUtils.getString(R.string.app_name_zhifu_error));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first; the dialog is dismissed after it.
                        super.onError(e);
                        dismissLoading();
                    }
                });
    }

    /**
     * 启动支付宝的支付操作
     */
    public static void startAlipayPay(final String payInfo, final Activity activity) {
        // payV2 blocks until the Alipay flow finishes, so the call runs on a new thread. The
        // method is static and works through the Activity it is given.
        final Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(payInfo, true);
            String resultStatus = result.get("resultStatus");
            // Only resultStatus "9000" leads to PAY_STATUS with 1; any other status, null
            // included, posts 404 and shows a toast on the UI thread. onMessageEvent uses
            // ThreadMode.MAIN, so either post is delivered on the main thread.
            if ("9000".equals(resultStatus)) {
                activity.runOnUiThread(() -> EventBus.getDefault().post(new EventMessage(EventType.PAY_STATUS, 1)));
            } else {
                EventBus.getDefault().post(new EventMessage(EventType.PAY_STATUS, 404));
                activity.runOnUiThread(() -> ToastUtils.show("\u652f\u4ed8\u5931\u8d25"));
            }
        };
        new Thread(payRunnable).start();
    }

    protected void dismissLoadingOnMain() {
        // Passes dismissLoading to VipAuth.refresh as its callback, so the dialog closes only when
        // that call invokes it.
        VipAuth.refresh(this::dismissLoading);
    }

    @Override
    public void onBackPressed() {
        // Always finishes the screen; loginByWechat relies on this to close after a successful
        // login.
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initBeforeView runs before setContentView, so subclasses can make window setup that has
        // to come first. ButterKnife binds only after the layout exists, and initView runs last so
        // the bound views are ready.
        this.initBeforeView();
        this.setContentView(getLayoutId());
        // 自适应底部虚拟按键
        NavigationBarUtils.setupNavigationBar(this);
        this.unbinder = ButterKnife.bind(this);
        ActivityStack.getInstance().push(this);
        // The check keeps EventBus from throwing when it would register the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.initView();
    }

    @Override
    protected void onDestroy() {
        // Restores content and refresh before tearing down. The loading-dialog calls only act
        // while the activity is not finishing.
        this.onLoadFinished();
        cancelLoading();
        dismissLoading();
        super.onDestroy();
        ActivityStack.getInstance().remove(this);
        // Asks NetWorkManager to cancel the work tagged with this activity, then releases the view
        // bindings and the EventBus registration.
        NetWorkManager.getInstance().cancelTag(this);
        if (this.unbinder != null)
            this.unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /******************************************
     *
     * new EVentBus 接收处理消息
     *
     ****************************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage s) {
        // Payloads are read from s.data as an Object[]: PAY_STATUS expects [int], the dialog types
        // expect [BannerBean], FINISH_ONE_EXAM expects [int, QuestionBean, boolean] and WX_LOGIN
        // expects [boolean, String]. A payload of another shape throws ClassCastException. All
        // other event types are ignored.
        Object targetObject;
        switch (s.type) {
            case LOGIN_SUCCESS:
                onLoginSuccess();
                break;
            case EXIT_LOGIN:
            case DESTORY_LOGIN:
                onExitLogin();
                break;
            case PAY_STATUS:
                targetObject = s.data;
                Object[] status = (Object[]) targetObject;
                int status2 = (int) status[0];
                onPayStatus(status2);
                break;
            case BOOK_PAY_SUCCESS:
                onBookPaySuccess();
                break;
            case BAOMING_DIALOG:
            case KAOSHI_DIALOG:
                targetObject = s.data;
                Object[] objects = (Object[]) targetObject;
                BannerBean banner = (BannerBean) objects[0];
                onDialogBanner(banner);
                break;
            case FINISH_ONE_EXAM:
                targetObject = s.data;
                Object[] needFinish = (Object[]) targetObject;
                int leixingid = (int) needFinish[0];
                QuestionBean questionBean = (QuestionBean) needFinish[1];
                boolean iyulian = (boolean) needFinish[2];
                onExamFinished(leixingid, questionBean, iyulian);
                break;
            case WX_LOGIN:
                targetObject = s.data;
                Object[] flag = (Object[]) targetObject;
                boolean success = (boolean) flag[0];
                String code = (String) flag[1];
                onWxLogin(success, code);
                break;
            case SELECT_CITY_SUBJECT:
                onCitySubjectSelected();
                break;
            default:
        }

    }

    protected abstract int getLayoutId();

    public void initBeforeView() {
    }

    protected abstract void initView();

    public void showCancelableLoading(String message) {
        if (!isFinishing()) {
            // The true flag lets the user dismiss this dialog; showLoadingMessage and
            // showDelayedLoading pass false.
            LoadingDialog2.getInstance().show(this, message, true);
        }
    }

    public void showDelayedLoading(final String message) {
        if (!isFinishing()) {
            // Waits 1000 ms and shows the dialog only if cancelLoading has not been called and the
            // activity is not finishing. Example: cancelLoading at 400 ms means no dialog appears.
            // dismissLoading at 400 ms leaves hasDismissed false, so the dialog still appears at
            // 1000 ms.
            new Handler(getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!hasDismissed && !isFinishing()) {
                        LoadingDialog2.getInstance().show(BaseActivity.this, message, false);
                    }
                }
            }, 1000);
        }
    }

    public void showLoadingMessage(String message) {
        if (!isFinishing()) {
            LoadingDialog2.getInstance().show(this, message, false);
        }
    }

    /**
     * 加载数据时调用此方法，视图切换为loading
     */
    protected void onLoadStarted() {
        // Shows the loading view and turns off pull-to-refresh until onLoadFinished, so no refresh
        // can start during a load.
        if (stateView != null) {
            stateView.showLoading();

            if (refreshLayout != null) {
                refreshLayout.setEnableRefresh(false);
            }

            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setEnabled(false);
            }
        }
    }
}
