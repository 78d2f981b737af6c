/*
 * Keeps a single process-wide stack of activities that is created on the first addActivity call.
 * Activities join it through addActivity and leave it through removeActivity, and
 * finishAllActivity finishes each one still open and then empties the stack.
 */
package net.bravevel.app;

import android.app.Activity;

import java.util.Stack;

/**
 * The app's open activities, so that all of them can be closed at once (logout).
 */
public class AppManager {

    private static Stack<Activity> activityStack;
    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        if (activityStack != null) {
            activityStack.remove(activity);
        }
    }

    public void finishAllActivity() {
        // Until an activity has been added the stack is null, so there is nothing to finish.
        if (activityStack == null) {
            return;
        }
        for (Activity activity : activityStack) {
            // Activities that are already finishing are skipped.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // The stack is cleared after the loop rather than inside it, since removing entries while
        // iterating the stack would throw ConcurrentModificationException.
        activityStack.clear();
    }
}
