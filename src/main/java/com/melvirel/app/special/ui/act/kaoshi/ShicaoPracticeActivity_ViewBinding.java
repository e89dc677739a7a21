/*
 * Connects the activity's five annotated view fields to views looked up by id in the given root
 * view, raising an error if any is missing or of the wrong type, and sets them back to null on
 * unbind.
 */
package com.melvirel.app.special.ui.act.kaoshi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

public class ShicaoPracticeActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private ShicaoPracticeActivity target;

  @UiThread
  public ShicaoPracticeActivity_ViewBinding(ShicaoPracticeActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view is absent or of
    // another type.
    target.ivPracticeBack = Utils.findRequiredViewAsType(source, R.id.iv_practice_back, "field 'ivPracticeBack'", ImageView.class);
    target.tvPracticeNavTitle = Utils.findRequiredViewAsType(source, R.id.tv_practice_nav_title, "field 'tvPracticeNavTitle'", TextView.class);
    target.vpPractice = Utils.findRequiredViewAsType(source, R.id.vp_practice, "field 'vpPractice'", ViewPager2.class);
    target.tvPracticeProgress = Utils.findRequiredViewAsType(source, R.id.tv_practice_progress, "field 'tvPracticeProgress'", TextView.class);
    target.llPracticeCardEntry = Utils.findRequiredViewAsType(source, R.id.ll_practice_card_entry, "field 'llPracticeCardEntry'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShicaoPracticeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPracticeBack = null;
    target.tvPracticeNavTitle = null;
    target.vpPractice = null;
    target.tvPracticeProgress = null;
    target.llPracticeCardEntry = null;
  }
}
