/*
 * Connects PlayExcercisesDatikaDialog to its inflated layout. The constructor finds the container,
 * both progress texts and the grid by id and stores them in the dialog's fields. unbind sets those
 * fields back to null. No click handlers are wired here; grid taps arrive through the adapter
 * listener set in the dialog.
 */
package com.melvirel.app.special.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melvirel.app.special.R;

import butterknife.internal.Utils;

public class PlayExcercisesDatikaDialog_ViewBinding implements Unbinder {
  private PlayExcercisesDatikaDialog target;

  @UiThread
  public PlayExcercisesDatikaDialog_ViewBinding(PlayExcercisesDatikaDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, so a mismatch between
    // layout and fields fails as soon as the dialog is created.
    target.llPlayExercisesBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_play_exercises_bottom_container, "field 'llPlayExercisesBottomContainer'", LinearLayout.class);
    target.tvPlayExercisesAllAll = Utils.findRequiredViewAsType(source, R.id.tv_play_exercises_all_all, "field 'tvPlayExercisesAllAll'", TextView.class);
    target.tvPlayExercisesAllHad = Utils.findRequiredViewAsType(source, R.id.tv_play_exercises_all_had, "field 'tvPlayExercisesAllHad'", TextView.class);
    target.listPlayExcericses = Utils.findRequiredViewAsType(source, R.id.list_play_excericses, "field 'listPlayExcericses'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayExcercisesDatikaDialog target = this.target;
    // A second unbind throws, so the dialog can release its bindings only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPlayExercisesBottomContainer = null;
    target.tvPlayExercisesAllAll = null;
    target.tvPlayExercisesAllHad = null;
    target.listPlayExcericses = null;
  }
}
