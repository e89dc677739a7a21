/*
 * Hosts local H5 bundle pages in a WebView and gives them native data. Requests to the bundle host
 * are answered from a downloaded bundle file, then from an APK asset, and otherwise proxied to the
 * backend; two CDN hosts are served from asset copies when present. initView builds the start URL,
 * starts prefetching the routes apiRoutes lists for it, then loads it, and the page's apiGet calls
 * consume those Futures. Header visibility, top padding and title are recomputed from the current
 * URL by several WebView callbacks, with a debounce and a wait-for-commit flag. First-screen
 * completion comes from pageReady, a prefetch hit or a timeout.
 */
package com.melvirel.app.special.ui.act;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.bean.SelectCityBean;
import com.melvirel.app.special.bean.SelectSubjectBean;
import com.melvirel.app.special.bean.login.OneKeyLoginBean;
import com.melvirel.app.special.http.ConsUrl;
import com.melvirel.app.special.http.manager.RetrofitUrlManager;
import com.melvirel.app.special.ui.act.lilunkaoshi.GoodsOrderActivity;

import app.util.GsonUtils;
import app.util.H5BundleManager;
import app.util.HomeActionRouter;
import app.util.KvStore;
import app.util.ResourceUtils;
import app.util.VipAuth;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;

/**
 * H5 容器：WebView 加载本地 H5 包，拦截本地域名的请求，并通过 AppNative 向页面提供原生接口。
 */
public class LvH5Activity extends BaseActivity {
    @BindView(R.id.web_view)
    WebView webView;
    /**
     * Error placeholder, shown only by onReceivedError, which hides the WebView and fills noTips
     * and noImage.
     */
    @BindView(R.id.web_nolayout)
    LinearLayout noLiner;
    @BindView(R.id.btn_reget_notify)
    TextView noTips;
    @BindView(R.id.no_img)
    ImageView noImage;
    /**
     * Kept hidden: onProgressChanged sets it GONE on every progress tick while still recording the
     * progress value.
     */
    @BindView(R.id.progressBar)
    ProgressBar webProgressBar;
    @BindView(R.id.tv_title)
    TextView headTitle;

    /**
     * Built in initView with 15 s connect and 30 s read timeouts and shared by fetchApi, apiPost
     * and proxyRequest. All three call execute synchronously, and all run off the UI thread: on
     * WebView's request-interception thread, on bridge threads or on executor workers.
     */
    private OkHttpClient httpClient;
    /**
     * Created lazily by prefetchApis as a four-thread pool and recreated if it was shut down;
     * onDestroy shuts it down and nulls it.
     */
    private ExecutorService executor;
    /**
     * Backend root that fetchApi, apiPost and proxyRequest put in front of the request path;
     * chosen once in initView from ConsUrl.isDebug.
     */
    private String baseUrl;
    /**
     * Login token read once in initView. It is sent as the token header and appended to the page
     * URL by buildPageUrl, and it is an empty string rather than null when no user is stored.
     */
    private String token;
    /** 支付成功后只处理一次会员页的关闭 */
    private boolean vipRedirected = false;
    /** 接口预取：接口路径 -> 结果 Future，供 apiGet 复用 */
    private final ConcurrentHashMap<String, Future<String>> prefetchFutures = new ConcurrentHashMap<>();
    /**
     * Maps a page path suffix to the backend routes that page will request. prefetchApis matches
     * the keys with endsWith and stops at the first hit. The route strings become prefetchFutures
     * keys, so they only help if the page later passes exactly the same path and query to apiGet;
     * for example, a URL ending in tools/calc.html prefetches both calc menu routes.
     */
    private static final Map<String, String[]> apiRoutes = new HashMap<String, String[]>();
    static {
        apiRoutes.put("tools/schematic.html", new String[]{"/commonCircuit/list?type=home", "/commonCircuit/list?type=industry"});
        apiRoutes.put("tools/shicao.html", new String[]{"/lvCircuit/list", "/lvCircuit/list?scene=high"});
        apiRoutes.put("tools/baike.html", new String[]{"/lvComponent/list"});
        apiRoutes.put("tools/search.html", new String[]{"/lvComponent/list"});
        apiRoutes.put("tools/calc.html", new String[]{"/calc/menu?type=electric", "/calc/menu?type=motor"});
    }
    /** 首屏收尾超时：到时仍未收尾则强制收尾 */
    private final Runnable timeoutRunnable = new Runnable() {
        // Posted by scheduleTimeout from onPageFinished while pageLoaded is false. It is skipped
        // once the activity is finishing, so onLoadFinished is not called on a closing screen.
        @Override public void run() {
            if (isFinishing()) return;
            onLoadDone();
        }
    };
    /** 首屏是否已完成 */
    private volatile boolean pageLoaded = false;
    /** 当前顶栏是否显示（null = 尚未设置） */
    private Boolean vipState;
    /** 当前 WebView 顶部偏移（状态栏高度或 0） */
    private int statusBarOffset = Integer.MIN_VALUE;
    /** 当前顶栏标题 */
    private String titleText;
    /** URL 刷新去抖（SPA 多次 doUpdateVisitedHistory 时只读最终 URL） */
    private boolean navCheckPending = false;
    /**
     * Debounce window in milliseconds: history updates arriving within 700 ms collapse into one
     * refreshHeader call.
     */
    private static final long NAV_CHECK_DELAY = 700;
    /**
     * Reads webView.getUrl() when it runs, not the URL that scheduled it; this is what makes the
     * debounce act on the final route of a burst.
     */
    private final Runnable navCheckRunnable = new Runnable() {
        @Override public void run() {
            if (isFinishing() || webView == null) return;
            // Cleared before refreshing so the next history update can schedule a new check.
            navCheckPending = false;
            refreshHeader(webView.getUrl());
        }
    };
    /** 跳转到宿主页后，等页面提交或加载完成再刷新顶栏 */
    private boolean awaitingCommit = false;
    /** 当前主框架页面 URL（供 JS 接口线程读取） */
    private volatile String pageUrl;

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        setStatusBarTransparent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        // The title bar starts hidden; applyHeader later shows it only for host and
        // component-intro pages.
        View titleLayout = findViewById(R.id.title_layout);
        if (titleLayout != null) titleLayout.setVisibility(View.GONE);
        View back = findViewById(R.id.iv_left);
        if (back != null) back.setOnClickListener(v -> LvH5Activity.this.onBackPressed());

        // Looks up the platform status_bar_height dimension. If the resource is missing, the id is
        // 0 and no padding is applied.
        int statusBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarId > 0) {
            webView.setPadding(0, getResources().getDimensionPixelSize(statusBarId), 0, 0);
        }

        String h5path = getIntent().getStringExtra("h5path");
        String title = getIntent().getStringExtra("title");
        // 后端地址：调试走局域网，发布走公网
        baseUrl = ConsUrl.isDebug ? "http://192.168.101.4:8093/app"
                                  : "https://www.backend.example/app";
        // Loaded before buildPageUrl and prefetchApis because both the start URL and the prefetch
        // requests carry it.
        token = loadToken();
        httpClient = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        // Called before setupWebView and the first loadUrl, so request interception already sees
        // whatever bundle state these calls set up.
        H5BundleManager.loadLocalBundle(this);
        H5BundleManager.startUpdate(this);
        setupWebView();

        bindStatusView(findViewById(R.id.status_view));
        // Reset so that onPageFinished schedules the first-screen timeout until onLoadDone marks
        // completion.
        pageLoaded = false;
        onLoadStarted();
        // For example, a null h5path becomes the bundle host's /h5app/_host.html with token and
        // vip parameters appended.
        String initialUrl = buildPageUrl(h5path);
        // Set before loadUrl so that bridge calls arriving before onPageStarted already pass
        // isBundlePage.
        pageUrl = initialUrl;
        refreshHeader(initialUrl);
        // Prefetching starts before loadUrl so the backend requests overlap with page loading.
        prefetchApis(initialUrl);
        webView.loadUrl(initialUrl);
    }

    /**
     * Header update without a document title: non-intro pages take their title only from the nav
     * or title query parameters.
     */
    private void refreshHeader(String url) { applyHeader(url, null); }

    /** 当前页面是否来自本地 H5 包域名 */
    private boolean isBundlePage() {
        // Reads the volatile field once into a local so the host and scheme checks see one
        // consistent value while a WebView callback may replace it.
        String u = pageUrl;
        if (u == null) return false;
        Uri uri = Uri.parse(u);
        // Only the bundle host over http or https counts; any other main-frame origin makes the
        // bridge reply unavailable or return an empty array.
        return "h5.bundle.example".equals(uri.getHost())
                && ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()));
    }

    /**
     * 按 URL 更新顶栏：宿主页与元件介绍页显示顶栏且不留状态栏偏移，其它页隐藏顶栏并留出状态栏高度。
     * pageTitle 为页面标题，可为 null。
     */
    private void applyHeader(String url, String pageTitle) {
        View tl = findViewById(R.id.title_layout);
        if (tl == null) return;
        // Uri.getPath can be null for empty or opaque URLs. It is normalised to an empty string,
        // so such URLs show no header.
        String path = Uri.parse(url == null ? "" : url).getPath();
        if (path == null) path = "";

        // Here vip means the header is shown, not membership. The suffix list must stay in step
        // with isHostPage, which drives the debounce and commit waits.
        boolean vip = path.endsWith("/_host.html") || path.endsWith("/common-circuit.html") || path.endsWith("/player.html");
        boolean isIntro = path.contains("/lvComponent/intro") || path.contains("/data/comp-intro/");
        vip = vip || isIntro;

        int statusBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Pages with the header get zero top padding. Other pages are padded by the status bar
        // height, or by zero when the dimension cannot be found.
        int statusBar = vip || statusBarId <= 0 ? 0 : getResources().getDimensionPixelSize(statusBarId);

        // 标题：元件介绍页优先 ?title=，再页面标题，缺省「元件介绍」；其它页优先 ?nav=，再页面标题，再 ?title=。
        String title;
        if (isIntro) {
            // Example: /h5app/data/comp-intro/x.html with no title parameter and no document title
            // falls back to the default intro label.
            String it = Uri.parse(url == null ? "" : url).getQueryParameter("title");
            title = !TextUtils.isEmpty(it) ? it : pageTitle;
            if (TextUtils.isEmpty(title)) title = "元件介绍";
        } else {
            Uri _uri = Uri.parse(url == null ? "" : url);
            String nav = _uri.getQueryParameter("nav");
            // Example: a host page with ?nav=A and document title B shows A; without nav it shows
            // B, and with neither it shows the title parameter or an empty string.
            if (!TextUtils.isEmpty(nav)) title = nav;
            else if (!TextUtils.isEmpty(pageTitle)) title = pageTitle;
            else title = _uri.getQueryParameter("title");
            if (TextUtils.isEmpty(title)) title = "";
        }

        // While awaitingCommit is set, a header-showing URL leaves the state untouched.
        // onPageCommitVisible or onPageFinished clears the flag and calls refreshHeader again, so
        // the header changes only once the new page is committed.
        boolean isSwipe = awaitingCommit;
        // 等待宿主页提交期间不改顶栏
        if (vip && isSwipe) return;
        // Early exit when visibility, padding and title are all unchanged; a null vipState forces
        // the first call through.
        if (vipState != null && vipState == vip
                && statusBarOffset == statusBar && TextUtils.equals(titleText, title)) return;

        // Each view is touched only for the part that changed; the cached fields then record what
        // is now shown.
        if (vipState == null || vipState != vip) tl.setVisibility(vip ? View.VISIBLE : View.GONE);
        if (statusBarOffset != statusBar) webView.setPadding(0, statusBar, 0, 0);
        if (headTitle != null && !TextUtils.equals(titleText, title)) headTitle.setText(title);

        vipState = vip; statusBarOffset = statusBar; titleText = title;
    }

    /** 构造页面 URL：自动补齐 token 与 vip 参数 */
    private String buildPageUrl(String h5path) {
        // An empty h5path defaults to the host page. A relative path gets the bundle host prefix,
        // and absolute http(s) URLs are kept as they are.
        String url = TextUtils.isEmpty(h5path) ? "/h5app/_host.html" : h5path;
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://h5.bundle.example" + url;
        }
        // Existing token= or vip= parameters are kept, tested as substrings of the whole URL.
        // Example: /h5app/vip.html?vipType=3 for a non-member gains &token=<encoded>&vip=0.
        if (!url.contains("token=")) {
            // Uri.encode escapes the token so characters such as & or = stay inside the parameter
            // value.
            url += (url.contains("?") ? "&" : "?") + "token=" + Uri.encode(token);
        }
        if (!url.contains("vip=")) {
            url += (url.contains("?") ? "&" : "?") + "vip=" + (isConnectVip() ? "1" : "0");
        }
        return url;
    }

    /** 是否已开通接线会员（由 VipAuth 判断） */
    private boolean isConnectVip() {
        return VipAuth.hasConnectAuth();
    }

    /**
     * Called from a bridge thread; it moves to the UI thread because onLoadDone touches the
     * WebView and the load-state callbacks.
     */
    private void onPrefetchDone() {
        runOnUiThread(new Runnable() { public void run() { onLoadDone(); } });
    }

    /** 重新安排首屏收尾超时 */
    private void scheduleTimeout(long ms) {
        // Removing before posting keeps at most one pending timeout, so each onPageFinished before
        // completion restarts the countdown.
        if (webView == null) return;
        webView.removeCallbacks(timeoutRunnable);
        webView.postDelayed(timeoutRunnable, ms);
    }
    private void onLoadDone() {
        // Every completion path ends here: pageReady, a prefetch hit in apiGet and the timeout.
        // The flag stops further timeout scheduling, but onLoadFinished runs on each call.
        pageLoaded = true;
        if (webView != null) webView.removeCallbacks(timeoutRunnable);
        onLoadFinished();
    }
    /** 启动参数 h5path 是否为会员页（vip.html） */
    private boolean isVipPage() {
        // Checks the launch extra, not the current URL, so pages navigated to later inside this
        // activity keep the timeout chosen at launch.
        Intent it = getIntent();
        String h5path = it == null ? null : it.getStringExtra("h5path");
        return !TextUtils.isEmpty(h5path) && h5path.contains("vip.html");
    }

    /** 支付成功后：若当前仍在会员页，刷新会员状态并关闭会员页。 */
    private void checkVipRedirect() {
        // vipRedirected makes the close run at most once per activity, even if several success
        // results arrive; it does nothing once the WebView has left vip.html.
        if (vipRedirected || webView == null) return;
        String cur = webView.getUrl();
        if (cur == null || !cur.contains("/vip.html")) return;   // 已不在会员页：不再处理
        vipRedirected = true;
        // vipType stays 1 when the parameter is missing or not a number; for example, ?vipType=3
        // gives 3, and then only finish runs.
        int vipType = 1;
        try {
            String vt = Uri.parse(cur).getQueryParameter("vipType");
            if (!TextUtils.isEmpty(vt)) vipType = Integer.parseInt(vt);
        } catch (Exception ignored) { }
        VipAuth.refreshRepeatedly(3, 1000L);
        final int vt = vipType;
        // The close is posted 900 ms after this point, and the isFinishing check keeps it from
        // starting an activity from a screen that is already closing.
        webView.postDelayed(new Runnable() { public void run() {
            if (isFinishing()) return;
            // 关闭会员页；vipType 为 1 时先打开对应页面
            if (vt == 1) startActivity(HomeActionRouter.getVipActivityClass());
            finish();
        }}, 900);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void setupWebView() {
        WebSettings ws = webView.getSettings();
        // 调试版开启 WebView 远程调试
        if (ConsUrl.isDebug) WebView.setWebContentsDebuggingEnabled(true);
        // JavaScript and DOM storage are on for the bundle pages and the AppNative bridge. Mixed
        // content is always allowed, so pages can combine http and https resources, including
        // those on the http bundle host.
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setAllowFileAccess(true);
        ws.setAllowContentAccess(true);
        // Lets media start from script without a user gesture.
        ws.setMediaPlaybackRequiresUserGesture(false);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // WebView 背景置为页面底色
        webView.setBackgroundColor(Color.parseColor("#F4F7FB"));
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Text zoom is pinned to 100 percent so the system font-size setting does not rescale the
        // pages.
        ws.setTextZoom(100);
        ws.setDefaultTextEncodingName("utf-8");
        // A wide viewport with overview mode lays the page out at its viewport width and fits it
        // to the screen.
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        // Registered before the first loadUrl. The page sees it as window.AppNative, and its
        // annotated methods run on a WebView background thread, not the UI thread.
        webView.addJavascriptInterface(new JsBridge(), "AppNative");

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // 不展示进度条
                if (webProgressBar != null) { webProgressBar.setVisibility(View.GONE); webProgressBar.setProgress(newProgress); }
            }
            @Override
            public void onReceivedTitle(WebView view, String t) {
                super.onReceivedTitle(view, t);
                // Empty titles and the error-page title are ignored so they never replace the
                // header text.
                if (TextUtils.isEmpty(t) || "网页无法打开".equals(t)) return;
                String __curUrl = view.getUrl();
                // Only header pages take the document title; other pages keep their
                // query-parameter title.
                if (isHostPage(__curUrl)) applyHeader(__curUrl, t);   // 宿主页用页面标题
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            /**
             * SPA 路由变化不触发 onPageFinished，在此刷新顶栏。
             * 从显示顶栏的状态进入非宿主页时延迟合并，只读最终 URL。
             */
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                pageUrl = url;
                // Leaving a header page for a non-header URL is debounced, since one route change
                // can pass through several URLs. Any other update refreshes at once and cancels a
                // pending check.
                boolean deferCheck = !isHostPage(url) && (vipState != null && vipState);
                if (deferCheck) {
                    // Only the first update in a burst posts the runnable; later ones within 700
                    // ms are absorbed into it.
                    if (!navCheckPending) {
                        navCheckPending = true;
                        if (webView != null) webView.postDelayed(navCheckRunnable, NAV_CHECK_DELAY);
                    }
                } else {
                    if (webView != null) webView.removeCallbacks(navCheckRunnable);
                    navCheckPending = false;
                    refreshHeader(url);
                }
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Keeps pageUrl on the page now loading so isBundlePage judges bridge calls
                // against it.
                pageUrl = url;
                super.onPageStarted(view, url, favicon);
            }
            @Override
            /** 页面内容首次提交显示时调用，早于 onPageFinished。 */
            public void onPageCommitVisible(WebView view, String url) {
                // Commit is the earliest point the new page is visible, so a header deferred in
                // shouldOverrideUrlLoading is applied here; onPageFinished repeats the check in
                // case this callback did not fire.
                if (awaitingCommit) { awaitingCommit = false; refreshHeader(url); }
            }
            @Override
            public void onPageFinished(WebView view, java.lang.String url) {
                super.onPageFinished(view, url);
                // 结束去抖等待，立即刷新
                if (navCheckPending) {
                    if (webView != null) webView.removeCallbacks(navCheckRunnable);
                    navCheckPending = false;
                    refreshHeader(url);
                }
                // Second place where a deferred header is applied if commit did not already clear
                // the flag.
                if (awaitingCommit) { awaitingCommit = false; refreshHeader(url); }
                // 首屏收尾超时：会员页 8000ms，其它 200ms
                if (!pageLoaded) scheduleTimeout(isVipPage() ? 8000 : 200);
            }
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                String host = uri.getHost();
                // Requests with no host, such as data: URLs, are left to the WebView.
                if (host == null) return null;
                // CDN 资源优先读 APK 内置 h5/alicdn 下的副本，没有则走网络
                if (host.equals("cdn1.media.example") || host.equals("cdn2.media.example")) {
                    // The CDN path is looked up under the asset folder named in the call, for
                    // example /lib/a.js as that folder plus /lib/a.js. The false flag sends no
                    // charset, and null lets the WebView fetch from the network.
                    String p = uri.getPath() == null ? "" : uri.getPath();
                    WebResourceResponse local = loadAsset("h5/alicdn" + p, false);
                    if (local != null) return local;
                    return null;
                }
                // Only the bundle host is served locally or proxied; every other host goes
                // straight to the network.
                if (!host.equals("h5.bundle.example")) return null;
                String path = uri.getPath() == null ? "/" : uri.getPath();
                // Paths under /h5app/ never reach the backend. They are tried as a downloaded
                // file, then as an asset through normalizePath, and otherwise get a 404 text
                // response.
                if (path.startsWith("/h5app/")) {
                    // 优先读已下载的包，无则回退 assets 预置包
                    WebResourceResponse r = loadCachedFile(path);
                    if (r != null) return r;
                    r = loadAsset(H5BundleManager.normalizePath(path), true);
                    if (r != null) return r;
                    Log.w("LvH5", "local bundle miss: " + path);
                    return errorResponse(404, "local bundle miss: " + path);
                }
                // /h5/ paths map to assets by dropping the leading slash, for example
                // /h5/img/a.png to h5/img/a.png; a miss falls through to the backend proxy.
                if (path.startsWith("/h5/")) {
                    WebResourceResponse r = loadAsset(path.substring(1), true);
                    if (r != null) return r;
                }
                // Remaining bundle-host paths, such as backend routes, are forwarded with the app
                // headers.
                return proxyRequest(uri);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                String scheme = uri.getScheme();
                if (scheme == null) scheme = "";
                // Only http(s) navigations stay in the WebView. Other schemes are handed to the
                // system through ACTION_VIEW and the load is cancelled; if no handler exists, the
                // exception is swallowed.
                if (scheme.equals("http") || scheme.equals("https")) {
                    // 新导航开始：取消去抖与等待
                    if (webView != null) webView.removeCallbacks(navCheckRunnable);
                    navCheckPending = false;
                    awaitingCommit = false;
                    String path = uri.getPath() == null ? "" : uri.getPath();
                    // A player page with an id starts prefetching its detail route before the
                    // WebView begins loading it.
                    if (path.endsWith("player.html")) prefetchApis(uri.toString());
                    // 元件介绍跳转：改为加载本地包内的静态介绍页
                    if (path.equals("/lvComponent/intro") || path.endsWith("/lvComponent/intro")) {
                        String nm = uri.getQueryParameter("key");
                        String introPath = null;
                        // The key must consist of letters, digits, underscore or hyphen; otherwise
                        // introPath stays null and the original intro URL loads normally. Example:
                        // key=relay_01 loads /h5app/data/comp-intro/relay_01.html from the bundle
                        // host.
                        if (!TextUtils.isEmpty(nm) && nm.matches("[A-Za-z0-9_-]+")) introPath = "/h5app/data/comp-intro/" + nm + ".html";
                        if (introPath != null) {
                            String hostUrl = "http://h5.bundle.example" + introPath;
                            // The header is updated before the rewritten URL loads; returning true
                            // cancels the original navigation.
                            refreshHeader(hostUrl);
                            view.loadUrl(hostUrl);
                            return true;
                        }
                    }
                    {
                        // 顶栏隐藏时进入宿主页：等页面提交后再刷新顶栏；否则立即刷新。
                        boolean waitH = isHostPage(uri.toString())
                                     && !(vipState != null && vipState);
                        // With awaitingCommit set, applyHeader ignores header-page URLs until
                        // commit or finish. Returning false lets the WebView load the URL itself
                        // in both branches.
                        if (waitH) {
                            awaitingCommit = true;
                            return false;
                        }
                        refreshHeader(uri.toString());
                        return false;
                    }
                } else {
                    try { startActivity(new Intent(Intent.ACTION_VIEW, uri)); } catch (Exception ignored) { }
                    return true;
                }
            }
            // webView 资源加载错误
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.e("LvH5", "error " + errorCode + " " + description);
                // Clears awaitingCommit so a failed navigation does not leave header updates
                // suspended, then swaps the WebView for the placeholder views.
                awaitingCommit = false;
                webView.setVisibility(View.GONE);
                noLiner.setVisibility(View.VISIBLE);
                noTips.setText(ResourceUtils.getString(R.string.no_web_tips));//加载失败
                noImage.setImageResource(R.drawable.no_data);
            }
        });
    }

    /**
     * 启动自身（H5 内嵌容器）。
     * h5path：H5 相对路径（如 "/h5app/common-circuit.html"）；title：预置标题。
     */
    public static void start(Context ctx, String h5path, String title) {
        Intent i = new Intent(ctx, LvH5Activity.class);
        i.putExtra("h5path", h5path);
        i.putExtra("title", title);
        // Starting an activity from a non-Activity context needs NEW_TASK; the zoom transition
        // applies only when the caller is an Activity.
        if (!(ctx instanceof Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(i);
        if (ctx instanceof Activity) ((Activity) ctx).overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }

    /**
     * 并发预取页面会调用的后端接口。
     * 路径命中 apiRoutes 时后台拉取，结果按接口路径存入 prefetchFutures，供 apiGet 直接取用。
     */
    private void prefetchApis(String url) {
        if (url == null) url = "";
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        // URLs with no path, for example an empty string, prefetch nothing.
        if (TextUtils.isEmpty(path)) return;
        String[] routes = null;
        for (Map.Entry<String, String[]> e : apiRoutes.entrySet()) {
            // The first apiRoutes key that is a suffix of the path wins.
            if (path.endsWith(e.getKey())) { routes = e.getValue(); break; }
        }
        // player.html 按 id 预取一条接口：src=common 走 detail，其余走 data
        if (routes == null && path.endsWith("player.html")) {
            String id = uri.getQueryParameter("id");
            if (!TextUtils.isEmpty(id)) {
                String src = uri.getQueryParameter("src");
                // Example: player.html?id=7&src=common prefetches /commonCircuit/detail?id=7; any
                // other src, including none, gives /lvCircuit/data?id=7. A player URL without an
                // id prefetches nothing.
                routes = new String[]{ "common".equals(src) ? "/commonCircuit/detail?id=" + id : "/lvCircuit/data?id=" + id };
            }
        }
        if (routes == null || routes.length == 0) return;
        if (executor == null || executor.isShutdown()) executor = Executors.newFixedThreadPool(4);
        for (String route : routes) {
            // Keyed by the exact route string; a second prefetch of the same route replaces the
            // earlier Future in the map.
            prefetchFutures.put(route, executor.submit(new Callable<String>() {
                // A fresh JsBridge is used only to reach fetchApi, which reads the activity's
                // baseUrl, token and httpClient, so any instance gives the same result.
                public String call() { return new JsBridge().fetchApi(route); }
            }));
        }
        Log.d("LvH5", "prefetch " + routes.length + " api for " + path);
    }

    /**
     * 打开会员页 vip.html：把会员类型、科目等级与省份写入 URL，由页面读取。
     */
    public static void startVipPage(Activity act, int vipType) {
        if (act == null || act.isFinishing()) return;
        // A non-positive vipType becomes 3.
        if (vipType <= 0) vipType = 3;
        try {
            String level = "", pid = "";
            SelectSubjectBean sb = GsonUtils.fromJson(
                    KvStore.getString("select_subjcet_data", ""),
                    SelectSubjectBean.class);
            SelectCityBean cb = GsonUtils.fromJson(
                    KvStore.getString("select_city_data", ""),
                    SelectCityBean.class);
            // A missing stored bean leaves its value empty. A parsing exception aborts the launch
            // and is only logged.
            if (sb != null) level = String.valueOf(sb.getLevel());
            if (cb != null) pid = String.valueOf(cb.getProvinceId());
            Intent it = new Intent(act, LvH5Activity.class);
            it.putExtra("h5path", "/h5app/vip.html?vipType=" + vipType + "&level=" + level + "&proviceId=" + pid + "&v=20261123A");
            // Title by type: 3 and 2 get their member labels, and anything else gets the generic
            // opening label.
            it.putExtra("title", vipType == 3 ? "接线会员" : (vipType == 2 ? "实操会员" : "会员开通"));
            act.startActivity(it);
            act.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
        } catch (Exception e) {
            Log.d("LvH5", "startVipPage FAIL " + e.getMessage());
        }
    }

    /** URL 是否为显示顶栏的宿主页或元件介绍页 */
    private boolean isHostPage(String url) {
        // Must stay aligned with the header test in applyHeader, because the same suffixes decide
        // whether the header shows and whether navigation waits for commit or is debounced.
        String path = Uri.parse(url == null ? "" : url).getPath();
        if (path == null) path = "";
        return path.endsWith("/_host.html")
            || path.endsWith("/common-circuit.html")
            || path.endsWith("/player.html")
            || path.contains("/lvComponent/intro")
            || path.contains("/data/comp-intro/");
    }
    /** 把支付结果推给 H5（window.__ecVipPay）；成功时检查是否关闭会员页。 */
    @Override
    public void onPayResult(int code) {
        super.onPayResult(code);
        WebView wv = webView;
        if (wv == null) return;
        // The guard makes pages that never defined the hook ignore the result instead of raising a
        // script error.
        final String js = "window.__ecVipPay && window.__ecVipPay(" + code + ");";
        // Posting to the WebView's queue runs evaluateJavascript, which must be called on the UI
        // thread, and checkVipRedirect there; a code of 1 is treated as success.
        wv.post(new Runnable() { public void run() {
            if (webView != null) webView.evaluateJavascript(js, null);
            if (code == 1) checkVipRedirect();
        }});
    }

    /**
     * Bridge methods run on a WebView background thread, so blocking network calls are done
     * directly while anything that touches views or starts activities is posted with
     * runOnUiThread.
     */
    public class JsBridge {

        /**
         * Blocking GET that returns the body text whatever the status code. Any exception yields a
         * fixed status-0 JSON, so the page always gets parseable text.
         */
        private String fetchApi(String path) {
            try {
                Request req = new Request.Builder()
                        .url(baseUrl + path)
                        .addHeader("token", token == null ? "" : token)
                        .addHeader("terminal", "APP")
                        .addHeader("appType", String.valueOf(5))
                        .get()
                        .build();
                Response resp = httpClient.newCall(req).execute();
                String body = resp.body() == null ? "" : resp.body().string();
                resp.close();
                return body;
            } catch (Exception e) {
                return "{\"status\":0,\"info\":\"network error\"}";
            }
        }

        @JavascriptInterface
        public String apiGet(String path) {
            // Returns unavailable unless the main frame is a bundle page.
            if (!isBundlePage()) return "{\"status\":0,\"info\":\"unavailable\"}";
            // 优先取预取的结果
            Future<String> pf = path == null ? null : prefetchFutures.remove(path);
            if (pf != null) {
                try {
                    // Waits up to 20 s. On timeout or failure it logs and falls back to a fresh
                    // fetch, which does not count as first-screen completion.
                    String result = pf.get(20, TimeUnit.SECONDS);
                    onPrefetchDone();   // 命中预取即首屏收尾
                    return result;
                } catch (Exception e) {
                    Log.w("LvH5", "prefetch wait fail " + path + " " + e.getMessage());
                }
            }
            return fetchApi(path);
        }

        /**
         * Explicit first-screen signal from the page; like a prefetch hit, it marks completion on
         * the UI thread.
         */
        @JavascriptInterface
        public void pageReady() {
            // 页面通知首屏就绪：收尾
            runOnUiThread(new Runnable() { public void run() { onLoadDone(); } });
        }

        @JavascriptInterface
        public String apiGetAll(String pathsJson) {
            if (!isBundlePage()) return "[]";
            try {
                JSONArray arr = new JSONArray(pathsJson);
                // Output order matches input order: ["/a","/b"] gives [responseA, responseB], each
                // as a string element the page must parse again.
                int n = arr.length();
                if (n <= 0) return "[]";
                String[] results = new String[n];
                List<Integer> idxList = new ArrayList<>();
                for (int i = 0; i < n; i++) idxList.add(i);
                // One thread per path, so n paths start n threads; the pool is local to this call.
                ExecutorService pool = Executors.newFixedThreadPool(idxList.size());
                CountDownLatch __latch = new CountDownLatch(idxList.size());
                // 每个接口一个线程并发请求
                for (Integer i : idxList) {
                    final int idx = i;
                    // A missing or non-string entry becomes an empty path, which requests baseUrl
                    // itself.
                    final String path = arr.optString(idx, "");
                    pool.execute(new Runnable() { public void run() {
                        try { results[idx] = fetchApi(path); }
                        catch (Exception e) { results[idx] = "{\"status\":0,\"info\":\"network error\"}"; }
                        finally { __latch.countDown(); }
                    }});
                }
                // Waits at most 20 s in total. shutdownNow then interrupts stragglers, and any
                // slot still null is reported as a timeout entry.
                __latch.await(20, TimeUnit.SECONDS);
                pool.shutdownNow();
                JSONArray out = new JSONArray();
                for (int i = 0; i < n; i++) out.put(results[i] != null ? results[i] : "{\"status\":0,\"info\":\"timeout\"}");
                return out.toString();
            } catch (Exception e) {
                // Invalid JSON input or an interrupted wait gives an empty array.
                return "[]";
            }
        }

        @JavascriptInterface
        public String apiPost(String path, String bodyJson) {
            if (!isBundlePage()) return "{\"status\":0,\"info\":\"unavailable\"}";
            try {
                // Sends the same headers as fetchApi; a null body becomes empty JSON content.
                RequestBody body = RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"),
                        bodyJson == null ? "" : bodyJson);
                Request req = new Request.Builder()
                        .url(baseUrl + path)
                        .addHeader("token", token == null ? "" : token)
                        .addHeader("terminal", "APP")
                        .addHeader("appType", String.valueOf(5))
                        .post(body)
                        .build();
                Response resp = httpClient.newCall(req).execute();
                String out = resp.body() == null ? "" : resp.body().string();
                resp.close();
                return out;
            } catch (Exception e) {
                return "{\"status\":0,\"info\":\"network error\"}";
            }
        }

        @JavascriptInterface
        public String hasConnectVip() {
            // Returns the strings "1" or "0" rather than a boolean; any error reads as not a
            // member.
            try { return isConnectVip() ? "1" : "0"; } catch (Exception e) { return "0"; }
        }

        @JavascriptInterface
        public void openAgreement() {
            runOnUiThread(new Runnable() { public void run() {
                try {
                    Intent i = new Intent(LvH5Activity.this, BaseWebViewActivity.class);
                    i.putExtra("url", "https://docs.example/tzzy_hyfwxy.html");
                    i.putExtra("title", "特种作业宝典会员协议");
                    startActivity(i);
                } catch (Exception e) { Log.w("LvH5", "openAgreement FAIL " + e.getMessage()); }
            }});
        }

        @JavascriptInterface
        public String hasPracticeVip() {
            try { return VipAuth.hasPracticeAuth() ? "1" : "0"; } catch (Exception e) { return "0"; }
        }

        @JavascriptInterface
        public void exitApp() {
            // Only this screen closes, through finish, which also plays the reverse zoom
            // transition.
            runOnUiThread(new Runnable() { public void run() {
                finish();
            }});
        }

        @JavascriptInterface
        public void buyConnectVip(String priceCentStr) {
            runOnUiThread(new Runnable() { public void run() {
                try {
                    // The string must parse as a whole number of cents, for example "1990";
                    // anything else only writes a debug log.
                    long priceCent = Long.parseLong(priceCentStr);
                    createOrder(priceCent, 1, 1);
                } catch (Exception e) {
                    Log.d("LvH5", "buyConnectVip FAIL " + e.getMessage());
                }
            }});
        }

        @JavascriptInterface
        public void openBookCheckout(String goodsIdStr, String title, String price) {
            runOnUiThread(new Runnable() { public void run() {
                try {
                    // Non-positive goods ids are ignored without a log; a null title or price
                    // defaults to an empty string or "0".
                    long goodsId = Long.parseLong(goodsIdStr);
                    if (goodsId > 0) GoodsOrderActivity.start(LvH5Activity.this, goodsId,
                            title == null ? "" : title, price == null ? "0" : price);
                } catch (Exception e) { Log.d("LvH5", "openBookCheckout FAIL " + e.getMessage()); }
            }});
        }

        @JavascriptInterface
        public void openConnectVip(int vipType) {
            // Runs on the UI thread because startVipPage starts an activity and sets a transition.
            runOnUiThread(new Runnable() { public void run() { startVipPage(LvH5Activity.this, vipType); } });
        }

        @JavascriptInterface
        public void examCompared(String info) {
            // 仅记录日志
            Log.d("LvH5", "examCompared " + info);
        }
    }

    private WebResourceResponse errorResponse(int code, String msg) {
        try {
            // Synthetic response with the given status code and a plain-text body. It returns null
            // if encoding fails, which leaves the request to the WebView.
            return new WebResourceResponse("text/plain", "utf-8", code, "Error",
                    new HashMap<String, String>(), new ByteArrayInputStream(msg.getBytes("utf-8")));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Applies to every close path, including checkVipRedirect and exitApp.
        overridePendingTransition(R.anim.zoom_exit, R.anim.zoom_enter_reverse);
    }

    /** 读登录 token：KvStore 的 user_info（UserBean JSON）取 token 字段 */
    private String loadToken() {
        try {
            OneKeyLoginBean.UserBean u =
                    GsonUtils.fromJson(KvStore.getString("user_info", ""),
                            OneKeyLoginBean.UserBean.class);
            // A missing, empty or malformed user_info gives an empty token, never null.
            return (u != null && u.getToken() != null) ? u.getToken() : "";
        } catch (Exception e) {
            return "";
        }
    }

    /** 从 assets 读取并返回资源（mime 按后缀推断） */
    @Nullable
    private WebResourceResponse loadAsset(String assetPath, boolean htmlCharset) {
        try {
            InputStream is = getAssets().open(assetPath);
            // The opened stream belongs to the returned response; a missing asset throws and
            // returns null so the caller can try the next source.
            return new WebResourceResponse(guessMimeType(assetPath), htmlCharset ? "utf-8" : null, is);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 读取已下载 H5 包中的文件。
     * 响应头加 Cache-Control: no-store，避免 WebView 缓存旧内容。
     */
    @Nullable
    private WebResourceResponse loadCachedFile(String urlPath) {
        File f = H5BundleManager.resolveFile(urlPath);
        // A null result means the downloaded bundle has no such file, and the caller then tries
        // assets.
        if (f == null) return null;
        try {
            FileInputStream in = new FileInputStream(f);
            WebResourceResponse resp = new WebResourceResponse(guessMimeType(urlPath), null, in);
            Map<String, String> h = new HashMap<String, String>();
            h.put("Cache-Control", "no-store");
            resp.setResponseHeaders(h);
            return resp;
        } catch (IOException e) {
            return null;
        }
    }

    /** 代理请求到后端服务，并原样转发响应流 */
    @Nullable
    private WebResourceResponse proxyRequest(Uri uri) {
        String path = uri.getPath() == null ? "" : uri.getPath();
        String query = uri.getQuery() == null ? "" : "?" + uri.getQuery();
        // Path and raw query are appended to baseUrl, for example /lvCircuit/list?scene=high
        // becomes baseUrl plus that same string.
        String targetUrl = baseUrl + path + query;
        try {
            Request.Builder b = new Request.Builder()
                    .url(targetUrl)
                    .header("terminal", "APP")
                    .header("format", "json")
                    .header("appType", String.valueOf(5));
            // The token header is sent only when the token is non-empty.
            if (!TextUtils.isEmpty(token)) b.header("token", token);
            Response resp = httpClient.newCall(b.build()).execute();
            ResponseBody body = resp.body();
            if (body == null) return null;
            String mime = resp.header("Content-Type");
            if (mime == null || mime.isEmpty()) mime = guessMimeType(path);
            int semi = mime.indexOf(';');
            // Parameters after ';' are dropped, for example application/json; charset=utf-8
            // becomes application/json, and utf-8 is then set as the charset for text-like types.
            if (semi > 0) mime = mime.substring(0, semi).trim();
            String ctLower = mime.toLowerCase();
            boolean isTextType = ctLower.startsWith("text") || ctLower.contains("json") || ctLower.contains("javascript");
            Map<String, String> hdrs = new HashMap<String, String>();
            for (Map.Entry<String, List<String>> e : resp.headers().toMultimap().entrySet()) {
                // Only the first value per header name is kept, because WebResourceResponse takes
                // a single-value map.
                if (e.getValue() != null && !e.getValue().isEmpty()) hdrs.put(e.getKey(), e.getValue().get(0));
            }
            int code = resp.code();
            // Non-2xx responses pass the backend status code, reason, headers and body stream to
            // the page instead of a generic error.
            if (code < 200 || code >= 300) {
                // 非 2xx 响应连同状态码、头与内容透传给页面
                String msg = resp.message();
                if (msg == null || msg.isEmpty()) msg = "Error";
                return new WebResourceResponse(mime.isEmpty() ? "text/plain" : mime,
                        isTextType ? "utf-8" : null, code, msg, hdrs, body.byteStream());
            }
            // 2xx responses use the three-argument constructor, so only the type, charset and body
            // stream are passed on.
            return new WebResourceResponse(mime, isTextType ? "utf-8" : null, body.byteStream());
        } catch (Exception e) {
            Log.e("LvH5", "proxy fail " + targetUrl + " " + e.getMessage());
            // Network or I/O failure becomes a 502 text response.
            return errorResponse(502, "proxy error");
        }
    }

    /** 根据后缀推断 MimeType */
    private static String guessMimeType(String path) {
        // Case-insensitive suffix match; all three audio suffixes share one type, and unknown
        // suffixes get application/octet-stream.
        String p = path.toLowerCase();
        if (p.endsWith(".html") || p.endsWith(".htm")) return "text/html";
        if (p.endsWith(".js")) return "application/javascript";
        if (p.endsWith(".css")) return "text/css";
        if (p.endsWith(".json")) return "application/json";
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".gif")) return "image/gif";
        if (p.endsWith(".svg")) return "image/svg+xml";
        if (p.endsWith(".webp")) return "image/webp";
        if (p.endsWith(".ogg") || p.endsWith(".mp3") || p.endsWith(".wav")) return "audio/mpeg";
        if (p.endsWith(".mp4")) return "video/mp4";
        if (p.endsWith(".woff")) return "font/woff";
        if (p.endsWith(".woff2")) return "font/woff2";
        if (p.endsWith(".ttf")) return "font/ttf";
        return "application/octet-stream";
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView history first, including route changes recorded as history
        // entries; the activity closes only when no history is left.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Pending timeout and debounce runnables are removed before destroy. shutdownNow
            // interrupts running prefetches, and clearing the map drops their Futures.
            webView.removeCallbacks(timeoutRunnable); webView.removeCallbacks(navCheckRunnable);
            webView.destroy();
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
        prefetchFutures.clear();
        super.onDestroy();
    }
}
