/*
 * Binds PaihangbangFragment's view fields from a source view and routes clicks on the bottom bar
 * to onViewClicked. unbind clears those fields, removes the click listener and can run only once
 * per binding.
 */
package com.melvirel.app.special.ui.fragment.kaoshi.grades;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melvirel.app.special.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaihangbangFragment_ViewBinding implements Unbinder {
  private PaihangbangFragment target;

  /**
   * Kept so unbind can remove the listener set on the bottom bar.
   */
  private View view2131362559;

  @UiThread
  public PaihangbangFragment_ViewBinding(final PaihangbangFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has a different
    // type.
    target.listPaihangbang = Utils.findRequiredViewAsType(source, R.id.list_paihangbang, "field 'listPaihangbang'", RecyclerView.class);
    // The bottom bar is found once and used for both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.ll_paihangbang_bottom, "field 'llPaihangbangBottom' and method 'onViewClicked'");
    target.llPaihangbangBottom = Utils.castView(view, R.id.ll_paihangbang_bottom, "field 'llPaihangbangBottom'", LinearLayout.class);
    view2131362559 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession before passing one
    // to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.btnNoData = Utils.findRequiredViewAsType(source, R.id.btn_no_data, "field 'btnNoData'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PaihangbangFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listPaihangbang = null;
    target.llPaihangbangBottom = null;
    target.llNoData = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.btnNoData = null;

    // Removing the listener drops the view's reference to the fragment through the click handler.
    view2131362559.setOnClickListener(null);
    view2131362559 = null;
  }
}
