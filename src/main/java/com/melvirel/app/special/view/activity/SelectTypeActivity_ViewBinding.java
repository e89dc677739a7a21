/*
 * Binds the activity's two lists and its offline panel by id and releases them in unbind. The
 * one-argument constructor searches the window's decor view, so it finds the views only after the
 * layout is set, which is why SelectTypeActivity calls ButterKnife.bind after setContentView.
 */
package com.melvirel.app.special.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

public class SelectTypeActivity_ViewBinding implements Unbinder {
  private SelectTypeActivity target;

  public SelectTypeActivity_ViewBinding(SelectTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectTypeActivity_ViewBinding(SelectTypeActivity target, View source) {
    this.target = target;

    target.recycleType = Utils.findRequiredViewAsType(source, R.id.recycle_type, "field 'recycleType'", RecyclerView.class);
    target.recycleTypeContent = Utils.findRequiredViewAsType(source, R.id.recycle_type_content, "field 'recycleTypeContent'", RecyclerView.class);
    target.llNotWork = Utils.findRequiredViewAsType(source, R.id.ll_not_work, "field 'llNotWork'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectTypeActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleType = null;
    target.recycleTypeContent = null;
    target.llNotWork = null;
  }
}
