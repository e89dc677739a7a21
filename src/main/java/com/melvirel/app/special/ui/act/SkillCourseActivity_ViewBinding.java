/*
 * Binds SkillCourseActivity's title text and main list to their views and routes taps on the back
 * view to onViewClicked. The back view is kept so unbind can remove its listener after clearing
 * the fields. unbind may run only once, since a cleared target makes a second call throw.
 */
package com.melvirel.app.special.ui.act;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

public class SkillCourseActivity_ViewBinding implements Unbinder {
  private SkillCourseActivity target;

  private View backView;

  @UiThread
  public SkillCourseActivity_ViewBinding(final SkillCourseActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.listZhuanxiangLianxi = Utils.findRequiredViewAsType(source, R.id.list_zhuanxiang_lianxi, "field 'listZhuanxiangLianxi'", RecyclerView.class);
    // The back view has no field in the activity; it is looked up only to attach the click
    // handler, and the message names that method for the failure report.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // Back taps reach onViewClicked through a DebouncingOnClickListener, which captures the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.listZhuanxiangLianxi = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
