/*
 * Attaches a ShicaoFragment to a MagicIndicator tab strip and a ViewPager2, both looked up by id
 * in the given root view. unbind() clears those two fields again. Lookups fail if either id is
 * missing or has a different view type, and calling unbind() twice throws because the first call
 * nulls the target.
 */
package com.melvirel.app.special.ui.fragment.kaoshi;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.melvirel.app.special.R;

import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShicaoFragment_ViewBinding implements Unbinder {
  private ShicaoFragment target;

  @UiThread
  public ShicaoFragment_ViewBinding(ShicaoFragment target, View source) {
    this.target = target;

    target.indicatorShicao = Utils.findRequiredViewAsType(source, R.id.indicator_shicao, "field 'indicatorShicao'", MagicIndicator.class);
    target.pagerShicao = Utils.findRequiredViewAsType(source, R.id.pager_shicao, "field 'pagerShicao'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShicaoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicatorShicao = null;
    target.pagerShicao = null;
  }
}
