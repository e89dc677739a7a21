/*
 * Looks up the settings screen's list and title views and stores them into the activity's fields,
 * and sends taps on the back area to onViewClicked. unbind clears those fields and removes the
 * listener.
 */
package com.melvirel.app.special.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view2131231183;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The one-argument form searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.recycleSetting = Utils.findRequiredViewAsType(source, R.id.recycle_setting, "field 'recycleSetting'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view2131231183 = view;
    // Taps are debounced, so a quick second tap may be dropped instead of calling onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw instead of clearing twice.
    this.target = null;

    target.recycleSetting = null;
    target.tvTitle = null;

    view2131231183.setOnClickListener(null);
    view2131231183 = null;
  }
}
