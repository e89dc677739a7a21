/*
 * Finds the five text views of MoniKaoshiInfoTipActivity under the layout root, stores them in its
 * fields, and sends taps on the back icon and the start text to its one onViewClicked(View).
 * unbind clears the fields, detaches both listeners and may run only once.
 */
package com.melvirel.app.special.ui.act.lilunkaoshi;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

/**
 * Binds the views of MoniKaoshiInfoTipActivity and routes its clicks to it (ids from its annotations).).
 */
public class MoniKaoshiInfoTipActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private MoniKaoshiInfoTipActivity target;

  private View viewivBack;

  private View viewtvMonikaoshiInfoTipStart;

  @UiThread
  public MoniKaoshiInfoTipActivity_ViewBinding(final MoniKaoshiInfoTipActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMonikaoshiInfoTipTopDesc4 = Utils.findRequiredViewAsType(source, R.id.tvMonikaoshiInfoTipTopDesc4, "field 'tvMonikaoshiInfoTipTopDesc4'", TextView.class);
    target.tvMonikaoshiInfoTipHelp = Utils.findRequiredViewAsType(source, R.id.tvMonikaoshiInfoTipHelp, "field 'tvMonikaoshiInfoTipHelp'", TextView.class);
    // tvMonikaoshiInfoTipStart is stored here and also wired for clicks below, so it is both a
    // field and a click source.
    target.tvMonikaoshiInfoTipStart = Utils.findRequiredViewAsType(source, R.id.tvMonikaoshiInfoTipStart, "field 'tvMonikaoshiInfoTipStart'", TextView.class);
    target.tvMonikaoshiInfoTipSubject = Utils.findRequiredViewAsType(source, R.id.tvMonikaoshiInfoTipSubject, "field 'tvMonikaoshiInfoTipSubject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    viewivBack = view;
    // Debounced: a second debounced tap before the main thread's next posted task runs is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views call the same handler, and the activity tells them apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMonikaoshiInfoTipStart, "method 'onViewClicked'");
    viewtvMonikaoshiInfoTipStart = view;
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
    MoniKaoshiInfoTipActivity target = this.target;
    // Throws on a second unbind instead of clearing already-cleared fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMonikaoshiInfoTipTopDesc4 = null;
    target.tvMonikaoshiInfoTipHelp = null;
    target.tvMonikaoshiInfoTipStart = null;
    target.tvMonikaoshiInfoTipSubject = null;

    // viewivBack is kept only for this call, because the activity has no field for the back view.
    viewivBack.setOnClickListener(null);
    viewivBack = null;
    viewtvMonikaoshiInfoTipStart.setOnClickListener(null);
    viewtvMonikaoshiInfoTipStart = null;
  }
}
