/*
 * Connects a SelectSubjectActivity instance to its inflated view. The constructor looks up each
 * required view by id and assigns it to the matching activity field, and Utils throws if a view is
 * missing or of the wrong type. The return frame is looked up once and serves as both
 * flTitleReturn and the click source. Its clicks pass through a DebouncingOnClickListener to
 * onViewClicked with the clicked view, which the activity switches on by id. unbind clears every
 * field, removes that listener and drops its own target, so a second call throws
 * IllegalStateException.
 */
package com.melvirel.app.special.ui.act;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melvirel.app.special.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectSubjectActivity_ViewBinding implements Unbinder {
  private SelectSubjectActivity target;

  /**
   * Held so unbind can still detach the click listener after clearing the activity's flTitleReturn
   * field.
   */
  private View titleReturnView;

  @UiThread
  public SelectSubjectActivity_ViewBinding(SelectSubjectActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_title_return, "field 'flTitleReturn' and method 'onViewClicked'");
    target.flTitleReturn = Utils.castView(view, R.id.fl_title_return, "field 'flTitleReturn'", FrameLayout.class);
    titleReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.listSelectSubjectLeft = Utils.findRequiredViewAsType(source, R.id.list_select_subject_left, "field 'listSelectSubjectLeft'", RecyclerView.class);
    target.listSelectSubjectRight = Utils.findRequiredViewAsType(source, R.id.list_select_subject_right, "field 'listSelectSubjectRight'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.btnNoData = Utils.findRequiredViewAsType(source, R.id.btn_no_data, "field 'btnNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSubjectActivity target = this.target;
    // A null target means unbind already ran, so repeat calls fail rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.flTitleReturn = null;
    target.tvRightTitle = null;
    target.listSelectSubjectLeft = null;
    target.listSelectSubjectRight = null;
    target.llNoData = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.btnNoData = null;

    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
  }
}
