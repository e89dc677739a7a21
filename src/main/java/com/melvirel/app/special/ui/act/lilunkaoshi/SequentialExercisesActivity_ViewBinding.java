/*
 * Connects SequentialExercisesActivity to its layout in one pass. The constructor finds each view
 * in source by id, assigns twenty-four of them to the activity's fields, and sends clicks from
 * eight views to the activity's onViewClicked. unbind reverses this by clearing the same
 * twenty-four fields and detaching the eight listeners, and it throws if it runs a second time.
 * Four of the clickable views also fill activity fields, while the other four are reachable only
 * through this binding, which is why it keeps its own reference to every listener view.
 */
package com.melvirel.app.special.ui.act.lilunkaoshi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.melvirel.app.special.R;
import com.melvirel.app.special.view.downtime.NoStyleCountDownTime;
import com.melvirel.app.special.view.tablayout.SegmentTabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SequentialExercisesActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between the constructor and unbind; unbind treats a null here as a repeated call.
   */
  private SequentialExercisesActivity target;

  /**
   * settingView, deleteView, collectView and submitExamView point at the same views as their
   * activity fields. They are kept here so unbind can still detach the listeners after nulling
   * those fields.
   */
  private View settingView;

  private View deleteView;

  private View collectView;

  private View submitExamView;

  /**
   * These four hold the views with ids ll_back, tv_modify_jingjian, tv_modify_manjian and
   * iv_exercises_datika. None of them has an activity field, so without these references unbind
   * could not reach their listeners.
   */
  private View firstClickView;

  private View secondClickView;

  private View thirdClickView;

  private View fourthClickView;

  @UiThread
  public SequentialExercisesActivity_ViewBinding(final SequentialExercisesActivity target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type stops binding with an exception naming the field, so the
    // layout must contain every id looked up here.
    target.rlExercisesBottomContainer = Utils.findRequiredViewAsType(source, R.id.rl_exercises_bottom_container, "field 'rlExercisesBottomContainer'", RelativeLayout.class);
    target.rlExercisesTitleContainer = Utils.findRequiredViewAsType(source, R.id.rl_exercises_title_container, "field 'rlExercisesTitleContainer'", RelativeLayout.class);
    target.ivExercisesReturn = Utils.findRequiredViewAsType(source, R.id.iv_exercises_return, "field 'ivExercisesReturn'", ImageView.class);
    View view;
    // Looked up untyped and cast afterwards so that one view can serve both the field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_exercises_setting, "field 'ivExercisesSetting' and method 'onViewClicked'");
    target.ivExercisesSetting = Utils.castView(view, R.id.iv_exercises_setting, "field 'ivExercisesSetting'", ImageView.class);
    settingView = view;
    // Every listener forwards the clicked view to onViewClicked, so that method tells the eight
    // views apart by id. Debouncing drops a repeat click that follows too closely on one just
    // delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two use the untyped lookup, so their fields accept any View with no type check.
    target.lineExercisesTitleContainer = Utils.findRequiredView(source, R.id.line_exercises_title_container, "field 'lineExercisesTitleContainer'");
    target.lineExercisesBottomContainer = Utils.findRequiredView(source, R.id.line_exercises_bottom_container, "field 'lineExercisesBottomContainer'");
    target.dividetvExercisesAllAll = Utils.findRequiredViewAsType(source, R.id.divide_tv_exercises_all_all, "field 'dividetvExercisesAllAll'", TextView.class);
    target.ivExercisesTopDowntime = Utils.findRequiredViewAsType(source, R.id.iv_exercises_top_downtime, "field 'ivExercisesTopDowntime'", ImageView.class);
    target.llDao = Utils.findRequiredViewAsType(source, R.id.ll_dao, "field 'llDao'", LinearLayout.class);
    target.tablayoutExercises = Utils.findRequiredViewAsType(source, R.id.tablayout_exercises, "field 'tablayoutExercises'", SegmentTabLayout.class);
    target.viewpagerExercises = Utils.findRequiredViewAsType(source, R.id.viewpager_exercises, "field 'viewpagerExercises'", ViewPager.class);
    target.llExercisesTopDowntime = Utils.findRequiredViewAsType(source, R.id.ll_exercises_top_downtime, "field 'llExercisesTopDowntime'", LinearLayout.class);
    target.tvExercisesTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_exercises_top_title, "field 'tvExercisesTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_exercises_delete, "field 'llExercisesDelete' and method 'onViewClicked'");
    target.llExercisesDelete = Utils.castView(view, R.id.ll_exercises_delete, "field 'llExercisesDelete'", LinearLayout.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvExercisesDelete = Utils.findRequiredViewAsType(source, R.id.tv_exercises_delete, "field 'tvExercisesDelete'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_exercises_collect, "field 'llExercisesCollect' and method 'onViewClicked'");
    target.llExercisesCollect = Utils.castView(view, R.id.ll_exercises_collect, "field 'llExercisesCollect'", LinearLayout.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivExercisesCollect = Utils.findRequiredViewAsType(source, R.id.iv_exercises_collect, "field 'ivExercisesCollect'", ImageView.class);
    target.tvExercisesCollect = Utils.findRequiredViewAsType(source, R.id.tv_exercises_collect, "field 'tvExercisesCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_exercises_submit_exam, "field 'tvExercisesSubmitExam' and method 'onViewClicked'");
    target.tvExercisesSubmitExam = Utils.castView(view, R.id.tv_exercises_submit_exam, "field 'tvExercisesSubmitExam'", TextView.class);
    submitExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvExercisesCorrect = Utils.findRequiredViewAsType(source, R.id.tv_exercises_correct, "field 'tvExercisesCorrect'", TextView.class);
    target.tvExercisesIncorrect = Utils.findRequiredViewAsType(source, R.id.tv_exercises_incorrect, "field 'tvExercisesIncorrect'", TextView.class);
    target.tvExercisesAllHad = Utils.findRequiredViewAsType(source, R.id.tv_exercises_all_had, "field 'tvExercisesAllHad'", TextView.class);
    target.tvExercisesAllAll = Utils.findRequiredViewAsType(source, R.id.tv_exercises_all_all, "field 'tvExercisesAllAll'", TextView.class);
    // The countdown is a custom view type, and binding fails if the layout places a different view
    // under this id.
    target.downTimeMonikaoshiReturn = Utils.findRequiredViewAsType(source, R.id.downTime_monikaoshi_return, "field 'downTimeMonikaoshiReturn'", NoStyleCountDownTime.class);
    // From here on, each view gets only a listener and fills no activity field.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    firstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_jingjian, "method 'onViewClicked'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_manjian, "method 'onViewClicked'");
    thirdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_exercises_datika, "method 'onViewClicked'");
    fourthClickView = view;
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
    SequentialExercisesActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the view references already
    // nulled further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Must clear exactly the fields the constructor assigned. A field assigned there but not
    // cleared here keeps its view alive after unbind.
    target.rlExercisesBottomContainer = null;
    target.rlExercisesTitleContainer = null;
    target.ivExercisesReturn = null;
    target.ivExercisesSetting = null;
    target.lineExercisesTitleContainer = null;
    target.lineExercisesBottomContainer = null;
    target.dividetvExercisesAllAll = null;
    target.ivExercisesTopDowntime = null;
    target.llDao = null;
    target.tablayoutExercises = null;
    target.viewpagerExercises = null;
    target.llExercisesTopDowntime = null;
    target.tvExercisesTopTitle = null;
    target.llExercisesDelete = null;
    target.tvExercisesDelete = null;
    target.llExercisesCollect = null;
    target.ivExercisesCollect = null;
    target.tvExercisesCollect = null;
    target.tvExercisesSubmitExam = null;
    target.tvExercisesCorrect = null;
    target.tvExercisesIncorrect = null;
    target.tvExercisesAllHad = null;
    target.tvExercisesAllAll = null;
    target.downTimeMonikaoshiReturn = null;

    // Detaching each listener drops the reference its anonymous class holds to the activity, so
    // the views no longer keep the activity reachable.
    settingView.setOnClickListener(null);
    settingView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    submitExamView.setOnClickListener(null);
    submitExamView = null;
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
    thirdClickView.setOnClickListener(null);
    thirdClickView = null;
    fourthClickView.setOnClickListener(null);
    fourthClickView = null;
  }
}
