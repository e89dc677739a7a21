package com.melvirel.app.special.ui.act.lilunkaoshi;

import static com.melvirel.app.special.TestSupport.click;
import static com.melvirel.app.special.TestSupport.waitFor;
import static com.melvirel.app.special.ui.act.lilunkaoshi.MockExamTest.post;
import static com.melvirel.app.special.ui.act.lilunkaoshi.MockExamTest.scopeAndVip;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.melvirel.app.special.R;
import com.melvirel.app.special.view.tablayout.SegmentTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GradesTest {

    private static String text(View root, int id) {
        TextView view = root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void gradesShowTheServersScoresAndTheRankingTabShowsTheUsersBest() throws Exception {
        // Level 232 with province 51: scores of this user only.
        JsonObject user = scopeAndVip("13900000444", 232);
        post(user, "questionBank/subject/score", "{\"level\":232,\"proviceId\":51,\"score\":100,\"time\":60}");
        post(user, "questionBank/subject/score", "{\"level\":232,\"proviceId\":51,\"score\":70,\"time\":2000}");

        GradesActivity grades = Robolectric.buildActivity(GradesActivity.class).setup().get();
        ViewPager pager = grades.findViewById(R.id.viewpagerGrades);
        waitFor(() -> "2次".equals(text(grades.getWindow().getDecorView(), R.id.tv_grades_submit)));
        assertEquals("85", text(grades.getWindow().getDecorView(), R.id.tv_grades_level));
        assertEquals("1次", text(grades.getWindow().getDecorView(), R.id.tv_grades_good));
        LinearLayout rows = grades.findViewById(R.id.grades_container);
        assertEquals(2, rows.getChildCount());
        assertEquals("100", text(rows.getChildAt(0), R.id.tv_score));
        assertEquals("70", text(rows.getChildAt(1), R.id.tv_score));

        SegmentTabLayout tabs = grades.findViewById(R.id.tab_layout);
        click(tabs.getChildAt(1));
        assertEquals(1, pager.getCurrentItem());
        waitFor(() -> "1".equals(text(grades.getWindow().getDecorView(), R.id.tv_user_rank)));
        assertEquals("100", text(grades.getWindow().getDecorView(), R.id.tv_user_grades));

        // The ranking's bottom bar leads to the mock exam's start screen.
        click(grades.findViewById(R.id.ll_paihangbang_bottom));
        assertEquals(StartMoniKaoshiActivity.class.getName(),
                shadowOf(grades).getNextStartedActivity().getComponent().getClassName());
    }
}
