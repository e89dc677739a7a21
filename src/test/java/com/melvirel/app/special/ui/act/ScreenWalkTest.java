/*
 * Walks from SplashActivity through the subject pick to MainActivity, the login screen and the Me
 * tab, with real layout sizes (native graphics, 360 x 740 dp) and touch events in place of
 * performClick. tap() checks that a control is shown, has a size and lies wholly on screen, then
 * sends DOWN and UP at its centre through the root view, so a view covering the control takes the
 * touch and the step fails. open() takes the next intent an activity started, checks its target
 * and builds that screen from it, which links each step of the walk to the next.
 */
package com.melvirel.app.special.ui.act;

import static com.melvirel.app.special.TestSupport.idle;
import static com.melvirel.app.special.TestSupport.waitFor;
import static com.melvirel.app.special.ui.act.StartFlowTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.melvirel.app.special.R;
import com.melvirel.app.special.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The way in from the launcher on a phone of 360 x 740 dp, by touches given at the centre of each
 * control through its window: a control that is 0 px, off the screen or under another view fails.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    /** A finger's tap on the middle of the view, sent to its window as the screen sends it. */
    static void tap(View view) {
        // The view must have an id: getResourceEntryName throws for one without, and the name only
        // labels the failure messages.
        String name = view.getResources().getResourceEntryName(view.getId());
        int[] at = new int[2];
        // Screen coordinates are used for the bounds check against the display size; window
        // coordinates are used later for the touch, since the root view takes positions relative
        // to its window.
        view.getLocationOnScreen(at);
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        assertTrue(name + " is shown", view.isShown());
        assertTrue(name + " has a size", view.getWidth() > 0 && view.getHeight() > 0);
        // For example, a view 200 px wide at x 900 on a display 1080 px wide ends at 1100 and
        // fails this check.
        assertTrue(name + " lies on the screen", at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= screen.widthPixels && at[1] + view.getHeight() <= screen.heightPixels);
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // Both events share the same down time and UP comes 60 ms after DOWN, so the gesture reads
        // as a short tap and not a long press.
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, x, y, 0));
        // A view posts its click to the looper on ACTION_UP, so idle() is what makes the click
        // listener run before the caller checks anything.
        idle();
    }

    /**
     * Takes the next started intent off the queue; it must exist and name the expected screen.
     */
    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void fromTheLauncherToTheHomeGridSignInAndTheMeTab() {
        TestSupport.server();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        tap(TestSupport.latestDialog().findViewById(R.id.tv_agree));
        // Moves the main looper's clock on 4 seconds so any delayed start the splash posts after
        // agreeing has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        SelectSubjectActivity subjects = open(splash, SelectSubjectActivity.class);
        View list = subjects.findViewById(R.id.list_select_subject_right);
        waitFor(() -> TestSupport.withText(list, "低压电工") != null);
        View cell = TestSupport.withText(list, "低压电工");
        // Climbs from the text view to the nearest ancestor with a click listener, which is the
        // row the user would tap.
        while (!cell.hasOnClickListeners()) {
            cell = (View) cell.getParent();
        }
        tap(cell);
        // Waits until the picker has finished, so its start of MainActivity is already queued for
        // open().
        waitFor(subjects::isFinishing);

        MainActivity main = open(subjects, MainActivity.class);
        // tv_icon_8 exists and shows only once the home grid has loaded, so both are checked
        // before tapping.
        waitFor(() -> main.findViewById(R.id.tv_icon_8) != null && main.findViewById(R.id.tv_icon_8).isShown());
        tap(main.findViewById(R.id.tv_icon_8));
        assertEquals(BaseWebViewActivity.class.getName(), next(main));
        tap(main.findViewById(R.id.tv_icon_2));
        LoginHomeActivity login = open(main, LoginHomeActivity.class);
        tap(login.findViewById(R.id.cl_login_home_select));
        // Tapping the row must switch the select image to icon_selec_well, read back from the
        // resource the drawable was made from.
        assertEquals(R.mipmap.icon_selec_well, shadowOf(((ImageView) login.findViewById(R.id.iv_login_home_select)).getDrawable()).getCreatedFromResId());
        tap(login.findViewById(R.id.iv_login_home_back));
        assertTrue(login.isFinishing());

        tap(main.findViewById(R.id.tab_4));
        waitFor(() -> main.findViewById(R.id.rl_main_me_city) != null && main.findViewById(R.id.rl_main_me_city).isShown());
        tap(main.findViewById(R.id.rl_main_me_city));
        assertEquals(SelectProvinceActivity.class.getName(), next(main));
    }
}
