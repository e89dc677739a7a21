/*
 * Builds SkillCourseActivity directly for a logged-in user with no VIP, after subject 231 is
 * chosen. The practice button must start SequentialExercisesActivity with the subSkills list and a
 * progressIndex one more than the count shown before the slash in tv_progress. Within the server's
 * free quota, the video button must start PlayVideoActivity with the skill video's URL.
 */
package com.melvirel.app.special.ui.act;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.melvirel.app.special.R;
import com.melvirel.app.special.TestSupport;
import com.melvirel.app.special.ui.act.lilunkaoshi.SequentialExercisesActivity;
import com.melvirel.app.special.ui.act.video.PlayVideoActivity;
import com.melvirel.app.special.ui.fragment.StudyTabsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.util.KvStore;

/** The skill course list (its manifest entry joins it; nothing in the app starts it). */
@RunWith(RobolectricTestRunner.class)
public class SkillCourseActivityTest {

    @Test
    public void practiceResumesAtTheShownProgressAndAFreeViewerPlaysWithinTheQuota() throws Exception {
        StudyTabsTest.chooseSubject(231);
        TestSupport.login("13900000013");
        // An empty VIPBEAN leaves the user without VIP, so the video has to pass the free-quota
        // check.
        KvStore.putString("", "VIPBEAN");
        SkillCourseActivity course = Robolectric.buildActivity(SkillCourseActivity.class).setup().get();
        TestSupport.waitFor(() -> {
            // Each poll moves the main looper on 20 ms, so posted and delayed work runs until
            // tv_lianxi is inflated.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return course.findViewById(R.id.tv_lianxi) != null;
        });
        // Read before the click, as shown to the user; tv_progress must hold a slash, or the
        // substring below throws.
        String progress = ((TextView) course.findViewById(R.id.tv_progress)).getText().toString();
        TestSupport.click(course.findViewById(R.id.tv_lianxi));
        Intent practice = shadowOf(course).getNextStartedActivity();
        assertEquals(SequentialExercisesActivity.class.getName(), practice.getComponent().getClassName());
        assertEquals("101,102", practice.getStringExtra("subSkills"));
        // For example, "3/10" gives "3", so the practice intent must carry progressIndex 4.
        assertEquals(progress.substring(0, progress.indexOf('/')), String.valueOf(practice.getIntExtra("progressIndex", 0) - 1));

        // No VIP: the free quota (specialTotal 3 on the server) lets the skill video play.
        TestSupport.click(course.findViewById(R.id.tv_video));
        TestSupport.waitFor(() -> {
            Intent next = shadowOf(course).peekNextStartedActivity();
            return next != null && PlayVideoActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertEquals("https://cdn.service.example/video/skill_1.mp4", shadowOf(course).getNextStartedActivity().getStringExtra("url"));
    }
}
