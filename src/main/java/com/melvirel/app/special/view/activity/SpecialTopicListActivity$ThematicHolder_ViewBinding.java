/*
 * Binds the four TextViews of a ThematicHolder row by looking them up inside the row's item view,
 * and nulls them again on unbind so the holder no longer keeps those views.
 */
package com.melvirel.app.special.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

public class SpecialTopicListActivity$ThematicHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only from construction until the first unbind; unbind relies on this to reject a
   * second call.
   */
  private SpecialTopicListActivity.ThematicHolder target;

  @UiThread
  public SpecialTopicListActivity$ThematicHolder_ViewBinding(
      SpecialTopicListActivity.ThematicHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing from the row
    // layout or the view there is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNandu = Utils.findRequiredViewAsType(source, R.id.tv_nandu, "field 'tvNandu'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.go = Utils.findRequiredViewAsType(source, R.id.go, "field 'go'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialTopicListActivity.ThematicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNandu = null;
    target.tvDate = null;
    target.go = null;
  }
}
