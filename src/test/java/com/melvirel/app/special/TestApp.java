/*
 * Clears GreenDaoUtils.singleTon by reflection before MyApp.onCreate runs, so every test opens its
 * own database session.
 */
package com.melvirel.app.special;

import com.melvirel.app.special.base.MyApp;
import com.melvirel.app.special.greendao.GreenDaoUtils;

import java.lang.reflect.Field;

/**
 * The app as the tests run it (robolectric.properties): each test's application starts with a
 * fresh local database, as a first launch does. GreenDaoUtils keeps its session in a static, which
 * would otherwise carry one test's answers into the next. The calls the previous test left running
 * have ended before (LeftoverCalls).
 */
public class TestApp extends MyApp {

    @Override
    public void onCreate() {
        try {
            Field session = GreenDaoUtils.class.getDeclaredField("singleTon");
            session.setAccessible(true);
            // The field is static, so the target object is null. A missing field becomes an
            // IllegalStateException and stops the app from starting.
            session.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Runs after the reset, so the app starts with the field already cleared.
        super.onCreate();
    }
}
