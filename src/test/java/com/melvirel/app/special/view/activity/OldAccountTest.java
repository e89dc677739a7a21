/*
 * Covers the view/ account screens: the settings list, the password change it leads to, feedback,
 * and the Mine tab. signIn creates the user on the test server and writes the session into
 * SpUtils, where these screens read login state, user, token and level. The tests then check both
 * the screen and the server's "users" or "feedback" records.
 */
package com.melvirel.app.special.view.activity;

import static com.melvirel.app.special.TestSupport.click;
import static com.melvirel.app.special.TestSupport.idle;
import static com.melvirel.app.special.TestSupport.server;
import static com.melvirel.app.special.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.melvirel.app.special.R;
import com.melvirel.app.special.TestSupport;
import com.melvirel.app.special.utils.SpUtils;
import com.melvirel.app.special.view.activity.user.PwdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/** The view/ screens' account jobs: settings with the change of password, and feedback. */
@RunWith(RobolectricTestRunner.class)
public class OldAccountTest {

    /** Signs in on the server and keeps the session where the view/ screens read it (SpUtils). */
    static JsonObject signIn(String phone) throws IOException {
        JsonObject u = TestSupport.login(phone);
        Context c = RuntimeEnvironment.getApplication();
        // Login flag, user JSON, token and level 231 are each saved, so the screens see a full
        // session.
        SpUtils.saveLogin(c, true);
        SpUtils.saveUser(c, u.toString());
        SpUtils.saveToken(c, u.get("token").getAsString());
        SpUtils.saveLevel(231, c);
        return u;
    }

    @Test
    public void changingThePasswordStoresItAndSignsOut() throws Exception {
        signIn("13800001601");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        RecyclerView rows = setting.findViewById(R.id.recycle_setting);
        // Seven rows while signed in; sign-out leaves four, as checked at the end of the password
        // test.
        assertEquals(7, rows.getAdapter().getItemCount());
        // Row 4 opens the password change.
        click(rows.findViewHolderForAdapterPosition(4).itemView);
        Intent open = shadowOf(setting).getNextStartedActivity();
        assertEquals(PwdActivity.class.getName(), open.getComponent().getClassName());

        // Built from the captured intent, so any extras the settings row put in reach the screen.
        PwdActivity pwd = Robolectric.buildActivity(PwdActivity.class, open).setup().get();
        ((EditText) pwd.findViewById(R.id.ed_pwd)).setText("abc123");
        ((EditText) pwd.findViewById(R.id.ed_pwd_again)).setText("abc124");
        // The two fields differ, so the tap must leave the screen open.
        click(pwd.findViewById(R.id.tv_ok));
        assertFalse(pwd.isFinishing());
        ((EditText) pwd.findViewById(R.id.ed_pwd_again)).setText("abc123");
        click(pwd.findViewById(R.id.tv_ok));
        // The save goes to the server, so the test waits until the screen finishes.
        waitFor(pwd::isFinishing);

        JsonObject stored = null;
        // Keeps the last user with this phone, if several match.
        for (JsonObject u : server().records("users")) {
            if ("13800001601".equals(u.get("phone").getAsString())) {
                stored = u;
            }
        }
        // Only the presence of a password field is checked, not its value.
        assertTrue(stored.has("password"));
        assertFalse(SpUtils.getLogin(setting));
        assertEquals(4, rows.getAdapter().getItemCount());
    }

    @Test
    public void anAccountWithoutAPhoneOpensThePasswordChangeFromItsRow() throws Exception {
        JsonObject user = signIn("13800001602");
        // The phone is blanked in the stored session only; row 4 must still lead to the password
        // change.
        user.addProperty("phone", "");
        SpUtils.saveUser(RuntimeEnvironment.getApplication(), user.toString());
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        RecyclerView rows = setting.findViewById(R.id.recycle_setting);
        assertEquals(7, rows.getAdapter().getItemCount());
        click(rows.findViewHolderForAdapterPosition(4).itemView);
        assertEquals(PwdActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() throws Exception {
        signIn("13800001602");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.ed_feed_back)).setText("题目解析太少");
        click(feedback.findViewById(R.id.tv_ok));
        waitFor(feedback::isFinishing);
        boolean found = false;
        for (JsonObject f : server().records("feedback")) {
            // The |= lets any one feedback record with the typed content make the test pass.
            found |= f.has("content") && "题目解析太少".equals(f.get("content").getAsString());
        }
        assertTrue(found);
    }

    @Test
    public void theMineTabShowsTheUserAndLeadsToSettings() throws Exception {
        // The server is touched before MainActivity starts, so its startup calls have it in place.
        server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.btn_mine));
        // The app's login ends by posting LOGIN_SUCCESS (LoginPhoneActivity); the open tab takes it.
        signIn("13800001605");
        // The user is signed in only after the Mine tab is open, so the tab shows the user only by
        // handling this event.
        org.greenrobot.eventbus.EventBus.getDefault().post(new event.EventMessage(event.EventType.LOGIN_SUCCESS));
        idle();
        // The phone shows with its middle four digits masked.
        assertEquals("138****1605", ((android.widget.TextView) main.findViewById(R.id.user_name)).getText().toString());
        click(main.findViewById(R.id.tv_setting));
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
