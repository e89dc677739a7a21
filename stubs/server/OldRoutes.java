package server;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.crypto.Cipher;

import static server.StandInServer.GSON;
import static server.StandInServer.now;
import static server.StandInServer.obj;
import static server.StandInServer.page;

/**
 * The routes of the view/ screens' http/SingleRetrofit (base .../api/). Question lists and the
 * WeChat order come RSA-encrypted with the public half of the project's key pair
 * (rsa_public.txt beside this file) as a comma-separated list of signed bytes, which the app
 * decrypts with utils.RSAUtils.
 */
class OldRoutes {

    static void register(StandInServer s) {
        Store db = s.store;

        s.route("GET", "setting", r -> AppRoutes.firstOrEmpty(db.pick("oldSettings", "type", r.p("type"))));
        s.route("GET", "questionBank/tree", r -> db.all("oldBankTree"));
        s.route("POST", "user/updateClass", r -> {
            JsonObject u = byPhone(db, r.p("phone"));
            AppRoutes.copy(r.obj(), u, "tierOneId", "tierTwoId", "tierThreeId", "tierOneName", "tierTwoName", "tierThreeName", "level");
            return null;
        });
        s.route("GET", "vip/getVip", r -> {
            // VIP of the level: the latest stop time among the user's rights for it.
            JsonObject u = byPhone(db, r.p("phone"));
            String stop = null;
            for (JsonObject v : db.where("vips", "userId", u.get("id"), "level", r.p("level"))) {
                if (stop == null || stop.compareTo(v.get("stopTime").getAsString()) < 0) {
                    stop = v.get("stopTime").getAsString();
                }
            }
            boolean past = stop != null && stop.compareTo(now()) < 0;
            return obj("isVip", stop == null ? 0 : 1, "pastDue", past ? 1 : 0, "vipEndTime", stop == null ? "" : stop.substring(0, 10));
        });
        s.route("POST", "vip/queryVipList", r -> db.pick("oldVipList", "level", r.p("level")));
        s.route("POST", "order/createWeixinOrder", r -> {
            JsonObject u = byPhone(db, r.p("userPhone"));
            JsonObject vip = db.first("oldVipList", "id", r.p("vipId"));
            if (vip == null) {
                throw new StandInServer.Fail(0, "套餐不存在");
            }
            JsonObject product = obj("id", vip.get("id"), "title", vip.get("name"), "money", vip.get("price"));
            JsonObject o = AppRoutes.newOrder(db, u, r.i("level", 0), product, 1);
            return encrypt(o.get("payload").getAsString());
        });
        s.route("GET", "order/getAllOrder", r -> {
            // Recent paid orders of everyone, names masked.
            List<JsonObject> paid = db.where("orders", "paid", 1);
            Collections.reverse(paid);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : page(paid, 1, 20)) {
                JsonObject u = db.first("users", "id", o.get("userId"));
                String name = u == null ? "" : u.get("name").getAsString();
                out.add(obj("userName", name.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"),
                        "userImg", u == null ? "" : u.get("userImg").getAsString(),
                        "courseName", o.get("title").isJsonNull() ? "" : o.get("title").getAsString(),
                        "howLong", o.get("buyTime").getAsString()));
            }
            return out;
        });
        s.route("GET", "question/getAllExamNum", r -> questions(db, r.p("level"), null).size());
        s.route("GET", "question/getDifficultyList", r -> {
            // One daily set per 10 questions of the level.
            int n = (questions(db, r.p("level"), null).size() + 9) / 10;
            List<JsonObject> out = new ArrayList<>();
            for (int i = 1; i <= n; i++) {
                out.add(obj("title", "每日一练 第" + i + "套", "difficul", String.valueOf(1 + (i - 1) % 5),
                        "nowDate", java.time.LocalDate.now().toString(), "pageNum", String.valueOf(i)));
            }
            return out;
        });
        s.route("GET", "question/getSpecial", r -> db.pick("oldTopics", "level", r.p("level")));
        s.route("GET", "question/getCountSize", r -> {
            session(db, r);
            int size = Math.max(1, r.i("pageSize", 50));
            return (questions(db, r.p("level"), r.p("topicType")).size() + size - 1) / size;
        });
        s.route("GET", "question/getTestExplain", r -> {
            JsonObject t = AppRoutes.firstOrEmpty(db.pick("oldTestExplains", "level", r.p("level")));
            if (t.size() == 0) {
                throw new StandInServer.Fail(0, "暂无考试说明");
            }
            return t;
        });
        s.route("GET", "question/getClassPageList", r -> {
            List<JsonObject> l = page(questions(db, r.p("level"), r.p("topicType")), r.i("pageNo", 1), r.i("pageSize", 50));
            return encrypt(GSON.toJson(l));
        });
        s.route("GET", "question/getClassRoomList", r -> {
            session(db, r);
            List<JsonObject> l = questions(db, r.p("level"), null);
            Collections.shuffle(l);
            return encrypt(GSON.toJson(page(l, 1, r.i("pageSize", 50))));
        });
        s.route("GET", "question/getPracticeTest", r -> {
            session(db, r);
            // A mock exam: the level's test size in random questions, single, multiple then judge.
            JsonObject t = AppRoutes.firstOrEmpty(db.pick("oldTestExplains", "level", r.p("level")));
            List<JsonObject> l = questions(db, r.p("level"), null);
            Collections.shuffle(l);
            l = page(l, 1, t.has("testNumber") ? t.get("testNumber").getAsInt() : 100);
            l.sort(Comparator.comparingInt(o -> o.get("type").getAsInt()));
            return encrypt(GSON.toJson(l));
        });
        s.route("POST", "question/search", r -> {
            String text = r.p("title") == null ? "" : r.p("title").trim();
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject q : questions(db, r.p("level"), null)) {
                if (!text.isEmpty() && q.get("title").getAsString().contains(text)) {
                    hits.add(q);
                }
            }
            if (hits.isEmpty()) {
                throw new StandInServer.Fail(0, "没有找到相关题目");
            }
            return encrypt(obj("list", page(hits, r.i("pageNo", 1), r.i("pageSize", 10))).toString());
        });
        s.route("POST", "feedback", r -> {
            JsonObject f = r.obj().deepCopy();
            f.remove("id");
            f.addProperty("createTime", now());
            db.insert("feedback", f);
            return null;
        });
        s.route("POST", "user/updatePwd", r -> {
            // Only the signed-in owner of the phone changes its password; it is kept as a SHA-256 hash.
            JsonObject u = byPhone(db, r.p("phone"));
            String token = r.p("token");
            if (token == null || !u.has("token") || !token.equals(u.get("token").getAsString())) {
                throw new StandInServer.Fail(-1, "登录已失效，请重新登录");
            }
            String pwd = r.p("password");
            if (pwd == null || pwd.isEmpty()) {
                throw new StandInServer.Fail(0, "密码不能为空");
            }
            byte[] h = java.security.MessageDigest.getInstance("SHA-256").digest(pwd.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : h) {
                hex.append(String.format("%02x", b));
            }
            u.addProperty("password", hex.toString());
            return null;
        });
        s.route("POST", "user/logout", r -> {
            // Closes the account: the user is removed, so the phone signs up anew next time.
            db.remove("users", byPhone(db, r.p("phone")));
            return null;
        });
    }

    /**
     * Refuses with -100 a call whose token the server no longer knows, or that names a phone whose
     * session carries another token (signed in elsewhere, or signed out).
     */
    static void session(Store db, StandInServer.Req r) {
        String token = r.p("token");
        String phone = r.p("phone");
        boolean stale = token != null && !token.isEmpty() && db.first("users", "token", token) == null;
        if (phone != null && !phone.isEmpty()) {
            JsonObject u = db.first("users", "phone", phone);
            stale |= u == null || !u.has("token") || !u.get("token").getAsString().equals(token);
        }
        if (stale) {
            throw new StandInServer.Fail(-100, "登录已失效，请重新登录");
        }
    }

    static JsonObject byPhone(Store db, String phone) {
        JsonObject u = phone == null ? null : db.first("users", "phone", phone);
        if (u == null) {
            throw new StandInServer.Fail(-1, "用户未登录");
        }
        return u;
    }

    static List<JsonObject> questions(Store db, String level, String topicType) {
        List<JsonObject> l = db.where("oldQuestions", "level", level, "topicType", topicType);
        l.sort(Comparator.comparingLong(o -> o.get("id").getAsLong()));
        return l;
    }

    private static PublicKey publicKey;

    /** rsa_public.txt (X.509, Base64) from stubs/server/ under the working folder or the class path. */
    static synchronized PublicKey publicKey() throws Exception {
        if (publicKey == null) {
            Path p = Paths.get("stubs", "server", "rsa_public.txt");
            String text;
            if (Files.exists(p)) {
                text = new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
            } else {
                try (InputStream in = OldRoutes.class.getResourceAsStream("rsa_public.txt")) {
                    if (in == null) {
                        throw new IllegalStateException("rsa_public.txt not found");
                    }
                    text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
            byte[] der = Base64.getMimeDecoder().decode(text.replaceAll("-----[A-Z ]+-----", "").trim());
            publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
        }
        return publicKey;
    }

    /**
     * Questions as the app's bank holds them: title, skillContent, explainEasy and explainDetail
     * encrypted (app.util.RsaUtil decrypts them), Base64.
     */
    static List<JsonObject> bank(List<JsonObject> qs) throws Exception {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : qs) {
            JsonObject o = q.deepCopy();
            for (String f : new String[]{"title", "skillContent", "explainEasy", "explainDetail"}) {
                if (o.has(f) && !o.get(f).getAsString().isEmpty()) {
                    o.addProperty(f, Base64.getEncoder().encodeToString(rsa(o.get(f).getAsString())));
                }
            }
            out.add(o);
        }
        return out;
    }

    /** The RSA text as "b1,b2,..." signed bytes, the form the view/ screens read. */
    static String encrypt(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : rsa(text)) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(b);
        }
        return sb.toString();
    }

    /** RSA/ECB/PKCS1Padding with the public key, in blocks of key length - 11 bytes of text. */
    static byte[] rsa(String text) throws Exception {
        PublicKey key = publicKey();
        Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        c.init(Cipher.ENCRYPT_MODE, key);
        int block = ((java.security.interfaces.RSAPublicKey) key).getModulus().bitLength() / 8 - 11;
        byte[] plain = text.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int off = 0; off < plain.length; off += block) {
            out.write(c.doFinal(plain, off, Math.min(block, plain.length - off)));
        }
        return out.toByteArray();
    }
}
