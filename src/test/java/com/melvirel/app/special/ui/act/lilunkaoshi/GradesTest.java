/*
 * Tests GradesActivity with scores posted to the server at level 232 in province 51. Another user
 * posts one score and the signed-in user posts two. The first tab is checked for its submission
 * count, average, row list and chart points; the ranking tab is checked for the user's rank and
 * the best score of each user. Finally, the ranking's bottom bar is checked to open the mock exam
 * start screen.
 */
package com.melvirel.app.special.ui.act.lilunkaoshi;

import static com.melvirel.app.special.TestSupport.click;
import static com.melvirel.app.special.TestSupport.waitFor;
import static com.melvirel.app.special.ui.act.lilunkaoshi.MockExamTest.post;
import static com.melvirel.app.special.ui.act.lilunkaoshi.MockExamTest.scope;
import static com.melvirel.app.special.ui.act.lilunkaoshi.MockExamTest.scopeAndVip;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import com.google.gson.JsonObject;
import com.melvirel.app.special.R;
import com.melvirel.app.special.view.tablayout.SegmentTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GradesTest {

    /**
     * Looks under any root view and returns null when the id is missing, so waits can poll before
     * rows exist.
     */
    private static String text(View root, int id) {
        TextView view = root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void gradesShowTheServersScoresAndTheRankingTabShowsTheUsersBest() throws Exception {
        // Level 232 with province 51: another user's 90, then this user's scores.
        post(scope("13900000445", 232), "questionBank/subject/score", "{\"level\":232,\"proviceId\":51,\"score\":90,\"time\":100}");
        JsonObject user = scopeAndVip("13900000444", 232);
        post(user, "questionBank/subject/score", "{\"level\":232,\"proviceId\":51,\"score\":100,\"time\":60}");
        post(user, "questionBank/subject/score", "{\"level\":232,\"proviceId\":51,\"score\":70,\"time\":2000}");

        GradesActivity grades = Robolectric.buildActivity(GradesActivity.class).setup().get();
        ViewPager pager = grades.findViewById(R.id.viewpager_grades);
        // "2次" counts this user's two submissions, and its appearance shows that the grades have
        // loaded.
        waitFor(() -> "2次".equals(text(grades.getWindow().getDecorView(), R.id.tv_grades_submit)));
        // The average is (100 + 70) / 2 = 85.
        assertEquals("85", text(grades.getWindow().getDecorView(), R.id.tv_grades_level));
        assertEquals("1次", text(grades.getWindow().getDecorView(), R.id.tv_grades_good));
        LinearLayout rows = grades.findViewById(R.id.grades_container);
        assertEquals(2, rows.getChildCount());
        assertEquals("100", text(rows.getChildAt(0), R.id.tv_score));
        assertEquals("70", text(rows.getChildAt(1), R.id.tv_score));
        // The chart plots this user's scores in the server's order.
        Field data = LineChart.class.getDeclaredField("data");
        data.setAccessible(true);
        List<Entry> points = ((LineDataSet) ((LineData) data.get(grades.findViewById(R.id.line_chart))).getDataSets().get(0)).entries;
        assertEquals(2, points.size());
        assertEquals(100f, points.get(0).getY(), 0);
        assertEquals(70f, points.get(1).getY(), 0);

        SegmentTabLayout tabs = grades.findViewById(R.id.tab_layout);
        // Tapping the second tab moves the pager to page 1.
        click(tabs.getChildAt(1));
        assertEquals(1, pager.getCurrentItem());
        // The user's best score, 100, is above the other user's 90, so the rank is 1.
        waitFor(() -> "1".equals(text(grades.getWindow().getDecorView(), R.id.tv_user_rank)));
        assertEquals("100", text(grades.getWindow().getDecorView(), R.id.tv_user_grades));
        // The rows under the user's own: each user's best, highest first.
        RecyclerView list = grades.findViewById(R.id.list_paihangbang);
        // Laying the list out lets its rows be read. Row 0 is left out: the rows after it are each
        // user's best score, highest first, so this user shows 100 rather than 70.
        MockExamTest.layoutTall(list);
        assertEquals("用户0444", text(list.getChildAt(1), R.id.tv_name));
        assertEquals("100", text(list.getChildAt(1), R.id.tv_grades));
        assertEquals("用户0445", text(list.getChildAt(2), R.id.tv_name));
        assertEquals("90", text(list.getChildAt(2), R.id.tv_grades));

        // The ranking's bottom bar leads to the mock exam's start screen.
        click(grades.findViewById(R.id.ll_paihangbang_bottom));
        assertEquals(StartMoniKaoshiActivity.class.getName(),
                shadowOf(grades).getNextStartedActivity().getComponent().getClassName());
    }
}
