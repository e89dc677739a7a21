/*
 * Binds three views of ExercisesChirldFragment, two FrameLayouts and a RecyclerView, from a source
 * view, with no click listeners. unbind sets those fields back to null, and a second unbind call
 * throws.
 */
package com.melvirel.app.special.ui.fragment.kaoshi.sequentialExercises;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melvirel.app.special.R;

import butterknife.internal.Utils;

public class ExercisesChirldFragment_ViewBinding implements Unbinder {
  private ExercisesChirldFragment target;

  @UiThread
  public ExercisesChirldFragment_ViewBinding(ExercisesChirldFragment target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing from source or the view has a different type.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", FrameLayout.class);
    target.flExercisesChirld = Utils.findRequiredViewAsType(source, R.id.fl_exercises_chirld, "field 'flExercisesChirld'", FrameLayout.class);
    target.listExercisesChirld = Utils.findRequiredViewAsType(source, R.id.list_exercises_chirld, "field 'listExercisesChirld'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ExercisesChirldFragment target = this.target;
    // target is set to null here, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.flExercisesChirld = null;
    target.listExercisesChirld = null;
  }
}
