/*
 * Binds CollectListActivity's views and click handlers from a root view, and undoes that in
 * unbind. The constructor finds each required view by id, assigns it to the activity's fields, and
 * sends clicks on tv_go and rl_back to the activity's onViewClicked. The clickable views are kept
 * here so unbind can detach their listeners. A second unbind throws because target is already
 * null.
 */
package com.melvirel.app.special.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

public class CollectListActivity_ViewBinding implements Unbinder {
  private CollectListActivity target;

  /**
   * Kept only so unbind can clear its click listener; the activity's own tvGo field is nulled
   * separately.
   */
  private View tvGoView;

  private View rlBackView;

  @UiThread
  public CollectListActivity_ViewBinding(CollectListActivity target) {
    // Searches the window's decor view, so every bound id must exist somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectListActivity_ViewBinding(final CollectListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView throws with this description if the id is absent, rather than returning
    // null.
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'tvGo' and method 'onViewClicked'");
    target.tvGo = Utils.castView(view, R.id.tv_go, "field 'tvGo'", TextView.class);
    tvGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
    target.recycleCollect = Utils.findRequiredViewAsType(source, R.id.recycle_collect, "field 'recycleCollect'", RecyclerView.class);
    // rl_back gets a listener but no activity field, so only this binding holds a reference to it.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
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
    CollectListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvGo = null;
    target.llNull = null;
    target.recycleCollect = null;

    tvGoView.setOnClickListener(null);
    tvGoView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
