/*
 * Checks the view/ electrician calculators by filling fields, picking spinner entries and reading
 * the result text or toast. JiSuanActivity picks its calculator from the "position" extra; the
 * tests use 1 for voltage, 3 for power and 6 for resistance, and the home list's third row leads
 * to the power one. pick() taps a NiceSpinner and chooses from its popup list as a user would. The
 * cable table and resistor screens are opened from DgjsActivity or with their own position extra.
 */
package com.melvirel.app.special.view.activity;

import static com.melvirel.app.special.TestSupport.click;
import static com.melvirel.app.special.TestSupport.idle;
import static com.melvirel.app.special.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.melvirel.app.special.R;
import com.melvirel.app.special.utils.SpUtils;
import com.melvirel.app.special.view.activity.diangong.DgjsActivity;
import com.melvirel.app.special.view.activity.diangong.DydlzllcxActivity;
import com.melvirel.app.special.view.activity.diangong.DzshcxActivity;
import com.melvirel.app.special.view.activity.diangong.JiSuanActivity;

import org.angmarch.views.NiceSpinner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

/** The electrician calculators of the view/ home list and of its "more calculations" screen. */
@RunWith(RobolectricTestRunner.class)
public class OldCalculatorTest {

    private static JiSuanActivity open(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JiSuanActivity.class);
        intent.putExtra("position", position);
        return Robolectric.buildActivity(JiSuanActivity.class, intent).setup().get();
    }

    /** Opens the spinner's drop-down and taps entry i, as the user picks it. */
    private static void pick(Activity screen, int spinner, int i) {
        click(screen.findViewById(spinner));
        // The spinner's drop-down is the latest popup window, and its content is a ListView.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Passes i as both position and id; idle() then runs the selection callbacks before the
        // next step.
        list.performItemClick(null, i, i);
        idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    @Config(qualifiers = "h1600dp") // tall enough to lay out every row of the list
    public void thePowerCalculatorOfTheHomeListMultipliesByThePhaseFactorInAnyLocale() {
        server();
        SpUtils.saveLevel(231, RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView tools = main.findViewById(R.id.recycle_dgjs);
        // The third row of the home tool list opens the power calculator.
        click(tools.findViewHolderForAdapterPosition(2).itemView);
        JiSuanActivity calc = Robolectric.buildActivity(JiSuanActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Locale locale = Locale.getDefault();
        try {
            // A locale that writes decimals with a comma.
            Locale.setDefault(Locale.GERMANY);
            ((EditText) calc.findViewById(R.id.ed_1)).setText("220");
            ((EditText) calc.findViewById(R.id.ed_2)).setText("5");
            pick(calc, R.id.nice_spinner, 1);
            click(calc.findViewById(R.id.bt_js));
            assertEquals("计算结果：990 W", text(calc, R.id.jsjg));
        } finally {
            // The default locale is restored even when the assertion fails, so other tests run
            // under their usual locale.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void theThreePhaseVoltageIsThePowerOverTheCurrentAndThePhaseFactor() {
        JiSuanActivity voltage = open(1);
        ((EditText) voltage.findViewById(R.id.ed_1)).setText("6928");
        ((EditText) voltage.findViewById(R.id.ed_2)).setText("5");
        // 6928 / 5 = 1385.6, so a result of 1000 V means entry 2 divides by a factor near 1.3856,
        // with the result shown as a whole number.
        pick(voltage, R.id.nice_spinner, 2);
        click(voltage.findViewById(R.id.bt_js));
        assertEquals("计算结果：1000 V", text(voltage, R.id.jsjg));
    }

    @Test
    public void anEmptyFieldOrALoneDotIsRefused() {
        JiSuanActivity power = open(3);
        ((EditText) power.findViewById(R.id.ed_1)).setText("220");
        click(power.findViewById(R.id.bt_js));
        // With only one field filled, the calculator refuses with a toast.
        assertEquals("请输入完整，再计算！", ShadowToast.getTextOfLatestToast());
        ((EditText) power.findViewById(R.id.ed_2)).setText(".");
        click(power.findViewById(R.id.bt_js));
        // A lone "." is refused with error1, and no result is written.
        assertEquals(power.getString(R.string.error1), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(power, R.id.jsjg));

        // The resistance calculator on the same screen uses ed_3, ed_4 and bt_js2: 220 / 5 = 44 Ω.
        JiSuanActivity resistance = open(6);
        ((EditText) resistance.findViewById(R.id.ed_3)).setText("220");
        click(resistance.findViewById(R.id.bt_js2));
        assertEquals("请输入完整，再计算！", ShadowToast.getTextOfLatestToast());
        ((EditText) resistance.findViewById(R.id.ed_4)).setText("5");
        click(resistance.findViewById(R.id.bt_js2));
        assertEquals("计算结果：44 Ω", text(resistance, R.id.jsjg2));
    }

    @Test
    public void theCableTablesGiveTheRatingOfThePickedSize() {
        DgjsActivity more = Robolectric.buildActivity(DgjsActivity.class).setup().get();
        // The rows of DgjsActivity are the children of its content view's first child; row 2 opens
        // the cable table.
        ViewGroup rows = (ViewGroup) ((ViewGroup) more.findViewById(android.R.id.content)).getChildAt(0);
        click(rows.getChildAt(2));
        DydlzllcxActivity cable = Robolectric.buildActivity(DydlzllcxActivity.class,
                shadowOf(more).getNextStartedActivity()).setup().get();
        pick(cable, R.id.nice_spinner, 13);
        click(cable.findViewById(R.id.cx1));
        // The spinner shows the picked label; entry 13 is 240平线, and the query gives its 1-core
        // and 3-core ratings.
        assertEquals("240平线", text(cable, R.id.nice_spinner));
        assertEquals("查询结果：1芯：472A，3芯：334A", text(cable, R.id.cxjg));
        pick(cable, R.id.nice_spinner2, 2);
        click(cable.findViewById(R.id.cx2));
        // On the second table, entry 2 is 4平线, with ratings for 1, 2 and 3 cores.
        assertEquals("4平线", text(cable, R.id.nice_spinner2));
        assertEquals("查询结果：1芯：43A，2芯：36A，3芯：31A", text(cable, R.id.cxjg2));
    }

    @Test
    public void aFiveRingResistorReadsItsDigitsMultiplierAndTolerance() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DzshcxActivity.class).putExtra("position", 10);
        DzshcxActivity rings = Robolectric.buildActivity(DzshcxActivity.class, intent).setup().get();
        pick(rings, R.id.nice_spinner1, 4);
        pick(rings, R.id.nice_spinner2, 7);
        pick(rings, R.id.nice_spinner3, 0);
        pick(rings, R.id.nice_spinner4, 2);
        pick(rings, R.id.nice_spinner5, 1);
        click(rings.findViewById(R.id.cx1));
        // The digit entries 4, 7 and 0 give 470, multiplier entry 2 gives ×100, and 470 × 100 =
        // 47000; tolerance entry 1 reads ±2%.
        assertEquals("查询结果：47000欧姆，误差：±2%", text(rings, R.id.jsjg));
    }
}
