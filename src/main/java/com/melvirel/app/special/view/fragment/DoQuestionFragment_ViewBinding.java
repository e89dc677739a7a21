/*
 * Wires a DoQuestionFragment to its inflated layout. The constructor looks up each required view
 * by id, casts it to the field's type and stores it on the fragment. The notice text and the OK
 * row also get debounced click listeners, and both forward to the fragment's onViewClicked with
 * the clicked view. unbind reverses all of this, so each instance binds once and can be unbound
 * once.
 */
package com.melvirel.app.special.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class DoQuestionFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it, so a null here marks the binding as already cleared.
   */
  private DoQuestionFragment target;

  /**
   * Kept so unbind can detach the listener, because the fragment's own field for this view is
   * nulled separately.
   */
  private View tvNoticeView;

  private View rlOkView;

  /**
   * Each lookup throws if the id is absent from source or the view has another type, and the
   * description string names the field in that error.
   */
  public DoQuestionFragment_ViewBinding(final DoQuestionFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitleExam = Utils.findRequiredViewAsType(source, R.id.tv_title_exam, "field 'tvTitleExam'", TextView.class);
    target.titleImg = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'titleImg'", ImageView.class);
    target.errorAnswer = Utils.findRequiredViewAsType(source, R.id.error_answer, "field 'errorAnswer'", TextView.class);
    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
    target.tvJixie = Utils.findRequiredViewAsType(source, R.id.tv_jixie, "field 'tvJixie'", HtmlTextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    // This view is both a field and a click source, so it is looked up once and then cast
    // separately.
    view = Utils.findRequiredView(source, R.id.tv_notice, "field 'tvNotice' and method 'onViewClicked'");
    target.tvNotice = Utils.castView(view, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    tvNoticeView = view;
    // Both click targets call the same onViewClicked, which has to tell them apart by the view it
    // is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlMode = Utils.findRequiredViewAsType(source, R.id.rl_mode, "field 'rlMode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_ok, "field 'rlOk' and method 'onViewClicked'");
    target.rlOk = Utils.castView(view, R.id.rl_ok, "field 'rlOk'", RelativeLayout.class);
    rlOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTag3 = Utils.findRequiredViewAsType(source, R.id.tv_tag3, "field 'tvTag3'", TextView.class);
    target.rlNotice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
    target.edQuestion = Utils.findRequiredViewAsType(source, R.id.ed_question, "field 'edQuestion'", EditText.class);
    target.rlJiexi = Utils.findRequiredViewAsType(source, R.id.rl_jiexi, "field 'rlJiexi'", RelativeLayout.class);
    target.flAll = Utils.findRequiredViewAsType(source, R.id.fl_all, "field 'flAll'", LinearLayout.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
  }

  @Override
  public void unbind() {
    DoQuestionFragment target = this.target;
    // A second unbind fails fast instead of clearing an already released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleExam = null;
    target.titleImg = null;
    target.errorAnswer = null;
    target.recyview = null;
    target.tvJixie = null;
    target.tvNote = null;
    target.tvNotice = null;
    target.rlMode = null;
    target.rlOk = null;
    target.tvTag3 = null;
    target.rlNotice = null;
    target.edQuestion = null;
    target.rlJiexi = null;
    target.flAll = null;
    target.tvTag1 = null;

    // The listeners capture target, so removing them drops their reference to the fragment.
    tvNoticeView.setOnClickListener(null);
    tvNoticeView = null;
    rlOkView.setOnClickListener(null);
    rlOkView = null;
  }
}
