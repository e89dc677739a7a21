/*
 * Answers the app's API calls from the Store and from maps on the server object, which hold
 * captcha codes by request time, SMS codes by phone and uploaded files by key. Unlike the live
 * services it imitates, it reaches nothing outside the server: the SMS code is only logged,
 * uploads stay in the server's map, and the payment payloads cannot complete a payment.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

import static server.StandInServer.GSON;
import static server.StandInServer.LOG;
import static server.StandInServer.now;
import static server.StandInServer.obj;
import static server.StandInServer.page;

/**
 * The routes of http/InterfaceServices (base .../api/). Lists come from the store, filtered by the
 * query's level / province where the seed item names one; what users send is stored per user.
 */
class AppRoutes {

    static final Random RANDOM = new Random();

    static void register(StandInServer s) {
        Store db = s.store;

        // ---- sign-in ----
        s.route("GET", "login/imgs", r -> {
            String time = r.p("time");
            String code = String.format("%04d", RANDOM.nextInt(10000));
            synchronized (s) {
                s.captchas.put(time, code);
            }
            return new StandInServer.Raw("image/png", captcha(code));
        });
        StandInServer.Handler sendCode = r -> {
            String phone = r.p("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                throw new StandInServer.Fail(0, "手机号格式不正确");
            }
            String want;
            synchronized (s) {
                want = s.captchas.remove(r.p("time"));
            }
            if (want == null || !want.equalsIgnoreCase(String.valueOf(r.p("verCode")))) {
                throw new StandInServer.Fail(0, "图形验证码错误");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            String key = UUID.randomUUID().toString().replace("-", "");
            synchronized (s) {
                s.smsCodes.put(phone, code);
            }
            db.insert("smsKeys", obj("key", key, "phone", phone, "code", code));
            // The code is only written to the log and no text message is sent, so whoever tests
            // the sign-in reads the code from the server output.
            LOG.info("SMS to " + phone + ": code " + code);
            r.info = key;
            return null;
        };
        s.route("POST", "login/getMessageCode", sendCode);
        s.route("POST", "public/verifyCode", sendCode);
        s.route("POST", "login/loginMsgAccount", r -> {
            String phone = checkSms(db, r.p("key"), r.p("phone"), r.p("verCode"));
            JsonObject u = db.first("users", "phone", phone);
            if (u == null) {
                u = db.insert("users", obj("phone", phone, "name", "用户" + phone.substring(7), "userImg", "",
                        "sex", 0, "signature", "", "createTime", now()));
            }
            if (r.p("wechat") != null && db.first("users", "wechat", r.p("wechat")) == null) {
                copy(r.obj(), u, "wechat", "unionId", "name", "userImg");
            }
            JsonObject reply = signIn(u, r);
            if (!u.has("wechat") || u.get("wechat").isJsonNull()) {
                // No WeChat account bound: type 2 (the app treats 3 alike) sends the user on to bind one.
                reply.addProperty("type", 2);
            }
            return reply;
        });
        StandInServer.Handler wechatLogin = r -> {
            String openid = r.p("wechat");
            if (openid == null || openid.isEmpty()) {
                throw new StandInServer.Fail(0, "缺少微信标识");
            }
            JsonObject u = db.first("users", "wechat", openid);
            if (u == null && r.p("phone") != null) {
                // A phone already verified by SMS and not yet bound to a WeChat account.
                JsonObject p = db.first("users", "phone", r.p("phone"));
                if (p != null && (!p.has("wechat") || p.get("wechat").isJsonNull())) {
                    u = p;
                    copy(r.obj(), u, "wechat", "unionId", "name", "userImg");
                }
            }
            if (u == null) {
                // Unknown WeChat account: the app asks for the phone and signs in by SMS.
                return obj("type", 4, "user", null);
            }
            return signIn(u, r);
        };
        s.route("POST", "login/newWechatSignInUser", wechatLogin);
        s.route("POST", "login/wechatSignInUser", wechatLogin);
        s.route("POST", "login/logoutUser", r -> {
            JsonObject u = r.user();
            long id = u.get("id").getAsLong();
            db.remove("users", u);
            for (String c : new String[]{"collects", "wrongs", "scores", "studyTimes", "addresses", "questionStats", "videoProgress", "limitUsed"}) {
                db.removeIf(c, o -> o.has("userId") && o.get("userId").getAsLong() == id);
            }
            return null;
        });
        s.route("POST", "login/getUserInfo", r -> user(r.user()));
        s.route("POST", "login/updateUser", r -> {
            JsonObject u = r.user();
            copy(r.obj(), u, "userImg", "name", "sex", "signature", "provice", "proviceId", "city", "cityId",
                    "zone", "zoneId", "level", "subjectName");
            return null;
        });

        // ---- home ----
        s.route("GET", "bannerLink/bannerOrAd", r -> {
            Set<String> types = new HashSet<>(Arrays.asList(String.valueOf(r.p("locationTypes")).split(",")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : db.pick("banners", "level", r.p("level"))) {
                if (r.p("locationTypes") == null || types.contains(b.get("locationType").getAsString())) {
                    out.add(b);
                }
            }
            return out;
        });
        s.route("GET", "bannerLink/shortcuts", r -> firstOrEmpty(db.pick("shortcuts", "level", r.p("level"))));
        s.route("GET", "bannerLink/homeGoods", r -> db.pick("homeGoods", "level", r.p("level")));
        s.route("GET", "bannerLink/customLink", r -> firstOrEmpty(db.pick("customLinks", "type", r.p("type"))));
        s.route("GET", "bannerLink/v2/banner", r -> db.pick("commonBanners", "level", r.p("level"), "positionCode", r.p("positionCode")));
        s.route("GET", "lvWork/hot", r -> page(db.all("lvWorkHot"), 1, r.i("limit", 0)));
        s.route("GET", "contactWay/getContactWay", r -> db.pick("contactWays", "type", r.p("type")));
        s.route("GET", "public/getAppVersionConfig", r -> firstOrEmpty(db.all("appVersions")));
        s.route("GET", "public/getMockConfig", r -> firstOrEmpty(db.pick("mockConfigs", "level", r.p("level"), "priviceId", r.p("proviceId"))));
        s.route("GET", "public/getDouyinInfo", r -> firstOrEmpty(db.all("douyinInfos")));
        s.route("GET", "public/getLimitSetting", r -> firstOrEmpty(db.pick("limitSettings", "level", r.p("level"))));
        s.route("GET", "public/getThreeCatalog", r -> db.all("catalog"));
        s.route("GET", "public/getTwocCatalog", r -> db.pick("twoCatalog", "level", r.p("level")));
        s.route("POST", "qiNiu/qiniu/token", r -> {
            JsonObject t = db.insert("qiniuTokens", obj("token", UUID.randomUUID().toString(), "userId", r.uid()));
            return obj("token", t.get("token"));
        });
        // The Qiniu form upload (token, key, file), stored under its key and served back by key.
        s.route("POST", "upload", r -> {
            byte[] file = r.files.get("file");
            if (r.p("key") == null || file == null || db.first("qiniuTokens", "token", r.p("token")) == null) {
                return new StandInServer.Raw(401, "application/json", "{\"error\":\"bad token or no file\"}".getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            s.uploads.put(r.p("key"), file);
            // The hash is Arrays.hashCode of the bytes in hex, not the content etag that Qiniu
            // returns, so a client cannot check the file against it.
            return H5Routes.raw(obj("key", r.p("key"), "hash", Integer.toHexString(java.util.Arrays.hashCode(file))));
        });
        s.route("GET", "upload", r -> {
            byte[] file = r.p("key") == null ? null : s.uploads.get(r.p("key"));
            if (file == null) {
                throw new StandInServer.Fail(0, "文件不存在");
            }
            return new StandInServer.Raw("application/octet-stream", file);
        });

        // ---- question bank ----
        s.route("GET", "questionBank/getQuestionUrl", r -> firstOrEmpty(db.pick("questionBanks", "level", r.p("level"), "proviceId", r.p("proviceId"))));
        s.route("GET", "questionBank/getUpdateQuesionBankVo", r -> firstOrEmpty(db.pick("questionBanks", "level", r.p("level"), "proviceId", r.p("proviceId"))));
        s.route("GET", "questionBank/getProvinceQuestion", r -> {
            List<JsonObject> l = db.where("provinceQuestions", "level", r.p("level"), "proviceId", r.p("proviceId"));
            if (l.isEmpty()) {
                // A province without its own bank uses the national one (proviceId 0).
                l = db.where("provinceQuestions", "level", r.p("level"), "proviceId", 0);
            }
            return firstOrEmpty(l);
        });
        s.route("POST", "questionBank/addCollect", r -> addRecords(db, "collects", r.uid(), r.body));
        s.route("POST", "questionBank/cancelCollect", r -> removeRecords(db, "collects", r.uid(), r.body));
        s.route("POST", "questionBank/addWrongRecord", r -> addRecords(db, "wrongs", r.uid(), r.obj().get("questions")));
        s.route("POST", "questionBank/deleteWrongs", r -> removeRecords(db, "wrongs", r.uid(), r.body));
        s.route("GET", "questionBank/getCollectIdAndTime", r -> page(records(db, "collects", r), r.i("pageNo", 1), r.i("pageSize", 0)));
        s.route("GET", "questionBank/getWrongIdAndTime", r -> page(records(db, "wrongs", r), r.i("pageNo", 1), r.i("pageSize", 0)));
        s.route("GET", "questionBank/getCollections", r -> OldRoutes.bank(page(questionsOf(db, records(db, "collects", r)), r.i("pageNo", 1), r.i("pageSize", 0))));
        s.route("GET", "questionBank/getWrongs", r -> OldRoutes.bank(page(questionsOf(db, records(db, "wrongs", r)), r.i("pageNo", 1), r.i("pageSize", 0))));
        s.route("GET", "questionBank/getDailyPractise", r -> {
            // The same set all day: questions of the level shuffled with the date as seed.
            List<JsonObject> qs = db.pick("questions", "level", r.p("level"), "proviceId", r.p("proviceId"));
            java.util.Collections.shuffle(qs, new Random(java.time.LocalDate.now().toEpochDay()));
            return OldRoutes.bank(page(qs, 1, r.i("pageSize", 10)));
        });
        s.route("GET", "questionBank/getWrongAndCollect", r -> obj(
                "wrongNum", records(db, "wrongs", r).size(),
                "collectNum", records(db, "collects", r).size()));
        s.route("GET", "questionBank/delAllError", r -> {
            long uid = r.uid();
            db.removeIf("wrongs", o -> o.get("userId").getAsLong() == uid && Store.matches(o, false, "level", r.p("level")));
            return null;
        });
        s.route("GET", "questionBank/resetRecord", r -> {
            long uid = r.uid();
            for (String c : new String[]{"wrongs", "collects", "questionStats"}) {
                db.removeIf(c, o -> o.get("userId").getAsLong() == uid && Store.matches(o, false, "level", r.p("level")));
            }
            return null;
        });
        s.route("POST", "questionBank/subject/score", r -> {
            db.insert("scores", obj("userId", r.uid(), "level", r.i("level", 0), "proviceId", r.i("proviceId", 0),
                    "score", r.i("score", 0), "time", r.i("time", 0), "date", now()));
            return null;
        });
        s.route("GET", "questionBank/subject/getMyscore", r -> myScore(db, r));
        s.route("GET", "questionBank/subject/score", r -> ranking(db, r));
        s.route("GET", "questionBank/getAverageScore", r -> {
            List<JsonObject> sc = db.where("scores", "level", r.p("level"), "proviceId", r.p("proviceId"));
            return String.valueOf(sc.isEmpty() ? 0 : Math.round(sum(sc, "score") / sc.size()));
        });
        s.route("GET", "questionBank/subject/scoreAndNum", r -> {
            List<JsonObject> sc = db.where("scores", "level", r.p("level"), "proviceId", r.p("proviceId"));
            Set<Long> users = new HashSet<>();
            Set<Long> good = new HashSet<>();
            int pass = passingScore(db, r.p("level"));
            for (JsonObject o : sc) {
                users.add(o.get("userId").getAsLong());
                if (o.get("score").getAsInt() >= pass) {
                    good.add(o.get("userId").getAsLong());
                }
            }
            return obj("score", sc.isEmpty() ? 0 : Math.round(sum(sc, "score") / sc.size()),
                    "totalNum", users.size(), "goodCount", good.size());
        });
        s.route("GET", "questionBank/getQuestionPointVideo", r -> firstOrEmpty(db.pick("pointVideos",
                "level", r.p("level"), "proviceId", r.p("proviceId"), "titleType", r.p("titleType"))));
        s.route("GET", "questionBank/getQuestionSkillVideo", r -> firstOrEmpty(db.pick("skillVideos",
                "level", r.p("level"), "proviceId", r.p("proviceId"), "id", r.p("skillId"))));
        s.route("GET", "questionBank/v2/getQuestionSkill", r -> withProgress(db, r, db.pick("skillVideos", "level", r.p("level"), "proviceId", r.p("proviceId")), 2));
        s.route("GET", "questionBank/getSzUrl", r -> db.pick("practiceVideos", "level", r.p("level")));
        s.route("GET", "questionBank/updateVideoSize", r -> {
            for (JsonObject v : db.where("pointVideos", "id", r.p("id"))) {
                v.addProperty("playNum", (v.has("playNum") ? v.get("playNum").getAsInt() : 0) + 1);
            }
            return null;
        });
        s.route("GET", "questionBank/getQuestionPointList", r -> db.pick("questionPoints", "level", r.p("level"), "provinceId", r.p("proviceId")));
        s.route("GET", "questionBank/v2/getYatiList", r -> withProgress(db, r, db.pick("yati", "level", r.p("level"), "type", r.p("type")), 3));
        s.route("GET", "questionBank/v2/getQuestionSkillChapter", r -> withProgress(db, r, db.pick("skillChapters", "level", r.p("level")), 1));
        s.route("POST", "questionBank/questionStats/upload", r -> {
            long uid = r.uid();
            JsonObject b = r.obj();
            String chapter = b.has("chapterId") && !b.get("chapterId").isJsonNull() ? b.get("chapterId").getAsString() : "";
            db.removeIf("questionStats", o -> o.get("userId").getAsLong() == uid
                    && Store.matches(o, false, "level", b.get("level"), "type", b.get("type"), "chapterId", chapter));
            JsonObject st = obj("userId", uid, "level", b.get("level"), "type", b.get("type"), "chapterId", chapter,
                    "currentIndex", b.get("currentIndex"), "stats", b.get("stats"), "updateTime", now());
            db.insert("questionStats", st);
            return null;
        });
        s.route("GET", "questionBank/questionStats/reset", r -> {
            long uid = r.uid();
            db.removeIf("questionStats", o -> o.get("userId").getAsLong() == uid
                    && Store.matches(o, false, "level", r.p("level"), "type", r.p("type"), "chapterId", r.p("chapterId")));
            return null;
        });
        s.route("GET", "operationChapter/list", r -> {
            JsonObject banner = firstOrEmpty(db.pick("operationBanners", "level", r.p("level")));
            List<JsonObject> list = db.pick("operationChapters", "level", r.p("level"), "subLevel", r.p("subLevel"));
            list.sort(Comparator.comparingInt(o -> o.has("sort") ? o.get("sort").getAsInt() : 0));
            return obj("banner", banner, "list", list);
        });

        // ---- study time, free quota, video progress ----
        s.route("POST", "public/addStudyTime", r -> {
            JsonObject t = perUser(db, "studyTimes", r.uid(), r.i("level", 0));
            add(t, "questionTime", r.i("questionTime", 0));
            add(t, "videoTime", r.i("videoTime", 0));
            return null;
        });
        s.route("GET", "public/getLimitFree", r -> {
            // Each free allowance of the level less what the user has used of it; never renewed.
            int level = r.i("level", 0);
            JsonObject used = perUser(db, "limitUsed", r.uid(), level);
            JsonObject free = firstOrEmpty(db.pick("limitFree", "level", level));
            String[][] names = {{"simpleNum", "simpleTotal"}, {"questionNum", "questionTotal"}, {"lazyNum", "lazyTotal"}, {"specialNum", "specialTotal"}};
            JsonObject out = new JsonObject();
            for (String[] n : names) {
                add(used, n[0], Math.max(0, r.i(n[0], 0)));
                int allowed = free.has(n[1]) ? free.get(n[1]).getAsInt() : 0;
                out.addProperty(n[1], Math.max(0, allowed - used.get(n[0]).getAsInt()));
            }
            return out;
        });
        s.route("GET", "videoProgress/get", r -> {
            JsonObject p = db.first("videoProgress", "userId", r.uid(), "videoUrl", r.p("videoUrl"));
            return p == null ? new JsonObject() : p;
        });
        s.route("POST", "videoProgress/save", r -> {
            long uid = r.uid();
            JsonObject p = db.first("videoProgress", "userId", uid, "videoUrl", r.p("videoUrl"));
            if (p == null) {
                p = db.insert("videoProgress", obj("userId", uid, "videoUrl", r.p("videoUrl")));
            }
            copy(r.obj(), p, "title", "duration", "played");
            p.addProperty("updateTime", now());
            return null;
        });
        s.route("POST", "videoProgress/reset", r -> {
            long uid = r.uid();
            db.removeIf("videoProgress", o -> o.get("userId").getAsLong() == uid && Store.matches(o, false, "videoUrl", r.p("videoUrl")));
            return null;
        });

        // ---- products, VIP, orders ----
        s.route("GET", "product/getTheoryVideoProduct", r -> db.pick("theoryProducts", "level", r.p("level"), "proviceId", r.p("proviceId")));
        s.route("GET", "product/getOperationVideoList", r -> firstOrEmpty(db.pick("operationProducts", "level", r.p("level"))));
        s.route("GET", "product/getTheoryProduct", r -> db.pick("vipProducts", "level", r.p("level"), "proviceId", r.p("proviceId")));
        s.route("GET", "product/getTheoryVideoList", r -> db.pick("theoryVideos", "level", r.p("level"), "courseType", r.p("courseType")));
        s.route("GET", "product/addOperationVideoStudyNum", r -> {
            for (JsonObject p : db.all("operationProducts")) {
                for (JsonElement v : p.getAsJsonArray("operationVideoList")) {
                    if (Store.same(v.getAsJsonObject().get("id"), String.valueOf(r.p("id")))) {
                        add(v.getAsJsonObject(), "studyNum", 1);
                    }
                }
            }
            return null;
        });
        s.route("GET", "product/activationProduct", r -> {
            r.user();
            // No activation code is valid on this server.
            throw new StandInServer.Fail(0, "激活码无效");
        });
        s.route("GET", "public/getCourseComment", r -> {
            List<JsonObject> all = db.where("courseComments", "pid", r.p("pid"));
            all.sort(Comparator.comparing((JsonObject o) -> o.get("createTime").getAsString()).reversed());
            int good = 0;
            for (JsonObject c : all) {
                if (c.get("evaluate").getAsInt() >= 4) {
                    good++;
                }
            }
            return obj("total", all.size(), "goodRate", all.isEmpty() ? 0 : good * 100 / all.size(),
                    "data", page(all, r.i("num", 1), r.i("size", 10)));
        });
        s.route("POST", "public/comment", r -> {
            JsonObject u = r.user();
            db.insert("courseComments", obj("pid", r.i("pid", 0), "level", r.i("level", 0), "content", r.p("content"),
                    "evaluate", r.i("evaluate", 5), "userId", u.get("id"), "userName", u.get("name"),
                    "userPic", u.get("userImg"), "createTime", now()));
            return null;
        });
        s.route("POST", "public/feedback", r -> {
            JsonObject f = r.obj().deepCopy();
            JsonObject u = r.userOrNull();
            f.remove("id");
            f.add("userId", u == null ? null : u.get("id"));
            f.addProperty("createTime", now());
            db.insert("feedback", f);
            return null;
        });
        s.route("GET", "order/getVipInfo", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : db.where("vips", "userId", r.uid())) {
                out.add(vipBean(v));
            }
            return out;
        });
        s.route("GET", "order/v2/getVipInfo", r -> vipAuth(db, r.uid(), r.p("level")));
        s.route("GET", "order/getMyOrder", r -> paidOrders(db, r.uid(), null));
        s.route("GET", "order/v2/getMyOrder", r -> paidOrders(db, r.uid(), r.p("level")));
        s.route("POST", "order/createOrder", r -> {
            JsonObject u = r.user();
            // pid is a VIP plan's or a course's id; the connect-VIP page sends its price in cents.
            JsonObject product = db.first("vipProducts", "id", r.p("pid"));
            if (product == null) {
                product = db.first("theoryProducts", "id", r.p("pid"));
            }
            if (product == null) {
                product = db.first("connectVipProducts", "priceCent", r.p("pid"));
            }
            if (product == null) {
                throw new StandInServer.Fail(0, "商品不存在");
            }
            JsonObject o = newOrder(db, u, r.i("level", 0), product, r.i("type", 1));
            // The right the plan grants once paid (types as in grantVip): a VIP plan with practice
            // 2, without 1; the connect plan 12; a course none.
            o.addProperty("vipType", product.has("priceCent") ? 12 : product.has("isExistOperation")
                    ? (product.get("isExistOperation").getAsInt() == 1 ? 2 : 1) : 0);
            o.addProperty("validity", product.has("validity") ? product.get("validity").getAsInt() : 365);
            o.addProperty("productType", r.p("productType"));
            o.addProperty("proviceId", r.i("proviceId", 0));
            return obj("orderId", o.get("orderId").getAsString(), "prepayId", o.get("payload").getAsString());
        });
        s.route("POST", "book/order/createApp", r -> {
            JsonObject u = r.user();
            JsonObject goods = db.first("homeGoods", "id", r.p("goodsId"));
            JsonObject addr = db.first("addresses", "id", r.p("addressId"), "userId", u.get("id"));
            if (goods == null || addr == null) {
                throw new StandInServer.Fail(0, goods == null ? "商品不存在" : "收货地址不存在");
            }
            JsonObject product = obj("id", goods.get("id"), "title", goods.get("title"), "money", goods.get("price"));
            JsonObject o = newOrder(db, u, 0, product, r.i("payType", 1));
            o.add("addressId", addr.get("id"));
            o.addProperty("book", true);
            int payType = r.i("payType", 1);
            return obj("orderId", o.get("orderId").getAsLong(), "payType", payType,
                    "orderString", payType == 2 ? o.get("payload").getAsString() : "",
                    "prepayId", payType == 2 ? "" : o.get("payload").getAsString());
        });
        s.route("GET", "book/address/list", r -> db.where("addresses", "userId", r.uid()));
        s.route("POST", "book/address/save", r -> {
            long uid = r.uid();
            JsonObject b = r.obj();
            JsonObject a = b.has("id") && !b.get("id").isJsonNull() ? db.first("addresses", "id", b.get("id"), "userId", uid) : null;
            if (a == null) {
                a = db.insert("addresses", obj("userId", uid, "isDefault", 0));
            }
            copy(b, a, "province", "city", "district", "receiver", "isDefault", "detail", "phone");
            if (a.get("isDefault").getAsInt() == 1) {
                for (JsonObject o : db.where("addresses", "userId", uid)) {
                    if (o != a) {
                        o.addProperty("isDefault", 0);
                    }
                }
            }
            return a;
        });
        s.route("POST", "book/address/delete", r -> {
            long uid = r.uid();
            if (db.removeIf("addresses", o -> o.get("userId").getAsLong() == uid && Store.matches(o, false, "id", r.p("id"))) == 0) {
                throw new StandInServer.Fail(0, "地址不存在");
            }
            return null;
        });

        // ---- community topics ----
        s.route("POST", "topic/topic", r -> {
            JsonObject u = r.user();
            JsonObject t = r.obj().deepCopy();
            t.remove("id");
            t.add("userId", u.get("id"));
            t.add("userName", u.get("name"));
            t.add("userImg", u.get("userImg"));
            t.addProperty("createTime", now());
            t.addProperty("likeNum", 0);
            t.addProperty("exposureNum", 0);
            db.insert("topics", t);
            return null;
        });
        s.route("GET", "topic/topic", r -> topics(db, r, db.pick("topics", "type", typeFilter(r.p("type")))));
        s.route("GET", "topic/topic/self", r -> topics(db, r, db.where("topics", "userId", r.uid())));
        s.route("DELETE", "topic/topic", r -> {
            long uid = r.uid();
            Set<String> ids = new HashSet<>();
            JsonElement id = r.obj().get("id");
            if (id != null && id.isJsonArray()) {
                for (JsonElement e : id.getAsJsonArray()) {
                    ids.add(e.getAsString());
                }
            } else if (id != null) {
                ids.add(id.getAsString());
            }
            db.removeIf("topics", o -> o.get("userId").getAsLong() == uid && ids.contains(o.get("id").getAsString()));
            return null;
        });
        s.route("PUT", "topic/topic/show", r -> {
            JsonObject t = db.first("topics", "id", r.p("topicId"));
            if (t != null) {
                add(t, "exposureNum", 1);
            }
            return null;
        });
        s.route("PUT", "topic/topic", r -> {
            // type 3 likes a topic, type 2 a comment; status 2 likes, 1 takes it back.
            long uid = r.uid();
            String coll = r.i("type", 3) == 2 ? "topicComments" : "topics";
            JsonObject t = db.first(coll, "id", r.p("id"));
            if (t == null) {
                throw new StandInServer.Fail(0, "内容不存在");
            }
            JsonObject like = db.first("likes", "userId", uid, "coll", coll, "targetId", t.get("id"));
            if (r.i("status", 1) == 2 && like == null) {
                db.insert("likes", obj("userId", uid, "coll", coll, "targetId", t.get("id")));
            } else if (r.i("status", 1) == 1 && like != null) {
                db.remove("likes", like);
            }
            t.addProperty("likeNum", db.where("likes", "coll", coll, "targetId", t.get("id")).size());
            return null;
        });
        s.route("GET", "topic/topic/comment", r -> {
            List<JsonObject> top = db.where("topicComments", "topicId", r.p("topicId"));
            top.removeIf(o -> !o.get("parentId").isJsonNull());
            return comments(db, r, top, "topicId");
        });
        s.route("GET", "topic/topic/comment/reply", r -> comments(db, r, db.where("topicComments", "parentId", r.p("commentId")), "commentId"));
        s.route("POST", "topic/topic/comment", r -> addComment(db, r, r.p("topicId"), null));
        s.route("POST", "topic/topic/comment/reply", r -> {
            JsonObject parent = db.first("topicComments", "id", r.p("commentId"));
            if (parent == null) {
                throw new StandInServer.Fail(0, "评论不存在");
            }
            return addComment(db, r, parent.get("topicId").getAsString(), parent.get("id").getAsString());
        });

        // ---- schools, sign-up ----
        s.route("GET", "scool/getSchoolList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sc : db.pick("schools", "cityId", r.p("cityId"), "zoneId", r.p("zoneId"))) {
                JsonObject o = sc.deepCopy();
                o.addProperty("commentNum", db.where("schoolComments", "schoolId", sc.get("id")).size());
                out.add(o);
            }
            out.sort(Comparator.comparingInt((JsonObject o) -> o.has("rank") ? o.get("rank").getAsInt() : 0));
            return out;
        });
        s.route("GET", "scool/getSchoolDetailById", r -> {
            JsonObject sc = db.first("schools", "id", r.p("id"));
            if (sc == null) {
                throw new StandInServer.Fail(0, "机构不存在");
            }
            JsonObject o = sc.deepCopy();
            List<JsonObject> cs = db.where("schoolComments", "schoolId", sc.get("id"));
            List<JsonObject> teachers = db.where("teachers", "schoolId", sc.get("id"));
            o.addProperty("commentNum", cs.size());
            o.addProperty("teacherNum", teachers.size());
            o.add("teachers", GSON.toJsonTree(teachers));
            o.add("comment", cs.isEmpty() ? null : schoolComment(db, cs.get(cs.size() - 1)));
            List<JsonObject> subjects = new ArrayList<>();
            for (JsonObject p : db.where("trainProducts", "schoolId", sc.get("id"))) {
                subjects.add(obj("id", p.get("id"), "title", p.get("title"), "listImg", p.get("listImg"),
                        "tagsList", p.has("tagsList") ? p.get("tagsList") : new JsonArray(), "price", p.get("price")));
            }
            o.add("subjectList", GSON.toJsonTree(subjects));
            return o;
        });
        s.route("GET", "scool/getTeacher", r -> {
            List<JsonObject> all = db.where("teachers", "schoolId", r.p("id"));
            return obj("total", all.size(), "list", page(all, r.i("pageNo", 1), r.i("pageSize", 10)));
        });
        s.route("GET", "scool/getCommentTags", r -> db.pick("commentTags", "schoolId", r.p("schoolId")));
        s.route("GET", "scool/getCommentTagNum", r -> {
            List<JsonObject> cs = db.where("schoolComments", "schoolId", r.p("schoolId"));
            List<JsonObject> out = new ArrayList<>();
            out.add(obj("id", 0, "name", "全部", "count", cs.size(), "cheaked", false));
            for (JsonObject t : db.pick("commentTags", "schoolId", r.p("schoolId"))) {
                int n = 0;
                for (JsonObject c : cs) {
                    n += hasTag(c, t.get("id").getAsString()) ? 1 : 0;
                }
                out.add(obj("id", t.get("id"), "name", t.get("name"), "count", n, "cheaked", false));
            }
            return out;
        });
        s.route("GET", "scool/getCommentList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : db.where("schoolComments", "schoolId", r.p("schoolId"))) {
                if (r.p("tagId") == null || "0".equals(r.p("tagId")) || hasTag(c, r.p("tagId"))) {
                    out.add(schoolComment(db, c));
                }
            }
            out.sort(Comparator.comparing((JsonObject o) -> o.get("createTime").getAsString()).reversed());
            return obj("total", out.size(), "list", page(out, r.i("pageNo", 1), r.i("pageSize", 10)));
        });
        s.route("POST", "scool/addComment", r -> {
            JsonObject u = r.user();
            JsonObject c = r.obj().deepCopy();
            c.remove("id");
            c.add("userId", u.get("id"));
            c.add("name", u.get("name"));
            c.add("userImg", u.get("userImg"));
            c.addProperty("tagIds", r.p("tags") == null ? "" : r.p("tags"));
            c.remove("tags");
            c.addProperty("ipAddress", "");
            c.addProperty("createTime", now());
            db.insert("schoolComments", c);
            return null;
        });
        s.route("POST", "scool/addCallCount", r -> {
            JsonObject sc = db.first("schools", "id", r.p("schoolId"));
            if (sc != null) {
                add(sc, "callCount", 1);
            }
            return null;
        });
        s.route("GET", "trainProduct/getProduct", r -> db.pick("trainProducts", "tierTwoId", r.i("extraAll", 0) == 1 ? null : r.p("tierTwoId")));
        s.route("GET", "trainProduct/getProductDetail", r -> {
            JsonObject p = db.first("trainProducts", "id", r.p("pid"));
            if (p == null) {
                throw new StandInServer.Fail(0, "课程不存在");
            }
            return p;
        });
        s.route("POST", "signUp/addSignUpInfo", r -> {
            JsonObject f = r.obj().deepCopy();
            JsonObject u = r.userOrNull();
            f.remove("id");
            f.add("userId", u == null ? null : u.get("id"));
            f.addProperty("createTime", now());
            db.insert("signUps", f);
            return null;
        });
        s.route("POST", "signUp/settleIn", r -> {
            checkSms(db, r.p("key"), r.p("contactPhone"), r.p("verifyCode"));
            JsonObject f = r.obj().deepCopy();
            f.remove("id");
            f.addProperty("createTime", now());
            db.insert("settleIns", f);
            return null;
        });

        // ---- course files (PDF handouts) and pages, one route per file in stubs/server/files ----
        java.io.File[] files = java.nio.file.Paths.get("stubs", "server", "files").toFile().listFiles();
        for (java.io.File file : files == null ? new java.io.File[0] : files) {
            String type = file.getName().endsWith(".pdf") ? "application/pdf" : file.getName().endsWith(".html") ? "text/html;charset=utf-8" : "application/octet-stream";
            s.route("GET", "files/" + file.getName(), r -> {
                try {
                    return new StandInServer.Raw(type, java.nio.file.Files.readAllBytes(file.toPath()));
                } catch (java.io.IOException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    // ---- sign-in helpers ----

    /** The phone an SMS key was sent to, if the code matches; the key is used up. */
    static String checkSms(Store db, String key, String phone, String code) {
        JsonObject k = db.first("smsKeys", "key", key);
        if (k == null || key == null || key.isEmpty() || !k.get("code").getAsString().equals(code)
                || (phone != null && !k.get("phone").getAsString().equals(phone))) {
            throw new StandInServer.Fail(0, "验证码错误");
        }
        db.remove("smsKeys", k);
        return k.get("phone").getAsString();
    }

    static JsonObject signIn(JsonObject u, StandInServer.Req r) {
        copy(r.obj(), u, "level", "proviceId", "cityId", "zoneId", "isSign");
        u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        u.addProperty("lastLoginTime", now());
        return obj("type", 1, "user", user(u));
    }

    /** A user as the app sees it. */
    static JsonObject user(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("wechat");
        o.remove("password");
        o.addProperty("isBindWechat", u.has("wechat") && !u.get("wechat").isJsonNull() ? 1 : 0);
        return o;
    }

    static byte[] captcha(String code) throws java.io.IOException {
        // Seven-segment digits on a light ground, so no font is needed.
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true");
        }
        int[] seg = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        BufferedImage img = new BufferedImage(120, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xEEF2F7));
        g.fillRect(0, 0, 120, 48);
        g.setColor(new Color(0x1F3A93));
        for (int i = 0; i < code.length(); i++) {
            int m = seg[code.charAt(i) - '0'];
            int x = 10 + i * 27;
            int y = 6;
            int[][] rects = {{x + 3, y, 14, 3}, {x + 17, y + 3, 3, 15}, {x + 17, y + 21, 3, 15},
                    {x + 3, y + 36, 14, 3}, {x, y + 21, 3, 15}, {x, y + 3, 3, 15}, {x + 3, y + 18, 14, 3}};
            for (int b = 0; b < 7; b++) {
                if ((m & (1 << b)) != 0) {
                    g.fillRect(rects[b][0], rects[b][1], rects[b][2], rects[b][3]);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- records (collects, wrongs) ----

    static Object addRecords(Store db, String coll, long uid, JsonElement list) {
        if (list == null || !list.isJsonArray()) {
            throw new StandInServer.Fail(0, "参数错误");
        }
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject q = e.getAsJsonObject();
            db.removeIf(coll, o -> o.get("userId").getAsLong() == uid && Store.same(o.get("id"), q.get("id").getAsString()));
            JsonObject rec = obj("id", q.get("id"), "userId", uid, "level", q.get("level"), "proviceId", q.get("proviceId"),
                    "createTime", q.has("createTime") && !q.get("createTime").isJsonNull() ? q.get("createTime").getAsString() : now());
            db.insert(coll, rec);
        }
        return null;
    }

    static Object removeRecords(Store db, String coll, long uid, JsonElement ids) {
        if (ids == null || !ids.isJsonArray()) {
            throw new StandInServer.Fail(0, "参数错误");
        }
        Set<String> set = new HashSet<>();
        for (JsonElement e : ids.getAsJsonArray()) {
            set.add(e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString());
        }
        db.removeIf(coll, o -> o.get("userId").getAsLong() == uid && set.contains(o.get("id").getAsString()));
        return null;
    }

    /** The user's records of the query's level and province, newest first. */
    static List<JsonObject> records(Store db, String coll, StandInServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : db.where(coll, "userId", r.uid(), "level", r.p("level"), "proviceId", r.p("proviceId"))) {
            JsonObject c = o.deepCopy();
            c.remove("userId");
            out.add(c);
        }
        out.sort(Comparator.comparing((JsonObject o) -> o.get("createTime").getAsString()).reversed());
        return out;
    }

    static List<JsonObject> questionsOf(Store db, List<JsonObject> recs) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : recs) {
            JsonObject q = db.first("questions", "id", rec.get("id"));
            if (q != null) {
                out.add(q);
            }
        }
        return out;
    }

    // ---- scores ----

    static int passingScore(Store db, String level) {
        JsonObject c = firstOrEmpty(db.pick("mockConfigs", "level", level));
        return c.has("passingScore") ? c.get("passingScore").getAsInt() : 80;
    }

    static Object myScore(Store db, StandInServer.Req r) {
        long uid = r.uid();
        List<JsonObject> sc = db.where("scores", "userId", uid, "level", r.p("level"), "proviceId", r.p("proviceId"));
        int pass = passingScore(db, r.p("level"));
        List<Integer> scores = new ArrayList<>();
        List<JsonObject> rows = new ArrayList<>();
        int best = 0;
        int good = 0;
        for (JsonObject o : sc) {
            int v = o.get("score").getAsInt();
            scores.add(v);
            best = Math.max(best, v);
            good += v >= pass ? 1 : 0;
            rows.add(obj("date", o.get("date").getAsString().substring(0, 10), "score", String.valueOf(v),
                    "tag", v >= pass ? "合格" : "不合格", "time", String.valueOf(o.get("time").getAsInt())));
        }
        JsonObject t = db.first("studyTimes", "userId", uid, "level", r.p("level"));
        int qt = t == null ? 0 : t.get("questionTime").getAsInt();
        int vt = t == null ? 0 : t.get("videoTime").getAsInt();
        return obj("scoreList", scores, "examCount", sc.size(), "bestScore", best, "passingScore", pass,
                "videoTime", vt, "questionTime", qt, "totalTime", qt + vt,
                "wrongCount", db.where("wrongs", "userId", uid, "level", r.p("level")).size(), "goodCount", good,
                "mySubjectExamScores", rows, "avrageScore", sc.isEmpty() ? 0 : Math.round(sum(sc, "score") / sc.size()));
    }

    /** Each user's best score of the level and province, highest first (ties: shorter time). */
    static Object ranking(Store db, StandInServer.Req r) {
        Map<Long, JsonObject> best = new LinkedHashMap<>();
        for (JsonObject o : db.where("scores", "level", r.p("level"), "proviceId", r.p("proviceId"))) {
            long uid = o.get("userId").getAsLong();
            JsonObject b = best.get(uid);
            if (b == null || o.get("score").getAsInt() > b.get("score").getAsInt()
                    || (o.get("score").getAsInt() == b.get("score").getAsInt() && o.get("time").getAsInt() < b.get("time").getAsInt())) {
                best.put(uid, o);
            }
        }
        List<JsonObject> list = new ArrayList<>(best.values());
        list.sort(Comparator.comparingInt((JsonObject o) -> -o.get("score").getAsInt()).thenComparingInt(o -> o.get("time").getAsInt()));
        List<JsonObject> rows = new ArrayList<>();
        JsonObject mine = obj("userName", "", "userImg", "", "time", "", "score", "", "rank", 0);
        JsonObject me = r.userOrNull();
        for (int i = 0; i < list.size(); i++) {
            JsonObject o = list.get(i);
            JsonObject u = db.first("users", "id", o.get("userId"));
            JsonObject row = obj("userName", u == null ? "" : u.get("name").getAsString(),
                    "userImg", u == null ? "" : u.get("userImg").getAsString(),
                    "time", String.valueOf(o.get("time").getAsInt()), "score", String.valueOf(o.get("score").getAsInt()));
            rows.add(row);
            if (me != null && me.get("id").getAsLong() == o.get("userId").getAsLong()) {
                mine = row.deepCopy();
                mine.addProperty("rank", i + 1);
            }
        }
        mine.add("scoreRank", GSON.toJsonTree(rows));
        return mine;
    }

    // ---- VIP and orders ----

    /** Rights bits of a VIP type: 1 theory, 2 practice, 4 book, 8 connect. */
    static int flags(int type) {
        switch (type) {
            case 1: case 5: case 6: case 7: return 1;
            case 2: return 1 | 2 | 8;
            case 3: case 4: return 2 | 8;
            case 8: return 1 | 2 | 4 | 8;
            case 9: return 1 | 4;
            case 10: return 2 | 4;
            case 12: return 8;
            default: return 0;
        }
    }

    static JsonObject vipBean(JsonObject v) {
        int f = flags(v.get("type").getAsInt());
        return obj("auth", f, "level", v.get("level"), "type", v.get("type"), "orderId", v.has("orderId") ? v.get("orderId") : null,
                "stopTime", v.get("stopTime"), "theory", (f & 1) != 0, "practice", (f & 2) != 0, "book", (f & 4) != 0,
                "connect", (f & 8) != 0);
    }

    /** The user's rights per level (only the given level when there is one). */
    static List<JsonObject> vipAuth(Store db, long uid, String level) {
        Map<String, List<JsonObject>> byLevel = new LinkedHashMap<>();
        for (JsonObject v : db.where("vips", "userId", uid, "level", level)) {
            byLevel.computeIfAbsent(v.get("level").getAsString(), k -> new ArrayList<>()).add(v);
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : byLevel.entrySet()) {
            int all = 0;
            JsonArray items = new JsonArray();
            String[] stop = new String[4];
            for (JsonObject v : e.getValue()) {
                int f = flags(v.get("type").getAsInt());
                all |= f;
                for (int b = 0; b < 4; b++) {
                    if ((f & (1 << b)) != 0 && (stop[b] == null || stop[b].compareTo(v.get("stopTime").getAsString()) < 0)) {
                        stop[b] = v.get("stopTime").getAsString();
                    }
                }
                items.add(obj("auth", f, "orderId", v.has("orderId") ? v.get("orderId") : null, "stopTime", v.get("stopTime"), "type", v.get("type")));
            }
            out.add(obj("auth", all, "level", Integer.parseInt(e.getKey()), "theory", (all & 1) != 0, "practice", (all & 2) != 0,
                    "book", (all & 4) != 0, "connect", (all & 8) != 0, "theoryStopTime", stop[0], "practiceStopTime", stop[1],
                    "bookStopTime", stop[2], "connectStopTime", stop[3], "list", items));
        }
        return out;
    }

    /**
     * An unpaid order; nothing on this server marks it paid. Its "payload" is what the app hands
     * to the payment SDK: for WeChat (payType 1) the pay request as JSON, for Alipay (2) the
     * order string.
     */
    static JsonObject newOrder(Store db, JsonObject u, int level, JsonObject product, int payType) {
        long orderId = System.currentTimeMillis() * 1000 + RANDOM.nextInt(1000);
        String money = product.has("money") ? product.get("money").getAsString() : "0";
        String title = product.has("title") ? product.get("title").getAsString() : "";
        // Neither string would be accepted by its SDK: an Alipay app order string carries method,
        // biz_content and a sign, with the amount, trade number and subject inside biz_content,
        // and a WeChat Pay app request needs a valid sign, which is left empty here.
        String payload = payType == 2
                ? "app_id=stand-in&out_trade_no=" + orderId + "&total_amount=" + money + "&subject=" + title
                : obj("appid", "YOUR_WECHAT_APP_ID", "partnerid", "stand-in", "prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""),
                        "package", "Sign=WXPay", "noncestr", UUID.randomUUID().toString().replace("-", ""),
                        "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "").toString();
        JsonObject o = obj("orderId", orderId, "userId", u.get("id"), "level", level, "pid", product.get("id"),
                "title", title, "money", money, "payWay", payType, "paid", 0, "payload", payload, "buyTime", now());
        db.insert("orders", o);
        LOG.info("order " + orderId + " created, unpaid");
        return o;
    }

    /** The user's paid orders, newest first, in the shape of both order lists. */
    static List<JsonObject> paidOrders(Store db, long uid, String level) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : db.where("orders", "userId", uid, "paid", 1, "level", level)) {
            boolean book = o.has("book");
            out.add(0, obj("orderId", o.get("orderId"), "title", o.get("title"), "tag", book ? "图书" : "会员",
                    "orderType", book ? 2 : 1, "delivered", o.has("expressNo"), "payWay", o.get("payWay"),
                    "payWayText", o.get("payWay").getAsInt() == 2 ? "支付宝" : "微信支付", "buyTime", o.get("buyTime"),
                    "startTime", o.has("startTime") ? o.get("startTime") : o.get("buyTime"),
                    "stopTime", o.has("stopTime") ? o.get("stopTime") : null, "money", o.get("money"),
                    "expressNo", o.has("expressNo") ? o.get("expressNo") : null,
                    "expressCompany", o.has("expressCompany") ? o.get("expressCompany") : null));
        }
        return out;
    }

    // ---- topics and comments ----

    static String typeFilter(String type) {
        // type 0 (or none) is every topic.
        return type == null || type.equals("0") ? null : type;
    }

    static Object topics(Store db, StandInServer.Req r, List<JsonObject> all) {
        JsonObject me = r.userOrNull();
        all.sort(Comparator.comparing((JsonObject o) -> o.get("createTime").getAsString()).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : page(all, r.i("num", 1), r.i("size", 10))) {
            JsonObject o = t.deepCopy();
            o.addProperty("isLike", me != null && db.first("likes", "userId", me.get("id"), "coll", "topics", "targetId", t.get("id")) != null ? 2 : 1);
            o.addProperty("replyNum", db.where("topicComments", "topicId", t.get("id")).size());
            rows.add(o);
        }
        return obj("total", all.size(), "data", rows);
    }

    static Object comments(Store db, StandInServer.Req r, List<JsonObject> all, String key) {
        JsonObject me = r.userOrNull();
        all.sort(Comparator.comparing((JsonObject o) -> o.get("createTime").getAsString()).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : page(all, r.i("num", 1), r.i("size", 10))) {
            JsonObject o = c.deepCopy();
            o.addProperty("isLike", me != null && db.first("likes", "userId", me.get("id"), "coll", "topicComments", "targetId", c.get("id")) != null ? 2 : 1);
            List<JsonObject> replies = db.where("topicComments", "parentId", c.get("id"));
            o.addProperty("replyNum", replies.size());
            JsonArray shown = new JsonArray();
            for (JsonObject rp : replies) {
                shown.add(obj("fromUserName", rp.get("fromUserName"), "content", rp.get("content")));
            }
            o.add("topicCommentReplyList", shown);
            rows.add(o);
        }
        return obj("total", all.size(), "data", rows);
    }

    static Object addComment(Store db, StandInServer.Req r, String topicId, String parentId) {
        JsonObject u = r.user();
        JsonObject t = db.first("topics", "id", topicId);
        if (t == null) {
            throw new StandInServer.Fail(0, "内容不存在");
        }
        String content = r.p("content");
        if (content == null || content.trim().isEmpty()) {
            throw new StandInServer.Fail(0, "评论内容不能为空");
        }
        db.insert("topicComments", obj("topicId", t.get("id"), "parentId", parentId == null ? null : Long.parseLong(parentId),
                "content", content, "userId", u.get("id"), "userName", u.get("name"), "userImg", u.get("userImg"),
                "fromUserName", u.get("name"), "fromUserImg", u.get("userImg"), "likeNum", 0, "createTime", now()));
        t.addProperty("replyNum", db.where("topicComments", "topicId", t.get("id")).size());
        return null;
    }

    /**
     * Copies of the items, their children too, with the user's currentIndex from the question stats
     * uploaded for each under the stats type its practice sends (1 skill chapter, 2 skill, 3 yati); a
     * skill (with subSkills) also gets its total, the bank's questions of its
     * sub-skills, and its rightRate, the percentage right of the answers uploaded for it.
     */
    static List<JsonObject> withProgress(Store db, StandInServer.Req r, List<JsonObject> items, int type) {
        JsonObject u = r.userOrNull();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : items) {
            JsonObject o = c.deepCopy();
            JsonObject st = u == null ? null : db.first("questionStats", "userId", u.get("id"), "level", r.p("level"), "type", type, "chapterId", c.get("id"));
            o.addProperty("currentIndex", st == null ? 0 : st.get("currentIndex").getAsInt());
            if (c.has("children")) {
                List<JsonObject> children = new ArrayList<>();
                c.getAsJsonArray("children").forEach(e -> children.add(e.getAsJsonObject()));
                o.add("children", GSON.toJsonTree(withProgress(db, r, children, type)));
            }
            if (c.has("subSkills")) {
                List<String> skills = Arrays.asList(c.get("subSkills").getAsString().split(","));
                o.addProperty("total", db.where("questions", "level", r.p("level")).stream().filter(q -> skills.contains(q.get("skillId").getAsString())).count());
                int right = 0, answered = 0;
                for (JsonElement a : st == null || !st.get("stats").isJsonArray() ? new JsonArray() : st.getAsJsonArray("stats")) {
                    right += a.getAsJsonObject().get("isCorrect").getAsInt();
                    answered++;
                }
                o.addProperty("rightRate", String.valueOf(answered == 0 ? 0 : right * 100 / answered));
            }
            out.add(o);
        }
        return out;
    }

    static boolean hasTag(JsonObject c, String tagId) {
        return c.has("tagIds") && Arrays.asList(c.get("tagIds").getAsString().split(",")).contains(tagId);
    }

    /** A school review as the app shows it: the tag ids become names. */
    static JsonObject schoolComment(Store db, JsonObject c) {
        JsonObject o = c.deepCopy();
        JsonArray tags = new JsonArray();
        for (String id : c.has("tagIds") ? c.get("tagIds").getAsString().split(",") : new String[0]) {
            JsonObject t = id.isEmpty() ? null : db.first("commentTags", "id", id);
            if (t != null) {
                tags.add(t.get("name"));
            }
        }
        o.add("tags", tags);
        if (!o.has("imgs")) {
            o.add("imgs", new JsonArray());
        }
        return o;
    }

    // ---- small helpers ----

    static JsonObject firstOrEmpty(List<JsonObject> l) {
        return l.isEmpty() ? new JsonObject() : l.get(0);
    }

    static void copy(JsonObject from, JsonObject to, String... names) {
        for (String n : names) {
            if (from.has(n) && !from.get(n).isJsonNull()) {
                to.add(n, from.get(n).deepCopy());
            }
        }
    }

    static void add(JsonObject o, String field, long by) {
        o.addProperty(field, (o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsLong() : 0) + by);
    }

    static double sum(List<JsonObject> l, String field) {
        double s = 0;
        for (JsonObject o : l) {
            s += o.get(field).getAsDouble();
        }
        return s;
    }

    /** The user's one object of a collection for a level, made on first use. */
    static JsonObject perUser(Store db, String coll, long uid, int level) {
        synchronized (db) {
            JsonObject o = db.first(coll, "userId", uid, "level", level);
            return o != null ? o : db.insert(coll, obj("userId", uid, "level", level));
        }
    }
}
