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

import app.click.DebouncedClickListener;
import app.click.ViewFinder;

/**
 * Binds the ranking views to the fragment and routes bottom-bar clicks to onViewClicked. It holds
 * the fragment until unbind.
 */
public class PaihangbangFragment_ViewBinding implements Unbinder {
  private PaihangbangFragment target;

  private View view2131362559;

  @UiThread
  public PaihangbangFragment_ViewBinding(final PaihangbangFragment target, View source) {
    this.target = target;

    View view;
    target.listPaihangbang = ViewFinder.findRequiredViewAsType(source, R.id.list_paihangbang, "field 'listPaihangbang'", RecyclerView.class);
    // The bottom bar is looked up once and serves as both a field and a click target.
    view = ViewFinder.findRequiredView(source, R.id.ll_paihangbang_bottom, "field 'llPaihangbangBottom' and method 'onViewClicked'");
    target.llPaihangbangBottom = ViewFinder.castView(view, R.id.ll_paihangbang_bottom, "field 'llPaihangbangBottom'", LinearLayout.class);
    // The view is kept here so unbind can remove its listener.
    view2131362559 = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llNoData = ViewFinder.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.ivNoData = ViewFinder.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = ViewFinder.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.btnNoData = ViewFinder.findRequiredViewAsType(source, R.id.btn_no_data, "field 'btnNoData'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PaihangbangFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listPaihangbang = null;
    target.llPaihangbangBottom = null;
    target.llNoData = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.btnNoData = null;

    // Dropping the listener stops the view from keeping a reference to the fragment after unbind.
    view2131362559.setOnClickListener(null);
    view2131362559 = null;
  }
}
