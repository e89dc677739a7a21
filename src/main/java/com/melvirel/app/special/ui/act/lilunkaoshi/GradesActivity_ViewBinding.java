/*
 * Copies the view pager found under viewpager_grades in the source view into the grades activity's
 * field, and clears that field again on unbind. The constructor does the binding; unbind may run
 * only once after it.
 */
package com.melvirel.app.special.ui.act.lilunkaoshi;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;
import com.melvirel.app.special.view.viewpager.SlideViewPager;

public class GradesActivity_ViewBinding implements Unbinder {
  private GradesActivity target;

  @UiThread
  public GradesActivity_ViewBinding(GradesActivity target, View source) {
    this.target = target;

    target.viewpagerGrades = Utils.findRequiredViewAsType(source, R.id.viewpager_grades, "field 'viewpagerGrades'", SlideViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GradesActivity target = this.target;
    // The target reference doubles as the bound-state flag, so a second unbind call throws instead
    // of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpagerGrades = null;
  }
}
