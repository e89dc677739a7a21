/*
 * Shows a swipe-refreshable list of skills under a banner header, loaded for the province and
 * level stored in KvStore. loadData first shows any cached list from SkillRepository, then
 * replaces it with the network result. It falls back to an empty view only when there was no cache
 * and the load was not silent. Lifecycle callbacks drive loading: the first resume while visible
 * loads normally, and a later one after a pause reloads silently. Each row's buttons open
 * exercises, preview images, play the video or reset progress, and images and video pass through
 * checkVipAccess or else a server limit check that LimitSubscriber answers.
 */
package com.melvirel.app.special.ui.fragment.kaoshi;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseFragment;
import com.melvirel.app.special.bean.SelectCityBean;
import com.melvirel.app.special.bean.SelectSubjectBean;
import com.melvirel.app.special.bean.SkillVideoUrlMode;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.response.BaseSubscriber;
import com.melvirel.app.special.ui.act.LoginHomeActivity;
import com.melvirel.app.special.ui.act.lilunkaoshi.SequentialExercisesActivity;
import com.melvirel.app.special.ui.act.video.PlayVideoActivity;
import com.youth.banner.Banner;

import app.util.BannerHelper;
import app.util.GsonUtils;
import app.util.KvStore;
import app.util.ResourceUtils;
import app.util.SkillRepository;

import app.dialog.ConfirmDialog;
import app.dialog.OkDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import toast.ToastUtils;

public class ZhangjieLianxiFragment extends BaseFragment {

    /**
     * The view may be absent from the layout, so every use checks it for null. It is hidden while
     * the empty view is shown.
     */
    private SwipeRefreshLayout refreshLayout3;
    private ItemAdapter adapter;
    /**
     * This is the backing list for the adapter's skill rows. showList clears and refills it in
     * place, so the adapter keeps reading the same instance.
     */
    private final ArrayList<SkillVideoUrlMode> skillList = new ArrayList<>();
    /**
     * Package-private so LimitSubscriber can create and show the dialog here; onDestroy dismisses
     * it.
     */
    OkDialog loadingDialog;
    /**
     * Read from KvStore, with -1 when unset. It is appended to the counter keys and sent as the
     * level in the limit request, and it is package-private so LimitSubscriber can build the same
     * keys.
     */
    int examLevel;
    private int examProvince;
    /**
     * Holds the current list request. loadData disposes the previous one before starting another,
     * and onDestroy disposes it.
     */
    private Disposable disposable;
    /**
     * loaded is set on the first visible resume, so only that one does a non-silent load. paused
     * is set in onPause and consumed by the next visible resume to trigger a silent reload.
     */
    private boolean loaded;
    private boolean paused;
    private LinearLayout emptyView;
    private ImageView emptyImage;
    private TextView emptyText;
    private TextView emptyButton;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_chapter_practice;
    }

    @Override
    protected void initViews() {
        examProvince = KvStore.getInt("join_exam_provice", -1);
        examLevel = KvStore.getInt("join_exam_level", -1);
        // Only an argument value of 1 shows the back button; a missing bundle or key counts as 0.
        final boolean showBack = getArguments() != null && getArguments().getInt("showBack", 0) == 1;
        final View backButton = rootView.findViewById(R.id.btn_back);
        backButton.setVisibility(showBack ? View.VISIBLE : View.GONE);
        if (showBack) {
            backButton.setOnClickListener(v -> {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            });
        }
        final RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ItemAdapter();
        recyclerView.setAdapter(adapter);
        refreshLayout3 = rootView.findViewById(R.id.refreshLayout3);
        if (refreshLayout3 != null) {
            refreshLayout3.setColorSchemeResources(R.color.main_blue);
            refreshLayout3.setOnRefreshListener(this::refreshData);
        }
        bindSwipeRefresh(rootView.findViewById(R.id.caii_chapter_swipe), refreshLayout3);
        emptyView = rootView.findViewById(R.id.layout_empty);
        emptyImage = rootView.findViewById(R.id.iv_empty);
        emptyText = rootView.findViewById(R.id.tv_empty);
        emptyButton = rootView.findViewById(R.id.btn_empty);
    }

    /**
     * This no-argument hook does nothing. Loads start from refreshIfVisible, pull-to-refresh, the
     * empty view button and onCitySubjectChanged.
     */
    @Override
    protected void loadData() {
    }

    private void loadBanner(Banner banner) {
        BannerHelper.loadFragmentBanner(this, banner, "CHAPTER_TOP");
    }

    /**
     * Switches from the empty view back to the list, then copies total and currentIndex into
     * totalNum and finishNum, clamped at 0 (a currentIndex of -1 becomes 0), for bindItem and the
     * exercise launch to read. A null list just clears the rows, and because getItemCount returns
     * 0 for an empty list, the banner header disappears too.
     */
    private void showList(ArrayList<SkillVideoUrlMode> mdata) {
        if (refreshLayout3 != null) {
            refreshLayout3.setVisibility(View.VISIBLE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        skillList.clear();
        if (mdata != null) {
            for (SkillVideoUrlMode item : mdata) {
                item.setTotalNum(Math.max(item.getTotal(), 0));
                item.setFinishNum(Math.max(item.getCurrentIndex(), 0));
                skillList.add(item);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Fills one skill row. position is the adapter position, so the first skill shows number 1
     * because the banner takes position 0.
     */
    private void bindItem(View itemView, SkillVideoUrlMode item, int position) {
        TextView tvName = itemView.findViewById(R.id.tv_skill_name);
        TextView tvNum = itemView.findViewById(R.id.tv_skill_num);
        TextView tvRight = itemView.findViewById(R.id.tv_right_rate);
        TextView btnText = itemView.findViewById(R.id.btn_text);
        TextView btnVideo = itemView.findViewById(R.id.btn_video);
        TextView btnTu = itemView.findViewById(R.id.btn_tu);
        ProgressBar pb = itemView.findViewById(R.id.pb);
        TextView tvNumProgress = itemView.findViewById(R.id.tv_num_progress);
        View bottomBar = itemView.findViewById(R.id.bottom_bar);
        TextView btnReset = itemView.findViewById(R.id.btn_reset);

        tvName.setText(item.getTitle());
        tvNum.setText(String.valueOf(position));

        int totalNum = Math.max(item.getTotalNum(), 0);
        int finishNum = Math.max(item.getFinishNum(), 0);
        // max is at least 1 so the bar always has a nonzero range. With total 0 and finish 0, max
        // is 1 and progress is 0; with finish 12 and total 10 the bar is full, but the text reads
        // 12/10.
        int max = Math.max(1, totalNum);
        pb.setMax(max);
        pb.setProgress(Math.min(finishNum, max));

        // Only the finished count, the digits before the slash, is colored. For 3/20 the span
        // covers index 0 to 1.
        String progressText = finishNum + "/" + totalNum;
        SpannableString progressSpan = new SpannableString(progressText);
        progressSpan.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.text_blue)),
                0,
                String.valueOf(finishNum).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvNumProgress.setText(progressSpan);

        // The rate part is large and red, and the label after it is small and in another red.
        // firstLen splits the two, so 87% gives a firstLen of 3.
        String rightText = formatRate(item.getRightRate());
        SpannableString span = new SpannableString(rightText + "正确率");
        int firstLen = rightText.length();
        span.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.radius_16)),
                0,
                firstLen,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.new_red)),
                0,
                firstLen,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.radius_6)),
                firstLen,
                span.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.new_red8)),
                firstLen,
                span.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRight.setText(span);

        // An isCommon of 2 hides the text exercise button and the bottom bar. The image and video
        // buttons show only when their URL is non-empty.
        btnText.setVisibility(item.getIsCommon() == 2 ? View.GONE : View.VISIBLE);
        bottomBar.setVisibility(item.getIsCommon() == 2 ? View.GONE : View.VISIBLE);
        btnTu.setVisibility(TextUtils.isEmpty(item.getSkillImgUrl()) ? View.GONE : View.VISIBLE);
        btnVideo.setVisibility(TextUtils.isEmpty(item.getVideoUrl()) ? View.GONE : View.VISIBLE);

        // Without a login the user goes to the login screen. Otherwise the exercise screen starts
        // with typeExam 10 and resumes at finishNum, which a reset sets back to 0.
        btnText.setOnClickListener(v -> {
            if (!isLoggedIn()) {
                openActivity(LoginHomeActivity.class);
                return;
            }
            final Bundle bundle = new Bundle();
            bundle.putInt("typeExam", 10);
            bundle.putString("subSkills", item.getSubSkills());
            bundle.putInt("isCommon", item.getIsCommon());
            bundle.putInt("skillId", item.getId());
            bundle.putInt("progressIndex", Math.max(item.getFinishNum(), 0));
            openActivityWithExtras(SequentialExercisesActivity.class, bundle);
        });
        // Index 1 means images and 2 means video. onItemClick and LimitSubscriber branch only on
        // 1, so any other index plays the video.
        btnTu.setOnClickListener(v -> onItemClick(item, 1));
        btnVideo.setOnClickListener(v -> onItemClick(item, 2));
        btnReset.setOnClickListener(v -> showResetDialog(item));
    }

    /**
     * Empty input, null or the text null give 0%. A numeric value, with or without %, is rounded
     * to a whole percent, so 66.6 or 66.6% both become 67%. An unparsable value is returned as is,
     * with % appended only if it has none.
     */
    private String formatRate(String rightRate) {
        if (TextUtils.isEmpty(rightRate) || "null".equalsIgnoreCase(rightRate)) {
            return "0%";
        }
        String raw = rightRate.trim().replace("%", "");
        try {
            return Math.round(Double.parseDouble(raw)) + "%";
        } catch (NumberFormatException e) {
            return rightRate.contains("%") ? rightRate : rightRate + "%";
        }
    }

    /**
     * Package-private because LimitSubscriber calls it after the server allows access. The URL
     * field holds several image URLs separated by semicolons, so a;b gives two preview pages.
     */
    final void previewImages(SkillVideoUrlMode item) {
        if (getActivity() == null || TextUtils.isEmpty(item.getSkillImgUrl())) {
            return;
        }
        final String[] skillImgs = item.getSkillImgUrl().split(";");
        // A URL made only of semicolons splits into an empty array (";" gives length 0), so this
        // guard keeps the preview from opening with no images.
        if (skillImgs.length == 0) {
            return;
        }
        final ArrayList<String> imgs = new ArrayList<>(Arrays.asList(skillImgs));
        final Intent previewIntent = new BGAPhotoPreviewActivity.IntentBuilder(getActivity())
                .previewPhotos(imgs)
                .build();
        previewIntent.putExtra("EXTRA_DISABLE_SCREENSHOT", true);
        startActivity(previewIntent);
    }

    /**
     * A login is required first. With either access level 1 or 2, index 1 previews images and any
     * other index plays the video at once. Without access, LimitSubscriber makes the same choice
     * later from the server's answer.
     */
    private void onItemClick(SkillVideoUrlMode item, int index) {
        if (!isLoggedIn()) {
            openActivity(LoginHomeActivity.class);
            return;
        }
        // Without access, the usage limit is checked on the server first
        if (checkVipAccess(1) || checkVipAccess(2)) {
            if (index == 1) {
                previewImages(item);
                return;
            }
            playVideo(item);
            return;
        }
        requestLimit(item, index);
    }

    /**
     * Package-private for LimitSubscriber. An empty URL shows a toast instead of opening the
     * player, and the direction is passed as isAsc.
     */
    final void playVideo(SkillVideoUrlMode item) {
        if (TextUtils.isEmpty(item.getVideoUrl())) {
            ToastUtils.show("视频更新中");
            return;
        }
        final Bundle bundle = new Bundle();
        bundle.putString("title", item.getTitle());
        bundle.putString("url", item.getVideoUrl());
        bundle.putInt("isAsc", item.getDirection());
        openActivityWithExtras(PlayVideoActivity.class, bundle);
    }

    /**
     * Called from onResume and when the fragment is unhidden, and does nothing while it is not
     * resumed or is hidden. The first such call loads non-silently. Later calls reload silently
     * only if onPause ran since the last load, so unhiding without a pause does not reload.
     */
    private void refreshIfVisible() {
        if (!isResumed() || isHidden()) {
            return;
        }
        if (!loaded) {
            loaded = true;
            paused = false;
            loadData(false);
            return;
        }
        if (paused) {
            paused = false;
            loadData(true);
        }
    }

    private void refreshData() {
        loadData(false);
    }

    /**
     * Reads the selected city and subject JSON from KvStore. If either is missing, or lacks a
     * level or province id, it only ends any refresh and returns.
     */
    private void loadData(boolean silent) {
        final SelectCityBean cityBean = GsonUtils.fromJson(KvStore.getString("select_city_data", ""), SelectCityBean.class);
        final SelectSubjectBean subjectBean = GsonUtils.fromJson(KvStore.getString("select_subjcet_data", ""), SelectSubjectBean.class);
        if (cityBean == null || subjectBean == null || TextUtils.isEmpty(subjectBean.getLevel()) || TextUtils.isEmpty(cityBean.getProvinceId())) {
            enableRefresh();
            hideRefresh();
            return;
        }

        final String level = subjectBean.getLevel();
        final String provinceId = cityBean.getProvinceId();
        // A cached list is shown at once, and the network request still follows to replace it.
        // Without a cache, a non-silent load that is not already a pull-to-refresh calls
        // disableRefresh.
        final ArrayList<SkillVideoUrlMode> cached = SkillRepository.getCachedVideos(level, provinceId);
        final boolean hasCache = cached != null;
        if (hasCache) {
            showList(cached);
            enableRefresh();
        } else if (!silent && (refreshLayout3 == null || !refreshLayout3.isRefreshing())) {
            disableRefresh();
        }

        // Disposing the previous request keeps an older response from arriving after a newer one
        // and overwriting the list.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        disposable = SkillRepository.getVideos(level, provinceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        videos -> {
                            // The refresh state is reset before the isAdded check, so the spinner
                            // still stops if the fragment was removed. showList runs only while
                            // the fragment is attached.
                            enableRefresh();
                            hideRefresh();
                            if (!isAdded()) {
                                return;
                            }
                            showList(videos);
                        },
                        throwable -> {
                            enableRefresh();
                            hideRefresh();
                            // A failure shows the empty view only on a non-silent load with no
                            // cache; otherwise the cached or current list stays.
                            if (!isAdded() || hasCache || silent) {
                                return;
                            }
                            showEmptyView();
                        });
    }

    /**
     * Replaces the list with the empty layout, whose button retries through refreshData, which is
     * a non-silent load.
     */
    private void showEmptyView() {
        if (refreshLayout3 != null) {
            refreshLayout3.setVisibility(View.GONE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
        if (emptyImage != null) {
            emptyImage.setImageResource(R.mipmap.ic_empty_download);
        }
        if (emptyText != null) {
            emptyText.setText(R.string.msg_chapter_empty);
        }
        if (emptyButton != null) {
            emptyButton.setVisibility(View.VISIBLE);
            emptyButton.setText(R.string.action_refresh);
            emptyButton.setOnClickListener(v -> refreshData());
        }
    }

    /**
     * A login is required. On confirm, it sends type 2, the skill id as chapterId, and the level
     * from the stored subject, falling back to examLevel when the subject or its level is missing.
     */
    private void showResetDialog(SkillVideoUrlMode skill) {
        if (getActivity() == null) {
            return;
        }
        if (!isLoggedIn()) {
            openActivity(LoginHomeActivity.class);
            return;
        }
        final ConfirmDialog dialog = new ConfirmDialog(
                getActivity(),
                getString(R.string.title_tip),
                getString(R.string.msg_reset_progress_confirm),
                getString(R.string.action_cancel),
                getString(R.string.action_confirm));
        dialog.show();
        dialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                final Map<String, Object> params = new HashMap<>();
                params.put("type", 2);
                SelectSubjectBean subjectBean = GsonUtils.fromJson(KvStore.getString("select_subjcet_data", ""), SelectSubjectBean.class);
                params.put("level", subjectBean != null && !TextUtils.isEmpty(subjectBean.getLevel()) ? subjectBean.getLevel() : examLevel);
                params.put("chapterId", skill.getId());
                showToast(ResourceUtils.getString(R.string.msg_resetting_progress));
                NetWorkManager.getInstance()
                        .getOneApiService()
                        .resetQuestionStats(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<BaseBean>() {
                            @Override
                            public void onNext(BaseBean baseBean) {
                                super.onNext(baseBean);
                                ZhangjieLianxiFragment.this.hideProgress();
                                // Only status 1 counts as success. The local counters are then
                                // zeroed, so the row shows 0/total and the next exercise starts at
                                // 0 without a reload.
                                if (baseBean == null || baseBean.getStatus() != 1) {
                                    ToastUtils.show(R.string.msg_reset_progress_failed);
                                    return;
                                }
                                skill.setCurrentIndex(0);
                                skill.setFinishNum(0);
                                ToastUtils.show(R.string.msg_reset_progress_success);
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ZhangjieLianxiFragment.this.hideProgress();
                                ToastUtils.show(R.string.msg_reset_progress_failed);
                            }
                        });
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Turns the spinner off only when it is on.
     */
    private void hideRefresh() {
        if (refreshLayout3 != null && refreshLayout3.isRefreshing()) {
            refreshLayout3.setRefreshing(false);
        }
    }

    /**
     * Sends the level and the four stored counters for examLevel, with an unset counter sent as 0.
     * With checkVipAccess(4), questionNum is sent as 0 regardless. The response goes to
     * LimitSubscriber along with the item and index.
     */
    private void requestLimit(final SkillVideoUrlMode item, final int index) {
        final Map<String, Object> params = new HashMap<>();
        params.put("level", examLevel);
        params.put("simpleNum", KvStore.getInt("jingjianjiexi_num" + examLevel, 0));
        if (checkVipAccess(4)) {
            params.put("questionNum", 0);
        } else {
            params.put("questionNum", KvStore.getInt("exercise_num" + examLevel, 0));
        }
        params.put("lazyNum", KvStore.getInt("LANREN_video_num" + examLevel, 0));
        params.put("specialNum", KvStore.getInt("zhuanti_video_num" + examLevel, 0));
        NetWorkManager.getInstance()
                .getOneApiService()
                .updateLimitNum(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LimitSubscriber(this, index, item));
    }

    /**
     * Rereads the province and level and reloads non-silently, so the counter keys and the list
     * follow the new choice.
     */
    @Override
    public void onCitySubjectChanged() {
        super.onCitySubjectChanged();
        examProvince = KvStore.getInt("join_exam_provice", -1);
        examLevel = KvStore.getInt("join_exam_level", -1);
        loadData(false);
    }

    /**
     * Disposes the list request so its callbacks stop, and dismisses any dialog that
     * LimitSubscriber left open.
     */
    @Override
    public void onDestroy() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshIfVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshIfVisible();
    }

    /**
     * View type 1 is the banner header and type 2 a skill row. The row at position p shows
     * skillList entry p-1, so position 3 shows the third skill.
     */
    private class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        // Position 0 holds the banner header, the skills follow it
        @Override
        public int getItemCount() {
            // An empty list gives 0 rows, so no banner shows either; three skills give four rows.
            return skillList.isEmpty() ? 0 : skillList.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? 1 : 2;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == 1) {
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.layout_banner_header, parent, false)) {
                };
            }
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.listitem_skills, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == 1) {
                final Banner banner = holder.itemView.findViewById(R.id.banner);
                // The banner is loaded again on every bind of position 0.
                loadBanner(banner);
                return;
            }
            bindItem(holder.itemView, skillList.get(position - 1), position);
        }
    }
}
