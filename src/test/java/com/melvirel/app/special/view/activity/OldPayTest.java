/*
 * Exercises the view-layer pay screen and the shared web page screen under Robolectric. The VIP
 * test signs in, waits for the price, and taps pay, which must add exactly one unpaid order for
 * that user. It then grants VIP on the fake server only and cycles the activity's lifecycle, so
 * the VIP panel has to come from a fresh query rather than from the order. The web test builds
 * BaseWebActivity from an intent and checks which URL the WebView shadow last loaded.
 */
package com.melvirel.app.special.view.activity;

import static com.melvirel.app.special.TestSupport.click;
import static com.melvirel.app.special.TestSupport.server;
import static com.melvirel.app.special.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melvirel.app.special.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Buying VIP on the view/ pay screen, and its web pages. */
@RunWith(RobolectricTestRunner.class)
public class OldPayTest {

    @Test
    public void anOrderStaysUnpaidAndOnlyAGrantedVipShowsTheVipPanel() throws Exception {
        JsonObject user = OldAccountTest.signIn("13800001604");
        ActivityController<PayActivity> controller = Robolectric.buildActivity(PayActivity.class).setup();
        PayActivity pay = controller.get();
        // The price text only arrives with the server's reply, so the pay tap waits for it.
        waitFor(() -> "68元".contentEquals(((TextView) pay.findViewById(R.id.tv_money)).getText()));
        // The order count is taken before the tap, so the new order sits at index "before"
        // whatever earlier tests left in the records.
        int before = server().records("orders").size();
        click(pay.findViewById(R.id.tv_pay));
        waitFor(() -> server().records("orders").size() == before + 1);
        JsonObject order = server().records("orders").get(before);
        assertEquals(user.get("id").getAsLong(), order.get("userId").getAsLong());
        // A missing "paid" field is read as 0, so the order must be unpaid either way.
        assertEquals(0, order.has("paid") ? order.get("paid").getAsInt() : 0);
        assertEquals(View.GONE, pay.findViewById(R.id.rl_vip).getVisibility());

        // The grant changes only the server. The pause and resume that follow give the screen a
        // chance to query again, and the panel must become visible after that.
        server().grantVip(user.get("id").getAsLong(), 231);
        controller.pause().resume();
        waitFor(() -> pay.findViewById(R.id.rl_vip).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theAgreementPageLoadsFromTheAssets() {
        // "local1" is the url extra for an asset page, and the loaded URL is expected to end in
        // agreement.html.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseWebActivity.class)
                .putExtra("url", "local1").putExtra("title", "用户协议");
        BaseWebActivity web = Robolectric.buildActivity(BaseWebActivity.class, intent).setup().get();
        assertTrue(shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("agreement.html"));
    }
}
