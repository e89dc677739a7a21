/*
 * Supplies the home screen's shortcut actions and tabs for a subject ID, plus image resource IDs
 * for action and tab types. Shortcut config is stored as JSON in KvStore under "home_shortcuts_"
 * plus the subject ID. It is kept in a one-entry static cache keyed by subject, which getShortcuts
 * fills and saveShortcuts overwrites. getActions reads that cache and falls back to eight built-in
 * defaults when nothing usable is stored, while getTabs filters the tabs of a given config.
 */
package app.util;

import android.text.TextUtils;

import com.melvirel.app.special.R;
import com.melvirel.app.special.bean.home.HomeActionBean;
import com.melvirel.app.special.bean.home.HomeShortcutsBean;
import com.melvirel.app.special.bean.home.HomeTabBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HomeShortcutHelper {

    /**
     * One-entry cache: it holds config only for cachedKey, and asking for another subject replaces
     * both fields.
     */
    private static HomeShortcutsBean cachedShortcuts;
    private static String cachedKey;


    /**
     * Builds eight defaults with sort 1 to 8. Subjects accepted by isExamSubject get action types
     * 8 and 15 with their own titles in slots 3 and 4; others get 16 and 15. The list is built
     * fresh on each call, so callers may modify it.
     */
    public static List<HomeActionBean> buildDefaultActions(String subjectId) {
        boolean choiceTrueFalse = isExamSubject(subjectId);
        List<HomeActionBean> actions = new ArrayList<>();
        actions.add(createAction("VIP会员", 4, 1));
        actions.add(createAction("懒人听题", 7, 2));
        actions.add(
                createAction(
                        choiceTrueFalse ? "判断小题库" : "考前秘卷",
                        choiceTrueFalse ? 8 : 16,
                        3
                )
        );
        actions.add(
                createAction(
                        choiceTrueFalse ? "选择小题库" : "考前押题",
                        15,
                        4
                )
        );
        actions.add(createAction("错题库", 12, 5));
        actions.add(createAction("收藏夹", 13, 6));
        actions.add(createAction("分类练习", 14, 7));
        actions.add(createAction("成绩单", 11, 8));
        return actions;
    }

    /**
     * Several action types share one image, for example 9, 10, 14 and 17. Any unlisted type,
     * including 4 used by the first default action, falls through to the default image.
     */
    public static int getIconRes(int actionType) {
        switch (actionType) {
            case 9:
            case 10:
            case 14:
            case 17:
                return R.mipmap.icon_kaoshi_zhuanxianglianxi;
            case 8:
            case 16:
                return R.mipmap.icon_kaoshi_kaoqianmijuan;
            case 13:
                return R.mipmap.icon_kaoshi_shoucangjia;
            case 7:
                return R.mipmap.lanren_tingti;
            case 11:
                return R.mipmap.icon_kaoshi_chengjidan;
            case 12:
                return R.mipmap.icon_kaoshi_cuotiku;
            case 5:
            case 6:
            case 15:
                return R.mipmap.icon_kaoshi_jingjianzuoti;
            default:
                return R.mipmap.icon_kaoshi_huiyuan;
        }
    }

    /**
     * Maps tab types to paired mipmaps, with longVariant true choosing the first of each pair.
     * Type 3 returns the same image either way, and unlisted types, including 1, use the default
     * pair.
     */
    public static int getLabelRes(int actionType, boolean longVariant) {
        switch (actionType) {
            case 2:
                return longVariant ? R.mipmap.icon_main_kaoshi_select : R.mipmap.icon_main_kaoshi_unselect;
            case 3:
                return R.mipmap.icon_main_zhangjie;
            case 4:
                return longVariant ? R.mipmap.icon_main_mine_select : R.mipmap.icon_main_mine_unselect;
            case 5:
                return longVariant ? R.mipmap.icon_main_shicao_select : R.mipmap.icon_main_shicao_unselect;
            case 6:
                return longVariant ? R.mipmap.icon_main_jiexian_select : R.mipmap.icon_main_jiexian_unselect;
            default:
                return longVariant ? R.mipmap.icon_main_baoming_select : R.mipmap.icon_main_baoming_unselect;
        }
    }

    /**
     * An empty subject ID returns null without touching the cache. A cache hit needs both a
     * matching key and a non-null config, so a subject whose stored JSON parsed to null is read
     * again from KvStore on every call.
     */
    public static HomeShortcutsBean getShortcuts(String subjectId) {
        if (TextUtils.isEmpty(subjectId)) {
            return null;
        }
        if (TextUtils.equals(cachedKey, subjectId) && cachedShortcuts != null) {
            return cachedShortcuts;
        }

        String json = KvStore.getString("home_shortcuts_" + subjectId, "");
        cachedShortcuts = GsonUtils.fromJson(json, HomeShortcutsBean.class);
        cachedKey = subjectId;
        return cachedShortcuts;
    }

    /**
     * Copies the non-null stored actions, sorts them ascending by sort value and keeps the first
     * eight. For example, ten stored actions with sorts 10 down to 1 yield those with sorts 1 to
     * 8. A missing or all-null list yields the defaults instead.
     */
    public static List<HomeActionBean> getActions(String subjectId) {
        HomeShortcutsBean cached = getShortcuts(subjectId);
        List<HomeActionBean> actions = new ArrayList<>();
        if (cached != null && cached.getHomeActions() != null) {
            for (HomeActionBean action : cached.getHomeActions()) {
                if (action != null) {
                    actions.add(action);
                }
            }
        }
        if (actions.isEmpty()) {
            return buildDefaultActions(subjectId);
        }

        // Collections.sort is stable, so actions with equal sort values keep their stored order.
        Collections.sort(actions, new Comparator<HomeActionBean>() {
            @Override
            public int compare(HomeActionBean left, HomeActionBean right) {
                return Integer.compare(left.getSort(), right.getSort());
            }
        });
        // The sublist is copied so the returned list is not a view over the longer one.
        if (actions.size() > 8) {
            return new ArrayList<>(actions.subList(0, 8));
        }
        return actions;
    }

    /**
     * Keeps non-null tabs whose type is 1 to 6, in stored order, and stops once five are kept. A
     * null config or tab list gives an empty list, never null.
     */
    public static List<HomeTabBean> getTabs(HomeShortcutsBean shortcuts) {
        List<HomeTabBean> tabs = new ArrayList<>();
        if (shortcuts == null || shortcuts.getHomeTabs() == null) {
            return tabs;
        }

        for (HomeTabBean tab : shortcuts.getHomeTabs()) {
            if (tab == null) {
                continue;
            }
            int type = tab.getType();
            if (type >= 1 && type <= 6) {
                tabs.add(tab);
                if (tabs.size() >= 5) {
                    break;
                }
            }
        }
        return tabs;
    }

    /**
     * Exact string match against four fixed IDs; null returns false.
     */
    public static boolean isExamSubject(String subjectId) {
        return "231".equals(subjectId)
                || "232".equals(subjectId)
                || "241".equals(subjectId)
                || "252".equals(subjectId);
    }

    private static HomeActionBean createAction(String title, int actionType, int sort) {
        HomeActionBean action = new HomeActionBean();
        action.setTitle(title);
        action.setActionType(actionType);
        action.setSort(sort);
        return action;
    }

    /**
     * Updates the in-memory cache first, even when the subject ID is empty or the config is null.
     * Only when both are present is the config also written to KvStore as JSON.
     */
    public static void saveShortcuts(String subjectId, HomeShortcutsBean shortcuts) {
        cachedShortcuts = shortcuts;
        cachedKey = subjectId;
        if (TextUtils.isEmpty(subjectId) || shortcuts == null) {
            return;
        }
        KvStore.putString(GsonUtils.toJson(shortcuts), "home_shortcuts_" + subjectId);
    }
}
