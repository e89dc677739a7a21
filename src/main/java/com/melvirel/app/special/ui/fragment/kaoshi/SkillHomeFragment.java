/*
 * Skill practice home screen: a chapter tab strip over a horizontal pager, where each page lists
 * one chapter's sub-chapters below a banner, with pull-to-refresh. fetchChapters resolves the
 * selected level, shows any cached chapters at once and then applies the repository result.
 * setChapters sorts them, prepends a combined entry and rebuilds the tabs. The shared chapters
 * list feeds both the tab adapter and the page adapter, and hasFullAccess decides at bind time how
 * many rows show and which are blurred and locked. Rows open an exercise, the membership page or a
 * reset dialog.
 */
package com.melvirel.app.special.ui.fragment.kaoshi;

import android.graphics.BlurMaskFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.viewpager2.widget.ViewPager2;

import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseFragment;
import com.melvirel.app.special.bean.SelectSubjectBean;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.bean.greendao.ExamConfigBean;
import com.melvirel.app.special.bean.kaoshi.SkillChapterBean;
import com.melvirel.app.special.greendao.ExamConfigBeanDao;
import com.melvirel.app.special.greendao.GreenDaoUtils;
import com.melvirel.app.special.http.ConsUrl;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.response.BaseSubscriber;
import com.melvirel.app.special.ui.act.LoginHomeActivity;
import com.melvirel.app.special.ui.act.VipMemberActivity;
import com.melvirel.app.special.ui.act.lilunkaoshi.SequentialExercisesActivity;
import com.melvirel.app.special.ui.act.video.PlayVideoActivity;
import com.melvirel.app.special.view.HtmlImageGetter;
import com.melvirel.app.special.view.VpSwipeRefreshLayout;
import com.youth.banner.Banner;

import app.dialog.ConfirmDialog;
import app.util.BannerHelper;
import app.util.GsonUtils;
import app.util.HtmlFormatter;
import app.util.KvStore;
import app.util.ResourceUtils;
import app.util.SkillRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import dimen.DimenUtils;

/**
 * @Description:    专项练习首页
 */
public class SkillHomeFragment extends BaseFragment {

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_skill_home;
    }

    // 顶部章节区
    private MagicIndicator indicator;
    /**
     * Package-visible so that ChapterNavigatorAdapter can move to a page when a tab is tapped.
     */
    ViewPager2 pager;
    private VpSwipeRefreshLayout refreshLayout2;

    private ChapterPagerAdapter chapterAdapter;

    // 章节数据
    final List<SkillChapterBean> chapters = new ArrayList<>();
    // 本地刷题进度映射
    private HashMap<String, String> skillIndexMap;
    // 题库配置访问
    private ExamConfigBeanDao examConfigDao;
    /**
     * The config row for the current province and level. It is cached as a side effect of
     * loadSkillIndex and written back by resetChapterProgress.
     */
    private ExamConfigBean examConfig;
    /**
     * Both values default to -1 when nothing is stored, and fetchChapters reads them again from
     * KvStore before every load.
     */
    private int provinceId, levelId;
    // 会员权限：非会员时从第三章起模糊，且只展示前四章
    private boolean hasFullAccess;
    /**
     * Holds the current chapter request. It is replaced on each fetch and disposed in onDestroy,
     * so a late result is not delivered after destruction.
     */
    private Disposable loadDisposable;
    /**
     * Set on every pause. The next resume or unhide while visible does one silent reload and
     * clears it.
     */
    private boolean pendingReload;

    @Override
    protected void initViews() {
        initViews2();
    }

    @Override
    protected void loadData() {
        loadChapters(false);
    }

    @Override
    public void onCitySubjectChanged() {
        super.onCitySubjectChanged();
        provinceId = KvStore.getInt("join_exam_provice", -1);
        levelId = KvStore.getInt("join_exam_level", -1);
        loadChapters(false);
    }


    @Override
    public void onDestroy() {
        // Disposing stops the pending subscriber from calling setChapters or hideRefreshing on a
        // fragment that is going away.
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
            loadDisposable = null;
        }
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Only the change to shown matters here; reloadIfVisible also requires the fragment to
            // be resumed.
            reloadIfVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pendingReload = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume pendingReload is still false, so only the membership and progress
        // refresh runs.
        reloadIfVisible();
    }

    // 文本模糊处理
    private void setTextBlur(TextView textView, View mask, boolean blur) {
        if (textView == null) return;
        if (blur) {
            // BlurMaskFilter is drawn only in software rendering, so the view is moved to a
            // software layer before the filter is applied.
            textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            Paint paint =  textView.getPaint();
            float radius = getResources().getDimension(R.dimen.skill_chapter_title_blur_radius);
            paint.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL));
            textView.invalidate();
            if (mask != null) {
                mask.setVisibility(View.VISIBLE);
            }
        } else {
            // Clearing the filter and restoring the default layer undoes the blur when a recycled
            // row is bound as unlocked.
            textView.getPaint().setMaskFilter(null);
            textView.setLayerType(View.LAYER_TYPE_NONE, null);
            textView.invalidate();
            if (mask != null) {
                mask.setVisibility(View.GONE);
            }
        }
    }

    // HTML 文本渲染
    private void showHtmlText(HtmlTextView htmlTextView, String text) {
        String safeText = text == null ? "" : text;
        String htm = HtmlFormatter.normalizeHtml(safeText);
        HtmlImageGetter htmlImageGetter = new HtmlImageGetter(htmlTextView);
        // Images inside the HTML are loaded through this getter with compression turned on.
        htmlImageGetter.enableCompressImage(true, 100);
        htmlTextView.setHtml(htm,htmlImageGetter);
        // With no movement method set, the text does not handle link taps or scrolling itself; the
        // click listener set in bindChapter covers the title.
        htmlTextView.setMovementMethod(null);
    }

    // 设置章节并初始化顶部tab
    private void setChapters(ArrayList<SkillChapterBean> loaded) {
        chapters.clear();
        if (loaded != null && !loaded.isEmpty()) {
            // Sorts a copy, so the caller's list (possibly the repository cache) keeps its order.
            // Each chapter's children list is still sorted in place.
            ArrayList<SkillChapterBean> sortedLoaded = new ArrayList<>(loaded);
            Collections.sort(sortedLoaded, (first, second) -> Integer.compare(first.getSort(), second.getSort()));

            // 子章节按 sort 字段排序，汇总到“全部”
            List<SkillChapterBean> total = new ArrayList<>();
            // Example: chapters A (sort 2, children sorted to a1, a2) and B (sort 1, child b1)
            // give total = b1, a1, a2, and the final list is [全部, B, A].
            for (SkillChapterBean chapter : sortedLoaded) {
                List<SkillChapterBean> children = chapter.getChildren();
                if (children.size() > 1) {
                    Collections.sort(children, (f, s) -> Integer.compare(f.getSort(), s.getSort()));
                }
                total.addAll(children);
            }

            // This synthetic entry has no id or sort, and it always sits at index 0 whenever any
            // chapter was loaded.
            SkillChapterBean allChapter = new SkillChapterBean();
            allChapter.setTitle("全部");
            allChapter.setChildren(total);
            chapters.add(allChapter);
            chapters.addAll(sortedLoaded);
        }
        // Progress is reloaded from the database on every list change, which also refreshes the
        // cached examConfig row.
        skillIndexMap = loadSkillIndex();
        // The navigator is rebuilt so that the tab count matches the new list.
        setupIndicator();
        if (chapterAdapter != null) chapterAdapter.notifyDataSetChanged();
        if (pager != null) {
            // Keeps the current page when it still exists. Example: on page 3 with a new list of 2
            // entries, the pager moves to page 1; an empty list gives page 0.
            int targetIndex = chapters.isEmpty() ? 0 : Math.min(pager.getCurrentItem(), chapters.size() - 1);
            pager.setCurrentItem(targetIndex, false);
            // A freshly built navigator has no selection, so it is told which page is now current.
            if (indicator != null) indicator.onPageSelected(targetIndex);
        }
    }

    // 初始化顶部tab
    private void setupIndicator() {
        // Skipped before the views exist or while detached; setChapters calls this again after
        // every load.
        if (indicator == null || getActivity() == null) return;

        CommonNavigator navigator = new CommonNavigator(getActivity());
        navigator.setAdjustMode(false);
        navigator.setScrollPivotX(0.5f);
        navigator.setLeftPadding(DimenUtils.dpToPx(getActivity(), 16));
        navigator.setRightPadding(DimenUtils.dpToPx(getActivity(), 16));
        navigator.setAdapter(new ChapterNavigatorAdapter(this));
        indicator.setNavigator(navigator);
    }

    // 展示返回按钮
    private void setupBackButton() {
        View back = rootView.findViewById(R.id.img_back);
        if (back == null) return;
        // The back button shows only when the fragment's arguments hold showBack = 1, and tapping
        // it finishes the host activity.
        boolean show = getArguments() != null && getArguments().getInt("showBack", 0) == 1;
        back.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            back.setOnClickListener(v -> {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            });
        }
    }

    // 当前页的列表能否继续上滑，决定下拉刷新是否生效
    private boolean canChildScrollUp() {
        if (pager == null) {
            return false;
        }
        // A ViewPager2's first child is its internal RecyclerView, and each page is one item in
        // it.
        View child = pager.getChildAt(0);
        if (!(child instanceof RecyclerView)) {
            return false;
        }
        RecyclerView pagerRecycler = (RecyclerView) child;
        ViewHolder holder = pagerRecycler.findViewHolderForAdapterPosition(pager.getCurrentItem());
        if (holder == null) {
            return false;
        }
        View pageView = holder.itemView;
        // A page whose root is itself a list is checked directly; otherwise the page's inner
        // recyclerView is used.
        if (pageView instanceof RecyclerView) {
            return pageView.canScrollVertically(-1);
        }
        RecyclerView childRecycler = pageView.findViewById(R.id.recyclerView);
        return childRecycler != null && childRecycler.canScrollVertically(-1);
    }

    // 查看会员
    private void openVipMember() {
        // Not logged in leads to the login screen instead of the membership page.
        if (!isLoggedIn()) {
            openActivity(LoginHomeActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("way", 1);
        openActivityWithExtras(VipMemberActivity.class, bundle);
    }

    // 初始化控件
    private void initViews2() {
        this.examConfigDao = GreenDaoUtils.getSingleTon().getmDaoSession().getExamConfigBeanDao();
        this.provinceId = KvStore.getInt("join_exam_provice", -1);
        this.levelId = KvStore.getInt("join_exam_level", -1);
        // Access is granted if either VIP check passes. The same expression is evaluated again in
        // refreshMembership and fetchChapters.
        this.hasFullAccess = checkVipAccess(1) || checkVipAccess(2);

        setupBackButton();

        this.indicator = rootView.findViewById(R.id.skillIndicator);
        this.pager = rootView.findViewById(R.id.viewPager);
        // Builds the tabs once before any data arrives; setChapters rebuilds them after each load.
        setupIndicator();
        this.chapterAdapter = new ChapterPagerAdapter();
        pager.setAdapter(chapterAdapter);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (indicator != null) {
                    indicator.onPageScrollStateChanged(state);
                }
                // Pull-to-refresh is enabled only while the pager is idle, so a horizontal drag
                // between pages does not start a refresh.
                if (refreshLayout2 != null && state == ViewPager2.SCROLL_STATE_IDLE) {
                    refreshLayout2.setEnabled(true);
                } else if (refreshLayout2 != null) {
                    refreshLayout2.setEnabled(false);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (indicator != null) {
                    indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (indicator != null) indicator.onPageSelected(position);
            }
        });

        this.refreshLayout2 = rootView.findViewById(R.id.skillRefreshLayout);
        if (refreshLayout2 != null) {
            refreshLayout2.setColorSchemeResources(R.color.refreshSchemeColor);
            // The refresh gesture only starts when the current page's list is already at its top.
            refreshLayout2.setOnChildScrollUpCallback((parent, child) -> canChildScrollUp());
            // A manual pull sets forceRefresh, which also suppresses the failure toast.
            refreshLayout2.setOnRefreshListener(() -> loadChapters(true));
        }
    }

    // 从数据库读取用户的刷题进度
    private HashMap<String, String> loadSkillIndex() {
        try {
            // Returns null when there is no DAO, no row for the province and level, an empty
            // progress string, or any exception during the query or parsing.
            if (examConfigDao == null) return null;
            examConfig = examConfigDao.queryBuilder()
                    .where(ExamConfigBeanDao.Properties.ProviceId.eq(this.provinceId))
                    .where(ExamConfigBeanDao.Properties.Level.eq(this.levelId))
                    .build().unique();
            if (examConfig != null && !TextUtils.isEmpty(examConfig.getSkillIndex())) {
                // Gson fills a raw HashMap here, so the keys and values are whatever types the
                // stored JSON holds.
                return GsonUtils.fromJson(examConfig.getSkillIndex(), HashMap.class);
            }
        } catch (Exception e) {
            // ignore and return null
        }
        return null;
    }

    private void startExercise(SkillChapterBean chapter) {
        if (!isLoggedIn()) {
            openActivity(LoginHomeActivity.class);
            return;
        }
        Bundle bundle = new Bundle();
        // typeExam, subSkills and skillId are passed to the exercise screen as they are. The
        // chapter id is sent both as a string and as an int.
        bundle.putInt("typeExam", 9);
        bundle.putString("subSkills", String.valueOf(chapter.getId()));
        bundle.putInt("skillId", chapter.getId());
        bundle.putBoolean("queryBySkillChapterId", true);
        // A negative stored index is sent as 0.
        int progressIndex = Math.max(chapter.getCurrentIndex(), 0);
        bundle.putInt("progressIndex", progressIndex);
        openActivityWithExtras(SequentialExercisesActivity.class, bundle);
    }

    private void refreshAdapter() {
        // Reloads progress from the database before notifying, so bound rows show the latest
        // stored values.
        skillIndexMap = loadSkillIndex();
        if (chapterAdapter != null) chapterAdapter.notifyDataSetChanged();
    }

    private void refreshMembership() {
        hasFullAccess = checkVipAccess(1) || checkVipAccess(2);
        refreshAdapter();
    }

    private void reloadIfVisible() {
        // Does nothing while the fragment is paused or hidden; the next onResume or
        // onHiddenChanged call retries.
        if (!isResumed() || isHidden()) {
            return;
        }
        // Membership is re-checked on every visible resume, so rows unlock or lock without a
        // network reload.
        refreshMembership();
        if (pendingReload) {
            pendingReload = false;
            // Silent: a failed reload shows no toast.
            fetchChapters(false, true);
        }
    }

    final void loadChapters(boolean forceRefresh) {
        fetchChapters(forceRefresh, false);
    }

    private void fetchChapters(boolean forceRefresh, boolean silent) {
        // Access and the province and level ids are read again here because they may have changed
        // since the view was created.
        hasFullAccess = checkVipAccess(1) || checkVipAccess(2);
        provinceId = KvStore.getInt("join_exam_provice", -1);
        levelId = KvStore.getInt("join_exam_level", -1);

        SelectSubjectBean selectedSubject = GsonUtils.fromJson(KvStore.getString("select_subjcet_data", ""), SelectSubjectBean.class);
        // With no selected subject or no level, the list is cleared and the spinner hidden, and no
        // request is made.
        if (selectedSubject == null || TextUtils.isEmpty(selectedSubject.getLevel())) {
            setChapters(null);
            hideRefreshing();
            return;
        }

        String levelCode = selectedSubject.getLevel();
        ArrayList<SkillChapterBean> cached = SkillRepository.getCachedChapters(levelCode);
        boolean hasCache = cached != null;
        // Cached chapters are shown immediately; the network result replaces them when it arrives.
        if (hasCache) {
            setChapters(cached);
        }

        // Cancels any earlier request so that only the latest load updates the list.
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        loadDisposable = SkillRepository.getChapters(levelCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loaded -> {
                    // The spinner is hidden before the isAdded check, so it stops even if the
                    // fragment was detached in the meantime.
                    hideRefreshing();
                    if (!isAdded()) {
                        return;
                    }
                    setChapters(loaded);
                }, throwable -> {
                    hideRefreshing();
                    // The toast appears only on a normal load with nothing cached. Silent reloads
                    // and pull refreshes fail quietly, and any cached list stays on screen.
                    if (!silent && !forceRefresh && !hasCache) {
                        ToastUtils.showText(ResourceUtils.getString(R.string.skill_load_error));
                    }
                });
    }


    private class ChapterPagerAdapter extends RecyclerView.Adapter<ChapterPagerAdapter.PagerHolder> {
        @NonNull
        @Override
        public PagerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_skill_chapter_page, parent, false);
            return new PagerHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull PagerHolder holder, int position) {
            // For the combined entry at index 0 these children are all sub-chapters of every
            // chapter, in sorted order.
            holder.bindChildren(chapters.get(position).getChildren());
        }

        @Override
        public int getItemCount() {
            return chapters.size();
        }

        class PagerHolder extends ViewHolder {
            final ChapterListAdapter childAdapter;
            PagerHolder(@NonNull View itemView) {
                super(itemView);
                RecyclerView recyclerView = itemView.findViewById(R.id.recyclerView);
                childAdapter = new ChapterListAdapter();
                recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
                // Disabled so that vertical scrolling stays inside the page's list rather than
                // being passed to the refresh layout as nested scrolling.
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(childAdapter);
            }

            void bindChildren(List<SkillChapterBean> children) {
                // Access is read at bind time, so notifyDataSetChanged after a membership change
                // filters every bound page again.
                childAdapter.setItems(children, hasFullAccess);
            }
        }
    }

    private class ChapterListAdapter extends RecyclerView.Adapter<ViewHolder> {
        private static final int VIEW_BANNER = 0;
        private static final int VIEW_ITEM = 1;
        private static final int VIEW_MORE = 2;

        private final List<SkillChapterBean> items = new ArrayList<>();
        private boolean hasMore;

        void setItems(List<SkillChapterBean> children, boolean hasFullAccess) {
            items.clear();
            if (children != null) {
                if (hasFullAccess) {
                    items.addAll(children);
                } else {
                    // Example: a non-member with 6 children gets items 0 to 3; with 3 children all
                    // 3 are kept.
                    int previewCount = Math.min(4, children.size());
                    items.addAll(children.subList(0, previewCount));
                }
            }
            // The "view all" row is shown to every non-member whenever the page has any children,
            // even when fewer than four exist.
            hasMore = !hasFullAccess && children != null && !children.isEmpty();
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // Layout: the banner at 0, sub-chapters at 1 to items.size(), and the optional "view
            // all" row right after them.
            if (position == 0) {
                return VIEW_BANNER;
            }
            if (hasMore && position == items.size() + 1) {
                return VIEW_MORE;
            }
            return VIEW_ITEM;
        }

        @Override
        public int getItemCount() {
            // Example: a non-member with 6 children gives 4 + 1 + 1 = 6 rows; with full access the
            // count is 6 + 1 = 7; empty children give only the banner.
            return items.size() + 1 + (hasMore ? 1 : 0);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (holder instanceof BannerHolder) {
                ((BannerHolder) holder).bindBanner();
            } else if (holder instanceof ChapterHolder) {
                // Subtracts one for the banner, so the first sub-chapter is item 0.
                int itemPosition = position - 1;
                ((ChapterHolder) holder).bindChapter(items.get(itemPosition), itemPosition);
            } else if (holder instanceof ViewAllHolder) {
                ((ViewAllHolder) holder).bindViewAll();
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == VIEW_BANNER) {
                return new BannerHolder(inflater.inflate(R.layout.item_skill_chapter_banner, parent, false));
            }
            if (viewType == VIEW_MORE) {
                return new ViewAllHolder(inflater.inflate(R.layout.item_skill_chapter_more, parent, false));
            }
            return new ChapterHolder(inflater.inflate(R.layout.item_skill_chapter, parent, false));
        }

        class BannerHolder extends ViewHolder {
            final Banner banner;
            BannerHolder(@NonNull View itemView) {
                super(itemView);
                banner = itemView.findViewById(R.id.banner);
                View indicator = itemView.findViewById(R.id.pointer);
                // The banner's own pointer view is always hidden in this list.
                if (indicator != null) {
                    indicator.setVisibility(View.GONE);
                }
            }

            void bindBanner() {
                if (banner == null) {
                    return;
                }
                // Loads the banner for the SKILL_TOP slot; the callback opens the study-method
                // video in PlayVideoActivity.
                BannerHelper.loadFragmentBannerWithCallback(SkillHomeFragment.this, banner, "SKILL_TOP", () -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", ConsUrl.Video_URL + "four_study_way.mp4");
                    bundle.putString("title", "4步高效学习法");
                    bundle.putInt("isAsc", 1);
                    openActivityWithExtras(PlayVideoActivity.class, bundle);
                });
            }
        }

        class ChapterHolder extends ViewHolder {
            final HtmlTextView titleView;
            final View lockMask;
            final TextView indexView;
            final TextView countView;
            final ProgressBar progressBar;
            final TextView progressText;
            final TextView practiceButton;
            ChapterHolder(@NonNull View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.chapterTitle);
                lockMask = itemView.findViewById(R.id.lockMask);
                indexView = itemView.findViewById(R.id.chapterIndex);
                countView = itemView.findViewById(R.id.questionCount);
                progressBar = itemView.findViewById(R.id.chapterProgress);
                progressText = itemView.findViewById(R.id.progressText);
                practiceButton = itemView.findViewById(R.id.practiceButton);
            }

            void bindChapter(SkillChapterBean chapter, int position) {
                // Non-members get the first two rows unlocked. From the third row on, the title is
                // blurred and a tap opens the membership flow instead of an exercise.
                boolean locked = !hasFullAccess && position >= 2;
                showHtmlText(titleView, chapter.getTitle());
                setTextBlur(titleView, lockMask, locked);

                // position is 0-based within the page, so the first row shows "01".
                indexView.setText(String.format("%02d", position + 1));
                countView.setText(chapter.getQuestionTotal() + "题");

                // Uses at least 1 so the bar never gets a zero maximum. Example: total 20 with a
                // stored index of 25 shows a full bar and "20/20"; an index of -1 shows 0.
                int total = Math.max(chapter.getQuestionTotal(), 1);
                int indexValue = Math.min(getProgressIndex(chapter), total);
                progressBar.setMax(total);
                progressBar.setProgress(indexValue);
                String indexString = String.valueOf(indexValue);
                // The index part is colored separately, while the denominator is the chapter's raw
                // question total.
                SpannableString span = new SpannableString(indexString + "/" + chapter.getQuestionTotal());
                span.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.textVipColor)),
                        0, indexString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                progressText.setText(span);

                View.OnClickListener listener = v -> {
                    if (locked) {
                        openVipMember();
                    } else {
                        startExercise(chapter);
                    }
                };
                itemView.setOnClickListener(listener);
                titleView.setOnClickListener(listener);
                countView.setOnClickListener(listener);
                // The practice button opens the reset dialog on every row, locked or not.
                practiceButton.setOnClickListener(v -> showResetDialog(chapter));
            }
        }

        class ViewAllHolder extends ViewHolder {
            final TextView viewAll;
            ViewAllHolder(@NonNull View itemView) {
                super(itemView);
                viewAll = itemView.findViewById(R.id.viewAll);
            }

            void bindViewAll() {
                // Any non-member tapping "view all" goes to login or the membership page.
                viewAll.setOnClickListener(v -> openVipMember());
            }
        }
    }

    private int getProgressIndex(SkillChapterBean chapter) {
        // Negative stored indexes are shown as 0.
        return Math.max(chapter.getCurrentIndex(), 0);
    }

    // 弹出重置刷题记录弹窗
    private void showResetDialog(SkillChapterBean chapter) {
        // Without a host activity the dialog cannot be built, so the call does nothing.
        if (getActivity() == null || chapter == null) return;
        if (!isLoggedIn()) {
            openActivity(LoginHomeActivity.class);
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(
                getActivity(),
                getString(R.string.reset_progress),
                getString(R.string.confirm_reset_progress),
                getString(R.string.cancel),
                getString(R.string.confirm));
        dialog.show();
        // ChapterResetListener runs the server reset first, and then calls resetChapterProgress
        // and loadChapters.
        dialog.setListener(new ChapterResetListener(this, chapter));
    }

    // 加载结束收回刷新控件
    private void hideRefreshing() {
        if (refreshLayout2 != null && refreshLayout2.isRefreshing()) {
            refreshLayout2.setRefreshing(false);
        }
    }

    // 重置学习进度
    final void resetChapterProgress(SkillChapterBean chapter) {
        // Without a DAO only the in-memory bean is reset, and nothing is persisted.
        if (examConfigDao == null) {
            chapter.setCurrentIndex(0);
            refreshAdapter();
            return;
        }
        if (examConfig == null) {
            // Called for its side effect of filling examConfig; the returned map is discarded.
            loadSkillIndex();
        }
        if (examConfig == null) {
            chapter.setCurrentIndex(0);
            refreshAdapter();
            return;
        }
        // Parses the stored string again rather than using skillIndexMap; a null result starts
        // from an empty map.
        HashMap<String, String> map = GsonUtils.fromJson(examConfig.getSkillIndex(), HashMap.class);
        if (map == null) map = new HashMap<>();
        // Keys are chapter ids as strings and values are strings, so the reset writes "0" for this
        // chapter only.
        map.put(String.valueOf(chapter.getId()), "0");
        examConfig.setSkillIndex(GsonUtils.toJson(map));
        examConfigDao.update(examConfig);
        chapter.setCurrentIndex(0);
        // The bean is zeroed as well, so the row shows 0 before the chapter list reloads.
        refreshAdapter();
    }

    final void resetChapterStats(int type, int chapterId, Runnable afterSuccess) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);

        SelectSubjectBean selectedSubject = GsonUtils.fromJson(KvStore.getString("select_subjcet_data", ""), SelectSubjectBean.class);
        Object level;
        if (selectedSubject != null && !TextUtils.isEmpty(selectedSubject.getLevel())) {
            level = selectedSubject.getLevel();
        } else {
            // Falls back to the numeric levelId, so the level value is a string in one case and an
            // int in the other.
            level = levelId;
        }
        map.put("level", level);
        map.put("chapterId", chapterId);

        showToast(ResourceUtils.getString(R.string.question_submit_loading));
        NetWorkManager.getInstance().getOneApiService().resetQuestionStats(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        super.onNext(bean);
                        hideProgress();
                        // Anything other than a non-null response with status 1 counts as a
                        // failure, and afterSuccess is not run.
                        if (bean == null || bean.getStatus() != 1) {
                            ToastUtils.showTextRes(R.string.reset_error);
                            return;
                        }
                        if (afterSuccess != null) {
                            afterSuccess.run();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        hideProgress();
                        // Network errors show the same failure toast as a rejected response, and
                        // the callback is skipped.
                        ToastUtils.showTextRes(R.string.reset_error);
                    }
                });
    }

}
