/*
 * Fills the single tvTip TextView of an IndextFragment.TipViewHolder from a tile view, and nulls
 * it again in unbind. After the first unbind, target is null, so a second call throws
 * IllegalStateException.
 */
package com.melvirel.app.special.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

@UiThread
public class IndextFragment$TipViewHolder_ViewBinding implements Unbinder {
  private IndextFragment.TipViewHolder target;

  @UiThread
  public IndextFragment$TipViewHolder_ViewBinding(IndextFragment.TipViewHolder target, View source
      ) {
    this.target = target;

    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    IndextFragment.TipViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
  }
}
