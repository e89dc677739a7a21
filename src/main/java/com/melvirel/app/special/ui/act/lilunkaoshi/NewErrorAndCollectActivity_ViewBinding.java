/*
 * Wires NewErrorAndCollectActivity's list, segmented tab bar and title into its fields, and sends
 * taps on its back, sequential, today-error and dimension views to its one onViewClicked method.
 * The constructor needs a source view that already holds the layout, because each required lookup
 * throws if its id is missing. unbind reverses the work: it clears the target first, nulls the
 * activity's three view fields, and removes the four click listeners. Once unbind has run, the
 * binding is spent, and a second call throws IllegalStateException.
 */
package com.melvirel.app.special.ui.act.lilunkaoshi;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.melvirel.app.special.view.tablayout.SegmentTabLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

/**
 * Binds the views of NewErrorAndCollectActivity and routes its clicks to it (ids from its
 * annotations).
 */
public class NewErrorAndCollectActivity_ViewBinding implements Unbinder {
  private NewErrorAndCollectActivity target;

  /**
   * These four views are kept only so that unbind can take their click listeners off again.
   */
  private View viewivBack;

  private View viewllSequential;

  private View viewtv_today_error;

  private View viewllDimension;

  @UiThread
  public NewErrorAndCollectActivity_ViewBinding(final NewErrorAndCollectActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field being filled, so a missing view or one of the wrong
    // type fails with a message that points at that field.
    target.listNewCuoti = Utils.findRequiredViewAsType(source, R.id.list_new_cuoti, "field 'listNewCuoti'", RecyclerView.class);
    target.tablayoutErrorCollect = Utils.findRequiredViewAsType(source, R.id.tablayout_error_collect, "field 'tablayoutErrorCollect'", SegmentTabLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_error_collect_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    viewivBack = view;
    // A ButterKnife debouncing listener passes one click and drops further ones until the main
    // looper runs again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views call the same method and pass the tapped view, so the activity tells them
        // apart by that view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSequential, "method 'onViewClicked'");
    viewllSequential = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_today_error, "method 'onViewClicked'");
    viewtv_today_error = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDimension, "method 'onViewClicked'");
    viewllDimension = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewErrorAndCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views are touched, so a repeated unbind stops at the guard
    // above instead of failing on the fields that were already nulled.
    this.target = null;

    target.listNewCuoti = null;
    target.tablayoutErrorCollect = null;
    target.tvTitle = null;

    // Removing each listener drops the anonymous class, and with it the reference that class holds
    // to the activity.
    viewivBack.setOnClickListener(null);
    viewivBack = null;
    viewllSequential.setOnClickListener(null);
    viewllSequential = null;
    viewtv_today_error.setOnClickListener(null);
    viewtv_today_error = null;
    viewllDimension.setOnClickListener(null);
    viewllDimension = null;
  }
}
