/*
 * Fills the three TextView fields of an IndextFragment.DianGongHolder from its item view, and
 * clears them again. The constructor looks up each view by id with Utils.findRequiredViewAsType
 * and stores it in the holder. unbind nulls those fields and the stored target, so a second unbind
 * call throws IllegalStateException.
 */
package com.melvirel.app.special.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

@UiThread
public class IndextFragment$DianGongHolder_ViewBinding implements Unbinder {
  private IndextFragment.DianGongHolder target;

  @UiThread
  public IndextFragment$DianGongHolder_ViewBinding(IndextFragment.DianGongHolder target,
      View source) {
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
  }

  @Override
  public void unbind() {
    IndextFragment.DianGongHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvTitle = null;
    target.tvColor = null;
  }
}
