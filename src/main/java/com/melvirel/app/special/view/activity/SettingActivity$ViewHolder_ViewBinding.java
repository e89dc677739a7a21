/*
 * Binds the tvSettingTag TextView of one settings row into a SettingActivity.ViewHolder and clears
 * it again on unbind; the lookup throws if the row layout lacks that view or it is not a TextView.
 */
package com.melvirel.app.special.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

public class SettingActivity$ViewHolder_ViewBinding implements Unbinder {
  private SettingActivity.ViewHolder target;

  public SettingActivity$ViewHolder_ViewBinding(SettingActivity.ViewHolder target, View source) {
    this.target = target;

    target.tvSettingTag = Utils.findRequiredViewAsType(source, R.id.tv_setting_tag, "field 'tvSettingTag'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingActivity.ViewHolder target = this.target;
    // A second unbind throws here because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSettingTag = null;
  }
}
