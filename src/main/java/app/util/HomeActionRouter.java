/*
 * Routes home-screen grid and config actions, each a HomeActionBean, to the matching screen by its
 * numeric action type. Activities and fragments each wrap themselves in an ActionContext adapter
 * and then share one dispatchAction switch. Each branch checks login state, whether local exam
 * questions exist, or VIP rights as needed, then builds a Bundle. Every launch goes through
 * startTargetActivity, which drops the launch if the host activity is gone. The only shared state
 * is the inFlight flag, which lets at most one realtime VIP refresh run at a time.
 */
package app.util;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.base.BaseFragment;
import com.melvirel.app.special.base.MyApp;
import com.melvirel.app.special.bean.SelectSubjectBean;
import com.melvirel.app.special.bean.greendao.ExamConfigBean;
import com.melvirel.app.special.bean.home.HomeActionBean;
import com.melvirel.app.special.greendao.ExamConfigBeanDao;
import com.melvirel.app.special.greendao.GreenDaoUtils;
import com.melvirel.app.special.greendao.QuestionBeanDao;
import com.melvirel.app.special.ui.act.BaseWebViewActivity;
import com.melvirel.app.special.ui.act.LoginHomeActivity;
import com.melvirel.app.special.ui.act.MyVipMemberActivity;
import com.melvirel.app.special.ui.act.PdfActivity;
import com.melvirel.app.special.ui.act.VipMemberActivity;
import com.melvirel.app.special.ui.act.YatiVipActivity;
import com.melvirel.app.special.ui.act.lilunkaoshi.ErrorAndCollectActivity;
import com.melvirel.app.special.ui.act.lilunkaoshi.GradesActivity;
import com.melvirel.app.special.ui.act.lilunkaoshi.JingjianTikuActivity;
import com.melvirel.app.special.ui.act.lilunkaoshi.KaoqianMijuanActivity;
import com.melvirel.app.special.ui.act.lilunkaoshi.NewErrorAndCollectActivity;
import com.melvirel.app.special.ui.act.lilunkaoshi.PlaySequentialExercisesActivity;
import com.melvirel.app.special.ui.act.lilunkaoshi.SkillHomeActivity;
import com.melvirel.app.special.ui.act.lilunkaoshi.StartSequentialExercisesActivity;
import com.melvirel.app.special.ui.act.lilunkaoshi.YatiCourseActivity;
import com.melvirel.app.special.ui.act.lilunkaoshi.ZhangjieLianxiActivity;
import com.melvirel.app.special.ui.act.lilunkaoshi.ZhuanxianglianxiActivity;
import com.melvirel.app.special.ui.act.video.PlayVideoActivity;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import toast.ToastUtils;

/**
 * 功能: 首页八宫格/配置动作的统一路由。
 */
public class HomeActionRouter {

    /**
     * Set by compareAndSet before a VIP refresh starts and cleared first thing in its callback, so
     * repeated taps during the refresh are ignored instead of stacking refreshes and opening
     * several member pages.
     */
    private static final AtomicBoolean inFlight = new AtomicBoolean(false);

    /**
     * 能力: 路由上下文。抽象掉 BaseActivity / BaseFragment 在登录、鉴权、
     *       考试具体实现上的差异，让同一份分发逻辑可以复用。
     */
    private interface ActionContext {
        /**
         * May be null for a fragment that is no longer attached; startTargetActivity handles that
         * case.
         */
        FragmentActivity getActivity();

        boolean isLoggedIn();

        /**
         * The activity adapter forwards to hasVipPermission and the fragment adapter to
         * checkVipAccess; callers pass exam types 1 and 2.
         */
        boolean hasVipPermission(int vipType);

        /**
         * The activity adapter answers this from hasLocalQuestions, the fragment adapter from
         * hasExamQuestions.
         */
        boolean hasExamQuestions();
    }

    /**
     * Both conditions must hold to get YatiVipActivity. A missing level reads as -1, which is
     * never special, so it falls through to MyVipMemberActivity; likewise a special level with
     * isOpenBaoguo at 0 or absent.
     */
    public static Class<?> getVipActivityClass() {
        int levelId = KvStore.getInt("join_exam_level", -1);
        boolean isSpecialLevel = isSpecialLevel(levelId);
        boolean openBaoguo = KvStore.getInt("isOpenBaoguo", 0) == 1;
        if (isSpecialLevel && openBaoguo) {
            return YatiVipActivity.class;
        }

        return MyVipMemberActivity.class;
    }

    private static boolean isSpecialLevel(int levelId) {
        // A fixed whitelist of level ids, compared as ints read from join_exam_level.
        return levelId == 231 || levelId == 232 || levelId == 241 || levelId == 252;
    }

    /**
     * Not logged in goes straight to login with no refresh. Otherwise VIP status is refreshed
     * before deciding, so the choice uses current rights rather than a cached value.
     */
    private static void openVipMember(final ActionContext context, final HomeActionBean item) {
        if (!context.isLoggedIn()) {
            startTargetActivity(context, LoginHomeActivity.class, null);
            return;
        }
        if (!inFlight.compareAndSet(false, true)) {
            return;
        }
        VipAuth.refreshRealtime(new Runnable() {
            @Override
            public void run() {
                // Cleared before any branch runs, so the next tap can refresh again even if the
                // launch below is dropped.
                inFlight.set(false);
                if (VipAuth.hasTheoryAuth()) {
                    Bundle bundle = new Bundle();
                    // For a type-4 item the actionValue acts as a flag: "1" shows the FAQ,
                    // anything else or null hides it.
                    bundle.putBoolean("showFaq", isShowFaq(item));
                    startTargetActivity(context, getVipActivityClass(), bundle);
                } else {
                    Bundle bundle = new Bundle();
                    // way 1 marks entry from this member flow; openVipOrCoursePage uses way 2 for
                    // its own entry.
                    bundle.putInt("way", 1);
                    startTargetActivity(context, VipMemberActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Called with 1 for action type 5 and 2 for type 6. It records studyWay via KvStore, then
     * reuses the member flow through a synthetic type-4 item whose actionValue is unset, so the
     * FAQ flag is always false here.
     */
    private static void openStudyWay(ActionContext context, int studyWay) {
        KvStore.putInt(studyWay, "study_way");
        // 记录学习方式后走会员页路由
        HomeActionBean item = new HomeActionBean();
        item.setActionType(4);
        openVipMember(context, item);
    }

    private static void openWebLink(ActionContext context, HomeActionBean item) {
        String actionUrl = getActionUrl(item);
        // getActionUrl returns "" rather than null when no URL is found, so this one check covers
        // a null item field, blank extParams and malformed JSON.
        if (TextUtils.isEmpty(actionUrl)) {
            ToastUtils.show("链接无效");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", actionUrl);
        bundle.putString("title", TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
        startTargetActivity(context, BaseWebViewActivity.class, bundle);
    }

    /**
     * Key precedence is direction, then isFullScreen, then isAsc. A JSON object with none of them,
     * or blank input, yields 1. A bare number also works: for "0" the parse gives a primitive,
     * getAsJsonObject throws, and the fallback Integer.parseInt("0") returns 0.
     */
    private static int parseDirection(String extParams) {
        if (TextUtils.isEmpty(extParams)) {
            return 1;
        }
        try {
            JsonObject jsonObject = JsonParser.parseString(extParams).getAsJsonObject();
            if (jsonObject.has("direction") && !jsonObject.get("direction").isJsonNull()) {
                return jsonObject.get("direction").getAsInt();
            }
            if (jsonObject.has("isFullScreen") && !jsonObject.get("isFullScreen").isJsonNull()) {
                return jsonObject.get("isFullScreen").getAsInt();
            }
            if (jsonObject.has("isAsc") && !jsonObject.get("isAsc").isJsonNull()) {
                return jsonObject.get("isAsc").getAsInt();
            }
        } catch (Exception e) {
            // Also reached when a key holds a non-numeric value such as "abc". The whole string
            // then fails parseInt too, and the method returns the default 1.
            try {
                return Integer.parseInt(extParams.trim());
            } catch (Exception ignored) {
            }
        }
        return 1;
    }

    private static void openVideoPage(ActionContext context, HomeActionBean item) {
        String actionUrl = getActionUrl(item);
        if (TextUtils.isEmpty(actionUrl)) {
            ToastUtils.show("视频地址无效");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", actionUrl);
        bundle.putString("title", TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
        // The direction value is passed under the key isAsc, whichever JSON key supplied it.
        bundle.putInt("isAsc", parseDirection(item.getExtParams()));
        startTargetActivity(context, PlayVideoActivity.class, bundle);
    }

    private static void openPdfPage(ActionContext context, HomeActionBean item) {
        String actionUrl = getActionUrl(item);
        if (TextUtils.isEmpty(actionUrl)) {
            ToastUtils.show("文件地址无效");
            return;
        }
        Bundle bundle = new Bundle();
        // PdfActivity reads its address from pdfUrl, not url as the web and video pages do.
        bundle.putString("pdfUrl", actionUrl);
        bundle.putString("title", TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
        startTargetActivity(context, PdfActivity.class, bundle);
    }

    private static boolean isShowFaq(HomeActionBean item) {
        return item != null && "1".equals(item.getActionValue());
    }

    /**
     * A non-empty actionValue wins outright. Only then is extParams parsed, with url taking
     * priority over pdfUrl. Example: actionValue empty and extParams {"pdfUrl":"x"} returns "x".
     * Any parse failure, or a non-object JSON, returns "".
     */
    private static String getActionUrl(HomeActionBean item) {
        if (item == null) {
            return "";
        }
        if (!TextUtils.isEmpty(item.getActionValue())) {
            return item.getActionValue();
        }
        String extParams = item.getExtParams();
        if (TextUtils.isEmpty(extParams)) {
            return "";
        }
        try {
            JsonObject jsonObject = JsonParser.parseString(extParams).getAsJsonObject();
            if (jsonObject.has("url") && !jsonObject.get("url").isJsonNull()) {
                return jsonObject.get("url").getAsString();
            }
            if (jsonObject.has("pdfUrl") && !jsonObject.get("pdfUrl").isJsonNull()) {
                return jsonObject.get("pdfUrl").getAsString();
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * Checks login first, then local questions. is_show_lilun_video above 0 picks the newer
     * error/collection screen. isError 1 opens the error list; openCollectionPage shares this flow
     * with 2.
     */
    private static void openErrorPage(ActionContext context) {
        if (!context.isLoggedIn()) {
            startTargetActivity(context, LoginHomeActivity.class, null);
            return;
        }
        if (!context.hasExamQuestions()) {
            ToastUtils.show(ResourceUtils.getString(R.string.not_exam_hint));
            return;
        }
        int isShowLilunVideo = KvStore.getInt("is_show_lilun_video", 0);
        Bundle bundle = new Bundle();
        bundle.putInt("isError", 1);
        if (isShowLilunVideo > 0) {
            startTargetActivity(context, NewErrorAndCollectActivity.class, bundle);
        } else {
            startTargetActivity(context, ErrorAndCollectActivity.class, bundle);
        }
    }

    private static void openCollectionPage(ActionContext context) {
        if (!context.isLoggedIn()) {
            startTargetActivity(context, LoginHomeActivity.class, null);
            return;
        }
        if (!context.hasExamQuestions()) {
            ToastUtils.show(ResourceUtils.getString(R.string.not_exam_hint));
            return;
        }
        int isShowLilunVideo = KvStore.getInt("is_show_lilun_video", 0);
        Bundle bundle = new Bundle();
        bundle.putInt("isError", 2);
        if (isShowLilunVideo > 0) {
            startTargetActivity(context, NewErrorAndCollectActivity.class, bundle);
        } else {
            startTargetActivity(context, ErrorAndCollectActivity.class, bundle);
        }
    }

    /**
     * Unlike the error and grades pages, the question check runs before the login check, so a
     * logged-out user with no questions sees the hint instead of the login page. Rights for either
     * exam type 1 or 2 are enough to open the course page.
     */
    private static void openVipOrCoursePage(ActionContext context) {
        if (!context.hasExamQuestions()) {
            ToastUtils.show(ResourceUtils.getString(R.string.not_exam_hint));
            return;
        }
        if (!context.isLoggedIn()) {
            startTargetActivity(context, LoginHomeActivity.class, null);
        } else {
            if (!context.hasVipPermission(1) && !context.hasVipPermission(2)) {
                Bundle bundle = new Bundle();
                bundle.putInt("way", 2);
                startTargetActivity(context, VipMemberActivity.class, bundle);
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            startTargetActivity(context, YatiCourseActivity.class, bundle);
        }
    }

    private static void openZhuanxianglian(ActionContext context, HomeActionBean item) {
        if (!context.hasExamQuestions()) {
            ToastUtils.show(ResourceUtils.getString(R.string.not_exam_hint));
            return;
        }
        Bundle bundle = new Bundle();
        // item is non-null here because both entry points reject a null item before dispatching.
        bundle.putString("title", item.getTitle() == null ? "" : item.getTitle());
        startTargetActivity(context, ZhuanxianglianxiActivity.class, bundle);
    }

    private static void openJingjianTiku(ActionContext context) {
        if (!context.hasExamQuestions()) {
            ToastUtils.show(ResourceUtils.getString(R.string.not_exam_hint));
            return;
        }
        startTargetActivity(context, JingjianTikuActivity.class, null);
    }

    private static void openKaoqianMijuan(ActionContext context, HomeActionBean item) {
        if (!context.hasExamQuestions()) {
            ToastUtils.show(ResourceUtils.getString(R.string.not_exam_hint));
            return;
        }
        Bundle bundle = new Bundle();
        // Treats a null item as a blank title, unlike openZhuanxianglian, which assumes a non-null
        // item.
        bundle.putString("title", item != null && item.getTitle() != null ? item.getTitle() : "");
        startTargetActivity(context, KaoqianMijuanActivity.class, bundle);
    }

    private static void openStartSequential(ActionContext context) {
        if (!context.hasExamQuestions()) {
            ToastUtils.show(ResourceUtils.getString(R.string.not_exam_hint));
            return;
        }
        startTargetActivity(context, StartSequentialExercisesActivity.class, null);
    }

    /**
     * Order matters. First the audio-level block is checked from the saved subject JSON, then
     * local questions, then the DB config. Questions replace the app-wide list only after a config
     * row is found, so a failed lookup leaves the previous list in place.
     */
    private static void openSequentialExercises(ActionContext context) {
        SelectSubjectBean subjectBean = GsonUtils.fromJson(KvStore.getString("select_subjcet_data", ""), SelectSubjectBean.class);
        if (subjectBean != null && !TextUtils.isEmpty(subjectBean.getLevel())) {
            String levelId = subjectBean.getLevel();
            // Levels are compared as strings from the stored subject. This set adds 889 and 888 to
            // the ids in isSpecialLevel. A missing or unparsable subject skips the check entirely.
            boolean needAudio = "231".equals(levelId) || "232".equals(levelId)
                    || "252".equals(levelId) || "241".equals(levelId)
                    || "889".equals(levelId) || "888".equals(levelId);
            int isShowLilunVideo = KvStore.getInt("is_show_lilun_video", 0);
            // Audio levels are blocked only while is_show_lilun_video is 0 or below; a positive
            // value lets them through.
            if (needAudio && isShowLilunVideo <= 0) {
                ToastUtils.show("由于题库更新，听题功能正在更新中....");
                return;
            }
        }

        if (!context.hasExamQuestions()) {
            ToastUtils.show(ResourceUtils.getString(R.string.not_exam_hint));
            return;
        }
        QuestionBeanDao questionBeanDao = GreenDaoUtils.getSingleTon()
                .getmDaoSession().getQuestionBeanDao();
        int exam_provice_join = KvStore.getInt("join_exam_provice", -1);
        int exam_level_join = KvStore.getInt("join_exam_level", -1);
        // Rows are filtered by the joined province and level, both -1 when unset, and sorted by
        // Sort so play order matches the stored sequence.
        List questionBeansPlay = questionBeanDao.queryBuilder()
                .where(QuestionBeanDao.Properties.ProviceId.eq(exam_provice_join))
                .where(QuestionBeanDao.Properties.Level.eq(exam_level_join))
                .orderAsc(QuestionBeanDao.Properties.Sort)
                .build()
                .list();
        ExamConfigBean examConfigBean = GreenDaoUtils.getSingleTon()
                .getmDaoSession().getExamConfigBeanDao()
                .queryBuilder()
                .where(ExamConfigBeanDao.Properties.ProviceId.eq(exam_provice_join))
                .where(ExamConfigBeanDao.Properties.Level.eq(exam_level_join))
                .orderAsc(ExamConfigBeanDao.Properties.Sort)
                .build()
                .unique();
        if (examConfigBean == null) {
            ToastUtils.show(ResourceUtils.getString(R.string.not_exam_hint));
            return;
        }
        // Stored on the application object before launch because the bundle carries only a mode
        // flag and a start position, not the questions.
        MyApp.getInstance().replaceQuestionBeans(questionBeansPlay);
        Bundle bundle = new Bundle();
        bundle.putInt("typePlayExcercises", 1);
        // The config's sequence becomes the start index, passed under the key postion as the
        // activity expects.
        bundle.putInt("postion", examConfigBean.getSequence());
        startTargetActivity(context, PlaySequentialExercisesActivity.class, bundle);
    }

    /**
     * Runs the fragment path with a synthetic type-4 item, so it goes through the login and VIP
     * member flow with the FAQ hidden.
     */
    public static void openDefaultStudy(BaseFragment baseFragment) {
        HomeActionBean item = new HomeActionBean();
        item.setActionType(4);
        handleFragmentAction(baseFragment, item);
    }
    /**
     * Every route launches through here. A null activity, as from a detached fragment, or a
     * finishing one makes the launch a silent no-op. This matters for the asynchronous VIP
     * callback, which may run after the screen has closed. A null bundle adds no extras.
     */
    private static void startTargetActivity(ActionContext context,
                                             Class<?> clazz,
                                             Bundle bundle) {
        FragmentActivity activity = context.getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(activity, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    /**
     * 功能: 处理八宫格首页动作
     */
    public static void handleAction(final BaseActivity activity, HomeActionBean item) {
        // A null item is rejected here, which lets every branch below dereference item without
        // checking.
        if (activity == null || activity.isFinishing() || item == null) {
            return;
        }
        // Maps the activity's own login, VIP and local-question checks onto ActionContext, so
        // dispatchAction stays the same for both hosts.
        ActionContext context = new ActionContext() {
            @Override
            public FragmentActivity getActivity() {
                return activity;
            }
            @Override
            public boolean isLoggedIn() {
                return activity.isLoggedIn();
            }
            @Override
            public boolean hasVipPermission(int examType) {
                return activity.hasVipPermission(examType);
            }
            @Override
            public boolean hasExamQuestions() {
                return activity.hasLocalQuestions();
            }
        };
        dispatchAction(context, item);
    }

    /**
     * 功能: 给Fragment场景提供同一套动作分发入口。
     */
    public static void handleFragmentAction(final BaseFragment baseFragment, HomeActionBean item) {
        // isAdded filters out fragments not attached to an activity. getActivity can still return
        // null later, which startTargetActivity tolerates.
        if (baseFragment == null || !baseFragment.isAdded() || item == null) {
            return;
        }
        ActionContext context = new ActionContext() {
            @Override
            public FragmentActivity getActivity() {
                return baseFragment.getActivity();
            }
            @Override
            public boolean isLoggedIn() {
                return baseFragment.isLoggedIn();
            }
            @Override
            public boolean hasVipPermission(int examType) {
                return baseFragment.checkVipAccess(examType);
            }
            @Override
            public boolean hasExamQuestions() {
                return baseFragment.hasExamQuestions();
            }
        };
        dispatchAction(context, item);
    }

    /**
     * Types 1 to 3 open content from a URL, 4 to 6 go to the member flow, 7 to 17 open study
     * pages. Any other value, including 0, only shows an unsupported-feature toast.
     */
    private static void dispatchAction(ActionContext context, HomeActionBean item) {
        int actionType = item.getActionType();
        switch (actionType) {
            case 1:
                openWebLink(context, item);
                break;
            case 2:
                openVideoPage(context, item);
                break;
            case 3:
                openPdfPage(context, item);
                break;
            case 4:
                openVipMember(context, item);
                break;
            case 5:
                openStudyWay(context, 1);
                break;
            case 6:
                openStudyWay(context, 2);
                break;
            case 7:
                openSequentialExercises(context);
                break;
            case 8:
                openVipOrCoursePage(context);
                break;
            case 9:
                // Skill and chapter practice need only login, not local questions or VIP.
                if (!context.isLoggedIn()) {
                    startTargetActivity(context, LoginHomeActivity.class, null);
                } else {
                    startTargetActivity(context, SkillHomeActivity.class, null);
                }
                break;
            case 10:
                if (!context.isLoggedIn()) {
                    startTargetActivity(context, LoginHomeActivity.class, null);
                } else {
                    startTargetActivity(context, ZhangjieLianxiActivity.class, null);
                }
                break;
            case 11:
                openGradesPage(context);
                break;
            case 12:
                openErrorPage(context);
                break;
            case 13:
                openCollectionPage(context);
                break;
            case 14:
                openZhuanxianglian(context, item);
                break;
            case 15:
                openJingjianTiku(context);
                break;
            case 16:
                openKaoqianMijuan(context, item);
                break;
            case 17:
                openStartSequential(context);
                break;
            default:
                ToastUtils.show("暂不支持该功能");
                break;
        }
    }

    /**
     * Login comes before the question check here, the same order as the error and collection
     * pages.
     */
    private static void openGradesPage(ActionContext context) {
        if (!context.isLoggedIn()) {
            startTargetActivity(context, LoginHomeActivity.class, null);
        } else {
            if (!context.hasExamQuestions()) {
                ToastUtils.show(ResourceUtils.getString(R.string.not_exam_hint));
                return;
            }
            startTargetActivity(context, GradesActivity.class, null);
        }
    }
}
