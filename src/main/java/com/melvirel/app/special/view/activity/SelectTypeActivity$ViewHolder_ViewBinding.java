/*
 * Binds the single title TextView of a SelectTypeActivity.ViewHolder row when its constructor
 * runs, and unbind releases it; the first unbind drops the saved target reference, so a repeated
 * call throws IllegalStateException.
 */
package com.melvirel.app.special.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

public class SelectTypeActivity$ViewHolder_ViewBinding implements Unbinder {
  private SelectTypeActivity.ViewHolder target;

  public SelectTypeActivity$ViewHolder_ViewBinding(SelectTypeActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectTypeActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeTitle = null;
  }
}
