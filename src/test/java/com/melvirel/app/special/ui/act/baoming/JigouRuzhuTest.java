/*
 * Robolectric test of institution registration. An intro screen gates on its agreement, then next
 * builds the sign-up form from the last started intent. The form takes city, institution, contact
 * and phone, and clearing the name is checked. Commit is refused without an SMS code, which is
 * requested through the image-captcha dialog, solved with the server's stored answer. Once the
 * code is typed, the server's newest settleIns record carries the name and city id.
 */
package com.melvirel.app.special.ui.act.baoming;

import com.melvirel.app.special.TestSupport;

import static com.melvirel.app.special.TestSupport.click;
import static com.melvirel.app.special.TestSupport.login;
import static com.melvirel.app.special.TestSupport.server;
import static com.melvirel.app.special.TestSupport.waitFor;
import static com.melvirel.app.special.ui.act.baoming.BaomingScreens.find;
import static com.melvirel.app.special.ui.act.baoming.BaomingScreens.next;
import static com.melvirel.app.special.ui.act.baoming.BaomingScreens.pick;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.melvirel.app.special.R;
import com.melvirel.app.special.view.dialog.InputImgCodeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class JigouRuzhuTest {

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) find(a, id)).setText(text);
    }

    /**
     * Registering an institution: the agreement gates the form, empty fields toast, the SMS
     * code comes behind the image captcha, and the application reaches the server.
     */
    @Test
    public void anInstitutionAppliesWithTheSmsCode() throws Exception {
        login("13800150007");
        BaomingScreens.chooseSubject();
        JigouruzhuActivity info = BaomingScreens.start(JigouruzhuActivity.class, new Intent());
        // The first tap without the agreement only toasts a string found by raw id; the second
        // tap, after ticking, starts the form.
        click(find(info, R.id.btn_jigouruzhu_signup));
        assertEquals(info.getString(2131886713), ShadowToast.getTextOfLatestToast());
        click(find(info, R.id.iv_jigouruzhu_agreen));
        click(find(info, R.id.btn_jigouruzhu_signup));
        JigouRuzhuSignUpActivity form = (JigouRuzhuSignUpActivity) next(info);

        click(find(form, R.id.ll_city));
        pick(TestSupport.latestDialog(), 1, 1); // 广东省, 深圳市
        type(form, R.id.et_jigou, "城西电工培训中心");
        type(form, R.id.et_name, "李四");
        // tv_click_2 empties the name field, so the name is typed again.
        click(find(form, R.id.tv_click_2));
        assertEquals("", ((EditText) find(form, R.id.et_name)).getText().toString());
        type(form, R.id.et_name, "李四");
        type(form, R.id.et_phone, "13900150007");
        click(find(form, R.id.iv_gerenbaoming_agreen));
        click(find(form, R.id.tv_commit));
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());

        click(find(form, R.id.tv_click_yanzhengma));
        Dialog captcha = TestSupport.latestDialog();
        // captchaTime is private in InputImgCodeDialog and read by reflection; the server looks up
        // the captcha answer by this value.
        Field f = InputImgCodeDialog.class.getDeclaredField("captchaTime");
        f.setAccessible(true);
        String time = String.valueOf(f.get(captcha));
        ImageView image = captcha.findViewById(R.id.iv_input_img_code); // loaded by the dialog from the server
        // Waits for both the server's answer and the dialog's loaded bitmap before typing, so the
        // submit uses the shown captcha.
        waitFor(() -> server().captchaCode(time) != null && image.getDrawable() instanceof BitmapDrawable);
        ((EditText) captcha.findViewById(R.id.et_input_img_code)).setText(server().captchaCode(time));
        click(captcha.findViewById(R.id.btn_dialog_submit));
        waitFor(() -> !find(form, R.id.tv_click_yanzhengma).isEnabled()); // sent: the countdown runs
        // The SMS code is taken from the server for the phone typed in the form.
        type(form, R.id.et_code, server().lastSmsCode("13900150007"));
        click(find(form, R.id.tv_commit));
        waitFor(form::isFinishing);
        List<JsonObject> applied = server().records("settleIns");
        JsonObject last = applied.get(applied.size() - 1);
        assertEquals("城西电工培训中心", last.get("name").getAsString());
        // 4403 is the id of the city picked on the first wheel dialog.
        assertEquals("4403", last.get("cityId").getAsString());
    }
}
