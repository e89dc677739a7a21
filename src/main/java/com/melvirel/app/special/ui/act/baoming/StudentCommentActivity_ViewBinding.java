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

import app.click.DebouncedClickListener;
import app.click.ViewFinder;

/**
 * Binds StudentCommentActivity's view fields and wires the three click targets to onViewClicked.
 */
public class StudentCommentActivity_ViewBinding implements Unbinder {
  private StudentCommentActivity target;

  /**
   * Click targets are kept so their listeners can be removed on unbind.
   */
  private View view2131362183;

  private View view2131363432;

  private View view2131363433;

  @UiThread
  public StudentCommentActivity_ViewBinding(final StudentCommentActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listTuijianjigouDetail = ViewFinder.findRequiredViewAsType(source, R.id.list_tuijianjigou_detail, "field 'listTuijianjigouDetail'", RecyclerView.class);
    target.layoutStudentCommentData = ViewFinder.findRequiredViewAsType(source, R.id.layout_student_comment_data, "field 'layoutStudentCommentData'", ConstraintLayout.class);
    target.llNoData = ViewFinder.findRequiredViewAsType(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = ViewFinder.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = ViewFinder.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.btnNoData = ViewFinder.findRequiredViewAsType(source, R.id.btnNoData, "field 'btnNoData'", TextView.class);
    target.mTvTitle = ViewFinder.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_publish_msg, "method 'onViewClicked'");
    view2131363432 = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.imgView_consult, "method 'onViewClicked'");
    view2131363433 = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131362183 = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentCommentActivity target = this.target;
    // A second call finds target already null and throws.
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

    view2131363432.setOnClickListener(null);
    view2131363432 = null;
    view2131363433.setOnClickListener(null);
    view2131363433 = null;
    view2131362183.setOnClickListener(null);
    view2131362183 = null;
  }
}
