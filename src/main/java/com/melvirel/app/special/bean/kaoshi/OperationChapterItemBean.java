/*
 * Models one chapter item and turns it into a sorted list of ChapterAction entries for display.
 * buildActions first parses the actionConfig JSON; when that gives null or an empty list, it falls
 * back to six built-in actions. Their visibility follows whether pdfExam, pdfPoint, imageUrl and
 * videoUrl are non-empty and whether practiceShow and simShow equal 1. It then keeps only shown
 * actions, fills url, simId and free from this item, and orders them by sort. getProgress and
 * getTimeText derive display values from time and currentTime.
 */
package com.melvirel.app.special.bean.kaoshi;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class OperationChapterItemBean {
    /**
     * Type keys that urlOf matches against ChapterAction.type and that fallbackActions uses; only
     * exam, point, tips and video map to a URL.
     */
    public static final String ACTION_SIM = "sim";
    public static final String ACTION_EXAM = "exam";
    public static final String ACTION_POINT = "point";
    public static final String ACTION_VIDEO = "video";
    public static final String ACTION_TIPS = "tips";

    public static final String ACTION_PRACTICE = "practice";

    /**
     * Public fields let Gson fill entries from actionConfig by name. show must be exactly 1 for an
     * entry to be kept, and buildActions overwrites url, simId and free whatever the JSON held.
     */
    public static class ChapterAction {
        public String type;
        public String title;
        public String icon;
        public String url;
        public int simId;
        public int show;
        public int sort;
        public int free;
    }

    private long currentTime;
    /**
     * Boxed so that a missing value stays null; getDirection and getFreeFlag then report 1.
     */
    private Integer direction;
    private Integer freeFlag;
    private int id;
    private String imageUrl;
    private int level;
    private Integer practiceId;
    private int practiceShow;
    /**
     * buildActions copies this into every action and uses 0 when it is null.
     */
    private Integer simId;
    private int simShow;
    private int sort;
    private int subLevel;
    private long time;
    private String title;
    private String pdfPoint;
    private String pdfExam;
    private String videoUrl;
    private String actionConfig;
    private String currentPercentage;

    public long getCurrentTime() {
        return currentTime;
    }

    public int getDirection() {
        return direction == null ? 1 : direction;
    }

    public int getFreeFlag() {
        return freeFlag == null ? 1 : freeFlag;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getLevel() {
        return level;
    }

    public Integer getPracticeId() {
        return practiceId;
    }

    public int getPracticeShow() {
        return practiceShow;
    }

    public Integer getSimId() {
        return simId;
    }

    public int getSimShow() {
        return simShow;
    }

    public int getSort() {
        return sort;
    }

    public int getSubLevel() {
        return subLevel;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getPdfPoint() {
        return pdfPoint;
    }

    public String getPdfExam() {
        return pdfExam;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public String getActionConfig() {
        return actionConfig;
    }

    public String getCurrentPercentage() {
        return currentPercentage;
    }

    public void setActionConfig(String actionConfig) {
        this.actionConfig = actionConfig;
    }

    public void setCurrentPercentage(String currentPercentage) {
        this.currentPercentage = currentPercentage;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    public void setFreeFlag(Integer freeFlag) {
        this.freeFlag = freeFlag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPracticeId(Integer practiceId) {
        this.practiceId = practiceId;
    }

    public void setPracticeShow(int practiceShow) {
        this.practiceShow = practiceShow;
    }

    public void setSimId(Integer simId) {
        this.simId = simId;
    }

    public void setSimShow(int simShow) {
        this.simShow = simShow;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSubLevel(int subLevel) {
        this.subLevel = subLevel;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPdfPoint(String pdfPoint) {
        this.pdfPoint = pdfPoint;
    }

    public void setPdfExam(String pdfExam) {
        this.pdfExam = pdfExam;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Whole percentage of currentTime over time, floored and capped at 100. With time 300,
     * currentTime 150 gives 50, and currentTime 450 gives 150, which is capped to 100. A zero or
     * negative value in either field gives 0 without dividing.
     */
    public int getProgress() {
        if (time <= 0 || currentTime <= 0) {
            return 0;
        }
        long progress = currentTime * 100L / time;
        return (int) Math.min(progress, 100L);
    }

    /**
     * Formats time as minutes and seconds: 125 gives 02:05, and a negative time is clamped to
     * 00:00. Minutes above 99 take more digits, so 6000 gives 100:00.
     */
    public String getTimeText() {
        long safeTime = Math.max(time, 0L);
        long minute = safeTime / 60L;
        long second = safeTime % 60L;

        return String.format(Locale.getDefault(), "%02d:%02d", minute, second);
    }

    public List<ChapterAction> buildActions() {
        // Null sources become empty strings, so the length checks and the returned urls are never
        // null.
        String exam = pdfExam == null ? "" : pdfExam;
        String point = pdfPoint == null ? "" : pdfPoint;
        String tips = imageUrl == null ? "" : imageUrl;
        String video = videoUrl == null ? "" : videoUrl;

        List<ChapterAction> actions = parseActionConfig();

        // Without a configured action list, fall back to the built-in defaults
        if (actions == null || actions.isEmpty()) {
            actions = fallbackActions(exam, point, tips, video);
        }

        List<ChapterAction> result = new ArrayList<>();
        for (ChapterAction action : actions) {
            // Any show value other than 1, including the default 0, drops the action.
            if (action.show != 1) {
                continue;
            }

            // A video entry is dropped when there is no videoUrl, even if the config marks it
            // shown; other types get no such check here.
            if ("video".equals(action.type) && video.length() == 0) {
                continue;
            }

            // Replaces any url from the config; practice, sim and unknown types get an empty
            // string.
            action.url = urlOf(action.type, exam, point, tips, video);
            action.simId = simId == null ? 0 : simId;
            action.free = getFreeFlag();

            result.add(action);
        }

        // Collections.sort is stable, so actions with equal sort values keep their list order.
        Collections.sort(result, new Comparator<ChapterAction>() {
            @Override
            public int compare(ChapterAction a, ChapterAction b) {
                return Integer.compare(a.sort, b.sort);
            }
        });

        return result;
    }

    /**
     * Returns null for a missing or empty config and for JSON that fails to parse; either case
     * sends buildActions to the defaults.
     */
    private List<ChapterAction> parseActionConfig() {
        if (actionConfig == null || actionConfig.length() == 0) {
            return null;
        }

        try {
            Type type = new TypeToken<List<ChapterAction>>() {
            }.getType();

            return new Gson().fromJson(actionConfig, type);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Sort values 10 to 60 give the fixed order exam, point, tips, video, practice, sim. show is 1
     * only when the matching source or flag is present.
     */
    private List<ChapterAction> fallbackActions(String exam, String point, String tips, String video) {
        List<ChapterAction> actions = new ArrayList<>();

        actions.add(createAction(ACTION_EXAM, "考试题库", "icon-opera-exam.png", 10, exam.length() > 0));
        actions.add(createAction(ACTION_POINT, "考核要点", "icon-opera-main.png", 20, point.length() > 0));
        actions.add(createAction(ACTION_TIPS, "妙招记忆", "icon-opera-memory.png", 30, tips.length() > 0));
        actions.add(createAction(ACTION_VIDEO, "实操视频", "icon-opera-video.png", 40, video.length() > 0));
        actions.add(createAction(ACTION_PRACTICE, "练习题库", "icon-opera-practice.png", 50, practiceShow == 1));
        actions.add(createAction(ACTION_SIM, "仿真接线", "icon-opera-sim.png", 60, simShow == 1));

        return actions;
    }

    /**
     * Leaves url, simId and free at their defaults because buildActions fills them; the icon is
     * the name appended to a fixed base URL.
     */
    private ChapterAction createAction(String type, String title, String iconName, int sort, boolean show) {
        ChapterAction action = new ChapterAction();
        action.type = type;
        action.title = title;
        action.icon = "https://cdn.example/v2/icon/" + iconName;
        action.sort = sort;
        action.show = show ? 1 : 0;
        return action;
    }

    private String urlOf(String type, String exam, String point, String tips, String video) {
        if (ACTION_EXAM.equals(type)) {
            return exam;
        }

        if (ACTION_POINT.equals(type)) {
            return point;
        }

        if (ACTION_TIPS.equals(type)) {
            return tips;
        }

        if (ACTION_VIDEO.equals(type)) {
            return video;
        }

        return "";
    }

}
