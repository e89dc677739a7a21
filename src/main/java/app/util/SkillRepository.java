/*
 * Fetches skill chapters and videos through the app's API service and remembers the last answer
 * per key in two static maps. getChapters and getVideos return Flowables that run the request on
 * an io thread and store the list in their map step. The getCached methods read those maps for an
 * instant first display. The static synchronized getters and the synchronized blocks lock the same
 * SkillRepository.class monitor, so reads and writes from different threads do not overlap.
 */
package app.util;

import com.melvirel.app.special.bean.SkillVideoUrlMode;
import com.melvirel.app.special.bean.kaoshi.SkillChapterBean;
import com.melvirel.app.special.http.NetWorkManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

/**
 * The skill chapters of a level and the skill videos of a level and province, loaded from the
 * server and kept in memory for the process, so a screen shows the last list at once while it
 * reloads.
 */
public class SkillRepository {

    /**
     * Levels whose video list is asked for with version 1, as the skill course screens do.
     */
    private static final List<String> VERSION_ONE_LEVELS = Arrays.asList(
            "231", "232", "252", "241", "888", "889", "930", "931", "932", "933", "934", "935", "937", "936");

    private static final Map<String, ArrayList<SkillChapterBean>> chapters = new HashMap<>();
    /**
     * Videos are keyed by level and province joined with "_": level "231" and province "11" give
     * "231_11".
     */
    private static final Map<String, ArrayList<SkillVideoUrlMode>> videos = new HashMap<>();

    /**
     * The chapters last loaded for the level, or null when none have been loaded yet.
     */
    public static synchronized ArrayList<SkillChapterBean> getCachedChapters(String level) {
        return chapters.get(level);
    }

    /**
     * Loads on an io thread; an answer without data gives an empty list, which is cached too.
     */
    public static Flowable<ArrayList<SkillChapterBean>> getChapters(final String level) {
        Map<String, Object> params = new HashMap<>();
        params.put("level", level);
        return NetWorkManager.getInstance().getOneApiService()
                .requestGetQuestionSkillChapter(params)
                .subscribeOn(Schedulers.io())
                .map(bean -> {
                    ArrayList<SkillChapterBean> list = bean.getData() == null ? new ArrayList<>() : bean.getData();
                    synchronized (SkillRepository.class) {
                        // Only a received answer reaches this map step; an error skips it, so the
                        // map keeps the previous list and the subscriber gets the error.
                        chapters.put(level, list);
                    }
                    // The cached list and the emitted list are the same object, so a subscriber
                    // that changes it changes the cache.
                    return list;
                });
    }

    public static synchronized ArrayList<SkillVideoUrlMode> getCachedVideos(String level, String provinceId) {
        return videos.get(level + "_" + provinceId);
    }

    public static Flowable<ArrayList<SkillVideoUrlMode>> getVideos(final String level, final String provinceId) {
        Map<String, Object> params = new HashMap<>();
        params.put("level", level);
        params.put("proviceId", provinceId);
        // Levels outside the list send no version parameter at all.
        if (VERSION_ONE_LEVELS.contains(level)) {
            params.put("version", 1);
        }
        // No observeOn is applied here, so a caller that updates views switches threads itself.
        return NetWorkManager.getInstance().getOneApiService()
                .requestGetSkillVideoList(params)
                .subscribeOn(Schedulers.io())
                .map(bean -> {
                    ArrayList<SkillVideoUrlMode> list = bean.getData() == null ? new ArrayList<>() : bean.getData();
                    synchronized (SkillRepository.class) {
                        videos.put(level + "_" + provinceId, list);
                    }
                    return list;
                });
    }
}
