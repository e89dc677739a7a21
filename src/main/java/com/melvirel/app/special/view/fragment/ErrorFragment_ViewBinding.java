/*
 * Attaches ErrorFragment's views to its fields by id and sends clicks on the OK text to the
 * fragment's parameterless onViewClicked through a debounced listener. The OK view is kept only as
 * a click source, not as a field. For that reason unbind clears its listener through the stored
 * reference after nulling the fragment's fields. A second unbind call throws.
 */
package com.melvirel.app.special.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ErrorFragment_ViewBinding implements Unbinder {
  private ErrorFragment target;

  private View tvOkView;

  /**
   * Each required lookup throws if the id is missing or the view has another type.
   */
  public ErrorFragment_ViewBinding(final ErrorFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvErrorAnswer = Utils.findRequiredViewAsType(source, R.id.tv_error_answer, "field 'tvErrorAnswer'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.tvJiexi = Utils.findRequiredViewAsType(source, R.id.tv_error_jiexi, "field 'tvJiexi'", HtmlTextView.class);
    target.edQuestion = Utils.findRequiredViewAsType(source, R.id.ed_question, "field 'edQuestion'", EditText.class);
    target.rlOk = Utils.findRequiredViewAsType(source, R.id.rl_ok, "field 'rlOk'", RelativeLayout.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
    // The description names the method rather than a field, because no field holds this view.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ErrorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvErrorAnswer = null;
    target.recycle = null;
    target.tvJiexi = null;
    target.edQuestion = null;
    target.rlOk = null;
    target.llError = null;

    // The listener captures target, so removing it drops its last reference to the fragment.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
