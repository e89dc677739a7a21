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

import app.click.b_2;
import app.click.c_2;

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
    target.refreshLayout = c_2.c(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listTuijianjigouDetail = c_2.c(source, R.id.list_tuijianjigou_detail, "field 'listTuijianjigouDetail'", RecyclerView.class);
    target.layoutStudentCommentData = c_2.c(source, R.id.layout_student_comment_data, "field 'layoutStudentCommentData'", ConstraintLayout.class);
    target.llNoData = c_2.c(source, R.id.llNoData, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = c_2.c(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = c_2.c(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.btnNoData = c_2.c(source, R.id.btnNoData, "field 'btnNoData'", TextView.class);
    target.mTvTitle = c_2.c(source, R.id.title, "field 'mTvTitle'", TextView.class);
    view = c_2.b(source, R.id.tv_publish_msg, "method 'onViewClicked'");
    view2131363432 = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View view) {
        target.onViewClicked(view);
      }
    });
    view = c_2.b(source, R.id.imgView_consult, "method 'onViewClicked'");
    view2131363433 = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View view) {
        target.onViewClicked(view);
      }
    });
    view = c_2.b(source, R.id.ll_back, "method 'onViewClicked'");
    view2131362183 = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void a() {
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
