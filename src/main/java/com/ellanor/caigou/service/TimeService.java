/*
 * Keeps a shared clock in whole seconds. Once started, it writes the current epoch time into
 * CGApp.NOW_TIME and sends Constants.TIME_TASK as a local broadcast, then repeats both every
 * second until the service is destroyed.
 */
package com.ellanor.caigou.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import com.ellanor.caigou.CGApp;
import com.ellanor.caigou.util.Constants;

/**
 * 计时服务：每秒更新CGApp.NOW_TIME，并发出Constants.TIME_TASK广播，供订单列表和详情刷新倒计时。
 * Starting it again while it runs changes nothing; it ticks until it is stopped.
 */
public class TimeService extends Service {

    private final Handler handler = new Handler();
    /**
     * Stops a repeated start from posting a second chain of ticks.
     */
    private boolean isRunning;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            CGApp.NOW_TIME = System.currentTimeMillis() / 1000;
            LocalBroadcastManager.getInstance(TimeService.this).sendBroadcast(new Intent(Constants.TIME_TASK));
            // The tick reschedules itself, so a single post in onStartCommand becomes an endless
            // one-second loop that only removeCallbacks in onDestroy ends.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!isRunning) {
            isRunning = true;
            // The clock is set at once, so code that reads it before the first tick, one second
            // later, sees the current time.
            CGApp.NOW_TIME = System.currentTimeMillis() / 1000;
            handler.postDelayed(tick, 1000);
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(tick);
        isRunning = false;
        super.onDestroy();
    }
}
