/*
 * Part of the stand-in backend (see StubServer): the buyer's orders after they are made (table
 * orders, see CartApi), their account-period bills (table settles, see PayApi; a bill holds the
 * orders whose settleId names it, orders on the account period have settlementMode 1) and what
 * the buyer does with them: cancel, delete, confirm receipt and the invoice, a refund or return
 * (refundStatus 1 asked, 2 done, 3 rejected), a longer time to receive (dealyStatus 1 asked, 2
 * granted, 3 rejected), a dispute (disputeStatus 1 under review, 2 upheld, 3 rejected, 4 left to
 * buyer and shop; disputeTradeStatus the order's status when it was raised) and its messages
 * (table disputeMessages: LiuyanBean's fields plus dataId, the order or bill; userType 1 the
 * buyer, 2 the shop). An order or bill is named by dataId with type 1 order, 2 bill; an id that
 * names the other kind is taken as that kind. A time written "{now+N}" or "{now-N}" in seed.json
 * is the time N seconds from now.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.SearchApi.text;

class OrderApi {

    private static final Pattern NOW = Pattern.compile("\\{now([+-]\\d+)\\}");

    static void register(StubServer server) {
        Db db = server.db;
        // the user's orders, newest first, by the list's status: 0 all, 1 awaiting the shop's
        // review, 2 awaiting payment, 3 awaiting the invoice's confirmation, 4 awaiting receipt,
        // 5 awaiting confirmation of the payment, 6 with a refund; a disputeStatus sent asks for
        // the disputed ones
        server.route("/shop/trade/order/getListByPage", request -> {
            int status = request.intParam("tradeStatus", 0);
            boolean disputed = !request.param("disputeStatus").isEmpty();
            int tradeStatus = status == 3 ? 5 : status == 5 ? 3 : status;
            List<JsonObject> list = orders(db, request.needUser(), order -> (!disputed || num(order, "disputeStatus") != 0)
                    && (status == 6 ? num(order, "refundStatus") != 0 : status == 0 || num(order, "tradeStatus") == tradeStatus));
            return db.page(list, request.intParam("pageNum", 1));
        });
        // the badges: awaiting the shop's review, payment, the invoice's confirmation; refunds asked
        server.route("/shop/trade/order/findStatusCount", request -> {
            JsonObject user = request.needUser();
            JsonObject count = new JsonObject();
            count.addProperty("one", orders(db, user, order -> num(order, "tradeStatus") == 1).size());
            count.addProperty("two", orders(db, user, order -> num(order, "tradeStatus") == 2).size());
            count.addProperty("three", orders(db, user, order -> num(order, "tradeStatus") == 5).size());
            count.addProperty("four", orders(db, user, order -> num(order, "refundStatus") == 1).size());
            return count;
        });
        // type 1 the account-period orders not yet in a bill, 2 the bills to pay or whose invoice
        // is to confirm, 3 all bills, 4 the account-period orders with a refund; a page of them
        server.route("/shop/trade/settle/findList", request -> {
            JsonObject user = request.needUser();
            int type = request.intParam("type", 3);
            List<JsonObject> rows = new ArrayList<>();
            if (type == 1 || type == 4) {
                for (JsonObject order : orders(db, user, order -> num(order, "settlementMode") == 1
                        && (type == 1 ? text(order, "settleId").isEmpty() : num(order, "refundStatus") != 0))) {
                    JsonObject row = new JsonObject();
                    row.add("id", order.get("id"));
                    row.addProperty("ifSettle", false);
                    row.add("shopId", order.get("shopId"));
                    row.add("shopName", order.get("shopName"));
                    row.add("shopTrade", order);
                    rows.add(row);
                }
            } else {
                for (JsonObject bill : db.findAll("settles", "userId", text(user, "id"))) {
                    if (type == 3 || num(bill, "status") == 1 || num(bill, "status") == 5) {
                        JsonObject row = resolve(bill).deepCopy();
                        row.addProperty("orderCount", db.findAll("orders", "settleId", text(bill, "id")).size());
                        rows.add(row);
                    }
                }
                rows.sort((a, b) -> text(b, "yearAndMonthSettle").compareTo(text(a, "yearAndMonthSettle")));
            }
            return db.page(rows, request.intParam("pageNum", 1)).get("list");
        });
        server.route("/shop/trade/order/getTradeDetail", request ->
                own(db, request.needUser(), request.param("tradeId"), 1));
        // a bill's orders
        server.route("/shop/trade/settle/getDetail", request -> {
            JsonObject bill = own(db, request.needUser(), request.param("id"), 2);
            return orders(db, request.needUser(), order -> text(bill, "id").equals(text(order, "settleId")));
        });
        // an order awaiting the shop's review or payment is closed; a coupon it took is given back
        server.route("/shop/trade/pay/payForCancle", request -> {
            JsonObject order = own(db, request.needUser(), request.param("dataId"), 1);
            need(order, "tradeStatus", 1, 2, "订单当前不能取消");
            order.addProperty("tradeStatus", 0);
            for (JsonObject claim : db.findAll("userCoupons", "couponId", text(order, "couponId"))) {
                if (text(order, "userId").equals(text(claim, "userId"))) {
                    claim.addProperty("status", 1);
                }
            }
            return text(order, "id");
        });
        // a closed or complete order is deleted
        server.route("/shop/trade/pay/payForDelete", request -> {
            JsonObject order = own(db, request.needUser(), request.param("dataId"), 1);
            need(order, "tradeStatus", 0, 9, "订单当前不能删除");
            db.table("orders").remove(order);
            return text(order, "id");
        });
        // the goods are received: the invoice is next to confirm, within 7 days, if one was asked
        server.route("/shop/trade/pay/payForTake", request -> {
            JsonObject order = own(db, request.needUser(), request.param("dataId"), 1);
            need(order, "tradeStatus", 4, 4, "订单当前不能确认收货");
            order.addProperty("receiveTimeStr", time(0));
            if (order.get("isNeedInvoice").getAsBoolean()) {
                order.addProperty("tradeStatus", 5);
                order.addProperty("sureInvoiceTime", time(7 * 86400));
            } else {
                order.addProperty("tradeStatus", 9);
            }
            return text(order, "id");
        });
        // the invoice of an order, or of a bill and its orders, has arrived: they are complete
        server.route("/shop/trade/pay/payForInvoice", request -> {
            JsonObject row = own(db, request.needUser(), request.param("dataId"), request.intParam("type", 1));
            boolean bill = row.has("ifSettle");
            need(row, bill ? "status" : "tradeStatus", 5, 5, "当前不能确认发票");
            row.addProperty(bill ? "status" : "tradeStatus", 9);
            row.addProperty(bill ? "invoiceTime" : "invoiceConfirmTime", time(0));
            for (JsonObject order : bill ? db.findAll("orders", "settleId", text(row, "id")) : new ArrayList<JsonObject>()) {
                if (num(order, "tradeStatus") == 5) {
                    order.addProperty("tradeStatus", 9);
                    order.addProperty("invoiceConfirmTime", time(0));
                }
            }
            return text(row, "id");
        });
        // a dispute is raised, with its first message; an order in a bill leaves the bill
        server.route("/shop/trade/pay/payForDispute", request -> {
            JsonObject user = request.needUser();
            JsonObject row = own(db, user, request.param("dataId"), request.intParam("type", 1));
            boolean bill = row.has("ifSettle");
            int status = num(row, bill ? "status" : "tradeStatus");
            int dispute = num(row, "disputeStatus");
            if (dispute != 0 && (dispute != 3 || num(row, "disputeTradeStatus") == status)) {
                throw new StubServer.ApiError("该订单不能再申请争议");
            }
            row.addProperty("disputeStatus", 1);
            row.addProperty("disputeType", request.intParam("disputeType", 4));
            row.addProperty("disputeTradeStatus", status);
            row.addProperty("disputeTimeStr", time(0));
            row.addProperty("disputeImgUrl", request.param("disputeImgUrl"));
            row.addProperty("disputeIfAsk", false);
            JsonObject settle = db.byId("settles", text(row, "settleId"));
            if (!bill && settle != null) {
                row.remove("settleId");
                settle.addProperty("totalAmount", settle.get("totalAmount").getAsBigDecimal().subtract(row.get("rcvTotal").getAsBigDecimal()));
            }
            if (!request.param("disputeRemark").isEmpty() || !request.param("disputeImgUrl").isEmpty()) {
                message(db, user, row, request.param("disputeRemark"), request.param("disputeImgUrl"));
            }
            return text(row, "id");
        });
        // a refund (on the buyer's orders) or return (on the account period) of received goods
        server.route("/shop/trade/refund/add", request -> {
            JsonObject order = own(db, request.needUser(), request.param("tradeId"), 1);
            need(order, "tradeStatus", 4, 4, "订单当前不能申请退款");
            need(order, "refundStatus", 0, 0, "订单已申请过退款");
            int type = request.intParam("refundType", 0);
            if (type < 1 || type > 4) {
                throw new StubServer.ApiError("请选择原因");
            }
            order.addProperty("refundStatus", 1);
            order.addProperty("refundType", type);
            order.addProperty("refundRemark", request.need("remark", "请输入原因"));
            order.addProperty("refundImgUrl", request.need("imgUrl", "请上传图片"));
            order.addProperty("refundTimeStr", time(0));
            return text(order, "id");
        });
        // more time to receive the goods is asked of the shop
        server.route("/shop/trade/delay/add", request -> {
            JsonObject order = own(db, request.needUser(), request.param("tradeId"), 1);
            need(order, "tradeStatus", 4, 4, "订单当前不能延长收货");
            need(order, "dealyStatus", 0, 0, "订单已申请过延长收货");
            order.addProperty("dealyStatus", 1);
            order.addProperty("delayType", request.intParam("delayType", 4));
            order.addProperty("delayRemark", request.need("remark", "请输入原因"));
            return text(order, "id");
        });
        // the messages of an order's or bill's dispute, oldest first
        server.route("/shop/trade/dispute/findList", request -> {
            JsonObject row = party(db, request.needUser(), request.param("dataId"), request.intParam("type", 1));
            JsonArray list = new JsonArray();
            db.findAll("disputeMessages", "dataId", text(row, "id")).forEach(message -> list.add(resolve(message)));
            return list;
        });
        // a message, its text or its picture, while the dispute is open; the shop's marks it answered
        server.route("/shop/trade/dispute/add", request -> {
            JsonObject user = request.needUser();
            JsonObject row = party(db, user, request.param("dataId"), request.intParam("type", 1));
            int dispute = num(row, "disputeStatus");
            if (dispute == 0) {
                throw new StubServer.ApiError("该订单没有争议");
            }
            if (dispute == 2 || dispute == 3) {
                throw new StubServer.ApiError("争议已结束，不能留言");
            }
            if (request.param("remark").isEmpty() && request.param("imgUrl").isEmpty()) {
                throw new StubServer.ApiError("请输入留言内容");
            }
            message(db, user, row, request.param("remark"), request.param("imgUrl"));
            return text(row, "id");
        });
    }

    /** The user's orders that pass, newest first. */
    private static List<JsonObject> orders(Db db, JsonObject user, Predicate<JsonObject> test) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject order : db.findAll("orders", "userId", text(user, "id"))) {
            if (test.test(resolve(order))) {
                list.add(order);
            }
        }
        list.sort((a, b) -> text(b, "createTime").compareTo(text(a, "createTime")));
        return list;
    }

    /** The order (type 1) or bill (type 2) of the user's that the id names, else refused. */
    private static JsonObject own(Db db, JsonObject user, String id, int type) {
        JsonObject row = find(db, id, type);
        if (row == null || !text(user, "id").equals(text(row, "userId"))) {
            throw new StubServer.ApiError(type == 2 ? "账单不存在" : "订单不存在");
        }
        return row;
    }

    /** Like own, but the shop of the order or bill may see it too. */
    private static JsonObject party(Db db, JsonObject user, String id, int type) {
        JsonObject row = find(db, id, type);
        if (row != null && !text(user, "shopId").isEmpty() && text(user, "shopId").equals(text(row, "shopId"))) {
            return row;
        }
        return own(db, user, id, type);
    }

    private static JsonObject find(Db db, String id, int type) {
        JsonObject row = db.byId(type == 2 ? "settles" : "orders", id);
        return resolve(row != null ? row : db.byId(type == 2 ? "orders" : "settles", id));
    }

    private static void need(JsonObject row, String field, int from, int to, String msg) {
        int value = num(row, field);
        if (value != from && value != to) {
            throw new StubServer.ApiError(msg);
        }
    }

    private static void message(Db db, JsonObject user, JsonObject row, String remark, String imgUrl) {
        boolean buyer = text(user, "id").equals(text(row, "userId"));
        JsonObject shop = db.byId("shops", text(row, "shopId"));
        JsonObject message = new JsonObject();
        message.add("dataId", row.get("id"));
        message.addProperty("userType", buyer ? 1 : 2);
        message.addProperty("nickName", buyer || shop == null ? text(user, "nickName") : text(shop, "shopName"));
        message.addProperty("heardUrl", buyer || shop == null ? text(user, "heardUrl") : text(shop, "shopHeardImgUrl"));
        message.addProperty("remark", remark);
        message.addProperty("imgUrl", imgUrl);
        message.addProperty("createTime", time(0));
        db.insert("disputeMessages", message);
        if (!buyer) {
            row.addProperty("disputeIfAsk", true);
        }
    }

    /** The row with its "{now±N}" times written out, and an order's coupon amount; null stays null. */
    private static JsonObject resolve(JsonObject row) {
        if (row != null) {
            if (row.has("tradeStatus") && !row.has("couponAmount")) {
                row.addProperty("couponAmount", 0);
            }
            for (Map.Entry<String, JsonElement> field : row.entrySet()) {
                Matcher m = field.getValue().isJsonPrimitive() ? NOW.matcher(field.getValue().getAsString()) : null;
                if (m != null && m.matches()) {
                    field.setValue(new JsonPrimitive(time(Long.parseLong(m.group(1)))));
                }
            }
        }
        return row;
    }

    private static int num(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsInt() : 0;
    }

    private static String time(long fromNow) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + fromNow * 1000));
    }
}
