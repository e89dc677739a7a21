/*
 * Tests the first choices a user makes: SelectSubjectActivity on first run and in setup mode,
 * SelectProvinceActivity opened from the Me tab, and FirstSelectSubjectActivity's check for an
 * enrolment choice and its province and city wheel dialog. Each choice is checked by the JSON and
 * flags it writes to KvStore and by the screen it starts next. The helpers tapText, next, wheels
 * and turn are static so the other screen tests can reuse them; next is imported by
 * MainActivityTest and ScreenWalkTest.
 */
package com.melvirel.app.special.ui.act;

import static com.melvirel.app.special.TestSupport.click;
import static com.melvirel.app.special.TestSupport.server;
import static com.melvirel.app.special.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.melvirel.app.special.R;
import com.melvirel.app.special.TestSupport;
import com.melvirel.app.special.bean.SelectCityBean;
import com.melvirel.app.special.bean.SelectSubjectBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.GsonUtils;
import app.util.KvStore;

/** Subject, province and first-setup choices. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /** Taps the nearest view holding the text that reacts to taps. */
    static void tapText(View root, String text) {
        // Climbs parents from the matching text view until one has a click listener, then clicks
        // that ancestor.
        View v = TestSupport.withText(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /**
     * Takes the next started intent off the queue and returns its class name, or null when nothing
     * was started.
     */
    static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void firstRunSubjectPickStoresTheExamLevelAndOpensTheMainScreen() {
        server();
        SelectSubjectActivity act = Robolectric.buildActivity(SelectSubjectActivity.class).setup().get();
        View right = act.findViewById(R.id.list_select_subject_right);
        waitFor(() -> TestSupport.withText(right, "高压电工") != null);
        // Back on the first-run subject list is ignored: the activity stays open, so a subject has
        // to be picked.
        act.onBackPressed();
        assertFalse(act.isFinishing());

        tapText(right, "高压电工");
        waitFor(act::isFinishing);
        // The level is stored twice: as the string "232" inside the subject JSON and as the int
        // 232 under join_exam_level.
        assertEquals("232", GsonUtils.fromJson(KvStore.getString("select_subjcet_data", ""), SelectSubjectBean.class).getLevel());
        assertEquals(232, KvStore.getInt("join_exam_level", -1));
        assertEquals(1, KvStore.getInt("is_show_lilun_video", -1));
        assertFalse(KvStore.getBoolean("is_first_join", true));
        assertEquals(MainActivity.class.getName(), next(act));
    }

    @Test
    public void subjectFromSetupOnlyStoresThePickAndGoesBack() {
        server();
        // With is_first_join false and isAllSelect 1 the list runs in setup mode: the pick is
        // stored, join_exam_level keeps its -1 default and nothing is started.
        KvStore.putBoolean(false, "is_first_join");
        Intent intent = new Intent().putExtra("isAllSelect", 1);
        SelectSubjectActivity act = Robolectric.buildActivity(SelectSubjectActivity.class, intent).setup().get();
        View right = act.findViewById(R.id.list_select_subject_right);
        waitFor(() -> TestSupport.withText(right, "低压电工复审") != null);
        tapText(right, "低压电工复审");
        // Checked without waiting, so in setup mode the finish happens during the tap itself.
        assertTrue(act.isFinishing());
        assertEquals("233", GsonUtils.fromJson(KvStore.getString("select_subjcet_data", ""), SelectSubjectBean.class).getLevel());
        assertEquals(-1, KvStore.getInt("join_exam_level", -1));
        assertNull(next(act));
    }

    @Test
    public void provincePickFromTheMeTabStoresTheAreaAndRefreshesTheExamLevel() {
        MainActivity main = MainActivityTest.start();
        waitFor(() -> "我的".contentEquals(((TextView) main.findViewById(R.id.tv_tab_4)).getText()));
        click(main.findViewById(R.id.tab_4));
        click(main.findViewById(R.id.rl_main_me_city));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SelectProvinceActivity.class.getName(), intent.getComponent().getClassName());
        SelectProvinceActivity act = Robolectric.buildActivity(SelectProvinceActivity.class, intent).setup().get();
        View list = act.findViewById(R.id.list_province);
        waitFor(() -> TestSupport.withText(list, "北京") != null);
        tapText(list, "北京");
        waitFor(act::isFinishing);
        SelectCityBean city = GsonUtils.fromJson(KvStore.getString("select_city_data", ""), SelectCityBean.class);
        assertEquals("11", city.getProvinceId());
        assertEquals("北京", city.getProvinceName());
        // The pick of 北京 stores area id "11" and sets join_exam_level back to 231 with
        // is_show_shicao true.
        assertEquals(231, KvStore.getInt("join_exam_level", -1));
        assertTrue(KvStore.getBoolean("is_show_shicao", false));
    }

    /** The picker wheels under the view, in layout order. */
    static List<NumberPicker> wheels(View root) {
        // Depth-first, children in index order, so in the city dialog index 0 is the province
        // wheel and index 1 the city wheel.
        List<NumberPicker> out = new ArrayList<>();
        if (root instanceof NumberPicker) {
            out.add((NumberPicker) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(wheels(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** Turns a picker wheel to the entry, as a fling does (the wheel reports the change). */
    static void turn(NumberPicker wheel, String entry) {
        int old = wheel.getValue();
        // The entry must be one of the wheel's displayed values, because its index becomes the new
        // value.
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(entry));
        // setValue does not call the change listener, so the listener is called here by hand with
        // the old and new values, as a fling would report them.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, wheel.getValue());
    }

    @Test
    public void setupNextWithoutAnEnrolmentChoiceToastsThenTheCityPickedInTheDialogIsStoredAndOpensTheMainScreen() {
        server();
        // is_baoming 0 means no enrolment choice yet, which is the one thing the next button
        // refuses.
        KvStore.putInt(0, "is_baoming");
        FirstSelectSubjectActivity act = Robolectric.buildActivity(FirstSelectSubjectActivity.class).setup().get();
        TextView cityText = act.findViewById(R.id.tv_first_select_subject_city);
        assertEquals("成都市", cityText.getText().toString());
        assertEquals("低压电工考证", ((TextView) act.findViewById(R.id.tv_first_select_subject_subject)).getText().toString());
        // City and subject fall back to defaults, so only the enrolment choice can be missing.
        click(act.findViewById(R.id.btn_next_first_select_subject));
        assertEquals(act.getString(R.string.txt_for_unselect_city_enroll), ShadowToast.getTextOfLatestToast());
        // The refused press stores nothing under select_city_data.
        assertEquals("", KvStore.getString("select_city_data", ""));

        // The wheels open on the shown area (四川省 成都市); the user turns them to 广东省 深圳市.
        click(cityText);
        View dialog = TestSupport.latestDialog().getWindow().getDecorView();
        List<NumberPicker> w = wheels(dialog);
        assertEquals("成都市", w.get(1).getDisplayedValues()[w.get(1).getValue()]);
        turn(w.get(0), "广东省");
        turn(w.get(1), "深圳市");
        tapText(dialog, act.getString(android.R.string.ok));
        assertEquals("深圳市", cityText.getText().toString());
        // Confirming the dialog only changes the shown city; nothing is stored until the next
        // button succeeds.
        assertEquals("", KvStore.getString("select_city_data", ""));

        click(act.findViewById(R.id.ll_first_select_baoming_no));
        click(act.findViewById(R.id.btn_next_first_select_subject));
        waitFor(act::isFinishing);
        // Choosing ll_first_select_baoming_no stores is_baoming 2; the stored area then holds
        // province 44, city 4403 and county 罗湖区, a county the dialog never showed.
        assertEquals(2, KvStore.getInt("is_baoming", 0));
        SelectCityBean city = GsonUtils.fromJson(KvStore.getString("select_city_data", ""), SelectCityBean.class);
        assertEquals("44", city.getProvinceId());
        assertEquals("4403", city.getCityId());
        assertEquals("罗湖区", city.getCountyName());
        assertEquals("231", GsonUtils.fromJson(KvStore.getString("select_subjcet_data", ""), SelectSubjectBean.class).getLevel());
        assertEquals(231, KvStore.getInt("join_exam_level", -1));
        assertEquals(MainActivity.class.getName(), next(act));
    }

    @Test
    public void setupSubjectOpensTheSubjectListInSetupMode() {
        server();
        FirstSelectSubjectActivity act = Robolectric.buildActivity(FirstSelectSubjectActivity.class).setup().get();
        click(act.findViewById(R.id.tv_first_select_subject_subject));
        Intent i = shadowOf(act).getNextStartedActivity();
        assertEquals(SelectSubjectActivity.class.getName(), i.getComponent().getClassName());
        // isAllSelect 1 is the setup mode that subjectFromSetupOnlyStoresThePickAndGoesBack checks
        // on the list screen.
        assertEquals(1, i.getIntExtra("isAllSelect", 0));
    }
}
