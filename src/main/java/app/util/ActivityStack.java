package app.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities in creation order. BaseActivity pushes itself in onCreate and removes
 * itself in onDestroy.
 */
public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public synchronized void push(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    public synchronized void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The newest activity that is not finishing, or null when there is none.
     */
    public synchronized Activity getTopActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }
}
