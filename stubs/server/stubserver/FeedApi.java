/*
 * Part of the stand-in backend (see StubServer): the shops' posts (发现 / 关注) and following a
 * shop (table shopCollects: userId, shopId).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class FeedApi {

    static void register(StubServer server) {
        Db db = server.db;
        // the posts, newest first: all of them, type 1 those of the shops the user follows (none
        // for a guest), shopId those of one shop; each with its shop and whether the user follows it
        server.route("/shop/shop/material/getList", request -> {
            JsonObject user = request.user();
            String userId = user == null ? "" : SearchApi.text(user, "id");
            boolean followed = "1".equals(request.param("type"));
            String shopId = request.param("shopId");
            List<JsonObject> posts = new ArrayList<>();
            for (JsonObject post : db.table("materials")) {
                String of = SearchApi.text(post, "shopId");
                if ((shopId.isEmpty() || shopId.equals(of)) && (!followed || follows(db, userId, of))) {
                    posts.add(post);
                }
            }
            posts.sort((a, b) -> SearchApi.text(b, "updateTime").compareTo(SearchApi.text(a, "updateTime")));
            JsonObject page = db.page(posts, request.intParam("pageNum", 1));
            JsonArray list = new JsonArray();
            for (JsonElement row : page.getAsJsonArray("list")) {
                JsonObject post = row.getAsJsonObject().deepCopy();
                JsonObject shop = db.byId("shops", SearchApi.text(post, "shopId"));
                post.addProperty("shopName", shop == null ? "" : SearchApi.text(shop, "shopName"));
                post.addProperty("shopHeardImgUrl", shop == null ? "" : SearchApi.text(shop, "shopHeardImgUrl"));
                post.addProperty("isCollect", follows(db, userId, SearchApi.text(post, "shopId")));
                JsonArray goods = new JsonArray();
                for (JsonElement goodId : post.getAsJsonArray("goodsIds")) {
                    JsonObject good = db.byId("goods", goodId.getAsString());
                    if (good != null) {
                        goods.add(good);
                    }
                }
                post.remove("goodsIds");
                post.add("goodsList", goods);
                list.add(post);
            }
            page.add("list", list);
            return page;
        });
        // the user follows the shop id; following it again changes nothing
        server.route("/shop/shop/addCollect", request -> {
            String userId = SearchApi.text(request.needUser(), "id");
            String shopId = request.need("id", "请选择店铺");
            if (db.byId("shops", shopId) == null) {
                throw new StubServer.ApiError("店铺不存在");
            }
            for (JsonObject collect : db.findAll("shopCollects", "userId", userId)) {
                if (shopId.equals(SearchApi.text(collect, "shopId"))) {
                    return SearchApi.text(collect, "id");
                }
            }
            JsonObject collect = new JsonObject();
            collect.addProperty("userId", userId);
            collect.addProperty("shopId", shopId);
            return db.insert("shopCollects", collect);
        });
    }

    static boolean follows(Db db, String userId, String shopId) {
        for (JsonObject collect : db.findAll("shopCollects", "userId", userId)) {
            if (shopId.equals(SearchApi.text(collect, "shopId"))) {
                return true;
            }
        }
        return false;
    }
}
