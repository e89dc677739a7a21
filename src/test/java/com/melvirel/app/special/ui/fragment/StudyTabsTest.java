/*
 * Holds helpers that other tests reuse, plus one test of the theory home. chooseSubject seeds what
 * the subject picker stores, launchMain goes from the launcher to the main screen, and find
 * searches nested fragments. The test finds MainFragment2 and waits for its theory list to load
 * products and a function card with one banner. It then opens the course detail from a card,
 * switches the pager to the practical page, and polls until a video title appears.
 */
package com.melvirel.app.special.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.app.special.R;
import com.melvirel.app.special.TestSupport;
import com.melvirel.app.special.ui.act.MainActivity;
import com.melvirel.app.special.ui.act.SplashActivity;
import com.melvirel.app.special.ui.act.lilunkaoshi.SubjectDetailActivity;
import com.melvirel.app.special.ui.fragment.kaoshi.LilunpeixunClassFragment;
import com.melvirel.app.special.ui.fragment.kaoshi.PracticeFragment;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.util.KvStore;

/** The study tabs, reached from the launcher with a subject chosen. */
@RunWith(RobolectricTestRunner.class)
public class StudyTabsTest {

    /** Consent given and subject {@code level} chosen in province 51, as the subject choice stores them. */
    public static void chooseSubject(int level) {
        // The server is set up before the preferences are written.
        TestSupport.server();
        KvStore.putBoolean(true, "is_agree_privacy");
        KvStore.putBoolean(false, "is_first_join");
        // The level is written twice, as a string inside the subject JSON and as the int
        // join_exam_level, and both carry the same value.
        KvStore.putString("{\"level\":\"" + level + "\",\"name\":\"电工\",\"courseName\":\"电工\",\"isRecheck\":\"0\"}",
                "select_subjcet_data");
        KvStore.putString("{\"provinceId\":\"51\",\"provinceName\":\"四川省\"}", "select_city_data");
        KvStore.putInt(level, "join_exam_level");
        KvStore.putInt(51, "join_exam_provice");
        KvStore.putBoolean(true, "is_show_shicao");
        KvStore.putInt(1, "is_show_lilun_video");
    }

    /** The launcher, with subject {@code level} chosen, opens the main screen. */
    public static MainActivity launchMain(int level) {
        chooseSubject(level);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash starts the next screen after a delay, and advancing the main looper by four
        // seconds lets that start run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Given the seeded flags, the splash must lead straight to the main screen.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash's own intent is reused, so the main screen gets whatever extras the splash
        // put on it.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /**
     * The search is depth-first and returns the first match in list order, or null when none is
     * found.
     */
    public static <T extends Fragment> T find(Iterable<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            // Only added fragments are searched for children, because an unattached fragment has
            // no host behind its child manager.
            T inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    @Test
    public void theoryHomeListsProductsAndOpensTheCourse() {
        MainActivity main = launchMain(231);
        MainFragment2 home = find(main.getSupportFragmentManager().getFragments(), MainFragment2.class);
        assertNotNull(home);
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.tablayout_main_fragment2).getVisibility());
        LilunpeixunClassFragment lilun = find(home.getChildFragmentManager().getFragments(), LilunpeixunClassFragment.class);
        RecyclerView list = lilun.getView().findViewById(R.id.recycleView);
        // The wait holds until there are at least three items and position 2 has view type 3, the
        // card clicked below.
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3
                && list.getAdapter().getItemViewType(2) == 3);
        // The function card shows the server's banner of its position.
        Banner banner = list.findViewById(R.id.banner);
        // getRealCount leaves out the extra pages a looping banner adds, so 1 means exactly one
        // server banner.
        TestSupport.waitFor(() -> banner.getVisibility() == View.VISIBLE && banner.getRealCount() == 1);
        // Scrolling and then idling lays out the item at position 2, so the card view can be found
        // before it is clicked.
        list.scrollToPosition(2);
        TestSupport.idle();
        TestSupport.click(list.findViewById(R.id.card_view));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(SubjectDetailActivity.class.getName(), detail.getComponent().getClassName());

        // The second page (the subject has practical training) lists the practice videos.
        ((ViewPager) home.getView().findViewById(R.id.viewpager_main_fragment2)).setCurrentItem(1);
        // The lookup runs after the page switch, because the pager creates the practice fragment.
        PracticeFragment practice = find(home.getChildFragmentManager().getFragments(), PracticeFragment.class);
        TestSupport.waitFor(() -> {
            // Each poll advances the looper 20 ms so posted loading work can run; the title view
            // may not exist until the page has inflated.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            TextView video = practice.getView().findViewById(R.id.tv_kaoshi_shicao_peixun_2_kaoshishipin_title);
            return video != null && "电工仪表使用".contentEquals(video.getText());
        });
    }
}
