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

import app.click.DebouncedClickListener;
import app.click.ViewFinder;

/**
 * Binds the layout views to the activity fields and sends clicks on 13 views to onViewClicked,
 * which switches on view.getId(). Each id here must match an R.id case there.
 */
public class StartSequentialExercisesActivity_ViewBinding implements Unbinder {
  private StartSequentialExercisesActivity target;

  private View viewHeader;

  private View viewStart;

  private View viewZhuantilianxi;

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

  /**
   * Must be built on the main thread, since it reads the view tree and sets listeners.
   */
  @UiThread
  public StartSequentialExercisesActivity_ViewBinding(StartSequentialExercisesActivity target,
      View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, 2131362392, "field 'ivStartSequentialExerciseHeader' and method 'onViewClicked'");
    target.ivStartSequentialExerciseHeader = ViewFinder.castView(view, 2131362392, "field 'ivStartSequentialExerciseHeader'", CircleImageView.class);
    // The view is kept in a field only so unbind can detach its listener.
    viewHeader = view;
    // Every listener passes the clicked view on, so one handler serves all 13 views.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStartSequentialExercisesName = ViewFinder.findRequiredViewAsType(source, 2131363388, "field 'tvStartSequentialExercisesName'", TextView.class);
    target.tvStartSequentialExercisesNameTip = ViewFinder.findRequiredViewAsType(source, 2131363389, "field 'tvStartSequentialExercisesNameTip'", TextView.class);
    target.tvStartSequentialExercisesRefreshRate = ViewFinder.findRequiredViewAsType(source, 2131363390, "field 'tvStartSequentialExercisesRefreshRate'", TextView.class);
    target.llStartSequentialExercisesAverage = ViewFinder.findRequiredViewAsType(source, 2131362581, "field 'llStartSequentialExercisesAverage'", LinearLayout.class);
    target.tvStartSequentialExercisesWeizuoti = ViewFinder.findRequiredViewAsType(source, 2131363392, "field 'tvStartSequentialExercisesWeizuoti'", TextView.class);
    target.tvStartSequentialExercisesCuoti = ViewFinder.findRequiredViewAsType(source, 2131363384, "field 'tvStartSequentialExercisesCuoti'", TextView.class);
    target.tvStartSequentialExercisesCollect = ViewFinder.findRequiredViewAsType(source, 2131363383, "field 'tvStartSequentialExercisesCollect'", TextView.class);
    view = ViewFinder.findRequiredView(source, 2131361957, "field 'btnStartSequentialExercieseStart' and method 'onViewClicked'");
    target.btnStartSequentialExercieseStart = ViewFinder.castView(view, 2131361957, "field 'btnStartSequentialExercieseStart'", TextView.class);
    viewStart = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStartSequentialExercisesJingjian200 = ViewFinder.findRequiredViewAsType(source, 2131363386, "field 'tvStartSequentialExercisesJingjian200'", TextView.class);
    view = ViewFinder.findRequiredView(source, 2131363393, "field 'tvStartSequentialExercisesZhuantilianxi' and method 'onViewClicked'");
    target.tvStartSequentialExercisesZhuantilianxi = ViewFinder.castView(view, 2131363393, "field 'tvStartSequentialExercisesZhuantilianxi'", TextView.class);
    viewZhuantilianxi = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivStartSequentialExerciseGo = ViewFinder.findRequiredViewAsType(source, 2131362391, "field 'ivStartSequentialExerciseGo'", Banner.class);
    target.ivStartSequentialDesc2 = ViewFinder.findRequiredViewAsType(source, 2131362390, "field 'ivStartSequentialDesc2'", ImageView.class);
    // Click-only views, like back and reset, get no field in the activity, only a stored reference
    // for unbind.
    view = ViewFinder.findRequiredView(source, 2131362183, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, 2131363340, "method 'onViewClicked'");
    viewReset = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, 2131362582, "method 'onViewClicked'");
    viewLogin = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, 2131361956, "method 'onViewClicked'");
    viewStudyWay = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, 2131363387, "method 'onViewClicked'");
    viewMockExam = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, 2131363391, "method 'onViewClicked'");
    viewSequential = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, 2131363385, "method 'onViewClicked'");
    viewCollect = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, 2131362548, "method 'onViewClicked'");
    viewAllQuestions = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, 2131362482, "method 'onViewClicked'");
    viewWrongCollect = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, 2131362481, "method 'onViewClicked'");
    viewWrong = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * An override of unbind must call this one, or listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    StartSequentialExercisesActivity target = this.target;
    // A second unbind throws. target is cleared first, so any later call fails the same way.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so activity code that can run later, like async
    // callbacks, must check before touching a view.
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

    // Each listener holds the activity through target. Removing it stops the views keeping the
    // activity after unbind.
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
