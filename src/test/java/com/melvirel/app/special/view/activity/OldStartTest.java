/*
 * Covers the start of the view-layer screens: the consent dialog, choosing an exam category, the
 * home shell's stored free limit and tab navigation, and the dashboard's question count and buy
 * button. frame() is package-visible and used by the other Old tests wherever a list is filled by
 * an asynchronous reply. Each test starts the fake server, builds activities with Robolectric, and
 * follows started intents through the shadow's next started activity. The last test checks the buy
 * button twice: signed out it leads to login, and signed in with VIP granted on the server it
 * opens pay.
 */
package com.melvirel.app.special.view.activity;

import com.melvirel.app.special.TestSupport;

import static com.melvirel.app.special.TestSupport.click;
import static com.melvirel.app.special.TestSupport.server;
import static com.melvirel.app.special.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.melvirel.app.special.R;
import com.melvirel.app.special.ui.act.LoginHomeActivity;
import com.melvirel.app.special.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The view/ screens' start: consent, the exam category, the home shell and its dashboard. */
@RunWith(RobolectricTestRunner.class)
public class OldStartTest {

    /** Lets the main looper draw a frame, so lists filled by a reply lay out their rows. */
    static void frame(android.app.Activity a) {
        // Runs three rounds, because laying out a list can post further work, such as RecyclerView
        // binding rows. Each round idles 50 ms of main-looper time and then measures and lays out
        // the whole window at a fixed exact 720 by 2400 pixels, so lists have room for their rows.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            View root = a.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 2400);
        }
    }

    @Test
    public void agreeingThenPickingACategoryStoresTheLevelAndOpensHome() {
        server();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Agreeing must clear the first-run flag at once, while the next screen starts later,
        // hence the wait.
        click(TestSupport.latestDialog().findViewById(R.id.tv_agree));
        assertFalse(SpUtils.getFrist(splash));
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SelectTypeActivity.class.getName(), next.getComponent().getClassName());

        SelectTypeActivity select = Robolectric.buildActivity(SelectTypeActivity.class, next).setup().get();
        RecyclerView tiers = select.findViewById(R.id.recycle_type_content);
        // The category list nests lists: one outer tier row whose inner cell list needs a second
        // frame before it has children.
        waitFor(() -> tiers.getAdapter().getItemCount() == 1);
        frame(select);
        RecyclerView cells = tiers.getChildAt(0).findViewById(R.id.type_recycle);
        frame(select);
        // The label's parent is the clickable cell, and picking it must store level 232 and open
        // MainActivity.
        click((View) TestSupport.withText(cells, "高压电工").getParent());
        assertEquals(232, SpUtils.getLevel(select));
        assertEquals(MainActivity.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeStoresTheFreeLimitAndItsTipsAndTabsLeadOn() {
        server();
        Application app = RuntimeEnvironment.getApplication();
        SpUtils.saveFrist(app, false);
        SpUtils.saveLevel(231, app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Home stores the free limit of 30 from the server's reply, and the limit flag must be set
        // along with it.
        waitFor(() -> SpUtils.getLimitTimes(main) == 30);
        assertTrue(SpUtils.getIsLimit(main));

        RecyclerView tips = main.findViewById(R.id.tip_recycle);
        frame(main);
        // The second tip row must open TopicListActivity.
        click(tips.getChildAt(1));
        assertEquals(TopicListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main.findViewById(R.id.btn_mine));
        // The Mine button must move the shell's pager to item 2.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewPage)).getCurrentItem());
    }

    @Test
    public void signingInThroughTheAppsLoginLetsTheDashboardOpenPayAndTheShellFetchVip() throws Exception {
        server();
        Application app = RuntimeEnvironment.getApplication();
        SpUtils.saveFrist(app, false);
        SpUtils.saveLevel(231, app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int questions = 0;
        // Counts the server's questions at level 231 and formats that count with all_exam_num, the
        // text the dashboard must show.
        for (JsonObject q : server().records("oldQuestions")) {
            questions += q.get("level").getAsInt() == 231 ? 1 : 0;
        }
        String all = main.getString(R.string.all_exam_num, questions);
        waitFor(() -> all.contentEquals(((TextView) main.findViewById(R.id.tv_all_exam)).getText()));
        // Signed out, buy asks first, and confirming opens the app's login screen.
        click(main.findViewById(R.id.tv_buy));
        click(TestSupport.latestDialog().findViewById(R.id.text_right));
        assertEquals(LoginHomeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        JsonObject user = TestSupport.login("13800001611");
        // VIP is granted only on the server, so the fresh MainActivity must fetch it into SpUtils
        // before buy can open PayActivity directly.
        server().grantVip(user.get("id").getAsLong(), 231);
        MainActivity signedIn = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> SpUtils.getVip(signedIn));
        click(signedIn.findViewById(R.id.tv_buy));
        assertEquals(PayActivity.class.getName(), shadowOf(signedIn).getNextStartedActivity().getComponent().getClassName());
    }
}
