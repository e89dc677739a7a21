/*
 * Binds ExamPromptActivity's thirteen view fields by id and routes clicks on start, back and the
 * user header to onViewClicked. Lookups run when the binding is constructed, so each id must exist
 * in the layout with the expected type or binding fails at once. Only start is both a field and a
 * click target; back and header just get listeners. unbind clears the fields and listeners and can
 * be called once.
 */
package com.melvirel.app.special.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ExamPromptActivity_ViewBinding implements Unbinder {
  private ExamPromptActivity target;

  private View tvClickStartView;

  private View rlBackView;

  private View rlUserView;

  public ExamPromptActivity_ViewBinding(ExamPromptActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run first, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public ExamPromptActivity_ViewBinding(final ExamPromptActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The header image is bound as CircleImageView, so the layout must declare that type at
    // iv_head.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvExamSubject = Utils.findRequiredViewAsType(source, R.id.tv_exam_subject, "field 'tvExamSubject'", TextView.class);
    target.tvExamNum = Utils.findRequiredViewAsType(source, R.id.tv_exam_num, "field 'tvExamNum'", TextView.class);
    target.tvExamFenshu = Utils.findRequiredViewAsType(source, R.id.tv_exam_fenshu, "field 'tvExamFenshu'", TextView.class);
    target.tvExamFenzhi = Utils.findRequiredViewAsType(source, R.id.tv_exam_fenzhi, "field 'tvExamFenzhi'", TextView.class);
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
    target.tvQualified = Utils.findRequiredViewAsType(source, R.id.tv_qualified, "field 'tvQualified'", TextView.class);
    View view;
    // One lookup serves both the field and the listener, and the binding keeps the view for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_click_start, "field 'tvClickStart' and method 'onViewClicked'");
    target.tvClickStart = Utils.castView(view, R.id.tv_click_start, "field 'tvClickStart'", TextView.class);
    tvClickStartView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that follows another debounced click
    // before the main thread's next pass, so a double tap on start does not open two exams.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNotWork = Utils.findRequiredViewAsType(source, R.id.ll_not_work, "field 'llNotWork'", LinearLayout.class);
    // rl_back and rl_user have no fields in the activity and only get listeners.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user, "method 'onViewClicked'");
    rlUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExamPromptActivity target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivHead = null;
    target.userName = null;
    target.tvAccount = null;
    target.tvDesc = null;
    target.tvExamSubject = null;
    target.tvExamNum = null;
    target.tvExamFenshu = null;
    target.tvExamFenzhi = null;
    target.tvMode = null;
    target.tvQualified = null;
    target.tvClickStart = null;
    // Fields are nulled so nothing touches these views after unbind.
    target.llNotWork = null;

    // Detaching listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    tvClickStartView.setOnClickListener(null);
    tvClickStartView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlUserView.setOnClickListener(null);
    rlUserView = null;
  }
}
