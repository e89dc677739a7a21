/*
 * Drives sequential practice for level 231 against the test server and checks the free-question
 * limits kept in KvStore. Each test starts the server and joins the exam first, and closes the
 * practice screens afterwards. The signed-in test reaches its limit through a preset page-turn
 * count and follows the dialog to the VIP page. The guest test makes real page turns until the
 * next opening is sent to login.
 */
package com.melvirel.app.special.ui.act.lilunkaoshi;

import static com.melvirel.app.special.TestSupport.idle;
import static com.melvirel.app.special.TestSupport.waitFor;
import static com.melvirel.app.special.ui.act.lilunkaoshi.PracticeTest.joinExam;
import static com.melvirel.app.special.ui.act.lilunkaoshi.PracticeTest.mode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import androidx.viewpager.widget.ViewPager;

import com.melvirel.app.special.R;
import com.melvirel.app.special.TestSupport;
import com.melvirel.app.special.ui.act.LoginHomeActivity;
import com.melvirel.app.special.ui.act.VipMemberActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dialog.OkDialog;
import app.util.KvStore;

/** The free quota stays in force: used up it leads to the VIP page, guests to login. */
@RunWith(RobolectricTestRunner.class)
public class FreeQuotaTest {

    @After
    public void tearDown() {
        PracticeTest.closeAll();
    }

    @Before
    public void setUp() {
        TestSupport.server();
        joinExam();
    }

    @Test
    public void usedUpQuotaOpensTheVipPage() throws Exception {
        // The suffix ranges over 10000 to 19999, so the phone is eleven digits and varies between
        // runs; for example, a remainder of 4321 gives 13800214321.
        TestSupport.login("138002" + (System.nanoTime() % 10000 + 10000));
        // From the launcher: the main screen stores the server's free-question setting, 顺序练习 opens practice.
        StartSequentialExercisesActivity start = Robolectric.buildActivity(StartSequentialExercisesActivity.class,
                PracticeTest.fromTheoryHome(R.id.ll_shunxu, StartSequentialExercisesActivity.class)).setup().get();
        // -1 is only the fallback for a missing key, so this waits until the main screen has
        // fetched and stored the setting before practice is started.
        waitFor(() -> KvStore.getInt("isOpenFree", -1) != -1);
        // More page turns than the level's free questions are reported on opening.
        KvStore.putInt(25, "exercise_num231");
        TestSupport.click(start.findViewById(R.id.btn_start_sequential_exercieseStart));
        SequentialExercisesActivity act = PracticeTest.open(shadowOf(start).getNextStartedActivity());
        waitFor(() -> TestSupport.latestDialog() instanceof OkDialog && TestSupport.latestDialog().isShowing());
        assertEquals(0, KvStore.getInt("exercise_limit_num231", -1));
        Dialog dialog = TestSupport.latestDialog();
        // The dialog's confirm button carries the VIP-member label, and tapping it both starts
        // VipMemberActivity and finishes the practice screen.
        assertEquals(act.getString(R.string.str_vip_member), ((android.widget.TextView) dialog.findViewById(R.id.confirm_btn)).getText().toString());
        TestSupport.click(dialog.findViewById(R.id.confirm_btn));
        assertEquals(VipMemberActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        assertTrue(act.isFinishing());
    }

    @Test
    public void guestsCountPageTurnsAndGoToLoginPastTheLimit() {
        SequentialExercisesActivity act = PracticeTest.open(mode(1));
        int turned = KvStore.getInt("exercise_num231", 0);
        ViewPager pager = act.findViewById(R.id.viewpager_exercises);
        // Toggling between pages 0 and 1 always changes the page, so each call counts as a real
        // turn; setting the current page again would not.
        pager.setCurrentItem(pager.getCurrentItem() == 0 ? 1 : 0, false);
        idle();
        assertEquals(turned + 1, KvStore.getInt("exercise_num231", 0));
        assertTrue(!act.isFinishing());

        // The guests' limit is fixed in the code: past 50 page turns the next opening goes to login.
        for (int n = KvStore.getInt("jingjianjiexi_num231", 0); n <= 50; n++) {
            // Starting from the stored count n, the loop makes 51 − n turns and each adds one, so
            // the count lands on 51; for example, from 1 it makes 50 turns.
            pager.setCurrentItem(pager.getCurrentItem() == 0 ? 1 : 0, false);
        }
        idle();
        assertEquals(51, KvStore.getInt("jingjianjiexi_num231", 0));
        assertTrue(!act.isFinishing());

        // The limit acts on the next opening: the current screen stays open, while the new one
        // starts login at once and finishes.
        SequentialExercisesActivity again = PracticeTest.open(mode(1));
        assertEquals(LoginHomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
