/*
 * Binds the number and title text views of one error-list row onto an
 * ErrorListActivity.ViewHolder, using the given row view as the search root, and clears them in
 * unbind. No click handling is attached here. A second unbind throws because target is already
 * null.
 */
package com.melvirel.app.special.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

public class ErrorListActivity$ViewHolder_ViewBinding implements Unbinder {
  private ErrorListActivity.ViewHolder target;

  @UiThread
  public ErrorListActivity$ViewHolder_ViewBinding(ErrorListActivity.ViewHolder target, View source) {
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvListTitle = Utils.findRequiredViewAsType(source, R.id.tv_list_title, "field 'tvListTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorListActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvListTitle = null;
  }
}
