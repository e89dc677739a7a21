/*
 * Robolectric tests of ChangkaoKemuDetailActivity against the local test server. The first signs
 * in, opens a class with the extras its class list passes, and waits for the product name to
 * arrive. It then drives the sign-up dialog and reads back the sign-up the server recorded. The
 * second destroys the screen before the detail reply comes back and checks that nothing reaches
 * the main thread's uncaught-exception handler.
 */
package com.melvirel.app.special.ui.act.baoming;

import com.melvirel.app.special.TestSupport;

import static com.melvirel.app.special.TestSupport.click;
import static com.melvirel.app.special.TestSupport.login;
import static com.melvirel.app.special.TestSupport.server;
import static com.melvirel.app.special.TestSupport.waitFor;
import static com.melvirel.app.special.ui.act.baoming.BaomingScreens.find;
import static com.melvirel.app.special.ui.act.baoming.BaomingScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.melvirel.app.special.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangkaoKemuDetailTest {

    /**
     * A class of an institution (started as its class list starts it) shows the product,
     * and signing up sends the product sign-up with the institution, once the agreement is ticked.
     */
    @Test
    public void signingUpForAClassSendsItsInstitution() throws Exception {
        // Signing in first makes the server record the sign-up under this phone, which the loop
        // further down matches on.
        login("13800150012");
        BaomingScreens.chooseSubject();
        ChangkaoKemuDetailActivity a = BaomingScreens.start(ChangkaoKemuDetailActivity.class,
                new Intent().putExtra("id", "1").putExtra("price", "600").putExtra("schoolId", 1L));
        // The detail comes from the server on another thread, so waitFor idles the main looper
        // until the name is shown.
        waitFor(() -> "低压电工取证班".equals(text(a, R.id.tv_changkaokemu_name)));

        click(find(a, R.id.btn_changkaokemu_sign_up));
        // latestDialog passes over any loading dialog and returns the sign-up dialog.
        Dialog d = TestSupport.latestDialog();
        // A submit with the agreement still unticked only raises a toast, and the dialog stays
        // open for the next steps.
        click(d.findViewById(R.id.btn_sign_up_submit));
        assertEquals(a.getString(2131886711), ShadowToast.getTextOfLatestToast());
        click(d.findViewById(R.id.iv_gerenbaoming_agreen));
        click(d.findViewById(R.id.btn_sign_up_submit));
        waitFor(() -> !d.isShowing());
        JsonObject sent = null;
        // The server keeps every sign-up for its whole run, so the loop keeps the last record for
        // this phone.
        for (JsonObject o : server().records("signUps")) {
            if ("13800150012".equals(o.get("phone").getAsString())) {
                sent = o;
            }
        }
        assertEquals(4, sent.get("submitType").getAsInt());
        // schoolId comes back as the long extra the intent carried.
        assertEquals(1, sent.get("schoolId").getAsInt());
        assertEquals("231", sent.get("level").getAsString());
    }

    /** Leaving the class before its detail arrives: the late reply loads nothing into the closed screen. */
    @Test
    public void leavingBeforeTheDetailArrivesLoadsNothing() throws Exception {
        BaomingScreens.chooseSubject();
        ActivityController<ChangkaoKemuDetailActivity> c = Robolectric.buildActivity(ChangkaoKemuDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChangkaoKemuDetailActivity.class).putExtra("id", "1")).create().start().resume();
        // The whole lifecycle runs through destroy before the reply lands. crashWhileRepliesArrive
        // then idles for about a second (50 rounds of 20 ms) and returns whatever was thrown on
        // the main thread meanwhile.
        c.pause().stop().destroy();
        assertNull(TestSupport.crashWhileRepliesArrive());
    }
}
