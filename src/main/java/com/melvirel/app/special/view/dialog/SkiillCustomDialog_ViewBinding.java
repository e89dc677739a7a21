/*
 * Binding for SkiillCustomDialog that keeps no fields. The constructor looks up an HtmlTextView
 * with id tv_cuotiku_return_content in the source view, failing with IllegalStateException if it
 * is missing or of another type. unbind always throws IllegalStateException.
 */
package com.melvirel.app.special.view.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melvirel.app.special.R;

import butterknife.internal.Utils;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class SkiillCustomDialog_ViewBinding implements Unbinder {
  @UiThread
  public SkiillCustomDialog_ViewBinding(SkiillCustomDialog target, View source) {
    HtmlTextView tvCuotikuReturnContent;
    tvCuotikuReturnContent = Utils.findRequiredViewAsType(source, R.id.tv_cuotiku_return_content, "field 'tvCuotikuReturnContent'", HtmlTextView.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
