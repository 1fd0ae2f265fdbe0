/*
 * Robolectric tests of MainActivity's start-up and its home tab. They cover the consent dialog on
 * first start, the seeded home content, pull-to-refresh, the screens opened by banners, themes,
 * categories, brands and goods, the update offer, and the bottom tabs with their login gate. Tests
 * either start MainActivity through startApp(), which also asserts that HomeFragment is visible,
 * or build it with an ActivityController when they must pause, resume or recreate it.
 * loggedInFrom() logs in, hands LoginActivity's RESULT_OK back to MainActivity and resumes it, in
 * the same way a return from the login screen would.
 */
package com.ellanor.caigou.ui.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ellanor.caigou.AppTest;
import com.ellanor.caigou.MainActivity;
import com.ellanor.caigou.R;
import com.ellanor.caigou.ui.brand.ClassifyActivity;
import com.ellanor.caigou.ui.cart.CartTest;
import com.ellanor.caigou.ui.good.GoodDetailActivity;
import com.ellanor.caigou.ui.login.LoginActivity;
import com.ellanor.caigou.ui.search.SearchGoodActivity;
import com.ellanor.caigou.ui.web.WebActivity;
import com.ellanor.caigou.util.CGJumpUtil;
import com.ellanor.caigou.util.CGUtil;
import com.ellanor.caigou.util.Constants;
import com.example.test.andlang.util.PreferencesUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import io.rong.imkit.fragment.ConversationListFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start and the home tab. */
public class HomeTest extends AppTest {

    /**
     * Every test that uses this starts from a visible HomeFragment, or fails at once.
     */
    private MainActivity startApp() {
        MainActivity main = start(MainActivity.class);
        assertEquals(HomeFragment.class, visibleFragment(main).getClass());
        return main;
    }

    /**
     * Returns the first fragment that reports isVisible(), or null when none does; callers call
     * getClass() on the result, so a null fails with a NullPointerException.
     */
    private Object visibleFragment(MainActivity main) {
        for (android.support.v4.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void theFirstStartAsksForConsentAndShowsTheSeededHome() {
        MainActivity main = startApp();
        // Several dialogs can be shown at start; the loop keeps the last one that holds
        // tv_dialog_ok, which is the consent dialog.
        Dialog consent = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            consent = dialog.findViewById(R.id.tv_dialog_ok) != null ? dialog : consent;
        }
        assertTrue(((TextView) consent.findViewById(R.id.TextTip)).getText().toString().contains("《隐私政策》"));
        click(consent.findViewById(R.id.tv_dialog_ok));
        assertFalse(consent.isShowing());
        // Accepting stores GAVE_SERVICE, and by this point the hotline KEFU_PHONE is stored as
        // well.
        assertTrue(PreferencesUtil.getBoolean(main, Constants.GAVE_SERVICE));
        assertEquals("400-800-1234", PreferencesUtil.getString(main, Constants.KEFU_PHONE));

        assertEquals(View.VISIBLE, main.findViewById(R.id.home_banner).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_theme_img3).getVisibility());
        assertEquals("五金工具", text(main, R.id.tv_class_img1));
        assertEquals("立邦", text(main, R.id.tv_brand_name8));
        ListView goods = main.findViewById(R.id.rv_home);
        // rv_home is a ListView with 5 rows. getView(0, null, goods) builds row 0 directly from
        // the adapter, so no layout pass is needed.
        assertEquals(5, goods.getAdapter().getCount());
        View firstRow = goods.getAdapter().getView(0, null, goods);
        assertEquals("博世冲击钻 GSB 550", ((TextView) firstRow.findViewById(R.id.tv_good_title1)).getText().toString());

        // Reset clears the record of shown dialogs so only the second start's dialogs are checked.
        // With GAVE_SERVICE now stored, none of them may hold tv_dialog_ok.
        ShadowDialog.reset();
        startApp();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertNull(dialog.findViewById(R.id.tv_dialog_ok));
        }
    }

    @Test
    public void aPullReloadsTheHomePage() {
        MainActivity main = startApp();
        // Editing banner c1 on the server before the pull proves the reload fetched fresh data:
        // tv_class_img1 changes from 五金工具 to 五金工具城.
        server.db.byId("banners", "c1").addProperty("title", "五金工具城");
        View refresh = main.findViewById(R.id.sw_refresh);
        // All four events share the down time t and arrive 50 ms apart. The finger goes down at y
        // 50, moves through y 200 to y 600 and lifts there, a 550-pixel pull on sw_refresh.
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 600, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 600, 0));
        flush();
        assertEquals("五金工具城", text(main, R.id.tv_class_img1));
    }

    @Test
    public void bannerThemeCategoryBrandAndGoodOpenTheirScreens() {
        MainActivity main = startApp();
        // The banner's first child is the pager, and its children are the pages. Page 0 opens
        // WebActivity with a new.html url, while page 1 starts nothing, so nextStarted returns
        // null.
        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.home_banner)).getChildAt(0);
        click(pager.getChildAt(0));
        Intent web = nextStarted(main);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/static/activity/new.html?gotype=100"));
        click(pager.getChildAt(1));
        assertNull(nextStarted(main));

        // A theme opens SearchGoodActivity with its id and title. Categories also pass their id as
        // themeId (c3), brands pass brandId, and ll_rxdp_more sets isHotGood.
        click(main, R.id.iv_theme_img2);
        Intent theme = nextStarted(main);
        assertEquals(SearchGoodActivity.class.getName(), theme.getComponent().getClassName());
        assertEquals("t2", theme.getStringExtra("themeId"));
        assertEquals("装修精选", theme.getStringExtra("title"));

        click(main, R.id.rl_class3);
        assertEquals("c3", nextStarted(main).getStringExtra("themeId"));
        click(main, R.id.rl_brand3);
        assertEquals("br3", nextStarted(main).getStringExtra("brandId"));
        click(main, R.id.ll_rxdp_more);
        assertTrue(nextStarted(main).getBooleanExtra("isHotGood", false));
        click(main, R.id.ll_home_btn1);
        assertEquals(ClassifyActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        ListView goods = main.findViewById(R.id.rv_home);
        // The first home row holds more than one goods item; its ll_good_item2 block opens g2.
        View row = goods.getAdapter().getView(0, null, goods);
        click(row.findViewById(R.id.ll_good_item2));
        Intent good = nextStarted(main);
        assertEquals(GoodDetailActivity.class.getName(), good.getComponent().getClassName());
        assertEquals("g2", good.getStringExtra("goodId"));

        // ll_home_btn4 starts no screen. Instead it shows a tip dialog whose cancel button is
        // GONE.
        click(main, R.id.ll_home_btn4);
        Dialog notOpen = ShadowDialog.getLatestDialog();
        assertEquals("暂未开通，敬请期待", ((TextView) notOpen.findViewById(R.id.TextTip)).getText().toString());
        assertEquals(View.GONE, notOpen.findViewById(R.id.dialog_cancel_btn).getVisibility());
    }

    @Test
    public void aNewerVersionOnTheServerOffersTheUpdate() {
        // Raising the server's VERSION setting to 1.2 before start makes start-up show the update
        // dialog. btn_update_click then starts an intent whose data is the server's apk file.
        JsonObject version = server.db.find("settings", "code", "VERSION");
        version.addProperty("value", "1.2");
        MainActivity main = startApp();
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("最新版本 1.2", ((TextView) update.findViewById(R.id.tv_version_no)).getText().toString());
        assertTrue(update.isShowing());
        click(update.findViewById(R.id.btn_update_click));
        assertEquals(server.baseUrl() + "/files/caigou.apk", nextStarted(main).getDataString());
        main.finish();
    }

    @Test
    public void theBottomItemsGoWhereAndTheLoginGateOfTheMineItems() {
        // Built through a controller so the test can pause and resume it, and flushed so start-up
        // work finishes before any tab is clicked.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        flush();
        MainActivity main = controller.get();
        // Item 2 shows the conversation list fragment.
        main.clickBottomItem(2);
        flush();
        assertEquals(ConversationListFragment.class, visibleFragment(main).getClass());
        click(main, R.id.tv_tab_find);
        assertEquals(DongtaiFragment.class, visibleFragment(main).getClass());
        // goHomeActivity is called from another activity with 0. After a pause and resume,
        // MainActivity is back on HomeFragment and goWhere reads -1 again.
        CGJumpUtil.goHomeActivity(start(WebActivity.class), 0);
        controller.pause().resume();
        flush();
        assertEquals(HomeFragment.class, visibleFragment(main).getClass());
        assertEquals(-1, MainActivity.goWhere);

        // Without a login the mine tab starts LoginActivity with activityBack and leaves
        // HomeFragment visible; after loggedInFrom, MineFragment shows the buyer's data.
        click(main, R.id.tv_tab_mine);
        Intent login = nextStarted(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("activityBack", false));
        assertEquals(HomeFragment.class, visibleFragment(main).getClass());
        loggedInFrom(controller, login);
        assertEquals(MineFragment.class, visibleFragment(main).getClass());
        assertEquals("华东采购", text(main, R.id.tv_mine_name));

        // clearData drops the login, so after the next go-home request the account tab asks for a
        // login again.
        CGUtil.clearData(main);
        CGJumpUtil.goHomeActivity(start(WebActivity.class), 0);
        controller.pause().resume();
        flush();
        assertEquals(HomeFragment.class, visibleFragment(main).getClass());
        click(main, R.id.tv_tab_account);
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void theCartItemAsksForALoginThenShowsWhatTheServerHolds() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        flush();
        MainActivity main = controller.get();
        // The cart tab is gated in the same way. Right after login the server cart is empty, and
        // after fillCart a fresh tab switch shows its 2 rows.
        click(main, R.id.tv_tab_cart);
        Intent login = nextStarted(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(HomeFragment.class, visibleFragment(main).getClass());
        loggedInFrom(controller, login);
        assertEquals(CartFragment.class, visibleFragment(main).getClass());
        assertEquals(0, ((ListView) main.findViewById(R.id.lv_cart)).getAdapter().getCount());

        click(main, R.id.tv_tab_home);
        CartTest.fillCart();
        click(main, R.id.tv_tab_cart);
        assertEquals(2, ((ListView) main.findViewById(R.id.lv_cart)).getAdapter().getCount());
    }

    /** The buyer logs in on the login screen that the gate started, and MainActivity comes back. */
    /** A start that the system recreates shows one item, not new ones over the kept ones. */
    @Test
    public void aRecreatedStartShowsOneItem() {
        // After switching to the feed tab, recreate() rebuilds the activity together with its
        // saved fragments, and exactly one fragment may then be visible.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        flush();
        click(controller.get(), R.id.tv_tab_find);
        controller.recreate();
        flush();
        int shown = 0;
        for (android.support.v4.app.Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            shown += fragment.isVisible() ? 1 : 0;
        }
        assertEquals(1, shown);
    }

    /**
     * The order matters: the login must exist before the result arrives. receiveResult delivers
     * RESULT_OK for the login intent, and the pause, resume and flush let MainActivity switch to
     * the tab that asked for the login.
     */
    private void loggedInFrom(ActivityController<MainActivity> controller, Intent login) {
        loginAs("13800000001");
        shadowOf(controller.get()).receiveResult(login, Activity.RESULT_OK, null);
        controller.pause().resume();
        flush();
    }
}
