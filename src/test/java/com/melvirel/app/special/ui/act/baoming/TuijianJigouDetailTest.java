/*
 * Walks the recommended institution page through each of its exits and checks the intent or dialog
 * that each tap produces. For the consult and sign-up taps, it also checks the records the test
 * server stores. The page gets only the school's id and title as a JSON data extra. Every other
 * value it shows (WeChat id, score, phone, VIP flag, photos, introduction) must come from the
 * server record, so those assertions test the load too. All steps run in order on one activity.
 */
package com.melvirel.app.special.ui.act.baoming;

import com.melvirel.app.special.TestSupport;

import static com.melvirel.app.special.TestSupport.click;
import static com.melvirel.app.special.TestSupport.login;
import static com.melvirel.app.special.TestSupport.waitFor;
import static com.melvirel.app.special.ui.act.baoming.BaomingScreens.find;
import static com.melvirel.app.special.ui.act.baoming.BaomingScreens.layout;
import static com.melvirel.app.special.ui.act.baoming.BaomingScreens.next;
import static com.melvirel.app.special.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.melvirel.app.special.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

@RunWith(RobolectricTestRunner.class)
public class TuijianJigouDetailTest {

    /**
     * The institution page (opened from its card with the school as JSON) offers its WeChat
     * id, its classes (whose detail gets the school id), its photos, its introduction, its teachers
     * and reviews; consulting a VIP school dials it and counts the call, and signing up is sent.
     */
    @Test
    public void detailLeadsToWeChatClassesPhotosAndIntroduction() throws Exception {
        // The sign-up record is later picked out by this login phone, so the loop below must
        // filter on the same number.
        login("13800150004");
        BaomingScreens.chooseSubject();
        TuijianJigouDetailActivity a = BaomingScreens.start(TuijianJigouDetailActivity.class,
                new Intent().putExtra("data", "{\"id\":1,\"title\":\"城东电工培训学校\"}"));
        // The title appearing in the view tree marks the end of the page's own load; the taps
        // before this point would find unfilled views.
        waitFor(() -> withText(layout(a).getWindow().getDecorView(), "城东电工培训学校") != null);

        click(find(a, R.id.item_tuijian_jigou_detail_header_btn_wechat));
        Dialog wechat = TestSupport.latestDialog();
        // The tap inside the dialog must put the school's WeChat id on the system clipboard, which
        // is read back through ClipboardManager.
        click(wechat.findViewById(2131363439));
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("chengdong_dg", cm.getText().toString());

        click(find(a, R.id.item_tuijian_jigou_detail_header_subject_entry));
        Activity classes = next(a);
        assertEquals(JigouBanxingActivity.class, classes.getClass());
        // The layout pass gives the list its child views; getChildAt(0) returns null before one
        // has run.
        layout(classes);
        click(((androidx.recyclerview.widget.RecyclerView) find(classes, R.id.recycleView)).getChildAt(0));
        Intent detail = BaomingScreens.lastStarted();
        assertEquals(ChangkaoKemuDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The class detail must carry the school id taken from the data extra, not the 0 default
        // that getLongExtra falls back to.
        assertEquals(1L, detail.getLongExtra("schoolId", 0));

        // find gets layout(a), so the page is laid out again before each lower row is looked up.
        click(find(layout(a), R.id.item_tuijian_jigou_detail_lay_env));
        Activity photos = next(a);
        layout(photos);
        // Child 1, the second photo, is tapped; the preview it opens is the photo picker library's
        // activity.
        click(((androidx.recyclerview.widget.RecyclerView) find(photos, R.id.recycleView)).getChildAt(1));
        assertEquals(BGAPhotoPreviewActivity.class.getName(),
                BaomingScreens.lastStarted().getComponent().getClassName());

        click(find(layout(a), R.id.item_tuijian_jigou_detail_lay_intro));
        Activity intro = next(a);
        assertNotNull(withText(intro.getWindow().getDecorView(), "专注特种作业培训。"));

        click(find(layout(a), R.id.item_tuijian_jigou_detail_teachers_btn_look_all_teachers));
        Intent teachers = BaomingScreens.lastStarted();
        assertEquals(TeacherActivity.class.getName(), teachers.getComponent().getClassName());
        // These are the same id, name and isVip extras that TeacherActivityTest starts its screen
        // with, so the two tests agree on the hand-off.
        assertEquals(1L, teachers.getLongExtra("id", 0));
        assertEquals("城东电工培训学校", teachers.getStringExtra("name"));
        assertEquals(1, teachers.getIntExtra("isVip", 0));
        click(find(a, R.id.item_tuijian_jigou_detail_header_comment));
        Intent reviews = BaomingScreens.lastStarted();
        assertEquals(StudentCommentActivity.class.getName(), reviews.getComponent().getClassName());
        assertEquals(1L, reviews.getLongExtra("id", 0));
        // Score and phone can only come from the server's school record, because the data extra
        // carried neither.
        assertEquals("4.8", reviews.getStringExtra("score"));
        assertEquals("4000000000", reviews.getStringExtra("phone"));

        // Read before the tap so the wait below checks for exactly one increment.
        int calls = callCount();
        click(find(a, R.id.item_tuijian_jigou_detail_header_btn_consult));
        assertEquals("tel:4000000000", BaomingScreens.lastStarted().getDataString());
        // The dial intent is started at once while the count changes asynchronously on the server,
        // hence waitFor rather than a plain assert.
        waitFor(() -> callCount() == calls + 1);

        click(find(a, R.id.tv_vip_sign_up));
        Dialog signUp = TestSupport.latestDialog();
        // The agreement box is ticked before submit; the test then waits for the dialog to close,
        // which marks the request as finished.
        click(signUp.findViewById(R.id.iv_gerenbaoming_agreen));
        click(signUp.findViewById(R.id.btn_sign_up_submit));
        waitFor(() -> !signUp.isShowing());
        com.google.gson.JsonObject sent = null;
        // The last matching record wins, so an older sign-up with the same phone cannot mask the
        // newest. If none matches, sent stays null and the asserts below throw.
        for (com.google.gson.JsonObject o : TestSupport.server().records("signUps")) {
            sent = "13800150004".equals(o.get("phone").getAsString()) ? o : sent;
        }
        assertEquals(3, sent.get("submitType").getAsInt());
        // schoolId must equal the id from the data extra, which links the sign-up to this page's
        // school.
        assertEquals(1, sent.get("schoolId").getAsInt());
    }

    /**
     * Takes the first school record as the one this page opened. A record without a callCount
     * field counts as 0, so a never-called school compares against zero.
     */
    private static int callCount() {
        com.google.gson.JsonObject school = TestSupport.server().records("schools").get(0);
        return school.has("callCount") ? school.get("callCount").getAsInt() : 0;
    }
}
