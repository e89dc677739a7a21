/*
 * Robolectric test of an institution's reviews. open starts the review list with school extras and
 * waits until the tag row has rendered. The test agrees to the notice, then on the add screen is
 * refused without a score, scores by a touch on the rating bar and ticks a tag. The saved score
 * and tag id are checked. A refresh and a reopened list then show the review with its tag count,
 * and another tag filters it out.
 */
package com.melvirel.app.special.ui.act.baoming;

import com.melvirel.app.special.TestSupport;

import static com.melvirel.app.special.TestSupport.click;
import static com.melvirel.app.special.TestSupport.login;
import static com.melvirel.app.special.TestSupport.server;
import static com.melvirel.app.special.TestSupport.waitFor;
import static com.melvirel.app.special.ui.act.baoming.BaomingScreens.find;
import static com.melvirel.app.special.ui.act.baoming.BaomingScreens.layout;
import static com.melvirel.app.special.ui.act.baoming.BaomingScreens.next;
import static com.melvirel.app.special.TestSupport.withText;
import static com.melvirel.app.special.ui.fragment.dynamic.DynamicFragmentTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.melvirel.app.special.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StudentCommentTest {

    private static StudentCommentActivity open() {
        StudentCommentActivity a = BaomingScreens.start(StudentCommentActivity.class, new Intent()
                .putExtra("id", 1L).putExtra("schoolName", "城东电工培训学校").putExtra("score", "4.8")
                .putExtra("isVip", 1).putExtra("phone", "4000000000"));
        // The tag label appears only after the tags load, and layout runs on every poll so the
        // rows bind.
        waitFor(() -> withText(layout(a).getWindow().getDecorView(), "老师负责") != null);
        return a;
    }

    /**
     * A student confirms the notice, scores the institution, ticks a tag and writes a
     * review; a refresh of the reviews (first tag: all) and the reopened screen show it, counted
     * under its tag, and the other tags filter it out.
     */
    @Test
    public void aWrittenReviewIsListedUnderItsTag() throws Exception {
        login("13800150006");
        StudentCommentActivity a = open();
        click(find(a, R.id.tv_publish_msg));
        // Agreeing to the notice dialog starts the add screen, which next builds from the last
        // started intent.
        click(withText(TestSupport.latestDialog().getWindow().getDecorView(), "同意"));
        AddStudentCommentActivity add = (AddStudentCommentActivity) next(a);
        waitFor(() -> withText(layout(add).getWindow().getDecorView(), "环境好") != null);

        ((EditText) find(add, R.id.et_add_comment_content)).setText("老师讲得细，实操多");
        click(find(add, R.id.btn_add_comment_submit));
        // Submitting with text but no score toasts, and nothing is sent.
        assertEquals("请为机构打分", ShadowToast.getTextOfLatestToast());
        View stars = find(add, R.id.rb_add_comment_score);
        long t = SystemClock.uptimeMillis();
        // A touch at 70% of the rating bar's width is recorded as score 4.0 below.
        stars.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, stars.getWidth() * 0.7f, 1, 0));
        click(withText(add.getWindow().getDecorView(), "环境好"));
        click(find(add, R.id.btn_add_comment_submit));
        waitFor(add::isFinishing);
        // get(0) takes the first stored review, so the store must hold no earlier one.
        JsonObject saved = server().records("schoolComments").get(0);
        assertEquals("4.0", saved.get("score").getAsString());
        assertEquals("2", saved.get("tagIds").getAsString());
        // Back on the reviews, a pull to refresh reloads the first tag, which stands for all reviews.
        ((SmartRefreshLayout) find(a, R.id.smartRefreshLayout)).autoRefresh();
        // Polls with DynamicFragmentTest.until until the new review's text is on the refreshed
        // list.
        until(() -> withText(layout(a).getWindow().getDecorView(), "老师讲得细，实操多") != null);

        StudentCommentActivity again = open();
        waitFor(() -> withText(layout(again).getWindow().getDecorView(), "老师讲得细，实操多") != null);
        View tags = again.getWindow().getDecorView();
        // The tag label carries its count, so "环境好 1" shows that the one review was counted under
        // that tag.
        assertNotNull(withText(tags, "环境好 1"));
        click(withText(tags, "老师负责"));
        // Selecting another tag reloads the list, and the review is gone from it.
        waitFor(() -> withText(layout(again).getWindow().getDecorView(), "老师讲得细，实操多") == null);
    }
}
