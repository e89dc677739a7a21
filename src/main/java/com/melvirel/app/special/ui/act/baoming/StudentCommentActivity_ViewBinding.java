/*
 * Butter Knife binding for StudentCommentActivity. The constructor looks up each required view by
 * id, casts it into the activity's fields and throws if one is missing. It then attaches debounced
 * click listeners that forward to onViewClicked for the publish, consult and back views. These
 * three views are kept so unbind can detach their listeners; unbind then clears the activity's
 * fields and may run only once.
 */
package com.melvirel.app.special.ui.act.baoming;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melvirel.app.special.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StudentCommentActivity_ViewBinding implements Unbinder {
  private StudentCommentActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View view2131362183;

  private View view2131363432;

  private View view2131363433;

  @UiThread
  public StudentCommentActivity_ViewBinding(final StudentCommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type, and its message names the field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listTuijianjigouDetail = Utils.findRequiredViewAsType(source, R.id.list_tuijianjigou_detail, "field 'listTuijianjigouDetail'", RecyclerView.class);
    target.layoutStudentCommentData = Utils.findRequiredViewAsType(source, R.id.layout_student_comment_data, "field 'layoutStudentCommentData'", ConstraintLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.btnNoData = Utils.findRequiredViewAsType(source, R.id.btnNoData, "field 'btnNoData'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_publish_msg, "method 'onViewClicked'");
    view2131363432 = view;
    // The debouncing listener ignores further clicks on bound views until a posted reset runs, so
    // a quick double tap forwards only one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgView_consult, "method 'onViewClicked'");
    view2131363433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131362183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentCommentActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.listTuijianjigouDetail = null;
    target.layoutStudentCommentData = null;
    target.llNoData = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.btnNoData = null;
    target.mTvTitle = null;

    // Removing the listeners stops the views from holding references back to the activity.
    view2131363432.setOnClickListener(null);
    view2131363432 = null;
    view2131363433.setOnClickListener(null);
    view2131363433 = null;
    view2131362183.setOnClickListener(null);
    view2131362183 = null;
  }
}
