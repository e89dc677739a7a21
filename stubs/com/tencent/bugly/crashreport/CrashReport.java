// Plain stand-in for Bugly's crash reporting (a crash-report service). The served AAR loads, but its crash
// handler ends the whole JVM on any uncaught exception, so here setting it up does nothing and nothing is sent.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
