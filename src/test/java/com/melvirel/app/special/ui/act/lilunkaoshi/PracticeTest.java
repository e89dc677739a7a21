/*
 * Shared helpers for the practice tests, plus one test that walks from the theory home into
 * sequential practice and grades each kind of question. joinExam stores the joined province 51 and
 * level 231, which every helper and bank query here assumes. open builds each practice screen and
 * records its controller in OPENED, and closeAll destroys them all in tearDown. row turns the
 * pager to a page, lays out that page's list and returns one bound row. stored re-reads a question
 * from the database so the test sees what the screen wrote.
 */
package com.melvirel.app.special.ui.act.lilunkaoshi;

import static com.melvirel.app.special.TestSupport.click;
import static com.melvirel.app.special.TestSupport.idle;
import static com.melvirel.app.special.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melvirel.app.special.R;
import com.melvirel.app.special.bean.greendao.QuestionBean;
import com.melvirel.app.special.greendao.GreenDaoUtils;
import com.melvirel.app.special.greendao.QuestionBeanDao;
import com.melvirel.app.special.ui.act.MainActivity;
import com.melvirel.app.special.ui.fragment.StudyTabsTest;
import com.melvirel.app.special.ui.fragment.kaoshi.LilunpeixunClassFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.util.DeviceInfoUtil;
import app.util.KvStore;
import app.util.RsaUtil;

/** Answering questions of the joined province 51 / level 231 from the local bank. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

    /**
     * KvStore's put methods take the value first and the key second; these keys hold the selected
     * level and province that the screens read.
     */
    static void joinExam() {
        KvStore.putInt(51, "join_exam_provice");
        KvStore.putInt(231, "join_exam_level");
        KvStore.putString("{\"level\":\"231\",\"courseName\":\"低压电工\"}", "select_subjcet_data");
        KvStore.putString("{\"provinceId\":\"51\"}", "select_city_data");
    }

    /**
     * Static, so it is shared by every test class that opens screens through open; closeAll
     * empties it after destroying each entry.
     */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    static SequentialExercisesActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume; idle then runs the pending
        // main-thread work before the activity is used.
        ActivityController<SequentialExercisesActivity> c = Robolectric.buildActivity(SequentialExercisesActivity.class, intent).setup();
        OPENED.add(c);
        idle();
        return c.get();
    }

    /** Practice screens left open would still hear the answers (EventBus) of the next test. */
    static void closeAll() {
        for (ActivityController<?> c : OPENED) {
            c.destroy();
        }
        OPENED.clear();
    }

    /** From the launcher: the main screen's theory home, then the given entry of its function card. */
    static Intent fromTheoryHome(int entry, Class<?> expected) {
        // The main screen is launched for level 231; the entry view appears only after the home
        // list is bound, so the test waits before clicking it.
        MainActivity main = StudyTabsTest.launchMain(231);
        LilunpeixunClassFragment home = StudyTabsTest.find(main.getSupportFragmentManager().getFragments(), LilunpeixunClassFragment.class);
        RecyclerView list = home.getView().findViewById(R.id.recycleView);
        waitFor(() -> list.findViewById(entry) != null);
        click(list.findViewById(entry));
        // getNextStartedActivity takes the intent the click started, and the check confirms that
        // the expected screen was started.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Carries only the mode; each test builds the activity class itself from this intent.
     */
    static Intent mode(int typeExam) {
        return new Intent().putExtra("typeExam", typeExam);
    }

    /** The row at this adapter position of the page's list (0 question, 1.. options, then analysis). */
    static View row(SequentialExercisesActivity act, int page, int position) {
        ViewPager pager = act.findViewById(R.id.viewpager_exercises);
        // Turns the page without animation, and idle lets the page's fragment be created before it
        // is read.
        pager.setCurrentItem(page, false);
        idle();
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, page);
        RecyclerView list = f.getView().findViewById(R.id.list_exercises_chirld);
        // An exact 480 by 4000 layout is tall enough to bind every row of a page, analysis
        // included; a position that is not bound returns null and the call fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static QuestionBean stored(long id) {
        // Clearing the session drops its cached entities, so the query reads the values the
        // activity saved. unique() gives null when no row matches.
        GreenDaoUtils.getSingleTon().getmDaoSession().clear();
        return GreenDaoUtils.getSingleTon().getmDaoSession().getQuestionBeanDao().queryBuilder()
                .where(QuestionBeanDao.Properties.Id.eq(id)).unique();
    }

    @Before
    public void setUp() {
        com.melvirel.app.special.TestSupport.server();
        joinExam();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void singleAndJudgeGradeOnFirstTapMultipleOnSubmit() throws Exception {
        // 顺序练习 on the theory home opens the start screen; its start button opens mode 1.
        StartSequentialExercisesActivity start = Robolectric.buildActivity(StartSequentialExercisesActivity.class,
                fromTheoryHome(R.id.ll_shunxu, StartSequentialExercisesActivity.class)).setup().get();
        click(start.findViewById(R.id.btn_start_sequential_exercieseStart));
        Intent practice = shadowOf(start).getNextStartedActivity();
        assertEquals(1, practice.getIntExtra("typeExam", 0));
        // The intent comes from the start screen's button and carries typeExam 1, the mode under
        // test.
        SequentialExercisesActivity act = open(practice);
        // Page 0 is question 1001, a judgement whose answer is A: tapping B is wrong, a later tap is ignored.
        click(row(act, 0, 2).findViewById(R.id.ll_option));
        // Position 1 is option A, the right one. Because the first tap already graded the
        // question, this tap changes nothing, and the answer stays B.
        click(row(act, 0, 1).findViewById(R.id.ll_option));
        QuestionBean judge = stored(1001);
        assertEquals(1, judge.getIsFinish());
        assertEquals(1, judge.getIsError());
        assertEquals("B", judge.getMyAnswer());
        // A wrong answer also writes an error record keyed by the question id.
        assertNotNull(GreenDaoUtils.getSingleTon().getmDaoSession().getErrorRecordBeanDao().load(1001L));
        // The analysis shows the decrypted skill text.
        QuestionBean plain = stored(1001);
        // The skill text is stored encrypted; it is decrypted with the device info, turned into
        // plain text from HTML and compared with the analysis row (position 3 after question, A
        // and B).
        String skill = android.text.Html.fromHtml(RsaUtil.rsaDecrypt(plain.getSkillContent(), DeviceInfoUtil.getDeviceInfo(act)), 0).toString().trim();
        TextView content = row(act, 0, 3).findViewById(R.id.tv_content);
        assertEquals(skill, content.getText().toString().trim());

        // Page 3 is 1004, single choice, answer D.
        click(row(act, 3, 4).findViewById(R.id.ll_option));
        // Position 4 is option D, the right answer; isError 2 marks a right answer, as against 1
        // for the wrong answer above.
        assertEquals(2, stored(1004).getIsError());

        // A multiple-choice question: one letter is refused, the full answer is graded right on submit.
        int page = -1;
        QuestionBean multi = null;
        ViewPager pager = act.findViewById(R.id.viewpager_exercises);
        // Finds the first question of type 2 among the pages. The page index assumes pages follow
        // sort order from 1; if none is found, multi stays null and the next line fails.
        for (int i = 0; i < pager.getAdapter().getCount() && multi == null; i++) {
            QuestionBean q = stored(1001 + i);
            if (q.getType() == 2) {
                page = q.getSort() - 1;
                multi = q;
            }
        }
        char first = multi.getAnswer().charAt(0);
        // The analysis row follows the question and the options. For example, 4 options fill
        // positions 1 to 4, so the analysis row is at 5.
        int analysis = new org.json.JSONArray(multi.getSelection()).length() + 1;
        // Maps a letter to its row: 'C' - 'A' + 1 = 3.
        click(row(act, page, first - 'A' + 1).findViewById(R.id.ll_option));
        click(row(act, page, analysis).findViewById(R.id.tv_submit));
        assertEquals(act.getString(R.string.select_option_must), ShadowToast.getTextOfLatestToast());
        // A single letter is refused with a toast, and the question stays unfinished.
        assertEquals(0, stored(multi.getId()).getIsFinish());
        for (char c : multi.getAnswer().substring(1).toCharArray()) {
            click(row(act, page, c - 'A' + 1).findViewById(R.id.ll_option));
        }
        // The remaining letters are tapped in the order of the answer, so the saved answer string
        // equals it.
        click(row(act, page, analysis).findViewById(R.id.tv_submit));
        assertEquals(2, stored(multi.getId()).getIsError());
        assertEquals(multi.getAnswer(), stored(multi.getId()).getMyAnswer());

        // Study mode (背题) shows the answer of an unanswered question and takes no taps.
        click(((android.view.ViewGroup) act.findViewById(R.id.tablayout_exercises)).getChildAt(1));
        // Page 4 is 1005 and position 5 is its analysis row (4 options); the answer is shown
        // before any tap, and a tap does not finish the question.
        View analysis5 = row(act, 4, 5);
        assertEquals(View.VISIBLE, analysis5.findViewById(R.id.ll_result).getVisibility());
        assertEquals("C", ((TextView) analysis5.findViewById(R.id.tv_answer)).getText().toString());
        click(row(act, 4, 1).findViewById(R.id.ll_option));
        assertEquals(0, stored(1005).getIsFinish());
    }
}
