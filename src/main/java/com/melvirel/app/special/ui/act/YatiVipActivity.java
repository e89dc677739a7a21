/*
 * Study-plan screen that lists numbered study actions in one of two modes and opens the matching
 * screen for each. The chosen mode is stored under study_way; 1 is the rush plan, and any other
 * value shows the full-time plan. initView restores the stored mode, and the two mode rows save
 * and apply a new one. switchStudyWay updates the indicators and rebinds the reusable item slots
 * through bindItem, whose click actions run login, VIP and local-data checks before navigating.
 */
package com.melvirel.app.special.ui.act;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.bean.home.HomeActionBean;
import com.melvirel.app.special.ui.act.lilunkaoshi.NewErrorAndCollectActivity;
import com.melvirel.app.special.ui.act.lilunkaoshi.StartMoniKaoshiActivity;
import com.melvirel.app.special.ui.act.lilunkaoshi.YatiCourseActivity;
import com.melvirel.app.special.ui.act.lilunkaoshi.ZhangjieLianxiActivity;
import com.melvirel.app.special.ui.act.video.PlayVideoActivity;

import app.util.HomeActionRouter;
import app.util.KvStore;
import app.util.ResourceUtils;

import toast.ToastUtils;

public class YatiVipActivity extends BaseActivity {

    /**
     * The full-time plan fills all six slots in order, with labels 01 to 06.
     */
    private void showFullTimeItems() {
        bindItem(R.id.item1, "01", R.mipmap.icon_pz, "充裕考前必看", "专业老师经验总结", () ->
                openVideoLesson(KvStore.getString("mansuUrl", ""), "时间充裕学习方法"));
        bindItem(R.id.item2, "02", R.mipmap.icon_zn, "章节练习", "学练测闭环高效学习", this::openChapterPractice);
        bindItem(R.id.item3, "03", R.mipmap.icon_pdt, "判断小题库", "高频考题，重点学习", () -> openJudgeBank(1));
        bindItem(R.id.item4, "04", R.mipmap.icon_dt, "答题技巧", "学的快，记得牢", this::openTips);
        bindItem(R.id.item5, "05", R.mipmap.icon_ms, "模拟考试", "连续3次88分为达标", this::openMockExam);
        bindItem(R.id.item6, "06", R.mipmap.icon_csc, "错题收藏", "易错难懂？考前死记硬背", this::openWrongQuestions);
    }

    /**
     * Each slot is an included layout with the same child ids, so one helper can fill any slot.
     * Setting the click listener replaces the one from the previous mode, so switching modes does
     * not stack actions.
     */
    private void bindItem(int viewId, String index, int iconRes, String title, String desc, Runnable action) {
        View item = findViewById(viewId);
        ((TextView) item.findViewById(R.id.tvVipIndex)).setText(index);
        ((ImageView) item.findViewById(R.id.ivVipIcon)).setImageResource(iconRes);
        ((TextView) item.findViewById(R.id.tvVipTitle)).setText(title);
        ((TextView) item.findViewById(R.id.tvVipDesc)).setText(desc);
        item.setOnClickListener(v -> action.run());
    }

    /**
     * The rush plan leaves slot item2 unbound, since switchStudyWay hides it, and numbers item3 to
     * item6 as 02 to 05 so the visible list stays in sequence.
     */
    private void showRushItems() {
        bindItem(R.id.item1, "01", R.mipmap.icon_js, "紧迫考前必看", "专业老师经验总结", () ->
                openVideoLesson(KvStore.getString("kuaisuUrl", ""), "时间紧迫学习方法"));
        bindItem(R.id.item3, "02", R.mipmap.icon_pdt, "判断小题库", "高频考题，重点学习", () -> openJudgeBank(1));
        bindItem(R.id.item4, "03", R.mipmap.icon_dt, "答题技巧", "学的快，记得牢", this::openTips);
        bindItem(R.id.item5, "04", R.mipmap.icon_ms, "模拟考试", "连续3次88分为达标", this::openMockExam);
        bindItem(R.id.item6, "05", R.mipmap.icon_csc, "错题收藏", "易错难懂？考前死记硬背", this::openWrongQuestions);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yati_vip;
    }

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        setStatusBarTransparent();
    }

    @Override
    protected void initView() {
        // The FAQ block shows only when the starting intent passes showFaq=true.
        updateFaqVisibility();

        findViewById(R.id.icon_back).setOnClickListener(v -> finish());

        findViewById(R.id.ll_time_full).setOnClickListener(v -> {
            // The mode is saved before being applied, so the next visit opens in the same mode.
            KvStore.putInt(2, "study_way");
            switchStudyWay(2);
        });

        findViewById(R.id.ll_time_rush).setOnClickListener(v -> {
            KvStore.putInt(1, "study_way");
            switchStudyWay(1);
        });

        // With nothing stored, the screen opens in rush mode (1).
        int way = KvStore.getInt("study_way", 1);
        switchStudyWay(way);
    }

    private void updateFaqVisibility() {
        View faqView = findViewById(R.id.ll_faq);
        // Returns early for a layout without the FAQ view instead of failing.
        if (faqView == null) return;
        boolean showFaq = getIntent() != null && getIntent().getBooleanExtra("showFaq", false);
        faqView.setVisibility(showFaq ? View.VISIBLE : View.GONE);
    }

    // 错题收藏
    private void openWrongQuestions() {
        // Without a login, the user goes to the login screen and nothing else is checked.
        if (!isLoggedIn()) {
            startActivity(LoginHomeActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("isError", 2);
        bundle.putBoolean("showSwitch", true);
        startActivityWithBundle(NewErrorAndCollectActivity.class, bundle);
    }

    // 视频学习
    private void openVideoLesson(String url, String title) {
        if (!isLoggedIn()) {
            startActivity(LoginHomeActivity.class);
            return;
        }
        // Either VIP level 1 or 2 unlocks the video; with neither, the membership screen opens
        // with way=1.
        if (!hasVipPermission(1) && !hasVipPermission(2)) {
            Bundle bundle = new Bundle();
            bundle.putInt("way", 1);
            startActivityWithBundle(VipMemberActivity.class, bundle);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putInt("isAsc", 1);
        startActivityWithBundle(PlayVideoActivity.class, bundle);
    }

    // 模拟考试
    private void openMockExam() {
        if (!isLoggedIn()) {
            startActivity(LoginHomeActivity.class);
            return;
        }
        if (!hasVipPermission(1) && !hasVipPermission(2)) {
            Bundle bundle = new Bundle();
            bundle.putInt("way", 1);
            startActivityWithBundle(VipMemberActivity.class, bundle);
            return;
        }
        // Even with VIP, the exam needs question data stored locally; otherwise only a toast is
        // shown.
        if (!hasLocalQuestions()) {
            ToastUtils.show(ResourceUtils.getString(R.string.download_app_tips));
            return;
        }
        startActivity(StartMoniKaoshiActivity.class);
    }

    // 答题技巧
    private void openTips() {
        // Builds an action bean of type 9 and hands it to the shared router, with no login or VIP
        // check here.
        HomeActionBean bean = new HomeActionBean();
        bean.setActionType(9);
        HomeActionRouter.handleAction(this, bean);
    }

    // 判断小题库
    private void openJudgeBank(int type) {
        if (!isLoggedIn()) {
            startActivity(LoginHomeActivity.class);
            return;
        }
        if (!hasVipPermission(1) && !hasVipPermission(2)) {
            // Unlike the video and mock-exam paths, this opens the membership screen without a way
            // extra.
            startActivity(VipMemberActivity.class);
            return;
        }
        if (!hasLocalQuestions()) {
            ToastUtils.show(ResourceUtils.getString(R.string.download_app_tips));
            return;
        }
        Bundle bundle = new Bundle();
        // The type argument is passed through as the type extra; both modes call this with 1.
        bundle.putInt("type", type);
        startActivityWithBundle(YatiCourseActivity.class, bundle);
    }

    // 章节练习
    private void openChapterPractice() {
        // Chapter practice needs a login but no VIP level or local data.
        if (!isLoggedIn()) {
            startActivity(LoginHomeActivity.class);
            return;
        }
        startActivity(ZhangjieLianxiActivity.class);
    }

    private void switchStudyWay(int way) {
        ImageView iv1 = findViewById(R.id.iv_way_1);
        ImageView iv2 = findViewById(R.id.iv_way_2);
        View content = findViewById(R.id.item2);
        // Mode 1 marks the first indicator as selected and hides item2. Any other value selects
        // the second indicator and shows all six slots.
        if (way == 1) {
            iv1.setImageResource(R.mipmap.icon_xz2);
            iv2.setImageResource(R.drawable.yati_vip_shape_60465e50_circle);
            content.setVisibility(View.GONE);
            showRushItems();
        } else {
            iv1.setImageResource(R.drawable.yati_vip_shape_60465e50_circle);
            iv2.setImageResource(R.mipmap.icon_xz1);
            content.setVisibility(View.VISIBLE);
            showFullTimeItems();
        }
    }
}
