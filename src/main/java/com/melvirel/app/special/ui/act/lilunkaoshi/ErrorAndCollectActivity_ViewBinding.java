/*
 * Attaches the error-and-collect screen's views to the fields of an ErrorAndCollectActivity and
 * routes six clickable views to its single onViewClicked(View) handler, which has to tell them
 * apart by view id. The constructor looks up each view in source by id, casting where the target
 * field has a narrower type, and keeps its own reference to every view that gets a listener.
 * unbind() later uses those references to remove the listeners, after nulling the target's fields.
 * Every lookup is a required one, so the layout must already contain all of these ids when the
 * constructor runs.
 */
package com.melvirel.app.special.ui.act.lilunkaoshi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melvirel.app.special.R;
import com.melvirel.app.special.view.tablayout.SegmentTabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds this activity's views and sends every clickable one to target.onViewClicked through a
 * DebouncingOnClickListener. unbind() undoes all of it and may run only once.
 */
public class ErrorAndCollectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); that null is how a second unbind() call is detected.
   */
  private ErrorAndCollectActivity target;

  /**
   * Views with a listener are kept here, apart from the target's fields, because three clickable
   * views (ll_back, tv_cuotiku_delete_all, btn_cuoti_train) have no target field at all and
   * unbind() still has to detach them.
   */
  private View tvCuotikuTodayView;

  private View tvCuotikuAllView;

  private View ivCleanErrorView;

  private View btnBack;

  /**
   * Holds the tv_cuotiku_delete_all view.
   */
  private View btnRetry;

  /**
   * Holds the btn_cuoti_train view.
   */
  private View btnRefresh;

  @UiThread
  public ErrorAndCollectActivity_ViewBinding(ErrorAndCollectActivity target, View source) {
    this.target = target;

    View view;
    target.tablayoutExercises = Utils.findRequiredViewAsType(source, R.id.tablayout_exercises, "field 'tablayoutExercises'", SegmentTabLayout.class);
    target.tvCuotikuNumber = Utils.findRequiredViewAsType(source, R.id.tv_cuotiku_number, "field 'tvCuotikuNumber'", TextView.class);
    // The description names both the field and the method, so an error about a missing view points
    // at the binding that needs it.
    view = Utils.findRequiredView(source, R.id.tv_cuotiku_today, "field 'tvCuotikuToday' and method 'onViewClicked'");
    target.tvCuotikuToday = Utils.castView(view, R.id.tv_cuotiku_today, "field 'tvCuotikuToday'", TextView.class);
    this.tvCuotikuTodayView = view;
    // Every listener forwards to the same handler; DebouncingOnClickListener ignores a click that
    // comes before the main thread has run after the previous one, which cuts down double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cuotiku_all, "field 'tvCuotikuAll' and method 'onViewClicked'");
    target.tvCuotikuAll = Utils.castView(view, R.id.tv_cuotiku_all, "field 'tvCuotikuAll'", TextView.class);
    this.tvCuotikuAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four fields are only read or updated by the activity, so no listener is attached to
    // them.
    target.tvLog = Utils.findRequiredViewAsType(source, R.id.tv_log, "field 'tvLog'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvSmallTitle = Utils.findRequiredViewAsType(source, R.id.tv_smallTitle, "field 'tvSmallTitle'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_clean_error, "field 'ivCleanError' and method 'onViewClicked'");
    target.ivCleanError = Utils.castView(view, R.id.iv_clean_error, "field 'ivCleanError'", ImageView.class);
    this.ivCleanErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
    // ll_back, like the two bindings after it, only gets a listener, because the activity has no
    // field for it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    this.btnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cuotiku_delete_all, "method 'onViewClicked'");
    this.btnRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cuoti_train, "method 'onViewClicked'");
    this.btnRefresh = view;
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
    ErrorAndCollectActivity target = this.target;
    // A second call fails here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's fields are cleared first so the activity stops holding the views; the listener
    // removals below then break the link from each view back to the target through its anonymous
    // listener.
    target.tablayoutExercises = null;
    target.tvCuotikuNumber = null;
    target.tvCuotikuToday = null;
    target.tvCuotikuAll = null;
    target.tvLog = null;
    target.tvDesc = null;
    target.tvSmallTitle = null;
    target.ivImg = null;
    target.ivCleanError = null;
    target.llError = null;

    this.tvCuotikuTodayView.setOnClickListener(null);
    this.tvCuotikuTodayView = null;
    this.tvCuotikuAllView.setOnClickListener(null);
    this.tvCuotikuAllView = null;
    this.ivCleanErrorView.setOnClickListener(null);
    this.ivCleanErrorView = null;
    this.btnBack.setOnClickListener(null);
    this.btnBack = null;
    this.btnRetry.setOnClickListener(null);
    this.btnRetry = null;
    this.btnRefresh.setOnClickListener(null);
    this.btnRefresh = null;
  }
}
