package com.ellanor.caigou;

import android.app.Application;
import android.content.SharedPreferences;

import com.example.test.andlang.util.PreferencesUtil;
import com.ellanor.caigou.provider.GoodMessageProvider;

import io.rong.imkit.RongIM;

/**
 * The application: the one instance the screens reach, the stored settings, and NOW_TIME, the
 * clock in seconds that the order countdowns count from.
 */
public class CGApp extends Application {

    /** Seconds since 1970, kept current by the time service. */
    public static long NOW_TIME;

    private static CGApp instance;

    public static CGApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        NOW_TIME = System.currentTimeMillis() / 1000;
        RongIM.registerMessageTemplate(new GoodMessageProvider(this));
    }

    public SharedPreferences getSpUtil() {
        return PreferencesUtil.getPreferences(this);
    }
}
