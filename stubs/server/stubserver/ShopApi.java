/*
 * Part of the stand-in backend (see StubServer): a shop's pages (detail, home, goods, pictures),
 * unfollowing a shop (table shopCollects, shared with FeedApi, which follows), and the shops'
 * coupons (table coupons) that a user claims (table userCoupons: userId, couponId, status 1 unused,
 * 2 used).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class ShopApi {

    static void register(StubServer server) {
        Db db = server.db;
        // the shop and whether the user follows it; a closed shop comes back with its status
        server.route("/shop/shop/getShopDetail", request -> {
            JsonObject shop = shop(db, request);
            JsonObject user = request.user();
            JsonObject detail = shop.deepCopy();
            detail.addProperty("isShopCollect", user != null && FeedApi.follows(db, SearchApi.text(user, "id"), SearchApi.text(shop, "id")));
            return detail;
        });
        // the user stops following the shop id
        server.route("/shop/shop/deleteCollect", request -> {
            String userId = SearchApi.text(request.needUser(), "id");
            String shopId = request.need("id", "请选择店铺");
            db.table("shopCollects").removeIf(row -> userId.equals(SearchApi.text(row, "userId"))
                    && shopId.equals(SearchApi.text(row, "shopId")));
            return shopId;
        });
        // the shop's home: its top pictures, its hot goods and all its goods on sale
        server.route("/shop/shop/getShopIndex", request -> {
            JsonObject shop = shop(db, request);
            JsonObject home = new JsonObject();
            home.addProperty("id", SearchApi.text(shop, "id"));
            home.addProperty("themeImgUrl", SearchApi.text(shop, "themeImgUrl"));
            JsonArray banners = pictures(db, SearchApi.text(shop, "id"), 1);
            home.add("bannerList", banners);
            home.add("imgList", banners);
            home.add("themeHotGoods", toArray(goods(db, SearchApi.text(shop, "id"), true)));
            home.add("themeBootomGoods", toArray(goods(db, SearchApi.text(shop, "id"), false)));
            return home;
        });
        // the platform's promises to buyers, shown on every shop's home
        server.route("/shop/sys/findShopShopPromise", request -> toArray(db.table("shopPromises")));
        // the shop's goods on sale, paged
        server.route("/shop/shop/getShopBigGoods", request ->
                db.page(goods(db, SearchApi.text(shop(db, request), "id"), false), request.intParam("pageNum", 1)));
        // the shop's recommended (hot) goods on sale, paged
        server.route("/shop/shop/getShopGoods", request ->
                db.page(goods(db, SearchApi.text(shop(db, request), "id"), true), request.intParam("pageNum", 1)));
        // the shop's pictures: type 1 the top ones, type 2 those below its introduction
        server.route("/shop/shop/getShopGoodsImg", request -> {
            String shopId = SearchApi.text(shop(db, request), "id");
            JsonArray all = pictures(db, shopId, 1);
            all.addAll(pictures(db, shopId, 2));
            return all;
        });
        // the coupons of the shop (of all shops without one), each flagged when the user holds it
        server.route("/shop/index/getShopCoupon", request -> {
            JsonObject user = request.user();
            String shopId = request.param("shopId");
            JsonArray list = new JsonArray();
            for (JsonObject coupon : db.table("coupons")) {
                if (shopId.isEmpty() || shopId.equals(SearchApi.text(coupon, "shopId"))) {
                    JsonObject row = coupon.deepCopy();
                    row.addProperty("flag", user != null && claimOf(db, SearchApi.text(user, "id"), SearchApi.text(coupon, "id")) != null);
                    list.add(row);
                }
            }
            return list;
        });
        // the user claims the coupon id, once
        server.route("/shop/user/coupon/add", request -> {
            String userId = SearchApi.text(request.needUser(), "id");
            String couponId = request.need("id", "请选择优惠券");
            if (db.byId("coupons", couponId) == null) {
                throw new StubServer.ApiError("优惠券不存在");
            }
            if (claimOf(db, userId, couponId) != null) {
                throw new StubServer.ApiError("您已领取过该优惠券");
            }
            JsonObject claim = new JsonObject();
            claim.addProperty("userId", userId);
            claim.addProperty("couponId", couponId);
            claim.addProperty("status", 1);
            return db.insert("userCoupons", claim);
        });
    }

    /** The shop the request names by shopId, or the request is refused. */
    private static JsonObject shop(Db db, Request request) {
        JsonObject shop = db.byId("shops", request.param("shopId"));
        if (shop == null) {
            throw new StubServer.ApiError("您访问的店铺不存在");
        }
        return shop;
    }

    private static List<JsonObject> goods(Db db, String shopId, boolean hotOnly) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject good : db.findAll("goods", "shopId", shopId)) {
            if (good.get("status").getAsInt() == 1 && (!hotOnly || good.get("hot").getAsBoolean())) {
                found.add(good);
            }
        }
        return found;
    }

    private static JsonArray pictures(Db db, String shopId, int type) {
        JsonArray list = new JsonArray();
        for (JsonObject picture : db.findAll("shopImages", "shopId", shopId)) {
            if (picture.get("type").getAsInt() == type) {
                list.add(picture);
            }
        }
        return list;
    }

    private static JsonObject claimOf(Db db, String userId, String couponId) {
        for (JsonObject claim : db.findAll("userCoupons", "userId", userId)) {
            if (couponId.equals(SearchApi.text(claim, "couponId"))) {
                return claim;
            }
        }
        return null;
    }

    private static JsonArray toArray(List<JsonObject> rows) {
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        return list;
    }
}
