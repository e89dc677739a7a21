/*
 * Connects FirstSelectSubjectActivity's fields and click handler to its layout, in the style of
 * ButterKnife. The constructor finds each view in source and assigns it to the activity's field.
 * For clickable views it also attaches a debouncing listener that forwards to onViewClicked, and
 * keeps those views so their listeners can be removed later. unbind clears the fields and
 * listeners and may run only once per binding.
 */
package com.melvirel.app.special.ui.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.melvirel.app.special.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FirstSelectSubjectActivity_ViewBinding implements Unbinder {
  private FirstSelectSubjectActivity target;

  /**
   * Kept only so unbind can remove the click listener from each of the five clickable views.
   */
  private View viewCity;

  private View viewSubject;

  private View viewBaomingNo;

  private View viewBaomingYes;

  private View viewNext;

  @UiThread
  public FirstSelectSubjectActivity_ViewBinding(final FirstSelectSubjectActivity target,
      View source) {
    this.target = target;

    View view;
    // The findRequiredView variants throw if the id is missing from the layout, and the quoted
    // text names the field or method in that error.
    target.layoutFirstSelectSubject = Utils.findRequiredViewAsType(source, R.id.layout_first_select_subject, "field 'layoutFirstSelectSubject'", ConstraintLayout.class);
    // The city label is both a bound field and a click target, so it is found once and then cast
    // to TextView.
    view = Utils.findRequiredView(source, R.id.tv_first_select_subject_city, "field 'tvFirstSelectSubjectCity' and method 'onViewClicked'");
    target.tvFirstSelectSubjectCity = Utils.castView(view, R.id.tv_first_select_subject_city, "field 'tvFirstSelectSubjectCity'", TextView.class);
    viewCity = view;
    // DebouncingOnClickListener ignores taps that arrive before the previous click's handling has
    // finished on the main thread, so one double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_first_select_subject_subject, "field 'tvFirstSelectSubjectSubject' and method 'onViewClicked'");
    target.tvFirstSelectSubjectSubject = Utils.castView(view, R.id.tv_first_select_subject_subject, "field 'tvFirstSelectSubjectSubject'", TextView.class);
    viewSubject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivFirstSelectBaomingNo = Utils.findRequiredViewAsType(source, R.id.iv_first_select_baoming_no, "field 'ivFirstSelectBaomingNo'", ImageView.class);
    target.ivFirstSelectBaomingYes = Utils.findRequiredViewAsType(source, R.id.iv_first_select_baoming_yes, "field 'ivFirstSelectBaomingYes'", ImageView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.btnNoData = Utils.findRequiredViewAsType(source, R.id.btn_no_data, "field 'btnNoData'", TextView.class);
    // These rows have no field; they are only click targets that forward to onViewClicked with the
    // row's id.
    view = Utils.findRequiredView(source, R.id.ll_first_select_baoming_no, "method 'onViewClicked'");
    viewBaomingNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_first_select_baoming_yes, "method 'onViewClicked'");
    viewBaomingYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next_first_select_subject, "method 'onViewClicked'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstSelectSubjectActivity target = this.target;
    // A second call throws because target has already been set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutFirstSelectSubject = null;
    target.tvFirstSelectSubjectCity = null;
    target.tvFirstSelectSubjectSubject = null;
    target.ivFirstSelectBaomingNo = null;
    target.ivFirstSelectBaomingYes = null;
    target.llNoData = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.btnNoData = null;

    // Removing the listeners stops them from holding the activity after it is unbound.
    viewCity.setOnClickListener(null);
    viewCity = null;
    viewSubject.setOnClickListener(null);
    viewSubject = null;
    viewBaomingNo.setOnClickListener(null);
    viewBaomingNo = null;
    viewBaomingYes.setOnClickListener(null);
    viewBaomingYes = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
