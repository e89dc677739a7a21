/*
 * Enforces the daily free-question quota. isJeep reads the flags from SpUtils, keeps today's count
 * of opened questions in its own preferences file under a per-date key, and once the quota is used
 * up calls show, whose dialog leads either to sign-in or to VIP purchase and closes the current
 * screen.
 */
package com.melvirel.app.special.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.melvirel.app.special.view.activity.PayActivity;
import com.melvirel.app.special.ui.act.LoginHomeActivity;
import com.melvirel.app.special.view.view.AdDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The free-question limit of the view/ screens. While the server's limit flag is on
 * (SpUtils.getIsLimit), a user without VIP may open SpUtils.getLimitTimes questions a day.
 */
public class LimitUtils {

    private static final String FILE_NAME = "limit_utils";

    private static String todayKey() {
        // The key changes at local midnight, so the first call of a new day reads no stored count
        // and starts from 0.
        return "used_" + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * Returns whether the user may go on. Mode 1 counts one more opened question first; mode 0
     * only checks. When the limit is used up, a user not signed in is asked to sign in and a
     * signed-in user to buy VIP; quiet true checks without showing either dialog. A dialog passed
     * as null is created here; its left button closes the screen.
     */
    public static boolean isJeep(Activity activity, AdDialog limitDialog, int mode, AdDialog loginDialog, boolean quiet) {
        if (!SpUtils.getIsLimit(activity) || SpUtils.getVip(activity)) {
            return true;
        }
        SharedPreferences sp = activity.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String key = todayKey();
        int used = sp.getInt(key, 0);
        // Counting stops once used passes the limit. With a limit of 3, openings one to three
        // raise used to 1, 2 and 3 and pass; the fourth raises it to 4 and is refused, and later
        // calls leave 4 in place.
        if (mode == 1 && used <= SpUtils.getLimitTimes(activity)) {
            used++;
            // Only today's count is kept.
            sp.edit().clear().putInt(key, used).apply();
        }
        if (used <= SpUtils.getLimitTimes(activity)) {
            return true;
        }
        // No dialog is put over a screen that is already closing.
        if (!quiet && !activity.isFinishing()) {
            if (!SpUtils.getLogin(activity)) {
                show(activity, loginDialog, "今日免费题目已用完，登录后开通会员可继续练习", "去登录", LoginHomeActivity.class);
            } else {
                show(activity, limitDialog, "今日免费题目已用完，开通会员可继续练习", "开通会员", PayActivity.class);
            }
        }
        return false;
    }

    private static void show(final Activity activity, AdDialog dialog, String title, String right, final Class<?> target) {
        if (dialog == null) {
            dialog = new AdDialog(activity, title, "退出", right);
        }
        // A dialog already on screen is left as it is, so repeated checks neither show it twice
        // nor replace its listener.
        if (dialog.isShowing()) {
            return;
        }
        // A final copy, because the anonymous listener below cannot capture the reassigned
        // parameter dialog.
        final AdDialog shown = dialog;
        shown.setNo(false);
        shown.setAdClickListener(new AdDialog.AdDialogListener() {
            @Override
            public void leftListener() {
                shown.dismiss();
                activity.finish();
            }

            @Override
            public void rightListener() {
                shown.dismiss();
                // The target screen starts before this one finishes, so the user lands on sign-in
                // or payment rather than on the previous screen.
                activity.startActivity(new Intent(activity, target));
                activity.finish();
            }
        });
        shown.show();
    }
}
