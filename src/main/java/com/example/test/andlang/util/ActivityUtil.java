package com.example.test.andlang.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts and leaves screens, and keeps the stack of the open ones (the base activity adds and
 * removes each), so that a flow can return to a screen below it or close the app.
 */
public class ActivityUtil {

    private static ActivityUtil instance;
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized ActivityUtil getInstance() {
        if (instance == null) {
            instance = new ActivityUtil();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void startResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    public void exit(Activity activity) {
        activity.finish();
    }

    public void exitResult(Activity activity, Intent data, int resultCode) {
        activity.setResult(resultCode, data);
        activity.finish();
    }

    /**
     * Closes every screen above the newest one of the given class; where none is open, that one
     * is started and every open screen closed.
     */
    public void exitToActivity(Activity activity, Class<?> target) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass() == target && !activities.get(i).isFinishing()) {
                for (Activity above : new ArrayList<>(activities.subList(i + 1, activities.size()))) {
                    above.finish();
                }
                if (!activities.contains(activity)) {
                    activity.finish();
                }
                return;
            }
        }
        activity.startActivity(new Intent(activity, target));
        finishAllActivity();
        activity.finish();
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
