/*
 * Sets up the process at startup: it stores the application as a static singleton, sets up each
 * activity's navigation bar when that activity is created, initialises MMKV and ToastUtils, and
 * schedules a shared WebView. Third-party SDKs depend on the stored "is_agree_privacy" flag. With
 * agreement, analytics is fully initialised and crash reporting, WeChat and QQ are set up; without
 * it, analytics is only pre-initialised. The city JSON asset is read into memory once, and the
 * question list and WeChat/QQ handles are held here for other code to read through getters.
 */
package com.melvirel.app.special.base;

import android.app.Activity;
import android.app.Application;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.melvirel.app.special.bean.greendao.QuestionBean;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;

import app.util.NavigationBarUtils;
import app.util.KvStore;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

import qq.QqApi;

public class MyApp extends MyApplication {
    /**
     * Built from the application context and kept for the life of the process.
     */
    private static WebView sharedWebView;
    private static MyApp instance;

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run.
        instance = this;
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                NavigationBarUtils.setupNavigationBar(activity);

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
        // Runs before initUmeng and initBugly, which read KvStore.
        MMKV.initialize(this);
        ToastUtils.init(this);
        // Creates a shared WebView shortly after startup
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    // Runs on the main thread 1200 ms after startup. Any failure is swallowed,
                    // leaving sharedWebView null.
                    try {
                        if (sharedWebView == null) {
                            sharedWebView = new WebView(MyApp.this.getApplicationContext());
                            sharedWebView.getSettings().setJavaScriptEnabled(true);
                        }
                    } catch (Throwable ignored) {
                    }
                },
                1200);
        initUmeng();
        initBugly();
        cityJson = readAssetFile("kwmcity.json");
    }

    private void initBugly() {
        // Without agreement, crash reporting is skipped and wxApi and qqApi stay null unless set
        // through the setters.
        if (KvStore.getBoolean("is_agree_privacy", false)) {
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
            initWeChatAndQq();
        }
    }

    private void initUmeng() {
        if (KvStore.getBoolean("is_agree_privacy", false)) {
            UMConfigure.init(getApplicationContext(), "YOUR_UMENG_APP_KEY", "umeng", 1, "");

        } else {
            UMConfigure.preInit(getApplicationContext(), "YOUR_UMENG_APP_KEY", "umeng");
        }
    }

    private void initWeChatAndQq() {
        // Reuses an existing wxApi, for example one given through setWxApi, but registers the app
        // on every call.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        }
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        QqApi.setPermissionGranted(true);
        qqApi = QqApi.createInstance("YOUR_QQ_APP_ID", getApplicationContext(), "com.melvirel.app.kwmelectricianproject.fileprovider");
    }

    private QqApi qqApi;
    private IWXAPI wxApi;
    private String cityJson;

    /**
     * readLine drops line terminators, so the lines are joined with no newlines. Any IOException
     * returns an empty string and discards partial content.
     */
    private String readAssetFile(String filename) {
        StringBuilder content = new StringBuilder();
        AssetManager assetManager = getAssets();
        try {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(assetManager.open(filename)))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    content.append(line);
                }
            }
            return content.toString();
        } catch (IOException e) {
            return "";
        }
    }

    public String getCityJson() {
        return cityJson;
    }

    public String getEncodedBlob() {
        return "43Ps9W6cB0hzDcI8zARv86iSolPTgMfayX7qeyPos1cQJBAPVWumeagSBL7+SIoLoWnnZVLYmSJl75IvWS+CV+FcjZtkKuZ3j+9g9bDUaTeUgjG2woKspkILIyQ1xwyzrXB+cCQQCv0Tpr1BwRJOK8tGZGQU7c8bIAOelxyz6BhV+6/";
    }

    /**
     * getQuestionBeans returns this live list, so changes made by callers are shared.
     */
    private List<QuestionBean> questionBeans = new ArrayList<>();

    public List<QuestionBean> getQuestionBeans() {
        return questionBeans;
    }

    /**
     * A null argument leaves the list unchanged. Otherwise the contents are replaced in place, so
     * references to the list stay valid.
     */
    public List<QuestionBean> replaceQuestionBeans(List<QuestionBean> questionBeans) {
        if (questionBeans != null) {
            this.questionBeans.clear();
            this.questionBeans.addAll(questionBeans);
        }
        return this.questionBeans;
    }

    public void setQqApi(QqApi qqApi) {
        this.qqApi = qqApi;
    }

    public void setWxApi(IWXAPI wxApi) {
        this.wxApi = wxApi;
    }

    public QqApi getQqApi() {
        return qqApi;
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }
}
