/*
 * Robolectric test that grants the logged-in user VIP for subject 231 on the test server,
 * refreshes the local VIP record, and then drives three screens in turn: the rush study-way list,
 * the study-plan page's full/rush switch, and the judge course's PDF and reset actions. The steps
 * only work in the order they are written: subject chosen, login, server grant, VipAuth.refresh,
 * and a wait for the refreshed record, all before any screen is built.
 */
package com.melvirel.app.special.ui.act;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melvirel.app.special.R;
import com.melvirel.app.special.TestSupport;
import com.melvirel.app.special.ui.act.lilunkaoshi.StudyWayActivity;
import com.melvirel.app.special.ui.act.lilunkaoshi.YatiCourseActivity;
import com.melvirel.app.special.ui.fragment.StudyTabsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.util.KvStore;
import app.util.VipAuth;

/** The study-plan page (HomeActionRouter's VIP landing) and the question-pattern course it opens. */
@RunWith(RobolectricTestRunner.class)
public class StudyPlanTest {

    /**
     * Finds the item block by its id, then the tvVipTitle text inside that block, so each plan
     * item's own title is read rather than the first one on the page.
     */
    private static String title(YatiVipActivity plan, int item) {
        return ((TextView) plan.findViewById(item).findViewById(R.id.tvVipTitle)).getText().toString();
    }

    @Test
    public void eachPlanShowsItsOwnItemsAndTheJudgeBankResets() throws Exception {
        StudyTabsTest.chooseSubject(231);
        JsonObject user = TestSupport.login("13900000016");
        TestSupport.server().grantVip(user.get("id").getAsLong(), 231);
        // Overwrites the cached VIPBEAN entry before refreshing, so the wait below can only pass
        // on what VipAuth.refresh stores.
        KvStore.putString("", "VIPBEAN");
        VipAuth.refresh(null);
        // Polls until the refreshed record names subject 231; building the plan page earlier could
        // let it read a record without the grant.
        TestSupport.waitFor(() -> KvStore.getString("VIPBEAN", "").contains("231"));

        // The theory home's "rush" study way lists five rows; the judge bank is the second.
        Intent rush = new Intent(RuntimeEnvironment.getApplication(), StudyWayActivity.class).putExtra("way", 1);
        StudyWayActivity way = Robolectric.buildActivity(StudyWayActivity.class, rush).setup().get();
        LinearLayout rows = way.findViewById(R.id.layoutItemContainer);
        assertEquals(5, rows.getChildCount());
        // Row index 1 is the second of the five rows; its label view is found by a raw numeric id.
        assertEquals("判断小题库", ((TextView) rows.getChildAt(1).findViewById(2131363399)).getText().toString());
        TestSupport.click(rows.getChildAt(1));
        // The judge row's start carries type=1; 0 is only the default for a missing extra, so an
        // absent extra fails the check.
        assertEquals(1, shadowOf(way).getNextStartedActivity().getIntExtra("type", 0));

        YatiVipActivity plan = Robolectric.buildActivity(YatiVipActivity.class).setup().get();
        TestSupport.click(plan.findViewById(R.id.ll_time_full));
        // The full plan stores study_way 2 and keeps item2 visible; the rush plan below stores 1
        // and hides item2, so the shown items follow the stored value.
        assertEquals(2, KvStore.getInt("study_way", 0));
        assertEquals("充裕考前必看", title(plan, R.id.item1));
        assertEquals(View.VISIBLE, plan.findViewById(R.id.item2).getVisibility());
        TestSupport.click(plan.findViewById(R.id.ll_time_rush));
        assertEquals(1, KvStore.getInt("study_way", 0));
        assertEquals("紧迫考前必看", title(plan, R.id.item1));
        assertEquals(View.GONE, plan.findViewById(R.id.item2).getVisibility());

        // item3 opens the course; its started intent is reused to build YatiCourseActivity, so the
        // extras the plan set reach the course unchanged.
        TestSupport.click(plan.findViewById(R.id.item3));
        Intent judge = shadowOf(plan).getNextStartedActivity();
        assertEquals(YatiCourseActivity.class.getName(), judge.getComponent().getClassName());
        YatiCourseActivity course = Robolectric.buildActivity(YatiCourseActivity.class, judge).setup().get();
        // The reset view appears only after the course finishes loading, so waiting for it gates
        // the title check.
        TestSupport.waitFor(() -> course.findViewById(R.id.tv_reset) != null);
        assertEquals("考前压题一", ((TextView) course.findViewById(R.id.title)).getText().toString());
        TestSupport.click(course.findViewById(R.id.btn_pdf));
        PdfActivityTest.showsPdf(shadowOf(course).getNextStartedActivity());
        TestSupport.click(course.findViewById(R.id.tv_reset));
        Dialog confirm = TestSupport.latestDialog();
        // Confirms the reset through a dialog button found by raw id; String.valueOf turns a
        // not-yet-shown toast's null text into "null", so the comparison simply keeps polling.
        TestSupport.click(confirm.findViewById(2131362956));
        TestSupport.waitFor(() -> course.getString(R.string.selective_course_reset_success)
                .equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
