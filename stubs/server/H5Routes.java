package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static server.StandInServer.obj;

/**
 * LvH5Activity's backend routes (base .../app/) and the WeChat OAuth paths NetWorkManager rewrites
 * to (.../sns/oauth2/access_token, .../sns/userinfo): a plain sign-in stand-in where each
 * authorization code is one WeChat account.
 */
class H5Routes {

    static void register(StandInServer s) {
        Store db = s.store;

        // ---- WeChat OAuth stand-in: replies are WeChat's own JSON, not {status, info, data} ----
        s.route("GET", "access_token", r -> {
            String code = r.p("code");
            if (code == null || code.isEmpty() || !"authorization_code".equals(r.p("grant_type"))) {
                return raw(obj("errcode", 40029, "errmsg", "invalid code"));
            }
            // Unlike WeChat, which also checks appid and secret and accepts each code only once,
            // this stub ignores appid and secret and gives the same code the same openid every
            // time it is sent.
            String openid = "o" + UUID.nameUUIDFromBytes(code.getBytes(java.nio.charset.StandardCharsets.UTF_8)).toString().replace("-", "");
            JsonObject acct = db.first("wechatAccounts", "openid", openid);
            if (acct == null) {
                acct = db.insert("wechatAccounts", obj("openid", openid, "unionid", "u" + openid.substring(1),
                        "nickname", "微信用户" + openid.substring(1, 5), "headimgurl", "", "sex", 0));
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            acct.addProperty("access_token", token);
            return raw(obj("access_token", token, "expires_in", 7200, "refresh_token", UUID.randomUUID().toString().replace("-", ""),
                    "openid", openid, "scope", "snsapi_userinfo", "unionid", acct.get("unionid")));
        });
        s.route("GET", "userinfo", r -> {
            JsonObject acct = db.first("wechatAccounts", "openid", r.p("openid"));
            // The stored access_token never expires here, though the reply above gives expires_in
            // 7200; WeChat refuses a token after that time.
            if (acct == null || r.p("access_token") == null || !r.p("access_token").equals(acct.get("access_token").getAsString())) {
                return raw(obj("errcode", 40001, "errmsg", "invalid credential, access_token is invalid"));
            }
            return raw(obj("openid", acct.get("openid"), "nickname", acct.get("nickname"), "sex", acct.get("sex"),
                    "province", "", "city", "", "country", "CN", "headimgurl", acct.get("headimgurl"),
                    "privilege", new ArrayList<String>(), "unionid", acct.get("unionid")));
        });

        // ---- LvH5Activity: circuit diagrams, components, calculators ----
        s.route("GET", "commonCircuit/list", r -> summaries(db.pick("commonCircuits", "type", r.p("type"))));
        s.route("GET", "commonCircuit/detail", r -> one(db, "commonCircuits", r.p("id")));
        s.route("GET", "lvCircuit/list", r -> summaries(db.pick("lvCircuits", "scene", r.p("scene"))));
        s.route("GET", "lvCircuit/data", r -> one(db, "lvCircuits", r.p("id")));
        s.route("GET", "lvComponent/list", r -> db.pick("lvComponents", "cat", r.p("cat")));
        s.route("GET", "calc/menu", r -> db.pick("calcMenus", "type", r.p("type")));
    }

    static StandInServer.Raw raw(JsonObject o) {
        return new StandInServer.Raw("application/json;charset=utf-8", o.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    static JsonObject one(Store db, String coll, String id) {
        JsonObject o = db.first(coll, "id", id);
        if (o == null) {
            throw new StandInServer.Fail(0, "内容不存在");
        }
        return o;
    }

    /** List rows without their "data" (the detail route sends it). */
    static List<JsonObject> summaries(List<JsonObject> l) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : l) {
            JsonObject c = o.deepCopy();
            c.remove("data");
            out.add(c);
        }
        return out;
    }
}
