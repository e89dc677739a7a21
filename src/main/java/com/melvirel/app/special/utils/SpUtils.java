/*
 * Keeps the app's settings and the signed-in session as named values. Most values live in one
 * private SharedPreferences file, reached through sp() and the putX helpers, and each getter
 * supplies its own default when nothing is stored. The login flag and the user JSON go through
 * KvStore instead, where getUser, getToken and saveToken all read or rewrite the same user_info
 * text.
 */
package com.melvirel.app.special.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.util.KvStore;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvirel.app.special.bean.User;

/**
 * Settings of the view/ screens, kept in their own SharedPreferences file, and the session they
 * share with the rest of the app (KvStore). Most saves take the context first; saveLevel,
 * saveLevelName and saveDay take it last.
 */
public class SpUtils {

    private static final String FILE_NAME = "sp_utils";

    /**
     * The file is looked up by name on each call; the Android framework caches the instance per
     * file, so repeated calls share one in-memory map.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static void putBoolean(Context context, String key, boolean value) {
        // apply writes to disk in the background but updates the in-memory values at once, so a
        // getter called right after sees the new value.
        sp(context).edit().putBoolean(key, value).apply();
    }

    private static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    private static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * True until the first-launch agreement has been accepted and saveFrist(false) stored.
     */
    public static boolean getFrist(Context context) {
        // Default true, so a fresh install or cleared data counts as a first launch.
        return sp(context).getBoolean("frist", true);
    }

    public static void saveFrist(Context context, boolean frist) {
        putBoolean(context, "frist", frist);
    }

    /**
     * 0 while no question bank level has been chosen.
     */
    public static int getLevel(Context context) {
        return sp(context).getInt("level", 0);
    }

    public static void saveLevel(int level, Context context) {
        putInt(context, "level", level);
    }

    public static String getLevelName(Context context) {
        return sp(context).getString("level_name", "");
    }

    public static void saveLevelName(String levelName, Context context) {
        putString(context, "level_name", levelName);
    }

    /**
     * The session is the one the app's login (ui.act.LoginPhoneActivity) keeps in KvStore:
     * "is_login", and "user_info" holding the user with its token.
     */
    public static boolean getLogin(Context context) {
        return KvStore.getBoolean("is_login", false);
    }

    public static void saveLogin(Context context, boolean login) {
        // KvStore writes take the value first and the key second, while its reads take the key
        // first and then the default.
        KvStore.putBoolean(login, "is_login");
    }

    /**
     * The user saved as JSON by saveUser, or null when none is saved or it does not parse.
     */
    public static User getUser(Context context) {
        String json = KvStore.getString("user_info", "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // A new Gson per call; text that no longer fits User ends as null, and getToken then
            // returns "".
            return new Gson().fromJson(json, User.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static void saveUser(Context context, String userJson) {
        KvStore.putString(userJson, "user_info");
    }

    public static String getToken(Context context) {
        User user = getUser(context);
        // A missing user and a user without a token both give "", never null.
        return user == null || user.getToken() == null ? "" : user.getToken();
    }

    /**
     * Replaces the token inside the saved user; without a saved user there is none to keep.
     */
    public static void saveToken(Context context, String token) {
        String json = KvStore.getString("user_info", "");
        if (!TextUtils.isEmpty(json)) {
            // The stored text is edited as a JSON tree, so every field of the user other than
            // token stays as saved, even ones User does not declare.
            JsonObject user = JsonParser.parseString(json).getAsJsonObject();
            user.addProperty("token", token);
            KvStore.putString(user.toString(), "user_info");
        }
    }

    public static boolean getVip(Context context) {
        // Default false: with nothing saved the user counts as having no VIP, so LimitUtils
        // applies its quota.
        return sp(context).getBoolean("vip", false);
    }

    public static void saveVip(Context context, boolean vip) {
        putBoolean(context, "vip", vip);
    }

    public static String getVipEndDate(Context context) {
        return sp(context).getString("vip_end_date", "");
    }

    public static void saveVipEndDate(Context context, String vipEndDate) {
        putString(context, "vip_end_date", vipEndDate);
    }

    public static boolean getIsLimit(Context context) {
        // Default false, so the daily quota of LimitUtils is off until a true value is saved.
        return sp(context).getBoolean("is_limit", false);
    }

    public static void saveIsLimit(Context context, boolean isLimit) {
        putBoolean(context, "is_limit", isLimit);
    }

    /**
     * Questions a user without VIP may open per day while the limit is on.
     */
    public static int getLimitTimes(Context context) {
        // Default 0: with the limit on and no count saved, LimitUtils refuses the very first
        // question, since its first count makes used 1, which is above 0.
        return sp(context).getInt("limit_times", 0);
    }

    public static void saveLimitTimes(Context context, int limitTimes) {
        putInt(context, "limit_times", limitTimes);
    }

    public static void saveShare(Context context, boolean share) {
        putBoolean(context, "share", share);
    }

    public static boolean getNight(Context context) {
        return sp(context).getBoolean("night", false);
    }

    public static void saveNight(Context context, boolean night) {
        putBoolean(context, "night", night);
    }

    /**
     * Text size of the question screens in sp.
     */
    public static int getFontSize(Context context) {
        // 16 when nothing has been saved.
        return sp(context).getInt("font_size", 16);
    }

    public static void saveFontSize(Context context, int fontSize) {
        putInt(context, "font_size", fontSize);
    }

    public static boolean getError(Context context) {
        return sp(context).getBoolean("error", false);
    }

    public static void saveError(Context context, boolean error) {
        putBoolean(context, "error", error);
    }

    public static String getExamDay(Context context) {
        return sp(context).getString("exam_day", "");
    }

    public static void saveExamDay(Context context, String examDay) {
        putString(context, "exam_day", examDay);
    }

    public static int getDay(Context context) {
        return sp(context).getInt("day", 0);
    }

    public static void saveDay(int day, Context context) {
        putInt(context, "day", day);
    }

    /**
     * Positions of the chosen entry in the three levels of the question bank tree.
     */
    public static int getTypeOne(Context context) {
        return sp(context).getInt("type_one", 0);
    }

    public static void saveTypeOne(Context context, int typeOne) {
        putInt(context, "type_one", typeOne);
    }

    public static int getTypeTwo(Context context) {
        return sp(context).getInt("type_two", 0);
    }

    public static void saveTypeTwo(Context context, int typeTwo) {
        putInt(context, "type_two", typeTwo);
    }

    public static int getTypeThree(Context context) {
        return sp(context).getInt("type_three", 0);
    }

    public static void saveTypeThree(Context context, int typeThree) {
        putInt(context, "type_three", typeThree);
    }

    /**
     * The question list of the running search, as JSON, for the answer card.
     */
    public static void saveDataList(Context context, String dataListJson) {
        // The whole list is stored as one string, and each save replaces the earlier list.
        putString(context, "data_list", dataListJson);
    }

    public static String getDataList(Context context) {
        // Empty when nothing was saved, which JsonUtils.jsonToArrayList turns into an empty list.
        return sp(context).getString("data_list", "");
    }
}
