/*
 * Robolectric test of the institution-info correction screen: too short a description is refused,
 * then a real JPEG is written and handed back as the photo picker's result. Submitting uploads the
 * photo and sends the feedback. The test then reads the newest feedback record, checks its text,
 * type and image URL, and fetches the stored upload by the URL's key to prove bytes arrived.
 */
package com.melvirel.app.special.ui.act.baoming;

import static com.melvirel.app.special.TestSupport.click;
import static com.melvirel.app.special.TestSupport.login;
import static com.melvirel.app.special.TestSupport.server;
import static com.melvirel.app.special.TestSupport.waitFor;
import static com.melvirel.app.special.ui.act.baoming.BaomingScreens.find;
import static com.melvirel.app.special.ui.act.baoming.BaomingScreens.text;
import static com.melvirel.app.special.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.melvirel.app.special.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JigouInfoJiucuoTest {

    /**
     * A correction of an institution's info (typeFeedback 1, as its detail page opens it)
     * with a picked photo: the photo is uploaded through Qiniu and the feedback names its URL.
     */
    @Test
    public void aCorrectionWithAPhotoIsUploadedAndSent() throws Exception {
        login("13800150008");
        BaomingScreens.chooseSubject();
        // Granting READ_MEDIA_IMAGES lets the "+" tile start the picker instead of asking for the
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        JigouInfoJiucuoActivity a = BaomingScreens.start(JigouInfoJiucuoActivity.class,
                new Intent().putExtra("typeFeedback", 1));
        // The title for typeFeedback 1 is compared with a string found by raw resource id.
        assertEquals(a.getString(2131886394), text(a, R.id.tv_title));
        EditText input = (EditText) find(a, R.id.et_info_jiucuo_input);
        input.setText("电话换了");
        click(find(a, R.id.btn_info_jiucuo));
        // A description of fewer than seven characters is refused with a toast, and nothing is
        // sent.
        assertEquals("问题描述文字不能少于7字", ShadowToast.getTextOfLatestToast());
        input.setText("机构的咨询电话已经换了");

        BaomingScreens.lastStarted(); // what the subject screen started before
        // The "+" tile inside the photo grid opens the picker for a result.
        click(withText(find(a, R.id.photo_info_jiucuo), "+"));
        // The request intent is kept so the result below is delivered to exactly that request.
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        File photo = new File(a.getCacheDir(), "door.jpg");
        // A 40 by 40 bitmap compressed at quality 90 gives a real, non-empty file for the upload.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getAbsolutePath());
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", picked));
        click(find(a, R.id.btn_info_jiucuo));
        waitFor(a::isFinishing);

        List<JsonObject> all = server().records("feedback");
        JsonObject sent = all.get(all.size() - 1);
        assertEquals("机构的咨询电话已经换了", sent.get("content").getAsString());
        assertEquals(1, sent.get("type").getAsInt());
        // The feedback names the photo by its CDN URL under picDynamic/; the key is the path after
        // the host.
        String url = sent.get("imgs").getAsString();
        assertTrue(url, url.startsWith("https://cdn.service.example/picDynamic/"));
        String key = url.substring("https://cdn.service.example/".length());
        // Fetching the key from the test server's upload endpoint proves the uploaded bytes are
        // stored; try-with-resources closes the response.
        try (okhttp3.Response stored = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(server().baseUrl() + "upload?key=" + key).build()).execute()) {
            assertTrue(stored.isSuccessful() && stored.body().bytes().length > 0);
        }
    }
}
