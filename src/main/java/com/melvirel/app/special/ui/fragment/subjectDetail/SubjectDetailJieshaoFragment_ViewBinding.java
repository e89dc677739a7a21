/*
 * Connects SubjectDetailJieshaoFragment's listSubjectDetail field to the RecyclerView with id
 * list_subject_detail in the given root view, and fails if that view is missing or of another
 * type. unbind clears the field and may run only once; a second call throws IllegalStateException.
 */
package com.melvirel.app.special.ui.fragment.subjectDetail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melvirel.app.special.R;

import butterknife.internal.Utils;

public class SubjectDetailJieshaoFragment_ViewBinding implements Unbinder {
  private SubjectDetailJieshaoFragment target;

  @UiThread
  public SubjectDetailJieshaoFragment_ViewBinding(SubjectDetailJieshaoFragment target,
      View source) {
    this.target = target;

    target.listSubjectDetail = Utils.findRequiredViewAsType(source, R.id.list_subject_detail, "field 'listSubjectDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectDetailJieshaoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listSubjectDetail = null;
  }
}
