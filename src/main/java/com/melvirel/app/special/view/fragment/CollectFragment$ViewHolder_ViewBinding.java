/*
 * Connects the CollectFragment row holder to its row layout. The constructor finds the required
 * CheckedTextView tv_check_title in the row view and stores it in the holder. unbind clears that
 * field, and calling unbind a second time throws IllegalStateException.
 */
package com.melvirel.app.special.view.fragment;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

public class CollectFragment$ViewHolder_ViewBinding implements Unbinder {
  private CollectFragment.ViewHolder target;

  @UiThread
  public CollectFragment$ViewHolder_ViewBinding(CollectFragment.ViewHolder target, View source) {
    this.target = target;

    target.tvCheckTitle = Utils.findRequiredViewAsType(source, R.id.tv_check_title, "field 'tvCheckTitle'", CheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCheckTitle = null;
  }
}
