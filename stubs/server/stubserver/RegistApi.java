/*
 * Part of the stand-in backend (see StubServer): registering an account. Step one checks the
 * phone's SMS code and its invitation code; step two creates the buyer (a company or a person),
 * or the seller with the company and the brands it sells. Invitation codes are not sent anywhere:
 * the latest one of each phone is kept in the table randomCodes. Also the categories under a
 * first-level one, which the seller's category rows offer.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Random;

class RegistApi {

    private static final Random RANDOM = new Random();

    static void register(StubServer server) {
        Db db = server.db;
        // an invitation code for the phone, "sent by SMS"
        server.route("/shop/user/applyRandom", request -> {
            String mobile = newMobile(db, request);
            db.table("randomCodes").remove(db.find("randomCodes", "mobile", mobile));
            JsonObject random = new JsonObject();
            random.addProperty("mobile", mobile);
            random.addProperty("randomCode", String.valueOf(100000 + RANDOM.nextInt(900000)));
            db.insert("randomCodes", random);
            return true;
        });
        // registration, 1: the SMS code and the invitation code sent to the phone
        server.route("/shop/user/registerByAppOne", request -> {
            String mobile = newMobile(db, request);
            JsonObject sms = LoginApi.checkCode(db, mobile, request.param("code"));
            randomCode(db, mobile, request.param("randomCode"));
            sms.addProperty("verified", true);
            return true;
        });
        // registration, 2: a buyer, registType 0 a company, 1 a person
        server.route("/shop/user/registerByAppTwo", request -> {
            String mobile = request.param("mobile");
            int registType = request.intParam("registType", -1);
            JsonObject user = newUser(db, mobile, request.param("password"), request.param("randomCode"));
            if (registType == 0) {
                user.addProperty("companyName", request.need("companyName", "请输入企业名称"));
                user.addProperty("companyUser", request.need("companyUser", "请输入法人姓名"));
                user.addProperty("businessImg", request.need("businessImg", "请上传营业执照"));
                user.addProperty("companyLegalIdCardImgUrl", request.need("companyLegalIdCardImgUrl", "请上传法人身份证"));
                user.addProperty("nickName", request.param("companyName"));
                user.addProperty("realName", request.param("companyUser"));
            } else if (registType == 1) {
                user.addProperty("realName", request.need("realName", "请输入姓名"));
                user.addProperty("nickName", request.param("realName"));
                user.addProperty("companyName", "");
            } else {
                throw new StubServer.ApiError("注册类型错误");
            }
            user.addProperty("registType", registType);
            user.addProperty("isSeller", false);
            user.addProperty("manageImg", request.param("manageImg"));
            user.addProperty("manageAdr", request.param("manageAdr"));
            user.addProperty("manageAdrDetail", request.param("manageAdrDetail"));
            return created(db, user);
        });
        // registration, 2: a seller, its company and the brands or the categories it sells
        server.route("/shop/user/registerByAppShopTwo", request -> {
            JsonObject user = newUser(db, request.param("phone"), request.param("password"), request.param("randomCode"));
            user.addProperty("nickName", request.need("name", "请输入店铺名"));
            user.addProperty("companyName", request.need("companyName", "请输入企业名称"));
            user.addProperty("businessImg", request.need("businessImg", "请上传营业执照"));
            user.addProperty("companyUser", request.need("companyUser", "请输入法人姓名"));
            user.addProperty("realName", request.param("companyUser"));
            user.addProperty("companyLegalIdCardImgUrl", request.need("companyLegalIdCardImgUrl", "请上传法人身份证"));
            for (String field : new String[]{"shopOneCategoryId", "shopTwoCategoryId", "dlsqsImg"}) {
                user.addProperty(field, request.param(field));
            }
            JsonArray brands = request.param("brandList").isEmpty() ? new JsonArray()
                    : new JsonParser().parse(request.param("brandList")).getAsJsonArray();
            for (JsonElement element : brands) {
                JsonObject brand = element.getAsJsonObject();
                if (text(brand, "category").isEmpty()) {
                    throw new StubServer.ApiError("请选择经营类目");
                }
                if (text(brand, "brandName").isEmpty()) {
                    throw new StubServer.ApiError("请输入品牌名称");
                }
            }
            user.addProperty("registType", 2);
            user.addProperty("isSeller", true);
            String id = created(db, user);
            for (JsonElement element : brands) {
                JsonObject brand = element.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("userId", id);
                for (String field : new String[]{"brandName", "category", "address", "endTime", "imgUrl"}) {
                    row.addProperty(field, text(brand, field));
                }
                db.insert("sellerBrands", row);
            }
            return id;
        });
        // the categories whose parent is the one given
        server.route("/shop/goods/category/getTwoCategoryListByParentId", request -> {
            JsonArray list = new JsonArray();
            db.findAll("categories", "parentId", request.need("parentId", "请选择一级类目")).forEach(list::add);
            return list;
        });
    }

    /** The request's phone, when it is a phone number that no account has yet. */
    private static String newMobile(Db db, Request request) {
        String mobile = request.param("mobile");
        if (!mobile.matches("1[3-9]\\d{9}")) {
            throw new StubServer.ApiError("请输入正确的手机号码");
        }
        if (db.find("users", "mobile", mobile) != null) {
            throw new StubServer.ApiError("该手机号已注册");
        }
        return mobile;
    }

    private static void randomCode(Db db, String mobile, String randomCode) {
        JsonObject random = db.find("randomCodes", "mobile", mobile);
        if (randomCode.isEmpty()) {
            throw new StubServer.ApiError("请输入邀请码");
        }
        if (random == null || !randomCode.equals(random.get("randomCode").getAsString())) {
            throw new StubServer.ApiError("邀请码错误");
        }
    }

    /**
     * A new user of the phone, once step one passed for it and its invitation code still holds; it
     * is added to the users by created.
     */
    private static JsonObject newUser(Db db, String mobile, String password, String randomCode) {
        if (db.find("users", "mobile", mobile) != null) {
            throw new StubServer.ApiError("该手机号已注册");
        }
        JsonObject sms = db.find("smsCodes", "mobile", mobile);
        if (sms == null || !sms.get("verified").getAsBoolean()) {
            throw new StubServer.ApiError("请先验证手机号");
        }
        randomCode(db, mobile, randomCode);
        if (password.length() < 6 || password.length() > 20) {
            throw new StubServer.ApiError("密码需6-20位字符");
        }
        JsonObject user = new JsonObject();
        user.addProperty("mobile", mobile);
        user.addProperty("password", password);
        user.addProperty("heardUrl", db.baseUrl() + "/img/head-" + mobile + ".png");
        user.addProperty("email", "");
        user.addProperty("shopId", "");
        return user;
    }

    /** Adds the user; the phone's SMS and invitation codes are used up. */
    private static String created(Db db, JsonObject user) {
        String mobile = user.get("mobile").getAsString();
        db.table("smsCodes").remove(db.find("smsCodes", "mobile", mobile));
        db.table("randomCodes").remove(db.find("randomCodes", "mobile", mobile));
        return db.insert("users", user);
    }

    private static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
