/*
 * Runs listen mode for level 231. Practice opens the listen screen, which plays each question's
 * audio through a PlayService bound by hand and then advances. The test registers fake media for
 * every clip it reaches and binds the service before the screen is built. It then answers the
 * notification prompt and moves the looper clock forward to let clips finish and the pager move
 * on.
 */
package com.melvirel.app.special.ui.act.lilunkaoshi;

import static com.melvirel.app.special.TestSupport.click;
import static com.melvirel.app.special.TestSupport.idle;
import static com.melvirel.app.special.TestSupport.waitFor;
import static com.melvirel.app.special.ui.act.lilunkaoshi.PracticeTest.joinExam;
import static com.melvirel.app.special.ui.act.lilunkaoshi.PracticeTest.mode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.melvirel.app.special.R;
import com.melvirel.app.special.TestSupport;
import com.melvirel.app.special.utils.play.PlayService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;

import android.os.Looper;
import app.util.KvStore;

/** Listen mode: each question's audio plays from the URL the code builds, then the next page. */
@RunWith(RobolectricTestRunner.class)
public class ListenTest {

    /**
     * Base of the clip sources; each data source is this base, a clip name and .mp3.
     */
    private static final String MP3 = "https://media.example/mp3/explaindetail/";

    @After
    public void tearDown() {
        PracticeTest.closeAll();
    }

    @Test
    public void playsEachQuestionThenMovesOn() throws Exception {
        TestSupport.server();
        joinExam();
        KvStore.putInt(1, "is_show_lilun_video");
        for (String clip : new String[]{"1001", "1002", "1007", "practice_right"}) {
            // Each source gets a 1000 ms duration and no preparation delay, so the shadow player
            // can prepare it and completes it after one second of looper time.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(MP3 + clip + ".mp3"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        SequentialExercisesActivity act = PracticeTest.open(mode(1));
        // The third tab of the exercise tabs starts listen mode.
        click(((ViewGroup) act.findViewById(R.id.tablayout_exercises)).getChildAt(2));
        Intent listen = shadowOf(act).getNextStartedActivity();
        assertEquals(PlaySequentialExercisesActivity.class.getName(), listen.getComponent().getClassName());

        PlayService service = Robolectric.buildService(PlayService.class).create().get();
        // Robolectric does not start real services on bind, so bindService for PlayService is made
        // to hand back this service's binder; this has to happen before the screen's setup binds.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), PlayService.class), service.onBind(null));
        PlaySequentialExercisesActivity play = Robolectric.buildActivity(PlaySequentialExercisesActivity.class, listen).setup().get();
        // Notifications asked first; "later" still starts the playing.
        Dialog ask = TestSupport.latestDialog();
        assertEquals(play.getString(R.string.notification_permission_message), ((TextView) ask.findViewById(R.id.message_view)).getText().toString());
        assertEquals(play.getString(R.string.notification_permission_later), ((TextView) ask.findViewById(R.id.confirm_cancel_btn)).getText().toString());
        // Choosing later dismisses the prompt and starts the first clip, 1001.
        click(ask.findViewById(R.id.confirm_cancel_btn));
        assertEquals(DataSource.toDataSource(MP3 + "1001.mp3"), source(service));
        // The pause switch turns on, then off again.
        click(play.findViewById(R.id.iv_play_sequential_switch));
        assertTrue(KvStore.getBoolean("play_sequential_switch", false));
        click(play.findViewById(R.id.iv_play_sequential_switch));
        assertFalse(KvStore.getBoolean("play_sequential_switch", true));

        // Three seconds of looper time let the one-second clip finish and the screen turn to page
        // 1, whose clip is 1002; the listened counter becomes 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ViewPager2 pager = play.findViewById(2131363526);
        waitFor(() -> pager.getCurrentItem() == 1);
        assertEquals(DataSource.toDataSource(MP3 + "1002.mp3"), source(service));
        assertEquals(1, KvStore.getInt("LANREN_video_num231", 0));

        // Page 6 is 1007, multiple choice ABC: once its explanation ends, A, B and C are marked.
        pager.setCurrentItem(6, false);
        // Each poll moves the clock by 100 ms, so the audio keeps advancing while the test waits.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            ViewGroup rows = options(play);
            return rows != null && rows.getChildCount() == 4 && rows.getChildAt(0).findViewById(R.id.tv_option_text).getVisibility() == View.GONE;
        });
        ViewGroup options = options(play);
        for (int i = 0; i < 4; i++) {
            // Options A to C, the right ones, have their text hidden once marked, while D keeps
            // its text.
            assertEquals(i < 3 ? View.GONE : View.VISIBLE, options.getChildAt(i).findViewById(R.id.tv_option_text).getVisibility());
        }
    }

    private static ViewGroup options(PlaySequentialExercisesActivity play) {
        // ViewPager2's fragment adapter tags each page fragment f plus its item id, which equals
        // the position here, so f6 is page 6. The method returns null until that page and its view
        // exist.
        androidx.fragment.app.Fragment page = play.getSupportFragmentManager().findFragmentByTag("f6");
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.ll_play_sequential_select);
    }

    private static DataSource source(PlayService service) throws Exception {
        // Reads the service's private mediaPlayer by reflection to learn which source it last set.
        Field f = PlayService.class.getDeclaredField("mediaPlayer");
        f.setAccessible(true);
        return shadowOf((MediaPlayer) f.get(service)).getDataSource();
    }
}
