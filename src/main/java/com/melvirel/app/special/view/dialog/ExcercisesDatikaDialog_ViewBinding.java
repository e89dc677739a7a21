/*
 * Connects an ExcercisesDatikaDialog to the views of its inflated layout. The constructor looks up
 * each required view by id and stores it in the dialog's fields. It also sends clicks on the
 * delete and collect rows to the dialog's onViewClicked. unbind clears those fields and listeners
 * again. The constructor must run on the UI thread once the layout exists, and each binding can be
 * unbound only once.
 */
package com.melvirel.app.special.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvirel.app.special.R;

public class ExcercisesDatikaDialog_ViewBinding implements Unbinder {
  private ExcercisesDatikaDialog target;

  /**
   * Kept here so unbind can remove the click listener from the delete row after the dialog's own
   * field has been set to null.
   */
  private View viewExercisesDelete;

  private View viewExercisesCollect;

  /**
   * Every lookup fails fast: a missing id or a view of the wrong class throws
   * IllegalStateException naming the field from the description string. The layout ids and the
   * field types must therefore stay in step.
   */
  @UiThread
  public ExcercisesDatikaDialog_ViewBinding(ExcercisesDatikaDialog target, View source) {
    this.target = target;

    View view;
    target.llExercisesBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_exercises_bottom_container, "field 'llExercisesBottomContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_exercises_delete, "field 'llExercisesDelete' and method 'onViewClicked'");
    target.llExercisesDelete = Utils.castView(view, R.id.ll_exercises_delete, "field 'llExercisesDelete'", LinearLayout.class);
    viewExercisesDelete = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled, so a double tap reaches onViewClicked only once. Both rows share that handler,
    // which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exercises_collect, "field 'llExercisesCollect' and method 'onViewClicked'");
    target.llExercisesCollect = Utils.castView(view, R.id.ll_exercises_collect, "field 'llExercisesCollect'", LinearLayout.class);
    viewExercisesCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivExercisesCollect = Utils.findRequiredViewAsType(source, R.id.iv_exercises_collect, "field 'ivExercisesCollect'", ImageView.class);
    target.tvExercisesCollect = Utils.findRequiredViewAsType(source, R.id.tv_exercises_collect, "field 'tvExercisesCollect'", TextView.class);
    target.ivExercisesCorrect = Utils.findRequiredViewAsType(source, R.id.iv_exercises_correct, "field 'ivExercisesCorrect'", ImageView.class);
    target.tvExercisesCorrect = Utils.findRequiredViewAsType(source, R.id.tv_exercises_correct, "field 'tvExercisesCorrect'", TextView.class);
    target.ivExercisesIncorrect = Utils.findRequiredViewAsType(source, R.id.iv_exercises_incorrect, "field 'ivExercisesIncorrect'", ImageView.class);
    target.tvExercisesIncorrect = Utils.findRequiredViewAsType(source, R.id.tv_exercises_incorrect, "field 'tvExercisesIncorrect'", TextView.class);
    target.tvExercisesAllHad = Utils.findRequiredViewAsType(source, R.id.tv_exercises_all_had, "field 'tvExercisesAllHad'", TextView.class);
    target.divideExercisesAllAll = Utils.findRequiredViewAsType(source, R.id.divide_exercises_all_all, "field 'divideExercisesAllAll'", TextView.class);
    target.tvExercisesAllAll = Utils.findRequiredViewAsType(source, R.id.tv_exercises_all_all, "field 'tvExercisesAllAll'", TextView.class);
    target.listExcericses = Utils.findRequiredViewAsType(source, R.id.list_excericses, "field 'listExcericses'", RecyclerView.class);
  }

  /**
   * Sets the dialog's view fields to null and removes both click listeners, so the dialog no
   * longer holds the layout's views or receives their events.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExcercisesDatikaDialog target = this.target;
    // Clearing target first makes a second call throw here instead of working on views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llExercisesBottomContainer = null;
    target.llExercisesDelete = null;
    target.llExercisesCollect = null;
    target.ivExercisesCollect = null;
    target.tvExercisesCollect = null;
    target.ivExercisesCorrect = null;
    target.tvExercisesCorrect = null;
    target.ivExercisesIncorrect = null;
    target.tvExercisesIncorrect = null;
    target.tvExercisesAllHad = null;
    target.divideExercisesAllAll = null;
    target.tvExercisesAllAll = null;
    target.listExcericses = null;

    viewExercisesDelete.setOnClickListener(null);
    viewExercisesDelete = null;
    viewExercisesCollect.setOnClickListener(null);
    viewExercisesCollect = null;
  }
}
