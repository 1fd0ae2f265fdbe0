/*
 * Part of the stand-in backend (see StubServer): what a seller does with the shop. Goods go on
 * (status 1) and off (status 2) the shelf; carpool shipments (table shopCars: userId, shopId,
 * createTime and PinCheBean's own fields) are published by sellers and listed with the shop that
 * posted each.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static stubserver.SearchApi.text;

class SellerApi {

    private static final String[] SHOP_FIELDS = {"shopName", "shopHeardImgUrl", "shopContactTel", "shopGrade"};

    static void register(StubServer server) {
        Db db = server.db;
        // status 1 puts a good of the user's shop on sale, 2 takes it off
        server.route("/shop/goods/updateShopGoods", request -> {
            JsonObject user = request.needUser();
            JsonObject good = db.byId("goods", request.need("id", "请选择商品"));
            JsonObject shop = good == null ? null : db.byId("shops", text(good, "shopId"));
            if (shop == null || !text(user, "id").equals(text(shop, "userId"))) {
                throw new StubServer.ApiError("只能管理自己店铺的商品");
            }
            int status = request.intParam("status", 0);
            if (status != 1 && status != 2) {
                throw new StubServer.ApiError("请选择上架或下架");
            }
            good.addProperty("status", status);
            return text(good, "id");
        });
        // type 1 every carpool, 2 the user's own; newest first, paged
        server.route("/shop/car/getShopCar", request -> {
            String userId = text(request.needUser(), "id");
            boolean mine = request.intParam("type", 1) == 2;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject car : db.table("shopCars")) {
                if (!mine || userId.equals(text(car, "userId"))) {
                    JsonObject row = car.deepCopy();
                    JsonObject shop = db.byId("shops", text(car, "shopId"));
                    for (String field : SHOP_FIELDS) {
                        if (shop != null && shop.has(field)) {
                            row.add(field, shop.get(field));
                        }
                    }
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> text(b, "createTime").compareTo(text(a, "createTime")));
            return db.page(rows, request.intParam("pageNum", 1));
        });
        // a seller publishes a carpool shipment from the shop
        server.route("/shop/car/insertShopCar", request -> {
            JsonObject user = request.needUser();
            if (!CaigouApi.isSeller(user)) {
                throw new StubServer.ApiError("请先入驻成为商户");
            }
            JsonObject car = new JsonObject();
            car.addProperty("userId", text(user, "id"));
            car.addProperty("shopId", text(user, "shopId"));
            car.addProperty("startAddress", request.need("startAddress", "请输入起始地"));
            car.addProperty("endAddress", request.need("endAddress", "请输入目的地"));
            car.addProperty("sendTime", request.need("sendTime", "请选择发货时间"));
            car.addProperty("goodsName", request.need("goodsName", "请输入货物名称"));
            car.addProperty("fee", number(request, "fee", "请输入正确的运费"));
            double count = number(request, "count", "请输入正确的数量");
            if (count != Math.rint(count)) {
                throw new StubServer.ApiError("请输入正确的数量");
            }
            car.addProperty("count", (int) count);
            car.addProperty("countUnit", request.param("countUnit"));
            car.addProperty("weight", number(request, "weight", "请输入正确的重量"));
            car.addProperty("weightUnit", request.param("weightUnit"));
            car.addProperty("volume", number(request, "volume", "请输入正确的体积"));
            car.addProperty("volumeUnit", request.param("volumeUnit"));
            car.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            return db.insert("shopCars", car);
        });
    }

    /** A number the request holds, not below 0 (0 when it is not sent); else refused with msg. */
    private static double number(Request request, String name, String msg) {
        String value = request.param(name);
        try {
            double number = value.isEmpty() ? 0 : Double.parseDouble(value);
            if (number < 0) {
                throw new StubServer.ApiError(msg);
            }
            return number;
        } catch (NumberFormatException e) {
            throw new StubServer.ApiError(msg);
        }
    }
}
