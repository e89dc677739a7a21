/*
 * Checks the screens that start a practice: the sequential home with its reset and wrong-book
 * buttons, the VIP-gated pre-exam papers, the condensed bank, special practice, and chapter
 * practice with uploaded progress and reset. Each entry's intent is checked for its mode extras.
 * assertShowsTheBank then opens the intent and compares the page count with a bank query for level
 * 231 using the matching filter. setUp signs in a per-run user whose id filters the server's
 * "questionStats" records, and tearDown destroys the practice screens that were opened.
 */
package com.melvirel.app.special.ui.act.lilunkaoshi;

import static com.melvirel.app.special.TestSupport.click;
import static com.melvirel.app.special.TestSupport.idle;
import static com.melvirel.app.special.TestSupport.waitFor;
import static com.melvirel.app.special.ui.act.lilunkaoshi.PracticeTest.joinExam;
import static com.melvirel.app.special.ui.act.lilunkaoshi.PracticeTest.row;
import static com.melvirel.app.special.ui.act.lilunkaoshi.PracticeTest.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.melvirel.app.special.R;
import com.melvirel.app.special.TestSupport;
import com.melvirel.app.special.bean.greendao.QuestionBean;
import com.melvirel.app.special.greendao.GreenDaoUtils;
import com.melvirel.app.special.greendao.QuestionBeanDao;
import com.melvirel.app.special.ui.act.VipMemberActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.KvStore;
import app.util.VipAuth;
import server.StandInServer;

/** The practice start screens: sequential home with reset, pre-exam papers, chapters with reset. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    private StandInServer server;
    private long uid;
    private JsonObject user;

    @After
    public void tearDown() {
        PracticeTest.closeAll();
    }

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        joinExam();
        // The prefix differs from the other test classes', and the suffix is 10000 to 19999 for a
        // non-negative nanoTime, so this user's records do not mix with theirs.
        user = TestSupport.login("138003" + (System.nanoTime() % 10000 + 10000));
        uid = user.get("id").getAsLong();
    }

    /**
     * Reads the text of a view in a dialog; the view must be a TextView.
     */
    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void sequentialHomeResetsProgressAndOpensTheWrongBook() {
        QuestionBeanDao dao = GreenDaoUtils.getSingleTon().getmDaoSession().getQuestionBeanDao();
        // 1003 is first marked answered with A, so that the reset below has progress to clear.
        QuestionBean q = stored(1003);
        q.setIsFinish(1);
        q.setMyAnswer("A");
        dao.update(q);
        StartSequentialExercisesActivity home = Robolectric.buildActivity(StartSequentialExercisesActivity.class).setup().get();
        click(home.findViewById(R.id.btn_reset));
        Dialog confirm = TestSupport.latestDialog();
        assertEquals(home.getString(R.string.reset_record_title), text(confirm, R.id.title_view));
        assertEquals(home.getString(R.string.reset_record_message), text(confirm, R.id.message_view));
        assertEquals(home.getString(R.string.common_dialog_confirm), text(confirm, R.id.confirm_ok_btn));
        click(confirm.findViewById(R.id.confirm_ok_btn));
        // After reset the question is unfinished and its answer is the empty string rather than
        // null.
        assertEquals(0, stored(1003).getIsFinish());
        assertEquals("", stored(1003).getMyAnswer());

        click(home.findViewById(R.id.btn_wrong));
        Intent wrong = shadowOf(home).getNextStartedActivity();
        assertEquals(NewErrorAndCollectActivity.class.getName(), wrong.getComponent().getClassName());
        // The wrong book is the error-and-collect screen opened with isError 1.
        assertEquals(1, wrong.getIntExtra("isError", 0));
        click(home.findViewById(R.id.ll_back));
        assertTrue(home.isFinishing());
    }

    @Test
    public void papersAndFiltersOpenTheirQuestions() {
        KaoqianMijuanActivity papers = Robolectric.buildActivity(KaoqianMijuanActivity.class).setup().get();
        click(papers.findViewById(R.id.llKaoqianMiquanItem2));
        // Without VIP the paper entry opens the membership screen instead of a paper.
        assertEquals(VipMemberActivity.class.getName(), shadowOf(papers).getNextStartedActivity().getComponent().getClassName());

        server.grantVip(uid, 231);
        // A one-element array lets the callback lambda set a flag; the lambda cannot assign a
        // captured local.
        boolean[] done = {false};
        VipAuth.refresh(() -> done[0] = true);
        waitFor(() -> done[0]);
        // Rebuilt after the refresh, so the new screen sees the granted VIP.
        papers = Robolectric.buildActivity(KaoqianMijuanActivity.class).setup().get();
        click(papers.findViewById(R.id.llKaoqianMiquanItem2));
        Intent paper = shadowOf(papers).getNextStartedActivity();
        assertEquals(13, paper.getIntExtra("typeExam", 0));
        assertEquals(2, paper.getIntExtra("secretNum", 0));
        // Mode 13 with secretNum 2 must show exactly the level-231 questions whose SecretNum is 2.
        assertShowsTheBank(paper, QuestionBeanDao.Properties.SecretNum.eq(2));

        JingjianTikuActivity condensed = Robolectric.buildActivity(JingjianTikuActivity.class).setup().get();
        click(condensed.findViewById(R.id.btnJingjianTiku));
        Intent jingjian = shadowOf(condensed).getNextStartedActivity();
        assertEquals(12, jingjian.getIntExtra("typeExam", 0));
        // Mode 12 shows the questions marked SimplifyTitle 1.
        assertShowsTheBank(jingjian, QuestionBeanDao.Properties.SimplifyTitle.eq(1));

        // Special practice: the multiple-choice entry opens mode 14 with type 2.
        ZhuanxianglianxiActivity special = Robolectric.buildActivity(ZhuanxianglianxiActivity.class).setup().get();
        android.view.ViewGroup rows = special.findViewById(R.id.ll_zhuanxiang_lianxi_container);
        click(rows.getChildAt(2));
        Intent multi = shadowOf(special).getNextStartedActivity();
        assertEquals(14, multi.getIntExtra("typeExam", 0));
        assertEquals(2, multi.getIntExtra("type", 0));
        assertShowsTheBank(multi, QuestionBeanDao.Properties.Type.eq(2));
    }

    /** The practice screen opened by the intent shows the bank's questions of level 231 that match. */
    private static void assertShowsTheBank(Intent intent, org.greenrobot.greendao.query.WhereCondition filter) {
        SequentialExercisesActivity act = PracticeTest.open(intent);
        waitFor(() -> ((ViewPager) act.findViewById(R.id.viewpager_exercises)).getAdapter() != null);
        long expected = GreenDaoUtils.getSingleTon().getmDaoSession().getQuestionBeanDao().queryBuilder()
                .where(QuestionBeanDao.Properties.Level.eq(231), filter).count();
        assertTrue(expected > 0);
        assertEquals(expected, ((ViewPager) act.findViewById(R.id.viewpager_exercises)).getAdapter().getCount());
    }

    @Test
    public void chapterPracticeUploadsItsProgressAndResetsIt() throws Exception {
        ZhangjieLianxiActivity chapters = Robolectric.buildActivity(ZhangjieLianxiActivity.class).setup().get();
        // The chapter row is taken before any progress exists; it is reused later for the reset.
        View chapter = firstChapter(chapters);
        click(chapter.findViewById(R.id.btn_text));
        Intent practice = shadowOf(chapters).getNextStartedActivity();
        assertEquals(10, practice.getIntExtra("typeExam", 0));
        assertEquals(1, practice.getIntExtra("skillId", 0));

        // A yati lesson's progress under the same id (sent first) is not this chapter's.
        MockExamTest.post(user, "questionBank/questionStats/upload", "{\"level\":231,\"type\":3,\"chapterId\":\"1\",\"currentIndex\":7,\"stats\":[]}");
        SequentialExercisesActivity act = PracticeTest.open(practice);
        waitFor(() -> ((ViewPager) act.findViewById(R.id.viewpager_exercises)).getAdapter() != null);
        // 1001 is right with A, and 1002 is wrong with A.
        click(row(act, 0, 1).findViewById(R.id.ll_option));   // 1001 right (A)
        click(row(act, 1, 1).findViewById(R.id.ll_option));   // 1002 wrong (its answer is B)
        act.onBackPressed();
        idle();
        click(TestSupport.latestDialog().findViewById(R.id.confirm_ok_btn));
        // Confirming on leave uploads one type-2 record for chapter 1.
        waitFor(() -> chapterStats(practice.getIntExtra("skillId", 0)) == 1);
        // Reopened, the row shows the chapter's questions in the bank (skills 101, 102) and the rate of the answers sent.
        long inBank = GreenDaoUtils.getSingleTon().getmDaoSession().getQuestionBeanDao().queryBuilder().where(QuestionBeanDao.Properties.Level.eq(231),
                QuestionBeanDao.Properties.SkillId.in(practice.getStringExtra("subSkills").split(","))).count();
        ZhangjieLianxiActivity again = Robolectric.buildActivity(ZhangjieLianxiActivity.class).setup().get();
        waitFor(() -> ("2/" + inBank).equals(((TextView) firstChapter(again).findViewById(R.id.tv_num_progress)).getText().toString()));
        assertEquals("50%正确率", ((TextView) firstChapter(again).findViewById(R.id.tv_right_rate)).getText().toString());

        // Reset is pressed on the first screen's row; it must delete the chapter's server record
        // and then show the success toast.
        click(chapter.findViewById(R.id.btn_reset));
        Dialog confirm = TestSupport.latestDialog();
        assertEquals(chapters.getString(R.string.msg_reset_progress_confirm), text(confirm, R.id.message_view));
        click(confirm.findViewById(R.id.confirm_ok_btn));
        waitFor(() -> chapterStats(practice.getIntExtra("skillId", 0)) == 0);
        waitFor(() -> chapters.getString(R.string.msg_reset_progress_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    private static View firstChapter(ZhangjieLianxiActivity chapters) {
        RecyclerView list = chapters.findViewById(R.id.recycler_view);
        // Waits for more than one item, because the chapter row used is the one at position 1.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(1).itemView;
    }

    /**
     * Counts this user's type-2 records for the chapter. The id is compared as a string because
     * the upload sends chapterId as text, as in "1".
     */
    private int chapterStats(int chapterId) {
        int n = 0;
        for (JsonObject o : server.records("questionStats")) {
            if (o.get("userId").getAsLong() == uid && o.get("type").getAsInt() == 2
                    && o.get("chapterId").getAsString().equals(String.valueOf(chapterId))) {
                n++;
            }
        }
        return n;
    }
}
