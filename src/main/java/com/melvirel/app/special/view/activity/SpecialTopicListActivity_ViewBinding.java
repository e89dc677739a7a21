/*
 * Fills SpecialTopicListActivity's title, list and no-network fields from its view tree, and
 * routes clicks on rl_back to onViewClicked through a debouncing listener. unbind clears the
 * fields and the listener, and it may run only once per binding.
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

public class SpecialTopicListActivity_ViewBinding implements Unbinder {
  private SpecialTopicListActivity target;

  /**
   * Kept only so unbind can detach the click listener it set on the back view.
   */
  private View rlBackView;

  @UiThread
  public SpecialTopicListActivity_ViewBinding(SpecialTopicListActivity target) {
    // This form searches the activity's decor view, so setContentView must have run first, as it
    // does in onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialTopicListActivity_ViewBinding(final SpecialTopicListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.llNotWork = Utils.findRequiredViewAsType(source, R.id.ll_not_work, "field 'llNotWork'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    // Rapid repeat taps are ignored by the debouncing listener, so one burst of taps leads to a
    // single finish call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialTopicListActivity target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recycleView = null;
    target.llNotWork = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
