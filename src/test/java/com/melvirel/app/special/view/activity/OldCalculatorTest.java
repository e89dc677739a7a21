package com.melvirel.app.special.view.activity;

import static com.melvirel.app.special.TestSupport.click;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.melvirel.app.special.R;
import com.melvirel.app.special.view.activity.diangong.JiSuanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The electrician calculators of the view/ home list. */
@RunWith(RobolectricTestRunner.class)
public class OldCalculatorTest {

    private static JiSuanActivity open(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JiSuanActivity.class);
        intent.putExtra("position", position);
        return Robolectric.buildActivity(JiSuanActivity.class, intent).setup().get();
    }

    @Test
    public void powerIsVoltageTimesCurrentAndAnEmptyFieldIsRefused() {
        JiSuanActivity calc = open(3);
        ((EditText) calc.findViewById(R.id.ed_1)).setText("220");
        click(calc.findViewById(R.id.bt_js));
        assertEquals("请输入完整，再计算！", ShadowToast.getTextOfLatestToast());
        ((EditText) calc.findViewById(R.id.ed_2)).setText("5");
        click(calc.findViewById(R.id.bt_js));
        assertEquals("计算结果：1100 W", ((TextView) calc.findViewById(R.id.jsjg)).getText().toString());
    }
}
