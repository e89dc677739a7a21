/*
 * Connects a SelectSpeedDialog to its inflated layout. The constructor finds six required
 * TextViews (five speed options and a cancel entry), stores each in the dialog's matching field
 * and routes every tap on them to the dialog's single onViewClicked, which tells them apart by the
 * view passed in. The same views are also kept in this object's own fields so that unbind can
 * later detach their listeners. unbind works once: it clears the dialog's fields and these
 * references, and a second call throws IllegalStateException.
 */
package com.melvirel.app.special.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melvirel.app.special.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectSpeedDialog_ViewBinding implements Unbinder {
  /**
   * Dialog being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private SelectSpeedDialog target;

  /**
   * Kept only so unbind can remove the click listener from this view; the other five view fields
   * serve the same role for their views.
   */
  private View viewSelectSpeed1;

  private View viewSelectSpeed2;

  private View viewSelectSpeed3;

  private View viewSelectSpeed4;

  private View viewSelectSpeed5;

  private View viewSelectSpeedCancel;

  @UiThread
  public SelectSpeedDialog_ViewBinding(SelectSpeedDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the quoted description if the layout
    // lacks this id, so a missing view fails at bind time rather than on first click.
    view = Utils.findRequiredView(source, R.id.tv_select_speed1, "field 'tvSelectSpeed1' and method 'onViewClicked'");
    target.tvSelectSpeed1 = Utils.castView(view, R.id.tv_select_speed1, "field 'tvSelectSpeed1'", TextView.class);
    viewSelectSpeed1 = view;
    // The debouncing listener ignores further taps until the main thread has finished handling the
    // current one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_speed2, "field 'tvSelectSpeed2' and method 'onViewClicked'");
    target.tvSelectSpeed2 = Utils.castView(view, R.id.tv_select_speed2, "field 'tvSelectSpeed2'", TextView.class);
    viewSelectSpeed2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_speed3, "field 'tvSelectSpeed3' and method 'onViewClicked'");
    target.tvSelectSpeed3 = Utils.castView(view, R.id.tv_select_speed3, "field 'tvSelectSpeed3'", TextView.class);
    viewSelectSpeed3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_speed4, "field 'tvSelectSpeed4' and method 'onViewClicked'");
    target.tvSelectSpeed4 = Utils.castView(view, R.id.tv_select_speed4, "field 'tvSelectSpeed4'", TextView.class);
    viewSelectSpeed4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_speed5, "field 'tvSelectSpeed5' and method 'onViewClicked'");
    target.tvSelectSpeed5 = Utils.castView(view, R.id.tv_select_speed5, "field 'tvSelectSpeed5'", TextView.class);
    viewSelectSpeed5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_speed_cancel, "field 'tvSelectSpeedCancel' and method 'onViewClicked'");
    target.tvSelectSpeedCancel = Utils.castView(view, R.id.tv_select_speed_cancel, "field 'tvSelectSpeedCancel'", TextView.class);
    viewSelectSpeedCancel = view;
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
    SelectSpeedDialog target = this.target;
    // Checking and clearing target first makes any later call fail fast instead of touching
    // references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectSpeed1 = null;
    target.tvSelectSpeed2 = null;
    target.tvSelectSpeed3 = null;
    target.tvSelectSpeed4 = null;
    target.tvSelectSpeed5 = null;
    target.tvSelectSpeedCancel = null;

    // Listeners are removed before the references are dropped; each anonymous listener captures
    // the dialog, so leaving it set would keep the dialog reachable from the view.
    viewSelectSpeed1.setOnClickListener(null);
    viewSelectSpeed1 = null;
    viewSelectSpeed2.setOnClickListener(null);
    viewSelectSpeed2 = null;
    viewSelectSpeed3.setOnClickListener(null);
    viewSelectSpeed3 = null;
    viewSelectSpeed4.setOnClickListener(null);
    viewSelectSpeed4 = null;
    viewSelectSpeed5.setOnClickListener(null);
    viewSelectSpeed5 = null;
    viewSelectSpeedCancel.setOnClickListener(null);
    viewSelectSpeedCancel = null;
  }
}
