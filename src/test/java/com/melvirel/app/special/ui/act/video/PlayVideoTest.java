/*
 * Opens the video player with its start position set in two ways: a "progress" extra in
 * milliseconds, or, when that extra is absent, the position saved on the server in seconds. The
 * first test also picks a speed from the popup and reads the player's private speed field by
 * reflection. Pressing back both returns the position to the caller as a result extra and saves it
 * on the server. The tests poll for the saved value through the same API client.
 */
package com.melvirel.app.special.ui.act.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.melvirel.app.special.R;
import com.melvirel.app.special.TestSupport;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.ui.fragment.StudyTabsTest;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/** A skill video played from where the practice left it, at another speed, its progress reported. */
@RunWith(RobolectricTestRunner.class)
public class PlayVideoTest {

    /**
     * The same URL is both the intent extra and the key of the server's progress lookup.
     */
    private static final String URL = "https://cdn.service.example/video/skill_1.mp4";

    @Test
    public void resumesAtTheGivenPositionChangesSpeedAndReportsTheProgress() throws Exception {
        // chooseSubject calls TestSupport.server() before anything else, so the server is ready
        // before login reaches it.
        StudyTabsTest.chooseSubject(231);
        TestSupport.login("13900000019");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayVideoActivity.class)
                .putExtra("title", "口诀一：电压等级").putExtra("url", URL).putExtra("isAsc", 1).putExtra("progress", 42000);
        ActivityController<PlayVideoActivity> controller = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup();
        PlayVideoActivity play = controller.get();
        // Queued main-looper work, such as seeking to the start position, runs here before the
        // position is read.
        TestSupport.idle();
        assertEquals(42000, play.videoPlayer.getCurrentPositionWhenPlaying());

        TestSupport.click(play.findViewById(R.id.tv_change_multiple));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TestSupport.click(pop.getContentView().findViewById(R.id.tv_multiple_fun4));
        assertFalse(pop.isShowing());
        // No getter is used for the speed, so it is read from GSYVideoPlayer's private mSpeed
        // field.
        Field speed = GSYVideoPlayer.class.getDeclaredField("mSpeed");
        speed.setAccessible(true);
        // A delta of 0 means the fourth speed option must set exactly 1.5.
        assertEquals(1.5f, speed.getFloat(play.videoPlayer), 0f);

        play.onBackPressed();
        // The result carries the position in milliseconds, unchanged at 42000, because nothing
        // played forward.
        assertEquals(42000, shadowOf(play).getResultIntent().getIntExtra("progress", 0));
        TestSupport.waitFor(() -> {
            JsonObject saved = NetWorkManager.getInstance().getOneApiService().requestGetVideoProgress(URL).blockingFirst().getData();
            // The server keeps seconds, so 42000 ms is stored as 42. The null and has checks cover
            // polls made before the asynchronous save lands.
            return saved != null && saved.has("played") && saved.get("played").getAsLong() == 42;
        });
    }

    @Test
    public void resumesAtThePositionSavedOnTheServerAndReportsItOnLeaving() throws Exception {
        StudyTabsTest.chooseSubject(231);
        TestSupport.login("13900000020");
        String url = "https://cdn.service.example/video/op1.mp4";
        Map<String, Object> earlier = new HashMap<>();
        earlier.put("videoUrl", url);
        earlier.put("played", 90);
        // The 90-second position is saved before the activity exists, so it is already on the
        // server when the player asks.
        NetWorkManager.getInstance().getOneApiService().requestSaveVideoProgress(earlier).blockingFirst();

        // As the practical tab opens a video: no start position, so the server's one counts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayVideoActivity.class)
                .putExtra("title", "科目一 安全用具使用").putExtra("url", url).putExtra("isAsc", 1);
        PlayVideoActivity play = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup().get();
        // The saved 90 seconds comes back as 90000 ms. The test waits because that position
        // arrives from a request made after setup.
        TestSupport.waitFor(() -> play.videoPlayer.getCurrentPositionWhenPlaying() == 90000);

        play.onBackPressed();
        TestSupport.waitFor(() -> {
            JsonObject saved = NetWorkManager.getInstance().getOneApiService().requestGetVideoProgress(url).blockingFirst().getData();
            // The report on leaving also carries a duration of 600 seconds, and played stays at
            // 90.
            return saved.has("duration") && saved.get("duration").getAsLong() == 600 && saved.get("played").getAsLong() == 90;
        });
    }
}
