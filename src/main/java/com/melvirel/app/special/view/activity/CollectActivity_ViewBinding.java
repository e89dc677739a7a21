/*
 * ButterKnife binding for CollectActivity. It finds each required view in source, assigns the
 * activity's fields, and routes clicks on five views to onViewClicked through debouncing
 * listeners. The show-answer and right header views have a click but no field, so their references
 * live only here. unbind clears every field and listener, and it throws if called a second time.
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

public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;

  /**
   * Each of the five clickable views is kept so unbind can remove its listener.
   */
  private View tvGoView;

  private View rlLeftView;

  private View tvDeleteView;

  private View tvShowAnswerView;

  private View rlRightView;

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target) {
    // Binds against the window's decor view, which contains the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
    // A view that is both a field and a click target is found once, then cast to its field type,
    // and the same reference gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'tvGo' and method 'onViewClicked'");
    target.tvGo = Utils.castView(view, R.id.tv_go, "field 'tvGo'", TextView.class);
    tvGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rlLeft' and method 'onViewClicked'");
    target.rlLeft = Utils.castView(view, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    rlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlHearder = Utils.findRequiredViewAsType(source, R.id.rl_hearder, "field 'rlHearder'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Show answer is bound for its click only; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.tv_show_answer, "method 'onViewClicked'");
    tvShowAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_right, "method 'onViewClicked'");
    rlRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectActivity target = this.target;
    // target is nulled before anything else, so a repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.viewPage = null;
    target.tvGo = null;
    target.llNull = null;
    target.ivLeft = null;
    target.rlLeft = null;
    target.rlHearder = null;
    target.tvDelete = null;

    // Listeners are detached so the removed views no longer call back into the activity.
    tvGoView.setOnClickListener(null);
    tvGoView = null;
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
