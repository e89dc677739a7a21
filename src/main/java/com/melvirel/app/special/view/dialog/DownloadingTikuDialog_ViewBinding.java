/*
 * Looks up the progress bar and the two text views of a DownloadingTikuDialog by id and assigns
 * them to its fields. unbind nulls them again and may run only once. There are no click listeners
 * to attach or detach.
 */
package com.melvirel.app.special.view.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.melvirel.app.special.R;

public class DownloadingTikuDialog_ViewBinding implements Unbinder {
  private DownloadingTikuDialog target;

  @UiThread
  public DownloadingTikuDialog_ViewBinding(DownloadingTikuDialog target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is not of the
    // requested class.
    target.progressDownloadingTiku = Utils.findRequiredViewAsType(source, R.id.progress_downloading_tiku, "field 'progressDownloadingTiku'", ProgressBar.class);
    target.tvDownloadingTikuSize = Utils.findRequiredViewAsType(source, R.id.tv_downloading_tiku_size, "field 'tvDownloadingTikuSize'", TextView.class);
    target.tvDownloadingTikuPercent = Utils.findRequiredViewAsType(source, R.id.tv_downloading_tiku_percent, "field 'tvDownloadingTikuPercent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadingTikuDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressDownloadingTiku = null;
    target.tvDownloadingTikuSize = null;
    target.tvDownloadingTikuPercent = null;
  }
}
