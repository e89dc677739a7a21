/*
 * Shows four swipeable pages, one per sub-level 1 to 4, each a pull-to-refresh list of an optional
 * banner and numbered chapter rows with action buttons, loaded per sub-level for the current exam
 * level. The chapters and loadingFlags arrays are shared by reference with ChapterSectionAdapter:
 * a finished request writes chapters[i], then clearLoading rebinds page i to show it and stop its
 * spinner. refreshAll bumps a generation counter so older callbacks are dropped. Opening a video
 * sets a pending flag, and the next resume or OK result runs a delayed silent request that merges
 * only progress into matching rows.
 */
package com.melvirel.app.special.ui.fragment.kaoshi;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseFragment;
import com.melvirel.app.special.bean.SelectSubjectBean;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.bean.kaoshi.OperationBannerBean;
import com.melvirel.app.special.bean.kaoshi.OperationChapterBean;
import com.melvirel.app.special.bean.kaoshi.OperationChapterItemBean;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.response.BaseSubscriber;
import com.melvirel.app.special.ui.act.LoginHomeActivity;
import com.melvirel.app.special.ui.act.LvH5Activity;
import com.melvirel.app.special.ui.act.PdfActivity;
import com.melvirel.app.special.ui.act.video.PlayVideoActivity;
import com.melvirel.app.special.view.WrapLayout;

import app.util.GsonUtils;
import app.util.H5Url;
import app.util.HomeActionRouter;
import app.util.ImageLoader;
import app.util.KvStore;
import app.util.VipAuth;

import toast.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 实操 Fragment：用 ViewPager2 + RecyclerView 按科目一/二/三/四分页展示后台下发的章节 banner、
 * 章节列表和可执行 actions。
 */
public class ShicaoFragment extends BaseFragment {
    /**
     * 分页科目名称，传给后台的子科目 subLevel 为 index + 1。
     */
    static final String[] subjectNames = {"科目一", "科目二", "科目三", "科目四"};

    @BindView(R.id.indicatorShicao)
    MagicIndicator indicatorShicao;

    @BindView(R.id.pagerShicao)
    ViewPager2 pagerShicao;

    /**
     * Indexed by page, so index i holds sub-level i + 1; initViews fills every slot, and later
     * writes replace a slot only with non-null data, so binding never sees null here.
     */
    private final OperationChapterBean[] chapters = new OperationChapterBean[subjectNames.length];
    /**
     * Per-page spinner state that is read each time a page is bound; a pull-to-refresh sets it,
     * and clearLoading or a missing exam level clears it.
     */
    private final boolean[] loadingFlags = new boolean[subjectNames.length];
    /**
     * Null until initViews runs; onResume, refreshIfPending, clearLoading and mergeProgress check
     * it before touching the pages.
     */
    private ChapterSectionAdapter adapter;
    /**
     * openVideo sets this and refreshIfPending consumes it once, so each return from the player
     * triggers at most one silent refresh.
     */
    private boolean pendingRefresh;
    /**
     * URL of the last opened video; the silent refresh uses it to choose which rows get new
     * progress.
     */
    private String lastVideoUrl;

    /**
     * 权限状态跟踪：回到页面时若权限状态有变化，整页重拉。
     */
    private boolean loginStateKnown;
    private boolean lastLoggedIn;

    /**
     * 请求代次：每次整页重拉时递增，过期回调会被丢弃。
     */
    private int generation;
    /**
     * Limits error reporting to the first failed non-silent request in each generation; refreshAll
     * resets it.
     */
    private boolean errorShown;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_shicao;
    }

    /**
     * Nothing happens here; the first load starts at the end of initViews.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Handles a return from the video player first; refreshIfPending makes its own checks and
        // clears the pending flag, so when onResultReceived reports the same return, the second
        // call does nothing.
        refreshIfPending();
        // 权限状态有变化时整页重拉；
        // 首次回调只记录当前状态，避免和 initViews 的首次加载重复请求
        if (adapter == null) {
            return;
        }
        final boolean loggedIn;
        try {
            loggedIn = isVipUser();
        } catch (Exception ignore) {
            // 读取权限状态失败时跳过
            return;
        }
        if (!loginStateKnown) {
            loginStateKnown = true;
            lastLoggedIn = loggedIn;
            return;
        }
        // Example: the first resume records false; if practice authorization is true at a later
        // resume, that value is stored and all four pages reload.
        if (loggedIn != lastLoggedIn) {
            lastLoggedIn = loggedIn;
            refreshAll();
        }
    }

    @Override
    protected void initViews() {
        // Placeholders keep every slot non-null so the pages can be bound before any response
        // arrives.
        for (int i = 0; i < chapters.length; i++) {
            chapters[i] = new OperationChapterBean();
        }
        setupIndicator();

        final ChapterItemAdapter.ChapterItemListener chapterItemListener = new ChapterItemAdapter.ChapterItemListener() {
            @Override
            public void onResetProgress(OperationChapterItemBean item) {
                resetProgress(item);
            }

            @Override
            public void onAction(OperationChapterItemBean item, OperationChapterItemBean.ChapterAction action) {
                onActionClick(item, action);
            }
        };
        // The adapter keeps these same arrays, so writes by requestChapters and clearLoading show
        // up on the next bind without any hand-off.
        adapter = new ChapterSectionAdapter(chapters, loadingFlags,
                chapterItemListener,
                banner -> onBannerClick(banner),
                subLevel1Based -> onSubjectSelected(subLevel1Based));
        pagerShicao.setAdapter(adapter);
        // With a limit equal to the page count, all four pages stay attached once created, so
        // their holders stay registered in ChapterSectionAdapter for in-place progress updates.
        pagerShicao.setOffscreenPageLimit(subjectNames.length);
        // Only these forwarded pager events drive the indicator; the title click in
        // IndicatorAdapter just moves the pager.
        pagerShicao.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                indicatorShicao.onPageSelected(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicatorShicao.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicatorShicao.onPageScrollStateChanged(state);
            }
        });
        // Marks the first tab selected before any page event fires.
        indicatorShicao.onPageSelected(0);
        // Starts the first load of all four sub-levels.
        refreshAll();
    }

    private void setupIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(requireContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new IndicatorAdapter(this));
        indicatorShicao.setNavigator(commonNavigator);
    }

    /**
     * 下拉刷新某个子科目页。
     *
     * @param index 子科目索引 0~3
     */
    private void onSubjectSelected(int index) {
        // Called from a page's pull-to-refresh with the page index; an index out of range is
        // ignored.
        if (index < 0 || index >= subjectNames.length) {
            return;
        }
        String level = getCurrentLevel();
        // With no exam level chosen there is nothing to request, so the page is rebound to switch
        // off the spinner that the swipe started.
        if (TextUtils.isEmpty(level)) {
            loadingFlags[index] = false;
            if (adapter != null) {
                adapter.notifyItemChanged(index);
            }
            return;
        }
        // The flag stays true until clearLoading runs from the request's callback, so a rebind in
        // between keeps the spinner showing.
        loadingFlags[index] = true;
        int subLevel = index + 1;
        // Uses the current generation, so if refreshAll runs before the reply arrives, this reply
        // counts as stale.
        loadChapters(generation, level, subLevel);
    }

    /**
     * Outer pager adapter with one page per slot of the shared chapters array. Each page is a
     * SwipeRefreshLayout that holds its own ChapterItemAdapter list. Swipes go back to the
     * fragment through RefreshListener with a zero-based page index.
     */
    private static class ChapterSectionAdapter extends RecyclerView.Adapter<ChapterSectionAdapter.SectionViewHolder> {
        private interface RefreshListener {
            void onRefresh(int subLevelIndex0Based);
        }

        private interface BannerClickListener {
            void onClick(OperationBannerBean banner);
        }

        private final OperationChapterBean[] chapters;
        private final boolean[] loadingFlags;
        private final ChapterItemAdapter.ChapterItemListener chapterItemListener;
        private final BannerClickListener bannerClickListener;
        private final RefreshListener refreshListener;
        /**
         * Holder currently bound for each page, so progress updates can reach that page's inner
         * adapter directly; a slot is null while its page is not bound.
         */
        private final SectionViewHolder[] holders;

        ChapterSectionAdapter(OperationChapterBean[] chapters,
                              boolean[] loadingFlags,
                              ChapterItemAdapter.ChapterItemListener chapterItemListener,
                              BannerClickListener bannerClickListener,
                              RefreshListener refreshListener) {
            this.chapters = chapters;
            this.loadingFlags = loadingFlags;
            this.chapterItemListener = chapterItemListener;
            this.bannerClickListener = bannerClickListener;
            this.refreshListener = refreshListener;
            this.holders = new SectionViewHolder[chapters.length];
        }

        @NonNull
        @Override
        public SectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shicao_section, parent, false);
            return new SectionViewHolder(view, chapterItemListener, bannerClickListener);
        }

        @Override
        public void onBindViewHolder(@NonNull SectionViewHolder holder, int position) {
            // Registers this holder as the page's live view so refreshChapterItem can find it.
            holders[position] = holder;
            // Restores the spinner from the shared flag, so a notifyItemChanged after a load both
            // stops the spinner and rebinds the list.
            holder.refreshLayout.setRefreshing(loadingFlags[position]);
            holder.refreshLayout.setOnRefreshListener(() -> {
                // The position is read when the swipe happens rather than captured at bind time;
                // NO_POSITION, returned while the holder is detached or being removed, skips the
                // callback.
                int adapterPosition = holder.getBindingAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    refreshListener.onRefresh(adapterPosition);
                }
            });
            // Reassigns the chapter even when it is unchanged, which fully rebinds the inner list
            // through notifyDataSetChanged.
            holder.bindChapter(chapters[position]);
        }

        @Override
        public void onViewRecycled(@NonNull SectionViewHolder holder) {
            // Scans every slot because a recycled holder can sit at any index; if its entry
            // stayed, a progress update could reach a holder that now shows another page.
            for (int i = 0; i < holders.length; i++) {
                if (holders[i] == holder) {
                    holders[i] = null;
                }
            }
            super.onViewRecycled(holder);
        }

        @Override
        public int getItemCount() {
            return chapters.length;
        }

        /**
         * Updates one row's progress in place. Does nothing when the page index is out of range or
         * the page has no bound holder; the next bind then shows the merged values, since they
         * live in the shared items.
         */
        void refreshChapterItem(int subLevelIndex0Based, int itemIndex0Based) {
            if (subLevelIndex0Based < 0 || subLevelIndex0Based >= holders.length) {
                return;
            }
            SectionViewHolder holder = holders[subLevelIndex0Based];
            if (holder != null) {
                holder.itemAdapter.notifyProgressChanged(itemIndex0Based);
            }
        }

        static class SectionViewHolder extends RecyclerView.ViewHolder {
            final SwipeRefreshLayout refreshLayout;
            final ChapterItemAdapter itemAdapter;

            SectionViewHolder(@NonNull View itemView,
                              ChapterItemAdapter.ChapterItemListener chapterItemListener,
                              BannerClickListener bannerClickListener) {
                super(itemView);
                // The cast requires the root view of item_shicao_section to be the
                // SwipeRefreshLayout itself.
                refreshLayout = (SwipeRefreshLayout) itemView;
                refreshLayout.setColorSchemeResources(R.color.refresh_color);
                RecyclerView rvShicao = itemView.findViewById(R.id.rvShicao);
                itemAdapter = new ChapterItemAdapter(chapterItemListener, bannerClickListener);
                rvShicao.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
                // With no item animator, payload progress updates and full rebinds redraw rows in
                // place without change animations.
                rvShicao.setItemAnimator(null);
                rvShicao.setAdapter(itemAdapter);
            }

            void bindChapter(OperationChapterBean chapter) {
                itemAdapter.setChapter(chapter);
            }
        }
    }

    /**
     * Inner list for one page: when the chapter's banner has a URL it takes position 0 and every
     * chapter row shifts down by one. Rows are rebuilt in full by setChapter, while progress-only
     * changes use the PAYLOAD_PROGRESS partial bind.
     */
    private static class ChapterItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        interface ChapterItemListener {
            void onResetProgress(OperationChapterItemBean item);

            void onAction(OperationChapterItemBean item, OperationChapterItemBean.ChapterAction action);
        }

        private static final int TYPE_BANNER = 0;
        private static final int TYPE_ITEM = 1;
        /**
         * Matched by identity in the payload list, so only notifications sent through
         * notifyProgressChanged take the partial bind.
         */
        private static final Object PAYLOAD_PROGRESS = new Object();

        private final ChapterItemListener chapterItemListener;
        private final ChapterSectionAdapter.BannerClickListener bannerClickListener;
        private OperationBannerBean banner;
        private List<OperationChapterItemBean> items;

        ChapterItemAdapter(ChapterItemListener chapterItemListener,
                           ChapterSectionAdapter.BannerClickListener bannerClickListener) {
            this.chapterItemListener = chapterItemListener;
            this.bannerClickListener = bannerClickListener;
        }

        @Override
        public int getItemCount() {
            // Example: a banner with a URL plus 5 rows gives 6 positions; a banner without a URL,
            // or a null list, adds 0.
            return (hasBanner() ? 1 : 0) + getItemRowCount();
        }

        @Override
        public int getItemViewType(int position) {
            return hasBanner() && position == 0 ? TYPE_BANNER : TYPE_ITEM;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_BANNER) {
                View view = inflater.inflate(R.layout.item_shicao_banner, parent, false);
                return new BannerViewHolder(view);
            }
            View view = inflater.inflate(R.layout.item_shicao_row, parent, false);
            return new ChapterItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof BannerViewHolder) {
                BannerViewHolder bannerHolder = (BannerViewHolder) holder;
                ImageView bannerImage = bannerHolder.bannerImage;
                ImageLoader.loadImageWithPlaceholder(bannerImage.getContext(), banner.getUrl(), bannerImage, R.mipmap.banner_remen_weikong);
                bannerImage.setOnClickListener(v -> {
                    if (bannerClickListener != null) {
                        bannerClickListener.onClick(banner);
                    }
                });
                return;
            }
            // Example: with a banner, position 3 maps to chapter index 2 and the row is numbered
            // 3; without a banner, position 3 is chapter index 3, numbered 4.
            int chapterIndex = position - (hasBanner() ? 1 : 0);
            OperationChapterItemBean item = items.get(chapterIndex);
            ChapterItemViewHolder itemHolder = (ChapterItemViewHolder) holder;
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemHolder.itemView.getLayoutParams();
            // The first row gets a larger top gap, dp_17 below a banner or dp_13 at the top of the
            // list, and later rows use dp_7. It is set on every bind because holders are reused
            // between first and later rows.
            int topMarginRes = chapterIndex == 0 ? (hasBanner() ? R.dimen.dp_17 : R.dimen.dp_13) : R.dimen.dp_7;
            layoutParams.topMargin = itemHolder.itemView.getResources().getDimensionPixelSize(topMarginRes);
            itemHolder.itemView.setLayoutParams(layoutParams);
            itemHolder.titleView.setText(String.valueOf(chapterIndex + 1));
            bindTitle(itemHolder.titleViewVip, item);
            boolean hasVideo = !TextUtils.isEmpty(item.getVideoUrl());
            // The time row appears only for chapters that have a video, matching the progress
            // block in bindProgress.
            itemHolder.timeContainer.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
            itemHolder.timeText.setText(item.getTimeText());
            bindProgress(itemHolder, item);
            // A click on the study area passes this row's item to onResetProgress.
            itemHolder.clickArea.setOnClickListener(v -> {
                if (chapterItemListener != null) {
                    chapterItemListener.onResetProgress(item);
                }
            });
            bindActions(itemHolder.actionLayout, item);
        }

        /**
         * Converts a chapter index to an adapter position; example: with a banner, item 2 is
         * position 3.
         */
        void notifyProgressChanged(int itemIndex) {
            notifyItemChanged(itemIndex + (hasBanner() ? 1 : 0), PAYLOAD_PROGRESS);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                     int position,
                                     @NonNull List<Object> payloads) {
            // Any other notification, or a progress payload that reached the banner, falls back to
            // the default, which runs the full two-argument bind.
            if (payloads.isEmpty()
                    || !payloads.contains(PAYLOAD_PROGRESS)
                    || !(holder instanceof ChapterItemViewHolder)) {
                super.onBindViewHolder(holder, position, payloads);
                return;
            }
            int chapterIndex = position - (hasBanner() ? 1 : 0);
            // Skips the partial bind when the position no longer maps to a row of the current
            // list.
            if (items != null && chapterIndex >= 0 && chapterIndex < items.size()) {
                bindProgress((ChapterItemViewHolder) holder, items.get(chapterIndex));
            }
        }

        /**
         * A null chapter clears both banner and rows, which leaves an empty page.
         */
        void setChapter(OperationChapterBean chapter) {
            this.banner = chapter == null ? null : chapter.getBanner();
            this.items = chapter == null ? null : chapter.getList();
            notifyDataSetChanged();
        }

        private boolean hasBanner() {
            // A banner object without an image URL counts as absent, so no empty banner slot is
            // shown.
            return banner != null && !TextUtils.isEmpty(banner.getUrl());
        }

        private int getItemRowCount() {
            return items == null ? 0 : items.size();
        }

        private static class ChapterItemViewHolder extends RecyclerView.ViewHolder {
            final TextView titleView;
            final TextView titleViewVip;
            final View timeContainer;
            final TextView timeText;
            final View progressContainer;
            final ProgressBar progressBar;
            final TextView progressText;
            final View clickArea;
            final WrapLayout actionLayout;

            ChapterItemViewHolder(@NonNull View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.tvTitle);
                titleViewVip = itemView.findViewById(R.id.tvTitleVip);
                timeContainer = itemView.findViewById(R.id.llTime);
                timeText = itemView.findViewById(R.id.tvTime);
                progressContainer = itemView.findViewById(R.id.llProgress);
                progressBar = itemView.findViewById(R.id.pbProgress);
                progressText = itemView.findViewById(R.id.tvProgress);
                clickArea = itemView.findViewById(R.id.llStudy);
                actionLayout = itemView.findViewById(R.id.llOperation);
                // Spacing scales with screen width on a 750-unit base; example: a width of 1080 px
                // gives round(37.44) = 37 px across and round(40.32) = 40 px down.
                DisplayMetrics metrics = itemView.getResources().getDisplayMetrics();
                int horizontalSpacing = Math.round(metrics.widthPixels * 26f / 750f);
                int verticalSpacing = Math.round(metrics.widthPixels * 28f / 750f);
                actionLayout.setSpacing(horizontalSpacing, verticalSpacing);
                actionLayout.setColumns(3);
            }
        }

        private void bindTitle(TextView titleView, OperationChapterItemBean item) {
            String title = TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle();
            if (item.getFreeFlag() == 1) {
                titleView.setText(title);
                return;
            }

            // For items whose freeFlag is not 1, a space and the text VIP are appended and the
            // icon then covers those three characters; if the drawable cannot be loaded, the plain
            // VIP text stays visible.
            SpannableStringBuilder titleBuilder = new SpannableStringBuilder(title)
                    .append(' ');
            int iconStart = titleBuilder.length();
            titleBuilder.append("VIP");
            Drawable crown = ContextCompat.getDrawable(titleView.getContext(), R.mipmap.vip_diamond);
            if (crown != null) {
                // 图标高度约为标题字号的 1.05 倍，宽度按图片比例
                int iconSize = (int) (titleView.getTextSize() * 1.05f);
                // Example: a text size of 40 px gives an icon 42 px high, and a 60 by 40 image
                // then gets a width of round(42 * 60 / 40) = 63 px; Math.max stops a zero
                // intrinsic height from dividing by zero.
                crown.setBounds(0, 0,
                        Math.round((float) iconSize * crown.getIntrinsicWidth() / Math.max(crown.getIntrinsicHeight(), 1)),
                        iconSize);
                titleBuilder.setSpan(new ImageSpan(crown, ImageSpan.ALIGN_BOTTOM), iconStart, titleBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            titleView.setText(titleBuilder);
        }

        private void bindProgress(ChapterItemViewHolder holder, OperationChapterItemBean item) {
            boolean hasVideo = !TextUtils.isEmpty(item.getVideoUrl());
            holder.progressContainer.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
            holder.progressBar.setProgress(item.getProgress());
            // Runs for both full binds and progress payloads. The server's percentage text is used
            // when present; otherwise the text is built from the numeric progress, so a progress
            // of 35 shows 35%.
            holder.progressText.setText(TextUtils.isEmpty(item.getCurrentPercentage()) ? item.getProgress() + "%" : item.getCurrentPercentage());
        }

        private void bindActions(WrapLayout actionLayout, OperationChapterItemBean item) {
            // Clears the buttons left from the row this holder showed before.
            actionLayout.removeAllViews();
            List<OperationChapterItemBean.ChapterAction> actions = item.buildActions();
            LayoutInflater inflater = LayoutInflater.from(actionLayout.getContext());
            for (OperationChapterItemBean.ChapterAction action : actions) {
                View actionView = inflater.inflate(R.layout.item_shicao_action, actionLayout, false);
                TextView actionName = actionView.findViewById(R.id.tvOperationName);
                ImageView actionIcon = actionView.findViewById(R.id.ivOperationIcon);
                actionName.setText(action.title);
                // A server icon URL is used when given; otherwise a bundled icon is picked by the
                // action type.
                if (!TextUtils.isEmpty(action.icon)) {
                    ImageLoader.loadImage(actionView.getContext(), action.icon, actionIcon);
                } else {
                    actionIcon.setImageResource(iconForType(action.type));
                }
                actionView.setOnClickListener(v -> {
                    if (chapterItemListener != null) {
                        chapterItemListener.onAction(item, action);
                    }
                });
                actionLayout.addView(actionView);
            }
            // Hidden when buildActions returns an empty list, so the row takes no space for
            // buttons.
            actionLayout.setVisibility(actions.isEmpty() ? View.GONE : View.VISIBLE);
        }

        /**
         * Maps five known action types to bundled icons; every other type, including tips and
         * null, gets the exam icon.
         */
        private int iconForType(String type) {
            if ("exam".equals(type)) {
                return R.mipmap.kaoshi_kaoshi;
            }
            if ("point".equals(type)) {
                return R.mipmap.kaoshi_kehuo;
            }
            if ("video".equals(type)) {
                return R.mipmap.shicao_view;
            }
            if ("practice".equals(type)) {
                return R.mipmap.kaoshi_mokao;
            }
            if ("sim".equals(type)) {
                return R.mipmap.shicao_upload_ks;
            }
            return R.mipmap.kaoshi_kaoshi;
        }

        private static class BannerViewHolder extends RecyclerView.ViewHolder {
            final ImageView bannerImage;

            BannerViewHolder(@NonNull View itemView) {
                super(itemView);
                bannerImage = itemView.findViewById(R.id.ivBanner);
            }
        }
    }

    /**
     * 页面返回结果为 -1（RESULT_OK）时刷新刚播放过的视频进度。
     */
    @Override
    public void onResultReceived(Intent data, int resultCode) {
        if (resultCode == -1) {
            refreshIfPending();
        }
    }

    private void refreshIfPending() {
        // 从播放页返回后延迟 900ms 静默刷新当前科目的视频进度
        if (!pendingRefresh || adapter == null || pagerShicao == null) {
            return;
        }
        // Cleared before posting, so the onResume call and the onResultReceived call for the same
        // return schedule only one refresh.
        pendingRefresh = false;
        pagerShicao.postDelayed(() -> {
            // After 900 ms the fragment may be detached or its view gone, so both are checked
            // before the request.
            if (!isAdded() || pagerShicao == null) {
                return;
            }
            String level = getCurrentLevel();
            if (TextUtils.isEmpty(level)) {
                return;
            }
            // Requests the page shown at that moment, in silent mode, with the current generation;
            // mergeProgress then updates only that page's rows whose video URL equals
            // lastVideoUrl.
            requestChapters(generation, level, pagerShicao.getCurrentItem() + 1, true);
        }, 900);
    }

    /**
     * Returns the exam level as a string, or empty when none is known, and every caller treats
     * empty as no request. The stored JSON subject is used when it parses and has a level;
     * otherwise the integer key is read.
     */
    private String getCurrentLevel() {
        try {
            SelectSubjectBean subject = GsonUtils.fromJson(
                    KvStore.getString("select_subjcet_data", ""), SelectSubjectBean.class);
            if (subject != null && !TextUtils.isEmpty(subject.getLevel())) {
                return subject.getLevel();
            }
        } catch (Exception ignore) {
            // 兼容数据异常，继续使用扁平化存储的考试科目
        }
        // Example: a stored value of 3 gives 3, while a missing key (-1) or 0 gives empty.
        int level = KvStore.getInt("join_exam_level", -1);
        return level > 0 ? String.valueOf(level) : "";
    }

    private void openPdf(String title, String pdfUrl) {
        // An empty URL returns quietly with no message, unlike the video and photo paths.
        if (TextUtils.isEmpty(pdfUrl)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("pdfUrl", pdfUrl);
        openActivityWithExtras(PdfActivity.class, bundle);
    }

    /**
     * Non-silent load: on success the page's chapter is replaced and its spinner cleared.
     */
    private void loadChapters(int g, String level, int subLevel) {
        requestChapters(g, level, subLevel, false);
    }

    /**
     * 拉指定子科目的章节数据。
     *
     * @param g           请求代次快照
     * @param level       请求所使用的考试科目，用于丢弃过期回包
     * @param subLevel    子科目 1~4
     * @param refreshMode true 表示视频回来后的静默刷新：只合并各章节条目的最新进度并更新进度条，
     *                    不替换章节数据
     */
    private void requestChapters(int g, String level, int subLevel, boolean refreshMode) {
        // Taken now, so the merge uses the video that was open when this request was made even if
        // lastVideoUrl changes before the reply.
        final String videoUrl = refreshMode ? lastVideoUrl : null;
        Map<String, Object> request = new HashMap<>();
        request.put("level", level);
        request.put("subLevel", subLevel);
        NetWorkManager.getInstance().getOneApiService()
                .requestOperationChapterList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<OperationChapterBean>>() {
                    @Override
                    public void onNext(BaseBean<OperationChapterBean> bean) {
                        super.onNext(bean);
                        // 代次或考试科目已变化的过期回调直接丢弃
                        if (!isAdded() || g != generation
                                || !TextUtils.equals(level, getCurrentLevel())) {
                            return;
                        }
                        // A null envelope or null data is not treated as an error: the existing
                        // chapter is kept, but the spinner still stops.
                        OperationChapterBean data = bean == null ? null : bean.getData();
                        // subLevel counts from 1, while the arrays count from 0.
                        int idx = subLevel - 1;
                        if (refreshMode) {
                            mergeProgress(idx, data, videoUrl);
                            return;
                        }
                        if (data != null) {
                            chapters[idx] = data;
                        }
                        // This also rebinds the page, which is what makes the new chapters[idx]
                        // appear.
                        clearLoading(subLevel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 代次已过期或静默刷新的错误直接忽略
                        if (!isAdded() || g != generation) {
                            return;
                        }
                        // A silent refresh never set the spinner, so there is nothing to clear and
                        // no message is shown.
                        if (refreshMode) {
                            return;
                        }
                        clearLoading(subLevel);
                        // Only the first failure in a generation goes to the base subscriber's
                        // error handling, so a full reload in which all four requests fail reports
                        // once.
                        if (!errorShown) {
                            errorShown = true;
                            super.onError(e);
                        }
                    }
                });
    }

    /**
     * 视频回来后的进度刷新：把新章节列表中与 videoUrl 一致条目的 进度/时长 合并进现有数据。
     * 按章节 id 匹配并就地更新进度条，不替换数据。
     */
    private void mergeProgress(int idx, OperationChapterBean data, String videoUrl) {
        // Skips quietly when the reply has no list, no video URL was recorded, the index is out of
        // range, or the page has no current list.
        if (data == null || data.getList() == null
                || TextUtils.isEmpty(videoUrl) || idx < 0 || idx >= chapters.length) {
            return;
        }
        OperationChapterBean cur = chapters[idx];
        if (cur == null || cur.getList() == null) {
            return;
        }
        List<OperationChapterItemBean> curList = cur.getList();
        List<OperationChapterItemBean> newList = data.getList();
        // Only current rows whose video URL equals the opened one are used, and each is matched to
        // a fresh row by id; the current row objects are updated in place, so list order and
        // positions stay as they were.
        for (int i = 0; i < curList.size(); i++) {
            OperationChapterItemBean curItem = curList.get(i);
            if (!TextUtils.equals(curItem.getVideoUrl(), videoUrl)) {
                continue;
            }
            for (OperationChapterItemBean fresh : newList) {
                if (fresh.getId() == curItem.getId()) {
                    curItem.setCurrentTime(fresh.getCurrentTime());
                    curItem.setCurrentPercentage(fresh.getCurrentPercentage());
                    // A fresh duration that is not positive keeps the existing one.
                    if (fresh.getTime() > 0) {
                        curItem.setTime(fresh.getTime());
                    }
                    if (adapter != null) {
                        // Rebinds only this row's progress views through the payload path; i is
                        // the chapter index, and the banner offset is added inside.
                        adapter.refreshChapterItem(idx, i);
                    }
                    // Stops at the first fresh row with the same id.
                    break;
                }
            }
        }
    }

    /**
     * Takes a sub-level counted from 1; values out of range are ignored.
     */
    private void clearLoading(int subLevel) {
        int idx = subLevel - 1;
        if (idx < 0 || idx >= loadingFlags.length) {
            return;
        }
        loadingFlags[idx] = false;
        if (adapter != null) {
            adapter.notifyItemChanged(idx);
        }
    }

    /**
     * 刷新所有子科目
     */
    private void refreshAll() {
        // The generation is bumped and errorShown reset before the level check, so even when no
        // level is set, replies still in flight are discarded.
        int g = ++generation;
        errorShown = false;
        String level = getCurrentLevel();
        if (TextUtils.isEmpty(level)) {
            return;
        }
        // One request per sub-level 1 to 4, all tagged with the same generation; the spinner flags
        // are not set here.
        for (int sub = 1; sub <= subjectNames.length; sub++) {
            loadChapters(g, level, sub);
        }
    }

    @Override
    public void onCitySubjectChanged() {
        // Reloads every page and reads the stored level again.
        refreshAll();
    }

    private boolean isVipUser() {
        // The same check gates paid actions and supplies the state that onResume compares.
        return VipAuth.hasPracticeAuth();
    }

    private void onBannerClick(OperationBannerBean bannerBean) {
        // A null banner, or one whose action type is 0, does nothing on click.
        if (bannerBean == null || bannerBean.getActionType() == 0) {
            return;
        }
        HomeActionRouter.handleFragmentAction(this, bannerBean.toAction());
    }

    private void onActionClick(OperationChapterItemBean item, OperationChapterItemBean.ChapterAction action) {
        if (item == null || action == null) {
            return;
        }
        // Items with freeFlag 1 skip the authorization check; all others need it.
        boolean isFreeItem = item.getFreeFlag() == 1;
        if (!isFreeItem && !isVipUser()) {
            // 付费条目无权限：未登录走登录流，已登录走购买
            if (!isLoggedIn()) {
                openActivity(LoginHomeActivity.class);
            } else {
                LvH5Activity.startVipPage(getActivity(), 2);
            }
            return;
        }
        // A null type becomes empty and, like any unknown type, falls through to the default that
        // does nothing.
        switch (action.type == null ? "" : action.type) {
            case "video":
                openVideo(item, action.url);
                break;
            case "practice":
                openPractice(item);
                break;
            case "exam":
                openPdf(TextUtils.isEmpty(action.title) ? "考试题库" : action.title, action.url);
                break;
            case "point":
                openPdf(TextUtils.isEmpty(action.title) ? "考核要点" : action.title, action.url);
                break;
            case "sim":
                openSimulation(item, action);
                break;
            case "tips":
                openMemoryPhotos(action.url);
                break;
            default:
                break;
        }
    }

    private void resetProgress(OperationChapterItemBean item) {
        // Without a video URL there is nothing to reset, so the user gets a message; login is
        // checked only after that.
        if (item == null || TextUtils.isEmpty(item.getVideoUrl())) {
            ToastUtils.show("视频暂未上传");
            return;
        }
        if (!isLoggedIn()) {
            openActivity(LoginHomeActivity.class);
            return;
        }
        // The reset request is keyed by the video URL, not by the chapter id.
        Map<String, Object> request = new HashMap<>();
        request.put("videoUrl", item.getVideoUrl());
        NetWorkManager.getInstance().getOneApiService()
                .requestResetVideoProgress(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<Object>>() {
                    @Override
                    public void onNext(BaseBean<Object> objectBaseBean) {
                        super.onNext(objectBaseBean);
                        ToastUtils.show("进度已重置");
                        // Finds which page holds this item so only that page reloads; -1 skips the
                        // reload.
                        int idx = findSubLevelIndex(item);
                        if (idx >= 0) {
                            // Reloads that page with the current generation and level, replacing
                            // its chapter when the reply arrives.
                            loadChapters(generation, getCurrentLevel(), idx + 1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Leaves the error to the base subscriber's handling, without the
                        // errorShown limit used for chapter loads.
                        super.onError(e);
                    }
                });
    }

    /**
     * Uses List.contains, so the match relies on the item's equals; returns the 0-based page
     * index, or -1 when no page holds the item.
     */
    private int findSubLevelIndex(OperationChapterItemBean item) {
        for (int i = 0; i < chapters.length; i++) {
            OperationChapterBean chapter = chapters[i];
            if (chapter != null && chapter.getList() != null && chapter.getList().contains(item)) {
                return i;
            }
        }
        return -1;
    }

    private void openPractice(OperationChapterItemBean item) {
        // A missing practice id is sent as 0, and a missing title falls back to a default label.
        int practiceId = item.getPracticeId() == null ? 0 : item.getPracticeId();
        String title = TextUtils.isEmpty(item.getTitle()) ? "模拟练习" : item.getTitle();
        LvH5Activity.start(getActivity(), H5Url.buildPracticeUrl(practiceId, title), title);
    }

    private void openSimulation(OperationChapterItemBean item,
                                OperationChapterItemBean.ChapterAction action) {
        // The action's own simId is used when it is positive, otherwise the item's; example: an
        // action value of 0 with an item value of 12 gives 12, and both missing gives 0 and a
        // message.
        int simId = action.simId > 0
                ? action.simId
                : (item.getSimId() == null ? 0 : item.getSimId());
        if (simId <= 0) {
            ToastUtils.show("该章节暂未关联仿真电路");
            return;
        }
        String title = TextUtils.isEmpty(item.getTitle()) ? "仿真接线" : item.getTitle();
        LvH5Activity.start(getActivity(), H5Url.buildPlayerUrl(simId, title), title);
    }

    private void openMemoryPhotos(String photoUrls) {
        if (TextUtils.isEmpty(photoUrls)) {
            ToastUtils.show("暂无妙招记忆");
            return;
        }
        ArrayList<String> photos = new ArrayList<>();
        // Splits on ASCII comma, full-width comma or newline, trims each piece and drops blanks;
        // example: a.jpg, b.jpg followed by a newline gives two entries, a.jpg and b.jpg.
        for (String url : photoUrls.split("[,，\\n]")) {
            String trimmedUrl = url.trim();
            if (!trimmedUrl.isEmpty()) {
                photos.add(trimmedUrl);
            }
        }
        if (photos.isEmpty()) {
            ToastUtils.show("暂无妙招记忆");
            return;
        }
        // Opens the preview at the first photo.
        BGAPhotoPreviewActivity.IntentBuilder intentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(requireActivity());
        intentBuilder.previewPhotos(photos).currentPosition(0);
        startActivity(intentBuilder.build());
    }

    private void openVideo(OperationChapterItemBean item, String videoUrl) {
        // The action's URL is used when present; otherwise the item's own video URL, and a null
        // item gives empty.
        String url = TextUtils.isEmpty(videoUrl) ? (item == null ? "" : item.getVideoUrl()) : videoUrl;
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show("视频暂未上传");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", TextUtils.isEmpty(item == null ? null : item.getTitle()) ? "实操视频" : item.getTitle());
        // 播放方向取自后台 direction 字段，无条目时为 1
        bundle.putInt("isAsc", item != null ? item.getDirection() : 1);
        // Recorded before launching, so the return from the player, whether seen in onResume or in
        // onResultReceived, refreshes this video's progress.
        pendingRefresh = true;
        lastVideoUrl = url;
        openActivityForResult(PlayVideoActivity.class, bundle);
    }

}
