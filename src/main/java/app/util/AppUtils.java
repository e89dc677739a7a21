package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import com.melvirel.app.special.base.MyApp;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {
    /**
     * Both fields are read from KvStore once, when the class loads, and stay 0 until values have
     * been stored. initScreenSize and setScreenSize overwrite them in memory only.
     */
    public static int screenWidth = KvStore.getInt("ScreenWidth",0);
    public static int screenHeight = KvStore.getInt("ScreenHeight",0);

    /**
     * Each unit is 1024 of the one before it. Sizes below 1 KB still come out in KB, so 512 gives
     * "0.50KB" and 1536 gives "1.50KB".
     */
    public static String formatFileSize(double len) {
        double K = 1024;
        double M = K * 1024;
        double G = M * 1024;
        double T = G * 1024;
        if (len / M < 1) {
            // Passing through Double.toString makes HALF_UP rounding act on the printed decimal
            // digits, not on the exact binary value of the quotient.
            return new BigDecimal(Double.toString(len / K)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        } else if (len / G < 1) {
            return new BigDecimal(Double.toString(len / M)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        } else if (len / T < 1) {
            return new BigDecimal(Double.toString(len / G)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        } else{
            return new BigDecimal(len / T).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
        }
    }


    public static Long parseDateToMillis(String date){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date mDate= null;
        try {
            mDate = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mDate.getTime();
    }

    public static void deleteRecursively(File paramFile) {
        try {
            // The target is renamed to its path plus the current time. All deletion then works on
            // the renamed path.
            File newFile = new File(paramFile.getAbsolutePath() + System.currentTimeMillis());
            paramFile.renameTo(newFile);
            if (!newFile.isDirectory()) {
                newFile.delete();
                return;
            }
            String[] arrayOfString = newFile.list();
            // Children are removed before their directory, because File.delete only removes a
            // directory once it is empty. Any exception silently ends the whole walk.
            for (int i = 0; ; i++) {
                if (i >= arrayOfString.length) {
                    newFile.delete();
                    return;
                }
                File localFile = new File(newFile, arrayOfString[i]);
                if (localFile.isDirectory()) {
                    deleteRecursively(localFile);
                } else {
                    localFile.delete();
                }
            }
        } catch (Exception localException) {
        }

    }

    /**
     * 功能: 将指定日期格式化为指定格式的字符串
     * @param pattern 指定的日期格式
     * @param date 指定的时间
     * @return pattern对应的格式
     */
    public static String formatDate(String pattern, Date date) {
        // A new formatter is built on every call because SimpleDateFormat instances are not
        // thread-safe. It uses the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    /**
     * 功能: 设置压缩因子
     * @param filePath 需要压缩的原图片路径
     * @param height 目标图片的高度
     * @param width 目标图片的宽度
     * @return 经过判断后的压缩比
     */
    public static float computeScaleFactor(String filePath, int height, int width) {
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        float scaleFactor = 1;
        if (bitmapWidth > width && bitmapHeight <= height) {
            scaleFactor = width * 1.0f / bitmapWidth;
        }
        if (bitmapWidth <= width && bitmapHeight > height) {
            scaleFactor = width * 1.0f / bitmapWidth;
        }
        if (bitmapWidth < width && bitmapHeight < height) {
            scaleFactor = width * 1.0f / bitmapWidth;
        }
        if (bitmapWidth > width && bitmapHeight > height) {
            scaleFactor = width * 1.0f / bitmapWidth;
        }
        return scaleFactor;
    }

    public static String formatPrice(String price){
        // The pattern always gives two decimals and at least one integer digit, so "3" becomes "¥
        // 3.00". A null or non-numeric string throws from Double.parseDouble.
        return "\u00a5 "+new DecimalFormat("######0.00").format(Double.parseDouble(price));
    }

    public static String formatAmount(String amount){
        return "\u00a5 "+new DecimalFormat("######0.00").format(Double.parseDouble(amount));
    }

    public static int getScreenHeight() {
        return KvStore.getInt("ScreenHeight",0);
    }

    public static int getScreenWidth() {
        return KvStore.getInt("ScreenWidth",0);
    }

    /**
     * Indexes 0 to 9 map to "A" to "J". Every other value, negatives included, maps to "K".
     */
    public static String indexToLetter(int index) {
        String changeIndex;
        switch (index){
            case 0:
                changeIndex = "A";
                break;
            case 1:
                changeIndex = "B";
                break;
            case 2:
                changeIndex = "C";
                break;
            case 3:
                changeIndex = "D";
                break;
            case 4:
                changeIndex = "E";
                break;
            case 5:
                changeIndex = "F";
                break;
            case 6:
                changeIndex = "G";
                break;
            case 7:
                changeIndex = "H";
                break;
            case 8:
                changeIndex = "I";
                break;
            case 9:
                changeIndex = "J";
                break;
            default:
                changeIndex = "K";
                break;

        }
        return changeIndex;
    }

    /**
     * The day is taken in GMT+8 whatever the device time zone is, and only hour, minute and second
     * are set.
     */
    public static long getTodayEndMillis() {
        // 步骤一：设置时区为东八区（北京时间）
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        // 步骤二：设置时间为23:59:59
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        // 步骤三：获取毫秒值
        return calendar.getTimeInMillis();
    }

    public static long getTodayStartMillis() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 功能: 手机号中间各位以*表示
     * @param phone 需要处理的手机号
     * @return 处理后的手机号
     */
    public static String maskPhone(String phone) {
        // The input must have at least 7 characters, otherwise substring throws. Characters 3 to 6
        // are replaced, so "13812345678" becomes "138****5678".
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 功能: 获取屏幕的宽度和高度并保存
     * @param context 上下文
     */
    public static void initScreenSize(Activity context) {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        setScreenSize(dm.widthPixels, dm.heightPixels);
        // Arguments go value first and key second, the same order openStudyWay uses. The keys
        // match the ones read at the top of the class.
        KvStore.putInt(screenWidth,"ScreenWidth");
        KvStore.putInt(screenHeight,"ScreenHeight");
    }

    /**
     * 功能: 验证手机号的正确性
     * @param phone 手机号码
     * @return 验证结果
     */
    public static boolean isValidPhone(String phone) {
        // The pattern accepts exactly 11 digits: a 1, then a digit from 3 to 9, then nine more. A
        // null argument throws.
        Pattern pattern = Pattern.compile("^1[3-9][0-9]{9}$");
        Matcher matcher = pattern.matcher(phone);
        return matcher.matches();
    }

    public static boolean isWeChatInstalled() {
        if (!MyApp.getInstance().getWxApi().isWXAppInstalled()) {
            return false;
        }
        return true;
    }

    /**
     * 功能: 设置屏幕的宽度和高度
     * @param screenWidth 屏幕的宽度
     * @param screenHeight 屏幕的高度
     */
    public static void setScreenSize(int screenWidth, int screenHeight) {
        AppUtils.screenWidth = screenWidth;
        AppUtils.screenHeight = screenHeight;
    }

    /**
     * This app's own package info; null if the package manager cannot find it.
     */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * True when QQ or TIM is installed.
     */
    public static boolean isQqInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        for (String name : new String[]{"com.tencent.mobileqq", "com.tencent.tim"}) {
            try {
                pm.getPackageInfo(name, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return false;
    }

    /**
     * True when some installed activity can handle the intent.
     */
    public static boolean isIntentAvailable(Context context, Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }
}
