/*
 * Binds the two views of a SelectTypeActivity.ContentViewHolder row: the constructor finds each
 * required view by id under the given root and stores it in the holder, and unbind clears those
 * fields. A second unbind call throws IllegalStateException, because target is set to null by the
 * first.
 */
package com.melvirel.app.special.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

public class SelectTypeActivity$ContentViewHolder_ViewBinding implements Unbinder {
  private SelectTypeActivity.ContentViewHolder target;

  public SelectTypeActivity$ContentViewHolder_ViewBinding(SelectTypeActivity.ContentViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_content_title, "field 'tvTitle'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.type_recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectTypeActivity.ContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recycle = null;
  }
}
