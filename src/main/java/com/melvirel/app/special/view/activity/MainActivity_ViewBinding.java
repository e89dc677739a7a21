/*
 * Binds MainActivity's pager, three tab buttons and bottom bar to its fields, and sends clicks on
 * each tab button to onViewClicked through a debouncing listener. Each button is looked up once,
 * cast into the activity's field and also kept in a private field, so unbind can null the
 * activity's fields and still remove the three click listeners. A missing view or a view of the
 * wrong type makes the constructor throw, and the error names the field.
 */
package com.melvirel.app.special.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;
import com.melvirel.app.special.view.view.MyViewPage;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view2131296337;

  private View view2131296335;

  private View view2131296338;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", MyViewPage.class);
    // One lookup serves both the field and the listener. The description names both uses so a
    // lookup error points at each.
    view = Utils.findRequiredView(source, R.id.btn_main, "field 'btnMain' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView.
    target.btnMain = Utils.castView(view, R.id.btn_main, "field 'btnMain'", TextView.class);
    view2131296337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_class, "field 'btnClass' and method 'onViewClicked'");
    target.btnClass = Utils.castView(view, R.id.btn_class, "field 'btnClass'", TextView.class);
    view2131296335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mine, "field 'btnMine' and method 'onViewClicked'");
    target.btnMine = Utils.castView(view, R.id.btn_mine, "field 'btnMine'", TextView.class);
    view2131296338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared before anything else, so a second unbind throws rather than repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPage = null;
    target.btnMain = null;
    target.btnClass = null;
    target.btnMine = null;
    target.llBottom = null;

    // The listeners are removed through the private view fields because the activity's own fields
    // were already nulled above.
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
  }
}
