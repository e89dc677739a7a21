/*
 * Copies the error-list screen's views into fields of ErrorListActivity and sends clicks on three
 * of them to its onViewClicked, then undoes both on unbind. The constructor looks up each view by
 * id under the source view, so a missing view or one of the wrong type fails at bind time, not
 * later. The binding keeps its own references to the clickable views so unbind can detach their
 * listeners. unbind may run only once, because it clears target and a second call throws.
 */
package com.melvirel.app.special.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

public class ErrorListActivity_ViewBinding implements Unbinder {
  private ErrorListActivity target;

  private View tvGoView;

  private View tvElseView;

  private View rlBackView;

  public ErrorListActivity_ViewBinding(ErrorListActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ErrorListActivity_ViewBinding(final ErrorListActivity target, View source) {
    this.target = target;

    target.recyviewError = Utils.findRequiredViewAsType(source, R.id.recyview_error, "field 'recyviewError'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // One lookup serves both the tvGo field and the click handler; the view reference is kept for
    // unbind.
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
    view = Utils.findRequiredView(source, R.id.tv_else, "field 'tvElse' and method 'onViewClicked'");
    target.tvElse = Utils.castView(view, R.id.tv_else, "field 'tvElse'", TextView.class);
    tvElseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_back only gets a listener and no field, so only the binding's own reference to it is
    // kept.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ErrorListActivity target = this.target;
    // The first call nulls target, so a repeated unbind fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyviewError = null;
    target.tvTitle = null;
    target.tvGo = null;
    target.llNull = null;
    target.tvElse = null;

    // Listeners are removed so the views no longer call into the released activity.
    tvGoView.setOnClickListener(null);
    tvGoView = null;
    tvElseView.setOnClickListener(null);
    tvElseView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
