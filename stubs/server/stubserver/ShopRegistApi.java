/*
 * Part of the stand-in backend (see StubServer): a user's application to open a shop (商户入驻).
 * It records the shop (table shops) as awaiting review (status 0, so no search shows it) and marks
 * the user as a seller of that shop (users: isSeller, shopId), which the user info then reports.
 */
package stubserver;

import com.google.gson.JsonObject;

import static stubserver.SearchApi.text;

class ShopRegistApi {

    private static final String[] COPIED = {"organizeName", "organizeNo", "leader", "leaderCardNo", "leaderTel",
            "inSideNo", "businessImg", "leaderCardNoFrontImg", "leaderCardNoBackImg", "shopName", "shopContactName",
            "shopContactTel", "shopIntroduction", "shopOneCategoryId", "shopOneCategoryName", "shopTwoCategoryId",
            "shopTwoCategoryName"};

    static void register(StubServer server) {
        Db db = server.db;
        server.route("/shop/shop/addShop", request -> {
            JsonObject user = request.needUser();
            if (user.get("isSeller").getAsBoolean() || db.find("shops", "userId", text(user, "id")) != null) {
                throw new StubServer.ApiError("申请已提交，请耐心等待！");
            }
            request.need("organizeName", "请输入企业名称");
            request.need("businessImg", "请上传营业执照");
            request.need("leaderCardNoFrontImg", "请上传身份证正面");
            request.need("leaderCardNoBackImg", "请上传身份证反面");
            request.need("shopName", "请输入店铺名称");
            request.need("shopContactTel", "请输入联系电话");
            request.need("shopOneCategoryId", "请选择经营类别");
            JsonObject shop = new JsonObject();
            for (String field : COPIED) {
                shop.addProperty(field, request.param(field));
            }
            shop.addProperty("userId", text(user, "id"));
            shop.addProperty("organzeType", request.intParam("organzeType", 1));
            shop.addProperty("isInSide", !request.param("inSideNo").isEmpty());
            shop.addProperty("shopHeardImgUrl", text(user, "heardUrl"));
            shop.addProperty("imgUrl", text(user, "heardUrl"));
            shop.addProperty("shopGrade", 0);
            shop.addProperty("status", 0);
            String id = db.insert("shops", shop);
            shop.addProperty("shopId", id);
            user.addProperty("isSeller", true);
            user.addProperty("shopId", id);
            return id;
        });
    }
}
