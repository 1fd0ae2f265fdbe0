/*
 * Part of the stand-in backend (see StubServer): the home tab and the system settings.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class HomeApi {

    static void register(StubServer server) {
        Db db = server.db;
        // the home page: banners by place, and the brands
        server.route("/shop/index/getData", request -> {
            JsonObject home = new JsonObject();
            home.add("topBanner", banners(db, "top"));
            home.add("category", banners(db, "category"));
            home.add("bootomBanner", banners(db, "theme"));
            JsonArray brands = new JsonArray();
            db.table("brands").forEach(brands::add);
            home.add("brand", brands);
            return home;
        });
        // the hot goods on sale, paged
        server.route("/shop/index/getIndexGoods", request -> {
            List<JsonObject> hot = new ArrayList<>();
            for (JsonObject good : db.table("goods")) {
                if (good.get("hot").getAsBoolean() && good.get("status").getAsInt() == 1) {
                    hot.add(good);
                }
            }
            return db.page(hot, request.intParam("pageNum", 1));
        });
        // the settings stored under one code, as {type, value} rows
        server.route("/shop/sys/getCoreSystem", request -> {
            JsonArray values = new JsonArray();
            for (JsonObject row : db.findAll("settings", "code", request.need("code", "缺少配置代码"))) {
                JsonObject value = new JsonObject();
                value.add("type", row.get("type"));
                value.add("value", row.get("value"));
                values.add(value);
            }
            return values;
        });
    }

    private static JsonArray banners(Db db, String place) {
        JsonArray list = new JsonArray();
        db.findAll("banners", "place", place).forEach(list::add);
        return list;
    }
}
