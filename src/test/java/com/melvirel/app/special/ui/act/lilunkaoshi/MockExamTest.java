/*
 * Tests the mock exam from its start screens through answering, submitting and time-up to the
 * result screen, against the test server. The static helpers are shared with other tests. scope
 * writes the subject and province the subject choice would store and signs in, and scopeAndVip
 * adds VIP rights and refreshes them in the app. post records data as another device would, and
 * openExam, answer and layoutTall drive the exam pager. Before each test a VIP user on level 231
 * is signed in and kept for later checks.
 */
package com.melvirel.app.special.ui.act.lilunkaoshi;

import com.melvirel.app.special.TestSupport;

import static com.melvirel.app.special.TestSupport.click;
import static com.melvirel.app.special.TestSupport.idle;
import static com.melvirel.app.special.TestSupport.login;
import static com.melvirel.app.special.TestSupport.server;
import static com.melvirel.app.special.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.melvirel.app.special.R;
import com.melvirel.app.special.ui.act.VipMemberActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import app.util.KvStore;
import app.util.VipAuth;

@RunWith(RobolectricTestRunner.class)
public class MockExamTest {

    /**
     * The signed-in user from setUp; its id is compared with the uploaded score record.
     */
    private JsonObject user;

    /** The scope the subject choice stores: province 51, level 231; a signed-in VIP user. */
    static JsonObject scopeAndVip(String phone, int level) throws Exception {
        JsonObject user = scope(phone, level);
        // The grant is made on the server first and the app's rights are refreshed after it, so
        // the app sees VIP at once.
        server().grantVip(user.get("id").getAsLong(), level);
        refreshVip();
        return user;
    }

    /** The app's refresh of the signed-in user's VIP rights. */
    static void refreshVip() {
        // A one-element array gives the lambda a flag it can set; waitFor then polls until the
        // refresh has called back.
        boolean[] done = {false};
        VipAuth.refresh(() -> done[0] = true);
        waitFor(() -> done[0]);
    }

    static JsonObject scope(String phone, int level) throws Exception {
        server();
        KvStore.putInt(51, "join_exam_provice");
        KvStore.putInt(level, "join_exam_level");
        // Both JSON strings hold their numbers as strings. courseName is the subject the tip
        // screen later shows.
        KvStore.putString("{\"level\":\"" + level + "\",\"courseName\":\"低压电工\"}", "select_subjcet_data");
        KvStore.putString("{\"provinceId\":\"51\"}", "select_city_data");
        return login(phone);
    }

    @Before
    public void setUp() throws Exception {
        user = scopeAndVip("13900000111", 231);
    }

    /** A call the user's other device makes (records the server then holds for this user). */
    public static void post(JsonObject user, String path, String json) throws java.io.IOException {
        // Calls the server directly with the user's token, bypassing the app, and fails the test
        // unless the reply carries status 1; the try block closes the response.
        okhttp3.Request request = new okhttp3.Request.Builder().url(server().baseUrl() + "api/" + path)
                .header("token", user.get("token").getAsString())
                .post(okhttp3.RequestBody.create(json, okhttp3.MediaType.get("application/json"))).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            assertTrue(response.body().string().contains("\"status\":1"));
        }
    }

    static Intent next(Activity from) {
        // Each call takes the next started intent off the queue and returns null when there is
        // none, which is why callers wrap it in waitFor.
        return shadowOf(from).getNextStartedActivity();
    }

    /** The exam as the start screen opens it (typeExam 3 with the mock-exam rule's counts). */
    static SequentialExercisesActivity openExam(int judge, int single, int multiple, int questions) {
        // The three counts go in as extras, and questions is the total the pager must reach before
        // the exam is returned; for example, 1, 1 and 0 give 2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SequentialExercisesActivity.class)
                .putExtra("typeExam", 3).putExtra("judgeNum", judge).putExtra("singleNum", single)
                .putExtra("multipleNum", multiple);
        SequentialExercisesActivity exam = Robolectric.buildActivity(SequentialExercisesActivity.class, intent).setup().get();
        ViewPager pager = exam.findViewById(R.id.viewpager_exercises);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == questions);
        return exam;
    }

    /** Lays the list out on a tall screen, so all its rows are bound. */
    static void layoutTall(RecyclerView list) {
        // Measures exactly 1080 by 4000 px, so the RecyclerView binds every row instead of only
        // those that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** Taps option n (0 = A) of the given page, as the user does after swiping to it. */
    static void answer(SequentialExercisesActivity exam, int page, int option) {
        ViewPager pager = exam.findViewById(R.id.viewpager_exercises);
        pager.setCurrentItem(page, false);
        idle();
        // instantiateItem and finishUpdate make the pager create and commit the page's fragment,
        // so its view exists before the option list is read.
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, page);
        pager.getAdapter().finishUpdate(pager);
        idle();
        RecyclerView list = f.getView().findViewById(R.id.list_exercises_chirld);
        layoutTall(list);
        // Adapter position 0 is not an option, so option n sits at 1 + n and A is position 1.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1 + option);
        click(row.itemView.findViewById(R.id.ll_option));
    }

    @Test
    public void startingAnsweringAndSubmittingUploadsTheScoreAndShowsTheResult() {
        // 模拟考试 on the theory home opens the start screen.
        StartMoniKaoshiActivity start = Robolectric.buildActivity(StartMoniKaoshiActivity.class,
                PracticeTest.fromTheoryHome(R.id.ll_moni, StartMoniKaoshiActivity.class)).setup().get();
        click(start.findViewById(R.id.btn_start_monikaoshi_start));
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = next(start)) != null);
        assertEquals(SequentialExercisesActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(3, started[0].getIntExtra("typeExam", 0));
        // The start screen passes the rule's counts, and the server's bank then yields six
        // questions.
        assertEquals(50, started[0].getIntExtra("judgeNum", 0));

        SequentialExercisesActivity exam = Robolectric.buildActivity(SequentialExercisesActivity.class, started[0]).setup().get();
        ViewPager pager = exam.findViewById(R.id.viewpager_exercises);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 6);
        // The three true/false questions come first: answers A, B, A; answering A to all gives 2 right.
        for (int i = 0; i < 3; i++) {
            answer(exam, i, 0);
        }
        click(exam.findViewById(R.id.tv_exercises_submit_exam));
        Dialog dialog = TestSupport.latestDialog();
        // Six questions with three answered leave 3 unanswered. A, A, A against A, B, A is one
        // wrong and two right, scored 2.0.
        assertEquals("3", ((TextView) dialog.findViewById(R.id.tv_monikaoshi_return_weidatishu)).getText().toString());
        assertEquals("1", ((TextView) dialog.findViewById(R.id.tv_monikaoshi_return_cuotishu)).getText().toString());
        assertEquals("2.0", ((TextView) dialog.findViewById(R.id.tv_monikaoshi_return_kaoshidefen)).getText().toString());
        click(dialog.findViewById(R.id.tv_monikaoshi_back));

        Intent[] end = new Intent[1];
        waitFor(() -> (end[0] = next(exam)) != null);
        assertEquals(EndMoniKaoshiActivity.class.getName(), end[0].getComponent().getClassName());
        // The newest score record is the one this submission uploaded, for this user, with the raw
        // score of 2.
        List<JsonObject> scores = server().records("scores");
        JsonObject last = scores.get(scores.size() - 1);
        assertEquals(user.get("id").getAsLong(), last.get("userId").getAsLong());
        assertEquals(2, last.get("score").getAsInt());

        EndMoniKaoshiActivity result = Robolectric.buildActivity(EndMoniKaoshiActivity.class, end[0]).setup().get();
        assertEquals("2", ((TextView) result.findViewById(R.id.tv_end_monikaoshi_grades)).getText().toString());
        // 2 is below the 80 pass mark, so the not-passed text shows.
        assertEquals(result.getString(R.string.wtg), ((TextView) result.findViewById(R.id.tv_end_monikaoshi_pass)).getText().toString());

        // 继续做错题 replays this paper's one wrong answer (mode 44).
        click(result.findViewById(R.id.btn_cuoti_continue));
        Intent wrong = next(result);
        // Mode 44 loads only the wrong question, so the replay pager holds one page.
        assertEquals(44, wrong.getIntExtra("typeExam", 0));
        SequentialExercisesActivity replay = Robolectric.buildActivity(SequentialExercisesActivity.class, wrong).setup().get();
        ViewPager replayPager = replay.findViewById(R.id.viewpager_exercises);
        waitFor(() -> replayPager.getAdapter() != null && replayPager.getAdapter().getCount() == 1);
    }

    /** Each level the shipped bank holds has its rule: 开始考试 opens the exam for 232 too. */
    @Test
    public void startOpensTheExamForLevel232() throws Exception {
        // Signs in a VIP user on level 232 in place of setUp's user, so the start screen reads
        // that level.
        scopeAndVip("13900000232", 232);
        StartMoniKaoshiActivity start = Robolectric.buildActivity(StartMoniKaoshiActivity.class).setup().get();
        click(start.findViewById(R.id.btn_start_monikaoshi_start));
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = next(start)) != null);
        assertEquals(SequentialExercisesActivity.class.getName(), started[0].getComponent().getClassName());
    }

    @Test
    public void backAndTimeUpOpenTheResultDialogAndTimeUpEndsTheExam() {
        SequentialExercisesActivity exam = openExam(1, 1, 0, 2);
        answer(exam, 0, 0);
        click(exam.findViewById(R.id.ll_back));
        Dialog paused = TestSupport.latestDialog();
        assertTrue(paused.isShowing());
        assertEquals(exam.getString(R.string.continue_exam),
                ((TextView) paused.findViewById(R.id.tv_monikaoshi_return_title)).getText().toString());
        // With one of the two questions answered, the back dialog shows 1 unanswered, and retry
        // closes it without finishing the exam.
        assertEquals("1", ((TextView) paused.findViewById(R.id.tv_monikaoshi_return_weidatishu)).getText().toString());
        click(paused.findViewById(R.id.tv_monikaoshi_retry));
        assertFalse(paused.isShowing());
        assertFalse(exam.isFinishing());

        int before = server().records("scores").size();
        // Ninety-one minutes of looper time outlast the exam timer, so the time-up dialog appears
        // without any submit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(91));
        Dialog timeUp = TestSupport.latestDialog();
        assertTrue(timeUp.isShowing());
        assertEquals(exam.getString(R.string.exam_no_passed),
                ((TextView) timeUp.findViewById(R.id.tv_monikaoshi_return_title)).getText().toString());
        click(timeUp.findViewById(R.id.tv_monikaoshi_back));
        Intent[] end = new Intent[1];
        waitFor(() -> (end[0] = next(exam)) != null);
        assertEquals(EndMoniKaoshiActivity.class.getName(), end[0].getComponent().getClassName());
        // Ending after time-up uploads exactly one new score record.
        assertEquals(before + 1, server().records("scores").size());
    }

    @Test
    public void noticeScreensForwardTheCountsToTheExam() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoniKaoshiActivity.class)
                .putExtra("judgeNum", 2).putExtra("singleNum", 1).putExtra("multipleNum", 1);
        MoniKaoshiActivity notice = Robolectric.buildActivity(MoniKaoshiActivity.class, intent).setup().get();
        click(notice.findViewById(R.id.btnMoniKaoshiInfoTip));
        Intent tip = next(notice);
        assertEquals(MoniKaoshiInfoTipActivity.class.getName(), tip.getComponent().getClassName());

        MoniKaoshiInfoTipActivity info = Robolectric.buildActivity(MoniKaoshiInfoTipActivity.class, tip).setup().get();
        assertEquals("低压电工", ((TextView) info.findViewById(R.id.tvMonikaoshiInfoTipSubject)).getText().toString());
        click(info.findViewById(R.id.tvMonikaoshiInfoTipStart));
        Intent start = next(info);
        assertEquals(3, start.getIntExtra("typeExam", 0));
        SequentialExercisesActivity exam = Robolectric.buildActivity(SequentialExercisesActivity.class, start).setup().get();
        ViewPager pager = exam.findViewById(R.id.viewpager_exercises);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
    }

    @Test
    public void resultPassMarkIs80Or60ForLevels888And889OnTheRawScore() {
        assertEquals(R.string.wtg, passText(79.5, "231"));
        assertEquals(R.string.tgg, passText(80, "231"));
        assertEquals(R.string.tgg, passText(60, "888"));
        assertEquals(R.string.wtg, passText(59.5, "889"));
    }

    private static int passText(double score, String level) {
        // Overwrites the stored subject with just the level before the result screen is built,
        // since the pass mark depends on the level.
        KvStore.putString("{\"level\":\"" + level + "\"}", "select_subjcet_data");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EndMoniKaoshiActivity.class)
                .putExtra("score", score).putExtra("typeExam", 3);
        EndMoniKaoshiActivity end = Robolectric.buildActivity(EndMoniKaoshiActivity.class, intent).setup().get();
        // The shown grade is rounded, but pass is decided on the raw score: 79.5 shows 80 yet
        // fails at 231, and 59.5 shows 60 yet fails at 889.
        assertEquals(String.valueOf(Math.round(score)),
                ((TextView) end.findViewById(R.id.tv_end_monikaoshi_grades)).getText().toString());
        String text = ((TextView) end.findViewById(R.id.tv_end_monikaoshi_pass)).getText().toString();
        // Maps the shown text back to its string id, so the test compares ids.
        return text.equals(end.getString(R.string.tgg)) ? R.string.tgg : R.string.wtg;
    }

    @Test
    public void startWithoutVipOpensTheMembershipPage() throws Exception {
        // scope signs in a user with no VIP grant, and refreshVip replaces the rights left over
        // from setUp's VIP user.
        scope("13900000555", 231);
        refreshVip();
        StartMoniKaoshiActivity start = Robolectric.buildActivity(StartMoniKaoshiActivity.class).setup().get();
        click(start.findViewById(R.id.btn_start_monikaoshi_start));
        Intent intent = next(start);
        assertEquals(VipMemberActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("way", 0));
    }
}
