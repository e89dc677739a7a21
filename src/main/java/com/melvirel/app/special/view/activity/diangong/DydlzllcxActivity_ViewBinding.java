/*
 * Wires DydlzllcxActivity's views: each one is looked up by resource id inside a source view and
 * stored in a field of the activity. Clicks on the two query buttons and on the back area are
 * routed to the activity's onClick. The constructor does all the lookups and listener wiring at
 * once, and unbind undoes it and can succeed only once.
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
public class DydlzllcxActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; setting it to null is what marks the bindings
   * as cleared.
   */
  private DydlzllcxActivity target;

  /**
   * Held only so unbind can detach this view's click listener.
   */
  private View cx1Click;

  private View cx2Click;

  /**
   * The back area has no field in the activity, so this is the only reference to it and the only
   * way to remove its listener.
   */
  private View rlBackClick;

  public DydlzllcxActivity_ViewBinding(DydlzllcxActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DydlzllcxActivity_ViewBinding(final DydlzllcxActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, so a layout mismatch fails here rather than later.
    target.mcd = Utils.findRequiredViewAsType(source, R.id.mcd, "field 'mcd'", TextView.class);
    target.mc1 = Utils.findRequiredViewAsType(source, R.id.mc1, "field 'mc1'", TextView.class);
    target.niceSpinner = Utils.findRequiredViewAsType(source, R.id.nice_spinner, "field 'niceSpinner'", NiceSpinner.class);
    view = Utils.findRequiredView(source, R.id.cx1, "field 'cx1' and method 'onClick'");
    target.cx1 = Utils.castView(view, R.id.cx1, "field 'cx1'", Button.class);
    cx1Click = view;
    // The debouncing listener ignores rapid repeat clicks; all three listeners pass the view to
    // the same onClick, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cxjg = Utils.findRequiredViewAsType(source, R.id.cxjg, "field 'cxjg'", TextView.class);
    target.mc2 = Utils.findRequiredViewAsType(source, R.id.mc2, "field 'mc2'", TextView.class);
    target.niceSpinner2 = Utils.findRequiredViewAsType(source, R.id.nice_spinner2, "field 'niceSpinner2'", NiceSpinner.class);
    view = Utils.findRequiredView(source, R.id.cx2, "field 'cx2' and method 'onClick'");
    target.cx2 = Utils.castView(view, R.id.cx2, "field 'cx2'", Button.class);
    cx2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cxjg2 = Utils.findRequiredViewAsType(source, R.id.cxjg2, "field 'cxjg2'", TextView.class);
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
    DydlzllcxActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mcd = null;
    target.mc1 = null;
    target.niceSpinner = null;
    target.cx1 = null;
    target.cxjg = null;
    target.mc2 = null;
    target.niceSpinner2 = null;
    target.cx2 = null;
    target.cxjg2 = null;
    target.tvTitle = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    cx1Click.setOnClickListener(null);
    cx1Click = null;
    cx2Click.setOnClickListener(null);
    cx2Click = null;
    rlBackClick.setOnClickListener(null);
    rlBackClick = null;
  }
}
