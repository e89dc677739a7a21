/*
 * Connects a SelectProvinceActivity instance to its inflated view. The constructor looks up three
 * required views by id and stores them in the activity's fields. It also routes clicks on the
 * title return frame through a debouncing listener to onTitleReturnClicked. unbind undoes both: it
 * clears the fields, removes the listener and drops its own target, so a second call throws
 * IllegalStateException.
 */
package com.melvirel.app.special.ui.act;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melvirel.app.special.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectProvinceActivity_ViewBinding implements Unbinder {
  private SelectProvinceActivity target;

  /**
   * Kept only so unbind can detach the click listener, since the activity has no field for this
   * frame.
   */
  private View titleReturnView;

  @UiThread
  public SelectProvinceActivity_ViewBinding(SelectProvinceActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCurrentCity = Utils.findRequiredViewAsType(source, R.id.tv_current_city, "field 'tvCurrentCity'", TextView.class);
    target.listProvince = Utils.findRequiredViewAsType(source, R.id.list_province, "field 'listProvince'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fl_title_return, "method 'onTitleReturnClicked'");
    titleReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Clicks reach onTitleReturnClicked only through the DebouncingOnClickListener wrapper.
        target.onTitleReturnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectProvinceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCurrentCity = null;
    target.listProvince = null;

    titleReturnView.setOnClickListener(null);
    titleReturnView = null;
  }
}
