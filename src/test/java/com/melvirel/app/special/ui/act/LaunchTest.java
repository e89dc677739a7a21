/*
 * Covers the first launch. SplashActivity shows the privacy consent dialog. Agreeing stores
 * is_agree_privacy as true and starts a countdown that ends in SelectSubjectActivity, while
 * refusing stores false and finishes the activity.
 */
package com.melvirel.app.special.ui.act;

import com.melvirel.app.special.TestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.melvirel.app.special.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.util.KvStore;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void agreeingStartsTheCountdownThenTheSubjectChoice() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Right after setup, the consent dialog is the latest non-loading dialog.
        Dialog agree = TestSupport.latestDialog();
        assertTrue(agree.isShowing());

        agree.findViewById(R.id.tv_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The default is false, so the check passes only if true was actually written.
        assertTrue(KvStore.getBoolean("is_agree_privacy", false));
        assertEquals(splash.getString(R.string.splash_countdown, 3),
                ((TextView) splash.findViewById(R.id.tvSplashCountdown)).getText().toString());

        // Advancing the fake clock past the count of 3 shown above lets the countdown finish and
        // start the subject choice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(SelectSubjectActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingIsStoredAndCloses() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.latestDialog().findViewById(R.id.tv_refuse).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The default is true, so this proves false was written rather than the key being absent.
        assertFalse(KvStore.getBoolean("is_agree_privacy", true));
        assertTrue(splash.isFinishing());
    }
}
