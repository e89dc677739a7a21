/*
 * Exercises the practice screen ShowListActivity in its sequential, type, topic and mock-exam
 * modes, together with the wrong-answer book, the answer card and the transcript. level() starts
 * the fake server and stores "not first run" and level 231, so every screen opens past the consent
 * step on that level's questions. practice() builds the list, waits until the pager holds the
 * expected number of questions, and lays it out. answer() and page() then find the on-screen
 * question fragment by its "pos" argument, which is how the tests tap options and read the current
 * question.
 */
package com.melvirel.app.special.view.activity;

import com.melvirel.app.special.TestSupport;

import static com.melvirel.app.special.TestSupport.click;
import static com.melvirel.app.special.TestSupport.server;
import static com.melvirel.app.special.TestSupport.waitFor;
import static com.melvirel.app.special.view.activity.OldStartTest.frame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melvirel.app.special.R;
import com.melvirel.app.special.base.MyApplication;
import com.melvirel.app.special.bean.Exam;
import com.melvirel.app.special.bean.QusetionError;
import com.melvirel.app.special.bean.Transcipt;
import com.melvirel.app.special.utils.AnswerUtils;
import com.melvirel.app.special.utils.SpUtils;
import com.melvirel.app.special.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The view/ practice, its wrong-answer book, the mock exam and its transcript. */
@RunWith(RobolectricTestRunner.class)
public class OldPracticeTest {

    /**
     * Robolectric's application, set again before each test by level().
     */
    private Application app;

    @Before
    public void level() {
        server();
        app = RuntimeEnvironment.getApplication();
        // Stored before any activity is built, so each screen reads these values at creation.
        SpUtils.saveFrist(app, false);
        SpUtils.saveLevel(231, app);
    }

    /**
     * Package-visible and reused across tests. Questions arrive asynchronously, so it waits on the
     * pager's count, for example 12 for sequential practice or 10 for the mock exam. frame() then
     * lays out the pages so their option lists have children to tap.
     */
    static ShowListActivity practice(Intent intent, int questions) {
        ShowListActivity list = Robolectric.buildActivity(ShowListActivity.class, intent).setup().get();
        ViewPager pager = list.findViewById(R.id.my_view_page);
        waitFor(() -> pager.getAdapter().getCount() == questions);
        frame(list);
        return list;
    }

    /** Taps an option of the page on screen. */
    private static void answer(ShowListActivity list, int option) {
        ViewPager pager = list.findViewById(R.id.my_view_page);
        // The pager keeps neighbouring pages alive, so fragments are matched on their "pos"
        // argument against the current item. Fragments without arguments are skipped, and if
        // nothing matches, nothing is tapped.
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("pos") == pager.getCurrentItem()) {
                RecyclerView options = f.getView().findViewById(R.id.recyview);
                // option is a zero-based child index in the laid-out options list. The list must
                // already be laid out, or getChildAt returns null.
                click(options.getChildAt(option).findViewById(R.id.tv_check_title));
            }
        }
    }

    /** The fragment of the page on screen. */
    private static Fragment page(ShowListActivity list) {
        int current = ((ViewPager) list.findViewById(R.id.my_view_page)).getCurrentItem();
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("pos") == current) {
                return f;
            }
        }
        // Callers dereference the result directly, so they call this only after the pager has been
        // laid out.
        return null;
    }

    @Test
    public void sequentialPracticeJudgesAndLeavingFilesTheWrongAnswerInTheBook() {
        Intent intent = new Intent(app, ShowListActivity.class).putExtra("pageNo", 1);
        ShowListActivity list = practice(intent, 12);
        // Option index 1 is the wrong answer on the first question, so the error counter shows 1.
        answer(list, 1);
        assertEquals("1", ((TextView) list.findViewById(R.id.tv_error_num)).getText().toString());
        // Leaving files the wrong answer into the book: exactly one record, with id 1.
        list.onBackPressed();
        assertTrue(list.isFinishing());
        List<QusetionError> errors = MyApplication.getInstance().getDaoSession().getQusetionErrorDao().loadAll();
        assertEquals(1, errors.size());
        assertEquals(Long.valueOf(1), Long.valueOf(errors.get(0).getId()));

        ErrorListActivity book = Robolectric.buildActivity(ErrorListActivity.class).setup().get();
        RecyclerView rows = book.findViewById(R.id.recyview_error);
        frame(book);
        // Tapping the first book row must start ErrorActivity with the question serialised into
        // the "data" string extra, which is checked by a phrase from the question text.
        click(rows.getChildAt(0));
        Intent open = shadowOf(book).getNextStartedActivity();
        assertEquals(ErrorActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getStringExtra("data").contains("电气设备着火时"));
    }

    @Test
    public void aStaleSessionIsRefusedWithTheServersMessage() throws Exception {
        OldAccountTest.signIn("13800001603");
        // A first load with the valid session, before the token is replaced by one the server
        // never issued. The second launch must then finish itself with the server's message as the
        // toast.
        practice(new Intent(app, ShowListActivity.class).putExtra("type", 1), 12);
        SpUtils.saveToken(app, "gone");
        ShowListActivity list = Robolectric.buildActivity(ShowListActivity.class,
                new Intent(app, ShowListActivity.class).putExtra("type", 1)).setup().get();
        waitFor(list::isFinishing);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMockExamIsGradedOnceIntoTheTranscript() {
        ExamPromptActivity prompt = Robolectric.buildActivity(ExamPromptActivity.class).setup().get();
        TextView start = prompt.findViewById(R.id.tv_click_start);
        // The start button is enabled only once the prompt has its data.
        waitFor(start::isEnabled);
        click(start);
        ShowListActivity exam = practice(shadowOf(prompt).getNextStartedActivity(), 10);
        // The paper starts with single choices (10 points each, 80 to pass): one right, then one wrong (answer % 2 is another option).
        answer(exam, AnswerUtils.getAnswerPos(((Exam) page(exam).getArguments().getSerializable("exam")).getAnswer()) - 1);
        ((ViewPager) exam.findViewById(R.id.my_view_page)).setCurrentItem(1);
        frame(exam);
        answer(exam, AnswerUtils.getAnswerPos(((Exam) page(exam).getArguments().getSerializable("exam")).getAnswer()) % 2);
        click(exam.findViewById(R.id.join));
        // Join asks for confirmation, and grading starts only after the dialog's right button is
        // tapped.
        click(TestSupport.latestDialog().findViewById(R.id.text_right));
        waitFor(() -> shadowOf(exam).peekNextStartedActivity() != null);
        Intent graded = shadowOf(exam).getNextStartedActivity();
        assertEquals(ExamsResultActivity.class.getName(), graded.getComponent().getClassName());
        // Idles past an hour of main-looper time so that any pending exam timer fires. Exactly one
        // transcript row must remain, which shows the paper was graded once. One right single
        // choice at 10 points gives 10.0, below the pass mark of 80, and for that score isPass is
        // asserted as 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61));
        List<Transcipt> rows = MyApplication.getInstance().getDaoSession().getTransciptDao().loadAll();
        assertEquals(1, rows.size());
        assertEquals(10.0, rows.get(0).getScore(), 0);
        assertEquals(2, rows.get(0).getIsPass());
        ExamsResultActivity result = Robolectric.buildActivity(ExamsResultActivity.class, graded).setup().get();
        assertEquals("10分", ((TextView) result.findViewById(R.id.tv_num)).getText().toString());
        // The result screen must show the icon resource that the test expects for this failing
        // score.
        assertEquals(R.mipmap.icon_on_desc, shadowOf(((ImageView) result.findViewById(R.id.iv_type)).getDrawable()).getCreatedFromResId());

        TranscriptActivity transcript = Robolectric.buildActivity(TranscriptActivity.class).setup().get();
        // The transcript screen loads its count asynchronously and must reach 1.
        waitFor(() -> "1".contentEquals(((TextView) transcript.findViewById(R.id.tv_exam_num)).getText()));
    }

    @Test
    public void leavingAnExamStopsItsClockAndSavesNothing() {
        ExamPromptActivity prompt = Robolectric.buildActivity(ExamPromptActivity.class).setup().get();
        TextView start = prompt.findViewById(R.id.tv_click_start);
        waitFor(start::isEnabled);
        click(start);
        ActivityController<ShowListActivity> exam = Robolectric.buildActivity(ShowListActivity.class,
                shadowOf(prompt).getNextStartedActivity()).setup();
        ViewPager pager = exam.get().findViewById(R.id.my_view_page);
        waitFor(() -> pager.getAdapter().getCount() == 10);
        // Back during an exam shows a dialog, and the activity finishes only after its right
        // button is confirmed.
        exam.get().onBackPressed();
        click(TestSupport.latestDialog().findViewById(R.id.text_right));
        assertTrue(exam.get().isFinishing());
        // The activity is destroyed before idling an hour, so a clock left running would write a
        // transcript row. The count must stay 0.
        exam.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61));
        assertEquals(0, MyApplication.getInstance().getDaoSession().getTransciptDao().loadAll().size());
    }

    @Test
    public void theAnswerCardMovesToItsQuestionAndLeavingKeepsThePositionForTheNextVisit() {
        TopicListActivity pages = Robolectric.buildActivity(TopicListActivity.class).setup().get();
        RecyclerView rows = pages.findViewById(R.id.topic_recycle);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        frame(pages);
        click(rows.getChildAt(0));
        Intent open = shadowOf(pages).getNextStartedActivity();
        ShowListActivity list = practice(open, 12);
        click(list.findViewById(R.id.tv_answer_car));
        AnserCarActivity card = Robolectric.buildActivity(AnserCarActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // Card cells are labelled from 1, so tapping "4" moves the still-alive list to the
        // zero-based pager item 3.
        click(TestSupport.withText(card.getWindow().getDecorView(), "4"));
        ViewPager pager = list.findViewById(R.id.my_view_page);
        assertEquals(3, pager.getCurrentItem());
        list.onBackPressed();
        assertTrue(list.isFinishing());

        // Reopening with the same intent shows a dialog, and confirming its right button resumes
        // at the saved item 3.
        ShowListActivity again = practice(open, 12);
        click(TestSupport.latestDialog().findViewById(R.id.text_right));
        assertEquals(3, ((ViewPager) again.findViewById(R.id.my_view_page)).getCurrentItem());
    }

    @Test
    public void aTopicListsItsPagesAndOpensOnlyItsQuestions() {
        SpecialTopicListActivity topics = Robolectric.buildActivity(SpecialTopicListActivity.class,
                new Intent(app, SpecialTopicListActivity.class).putExtra("type", 2)).setup().get();
        RecyclerView rows = topics.findViewById(R.id.recycle_view);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        frame(topics);
        click(rows.getChildAt(0));
        TopicTypeListActivity pages = Robolectric.buildActivity(TopicTypeListActivity.class, shadowOf(topics).getNextStartedActivity()).setup().get();
        RecyclerView pageRows = pages.findViewById(R.id.recycle);
        waitFor(() -> pageRows.getAdapter().getItemCount() == 1);
        frame(pages);
        click(pageRows.getChildAt(0));
        Intent open = shadowOf(pages).getNextStartedActivity();
        // The type-2 topic list shows two rows, and a page opened from it passes type 3 on to a
        // practice of 6 questions.
        assertEquals(3, open.getIntExtra("type", 0));
        practice(open, 6);
    }

    @Test
    public void studyModeShowsTheAnswerAndThePanelSetsNightAndFontSize() {
        ShowListActivity list = practice(new Intent(app, ShowListActivity.class).putExtra("pageNo", 1), 12);
        click(list.findViewById(R.id.tv_study_mode));
        assertEquals(View.VISIBLE, page(list).getView().findViewById(R.id.rl_mode).getVisibility());
        // The same option 1 that counted as an error in sequential practice counts nothing in
        // study mode, so the counter stays at 0.
        answer(list, 1);
        assertEquals("0", ((TextView) list.findViewById(R.id.tv_error_num)).getText().toString());

        click(list.findViewById(R.id.rl_right1));
        View panel = TestSupport.latestDialog().getWindow().getDecorView();
        // The night switch is the second child of the row that holds the label text.
        click(((ViewGroup) TestSupport.withText(panel, "夜间模式").getParent()).getChildAt(1));
        click(TestSupport.withText(panel, "大"));
        assertTrue(SpUtils.getNight(list));
        assertEquals(18, SpUtils.getFontSize(list));
        TextView title = page(list).getView().findViewById(R.id.tv_title_exam);
        // The stored font size is 18, but the title renders at sp2px of 19, one sp above the
        // stored value.
        assertEquals(Utils.sp2px(list, 19), (int) title.getTextSize());
        assertEquals(list.getColor(R.color.night), ((ColorDrawable) page(list).getView().findViewById(R.id.fl_all).getBackground()).getColor());
    }

    @Test
    public void aMultipleChoiceIsJudgedOnceOnConfirm() {
        ShowListActivity list = practice(new Intent(app, ShowListActivity.class).putExtra("pageNo", 1), 12);
        ((ViewPager) list.findViewById(R.id.my_view_page)).setCurrentItem(9);
        frame(list);
        View confirm = page(list).getView().findViewById(R.id.rl_ok);
        click(confirm);
        // Confirming with nothing selected only shows a toast and judges nothing.
        assertEquals(list.getString(R.string.not_select), ShadowToast.getTextOfLatestToast());
        for (int option = 0; option < 3; option++) {
            answer(list, option);
        }
        click(confirm);
        assertEquals("1", ((TextView) list.findViewById(R.id.tv_zhengque_num)).getText().toString());
        // A second confirm shows the answered-again toast and leaves the right count at 1, so the
        // question is judged once.
        click(confirm);
        assertEquals(list.getString(R.string.answer_agin), ShadowToast.getTextOfLatestToast());
        assertEquals("1", ((TextView) list.findViewById(R.id.tv_zhengque_num)).getText().toString());
    }
}
