/*
 * Exercises the signed-in user's own post list against the test server. Two posts are published
 * through the app's API client before the activity is built, so its first load can return both.
 * One row is then opened, liked, and deleted by long press. The server's records confirm that the
 * like and the deletion were stored, not only shown on screen.
 */
package com.melvirel.app.special.ui.act.me;

import static com.melvirel.app.special.TestSupport.click;
import static com.melvirel.app.special.TestSupport.server;
import static com.melvirel.app.special.ui.fragment.dynamic.DynamicFragmentTest.row;
import static com.melvirel.app.special.ui.fragment.dynamic.DynamicFragmentTest.started;
import static com.melvirel.app.special.ui.fragment.dynamic.DynamicFragmentTest.text;
import static com.melvirel.app.special.ui.fragment.dynamic.DynamicFragmentTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melvirel.app.special.R;
import com.melvirel.app.special.TestSupport;
import com.melvirel.app.special.bean.dynamic.Dynamic;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.ui.act.dynamic.DynamicInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyDynamicActivityTest {

    /** Publishes a post as the signed-in user through the app's own API client. */
    static void publish(String content) {
        // The body carries a type, a stateType, the text, and an empty img array, so the post has
        // no images.
        JsonObject post = new JsonObject();
        post.addProperty("type", 1);
        post.addProperty("stateType", 1);
        post.addProperty("content", content);
        post.add("img", new com.google.gson.JsonArray());
        // blockingFirst waits for the response, so the post is on the server before the caller
        // goes on to build the activity.
        NetWorkManager.getInstance().getOneApiService().publishedDynamic(NetWorkManager.toJson(post.toString())).blockingFirst();
    }

    @Test
    public void myPostsOpenLikeAndDelete() throws Exception {
        // The id from the login response is kept to match the server's likes and topics records
        // against this user later.
        long uid = TestSupport.login("13900001402").get("id").getAsLong();
        publish("我的第一条");
        publish("我的第二条");
        MyDynamicActivity act = Robolectric.buildActivity(MyDynamicActivity.class).setup().get();
        RecyclerView rv = act.findViewById(R.id.recycle_view);
        // The list loads asynchronously, so the test waits for both posts; a row lookup made
        // earlier would find nothing.
        until(() -> rv.getAdapter().getItemCount() == 2);

        // The result is thrown away, so the intent read after the click is the one that click
        // started.
        started();
        click(row(rv, "我的第一条").findViewById(R.id.item_liner));
        Intent open = started();
        assertEquals(DynamicInfoActivity.class.getName(), open.getComponent().getClassName());
        // The detail screen is opened in "mine" mode and is handed the whole post as a
        // serializable extra, not just an id.
        assertEquals("mine", open.getStringExtra("type"));
        assertEquals("我的第一条", ((Dynamic.DataBean) open.getSerializableExtra("dynamic")).getContent());

        click(row(rv, "我的第一条").findViewById(R.id.item_fabulous));
        // The count is checked with no wait, so the row updates locally right away, while the
        // server's like record is awaited on the next line.
        assertEquals("1", text(row(rv, "我的第一条"), R.id.item_fabulous));
        until(() -> server().records("likes").stream().anyMatch(l -> l.get("userId").getAsLong() == uid));

        // performLongClick returns true only when a listener handled it; here the long press
        // brings up the delete confirmation dialog.
        assertTrue(row(rv, "我的第二条").findViewById(R.id.item_liner).performLongClick());
        Dialog confirm = TestSupport.latestDialog();
        click(confirm.findViewById(R.id.tv_dialog_delete_dyanmic_confirm));
        until(() -> rv.getAdapter().getItemCount() == 1);
        assertNull(row(rv, "我的第二条"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Of the two posts published, only one topic is left for this user on the server, so the
        // deletion reached the server.
        assertEquals(1, server().records("topics").stream().filter(t -> t.get("userId").getAsLong() == uid).count());
        // With one post left, the list itself is still the visible view.
        assertEquals(View.VISIBLE, rv.getVisibility());
    }
}
