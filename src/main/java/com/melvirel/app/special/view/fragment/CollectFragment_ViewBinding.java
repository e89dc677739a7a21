/*
 * Wires CollectFragment to its inflated layout. The constructor looks up six required views by id,
 * stores them in the fragment's fields, and attaches a debounced click listener to tv_ok that
 * calls onViewClicked. unbind nulls those fields and detaches the listener; calling it again
 * throws IllegalStateException.
 */
package com.melvirel.app.special.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class CollectFragment_ViewBinding implements Unbinder {
  private CollectFragment target;

  /**
   * Holds the tv_ok view so that unbind can remove the click listener set on it.
   */
  private View view7f090215;

  @UiThread
  public CollectFragment_ViewBinding(final CollectFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.tvJiexi = Utils.findRequiredViewAsType(source, R.id.tv_jiexi, "field 'tvJiexi'", HtmlTextView.class);
    target.edQuestion = Utils.findRequiredViewAsType(source, R.id.ed_question, "field 'edQuestion'", EditText.class);
    target.rlOk = Utils.findRequiredViewAsType(source, R.id.rl_ok, "field 'rlOk'", RelativeLayout.class);
    target.llC = Utils.findRequiredViewAsType(source, R.id.ll_c, "field 'llC'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    view7f090215 = view;
    // DebouncingOnClickListener drops clicks that arrive before a previous debounced click has
    // been handled, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recycle = null;
    target.tvJiexi = null;
    target.edQuestion = null;
    target.rlOk = null;
    target.llC = null;

    view7f090215.setOnClickListener(null);
    view7f090215 = null;
  }
}
