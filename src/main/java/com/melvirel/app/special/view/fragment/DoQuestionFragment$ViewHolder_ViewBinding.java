/*
 * Binds the single option view of the question list's row holder by looking it up in the row
 * layout, and releases it again on unbind by nulling the reference.
 */
package com.melvirel.app.special.view.fragment;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

public class DoQuestionFragment$ViewHolder_ViewBinding implements Unbinder {
  private DoQuestionFragment.ViewHolder target;

  public DoQuestionFragment$ViewHolder_ViewBinding(DoQuestionFragment.ViewHolder target,
      View source) {
    this.target = target;

    target.tvCheckTitle = Utils.findRequiredViewAsType(source, R.id.tv_check_title, "field 'tvCheckTitle'", CheckedTextView.class);
  }

  @Override
  public void unbind() {
    DoQuestionFragment.ViewHolder target = this.target;
    // A second unbind is rejected because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCheckTitle = null;
  }
}
