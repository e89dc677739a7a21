/*
 * Shows a score ranking for the province and level saved in KvStore, fetched from the
 * question-bank grade-sort endpoint. loadData calls loadRankings, which sends level and province
 * id on an io thread and passes the result, or null on error, to onDataLoaded on the main thread.
 * onDataLoaded stores the response in sortBean and appends rows to items: one type-1 header row,
 * then one type-2 row per ranked entry, or a single type-3 row when the ranking list is null or
 * empty. RankAdapter binds each row by its type and reads the shared sortBean while doing so, so
 * sortBean is assigned before the adapter is notified. When the result is null, the list and
 * bottom bar are hidden and a retry button calls loadRankings again.
 */
package com.melvirel.app.special.ui.fragment.kaoshi.grades;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseFragment;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.bean.base.ListMultipleBean;
import com.melvirel.app.special.bean.grades.GradesSortBean;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.response.BaseSubscriber;
import com.melvirel.app.special.ui.act.lilunkaoshi.GradesActivity;
import com.melvirel.app.special.ui.act.lilunkaoshi.StartMoniKaoshiActivity;
import com.melvirel.app.special.view.tablayout.SegmentTabLayout;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.ResourceUtils;
import app.util.KvStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;

import listener.OnTabSelectListener;

public class PaihangbangFragment extends BaseFragment {
    /**
     * Filled in initViews from KvStore, with -1 when nothing was stored, and sent as request
     * parameters by loadRankings.
     */
    private int provinceId;
    private int level;
    /**
     * Backing rows for the adapter, which is built on this list; onDataLoaded appends to it and
     * then notifies the adapter, and the span lookup reads it by position.
     */
    private ArrayList<ListMultipleBean> items = new ArrayList<>();
    /**
     * Last response from the grade-sort request, possibly null; bindSelfRank and bindRankItem read
     * it while binding rows.
     */
    private GradesSortBean sortBean;
    private RankAdapter adapter;

    @BindView(R.id.list_paihangbang)
    RecyclerView listPaihangbang;
    @BindView(R.id.ll_paihangbang_bottom)
    LinearLayout llPaihangbangBottom;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.btn_no_data)
    TextView btnNoData;


    /**
     * Index 0 is the page GradesActivity switches to and index 1 is this ranking page, matching
     * the indexes used in bindSelfRank; titles are resolved when the fragment instance is created.
     */
    private String[] tabTitles = {
            ResourceUtils.getString(R.string.lilunkaoshi_8),
            ResourceUtils.getString(R.string.paihangbang_1)
    };


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_paihangbang;
    }


    /**
     * Maps view type 1 to the header with the user's own rank, 2 to a ranked entry and 3 to the
     * empty row, each with its own layout.
     */
    private class RankAdapter extends BaseMultiItemQuickAdapter<ListMultipleBean, BaseViewHolder> {

        public RankAdapter(List<ListMultipleBean> data) {
            super(data);
            addItemType(1, R.layout.item_paihangbang_1);
            addItemType(2, R.layout.item_paihangbang_2);
            addItemType(3, R.layout.item_grades3);
        }


        @Override
        protected void convert(@NonNull BaseViewHolder helper, ListMultipleBean item) {
            // Any view type other than 1, 2 or 3 binds nothing.
            switch (helper.getItemViewType()) {
                case 1:
                    // 榜单切换
                    bindSelfRank(helper, item);
                    break;
                case 2:
                    // 榜单条目
                    bindRankItem(helper, item);
                    break;
                case 3:
                    // 空布局
                    bindEmptyItem(helper, item);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }


    @Override
    protected void initViews() {


        provinceId = KvStore.getInt("join_exam_provice",-1);
        level = KvStore.getInt("join_exam_level",-1);
        bindView(rootView.findViewById(R.id.status_view));

        adapter = new RankAdapter(items);

        // Six columns; how many of them a row covers comes from the span lookup below.
        GridLayoutManager layout = new GridLayoutManager(getActivity(), 6);
        listPaihangbang.setLayoutManager(layout);

        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int postion) {

                // Each row reports its own span; onDataLoaded creates every row with 6, which on
                // this 6-column grid makes every row full width.
                int spanSize = items.get(postion).getSpanSize();
                return spanSize;
            }
        });
        listPaihangbang.setAdapter(adapter);
    }

    @Override
    protected void loadData() {

        // Loading goes through loadRankings only, which the retry button also calls.
        loadRankings();
    }

    /**
     * 绑定自己的排名
     */
    private void bindSelfRank(BaseViewHolder helper, ListMultipleBean item) {
        FrameLayout back = helper.getView(R.id.fl_topbar_back);
        SegmentTabLayout tabPaihangbang = helper.getView(R.id.tab_paihangbang);
        CircleImageView ivPersonIcon = helper.getView(R.id.iv_person_icon);
        TextView tvName = helper.getView(R.id.tv_user_name);
        TextView tvGrades = helper.getView(R.id.tv_user_grades);
        TextView tvTime = helper.getView(R.id.tv_user_time);
        TextView tvRank = helper.getView(R.id.tv_user_rank);

        // The default head image shows while the avatar loads and also when loading fails.
        Glide.with(this).load(sortBean.getUserImg()).centerCrop().placeholder(R.mipmap.default_head).error(R.mipmap.default_head).into(ivPersonIcon);


        tvName.setText(sortBean.getUserName());
        tvTime.setText(sortBean.getTime());
        tvGrades.setText(sortBean.getScore());
        // A rank of 0 shows the paihangbang_4 string in place of a number.
        if (sortBean.getRank() == 0) {
            tvRank.setText(ResourceUtils.getString(R.string.paihangbang_4));
        } else {
            tvRank.setText(String.valueOf(sortBean.getRank()));
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips the back action when the fragment is detached or its activity is
                // finishing; the cast below requires the host to be GradesActivity.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                GradesActivity gradesActivity = (GradesActivity) getActivity();
                gradesActivity.onBackPressed();
            }
        });


        // The header opens on index 1, this ranking page.
        tabPaihangbang.setCurrentTab(1);
        tabPaihangbang.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // 选中第一个页签时切换页面,本页签始终保持选中
                if (position == 0 && getActivity() != null && !getActivity().isFinishing()) {
                    GradesActivity gradesActivity = (GradesActivity) getActivity();
                    gradesActivity.selectPage(position);
                }
                tabPaihangbang.setCurrentTab(1);
            }
        });
        tabPaihangbang.setTabData(tabTitles);
    }

    private void bindRankItem(BaseViewHolder helper, ListMultipleBean item) {
        ImageView ivRankHand = helper.getView(R.id.iv_rank_hand);
        TextView tvRankNum = helper.getView(R.id.tv_rank_num);
        CircleImageView ivPersonIcon = helper.getView(R.id.iv_person_icon);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvGrades = helper.getView(R.id.tv_grades);
        View linLine = helper.getView(R.id.lin_line);
        // The first three entries show the medal images rank_hand_1 to rank_hand_3 with the number
        // hidden; from index 3 on the number is index + 1, e.g. index 3 shows 4. INVISIBLE keeps
        // the hidden view's space so rows stay aligned.
        if (item.getIndex() == 0) {
            ivRankHand.setVisibility(View.VISIBLE);
            tvRankNum.setVisibility(View.INVISIBLE);
            ivRankHand.setImageResource(R.mipmap.rank_hand_1);
        } else if (item.getIndex() == 1) {
            ivRankHand.setVisibility(View.VISIBLE);
            tvRankNum.setVisibility(View.INVISIBLE);
            ivRankHand.setImageResource(R.mipmap.rank_hand_2);
        } else if (item.getIndex() == 2) {
            ivRankHand.setVisibility(View.VISIBLE);
            tvRankNum.setVisibility(View.INVISIBLE);
            ivRankHand.setImageResource(R.mipmap.rank_hand_3);
        } else {
            ivRankHand.setVisibility(View.INVISIBLE);
            tvRankNum.setVisibility(View.VISIBLE);
            tvRankNum.setText(String.valueOf(item.getIndex() + 1));

        }
        // The divider is hidden only on the last entry: with 5 entries, index 4 equals size - 1.
        // This reads the same list onDataLoaded used to build the rows.
        List<GradesSortBean.ScoreRankBean> scoreRank = sortBean.getScoreRank();
        if (item.getIndex() == scoreRank.size() - 1) {
            linLine.setVisibility(View.GONE);
        } else {
            linLine.setVisibility(View.VISIBLE);
        }

        // The object is the ScoreRankBean stored for this row in onDataLoaded.
        GradesSortBean.ScoreRankBean rankBean = (GradesSortBean.ScoreRankBean) item.getObject();

        Glide.with(this).load(rankBean.getUserImg()).centerCrop().placeholder(R.mipmap.default_head).error(R.mipmap.default_head).into(ivPersonIcon);
        tvName.setText(rankBean.getUserName());
        tvTime.setText(rankBean.getTime());
        tvGrades.setText(rankBean.getScore());

        tvGrades.setText(rankBean.getScore());
    }

    private void bindEmptyItem(BaseViewHolder helper, ListMultipleBean item) {
        LinearLayout noData = helper.getView(R.id.ll_no_data);
        TextView tvTitle = helper.getView(R.id.tv_no_data);
        TextView tvNodata = helper.getView(R.id.btn_no_data);
        // The row's empty layout is shown with only the no-data text; its button is hidden.
        noData.setVisibility(View.VISIBLE);
        tvNodata.setVisibility(View.GONE);
        tvTitle.setText(ResourceUtils.getString(R.string.common_no_data));
    }

    private void onDataLoaded(GradesSortBean bean) {
        // Stored even when null, so sortBean always holds the latest result.
        this.sortBean = bean;
        // A null bean comes from onError, or from a successful response whose data is null; both
        // show the failure view.
        if (bean != null) {
            listPaihangbang.setVisibility(View.VISIBLE);
            llPaihangbangBottom.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);


            //榜单切换
            ListMultipleBean item1 = new ListMultipleBean(1, 6);
            // The header row is added first, so it sits above every entry.
            items.add(item1);

            List<GradesSortBean.ScoreRankBean> scoreRank = sortBean.getScoreRank();
            if (scoreRank != null && scoreRank.size() > 0) {
                // The index i saved on each row drives the medal or number shown and the
                // last-divider check in bindRankItem.
                for (int i = 0; i < scoreRank.size(); i++) {
                    ListMultipleBean item = new ListMultipleBean(2, 6);
                    item.setIndex(i);
                    item.setObject(scoreRank.get(i));
                    items.add(item);
                }
                adapter.notifyDataSetChanged();
            } else {
                //空布局
                ListMultipleBean item3 = new ListMultipleBean(3, 6);
                items.add(item3);
                adapter.notifyDataSetChanged();
            }
        } else {
            listPaihangbang.setVisibility(View.GONE);
            llPaihangbangBottom.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            ivNoData.setImageResource(R.mipmap.icon_comm_fail);
            tvNoData.setText(ResourceUtils.getString(R.string.load_failed));
            btnNoData.setText(ResourceUtils.getString(R.string.reload_retry));
            // Retry runs the whole request again; nothing was added to items on this path.
            btnNoData.setOnClickListener(view -> {
                loadRankings();
            });
        }
    }


    private void loadRankings() {

        // Called before each request; both outcomes below call enableRefresh before the result is
        // handled.
        disableRefresh();

        Map<String, Object> map = new HashMap<>();
        // Keys are sent exactly as spelled here, including "proviceId".
        map.put("level", level);
        map.put("proviceId", provinceId);

        // The request runs on an io thread and results are observed on the main thread, so
        // onDataLoaded can touch views directly.
        NetWorkManager.getInstance().getOneApiService().requestQuestionBankGradeSort(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<GradesSortBean>>() {
                    @Override
                    public void onNext(BaseBean<GradesSortBean> bean) {
                        super.onNext(bean);
                        enableRefresh();
                        // getData may be null, which onDataLoaded handles the same way as a
                        // failure.
                        onDataLoaded(bean.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        enableRefresh();
                        onDataLoaded(null);
                    }
                });
    }

    @OnClick({R.id.ll_paihangbang_bottom})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {

            case R.id.ll_paihangbang_bottom:
                // The mock exam opens only when hasExamQuestions returns true; otherwise a toast
                // with no_question_data is shown.
                if (hasExamQuestions()) {
                    openActivity(StartMoniKaoshiActivity.class);
                } else {
                    ToastUtils.show(ResourceUtils.getString(R.string.no_question_data));
                }
                break;
            default:
                break;
        }
    }

}
