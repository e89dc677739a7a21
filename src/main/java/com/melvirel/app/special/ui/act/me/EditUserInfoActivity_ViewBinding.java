/*
 * Fills EditUserInfoActivity's title and edit box from the layout and sends clicks on the back
 * area and the save button to onViewClicked through debouncing listeners. Neither clickable view
 * is stored on the activity; they are kept here only so unbind can detach their listeners. unbind
 * nulls the bound fields and throws if called a second time.
 */
package com.melvirel.app.special.ui.act.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melvirel.app.special.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
  private EditUserInfoActivity target;

  private View viewBack;

  private View viewSave;

  @UiThread
  public EditUserInfoActivity_ViewBinding(final EditUserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etEditUserinfo = Utils.findRequiredViewAsType(source, R.id.et_edit_userinfo, "field 'etEditUserinfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserInfoActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etEditUserinfo = null;

    // Detaching the listeners drops their references to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
