/*
 * Connects GradesFragment to its layout: the constructor looks up every required view by id, casts
 * it to the field's type and assigns it, and routes clicks on ll_grades_bottom to onViewClicked
 * through a debouncing listener. unbind later clears those fields and the listener, and it may run
 * only once.
 */
package com.melvirel.app.special.ui.fragment.kaoshi.grades;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

public class GradesFragment_ViewBinding implements Unbinder {
  private GradesFragment target;

  private View clickView;

  @UiThread
  public GradesFragment_ViewBinding(final GradesFragment fragment, View source) {
    this.target = fragment;

    fragment.listGrades = Utils.findRequiredViewAsType(source, R.id.list_grades, "field 'listGrades'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_grades_bottom, "field 'llGradesBottom' and method 'onViewClicked'");
    fragment.llGradesBottom = Utils.castView(view, R.id.ll_grades_bottom, "field 'llGradesBottom'", LinearLayout.class);
    // Kept so unbind can detach the click listener from the same view.
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onViewClicked(view);
      }
    });
    fragment.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    fragment.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    fragment.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    fragment.btnNoData = Utils.findRequiredViewAsType(source, R.id.btn_no_data, "field 'btnNoData'", TextView.class);
    fragment.layoutPageInitialLoading = Utils.findRequiredView(source, R.id.layout_page_initial_loading, "field 'layoutPageInitialLoading'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GradesFragment fragment = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    fragment.listGrades = null;
    fragment.llGradesBottom = null;
    fragment.llNoData = null;
    fragment.ivNoData = null;
    fragment.tvNoData = null;
    fragment.btnNoData = null;
    fragment.layoutPageInitialLoading = null;

    // Detaching the listener releases the fragment reference that the anonymous listener holds.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
