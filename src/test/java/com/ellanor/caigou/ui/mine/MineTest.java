/*
 * Robolectric tests of the account screens, most of them run as seeded buyer u1 after loginAs.
 * They cover profile editing and avatar upload, purchase categories, nature and frequency,
 * addresses and invoice titles, account periods, browsing history, coupons, follows,
 * MainActivity's account tabs, settings and logout. Checks read the test server's tables through
 * server.db, and claim() and view() seed rows there before a screen loads. Screens opened for a
 * result are started from the intent the caller started, and their result is handed back with
 * receiveResult before the caller's list is read again. row() and rowText() reach only rows that
 * are currently laid out.
 */
package com.ellanor.caigou.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ellanor.caigou.AppTest;
import com.ellanor.caigou.MainActivity;
import com.ellanor.caigou.R;
import com.ellanor.caigou.ui.home.Mine2Fragment;
import com.ellanor.caigou.ui.login.LoginActivity;
import com.ellanor.caigou.model.api.AddrBean;
import com.ellanor.caigou.model.api.ClassBean;
import com.ellanor.caigou.model.api.FapiaoBean;
import com.ellanor.caigou.ui.home.MineFragment;
import com.ellanor.caigou.ui.shop.ShopDetailActivity;
import com.ellanor.caigou.ui.web.HelpActivity;
import com.ellanor.caigou.util.CGUtil;
import com.ellanor.caigou.util.Constants;
import com.example.test.andlang.util.PreferencesUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My account: summaries, profile, addresses, invoices, coupons, follows, settings. */
public class MineTest extends AppTest {

    /**
     * Mobile of u1, the buyer that loginAs signs in.
     */
    private static final String BUYER = "13800000001";

    @Test
    public void theProfileShowsAndItsNameIsEdited() {
        loginAs(BUYER);
        MineInfoActivity info = start(MineInfoActivity.class);
        assertEquals("张伟", text(info, R.id.tv_mine_name_tip));
        assertEquals("华东建材采购有限公司", text(info, R.id.tv_mine_cname_tip));

        click(info, R.id.rl_mine_name);
        EditMineActivity edit = start(EditMineActivity.class, nextStarted(info));
        assertEquals("修改姓名", text(edit, R.id.lang_tv_title));
        // Blank input made only of spaces counts as empty and is refused. A real value finishes
        // the editor and is saved on the server.
        type(edit, R.id.ce_mine_info, "  ");
        click(edit, R.id.lang_ll_setting);
        assertEquals("您未输入内容，请重新输入", lastToast());
        type(edit, R.id.ce_mine_info, "王芳");
        click(edit, R.id.lang_ll_setting);
        assertTrue(edit.isFinishing());
        assertEquals("王芳", user().get("realName").getAsString());

        // The email row opens the same EditMineActivity and saves to the user's email field.
        click(info, R.id.rl_mine_email);
        edit = start(EditMineActivity.class, nextStarted(info));
        type(edit, R.id.ce_mine_info, "wang@example.com");
        click(edit, R.id.lang_ll_setting);
        assertEquals("wang@example.com", user().get("email").getAsString());
    }

    @Test
    public void theAvatarIsPickedCroppedUploadedAndSaved() throws IOException {
        loginAs(BUYER);
        // WRITE_EXTERNAL_STORAGE is granted before the avatar row is tapped; the album button then
        // leads on to answerAlbum.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MineInfoActivity info = start(MineInfoActivity.class);
        click(info, R.id.rl_mine_tx);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_xiangce_btn));
        answerAlbum(info);
        flush();

        // Choosing a picture starts a crop for a result with action CROP and outputX 300. After
        // RESULT_OK the upload can take several flushes, so the loop flushes up to 50 times until
        // heardUrl contains /files/.
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(300, crop.intent.getIntExtra("outputX", 0));
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        for (int i = 0; i < 50 && !user().get("heardUrl").getAsString().contains("/files/"); i++) {
            flush();
        }
        assertTrue(user().get("heardUrl").getAsString().startsWith(server.baseUrl() + "/files/"));
    }

    @Test
    public void purchaseCategoriesAreChosenInTwoSteps() {
        loginAs(BUYER);
        CgllClass1Activity first = start(CgllClass1Activity.class);
        // Next with nothing chosen is refused. Two top classes are then picked, and the second
        // step starts for a result with both in oneClassList.
        click(first, R.id.tv_next);
        assertEquals("请选择分类", lastToast());
        GridView tops = first.findViewById(R.id.gv_cgll_class);
        tops.performItemClick(tops.getChildAt(0), 0, 0);
        tops.performItemClick(tops.getChildAt(1), 1, 1);
        click(first, R.id.tv_next);
        ShadowActivity.IntentForResult next = shadowOf(first).getNextStartedActivityForResult();
        @SuppressWarnings("unchecked")
        ArrayList<ClassBean> chosen = (ArrayList<ClassBean>) next.intent.getSerializableExtra("oneClassList");
        assertEquals(2, chosen.size());

        // The second step receives the same intent. Two children of the first group are picked,
        // and purchaseType is saved as their names joined by a comma, for example "A,B" for
        // children named A and B.
        CgllClass2Activity second = start(CgllClass2Activity.class, next.intent);
        click(second, R.id.tv_next);
        assertEquals("请选择分类", lastToast());
        ListView twos = second.findViewById(R.id.lv_cgll_class);
        GridView children = twos.getChildAt(0).findViewById(R.id.gv_cgll_class);
        children.performItemClick(children.getChildAt(0), 0, 0);
        children.performItemClick(children.getChildAt(1), 1, 1);
        String names = ((TextView) children.getChildAt(0).findViewById(R.id.tv_cqllclass_item)).getText() + ","
                + ((TextView) children.getChildAt(1).findViewById(R.id.tv_cqllclass_item)).getText();
        click(second, R.id.tv_next);
        assertTrue(second.isFinishing());
        assertEquals(names, user().get("purchaseType").getAsString());

        // Handing RESULT_OK back to the first step finishes it too.
        shadowOf(first).receiveResult(next.intent, Activity.RESULT_OK, null);
        assertTrue(first.isFinishing());
    }

    @Test
    public void purchaseNatureAndFrequencyAreChosenFromTheSettings() {
        loginAs(BUYER);
        CgxzActivity nature = start(CgxzActivity.class);
        click(nature, R.id.tv_next);
        // Next with nothing picked is refused. Position 2 of the nature list saves 工程采购 and
        // position 1 of the frequency list saves 每周, and MineInfoActivity shows both.
        assertEquals("请选择采购性质", lastToast());
        pick(nature.findViewById(R.id.lv_cgxz), 2);
        click(nature, R.id.tv_next);
        assertTrue(nature.isFinishing());
        assertEquals("工程采购", user().get("purchaseNature").getAsString());

        CgplActivity rate = start(CgplActivity.class);
        click(rate, R.id.tv_next);
        assertEquals("请选择采购频率", lastToast());
        pick(rate.findViewById(R.id.lv_cgpl), 1);
        click(rate, R.id.tv_next);
        assertEquals("每周", user().get("purchaseNum").getAsString());

        MineInfoActivity info = start(MineInfoActivity.class);
        assertEquals("工程采购", text(info, R.id.tv_mine_cgxz_tip));
        assertEquals("每周", text(info, R.id.tv_mine_cgpl_tip));
    }

    @Test
    public void anAddressIsAddedEditedChosenAndDeleted() {
        loginAs(BUYER);
        AddrListActivity list = start(AddrListActivity.class);
        click(list, R.id.lang_ll_setting);
        // The add button opens AddrEditActivity for a result, and a new address hides the delete
        // row. A missing name is refused first; with name and phone filled, a missing area is
        // refused next.
        ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
        AddrEditActivity edit = start(AddrEditActivity.class, add.intent);
        assertEquals(View.GONE, edit.findViewById(R.id.rl_addr_delete).getVisibility());
        click(edit, R.id.lang_ll_setting);
        assertEquals("请输入收件人姓名", lastToast());
        type(edit, R.id.et_addr_name, "李雷");
        type(edit, R.id.et_addr_phone, "13911112222");
        click(edit, R.id.lang_ll_setting);
        assertEquals("请选择省市区", lastToast());
        click(edit, R.id.tv_addr_area);
        // Confirming the area picker without changes gives its first province, city and district.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertEquals("北京市 北京市 东城区", text(edit, R.id.tv_addr_area));
        type(edit, R.id.et_addr_address, "长安街1号");
        // The default switch is turned on, which later shows tv_addr_default in the row.
        click(edit, R.id.sw_addr_default);
        click(edit, R.id.lang_ll_setting);
        assertEquals("保存成功", lastToast());
        assertTrue(edit.isFinishing());

        // After RESULT_OK the list reloads. The row joins name and phone with three spaces and
        // runs area and street together without spaces.
        shadowOf(list).receiveResult(add.intent, Activity.RESULT_OK, null);
        flush();
        ListView rows = list.findViewById(R.id.lv_addr);
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("李雷   13911112222", rowText(rows, 0, R.id.tv_addr_name));
        assertEquals("北京市北京市东城区长安街1号", rowText(rows, 0, R.id.tv_addr_address));
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.tv_addr_default).getVisibility());

        // In normal mode, picking a row opens the editor for that address, and saving rewrites
        // u1's first addresses record.
        pick(rows, 0);
        ShadowActivity.IntentForResult open = shadowOf(list).getNextStartedActivityForResult();
        edit = start(AddrEditActivity.class, open.intent);
        assertEquals("李雷", text(edit, R.id.et_addr_name));
        type(edit, R.id.et_addr_address, "长安街2号");
        click(edit, R.id.lang_ll_setting);
        assertEquals("保存成功", lastToast());
        assertEquals("长安街2号", server.db.findAll("addresses", "userId", "u1").get(0).get("address").getAsString());

        // With isSelect set, picking a row returns RESULT_OK with the AddrBean instead of opening
        // the editor.
        AddrListActivity select = start(AddrListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AddrListActivity.class).putExtra("isSelect", true));
        pick(select.findViewById(R.id.lv_addr), 0);
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals("长安街2号", ((AddrBean) shadowOf(select).getResultIntent().getSerializableExtra("AddrBean")).getAddress());

        // Reusing open.intent reopens the same address. Delete asks for confirmation and then
        // removes the record from the server.
        edit = start(AddrEditActivity.class, open.intent);
        click(edit, R.id.rl_addr_delete);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定删除该地址？", ((TextView) confirm.findViewById(R.id.TextTip)).getText().toString());
        click(confirm.findViewById(R.id.dialog_ok_btn));
        assertEquals("删除成功", lastToast());
        assertTrue(server.db.findAll("addresses", "userId", "u1").isEmpty());
    }

    @Test
    public void anInvoiceTitleIsAddedEditedChosenAndDeleted() {
        loginAs(BUYER);
        MyFpActivity list = start(MyFpActivity.class);
        click(list, R.id.lang_ll_setting);
        ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
        MyfpEditActivity edit = start(MyfpEditActivity.class, add.intent);
        // The company name is required first and the tax number second. Once both are filled the
        // title saves, and the row shows the tax number with the default mark hidden.
        click(edit, R.id.lang_ll_setting);
        assertEquals("输入贵司的名称", lastToast());
        type(edit, R.id.et_taxpayername, "华东建材采购有限公司");
        click(edit, R.id.lang_ll_setting);
        assertEquals("输入贵司的税号", lastToast());
        type(edit, R.id.tv_taxpayernumber, "91310000MA1K000001");
        type(edit, R.id.et_bankname, "工商银行上海分行");
        type(edit, R.id.et_bankaccount, "6222000011112222");
        type(edit, R.id.et_reservemobile, "021-55556666");
        type(edit, R.id.et_registeraddress, "上海市浦东新区张江路88号");
        click(edit, R.id.lang_ll_setting);
        assertEquals("添加成功", lastToast());

        shadowOf(list).receiveResult(add.intent, Activity.RESULT_OK, null);
        flush();
        ListView rows = list.findViewById(R.id.lv_fp);
        assertEquals("91310000MA1K000001", rowText(rows, 0, R.id.tv_fp_sh));
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.tv_fp_default).getVisibility());

        // The row's edit icon opens the editor; switching default on sets isDefault on the server.
        // Select mode then returns a FapiaoBean that is marked default.
        click(row(rows, 0).findViewById(R.id.iv_addr_edit));
        ShadowActivity.IntentForResult open = shadowOf(list).getNextStartedActivityForResult();
        edit = start(MyfpEditActivity.class, open.intent);
        click(edit, R.id.sw_fp_default);
        click(edit, R.id.lang_ll_setting);
        assertEquals("修改成功", lastToast());
        assertTrue(server.db.findAll("invoices", "userId", "u1").get(0).get("isDefault").getAsBoolean());

        MyFpActivity select = start(MyFpActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MyFpActivity.class).putExtra("isSelect", true));
        pick(select.findViewById(R.id.lv_fp), 0);
        FapiaoBean chosen = (FapiaoBean) shadowOf(select).getResultIntent().getSerializableExtra("FapiaoBean");
        assertEquals("华东建材采购有限公司", chosen.getTaxPayerName());
        assertTrue(chosen.isDefault());

        edit = start(MyfpEditActivity.class, open.intent);
        click(edit, R.id.rl_addr_delete);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn));
        assertEquals("删除成功", lastToast());
        assertTrue(server.db.findAll("invoices", "userId", "u1").isEmpty());
    }

    @Test
    public void theAccountPeriodsShopsGiveAreListed() {
        loginAs(BUYER);
        // Only one shop grants u1 an account period, and its row shows the settlement term and the
        // main business.
        MyZqActivity periods = start(MyZqActivity.class);
        ListView rows = periods.findViewById(R.id.lv_shop);
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("正泰电气专营店", rowText(rows, 0, R.id.tv_shop_name));
        assertEquals("1月结", rowText(rows, 0, R.id.tv_zq_js));
        assertEquals("主要经营：电工电气", rowText(rows, 0, R.id.tv_zq_jy));
    }

    @Test
    public void theBrowsingHistoryShowsNewestFirstAndLosesAnEntry() {
        loginAs(BUYER);
        // Three views are seeded: two share one timestamp and one is a day earlier.
        view("g2", "2024-05-11 09:00:00");
        view("g5", "2024-05-12 10:00:00");
        view("g8", "2024-05-12 10:00:00");
        MyLljlActivity history = start(MyLljlActivity.class);
        ListView rows = history.findViewById(R.id.lv_lljl);
        // Rows come newest first. The date label shows only on the first row of each day, so row 1
        // hides it and row 2, a new day, shows it.
        assertEquals(3, rows.getAdapter().getCount());
        assertEquals("正泰五孔插座 86型", rowText(rows, 0, R.id.tv_goodname_item));
        assertEquals("2024-05-12", rowText(rows, 0, R.id.tv_lljl_time));
        assertEquals(View.GONE, row(rows, 1).findViewById(R.id.tv_lljl_time).getVisibility());
        assertEquals(View.VISIBLE, row(rows, 2).findViewById(R.id.tv_lljl_time).getVisibility());

        // Delete removes the row and the server record, taking both counts from 3 to 2.
        click(row(rows, 0).findViewById(R.id.delete));
        assertEquals("已删除此浏览记录", lastToast());
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals(2, server.db.findAll("views", "userId", "u1").size());
    }

    @Test
    public void theOrphanScreensStartAsTheHostStartsThem() {
        // No login here. MyXunjiaActivity still shows 10 rows, and HelpActivity takes its title
        // from the title parameter of imgUrl.
        MyXunjiaActivity enquiries = start(MyXunjiaActivity.class);
        assertEquals(10, ((ListView) enquiries.findViewById(R.id.lv_xujia)).getAdapter().getCount());

        HelpActivity help = start(HelpActivity.class, new Intent(RuntimeEnvironment.getApplication(), HelpActivity.class)
                .putExtra("imgUrl", server.baseUrl() + "/img/help.png?title=帮助中心"));
        assertEquals("帮助中心", text(help, R.id.lang_tv_title));
    }

    @Test
    public void theMineTabsSummariseTheAccountOnlyWhenLoggedIn() {
        // Without a login the account tab starts LoginActivity. After loginAs, a new MainActivity
        // shows the hotline, the buyer and the three order counts.
        MainActivity main = main();
        click(main, R.id.tv_tab_account);
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        loginAs(BUYER);
        main = main();
        click(main, R.id.tv_tab_account);
        assertEquals("客服热线  400-800-1234", text(main, R.id.tv_mine_kefu));
        assertEquals("张伟", text(main, R.id.tv_mine_name));
        assertEquals("13800000001  华东采购", text(main, R.id.tv_phone));
        assertEquals("(处理中的订单：12)", text(main, R.id.tv_order_tip));
        assertEquals("(待支付的账单：1)", text(main, R.id.tv_zorder_tip));
        assertEquals("(争议中的订单：1)", text(main, R.id.tv_zyorder_tip));

        // The mine tab shows a follow count of 1 and a cgqd count of 4, hides tv_qiehuan_ms, and
        // opens MineInfoActivity and MyLljlActivity from its rows.
        click(main, R.id.tv_tab_mine);
        View mine = fragment(main, MineFragment.class).getView();
        assertEquals("华东采购", ((TextView) mine.findViewById(R.id.tv_mine_name)).getText().toString());
        assertEquals("1", ((TextView) mine.findViewById(R.id.tv_guanzhu_num)).getText().toString());
        assertEquals("4", ((TextView) mine.findViewById(R.id.tv_cgqd_num)).getText().toString());
        assertEquals(View.GONE, mine.findViewById(R.id.tv_qiehuan_ms).getVisibility());
        click(mine.findViewById(R.id.rl_mine_info));
        assertEquals(MineInfoActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        click(mine.findViewById(R.id.ll_lljl));
        assertEquals(MyLljlActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void myCouponsShowWithTheirTermsAndOpenTheirShop() {
        loginAs(BUYER);
        // Two coupons are claimed with statuses 1 and 2. Row 0 shows a spend-and-reduce tip, row 1
        // a discount tip, and claimed rows hide tv_get_coupon.
        claim("cp1", 1);
        claim("cp2", 2);
        MyCouponActivity coupons = start(MyCouponActivity.class);
        ListView rows = coupons.findViewById(R.id.lv_coupon);
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals("鑫达五金店铺券  满减券", rowText(rows, 0, R.id.tv_coupon_title));
        assertEquals("满200减20", rowText(rows, 0, R.id.tv_coupon_tip));
        assertEquals("立享9折", rowText(rows, 1, R.id.tv_coupon_tip));
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.tv_get_coupon).getVisibility());

        click(row(rows, 1).findViewById(R.id.rl_coupon_item));
        Intent shop = nextStarted(coupons);
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("s1", shop.getStringExtra("shopId"));
    }

    @Test
    public void myCouponsArePagedByTheirOwnList() {
        loginAs(BUYER);
        // Twelve copies of cp1 are inserted and claimed. Selecting row 9 and flushing brings the
        // list to 12 rows, so it loads more than one page.
        for (int i = 0; i < 12; i++) {
            JsonObject coupon = server.db.byId("coupons", "cp1").deepCopy();
            claim(server.db.insert("coupons", coupon), 1);
        }
        MyCouponActivity coupons = start(MyCouponActivity.class);
        ListView rows = coupons.findViewById(R.id.lv_coupon);
        rows.setSelection(9);
        flush();
        assertEquals(12, rows.getAdapter().getCount());
    }

    @Test
    public void followedGoodsAndShopsAreListedOpenedAndUnfollowed() {
        loginAs(BUYER);
        // A goods follow for g3 is seeded. Its row opens the goods, and delete unfollows it and
        // empties the list.
        JsonObject follow = new JsonObject();
        follow.addProperty("userId", "u1");
        follow.addProperty("goodsId", "g3");
        server.db.insert("goodsCollects", follow);
        MyGzActivity follows = start(MyGzActivity.class);
        ListView rows = follows.findViewById(R.id.lv_mygz);
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("得力活动扳手 10寸", rowText(rows, 0, R.id.tv_goodname_item));
        click(row(rows, 0).findViewById(R.id.rl_good));
        assertEquals("g3", nextStarted(follows).getStringExtra("goodId"));
        click(row(rows, 0).findViewById(R.id.delete));
        assertEquals("已取消关注该商品", lastToast());
        assertEquals(0, rows.getAdapter().getCount());

        // tv_item_typesh switches the list to shops, where the seeded follow of s2 appears.
        // Unfollowing it leaves u1 with no shopCollects records.
        click(follows, R.id.tv_item_typesh);
        assertEquals("正泰电气专营店", rowText(rows, 0, R.id.tv_shopname_item));
        click(row(rows, 0).findViewById(R.id.rl_shop));
        assertEquals("s2", nextStarted(follows).getStringExtra("shopId"));
        click(row(rows, 0).findViewById(R.id.delete));
        assertEquals("已取消关注该店铺", lastToast());
        assertEquals(0, rows.getAdapter().getCount());
        assertTrue(server.db.findAll("shopCollects", "userId", "u1").isEmpty());
    }

    @Test
    public void settingsShowTheAccountAndOpenWhatTheyName() {
        loginAs(BUYER);
        PreferencesUtil.putString(RuntimeEnvironment.getApplication(), "KEFU_PHONE", "400-800-1234");
        SettingActivity settings = start(SettingActivity.class);
        // Settings shows u1's mobile and the stored hotline. The notification row's dialog leads
        // to the app-details settings action, and the about row dials the hotline.
        assertEquals("13800000001", text(settings, R.id.tv_setting_wdzl_tip));
        assertEquals("400-800-1234", text(settings, R.id.tv_setting_gywm_tip));

        click(settings, R.id.rl_setting_tongzhi);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) notice.findViewById(R.id.TextTip)).getText().toString().startsWith("前往设置中"));
        click(notice.findViewById(R.id.dialog_ok_btn));
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", nextStarted(settings).getAction());

        click(settings, R.id.rl_setting_gywm);
        assertEquals("tel:400-800-1234", nextStarted(settings).getDataString());
        click(settings, R.id.rl_setting_yszc);
        assertTrue(nextStarted(settings).getStringExtra("url").contains("/static/protocol/hide.html"));
        click(settings, R.id.rl_setting_yhxy);
        assertTrue(nextStarted(settings).getStringExtra("url").contains("/static/protocol/user.html"));

        // With checkActivities on, starting an intent that no activity resolves fails, so the
        // rating row falls back to its 未找到市场应用 toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(settings, R.id.rl_setting_pingfen);
        assertEquals("未找到市场应用", lastToast());

        // With storage permission granted, clearing the cache ends in the 清理完成 toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(settings, R.id.rl_setting_qchc);
        assertEquals("清理完成", lastToast());
    }

    @Test
    public void logOutClearsTheLoginAndGoesBackToTheHomeTab() {
        loginAs(BUYER);
        // GAVE_SERVICE is set to keep the consent dialog away. MainActivity is paused while
        // settings runs, as it would be under another screen.
        PreferencesUtil.putBoolean(RuntimeEnvironment.getApplication(), Constants.GAVE_SERVICE, true);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        flush();
        click(main, R.id.tv_tab_account);
        assertEquals("张伟", text(main, R.id.tv_mine_name));
        click(main, R.id.tv_mine_setting);
        home.pause();
        SettingActivity settings = start(SettingActivity.class, nextStarted(main));
        click(settings, R.id.tv_loginout);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("退出登录？", ((TextView) confirm.findViewById(R.id.TextTip)).getText().toString());
        click(confirm.findViewById(R.id.dialog_ok_btn));
        // Confirming logout finishes settings, clears the login and empties the stored token.
        assertTrue(settings.isFinishing());
        assertFalse(CGUtil.isLogin(settings));
        assertEquals("", PreferencesUtil.getString(settings, "token"));

        // On resume MainActivity is back on the home tab in colorMain, Mine2Fragment is gone, and
        // the account tab asks for a login again.
        home.resume();
        flush();
        assertEquals(main.getResources().getColor(R.color.colorMain), ((TextView) main.findViewById(R.id.tv_tab_home)).getCurrentTextColor());
        assertNull(fragment(main, Mine2Fragment.class));
        click(main, R.id.tv_tab_account);
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    private JsonObject user() {
        // Re-read on every call, so each check sees the server's latest copy of u1.
        return server.db.byId("users", "u1");
    }

    private MainActivity main() {
        // Storing GAVE_SERVICE first keeps the consent dialog from covering the tabs.
        PreferencesUtil.putBoolean(RuntimeEnvironment.getApplication(), Constants.GAVE_SERVICE, true);
        return start(MainActivity.class);
    }

    public static Fragment fragment(MainActivity main, Class<? extends Fragment> type) {
        // Returns the first fragment that is an instance of type, or null when there is none.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }

    private void claim(String couponId, int status) {
        JsonObject claim = new JsonObject();
        claim.addProperty("userId", "u1");
        claim.addProperty("couponId", couponId);
        // The status is stored as given; callers pass 1 or 2.
        claim.addProperty("status", status);
        server.db.insert("userCoupons", claim);
    }

    private void view(String goodId, String time) {
        JsonObject view = new JsonObject();
        view.addProperty("userId", "u1");
        view.addProperty("goodsId", goodId);
        view.addProperty("createTime", time);
        server.db.insert("views", view);
    }

    private static void pick(ListView list, int position) {
        // The row view, position and id all refer to the same position, and the flush lets the
        // click's work finish.
        list.performItemClick(row(list, position), position, position);
        flush();
    }

    static View row(ListView list, int position) {
        // Row positions are counted from the first visible row, and a row that is not laid out
        // gives null. Unlike the feed's RecyclerView helper, this does not scroll.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    static String rowText(ListView list, int position, int id) {
        // The cast requires the id to name a TextView inside the row.
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
