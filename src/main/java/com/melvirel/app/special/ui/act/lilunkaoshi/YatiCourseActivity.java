/*
 * Shows a list of question-bank courses for one exam type: a banner row, then one row per course
 * fetched from the server. The exam type comes from the "type" intent extra. It picks the title,
 * the request's type parameter, and which local progress map a reset clears. Each onResume
 * re-reads the local exam config for the stored province and level, then starts the first load or
 * a quiet reload after a pause. The fetch fills missing totals from the local question database on
 * the io thread before the main thread rebuilds the rows. Each course row opens practice, PDF or
 * video screens, and its reset button clears server statistics before local progress.
 */
package com.melvirel.app.special.ui.act.lilunkaoshi;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.bean.QuestionbankYati;
import com.melvirel.app.special.bean.SelectSubjectBean;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.bean.base.ListMultipleBean;
import com.melvirel.app.special.bean.greendao.ExamConfigBean;
import com.melvirel.app.special.greendao.ExamConfigBeanDao;
import com.melvirel.app.special.greendao.GreenDaoUtils;
import com.melvirel.app.special.greendao.QuestionBeanDao;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.response.BaseSubscriber;
import com.melvirel.app.special.ui.act.LoginHomeActivity;
import com.melvirel.app.special.ui.act.PdfActivity;
import com.melvirel.app.special.ui.act.video.PlayVideoActivity;
import com.qiniu.android.utils.StringUtils;
import com.youth.banner.Banner;

import app.dialog.ConfirmDialog;

import app.util.BannerHelper;
import app.util.GsonUtils;
import app.util.KvStore;
import app.util.ResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;

public class YatiCourseActivity extends BaseActivity {

    @BindView(R.id.list_zhuanxiang_lianxi)
    RecyclerView listZhuanxiangLianxi;
    @BindView(R.id.tv_title)
    TextView headTitle;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.btn_no_data)
    TextView btnNoData;

    /**
     * Backing list shared with the adapter; index 0 is the banner row added in initData, and every
     * reload keeps it, so course rows start at index 1.
     */
    private final ArrayList<ListMultipleBean> items = new ArrayList<>();
    private CourseAdapter adapter;
    private QuestionBeanDao questionDao;
    private ExamConfigBeanDao examConfigDao;
    /**
     * Local config row for the current province and level; onResume re-reads it each time, and
     * resetProgress loads it if it is still null.
     */
    private ExamConfigBean examConfig;
    /**
     * -1 when no province has been stored.
     */
    private int provinceId;
    /**
     * -1 when no level has been stored; countQuestions and resetProgress then filter on -1.
     */
    private int level;
    /**
     * Stays 1 only when the intent has no extras; with extras but no "type" key, Bundle.getInt
     * gives 0, which takes every non-1 branch.
     */
    private int examType = 1;
    /**
     * Records whether the running request was a first-screen load, so onError shows the retry view
     * only then; a failed pull-to-refresh just stops the spinner.
     */
    private boolean showEmptyOnError;
    /**
     * False until the first onResume, which starts the first-screen load.
     */
    private boolean hasLoaded;
    /**
     * Set by onPause so the next onResume triggers a quiet reload.
     */
    private boolean wasPaused;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zhuanxiang_lianxi;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Attaches the adapter before adding the banner row, so the notify reaches the list. Data
     * loading is left to onResume.
     */
    private void initData() {
        questionDao = GreenDaoUtils.getSingleTon().getmDaoSession().getQuestionBeanDao();
        examConfigDao = GreenDaoUtils.getSingleTon().getmDaoSession().getExamConfigBeanDao();
        provinceId = KvStore.getInt("join_exam_provice", -1);
        level = KvStore.getInt("join_exam_level", -1);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            examType = bundle.getInt("type");
        }
        if (examType == 1) {
            headTitle.setText("判断小题库");
        } else {
            headTitle.setText("选择小题库");
        }
        adapter = new CourseAdapter(items);
        listZhuanxiangLianxi.setLayoutManager(new LinearLayoutManager(this));
        listZhuanxiangLianxi.setAdapter(adapter);
        // Type 1 selects the banner layout registered in CourseAdapter.
        items.add(new ListMultipleBean<>(1, 6));
        adapter.notifyDataSetChanged();

        refreshLayout.setColorSchemeResources(R.color.orange);
        // Pull-to-refresh reloads without the first-screen indicator or empty view.
        refreshLayout.setOnRefreshListener(() -> loadData(false));
        bindStatusViewWithSwipe(findViewById(R.id.toolbar), refreshLayout);
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * A true argument shows the load indicator and allows the retry view on failure. A missing
     * subject selection, or one with no level, ends the load without any request.
     */
    public void loadData(boolean firstScreen) {
        this.showEmptyOnError = firstScreen;
        if (firstScreen) {
            onLoadStarted();
        }
        SelectSubjectBean subjectBean = GsonUtils.fromJson(
                KvStore.getString("select_subjcet_data", ""),
                SelectSubjectBean.class);
        if (subjectBean == null || TextUtils.isEmpty(subjectBean.getLevel())) {
            onLoadFinished();
            stopRefreshing();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("level", subjectBean.getLevel());
        // Exam type 1 asks the server for type 3 and anything else for type 1; countQuestions uses
        // the same pairing when filtering local questions.
        if (examType == 1) {
            map.put("type", 3);
        } else {
            map.put("type", 1);
        }
        NetWorkManager.getInstance().getOneApiService().requestGetYatiVideoList(map)
                .subscribeOn(Schedulers.io())
                .map(baseBean -> {
                    ArrayList<QuestionbankYati> list = baseBean != null ? baseBean.getData() : null;
                    if (list != null && !list.isEmpty()) {
                        fillProgress(list);
                    }
                    return baseBean;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<ArrayList<QuestionbankYati>>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<ArrayList<QuestionbankYati>> baseBean) {
                        super.onNext(baseBean);
                        onLoadFinished();
                        stopRefreshing();
                        showContent();
                        ArrayList<QuestionbankYati> list = baseBean.getData();
                        // Trims back to the banner row instead of clearing, so row 0 survives
                        // every reload.
                        while (items.size() > 1) {
                            items.remove(items.size() - 1);
                        }
                        if (list != null && !list.isEmpty()) {
                            for (int i = 0; i < list.size(); i++) {
                                ListMultipleBean<QuestionbankYati> itemData =
                                        new ListMultipleBean<>(2, 6);
                                // One-based row number; the third course in the response shows
                                // "3".
                                itemData.setIndex(i + 1);
                                itemData.setObject(list.get(i));
                                items.add(itemData);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The rows already shown stay as they were; only a first-screen load swaps
                        // in the retry view.
                        onLoadFinished();
                        stopRefreshing();
                        if (showEmptyOnError) {
                            showEmptyView();
                        }
                    }
                });
    }

    /**
     * Checks for null because the views can be unbound by the time a response arrives.
     */
    private void stopRefreshing() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    private void bindBannerItem(BaseViewHolder holder, ListMultipleBean itemData) {
        Banner banner = holder.getView(R.id.banner);
        BannerHelper.loadActivityBanner(this, banner, "YATI_TOP");
    }

    /**
     * Binds one course row. A row with no payload keeps whatever the recycled view last showed.
     */
    private void bindQuestionItem(BaseViewHolder holder, ListMultipleBean<QuestionbankYati> itemData) {
        QuestionbankYati item = itemData.getObject();
        if (item == null) {
            return;
        }
        TextView title = holder.getView(R.id.title);
        TextView number = holder.getView(R.id.number);
        TextView time = holder.getView(R.id.time);
        TextView beat = holder.getView(R.id.beat);
        TextView video = holder.getView(R.id.btn_video);
        TextView pdf = holder.getView(R.id.btn_pdf);
        ProgressBar progressBar = holder.getView(R.id.progress);
        TextView progressText = holder.getView(R.id.tv_progress);
        LinearLayout beatLayout = holder.getView(R.id.beat_layout);
        TextView reset = holder.getView(R.id.tv_reset);

        title.setText(item.getTitle());
        number.setText(String.valueOf(itemData.getIndex()));
        time.setText(formatDuration(item.getTime()));
        // The PDF button shows only when imgUrl is non-empty, and that URL is the one handed to
        // PdfActivity.
        pdf.setVisibility(StringUtils.isNullOrEmpty(item.getImgUrl()) ? View.GONE : View.VISIBLE);
        // isDaoxue 1 hides the practice button and its container.
        if (item.getIsDaoxue() == 1) {
            beat.setVisibility(View.GONE);
            beatLayout.setVisibility(View.GONE);
        } else {
            beat.setVisibility(View.VISIBLE);
            beatLayout.setVisibility(View.VISIBLE);
        }
        // Without a video URL, both the video button and the duration are hidden.
        if (StringUtils.isNullOrEmpty(item.getVideoUrl())) {
            video.setVisibility(View.GONE);
            time.setVisibility(View.GONE);
        } else {
            video.setVisibility(View.VISIBLE);
            time.setVisibility(View.VISIBLE);
        }

        // Clamps negatives to 0, and the bar max is at least 1. Total 20 and progress 5 give a
        // 5/20 bar with text "5/20". Total 0 and progress 3 give max 1, bar 1, text "3/0".
        int total = Math.max(item.getTotal(), 0);
        int progress = Math.max(item.getCurrentIndex(), 0);
        progressBar.setMax(Math.max(total, 1));
        progressBar.setProgress(Math.min(progress, Math.max(total, 1)));
        String progressValue = String.valueOf(progress);
        SpannableString spannableString = new SpannableString(progressValue + "/" + total);
        // Colours only the progress digits, from 0 up to their length.
        spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.home_bg)), 0, progressValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        progressText.setText(spannableString);

        // typeExam is 21 for exam type 1, else 22. progressIndex passes the clamped progress so
        // practice resumes there.
        beat.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            if (examType == 1) {
                bundle.putInt("typeExam", 21);
            } else {
                bundle.putInt("typeExam", 22);
            }
            bundle.putString("subSkills", item.getSkill());
            bundle.putInt("skillId", item.getId());
            bundle.putInt("progressIndex", progress);
            startActivityWithBundle(SequentialExercisesActivity.class, bundle);
        });
        pdf.setOnClickListener(view -> {
            if (!StringUtils.isNullOrEmpty(item.getImgUrl())) {
                Bundle bundle = new Bundle();
                bundle.putString("title", item.getTitle());
                bundle.putString("pdfUrl", item.getImgUrl());
                startActivityWithBundle(PdfActivity.class, bundle);
            }
        });
        // The click handler checks again because the listener is set on every bind.
        video.setOnClickListener(view -> {
            if (StringUtils.isNullOrEmpty(item.getVideoUrl())) {
                ToastUtils.showMessage("视频更新中");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("title", item.getTitle());
            bundle.putString("url", item.getVideoUrl());
            bundle.putInt("isAsc", item.getDirection());
            startActivityWithBundle(PlayVideoActivity.class, bundle);
        });
        reset.setOnClickListener(view -> confirmReset(item));
    }

    /**
     * Normalises a duration: empty gives ""; text with a colon is returned trimmed. A whole number
     * of minutes becomes "05:00" or "90:00", and the minutes suffix is dropped first. Non-numeric
     * text returns the original untrimmed value.
     */
    private String formatDuration(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        String duration = value.trim();
        if (duration.contains(":")) {
            return duration;
        }
        if (duration.endsWith("分钟")) {
            duration = duration.substring(0, duration.length() - 2).trim();
        }
        try {
            return String.format("%02d:00", Integer.parseInt(duration));
        } catch (NumberFormatException ignored) {
            return value;
        }
    }

    /**
     * Does nothing for exam type 1, so those rows keep the server totals. Otherwise it replaces a
     * non-positive total with a local count and clamps negative progress to 0. It changes the
     * beans in place before they reach onNext.
     */
    private void fillProgress(List<QuestionbankYati> list) {
        if (examType == 1) {
            return;
        }
        for (QuestionbankYati item : list) {
            if (item.getTotal() <= 0) {
                item.setTotal(countQuestions(item.getSkill()));
            }
            item.setCurrentIndex(Math.max(item.getCurrentIndex(), 0));
        }
    }

    /**
     * Counts local questions matching the stored province, level, the comma-separated skill ids, a
     * question type and an answer. "12,15" becomes ["12","15"], and null or empty input gives 0.
     */
    private int countQuestions(String skillIds) {
        if (StringUtils.isNullOrEmpty(skillIds)) {
            return 0;
        }
        List<String> skillIdList = Arrays.asList(skillIds.split(","));
        if (examType == 1) {
            List<?> list = questionDao.queryBuilder()
                    .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                    .where(QuestionBeanDao.Properties.Level.eq(level))
                    .where(QuestionBeanDao.Properties.SkillId.in(skillIdList))
                    .where(QuestionBeanDao.Properties.Type.eq(3))
                    .where(QuestionBeanDao.Properties.Answer.eq("B"))
                    .orderAsc(QuestionBeanDao.Properties.Sort)
                    .build()
                    .list();
            return list != null ? list.size() : 0;
        }
        // Levels 232 and 252 count questions answered "C", all others "A"
        String answer = "A";
        if (level == 231) {
            answer = "A";
        } else if (level == 232) {
            answer = "C";
        } else if (level == 241) {
            answer = "A";
        } else if (level == 252) {
            answer = "C";
        }
        List<?> list = questionDao.queryBuilder()
                .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                .where(QuestionBeanDao.Properties.Level.eq(level))
                .where(QuestionBeanDao.Properties.SkillId.in(skillIdList))
                .where(QuestionBeanDao.Properties.Type.eq(1))
                .where(QuestionBeanDao.Properties.Answer.eq(answer))
                .orderAsc(QuestionBeanDao.Properties.Sort)
                .build()
                .list();
        return list != null ? list.size() : 0;
    }

    /**
     * A logged-out user goes to the login screen and sees no dialog. On confirm, the server reset
     * runs first; local progress and the row update only run after it succeeds.
     */
    private void confirmReset(QuestionbankYati item) {
        if (item == null) {
            return;
        }
        if (!isLoggedIn()) {
            startActivity(LoginHomeActivity.class);
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(this,
                getString(R.string.selective_course_reset_message),
                getString(R.string.reset_record_message),
                getString(R.string.common_dialog_cancel),
                getString(R.string.ensure_enough));
        dialog.show();
        dialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                resetChapterStats(item.getId(), () -> {
                    resetProgress(item);
                    refreshItem(item);
                    ToastUtils.showMessageRes(R.string.selective_course_reset_success);
                });
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Updates the first row whose payload is the same object or has the same id; if none matches,
     * the whole list is redrawn.
     */
    final void refreshItem(QuestionbankYati item) {
        if (adapter == null || item == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            Object object = items.get(i).getObject();
            if (object == item || object instanceof QuestionbankYati
                    && ((QuestionbankYati) object).getId() == item.getId()) {
                adapter.notifyItemChanged(i);
                return;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Zeroes one course's saved progress. Without a config row, only the in-memory index is
     * cleared. Otherwise the item id's entry in the JSON map becomes "0", e.g. {"7":"12"} becomes
     * {"7":"0"} for id 7. Exam type 1 uses the Pyati map, others the Xyati map, and the row is
     * written back.
     */
    final void resetProgress(QuestionbankYati item) {
        if (item == null) {
            return;
        }
        if (examConfig == null && examConfigDao != null) {
            examConfig = examConfigDao.queryBuilder()
                    .where(ExamConfigBeanDao.Properties.ProviceId.eq(provinceId))
                    .where(ExamConfigBeanDao.Properties.Level.eq(level))
                    .build()
                    .unique();
        }
        ExamConfigBean configBean = examConfig;
        if (configBean == null) {
            item.setCurrentIndex(0);
            return;
        }
        if (examType == 1) {
            HashMap<String, String> progressMap = GsonUtils.fromJson(configBean.getPyatiIndex(),
                    HashMap.class);
            // An unparsed or absent map starts empty, so the result holds just this item's entry.
            if (progressMap == null) {
                progressMap = new HashMap<>();
            }
            progressMap.put(String.valueOf(item.getId()), "0");
            configBean.setPyatiIndex(GsonUtils.toJson(progressMap));
        } else {
            HashMap<String, String> progressMap = GsonUtils.fromJson(configBean.getXyatiIndex(),
                    HashMap.class);
            if (progressMap == null) {
                progressMap = new HashMap<>();
            }
            progressMap.put(String.valueOf(item.getId()), "0");
            configBean.setXyatiIndex(GsonUtils.toJson(progressMap));
        }
        examConfigDao.update(configBean);
        item.setCurrentIndex(0);
    }

    /**
     * Always sends type 3 with the chapter id. The level comes from the subject selection, falling
     * back to the stored int level. The loading dialog is dismissed on both paths, and the
     * callback runs only when status is 1.
     */
    final void resetChapterStats(int chapterId, Runnable successCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 3);
        SelectSubjectBean subjectBean = GsonUtils.fromJson(
                KvStore.getString("select_subjcet_data", ""),
                SelectSubjectBean.class);
        map.put("level", subjectBean != null && !TextUtils.isEmpty(subjectBean.getLevel()) ?
                subjectBean.getLevel() : level);
        map.put("chapterId", chapterId);
        showCancelableLoading(ResourceUtils.getString(R.string.params_commit));
        NetWorkManager.getInstance().getOneApiService().resetQuestionStats(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(@NonNull BaseBean baseBean) {
                        super.onNext(baseBean);
                        dismissLoading();
                        if (baseBean != null && baseBean.getStatus() == 1) {
                            if (successCallback != null) {
                                successCallback.run();
                            }
                        } else {
                            ToastUtils.showMessageRes(R.string.selective_course_reset_failed);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                        ToastUtils.showMessageRes(R.string.selective_course_reset_failed);
                    }
                });
    }

    /**
     * Hides the list and shows the no-network message with a retry button that runs a first-screen
     * load. Each view is null-checked because it may already be unbound.
     */
    private void showEmptyView() {
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.GONE);
        }
        if (llNoData != null) {
            llNoData.setVisibility(View.VISIBLE);
        }
        if (ivNoData != null) {
            ivNoData.setImageResource(R.mipmap.common_no_msg);
        }
        if (tvNoData != null) {
            tvNoData.setText(R.string.toast_no_network);
        }
        if (btnNoData != null) {
            btnNoData.setVisibility(View.VISIBLE);
            btnNoData.setText(R.string.try_again);
            btnNoData.setOnClickListener(view -> loadData(true));
        }
    }

    /**
     * Undoes showEmptyView so a successful reload brings the list back.
     */
    private void showContent() {
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.VISIBLE);
        }
        if (llNoData != null) {
            llNoData.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Ends any running load indicator before the activity is torn down.
        onLoadFinished();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        wasPaused = true;
    }

    /**
     * Re-reads the config on every resume so progress saved by other screens is picked up. Only
     * the first resume does a first-screen load; later resumes reload quietly, and only after a
     * pause. If examConfigDao is null, nothing loads.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (examConfigDao == null) {
            return;
        }
        examConfig = examConfigDao.queryBuilder()
                .where(ExamConfigBeanDao.Properties.ProviceId.eq(provinceId))
                .where(ExamConfigBeanDao.Properties.Level.eq(level))
                .build()
                .unique();
        if (!hasLoaded) {
            hasLoaded = true;
            wasPaused = false;
            loadData(true);
        } else if (wasPaused) {
            wasPaused = false;
            loadData(false);
        }
    }

    /**
     * Maps item type 1 to the banner layout and type 2 to the course layout, and hands binding to
     * the activity's methods.
     */
    private class CourseAdapter extends BaseMultiItemQuickAdapter<ListMultipleBean, BaseViewHolder> {

        public CourseAdapter(List<ListMultipleBean> data) {
            super(data);
            addItemType(1, R.layout.item_banner);
            addItemType(2, R.layout.item_yati_course);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ListMultipleBean itemData) {
            switch (holder.getItemViewType()) {
                case 1:
                    bindBannerItem(holder, itemData);
                    break;
                case 2:
                    bindQuestionItem(holder, itemData);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        // Makes the status bar transparent before the layout is inflated.
        setStatusBarTransparent();
    }

}
