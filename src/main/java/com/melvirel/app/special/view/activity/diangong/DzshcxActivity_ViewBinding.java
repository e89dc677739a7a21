/*
 * Connects DzshcxActivity's fields to its layout by finding each view by id under a source view
 * and casting it to the field's type. The cx1 query button and the back area forward their clicks
 * to the activity's onClick. Everything is bound in the constructor, and unbind clears the same
 * fields and listeners, succeeding only once.
 */
package com.melvirel.app.special.view.activity.diangong;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

import org.angmarch.views.NiceSpinner;

@SuppressWarnings("all")
public class DzshcxActivity_ViewBinding implements Unbinder {
  /**
   * Reference to the bound activity; unbind nulls it, and a later unbind call sees the null and
   * throws.
   */
  private DzshcxActivity target;

  /**
   * Stored only so unbind can remove the query button's listener.
   */
  private View cx1Click;

  /**
   * The back area is bound for clicks alone, with no activity field, so this is its only handle
   * for unbinding.
   */
  private View rlBackClick;

  public DzshcxActivity_ViewBinding(DzshcxActivity target) {
    // Looks up views from the window's decor view, so this constructor needs setContentView to
    // have run already.
    this(target, target.getWindow().getDecorView());
  }

  public DzshcxActivity_ViewBinding(final DzshcxActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is not in the layout or the view's type differs, so
    // mismatches appear at bind time.
    target.mc = Utils.findRequiredViewAsType(source, R.id.mc, "field 'mc'", TextView.class);
    target.niceSpinner1 = Utils.findRequiredViewAsType(source, R.id.nice_spinner1, "field 'niceSpinner1'", NiceSpinner.class);
    target.niceSpinner2 = Utils.findRequiredViewAsType(source, R.id.nice_spinner2, "field 'niceSpinner2'", NiceSpinner.class);
    target.niceSpinner3 = Utils.findRequiredViewAsType(source, R.id.nice_spinner3, "field 'niceSpinner3'", NiceSpinner.class);
    target.niceSpinner4 = Utils.findRequiredViewAsType(source, R.id.nice_spinner4, "field 'niceSpinner4'", NiceSpinner.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    target.niceSpinner5 = Utils.findRequiredViewAsType(source, R.id.nice_spinner5, "field 'niceSpinner5'", NiceSpinner.class);
    view = Utils.findRequiredView(source, R.id.cx1, "field 'cx1' and method 'onClick'");
    target.cx1 = Utils.castView(view, R.id.cx1, "field 'cx1'", Button.class);
    cx1Click = view;
    // Debouncing ignores rapid repeat clicks; the activity's onClick picks the action by view id,
    // so one handler serves both listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.jsjg = Utils.findRequiredViewAsType(source, R.id.jsjg, "field 'jsjg'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DzshcxActivity target = this.target;
    // Guards against a second unbind, which would otherwise act on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mc = null;
    target.niceSpinner1 = null;
    target.niceSpinner2 = null;
    target.niceSpinner3 = null;
    target.niceSpinner4 = null;
    target.tv5 = null;
    target.niceSpinner5 = null;
    target.cx1 = null;
    target.jsjg = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tvTitle = null;

    // Clearing the listeners removes their hold on the activity from the views.
    cx1Click.setOnClickListener(null);
    cx1Click = null;
    rlBackClick.setOnClickListener(null);
    rlBackClick = null;
  }
}
