/*
 * Drives the feed fragment under Robolectric: feed attaches a DynamicFragment to a bare host
 * activity, then waits for its first page, row lays the list out and finds a row by the text it
 * shows, and started reads which screen a tap opened. The test server from TestSupport.server() is
 * shared state: the feed loads from it, and the tests read its "topics" and "likes" records to
 * check what a tap sent. The queue of started activities is also shared, so started() must be
 * drained before a tap that is checked.
 */
package com.melvirel.app.special.ui.fragment.dynamic;

import static com.melvirel.app.special.TestSupport.click;
import static com.melvirel.app.special.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.app.special.R;
import com.melvirel.app.special.TestSupport;
import com.melvirel.app.special.bean.dynamic.Dynamic;
import com.melvirel.app.special.ui.act.BaseWebViewActivity;
import com.melvirel.app.special.ui.act.LoginHomeActivity;
import com.melvirel.app.special.ui.act.dynamic.DynamicInfoActivity;
import com.melvirel.app.special.ui.act.video.PlayVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.util.KvStore;

@RunWith(RobolectricTestRunner.class)
public class DynamicFragmentTest {

    /** Nothing in the app hosts the feed: a plain activity adds it as a fragment is added. */
    public static class Host extends AppCompatActivity {
    }

    /** Adds a feed with the type filter "key" to the host and waits for its first page. */
    public static DynamicFragment feed(Host host, int key) {
        // Called for its effect before the fragment exists, so whatever server() sets up is in
        // place when the fragment asks for its first page.
        server();
        DynamicFragment f = new DynamicFragment();
        Bundle args = new Bundle();
        // The fragment takes its type filter from the "key" argument: 0 in the first test shows
        // every kind, while 5 in the second leaves out the IMAGES post and keeps IMAGES5.
        args.putInt("key", key);
        f.setArguments(args);
        // commitNow attaches the fragment at once, so getView() is non-null on return;
        // android.R.id.content is used because Host has no layout of its own.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // Blocks until the adapter holds at least one item, so an empty first page makes this wait
        // until waitFor gives up.
        until(() -> list(f).getAdapter().getItemCount() > 0);
        return f;
    }

    public static RecyclerView list(DynamicFragment f) {
        return f.getView().findViewById(R.id.recycleView);
    }

    /** Lays the whole list out and returns the row showing this text (content or link title). */
    public static View row(RecyclerView rv, String text) {
        // The width is exactly 1080 px and the height is unbounded, so every row is bound. A
        // bounded height would leave rows off screen with no holder, and the lookup below would
        // then throw on null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View v = rv.findViewHolderForAdapterPosition(i).itemView;
            // A link row shows item_liner_link and puts its title in item_link_content, while
            // other rows put their text in item_content, so the match reads whichever one is
            // showing.
            int shown = v.findViewById(R.id.item_liner_link).getVisibility() == View.VISIBLE ? R.id.item_link_content : R.id.item_content;
            if (text.equals(text(v, shown))) {
                return v;
            }
        }
        // Null here means no row shows the text; the filter test relies on this to prove IMAGES is
        // left out.
        return null;
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Like waitFor, with the main looper's clock moving on (the refresh layout animates). */
    public static void until(BooleanSupplier condition) {
        TestSupport.waitFor(() -> {
            // Each poll moves the main looper 200 ms on before testing, so posted callbacks and
            // the refresh animation get to run between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }

    /** The last screen started since the previous call. */
    public static Intent started() {
        Intent last = null;
        // Empties the application's queue of started activities and keeps the last one, or null if
        // none started. A bare call therefore clears earlier launches.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            last = i;
        }
        return last;
    }

    /**
     * The text shown by the fixture posts; row() finds each post by it.
     */
    static final String IMAGES = "今天考过了低压电工，分享一下经验。";
    static final String VIDEO = "实操接线演示，大家看看有没有问题。";
    static final String LINK = "特种作业考试报名须知";
    static final String IMAGES5 = "配电箱整理前后对比。";

    @Test
    public void feedShowsEveryKindAndOpensEach() {
        // Signed out, so the like tap at the end of the test must lead to login.
        KvStore.putBoolean(false, "is_login");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        DynamicFragment f = feed(host, 0);
        RecyclerView rv = list(f);
        View images = row(rv, IMAGES);
        assertEquals("经验分享", text(images, R.id.item_tag));
        assertEquals(View.VISIBLE, images.findViewById(R.id.item_photos).getVisibility());
        assertEquals(View.VISIBLE, row(rv, VIDEO).findViewById(R.id.item_rel).getVisibility());

        // Clears the launches made during setup, so the next started() sees only what the tap
        // opens.
        started();
        click(row(rv, IMAGES).findViewById(R.id.item_liner));
        Intent open = started();
        assertEquals(DynamicInfoActivity.class.getName(), open.getComponent().getClassName());
        // The post travels as a serializable Dynamic.DataBean under "dynamic"; id 1 is the images
        // post.
        assertEquals(1, ((Dynamic.DataBean) open.getSerializableExtra("dynamic")).getId());
        // Opening a post also reports an exposure, so the test waits until topic 1's exposureNum
        // on the server turns positive.
        until(() -> server().records("topics").stream().anyMatch(t -> t.get("id").getAsInt() == 1 && t.get("exposureNum").getAsInt() > 0));

        click(row(rv, LINK).findViewById(R.id.item_liner_link));
        open = started();
        assertEquals(BaseWebViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("https://www.service.example/news/3.html", open.getStringExtra("url"));

        click(row(rv, VIDEO).findViewById(R.id.item_video_cover));
        open = started();
        assertEquals(PlayVideoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("https://cdn.service.example/video/topic2.mp4", open.getStringExtra("url"));

        // Signed out, a like asks for login and counts nothing.
        click(row(rv, IMAGES).findViewById(R.id.item_fabulous));
        assertEquals(LoginHomeActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("0", text(row(rv, IMAGES), R.id.item_fabulous));
    }

    @Test
    public void typeFilterAndLikeThenUnlike() throws Exception {
        // The id of the signed-in user, used by liked() to match like records.
        long uid = TestSupport.login("13900001401").get("id").getAsLong();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        RecyclerView rv = list(feed(host, 5));
        assertNull(row(rv, IMAGES));
        View post = row(rv, IMAGES5);
        // Under filter 5 the post's tag is GONE, while the same kind of row in feed 0 shows its
        // tag text.
        assertEquals(View.GONE, post.findViewById(R.id.item_tag).getVisibility());

        click(post.findViewById(R.id.item_fabulous));
        // The count and the selected state change right after the tap, before the server record is
        // checked, so the row updates locally first.
        assertEquals("1", text(row(rv, IMAGES5), R.id.item_fabulous));
        assertTrue(row(rv, IMAGES5).findViewById(R.id.item_fabulous).isSelected());
        until(() -> liked(uid, 4));

        click(row(rv, IMAGES5).findViewById(R.id.item_fabulous));
        assertEquals("0", text(row(rv, IMAGES5), R.id.item_fabulous));
        until(() -> !liked(uid, 4));
        // Unliking leaves the post in the list.
        assertNotNull(row(rv, IMAGES5));
    }

    /**
     * True when the server holds a like by this user on the "topics" collection with this target;
     * 4 is the topic shown as IMAGES5.
     */
    static boolean liked(long uid, int topicId) {
        return server().records("likes").stream().anyMatch(l -> l.get("userId").getAsLong() == uid
                && l.get("coll").getAsString().equals("topics") && l.get("targetId").getAsInt() == topicId);
    }
}
