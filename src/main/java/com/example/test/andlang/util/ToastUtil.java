/*
 * Shows short toasts from text or a string resource, doing nothing for a null context or empty
 * text.
 */
package com.example.test.andlang.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void show(Context context, String msg) {
        if (context == null || BaseLangUtil.isEmpty(msg)) {
            return;
        }
        // The application context lets the toast outlive the screen that asked for it.
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int resId) {
        if (context != null) {
            show(context, context.getString(resId));
        }
    }
}
