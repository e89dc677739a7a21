/*
 * Drives the Me tab of MainActivity against the test server. Before each test, the preferences are
 * seeded with consent, a subject, a city, and the joined exam level and province, and then the
 * user logs in. meTab builds the activity, waits until the server's tab titles replace the
 * defaults, and clicks the fourth tab. next reads the class of the next started activity. The
 * tests cover the profile header and its rows, including the login gate toggled by the stored
 * is_login flag, the activation-code dialog, clearing wrong answers after one is seeded by a raw
 * HTTP call, and sharing.
 */
package com.melvirel.app.special.ui.fragment;

import static com.melvirel.app.special.TestSupport.click;
import static com.melvirel.app.special.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melvirel.app.special.R;
import com.melvirel.app.special.TestSupport;
import com.melvirel.app.special.greendao.GreenDaoUtils;
import com.melvirel.app.special.greendao.QuestionBeanDao;
import com.melvirel.app.special.ui.act.LoginHomeActivity;
import com.melvirel.app.special.ui.act.MainActivity;
import com.melvirel.app.special.ui.act.OnlineConsultActivity;
import com.melvirel.app.special.ui.act.SplashActivity;
import com.melvirel.app.special.ui.act.me.AddressManageActivity;
import com.melvirel.app.special.ui.act.me.MeGerenInfoActivity;
import com.melvirel.app.special.ui.act.me.MeMyOrderActivity;
import com.melvirel.app.special.ui.act.me.MeSettingActivity;
import com.melvirel.app.special.view.dialog.ActivationDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.util.KvStore;

/** The Me tab (MainFragment4) in MainActivity, with a signed-in user and a chosen subject. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    /**
     * This is the login response; the tests read its name, id and token.
     */
    private JsonObject user;

    @Before
    public void signIn() throws Exception {
        // The server is set up before the preferences and the login that depend on it.
        TestSupport.server();
        KvStore.putBoolean(true, "is_agree_privacy");
        KvStore.putBoolean(false, "is_first_join");
        KvStore.putString("{\"name\":\"低压电工\",\"level\":\"231\",\"courseName\":\"低压电工作业\",\"isRecheck\":\"1\"}", "select_subjcet_data");
        // A province without its own bank: the joined bank is Sichuan's (51).
        KvStore.putString("{\"provinceId\":\"11\",\"provinceName\":\"北京市\",\"cityId\":\"\",\"cityName\":\"\",\"countyId\":\"\",\"countyName\":\"\"}", "select_city_data");
        // These two values, not the city's province id, select the local question rows. The header
        // count checked later filters on province 51 and level 231.
        KvStore.putInt(231, "join_exam_level");
        KvStore.putInt(51, "join_exam_provice");
        // Login comes last, after every preference it may read is in place.
        user = TestSupport.login("13800000013");
    }

    private MainActivity meTab(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The server's tabs (home, exam, sign-up, me) replace the default ones.
        TextView title4 = main.findViewById(R.id.tv_tab_4);
        // The titles come from the server, so the test waits for them; clicking tab_4 earlier
        // could hit a default tab.
        waitFor(() -> "我的".contentEquals(title4.getText()));
        click(main.findViewById(R.id.tab_4));
        return main;
    }

    private MainActivity meTab() {
        return meTab(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    private String next(MainActivity main) {
        // Each call takes one intent off the queue of started activities, so every click is
        // checked against its own intent.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void fromTheLauncherTheMeTabShowsTheProfileAndOpensItsRows() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Four seconds of main-looper time pass, so the splash's delayed start of the next screen
        // runs.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        MainActivity main = meTab(shadowOf(splash).getNextStartedActivity());

        TextView name = main.findViewById(R.id.tvMainMeName);
        // The profile name arrives asynchronously, so it is polled for; the rows below are read
        // after it has appeared.
        waitFor(() -> user.get("name").getAsString().contentEquals(name.getText()));
        assertEquals("学号: " + user.get("id").getAsString(), ((TextView) main.findViewById(R.id.tvMainMeLabel)).getText().toString());
        assertEquals("北京市", ((TextView) main.findViewById(R.id.tvCity)).getText().toString());
        // The local question database is counted for the same province and level. The header must
        // show exactly this number, and the check above it keeps a count of zero from passing
        // trivially.
        long unfinished = GreenDaoUtils.getSingleTon().getmDaoSession().getQuestionBeanDao().queryBuilder()
                .where(QuestionBeanDao.Properties.ProviceId.eq(51), QuestionBeanDao.Properties.Level.eq(231),
                        QuestionBeanDao.Properties.IsFinish.eq(0)).count();
        assertTrue(unfinished > 0);
        assertEquals(String.valueOf(unfinished), ((TextView) main.findViewById(R.id.tvMainMeHeaderNote)).getText().toString());
        assertEquals("低压电工作业", ((TextView) main.findViewById(R.id.tvSubject)).getText().toString());
        // A fresh user has no wrong answers, and the header fills this value in after loading,
        // hence the wait.
        waitFor(() -> "0".contentEquals(((TextView) main.findViewById(R.id.tvMainMeHeaderError)).getText()));

        click(main.findViewById(R.id.tv_main_me_header_note));
        Intent noteList = shadowOf(main).getNextStartedActivity();
        assertEquals(15, noteList.getIntExtra("typeExam", 0));
        click(main.findViewById(R.id.rl_main_me_setting));
        // Each row is identified by the class of the activity it starts; next consumes that
        // intent.
        assertEquals(MeSettingActivity.class.getName(), next(main));
        click(main.findViewById(R.id.ivMainMeHeader));
        assertEquals(MeGerenInfoActivity.class.getName(), next(main));
        click(main.findViewById(R.id.rl_main_me_customer_online));
        assertEquals(MeMyOrderActivity.class.getName(), next(main));
        click(main.findViewById(R.id.rl_main_me_vip));
        Intent consult = shadowOf(main).getNextStartedActivity();
        assertEquals(OnlineConsultActivity.class.getName(), consult.getComponent().getClassName());
        assertEquals(1, consult.getIntExtra("typeGerenTuantiBaoming", 0));

        // Rows behind the login gate send a signed-out user to login instead.
        KvStore.putBoolean(false, "is_login");
        // With is_login cleared, the address row opens the login screen instead; restoring the
        // flag lets the same row reach its target.
        click(main.findViewById(R.id.rl_main_me_address));
        assertEquals(LoginHomeActivity.class.getName(), next(main));
        KvStore.putBoolean(true, "is_login");
        click(main.findViewById(R.id.rl_main_me_address));
        assertEquals(AddressManageActivity.class.getName(), next(main));
    }

    @Test
    public void anActivationCodeNeedsTextAndIsAnsweredByTheServer() {
        MainActivity main = meTab();
        click(main.findViewById(R.id.ll_main_me_gift_receive));
        Dialog dialog = TestSupport.latestDialog();
        assertTrue(dialog instanceof ActivationDialog);

        // An empty code gives the cannot_null toast and leaves the dialog open.
        click(dialog.findViewById(R.id.tv_activation_confirm));
        assertEquals(main.getString(R.string.cannot_null), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.et_activation_code)).setText("VIP-2026-0001");
        click(dialog.findViewById(R.id.tv_activation_confirm));
        // With text entered, the dialog closes at once, before the server answers.
        assertTrue(!dialog.isShowing());
        // showedToast looks at every toast shown, not only the latest, so the server's rejection
        // is found even if another toast follows it.
        waitFor(() -> ShadowToast.showedToast("激活码无效"));
    }

    @Test
    public void clearingAnswersAsksFirstAndSharingGoesToQq() throws Exception {
        // One wrong answer is recorded for this user by calling the server's addWrongRecord
        // directly with the user's token, before the tab loads its counts.
        okhttp3.Request wrong = new okhttp3.Request.Builder().url(TestSupport.server().baseUrl() + "api/questionBank/addWrongRecord")
                .header("token", user.get("token").getAsString()).post(okhttp3.RequestBody.create(
                        "{\"questions\":[{\"id\":1001,\"level\":231,\"proviceId\":11}]}", okhttp3.MediaType.get("application/json"))).build();
        // The call is synchronous, so the record exists before the tab opens; close() releases the
        // response.
        new okhttp3.OkHttpClient().newCall(wrong).execute().close();
        MainActivity main = meTab();
        TextView wrongs = main.findViewById(R.id.tvMainMeHeaderError);
        // The header picks up the seeded wrong answer as 1 once it has loaded.
        waitFor(() -> "1".contentEquals(wrongs.getText()));
        click(main.findViewById(R.id.rl_main_me_clear_answer));
        Dialog dialog = TestSupport.latestDialog();
        assertEquals(main.getString(R.string.confirm_clear_answer_message),
                ((TextView) dialog.findViewById(2131363437)).getText().toString());
        assertEquals(main.getString(R.string.cancel), ((TextView) dialog.findViewById(2131362955)).getText().toString());
        click(dialog.findViewById(2131362956));
        // The success toast is polled for because clearing goes through the server.
        waitFor(() -> main.getString(R.string.in_clear_question_suc).equals(ShadowToast.getTextOfLatestToast()));
        // The server drops the user's wrong answers for the level, and the header reloads its count.
        waitFor(() -> "0".contentEquals(wrongs.getText()));
        // The server holds no wrong-answer records for this user anymore.
        assertTrue(TestSupport.server().records("wrongs").stream().noneMatch(o -> o.get("userId").getAsLong() == user.get("id").getAsLong()));

        click(main.findViewById(R.id.rl_main_me_share_app_qq));
        Intent share = shadowOf(main).getNextStartedActivity();
        // The share is a send intent addressed to one package directly, not a chooser, and its
        // text contains the app_share.html page.
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.tencent.mobileqq", share.getPackage());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("app_share.html"));
    }
}
