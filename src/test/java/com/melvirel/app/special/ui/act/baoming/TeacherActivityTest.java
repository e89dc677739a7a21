/*
 * Drives the institution teachers screen under Robolectric against the test server. It starts the
 * screen with the extras an institution detail page passes, then waits until a teacher row has
 * loaded. It then checks that the call entry opens the dialer on the passed phone, and that the
 * sign-up row opens the onboarding page.
 */
package com.melvirel.app.special.ui.act.baoming;

import static com.melvirel.app.special.TestSupport.click;
import static com.melvirel.app.special.TestSupport.server;
import static com.melvirel.app.special.TestSupport.waitFor;
import static com.melvirel.app.special.ui.act.baoming.BaomingScreens.find;
import static com.melvirel.app.special.ui.act.baoming.BaomingScreens.layout;
import static com.melvirel.app.special.ui.act.baoming.BaomingScreens.next;
import static com.melvirel.app.special.ui.act.baoming.BaomingScreens.text;
import static com.melvirel.app.special.TestSupport.withText;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.melvirel.app.special.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TeacherActivityTest {

    /**
     * An institution's teachers (extras as its detail page passes them), a VIP institution's
     * call button, and the teacher onboarding page behind the sign-up row.
     */
    @Test
    public void teachersListCallsTheInstitutionAndLeadsToOnboarding() {
        // The server has to be running before the screen starts, because the wait below polls for
        // a teacher row that only a server load can supply.
        server();
        TeacherActivity a = BaomingScreens.start(TeacherActivity.class, new Intent().putExtra("id", 1L)
                .putExtra("name", "城东电工培训学校").putExtra("phone", "4000000000").putExtra("isVip", 1));
        waitFor(() -> withText(layout(a).getWindow().getDecorView(), "王老师") != null);

        click(find(a, R.id.tv_step));
        // The call entry is expected to use ACTION_DIAL, which opens the dialer without placing a
        // call; the number must be exactly the phone extra with a tel: scheme.
        Intent dial = BaomingScreens.lastStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getData().toString());

        click(find(a, R.id.rl_baoming));
        // The onboarding page is identified by its title text, since next only returns whatever
        // activity the row started.
        Activity onboarding = next(a);
        assertEquals("老师入驻", text(onboarding, R.id.tv_title));
    }
}
