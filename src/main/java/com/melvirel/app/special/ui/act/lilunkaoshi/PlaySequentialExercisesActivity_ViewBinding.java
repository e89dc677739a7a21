/*
 * Connects PlaySequentialExercisesActivity to its layout. The constructor looks up each view in
 * source by id, stores most of them in the activity's fields, and wires four clickable views to
 * the activity's single onViewClicked handler. unbind undoes all of it by nulling the activity's
 * view fields and detaching the listeners, and it may run only once per binding. Every lookup is
 * required, so the layout must already contain all these ids when the constructor runs on the UI
 * thread.
 */
package com.melvirel.app.special.ui.act.lilunkaoshi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.melvirel.app.special.R;
import com.melvirel.app.special.view.CircleProgressIndicator;
import com.melvirel.app.special.view.tablayout.SegmentTabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PlaySequentialExercisesActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private PlaySequentialExercisesActivity target;

  /**
   * Each of these four holds a clicked view so unbind can later remove its listener. Two of them,
   * the back and replay views, have no field in the activity, so this is the only reference to
   * them.
   */
  private View bottomDatikaView;

  private View switchView;

  private View firstClickView;

  private View secondClickView;

  @UiThread
  public PlaySequentialExercisesActivity_ViewBinding(final PlaySequentialExercisesActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or the view has another type,
    // and the quoted text names the field in that error.
    target.tvPlayExercisesTitle = Utils.findRequiredViewAsType(source, R.id.tv_play_exercises_title, "field 'tvPlayExercisesTitle'", TextView.class);
    target.tablayoutPlayExercises = Utils.findRequiredViewAsType(source, R.id.tablayout_play_exercises, "field 'tablayoutPlayExercises'", SegmentTabLayout.class);
    target.viewpager2 = Utils.findRequiredViewAsType(source, R.id.viewpager2, "field 'viewpager2'", ViewPager2.class);
    View view;
    // The view is found first and cast afterwards because the same view both fills a field and
    // takes a click listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.ll_play_sequential_bottom_datika, "field 'llPlaySequentialBottomDatika' and method 'onViewClicked'");
    target.llPlaySequentialBottomDatika = Utils.castView(view, R.id.ll_play_sequential_bottom_datika, "field 'llPlaySequentialBottomDatika'", LinearLayout.class);
    bottomDatikaView = view;
    // All four listeners call the same onViewClicked, so the activity must tell the views apart by
    // the id of v. The debouncing listener drops a repeat click that comes right after one it has
    // just delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPlaySequentialHad = Utils.findRequiredViewAsType(source, R.id.tv_play_sequential_had, "field 'tvPlaySequentialHad'", TextView.class);
    target.tvPlaySequentialAll = Utils.findRequiredViewAsType(source, R.id.tv_play_sequential_all, "field 'tvPlaySequentialAll'", TextView.class);
    target.rlPlaySequentialAboveContainer = Utils.findRequiredViewAsType(source, R.id.rl_play_sequential_above_container, "field 'rlPlaySequentialAboveContainer'", RelativeLayout.class);
    target.ivPlaySequentialPlay = Utils.findRequiredViewAsType(source, R.id.iv_play_sequential_play, "field 'ivPlaySequentialPlay'", ImageView.class);
    target.llPlaySequentialProgress = Utils.findRequiredViewAsType(source, R.id.ll_play_sequential_progress, "field 'llPlaySequentialProgress'", LinearLayout.class);
    target.progressPlaySequential = Utils.findRequiredViewAsType(source, R.id.progress_play_sequential, "field 'progressPlaySequential'", CircleProgressIndicator.class);
    target.tvPlaySequentialTime = Utils.findRequiredViewAsType(source, R.id.tv_play_sequential_time, "field 'tvPlaySequentialTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_play_sequential_switch, "field 'ivPlaySequentialSwitch' and method 'onViewClicked'");
    target.ivPlaySequentialSwitch = Utils.castView(view, R.id.iv_play_sequential_switch, "field 'ivPlaySequentialSwitch'", ImageView.class);
    switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view gets only a listener and fills no activity field.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    firstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_play_sequential_replay, "method 'onViewClicked'");
    secondClickView = view;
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
    PlaySequentialExercisesActivity target = this.target;
    // A second unbind fails here instead of reaching the view references already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above catches any later call.
    this.target = null;

    target.tvPlayExercisesTitle = null;
    target.tablayoutPlayExercises = null;
    target.viewpager2 = null;
    target.llPlaySequentialBottomDatika = null;
    target.tvPlaySequentialHad = null;
    target.tvPlaySequentialAll = null;
    target.rlPlaySequentialAboveContainer = null;
    target.ivPlaySequentialPlay = null;
    target.llPlaySequentialProgress = null;
    target.progressPlaySequential = null;
    target.tvPlaySequentialTime = null;
    target.ivPlaySequentialSwitch = null;

    // Each listener keeps a reference to the activity, so removing it stops the views from holding
    // the activity after unbind.
    bottomDatikaView.setOnClickListener(null);
    bottomDatikaView = null;
    switchView.setOnClickListener(null);
    switchView = null;
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
  }
}
