// Stand-in for Qiniu's Android SDK (com.qiniu:qiniu-android-sdk, not served here): its string helper.
package com.qiniu.android.utils;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
