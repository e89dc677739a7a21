/*
 * Binds ChangkaoTuijianFragment's RecyclerView from the given root view into listChangkaoTuijian,
 * throwing at once if the id is missing or not a RecyclerView.
 */
package com.melvirel.app.special.ui.fragment.baoming;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.melvirel.app.special.R;

public class ChangkaoTuijianFragment_ViewBinding implements Unbinder {
  private ChangkaoTuijianFragment target;

  @UiThread
  public ChangkaoTuijianFragment_ViewBinding(ChangkaoTuijianFragment target, View source) {
    this.target = target;

    target.listChangkaoTuijian = Utils.findRequiredViewAsType(source, R.id.listChangkaoTuijian, "field 'listChangkaoTuijian'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangkaoTuijianFragment target = this.target;
    // A second unbind call throws here; otherwise the fragment's list field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listChangkaoTuijian = null;
  }
}
