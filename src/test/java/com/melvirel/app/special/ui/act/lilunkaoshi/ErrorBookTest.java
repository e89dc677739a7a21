/*
 * Tests the wrong-answer and collection books, both NewErrorAndCollectActivity and the older
 * ErrorAndCollectActivity, together with the practice screen they open. Each test starts from
 * userWithRecords, which clears unsent local wrongs, signs in with scope and VIP for level 231,
 * and posts two wrong answers and one collection to the server. When a book opens, it syncs: it
 * marks the matching local questions, sends the unsent wrongs of the current level, and shows the
 * counts. The tests cover marking and deleting, sending by level, keeping marks when offline,
 * accepting another date form, and auto-delete after a right answer. The helpers scope, post,
 * answer, next and layoutTall come from MockExamTest.
 */
package com.melvirel.app.special.ui.act.lilunkaoshi;

import static com.melvirel.app.special.TestSupport.click;
import static com.melvirel.app.special.TestSupport.server;
import static com.melvirel.app.special.TestSupport.waitFor;
import static com.melvirel.app.special.ui.act.lilunkaoshi.MockExamTest.answer;
import static com.melvirel.app.special.ui.act.lilunkaoshi.MockExamTest.next;
import static com.melvirel.app.special.ui.act.lilunkaoshi.MockExamTest.post;
import static com.melvirel.app.special.ui.act.lilunkaoshi.MockExamTest.scopeAndVip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.melvirel.app.special.R;
import com.melvirel.app.special.TestSupport;
import com.melvirel.app.special.bean.greendao.ErrorRecordBean;
import com.melvirel.app.special.bean.greendao.QuestionBean;
import com.melvirel.app.special.greendao.ErrorRecordBeanDao;
import com.melvirel.app.special.greendao.GreenDaoUtils;
import com.melvirel.app.special.http.manager.RetrofitUrlManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.util.KvStore;

@RunWith(RobolectricTestRunner.class)
public class ErrorBookTest {

    /** The user's wrong answers on the server: 1001 today, 1004 long ago; 1002 collected. */
    private static JsonObject userWithRecords(String phone) throws Exception {
        // Wrong answers left unsent on this device would be sent for this user when the book syncs.
        GreenDaoUtils.getSingleTon().getmDaoSession().getErrorRecordBeanDao().deleteAll();
        JsonObject user = scopeAndVip(phone, 231);
        // The current time puts 1001 and 1002 on today, while 1004's fixed old date keeps it out
        // of today's count, so the book shows 2 in total and 1 for today.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        post(user, "questionBank/addWrongRecord", "{\"questions\":["
                + "{\"id\":1001,\"level\":231,\"proviceId\":51,\"createTime\":\"" + now + "\"},"
                + "{\"id\":1004,\"level\":231,\"proviceId\":51,\"createTime\":\"2020-01-02 08:00:00\"}]}");
        post(user, "questionBank/addCollect", "[{\"id\":1002,\"level\":231,\"proviceId\":51,\"createTime\":\"" + now + "\"}]");
        return user;
    }

    private static QuestionBean local(long id) {
        // Clearing the session drops its cached entities, so load reads the row as the sync last
        // wrote it rather than an old object.
        GreenDaoUtils.getSingleTon().getmDaoSession().clear();
        return GreenDaoUtils.getSingleTon().getmDaoSession().getQuestionBeanDao().load(id);
    }

    private static int serverWrongs(JsonObject user) {
        long id = user.get("id").getAsLong();
        // The server is shared by every test in the run, so only this user's records are counted.
        return (int) server().records("wrongs").stream().filter(o -> o.get("userId").getAsLong() == id).count();
    }

    private static String text(Activity a, int id) {
        TextView view = a.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    private static SequentialExercisesActivity practise(Intent intent, int questions) {
        SequentialExercisesActivity exam = Robolectric.buildActivity(SequentialExercisesActivity.class, intent).setup().get();
        ViewPager pager = exam.findViewById(R.id.viewpager_exercises);
        // Questions load asynchronously, so the wait is for the pager to hold exactly the expected
        // number of them.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == questions);
        return exam;
    }

    @Test
    public void booksMarkTheServersIdsListThemAndDeleteFromPractice() throws Exception {
        JsonObject user = userWithRecords("13900000222");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewErrorAndCollectActivity.class).putExtra("isError", 1);
        NewErrorAndCollectActivity book = Robolectric.buildActivity(NewErrorAndCollectActivity.class, intent).setup().get();
        // The total reaching 2 shows that the sync has finished.
        waitFor(() -> "2".equals(text(book, R.id.tv_paper_document_number)));
        assertEquals("1", text(book, R.id.tv_today_time_number));
        // Giving the list room lets its rows lay out, so the skill name and count below can be
        // found.
        MockExamTest.layoutTall(book.findViewById(R.id.list_new_cuoti));
        // Skill group 1 holds skills 101 and 102, so it lists 1001.
        assertEquals("口诀一：电压等级", text(book, R.id.tvSkillName));
        assertEquals("1", text(book, R.id.tvCount));
        assertEquals(1, local(1001).getIsError());
        assertEquals(1, local(1004).getIsError());
        assertEquals(1, local(1002).getIsCollect());
        // 1003 was never sent to the server, so it stays unmarked.
        assertEquals(0, local(1003).getIsError());

        click(book.findViewById(R.id.ll_total_error));
        Intent practice = next(book);
        // The wrong book's practice is started in mode 7; the collection book's practice, further
        // down, uses mode 6.
        assertEquals(7, practice.getIntExtra("typeExam", 0));
        SequentialExercisesActivity exam = practise(practice, 2);
        // Deleting the current question removes 1001: the server keeps one wrong answer and the
        // local mark on 1001 is cleared.
        click(exam.findViewById(R.id.ll_exercises_delete));
        ViewPager pager = exam.findViewById(R.id.viewpager_exercises);
        waitFor(() -> pager.getAdapter().getCount() == 1);
        assertEquals(1, serverWrongs(user));
        assertEquals(0, local(1001).getIsError());

        Intent collect = new Intent(RuntimeEnvironment.getApplication(), NewErrorAndCollectActivity.class).putExtra("isError", 2);
        NewErrorAndCollectActivity collectBook = Robolectric.buildActivity(NewErrorAndCollectActivity.class, collect).setup().get();
        waitFor(() -> "1".equals(text(collectBook, R.id.tv_paper_document_number)));
        // Its auto-delete switch, then its practice (mode 6): 1002 answered right (B) leaves the collection.
        click(collectBook.findViewById(R.id.imgDelete));
        // imgDelete switches on collection auto-delete, which is stored under the
        // isOpenDeleteCollect key.
        assertTrue(KvStore.getBoolean("isOpenDeleteCollect", false));
        click(collectBook.findViewById(R.id.ll_total_error));
        Intent collected = next(collectBook);
        assertEquals(6, collected.getIntExtra("typeExam", 0));
        answer(practise(collected, 1), 0, 1);
        // The wait checks both sides together, the server's collection for this user and the local
        // collect mark on 1002, because they update separately.
        waitFor(() -> server().records("collects").stream().noneMatch(o -> o.get("userId").getAsLong() == user.get("id").getAsLong())
                && local(1002).getIsCollect() == 0);
    }

    @Test
    public void theBookSendsThisLevelsUnsentWrongsAndKeepsThoseOfAnotherLevel() throws Exception {
        JsonObject user = userWithRecords("13900000444");
        ErrorRecordBeanDao unsent = GreenDaoUtils.getSingleTon().getmDaoSession().getErrorRecordBeanDao();
        // Two unsent local wrongs: one at the current level, 231, and one at level 232.
        unsent.insert(new ErrorRecordBean(1003L, "2024-05-06 07:08:09", 51, 231));
        unsent.insert(new ErrorRecordBean(2001L, "2024-05-06 07:08:09", 51, 232));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewErrorAndCollectActivity.class).putExtra("isError", 1);
        Robolectric.buildActivity(NewErrorAndCollectActivity.class, intent).setup();
        // The sync sends only the level-231 record, so the server goes from 2 wrongs to 3 and one
        // local row is removed. Waiting on both conditions covers either order.
        waitFor(() -> serverWrongs(user) == 3 && unsent.count() < 2);
        assertEquals(1, unsent.count());
        assertEquals(232, unsent.loadAll().get(0).getLevel());

        // The old book does the same.
        unsent.insert(new ErrorRecordBean(1004L, "2024-05-06 07:08:09", 51, 231));
        // The re-inserted 1004 is at level 231, so the old book sends it and removes it, leaving
        // the level-232 row as the only one.
        Intent old = new Intent(RuntimeEnvironment.getApplication(), ErrorAndCollectActivity.class).putExtra("isError", 1);
        ErrorAndCollectActivity oldBook = Robolectric.buildActivity(ErrorAndCollectActivity.class, old).setup().get();
        // Any count text at all shows that the old book's sync has ended.
        waitFor(() -> text(oldBook, R.id.tv_cuotiku_number).length() > 0);
        assertEquals(1, unsent.count());
        assertEquals(232, unsent.loadAll().get(0).getLevel());

        // Deleting all of this level's wrongs, in either book, keeps the other level's unsent one.
        click(oldBook.findViewById(R.id.tv_cuotiku_delete_all));
        // Delete-all asks for confirmation first; the confirm button is on the newest dialog.
        click(TestSupport.latestDialog().findViewById(R.id.tv_cuotiku_return_confirm));
        waitFor(() -> "0".equals(text(oldBook, R.id.tv_cuotiku_number)));
        assertEquals(1, unsent.count());
        // 1003 is posted straight to the server so that the new book has one wrong answer for its
        // own delete-all.
        post(user, "questionBank/addWrongRecord", "{\"questions\":[{\"id\":1003,\"level\":231,\"proviceId\":51,\"createTime\":\"2024-05-06 07:08:09\"}]}");
        NewErrorAndCollectActivity book = Robolectric.buildActivity(NewErrorAndCollectActivity.class, intent).setup().get();
        waitFor(() -> "1".equals(text(book, R.id.tv_paper_document_number)));
        MockExamTest.layoutTall(book.findViewById(R.id.list_new_cuoti));
        click(book.findViewById(R.id.llTotalDistribution));
        click(TestSupport.latestDialog().findViewById(R.id.tv_cuotiku_return_confirm));
        waitFor(() -> "0".equals(text(book, R.id.tv_paper_document_number)));
        assertEquals(1, unsent.count());
    }

    /** Offline, the sync fails: the old book and the wrong-answer practice keep the last sync's marks. */
    @Test
    public void offlineTheOldBookAndThePracticeKeepTheLastSyncsMarks() throws Exception {
        userWithRecords("13900000777");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ErrorAndCollectActivity.class).putExtra("isError", 1);
        ErrorAndCollectActivity book = Robolectric.buildActivity(ErrorAndCollectActivity.class, intent).setup().get();
        waitFor(() -> "2".equals(text(book, R.id.tv_cuotiku_number)));
        // The base URL is pointed at loopback port 1, where no server runs, so every call fails to
        // connect and the sync ends in an error.
        System.setProperty(RetrofitUrlManager.BASE_URL_PROPERTY, "http://127.0.0.1:1/");
        try {
            ErrorAndCollectActivity offline = Robolectric.buildActivity(ErrorAndCollectActivity.class, intent).setup().get();
            waitFor(() -> text(offline, R.id.tv_cuotiku_number).length() > 0);
            // The count of 2 comes from the local marks left by the first book's sync.
            assertEquals("2", text(offline, R.id.tv_cuotiku_number));
            practise(new Intent(RuntimeEnvironment.getApplication(), SequentialExercisesActivity.class).putExtra("typeExam", 7), 2);
        } finally {
            // server() sets the base URL property back to the test server, so later tests run
            // online whatever happened above.
            server(); // back online
        }
    }

    /** A wrong answer the server dates in another form still lets the books and the practice end their sync. */
    @Test
    public void aServerDateInAnotherFormStillEndsTheSync() throws Exception {
        JsonObject user = userWithRecords("13900000888");
        // This createTime carries only a date, unlike the date-and-time form used elsewhere.
        post(user, "questionBank/addWrongRecord", "{\"questions\":[{\"id\":1003,\"level\":231,\"proviceId\":51,\"createTime\":\"2020-01-02\"}]}");
        Intent old = new Intent(RuntimeEnvironment.getApplication(), ErrorAndCollectActivity.class).putExtra("isError", 1);
        ErrorAndCollectActivity oldBook = Robolectric.buildActivity(ErrorAndCollectActivity.class, old).setup().get();
        waitFor(() -> text(oldBook, R.id.tv_cuotiku_number).length() > 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewErrorAndCollectActivity.class).putExtra("isError", 1);
        NewErrorAndCollectActivity book = Robolectric.buildActivity(NewErrorAndCollectActivity.class, intent).setup().get();
        // Each wait passing is the whole check: a sync that never ends makes waitFor throw after
        // its 10 second limit.
        waitFor(() -> text(book, R.id.tv_paper_document_number) != null);
        ViewPager pager = Robolectric.buildActivity(SequentialExercisesActivity.class, new Intent().putExtra("typeExam", 1))
                .setup().get().findViewById(R.id.viewpager_exercises);
        waitFor(() -> pager.getAdapter() != null);
    }

    @Test
    public void autoDeleteSetOnTheOldBookRemovesAWrongQuestionAnsweredRight() throws Exception {
        JsonObject user = userWithRecords("13900000333");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ErrorAndCollectActivity.class).putExtra("isError", 1);
        ErrorAndCollectActivity book = Robolectric.buildActivity(ErrorAndCollectActivity.class, intent).setup().get();
        waitFor(() -> "2".equals(text(book, R.id.tv_cuotiku_number)));
        // iv_clean_error switches on wrong-answer auto-delete, which is stored under the
        // isOpenDeleteError key.
        click(book.findViewById(R.id.iv_clean_error));
        assertTrue(KvStore.getBoolean("isOpenDeleteError", false));

        click(book.findViewById(R.id.tv_cuotiku_all));
        SequentialExercisesActivity exam = practise(next(book), 2);
        // The newest wrong question comes first: 1001, a true/false question whose answer is A.
        answer(exam, 0, 0);
        ViewPager pager = exam.findViewById(R.id.viewpager_exercises);
        // With auto-delete on, the right answer removes 1001 from the pager and from the server,
        // so one wrong answer is left there.
        waitFor(() -> pager.getAdapter().getCount() == 1);
        assertEquals(1, serverWrongs(user));
        click(book.findViewById(R.id.ll_back));
        assertTrue(book.isFinishing());
    }
}
