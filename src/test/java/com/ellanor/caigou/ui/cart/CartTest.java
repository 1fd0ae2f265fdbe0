/*
 * Drives the cart, settlement, coupon and payment screens for the seeded buyer u1. Every test
 * begins logged in through the @Before below, which JUnit runs after AppTest's reset. Most tests
 * fill the cart with three seeded lines: two of shop s1, worth 997, and one of s2, worth 37.5, so
 * the full total is 1034.50. awaitingPayment turns such a cart into a submitted order that a shop
 * has reviewed. The payment tests then start their screens with that order's id and check the
 * toasts, the screens started and the order rows left on the server. Rows are read with
 * getChildAt, so the tall screen qualifier matters: every shop and SKU row must be laid out.
 */
package com.ellanor.caigou.ui.cart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ellanor.caigou.AppTest;
import com.ellanor.caigou.R;
import com.ellanor.caigou.model.api.AddrBean;
import com.ellanor.caigou.model.api.FapiaoBean;
import com.ellanor.caigou.model.api.TradeCarSku;
import com.ellanor.caigou.ui.good.GoodDetailActivity;
import com.ellanor.caigou.ui.mine.AddrListActivity;
import com.ellanor.caigou.ui.mine.MyFpActivity;
import com.ellanor.caigou.ui.order.OrderListActivity;
import com.ellanor.caigou.ui.settle.PayTyepActivity;
import com.ellanor.caigou.ui.settle.PayType2Activity;
import com.ellanor.caigou.ui.settle.SettleActivity;
import com.ellanor.caigou.ui.settle.SettleCouponActivity;
import com.ellanor.caigou.ui.shop.ShopDetailActivity;
import com.ellanor.caigou.wxapi.WXPayEntryActivity;
import com.example.test.andlang.util.ButtonUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart, settlement and payment, on a screen tall enough to show every line. */
@Config(qualifiers = "h1000dp")
public class CartTest extends AppTest {

    @Before
    public void buyer() {
        // The seeded buyer whose id is u1, the userId that every row built below carries.
        loginAs("13800000001");
    }

    @Test
    public void theCartShowsTheLinesByShopWithTheirTotal() {
        CartActivity empty = start(CartActivity.class);
        // Before fillCart the buyer's cart is empty, so the no-data view shows instead of the
        // list.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.rl_nodata).getVisibility());
        assertEquals("购物车竟然是空的", text(empty, R.id.tv_no_data));

        fillCart();
        CartActivity cart = start(CartActivity.class);
        ListView shops = cart.findViewById(R.id.lv_cart);
        assertEquals(View.GONE, cart.findViewById(R.id.rl_nodata).getVisibility());
        assertEquals("鑫达五金旗舰店", rowText(shops, 0, R.id.tv_shopname_itme));
        assertEquals("正泰电气专营店", rowText(shops, 1, R.id.tv_shopname_itme));
        // Shop s1 holds two SKU rows, g1-k1 and g1-k2, in its nested list.
        assertEquals(2, skus(shops, 0).getChildCount());
        assertEquals("规格：套装版", skuText(shops, 0, 1, R.id.tv_skuname_itme));
        // All lines start selected: 299 × 2 + 399 × 1 + 12.5 × 3 = 598 + 399 + 37.5 = 1034.50.
        assertEquals("¥ 1034.50", total(cart));
    }

    /** A cart screen that the system recreates keeps the one cart it had. */
    @Test
    public void aRecreatedCartScreenHoldsOneCart() {
        // Built directly rather than through start, so the controller stays at hand for recreate.
        ActivityController<CartActivity> controller = Robolectric.buildActivity(CartActivity.class).setup();
        flush();
        controller.recreate();
        flush();
        // The recreated screen must not add a second cart fragment next to the one it restores.
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void aQuantityChangesOnTheServerAndInTheTotalButNotBelowOne() {
        fillCart();
        CartActivity cart = start(CartActivity.class);
        ListView shops = cart.findViewById(R.id.lv_cart);
        // The plus button raises g1-k1 from 2 to 3 on the server. The total gains 299: 1034.50 +
        // 299 = 1333.50.
        click(skuView(shops, 0, 0, R.id.tv_good_jia));
        assertEquals(3, count("g1-k1"));
        assertEquals("¥ 1333.50", total(cart));

        // g1-k2 is already at 1, so minus leaves it at 1 on the server and in the field.
        click(skuView(shops, 0, 1, R.id.tv_good_jian));
        assertEquals(1, count("g1-k2"));
        assertEquals("1", skuText(shops, 0, 1, R.id.et_goodcar_num));

        // Each typed quantity is read afresh, since the rows can be rebound after the first
        // update.
        EditText typed = (EditText) skuView(shops, 1, 0, R.id.et_goodcar_num);
        typed.setText("0");
        typed.onEditorAction(EditorInfo.IME_ACTION_DONE);
        flush();
        // A typed 0 is refused, so g5-k1 keeps its 3.
        assertEquals(3, count("g5-k1"));
        typed = (EditText) skuView(shops, 1, 0, R.id.et_goodcar_num);
        typed.setText("10");
        typed.onEditorAction(EditorInfo.IME_ACTION_DONE);
        flush();
        assertEquals(10, count("g5-k1"));
        // Typing 10 adds seven units of 12.5: 1333.50 + 87.5 = 1421.00.
        assertEquals("¥ 1421.00", total(cart));
    }

    @Test
    public void theTotalFollowsTheSelectedItemsShopsAndAll() {
        fillCart();
        CartActivity cart = start(CartActivity.class);
        ListView shops = cart.findViewById(R.id.lv_cart);
        // Unticking g1-k1 takes off its 598, leaving 436.50 = 399 + 37.5.
        click(skuView(shops, 0, 0, R.id.rb_checkone_item));
        assertEquals("¥ 436.50", total(cart));
        // Lets delayed main-looper work run before the select-all box is read; it is then off
        // because one line is unticked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(((CheckBox) cart.findViewById(R.id.cb_check_all)).isChecked());

        // Unticking shop s2's box drops its 37.5, leaving only g1-k2's 399.
        click(shops.getChildAt(1).findViewById(R.id.rb_checkall_item));
        assertEquals("¥ 399.00", total(cart));

        // Select-all ticks every line again, back to 1034.50, and the shop boxes follow it.
        click(cart, R.id.cb_check_all);
        assertEquals("¥ 1034.50", total(cart));
        assertTrue(((CheckBox) shops.getChildAt(1).findViewById(R.id.rb_checkall_item)).isChecked());
    }

    @Test
    public void theParametersOfASkuShowAndFold() {
        fillCart();
        CartActivity cart = start(CartActivity.class);
        ListView shops = cart.findViewById(R.id.lv_cart);
        // The parameter toggle shows the SKU's parameter value and turns its label to fold; a
        // second tap hides the value again.
        click(skuView(shops, 0, 1, R.id.tv_cart_canshu));
        assertEquals("收起", skuText(shops, 0, 1, R.id.tv_cart_canshu));
        assertEquals("套装版", skuText(shops, 0, 1, R.id.tv_cart_canshu_value));
        assertEquals(View.VISIBLE, skuView(shops, 0, 1, R.id.tv_cart_canshu_value).getVisibility());

        click(skuView(shops, 0, 1, R.id.tv_cart_canshu));
        assertEquals("参数", skuText(shops, 0, 1, R.id.tv_cart_canshu));
        assertEquals(View.GONE, skuView(shops, 0, 1, R.id.tv_cart_canshu_value).getVisibility());
    }

    @Test
    public void manageModeClearsTheSelectionAndLeavingSelectsAll() {
        fillCart();
        CartActivity cart = start(CartActivity.class);
        // Entering manage mode swaps the check-out bar for the manage bar and clears the
        // selection, hence a total of 0.00.
        click(cart, R.id.lang_tv_right);
        assertEquals("完成", text(cart, R.id.lang_tv_right));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.ll_cart_manager).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.ll_cart_jiesuan).getVisibility());
        assertEquals("¥ 0.00", total(cart));

        // Leaving manage mode selects every line again, so the full total comes back.
        click(cart, R.id.lang_tv_right);
        assertEquals("管理", text(cart, R.id.lang_tv_right));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.ll_cart_jiesuan).getVisibility());
        assertEquals("¥ 1034.50", total(cart));
    }

    @Test
    public void selectedItemsAreDeleted() {
        fillCart();
        CartActivity cart = start(CartActivity.class);
        click(cart, R.id.lang_tv_right);
        // In manage mode nothing is selected at first, so delete is refused with this toast.
        click(cart, R.id.tv_cart_delete);
        assertEquals("请选择要删除的商品", lastToast());

        click(skuView((ListView) cart.findViewById(R.id.lv_cart), 0, 1, R.id.rb_checkone_item));
        click(cart, R.id.tv_cart_delete);
        assertEquals("删除成功", lastToast());
        // Of the three cart lines only g1-k2 goes; s1's list keeps the single row of g1-k1.
        assertEquals(2, server.db.findAll("cart", "userId", "u1").size());
        assertEquals(-1, count("g1-k2"));
        assertEquals(1, skus((ListView) cart.findViewById(R.id.lv_cart), 0).getChildCount());
    }

    @Test
    public void selectedItemsMoveToTheFollows() {
        fillCart();
        CartActivity cart = start(CartActivity.class);
        click(cart, R.id.lang_tv_right);
        click(cart, R.id.tv_cart_guanzhu);
        assertEquals("请选择要移入关注的商品", lastToast());

        // Shop s2's box selects its only line, g5-k1. Moving it to follows collects g5 and removes
        // s2 from the cart list.
        click(((ListView) cart.findViewById(R.id.lv_cart)).getChildAt(1).findViewById(R.id.rb_checkall_item));
        click(cart, R.id.tv_cart_guanzhu);
        assertEquals("关注成功", lastToast());
        assertEquals("g5", server.db.find("goodsCollects", "userId", "u1").get("goodsId").getAsString());
        assertEquals(-1, count("g5-k1"));
        assertEquals(1, ((ListView) cart.findViewById(R.id.lv_cart)).getAdapter().getCount());
    }

    @Test
    public void onlyTheTickedLineOfAGoodMovesToTheFollows() {
        fillCart();
        CartActivity cart = start(CartActivity.class);
        click(cart, R.id.lang_tv_right);
        // Only g1-k2 is ticked: the good g1 is followed, yet its other line, g1-k1, stays in the
        // cart with its 2.
        click(skuView((ListView) cart.findViewById(R.id.lv_cart), 0, 1, R.id.rb_checkone_item));
        click(cart, R.id.tv_cart_guanzhu);
        assertEquals("关注成功", lastToast());
        assertEquals("g1", server.db.find("goodsCollects", "userId", "u1").get("goodsId").getAsString());
        assertEquals(-1, count("g1-k2"));
        assertEquals(2, count("g1-k1"));
    }

    @Test
    public void theSelectedItemsGoToCheckOut() {
        fillCart();
        CartActivity cart = start(CartActivity.class);
        // Every line starts selected, so this tap clears them all and check-out is refused.
        click(cart, R.id.cb_check_all);
        click(cart, R.id.tv_cart_jiesuan);
        assertEquals("请选择要结算的商品", lastToast());
        assertNull(nextStarted(cart));

        // Ticking only g5-k1 sends just that one SKU to the settlement, in the TradeCarSkuList
        // extra.
        click(skuView((ListView) cart.findViewById(R.id.lv_cart), 1, 0, R.id.rb_checkone_item));
        click(cart, R.id.tv_cart_jiesuan);
        Intent settle = nextStarted(cart);
        assertEquals(SettleActivity.class.getName(), settle.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<TradeCarSku> chosen = (List<TradeCarSku>) settle.getSerializableExtra("TradeCarSkuList");
        assertEquals(1, chosen.size());
        assertEquals("g5-k1", chosen.get(0).getSkuId());
    }

    @Test
    public void aShopAndAGoodOpenFromTheCart() {
        fillCart();
        CartActivity cart = start(CartActivity.class);
        ListView shops = cart.findViewById(R.id.lv_cart);
        click(shops.getChildAt(1).findViewById(R.id.tv_shopname_itme));
        Intent shop = nextStarted(cart);
        assertEquals(ShopDetailActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("s2", shop.getStringExtra("shopId"));

        click(skuView(shops, 0, 0, R.id.rl_cargood_item));
        Intent good = nextStarted(cart);
        assertEquals(GoodDetailActivity.class.getName(), good.getComponent().getClassName());
        assertEquals("g1", good.getStringExtra("goodId"));
    }

    @Test
    public void theNewOrderIsReviewedWithTheDefaultAddress() {
        fillCart();
        // The default address is inserted before check-out, so the settlement shows it without a
        // pick.
        address("张伟", true);
        SettleActivity settle = checkout();
        assertEquals("创建订单", text(settle, R.id.lang_tv_title));
        ListView shops = settle.findViewById(R.id.lv_settle);
        assertEquals("鑫达五金旗舰店", rowText(shops, 0, R.id.tv_shopname_itme));
        // s1's lines sum to 598 + 399 = 997.00. The grand total 1034.50 adds s2's 37.5; the
        // freight waits for the shop's review.
        assertEquals("¥ 997.00", rowText(shops, 0, R.id.tv_cart_jsprice));
        assertEquals("正泰电气专营店", rowText(shops, 1, R.id.tv_shopname_itme));
        assertEquals("店铺将审核运费", text(settle, R.id.tv_dpshyf));
        assertEquals("1034.50", text(settle, R.id.tv_all_price));
        assertEquals("张伟   13800000001", text(settle, R.id.tv_addr_name));
        assertEquals("提交订单", text(settle, R.id.tv_cart_jiesuan));
    }

    @Test
    public void anotherAddressIsChosenForTheNewOrder() {
        fillCart();
        address("张伟", true);
        JsonObject other = address("李娜", false);
        SettleActivity settle = checkout();
        click(settle, R.id.rl_settle_addr);
        Intent pick = nextStarted(settle);
        assertEquals(AddrListActivity.class.getName(), pick.getComponent().getClassName());
        // isSelect asks the address list to hand a row back instead of only showing it.
        assertTrue(pick.getBooleanExtra("isSelect", false));

        // Answers the address pick with the second address, deserialized into the AddrBean the
        // screen reads.
        answer(settle, pick, "AddrBean", new Gson().fromJson(other, AddrBean.class));
        assertEquals("李娜   13900000002", text(settle, R.id.tv_addr_name));
        tap(settle, R.id.tv_cart_jiesuan);
        // The submitted order carries the picked address, not the default one.
        assertEquals("李娜", ordersOf("s2").get(0).get("sendTo").getAsString());
    }

    @Test
    public void anInvoiceTitleIsAppliedForAndChosen() {
        fillCart();
        address("张伟", true);
        SettleActivity settle = checkout();
        // The first tap turns the invoice request on, which relabels the button to cancel and
        // shows the invoice row.
        click(settle, R.id.tv_cancel_fp);
        assertEquals("取消申请", text(settle, R.id.tv_cancel_fp));
        assertEquals(View.VISIBLE, settle.findViewById(R.id.rl_settle_fp).getVisibility());
        click(settle, R.id.rl_settle_fp);
        Intent pick = nextStarted(settle);
        assertEquals(MyFpActivity.class.getName(), pick.getComponent().getClassName());

        // The invoice title is answered as the FapiaoBean that MyFpActivity would return.
        answer(settle, pick, "FapiaoBean", new Gson().fromJson(invoice(), FapiaoBean.class));
        assertEquals("华东建材采购有限公司", text(settle, R.id.tv_fp_name));
        tap(settle, R.id.tv_cart_jiesuan);
        assertTrue(ordersOf("s1").get(0).get("isNeedInvoice").getAsBoolean());
        // The chosen title's taxpayer number is stored on the order along with the invoice flag.
        assertEquals("91310000MA1K000001", ordersOf("s1").get(0).get("taxPayerNumber").getAsString());
    }

    @Test
    public void theOrderIsSubmittedOncePerShopAndLeavesTheCart() {
        fillCart();
        SettleActivity settle = checkout();
        // With no address saved for u1, the submit is refused with the address toast.
        tap(settle, R.id.tv_cart_jiesuan);
        assertEquals("请选择地址信息", lastToast());

        address("张伟", true);
        // A fresh settlement is started so that it loads the address inserted just above.
        settle = checkout();
        click(settle, R.id.tv_cancel_fp);
        // An invoice request with no title chosen is refused with the invoice toast.
        tap(settle, R.id.tv_cart_jiesuan);
        assertEquals("请选择发票信息", lastToast());

        click(settle, R.id.tv_cancel_fp);
        type(settle, R.id.et_settle_remarke, " 请开专票 ");
        // Submitting creates one order per shop. The test then expects the order list to open with
        // fromType 1 and the settlement to finish.
        tap(settle, R.id.tv_cart_jiesuan);
        Intent list = nextStarted(settle);
        assertEquals(OrderListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(1, list.getIntExtra("fromType", 0));
        assertTrue(settle.isFinishing());
        JsonObject order = ordersOf("s1").get(0);
        assertEquals(1, order.get("tradeStatus").getAsInt());
        // s1's order holds 997 over 3 units (2 + 1), and s2's holds 12.5 × 3 = 37.5. The remark is
        // stored trimmed.
        assertEquals(new BigDecimal("997"), order.get("rcvTotal").getAsBigDecimal());
        assertEquals(3, order.get("goodsCount").getAsInt());
        assertEquals("请开专票", order.get("customerRemark").getAsString());
        assertEquals(new BigDecimal("37.5"), ordersOf("s2").get(0).get("rcvTotal").getAsBigDecimal());
        assertTrue(server.db.findAll("cart", "userId", "u1").isEmpty());
    }

    @Test
    public void anOrderAwaitingPaymentIsConfirmedThenPaidByCashOrOnTheAccountPeriod() {
        // Opens the s1 order as a confirmation. Its total now holds the 20 of freight: 997 + 20 =
        // 1017.00.
        SettleActivity settle = confirm(awaitingPayment("s1"));
        assertEquals("确认订单", text(settle, R.id.lang_tv_title));
        assertEquals("确认订单", text(settle, R.id.tv_cart_jiesuan));
        assertEquals("运费20元", text(settle, R.id.tv_dpshyf));
        assertEquals("1017.00", text(settle, R.id.tv_all_price));
        tap(settle, R.id.tv_cart_jiesuan);
        // The confirmed s1 order goes on to the coupon screen.
        assertEquals(SettleCouponActivity.class.getName(), nextStarted(settle).getComponent().getClassName());

        // A second order built the same way, for s2. Its confirmation opens the pay-type choice
        // with the trade id.
        String period = awaitingPayment("s2");
        settle = confirm(period);
        tap(settle, R.id.tv_cart_jiesuan);
        Intent payType = nextStarted(settle);
        assertEquals(PayTyepActivity.class.getName(), payType.getComponent().getClassName());
        assertEquals(period, payType.getStringExtra("tradeId"));
    }

    @Test
    public void aChangedAddressSendsAnOrderAwaitingPaymentBackToTheShop() {
        String id = awaitingPayment("s1");
        JsonObject other = address("李娜", false);
        SettleActivity settle = confirm(id);
        click(settle, R.id.rl_settle_addr);
        // Picking another address for a reviewed order raises a dialog. Its OK sends the order
        // back to status 1 with the new address and opens the order list.
        answer(settle, nextStarted(settle), "AddrBean", new Gson().fromJson(other, AddrBean.class));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn));
        assertEquals(OrderListActivity.class.getName(), nextStarted(settle).getComponent().getClassName());
        JsonObject order = server.db.byId("orders", id);
        assertEquals(1, order.get("tradeStatus").getAsInt());
        assertEquals("李娜", order.get("sendTo").getAsString());
    }

    @Test
    public void cashGoesToTheCouponsAndTheAccountPeriodUsesTheStoredPayWay() {
        String id = awaitingPayment("s2");
        PayTyepActivity type = start(PayTyepActivity.class, new Intent().putExtra("tradeId", id));
        // Cash leads to the coupon screen with fromType 1.
        click(type, R.id.tv_pay_xj);
        Intent cash = nextStarted(type);
        assertEquals(SettleCouponActivity.class.getName(), cash.getComponent().getClassName());
        assertEquals(1, cash.getIntExtra("fromType", 0));

        // While the user has no stored account-period pay way, the account period opens the
        // pay-way choice with isZOrderSelPay and fromType 2.
        click(type, R.id.tv_pay_zz);
        Intent choose = nextStarted(type);
        assertEquals(PayType2Activity.class.getName(), choose.getComponent().getClassName());
        assertTrue(choose.getBooleanExtra("isZOrderSelPay", false));
        assertEquals(2, choose.getIntExtra("fromType", 0));

        // With settlePayWay 1 stored on the user, the same tap skips the choice: the order is
        // settled on the account period with pay way 1 and status 4, and the bills list opens.
        server.db.byId("users", "u1").addProperty("settlePayWay", 1);
        click(type, R.id.tv_pay_zz);
        Intent bills = nextStarted(type);
        assertEquals(OrderListActivity.class.getName(), bills.getComponent().getClassName());
        assertEquals(2, bills.getIntExtra("fromType", 0));
        JsonObject order = server.db.byId("orders", id);
        assertEquals(1, order.get("settlementMode").getAsInt());
        assertEquals(1, order.get("payWay").getAsInt());
        assertEquals(4, order.get("tradeStatus").getAsInt());
    }

    @Test
    public void aCouponOfTheShopTakesItsDiscountOffTheOrder() {
        String id = awaitingPayment("s1");
        // Of the two claimed coupons, the test expects the screen to list only one for this order.
        claim("cp1");
        claim("cp3");
        SettleCouponActivity coupons = start(SettleCouponActivity.class, new Intent().putExtra("tradeId", id).putExtra("fromType", 1));
        assertEquals("商品共3件", text(coupons, R.id.tv_order_goodnum));
        // The coupon screen shows the reviewed total, 997 + 20 = 1017, over 3 units.
        assertEquals("1017", text(coupons, R.id.tv_all_price));
        ListView list = coupons.findViewById(R.id.lv_coupon);
        assertEquals(1, list.getAdapter().getCount());

        click(list.getChildAt(0).findViewById(R.id.rb_check_coupon));
        tap(coupons, R.id.tv_cart_jiesuan);
        Intent pay = nextStarted(coupons);
        assertEquals(PayType2Activity.class.getName(), pay.getComponent().getClassName());
        assertEquals(id, pay.getStringExtra("tradeId"));
        JsonObject order = server.db.byId("orders", id);
        // Using the coupon records 20 off and brings the receivable back to 1017 − 20 = 997. The
        // claimed coupon's status becomes 2.
        assertEquals(new BigDecimal("20"), order.get("couponAmount").getAsBigDecimal());
        assertEquals(new BigDecimal("997"), order.get("rcvTotal").getAsBigDecimal());
        assertEquals(2, server.db.find("userCoupons", "couponId", "cp1").get("status").getAsInt());
    }

    @Test
    public void onlinePaymentsStayUnpaidWithoutTheWeChatOrAlipayApp() {
        String id = awaitingPayment("s1");
        PayType2Activity pay = start(PayType2Activity.class, new Intent().putExtra("tradeId", id).putExtra("fromType", 1));
        // WeChat is the preselected method. Without its app, the tap only shows this toast.
        assertTrue(((CheckBox) pay.findViewById(R.id.cb_pay_wx)).isChecked());
        tap(pay, R.id.tv_pay_ok);
        assertEquals("未检测到微信客户端，请安装", lastToast());

        click(pay, R.id.cb_pay_ali);
        tap(pay, R.id.tv_pay_ok);
        assertEquals("付款失败，请重新支付。", lastToast());
        assertFalse(pay.isFinishing());
        // Both attempts leave the order at status 2 while the payments table holds two rows for
        // it.
        assertEquals(2, server.db.byId("orders", id).get("tradeStatus").getAsInt());
        assertEquals(2, server.db.findAll("payments", "dataId", id).size());
    }

    @Test
    public void anOfflinePaymentToThePlatformNeedsThePayersBankAccount() {
        String id = awaitingPayment("s1");
        PayType2Activity pay = start(PayType2Activity.class, new Intent().putExtra("tradeId", id).putExtra("fromType", 1));
        click(pay, R.id.cb_pay_offline);
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_offline_ptpay).getVisibility());
        // Offline payment to the platform shows the platform's bank prefilled; the payer's own
        // bank fields are required.
        assertEquals("中国工商银行", text(pay, R.id.et_pay_bankname));
        tap(pay, R.id.tv_pay_ok);
        assertEquals("请填写银行名称", lastToast());

        type(pay, R.id.et_pay_mybankname, "招商银行");
        type(pay, R.id.et_pay_mybankno, "6225 8888");
        type(pay, R.id.et_pay_fkname, "华东建材采购有限公司");
        tap(pay, R.id.tv_pay_ok);
        assertEquals("线下支付调用成功", lastToast());
        assertTrue(pay.isFinishing());
        JsonObject order = server.db.byId("orders", id);
        // The offline payment sets status 3 and pay way 1 and saves the payer's bank account for
        // u1.
        assertEquals(3, order.get("tradeStatus").getAsInt());
        assertEquals(1, order.get("payWay").getAsInt());
        assertEquals("6225 8888", server.db.find("userBanks", "userId", "u1").get("bankAccount").getAsString());

        // A later payment screen for the same order prefills the bank saved above.
        PayType2Activity again = start(PayType2Activity.class, new Intent().putExtra("tradeId", id).putExtra("fromType", 1));
        assertEquals("招商银行", text(again, R.id.et_pay_mybankname));
    }

    @Test
    public void aBillIsPaidOfflineToTheShop() {
        // A settle row of shop s2 with status 1 and a total of 300, paid as a bill through
        // fromType 2.
        JsonObject bill = new JsonObject();
        bill.addProperty("userId", "u1");
        bill.addProperty("shopId", "s2");
        bill.addProperty("status", 1);
        bill.addProperty("totalAmount", 300);
        String id = server.db.insert("settles", bill);
        PayType2Activity pay = start(PayType2Activity.class, new Intent().putExtra("tradeId", id).putExtra("fromType", 2));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.rl_pay_online).getVisibility());
        click(pay, R.id.cb_pay_online);
        tap(pay, R.id.tv_pay_ok);
        assertEquals("线下支付调用成功", lastToast());
        // The bill object is read after the payment for the status 9 and pay way 0 that the
        // payment leaves on it.
        assertEquals(9, bill.get("status").getAsInt());
        assertEquals(0, bill.get("payWay").getAsInt());
    }

    @Test
    public void theAccountPeriodsPayWayIsChosenOrLockedToTheShop() {
        String id = awaitingPayment("s2");
        // With PAY_WAY_HIDE set to 1 the pay way is locked: only the online choice stays checked
        // and the others are disabled.
        server.db.find("settings", "code", "PAY_WAY_HIDE").addProperty("value", "1");
        PayType2Activity pay = start(PayType2Activity.class, new Intent().putExtra("tradeId", id)
                .putExtra("fromType", 2).putExtra("isZOrderSelPay", true));
        assertEquals("确认", text(pay, R.id.tv_pay_ok));
        assertTrue(((CheckBox) pay.findViewById(R.id.cb_pay_online)).isChecked());
        assertFalse(pay.findViewById(R.id.cb_pay_wx).isEnabled());
        assertFalse(pay.findViewById(R.id.cb_pay_offline).isEnabled());
        tap(pay, R.id.tv_pay_ok);
        Intent bills = nextStarted(pay);
        assertEquals(OrderListActivity.class.getName(), bills.getComponent().getClassName());
        assertEquals(2, bills.getIntExtra("fromType", 0));
        // Confirming stores pay way 0 on the user and moves the order to status 4.
        assertEquals(0, server.db.byId("users", "u1").get("settlePayWay").getAsInt());
        assertEquals(4, server.db.byId("orders", id).get("tradeStatus").getAsInt());
    }

    @Test
    public void aSuccessfulWeChatPaymentClosesThePayScreen() {
        PayType2Activity pay = start(PayType2Activity.class, new Intent().putExtra("tradeId", awaitingPayment("s1")).putExtra("fromType", 1));
        // A result of −1 shows the failure toast and finishes only the WeChat entry screen; the
        // pay screen stays open.
        WXPayEntryActivity failed = start(WXPayEntryActivity.class, fromWeChat(-1));
        assertEquals("付款失败，请重新支付。", lastToast());
        assertTrue(failed.isFinishing());
        assertFalse(pay.isFinishing());

        // ERR_OK shows the success toast and finishes the open pay screen.
        start(WXPayEntryActivity.class, fromWeChat(BaseResp.ErrCode.ERR_OK));
        assertEquals("支付成功", lastToast());
        assertTrue(pay.isFinishing());
    }

    /** Two lines of shop s1 (299 x 2, 399 x 1) and one of s2 (12.5 x 3). */
    public static void fillCart() {
        // Each line stores a userId of u1 and a count, straight into the server's cart table, with
        // no screen involved.
        line("g1", "g1-k1", 2);
        line("g1", "g1-k2", 1);
        line("g5", "g5-k1", 3);
    }

    private static void line(String goodsId, String skuId, int count) {
        JsonObject line = new JsonObject();
        line.addProperty("userId", "u1");
        line.addProperty("goodsId", goodsId);
        line.addProperty("skuId", skuId);
        line.addProperty("count", count);
        server.db.insert("cart", line);
    }

    /** The intent that the WeChat app starts its pay result screen with. */
    private static Intent fromWeChat(int errCode) {
        // The pay response is written into a bundle, and MMessageActV2.send starts the app's
        // WXPayEntryActivity with it. Robolectric records that start instead of performing it, and
        // the recorded intent is returned for start.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The settlement of the whole cart, as the cart's check-out starts it. */
    private SettleActivity checkout() {
        // With every line selected, the cart's check-out starts the settlement of all of them.
        CartActivity cart = start(CartActivity.class);
        click(cart, R.id.tv_cart_jiesuan);
        return start(SettleActivity.class, nextStarted(cart));
    }

    /** An order for the shop's goods in the cart, reviewed by the shop: 20 of freight, awaiting payment. */
    private String awaitingPayment(String shopId) {
        // The cart is filled and, when u1 has no address yet, the default one is added, so the
        // check-out below is not refused.
        fillCart();
        if (server.db.findAll("addresses", "userId", "u1").isEmpty()) {
            address("张伟", true);
        }
        // Submitting creates one order per shop. The newest order of the given shop is then set to
        // status 2 with 20 of freight, and its receivable is raised by 20, for s1 997 → 1017.
        tap(checkout(), R.id.tv_cart_jiesuan);
        JsonObject order = ordersOf(shopId).get(0);
        order.addProperty("tradeStatus", 2);
        order.addProperty("postageAmount", 20);
        order.addProperty("rcvTotal", order.get("rcvTotal").getAsBigDecimal().add(new BigDecimal(20)));
        // Clears the cart table, so that a later fillCart starts from no lines.
        server.db.table("cart").clear();
        return order.get("id").getAsString();
    }

    /** The confirmation of the order before paying, as the order list starts it. */
    private SettleActivity confirm(String tradeId) {
        // The extras the order list passes to confirm an order before payment: its id, isPayOrder
        // and fromType 1.
        return start(SettleActivity.class, new Intent().putExtra("tradeId", tradeId).putExtra("isPayOrder", true).putExtra("fromType", 1));
    }

    /** Hands the screen the row that the picker it started would give back. */
    private void answer(Activity activity, Intent picker, String key, Serializable row) {
        // The row goes under the key the screen reads, and the flush lets the screen reload with
        // it.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(key, row));
        flush();
    }

    /** A tap on a button that refuses a second tap within a second. */
    private void tap(Activity activity, int id) {
        try {
            // Clears the last view id that ButtonUtil keeps. Without this, a second tap on the
            // same button within its window would be refused, and tests that submit twice would
            // stall.
            Field last = ButtonUtil.class.getDeclaredField("lastViewId");
            last.setAccessible(true);
            last.set(null, -1);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        click(activity.findViewById(id));
    }

    private static JsonObject address(String name, boolean isDefault) {
        JsonObject address = new JsonObject();
        address.addProperty("userId", "u1");
        address.addProperty("personName", name);
        // The default address gets the buyer's mobile and any other address a second one. The
        // settlement checks shows them after the name.
        address.addProperty("mobile", isDefault ? "13800000001" : "13900000002");
        address.addProperty("province", "上海市");
        address.addProperty("city", "上海市");
        address.addProperty("area", "浦东新区");
        address.addProperty("address", "世纪大道100号");
        // flag marks the default address, the one the settlement preselects.
        address.addProperty("flag", isDefault);
        server.db.insert("addresses", address);
        return address;
    }

    private static JsonObject invoice() {
        JsonObject invoice = new JsonObject();
        invoice.addProperty("userId", "u1");
        invoice.addProperty("taxPayerName", "华东建材采购有限公司");
        invoice.addProperty("taxPayerNumber", "91310000MA1K000001");
        server.db.insert("invoices", invoice);
        return invoice;
    }

    private static void claim(String couponId) {
        JsonObject claim = new JsonObject();
        claim.addProperty("userId", "u1");
        claim.addProperty("couponId", couponId);
        claim.addProperty("status", 1);
        server.db.insert("userCoupons", claim);
    }

    /** The buyer's orders of the shop made here, newest first. */
    private static List<JsonObject> ordersOf(String shopId) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : server.db.findAll("orders", "shopId", shopId)) {
            // Only rows with an addrId are kept. Each is put at index 0, which reverses findAll's
            // order, so get(0) is the last one found.
            if (order.has("addrId")) {
                orders.add(0, order);
            }
        }
        return orders;
    }

    /** The quantity of the buyer's cart line of the SKU, -1 for none. */
    private static int count(String skuId) {
        JsonObject line = server.db.find("cart", "skuId", skuId);
        // −1 when the SKU has no cart line, as after a delete or a move to follows.
        return line == null ? -1 : line.get("count").getAsInt();
    }

    /** The total under the list (the rows hold a view of the same id). */
    private static String total(CartActivity cart) {
        // Looked up inside the check-out bar, so the first matching tv_cart_jsprice, which may
        // belong to a row, is not read instead.
        return ((TextView) cart.findViewById(R.id.ll_cart_jiesuan).findViewById(R.id.tv_cart_jsprice)).getText().toString();
    }

    private static String rowText(ListView list, int position, int id) {
        // getChildAt counts laid-out children only, which is why the class asks for a tall screen.
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    private static ListView skus(ListView shops, int shop) {
        // Each shop row holds its own nested list of SKU rows.
        return shops.getChildAt(shop).findViewById(R.id.lv_cart_sku);
    }

    private static View skuView(ListView shops, int shop, int sku, int id) {
        return skus(shops, shop).getChildAt(sku).findViewById(id);
    }

    private static String skuText(ListView shops, int shop, int sku, int id) {
        return ((TextView) skuView(shops, shop, sku, id)).getText().toString();
    }
}
