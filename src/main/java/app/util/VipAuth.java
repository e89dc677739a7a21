/*
 * Decides whether the logged-in user holds theory, practice or connect VIP rights for the
 * currently selected subject level. refresh and refreshRealtime fetch VIP data for that level,
 * flatten each level's items into VipBean records and overwrite the JSON list stored in KvStore
 * under "VIPBEAN". hasAuth later reads that list back and checks it against the level parsed from
 * the stored subject selection. Both refresh methods run their callback exactly once, whether the
 * request succeeds, fails, throws on start or, for refreshRealtime, times out. refreshRepeatedly
 * chains refresh calls on the shared main-thread handler.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.melvirel.app.special.bean.SelectSubjectBean;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.bean.order.VipAuthBean;
import com.melvirel.app.special.bean.pay.VipBean;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.response.BaseSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class VipAuth {

    /**
     * Shared main-looper handler, so the realtime timeout and the repeated refresh steps all run
     * on the main thread.
     */
    static final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Maps a legacy VIP type to flags: 1 theory, 2 practice, 4 book, 8 connect
    private static int typeToFlag(int type) {
        // Unknown types return 0 and so grant nothing. For example, type 9 gives 1 | 4 = 5.
        switch (type) {
            case 1:
            case 5:
            case 6:
            case 7:
                return 1;
            case 2:
                return 1 | 2 | 8;
            case 3:
            case 4:
                return 2 | 8;
            case 8:
                return 1 | 2 | 4 | 8;
            case 9:
                return 1 | 4;
            case 10:
                return 2 | 4;
            case 12:
                return 8;
            default:
                return 0;
        }
    }

    /**
     * An empty or non-numeric level gives 0, which hasAuth treats as no rights.
     */
    private static int getLevelInt() {
        try {
            return Integer.parseInt(getLevel());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Reads the saved subject selection. A missing, unparseable or null record gives an empty
     * string, which makes both refresh methods skip the request.
     */
    private static String getLevel() {
        try {
            SelectSubjectBean b = GsonUtils.fromJson(
                    KvStore.getString("select_subjcet_data", ""),
                    SelectSubjectBean.class);
            return b == null ? "" : String.valueOf(b.getLevel());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Exceptions thrown by the callback are logged and dropped, so they cannot reach the
     * subscriber or handler that invoked it.
     */
    private static void invokeCallback(Runnable onDone) {
        if (onDone != null) {
            try {
                onDone.run();
            } catch (Exception callbackError) {
                DebugLog.logDebug("VipAuth", "onDone FAIL " + callbackError.getMessage());
            }
        }
    }

    /**
     * A flag of 0 falls back to the level's own auth value. Theory, practice, book and connect
     * come from the level, not the item, so every record of one level carries the same four
     * booleans. setV2(true) tells hasAuth to use those booleans instead of the legacy type.
     */
    private static void fillVipBean(VipBean bean,
                                    VipAuthBean level,
                                    int type,
                                    int flag,
                                    String orderId,
                                    Object stopTime) {
        bean.setLevel(level.getLevel());
        bean.setType(type);
        bean.setAuth(flag == 0 ? level.getAuth() : flag);
        bean.setOrderId(orderId);
        bean.setStopTime(formatStopTime(stopTime));
        bean.setTheory(level.isTheory());
        bean.setPractice(level.isPractice());
        bean.setBook(level.isBook());
        bean.setConnect(level.isConnect());
        bean.setV2(true);
    }

    /**
     * Emits one record per non-null item, or a single record with type 0 for a level without
     * items; null levels and items are skipped. For example, a level with three items, one of them
     * null, plus a level with an empty list yields three records.
     */
    private static List<VipBean> flattenVipList(List<VipAuthBean> source) {
        List<VipBean> out = new ArrayList<>();
        if (source == null) {
            return out;
        }

        for (VipAuthBean level : source) {
            if (level == null) {
                continue;
            }

            List<VipAuthBean.VipItem> list = level.getList();
            if (list == null || list.isEmpty()) {
                VipBean bean = new VipBean();
                fillVipBean(bean, level, 0, level.getAuth(), null, null);
                out.add(bean);
                continue;
            }

            for (VipAuthBean.VipItem item : list) {
                if (item == null) {
                    continue;
                }

                VipBean bean = new VipBean();
                fillVipBean(
                        bean,
                        level,
                        item.getType(),
                        item.getAuth(),
                        item.getOrderId(),
                        item.getStopTime()
                );
                out.add(bean);
            }
        }

        return out;
    }

    /**
     * Accepts a string as is, or a list of at least three numeric parts with missing hour, minute
     * and second set to zero. For example, [1, 2, 3, 4] gives "0001-02-03 04:00:00". Anything
     * else, including shorter lists, gives an empty string.
     */
    public static String formatStopTime(Object stopTimeObj) {
        if (stopTimeObj == null) {
            return "";
        }
        if (stopTimeObj instanceof String) {
            return (String) stopTimeObj;
        }
        if (stopTimeObj instanceof List) {
            List<?> timeList = (List<?>) stopTimeObj;
            if (timeList.size() >= 3) {
                return String.format(
                        Locale.CHINA,
                        "%04d-%02d-%02d %02d:%02d:%02d",
                        toInt(timeList.get(0)),
                        toInt(timeList.get(1)),
                        toInt(timeList.get(2)),
                        timeList.size() > 3 ? toInt(timeList.get(3)) : 0,
                        timeList.size() > 4 ? toInt(timeList.get(4)) : 0,
                        timeList.size() > 5 ? toInt(timeList.get(5)) : 0
                );
            }
        }
        return "";
    }

    public static boolean hasConnectAuth() {
        return hasAuth(8);
    }

    /**
     * Returns false unless there is a positive level, a non-empty cached list that parses, and a
     * record for that level granting a wanted right. When wantFlags has several bits, any one of
     * them suffices.
     */
    private static boolean hasAuth(int wantFlags) {
        int level = getLevelInt();
        if (level <= 0) {
            return false;
        }

        String json = KvStore.getString("VIPBEAN", null);
        if (TextUtils.isEmpty(json)) {
            return false;
        }

        List<VipBean> list;

        try {
            list = GsonUtils.fromJsonList(json, VipBean.class);
        } catch (Exception e) {
            return false;
        }
        if (list == null || list.isEmpty()) {
            return false;
        }

        int legacyAuth = 0;
        boolean hasStructuredData = false;

        // Records for other levels are ignored.
        for (VipBean bean : list) {
            if (bean == null || bean.getLevel() != level) {
                continue;
            }
            // A structured record grants as soon as one of its booleans matches a wanted bit.
            // Otherwise the loop moves on without adding legacy flags.
            if (bean.isV2()) {
                hasStructuredData = true;
                if ((wantFlags & 1) != 0 && bean.isTheory()) {
                    return true;
                }
                if ((wantFlags & 2) != 0 && bean.isPractice()) {
                    return true;
                }
                if ((wantFlags & 4) != 0 && bean.isBook()) {
                    return true;
                }
                if ((wantFlags & 8) != 0 && bean.isConnect()) {
                    return true;
                }
                continue;
            }

            // Legacy records are OR-combined: types 3 and 9 give (2 | 8) | (1 | 4) = 15, so any
            // wanted flag matches.
            legacyAuth |= typeToFlag(bean.getType());
        }

        // Once any structured record exists for the level, legacy types are not consulted, even
        // when they would grant the right.
        if (hasStructuredData) {
            return false;
        }

        return (legacyAuth & wantFlags) != 0;
    }

    public static boolean hasPracticeAuth() {
        return hasAuth(2);
    }

    public static boolean hasTheoryAuth() {
        return hasAuth(1);
    }

    private static boolean isLoggedIn() {
        try {
            return KvStore.getBoolean("is_login", false);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Numbers are truncated with intValue. Other values, including null, are parsed from their
     * string form, with 0 when parsing fails.
     */
    private static int toInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return Integer.parseInt(String.valueOf(value));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * When the user is logged out or has no level, skips the request and runs onDone at once on
     * the caller's thread. Otherwise the request runs on an io thread and its result arrives on
     * the main thread.
     */
    public static void refresh(Runnable onDone) {
        if (!isLoggedIn() || TextUtils.isEmpty(getLevel())) {
            invokeCallback(onDone);
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("level", getLevel());

        // Ensures onDone runs at most once, whichever of the paths below reaches finish first.
        final AtomicBoolean done = new AtomicBoolean(false);
        Runnable finish = () -> {
            if (done.compareAndSet(false, true)) {
                invokeCallback(onDone);
            }
        };

        try {
            NetWorkManager.getInstance()
                    .getOneApiService()
                    .requestGetVipInfoV2(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseBean<ArrayList<VipAuthBean>>>() {
                        @Override
                        public void onNext(BaseBean<ArrayList<VipAuthBean>> data) {
                            try {
                                // Only a status of 1 with non-null data replaces the cache; any
                                // other response leaves the previous list untouched.
                                if (data != null && data.getStatus() == 1 && data.getData() != null) {
                                    List<VipBean> flattened = flattenVipList(data.getData());
                                    KvStore.putString(GsonUtils.toJson(flattened), "VIPBEAN");
                                }
                            } catch (Exception e) {
                                DebugLog.logDebug("VipAuth", "flatten FAIL " + e.getMessage());
                            }
                            finish.run();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            DebugLog.logDebug("VipAuth",
                                    "refresh FAIL " + (throwable == null ? "" : throwable.getMessage()));
                            finish.run();
                        }
                    });
        } catch (Exception e) {
            // Covers a synchronous failure while building or subscribing, so the caller still gets
            // onDone.
            DebugLog.logDebug("VipAuth", "refresh START FAIL " + e.getMessage());
            finish.run();
        }
    }

    /**
     * Sends the same request as refresh, but with a 3000 ms deadline. Whichever comes first
     * (response, error or timeout) runs onDone, and the others are ignored. A response that
     * arrives after the timeout still rewrites the cache.
     */
    public static void refreshRealtime(Runnable onDone) {
        if (!isLoggedIn() || TextUtils.isEmpty(getLevel())) {
            invokeCallback(onDone);
            return;
        }

        final AtomicBoolean done = new AtomicBoolean(false);
        // This holder lets finish, which is created before the timeout runnable, remove that
        // runnable from the handler.
        final Runnable[] timeoutRef = new Runnable[1];

        Runnable finish = new Runnable() {
            @Override
            public void run() {
                if (!done.compareAndSet(false, true)) {
                    return;
                }
                if (timeoutRef[0] != null) {
                    mainHandler.removeCallbacks(timeoutRef[0]);
                }
                invokeCallback(onDone);
            }
        };

        Runnable timeout = new Runnable() {
            @Override
            public void run() {
                DebugLog.logDebug("VipAuth", "realtime TIMEOUT");
                finish.run();
            }
        };
        timeoutRef[0] = timeout;
        mainHandler.postDelayed(timeout, 3000);

        Map<String, Object> map = new HashMap<>();
        map.put("level", getLevel());
        // Adding the current time in milliseconds gives each request a different parameter set.
        map.put("_t", System.currentTimeMillis());

        try {
            NetWorkManager.getInstance()
                    .getOneApiService()
                    .requestGetVipInfoV2(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseBean<ArrayList<VipAuthBean>>>() {
                        @Override
                        public void onNext(BaseBean<ArrayList<VipAuthBean>> data) {
                            try {
                                if (data != null && data.getStatus() == 1 && data.getData() != null) {
                                    List<VipBean> flattened = flattenVipList(data.getData());
                                    KvStore.putString(GsonUtils.toJson(flattened), "VIPBEAN");
                                }
                            } catch (Exception e) {
                                DebugLog.logDebug("VipAuth", "realtime flatten FAIL " + e.getMessage());
                            }
                            finish.run();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            DebugLog.logDebug("VipAuth",
                                    "realtime FAIL " + (throwable == null ? "" : throwable.getMessage()));
                            finish.run();
                        }
                    });
        } catch (Exception e) {
            DebugLog.logDebug("VipAuth", "realtime START FAIL " + e.getMessage());
            finish.run();
        }
    }

    /**
     * Runs refresh max(1, times) times in sequence, waiting intervalMs after each one completes
     * before starting the next, so runs never overlap. For example, times 3 runs once now, again
     * intervalMs after the first finishes, and again after the second; the counter then reaches 0
     * and the chain stops. The caller gets no completion callback.
     */
    public static void refreshRepeatedly(int times, long intervalMs) {
        final int[] counter = {Math.max(1, times)};
        // Lets the completion callback repost the runnable it belongs to.
        final Runnable[] selfHolder = new Runnable[1];

        Runnable runOnce = new Runnable() {
            @Override
            public void run() {
                refresh(new Runnable() {
                    @Override
                    public void run() {
                        if (--counter[0] > 0) {
                            mainHandler.postDelayed(selfHolder[0], intervalMs);
                        }
                    }
                });
            }
        };
        selfHolder[0] = runOnce;
        mainHandler.post(runOnce);
    }
}
