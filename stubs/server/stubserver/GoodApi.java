/*
 * Part of the stand-in backend (see StubServer): a good's detail page (with the user's account
 * period at its shop, table settlementModels) and following goods (table goodsCollects: userId,
 * goodsId). A logged-in user's look at a good is kept in table views
 * (userId, goodsId, createTime), the browsing history.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

class GoodApi {

    static void register(StubServer server) {
        Db db = server.db;
        // the good with its shop, whether the user follows either, and its stock; a guest gets no
        // prices
        server.route("/shop/goods/getGoodsDetail", request -> {
            JsonObject good = db.byId("goods", request.need("id", "请选择商品"));
            if (good == null) {
                throw new StubServer.ApiError("商品不存在");
            }
            JsonObject user = request.user();
            String userId = user == null ? "" : SearchApi.text(user, "id");
            JsonObject shopGoods = good.deepCopy();
            int stock = 0;
            for (JsonElement sku : shopGoods.getAsJsonArray("goodsSkuList")) {
                stock += sku.getAsJsonObject().get("realStock").getAsInt();
                if (user == null) {
                    sku.getAsJsonObject().remove("origPrice");
                }
            }
            if (user == null) {
                shopGoods.remove("minPrice");
                shopGoods.remove("maxPrice");
                shopGoods.remove("price");
            } else {
                see(db, userId, SearchApi.text(good, "id"));
            }
            String shopId = SearchApi.text(good, "shopId");
            JsonObject detail = new JsonObject();
            detail.add("shopGoods", shopGoods);
            detail.add("shopShop", db.byId("shops", shopId));
            detail.addProperty("isCollect", collectOf(db, userId, SearchApi.text(good, "id")) != null);
            detail.addProperty("isShopCollect", FeedApi.follows(db, userId, shopId));
            detail.addProperty("realStock", stock);
            // the account period (months) the user has at this shop, 0 for cash
            for (JsonObject model : db.findAll("settlementModels", "userId", userId)) {
                if (shopId.equals(SearchApi.text(model, "shopId"))) {
                    detail.add("monthLength", model.get("monthLength"));
                }
            }
            return detail;
        });
        // the user follows the good id; following it again changes nothing
        server.route("/shop/goods/addCollect", request -> {
            String userId = SearchApi.text(request.needUser(), "id");
            String goodId = request.need("id", "请选择商品");
            if (db.byId("goods", goodId) == null) {
                throw new StubServer.ApiError("商品不存在");
            }
            JsonObject collect = collectOf(db, userId, goodId);
            if (collect == null) {
                collect = new JsonObject();
                collect.addProperty("userId", userId);
                collect.addProperty("goodsId", goodId);
                db.insert("goodsCollects", collect);
            }
            return SearchApi.text(collect, "id");
        });
        // type 1: the user stops following the good id; type 2: its browsing record goes
        server.route("/shop/goods/deleteCollect", request -> {
            String userId = SearchApi.text(request.needUser(), "id");
            String goodId = request.need("id", "请选择商品");
            String table = request.intParam("type", 1) == 2 ? "views" : "goodsCollects";
            db.table(table).removeIf(row -> userId.equals(SearchApi.text(row, "userId"))
                    && goodId.equals(SearchApi.text(row, "goodsId")));
            return goodId;
        });
    }

    private static JsonObject collectOf(Db db, String userId, String goodId) {
        for (JsonObject collect : db.findAll("goodsCollects", "userId", userId)) {
            if (goodId.equals(SearchApi.text(collect, "goodsId"))) {
                return collect;
            }
        }
        return null;
    }

    /** Puts the good at the top of the user's browsing history, once. */
    private static void see(Db db, String userId, String goodId) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        db.table("views").removeIf(row -> userId.equals(SearchApi.text(row, "userId"))
                && goodId.equals(SearchApi.text(row, "goodsId")));
        JsonObject view = new JsonObject();
        view.addProperty("userId", userId);
        view.addProperty("goodsId", goodId);
        view.addProperty("createTime", now);
        db.insert("views", view);
    }
}
