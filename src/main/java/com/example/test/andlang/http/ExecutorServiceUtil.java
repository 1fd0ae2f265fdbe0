package com.example.test.andlang.http;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one pool that runs the app's background work (requests, uploads, payments).
 */
public class ExecutorServiceUtil {

    private static ExecutorServiceUtil instance;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static synchronized ExecutorServiceUtil getInstence() {
        if (instance == null) {
            instance = new ExecutorServiceUtil();
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
