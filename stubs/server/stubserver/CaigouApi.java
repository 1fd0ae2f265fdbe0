/*
 * Part of the stand-in backend (see StubServer): purchase requests (table purchases: userId,
 * goodsName, goodsCount, unit, descption, detailImgUrl, goodsImgUrl, goodsId, status 0 待处理,
 * 1 已关闭, 2 已完成, isSelle for a transfer order 调货单, isShowTel, createTimeStr), the sellers'
 * quotes on them (table purchasePrices: purchaseId, shopId, price, description, goodsIds, isHide,
 * isSelect), the purchase hall, and a shop's own categories.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static stubserver.SearchApi.text;

class CaigouApi {

    static void register(StubServer server) {
        Db db = server.db;
        // publishes a purchase request, a transfer order (sellers only) or an enquiry on a good
        server.route("/shop/purchase/insertShopPurchaseGoods", request -> {
            JsonObject user = request.needUser();
            boolean isSelle = "true".equals(request.param("isSelle"));
            if (isSelle && !isSeller(user)) {
                throw new StubServer.ApiError("只有商户可以发布调货单");
            }
            JsonObject row = new JsonObject();
            row.addProperty("userId", text(user, "id"));
            row.addProperty("goodsName", request.need("goodsName", "请输入商品名称"));
            row.addProperty("goodsCount", request.need("goodsCount", "请输入采购数量"));
            row.addProperty("descption", request.param("descption"));
            row.addProperty("detailImgUrl", request.param("detailImgUrl"));
            row.addProperty("goodsImgUrl", request.param("goodsImgUrl"));
            row.addProperty("goodsId", request.param("goodsId"));
            JsonObject good = db.byId("goods", request.param("goodsId"));
            row.addProperty("unit", good == null ? "" : text(good, "unit"));
            if (text(row, "detailImgUrl").isEmpty() && text(row, "goodsImgUrl").isEmpty()) {
                throw new StubServer.ApiError("请上传图片");
            }
            row.addProperty("isSelle", isSelle);
            row.addProperty("isShowTel", "true".equals(request.param("isShowTel")));
            row.addProperty("is24Hour", "true".equals(request.param("is24Hour")));
            row.addProperty("status", 0);
            row.addProperty("createTimeStr", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            return db.insert("purchases", row);
        });
        // the user's own requests (isSelle: its transfer orders), newest first, by status if sent
        server.route("/shop/purchase/getList", request -> {
            JsonObject user = request.needUser();
            boolean isSelle = "true".equals(request.param("isSelle"));
            String status = request.param("status");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject row : newestFirst(db.findAll("purchases", "userId", text(user, "id")))) {
                if (row.get("isSelle").getAsBoolean() == isSelle && (status.isEmpty() || status.equals(text(row, "status")))) {
                    found.add(view(db, row, user));
                }
            }
            return db.page(found, request.intParam("pageNum", 1));
        });
        // the purchase hall: everyone's open requests, newest first; isSelle (调货 or 采购), isPrice
        // (whether the user's shop has quoted) and name (a keyword) narrow it when sent
        server.route("/shop/purchase/getAllPucchase", request -> {
            JsonObject user = request.needUser();
            String isSelle = request.param("isSelle");
            String isPrice = request.param("isPrice");
            String name = request.param("name");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject row : newestFirst(db.table("purchases"))) {
                JsonObject view = view(db, row, user);
                if (row.get("status").getAsInt() == 0
                        && (isSelle.isEmpty() || isSelle.equals(text(row, "isSelle")))
                        && (isPrice.isEmpty() || isPrice.equals(text(view, "isPrice")))
                        && (name.isEmpty() || text(row, "goodsName").contains(name) || text(row, "descption").contains(name))) {
                    found.add(view);
                }
            }
            return db.page(found, request.intParam("pageNum", 1));
        });
        // one request with its requester and its quotes
        server.route("/shop/purchase/getDetail", request -> {
            JsonObject user = request.needUser();
            JsonObject view = view(db, purchase(db, request), user);
            JsonArray shopList = new JsonArray();
            for (JsonObject price : db.findAll("purchasePrices", "purchaseId", text(view, "id"))) {
                shopList.add(quote(db, price, view, user));
            }
            view.add("shopList", shopList);
            return view;
        });
        // the requester closes an open request
        server.route("/shop/purchase/updateShopPurchaseGoods", request -> {
            JsonObject purchase = ownOpen(db, request);
            purchase.addProperty("status", 1);
            return text(purchase, "id");
        });
        // the requester accepts one shop's quote, which completes the request
        server.route("/shop/purchase/selectPrice", request -> {
            JsonObject purchase = ownOpen(db, request);
            JsonObject chosen = priceOf(db, text(purchase, "id"), request.need("shopId", "请选择报价商家"));
            if (chosen == null) {
                throw new StubServer.ApiError("该商家未报价");
            }
            chosen.addProperty("isSelect", true);
            purchase.addProperty("status", 2);
            return text(chosen, "id");
        });
        // a seller quotes on an open request of another user; a second quote replaces its first
        server.route("/shop/purchase/inserPrice", request -> {
            JsonObject user = request.needUser();
            if (!isSeller(user)) {
                throw new StubServer.ApiError("只有商户可以报价");
            }
            JsonObject purchase = purchase(db, request);
            if (text(purchase, "userId").equals(text(user, "id"))) {
                throw new StubServer.ApiError("不能给自己的需求报价");
            }
            if (purchase.get("status").getAsInt() != 0) {
                throw new StubServer.ApiError("该需求已结束");
            }
            double price;
            try {
                price = Double.parseDouble(request.param("price").trim());
            } catch (NumberFormatException e) {
                price = 0;
            }
            if (price <= 0) {
                throw new StubServer.ApiError("请输入正确的报价");
            }
            String goodsIds = request.param("goodsIds");
            for (String goodsId : goodsIds.isEmpty() ? new String[0] : goodsIds.split(",")) {
                JsonObject good = db.byId("goods", goodsId);
                if (good == null || !text(good, "shopId").equals(text(user, "shopId"))) {
                    throw new StubServer.ApiError("推荐商品不存在");
                }
            }
            JsonObject row = priceOf(db, text(purchase, "id"), text(user, "shopId"));
            if (row == null) {
                row = new JsonObject();
                row.addProperty("purchaseId", text(purchase, "id"));
                row.addProperty("shopId", text(user, "shopId"));
                row.addProperty("isSelect", false);
                db.insert("purchasePrices", row);
            }
            row.addProperty("price", price);
            row.addProperty("description", request.param("description"));
            row.addProperty("goodsIds", goodsIds);
            row.addProperty("isHide", "true".equals(request.param("isHide")));
            return text(row, "id");
        });
        // the first-level categories that the shop's goods fall under
        server.route("/shop/goods/category/getShopCategoryList", request -> {
            String shopId = request.need("shopId", "请选择店铺");
            JsonArray list = new JsonArray();
            for (JsonObject category : db.findAll("categories", "level", "1")) {
                for (JsonObject good : db.findAll("goods", "shopId", shopId)) {
                    if (topOf(db, text(good, "categoryId")).equals(text(category, "id"))) {
                        list.add(category);
                        break;
                    }
                }
            }
            return list;
        });
    }

    static boolean isSeller(JsonObject user) {
        return user.has("isSeller") && user.get("isSeller").getAsBoolean() && !text(user, "shopId").isEmpty();
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort((a, b) -> text(b, "createTimeStr").compareTo(text(a, "createTimeStr")));
        return sorted;
    }

    private static JsonObject purchase(Db db, Request request) {
        JsonObject purchase = db.byId("purchases", request.need("id", "请选择采购需求"));
        if (purchase == null) {
            throw new StubServer.ApiError("采购需求不存在");
        }
        return purchase;
    }

    /** The request the id names, when it is the user's own and still open; else refused. */
    private static JsonObject ownOpen(Db db, Request request) {
        JsonObject user = request.needUser();
        JsonObject purchase = purchase(db, request);
        if (!text(purchase, "userId").equals(text(user, "id"))) {
            throw new StubServer.ApiError("只能处理自己的采购需求");
        }
        if (purchase.get("status").getAsInt() != 0) {
            throw new StubServer.ApiError("该需求已结束");
        }
        return purchase;
    }

    private static JsonObject priceOf(Db db, String purchaseId, String shopId) {
        for (JsonObject price : db.findAll("purchasePrices", "purchaseId", purchaseId)) {
            if (shopId.equals(text(price, "shopId"))) {
                return price;
            }
        }
        return null;
    }

    /**
     * The request as the viewer sees it: the requester's name, shop and picture, the phone only
     * when the requester shows it, the number of quotes and whether the viewer's shop quoted.
     */
    private static JsonObject view(Db db, JsonObject row, JsonObject viewer) {
        JsonObject view = row.deepCopy();
        JsonObject owner = db.byId("users", text(row, "userId"));
        JsonObject shop = owner == null ? null : db.byId("shops", text(owner, "shopId"));
        view.addProperty("nickName", owner == null ? "" : text(owner, "nickName"));
        view.addProperty("isCompany", owner != null && !text(owner, "companyName").isEmpty());
        view.addProperty("shopName", shop == null ? "" : text(shop, "shopName"));
        view.addProperty("shopHeardImgUrl", shop != null ? text(shop, "shopHeardImgUrl") : owner == null ? "" : text(owner, "heardUrl"));
        String tel = shop != null ? text(shop, "shopContactTel") : owner == null ? "" : text(owner, "mobile");
        view.addProperty("shopContactTel", row.get("isShowTel").getAsBoolean() ? tel : "");
        view.addProperty("priceCount", db.findAll("purchasePrices", "purchaseId", text(row, "id")).size());
        view.addProperty("isPrice", !text(viewer, "shopId").isEmpty() && priceOf(db, text(row, "id"), text(viewer, "shopId")) != null);
        return view;
    }

    /**
     * One quote as its shop with the price, the first recommended good and the accepted mark. A
     * hidden price is shown only to the requester and to the shop that quoted it.
     */
    private static JsonObject quote(Db db, JsonObject price, JsonObject purchase, JsonObject viewer) {
        JsonObject shop = db.byId("shops", text(price, "shopId"));
        JsonObject row = shop == null ? new JsonObject() : shop.deepCopy();
        row.addProperty("id", text(price, "shopId"));
        boolean hidden = price.get("isHide").getAsBoolean()
                && !text(viewer, "id").equals(text(purchase, "userId"))
                && !text(viewer, "shopId").equals(text(price, "shopId"));
        row.addProperty("isHide", hidden);
        row.addProperty("price", hidden ? 0 : price.get("price").getAsDouble());
        row.addProperty("unit", text(purchase, "unit"));
        row.addProperty("description", text(price, "description"));
        row.addProperty("isSelect", price.get("isSelect").getAsBoolean());
        JsonArray goodsList = new JsonArray();
        String goodsIds = text(price, "goodsIds");
        for (String goodsId : goodsIds.isEmpty() ? new String[0] : goodsIds.split(",")) {
            JsonObject good = db.byId("goods", goodsId);
            if (good != null) {
                goodsList.add(good);
            }
        }
        row.add("goodsList", goodsList);
        return row;
    }

    /** The first-level category above a category. */
    private static String topOf(Db db, String categoryId) {
        JsonObject category = db.byId("categories", categoryId);
        while (category != null && !text(category, "parentId").isEmpty()) {
            category = db.byId("categories", text(category, "parentId"));
        }
        return category == null ? "" : text(category, "id");
    }
}
