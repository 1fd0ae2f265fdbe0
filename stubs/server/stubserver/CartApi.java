/*
 * Part of the stand-in backend (see StubServer): the cart, table cart {id, userId, goodsId, skuId,
 * count}, shown grouped by shop as the app's CartBean / TradeCarGoods / TradeCarSku; and the
 * orders made from it, table orders, one row per shop in OrderBean's fields plus userId, addrId,
 * invoiceId and couponId. An order's tradeStatus: 0 closed, 1 awaiting the shop's review (it sets
 * the freight), 2 awaiting payment, 3 awaiting confirmation of an offline payment, 4 awaiting
 * receipt, 5 awaiting invoice confirmation, 9 complete. Addresses (table addresses, AddrBean's
 * fields plus userId) and invoice titles (table invoices, FapiaoBean's fields plus userId) are
 * only read here.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.SearchApi.text;

class CartApi {

    static void register(StubServer server) {
        Db db = server.db;
        // the user's cart by shop, every line selected for checkout
        server.route("/shop/trade/car/getListByUserId", request ->
                byShop(db, db.findAll("cart", "userId", text(request.needUser(), "id"))));
        // the user's lines of the SKUs, comma-joined skuIds, leave the cart
        server.route("/shop/trade/car/deleteBatch", request -> {
            String userId = text(request.needUser(), "id");
            List<String> skuIds = List.of(request.need("skuIds", "请选择要删除的商品").split(","));
            db.table("cart").removeIf(line -> userId.equals(text(line, "userId")) && skuIds.contains(text(line, "skuId")));
            return String.join(",", skuIds);
        });
        // the goods, comma-joined goodsIds, join the user's follows; the lines skuIds leave the cart
        server.route("/shop/goods/addBatchCollect", request -> {
            String userId = text(request.needUser(), "id");
            List<String> goodsIds = List.of(request.need("goodsIds", "请选择要移入关注的商品").split(","));
            List<String> skuIds = List.of(request.need("skuIds", "请选择要移入关注的商品").split(","));
            for (String goodsId : goodsIds) {
                boolean followed = false;
                for (JsonObject collect : db.findAll("goodsCollects", "userId", userId)) {
                    followed = followed || goodsId.equals(text(collect, "goodsId"));
                }
                if (!followed && db.byId("goods", goodsId) != null) {
                    JsonObject collect = new JsonObject();
                    collect.addProperty("userId", userId);
                    collect.addProperty("goodsId", goodsId);
                    db.insert("goodsCollects", collect);
                }
            }
            db.table("cart").removeIf(line -> userId.equals(text(line, "userId")) && skuIds.contains(text(line, "skuId")));
            return String.join(",", goodsIds);
        });
        // the order that the chosen cart lines would make: by shop, priced from the goods, with the
        // address addrId (else the default one) and the invoice title invoiceId (else the default)
        server.route("/shop/trade/order/getTradeInfo", request -> {
            JsonObject user = request.needUser();
            List<JsonObject> lines = chosenLines(db, user, request);
            JsonObject settle = new JsonObject();
            settle.add("goodsList", byShop(db, lines));
            settle.addProperty("rcvTotal", total(db, lines));
            settle.add("shopUserAddr", request.param("addrId").isEmpty()
                    ? defaultRow(db, "addresses", user, "flag") : ownRow(db, "addresses", user, request.param("addrId")));
            settle.add("shopUserInvoice", request.param("invoiceId").isEmpty()
                    ? defaultRow(db, "invoices", user, "isDefault") : ownRow(db, "invoices", user, request.param("invoiceId")));
            return settle;
        });
        // the chosen cart lines become one order per shop, awaiting the shop's review; they leave
        // the cart
        server.route("/shop/trade/order/create", request -> {
            JsonObject user = request.needUser();
            List<JsonObject> lines = chosenLines(db, user, request);
            JsonObject addr = ownRow(db, "addresses", user, request.param("addrId"));
            if (addr == null) {
                throw new StubServer.ApiError("请选择地址信息");
            }
            JsonObject invoice = null;
            if (!request.param("invoiceId").isEmpty()) {
                invoice = ownRow(db, "invoices", user, request.param("invoiceId"));
                if (invoice == null) {
                    throw new StubServer.ApiError("请选择发票信息");
                }
            }
            Map<String, List<JsonObject>> byShop = new LinkedHashMap<>();
            for (JsonObject line : lines) {
                byShop.computeIfAbsent(text(good(db, line), "shopId"), k -> new ArrayList<>()).add(line);
            }
            List<String> ids = new ArrayList<>();
            for (List<JsonObject> shopLines : byShop.values()) {
                ids.add(newOrder(db, user, shopLines, addr, invoice, request.param("remark")));
            }
            db.table("cart").removeAll(lines);
            return String.join(",", ids);
        });
        // an order of the user's, to confirm before paying
        server.route("/shop/trade/order/getTradeInfoTwo", request -> {
            JsonObject user = request.needUser();
            JsonObject order = order(db, user, request.param("tradeId"));
            JsonObject settle = new JsonObject();
            JsonObject shop = new JsonObject();
            shop.add("shopId", order.get("shopId"));
            shop.add("shopName", order.get("shopName"));
            JsonArray goods = new JsonArray();
            for (JsonElement element : order.getAsJsonArray("tradeGoodsList")) {
                JsonObject good = element.getAsJsonObject().deepCopy();
                JsonArray skus = new JsonArray();
                for (JsonElement sold : good.getAsJsonArray("skuGoodsList")) {
                    JsonObject sku = sold.getAsJsonObject().deepCopy();
                    sku.add("skuPrice", sku.get("sellPrice"));
                    sku.add("count", sku.get("sellCount"));
                    skus.add(sku);
                }
                good.add("tradeCarSkuList", skus);
                goods.add(good);
            }
            shop.add("tradeCarGoodsList", goods);
            JsonArray goodsList = new JsonArray();
            goodsList.add(shop);
            settle.add("goodsList", goodsList);
            settle.add("rcvTotal", order.get("rcvTotal"));
            settle.add("postageTotal", order.get("postageAmount"));
            settle.add("remark", order.get("customerRemark"));
            settle.addProperty("ifCanSettlePay", canSettle(db, user, text(order, "shopId")));
            JsonObject addr = new JsonObject();
            addr.add("id", order.get("addrId"));
            addr.add("personName", order.get("sendTo"));
            addr.add("mobile", order.get("tel"));
            addr.add("province", order.get("province"));
            addr.add("city", order.get("city"));
            addr.add("area", order.get("town"));
            addr.add("address", order.get("addr"));
            settle.add("shopUserAddr", addr);
            if (order.get("isNeedInvoice").getAsBoolean()) {
                JsonObject invoice = new JsonObject();
                invoice.add("id", order.get("invoiceId"));
                invoice.add("taxPayerName", order.get("taxPayerName"));
                invoice.add("taxPayerNumber", order.get("taxPayerNumber"));
                settle.add("shopUserInvoice", invoice);
            }
            return settle;
        });
        // a changed address (addrId) or invoice title (invoiceId, empty for none) of an order not
        // yet paid; the shop reviews it again
        server.route("/shop/trade/order/updateTrade", request -> {
            JsonObject user = request.needUser();
            JsonObject order = order(db, user, request.param("tradeId"));
            if (request.params.containsKey("addrId")) {
                JsonObject addr = ownRow(db, "addresses", user, request.param("addrId"));
                if (addr == null) {
                    throw new StubServer.ApiError("请选择地址信息");
                }
                setAddress(order, addr);
            }
            if (request.params.containsKey("invoiceId")) {
                JsonObject invoice = request.param("invoiceId").isEmpty() ? null : ownRow(db, "invoices", user, request.param("invoiceId"));
                if (invoice == null && !request.param("invoiceId").isEmpty()) {
                    throw new StubServer.ApiError("请选择发票信息");
                }
                setInvoice(order, invoice);
            }
            order.addProperty("tradeStatus", 1);
            return text(order, "id");
        });
    }

    /** The user's order awaiting the shop's review or payment, else the request is refused. */
    static JsonObject order(Db db, JsonObject user, String tradeId) {
        JsonObject order = db.byId("orders", tradeId);
        if (order == null || !text(user, "id").equals(text(order, "userId"))) {
            throw new StubServer.ApiError("订单不存在");
        }
        int status = order.get("tradeStatus").getAsInt();
        if (status != 1 && status != 2) {
            throw new StubServer.ApiError("订单状态已变更");
        }
        return order;
    }

    /** Whether the shop gives the user an account period (table settlementModels). */
    static boolean canSettle(Db db, JsonObject user, String shopId) {
        for (JsonObject model : db.findAll("settlementModels", "userId", text(user, "id"))) {
            if (shopId.equals(text(model, "shopId"))) {
                return true;
            }
        }
        return false;
    }

    /** The user's cart lines of the SKUs in tradeCarSkuList (the app's JSON of TradeCarSku). */
    private static List<JsonObject> chosenLines(Db db, JsonObject user, Request request) {
        JsonArray chosen;
        try {
            chosen = new JsonParser().parse(request.need("tradeCarSkuList", "请选择要结算的商品")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new StubServer.ApiError("请选择要结算的商品");
        }
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement sku : chosen) {
            String skuId = text(sku.getAsJsonObject(), "skuId");
            JsonObject line = null;
            for (JsonObject own : db.findAll("cart", "userId", text(user, "id"))) {
                line = skuId.equals(text(own, "skuId")) ? own : line;
            }
            if (line == null) {
                throw new StubServer.ApiError("购物车中没有该商品");
            }
            JsonObject good = good(db, line);
            if (good == null || good.get("status").getAsInt() != 1) {
                throw new StubServer.ApiError("商品不存在或已下架");
            }
            if (!lines.contains(line)) {
                lines.add(line);
            }
        }
        if (lines.isEmpty()) {
            throw new StubServer.ApiError("请选择要结算的商品");
        }
        return lines;
    }

    /** Cart lines as CartBeans: by shop, then by good, in the order of the lines. */
    private static JsonArray byShop(Db db, List<JsonObject> lines) {
        Map<String, JsonObject> shops = new LinkedHashMap<>();
        Map<String, JsonObject> goods = new LinkedHashMap<>();
        for (JsonObject line : lines) {
            JsonObject good = good(db, line);
            JsonObject sku = good == null ? null : sku(good, text(line, "skuId"));
            if (sku == null) {
                continue;
            }
            JsonObject shop = shops.computeIfAbsent(text(good, "shopId"), id -> {
                JsonObject bean = new JsonObject();
                bean.addProperty("shopId", id);
                bean.add("shopName", good.get("shopName"));
                bean.addProperty("goodsTotal", BigDecimal.ZERO);
                bean.add("tradeCarGoodsList", new JsonArray());
                return bean;
            });
            JsonObject carGood = goods.computeIfAbsent(text(good, "id"), id -> {
                JsonObject bean = goodFields(good);
                bean.add("tradeCarSkuList", new JsonArray());
                shop.getAsJsonArray("tradeCarGoodsList").add(bean);
                return bean;
            });
            JsonObject carSku = new JsonObject();
            carSku.add("goodsId", good.get("id"));
            carSku.add("skuId", sku.get("id"));
            carSku.add("skuName", sku.get("skuName"));
            carSku.add("skuDescribe", sku.get("skuDescribe"));
            carSku.add("skuPrice", sku.get("origPrice"));
            carSku.add("count", line.get("count"));
            carSku.addProperty("isChecked", true);
            carGood.getAsJsonArray("tradeCarSkuList").add(carSku);
            shop.addProperty("goodsTotal", shop.get("goodsTotal").getAsBigDecimal().add(price(sku, line)));
        }
        JsonArray list = new JsonArray();
        shops.values().forEach(list::add);
        return list;
    }

    /** Makes the order of one shop's cart lines; returns its id. */
    private static String newOrder(Db db, JsonObject user, List<JsonObject> lines, JsonObject addr, JsonObject invoice, String remark) {
        JsonObject order = new JsonObject();
        JsonArray tradeGoods = new JsonArray();
        JsonArray goodsList = new JsonArray();
        Map<String, JsonObject> goods = new LinkedHashMap<>();
        int count = 0;
        for (JsonObject line : lines) {
            JsonObject good = good(db, line);
            JsonObject sku = sku(good, text(line, "skuId"));
            JsonObject sold = new JsonObject();
            sold.add("goodsId", good.get("id"));
            sold.add("skuId", sku.get("id"));
            sold.add("skuName", sku.get("skuName"));
            sold.add("skuDescribe", sku.get("skuDescribe"));
            sold.add("sellPrice", sku.get("origPrice"));
            sold.add("sellCount", line.get("count"));
            goods.computeIfAbsent(text(good, "id"), id -> {
                JsonObject bean = goodFields(good);
                bean.add("skuGoodsList", new JsonArray());
                tradeGoods.add(bean);
                return bean;
            }).getAsJsonArray("skuGoodsList").add(sold);
            JsonObject flat = sold.deepCopy();
            for (Map.Entry<String, JsonElement> field : goodFields(good).entrySet()) {
                flat.add(field.getKey(), field.getValue());
            }
            goodsList.add(flat);
            count += line.get("count").getAsInt();
            order.add("shopId", good.get("shopId"));
            order.add("shopName", good.get("shopName"));
        }
        BigDecimal amount = total(db, lines);
        order.addProperty("userId", text(user, "id"));
        order.addProperty("tradeStatus", 1);
        order.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        order.add("createUserMobile", user.get("mobile"));
        order.add("createUserRoleName", user.get("realName"));
        order.add("tradeGoodsList", tradeGoods);
        order.add("goodsList", goodsList);
        order.addProperty("goodsCount", count);
        order.addProperty("goodsAmount", amount);
        order.addProperty("postageAmount", BigDecimal.ZERO);
        order.addProperty("couponAmount", BigDecimal.ZERO);
        order.addProperty("rcvTotal", amount);
        order.addProperty("customerRemark", remark);
        setAddress(order, addr);
        setInvoice(order, invoice);
        String id = db.insert("orders", order);
        order.addProperty("tradeNo", "T" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id);
        return id;
    }

    private static void setAddress(JsonObject order, JsonObject addr) {
        order.add("addrId", addr.get("id"));
        order.add("sendTo", addr.get("personName"));
        order.add("tel", addr.get("mobile"));
        order.add("province", addr.get("province"));
        order.add("city", addr.get("city"));
        order.add("town", addr.get("area"));
        order.add("addr", addr.get("address"));
    }

    private static void setInvoice(JsonObject order, JsonObject invoice) {
        order.addProperty("isNeedInvoice", invoice != null);
        order.addProperty("invoiceId", invoice == null ? "" : text(invoice, "id"));
        order.addProperty("taxPayerName", invoice == null ? "" : text(invoice, "taxPayerName"));
        order.addProperty("taxPayerNumber", invoice == null ? "" : text(invoice, "taxPayerNumber"));
    }

    /** The good's fields that TradeCarGoods carries. */
    private static JsonObject goodFields(JsonObject good) {
        JsonObject bean = new JsonObject();
        bean.add("goodsId", good.get("id"));
        bean.add("goodsName", good.get("goodsName"));
        bean.add("goodsImgUrl", good.get("goodsImgUrl"));
        bean.add("brandName", good.get("brandName"));
        bean.add("unit", good.get("unit"));
        bean.add("unitCount", good.get("unitCount"));
        return bean;
    }

    private static BigDecimal total(Db db, List<JsonObject> lines) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject line : lines) {
            total = total.add(price(sku(good(db, line), text(line, "skuId")), line));
        }
        return total;
    }

    private static BigDecimal price(JsonObject sku, JsonObject line) {
        return new BigDecimal(text(sku, "origPrice")).multiply(BigDecimal.valueOf(line.get("count").getAsInt()));
    }

    private static JsonObject good(Db db, JsonObject line) {
        return db.byId("goods", text(line, "goodsId"));
    }

    private static JsonObject sku(JsonObject good, String skuId) {
        for (JsonElement sku : good.getAsJsonArray("goodsSkuList")) {
            if (skuId.equals(text(sku.getAsJsonObject(), "id"))) {
                return sku.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user's row of the table by id, or null. */
    private static JsonObject ownRow(Db db, String table, JsonObject user, String id) {
        JsonObject row = db.byId(table, id);
        return row != null && text(user, "id").equals(text(row, "userId")) ? row : null;
    }

    /** The user's row of the table whose flag is set, or null. */
    private static JsonObject defaultRow(Db db, String table, JsonObject user, String flag) {
        for (JsonObject row : db.findAll(table, "userId", text(user, "id"))) {
            if (row.has(flag) && row.get(flag).getAsBoolean()) {
                return row;
            }
        }
        return null;
    }
}
