/*
 * Tests the daily sets list and re-answering inside the wrong-answer book, with the same setup as
 * OldPracticeTest: fake server started, first run cleared, and level 231 stored. The sets test
 * follows a list row into ShowListActivity and waits for its ten questions. The book tests seed
 * the greenDAO error table directly, either from the server's question records through Gson or by
 * hand. They then open ErrorActivity or ErrorListActivity and check what the screen stored or in
 * what order it lists rows.
 */
package com.melvirel.app.special.view.activity;

import static com.melvirel.app.special.TestSupport.click;
import static com.melvirel.app.special.TestSupport.server;
import static com.melvirel.app.special.TestSupport.waitFor;
import static com.melvirel.app.special.view.activity.OldStartTest.frame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.melvirel.app.special.R;
import com.melvirel.app.special.base.MyApplication;
import com.melvirel.app.special.bean.QusetionError;
import com.melvirel.app.special.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The daily sets, and re-answering in the wrong-answer book. */
@RunWith(RobolectricTestRunner.class)
public class OldSetsTest {

    private Application app;

    /**
     * Runs before each test, so every screen opens past the first-run step on level 231.
     */
    @Before
    public void level() {
        server();
        app = RuntimeEnvironment.getApplication();
        SpUtils.saveFrist(app, false);
        SpUtils.saveLevel(231, app);
    }

    @Test
    public void aDailySetOpensItsTenQuestions() {
        SpecialTopicListActivity sets = Robolectric.buildActivity(SpecialTopicListActivity.class,
                new Intent(app, SpecialTopicListActivity.class).putExtra("type", 1)).setup().get();
        RecyclerView rows = sets.findViewById(R.id.recycle_view);
        // The type-1 list must show two sets, and the first one opens practice with type 2.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        frame(sets);
        click(rows.getChildAt(0));
        Intent open = shadowOf(sets).getNextStartedActivity();
        assertEquals(2, open.getIntExtra("type", 0));
        ShowListActivity list = Robolectric.buildActivity(ShowListActivity.class, open).setup().get();
        ViewPager pager = list.findViewById(R.id.my_view_page);
        waitFor(() -> pager.getAdapter().getCount() == 10);
    }

    @Test
    public void theBookStoresTheChosenOptionAsPracticeDoes() throws Exception {
        // The first three server question records are parsed into QusetionError and inserted, so
        // the book and the table start with the same three entries.
        List<QusetionError> filed = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            filed.add(new Gson().fromJson(server().records("oldQuestions").get(i), QusetionError.class));
            MyApplication.getInstance().getDaoSession().getQusetionErrorDao().insert(filed.get(i));
        }
        ErrorActivity book = Robolectric.buildActivity(ErrorActivity.class,
                new Intent(app, ErrorActivity.class).putExtra("data", new Gson().toJson(filed))).setup().get();
        OldBooksTest.deleteTheFirstAndAnswer(book, R.id.tv_error_jiexi, "在潮湿场所");
        // After the shared helper from OldBooksTest runs, two records remain, so exactly one was
        // deleted.
        assertEquals(2, MyApplication.getInstance().getDaoSession().getQusetionErrorDao().loadAll().size());
        for (Fragment f : book.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("pos") == 0) {
                // The page at position 0 must hold the chosen option as 1 in the first slot of
                // getSetPos().
                assertEquals(Integer.valueOf(1), ((QusetionError) f.getArguments().getSerializable("exam")).getSetPos()[0]);
            }
        }
    }

    @Test
    public void theWrongListShowsTheNewestTimeFirst() {
        // Two records for the same level, using the time as id, inserted earlier time first. The
        // list therefore has to reorder them for the later time to head it.
        for (String time : new String[] {"2026-12-14 11:00", "2026-12-14 12:30"}) {
            QusetionError error = new QusetionError();
            error.setId(time);
            error.setLevel(231);
            error.setErrorDate(time);
            MyApplication.getInstance().getDaoSession().getQusetionErrorDao().insert(error);
        }
        ErrorListActivity list = Robolectric.buildActivity(ErrorListActivity.class).setup().get();
        frame(list);
        RecyclerView rows = list.findViewById(R.id.recyview_error);
        // The first laid-out row must carry the later time.
        assertTrue(((TextView) rows.getChildAt(0).findViewById(R.id.tv_list_title)).getText().toString().contains("12:30"));
    }
}
