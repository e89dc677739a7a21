/*
 * Connects MonikaoshiReturnDialog to its inflated layout. The constructor looks up each required
 * view by id, stores it in the dialog's package-level fields, and wires the three buttons to the
 * dialog's onViewClicked. unbind reverses all of this. ButterKnife.bind(this, dialogView) in the
 * dialog finds this class by name and returns the new instance as the Unbinder the dialog keeps.
 */
package com.melvirel.app.special.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melvirel.app.special.R;
import com.melvirel.app.special.view.downtime.NoStyleCountDownTime;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MonikaoshiReturnDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled. unbind sets it to null, and that null marks the bindings
   * as cleared.
   */
  private MonikaoshiReturnDialog target;

  /**
   * Kept so unbind can detach the click listener from the retry button. The back and exit fields
   * below serve the same purpose.
   */
  private View viewRetry;

  private View viewBack;

  private View viewExit;

  @UiThread
  public MonikaoshiReturnDialog_ViewBinding(MonikaoshiReturnDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class. The quoted text names the field in that error.
    target.downTimeMonikaoshiReturn = Utils.findRequiredViewAsType(source, R.id.down_time_monikaoshi_return, "field 'downTimeMonikaoshiReturn'", NoStyleCountDownTime.class);
    target.llMonikaoshiReturnBottom1 = Utils.findRequiredViewAsType(source, R.id.ll_monikaoshi_return_bottom1, "field 'llMonikaoshiReturnBottom1'", LinearLayout.class);
    target.llMonikaoshiReturnBottom2 = Utils.findRequiredViewAsType(source, R.id.ll_monikaoshi_return_bottom2, "field 'llMonikaoshiReturnBottom2'", LinearLayout.class);
    target.tvMonikaoshiReturnTitle = Utils.findRequiredViewAsType(source, R.id.tv_monikaoshi_return_title, "field 'tvMonikaoshiReturnTitle'", TextView.class);
    target.tvMonikaoshiReturnWeidatishu = Utils.findRequiredViewAsType(source, R.id.tv_monikaoshi_return_weidatishu, "field 'tvMonikaoshiReturnWeidatishu'", TextView.class);
    target.tvMonikaoshiReturnCuotishu = Utils.findRequiredViewAsType(source, R.id.tv_monikaoshi_return_cuotishu, "field 'tvMonikaoshiReturnCuotishu'", TextView.class);
    target.tvMonikaoshiReturnKaoshidefen = Utils.findRequiredViewAsType(source, R.id.tv_monikaoshi_return_kaoshidefen, "field 'tvMonikaoshiReturnKaoshidefen'", TextView.class);
    target.ivMonikaoshiReturnImg = Utils.findRequiredViewAsType(source, R.id.iv_monikaoshi_return_img, "field 'ivMonikaoshiReturnImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_monikaoshi_retry, "method 'onViewClicked'");
    viewRetry = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_monikaoshi_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_monikaoshi_exit, "method 'onViewClicked'");
    viewExit = view;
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
    MonikaoshiReturnDialog target = this.target;
    // A second unbind throws here, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the dialog no longer holds its views. Any dialog code that reads
    // them afterwards gets null.
    target.downTimeMonikaoshiReturn = null;
    target.llMonikaoshiReturnBottom1 = null;
    target.llMonikaoshiReturnBottom2 = null;
    target.tvMonikaoshiReturnTitle = null;
    target.tvMonikaoshiReturnWeidatishu = null;
    target.tvMonikaoshiReturnCuotishu = null;
    target.tvMonikaoshiReturnKaoshidefen = null;
    target.ivMonikaoshiReturnImg = null;

    // Removing the listeners stops later clicks on these views from calling back into the dialog.
    viewRetry.setOnClickListener(null);
    viewRetry = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewExit.setOnClickListener(null);
    viewExit = null;
  }
}
