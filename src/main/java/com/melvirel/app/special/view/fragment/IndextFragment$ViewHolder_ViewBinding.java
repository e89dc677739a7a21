/*
 * Fills the ImageView field of an IndextFragment.ViewHolder from a banner item view, and nulls it
 * in unbind. Calling unbind a second time throws IllegalStateException.
 */
package com.melvirel.app.special.view.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

@UiThread
public class IndextFragment$ViewHolder_ViewBinding implements Unbinder {
  private IndextFragment.ViewHolder target;

  @UiThread
  public IndextFragment$ViewHolder_ViewBinding(IndextFragment.ViewHolder target, View source) {
    this.target = target;

    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", ImageView.class);
  }

  @Override
  public void unbind() {
    IndextFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
  }
}
