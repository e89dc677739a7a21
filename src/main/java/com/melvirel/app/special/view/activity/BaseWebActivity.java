/*
 * Shows one web page. onCreate inflates the layout and binds the views, then initView reads the
 * "url" and "title" extras, and setWebViewSettings configures the WebView and starts loading.
 * Loading progress drives the progress bar. The page's reported title fills the header unless a
 * title extra was supplied. A load error replaces the WebView with the no-data layout. The url
 * extra is either an address containing "http" or one of three keys that pick a bundled asset or a
 * fixed remote page.
 */
package com.melvirel.app.special.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvirel.app.special.R;

public class BaseWebActivity extends BaseActivity {


    @BindView(R.id.fl_ad)
    FrameLayout bannerContainer;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.web_view)
    protected WebView webView;
    @BindView(R.id.tv_title)
    protected TextView mTvTitle;
    @BindView(R.id.noitemview)
    LinearLayout mLlNodata;
    /**
     * Raw "url" extra. setWebViewSettings reads it to choose what to load, so initView must set it
     * before that call; subclasses can read it too.
     */
    protected String url;
    /**
     * Title extra. When it is non-empty it takes the place of whatever title the page reports.
     */
    private String pageTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_web);
        // Binding must follow setContentView so the annotated fields find their views; initView
        // then relies on webView being set.
        ButterKnife.bind(this);
        initView();

    }


    public void initView() {
        this.url = getIntent().getStringExtra("url");
        this.pageTitle = getIntent().getStringExtra("title");
        // Runs after both extras are read, because it starts loading from url straight away.
        setWebViewSettings();

    }

    public void setWebViewSettings() {
        //webview属性
        WebSettings webSettings = webView.getSettings();
        // With no cache, each load fetches the page again instead of reusing a stored copy.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(false);
        webSettings.setAppCacheMaxSize(0);
        // Pages shown here may need scripts, so JavaScript is switched on.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        // Single-column layout reflows wide content to the screen width, and overview mode starts
        // zoomed out to fit it.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Skips the update when progressbar is not bound.
                if (progressbar != null) {
                    // A value of 100 means loading finished, so the bar is hidden; any lower value
                    // shows the bar at that level.
                    if (newProgress == 100) {
                        progressbar.setVisibility(View.GONE);
                    } else {
                        progressbar.setVisibility(View.VISIBLE);
                        progressbar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Any exception while setting the header text is printed and swallowed, so the
                // page keeps loading.
                try {
                    // A supplied title takes priority. Otherwise the page's own title is shown,
                    // except for one specific error-page title, which is replaced with a fixed
                    // heading.
                    if (TextUtils.isEmpty(pageTitle)) {
                        if (title != null && mTvTitle != null) {
                            if ("网页无法打开".equals(title)) {
                                mTvTitle.setText("考试介绍");
                            } else {
                                mTvTitle.setText(title);
                            }
                        }
                    } else {
                        mTvTitle.setText(pageTitle);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        webView.setWebViewClient(new WebViewClient() {


            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // On a load error the user gets a short toast and the no-data layout in place of
                // the WebView.
                Toast.makeText(BaseWebActivity.this, "服务器异常", Toast.LENGTH_SHORT).show();
                webView.setVisibility(View.GONE);
                mLlNodata.setVisibility(View.VISIBLE);

            }
        });
        // Anything containing "http" is loaded as an address. Otherwise url is treated as a key,
        // and a key matching none of the three cases loads nothing.
        if (url.contains("http")) {
            webView.loadUrl(url);
        } else {
            if ("local1".equals(url)) {
                // The first two keys load HTML files bundled in the app's assets.
                webView.loadUrl("file:///android_asset/agreement.html");
            } else if ("local2".equals(url)) {
                webView.loadUrl("file:///android_asset/mzsm.html");
            } else if ("local3".equals(url)) {
                // The third key loads a fixed remote page.
                webView.loadUrl("http://cdn.example/policy.html");
            }
        }
    }

    /**
     * The back button in the header closes the page.
     */
    @OnClick(R.id.leftbtn)
    public void onClick() {
        finish();
    }
}
