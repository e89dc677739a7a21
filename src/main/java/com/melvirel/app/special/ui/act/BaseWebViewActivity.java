/*
 * initView reads the extras, configures the WebView and its two clients, and then either loads the
 * page or shows the empty view. The WebChromeClient and WebViewClient callbacks drive the progress
 * bar, the title and the empty view. The header's back button reuses onBackPressed, and onDestroy
 * tears the WebView down.
 */
package com.melvirel.app.special.ui.act;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseActivity;

/**
 * Shows one page in a WebView. Extras: "url" the page, "title" the heading; an empty title shows
 * the title the page reports. Back goes back in the page history before it closes the screen.
 * Uses the same layout as view.activity.BaseWebActivity.
 */
public class BaseWebViewActivity extends BaseActivity {

    private WebView webView;
    private ProgressBar progressBar;
    private TextView tvTitle;
    private View noDataView;
    /**
     * The caller's title; while it is non-empty, page titles reported later are ignored.
     */
    private String pageTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_web;
    }

    @Override
    protected void initView() {
        webView = findViewById(R.id.web_view);
        progressBar = findViewById(R.id.progressbar);
        tvTitle = findViewById(R.id.tv_title);
        noDataView = findViewById(R.id.noitemview);
        // Routed through onBackPressed so the header button also steps back through page history
        // before closing.
        findViewById(R.id.leftbtn).setOnClickListener(v -> onBackPressed());

        String url = getIntent().getStringExtra("url");
        pageTitle = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(pageTitle)) {
            tvTitle.setText(pageTitle);
        }

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport plus overview mode lets pages laid out for desktop widths be zoomed out to
        // fit the screen.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Hidden once loading reaches 100 and shown again when a new load reports less;
                // for example, 40 shows the bar at 40.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title passed by the caller wins over the page's own.
                if (TextUtils.isEmpty(pageTitle) && title != null) {
                    tvTitle.setText(title);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Any reported load error swaps the page for the empty view, and no code on this
                // screen shows the WebView again afterwards.
                webView.setVisibility(View.GONE);
                noDataView.setVisibility(View.VISIBLE);
            }
        });
        // A missing or empty url extra loads nothing and goes straight to the empty view.
        if (TextUtils.isEmpty(url)) {
            webView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        } else {
            noDataView.setVisibility(View.GONE);
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // The null check covers calls made after onDestroy has released the WebView.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Loading is stopped before destroy, and the field is cleared so later calls see no
            // WebView.
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
