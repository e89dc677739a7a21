/*
 * Robolectric tests that drive SequentialExercisesActivity against a StandInServer while signed
 * in, then check three things: the server's "collects", "wrongs" and "questionStats" records, the
 * locally stored question flags, and the local ErrorRecordBean table. setUp starts the server,
 * joins the exam and logs in before any test opens a practice, so every upload carries the new
 * user's id. Tests open the activity through openLoaded, act through the answer sheet, settings
 * and option rows, and then poll with waitFor until the asynchronous uploads land.
 */
package com.melvirel.app.special.ui.act.lilunkaoshi;

import static com.melvirel.app.special.TestSupport.click;
import static com.melvirel.app.special.TestSupport.idle;
import static com.melvirel.app.special.TestSupport.waitFor;
import static com.melvirel.app.special.ui.act.lilunkaoshi.PracticeTest.joinExam;
import static com.melvirel.app.special.ui.act.lilunkaoshi.PracticeTest.mode;
import static com.melvirel.app.special.ui.act.lilunkaoshi.PracticeTest.row;
import static com.melvirel.app.special.ui.act.lilunkaoshi.PracticeTest.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.melvirel.app.special.R;
import com.melvirel.app.special.TestSupport;
import com.melvirel.app.special.bean.greendao.ErrorRecordBean;
import com.melvirel.app.special.greendao.ErrorRecordBeanDao;
import com.melvirel.app.special.greendao.GreenDaoUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.util.KvStore;
import server.StandInServer;

/** Collecting, the answer sheet, the settings, and leaving a practice (signed in). */
@RunWith(RobolectricTestRunner.class)
public class PracticeRecordsTest {

    /**
     * Queried by held and by the stats check to see what the activity uploaded.
     */
    private StandInServer server;
    /**
     * The signed-in user's id from the login reply; held matches server records against it so that
     * records written for other users are ignored.
     */
    private long uid;

    @After
    public void tearDown() {
        PracticeTest.closeAll();
    }

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        joinExam();
        // A varied number per run gives a new account each time; for a nonnegative nanoTime ending
        // in ...3456 the suffix is 13456, giving "13800113456".
        JsonObject user = TestSupport.login("138001" + (System.nanoTime() % 10000 + 10000));
        uid = user.get("id").getAsLong();
    }

    private SequentialExercisesActivity openLoaded(Intent intent) {
        SequentialExercisesActivity act = PracticeTest.open(intent);
        // The adapter only appears once the question data has arrived, so waiting here keeps later
        // row lookups from finding nothing.
        waitFor(() -> ((ViewPager) act.findViewById(R.id.viewpager_exercises)).getAdapter() != null);
        return act;
    }

    /**
     * Scans every record of the collection for one whose userId and id both match; an empty
     * collection or no match gives false.
     */
    private boolean held(String collection, long questionId) {
        List<JsonObject> all = server.records(collection);
        for (JsonObject o : all) {
            if (o.get("userId").getAsLong() == uid && o.get("id").getAsLong() == questionId) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void collectUncollectFromTheSheetAndSettings() {
        SequentialExercisesActivity act = openLoaded(mode(1));
        ((ViewPager) act.findViewById(R.id.viewpager_exercises)).setCurrentItem(0, false);
        idle();
        click(act.findViewById(R.id.ll_exercises_collect));
        // Both the server record and the locally stored flag must change before the test goes on.
        waitFor(() -> held("collects", 1001) && stored(1001).getIsCollect() == 1);

        // The answer sheet's collect row takes it back, here and on the server.
        click(act.findViewById(R.id.iv_exercises_datika));
        // This same Dialog object is used again after the sheet is reopened below, both for the
        // grid and for the final counts.
        Dialog sheet = TestSupport.latestDialog();
        click(sheet.findViewById(R.id.ll_exercises_collect));
        waitFor(() -> !held("collects", 1001) && stored(1001).getIsCollect() == 0);
        // A cell of the sheet jumps to its question.
        click(act.findViewById(R.id.iv_exercises_datika));
        RecyclerView grid = sheet.findViewById(R.id.list_excericses);
        // The grid must be measured and laid out before it creates view holders; without this,
        // findViewHolderForAdapterPosition(2) has nothing to return.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        click(grid.findViewHolderForAdapterPosition(2).itemView);
        // Cell 2 maps straight to pager index 2.
        assertEquals(2, ((ViewPager) act.findViewById(R.id.viewpager_exercises)).getCurrentItem());

        click(act.findViewById(R.id.iv_exercises_setting));
        Dialog settings = TestSupport.latestDialog();
        click(settings.findViewById(R.id.iv_excercise_set_auto_next_switch));
        // The switch state is saved under this key, read with a default of false.
        assertTrue(KvStore.getBoolean("excercise_is_auto_next", false));
        // Night mode greys the question page; the largest font step (5) sets titles to 22dp.
        click(settings.findViewById(R.id.iv_excercise_set_night_mode_switch));
        View font = settings.findViewById(R.id.seekbar_excercise_set_font);
        // An x of 10000 lies past the bar's end, so the down and up touches move the progress to
        // its maximum, the step 5 named above.
        font.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10000, 0, 0));
        font.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10000, 0, 0));
        idle();
        TextView title = row(act, 0, 0).findViewById(R.id.tv_title);
        // 22dp becomes pixels through the density, for example 22 at density 1.0 or 33 at 1.5,
        // within 0.01.
        assertEquals(22 * act.getResources().getDisplayMetrics().density, title.getTextSize(), 0.01f);
        View page = title;
        // Climbs the parents from the title up to the page's root_view, whose background night
        // mode sets.
        while (page.getId() != R.id.root_view) {
            page = (View) page.getParent();
        }
        assertEquals(act.getColor(R.color.background_gray), ((ColorDrawable) page.getBackground()).getColor());

        // With auto-next a right answer turns the page, a wrong one does not; the sheet counts both.
        click(row(act, 0, 2).findViewById(R.id.ll_option));   // 1001 wrong
        // A wrong answer leaves the pager on page 0 even with auto-next on.
        assertEquals(0, ((ViewPager) act.findViewById(R.id.viewpager_exercises)).getCurrentItem());
        click(row(act, 1, 2).findViewById(R.id.ll_option));   // 1002 right
        // The right answer on page 1 moves on to page 2.
        assertEquals(2, ((ViewPager) act.findViewById(R.id.viewpager_exercises)).getCurrentItem());
        assertEquals("1", ((TextView) sheet.findViewById(R.id.tv_exercises_correct)).getText().toString());
        assertEquals("1", ((TextView) sheet.findViewById(R.id.tv_exercises_incorrect)).getText().toString());
        act.onBackPressed();
        idle();
        click(TestSupport.latestDialog().findViewById(R.id.confirm_ok_btn));
        // Confirming the leave dialog uploads 1001 as a wrong answer before the activity finishes.
        waitFor(() -> act.isFinishing() && held("wrongs", 1001));
    }

    @Test
    public void aWrongAnswerReachesTheWrongListAndIsRemovedFromIt() {
        SequentialExercisesActivity act = openLoaded(mode(1));
        click(row(act, 0, 2).findViewById(R.id.ll_option));   // 1001 wrong
        act.onBackPressed();
        idle();
        click(TestSupport.latestDialog().findViewById(R.id.confirm_ok_btn));
        waitFor(() -> act.isFinishing() && held("wrongs", 1001));
        // Ends the first practice before mode 7, the wrong list, is opened.
        PracticeTest.closeAll();
        // The wrong list shows what the server holds.
        SequentialExercisesActivity wrongs = openLoaded(mode(7));
        // One page, because the server holds only 1001 as a wrong answer for this user.
        assertEquals(1, ((ViewPager) wrongs.findViewById(R.id.viewpager_exercises)).getAdapter().getCount());
        click(wrongs.findViewById(R.id.ll_exercises_delete));
        // Deleting removes the server record and clears the local error flag; the pager then drops
        // to zero pages.
        waitFor(() -> !held("wrongs", 1001) && stored(1001).getIsError() == 0);
        assertEquals(0, ((ViewPager) wrongs.findViewById(R.id.viewpager_exercises)).getAdapter().getCount());
    }

    @Test
    public void leavingUploadsStatsAndWrongsThenSummary() {
        SequentialExercisesActivity act = openLoaded(mode(1));
        click(row(act, 0, 2).findViewById(R.id.ll_option));   // 1001 wrong
        click(row(act, 1, 2).findViewById(R.id.ll_option));   // 1002 right (B)
        act.onBackPressed();
        idle();
        Dialog confirm = TestSupport.latestDialog();
        // Leaving after answering asks for confirmation with the upload message and the common
        // confirm label.
        assertEquals(act.getString(R.string.kaoshi_upload_record_confirm), ((TextView) confirm.findViewById(R.id.message_view)).getText().toString());
        assertEquals(act.getString(R.string.common_confirm), ((TextView) confirm.findViewById(R.id.confirm_ok_btn)).getText().toString());
        click(confirm.findViewById(R.id.confirm_ok_btn));
        waitFor(act::isFinishing);
        assertTrue(held("wrongs", 1001));
        boolean stats = false;
        // Passes if any record for this user carries two stats entries, one for each question
        // answered.
        for (JsonObject o : server.records("questionStats")) {
            stats |= o.get("userId").getAsLong() == uid && o.get("stats").getAsJsonArray().size() == 2;
        }
        assertTrue(stats);
        // After a successful upload the local table of unsent wrong answers is empty.
        assertEquals(0, com.melvirel.app.special.greendao.GreenDaoUtils.getSingleTon().getmDaoSession().getErrorRecordBeanDao().count());

        // Finishing starts the summary screen, whose intent is then used to build that activity.
        Intent end = shadowOf(act).getNextStartedActivity();
        assertEquals(EndLianxiActivity.class.getName(), end.getComponent().getClassName());
        EndLianxiActivity summary = Robolectric.buildActivity(EndLianxiActivity.class, end).setup().get();
        // One right answer out of two gives "50"; the other two fields show 1 wrong and 2
        // answered.
        assertEquals("50", ((TextView) summary.findViewById(R.id.tv_endlianxi_result_percent)).getText().toString());
        assertEquals("1", ((TextView) summary.findViewById(R.id.tv_end_lianxi_my_cuoti)).getText().toString());
        assertEquals("2", ((TextView) summary.findViewById(R.id.tv_end_lianxi_current_datishu)).getText().toString());
    }

    @Test
    public void openingAndLeavingSendThisLevelsUnsentWrongsAndKeepAnotherLevels() {
        ErrorRecordBeanDao unsent = GreenDaoUtils.getSingleTon().getmDaoSession().getErrorRecordBeanDao();
        // Starts from an empty table so the counts below hold only the two inserted rows, whose
        // last constructor values (231 and 232) are read back as their levels.
        unsent.deleteAll();
        unsent.insert(new ErrorRecordBean(1003L, "2024-05-06 07:08:09", 51, 231));
        unsent.insert(new ErrorRecordBean(2001L, "2024-05-06 07:08:09", 51, 232));
        SequentialExercisesActivity act = openLoaded(mode(1));
        // Opening the practice sends 1003's row to the server and leaves 2001's row in the table.
        assertTrue(held("wrongs", 1003));
        assertEquals(1, unsent.count());
        click(row(act, 0, 2).findViewById(R.id.ll_option));   // 1001 wrong
        act.onBackPressed();
        idle();
        click(TestSupport.latestDialog().findViewById(R.id.confirm_ok_btn));
        waitFor(() -> act.isFinishing() && held("wrongs", 1001));
        // Leaving sends nothing from the other level, so the single row left is still the
        // level-232 one.
        assertEquals(1, unsent.count());
        assertEquals(232, unsent.loadAll().get(0).getLevel());
    }

    @Test
    public void leavingBeforeTheStartRepliesArriveLoadsNoQuestions() throws Exception {
        // The activity is torn down right after resuming, before the start replies come back.
        ActivityController<SequentialExercisesActivity> c = Robolectric.buildActivity(SequentialExercisesActivity.class, mode(1)).create().start().resume();
        c.pause().stop().destroy();
        // Expects nothing to be reported when the pending replies reach the destroyed activity.
        assertNull(TestSupport.crashWhileRepliesArrive());
        // No adapter was set, so no questions were loaded.
        assertNull(((ViewPager) c.get().findViewById(R.id.viewpager_exercises)).getAdapter());
    }
}
