/*
 * ButterKnife binding for BaseWebActivity. The constructor looks up each required view in source,
 * writes it into the activity's fields, and wires the back button to target.onClick. unbind undoes
 * this by clearing the fields and the back button's listener, and it may run only once.
 */
package com.melvirel.app.special.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

public class BaseWebActivity_ViewBinding implements Unbinder {
  private BaseWebActivity target;

  /**
   * The back button has no field in the activity, so it is kept here so unbind can detach its
   * listener.
   */
  private View leftBtnView;

  @UiThread
  public BaseWebActivity_ViewBinding(BaseWebActivity target) {
    // This overload binds against the window's decor view, so every view in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseWebActivity_ViewBinding(final BaseWebActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.mLlNodata = Utils.findRequiredViewAsType(source, R.id.noitemview, "field 'mLlNodata'", LinearLayout.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'bannerContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.leftbtn, "method 'onClick'");
    leftBtnView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseWebActivity target = this.target;
    // Because target is cleared first, a second unbind throws IllegalStateException instead of
    // touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.webView = null;
    target.progressbar = null;
    target.mLlNodata = null;
    target.bannerContainer = null;

    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
  }
}
