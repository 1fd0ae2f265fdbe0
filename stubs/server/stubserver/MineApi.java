/*
 * Part of the stand-in backend (see StubServer): the user's own account. The profile (users), the
 * summaries of the mine tabs (counted from orders, settles, purchases, goodsCollects,
 * shopCollects and views), the shop's notices (table shopAnnouncements: shopId, content), addresses
 * (table addresses: AddrBean's fields plus userId), invoice titles (table invoices: FapiaoBean's
 * fields plus userId), the coupons the user holds (userCoupons over coupons), the account periods
 * that shops give the user (table settlementModels: userId, shopId, shopName, shopTwoCategoryName,
 * monthLength), and the lists of followed goods, followed shops and browsed goods (GoodApi, FeedApi
 * and ShopApi add and remove their rows).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.SearchApi.text;

class MineApi {

    private static final String[] PROFILE = {"id", "shopId", "mobile", "nickName", "realName", "heardUrl",
            "companyName", "email", "purchaseNature", "purchaseNum", "purchaseType", "isSeller"};
    /** What the user may change of the profile (updateMyDetail). */
    private static final String[] EDITABLE = {"heardUrl", "realName", "companyName", "email", "purchaseType",
            "purchaseNature", "purchaseNum"};

    static void register(StubServer server) {
        Db db = server.db;
        // the account tab: the orders in progress, the bills to pay, the orders and bills disputed
        server.route("/shop/user/getMyUserInfo", request -> {
            JsonObject user = request.needUser();
            JsonObject info = profile(user);
            int trading = 0;
            int disputed = 0;
            for (JsonObject order : db.findAll("orders", "userId", text(user, "id"))) {
                int status = order.get("tradeStatus").getAsInt();
                trading += status != 0 && status != 9 ? 1 : 0;
                disputed += number(order, "disputeStatus") == 1 ? 1 : 0;
            }
            int toPay = 0;
            for (JsonObject bill : db.findAll("settles", "userId", text(user, "id"))) {
                toPay += number(bill, "status") == 1 ? 1 : 0;
                disputed += number(bill, "disputeStatus") == 1 ? 1 : 0;
            }
            info.addProperty("tradeCount", trading);
            info.addProperty("settlementCount", toPay);
            info.addProperty("disputeCount", disputed);
            return info;
        });
        // the mine tab: the shops followed, the purchase requests, the goods browsed
        server.route("/shop/user/getBuyUserInfo", request -> {
            JsonObject user = request.needUser();
            String userId = text(user, "id");
            JsonObject info = profile(user);
            info.addProperty("collectShopCount", db.findAll("shopCollects", "userId", userId).size());
            info.addProperty("purchaseCount", db.findAll("purchases", "userId", userId).size());
            info.addProperty("viewCount", db.findAll("views", "userId", userId).size());
            return info;
        });
        // the seller's shop and its notices, newest first
        server.route("/shop/user/getSellerUserInfo", request -> {
            JsonObject user = request.needUser();
            JsonObject info = profile(user);
            JsonArray notices = new JsonArray();
            String shopId = text(user, "shopId");
            List<JsonObject> rows = shopId.isEmpty() ? new ArrayList<>() : db.findAll("shopAnnouncements", "shopId", shopId);
            for (int i = rows.size() - 1; i >= 0; i--) {
                notices.add(rows.get(i));
            }
            info.add("shopAnnouncement", notices);
            return info;
        });
        server.route("/shop/user/getMyDetail", request -> profile(request.needUser()));
        // changes the profile fields sent, of those the user may change
        server.route("/shop/user/updateMyDetail", request -> {
            JsonObject user = request.needUser();
            boolean changed = false;
            for (String field : EDITABLE) {
                if (request.params.containsKey(field)) {
                    String value = request.param(field).trim();
                    if (value.isEmpty()) {
                        throw new StubServer.ApiError("您未输入内容，请重新输入");
                    }
                    user.addProperty(field, value);
                    changed = true;
                }
            }
            if (!changed) {
                throw new StubServer.ApiError("您未输入内容，请重新输入");
            }
            return text(user, "id");
        });

        server.route("/shop/user/adr/findList", request -> toArray(db.findAll("addresses", "userId", text(request.needUser(), "id"))));
        server.route("/shop/user/adr/add", request -> {
            JsonObject user = request.needUser();
            JsonObject addr = new JsonObject();
            addr.addProperty("userId", text(user, "id"));
            fillAddr(db, request, addr);
            return db.insert("addresses", addr);
        });
        server.route("/shop/user/adr/update", request -> {
            JsonObject addr = own(db, "addresses", request, "该地址不存在");
            fillAddr(db, request, addr);
            return text(addr, "id");
        });
        server.route("/shop/user/adr/delete", request -> {
            JsonObject addr = own(db, "addresses", request, "该地址不存在");
            db.table("addresses").remove(addr);
            return text(addr, "id");
        });

        server.route("/shop/user/invoice/getListPageByUserId", request ->
                db.page(db.findAll("invoices", "userId", text(request.needUser(), "id")), request.intParam("pageNum", 1)));
        server.route("/shop/user/invoice/add", request -> {
            JsonObject user = request.needUser();
            JsonObject invoice = new JsonObject();
            invoice.addProperty("userId", text(user, "id"));
            fillInvoice(db, request, invoice);
            return db.insert("invoices", invoice);
        });
        server.route("/shop/user/invoice/update", request -> {
            JsonObject invoice = own(db, "invoices", request, "该发票信息不存在");
            fillInvoice(db, request, invoice);
            return text(invoice, "id");
        });
        server.route("/shop/user/invoice/delete", request -> {
            JsonObject invoice = own(db, "invoices", request, "该发票信息不存在");
            db.table("invoices").remove(invoice);
            return text(invoice, "id");
        });

        // the coupons the user claimed, each with the claim's status (1 unused, 2 used); a status
        // sent keeps those of it
        server.route("/shop/user/coupon/getListPageByUserIdAndStatus", request -> {
            String status = request.param("status");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject claim : db.findAll("userCoupons", "userId", text(request.needUser(), "id"))) {
                JsonObject coupon = db.byId("coupons", text(claim, "couponId"));
                if (coupon != null && (status.isEmpty() || status.equals(text(claim, "status")))) {
                    JsonObject row = coupon.deepCopy();
                    row.add("status", claim.get("status"));
                    rows.add(row);
                }
            }
            return db.page(rows, request.intParam("pageNum", 1));
        });
        server.route("/shop/user/settlementModel/getListPageByUserId", request ->
                db.page(db.findAll("settlementModels", "userId", text(request.needUser(), "id")), request.intParam("pageNum", 1)));

        // type 1 the goods followed, 2 the goods browsed (newest first), each with the good
        server.route("/shop/goods/getGoodsCollectList", request -> {
            boolean browsed = request.intParam("type", 1) == 2;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject collect : db.findAll(browsed ? "views" : "goodsCollects", "userId", text(request.needUser(), "id"))) {
                JsonObject good = db.byId("goods", text(collect, "goodsId"));
                if (good != null) {
                    JsonObject row = collect.deepCopy();
                    row.add("shopGoods", good);
                    rows.add(row);
                }
            }
            if (browsed) {
                rows.sort((a, b) -> text(b, "createTime").compareTo(text(a, "createTime")));
            }
            return db.page(rows, request.intParam("pageNum", 1));
        });
        // the shops followed, each with the shop
        server.route("/shop/shop/getList", request -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject collect : db.findAll("shopCollects", "userId", text(request.needUser(), "id"))) {
                JsonObject shop = db.byId("shops", text(collect, "shopId"));
                if (shop != null) {
                    JsonObject row = collect.deepCopy();
                    row.add("shopShop", shop);
                    rows.add(row);
                }
            }
            return db.page(rows, request.intParam("pageNum", 1));
        });
    }

    private static JsonObject profile(JsonObject user) {
        JsonObject info = new JsonObject();
        for (String field : PROFILE) {
            if (user.has(field)) {
                info.add(field, user.get(field));
            }
        }
        return info;
    }

    /** The row of the table that the request's id names, if it is the user's; else refused with msg. */
    private static JsonObject own(Db db, String table, Request request, String msg) {
        JsonObject row = db.byId(table, request.param("id"));
        if (row == null || !text(request.needUser(), "id").equals(text(row, "userId"))) {
            throw new StubServer.ApiError(msg);
        }
        return row;
    }

    private static void fillAddr(Db db, Request request, JsonObject addr) {
        addr.addProperty("personName", request.need("personName", "请输入收件人姓名"));
        addr.addProperty("mobile", request.need("mobile", "请输入收件人手机号码"));
        addr.addProperty("province", request.need("province", "请选择省市区"));
        addr.addProperty("city", request.param("city"));
        addr.addProperty("area", request.param("area"));
        addr.addProperty("address", request.need("address", "请输入收件人详细地址"));
        setDefault(db, "addresses", addr, "flag", Boolean.parseBoolean(request.param("flag")));
    }

    private static void fillInvoice(Db db, Request request, JsonObject invoice) {
        invoice.addProperty("taxPayerName", request.need("taxPayerName", "输入贵司的名称"));
        invoice.addProperty("taxPayerNumber", request.need("taxPayerNumber", "输入贵司的税号"));
        invoice.addProperty("bankAccount", request.need("bankAccount", "输入公司账号"));
        invoice.addProperty("bankName", request.need("bankName", "输入该账号的开户行"));
        invoice.addProperty("reserveMobile", request.need("reserveMobile", "输入贵司的电话"));
        invoice.addProperty("registerAddress", request.need("registerAddress", "输入贵司的注册地址"));
        setDefault(db, "invoices", invoice, "isDefault", Boolean.parseBoolean(request.param("isDefault")));
    }

    /** Sets the row's default flag; a row made the default takes the flag from the user's others. */
    private static void setDefault(Db db, String table, JsonObject row, String flag, boolean isDefault) {
        if (isDefault) {
            for (JsonObject other : db.findAll(table, "userId", text(row, "userId"))) {
                other.addProperty(flag, false);
            }
        }
        row.addProperty(flag, isDefault);
    }

    private static int number(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsInt() : 0;
    }

    private static JsonArray toArray(List<JsonObject> rows) {
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        return list;
    }
}
