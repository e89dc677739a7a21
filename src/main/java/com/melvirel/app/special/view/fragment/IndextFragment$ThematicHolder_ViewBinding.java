/*
 * Fills the four TextView fields of an IndextFragment.ThematicHolder from its row view, and clears
 * them again. The constructor keeps the holder in target and assigns each field from the view
 * found under the matching id. unbind releases the holder first, then nulls every field it set, so
 * the same row's views are no longer held.
 */
package com.melvirel.app.special.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

@UiThread
public class IndextFragment$ThematicHolder_ViewBinding implements Unbinder {
  private IndextFragment.ThematicHolder target;

  @UiThread
  public IndextFragment$ThematicHolder_ViewBinding(IndextFragment.ThematicHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNandu = Utils.findRequiredViewAsType(source, R.id.tv_nandu, "field 'tvNandu'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.go = Utils.findRequiredViewAsType(source, R.id.go, "field 'go'", TextView.class);
  }

  @Override
  public void unbind() {
    IndextFragment.ThematicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail with
    // IllegalStateException instead of running twice.
    this.target = null;

    target.tvTitle = null;
    target.tvNandu = null;
    target.tvDate = null;
    target.go = null;
  }
}
