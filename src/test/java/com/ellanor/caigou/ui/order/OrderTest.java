/*
 * Drives the buyer's order, bill and dispute screens against the seeded orders and bills, logging
 * in before each test and flushing after it. OrderListActivity is started with fromType 1 for
 * orders, 2 for bills and 3 for disputes. Tests tap row buttons, follow the started intents into
 * the detail and apply screens, and check both view texts and the server's stored records. Rows
 * are built from the list's adapter, so any position can be read. The countdown tests start
 * TimeService by hand and advance the main looper to produce ticks, destroying the service at the
 * end.
 */
package com.ellanor.caigou.ui.order;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ellanor.caigou.AppTest;
import com.ellanor.caigou.R;
import com.ellanor.caigou.service.TimeService;
import com.ellanor.caigou.ui.cart.CartActivity;
import com.ellanor.caigou.ui.settle.SettleActivity;
import com.ellanor.caigou.ui.settle.SettleCouponActivity;
import com.example.test.andlang.util.ButtonUtil;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Orders, bills and after-sales: buyer u1's seeded orders od1-od14 and bills zd1, zd2. */
public class OrderTest extends AppTest {

    @Before
    public void login() {
        // Each test runs as the buyer; the cart and the stored carpool-free records below are
        // looked up under user id u1.
        loginAs("13800000001");
    }

    /** Nothing the test started is left running into the next one. */
    @After
    public void settle() {
        flush();
    }

    @Test
    public void listsOrdersByStatusWithTheirCounts() {
        OrderListActivity list = orders(1);
        // The all-orders list holds ten rows, with T20261201001 at row 0; each tv_num_* badge
        // shows the count of orders in its tab.
        assertEquals(10, rows(list).getCount());
        assertEquals("T20261201001", text(row(list, 0), R.id.tv_order_no));
        assertEquals("1", text(list, R.id.tv_num_typeddmjsh));
        assertEquals("1", text(list, R.id.tv_num_typeddfk));
        assertEquals("3", text(list, R.id.tv_num_typeddqrfp));
        assertEquals("1", text(list, R.id.tv_num_typetksh));
        // Status tabs filter the same list in place. The refund tab's second tap comes right after
        // the first, so it is taken as a double tap and only shows the tip_btn_fast toast.
        click(list, R.id.tv_item_typeddfk);
        assertEquals(1, rows(list).getCount());
        assertEquals("等待付款", text(row(list, 0), R.id.tv_order_statetip));
        click(list, R.id.tv_item_typetksh);
        assertEquals("等待退款", text(row(list, 0), R.id.tv_order_statetip));
        click(list, R.id.tv_item_typetksh);
        assertEquals(getString(R.string.tip_btn_fast), lastToast());
    }

    @Test
    public void picksAnInvoiceStateInTheDropDown() {
        OrderListActivity list = orders(1);
        Spinner states = list.findViewById(R.id.tv_item_typeddqrfp);
        // The invoice tab is a Spinner; selecting item 1 filters the list, and flush lets the
        // reload finish before the rows are counted.
        states.setSelection(1);
        flush();
        assertEquals(6, rows(list).getCount());
        assertEquals("等待收货", text(row(list, 0), R.id.tv_order_statetip));
        assertEquals(1, states.getSelectedItemPosition());
    }

    @Test
    public void listsBillsAndOpensOne() {
        OrderListActivity list = orders(2);
        assertEquals("我的账单", text(list, R.id.lang_tv_title));
        assertEquals(2, rows(list).getCount());
        assertEquals("订单总数 2单", text(row(list, 0), R.id.tv_orderzdnum_item));
        // A bill tab filters the list. The all-bills tab then restores it, and row 0's container
        // opens the bill detail, whose list holds that bill's two orders.
        click(list, R.id.tv_item_typewsczd);
        assertEquals(1, rows(list).getCount());
        assertEquals("T20261201011", text(row(list, 0), R.id.tv_order_no));
        click(list, R.id.tv_item_typeqbzd);
        click(row(list, 0).findViewById(R.id.ll_orderzd_item));
        // The started intent is handed to start, so the detail receives exactly the extras the
        // list put in.
        OrderZDetailActivity bill = start(OrderZDetailActivity.class, nextStarted(list));
        ListView orders = bill.findViewById(R.id.lv_zorder);
        assertEquals(2, orders.getAdapter().getCount());
    }

    @Test
    public void listsDisputedOrders() {
        OrderListActivity list = orders(3);
        assertEquals(1, rows(list).getCount());
        assertEquals("争议原因：发票未收到", text(row(list, 0), R.id.tv_order_zyreason));
    }

    /** What each order offers follows from its status, refund, extension and dispute. */
    @Test
    public void anOrderShowsTheActionsItsStatusAllows() {
        // The LinkedHashMap keeps insertion order, so orders are checked in the listed sequence.
        // Each value is the space-joined label string that actions returns, and an empty string
        // means no button shows.
        Map<String, String> shown = new LinkedHashMap<>();
        shown.put("T20261201001", "取消订单");
        shown.put("T20261201003", "");
        shown.put("T20261201004", "申请退款 确认收货 延长收货");
        shown.put("T20261201005", "申请退款 确认收货 查看驳回原因");
        shown.put("T20261201009", "确认收货");
        shown.put("T20261201006", "确认收到发票 未收到发票？申请争议");
        shown.put("T20261201010", "追加留言（商家已回复）");
        shown.put("T20261201007", "删除订单 再次购买");
        OrderListActivity list = orders(1);
        for (Map.Entry<String, String> order : shown.entrySet()) {
            assertEquals(order.getKey(), order.getValue(), actions(rowOf(list, order.getKey())));
        }
        // This order is checked only by prefix, because its pay button text ends with a countdown
        // that changes with the clock.
        assertTrue(actions(rowOf(list, "T20261201002")).startsWith("取消订单 付款"));
        // an extension turned down: its reason
        click(rowOf(list, "T20261201005").findViewById(R.id.tv_order_bhck));
        assertEquals("商家已发货，物流正常，暂不能延长收货", dialogText(R.id.TextTip));
    }

    @Test
    public void cancelsAnOrder() {
        OrderListActivity list = orders(1);
        // The tv_item_typeddmjsh tab holds only od1. Its left button cancels it: the stored
        // tradeStatus becomes 0, the row leaves the tab and the tab's badge is hidden.
        click(list, R.id.tv_item_typeddmjsh);
        click(row(list, 0).findViewById(R.id.tv_left_btn));
        assertEquals(0, order("od1").get("tradeStatus").getAsInt());
        assertEquals(0, rows(list).getCount());
        assertEquals(View.GONE, list.findViewById(R.id.tv_num_typeddmjsh).getVisibility());
    }

    @Test
    public void deletesAClosedOrderFromItsDetail() {
        // od8 is closed; deleting it from the detail removes the stored record, finishes the
        // screen and leaves RESULT_OK as its result.
        OrderDetailActivity detail = detail("od8");
        assertEquals("订单关闭", text(part(detail, true), R.id.tv_order_statetip));
        click(part(detail, false).findViewById(R.id.tv_left_btn));
        assertNull(order("od8"));
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    @Test
    public void buysAnOrderAgain() {
        OrderListActivity list = orders(1);
        click(rowOf(list, "T20261201007").findViewById(R.id.tv_right_btn));
        // Buying again puts the order's item into u1's cart as sku g4-k1. The cart screen opens
        // only after a delay, so the looper is advanced a second before checking for it.
        assertEquals("g4-k1", server.db.findAll("cart", "userId", "u1").get(0).get("skuId").getAsString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(CartActivity.class.getName(), nextStarted(list).getComponent().getClassName());
    }

    @Test
    public void paysAnOrderAndABill() {
        OrderListActivity list = orders(1);
        // An unpaid order's pay button opens SettleActivity with the order id and isPayOrder true;
        // a bill's pay button opens SettleCouponActivity with the bill id instead.
        click(rowOf(list, "T20261201002").findViewById(R.id.tv_right_btn));
        Intent pay = nextStarted(list);
        assertEquals(SettleActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("od2", pay.getStringExtra("tradeId"));
        assertTrue(pay.getBooleanExtra("isPayOrder", false));
        OrderListActivity bills = orders(2);
        click(row(bills, 0).findViewById(R.id.tv_right_btn));
        Intent payBill = nextStarted(bills);
        assertEquals(SettleCouponActivity.class.getName(), payBill.getComponent().getClassName());
        assertEquals("zd1", payBill.getStringExtra("tradeId"));
    }

    @Test
    public void confirmsReceiptInTheDetail() {
        OrderListActivity list = orders(1);
        click(rowOf(list, "T20261201004").findViewById(R.id.rl_ordertop_item));
        OrderDetailActivity detail = start(OrderDetailActivity.class, nextStarted(list));
        assertEquals("等待收货", text(part(detail, true), R.id.tv_order_statetip));
        // Confirming receipt updates the detail in place: its head moves to the invoice-waiting
        // state and the stored tradeStatus becomes 5.
        click(part(detail, false).findViewById(R.id.tv_right_btn));
        assertEquals("等待确认发票", text(part(detail, true), R.id.tv_order_statetip));
        assertEquals(5, order("od4").get("tradeStatus").getAsInt());
    }

    @Test
    public void confirmsTheInvoiceOfAnOrderAndOfABill() {
        OrderListActivity list = orders(1);
        // Confirming the invoice sets od6 to status 9 and relabels its row. For bill zd2, both the
        // bill and its order od14 become 9.
        click(rowOf(list, "T20261201006").findViewById(R.id.tv_right_btn));
        assertEquals(9, order("od6").get("tradeStatus").getAsInt());
        assertEquals("订单完成", text(rowOf(list, "T20261201006"), R.id.tv_order_statetip));
        OrderListActivity bills = orders(2);
        click(row(bills, 1).findViewById(R.id.tv_right_btn));
        assertEquals(9, server.db.byId("settles", "zd2").get("status").getAsInt());
        assertEquals(9, order("od14").get("tradeStatus").getAsInt());
    }

    @Test
    public void asksForARefundWithAReasonAndPictures() throws Exception {
        OrderListActivity list = orders(1);
        click(rowOf(list, "T20261201004").findViewById(R.id.tv_left_btn));
        ApplyCommonActivity apply = start(ApplyCommonActivity.class, nextStarted(list));
        assertEquals("申请退款", text(apply, R.id.lang_tv_title));
        // Storage permission is granted before the add-image tap, so the picker opens without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Checks run in order: first the reason, then a picture. later() between commits resets
        // the double-tap guard so that each commit is handled.
        click(apply, R.id.tv_commit_apply);
        assertEquals("请选择原因", lastToast());
        chooseReason(apply, 0);
        later();
        click(apply, R.id.tv_commit_apply);
        assertEquals("请上传图片", lastToast());
        click(apply, R.id.iv_add_img1);
        // The add-image tap shows a popup window; its choose-image button leads to the album,
        // which pickPicture answers.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_choose_img));
        pickPicture(apply);
        later();
        click(apply, R.id.tv_commit_apply);
        assertEquals("已提交申请", lastToast());
        assertEquals(Activity.RESULT_OK, shadowOf(apply).getResultCode());
        JsonObject od4 = order("od4");
        // The stored order records refundStatus 1, the reason text of row 0, and an uploaded image
        // URL containing /files/.
        assertEquals(1, od4.get("refundStatus").getAsInt());
        assertEquals("少货", od4.get("refundRemark").getAsString());
        assertTrue(od4.get("refundImgUrl").getAsString().contains("/files/"));
    }

    @Test
    public void asksForMoreTimeToReceive() {
        OrderListActivity list = orders(1);
        click(rowOf(list, "T20261201004").findViewById(R.id.tv_order_ycsh));
        ApplyCommonActivity apply = start(ApplyCommonActivity.class, nextStarted(list));
        // An extension request shows no picture section. Reason 3 needs typed text, so commit is
        // refused until et_remark is filled.
        assertEquals(View.GONE, apply.findViewById(R.id.ll_apply_imgs).getVisibility());
        chooseReason(apply, 3);
        click(apply, R.id.tv_commit_apply);
        assertEquals("请输入原因", lastToast());
        type(apply, R.id.et_remark, "工地停工，下周才能收货");
        later();
        click(apply, R.id.tv_commit_apply);
        assertEquals("已提交申请", lastToast());
        // The request is stored as dealyStatus 1, with the typed remark in delayRemark.
        assertEquals(1, order("od4").get("dealyStatus").getAsInt());
        assertEquals("工地停工，下周才能收货", order("od4").get("delayRemark").getAsString());
    }

    @Test
    public void raisesADisputeOverAMissingInvoice() {
        OrderListActivity list = orders(1);
        click(rowOf(list, "T20261201006").findViewById(R.id.tv_order_sqzy));
        ApplyCommonActivity apply = start(ApplyCommonActivity.class, nextStarted(list));
        // A missing-invoice dispute offers a single reason and needs no picture or text. It is
        // stored with disputeType 2, and its reason becomes od6's first dispute message.
        ListView reasons = apply.findViewById(R.id.lv_apply_reason);
        assertEquals(1, reasons.getAdapter().getCount());
        chooseReason(apply, 0);
        click(apply, R.id.tv_commit_apply);
        assertEquals("已提交申请", lastToast());
        assertEquals(1, order("od6").get("disputeStatus").getAsInt());
        assertEquals(2, order("od6").get("disputeType").getAsInt());
        assertEquals("发票未收到", server.db.findAll("disputeMessages", "dataId", "od6").get(0).get("remark").getAsString());
    }

    @Test
    public void readsAndPostsDisputeMessages() throws Exception {
        OrderListActivity list = orders(3);
        click(row(list, 0).findViewById(R.id.tv_order_sqzy));
        // The disputes list's row 0 opens its messages, starting with two stored ones. Views come
        // from the adapter; the stored reply uses tv_content1 and the buyer's own messages use
        // tv_content2.
        LiuyanActivity messages = start(LiuyanActivity.class, nextStarted(list));
        ListView lv = messages.findViewById(R.id.lv_liuyan);
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals("发票已于昨日寄出，请注意查收", text(lv.getAdapter().getView(1, null, lv), R.id.tv_content1));
        // An empty message is refused; a typed one adds a third row, and a picked picture adds a
        // fourth with its image view shown.
        click(messages, R.id.tv_send);
        assertEquals("请输入留言内容", lastToast());
        type(messages, R.id.et_liuyan, "仍未收到，请提供快递单号");
        click(messages, R.id.tv_send);
        assertEquals(3, lv.getAdapter().getCount());
        assertEquals("仍未收到，请提供快递单号", text(lv.getAdapter().getView(2, null, lv), R.id.tv_content2));
        click(messages, R.id.iv_add_img);
        pickPicture(messages);
        assertEquals(4, lv.getAdapter().getCount());
        assertEquals(View.VISIBLE, lv.getAdapter().getView(3, null, lv).findViewById(R.id.iv_content_img2).getVisibility());
        assertEquals(Activity.RESULT_OK, shadowOf(messages).getResultCode());
        // once the dispute is decided, no more messages
        order("od10").addProperty("disputeStatus", 2);
        type(messages, R.id.et_liuyan, "好的");
        click(messages, R.id.tv_send);
        assertEquals("争议已结束，不能留言", lastToast());
    }

    /** The time service's ticks count the payment down; at zero the list is asked again. */
    @Test
    public void aCountdownThatRunsOutReloadsTheList() {
        // The deadline is written in the stored date format three seconds ahead, so the pay button
        // shows about 00:03 and seconds can read it.
        String inThreeSeconds = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 3000));
        order("od2").addProperty("sureCancleTime", inThreeSeconds);
        OrderListActivity list = orders(1);
        click(list, R.id.tv_item_typeddfk);
        View row = row(list, 0);
        int left = seconds(text(row, R.id.tv_right_btn));
        // The service is started by hand; each second idled on the main looper is one tick,
        // lowering the countdown by one.
        ServiceController<TimeService> service = Robolectric.buildService(TimeService.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(left - 1, seconds(text(row, R.id.tv_right_btn)));
        // The order is cancelled on the server while the countdown runs. After four more seconds
        // the deadline has passed, the list reloads, and od2 leaves the waiting-for-payment tab.
        order("od2").addProperty("tradeStatus", 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        flush();
        assertEquals(0, rows(list).getCount());
        service.destroy();
    }

    /** In the detail, an order past its payment deadline is not asked for again on every tick. */
    @Test
    public void aDetailPastItsPaymentDeadlineIsNotAskedEachSecond() {
        // The deadline is a minute past and the order is then cancelled on the server. A reload on
        // any tick would show the cancelled state, so reading "waiting for payment" after three
        // ticks shows that no reload happened.
        String aMinuteAgo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 60000));
        order("od2").addProperty("sureCancleTime", aMinuteAgo);
        OrderDetailActivity detail = detail("od2");
        order("od2").addProperty("tradeStatus", 0);
        ServiceController<TimeService> service = Robolectric.buildService(TimeService.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        flush();
        assertEquals("等待付款", text(part(detail, true), R.id.tv_order_statetip));
        service.destroy();
    }

    /**
     * Reads the countdown from a pay button whose text must begin with the pay label and "00:";
     * only the last two characters are parsed, so a text ending in "00:03" gives 3.
     */
    private static int seconds(String payButton) {
        assertTrue(payButton, payButton.startsWith("付款00:"));
        return Integer.parseInt(payButton.substring(payButton.length() - 2));
    }

    /**
     * fromType selects the list: 1 for orders, 2 for bills, 3 for disputes, as the tests use it.
     */
    private OrderListActivity orders(int fromType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("fromType", fromType);
        return start(OrderListActivity.class, intent);
    }

    /**
     * Opens the detail for one order id, with fromType 1, as for an order from the orders list.
     */
    private OrderDetailActivity detail(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("orderId", orderId).putExtra("fromType", 1);
        return start(OrderDetailActivity.class, intent);
    }

    /** The detail's head (its state) or foot (its buttons). */
    private static View part(OrderDetailActivity detail, boolean head) {
        // The head is adapter item 0 and the foot is the last item; getView builds each one from
        // the adapter's data at call time.
        ListView lv = detail.findViewById(R.id.lv_order);
        return lv.getAdapter().getView(head ? 0 : lv.getAdapter().getCount() - 1, null, lv);
    }

    private static ListView rows(OrderListActivity list) {
        return list.findViewById(R.id.lv_myorder);
    }

    /** The list's row at the position, as the list would show it. */
    private static View row(OrderListActivity list, int position) {
        // Building from the adapter reaches any position, including rows the ListView has not laid
        // out as children.
        ListView rows = rows(list);
        return rows.getAdapter().getView(position, null, rows);
    }

    /**
     * Scans every adapter position for the matching trade number; an unknown number fails the test
     * with that number as the message.
     */
    private static View rowOf(OrderListActivity list, String tradeNo) {
        for (int i = 0; i < rows(list).getAdapter().getCount(); i++) {
            View row = row(list, i);
            if (tradeNo.equals(text(row, R.id.tv_order_no))) {
                return row;
            }
        }
        throw new AssertionError(tradeNo);
    }

    /** The texts of the order's buttons and links that show, in order. */
    private static String actions(View row) {
        StringBuilder shown = new StringBuilder();
        // The ids are visited in a fixed order (left, right, extension, rejection reason,
        // dispute), and shown labels are joined with single spaces.
        for (int id : new int[]{R.id.tv_left_btn, R.id.tv_right_btn, R.id.tv_order_ycsh, R.id.tv_order_bhck, R.id.tv_order_sqzy}) {
            View view = row.findViewById(id);
            boolean visible = true;
            // A view counts as shown only if it and every ancestor up to the row are VISIBLE,
            // since a hidden container hides buttons that are themselves VISIBLE.
            for (View v = view; v != row; v = (View) v.getParent()) {
                visible = visible && v.getVisibility() == View.VISIBLE;
            }
            if (visible && view.getVisibility() == View.VISIBLE && row.getVisibility() == View.VISIBLE) {
                shown.append(shown.length() > 0 ? " " : "").append(((TextView) view).getText());
            }
        }
        return shown.toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String dialogText(int id) {
        // Reads from the most recently shown dialog, so the tap that opens it must come just
        // before.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static JsonObject order(String id) {
        // Tests add properties to this stored record to change what the screens load or answer
        // next.
        return server.db.byId("orders", id);
    }

    private void chooseReason(ApplyCommonActivity apply, int position) {
        // Reason rows are built from the adapter and tapped on their rl_reason_item, so the row's
        // own click handler selects the reason.
        ListView reasons = apply.findViewById(R.id.lv_apply_reason);
        click(reasons.getAdapter().getView(position, null, reasons).findViewById(R.id.rl_reason_item));
    }

    /** A second passes, so that the next tap on the same button is not taken for a double tap. */
    private static void later() {
        try {
            // Sets ButtonUtil's private static lastClickTime to 0 by reflection, so the next tap
            // looks long after the last one; if the field is missing, the test fails with
            // IllegalStateException.
            Field last = ButtonUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.set(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Hands back a picture as the album would; it is uploaded. */
    private static void pickPicture(Activity screen) {
        // answerAlbum from AppTest returns the picture to the screen; flush lets the upload and
        // the screen update finish before assertions.
        answerAlbum(screen);
        flush();
    }
}
