/*
 * Binds ErrorActivity's views and clicks from a root view and releases them in unbind. Eight views
 * are assigned to activity fields. Four ids, rl_left, tv_delete, tv_show_answer and rl_right, get
 * listeners that all call the one onViewClicked, which switches on the view id. The four clicked
 * views are held here so unbind can detach their listeners. unbind may run once; a second call
 * throws.
 */
package com.melvirel.app.special.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

public class ErrorActivity_ViewBinding implements Unbinder {
  private ErrorActivity target;

  /**
   * References to the four clickable views, held only so unbind can remove their listeners.
   */
  private View rlLeftView;

  private View tvDeleteView;

  private View tvShowAnswerView;

  private View rlRightView;

  @UiThread
  public ErrorActivity_ViewBinding(ErrorActivity target) {
    // Searches the whole decor view, so each bound id must exist in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorActivity_ViewBinding(final ErrorActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
    target.tvGo = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tvGo'", TextView.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
    target.rlHearder = Utils.findRequiredViewAsType(source, R.id.rl_hearder, "field 'rlHearder'", RelativeLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // rl_left is both a field and a click source, so one lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rlLeft' and method 'onViewClicked'");
    target.rlLeft = Utils.castView(view, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    rlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_show_answer and rl_right get listeners but no activity field; only this binding
    // references them.
    view = Utils.findRequiredView(source, R.id.tv_show_answer, "method 'onViewClicked'");
    tvShowAnswerView = view;
    // This debouncing filter is separate from the 800 ms check inside onViewClicked, so a click
    // must pass both before it is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_right, "method 'onViewClicked'");
    rlRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled makes a repeated unbind throw instead of acting
    // on views that were already cleared.
    this.target = null;

    target.tvTitle = null;
    target.viewPage = null;
    target.tvGo = null;
    target.llNull = null;
    target.rlHearder = null;
    target.ivLeft = null;
    target.rlLeft = null;
    target.tvDelete = null;

    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvShowAnswerView.setOnClickListener(null);
    tvShowAnswerView = null;
    rlRightView.setOnClickListener(null);
    rlRightView = null;
  }
}
