/*
 * Binds ExamsResultActivity's six view fields by id and routes clicks on the banner, back, error
 * list, retry and transcript views to onViewClicked. All lookups happen in the constructor, so a
 * missing id or a view of the wrong type fails when binding, not when clicked. The banner is the
 * only view that is both a field and a click target. The binding keeps its own reference to each
 * clickable view so unbind can remove the listeners, and unbind works only once.
 */
package com.melvirel.app.special.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

public class ExamsResultActivity_ViewBinding implements Unbinder {
  private ExamsResultActivity target;

  private View rlDesc1View;

  private View rlBackView;

  private View tvErrorView;

  private View tvAgainView;

  private View tvTranscriptView;

  public ExamsResultActivity_ViewBinding(ExamsResultActivity target) {
    // Searches from the window's decor view, so the layout must be set before binding, as onCreate
    // does.
    this(target, target.getWindow().getDecorView());
  }

  public ExamsResultActivity_ViewBinding(final ExamsResultActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCon = Utils.findRequiredViewAsType(source, R.id.iv_con, "field 'ivCon'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_desc1, "field 'tvDesc1'", TextView.class);
    View view;
    // The banner needs a field because initView changes its visibility, and a listener because
    // tapping it opens login or payment.
    view = Utils.findRequiredView(source, R.id.rl_desc1, "field 'rlDesc1' and method 'onViewClicked'");
    target.rlDesc1 = Utils.castView(view, R.id.rl_desc1, "field 'rlDesc1'", RelativeLayout.class);
    rlDesc1View = view;
    // Each listener forwards to the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back, error list, retry and transcript are click targets only, with no fields in the
    // activity.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_error, "method 'onViewClicked'");
    tvErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_again, "method 'onViewClicked'");
    tvAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transcript, "method 'onViewClicked'");
    tvTranscriptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExamsResultActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivCon = null;
    target.tvNum = null;
    target.ivType = null;
    target.tvDesc1 = null;
    // After this the activity's fields are null and must not be used.
    target.rlDesc1 = null;

    // Each listener is removed before its reference is dropped, so the views no longer call the
    // activity.
    rlDesc1View.setOnClickListener(null);
    rlDesc1View = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
    tvAgainView.setOnClickListener(null);
    tvAgainView = null;
    tvTranscriptView.setOnClickListener(null);
    tvTranscriptView = null;
  }
}
