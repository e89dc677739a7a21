/*
 * Opens post detail screens the way the feed does: it taps a row in a feed list hosted by
 * DynamicFragmentTest's Host and builds DynamicInfoActivity from the captured intent. It then
 * checks the detail for video, link and job posts, commenting, liking, replies through
 * AllCommentsActivity, and paged comment loading. Comments and likes made on a detail must reach
 * the feed row that opened it and no other row. Helpers borrowed from DynamicFragmentTest supply
 * feed lists, row lookup, started-intent capture and polling; open and at add the detail start and
 * the full list layout.
 */
package com.melvirel.app.special.ui.act.dynamic;

import static com.melvirel.app.special.TestSupport.click;
import static com.melvirel.app.special.ui.fragment.dynamic.DynamicFragmentTest.feed;
import static com.melvirel.app.special.ui.fragment.dynamic.DynamicFragmentTest.list;
import static com.melvirel.app.special.ui.fragment.dynamic.DynamicFragmentTest.row;
import static com.melvirel.app.special.ui.fragment.dynamic.DynamicFragmentTest.started;
import static com.melvirel.app.special.ui.fragment.dynamic.DynamicFragmentTest.text;
import static com.melvirel.app.special.ui.fragment.dynamic.DynamicFragmentTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melvirel.app.special.R;
import com.melvirel.app.special.bean.dynamic.Dynamic;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.TestSupport;
import com.melvirel.app.special.ui.act.BaseWebViewActivity;
import com.melvirel.app.special.ui.act.video.PlayVideoActivity;
import com.melvirel.app.special.ui.fragment.dynamic.DynamicFragmentTest.Host;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class DynamicInfoActivityTest {

    /**
     * VIDEO and LINK are texts of posts the test server already holds; the first test publishes
     * JOB before the feed loads. Rows are found by matching these texts.
     */
    static final String VIDEO = "实操接线演示，大家看看有没有问题。";
    static final String LINK = "特种作业考试报名须知";
    static final String JOB = "招低压电工一名。";

    /** Opens the post showing this text from the feed, as a tap on its row does. */
    static DynamicInfoActivity open(RecyclerView feed, String text, int target) {
        // The first started() call takes whatever was started earlier, so the call after the click
        // returns the intent from this tap.
        started();
        click(row(feed, text).findViewById(target));
        Intent intent = started();
        // Building the detail from the captured intent gives it exactly the extras the feed row
        // sends, including the position used to update that row later.
        DynamicInfoActivity info = Robolectric.buildActivity(DynamicInfoActivity.class, intent).setup().get();
        RecyclerView comments = info.findViewById(R.id.comments_recycle);
        // Loading counts as done when either the no-comments text shows or the adapter has rows.
        // Waiting on only one of these would hang on posts of the other kind.
        until(() -> "暂无评论".equals(text(info.getWindow().getDecorView(), R.id.no_data_desc)) || comments.getAdapter().getItemCount() > 0);
        return info;
    }

    /** Lays the whole list out and returns row i. */
    static View at(RecyclerView rv, int i) {
        // An UNSPECIFIED height lets the list measure to its full content, so every row gets a
        // view holder. With a bounded height, findViewHolderForAdapterPosition would return null
        // for rows past the bottom.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void videoPostCommentAndLikeUpdateTheRowOfTheListThatOpenedIt() throws Exception {
        TestSupport.login("13900001403");
        JsonObject job = new JsonObject();
        job.addProperty("type", 4);
        job.addProperty("stateType", 1);
        job.addProperty("content", JOB);
        job.add("img", new JsonArray());
        // The post is published through the API before the Host is built, so the feed's first load
        // already contains it; blockingFirst waits for the response.
        NetWorkManager.getInstance().getOneApiService().publishedDynamic(NetWorkManager.toJson(job.toString())).blockingFirst();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        RecyclerView all = list(feed(host, 0));
        // A type-4 post's detail names its type as the feed row does.
        assertEquals("求职招聘", text(row(all, JOB), R.id.item_tag));
        assertEquals("求职招聘", text(open(all, JOB, R.id.item_liner).getWindow().getDecorView(), R.id.item_tag));
        RecyclerView videos = list(feed(host, 2));
        // Saved before any comment exists, to prove later that the first row of this other list
        // kept its count.
        String firstOfAll = text(at(all, 0), R.id.item_leave_message);
        DynamicInfoActivity info = open(videos, VIDEO, R.id.item_liner);

        // A video post shows the video block and hides the photo grid; no_data is visible because
        // the post has no comments yet.
        assertEquals(View.VISIBLE, info.findViewById(R.id.item_rel).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.item_photos).getVisibility());
        assertEquals("考试交流", text(info.getWindow().getDecorView(), R.id.item_tag));
        assertEquals(View.VISIBLE, info.findViewById(R.id.no_data).getVisibility());

        // Sending with an empty input only raises a toast and adds no comment.
        click(info.findViewById(R.id.replay));
        assertEquals("请输入完整", ShadowToast.getTextOfLatestToast());

        ((EditText) info.findViewById(R.id.write_comments)).setText("接线很规范");
        click(info.findViewById(R.id.replay));
        RecyclerView comments = info.findViewById(R.id.comments_recycle);
        until(() -> comments.getAdapter().getItemCount() == 1);
        assertEquals("接线很规范", text(at(comments, 0), R.id.item_content));
        // The header's comment count follows the single comment added.
        assertEquals("1", text(info.getWindow().getDecorView(), R.id.item_leave_message));

        click(info.findViewById(R.id.item_fabulous));
        assertEquals("1", text(info.getWindow().getDecorView(), R.id.item_fabulous));
        // The like reaches the video list's row asynchronously, hence until. The row's comment
        // count has been updated by then as well.
        until(() -> "1".equals(text(row(videos, VIDEO), R.id.item_fabulous)));
        assertEquals("1", text(row(videos, VIDEO), R.id.item_leave_message));
        // The other list holds another post at that position: it stays as it was.
        assertNotEquals(VIDEO, text(at(all, 0), R.id.item_content));
        // Compared with the value saved before commenting.
        assertEquals(firstOfAll, text(at(all, 0), R.id.item_leave_message));

        // This call takes any earlier intent, so the next started() returns the player intent.
        started();
        click(info.findViewById(R.id.item_video_cover));
        Intent play = started();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("https://cdn.service.example/video/topic2.mp4", play.getStringExtra("url"));
    }

    @Test
    public void linkPostAndAllRepliesOfAComment() throws Exception {
        TestSupport.login("13900001404");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        DynamicInfoActivity info = open(list(feed(host, 3)), LINK, R.id.item_liner);
        // A link post shows the link block and hides item_liner_cz.
        assertEquals(View.VISIBLE, info.findViewById(R.id.item_liner_link).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.item_liner_cz).getVisibility());
        started();
        click(info.findViewById(R.id.item_link_photo));
        // The link image opens the app's web view activity.
        assertEquals(BaseWebViewActivity.class.getName(), started().getComponent().getClassName());

        ((EditText) info.findViewById(R.id.write_comments)).setText("在哪里报名？");
        click(info.findViewById(R.id.replay));
        RecyclerView comments = info.findViewById(R.id.comments_recycle);
        until(() -> comments.getAdapter().getItemCount() == 1);

        started();
        // Tapping the reply count of comment 0 opens its reply screen, with that comment's
        // position as an extra.
        click(at(comments, 0).findViewById(R.id.item_leave_message_num));
        Intent intent = started();
        assertEquals(0, intent.getIntExtra("position", -1));
        AllCommentsActivity all = Robolectric.buildActivity(AllCommentsActivity.class, intent).setup().get();
        assertEquals("在哪里报名？", text(all.getWindow().getDecorView(), R.id.tv_all_comments_content));

        // The screen's own load of the replies ends first (a late empty list would overwrite the reply).
        until(() -> NetWorkManager.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        ((EditText) all.findViewById(R.id.et_all_comments_input)).setText("官网报名入口");
        click(all.findViewById(R.id.tv_all_comments_send));
        RecyclerView replies = all.findViewById(R.id.list_all_comments);
        // The new reply is the list's only row, and the reply count shows 1.
        until(() -> replies.getAdapter().getItemCount() == 1);
        assertEquals("1", text(all.getWindow().getDecorView(), R.id.tv_all_comments_reply_num));
        // The post screen reloads its comments: the reply shows under the comment.
        until(() -> "官网报名入口".equals(text(at(comments, 0), R.id.item_comments_content)));
        assertEquals(View.VISIBLE, at(comments, 0).findViewById(R.id.item_other_comments).getVisibility());

        // A like given on the reply screen must also reach the like count of the post screen's
        // comment row.
        click(all.findViewById(R.id.tv_all_comments_like));
        until(() -> "1".equals(text(at(comments, 0), R.id.item_like_num)));
    }

    @Test
    public void commentsComeTenAPageAndLoadMoreAppends() throws Exception {
        TestSupport.login("13900001405");
        // Eleven comments on topic 1 is one more than the first page of ten, so a load-more must
        // bring exactly one.
        for (int i = 1; i <= 11; i++) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("content", "第" + i + "条评论");
            map.put("topicId", 1);
            NetWorkManager.getInstance().getOneApiService().addComments(map).blockingFirst();
        }
        // The first stored topic record is parsed as the post these comments belong to and passed
        // as the dynamic extra, with position 0, as the feed would send it.
        Dynamic.DataBean post = new Gson().fromJson(TestSupport.server().records("topics").get(0), Dynamic.DataBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicInfoActivity.class)
                .putExtra("position", 0).putExtra("dynamic", post);
        DynamicInfoActivity info = Robolectric.buildActivity(DynamicInfoActivity.class, intent).setup().get();
        RecyclerView comments = info.findViewById(R.id.comments_recycle);
        until(() -> comments.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) info.findViewById(R.id.refresh)).autoLoadMore();
        until(() -> comments.getAdapter().getItemCount() == 11);
        // A set of eleven texts keeps size 11 only if no comment repeats, so the appended page is
        // the eleventh comment and not page one loaded again.
        java.util.Set<String> shown = new java.util.HashSet<>();
        for (int i = 0; i < 11; i++) {
            shown.add(text(at(comments, i), R.id.item_content));
        }
        assertEquals(11, shown.size());
    }
}
