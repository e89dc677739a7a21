/*
 * Connects JiSuanActivity to its layout. The constructor looks up each annotated view by id under
 * the given root and stores it in the activity's field. It attaches debounced click listeners to
 * the two calculate buttons and the back row, each forwarding to the activity's onClick. The three
 * clicked views are also kept here, so unbind can detach their listeners after clearing every
 * field; unbind may run only once per binding.
 */
package com.melvirel.app.special.view.activity.diangong;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;
import com.melvirel.app.special.view.view.EditTextWithDel;

import org.angmarch.views.NiceSpinner;

public class JiSuanActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private JiSuanActivity target;

  private View viewBtJs2;

  private View viewBtJs;

  /**
   * rl_back has no field in the activity, so this reference is unbind's only handle for detaching
   * its listener.
   */
  private View viewRlBack;

  /**
   * Uses the window's decor view as the search root, so setContentView must have run first, as it
   * does in onCreate.
   */
  public JiSuanActivity_ViewBinding(JiSuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JiSuanActivity_ViewBinding(final JiSuanActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is absent or the view has another type,
    // rather than leaving a null field.
    target.mc = Utils.findRequiredViewAsType(source, R.id.mc, "field 'mc'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed_1, "field 'ed1'", EditTextWithDel.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed_2, "field 'ed2'", EditTextWithDel.class);
    target.jsjg = Utils.findRequiredViewAsType(source, R.id.jsjg, "field 'jsjg'", TextView.class);
    target.niceSpinner = Utils.findRequiredViewAsType(source, R.id.nice_spinner, "field 'niceSpinner'", NiceSpinner.class);
    target.lin2 = Utils.findRequiredViewAsType(source, R.id.lin_2, "field 'lin2'", LinearLayout.class);
    target.mc2 = Utils.findRequiredViewAsType(source, R.id.mc2, "field 'mc2'", TextView.class);
    target.gs = Utils.findRequiredViewAsType(source, R.id.gs, "field 'gs'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.ed3 = Utils.findRequiredViewAsType(source, R.id.ed_3, "field 'ed3'", EditTextWithDel.class);
    target.lin3 = Utils.findRequiredViewAsType(source, R.id.lin_3, "field 'lin3'", LinearLayout.class);
    target.xian1 = Utils.findRequiredView(source, R.id.xian1, "field 'xian1'");
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.ed4 = Utils.findRequiredViewAsType(source, R.id.ed_4, "field 'ed4'", EditTextWithDel.class);
    target.lin4 = Utils.findRequiredViewAsType(source, R.id.lin_4, "field 'lin4'", LinearLayout.class);
    target.xian2 = Utils.findRequiredView(source, R.id.xian2, "field 'xian2'");
    target.gs2 = Utils.findRequiredViewAsType(source, R.id.gs2, "field 'gs2'", TextView.class);
    // The message names both a field and a method because this view serves both roles; castView
    // then checks its type.
    view = Utils.findRequiredView(source, R.id.bt_js2, "field 'btJs2' and method 'onClick'");
    target.btJs2 = Utils.castView(view, R.id.bt_js2, "field 'btJs2'", Button.class);
    viewBtJs2 = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself on the main
    // thread, so a quick double tap runs one calculation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.jsjg2 = Utils.findRequiredViewAsType(source, R.id.jsjg2, "field 'jsjg2'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin_1, "field 'lin1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_js, "field 'btJs' and method 'onClick'");
    target.btJs = Utils.castView(view, R.id.bt_js, "field 'btJs'", Button.class);
    viewBtJs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    JiSuanActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mc = null;
    target.tv1 = null;
    target.ed1 = null;
    target.tv2 = null;
    target.ed2 = null;
    target.jsjg = null;
    target.niceSpinner = null;
    target.lin2 = null;
    target.mc2 = null;
    target.gs = null;
    target.tv3 = null;
    target.ed3 = null;
    target.lin3 = null;
    target.xian1 = null;
    target.tv4 = null;
    target.ed4 = null;
    target.lin4 = null;
    target.xian2 = null;
    target.gs2 = null;
    target.btJs2 = null;
    target.jsjg2 = null;
    target.tvTitle = null;
    target.lin1 = null;
    target.btJs = null;

    // The views held in this class let listeners be detached even though the matching target
    // fields were already nulled above.
    viewBtJs2.setOnClickListener(null);
    viewBtJs2 = null;
    viewBtJs.setOnClickListener(null);
    viewBtJs = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
