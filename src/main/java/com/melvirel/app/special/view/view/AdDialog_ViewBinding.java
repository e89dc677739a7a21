/*
 * Finds the four views of AdDialog inside a given root view, stores them in the dialog's
 * package-visible fields, and clears those fields again on unbind.
 */
package com.melvirel.app.special.view.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

public class AdDialog_ViewBinding implements Unbinder {
  private AdDialog target;

  public AdDialog_ViewBinding(AdDialog target) {
    // Without an explicit root, this searches the dialog window's decor view, which holds the
    // layout's views only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public AdDialog_ViewBinding(AdDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.textLeft = Utils.findRequiredViewAsType(source, R.id.text_left, "field 'textLeft'", TextView.class);
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
  }

  @Override
  public void unbind() {
    AdDialog target = this.target;
    // The target is cleared first, so a second unbind throws instead of silently clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.viewLine = null;
    target.textLeft = null;
    target.textRight = null;
  }
}
