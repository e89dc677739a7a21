/*
 * Static helpers shared by the sign-up tests. chooseSubject runs the first-run subject screen
 * against the test server; start and next build activities from intents; layout forces a large
 * measure so lists bind their rows; pick turns NumberPicker wheels in dialogs. Started intents are
 * read from the application's queue, which lastStarted drains, so a test must drain it before the
 * action whose start it wants to read.
 */
package com.melvirel.app.special.ui.act.baoming;

import static com.melvirel.app.special.TestSupport.click;
import static com.melvirel.app.special.TestSupport.server;
import static com.melvirel.app.special.TestSupport.waitFor;
import static com.melvirel.app.special.TestSupport.withText;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvirel.app.special.R;
import com.melvirel.app.special.ui.act.SelectSubjectActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.util.KvStore;

/** What the sign-up tests share: the subject the launcher asks for first, layout, finding views. */
public final class BaomingScreens {

    private BaomingScreens() {
    }

    /**
     * Picks the first subject on the subject screen the launcher opens on first run (it loads the
     * server's catalogue), as a new user does before reaching the sign-up screens.
     */
    public static void chooseSubject() {
        // The server must be up before the screen loads its catalogue from it.
        server();
        SelectSubjectActivity a = Robolectric.buildActivity(SelectSubjectActivity.class).setup().get();
        // Subject rows exist only after the catalogue arrives and the window is laid out, so
        // layout runs on every poll.
        waitFor(() -> find(layout(a), R.id.ll_subject_item) != null);
        click(find(a, R.id.ll_subject_item));
        waitFor(a::isFinishing); // the subject is stored and the level asked for
        // Drains the starts the subject choice queued, so later lastStarted calls see only newer
        // ones.
        lastStarted();
    }

    /** Starts a screen with the given intent's extras and lays it out. */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setClass keeps the caller's extras but aims the intent at the given screen, so callers
        // can pass a bare Intent with extras.
        ActivityController<T> c = Robolectric.buildActivity(screen, intent.setClass(
                org.robolectric.RuntimeEnvironment.getApplication(), screen)).setup();
        layout(c.get());
        return c.get();
    }

    /** The intent of the screen started last (the app's starts are queued app-wide). */
    public static Intent lastStarted() {
        Intent last = null;
        // Each getNextStartedActivity call removes one intent; looping until null empties the
        // queue and keeps the last, discarding earlier starts, and returns null when nothing was
        // started.
        for (Intent i = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity(); i != null;
                i = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            last = i;
        }
        return last;
    }

    /** The screen started last, started for real (with its intent). */
    public static Activity next(Activity from) {
        Intent i = lastStarted();
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> c = (Class<Activity>) Class.forName(i.getComponent().getClassName());
            return start(c, i);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Measures and lays out the window, so lists bind their rows. */
    public static Activity layout(Activity a) {
        View d = a.getWindow().getDecorView();
        // Exactly 1080 by 10000 pixels, tall enough that long lists bind many rows in one pass.
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 10000);
        return a;
    }

    public static View find(Activity a, int id) {
        return a.getWindow().getDecorView().findViewById(id);
    }

    /** Turns wheel n (0 = first) of a picker dialog to a value, as a fling would, then confirms. */
    public static void pick(android.app.Dialog d, int... values) throws Exception {
        java.util.List<android.widget.NumberPicker> wheels = new java.util.ArrayList<>();
        collect(d.getWindow().getDecorView(), wheels);
        // setValueInternal is private and is reached by reflection; passing true notifies the
        // wheel's value listeners, as a fling would.
        java.lang.reflect.Method turn = android.widget.NumberPicker.class
                .getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        // Wheels are taken in depth-first view order and values[i] turns wheel i; a wheel beyond
        // the values given is left as it is.
        for (int i = 0; i < values.length; i++) {
            turn.invoke(wheels.get(i), values[i], true);
        }
        // Confirms through the view whose text equals the platform OK string.
        click(withText(d.getWindow().getDecorView(), d.getContext().getString(android.R.string.ok)));
    }

    /**
     * Depth-first walk; a NumberPicker's own children are not searched, so nested pickers are
     * never counted twice.
     */
    private static void collect(View v, java.util.List<android.widget.NumberPicker> out) {
        if (v instanceof android.widget.NumberPicker) {
            out.add((android.widget.NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    public static String text(Activity a, int id) {
        return ((TextView) find(a, id)).getText().toString();
    }
}
