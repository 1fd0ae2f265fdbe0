/*
 * Exercises the seller side of the app under Robolectric. Each test logs in as the seller account,
 * starts a screen, and drives taps and typing through helpers inherited from AppTest. It then
 * checks both the views and the records held in the test server's database. The mine tab's shop
 * tools are followed into the goods manager, the carpool list and the seller's own carpools. The
 * carpool editor is taken from empty fields through the time picker to a stored shipment. The
 * static row and rowText helpers read list rows by adapter position.
 */
package com.ellanor.caigou.ui.mine.sj;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ellanor.caigou.AppTest;
import com.ellanor.caigou.MainActivity;
import com.ellanor.caigou.R;
import com.ellanor.caigou.ui.home.MineFragment;
import com.ellanor.caigou.ui.mine.MineTest;
import com.ellanor.caigou.util.Constants;
import com.example.test.andlang.util.PreferencesUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The seller's functions: goods on and off the shelf, carpool shipments. */
public class SellerTest extends AppTest {

    /**
     * Login of the seller account; assertions below tie it to shop "s1" and to the stored user id
     * "u2".
     */
    private static final String SELLER = "13800000002";

    @Test
    public void aSellerSwitchesTheMineTabToTheShopAndOpensItsTools() {
        loginAs(SELLER);
        // Written before MainActivity is started, so the GAVE_SERVICE flag is already stored when
        // the mine tab is built.
        PreferencesUtil.putBoolean(RuntimeEnvironment.getApplication(), Constants.GAVE_SERVICE, true);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_tab_mine);
        // MineTest.fragment returns the MineFragment hosted by main; its root view holds the
        // toggle and both the shop and the normal panels.
        View mine = MineTest.fragment(main, MineFragment.class).getView();
        TextView toggle = mine.findViewById(R.id.tv_qiehuan_ms);
        assertEquals(View.VISIBLE, toggle.getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.ll_my_shangdian).getVisibility());

        // The first tap switches to the shop panel: the toggle's label changes, the shop block
        // shows and the normal mine content hides.
        click(toggle);
        assertEquals("切换为买家", toggle.getText().toString());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_my_shangdian).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.ll_mine_content).getVisibility());
        assertEquals("春节期间正常发货，满200元包邮。", ((TextView) mine.findViewById(R.id.tv_gonggao)).getText().toString());
        GridView tools = mine.findViewById(R.id.gv_shangdian);
        // The tool grid holds six entries; positions 1, 2, 4 and 5 are tapped below, and each is
        // checked by what it opens or changes.
        assertEquals(6, tools.getAdapter().getCount());

        // performItemClick gets the child, its position and the same number as id; getChildAt
        // indexes visible children, which matches the position only while the grid's first visible
        // item is 0.
        tools.performItemClick(tools.getChildAt(2), 2, 2);
        Intent manage = nextStarted(main);
        assertEquals(ManGoodActivity.class.getName(), manage.getComponent().getClassName());
        // The goods manager receives shop id "s1", the same id manGoods passes when starting it
        // directly.
        assertEquals("s1", manage.getStringExtra("shopId"));
        tools.performItemClick(tools.getChildAt(4), 4, 4);
        assertEquals(PcfhActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        tools.performItemClick(tools.getChildAt(5), 5, 5);
        assertEquals(MypcActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // Tool 1 starts no new activity; after flush, the tv_tab_xunjia tab text takes colorMain,
        // showing the main screen switched tabs in place.
        tools.performItemClick(tools.getChildAt(1), 1, 1);
        flush();
        assertEquals(main.getResources().getColor(R.color.colorMain),
                ((TextView) main.findViewById(R.id.tv_tab_xunjia)).getCurrentTextColor());

        // A second tap restores the buyer view and hides the shop block again.
        click(toggle);
        assertEquals("切换为商户", toggle.getText().toString());
        assertEquals(View.GONE, mine.findViewById(R.id.ll_my_shangdian).getVisibility());
    }

    @Test
    public void theSellerTakesAGoodOffTheShelfAndPutsItBack() {
        loginAs(SELLER);
        ManGoodActivity goods = manGoods();
        ListView list = goods.findViewById(R.id.lv_mangood);
        // The shop's goods list starts with four rows, and row 0 (good g1) starts on the shelf.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("已上架", rowText(list, 0, R.id.tv_goodshop_state));

        // Tapping the row's up/down button changes g1's stored status from 1 to 2; the list keeps
        // all four rows, and only row 0's state and button labels change.
        click(row(list, 0).findViewById(R.id.tv_goodshop_updown));
        assertEquals("已下架", lastToast());
        assertEquals(2, server.db.byId("goods", "g1").get("status").getAsInt());
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("已下架", rowText(list, 0, R.id.tv_goodshop_state));
        assertEquals("上架", rowText(list, 0, R.id.tv_goodshop_updown));

        // A second tap reverses the change, setting the status back to 1.
        click(row(list, 0).findViewById(R.id.tv_goodshop_updown));
        assertEquals("已上架", lastToast());
        assertEquals(1, server.db.byId("goods", "g1").get("status").getAsInt());
    }

    @Test
    public void theSellersGoodsAreFilteredByTheShopsCategories() {
        loginAs(SELLER);
        // Moves g4 into category k211 before the screen loads, so choosing the dialog's row 1
        // category leaves exactly that good in the list.
        server.db.byId("goods", "g4").addProperty("categoryId", "k211");
        ManGoodActivity goods = manGoods();
        // The settings entry opens the category dialog; ShadowDialog.getLatestDialog returns the
        // most recently shown dialog.
        click(goods, R.id.lang_ll_setting);
        Dialog categories = ShadowDialog.getLatestDialog();
        ListView classes = categories.findViewById(R.id.lv_class_dialog);
        assertEquals(2, classes.getAdapter().getCount());
        assertEquals("电工电料", rowText(classes, 1, R.id.tv_class_item));

        // Choosing a category closes the dialog and reloads the list; flush lets the reload finish
        // before the rows are counted.
        classes.performItemClick(row(classes, 1), 1, 1);
        flush();
        assertFalse(categories.isShowing());
        ListView list = goods.findViewById(R.id.lv_mangood);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("得力十字螺丝刀套装", rowText(list, 0, R.id.tv_goodname_item));
    }

    @Test
    public void carpoolShipmentsAreBrowsedAndThePosterPhoned() {
        loginAs(SELLER);
        // This list shows carpool shipments from all shops. Row 1's detail text joins the goods
        // name, count, weight and volume, each with its unit.
        PcfhActivity all = start(PcfhActivity.class);
        ListView list = all.findViewById(R.id.lv_pcfh);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("鑫达五金旗舰店", rowText(list, 0, R.id.tv_shopname_item));
        assertEquals("正泰电气专营店", rowText(list, 1, R.id.tv_shopname_item));
        assertEquals("开关插座 40箱 1.2吨 6.0立方米", rowText(list, 1, R.id.tv_pc_hwxq));
        assertEquals("800", rowText(list, 1, R.id.tv_pc_yf));

        // The phone button starts ACTION_DIAL with a tel: URI for the poster's number, so the
        // dialer opens without placing a call.
        click(row(list, 1).findViewById(R.id.tv_phone_shop));
        Intent dial = nextStarted(all);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000003", dial.getDataString());
    }

    @Test
    public void myCarpoolsAreMineAlone() {
        loginAs(SELLER);
        MypcActivity mine = start(MypcActivity.class);
        ListView list = mine.findViewById(R.id.lv_mypc);
        // Only the seller's own carpool is listed, and its row hides the phone button that the
        // all-shipments rows show.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("上海市嘉定区", rowText(list, 0, R.id.tv_pc_qsd));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_phone_shop).getVisibility());

        // Here the settings entry opens PcEditActivity to post a new carpool.
        click(mine, R.id.lang_ll_setting);
        assertEquals(PcEditActivity.class.getName(), nextStarted(mine).getComponent().getClassName());
    }

    @Test
    public void aCarpoolIsPublishedOnceItsShipTimeIsChosen() {
        loginAs(SELLER);
        PcEditActivity edit = start(PcEditActivity.class);
        // The ten fields are filled in order; the loop checks that commit stays disabled before
        // each one is typed, so it must enable only once the last field has text.
        int[] fields = {R.id.ct_pc_qsd, R.id.ct_pc_mdd, R.id.ct_pc_yf, R.id.ct_pc_hwxq, R.id.ct_num, R.id.ct_unit1,
                R.id.ct_weight, R.id.ct_unit2, R.id.ct_tiji, R.id.ct_unit3};
        String[] values = {"杭州市", "南京市", "500", "电线", "20", "卷", "0.8", "吨", "3", "立方米"};
        for (int i = 0; i < fields.length; i++) {
            assertFalse(edit.findViewById(R.id.tv_commit).isEnabled());
            type(edit, fields[i], values[i]);
        }
        assertTrue(edit.findViewById(R.id.tv_commit).isEnabled());

        // With every field filled but no ship time chosen, commit is refused with a toast instead
        // of posting.
        click(edit, R.id.tv_commit);
        assertEquals("请选择发货时间", lastToast());

        click(edit, R.id.ll_fhsj);
        // Confirming the time dialog unchanged accepts its default. The text shows two digits each
        // for month, day, hour and minute, each followed by its unit character.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        String sendTime = text(edit, R.id.tv_fhsj);
        assertTrue(sendTime, sendTime.matches("\\d\\d月\\d\\d日\\d\\d时\\d\\d分"));

        // The second commit succeeds: the editor finishes and starts PcSucActivity.
        click(edit, R.id.tv_commit);
        assertTrue(edit.isFinishing());
        Intent done = nextStarted(edit);
        assertEquals(PcSucActivity.class.getName(), done.getComponent().getClassName());
        // The new carpool is taken as the last record stored for user u2; its fields must match
        // the typed values, the shop id and the chosen time.
        List<JsonObject> mine = server.db.findAll("shopCars", "userId", "u2");
        JsonObject car = mine.get(mine.size() - 1);
        assertEquals("电线", car.get("goodsName").getAsString());
        assertEquals(20, car.get("count").getAsInt());
        assertEquals("s1", car.get("shopId").getAsString());
        assertEquals(sendTime, car.get("sendTime").getAsString());

        // The intent above is only inspected, so the success screen is started directly to check
        // that its OK button finishes it.
        PcSucActivity success = start(PcSucActivity.class);
        click(success, R.id.tv_ok);
        assertTrue(success.isFinishing());
    }

    /**
     * Starts the goods manager for shop s1 with an explicit intent carrying the same shopId extra
     * the mine tab's tool passes.
     */
    private ManGoodActivity manGoods() {
        return start(ManGoodActivity.class, new Intent(RuntimeEnvironment.getApplication(), ManGoodActivity.class)
                .putExtra("shopId", "s1"));
    }

    /**
     * ListView has children only for laid-out rows, so position minus the first visible position
     * gives the child index; a row outside that range yields null.
     */
    static View row(ListView list, int position) {
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /**
     * Reads the text of the TextView with the given id inside that row; an id that is not a
     * TextView fails the cast.
     */
    static String rowText(ListView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
