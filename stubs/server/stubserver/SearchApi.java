/*
 * Part of the stand-in backend (see StubServer): goods and shop search with their filters, the
 * category lists, and adding a SKU to the cart.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class SearchApi {

    /** The path of the loosely-matching goods, shared with SearchPresenter.reqSearchGoodNotIn. */
    static final String NOT_IN = "/shop/goods/getGoodsBySearchNotIn";

    static void register(StubServer server) {
        Db db = server.db;
        // goods on sale that match every filter sent, paged
        server.route("/shop/goods/getGoodsBySearch", request ->
                db.page(searchGoods(db, request), request.intParam("pageNum", 1)));
        // goods on sale outside those results that share a character of the keyword, under the
        // same other filters; with no keyword, all the others
        server.route(NOT_IN, request -> {
            List<JsonObject> strict = searchGoods(db, request);
            String name = request.param("name").replaceAll("\\s", "");
            List<JsonObject> loose = new ArrayList<>();
            for (JsonObject good : db.table("goods")) {
                if (strict.contains(good) || !onSale(good) || !sameShop(good, request)) {
                    continue;
                }
                String text = goodText(db, good);
                boolean near = name.isEmpty();
                for (int i = 0; i < name.length() && !near; i++) {
                    near = text.indexOf(name.charAt(i)) >= 0;
                }
                if (near) {
                    loose.add(good);
                }
            }
            return db.page(loose, request.intParam("pageNum", 1));
        });
        // shops whose name or business category holds the keyword, or that sell a matching good;
        // isInSide 1 场内, 0 场外; ownCategory the first-level ids, comma-joined
        server.route("/shop/goods/getShopBySearch", request -> {
            String name = request.param("name");
            String inSide = request.param("isInSide");
            String category = request.param("ownCategory");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject shop : db.table("shops")) {
                if (shop.get("status").getAsInt() != 1
                        || (!inSide.isEmpty() && shop.get("isInSide").getAsBoolean() != "1".equals(inSide))
                        || (!category.isEmpty() && !Arrays.asList(category.split(",")).contains(text(shop, "shopOneCategoryId")))) {
                    continue;
                }
                boolean match = name.isEmpty() || text(shop, "shopName").contains(name)
                        || text(shop, "shopOneCategoryName").contains(name);
                for (JsonObject good : db.findAll("goods", "shopId", text(shop, "id"))) {
                    match = match || (onSale(good) && goodText(db, good).contains(name));
                }
                if (match) {
                    found.add(shop);
                }
            }
            return db.page(found, request.intParam("pageNum", 1));
        });
        // the first-level categories
        server.route("/shop/goods/category/getFirstCategoryList", request -> {
            JsonArray list = new JsonArray();
            db.findAll("categories", "level", "1").forEach(list::add);
            return list;
        });
        // under one first-level category: its brands and its second-level categories with theirs
        server.route("/shop/goods/category/getTwoCategoryList", request -> {
            String parentId = request.need("parentId", "请选择分类");
            JsonArray brands = new JsonArray();
            db.findAll("brands", "categoryId", parentId).forEach(brands::add);
            JsonArray twoList = new JsonArray();
            for (JsonObject two : db.findAll("categories", "parentId", parentId)) {
                JsonObject row = two.deepCopy();
                JsonArray children = new JsonArray();
                db.findAll("categories", "parentId", text(two, "id")).forEach(children::add);
                row.add("childList", children);
                twoList.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("brandCategaryList", brands);
            data.add("twoList", twoList);
            return data;
        });
        // adds count of a good's SKU to the user's cart, onto its line if it has one (the cart
        // changes a line's quantity by the difference)
        server.route("/shop/trade/car/add", request -> {
            JsonObject user = request.needUser();
            JsonObject good = db.byId("goods", request.need("id", "请选择商品"));
            if (good == null || !onSale(good)) {
                throw new StubServer.ApiError("商品不存在或已下架");
            }
            String skuId = request.need("skuId", "请选择规格");
            boolean ofGood = false;
            for (JsonElement sku : good.getAsJsonArray("goodsSkuList")) {
                ofGood = ofGood || skuId.equals(text(sku.getAsJsonObject(), "id"));
            }
            int count = request.intParam("count", 0);
            if (!ofGood) {
                throw new StubServer.ApiError("请选择规格");
            }
            if (count == 0) {
                throw new StubServer.ApiError("请输入购买数量");
            }
            for (JsonObject line : db.findAll("cart", "userId", text(user, "id"))) {
                if (skuId.equals(text(line, "skuId"))) {
                    // the cart's minus sends a negative count; a line keeps at least 1
                    line.addProperty("count", Math.max(1, line.get("count").getAsInt() + count));
                    return text(line, "id");
                }
            }
            if (count < 0) {
                throw new StubServer.ApiError("请输入购买数量");
            }
            JsonObject line = new JsonObject();
            line.addProperty("userId", text(user, "id"));
            line.addProperty("goodsId", text(good, "id"));
            line.addProperty("skuId", skuId);
            line.addProperty("count", count);
            return db.insert("cart", line);
        });
    }

    /** The goods on sale that match each filter the request holds. */
    private static List<JsonObject> searchGoods(Db db, Request request) {
        String name = request.param("name");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject good : db.table("goods")) {
            List<String> categories = categoryChain(db, text(good, "categoryId"));
            if ((onSale(good) || ownShop(db, request)) && sameShop(good, request)
                    && (name.isEmpty() || goodText(db, good).contains(name))
                    && (request.param("brandId").isEmpty() || request.param("brandId").equals(text(good, "brandId")))
                    && inChain(categories, request.param("threeCategory"))
                    && inChain(categories, request.param("topCategory"))
                    && inChain(categories, request.param("ownCategory"))
                    && (request.param("themeId").isEmpty() || good.has("themeIds")
                        && good.getAsJsonArray("themeIds").toString().contains("\"" + request.param("themeId") + "\""))) {
                found.add(good);
            }
        }
        return found;
    }

    private static boolean onSale(JsonObject good) {
        return good.get("status").getAsInt() == 1;
    }

    /** The seller who asks for the own shop's goods sees those off the shelf too. */
    private static boolean ownShop(Db db, Request request) {
        JsonObject user = request.user();
        JsonObject shop = db.byId("shops", request.param("shopId"));
        return user != null && shop != null && text(user, "id").equals(text(shop, "userId"));
    }

    private static boolean sameShop(JsonObject good, Request request) {
        return request.param("shopId").isEmpty() || request.param("shopId").equals(text(good, "shopId"));
    }

    private static boolean inChain(List<String> categories, String id) {
        return id.isEmpty() || categories.contains(id);
    }

    /** The category's id and those of its parents. */
    private static List<String> categoryChain(Db db, String id) {
        List<String> chain = new ArrayList<>();
        for (JsonObject category = db.byId("categories", id); category != null;
             category = db.byId("categories", text(category, "parentId"))) {
            chain.add(text(category, "id"));
        }
        return chain;
    }

    /** What a keyword is matched against: the good's name, brand and category names. */
    private static String goodText(Db db, JsonObject good) {
        StringBuilder text = new StringBuilder(text(good, "goodsName")).append(' ').append(text(good, "brandName"));
        for (String id : categoryChain(db, text(good, "categoryId"))) {
            text.append(' ').append(text(db.byId("categories", id), "categoryName"));
        }
        return text.toString();
    }

    static String text(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }
}
