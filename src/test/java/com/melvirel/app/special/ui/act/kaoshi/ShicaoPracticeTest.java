/*
 * Runs ShicaoPracticeActivity directly under Robolectric. One test answers or skips page by page
 * until the activity finishes with a score toast. The other opens the answer sheet dialog and
 * collects the current question.
 */
package com.melvirel.app.special.ui.act.kaoshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.melvirel.app.special.R;
import com.melvirel.app.special.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The practical exercise (its manifest entry joins it; nothing in the app starts it). */
@RunWith(RobolectricTestRunner.class)
public class ShicaoPracticeTest {

    /**
     * Advances the main looper 50 ms so a page change can settle. It then reads the current page's
     * view from the RecyclerView that ViewPager2 keeps as its first child, and throws if that page
     * has no holder yet.
     */
    private static View page(ViewPager2 pager) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView;
    }

    @Test
    public void answeringEveryPageEndsWithTheScore() {
        ShicaoPracticeActivity practice = Robolectric.buildActivity(ShicaoPracticeActivity.class).setup().get();
        ViewPager2 pager = practice.findViewById(R.id.vp_practice);
        // At most ten rounds: the loop stops as soon as the activity finishes, and the assert
        // after it fails if ten rounds were not enough to reach the end.
        for (int i = 0; i < 10 && !practice.isFinishing(); i++) {
            View skip = page(pager).findViewById(R.id.tv_skip);
            if (skip.getVisibility() == View.VISIBLE) {
                // A picture question has no options: skipping shows its explanation, then a swipe moves on.
                TestSupport.click(skip);
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                continue;
            }
            // Otherwise the first option is picked, right or wrong, and then next; only the
            // toast's opening words are checked, not the score.
            TestSupport.click(((ViewGroup) page(pager).findViewById(R.id.ll_options)).getChildAt(0));
            TestSupport.click(page(pager).findViewById(R.id.tv_next));
        }
        assertTrue(practice.isFinishing());
        // The toast text doubles as the failure message, so a wrong text appears in the report.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("本次练习结束：答对 "));
    }

    @Test
    public void theAnswerSheetCollectsTheCurrentQuestion() {
        ShicaoPracticeActivity practice = Robolectric.buildActivity(ShicaoPracticeActivity.class).setup().get();
        TestSupport.click(practice.findViewById(R.id.ll_practice_card_entry));
        android.app.Dialog sheet = TestSupport.latestDialog();
        // Tapping collect in the sheet must switch the label to the collected string.
        TestSupport.click(sheet.findViewById(R.id.ll_exercises_collect));
        assertEquals(practice.getString(R.string.string_exercise_has_collect),
                ((TextView) sheet.findViewById(R.id.tv_exercises_collect)).getText().toString());
    }
}
