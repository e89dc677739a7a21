/*
 * Connects an ExcercisesSetDialog to its inflated layout. The constructor finds each required view
 * by id and stores it in the dialog's fields, and it wires the night-mode and auto-next switch
 * icons to the dialog's onViewClicked. unbind reverses all of this. The constructor has to run on
 * the UI thread once the layout is inflated, and each binding can be unbound only once.
 */
package com.melvirel.app.special.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melvirel.app.special.R;
import com.melvirel.app.special.view.seekbar.BubbleSeekBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ExcercisesSetDialog_ViewBinding implements Unbinder {
  private ExcercisesSetDialog target;

  /**
   * The two switch views are also held here so unbind can remove their listeners after the
   * dialog's fields are cleared.
   */
  private View viewNightModeSwitch;

  private View viewAutoNextSwitch;

  /**
   * Every lookup is required: a missing id or the wrong view class throws IllegalStateException
   * with the quoted field description. Renaming a layout id or changing a field type must
   * therefore be mirrored here.
   */
  @UiThread
  public ExcercisesSetDialog_ViewBinding(ExcercisesSetDialog target, View source) {
    this.target = target;

    View view;
    target.llExcerciseSetNightModeContainer = Utils.findRequiredViewAsType(source, R.id.ll_excercise_set_night_mode_container, "field 'llExcerciseSetNightModeContainer'", LinearLayout.class);
    target.tvExcerciseSetNightModeSwitch = Utils.findRequiredViewAsType(source, R.id.tv_excercise_set_night_mode_switch, "field 'tvExcerciseSetNightModeSwitch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_excercise_set_night_mode_switch, "field 'ivExcerciseSetNightModeSwitch' and method 'onViewClicked'");
    target.ivExcerciseSetNightModeSwitch = Utils.castView(view, R.id.iv_excercise_set_night_mode_switch, "field 'ivExcerciseSetNightModeSwitch'", ImageView.class);
    viewNightModeSwitch = view;
    // Debounced so a quick double tap toggles night mode once instead of flipping it straight
    // back. Both switches share onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvExcerciseSetAutoNextSwitch = Utils.findRequiredViewAsType(source, R.id.tv_excercise_set_auto_next_switch, "field 'tvExcerciseSetAutoNextSwitch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_excercise_set_auto_next_switch, "field 'ivExcerciseSetAutoNextSwitch' and method 'onViewClicked'");
    target.ivExcerciseSetAutoNextSwitch = Utils.castView(view, R.id.iv_excercise_set_auto_next_switch, "field 'ivExcerciseSetAutoNextSwitch'", ImageView.class);
    viewAutoNextSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvSeekbarExcerciseSetFont22 = Utils.findRequiredViewAsType(source, R.id.tv_seekbar_excercise_set_font22, "field 'tvSeekbarExcerciseSetFont22'", TextView.class);
    target.tvSeekbarExcerciseSetFont33 = Utils.findRequiredViewAsType(source, R.id.tv_seekbar_excercise_set_font33, "field 'tvSeekbarExcerciseSetFont33'", TextView.class);
    target.tvSeekbarExcerciseSetFont44 = Utils.findRequiredViewAsType(source, R.id.tv_seekbar_excercise_set_font44, "field 'tvSeekbarExcerciseSetFont44'", TextView.class);
    target.tvSeekbarExcerciseSetFont1 = Utils.findRequiredViewAsType(source, R.id.tv_seekbar_excercise_set_font1, "field 'tvSeekbarExcerciseSetFont1'", TextView.class);
    target.tvSeekbarExcerciseSetFont2 = Utils.findRequiredViewAsType(source, R.id.tv_seekbar_excercise_set_font2, "field 'tvSeekbarExcerciseSetFont2'", TextView.class);
    // The seek bar is cast to the app's own BubbleSeekBar, so the layout must use that class for
    // this id.
    target.seekbarExcerciseSetFont = Utils.findRequiredViewAsType(source, R.id.seekbar_excercise_set_font, "field 'seekbarExcerciseSetFont'", BubbleSeekBar.class);
  }

  /**
   * Called from the dialog's dismissDialog. It sets every bound field to null and removes both
   * click listeners, so the dialog and the layout no longer refer to each other.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExcercisesSetDialog target = this.target;
    // A cleared target marks the binding as already released, so a repeat call throws instead of
    // failing on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llExcerciseSetNightModeContainer = null;
    target.tvExcerciseSetNightModeSwitch = null;
    target.ivExcerciseSetNightModeSwitch = null;
    target.tvExcerciseSetAutoNextSwitch = null;
    target.ivExcerciseSetAutoNextSwitch = null;
    target.tvSeekbarExcerciseSetFont22 = null;
    target.tvSeekbarExcerciseSetFont33 = null;
    target.tvSeekbarExcerciseSetFont44 = null;
    target.tvSeekbarExcerciseSetFont1 = null;
    target.tvSeekbarExcerciseSetFont2 = null;
    target.seekbarExcerciseSetFont = null;

    viewNightModeSwitch.setOnClickListener(null);
    viewNightModeSwitch = null;
    viewAutoNextSwitch.setOnClickListener(null);
    viewAutoNextSwitch = null;
  }
}
