/*
 * Binds the title, icon and click area of a SelectTypeActivity.SortViewHolder tile. The
 * constructor looks up each view by id inside source, with Utils.findRequiredViewAsType failing
 * when a view is absent or of another type, and unbind nulls the three fields.
 */
package com.melvirel.app.special.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

public class SelectTypeActivity$SortViewHolder_ViewBinding implements Unbinder {
  private SelectTypeActivity.SortViewHolder target;

  public SelectTypeActivity$SortViewHolder_ViewBinding(SelectTypeActivity.SortViewHolder target,
      View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectTypeActivity.SortViewHolder target = this.target;
    // The target is cleared before the fields, so any later unbind call ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.icon = null;
    target.llAll = null;
  }
}
