/*
 * Drives three view-layer screens under Robolectric against the fake server from TestSupport: the
 * Mine tab's reset row, the settings' account-closing row, and the coupon screen. The first two
 * tests sign in through OldAccountTest.signIn, tap a list row, confirm the dialog's right-hand
 * button, and then wait for an asynchronous sign of completion (a toast, or the stored login
 * flag). Only after that do they check the local greenDAO table or the server's user records. The
 * coupon test needs neither the server nor a sign-in.
 */
package com.melvirel.app.special.view.activity;

import static com.melvirel.app.special.TestSupport.click;
import static com.melvirel.app.special.TestSupport.latestDialog;
import static com.melvirel.app.special.TestSupport.server;
import static com.melvirel.app.special.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melvirel.app.special.R;
import com.melvirel.app.special.base.MyApplication;
import com.melvirel.app.special.bean.ExamId;
import com.melvirel.app.special.greendao.ExamIdDao;
import com.melvirel.app.special.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The view/ Mine tab's reset, closing the account in the settings, and the coupon screen. */
@RunWith(RobolectricTestRunner.class)
public class OldMineTest {

    @Test
    @Config(qualifiers = "h1600dp") // tall enough to lay out every row of the list
    public void resettingDeletesThisLevelsRecordsOnly() throws Exception {
        server();
        OldAccountTest.signIn("13800001611");
        // Seeds one finished-exam record for each of two levels. The assertions below can then
        // tell which level's record the reset removed: only the level-232 record must survive.
        ExamIdDao done = MyApplication.getInstance().getDaoSession().getExamIdDao();
        done.insertOrReplace(new ExamId("1001", 231));
        done.insertOrReplace(new ExamId("2001", 232));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.btn_mine));
        RecyclerView rows = main.findViewById(R.id.recycle_mine);
        // Row 5 of the Mine list is the one under test. The tall screen qualifier on this test
        // makes sure that view holder is laid out, since findViewHolderForAdapterPosition returns
        // null for rows that are not laid out.
        click(rows.findViewHolderForAdapterPosition(5).itemView);
        click(latestDialog().findViewById(R.id.text_right));
        // The toast is the only completion signal, so the table is read only after it appears.
        waitFor(() -> "重置成功".equals(ShadowToast.getTextOfLatestToast()));
        List<ExamId> left = done.loadAll();
        assertEquals(1, left.size());
        assertEquals(232, left.get(0).getLevel());
    }

    @Test
    public void closingTheAccountRemovesItOnTheServerAndSignsOut() throws Exception {
        OldAccountTest.signIn("13800001612");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        RecyclerView rows = setting.findViewById(R.id.recycle_setting);
        click(rows.findViewHolderForAdapterPosition(5).itemView);
        click(latestDialog().findViewById(R.id.text_right));
        // Closing runs asynchronously, so the test waits for the stored login flag to turn false
        // before reading the server's users.
        waitFor(() -> !SpUtils.getLogin(setting));
        for (JsonObject u : server().records("users")) {
            assertFalse("13800001612".equals(u.get("phone").getAsString()));
        }
    }

    @Test
    public void theCouponScreenOpensByIntent() {
        CouponActivity coupon = Robolectric.buildActivity(CouponActivity.class).setup().get();
        // The activity's first content view is a layout whose first child is expected to be the
        // title text.
        ViewGroup page = (ViewGroup) ((ViewGroup) coupon.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(coupon.getString(R.string.coupon_title), ((TextView) page.getChildAt(0)).getText().toString());
    }
}
