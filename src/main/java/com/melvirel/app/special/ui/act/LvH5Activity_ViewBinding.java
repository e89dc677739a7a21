/*
 * Looks up six views of the LvH5Activity layout by ID and assigns them to the activity's fields;
 * no click listeners are attached. unbind clears them once and throws on any later call.
 */
package com.melvirel.app.special.ui.act;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

public class LvH5Activity_ViewBinding implements Unbinder {
  private LvH5Activity target;

  @UiThread
  public LvH5Activity_ViewBinding(LvH5Activity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has a different type, so the layout must
    // contain all six.
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.webProgressBar = Utils.findRequiredViewAsType(source, R.id.web_progressBar, "field 'webProgressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'webView'", WebView.class);
    target.noImage = Utils.findRequiredViewAsType(source, R.id.error_image, "field 'noImage'", ImageView.class);
    target.noTips = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'noTips'", TextView.class);
    target.noLiner = Utils.findRequiredViewAsType(source, R.id.error_liner, "field 'noLiner'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LvH5Activity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the unbound views.
    target.headTitle = null;
    target.webProgressBar = null;
    target.webView = null;
    target.noImage = null;
    target.noTips = null;
    target.noLiner = null;
  }
}
