/*
 * Launch screen that holds startup until the privacy agreement is accepted, then counts down
 * before moving on. initView either shows the agreement dialog or starts the countdown at once.
 * Agreeing stores the choice, starts the analytics, sharing and crash-report SDKs, and then starts
 * the countdown. Refusing stores false and closes the screen. The countdown Runnable reposts
 * itself on the main Handler every second; at zero, or when the label is tapped, navigateNext
 * opens the subject-selection or main screen based on a stored first-launch flag. The navigated
 * flag and the callback removal in navigateNext and onDestroy keep navigation to a single time.
 */
package com.melvirel.app.special.ui.act;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import butterknife.BindView;

import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.base.MyApp;
import com.melvirel.app.special.view.dialog.AgreeDialog;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;

import app.util.KvStore;
import app.util.ResourceUtils;

import qq.QqApi;

public class SplashActivity extends BaseActivity {

    /**
     * Kept so onDestroy can dismiss the dialog if the screen is destroyed while it is still
     * showing.
     */
    private AgreeDialog agreeDialog;
    /**
     * Created on the first agreement only and then handed to the application object, so later
     * screens reach it through MyApp.
     */
    private IWXAPI wxApi;

    private QqApi qqApi;

    @BindView(R.id.tvSplashCountdown)
    TextView tvSplashCountdown;
    /**
     * Bound to the main looper so every countdown tick runs on the UI thread and may touch the
     * label directly.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int countdownSeconds;
    /**
     * Set once in navigateNext; it stops a second navigation when a tap and the final tick both
     * arrive.
     */
    private boolean navigated;
    private final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // A tick that was already queued when the screen finished or navigated does nothing.
            if (isFinishing() || navigated) return;
            if (countdownSeconds <= 0) {
                navigateNext();
                return;
            }
            tvSplashCountdown.setText(getString(R.string.splash_countdown, countdownSeconds));
            // Starting from 3, the label shows 3, 2 and 1 at 0 s, 1 s and 2 s; the tick at 3 s
            // finds 0 and navigates.
            countdownSeconds--;
            // 每秒刷新一次倒计时
            mainHandler.postDelayed(this, 1000L);
        }
    };

    private void setupInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(tvSplashCountdown, (view, insets) -> {
            // Combines the status bar and display cutout insets, so the label clears whichever
            // reaches lower; the margin is that top inset plus 12 dp in pixels.
            Insets statusInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.displayCutout());
            // The cast needs the parent to give margin-based layout params, or it throws
            // ClassCastException.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.topMargin = statusInsets.top + ResourceUtils.dpToPx(12);
            view.setLayoutParams(params);
            // Returned unconsumed, so other views still receive the same insets.
            return insets;
        });
        // Forces a new inset pass so the margin is applied even if insets were dispatched before
        // the listener was set.
        ViewCompat.requestApplyInsets(tvSplashCountdown);
    }

    private void navigateNext() {
        if (navigated || isFinishing()) return;
        navigated = true;
        // Drops any queued tick so the timer stops once the screen is leaving.
        mainHandler.removeCallbacks(countdownTask);
        // A missing key counts as first launch because the default is true.
        if (KvStore.getBoolean("is_first_join", true)) {
            startActivityAndFinish(SelectSubjectActivity.class);
        } else {
            // 非首次启动直接回首页，避免重复进入选科流程。
            startActivityAndFinish(MainActivity.class);
        }
    }

    public void startCountdown() {
        // Clears a running chain first, so calling this twice does not produce two ticks per
        // second.
        mainHandler.removeCallbacks(countdownTask);
        countdownSeconds = 3;
        tvSplashCountdown.setVisibility(View.VISIBLE);
        // Tapping the label skips the remaining seconds through the same guarded navigateNext.
        tvSplashCountdown.setOnClickListener(v -> navigateNext());
        // The first tick runs synchronously, so the starting value appears without a one-second
        // gap.
        countdownTask.run();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_splash;
    }

    @Override
    protected void initView() {
        setupInsets();
        // 已经同意过隐私协议时无需再次弹出
        if (!KvStore.getBoolean("is_agree_privacy", false)) {
            agreeDialog = new AgreeDialog(this);
            agreeDialog.setDialogListener(new AgreeDialog.AgreeCallback() {
                @Override
                public void onAgree() {
                    // 记录是否同意
                    KvStore.putBoolean(true, "is_agree_privacy");
                    // 同意后才初始化第三方SDK
                    UMConfigure.init(SplashActivity.this.getApplicationContext(), "YOUR_UMENG_APP_KEY", "umeng", 1, "");

                    // Reuses an existing instance if onAgree runs again, and registers it each
                    // time.
                    if (wxApi == null) {
                        wxApi = WXAPIFactory.createWXAPI(SplashActivity.this.getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
                    }
                    wxApi.registerApp("YOUR_WECHAT_APP_ID");
                    MyApp.getInstance().setWxApi(wxApi);
                    /*************QQ 分享 *************/
                    QqApi.setPrivacyAgreed(true);
                    qqApi = QqApi.create("YOUR_QQ_APP_ID", SplashActivity.this.getApplicationContext(), "com.melvirel.app.kwmelectricianproject.fileprovider");
                    MyApp.getInstance().setQqApi(qqApi);


                    /*****bugly 崩溃上报********/
                    CrashReport.initCrashReport(SplashActivity.this.getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

                    // The countdown starts only after all SDK setup, and the dialog closes last.
                    startCountdown();
                    agreeDialog.dismiss();
                }

                @Override
                public void onRefuse() {
                    // 不同意时记录结果并关闭页面
                    KvStore.putBoolean(false, "is_agree_privacy");
                    // The refusal is stored as false, so the next launch reads it and shows the
                    // dialog again.
                    finish();
                    agreeDialog.dismiss();
                }
            });
            agreeDialog.show();
        } else {
            startCountdown();
        }
    }

    @Override
    protected void onDestroy() {
        // Activity 销毁时必须主动移除倒计时回调，避免页面退出后仍跳转到后续页面。
        mainHandler.removeCallbacks(countdownTask);
        super.onDestroy();
        // Dismisses, cancels and drops the dialog so it does not outlive the destroyed Activity.
        if (agreeDialog != null) {
            agreeDialog.dismiss();
            agreeDialog.cancel();
            agreeDialog = null;
        }
    }

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        // The splash theme and transparent status bar are applied after the base class's own
        // setup.
        setTheme(R.style.logo_MainTheme);
        setStatusBarTransparent();
    }
}
