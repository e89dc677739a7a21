/*
 * Binds SelectSubjectLeftAdapter.ViewHolder with Butter Knife. The constructor finds three views
 * in the row by id and assigns them to the holder's fields, and unbind clears those fields and
 * this binding's reference to the holder.
 */
package com.melvirel.app.special.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melvirel.app.special.R;

import butterknife.internal.Utils;

public class SelectSubjectLeftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectSubjectLeftAdapter.ViewHolder target;

  @UiThread
  public SelectSubjectLeftAdapter$ViewHolder_ViewBinding(SelectSubjectLeftAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the field if the id is missing from
    // the row or the view has the wrong type.
    target.layoutSelectSubjectLeft = Utils.findRequiredViewAsType(source, R.id.layout_select_subject_left, "field 'layoutSelectSubjectLeft'", RelativeLayout.class);
    target.tvSelectSubjectLeft = Utils.findRequiredViewAsType(source, R.id.tv_select_subject_left, "field 'tvSelectSubjectLeft'", TextView.class);
    // This view is kept as a plain View, so no type check is made.
    target.lineSelectSubjectLeft = Utils.findRequiredView(source, R.id.line_select_subject_left, "field 'lineSelectSubjectLeft'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSubjectLeftAdapter.ViewHolder target = this.target;
    // unbind can run only once, and a second call throws because target has already been set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutSelectSubjectLeft = null;
    target.tvSelectSubjectLeft = null;
    target.lineSelectSubjectLeft = null;
  }
}
