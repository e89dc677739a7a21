package com.melvirel.app.special;

import com.melvirel.app.special.base.MyApp;
import com.melvirel.app.special.greendao.GreenDaoUtils;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * The app as the tests run it (robolectric.properties): each test's application starts with a
 * fresh local database and a fresh event bus, as a new process does. GreenDaoUtils and EventBus keep
 * them in statics, which would otherwise carry one test's answers and open screens into the next.
 */
public class TestApp extends MyApp {

    @Override
    public void onCreate() {
        clear(GreenDaoUtils.class, "singleTon");
        clear(EventBus.class, "defaultInstance");
        super.onCreate();
    }

    private static void clear(Class<?> owner, String staticField) {
        try {
            Field field = owner.getDeclaredField(staticField);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
