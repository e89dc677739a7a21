/*
 * Tests SubjectDetailActivity when it is opened with a product JSON as its "data" extra, the way
 * the theory home's card opens it. The first test stores a skill index for subject 231, then
 * checks the progress the skill tab shows and the practice its button starts. After that it
 * switches to subject 232 and checks that the skill rows are removed. The second test signs in a
 * user with VIP for level 231, plays a video from the catalogue tab and writes a review that then
 * shows up in the review tab. Both tests use StudyTabsTest to choose the subject and find
 * fragments, and they wait on data coming from the server.
 */
package com.melvirel.app.special.ui.act.lilunkaoshi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.melvirel.app.special.R;
import com.melvirel.app.special.TestSupport;
import com.melvirel.app.special.bean.greendao.ExamConfigBean;
import com.melvirel.app.special.greendao.ExamConfigBeanDao;
import com.melvirel.app.special.greendao.GreenDaoUtils;
import com.melvirel.app.special.ui.act.video.PlayVideoActivity;
import com.melvirel.app.special.ui.fragment.StudyTabsTest;
import com.melvirel.app.special.ui.fragment.kaoshi.OneCourseFragment;
import com.melvirel.app.special.ui.fragment.kaoshi.SkillCourseFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util.KvStore;
import event.EventMessage;
import event.EventType;
import app.util.VipAuth;

/** The theory video course the theory home's product card opens (its extra as that card sends it). */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailTest {

    /**
     * The product is a JSON string that the activity parses; its level of 231 is the subject each
     * test chooses.
     */
    private static final String PRODUCT = "{\"id\":11,\"level\":231,\"banner\":\"https://cdn.service.example/img/course.jpg\","
            + "\"buyNum\":300,\"courseType\":1,\"detailImg\":\"https://cdn.service.example/img/course_d.jpg\",\"limitNum\":\"100\","
            + "\"money\":\"99.00\",\"tagList\":[\"直播\",\"回放\"],\"title\":\"低压电工理论精讲\",\"userImg\":\"\","
            + "\"userName\":\"李老师\",\"virtualPrice\":\"199.00\"}";

    private static SubjectDetailActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubjectDetailActivity.class)
                .putExtra("data", PRODUCT);
        // setup() drives the activity through create, start, resume and visible, so its fragments
        // exist by the time open returns.
        return Robolectric.buildActivity(SubjectDetailActivity.class, intent).setup().get();
    }

    @Test
    public void skillCourseShowsStoredProgressAndPracticeResumesThere() {
        StudyTabsTest.chooseSubject(231);
        ExamConfigBeanDao dao = GreenDaoUtils.getSingleTon().getmDaoSession().getExamConfigBeanDao();
        // unique() throws if several rows match and returns null if none does, so this query
        // relies on chooseSubject(231) having stored exactly one config row for province 51 and
        // level 231.
        ExamConfigBean config = dao.queryBuilder().where(ExamConfigBeanDao.Properties.ProviceId.eq(51))
                .where(ExamConfigBeanDao.Properties.Level.eq(231)).build().unique();
        // The index maps skill group "1" to stored page "2": the tab shows "2/5", and the practice
        // intent carries progressIndex 3, one above the stored page.
        config.setSkillIndex("{\"1\":\"2\"}");
        dao.update(config);

        SubjectDetailActivity detail = open();
        SkillCourseFragment skill = StudyTabsTest.find(detail.getSupportFragmentManager().getFragments(), SkillCourseFragment.class);
        // The skill rows are inflated only after the skill data loads, so the wait is for the
        // practice button to appear.
        TestSupport.waitFor(() -> skill.getView().findViewById(R.id.tv_lianxi) != null);
        // Skill 1 covers skills 101 and 102: five questions in the bank, page 2 stored.
        assertEquals("2/5", ((TextView) skill.getView().findViewById(R.id.tv_progress)).getText().toString());
        TestSupport.click(skill.getView().findViewById(R.id.tv_lianxi));
        Intent practice = shadowOf(detail).getNextStartedActivity();
        assertEquals(SequentialExercisesActivity.class.getName(), practice.getComponent().getClassName());
        // subSkills is the group's skills joined with commas.
        assertEquals("101,102", practice.getStringExtra("subSkills"));
        assertEquals(9, practice.getIntExtra("typeExam", 0));
        assertEquals(3, practice.getIntExtra("progressIndex", 0));

        // Another subject, whose skills have no videos: the rows go.
        StudyTabsTest.chooseSubject(232);
        // Posting the event makes the skill tab reload for the newly chosen subject.
        EventBus.getDefault().post(new EventMessage(EventType.SELECT_CITY_SUBJECT));
        TestSupport.waitFor(() -> skill.getView().findViewById(R.id.tv_lianxi) == null);
    }

    @Test
    public void aMemberPlaysACatalogueVideoAndWritesAReviewThatTheReviewTabThenLists() throws Exception {
        StudyTabsTest.chooseSubject(231);
        JsonObject user = TestSupport.login("13900000017");
        TestSupport.server().grantVip(user.get("id").getAsLong(), 231);
        // Emptying the cached VIP data means the wait below can pass only once refresh has stored
        // the server's new grant.
        KvStore.putString("", "VIPBEAN");
        VipAuth.refresh(null);
        TestSupport.waitFor(() -> KvStore.getString("VIPBEAN", "").contains("231"));

        SubjectDetailActivity detail = open();
        // The topic course tab is the course's catalogue: its videos come from the server.
        OneCourseFragment catalogue = StudyTabsTest.find(detail.getSupportFragmentManager().getFragments(), OneCourseFragment.class);
        TestSupport.waitFor(() -> catalogue.getView().findViewById(R.id.tv_video) != null);
        assertEquals("1.1 电路基本概念", ((TextView) catalogue.getView().findViewById(R.id.detail_title)).getText().toString());
        // Tapping the video starts PlayVideoActivity, and the test reads back the url extra it was
        // given.
        TestSupport.click(catalogue.getView().findViewById(R.id.tv_video));
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("https://cdn.service.example/video/t1_1.mp4", play.getStringExtra("url"));

        // Moving to page 3, the review tab, brings up the write bar at the bottom.
        detail.viewpagerSubjectDetail.setCurrentItem(3);
        TestSupport.idle();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llSubjectDetailBottomWrite).getVisibility());

        TestSupport.click(detail.findViewById(R.id.tvWrite));
        Dialog write = TestSupport.latestDialog();
        // A submit with empty content only raises a toast and leaves the dialog open.
        TestSupport.click(write.findViewById(R.id.tv_submit));
        assertEquals(detail.getString(R.string.write_review_toast), ShadowToast.getTextOfLatestToast());

        ((EditText) write.findViewById(R.id.et_write_pingjia_content)).setText("讲得清楚，考试过了");
        TestSupport.click(write.findViewById(R.id.tv_submit));
        // The success toast appears only after the server replies; String.valueOf turns a missing
        // toast into "null", so the comparison can run before any toast is shown.
        TestSupport.waitFor(() -> detail.getString(R.string.evaluate_submit_success).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        TestSupport.waitFor(() -> {
            // The review row may not exist yet, so a null view just makes the wait try again.
            TextView content = detail.findViewById(R.id.tv_pingjia_content);
            return content != null && "讲得清楚，考试过了".contentEquals(content.getText());
        });
    }
}
