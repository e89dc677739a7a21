package app.click;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A click listener that lets one click through per main-thread frame, across all such listeners,
 * so a double tap does not run onDebouncedClick twice.
 */
public abstract class DebouncedClickListener extends DebouncingOnClickListener {

    @Override
    public final void doClick(View v) {
        onDebouncedClick(v);
    }

    public abstract void onDebouncedClick(View v);
}
