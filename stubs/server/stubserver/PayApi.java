/*
 * Part of the stand-in backend (see StubServer): paying an order (type 1, table orders, see
 * CartApi) or an account-period bill (type 2, table settles: OrderZQBean's fields plus userId;
 * status 1 awaiting payment, 3 awaiting confirmation of an offline payment, 9 complete). dataId
 * names the one paid. payWay 0 offline to the shop, 1 offline to the platform, 2 Alipay, 3
 * WeChat. Online payments are only asked for here: with no Alipay or WeChat account there is no
 * pay platform to say that one was made, so they stay unpaid. Also the coupons the user holds
 * (table userCoupons {userId, couponId, status 1 unused, 2 used} over coupons), bank cards (table
 * userBanks {userId, bankName, bankAccount, accountName}; the platform's own account in table
 * platformBanks) and the user's account-period pay way (the user's field settlePayWay).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import static stubserver.SearchApi.text;

class PayApi {

    static void register(StubServer server) {
        Db db = server.db;
        // what is to be paid, with the user's coupons that its shop's goods can take
        server.route("/shop/user/coupon/getCanUserCoupon", request -> {
            JsonObject user = request.needUser();
            boolean bill = isBill(request);
            JsonObject row = payable(db, user, request);
            JsonObject bean = new JsonObject();
            for (String field : List.of("tradeNo", "createTime", "createUserMobile", "createUserRoleName", "goodsCount", "isNeedInvoice")) {
                if (row.has(field)) {
                    bean.add(field, row.get(field));
                }
            }
            bean.add("rcvTotal", row.get(bill ? "totalAmount" : "rcvTotal"));
            if (bill) {
                // a bill: its month, the user, and the goods of the orders it holds
                int goods = 0;
                for (JsonObject order : db.findAll("orders", "settleId", text(row, "id"))) {
                    goods += order.get("goodsCount").getAsInt();
                }
                bean.add("createTime", row.get("yearAndMonthSettle"));
                bean.add("createUserMobile", user.get("mobile"));
                bean.add("createUserRoleName", user.get("realName"));
                bean.addProperty("goodsCount", goods);
            }
            JsonArray list = new JsonArray();
            if (!bill) {
                for (JsonObject claim : db.findAll("userCoupons", "userId", text(user, "id"))) {
                    JsonObject coupon = db.byId("coupons", text(claim, "couponId"));
                    if (claim.get("status").getAsInt() == 1 && fits(coupon, row)) {
                        list.add(coupon);
                    }
                }
            }
            bean.add("list", list);
            return bean;
        });
        // the user's coupon couponId takes its discount off the order's goods; one that the order
        // held before is given back
        server.route("/shop/trade/pay/toPayCoupon", request -> {
            JsonObject user = request.needUser();
            if (isBill(request)) {
                throw new StubServer.ApiError("账单不能使用优惠券");
            }
            JsonObject order = payable(db, user, request);
            JsonObject claim = claim(db, user, request.need("couponId", "请选择优惠券"));
            JsonObject coupon = claim == null ? null : db.byId("coupons", text(claim, "couponId"));
            if (claim == null || claim.get("status").getAsInt() != 1 || !fits(coupon, order)) {
                throw new StubServer.ApiError("该优惠券不能使用");
            }
            JsonObject before = claim(db, user, text(order, "couponId"));
            if (before != null) {
                before.addProperty("status", 1);
            }
            BigDecimal goods = order.get("goodsAmount").getAsBigDecimal();
            BigDecimal discount = coupon.get("discount").getAsBigDecimal();
            BigDecimal off = coupon.get("couponCategory").getAsInt() == 2
                    ? goods.subtract(goods.multiply(discount)).setScale(2, RoundingMode.HALF_UP) : discount.min(goods);
            order.addProperty("couponId", text(coupon, "id"));
            order.addProperty("couponAmount", off);
            order.addProperty("rcvTotal", goods.add(order.get("postageAmount").getAsBigDecimal()).subtract(off));
            claim.addProperty("status", 2);
            return text(order, "id");
        });
        // an online payment asked for: Alipay's order string, or WeChat's PayReq fields (no app
        // id here); it is recorded, unpaid
        server.route("/shop/trade/pay/getPayInfo", request -> {
            JsonObject user = request.needUser();
            JsonObject row = payable(db, user, request);
            int payWay = request.intParam("payWay", -1);
            if (payWay != 2 && payWay != 3) {
                throw new StubServer.ApiError("请选择支付方式");
            }
            BigDecimal amount = row.get(isBill(request) ? "totalAmount" : "rcvTotal").getAsBigDecimal();
            String paymentId = record(db, user, request, payWay, amount, 0);
            if (payWay == 2) {
                return "biz_content={\"out_trade_no\":\"" + paymentId + "\",\"total_amount\":\"" + amount.setScale(2, RoundingMode.HALF_UP)
                        + "\",\"subject\":\"" + text(row, isBill(request) ? "id" : "tradeNo") + "\"}&charset=utf-8&method=alipay.trade.app.pay&version=1.0";
            }
            JsonObject wx = new JsonObject();
            wx.add("appid", null);
            wx.addProperty("partnerid", "");
            wx.addProperty("prepay_id", paymentId);
            wx.addProperty("nonce_str", UUID.randomUUID().toString().replace("-", ""));
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("packageDto", "Sign=WXPay");
            wx.addProperty("sign", "");
            return wx;
        });
        // an offline payment: to the platform with the payer's bank account (confirmed later by
        // the platform), or, for a bill, to the shop (which ends it)
        server.route("/shop/trade/pay/payForSystem", request -> {
            JsonObject user = request.needUser();
            boolean bill = isBill(request);
            JsonObject row = payable(db, user, request);
            int payWay = request.intParam("payWay", -1);
            int status;
            if (payWay == 1) {
                request.need("bankName", "请填写银行名称");
                request.need("bankAccount", "请填写银行账号");
                request.need("accountName", "请填写付款企业");
                status = 3;
            } else if (payWay == 0 && bill) {
                status = 9;
            } else {
                throw new StubServer.ApiError("请选择支付方式");
            }
            record(db, user, request, payWay, row.get(bill ? "totalAmount" : "rcvTotal").getAsBigDecimal(), 1);
            row.addProperty(bill ? "status" : "tradeStatus", status);
            row.addProperty("payWay", payWay);
            row.addProperty("payerTime", now());
            row.add("payUserMobile", user.get("mobile"));
            row.add("payUserRoleName", user.get("realName"));
            return text(row, "id");
        });
        // type 1 the platform's account that offline payments go to, type 2 the user's own card
        server.route("/shop/trade/pay/getUserBank", request -> {
            JsonObject user = request.needUser();
            if (request.intParam("type", 1) == 1) {
                return db.table("platformBanks").isEmpty() ? null : db.table("platformBanks").get(0);
            }
            List<JsonObject> cards = db.findAll("userBanks", "userId", text(user, "id"));
            return cards.isEmpty() ? null : cards.get(cards.size() - 1);
        });
        // the user's card, new or changed (id)
        server.route("/shop/trade/pay/addUserBank", request -> {
            JsonObject card = new JsonObject();
            card.addProperty("userId", text(request.needUser(), "id"));
            return db.insert("userBanks", fillCard(card, request));
        });
        server.route("/shop/trade/pay/updateUserBank", request -> {
            JsonObject user = request.needUser();
            JsonObject card = db.byId("userBanks", request.param("id"));
            if (card == null || !text(user, "id").equals(text(card, "userId"))) {
                throw new StubServer.ApiError("银行卡不存在");
            }
            return text(fillCard(card, request), "id");
        });
        // the pay way the user's account-period bills take, if chosen
        server.route("/shop/trade/pay/settlePayInfo", request -> {
            JsonObject user = request.needUser();
            JsonObject payType = new JsonObject();
            payType.addProperty("ifHavePay", user.has("settlePayWay"));
            payType.addProperty("payWay", user.has("settlePayWay") ? user.get("settlePayWay").getAsInt() : 0);
            return payType;
        });
        // the order dataId goes on the account period with its shop: it is paid later with the
        // period's bill, in payWay, which becomes the way of all the user's bills
        server.route("/shop/trade/pay/payForSettle", request -> {
            JsonObject user = request.needUser();
            JsonObject order = payable(db, user, request);
            int payWay = request.intParam("payWay", -1);
            if (!CartApi.canSettle(db, user, text(order, "shopId"))) {
                throw new StubServer.ApiError("该店铺未给您开通账期");
            }
            if (payWay < 0 || payWay > 3) {
                throw new StubServer.ApiError("请选择支付方式");
            }
            if ("1".equals(db.setting("PAY_WAY_HIDE")) && payWay != 0) {
                throw new StubServer.ApiError("当前只能线下支付给商家");
            }
            user.addProperty("settlePayWay", payWay);
            order.addProperty("settlementMode", 1);
            order.addProperty("payWay", payWay);
            order.addProperty("tradeStatus", 4);
            return text(order, "id");
        });
    }

    private static boolean isBill(Request request) {
        return request.intParam("type", 1) == 2;
    }

    /** The user's order or bill that dataId names, awaiting payment, else the request is refused. */
    private static JsonObject payable(Db db, JsonObject user, Request request) {
        boolean bill = isBill(request);
        JsonObject row = db.byId(bill ? "settles" : "orders", request.param("dataId"));
        if (row == null || !text(user, "id").equals(text(row, "userId"))) {
            throw new StubServer.ApiError("订单不存在");
        }
        if (row.get(bill ? "status" : "tradeStatus").getAsInt() != (bill ? 1 : 2)) {
            throw new StubServer.ApiError("订单当前不能付款");
        }
        return row;
    }

    /** Whether the coupon is of the order's shop, valid now, and its threshold met by the goods. */
    private static boolean fits(JsonObject coupon, JsonObject order) {
        String now = now();
        return coupon != null && text(coupon, "shopId").equals(text(order, "shopId"))
                && text(coupon, "validStartTime").compareTo(now) <= 0 && text(coupon, "validEndTime").compareTo(now) >= 0
                && new BigDecimal(text(coupon, "amount").isEmpty() ? "0" : text(coupon, "amount")).compareTo(order.get("goodsAmount").getAsBigDecimal()) <= 0;
    }

    /** The user's claim of the coupon, or null. */
    private static JsonObject claim(Db db, JsonObject user, String couponId) {
        for (JsonObject claim : db.findAll("userCoupons", "userId", text(user, "id"))) {
            if (couponId.equals(text(claim, "couponId"))) {
                return claim;
            }
        }
        return null;
    }

    /** Records a payment (status 0 asked for online, 1 declared offline); returns its id. */
    private static String record(Db db, JsonObject user, Request request, int payWay, BigDecimal amount, int status) {
        JsonObject payment = new JsonObject();
        payment.addProperty("userId", text(user, "id"));
        payment.addProperty("dataId", request.param("dataId"));
        payment.addProperty("type", request.intParam("type", 1));
        payment.addProperty("payWay", payWay);
        payment.addProperty("amount", amount);
        payment.addProperty("bankName", request.param("bankName"));
        payment.addProperty("bankAccount", request.param("bankAccount"));
        payment.addProperty("accountName", request.param("accountName"));
        payment.addProperty("createTime", now());
        payment.addProperty("status", status);
        return db.insert("payments", payment);
    }

    private static JsonObject fillCard(JsonObject card, Request request) {
        card.addProperty("bankName", request.need("bankName", "请填写银行名称"));
        card.addProperty("bankAccount", request.need("bankAccount", "请填写银行账号"));
        card.addProperty("accountName", request.need("accountName", "请填写付款企业"));
        return card;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
