/*
 * Finds LilunpeixunClassFragment's refresh layout, list and image in the root view and stores them
 * in its fields, throwing if an id is missing or has the wrong type. No listeners are set, so
 * unbind only nulls the three fields after its one-time check.
 */
package com.melvirel.app.special.ui.fragment.kaoshi;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melvirel.app.special.R;
import com.melvirel.app.special.view.VpSwipeRefreshLayout;

import butterknife.internal.Utils;

public class LilunpeixunClassFragment_ViewBinding implements Unbinder {
  private LilunpeixunClassFragment target;

  @UiThread
  public LilunpeixunClassFragment_ViewBinding(LilunpeixunClassFragment target, View source) {
    this.target = target;

    // The refresh view must be a VpSwipeRefreshLayout in the layout. A plain swipe layout there
    // fails this type check.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", VpSwipeRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.ivLiving = Utils.findRequiredViewAsType(source, R.id.iv_living, "field 'ivLiving'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LilunpeixunClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes any later unbind throw instead of running again.
    this.target = null;

    target.refreshLayout = null;
    target.recycleView = null;
    target.ivLiving = null;
  }
}
