/*
 * Binds and releases the two text views of MineFragment.ViewHolder. The constructor looks each one
 * up by id in the row view and stores it on the holder, and unbind clears both fields.
 */
package com.melvirel.app.special.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

public class MineFragment$ViewHolder_ViewBinding implements Unbinder {
  private MineFragment.ViewHolder target;

  public MineFragment$ViewHolder_ViewBinding(MineFragment.ViewHolder target, View source) {
    this.target = target;

    target.tvSettingTag = Utils.findRequiredViewAsType(source, R.id.tv_setting_tag, "field 'tvSettingTag'", TextView.class);
    target.tvSettingTag1 = Utils.findRequiredViewAsType(source, R.id.tv_setting_tag1, "field 'tvSettingTag1'", TextView.class);
  }

  @Override
  public void unbind() {
    MineFragment.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws here, so unbinding can happen only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSettingTag = null;
    target.tvSettingTag1 = null;
  }
}
