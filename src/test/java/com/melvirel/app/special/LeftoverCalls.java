/*
 * Robolectric lifecycle plugin that waits for the app's OkHttp dispatcher to drain and then idles
 * the main looper.
 */
package com.melvirel.app.special;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melvirel.app.special.http.NetWorkManager;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import okhttp3.Dispatcher;

/**
 * Before each test's environment is set up (META-INF/services), the calls that the previous test
 * left running end, and their replies run while that test's app and activities are still in place:
 * they reach that test's store, not the next one's, and don't run in the next test's set-up, where
 * the old views have no app left.
 */
public class LeftoverCalls implements TestEnvironmentLifecyclePlugin {

    private static boolean started;

    @Override
    public void onSetupApplicationState() {
        // The first setup has no previous test, so it only records that setup has begun.
        if (!started) {
            started = true;
            return;
        }
        Dispatcher calls = NetWorkManager.getInstance().getOkHttpClient().dispatcher();
        try {
            // Polls at most 500 times at 10 ms, about 5 s, then goes on regardless.
            for (int i = 0; i < 500 && calls.runningCallsCount() > 0; i++) {
                Thread.sleep(10);
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        } catch (InterruptedException | RuntimeException leftOver) {
            // Failures are printed rather than rethrown, so a leftover call never fails the next
            // test's setup.
            leftOver.printStackTrace();
        }
    }
}
