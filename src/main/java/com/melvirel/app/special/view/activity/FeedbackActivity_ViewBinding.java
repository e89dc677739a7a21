/*
 * Binds the feedback screen's title text and input field to a FeedbackActivity and routes clicks
 * on its back and confirm views to the activity's onViewClicked. The constructor looks up each
 * view by resource id under a source view and throws if one is missing or has the wrong type. The
 * two clickable views are kept in fields only so unbind can remove their listeners later.
 */
package com.melvirel.app.special.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View view2131296609;

  private View view2131296789;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edFeedBack = Utils.findRequiredViewAsType(source, R.id.ed_feed_back, "field 'edFeedBack'", EditText.class);
    // Each click view gets its own debouncing listener, and both forward to the same
    // onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view2131296609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    view2131296789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of touching nulled fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edFeedBack = null;

    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131296789.setOnClickListener(null);
    view2131296789 = null;
  }
}
