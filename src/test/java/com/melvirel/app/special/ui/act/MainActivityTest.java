/*
 * Drives MainActivity under Robolectric against the test server: tab titles and the login gate,
 * the double back-press exit, the pop-up banner and VIP prompt dialogs, banner tap routing, and
 * sign-out on a status -1 reply. start() stores a subject pick and a province before setup, so
 * every test opens the screen with both choices already made. shown() then reads which fragment is
 * visible in the main container. The VIP test edits the server's limitSettings record in place and
 * puts it back in finally, so later tests see the old values.
 */
package com.melvirel.app.special.ui.act;

import static com.melvirel.app.special.TestSupport.click;
import static com.melvirel.app.special.TestSupport.server;
import static com.melvirel.app.special.TestSupport.waitFor;
import static com.melvirel.app.special.ui.act.StartFlowTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.melvirel.app.special.R;
import com.melvirel.app.special.TestSupport;
import com.melvirel.app.special.bean.BannerBean;
import com.melvirel.app.special.ui.fragment.MainFragment2;
import com.melvirel.app.special.view.YatiDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.util.KvStore;
import event.EventMessage;
import event.EventType;
import org.greenrobot.eventbus.EventBus;

/** The main screen: tabs, gates, exit, pop-up banner, session expiry. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Subject pick stored as JSON under "select_subjcet_data"; StartFlowTest reads this key back
     * into SelectSubjectBean with GsonUtils.
     */
    static final String SUBJECT = "{\"name\":\"低压电工\",\"level\":\"231\",\"courseName\":\"低压电工\",\"isRecheck\":\"0\"}";

    static MainActivity start() {
        return start(Robolectric.buildActivity(MainActivity.class));
    }

    /**
     * Takes the controller so a caller can keep it and drive later lifecycle steps, as the VIP
     * test does with pause().resume(); server() runs first so the test server is up before setup.
     */
    static MainActivity start(ActivityController<MainActivity> main) {
        server();
        // KvStore.putString takes the value first and the key second, as every call in these tests
        // does.
        KvStore.putString(SUBJECT, "select_subjcet_data");
        KvStore.putString("{\"provinceId\":\"51\",\"provinceName\":\"四川\",\"cityId\":\"\",\"cityName\":\"\",\"countyId\":\"\",\"countyName\":\"\"}", "select_city_data");
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // returned screen is already laid out.
        return main.setup().get();
    }

    /**
     * Returns the first fragment in the R.id.fragment container that is added and not hidden, or
     * null when none matches.
     */
    private static Fragment shown(MainActivity act) {
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden() && f.getId() == R.id.fragment) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void tabsComeFromTheServerAndLoginGatedTabsOpenLoginThenBackTwiceExits() {
        MainActivity act = start();
        TextView tab3 = act.findViewById(R.id.tv_tab_3);
        // Each tab is titled after the screen it opens: type 2 the skills, type 3 chapter practice.
        waitFor(() -> "章节".contentEquals(tab3.getText()));
        assertEquals("技巧", ((TextView) act.findViewById(R.id.tv_tab_2)).getText().toString());
        assertEquals("我的", ((TextView) act.findViewById(R.id.tv_tab_4)).getText().toString());
        assertEquals(View.GONE, act.findViewById(R.id.tab_5).getVisibility());
        assertTrue(shown(act) instanceof MainFragment2);
        // Waits for isOpenBaoguo to read 1, so the settings reply has been stored before any tab
        // is tapped.
        waitFor(() -> KvStore.getInt("isOpenBaoguo", 0) == 1);

        // Logged out, tab 2 opens LoginHomeActivity and MainFragment2 stays shown, so the gate
        // stops the switch.
        click(act.findViewById(R.id.tab_2));
        assertEquals(LoginHomeActivity.class.getName(), next(act));
        assertTrue(shown(act) instanceof MainFragment2);

        // The first back press only shows the toast and keeps the activity; the second one
        // finishes it.
        act.onBackPressed();
        assertEquals("再按一次退出特种作业宝典", ShadowToast.getTextOfLatestToast());
        assertFalse(act.isFinishing());
        act.onBackPressed();
        assertTrue(act.isFinishing());
    }

    @Test
    public void aWaitingGatedTabOpensAfterLogin() throws Exception {
        MainActivity act = start();
        waitFor(() -> "章节".contentEquals(((TextView) act.findViewById(R.id.tv_tab_3)).getText()));
        click(act.findViewById(R.id.tab_3));
        // The tap is held, not applied: the tab stays unselected until LOGIN_SUCCESS arrives, then
        // it becomes selected with no second tap.
        assertFalse(act.findViewById(R.id.tab_3).isSelected());
        TestSupport.login("13909090021");
        EventBus.getDefault().post(new EventMessage(EventType.LOGIN_SUCCESS));
        // Lets the main looper run the event's subscriber before the selection is checked.
        TestSupport.idle();
        assertTrue(act.findViewById(R.id.tab_3).isSelected());
    }

    @Test
    public void popUpBannerTapIsRememberedAndOpensItsPage() {
        MainActivity act = start();
        BannerBean banner = new BannerBean();
        banner.setTag("pop_1");
        banner.setImg("http://img.example/pop.png");
        // nativeType 1 with a URL: the tap must store the tag "pop_1" as true and open
        // BaseWebViewActivity with the banner's url extra.
        banner.setNativeType(1);
        banner.setUrl("http://page.example/pop.html");
        EventBus.getDefault().post(new EventMessage(EventType.BAOMING_DIALOG, banner));
        TestSupport.idle();
        click(TestSupport.latestDialog().findViewById(R.id.iv_click));
        assertTrue(KvStore.getBoolean("pop_1", false));
        Intent i = shadowOf(act).getNextStartedActivity();
        assertEquals(BaseWebViewActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("http://page.example/pop.html", i.getStringExtra("url"));
    }

    @Test
    public void withAdsOnTheVipPromptShowsOnceADayAndOpensThePlansPage() throws Exception {
        JsonObject limits = server().records("limitSettings").get(0);
        limits.addProperty("isOpenAd", 1);
        try {
            TestSupport.login("13909090024");
            // An empty VIPBEAN means no VIP, and an adDate long past makes today's prompt due.
            KvStore.putString("", "VIPBEAN");
            KvStore.putBoolean(false, "firstAd");
            KvStore.putString("2000-01-01", "adDate");
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class);
            start(main);
            waitFor(() -> TestSupport.latestDialog() instanceof YatiDialog);
            // Showing the prompt writes today's date as yyyy-MM-dd to adDate; that stored date is
            // what holds back a second prompt on the same day.
            assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()), KvStore.getString("adDate", ""));
            // Back on the screen the same day: the settings are read again (a new URL shows the reply came), no second prompt.
            limits.addProperty("mansuUrl", "http://page.example/mansu");
            main.pause().resume();
            waitFor(() -> "http://page.example/mansu".equals(KvStore.getString("mansuUrl", "")));
            // getShownDialogs lists every dialog shown so far in the test, so a count of 1 proves
            // the resume showed no second YatiDialog.
            assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof YatiDialog).count());

            click(TestSupport.latestDialog().findViewById(R.id.tv_yati_open));
            Intent i = shadowOf(main.get()).getNextStartedActivity();
            assertEquals(VipMemberActivity.class.getName(), i.getComponent().getClassName());
            assertEquals(2, i.getIntExtra("way", 0));
        } finally {
            limits.addProperty("isOpenAd", 0);
            limits.addProperty("mansuUrl", "");
        }
    }

    @Test
    public void bannerTapsFollowTheirTypeAndLoginGate() throws Exception {
        MainActivity act = start();
        BannerBean banner = new BannerBean();
        // nativeType 4 is gated: logged out it opens LoginHomeActivity, logged in it opens
        // GerenBaomingActivity with typeGerenTuantiBaoming 1; nativeType 3 then opens
        // VipMemberActivity.
        banner.setNativeType(4);
        act.handleBannerClick(banner);
        assertEquals(LoginHomeActivity.class.getName(), next(act));
        TestSupport.login("13909090022");
        act.handleBannerClick(banner);
        Intent i = shadowOf(act).getNextStartedActivity();
        assertEquals("com.melvirel.app.special.ui.act.baoming.GerenBaomingActivity", i.getComponent().getClassName());
        assertEquals(1, i.getIntExtra("typeGerenTuantiBaoming", 0));
        banner.setNativeType(3);
        act.handleBannerClick(banner);
        assertEquals(VipMemberActivity.class.getName(), next(act));
    }

    @Test
    public void aReplyWithStatusMinusOneSignsOutAndOpensLogin() throws Exception {
        // After a second login the first login's record is written back as user_info, so the app
        // starts with an earlier session; the reply is expected to carry status -1, clear the
        // session keys and open LoginHomeActivity.
        JsonObject stale = TestSupport.login("13909090023");
        TestSupport.login("13909090023");
        KvStore.putString(stale.toString(), "user_info");
        KvStore.putString("[{\"type\":1}]", "VIPBEAN");
        MainActivity act = start();
        // The default is true, so this wait only ends once is_login has been written as false.
        waitFor(() -> !KvStore.getBoolean("is_login", true));
        waitFor(() -> {
            // peek leaves the intent queued, so the condition can be polled without using it up.
            Intent i = shadowOf(act).peekNextStartedActivity();
            return i != null && LoginHomeActivity.class.getName().equals(i.getComponent().getClassName());
        });
        // The default "x" shows that the keys were overwritten with empty strings, not removed.
        assertEquals("", KvStore.getString("user_info", "x"));
        assertEquals("", KvStore.getString("VIPBEAN", "x"));
    }
}
