/*
 * Part of the stand-in backend (see StubServer): logging in and out (by password or by a platform
 * profile), SMS codes, binding a phone, finding and changing a password, and consultation
 * messages. The SMS codes are not sent anywhere: the latest one of each phone is kept in the
 * table smsCodes.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.Random;

class LoginApi {

    /** The digits of an SMS code, as many as the app's code boxes hold. */
    static final int CODE_LENGTH = 6;
    private static final Random RANDOM = new Random();

    static void register(StubServer server) {
        Db db = server.db;
        // login by phone and password
        server.route("/shop/user/loginByApp", request -> {
            JsonObject user = db.find("users", "mobile", request.need("mobile", "请输入手机号"));
            String password = request.need("password", "请输入密码");
            if (user == null || !password.equals(user.get("password").getAsString())) {
                throw new StubServer.ApiError("手机号或密码错误");
            }
            return loggedIn(db, user);
        });
        // login by a platform profile (type 1 QQ, 2 Weibo, 3 WeChat): its user, made on first login
        server.route("/shop/user/loginWxByApp", request -> {
            String field = platformField(request.param("type"));
            String uid = request.need("uid", "授权信息不完整");
            JsonObject user = db.find("users", field, uid);
            if (user == null) {
                user = new JsonObject();
                user.addProperty(field, uid);
                user.addProperty("mobile", "");
                user.addProperty("password", "");
                user.addProperty("nickName", request.param("name"));
                user.addProperty("heardUrl", request.param("iconurl"));
                user.addProperty("isSeller", false);
                user.addProperty("shopId", "");
                db.insert("users", user);
            }
            return loggedIn(db, user);
        });
        // an SMS code: type 1 registration, 3 binding a phone (both for new numbers), 4 finding a password
        server.route("/shop/sms/sendSms", request -> {
            String mobile = request.need("mobile", "请输入正确的手机号码");
            if (!mobile.matches("1[3-9]\\d{9}")) {
                throw new StubServer.ApiError("请输入正确的手机号码");
            }
            boolean registered = db.find("users", "mobile", mobile) != null;
            String type = request.param("type");
            if ("4".equals(type) && !registered) {
                throw new StubServer.ApiError("该手机号未注册");
            }
            if (("1".equals(type) || "3".equals(type)) && registered) {
                throw new StubServer.ApiError("该手机号已注册");
            }
            db.table("smsCodes").remove(db.find("smsCodes", "mobile", mobile));
            JsonObject sms = new JsonObject();
            sms.addProperty("mobile", mobile);
            sms.addProperty("type", type);
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < CODE_LENGTH; i++) {
                code.append(RANDOM.nextInt(10));
            }
            sms.addProperty("code", code.toString());
            sms.addProperty("verified", false);
            db.insert("smsCodes", sms);
            return true;
        });
        // finding a password, 1: the code sent to the phone
        server.route("/shop/user/findPasswordOne", request -> {
            String mobile = request.need("mobile", "请输入手机号");
            checkCode(db, mobile, request.param("code")).addProperty("verified", true);
            return true;
        });
        // finding a password, 2: the new password, once the code was right
        server.route("/shop/user/findPasswordTwo", request -> {
            String mobile = request.param("mobile");
            JsonObject sms = db.find("smsCodes", "mobile", mobile);
            JsonObject user = db.find("users", "mobile", mobile);
            if (sms == null || !sms.get("verified").getAsBoolean() || user == null) {
                throw new StubServer.ApiError("请先验证手机号");
            }
            user.addProperty("password", newPassword(request));
            db.table("smsCodes").remove(sms);
            return true;
        });
        // binding a phone to the logged-in user, by the code sent to it
        server.route("/shop/user/bindPhone", request -> {
            JsonObject user = request.needUser();
            String mobile = request.need("mobile", "请输入手机号");
            db.table("smsCodes").remove(checkCode(db, mobile, request.param("code")));
            user.addProperty("mobile", mobile);
            return true;
        });
        // changing the password of the logged-in user
        server.route("/shop/user/updatePassword", request -> {
            JsonObject user = request.needUser();
            if (!request.param("oldPassword").equals(user.get("password").getAsString())) {
                throw new StubServer.ApiError("旧密码错误");
            }
            user.addProperty("password", newPassword(request));
            return true;
        });
        // a consultation message
        server.route("/shop/sys/addMessage", request -> {
            JsonObject message = new JsonObject();
            message.addProperty("realName", request.need("realName", "请输入姓名"));
            message.addProperty("mobile", request.need("mobile", "请输入手机号"));
            message.addProperty("title", request.need("title", "请选择咨询内容"));
            message.addProperty("content", request.need("content", "请输入详细内容"));
            JsonObject user = request.user();
            message.addProperty("userId", user == null ? "" : user.get("id").getAsString());
            return db.insert("leaveMessages", message);
        });
        server.route("/shop/user/loginOut", request -> {
            db.logout(request.token());
            return true;
        });
    }

    /**
     * The SMS code row of the phone when the code is the one sent to it, else refused. The
     * registration paths check their codes here too.
     */
    static JsonObject checkCode(Db db, String mobile, String code) {
        JsonObject sms = db.find("smsCodes", "mobile", mobile);
        if (code.isEmpty()) {
            throw new StubServer.ApiError("请输入验证码");
        }
        if (sms == null || !code.equals(sms.get("code").getAsString())) {
            throw new StubServer.ApiError("验证码错误");
        }
        return sms;
    }

    private static JsonObject loggedIn(Db db, JsonObject user) {
        JsonObject auth = new JsonObject();
        auth.addProperty("token", db.login(user));
        auth.addProperty("isBind", !user.get("mobile").getAsString().isEmpty());
        return auth;
    }

    private static String platformField(String type) {
        switch (type) {
            case "1":
                return "qqUid";
            case "2":
                return "wbUid";
            case "3":
                return "wxUid";
            default:
                throw new StubServer.ApiError("不支持的登录方式");
        }
    }

    private static String newPassword(Request request) {
        String password = request.param("newPasswordOne");
        if (password.length() < 6 || password.length() > 20) {
            throw new StubServer.ApiError("密码需6-20位字符");
        }
        if (!password.equals(request.param("newPasswordTwo"))) {
            throw new StubServer.ApiError("两次密码输入不一致");
        }
        return password;
    }
}
