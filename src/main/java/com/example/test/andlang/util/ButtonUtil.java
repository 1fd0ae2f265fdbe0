package com.example.test.andlang.util;

/**
 * Tells a second tap apart from the first: a tap on the same view within INTERVAL of the last one
 * is a fast double click.
 */
public class ButtonUtil {

    private static final long INTERVAL = 1000;
    private static long lastClickTime;
    private static int lastViewId = -1;
    private static long lastClickTime2;

    public static boolean isFastDoubleClick(int viewId) {
        long now = System.currentTimeMillis();
        boolean fast = viewId == lastViewId && now - lastClickTime < INTERVAL;
        lastViewId = viewId;
        lastClickTime = now;
        return fast;
    }

    /** The same for calls that have no view, such as a refresh. */
    public static boolean isFastDoubleClick2() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime2 < INTERVAL;
        lastClickTime2 = now;
        return fast;
    }
}
