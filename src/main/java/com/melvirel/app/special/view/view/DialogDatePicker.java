/*
 * Wraps a system DatePickerDialog to pick a day within a millisecond range. The setters only store
 * options, so they must be called before show to have an effect. Each show builds a new dialog
 * that opens on the given time, pulled into the range, and reports the chosen day through the
 * Callback. After onDestroy the context and callback are gone, so later show calls do nothing.
 */
package com.melvirel.app.special.view.view;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;

/**
 * Picks a day between a start and an end time (ms) and reports it (midnight of that day) to the
 * Callback. Only dates are picked (setCanShowPreciseTime(false)); the scroll-loop and animation
 * settings of the callers are kept but the system date picker has no such options.
 */
public class DialogDatePicker {

    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    private Context context;
    private Callback callback;
    private final long startTime;
    private final long endTime;
    private boolean cancelable = true;
    private boolean canShowPreciseTime;
    private boolean scrollLoop = true;
    private boolean canShowAnim = true;
    private DatePickerDialog dialog;

    public DialogDatePicker(Context context, Callback callback, long startTime, long endTime) {
        this.context = context;
        this.callback = callback;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        this.canShowPreciseTime = canShowPreciseTime;
    }

    public void setScrollLoop(boolean scrollLoop) {
        this.scrollLoop = scrollLoop;
    }

    public void setCanShowAnim(boolean canShowAnim) {
        this.canShowAnim = canShowAnim;
    }

    /** Opens the picker on the given time (kept inside the allowed range). */
    public void show(long timestamp) {
        // The context is null only after onDestroy, so a late show call is ignored instead of
        // building a dialog on a released context.
        if (context == null) return;
        Calendar selected = Calendar.getInstance();
        // Only the opening day is clamped here. For example, with a range from day 10 to day 20, a
        // timestamp on day 25 opens the picker on day 20.
        selected.setTimeInMillis(Math.max(startTime, Math.min(endTime, timestamp)));
        dialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            // getInstance fills every field from the current moment. clear() zeroes the
            // time-of-day fields so the result is the start of the picked day in the default time
            // zone. The month the picker passes is 0-based, as Calendar.set expects.
            picked.clear();
            picked.set(year, month, dayOfMonth);
            if (callback != null) {
                callback.onTimeSelected(picked.getTimeInMillis());
            }
        }, selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
        // These bounds stop the user from scrolling out of the range; the clamp above chooses only
        // where the picker opens.
        dialog.getDatePicker().setMinDate(startTime);
        dialog.getDatePicker().setMaxDate(endTime);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    /**
     * Meant for the owner's teardown. It closes an open dialog so it does not outlive its window,
     * then drops the dialog, callback and context so this object holds none of them.
     */
    public void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        callback = null;
        context = null;
    }
}
