// Part of the stand-in for the app's REST backend: accounts, codes, passwords, profile, IM signature, user search.
package stubserver;

import com.global.tomorrow.utils.ApiUtil;
import com.google.gson.JsonObject;

import java.util.Random;
import java.util.UUID;

class AccountApi {

    /** Code types the app sends: 1 register (to an email), 2 forgotten password (to a mobile number). */
    static final String CODE_REGISTER = "1", CODE_RESET = "2";

    static void register(StubServer s) {
        Db db = s.db;
        s.route(ApiUtil.LOGIN, r -> {
            JsonObject u = db.find("users", "email", r.param("email"));
            if (u == null || !Db.str(u, "password").equals(r.param("password"))) {
                throw new Fail("400", "Wrong email or password");
            }
            JsonObject o = new JsonObject();
            o.addProperty("token", db.token(u));
            return StubServer.data(o);
        });
        // In place of mail or SMS the code is kept and printed on the console.
        s.route(ApiUtil.LOGIN_GET_PHONE_CODE, r -> {
            String account = r.param("phone"), type = r.param("type");
            if (CODE_REGISTER.equals(type) && db.find("users", "email", account) != null) {
                throw new Fail("400", "This email is already registered");
            }
            if (CODE_RESET.equals(type) && db.find("users", "mobilePhoneNo", account) == null) {
                throw new Fail("400", "No account has this mobile number");
            }
            db.table("codes").removeIf(c -> Db.str(c, "account").equals(account) && Db.str(c, "type").equals(type));
            JsonObject c = new JsonObject();
            c.addProperty("account", account);
            c.addProperty("type", type);
            c.addProperty("code", String.format("%06d", new Random().nextInt(1000000)));
            db.table("codes").add(c);
            System.out.println("Verification code for " + account + ": " + Db.str(c, "code"));
            return StubServer.data(new JsonObject());
        });
        s.route(ApiUtil.REGISTER, r -> {
            String email = r.param("email");
            if (db.find("users", "email", email) != null) {
                throw new Fail("400", "This email is already registered");
            }
            useCode(db, email, CODE_REGISTER, r.param("code"));
            db.addUser(r.param("username"), email, r.param("phone"), r.param("password"));
            return StubServer.data(new JsonObject());
        });
        s.route(ApiUtil.FORGET_PWD, r -> {
            String phone = r.param("phoneNo");
            useCode(db, phone, CODE_RESET, r.param("verifyCode"));
            db.find("users", "mobilePhoneNo", phone).addProperty("password", r.param("password"));
            return StubServer.data(new JsonObject());
        });
        s.route(ApiUtil.UPDATE_PWD, r -> {
            JsonObject u = r.user();
            if (!Db.str(u, "password").equals(r.param("oldPasswd"))) {
                throw new Fail("400", "The old password is wrong");
            }
            if (!String.valueOf(r.param("newPasswd")).equals(r.param("newConfirm"))) {
                throw new Fail("400", "The passwords do not match");
            }
            u.addProperty("password", r.param("newPasswd"));
            return StubServer.data(new JsonObject());
        });
        s.route(ApiUtil.UPDATE_MOBILE, r -> set(r.user(), "mobilePhoneNo", r.param("mobileNo")));
        s.route(ApiUtil.UPDATE_BIRTHDAY, r -> set(r.user(), "birthday", r.param("birthday")));
        s.route(ApiUtil.UPDATE_HEAD_ICON, r -> {
            JsonObject u = r.user();
            if (!db.files.containsKey(String.valueOf(r.param("attachmentId")))) {
                throw new Fail("400", "No such file");
            }
            return set(u, "headPortrait", r.param("attachmentId"));
        });
        s.route(ApiUtil.USER_INFO, r -> {
            JsonObject u = r.user(), o = new JsonObject();
            for (String k : new String[]{"birthday", "email", "mobilePhoneNo", "realName", "headPortrait", "isDistributor"}) {
                o.add(k, u.get(k));
            }
            return StubServer.data(o);
        });
        // A user's IM identifier is its email; the IM stand-in takes the sig given here.
        s.route(ApiUtil.IM_SIG, r -> {
            JsonObject o = new JsonObject();
            o.addProperty("identifier", Db.str(r.user(), "email"));
            // The sig is a random UUID, not a UserSig signed for the identifier as Tencent IM
            // requires, so only a sign-in that accepts any non-empty sig takes it.
            o.addProperty("sig", UUID.randomUUID().toString());
            return StubServer.data(o);
        });
        s.route(ApiUtil.SEARCH_USER, r -> {
            r.user();
            JsonObject u = db.find("users", "email", r.param("email")), o = new JsonObject();
            if (u == null) {
                throw new Fail("400", "No user has this email");
            }
            o.addProperty("identifier", Db.str(u, "email"));
            o.addProperty("real_name", Db.str(u, "realName"));
            o.addProperty("head_portrait", Db.str(u, "headPortrait"));
            return StubServer.data(o);
        });
    }

    /** Takes the code last sent to the account for this type; fails when it is another. */
    private static void useCode(Db db, String account, String type, String code) {
        if (!db.table("codes").removeIf(c -> Db.str(c, "account").equals(account) && Db.str(c, "type").equals(type)
                && Db.str(c, "code").equals(code))) {
            throw new Fail("400", "Wrong verification code");
        }
    }

    private static JsonObject set(JsonObject user, String field, String value) {
        user.addProperty(field, value);
        return StubServer.data(new JsonObject());
    }
}
