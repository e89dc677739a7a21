/*
 * Shows a two-pane subject picker: a left list of top-level categories and a right six-span grid
 * that holds, for each category, a title row per second-tier group followed by its subject tiles
 * in left and right columns. initView restores the saved subject and city from KvStore, wires both
 * lists and then calls loadSubjectCatalog, whose reply fills totalSubjects. refreshRightList
 * flattens that into rightItems and records in sectionStartPositions where each category begins.
 * The panes stay in step through currentLeftIndex: a left tap jumps the grid to a section via
 * selectCategory, user scrolling of the grid moves the left highlight via syncLeftWithRightScroll,
 * and isProgrammaticScroll keeps the two from feeding back. Tapping a subject saves it and, unless
 * isAllSelect was 1, requests exam settings, stores them and posts SELECT_CITY_SUBJECT before
 * leaving.
 */
package com.melvirel.app.special.ui.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirel.app.special.R;
import com.melvirel.app.special.adapter.SelectSubjectLeftAdapter;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.bean.GetProviceIdBean;
import com.melvirel.app.special.bean.SelectCityBean;
import com.melvirel.app.special.bean.SelectSubjectBean;
import com.melvirel.app.special.bean.TotalSubjectBean;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.bean.base.ListMultipleBean;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.response.BaseSubscriber;

import app.util.GsonUtils;
import app.util.ResourceUtils;
import app.util.KvStore;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import event.EventMessage;
import event.EventType;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择科目界面
 */

public class SelectSubjectActivity extends BaseActivity {

    @BindView(R.id.fl_title_return)
    FrameLayout flTitleReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.list_select_subject_left)
    RecyclerView listSelectSubjectLeft;
    @BindView(R.id.list_select_subject_right)
    RecyclerView listSelectSubjectRight;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.btn_no_data)
    TextView btnNoData;

    /**
     * Subject being chosen; restored from "select_subjcet_data" in initView and possibly null
     * until a tile is tapped, which creates it if needed and saves it back under the same key.
     */
    private SelectSubjectBean mSubject;
    /**
     * City data sent with the exam-level request; initView makes it non-null by falling back to
     * buildDefaultCity.
     */
    private SelectCityBean mCityBean;
    private SelectSubjectLeftAdapter leftSubjectAdapter;
    private RightSubjectAdapter rightSubjectAdapter;
    /**
     * Read from "is_first_join" (default true); while set, back navigation is swallowed and a
     * successful level request opens MainActivity instead of returning.
     */
    private boolean isFirstJoin;
    /**
     * From the "isAllSelect" extra; when it is 1, a subject tap only saves the choice and goes
     * back, skipping the event and the exam-level request.
     */
    private int allSelect = 0;
    /**
     * Index into totalSubjects of the highlighted left category; it also indexes
     * sectionStartPositions, so both must keep one entry per category.
     */
    private int currentLeftIndex = 0;
    /**
     * From the "level" extra, -1 when absent; loadSubjectCatalog preselects the first category
     * that contains a subject of this level.
     */
    private int examLevel;

    private ArrayList<TotalSubjectBean> totalSubjects = new ArrayList<>();
    /**
     * Flattened rows for the right grid, rebuilt by refreshRightList; the span-size lookup reads
     * it by adapter position, so it must match what the adapter shows.
     */
    private ArrayList<ListMultipleBean> rightItems = new ArrayList<>();

    private GridLayoutManager gridLayoutManager;
    /**
     * Set while scrollRightToSection moves the grid, so the scroll listener does not treat that
     * movement as a user scroll.
     */
    private boolean isProgrammaticScroll = false;
    /**
     * Row in rightItems where each category begins, one entry per category in totalSubjects order,
     * so the values never decrease; a category with no rows repeats the next category's start.
     */
    private final ArrayList<Integer> sectionStartPositions = new ArrayList<>();

    /**
     * Returns the last category whose start is at or before firstVisibleItem, relying on the
     * ascending order to stop at the first larger start; -1 if there is none, as for an empty list
     * or a NO_POSITION argument of -1. With starts [0, 0, 5], position 3 gives 1, so an empty
     * category 0 sharing start 0 is passed over.
     */
    private int findSectionIndex(int firstVisibleItem) {
        int sectionIndex = -1;
        for (int i = 0; i < sectionStartPositions.size(); i++) {
            if (sectionStartPositions.get(i) <= firstVisibleItem) {
                sectionIndex = i;
            } else {
                break;
            }
        }
        return sectionIndex;
    }

    /**
     * Fallback when nothing is stored under "select_city_data": a fixed province id and name with
     * empty city and county fields, so requestExamLevel sends the province id.
     */
    private SelectCityBean buildDefaultCity() {
        SelectCityBean cityBean = new SelectCityBean();
        cityBean.setProvinceId("51");
        cityBean.setProvinceName("四川");
        cityBean.setCityId("");
        cityBean.setCityName("");
        cityBean.setCountyId("");
        cityBean.setCountyName("");
        return cityBean;
    }

    /**
     * Title row; its object is the second-tier group name set in refreshRightList.
     */
    private void bindTitleItem(BaseViewHolder holder, ListMultipleBean item) {
        TextView tvSectionTitle = holder.findView(R.id.tv_section_title);
        tvSectionTitle.setText((String) item.getObject());
    }

    /**
     * Binds one subject tile: its index within its own group picks the column margins, and its
     * click listener performs the selection.
     */
    private void bindSubjectItem(BaseViewHolder holder, ListMultipleBean item) {
        LinearLayout llItem = holder.findView(R.id.ll_subject_item);
        ImageView ivImg = holder.findView(R.id.iv_img);
        TextView tvTitle = holder.findView(R.id.tv_subject_name);

        TotalSubjectBean.TwoDataBean.ThreeDataBean subject = (TotalSubjectBean.TwoDataBean.ThreeDataBean) item.getObject();
        int pos = item.getIndex();

        ViewGroup.MarginLayoutParams lp = (GridLayoutManager.LayoutParams) llItem.getLayoutParams();
        // An even index gets the wide outer margin on the left and an odd index on the right, e.g.
        // index 0 gets 16dp left and 4dp right, index 1 gets 4dp left and 16dp right; the 30dp
        // bottom margin applies only to the row marked end.
        if (pos % 2 == 0) {
            lp.setMargins(ResourceUtils.dpToPx(16), ResourceUtils.dpToPx(15), ResourceUtils.dpToPx(4),
                    item.isEnd() ? ResourceUtils.dpToPx(30) : 0);
        } else {
            lp.setMargins(ResourceUtils.dpToPx(4), ResourceUtils.dpToPx(15), ResourceUtils.dpToPx(16),
                    item.isEnd() ? ResourceUtils.dpToPx(30) : 0);
        }
        llItem.setLayoutParams(lp);

        // The loading icon shows while the image loads and stays if loading fails; dontAnimate
        // turns off Glide's transition.
        Glide.with(ivImg)
                .load(subject.getImg())
                .error(R.drawable.icon_loading)
                .placeholder(R.drawable.icon_loading)
                .dontAnimate()
                .into(ivImg);
        tvTitle.setText(subject.getCourseName());
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSubject == null) {
                    mSubject = new SelectSubjectBean();
                }
                mSubject.setName(subject.getCourseName());
                mSubject.setLevel(subject.getLevel() + "");
                mSubject.setCourseName(subject.getCourseName());
                mSubject.setIsRecheck(subject.getIsRecheck() + "");
                // Saved before any request, so the choice persists even if the exam-level request
                // later fails.
                KvStore.putString(GsonUtils.toJson(mSubject), "select_subjcet_data");
                // This event carries 1; requestExamLevel posts the same type again, without it,
                // once the server replies.
                if (allSelect != 1) {
                    EventBus.getDefault().post(new EventMessage(EventType.SELECT_CITY_SUBJECT, 1));
                    requestExamLevel();
                } else {
                    onBackPressed();
                }
            }
        });
    }

    /**
     * Asks the server for settings tied to the chosen subject level and location, stores them in
     * KvStore and leaves the screen; it needs mSubject set, as the tile click does just before
     * calling it.
     */
    private void requestExamLevel() {
        showCancelableLoading(ResourceUtils.getString(R.string.loading));
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("level", mSubject.getLevel());
        final String cityId;
        if (mCityBean == null) {
            cityId = "";
        } else {
            cityId = mCityBean.getCityId();
        }
        // Fall back to the province when no city is selected
        if (TextUtils.isEmpty(cityId)) {
            stringObjectMap.put("proviceId", mCityBean == null ? "" : mCityBean.getProvinceId());
        } else {
            stringObjectMap.put("proviceId", mCityBean == null ? "" : mCityBean.getCityId());
        }
        NetWorkManager.getInstance().getOneApiService()
                .requestQuestionBankGetProviceId(stringObjectMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<GetProviceIdBean>>() {
                    @Override
                    public void onNext(BaseBean<GetProviceIdBean> value) {
                        super.onNext(value);
                        dismissLoading();
                        // An operationVideo of exactly 1 turns "is_show_shicao" on; any other
                        // value turns it off.
                        if (value.getData().getOperationVideo() == 1) {
                            KvStore.putBoolean(true, "is_show_shicao");
                        } else {
                            KvStore.putBoolean(false, "is_show_shicao");
                        }
                        KvStore.putInt(value.getData().getQuestionVideo(), "is_show_lilun_video");
                        KvStore.putInt(value.getData().getProviceId(), "join_exam_provice");
                        // Stored only when positive, so a zero or negative result keeps the
                        // "join_exam_level" already stored.
                        int resolvedLevel = SelectSubjectBean.resolveExamLevel(value.getData().getLevel(), mSubject.getLevel());
                        if (resolvedLevel > 0) {
                            KvStore.putInt(resolvedLevel, "join_exam_level");
                        }
                        EventBus.getDefault().post(new EventMessage(EventType.SELECT_CITY_SUBJECT));
                        // First run ends here by clearing the flag and replacing this screen with
                        // MainActivity, since onBackPressed does nothing while isFirstJoin is
                        // true.
                        if (isFirstJoin) {
                            KvStore.putBoolean(false, "is_first_join");
                            startActivityAndFinish(MainActivity.class);
                        } else {
                            onBackPressed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }
                });
    }

    /**
     * Fetches the three-tier subject catalog, sending appType 5, and on a non-null payload
     * rebuilds both panes; a null payload or any error shows the no-data view, whose button calls
     * this method again.
     */
    private void loadSubjectCatalog() {
        showCancelableLoading(ResourceUtils.getString(R.string.loading));
        HashMap<String, Object> p = new HashMap<>();
        p.put("appType", 5);
        NetWorkManager.getInstance().getOneApiService().requestThreeCataLog(p)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<ArrayList<TotalSubjectBean>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<TotalSubjectBean>> value) {
                        super.onNext(value);
                        dismissLoading();
                        ArrayList<TotalSubjectBean> data = value.getData();
                        if (data != null) {
                            // totalSubjects is refilled rather than reassigned, so every holder of
                            // this list object sees the new data.
                            totalSubjects.clear();
                            totalSubjects.addAll(data);
                            // The sign-up subject pickers read the lower two tiers under "cache_subject".
                            ArrayList<TotalSubjectBean.TwoDataBean> twoTiers = new ArrayList<>();
                            for (TotalSubjectBean cat : data) {
                                if (cat != null && cat.getDataList() != null) {
                                    twoTiers.addAll(cat.getDataList());
                                }
                            }
                            KvStore.putString(GsonUtils.toJson(twoTiers), "cache_subject");
                            // Reset so a reload with no matching level starts on the first
                            // category.
                            currentLeftIndex = 0;
                            // Preselect the category that contains the requested level
                            for (int j = 0; j < totalSubjects.size(); j++) {
                                List<TotalSubjectBean.TwoDataBean> dataList2 = totalSubjects.get(j).getDataList();
                                boolean isMatched = false;
                                if (dataList2 != null) {
                                    for (int k = 0; k < dataList2.size(); k++) {
                                        if (dataList2.get(k) != null && dataList2.get(k).getDataList() != null) {
                                            List<TotalSubjectBean.TwoDataBean.ThreeDataBean> dataList3 = dataList2.get(k).getDataList();
                                            for (int t = 0; t < dataList3.size(); t++) {
                                                // The first match wins: the flags break out of all
                                                // three loops, so a level present in several
                                                // categories selects the earliest. With the default
                                                // examLevel of -1, nothing matches unless a subject
                                                // has level -1, and index 0 stays.
                                                if (examLevel == dataList3.get(t).getLevel()) {
                                                    currentLeftIndex = j;
                                                    isMatched = true;
                                                    break;
                                                }
                                            }
                                        }
                                        if (isMatched) {
                                            break;
                                        }
                                    }
                                }
                                if (isMatched) {
                                    break;
                                }
                            }
                            refreshRightList();
                        } else {
                            showNoData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        showNoData();
                    }
                });
    }

    /**
     * Brings a left category into view, skipping the scroll when it lies strictly between the
     * first and last completely visible rows; e.g. with rows 2 to 8 fully shown, 5 does not scroll
     * but 8 does. When no row is fully visible both bounds are -1, so it scrolls.
     */
    private void scrollLeftToPosition(int position) {
        RecyclerView.LayoutManager lm = listSelectSubjectLeft.getLayoutManager();
        // Any other layout manager falls back to a plain smooth scroll.
        if (!(lm instanceof LinearLayoutManager)) {
            listSelectSubjectLeft.smoothScrollToPosition(position);
            return;
        }
        LinearLayoutManager llm = (LinearLayoutManager) lm;
        int first = llm.findFirstCompletelyVisibleItemPosition();
        int last = llm.findLastCompletelyVisibleItemPosition();
        if (position > first && position < last) {
            return;
        }
        listSelectSubjectLeft.smoothScrollToPosition(position);
    }

    /**
     * Jumps without animation so the category's first row sits at the top of the grid; an
     * out-of-range index or a grid not yet set up is ignored.
     */
    private void scrollRightToSection(int categoryIndex) {
        if (gridLayoutManager == null || categoryIndex < 0 || categoryIndex >= sectionStartPositions.size()) {
            return;
        }
        isProgrammaticScroll = true;
        gridLayoutManager.scrollToPositionWithOffset(sectionStartPositions.get(categoryIndex), 0);
        // Clear the flag only after the scroll callbacks caused by this jump have run
        listSelectSubjectRight.post(new Runnable() {
            @Override
            public void run() {
                // The second post pushes the reset one more message-queue turn later, behind work
                // queued during the first.
                listSelectSubjectRight.post(new Runnable() {
                    @Override
                    public void run() {
                        isProgrammaticScroll = false;
                    }
                });
            }
        });
    }

    /**
     * Moves the left highlight to a category and, when scrollRight is set, jumps the grid to its
     * section; an empty catalog or an out-of-range position does nothing.
     */
    private void selectCategory(int position, boolean scrollRight) {
        if (totalSubjects.isEmpty() || position < 0 || position >= totalSubjects.size()) {
            return;
        }
        // Re-selecting the current category only re-scrolls the grid and leaves the highlight
        // alone; the post from refreshRightList takes this path because it passes currentLeftIndex
        // itself.
        if (scrollRight && position == currentLeftIndex && !sectionStartPositions.isEmpty()) {
            scrollRightToSection(position);
            return;
        }
        currentLeftIndex = position;
        leftSubjectAdapter.setSelectedPosition(position);
        scrollLeftToPosition(position);
        if (scrollRight) {
            scrollRightToSection(position);
        }
    }

    /**
     * Rebuilds rightItems and sectionStartPositions from totalSubjects and refreshes the adapters;
     * it also makes the lists visible again after a no-data state.
     */
    private void refreshRightList() {
        listSelectSubjectLeft.setVisibility(View.VISIBLE);
        listSelectSubjectRight.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
        rightItems.clear();
        sectionStartPositions.clear();

        for (int i = 0; i < totalSubjects.size(); i++) {
            // Recorded before any null check, so every category, even one without groups, keeps
            // its slot and indexes stay aligned with the left list. For example, if category A has
            // groups of 3 and 1 subjects, it gives 6 rows (two titles and four tiles), so category
            // B starts at 6.
            sectionStartPositions.add(rightItems.size());
            TotalSubjectBean cat = totalSubjects.get(i);
            List<TotalSubjectBean.TwoDataBean> twoList = cat == null ? null : cat.getDataList();
            if (twoList == null) {
                continue;
            }
            for (int j = 0; j < twoList.size(); j++) {
                TotalSubjectBean.TwoDataBean sub = twoList.get(j);
                if (sub == null) {
                    continue;
                }
                // 1 matches the section-title view type registered in RightSubjectAdapter, and 6
                // matches the grid's span count.
                ListMultipleBean titleBean = new ListMultipleBean(1, 6);
                titleBean.setIndex(j);
                titleBean.setObject(sub.getName());
                rightItems.add(titleBean);

                List<TotalSubjectBean.TwoDataBean.ThreeDataBean> threeList = sub.getDataList();
                if (threeList != null) {
                    for (int idx = 0; idx < threeList.size(); idx++) {
                        // 2 matches the subject-tile view type, and 3 is half of the grid's 6
                        // spans. The index restarts at 0 in every group, so the parity margins in
                        // bindSubjectItem start each group in the left column.
                        ListMultipleBean serialBean = new ListMultipleBean(2, 3);
                        serialBean.setIndex(idx);
                        serialBean.setObject(threeList.get(idx));
                        rightItems.add(serialBean);
                    }
                }
            }
        }

        if (!rightItems.isEmpty()) {
            rightItems.get(rightItems.size() - 1).setEnd(true);
        }

        leftSubjectAdapter.setSelectedPosition(currentLeftIndex);
        rightSubjectAdapter.notifyDataSetChanged();

        // Posted so the jump runs after the grid has handled the data change; category 0 is
        // skipped because its section begins at position 0.
        if (currentLeftIndex > 0) {
            listSelectSubjectRight.post(new Runnable() {
                @Override
                public void run() {
                    selectCategory(currentLeftIndex, true);
                }
            });
        }
    }

    /**
     * Hides both lists and shows the placeholder; the retry button reloads the catalog, and
     * refreshRightList restores the lists on a non-null reply.
     */
    private void showNoData() {
        listSelectSubjectLeft.setVisibility(View.GONE);
        listSelectSubjectRight.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(R.drawable.ic_no_data);
        tvNoData.setText(ResourceUtils.getString(R.string.resource_no_results));
        btnNoData.setText(ResourceUtils.getString(R.string.resource_click_to_refresh));
        btnNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSubjectCatalog();
            }
        });
    }

    /**
     * Follows user scrolling of the grid: the section holding the first visible row, even a partly
     * visible one, becomes the left selection. Unlike selectCategory, it never scrolls the grid,
     * so the user's scroll is not interrupted. E.g. with starts [0, 6] and first visible row 7,
     * category 1 is highlighted.
     */
    private void syncLeftWithRightScroll() {
        if (gridLayoutManager == null || sectionStartPositions.isEmpty()) {
            return;
        }
        int sectionIndex = findSectionIndex(gridLayoutManager.findFirstVisibleItemPosition());
        if (sectionIndex < 0 || sectionIndex == currentLeftIndex) {
            return;
        }
        currentLeftIndex = sectionIndex;
        leftSubjectAdapter.setSelectedPosition(sectionIndex);
        scrollLeftToPosition(sectionIndex);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_subject;
    }

    @Override
    protected void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.allSelect = extras.getInt("isAllSelect", 0);
        }
        examLevel = getIntent().getIntExtra("level", -1);
        tvTitle.setText("选择科目");
        isFirstJoin = KvStore.getBoolean("is_first_join", true);
        // First run hides the return button, and onBackPressed blocks system back as well.
        if (isFirstJoin) {
            flTitleReturn.setVisibility(View.GONE);
        }
        String subjectJson = KvStore.getString("select_subjcet_data", "");
        mSubject = GsonUtils.fromJson(subjectJson, SelectSubjectBean.class);
        String jsonString = KvStore.getString("select_city_data", "");
        mCityBean = GsonUtils.fromJson(jsonString, SelectCityBean.class);
        // A missing stored city is replaced by the default and saved, so later reads of
        // "select_city_data" find it.
        if (mCityBean == null) {
            mCityBean = buildDefaultCity();
            KvStore.putString(GsonUtils.toJson(mCityBean), "select_city_data");
        }

        leftSubjectAdapter = new SelectSubjectLeftAdapter(this, totalSubjects);
        listSelectSubjectLeft.setLayoutManager(new LinearLayoutManager(this));
        listSelectSubjectLeft.setAdapter(leftSubjectAdapter);
        leftSubjectAdapter.setOnItemClickListener(new SelectSubjectLeftAdapter.SubjectItemClickListener() {
            @Override
            public void onItemClick(View view, Integer position) {
                selectCategory(position, true);
            }
        });

        rightSubjectAdapter = new RightSubjectAdapter(rightItems);
        // Six spans per row; each row's span comes from its ListMultipleBean through the lookup
        // below.
        gridLayoutManager = new GridLayoutManager(this, 6);
        listSelectSubjectRight.setLayoutManager(gridLayoutManager);
        rightSubjectAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager layoutManager, int viewType, int position) {
                return rightItems.get(position).getSpanSize();
            }
        });
        listSelectSubjectRight.setAdapter(rightSubjectAdapter);
        listSelectSubjectRight.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy != 0 limits syncing to vertical movement, and the flag skips movement caused
                // by scrollRightToSection.
                if (!isProgrammaticScroll && dy != 0) {
                    syncLeftWithRightScroll();
                }
            }
        });

        // Called last because its callbacks use both adapters and the grid layout manager set up
        // above.
        loadSubjectCatalog();
    }

    /**
     * Multi-type adapter over rightItems: type 1 rows bind as section titles and type 2 rows as
     * subject tiles; any other type is left unbound.
     */
    private class RightSubjectAdapter extends BaseMultiItemQuickAdapter<ListMultipleBean, BaseViewHolder> {
        public RightSubjectAdapter(List<ListMultipleBean> data) {
            super(data);
            addItemType(1, R.layout.item_subject_section_title);
            addItemType(2, R.layout.item_subject_grid);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, ListMultipleBean item) {
            switch (holder.getItemViewType()) {
                case 1:
                    bindTitleItem(holder, item);
                    break;
                case 2:
                    bindSubjectItem(holder, item);
                    break;
                default:
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }

    /**
     * Ignored while isFirstJoin is true, so on first run the only way forward is a successful
     * requestExamLevel.
     */
    @Override
    public void onBackPressed() {
        if (isFirstJoin) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * The return button goes through onBackPressed, so it obeys the same first-run block.
     */
    @OnClick({R.id.fl_title_return})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.fl_title_return:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Adds a transparent status bar to the base class's setup in this hook.
     */
    @Override
    public void initBeforeView() {
        super.initBeforeView();
        setStatusBarTransparent();
    }

}
