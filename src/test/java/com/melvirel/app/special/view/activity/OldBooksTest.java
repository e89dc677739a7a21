/*
 * Covers the view/ screens for search, favourites, notes and search history, with questions from
 * the test server at level 231. Favourites and notes are stored through the application's greenDAO
 * session, and the tests count rows there after each tap. page() finds a book's question page by
 * its "pos" argument, after frame lays the screen out. deleteTheFirstAndAnswer holds the checks
 * shared by the favourites book and the notes book.
 */
package com.melvirel.app.special.view.activity;

import static com.melvirel.app.special.TestSupport.click;
import static com.melvirel.app.special.TestSupport.server;
import static com.melvirel.app.special.TestSupport.waitFor;
import static com.melvirel.app.special.view.activity.OldStartTest.frame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melvirel.app.special.R;
import com.melvirel.app.special.TestSupport;
import com.melvirel.app.special.base.MyApplication;
import com.melvirel.app.special.bean.NotesQuestion;
import com.melvirel.app.special.bean.SearchMsg;
import com.melvirel.app.special.greendao.DaoSession;
import com.melvirel.app.special.greendao.SearchMsgDao;
import com.melvirel.app.special.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Search, favourites and notes of the view/ screens. */
@RunWith(RobolectricTestRunner.class)
public class OldBooksTest {

    private Application app;

    @Before
    public void level() {
        // Before each test, the server is touched, saveFrist is set to false and level 231 is
        // stored; the screens below read these.
        server();
        app = RuntimeEnvironment.getApplication();
        SpUtils.saveFrist(app, false);
        SpUtils.saveLevel(231, app);
    }

    @Test
    public void aSearchFindsItsQuestionAndANoMatchShowsTheEmptyPanel() {
        // A type 5 search for a phrase with a match goes through OldPracticeTest.practice. A
        // phrase with no match must end with the empty panel shown.
        OldPracticeTest.practice(new Intent(app, ShowListActivity.class).putExtra("searchStr", "切断电源").putExtra("type", 5), 1);
        ShowListActivity none = Robolectric.buildActivity(ShowListActivity.class,
                new Intent(app, ShowListActivity.class).putExtra("searchStr", "变压器油").putExtra("type", 5)).setup().get();
        // The question query does not finish during setup, so the panel is awaited.
        waitFor(() -> none.findViewById(R.id.ll_null_timu).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aFavouriteIsFiledAndOpensFromItsList() throws Exception {
        ShowListActivity list = OldPracticeTest.practice(new Intent(app, ShowListActivity.class).putExtra("pageNo", 1), 12);
        // Moves the pager to each of the first three questions and taps the favourite toggle
        // there, filing three rows.
        for (int i = 0; i < 3; i++) {
            ((ViewPager) list.findViewById(R.id.my_view_page)).setCurrentItem(i);
            click(list.findViewById(R.id.show_collect));
        }
        assertEquals(3, MyApplication.getInstance().getDaoSession().getCollectQuestionDao().loadAll().size());

        // The controller is kept so that a later pause and resume can make the favourites list
        // reload.
        org.robolectric.android.controller.ActivityController<CollectListActivity> shown = Robolectric.buildActivity(CollectListActivity.class).setup();
        CollectListActivity favourites = shown.get();
        // frame lays the list out, so its first child exists to be tapped.
        frame(favourites);
        click(((RecyclerView) favourites.findViewById(R.id.recycle_collect)).getChildAt(0));
        CollectActivity book = Robolectric.buildActivity(CollectActivity.class, shadowOf(favourites).getNextStartedActivity()).setup().get();
        assertTrue(shownQuestion(book).contains("电气设备着火时"));
        // Deletes the first favourite and checks the next one. The two tv_delete taps below remove
        // the other two, and the book finishes once it is empty.
        deleteTheFirstAndAnswer(book, R.id.tv_jiexi, "在潮湿场所");
        click(book.findViewById(R.id.tv_delete));
        click(book.findViewById(R.id.tv_delete));
        assertEquals(0, MyApplication.getInstance().getDaoSession().getCollectQuestionDao().loadAll().size());
        assertTrue(book.isFinishing());
        // The practice toggle files it again, then takes it out.
        click(list.findViewById(R.id.show_collect));
        click(list.findViewById(R.id.show_collect));
        assertEquals(0, MyApplication.getInstance().getDaoSession().getCollectQuestionDao().loadAll().size());
        assertEquals(list.getString(R.string.collect_delete), ShadowToast.getTextOfLatestToast());
        // Pausing and resuming reloads the favourites, which are now empty.
        shown.pause().resume();
        assertEquals(0, ((RecyclerView) favourites.findViewById(R.id.recycle_collect)).getAdapter().getItemCount());
    }

    @Test
    public void aNoteWrittenOnAQuestionIsStored() throws Exception {
        ShowListActivity list = OldPracticeTest.practice(new Intent(app, ShowListActivity.class).putExtra("pageNo", 1), 12);
        for (int i = 0; i < 3; i++) {
            ((ViewPager) list.findViewById(R.id.my_view_page)).setCurrentItem(i);
            // Each question page has its own note button, which opens NotesActivity with that
            // question.
            click(page(list, i).findViewById(R.id.tv_notice));
            NotesActivity notes = Robolectric.buildActivity(NotesActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
            ((EditText) notes.findViewById(R.id.ed_note)).setText("先断电再灭火");
            click(notes.findViewById(R.id.tv_ok));
        }
        List<NotesQuestion> stored = MyApplication.getInstance().getDaoSession().getNotesQuestionDao().loadAll();
        assertEquals(3, stored.size());
        // The first stored note holds the typed text.
        assertEquals("先断电再灭火", stored.get(0).getNotes());

        NotesShowActivity shown = Robolectric.buildActivity(NotesShowActivity.class, new Intent(app, NotesShowActivity.class)).setup().get();
        assertTrue(shownQuestion(shown).contains("电气设备着火时"));
        deleteTheFirstAndAnswer(shown, R.id.tv_jiexi, "在潮湿场所");
        // Deleting the first page in the notes book removes its note, leaving 2 of 3.
        assertEquals(2, MyApplication.getInstance().getDaoSession().getNotesQuestionDao().loadAll().size());
    }

    /** The view of a book's page at pos. */
    private static View page(FragmentActivity book, int pos) {
        frame(book);
        for (Fragment f : book.getSupportFragmentManager().getFragments()) {
            // The default of -1 keeps fragments without a "pos" argument from matching page 0.
            if (f.getArguments() != null && f.getArguments().getInt("pos", -1) == pos) {
                return f.getView();
            }
        }
        return null;
    }

    /** The title of the first page of a book. */
    private static String shownQuestion(FragmentActivity book) {
        return ((TextView) page(book, 0).findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * The first page's analysis is hidden until 显示答案; that page is deleted and the page now first,
     * 第1题, is the book's second question: answering it marks it and not the one after it.
     */
    static void deleteTheFirstAndAnswer(FragmentActivity book, int analysis, String second) throws InterruptedException {
        // The answer box and the analysis start hidden; 显示答案 reveals only the analysis.
        assertEquals(View.GONE, page(book, 0).findViewById(R.id.ed_question).getVisibility());
        assertEquals(View.GONE, page(book, 0).findViewById(analysis).getVisibility());
        click(book.findViewById(R.id.tv_show_answer));
        assertEquals(View.VISIBLE, page(book, 0).findViewById(analysis).getVisibility());
        // The wrong-answer book takes one tap in 800 ms of the wall clock.
        Thread.sleep(801);
        click(book.findViewById(R.id.tv_delete));
        // After the delete, numbering starts again, so the former second question now reads as
        // 第1题.
        assertTrue(shownQuestion(book).startsWith("第1题 " + second));
        // Taps the first option of the new first page: its analysis appears, and page 1's stays
        // hidden.
        click(((RecyclerView) page(book, 0).findViewById(R.id.recycle)).getChildAt(0).findViewById(R.id.tv_check_title));
        assertEquals(View.VISIBLE, page(book, 0).findViewById(analysis).getVisibility());
        assertEquals(View.GONE, page(book, 1).findViewById(analysis).getVisibility());
    }

    @Test
    public void aSearchWithTenInTheHistoryDropsTheOldest() {
        SearchMsgDao history = MyApplication.getInstance().getDaoSession().getSearchMsgDao();
        for (long id = 1; id <= 10; id++) {
            // Ten history entries with ids 1 to 10, all at level 231.
            history.insert(new SearchMsg(id, 231, "记录" + id));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.btn_class));
        EditText box = main.findViewById(R.id.ed_search);
        box.setText("切断电源");
        enter(box);
        List<SearchMsg> kept = history.queryBuilder().orderAsc(SearchMsgDao.Properties.Id).list();
        // Still 10 after the search: id 1 is gone, ids 2 to 10 sit at indexes 0 to 8, and the new
        // entry takes index 9.
        assertEquals(10, kept.size());
        assertEquals(2L, (long) kept.get(0).getId());
        assertEquals(10L, (long) kept.get(8).getId());
    }

    /** Taps the search box and presses Enter. */
    private static void enter(EditText box) {
        box.requestFocus();
        // Robolectric's activity reports as focused only the view a test names.
        shadowOf((MainActivity) box.getContext()).setCurrentFocus(box);
        // Down and up are both sent, so a listener that acts on either edge sees the Enter key.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void aSearchTypedInTheTabIsKeptInTheHistoryAndOpensAgainFromIt() {
        ActivityController<MainActivity> shell = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = shell.get();
        click(main.findViewById(R.id.btn_class));
        EditText box = main.findViewById(R.id.ed_search);
        // Blank input gives the search_null toast and starts nothing, so the text is trimmed
        // before the empty check.
        box.setText("  ");
        enter(box);
        assertEquals(main.getString(R.string.search_null), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        // The padded text is sent trimmed, with type 5.
        box.setText(" 切断电源 ");
        enter(box);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals("切断电源", open.getStringExtra("searchStr"));
        assertEquals(5, open.getIntExtra("type", 0));

        // History is shown again on resume, with the new search as its first tag.
        shell.pause().resume();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_history).getVisibility());
        ViewGroup tags = main.findViewById(R.id.fl_search_records);
        click(tags.getChildAt(0));
        assertEquals("切断电源", shadowOf(main).getNextStartedActivity().getStringExtra("searchStr"));
        click(main.findViewById(R.id.iv_delete));
        // Deleting asks for confirmation; the right button clears the history and hides its panel.
        click(TestSupport.latestDialog().findViewById(R.id.text_right));
        assertEquals(View.GONE, main.findViewById(R.id.ll_history).getVisibility());

        SearchActivity alone = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The standalone search screen shows the same search_hint.
        assertEquals(main.getString(R.string.search_hint), ((EditText) alone.findViewById(R.id.ed_search)).getHint().toString());
    }
}
