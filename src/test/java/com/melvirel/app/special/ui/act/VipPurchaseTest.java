/*
 * Robolectric tests for buying VIP. VipMemberActivity forwards to the H5 VIP page inside
 * LvH5Activity, whose AppNative JavaScript bridge fetches products, places orders and reports
 * rights, while WXPayEntryActivity receives the payment result. signIn stores the subject and
 * province that openVipPage's path check expects, so it must run before login and openVipPage. The
 * tests assert three things: only an order the server marks paid opens rights, whatever the
 * payment callback reports; the container serves bundled pages and returns 404 for missing ones;
 * and other paths are proxied to the backend with the token.
 */
package com.melvirel.app.special.ui.act;

import static com.melvirel.app.special.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melvirel.app.special.R;
import com.melvirel.app.special.TestSupport;
import com.melvirel.app.special.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import app.util.KvStore;
import app.util.VipAuth;

/** VIP purchase: the native page hands over to the H5 VIP page in LvH5Activity, which buys through AppNative. */
@RunWith(RobolectricTestRunner.class)
public class VipPurchaseTest {

    /**
     * The native VIP screen started with way=1 finishes at once and starts LvH5Activity. Its
     * h5path carries vipType=1 plus level 231 and proviceId 51 from what signIn stored, and that
     * same intent builds the H5 activity returned here.
     */
    private LvH5Activity openVipPage(JsonObject user) {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), VipMemberActivity.class).putExtra("way", 1);
        VipMemberActivity vip = Robolectric.buildActivity(VipMemberActivity.class, start).setup().get();
        assertTrue(vip.isFinishing());
        Intent h5 = shadowOf(vip).getNextStartedActivity();
        assertTrue(h5.getStringExtra("h5path").startsWith("/h5app/vip.html?vipType=1&level=231&proviceId=51"));
        return Robolectric.buildActivity(LvH5Activity.class, h5).setup().get();
    }

    /**
     * Starts the test server and stores the subject and province JSON (value first, key second);
     * level 231 and provinceId 51 are the values the VIP path and product query below contain.
     */
    private static void signIn() {
        TestSupport.server();
        KvStore.putString("{\"name\":\"低压电工\",\"level\":\"231\",\"courseName\":\"低压电工作业\",\"isRecheck\":\"1\"}", "select_subjcet_data");
        KvStore.putString("{\"provinceId\":\"51\",\"provinceName\":\"四川省\"}", "select_city_data");
    }

    @Test
    public void aPlanBoughtOnTheVipPageGrantsVipOnlyOnceTheServerHasItPaid() throws Exception {
        signIn();
        JsonObject user = TestSupport.login("13800000213");
        LvH5Activity page = openVipPage(user);
        WebView web = page.findViewById(R.id.main_view);
        String url = shadowOf(web).getLastLoadedUrl();
        // The loaded URL is the bundled H5 host plus the user's token and vip=0, since no VIP is
        // granted yet.
        assertTrue(url.startsWith("http://h5.bundle.example/h5app/vip.html?"));
        assertTrue(url.contains("token=" + user.get("token").getAsString()) && url.contains("vip=0"));
        // The object registered under AppNative is taken from the shadow WebView and called
        // directly, as page script would call it.
        LvH5Activity.JsBridge bridge = (LvH5Activity.JsBridge) shadowOf(web).getJavascriptInterface("AppNative");
        assertTrue(bridge.apiGet("/product/getTheoryProduct?level=231&proviceId=51").contains("理论VIP年卡"));

        // Counting orders first lets the check below prove that buyConnectVip adds exactly one.
        int before = TestSupport.server().records("orders").size();
        bridge.buyConnectVip("1");
        // The bridge answers the page by evaluating __ecVipPay(404); String.valueOf keeps the poll
        // from failing while no script has been evaluated yet.
        waitFor(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("__ecVipPay(404)"));
        List<JsonObject> orders = TestSupport.server().records("orders");
        assertEquals(before + 1, orders.size());
        JsonObject order = orders.get(orders.size() - 1);
        // The new order is unpaid and the connect right still reads "0", so placing an order alone
        // grants nothing.
        assertEquals(0, order.get("paid").getAsInt());
        assertEquals("0", bridge.hasConnectVip());

        // The provider's notice (the test's call) pays the order; WeChat then reports success.
        TestSupport.server().markPaid(order.get("orderId").getAsString());
        // A fresh entry activity receives an ERR_OK PayResp; by now the server already has the
        // order paid.
        WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp paid = new PayResp();
        paid.errCode = PayResp.ErrCode.ERR_OK;
        wx.onResp(paid);
        waitFor(VipAuth::hasTheoryAuth);
        // After the theory right appears locally, advancing the main looper by one second runs the
        // page's delayed work, which starts MyVipMemberActivity and finishes the page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent mine = shadowOf(page).getNextStartedActivity();
        assertEquals(MyVipMemberActivity.class.getName(), mine.getComponent().getClassName());
        assertTrue(page.isFinishing());

        MyVipMemberActivity rights = Robolectric.buildActivity(MyVipMemberActivity.class, mine).setup().get();
        ViewGroup rows = rights.findViewById(R.id.ll_my_vipmember_container);
        // Rights rows load asynchronously; of the three, only the first is open after this single
        // purchase.
        waitFor(() -> rows.getChildCount() == 3);
        assertEquals("已开通", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_vip_right_state)).getText().toString());
        assertEquals("未开通", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_vip_right_state)).getText().toString());
    }

    @Test
    public void aPaymentTheServerHasNotGotLeavesVipClosed() throws Exception {
        signIn();
        LvH5Activity page = openVipPage(TestSupport.login("13800000413"));
        WebView web = page.findViewById(R.id.main_view);
        LvH5Activity.JsBridge bridge = (LvH5Activity.JsBridge) shadowOf(web).getJavascriptInterface("AppNative");
        // Plan 2 is ordered and the page gets the same callback, but markPaid is never called, so
        // the order stays unpaid on the server.
        bridge.buyConnectVip("2");
        waitFor(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("__ecVipPay(404)"));

        // WeChat reports success, but no notice reached the server: the rights stay closed.
        PayResp paid = new PayResp();
        paid.errCode = PayResp.ErrCode.ERR_OK;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(paid);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The page still starts the rights screen after the success callback, and its intent is
        // taken from the page's started queue.
        MyVipMemberActivity rights = Robolectric.buildActivity(MyVipMemberActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        TextView time = rights.findViewById(R.id.tv_my_vipmember_time);
        // Waiting for any stored VIP record makes the no-member text and the false rights below
        // reflect a finished refresh.
        waitFor(() -> KvStore.getString("VIPBEAN", null) != null);
        assertEquals("暂未开通会员", time.getText().toString());
        assertTrue(!VipAuth.hasTheoryAuth() && !VipAuth.hasPracticeAuth());
    }

    @Test
    public void theH5ContainerServesLocalPagesAndProxiesTheBackendWithTheToken() throws Exception {
        signIn();
        JsonObject user = TestSupport.login("13800000313");
        // A user with the connect right (granted on the server, refreshed as the app does).
        TestSupport.server().grantVip(user.get("id").getAsLong(), 231, 12);
        // One-element array, because the lambda cannot assign a local variable but can change an
        // element.
        boolean[] refreshed = new boolean[1];
        VipAuth.refresh(() -> refreshed[0] = true);
        waitFor(() -> refreshed[0]);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LvH5Activity.class)
                .putExtra("h5path", "/h5app/tools/shicao.html").putExtra("title", "实操");
        LvH5Activity page = Robolectric.buildActivity(LvH5Activity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.main_view);
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        // With the grant refreshed, the loaded URL ends with the token followed by vip=1.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("?token=" + user.get("token").getAsString() + "&vip=1"));

        // Bundled /h5app files are served despite a query string: shicao.html?x=1 comes back as
        // text/html whose body refers to /lvCircuit/list, while a page missing from the bundle
        // gets status 404.
        android.webkit.WebResourceResponse local = client.shouldInterceptRequest(web, request("http://h5.bundle.example/h5app/tools/shicao.html?x=1"));
        assertEquals("text/html", local.getMimeType());
        assertTrue(new String(local.getData().readAllBytes(), "utf-8").contains("/lvCircuit/list"));
        assertEquals(404, client.shouldInterceptRequest(web, request("http://h5.bundle.example/h5app/none.html")).getStatusCode());

        // Any other path goes to the backend with the user's token (without it the reply is -1).
        android.webkit.WebResourceResponse proxied = client.shouldInterceptRequest(web, request("http://h5.bundle.example/order/v2/getVipInfo?level=231"));
        String body = new String(proxied.getData().readAllBytes(), "utf-8");
        // The body doubles as the assertion message, so a failing reply is printed.
        assertTrue(body, body.contains("\"status\":1"));

        LvH5Activity.JsBridge bridge = (LvH5Activity.JsBridge) shadowOf(web).getJavascriptInterface("AppNative");
        assertTrue(bridge.apiGet("/lvCircuit/list").contains("\"status\":1"));
        // apiGetAll takes a JSON array of paths and returns a JSON array of response strings,
        // hence the leading quote-and-brace.
        assertTrue(bridge.apiGetAll("[\"/lvCircuit/list\",\"/calc/menu?type=motor\"]").startsWith("[\"{"));
        assertEquals("1", bridge.hasConnectVip());
        assertEquals("0", bridge.hasPracticeVip());
        // The grant gives the connect right ("1") but not practice ("0"); openConnectVip(2) starts
        // the H5 VIP page with vipType=2.
        bridge.openConnectVip(2);
        Intent vipPage = shadowOf(page).getNextStartedActivity();
        assertTrue(vipPage.getStringExtra("h5path").startsWith("/h5app/vip.html?vipType=2"));
    }

    /**
     * Minimal WebResourceRequest for calling shouldInterceptRequest directly: a main-frame GET for
     * the parsed URL, with no redirect, no gesture and empty headers.
     */
    private static android.webkit.WebResourceRequest request(String url) {
        android.net.Uri uri = android.net.Uri.parse(url);
        return new android.webkit.WebResourceRequest() {
            public android.net.Uri getUrl() { return uri; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
    }
}
