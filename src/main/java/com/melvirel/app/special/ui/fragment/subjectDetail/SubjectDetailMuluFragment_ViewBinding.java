/*
 * Connects the five view fields of SubjectDetailMuluFragment, the list and the four parts of its
 * no-data panel, to views found by id in a root view. Each view must exist and have the stated
 * type, otherwise the lookup fails. unbind sets all five fields to null once; calling it again
 * throws IllegalStateException because target has already been cleared.
 */
package com.melvirel.app.special.ui.fragment.subjectDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melvirel.app.special.R;

import butterknife.internal.Utils;

public class SubjectDetailMuluFragment_ViewBinding implements Unbinder {
  private SubjectDetailMuluFragment target;

  @UiThread
  public SubjectDetailMuluFragment_ViewBinding(SubjectDetailMuluFragment target, View source) {
    this.target = target;

    target.listSubjectDetail = Utils.findRequiredViewAsType(source, R.id.list_subject_detail, "field 'listSubjectDetail'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.btnNoData = Utils.findRequiredViewAsType(source, R.id.btn_no_data, "field 'btnNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectDetailMuluFragment target = this.target;
    // Because target is cleared before the fields, a second unbind fails at once instead of
    // silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listSubjectDetail = null;
    target.llNoData = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.btnNoData = null;
  }
}
