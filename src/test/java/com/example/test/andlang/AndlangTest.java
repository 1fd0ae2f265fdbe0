/*
 * Checks the andlang framework's shared helpers under the Robolectric runner directly, without the
 * app harness. It covers money and countdown formatting, mobile-number validation, the double-tap
 * guard, closing screens down to a target with ActivityUtil, and delivery of BaseLangViewModel
 * notifications from a worker thread to the main thread.
 */
package com.example.test.andlang;

import android.app.Activity;
import android.os.Looper;

import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.TimeCalculate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The framework's rules that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class AndlangTest {

    @Test
    public void moneyShowsAsTheScreensShowIt() {
        // getDoubleFormat rounds to at most two decimals and drops trailing zeros, so 12.345 reads
        // 12.35 and "0.50" reads 0.5; getDoubleFormat2 always keeps two decimals.
        assertEquals("12", BaseLangUtil.getDoubleFormat(12.0));
        assertEquals("12.5", BaseLangUtil.getDoubleFormat(12.5));
        assertEquals("12.35", BaseLangUtil.getDoubleFormat(12.345));
        assertEquals("0.5", BaseLangUtil.getDoubleFormat("0.50"));
        assertEquals("12.00", BaseLangUtil.getDoubleFormat2(12));
        assertEquals("0.10", BaseLangUtil.getDoubleFormat2(0.1));
    }

    @Test
    public void aMobileIsElevenDigitsFromOneThreeToOneNine() {
        // Valid numbers have eleven digits starting 13 to 19; ten or twelve digits fail, and null
        // returns false rather than throwing.
        assertTrue(BaseLangUtil.isMobile("13800000001"));
        assertTrue(BaseLangUtil.isMobile("19912345678"));
        assertFalse(BaseLangUtil.isMobile("12800000001"));
        assertFalse(BaseLangUtil.isMobile("1380000000"));
        assertFalse(BaseLangUtil.isMobile("138000000012"));
        assertFalse(BaseLangUtil.isMobile(null));
    }

    @Test
    public void countdownsReadAsTheOrderRowsShowThem() {
        // Both read the span between two second counts: 1799 reads 29:59, and hours appear only
        // from 3600 up. getTime6 drops seconds: 90061 is 86400 + 3600 + 60 + 1, so it reads 1 day
        // 1 hour 1 minute; zero days are left out, and 59 reads 0 minutes.
        assertEquals("29:59", TimeCalculate.getTime3(0, 1799));
        assertEquals("1:00:00", TimeCalculate.getTime3(0, 3600));
        assertEquals("1天1小时1分", TimeCalculate.getTime6(0, 90061));
        assertEquals("2小时0分", TimeCalculate.getTime6(0, 7200));
        assertEquals("0分", TimeCalculate.getTime6(0, 59));
    }

    @Test
    public void aSecondTapOnTheSameViewIsFast() {
        // The guard remembers the last tap across calls: the first tap on id 1 passes, an
        // immediate second tap on id 1 counts as fast, and a tap on id 2 does not.
        assertFalse(ButtonUtil.isFastDoubleClick(1));
        assertTrue(ButtonUtil.isFastDoubleClick(1));
        assertFalse(ButtonUtil.isFastDoubleClick(2));
    }

    @Test
    public void exitToActivityClosesTheScreensAboveIt() {
        Activity home = Robolectric.buildActivity(Activity.class).create().get();
        Activity list = Robolectric.buildActivity(Activity.class).create().get();
        Activity detail = Robolectric.buildActivity(TestActivity.class).create().get();
        ActivityUtil util = new ActivityUtil();
        util.addActivity(home);
        util.addActivity(list);
        util.addActivity(detail);
        // Only detail sits above the last plain Activity, so only detail is finished.
        util.exitToActivity(detail, Activity.class);
        assertFalse(home.isFinishing());
        assertFalse(list.isFinishing());
        assertTrue(detail.isFinishing());

        // The only TestActivity, detail, is already finishing; the call closes home and list and
        // starts a new TestActivity from list.
        util.exitToActivity(list, TestActivity.class);
        assertTrue(home.isFinishing());
        assertTrue(list.isFinishing());
        assertEquals(TestActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void notifyDataReachesTheScreenOnTheMainThread() throws Exception {
        final BaseLangViewModel model = new BaseLangViewModel();
        final List<Object> heard = new ArrayList<>();
        model.addObserver(new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                heard.add(arg);
                heard.add(Looper.myLooper() == Looper.getMainLooper());
            }
        });
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                // notifyData is called off the main thread; nothing is heard until the main looper
                // runs, and the observer then sees the argument on the main thread.
                model.notifyData("reqSomething");
            }
        });
        worker.start();
        worker.join();
        assertTrue(heard.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("reqSomething", heard.get(0));
        assertEquals(true, heard.get(1));
    }

    /**
     * A distinct subclass, so exitToActivity can tell it apart from plain Activity instances.
     */
    public static class TestActivity extends Activity {
    }
}
