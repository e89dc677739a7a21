package com.melvirel.app.special;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melvirel.app.special.base.MyApp;
import com.melvirel.app.special.greendao.GreenDaoUtils;
import com.melvirel.app.special.http.NetWorkManager;

import java.lang.reflect.Field;

import okhttp3.Dispatcher;

/**
 * The app as the tests run it (robolectric.properties): each test's application starts with a
 * fresh local database, as a first launch does. GreenDaoUtils keeps its session in a static, which
 * would otherwise carry one test's answers into the next. Calls that the previous test left running
 * end first, and their replies reach that test's store, not this one's.
 */
public class TestApp extends MyApp {

    private static boolean started;

    @Override
    public void onCreate() {
        if (started) {
            Dispatcher calls = NetWorkManager.getInstance().getOkHttpClient().dispatcher();
            try {
                for (int i = 0; i < 500 && calls.runningCallsCount() > 0; i++) {
                    Thread.sleep(10);
                }
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            } catch (InterruptedException | RuntimeException leftOver) {
                leftOver.printStackTrace();
            }
        }
        started = true;
        try {
            Field session = GreenDaoUtils.class.getDeclaredField("singleTon");
            session.setAccessible(true);
            session.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
