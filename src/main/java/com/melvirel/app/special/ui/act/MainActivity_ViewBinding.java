/*
 * Looks up sixteen views by id in the given source view and assigns them to MainActivity's
 * @BindView fields, checking each one's type. unbind clears every one of those fields again and
 * permits one call only, because the stored target is emptied on the first call.
 */
package com.melvirel.app.special.ui.act;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melvirel.app.special.R;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
    target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab_1, "field 'tab1'", LinearLayout.class);
    target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab_2, "field 'tab2'", LinearLayout.class);
    target.tab3 = Utils.findRequiredViewAsType(source, R.id.tab_3, "field 'tab3'", LinearLayout.class);
    target.tab4 = Utils.findRequiredViewAsType(source, R.id.tab_4, "field 'tab4'", LinearLayout.class);
    target.tab5 = Utils.findRequiredViewAsType(source, R.id.tab_5, "field 'tab5'", LinearLayout.class);
    target.ivTab1 = Utils.findRequiredViewAsType(source, R.id.iv_tab_1, "field 'ivTab1'", ImageView.class);
    target.ivTab2 = Utils.findRequiredViewAsType(source, R.id.iv_tab_2, "field 'ivTab2'", ImageView.class);
    target.ivTab3 = Utils.findRequiredViewAsType(source, R.id.iv_tab_3, "field 'ivTab3'", ImageView.class);
    target.ivTab4 = Utils.findRequiredViewAsType(source, R.id.iv_tab_4, "field 'ivTab4'", ImageView.class);
    target.ivTab5 = Utils.findRequiredViewAsType(source, R.id.iv_tab_5, "field 'ivTab5'", ImageView.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab_1, "field 'tvTab1'", TextView.class);
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab_2, "field 'tvTab2'", TextView.class);
    target.tvTab3 = Utils.findRequiredViewAsType(source, R.id.tv_tab_3, "field 'tvTab3'", TextView.class);
    target.tvTab4 = Utils.findRequiredViewAsType(source, R.id.tv_tab_4, "field 'tvTab4'", TextView.class);
    target.tvTab5 = Utils.findRequiredViewAsType(source, R.id.tv_tab_5, "field 'tvTab5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and cleared before the fields are nulled, so a second unbind
    // hits the check and throws.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment = null;
    target.tab1 = null;
    target.tab2 = null;
    target.tab3 = null;
    target.tab4 = null;
    target.tab5 = null;
    target.ivTab1 = null;
    target.ivTab2 = null;
    target.ivTab3 = null;
    target.ivTab4 = null;
    target.ivTab5 = null;
    target.tvTab1 = null;
    target.tvTab2 = null;
    target.tvTab3 = null;
    target.tvTab4 = null;
    target.tvTab5 = null;
  }
}
