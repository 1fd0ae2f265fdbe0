package com.ellanor.caigou;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ellanor.caigou.util.CGHttpUtil;
import com.ellanor.caigou.util.Constants;
import com.example.test.andlang.http.ExecutorServiceUtil;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import butterknife.internal.DebouncingOnClickListener;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The base of the app's tests: the stand-in server on a free port of 127.0.0.1 (cg.host points
 * the app at it), its data back to the seed before each test, and the steps a user takes: start a
 * screen, tap, read what shows, each followed by flush(), which lets the requests and the main
 * looper run out.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;
    private static final CountingPool pool = new CountingPool();

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty("cg.host", server.baseUrl());
        server.db.reset();
        setStatic(ActivityUtil.class, "instance", null);
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        setStatic(ButtonUtil.class, "lastClickTime", 0L);
        setStatic(ButtonUtil.class, "lastClickTime2", 0L);
        Field executor = ExecutorServiceUtil.class.getDeclaredField("executor");
        executor.setAccessible(true);
        executor.set(ExecutorServiceUtil.getInstence(), pool);
    }

    /** The app's background pool, counting its tasks from execute to their end. */
    private static class CountingPool extends ThreadPoolExecutor {
        final AtomicInteger running = new AtomicInteger();

        CountingPool() {
            super(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue<Runnable>());
        }

        @Override
        public void execute(Runnable command) {
            running.incrementAndGet();
            super.execute(command);
        }

        @Override
        protected void afterExecute(Runnable r, Throwable t) {
            running.decrementAndGet();
        }
    }

    /** Logs the seeded user with this mobile in, as a login would leave the app. */
    protected JsonObject loginAs(String mobile) {
        JsonObject user = server.db.find("users", "mobile", mobile);
        PreferencesUtil.putString(RuntimeEnvironment.getApplication(), CGHttpUtil.TOKEN, server.db.login(user));
        PreferencesUtil.putBoolean(RuntimeEnvironment.getApplication(), Constants.ISLOGIN, true);
        return user;
    }

    protected <T extends Activity> T start(Class<T> activityClass) {
        return start(activityClass, new Intent(RuntimeEnvironment.getApplication(), activityClass));
    }

    protected <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        flush();
        return activity;
    }

    protected void click(Activity activity, int viewId) {
        click(activity.findViewById(viewId));
    }

    protected void click(View view) {
        view.performClick();
        flush();
    }

    protected String text(Activity activity, int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    protected void type(Activity activity, int viewId, String text) {
        ((TextView) activity.findViewById(viewId)).setText(text);
    }

    protected String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Hands a picture back to the album that the screen opened last, as the album would. */
    protected static void answerAlbum(Activity screen) {
        ShadowActivity.IntentForResult album = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        shadowOf(screen).getNextStartedActivity();
        File file = new File(screen.getCacheDir(), "picked-" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** The next screen that the activity started, or null. */
    protected Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main looper until the app's requests are answered and nothing more is due. */
    protected static void flush() {
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean idle = pool.running.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
            quiet = idle ? quiet + 1 : 0;
            try {
                Thread.sleep(idle ? 5 : 20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
