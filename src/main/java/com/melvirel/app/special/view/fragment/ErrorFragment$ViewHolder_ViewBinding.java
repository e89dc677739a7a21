/*
 * Binds the check title view of ErrorFragment's option row to its holder and clears it on unbind.
 * A missing or mistyped view makes the constructor's lookup throw, and a second unbind call throws
 * as well.
 */
package com.melvirel.app.special.view.fragment;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

public class ErrorFragment$ViewHolder_ViewBinding implements Unbinder {
  private ErrorFragment.ViewHolder target;

  public ErrorFragment$ViewHolder_ViewBinding(ErrorFragment.ViewHolder target, View source) {
    this.target = target;

    target.tvCheckTitle = Utils.findRequiredViewAsType(source, R.id.tv_check_title, "field 'tvCheckTitle'", CheckedTextView.class);
  }

  @Override
  public void unbind() {
    ErrorFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCheckTitle = null;
  }
}
