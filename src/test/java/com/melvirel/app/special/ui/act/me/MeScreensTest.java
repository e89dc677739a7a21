/*
 * Exercises the screens opened from the Me tab against the server with a signed-in user: nickname
 * and avatar changes, cache clearing, about, logout and account deletion, orders and consult rows,
 * and the address book. signIn stores a selected subject and province and signs in with a fixed
 * phone. serverUser and myAddresses read the server's records, so each change is checked where it
 * is stored and not only on screen. Screens that return results are chained by hand: the result of
 * one activity is passed to the screen that started it through receiveResult.
 */
package com.melvirel.app.special.ui.act.me;

import static com.melvirel.app.special.TestSupport.click;
import static com.melvirel.app.special.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melvirel.app.special.R;
import com.melvirel.app.special.TestSupport;
import com.melvirel.app.special.ui.act.OnlineConsultActivity;
import com.melvirel.app.special.ui.act.VipMemberActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.util.KvStore;

/** The screens the Me tab opens: profile, settings, orders, consult and addresses. */
@RunWith(RobolectricTestRunner.class)
public class MeScreensTest {

    /**
     * Fixed across tests, so serverUser can find this account by phone; it returns null once the
     * account has been deleted.
     */
    private static final String PHONE = "13800000113";
    private JsonObject user;

    @Before
    public void signIn() throws Exception {
        TestSupport.server();
        KvStore.putString("{\"name\":\"低压电工\",\"level\":\"231\",\"courseName\":\"低压电工作业\",\"isRecheck\":\"1\"}", "select_subjcet_data");
        KvStore.putString("{\"provinceId\":\"51\",\"provinceName\":\"四川省\"}", "select_city_data");
        user = TestSupport.login(PHONE);
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // With no intent given, an explicit intent for the class is used.
        return Robolectric.buildActivity(type, intent == null ? new Intent(RuntimeEnvironment.getApplication(), type) : intent).setup().get();
    }

    private JsonObject serverUser() {
        for (JsonObject u : TestSupport.server().records("users")) {
            if (PHONE.equals(u.get("phone").getAsString())) {
                return u;
            }
        }
        return null;
    }

    /**
     * Keeps only the addresses whose userId is this user's id.
     */
    private List<JsonObject> myAddresses() {
        List<JsonObject> mine = new java.util.ArrayList<>();
        for (JsonObject a : TestSupport.server().records("addresses")) {
            if (a.get("userId").getAsLong() == user.get("id").getAsLong()) {
                mine.add(a);
            }
        }
        return mine;
    }

    private static TextView text(Activity a, int id) {
        return a.findViewById(id);
    }

    @Test
    public void aNewNicknameIsShownAndSavedOnTheServer() {
        MeGerenInfoActivity info = start(MeGerenInfoActivity.class, null);
        // The profile loads asynchronously; the shown id matching the signed-in id means loading
        // has finished. contentEquals compares the String with the CharSequence.
        waitFor(() -> user.get("id").getAsString().contentEquals(text(info, R.id.id).getText()));
        assertEquals(user.get("name").getAsString(), text(info, R.id.tv_me_geren_info_nick_name).getText().toString());

        click(info.findViewById(R.id.ll_userName));
        Intent edit = shadowOf(info).getNextStartedActivity();
        assertEquals(1, edit.getIntExtra("type", 0));
        EditUserInfoActivity editor = start(EditUserInfoActivity.class, edit);
        ((EditText) editor.findViewById(R.id.et_edit_userinfo)).setText("电工小王");
        click(editor.findViewById(R.id.btn_save));
        // The editor returns result code 1, not RESULT_OK, and that is the code passed back below.
        assertEquals(1, shadowOf(editor).getResultCode());

        // The profile screen gets the editor's result with the same request intent, updates the
        // nickname at once, and the server changes afterwards.
        shadowOf(info).receiveResult(edit, 1, shadowOf(editor).getResultIntent());
        assertEquals("电工小王", text(info, R.id.tv_me_geren_info_nick_name).getText().toString());
        waitFor(() -> "电工小王".equals(serverUser().get("name").getAsString()));
    }

    @Test
    public void aPickedAvatarIsUploadedAndSavedOnTheServer() throws Exception {
        // With storage permission granted, tapping the header goes straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(app.util.PermissionUtil.getStoragePermissions());
        MeGerenInfoActivity info = start(MeGerenInfoActivity.class, null);
        waitFor(() -> user.get("id").getAsString().contentEquals(text(info, R.id.id).getText()));
        click(info.findViewById(R.id.rl_me_gerenxinxi_header));
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        java.io.File photo = new java.io.File(info.getCacheDir(), "me.jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        // A small file in the cache is returned as the picked image; the server's userImg must
        // then start with the upload prefix.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        waitFor(() -> serverUser().get("userImg").getAsString().startsWith("https://cdn.service.example/picHead/"));
    }

    @Test
    public void settingsClearTheCacheShowAboutThenLogOutAndDeleteTheAccount() throws Exception {
        java.io.File cache = RuntimeEnvironment.getApplication().getCacheDir();
        // A 2048-byte file makes the cache non-empty, so the size is shown in KB; after clearing,
        // the text is empty.
        java.nio.file.Files.write(new java.io.File(cache, "page.bin").toPath(), new byte[2048]);
        MeSettingActivity settings = start(MeSettingActivity.class, null);
        assertTrue(text(settings, R.id.cacheSize).getText().toString().endsWith("KB"));
        click(settings.findViewById(R.id.ll_clear_cache));
        waitFor(() -> settings.getString(R.string.cache_cleared).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(settings, R.id.cacheSize).getText().toString());

        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_mesetting_login_container).getVisibility());
        click(settings.findViewById(R.id.tv_mesetting_aboutus));
        AboutUsActivity about = start(AboutUsActivity.class, shadowOf(settings).getNextStartedActivity());
        assertEquals("V8.8.8", text(about, R.id.tv_about_us_version).getText().toString());

        click(settings.findViewById(R.id.btn_mesetting_logout));
        // getBoolean defaults to true here, so a missing key fails the check just as a true value
        // would.
        assertTrue(!KvStore.getBoolean("is_login", true));
        assertEquals(View.GONE, settings.findViewById(R.id.ll_mesetting_login_container).getVisibility());

        // Restores the signed-in state locally, so that account deletion has a user to delete.
        KvStore.putBoolean(true, "is_login");
        KvStore.putString(user.toString(), "user_info");
        click(settings.findViewById(R.id.btn_mesetting_destoryaccount));
        // Deletion must remove the server user and clear is_login.
        waitFor(() -> serverUser() == null && !KvStore.getBoolean("is_login", true));
        click(settings.findViewById(R.id.ll_back));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void ordersAreEmptyUntilOnePaidAndConsultListsTheContactWays() {
        MeMyOrderActivity orders = start(MeMyOrderActivity.class, null);
        waitFor(() -> orders.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        click(orders.findViewById(R.id.btn_no_data));
        assertEquals(VipMemberActivity.class.getName(), shadowOf(orders).getNextStartedActivity().getComponent().getClassName());

        // A plan bought and paid (the provider's notice is the test's own call) is listed.
        int before = TestSupport.server().records("orders").size();
        // Places an order, then marks the newest server order paid; the reloaded list must then
        // hold exactly that one order.
        orders.createOrder(1, 1, 1);
        waitFor(() -> TestSupport.server().records("orders").size() > before);
        List<JsonObject> all = TestSupport.server().records("orders");
        TestSupport.server().markPaid(all.get(all.size() - 1).get("orderId").getAsString());
        orders.loadOrders(true);
        RecyclerView list = orders.findViewById(R.id.recycleView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        click(orders.findViewById(R.id.ll_back));
        assertTrue(orders.isFinishing());

        Intent consult = new Intent(orders, OnlineConsultActivity.class).putExtra("typeGerenTuantiBaoming", 1);
        OnlineConsultActivity ways = start(OnlineConsultActivity.class, consult);
        RecyclerView rows = ways.findViewById(R.id.list_online_consult);
        // Mini program, QQ, then each teacher entry: a header and its rows, the last one padded.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 7);
        // measure(0, 0) passes an UNSPECIFIED spec, and the 1000 by 5000 layout binds all seven
        // rows.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 5000);
        int[] bottoms = new int[7];
        for (int i : new int[]{3, 4, 6}) {
            bottoms[i] = rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ll_custom_teacher_item).getPaddingBottom();
        }
        assertEquals(0, bottoms[3]);
        // The teacher item of row 3 has no bottom padding, while those of rows 4 and 6 have some.
        assertTrue(bottoms[4] > 0 && bottoms[6] > 0);
    }

    @Test
    public void anAddressIsAddedEditedDeletedAndReturnedInSelectMode() {
        AddressManageActivity manage = start(AddressManageActivity.class, null);
        click(manage.findViewById(R.id.tv_address_bottom_btn));
        Intent add = shadowOf(manage).getNextStartedActivity();
        AddAddressActivity editor = start(AddAddressActivity.class, add);
        ((EditText) editor.findViewById(R.id.et_add_address_name)).setText("王工");
        ((EditText) editor.findViewById(R.id.et_add_address_phone)).setText("13900000000");
        ((EditText) editor.findViewById(R.id.et_add_address_detail)).setText("人民南路1号");
        click(editor.findViewById(R.id.btn_add_address_save));
        // Saving without a region is refused with this toast, and the editor stays open.
        assertEquals("请选择所在地区", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        click(editor.findViewById(R.id.tv_add_address_region));
        Dialog picker = TestSupport.latestDialog();
        // Confirms the picker with its preselected region, which makes the second save go through.
        click(TestSupport.withText(picker.getWindow().getDecorView(), editor.getString(android.R.string.ok)));
        click(editor.findViewById(R.id.btn_add_address_save));
        waitFor(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());

        shadowOf(manage).receiveResult(add, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        RecyclerView rows = manage.findViewById(R.id.rv_address);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("王工", ((TextView) firstRow(rows).findViewById(2131363001)).getText().toString());

        // The row's edit button opens the editor on that address; the change is saved and listed.
        click(firstRow(rows).findViewById(2131363000));
        Intent edit = shadowOf(manage).getNextStartedActivity();
        AddAddressActivity changer = start(AddAddressActivity.class, edit);
        assertEquals("人民南路1号", ((EditText) changer.findViewById(R.id.et_add_address_detail)).getText().toString());
        ((EditText) changer.findViewById(R.id.et_add_address_name)).setText("李工");
        click(changer.findViewById(R.id.btn_add_address_save));
        waitFor(changer::isFinishing);
        shadowOf(manage).receiveResult(edit, Activity.RESULT_OK, shadowOf(changer).getResultIntent());
        waitFor(() -> "李工".contentEquals(((TextView) firstRow(rows).findViewById(2131363001)).getText()));
        // Editing replaced the address instead of adding one, so the server still holds only one.
        assertEquals(1, myAddresses().size());
        assertEquals("李工", myAddresses().get(0).get("receiver").getAsString());

        // Select mode hands the tapped address back with its id as a long.
        AddressManageActivity select = start(AddressManageActivity.class,
                new Intent(manage, AddressManageActivity.class).putExtra("select_address", true));
        RecyclerView selectRows = select.findViewById(R.id.rv_address);
        waitFor(() -> selectRows.getAdapter().getItemCount() == 1);
        click(firstRow(selectRows));
        // getLongExtra gives 0 unless the extra was stored as a long, so this also checks the type
        // of the returned id.
        long id = shadowOf(select).getResultIntent().getLongExtra("addressId", 0);
        assertEquals(myAddresses().get(0).get("id").getAsLong(), id);

        // Deletion is done from the first manage screen, whose list must then empty along with the
        // server's records.
        click(firstRow(rows).findViewById(2131362998));
        Dialog confirm = TestSupport.latestDialog();
        assertEquals("确定删除该收货地址吗？", ((TextView) confirm.findViewById(2131363437)).getText().toString());
        click(confirm.findViewById(2131362956));
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
        assertTrue(myAddresses().isEmpty());
    }

    private static View firstRow(RecyclerView rows) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // getChildAt(0) is the row at adapter position 0 here, since the list has just been laid
        // out from its top.
        return rows.getChildAt(0);
    }
}
