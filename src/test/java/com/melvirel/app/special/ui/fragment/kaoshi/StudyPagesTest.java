/*
 * Exercises three study tabs of the main screen. Each test opens MainActivity through
 * StudyTabsTest.launchMain with a level, switches tabs, finds the tab's fragment by class, then
 * taps and checks the dialog, toast or started intent. The skill test first uploads saved
 * progress, so the chapter row has something to show. The practical test reads buttons from the
 * rows currently laid out, so it waits for them before tapping.
 */
package com.melvirel.app.special.ui.fragment.kaoshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melvirel.app.special.R;
import com.melvirel.app.special.TestSupport;
import com.melvirel.app.special.ui.act.BaseWebViewActivity;
import com.melvirel.app.special.ui.act.LvH5Activity;
import com.melvirel.app.special.ui.act.MainActivity;
import com.melvirel.app.special.ui.act.PdfActivityTest;
import com.melvirel.app.special.ui.act.lilunkaoshi.MockExamTest;
import com.melvirel.app.special.ui.act.video.PlayVideoActivity;
import com.melvirel.app.special.ui.fragment.StudyTabsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The main screen's skill, practical and circuit tabs. */
@RunWith(RobolectricTestRunner.class)
public class StudyPagesTest {

    @Test
    public void skillChaptersComeFromTheServerAndResetReportsSuccess() throws Exception {
        JsonObject user = TestSupport.login("13900000012");
        // Progress saved for the child chapter 11 (skill practice, type 1) shows on its row.
        MockExamTest.post(user, "questionBank/questionStats/upload", "{\"level\":231,\"type\":1,\"chapterId\":\"11\",\"currentIndex\":3,\"stats\":[]}");
        // Launched at level 231, the same level as the upload, so the stored progress belongs to
        // the chapters shown.
        MainActivity main = StudyTabsTest.launchMain(231);
        TestSupport.click(main.findViewById(R.id.tab_2));
        SkillHomeFragment skill = StudyTabsTest.find(main.getSupportFragmentManager().getFragments(), SkillHomeFragment.class);
        // The chapter rows are laid out on a later frame than the reply arrives.
        TestSupport.waitFor(() -> {
            // Steps the looper by 20 ms per poll; the progress view is null until its row has been
            // laid out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            TextView progress = skill.getView().findViewById(R.id.progressText);
            return progress != null && progress.getText().toString().startsWith("3/");
        });
        TextView title = skill.getView().findViewById(R.id.chapterTitle);
        assertTrue(title.getText().toString().contains("电路基本概念"));

        // The practice button asks for confirmation in a dialog. Confirming it resets the chapter,
        // and the test then waits for the reset_success toast.
        TestSupport.click(skill.getView().findViewById(R.id.practiceButton));
        Dialog confirm = TestSupport.latestDialog();
        TestSupport.click(confirm.findViewById(2131362956));
        TestSupport.waitFor(() -> main.getString(R.string.reset_success).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** The action button named {@code name} of the practical chapter row whose title starts with {@code title}. */
    private static View action(ShicaoFragment shicao, String title, String name) {
        // Reads only the child views currently attached, so a row not yet laid out yields null;
        // the wait at the start of the chapter checks relies on that.
        RecyclerView rows = shicao.getView().findViewById(R.id.rvShicao);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView t = rows.getChildAt(i).findViewById(R.id.tvTitleVip);
            if (t != null && t.getText().toString().startsWith(title)) {
                View label = TestSupport.withText(rows.getChildAt(i), name);
                // The label's parent is returned, since the tap is meant for the button that holds
                // the label.
                return label == null ? null : (View) label.getParent();
            }
        }
        return null;
    }

    @Test
    public void practicalTabBannerOpensItsUrlAndTheChaptersTheirPagesOrTheVipGate() throws Exception {
        TestSupport.login("13900000013");
        MainActivity main = StudyTabsTest.launchMain(232);
        TestSupport.click(main.findViewById(R.id.tab_2));
        ShicaoFragment shicao = StudyTabsTest.find(main.getSupportFragmentManager().getFragments(), ShicaoFragment.class);
        // The banner exists only once the tab's view has been built, so the tap waits for both.
        TestSupport.waitFor(() -> shicao.getView() != null && shicao.getView().findViewById(R.id.ivBanner) != null);
        TestSupport.click(shicao.getView().findViewById(R.id.ivBanner));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(BaseWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.example/op_guide.html", web.getStringExtra("url"));

        // The free chapter opens its key points, video and practice; the paid one meets the VIP gate.
        TestSupport.waitFor(() -> action(shicao, "科目二", "练习题库") != null);
        TestSupport.click(action(shicao, "科目一", "考核要点"));
        PdfActivityTest.showsPdf(shadowOf(main).getNextStartedActivity());
        TestSupport.click(action(shicao, "科目一", "实操视频"));
        assertEquals(PlayVideoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        TestSupport.click(action(shicao, "科目一", "练习题库"));
        // The free chapter's practice bank opens an H5 page whose path carries mode=practice.
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("h5path").contains("mode=practice"));
        TestSupport.click(action(shicao, "科目二", "实操视频"));
        // The paid chapter's video tap opens the VIP page with vipType=2 instead of the player.
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("h5path").startsWith("/h5app/vip.html?vipType=2"));
    }

    @Test
    public void circuitTabPicksAWorkTypeAndOpensItsPage() {
        // Run without signing in, so the circuit tab's pick does not depend on a session.
        MainActivity main = StudyTabsTest.launchMain(232);
        TestSupport.click(main.findViewById(R.id.tab_3));
        JiexianFragment jiexian = StudyTabsTest.find(main.getSupportFragmentManager().getFragments(), JiexianFragment.class);
        TestSupport.click(jiexian.getView().findViewById(R.id.fl_schematic_circuit));
        Dialog pick = TestSupport.latestDialog();
        TestSupport.click(pick.findViewById(R.id.card_industry_diagram));
        Intent h5 = shadowOf(main).getNextStartedActivity();
        assertEquals(LvH5Activity.class.getName(), h5.getComponent().getClassName());
        // The path is passed as the assertion message, so a failure shows what was opened.
        assertTrue(h5.getStringExtra("h5path"), h5.getStringExtra("h5path").contains("industry"));
    }
}
