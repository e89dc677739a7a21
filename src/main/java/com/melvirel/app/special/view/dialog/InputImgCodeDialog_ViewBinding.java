/*
 * Connects an InputImgCodeDialog to its layout. It stores the code input and the captcha image in
 * the dialog's fields and sends clicks on the image and on the cancel, submit and refresh buttons
 * to the dialog's onViewClicked. unbind undoes this, once.
 */
package com.melvirel.app.special.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

public class InputImgCodeDialog_ViewBinding implements Unbinder {
  private InputImgCodeDialog target;

  /**
   * Each clickable view is kept so that unbind can remove its listener.
   */
  private View viewInputImgCode;

  private View viewDialogCancel;

  private View viewDialogSubmit;

  private View viewDialogRefresh;

  /**
   * A missing id or the wrong view class throws IllegalStateException with the quoted description,
   * so the layout must contain all five views.
   */
  @UiThread
  public InputImgCodeDialog_ViewBinding(InputImgCodeDialog target, View source) {
    this.target = target;

    View view;
    target.etInputImgCode = Utils.findRequiredViewAsType(source, R.id.et_input_img_code, "field 'etInputImgCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_input_img_code, "field 'ivInputImgCode' and method 'onViewClicked'");
    target.ivInputImgCode = Utils.castView(view, R.id.iv_input_img_code, "field 'ivInputImgCode'", ImageView.class);
    viewInputImgCode = view;
    // Debouncing stops a rapid double tap from running the same action twice, such as submitting
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The buttons have no dialog field; only their view is kept here so unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_dialog_cancel, "method 'onViewClicked'");
    viewDialogCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_submit, "method 'onViewClicked'");
    viewDialogSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_refresh, "method 'onViewClicked'");
    viewDialogRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Clears the two view fields and all four listeners; clearing target first makes a second call
   * throw IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    InputImgCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputImgCode = null;
    target.ivInputImgCode = null;

    viewInputImgCode.setOnClickListener(null);
    viewInputImgCode = null;
    viewDialogCancel.setOnClickListener(null);
    viewDialogCancel = null;
    viewDialogSubmit.setOnClickListener(null);
    viewDialogSubmit = null;
    viewDialogRefresh.setOnClickListener(null);
    viewDialogRefresh = null;
  }
}
