/*
 * Builds the study-plan menu for one of two modes chosen by the "way" extra. It fills a container
 * with numbered entries whose click handlers lead to video, practice, exam and review screens.
 * initView reads the mode, sets the title and calls one of the two item builders, which call
 * addMenuItem once per entry in display order. Each handler checks its conditions (login, VIP
 * permission, stored questions) only when clicked, using BaseActivity helpers, then opens the
 * target, the login page or the member page, or shows a toast.
 */
package com.melvirel.app.special.ui.act.lilunkaoshi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.bean.home.HomeActionBean;
import com.melvirel.app.special.ui.act.LoginHomeActivity;
import com.melvirel.app.special.ui.act.VipMemberActivity;
import com.melvirel.app.special.ui.act.video.PlayVideoActivity;

import app.util.HomeActionRouter;
import app.util.KvStore;
import app.util.ResourceUtils;

import toast.ToastUtils;

public class StudyWayActivity extends BaseActivity {

    /**
     * 2 picks the relaxed plan; every other value, including the default 1, picks the rush plan,
     * because both the title and the item list test only for 2.
     */
    private int way = 1; // 1=时间紧迫，2=时间充裕

    @Override
    protected int getLayoutId() {
        return R.layout.activity_study_way;
    }

    @Override
    protected void initView() {
        // Without extras the field keeps 1, and a bundle lacking the key also yields 1 through the
        // getInt default.
        if (getIntent() != null && getIntent().getExtras() != null) {
            way = getIntent().getExtras().getInt("way", 1);
        }

        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(way == 2 ? "时间充裕" : "时间紧迫");

        View btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(v -> finish());

        LinearLayout layoutItemContainer = findViewById(R.id.layoutItemContainer);
        // Only one list is built per screen. The rush list has five entries and leaves out chapter
        // practice, so it is numbered 01–05 instead of 01–06.
        if (way == 2) {
            addFullTimeItems(layoutItemContainer);
        } else {
            addRushItems(layoutItemContainer);
        }
    }

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        setStatusBarTransparent();
    }

    private void addMenuItem(LinearLayout parent, String number, int iconResId, String title, String desc, Runnable onClick) {
        // Passing the parent with attachToRoot false makes the inflater build
        // LinearLayout.LayoutParams from the row's XML without attaching it, which is what lets
        // the cast below succeed.
        View item = LayoutInflater.from(this).inflate(R.layout.item_menu_entry, parent, false);
        TextView tvNumber = item.findViewById(R.id.tvNumber);
        tvNumber.setText(number);
        ImageView ivIcon = item.findViewById(R.id.ivIcon);
        ivIcon.setImageResource(iconResId);
        TextView tvTitle = item.findViewById(R.id.tv_way_title);
        tvTitle.setText(title);
        TextView tvDesc = item.findViewById(R.id.tvDesc);
        tvDesc.setText(desc);
        item.setOnClickListener(v -> onClick.run());

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) item.getLayoutParams();
        // Spacing goes only between rows: the first row added gets no top margin and each later
        // row gets the 10dp dimension.
        if (parent.getChildCount() > 0) {
            params.topMargin = getResources().getDimensionPixelSize(R.dimen._10dp);
        }
        parent.addView(item, params);
    }

    private void addFullTimeItems(LinearLayout container) {
        addMenuItem(container, "01", R.mipmap.ssl_xinrenshangke, "充裕考前必看", "专业老师经验总结", () -> {
            // The URL is read from KvStore at click time, not when the list is built, so a value
            // saved after the screen opens is still used; a missing key passes an empty string to
            // goToVideoPlay.
            goToVideoPlay(KvStore.getString("mansuUrl", ""), "时间充裕学习方法");
        });
        addMenuItem(container, "02", R.mipmap.ssl_zhangjieliansi, "章节练习", "学练测闭环高效学习", () -> {
            openSequentialExercises();
        });
        addMenuItem(container, "03", R.mipmap.ssl_panduanxiaotiku, "判断小题库", "高频考题，重点学习", () -> {
            openQuestionBank();
        });
        addMenuItem(container, "04", R.mipmap.ssl_datijiqiao, "答题技巧", "学的快，记得牢", () -> {
            openAnswerTips();
        });
        addMenuItem(container, "05", R.mipmap.ssl_monikaoshi, "模拟考试", "连续3次88分为达标", () -> {
            openMockExam();
        });
        addMenuItem(container, "06", R.mipmap.ssl_cuotishoucang, "错题收藏", "易错难懂？考前死记硬背", () -> {
            openErrorCollection();
        });
    }

    private void addRushItems(LinearLayout container) {
        addMenuItem(container, "01", R.mipmap.ssl_xinrenkuaike, "紧迫考前必看", "专业老师经验总结", () -> {
            goToVideoPlay(KvStore.getString("kuaisuUrl", ""), "时间紧迫学习方法");
        });
        addMenuItem(container, "02", R.mipmap.ssl_panduanxiaotiku, "判断小题库", "高频考题，重点学习", () -> {
            openQuestionBank();
        });
        addMenuItem(container, "03", R.mipmap.ssl_datijiqiao, "答题技巧", "学的快，记得牢", () -> {
            openAnswerTips();
        });
        addMenuItem(container, "04", R.mipmap.ssl_monikaoshi, "模拟考试", "连续3次88分为达标", () -> {
            openMockExam();
        });
        addMenuItem(container, "05", R.mipmap.ssl_cuotishoucang, "错题收藏", "易错难懂？考前死记硬背", () -> {
            openErrorCollection();
        });
    }

    /**
     * Chapter practice only needs stored questions; it checks neither login nor VIP.
     */
    private void openSequentialExercises() {
        if (hasLocalQuestions()) {
            startActivity(StartSequentialExercisesActivity.class);
        } else {
            ToastUtils.show(ResourceUtils.getString(R.string.no_lilun_question));
        }
    }

    /**
     * The checks run in this order: login, then VIP, then stored questions. A logged-in user
     * without VIP therefore reaches the member page with way 2 even when no questions are stored.
     */
    private void openQuestionBank() {
        if (!isLoggedIn()) {
            startActivity(LoginHomeActivity.class);
            return;
        }
        if (hasVipPermission(1) || hasVipPermission(2)) {
            if (hasLocalQuestions()) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                startActivityWithBundle(YatiCourseActivity.class, bundle);
            } else {
                ToastUtils.show(ResourceUtils.getString(R.string.no_lilun_question));
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("way", 2);
            startActivityWithBundle(VipMemberActivity.class, bundle);
        }
    }

    /**
     * The destination is left to HomeActionRouter through a bean with action type 9, and this path
     * checks nothing.
     */
    private void openAnswerTips() {
        HomeActionBean bean = new HomeActionBean();
        bean.setActionType(9);
        HomeActionRouter.handleAction(this, bean);
    }

    /**
     * Needs login and stored questions, but no VIP permission.
     */
    private void openMockExam() {
        if (!isLoggedIn()) {
            startActivity(LoginHomeActivity.class);
            return;
        }
        if (hasLocalQuestions()) {
            startActivity(StartMoniKaoshiActivity.class);
        } else {
            ToastUtils.show(ResourceUtils.getString(R.string.no_lilun_question));
        }
    }

    /**
     * The same "is_show_lilun_video" flag that sets the subject-detail tabs picks the screen here.
     * Any positive value opens NewErrorAndCollectActivity with showSwitch true; 0 or below opens
     * ErrorAndCollectActivity. Both get isError 2.
     */
    private void openErrorCollection() {
        if (hasLocalQuestions()) {
            Bundle bundle = new Bundle();
            bundle.putInt("isError", 2);
            int isShowVideo = KvStore.getInt("is_show_lilun_video", 0);
            if (isShowVideo > 0) {
                bundle.putBoolean("showSwitch", true);
                startActivityWithBundle(NewErrorAndCollectActivity.class, bundle);
            } else {
                startActivityWithBundle(ErrorAndCollectActivity.class, bundle);
            }
        } else {
            ToastUtils.show(ResourceUtils.getString(R.string.no_lilun_question));
        }
    }

    /**
     * A user without VIP is sent to the member page with way 1, while the question bank sends way
     * 2. The url is passed on unchanged, even when empty.
     */
    private void goToVideoPlay(String url, String title) {
        if (isLoggedIn()) {
            if (hasVipPermission(1) || hasVipPermission(2)) {
                Bundle b = new Bundle();
                b.putString("url", url);
                b.putString("title", title);
                b.putInt("isAsc", 1);
                startActivityWithBundle(PlayVideoActivity.class, b);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("way", 1);
                startActivityWithBundle(VipMemberActivity.class, bundle);
            }
        } else {
            startActivity(LoginHomeActivity.class);
        }
    }
}
