/*
 * Adjusts the status bar of an Activity's window: it makes the bar transparent with the content
 * drawn beneath it, switches its icons between dark and light, and reads its height so layouts can
 * pad for it. Each change is skipped on API levels that lack it.
 */
package com.example.test.andlang.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

public class StatusBarUtils {

    /** Lets the screen draw under a transparent status bar. */
    public static void translateStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= 21) {
            // A translucent status bar would override the color set below, so that flag is cleared
            // before setStatusBarColor.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /** Dark status bar text on a light bar when dark is true, light text otherwise. */
    public static void setTextColorStatusBar(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = activity.getWindow().getDecorView();
            // Starting from the current flags keeps the layout flags that translateStatusBar set,
            // so the two calls can be made in either order.
            int flags = decor.getSystemUiVisibility();
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    public static int getStatusHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Gives 0 when the system has no status_bar_height dimension, so callers get no padding
        // instead of an error.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
