/*
 * Drives the purchase-request screens against the seeded server data, as a buyer and as a seller:
 * publishing an enquiry or a transfer order with a photo, listing and closing requests, browsing
 * the hall, quoting, and accepting a quote. Each test logs in one of two seeded mobiles, starts a
 * screen, then taps and reads it through the AppTest helpers. It checks both what the views show
 * and the rows the server stored. Popups are reached through the shadow application's latest popup
 * window, and list rows are bound through their adapters, so rows that are not laid out can still
 * be read.
 */
package com.ellanor.caigou.ui.caigou;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ellanor.caigou.AppTest;
import com.ellanor.caigou.R;
import com.ellanor.caigou.ui.mine.MyCgdActivity;
import com.ellanor.caigou.ui.mine.sj.BaojiaActivity;
import com.ellanor.caigou.ui.mine.sj.CgdtActivity;
import com.ellanor.caigou.ui.mine.sj.MydhActivity;
import com.ellanor.caigou.ui.mine.sj.TjspActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Purchase requests, transfer orders and quotes. */
public class CaigouTest extends AppTest {

    /**
     * The seeded buyer, who owns the requests p1 and p2 that the tests open.
     */
    private static final String BUYER = "13800000001";
    /**
     * The seeded seller; its shop is s1, whose quotes quoteOf looks up.
     */
    private static final String SELLER = "13800000002";

    /** In the photo source pop that the screen just opened, picks a picture from the album. */
    public static void pickPhoto(Activity activity) {
        // Runs through the album answer first, so the upload has started when the wait dialog is
        // read below.
        choosePhoto(activity);
        // the screen waits, its wait dialog up, until the upload is answered
        Dialog wait = ShadowDialog.getLatestDialog();
        // Each flush returns after three quiet rounds or after 15 seconds. If the upload reply
        // lands only after such a return, the dialog is still up, so the loop flushes again, at
        // most 100 times.
        for (int i = 0; i < 100 && wait.isShowing(); i++) {
            flush();
        }
    }

    /** The same, leaving the picture's upload unanswered. */
    public static void choosePhoto(Activity activity) {
        // Granted ahead of the tap, so the screen goes straight to the album and does not stop at
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The popup is not part of the activity's views, so its button is found through the shadow
        // application's latest popup window.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_choose_img).performClick();
        // Lets the screen start its pick intent; answerAlbum reads that intent next and would find
        // none without it.
        flush();
        answerAlbum(activity);
    }

    /**
     * A bare explicit intent for the screen, which the detail tests fill with the isFrom and id
     * extras.
     */
    private Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The texts of a list's rows; a row that asks for more when bound is answered first. */
    private static List<String> column(ListView list, int textId) {
        // Each row is bound with a null convertView, so the texts come from fresh views whether or
        // not the ListView has laid that row out.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            texts.add(((TextView) row.findViewById(textId)).getText().toString());
        }
        // Binding the last rows can start a request for the next page. Flushing here answers it,
        // so the next read of the list sees the grown adapter.
        flush();
        return texts;
    }

    /**
     * A freshly bound view of the row, built the same way as in column. Taps on its children still
     * reach the adapter's listeners.
     */
    private static View row(AdapterView<?> list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Fills the three fields the editor requires: name, quantity 30 and a description. The picture
     * is still needed before it publishes.
     */
    private void fill(CaigouEditActivity edit) {
        type(edit, R.id.ce_goodname, "镀锌角钢");
        type(edit, R.id.ct_goodnum, "30");
        type(edit, R.id.et_content, "5号，6米一根");
    }

    /**
     * The last row of the purchases table. The tests read it right after a publish, expecting it
     * to be the row that publish added.
     */
    private JsonObject newest() {
        List<JsonObject> rows = server.db.table("purchases");
        return rows.get(rows.size() - 1);
    }

    @Test
    public void publishAPurchaseEnquiryWithAPhoto() {
        loginAs(BUYER);
        CaigouEditActivity edit = start(CaigouEditActivity.class);
        // With no extras the editor opens as a purchase enquiry, unlike the transfer-order title
        // checked in aSellerPublishesAndListsTransferOrders.
        assertEquals("发布采购询价", text(edit, R.id.lang_tv_title));
        assertFalse(edit.findViewById(R.id.tv_sure).isEnabled());
        fill(edit);
        click(edit, R.id.tv_sure);
        // With the fields filled but no picture, the send is refused with this toast and nothing
        // is stored.
        assertEquals("请上传图片", lastToast());

        ViewGroup grid = edit.findViewById(R.id.gv_caigou_good);
        // The grid's first cell starts the picture choice; it is bound through the adapter like
        // the list rows.
        click(row((AdapterView<?>) grid, 0).findViewById(R.id.iv_dongtai_item));
        pickPhoto(edit);
        // The picked picture adds a cell, so the grid goes from one cell to two.
        assertEquals(2, ((AdapterView<?>) grid).getAdapter().getCount());
        // Turns on showing the phone, which is stored as isShowTel true below.
        click(edit, R.id.ll_showtel);
        click(edit, R.id.tv_sure);

        Intent applied = nextStarted(edit);
        assertEquals(CaigouApplyActivity.class.getName(), applied.getComponent().getClassName());
        JsonObject request = newest();
        assertEquals("镀锌角钢", request.get("goodsName").getAsString());
        assertTrue(request.get("detailImgUrl").getAsString().contains("/files/"));
        assertTrue(request.get("isShowTel").getAsBoolean());
        // An enquiry stores isSelle false; a transfer order stores true, as
        // aSellerPublishesAndListsTransferOrders checks.
        assertFalse(request.get("isSelle").getAsBoolean());

        // The screen is started with the very intent the editor sent, so it gets whatever extras
        // the editor put there.
        CaigouApplyActivity apply = start(CaigouApplyActivity.class, applied);
        assertEquals("管理采购需求", text(apply, R.id.tv_glcgxq));
        click(apply, R.id.tv_glcgxq);
        assertEquals(MyCgdActivity.class.getName(), nextStarted(apply).getComponent().getClassName());
        click(apply, R.id.tv_tjxdcgxq);
        assertEquals(CaigouEditActivity.class.getName(), nextStarted(apply).getComponent().getClassName());
    }

    @Test
    public void myRequestsAreFilteredByStatusAndClosedBySwipe() {
        loginAs(BUYER);
        MyCgdActivity mine = start(MyCgdActivity.class);
        ListView list = mine.findViewById(R.id.lv_mycgd);
        // The buyer's four seeded requests in the order the server lists them, with the status
        // texts checked next.
        assertEquals(Arrays.asList("不锈钢膨胀螺丝 M8", "PPR水管 25mm", "劳保丁腈手套", "立邦净味乳胶漆 5L"), column(list, R.id.tv_goodname_item));
        assertEquals(Arrays.asList("待处理", "待处理", "已关闭", "已完成"), column(list, R.id.tv_state_item));

        // Tapping the title opens the status filter popup. Position 2 picks the closed status, and
        // the title takes that status's name.
        click(mine, R.id.lang_tv_title);
        ListView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_cgtype);
        types.performItemClick(null, 2, 0);
        flush();
        assertEquals("已关闭", text(mine, R.id.lang_tv_title));
        assertEquals(Arrays.asList("劳保丁腈手套"), column(list, R.id.tv_goodname_item));

        // Position 0 brings back the whole list before the swipe-delete button of the second row
        // is tapped.
        types.performItemClick(null, 0, 0);
        flush();
        click(row(list, 1).findViewById(R.id.delete));
        assertEquals("已关闭该采购需求", lastToast());
        // The closed request keeps its place in the list; only its status text changes.
        assertEquals(Arrays.asList("待处理", "已关闭", "已关闭", "已完成"), column(list, R.id.tv_state_item));

        click(row(list, 0).findViewById(R.id.rl_caigou_item));
        Intent detail = nextStarted(mine);
        assertEquals(CaigouDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Opened from the buyer's own list, the detail gets isFrom 0. The hall uses 1 and the
        // transfer list uses 2.
        assertEquals(0, detail.getIntExtra("isFrom", -1));
        assertEquals("p1", detail.getStringExtra("id"));
    }

    @Test
    public void theRequesterSeesEveryQuoteAndAcceptsOne() {
        loginAs(BUYER);
        // isFrom 0 opens the detail as its requester, so the seller's bottom bar stays hidden.
        CaigouDetailActivity detail = start(CaigouDetailActivity.class, intent(CaigouDetailActivity.class).putExtra("isFrom", 0).putExtra("id", "p1"));
        assertEquals("报价商家（2）", text(detail, R.id.tv_baojia_num));
        assertEquals("待处理", text(detail, R.id.tv_state));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_bottom).getVisibility());
        ListView quotes = detail.findViewById(R.id.lv_baojia);
        // the hidden price of 正泰 shows to the requester
        assertEquals(Arrays.asList("报价：¥0.35/个", "报价：¥0.32/个"), column(quotes, R.id.tv_shopbj_item));
        // A quote can carry a recommended good of its shop, which shows on its row.
        assertEquals("得力十字螺丝刀套装", ((TextView) quotes.getChildAt(0).findViewById(R.id.tv_goodname)).getText().toString());

        // Accepts the second quote. The request turns done, the close button goes, only that row
        // shows the accepted mark, and the other row loses its accept button.
        click(quotes.getChildAt(1).findViewById(R.id.tv_bj_jeshou));
        assertEquals("已完成", text(detail, R.id.tv_state));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_gbxq).getVisibility());
        assertEquals(View.VISIBLE, quotes.getChildAt(1).findViewById(R.id.iv_bj_jieshou).getVisibility());
        assertEquals(View.GONE, quotes.getChildAt(0).findViewById(R.id.iv_bj_jieshou).getVisibility());
        assertEquals(View.GONE, quotes.getChildAt(0).findViewById(R.id.tv_bj_jeshou).getVisibility());
    }

    @Test
    public void theRequesterClosesARequestFromItsDetail() {
        loginAs(BUYER);
        CaigouDetailActivity detail = start(CaigouDetailActivity.class, intent(CaigouDetailActivity.class).putExtra("isFrom", 0).putExtra("id", "p2"));
        // p2 has no quotes yet, so the count reads zero.
        assertEquals("报价商家（0）", text(detail, R.id.tv_baojia_num));
        click(detail, R.id.tv_gbxq);
        assertEquals("已关闭", text(detail, R.id.tv_state));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_gbxq).getVisibility());
        // The close is stored on the server as status 1, the same state the list shows as closed.
        assertEquals(1, server.db.byId("purchases", "p2").get("status").getAsInt());
    }

    /** The list of the hall's tab (全部, 采购, 调货). */
    private static ListView hallList(CgdtActivity hall, int tab) {
        // The hall layout's child 0 is the TabLayout and child 1 the pager that holds one page per
        // tab. Each page has its own lv_cgdt.
        ViewGroup pages = (ViewGroup) ((ViewGroup) hall.findViewById(R.id.ct_cgdt_layout)).getChildAt(1);
        return pages.getChildAt(tab).findViewById(R.id.lv_cgdt);
    }

    /**
     * Selects through the TabLayout, then flushes so the page's list loads before it is read.
     */
    private static void selectTab(CgdtActivity hall, int tab) {
        ((TabLayout) ((ViewGroup) hall.findViewById(R.id.ct_cgdt_layout)).getChildAt(0)).getTabAt(tab).select();
        flush();
    }

    @Test
    public void aSellerBrowsesTheHallByTabFilterAndKeyword() {
        loginAs(SELLER);
        CgdtActivity hall = start(CgdtActivity.class);
        // p1 already holds this seller's quote, so it shows as quoted while the others offer to
        // quote.
        assertEquals(Arrays.asList("不锈钢膨胀螺丝 M8", "PPR水管 25mm", "博世冲击钻 GSB 550"), column(hallList(hall, 0), R.id.tv_goodname_item));
        assertEquals(Arrays.asList("已报价", "报价", "报价"), column(hallList(hall, 0), R.id.tv_state_item));
        selectTab(hall, 2);
        assertEquals(Arrays.asList("博世冲击钻 GSB 550"), column(hallList(hall, 2), R.id.tv_goodname_item));
        selectTab(hall, 0);

        click(hall, R.id.lang_ll_setting);
        ListView filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_cgtype);
        // Filter position 0 drops the request this seller has already quoted, which leaves two.
        filter.performItemClick(null, 0, 0);
        flush();
        assertEquals(Arrays.asList("PPR水管 25mm", "博世冲击钻 GSB 550"), column(hallList(hall, 0), R.id.tv_goodname_item));

        type(hall, R.id.et_search, "PPR");
        ((TextView) hall.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        flush();
        assertEquals(Arrays.asList("PPR水管 25mm"), column(hallList(hall, 0), R.id.tv_goodname_item));

        hallList(hall, 0).performItemClick(null, 0, 0);
        Intent detail = nextStarted(hall);
        assertEquals(CaigouDetailActivity.class.getName(), detail.getComponent().getClassName());
        // A request opened from the hall gets isFrom 1, the seller's view with the quote and call
        // buttons.
        assertEquals(1, detail.getIntExtra("isFrom", -1));
        assertEquals("p2", detail.getStringExtra("id"));
    }

    /** The request's detail as a seller opens it from the hall, and the quote screen it starts. */
    private Intent quoteScreen(String id) {
        // Opens the detail as a seller from the hall and taps the quote button. The quote screen's
        // intent is returned so that a test can start it.
        CaigouDetailActivity detail = start(CaigouDetailActivity.class, intent(CaigouDetailActivity.class).putExtra("isFrom", 1).putExtra("id", id));
        click(detail, R.id.tv_ljbj);
        Intent quote = nextStarted(detail);
        assertEquals(BaojiaActivity.class.getName(), quote.getComponent().getClassName());
        return quote;
    }

    /**
     * Returns null when the shop has sent no quote for the request.
     */
    private JsonObject quoteOf(String purchaseId, String shopId) {
        for (JsonObject row : server.db.findAll("purchasePrices", "purchaseId", purchaseId)) {
            if (shopId.equals(row.get("shopId").getAsString())) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void aSellerPhonesTheRequesterAndSendsAQuote() {
        loginAs(SELLER);
        CaigouDetailActivity detail = start(CaigouDetailActivity.class, intent(CaigouDetailActivity.class).putExtra("isFrom", 1).putExtra("id", "p1"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_gbxq).getVisibility());
        ListView quotes = detail.findViewById(R.id.lv_baojia);
        // another shop's hidden price stays hidden from this seller
        assertEquals(View.VISIBLE, quotes.getChildAt(1).findViewById(R.id.ll_yincang_baojia).getVisibility());
        // A seller sees no accept button on quotes, since accepting is left to the requester.
        assertEquals(View.GONE, quotes.getChildAt(0).findViewById(R.id.tv_bj_jeshou).getVisibility());
        click(detail, R.id.tv_dhgt);
        Intent dial = nextStarted(detail);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());

        CaigouDetailActivity hidden = start(CaigouDetailActivity.class, intent(CaigouDetailActivity.class).putExtra("isFrom", 1).putExtra("id", "p2"));
        click(hidden, R.id.tv_dhgt);
        // p2 does not show the requester's phone, so the call button starts nothing.
        assertNull(nextStarted(hidden));
        click(hidden, R.id.tv_ljbj);
        // The quote screen is started for a result, so the detail can reload its quotes when the
        // quote is sent.
        Intent quoteIntent = shadowOf(hidden).getNextStartedActivityForResult().intent;

        BaojiaActivity quote = start(BaojiaActivity.class, quoteIntent);
        assertEquals("PPR水管 25mm", text(quote, R.id.tv_goodname_item));
        type(quote, R.id.et_sxsl, "3.6");
        // A price alone does not enable sending; the description is needed too.
        assertFalse(quote.findViewById(R.id.tv_send).isEnabled());
        type(quote, R.id.et_content, "国标管材，当天发货");
        assertTrue(quote.findViewById(R.id.tv_send).isEnabled());
        // Hides this quote's price from other sellers, stored as isHide true.
        click(quote, R.id.ll_ycbj);
        click(quote, R.id.tv_send);
        assertTrue(quote.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(quote).getResultCode());
        JsonObject sent = quoteOf("p2", "s1");
        assertEquals(3.6, sent.get("price").getAsDouble(), 0.001);
        assertTrue(sent.get("isHide").getAsBoolean());

        // Hands the detail the OK result that the finished quote screen set. The detail then
        // reloads and counts the new quote.
        shadowOf(hidden).receiveResult(quoteIntent, Activity.RESULT_OK, null);
        flush();
        assertEquals("报价商家（1）", text(hidden, R.id.tv_baojia_num));
    }

    @Test
    public void aQuoteCarriesARecommendedGoodOfTheShop() {
        loginAs(SELLER);
        BaojiaActivity quote = start(BaojiaActivity.class, quoteScreen("p2"));
        click(quote, R.id.tv_add_tjsp);
        Intent pickIntent = shadowOf(quote).getNextStartedActivityForResult().intent;
        assertEquals("s1", pickIntent.getStringExtra("shopId"));

        TjspActivity pick = start(TjspActivity.class, pickIntent);
        click(pick, R.id.lang_ll_setting);
        // Confirming before any good is picked is refused with this toast.
        assertEquals("请选中推荐商品", lastToast());
        ViewGroup tabs = (ViewGroup) ((ViewGroup) pick.findViewById(R.id.ct_tjsp_layout)).getChildAt(0);
        assertEquals("五金工具", ((TabLayout) tabs).getTabAt(0).getText().toString());
        ListView goods = pick.findViewById(R.id.lv_tjsp);
        assertEquals(Arrays.asList("博世冲击钻 GSB 550", "博世角磨机 GWS 700", "得力活动扳手 10寸", "得力十字螺丝刀套装"), column(goods, R.id.tv_goodname_item));
        // Picks the third good of the first tab, g3, whose id the sent quote stores in goodsIds.
        goods.performItemClick(null, 2, 0);
        click(pick, R.id.lang_ll_setting);
        assertTrue(pick.isFinishing());

        // The picker's own result intent is handed back to the quote screen, which then shows the
        // chosen good.
        shadowOf(quote).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        flush();
        assertEquals(View.VISIBLE, quote.findViewById(R.id.rl_good_tj).getVisibility());
        assertEquals("得力活动扳手 10寸", text(quote, R.id.tv_goodname_tj));
        type(quote, R.id.et_sxsl, "3.2");
        type(quote, R.id.et_content, "可配扳手");
        click(quote, R.id.tv_send);
        assertEquals("g3", quoteOf("p2", "s1").get("goodsIds").getAsString());
    }

    @Test
    public void aSellerPublishesAndListsTransferOrders() {
        loginAs(SELLER);
        MydhActivity mine = start(MydhActivity.class);
        ListView list = mine.findViewById(R.id.lv_mydh);
        assertEquals(Arrays.asList("博世冲击钻 GSB 550"), column(list, R.id.tv_goodname_item));
        click(row(list, 0).findViewById(R.id.rl_caigou_item));
        // A row of the seller's transfer list opens the detail with isFrom 2.
        assertEquals(2, nextStarted(mine).getIntExtra("isFrom", -1));

        click(mine, R.id.lang_ll_setting);
        Intent publish = nextStarted(mine);
        // The transfer list's publish button starts the editor in transfer mode, hence the other
        // title.
        CaigouEditActivity edit = start(CaigouEditActivity.class, publish);
        assertEquals("发布调货单", text(edit, R.id.lang_tv_title));
        fill(edit);
        click(row((AdapterView<?>) edit.findViewById(R.id.gv_caigou_good), 0).findViewById(R.id.iv_dongtai_item));
        pickPhoto(edit);
        click(edit, R.id.tv_sure);
        assertTrue(newest().get("isSelle").getAsBoolean());

        CaigouApplyActivity apply = start(CaigouApplyActivity.class, nextStarted(edit));
        // After a transfer order, the apply screen offers to manage transfer orders rather than
        // purchase requests.
        assertEquals("管理调货单", text(apply, R.id.tv_glcgxq));
        click(apply, R.id.tv_glcgxq);
        assertEquals(MydhActivity.class.getName(), nextStarted(apply).getComponent().getClassName());
    }

    @Test
    public void theHallLandingOpensTheEditorOnce() {
        loginAs(BUYER);
        CaigouActivity landing = start(CaigouActivity.class);
        click(landing, R.id.tv_caigou_go);
        assertEquals(CaigouEditActivity.class.getName(), nextStarted(landing).getComponent().getClassName());
        // The second tap on the landing's button falls within the repeat-click guard, so it only
        // shows the toast and starts no screen.
        click(landing, R.id.tv_caigou_go);
        assertEquals("请勿重复点击", lastToast());
        assertNull(nextStarted(landing));
    }
}
