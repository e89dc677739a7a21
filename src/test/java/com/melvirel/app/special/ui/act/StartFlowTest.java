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
import android.widget.TextView;

import com.melvirel.app.special.R;
import com.melvirel.app.special.bean.SelectCityBean;
import com.melvirel.app.special.bean.SelectSubjectBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util.GsonUtils;
import app.util.KvStore;

/** Subject, province and first-setup choices (issue 9 jobs 2 to 4). */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /** The view showing the text, or null. */
    static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = findText(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Taps the nearest view holding the text that reacts to taps. */
    static void tapText(View root, String text) {
        View v = findText(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        click(v);
    }

    static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void firstRunSubjectPickStoresTheExamLevelAndOpensTheMainScreen() {
        server();
        SelectSubjectActivity act = Robolectric.buildActivity(SelectSubjectActivity.class).setup().get();
        View right = act.findViewById(R.id.list_select_subject_right);
        waitFor(() -> findText(right, "高压电工") != null);
        act.onBackPressed();
        assertFalse(act.isFinishing());

        tapText(right, "高压电工");
        waitFor(act::isFinishing);
        assertEquals("232", GsonUtils.fromJson(KvStore.getString("select_subjcet_data", ""), SelectSubjectBean.class).getLevel());
        assertEquals(232, KvStore.getInt("join_exam_level", -1));
        assertEquals(1, KvStore.getInt("is_show_lilun_video", -1));
        assertFalse(KvStore.getBoolean("is_first_join", true));
        assertEquals(MainActivity.class.getName(), next(act));
    }

    @Test
    public void subjectFromSetupOnlyStoresThePickAndGoesBack() {
        server();
        KvStore.putBoolean(false, "is_first_join");
        Intent intent = new Intent().putExtra("isAllSelect", 1);
        SelectSubjectActivity act = Robolectric.buildActivity(SelectSubjectActivity.class, intent).setup().get();
        View right = act.findViewById(R.id.list_select_subject_right);
        waitFor(() -> findText(right, "低压电工复审") != null);
        tapText(right, "低压电工复审");
        assertTrue(act.isFinishing());
        assertEquals("233", GsonUtils.fromJson(KvStore.getString("select_subjcet_data", ""), SelectSubjectBean.class).getLevel());
        assertEquals(-1, KvStore.getInt("join_exam_level", -1));
        assertNull(next(act));
    }

    @Test
    public void provincePickStoresTheAreaAndRefreshesTheExamLevel() {
        server();
        KvStore.putString("{\"name\":\"低压电工\",\"level\":\"231\",\"courseName\":\"低压电工\",\"isRecheck\":\"0\"}", "select_subjcet_data");
        SelectProvinceActivity act = Robolectric.buildActivity(SelectProvinceActivity.class).setup().get();
        View list = act.findViewById(R.id.list_province);
        waitFor(() -> findText(list, "四川") != null);
        tapText(list, "四川");
        waitFor(act::isFinishing);
        SelectCityBean city = GsonUtils.fromJson(KvStore.getString("select_city_data", ""), SelectCityBean.class);
        assertEquals("51", city.getProvinceId());
        assertEquals("四川", city.getProvinceName());
        assertEquals(231, KvStore.getInt("join_exam_level", -1));
        assertTrue(KvStore.getBoolean("is_show_shicao", false));
    }

    @Test
    public void setupNextWithoutAnEnrolmentChoiceToastsThenDefaultsOpenTheMainScreen() {
        server();
        KvStore.putInt(0, "is_baoming");
        FirstSelectSubjectActivity act = Robolectric.buildActivity(FirstSelectSubjectActivity.class).setup().get();
        assertEquals("成都市", ((TextView) act.findViewById(R.id.tv_first_select_subject_city)).getText().toString());
        click(act.findViewById(R.id.btn_next_first_select_subject));
        assertEquals(act.getString(R.string.txt_for_unselect_city_enroll), ShadowToast.getTextOfLatestToast());
        assertEquals("", KvStore.getString("select_city_data", ""));

        click(act.findViewById(R.id.ll_first_select_baoming_no));
        click(act.findViewById(R.id.btn_next_first_select_subject));
        waitFor(act::isFinishing);
        assertEquals(2, KvStore.getInt("is_baoming", 0));
        assertEquals("5101", GsonUtils.fromJson(KvStore.getString("select_city_data", ""), SelectCityBean.class).getCityId());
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
        assertEquals(1, i.getIntExtra("isAllSelect", 0));
    }
}
