/*
 * Robolectric tests that feed HomeActionBean values to HomeActionRouter.handleAction inside a real
 * MainActivity, then read back the next started intent and the latest toast. main() points the app
 * at StandInServer and seeds KvStore with a subject, a province and an exam level. Login state is
 * added per test through TestSupport. Routes that wait on the server are polled with waitFor,
 * while local routes only need the main looper idled.
 */
package app.util;

import static com.melvirel.app.special.TestSupport.server;
import static com.melvirel.app.special.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.app.special.R;
import com.melvirel.app.special.TestSupport;
import com.melvirel.app.special.bean.home.HomeActionBean;
import com.melvirel.app.special.http.manager.RetrofitUrlManager;
import com.melvirel.app.special.ui.act.BaseWebViewActivity;
import com.melvirel.app.special.ui.act.LoginHomeActivity;
import com.melvirel.app.special.ui.act.MainActivity;
import com.melvirel.app.special.ui.act.VipMemberActivity;
import com.melvirel.app.special.ui.act.YatiVipActivity;
import com.melvirel.app.special.ui.act.lilunkaoshi.JingjianTikuActivity;
import com.melvirel.app.special.ui.act.lilunkaoshi.KaoqianMijuanActivity;
import com.melvirel.app.special.ui.act.lilunkaoshi.NewErrorAndCollectActivity;
import com.melvirel.app.special.ui.act.lilunkaoshi.StartSequentialExercisesActivity;
import com.melvirel.app.special.ui.act.lilunkaoshi.ZhangjieLianxiActivity;
import com.melvirel.app.special.ui.fragment.StudyTabsTest;
import com.melvirel.app.special.ui.fragment.kaoshi.LilunpeixunClassFragment;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Home action routing with its gates and toasts, and the theory home's grid of actions. */
@RunWith(RobolectricTestRunner.class)
public class HomeActionRouterTest {

    /**
     * server() runs first so the base-URL property is set before the activity is built.
     */
    private static MainActivity main() {
        server();
        // KvStore takes the value first and the key second. The values are JSON in the shape the
        // app stores for the chosen subject and city.
        KvStore.putString("{\"name\":\"低压电工\",\"level\":\"231\",\"courseName\":\"低压电工\",\"isRecheck\":\"0\"}", "select_subjcet_data");
        KvStore.putString("{\"provinceId\":\"51\",\"provinceName\":\"四川\",\"cityId\":\"\",\"cityName\":\"\",\"countyId\":\"\",\"countyName\":\"\"}", "select_city_data");
        KvStore.putInt(231, "join_exam_level");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static HomeActionBean action(int type, String value) {
        HomeActionBean a = new HomeActionBean();
        a.setTitle("入口");
        a.setActionType(type);
        a.setActionValue(value);
        return a;
    }

    private static Intent route(MainActivity act, int type, String value) {
        HomeActionRouter.handleAction(act, action(type, value));
        TestSupport.idle();
        // getNextStartedActivity also removes the intent from the queue, so each route sees only
        // what its own action started; null means nothing was started.
        return shadowOf(act).getNextStartedActivity();
    }

    @Test
    public void linksOpenTheirPageAndBadOnesToast() {
        MainActivity act = main();
        Intent web = route(act, 1, "http://page.example/a.html");
        assertEquals(BaseWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://page.example/a.html", web.getStringExtra("url"));
        assertEquals("入口", web.getStringExtra("title"));

        // Type 3 takes its target from the JSON in extParams rather than from actionValue, which
        // is null here.
        HomeActionBean ext = action(3, null);
        ext.setExtParams("{\"pdfUrl\":\"http://page.example/a.pdf\"}");
        // Called directly because route builds its own bean and cannot set extParams.
        HomeActionRouter.handleAction(act, ext);
        assertEquals("http://page.example/a.pdf", shadowOf(act).getNextStartedActivity().getStringExtra("pdfUrl"));

        // An empty type 2 value and the unknown type 99 both start nothing, and each is recognized
        // only by its toast.
        assertNull(route(act, 2, ""));
        assertEquals("视频地址无效", ShadowToast.getTextOfLatestToast());
        assertNull(route(act, 99, "x"));
        assertEquals("暂不支持该功能", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gatedActionsAskForLoginThenForLocalQuestions() throws Exception {
        MainActivity act = main();
        // Type 11 sends a logged-out user to login first. After login, province 0 in
        // join_exam_provice only shows not_exam_hint, while 51, which matches the seeded
        // provinceId, opens GradesActivity.
        assertEquals(LoginHomeActivity.class.getName(), route(act, 11, null).getComponent().getClassName());
        TestSupport.login("13909090041");
        KvStore.putInt(0, "join_exam_provice");
        assertNull(route(act, 11, null));
        assertEquals(act.getString(R.string.not_exam_hint), ShadowToast.getTextOfLatestToast());
        KvStore.putInt(51, "join_exam_provice");
        assertEquals("com.melvirel.app.special.ui.act.lilunkaoshi.GradesActivity", route(act, 11, null).getComponent().getClassName());
    }

    @Test
    public void vipEntryOpensThePlansWithoutTheoryVipAndTheStudyPlanWithIt() throws Exception {
        MainActivity act = main();
        long id = TestSupport.login("13909090042").get("id").getAsLong();
        HomeActionRouter.handleAction(act, action(4, null));
        // This route finishes asynchronously, so the test polls with peekNextStartedActivity,
        // which leaves the intent queued, and only then takes it.
        waitFor(() -> shadowOf(act).peekNextStartedActivity() != null);
        Intent plans = shadowOf(act).getNextStartedActivity();
        assertEquals(VipMemberActivity.class.getName(), plans.getComponent().getClassName());
        assertEquals(1, plans.getIntExtra("way", 0));

        // Grants this user VIP for level 231 and sets isOpenBaoguo to 1. Type 5 with value "1"
        // then opens YatiVipActivity, and study_way ends up as 1.
        server().grantVip(id, 231, 1);
        KvStore.putInt(1, "isOpenBaoguo");
        HomeActionRouter.handleAction(act, action(5, "1"));
        waitFor(() -> shadowOf(act).peekNextStartedActivity() != null);
        assertEquals(YatiVipActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, KvStore.getInt("study_way", 0));
    }

    @Test
    public void theHomeGridCellsOpenTheirScreens() throws Exception {
        TestSupport.login("13909090043");
        MainActivity main = StudyTabsTest.launchMain(231);
        LilunpeixunClassFragment home = StudyTabsTest.find(main.getSupportFragmentManager().getFragments(), LilunpeixunClassFragment.class);
        RecyclerView list = home.getView().findViewById(R.id.recycleView);
        // The grid fills in after a server reply, and the eighth cell's label is used as the sign
        // that it is ready.
        waitFor(() -> list.findViewById(R.id.tv_icon_8) != null && "报考指南".contentEquals(((TextView) list.findViewById(R.id.tv_icon_8)).getText()));
        int[] cells = {R.id.tv_icon_1, R.id.tv_icon_2, R.id.tv_icon_3, R.id.tv_icon_4, R.id.tv_icon_5, R.id.tv_icon_6, R.id.tv_icon_7, R.id.tv_icon_8};
        // screens[i] is the activity the i-th cell must start. The third and fourth cells both
        // open NewErrorAndCollectActivity and differ only in isError.
        Class<?>[] screens = {StartSequentialExercisesActivity.class, ZhangjieLianxiActivity.class, NewErrorAndCollectActivity.class,
                NewErrorAndCollectActivity.class, JingjianTikuActivity.class, KaoqianMijuanActivity.class, VipMemberActivity.class, BaseWebViewActivity.class};
        Intent opened = null;
        for (int i = 0; i < cells.length; i++) {
            TestSupport.click(list.findViewById(cells[i]));
            // The VIP cell opens its page once the rights are refreshed.
            waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
            opened = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            // The expected isError is 1 at index 2, 2 at index 3, and 0 for every other cell,
            // including screens that never set it.
            assertEquals(i == 3 ? 2 : i == 2 ? 1 : 0, opened.getIntExtra("isError", 0));
        }
        // The web cell's link is a page of the server.
        Request page = new Request.Builder().url(RetrofitUrlManager.getInstance().url(opened.getStringExtra("url"))).build();
        // opened still holds the last cell's intent, which is the web cell's, and its url extra is
        // resolved through RetrofitUrlManager before the fetch.
        try (Response response = new OkHttpClient().newCall(page).execute()) {
            // Passes only if the server answers with HTML whose title element carries the cell's
            // label.
            assertTrue(response.header("Content-Type").startsWith("text/html") && response.body().string().contains("<title>报考指南</title>"));
        }
    }
}
