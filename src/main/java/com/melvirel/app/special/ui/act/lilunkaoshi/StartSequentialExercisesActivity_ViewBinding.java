/*
 * Connects StartSequentialExercisesActivity to its layout: the constructor looks up each required
 * view, stores it in the activity's matching field, and attaches a debouncing click listener that
 * calls onViewClicked for the thirteen clickable ids. References to the clickable views are kept
 * here so unbind can later detach their listeners after clearing the activity's fields. The
 * constructor must run once after the layout is set and before the activity reads any bound field,
 * and unbind may run only once.
 */
package com.melvirel.app.special.ui.act.lilunkaoshi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.melvirel.app.special.R;

/**
 * Holds the activity as target until unbind clears it, and that cleared target is how a second
 * unbind call is detected.
 */
public class StartSequentialExercisesActivity_ViewBinding implements Unbinder {
  private StartSequentialExercisesActivity target;

  /**
   * Kept only so unbind can remove this listener; the header is also stored in the activity's
   * field.
   */
  private View viewHeader;

  private View viewStart;

  private View viewZhuantilianxi;

  /**
   * Back, reset, login and the other button-only ids below have no activity field; these
   * references are the only handle on them.
   */
  private View viewBack;

  private View viewReset;

  private View viewLogin;

  private View viewStudyWay;

  private View viewMockExam;

  private View viewSequential;

  private View viewCollect;

  private View viewAllQuestions;

  private View viewWrongCollect;

  private View viewWrong;

  @UiThread
  public StartSequentialExercisesActivity_ViewBinding(StartSequentialExercisesActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_start_sequential_exercise_header, "field 'ivStartSequentialExerciseHeader' and method 'onViewClicked'");
    // castView checks that the found view is a CircleImageView and fails with the field name in
    // the message if it is not.
    target.ivStartSequentialExerciseHeader = Utils.castView(view, R.id.iv_start_sequential_exercise_header, "field 'ivStartSequentialExerciseHeader'", CircleImageView.class);
    viewHeader = view;
    // DebouncingOnClickListener ignores rapid repeat taps, which keeps a double tap from launching
    // the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are bound with findRequiredViewAsType and get no listener.
    target.tvStartSequentialExercisesName = Utils.findRequiredViewAsType(source, R.id.tv_start_sequential_exercises_name, "field 'tvStartSequentialExercisesName'", TextView.class);
    target.tvStartSequentialExercisesNameTip = Utils.findRequiredViewAsType(source, R.id.tv_start_sequential_exercises_name_tip, "field 'tvStartSequentialExercisesNameTip'", TextView.class);
    target.tvStartSequentialExercisesRefreshRate = Utils.findRequiredViewAsType(source, R.id.tv_start_sequential_exercises_refresh_rate, "field 'tvStartSequentialExercisesRefreshRate'", TextView.class);
    target.llStartSequentialExercisesAverage = Utils.findRequiredViewAsType(source, R.id.ll_start_sequential_exercises_average, "field 'llStartSequentialExercisesAverage'", LinearLayout.class);
    target.tvStartSequentialExercisesWeizuoti = Utils.findRequiredViewAsType(source, R.id.tv_start_sequential_exercises_weizuoti, "field 'tvStartSequentialExercisesWeizuoti'", TextView.class);
    target.tvStartSequentialExercisesCuoti = Utils.findRequiredViewAsType(source, R.id.tv_start_sequential_exercises_cuoti, "field 'tvStartSequentialExercisesCuoti'", TextView.class);
    target.tvStartSequentialExercisesCollect = Utils.findRequiredViewAsType(source, R.id.tv_start_sequential_exercises_collect, "field 'tvStartSequentialExercisesCollect'", TextView.class);
    // The start button is both a bound field, whose text refreshQuestionCounts changes, and a
    // click target.
    view = Utils.findRequiredView(source, R.id.btn_start_sequential_exercieseStart, "field 'btnStartSequentialExercieseStart' and method 'onViewClicked'");
    target.btnStartSequentialExercieseStart = Utils.castView(view, R.id.btn_start_sequential_exercieseStart, "field 'btnStartSequentialExercieseStart'", TextView.class);
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStartSequentialExercisesJingjian200 = Utils.findRequiredViewAsType(source, R.id.tv_start_sequential_exercises_jingjian200, "field 'tvStartSequentialExercisesJingjian200'", TextView.class);
    // The topic-practice label is a click target too, and initView may also rewrite its text.
    view = Utils.findRequiredView(source, R.id.tv_start_sequential_exercises_zhuantilianxi, "field 'tvStartSequentialExercisesZhuantilianxi' and method 'onViewClicked'");
    target.tvStartSequentialExercisesZhuantilianxi = Utils.castView(view, R.id.tv_start_sequential_exercises_zhuantilianxi, "field 'tvStartSequentialExercisesZhuantilianxi'", TextView.class);
    viewZhuantilianxi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The banner and the top image are bound as plain fields; their clicks are handled by
    // BannerHelper, not by onViewClicked.
    target.ivStartSequentialExerciseGo = Utils.findRequiredViewAsType(source, R.id.iv_start_sequential_exercise_go, "field 'ivStartSequentialExerciseGo'", Banner.class);
    target.ivStartSequentialDesc2 = Utils.findRequiredViewAsType(source, R.id.iv_start_sequential_desc2, "field 'ivStartSequentialDesc2'", ImageView.class);
    // From here on, the ids exist only as click targets, so their messages name the method and no
    // field.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onViewClicked'");
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Every listener below forwards to the same onViewClicked, which switches on the view id to
    // choose the action.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_study_way, "method 'onViewClicked'");
    viewStudyWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mock_exam, "method 'onViewClicked'");
    viewMockExam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sequential, "method 'onViewClicked'");
    viewSequential = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The collection, all-questions and two wrong-question buttons each need their own listener
    // even where the activity's handling is the same.
    view = Utils.findRequiredView(source, R.id.btn_collect, "method 'onViewClicked'");
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_all_questions, "method 'onViewClicked'");
    viewAllQuestions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wrong_collect, "method 'onViewClicked'");
    viewWrongCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last of the thirteen clickable ids, matching the @OnClick list on onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_wrong, "method 'onViewClicked'");
    viewWrong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StartSequentialExercisesActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a failure partway still marks the bindings
    // as gone.
    this.target = null;

    // Nulling the activity's view fields lets setPassCountText's null check skip updates that
    // arrive after unbind.
    target.ivStartSequentialExerciseHeader = null;
    target.tvStartSequentialExercisesName = null;
    target.tvStartSequentialExercisesNameTip = null;
    target.tvStartSequentialExercisesRefreshRate = null;
    target.llStartSequentialExercisesAverage = null;
    target.tvStartSequentialExercisesWeizuoti = null;
    target.tvStartSequentialExercisesCuoti = null;
    target.tvStartSequentialExercisesCollect = null;
    target.btnStartSequentialExercieseStart = null;
    target.tvStartSequentialExercisesJingjian200 = null;
    target.tvStartSequentialExercisesZhuantilianxi = null;
    target.ivStartSequentialExerciseGo = null;
    target.ivStartSequentialDesc2 = null;

    // Each listener is detached before its reference is dropped, so a late click can no longer
    // call into the unbound activity.
    viewHeader.setOnClickListener(null);
    viewHeader = null;
    viewStart.setOnClickListener(null);
    viewStart = null;
    viewZhuantilianxi.setOnClickListener(null);
    viewZhuantilianxi = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewStudyWay.setOnClickListener(null);
    viewStudyWay = null;
    viewMockExam.setOnClickListener(null);
    viewMockExam = null;
    viewSequential.setOnClickListener(null);
    viewSequential = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewAllQuestions.setOnClickListener(null);
    viewAllQuestions = null;
    viewWrongCollect.setOnClickListener(null);
    viewWrongCollect = null;
    viewWrong.setOnClickListener(null);
    viewWrong = null;
  }
}
