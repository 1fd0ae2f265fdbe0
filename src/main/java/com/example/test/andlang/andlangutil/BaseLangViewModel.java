package com.example.test.andlang.andlangutil;

import android.os.Handler;
import android.os.Looper;

import java.util.Observable;

/**
 * The model of a screen. A presenter fills it and calls notifyData with a key; the screen that
 * observes it hears the key in update(Observable, Object), always on the main thread.
 */
public class BaseLangViewModel extends Observable {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public void notifyData(final Object key) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setChanged();
            notifyObservers(key);
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    notifyData(key);
                }
            });
        }
    }
}
