/*
 * Robolectric test of the personal sign-up form: it types a name and phone, picks a city and a
 * subject through wheel dialogs, and is refused until the agreement is ticked. It then finds the
 * server's sign-up record by the typed phone and checks the city and level ids, subject, name and
 * submitType that were sent.
 */
package com.melvirel.app.special.ui.act.baoming;

import com.melvirel.app.special.TestSupport;

import static com.melvirel.app.special.TestSupport.click;
import static com.melvirel.app.special.TestSupport.login;
import static com.melvirel.app.special.TestSupport.server;
import static com.melvirel.app.special.TestSupport.waitFor;
import static com.melvirel.app.special.ui.act.baoming.BaomingScreens.find;
import static com.melvirel.app.special.ui.act.baoming.BaomingScreens.pick;
import static com.melvirel.app.special.ui.act.baoming.BaomingScreens.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.melvirel.app.special.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GerenBaomingTest {

    /** The personal sign-up form sends the city, subject, name and phone the user gave. */
    @Test
    public void theFormSendsWhatTheUserPickedAndTyped() throws Exception {
        login("13800150003");
        BaomingScreens.chooseSubject();
        // The extras open the personal form with submitType 1, which the record must carry back
        // unchanged.
        GerenBaomingActivity a = BaomingScreens.start(GerenBaomingActivity.class,
                new Intent().putExtra("typeGerenTuantiBaoming", 1).putExtra("submitType", 1));
        ((EditText) find(a, R.id.et_gerenbaoming_name)).setText("张三");
        ((EditText) find(a, R.id.et_gerenbaoming_phone)).setText("13900150003");
        click(find(a, R.id.et_gerenbaoming_city));
        pick(TestSupport.latestDialog(), 1, 1); // 广东省, 深圳市
        click(find(a, R.id.et_gerenbaoming_subject));
        pick(TestSupport.latestDialog(), 0, 1); // the catalogue's second subject
        // The city field shows only the second wheel's city, and the subject field the picked
        // subject's name.
        assertEquals("深圳市", text(a, R.id.et_gerenbaoming_city));
        assertEquals("高压电工", text(a, R.id.et_gerenbaoming_subject));

        click(find(a, R.id.btn_gerenbaoming));
        // Without the agreement the button only toasts tip_tongyi_user and the screen stays open.
        assertEquals(a.getString(R.string.tip_tongyi_user), ShadowToast.getTextOfLatestToast());
        click(find(a, R.id.iv_gerenbaoming_agreen));
        click(find(a, R.id.btn_gerenbaoming));
        waitFor(a::isFinishing);
        // Matches on the typed contact phone, not the login number; the last match wins.
        JsonObject sent = null;
        for (JsonObject o : server().records("signUps")) {
            if ("13900150003".equals(o.get("phone").getAsString())) {
                sent = o;
            }
        }
        assertEquals("张三", sent.get("name").getAsString());
        // 4403 and 232 are the ids the server records for the picked city and subject.
        assertEquals("4403", sent.get("cityId").getAsString());
        assertEquals("232", sent.get("level").getAsString());
        assertEquals("高压电工", sent.get("subject").getAsString());
        assertEquals(1, sent.get("submitType").getAsInt());
    }
}
