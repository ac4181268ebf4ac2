package com.jm.core.common.tools.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The stack of open activities. Screens register with addActivity when created and
 * removeActivity when destroyed; the pop-all calls finish what is registered.
 */
public class ActivitiesManager {

    private static ActivitiesManager instance;

    private final List<Activity> activities = new ArrayList<>();

    private ActivitiesManager() {
    }

    public static synchronized ActivitiesManager getInstance() {
        if (instance == null) {
            instance = new ActivitiesManager();
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every registered activity.
     */
    public synchronized void popAllActivity() {
        List<Activity> copy = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : copy) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every registered activity except those of the given class.
     */
    public synchronized void popAllActivityExceptOne(Class<?> keep) {
        Iterator<Activity> it = activities.iterator();
        List<Activity> toFinish = new ArrayList<>();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (keep == null || !keep.equals(activity.getClass())) {
                toFinish.add(activity);
                it.remove();
            }
        }
        for (Activity activity : toFinish) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
