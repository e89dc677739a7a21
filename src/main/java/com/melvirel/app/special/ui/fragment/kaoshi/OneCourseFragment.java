/*
 * Shows a collapsible course catalogue. initViews builds a six-column grid of ListMultipleBean
 * rows, and loadCourses fetches courses for the stored subject level and province, appends them to
 * courses and adds one full-width row. That row hosts a non-scrolling list of course groups, and
 * each group binds its own list of section videos, shown or hidden by tapping the group title. A
 * section's video button plays directly, opens login, or goes through checkLimitAndPlay.
 * checkLimitAndPlay reports locally stored usage counts and plays only while the server's special
 * total is above zero.
 */
package com.melvirel.app.special.ui.fragment.kaoshi;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirel.app.special.R;
import com.melvirel.app.special.adapter.ComViewHolder;
import com.melvirel.app.special.adapter.CommonRecyAdapter;
import com.melvirel.app.special.base.BaseFragment;
import com.melvirel.app.special.bean.SelectCityBean;
import com.melvirel.app.special.bean.SelectSubjectBean;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.bean.base.ListMultipleBean;
import com.melvirel.app.special.bean.subjectDetail.mulu.LilunVideoBean;
import com.melvirel.app.special.bean.subjectDetail.mulu.TheoryVideoListBean;
import com.melvirel.app.special.bean.vip.LimitBean;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.response.BaseSubscriber;
import com.melvirel.app.special.ui.act.LoginHomeActivity;
import com.melvirel.app.special.ui.act.VipMemberActivity;
import com.melvirel.app.special.ui.act.lilunkaoshi.SequentialExercisesActivity;
import com.melvirel.app.special.ui.act.video.PlayVideoActivity;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

import app.util.GsonUtils;
import app.util.KvStore;
import app.util.ResourceUtils;

import app.dialog.OkDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OneCourseFragment extends BaseFragment {
    /**
     * Outer grid, attached by OneCourseFragment_ViewBinding before initViews uses it.
     */
    @BindView(R.id.list_zhuanxiang_lianxi)
    RecyclerView listZhuanxiangLianxi;
    /**
     * Each group bind overwrites this field, so it only refers to the section adapter of the most
     * recently bound group.
     */
    CommonRecyAdapter<TheoryVideoListBean> sectionAdapter;
    /**
     * Set in initList when checkVipAccess(1) or checkVipAccess(2) is true.
     */
    boolean hasAccess = false;
    private MultiItemAdapter multiAdapter;
    /**
     * Rows for the outer grid; each entry's span size feeds the span lookup, so an entry with span
     * 6 fills a whole row of the six-column grid.
     */
    private ArrayList<ListMultipleBean> multiItems = new ArrayList<>();
    private CommonRecyAdapter<LilunVideoBean> courseAdapter;
    /**
     * Shared by reference with every CourseGroupAdapter built in bindNestedList; loadCourses
     * appends to it before notifying the outer adapter.
     */
    private List<LilunVideoBean> courses = new ArrayList<>();
    /**
     * Kept in a field so onDestroy can dismiss a quota dialog that is still open.
     */
    private OkDialog loadingDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_import_exercises;
    }

    @Override
    protected void initViews() {
        initList();
    }

    /**
     * Loading starts from initViews through initList instead of here.
     */
    @Override
    protected void loadData() {
    }

    /**
     * Runs each time the outer adapter binds a type-2 row. It builds a fresh CourseGroupAdapter
     * over courses and a vertical layout that refuses to scroll, so vertical scrolling is left to
     * the outer grid.
     */
    private void bindNestedList(BaseViewHolder helper, ListMultipleBean item) {
        RecyclerView nestedList = helper.getView(R.id.list_content);
        nestedList.setBackgroundColor(ResourceUtils.getColor(R.color.colorWhite));
        courseAdapter = new CourseGroupAdapter(this,getActivity(),courses, R.layout.item_zhuanxiang_title);

        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        gridLayoutManager.setReverseLayout(false);
        nestedList.setLayoutManager(gridLayoutManager);
        nestedList.setAdapter(courseAdapter);
    }

    private void initList() {
        // Passing either of the two access checks is enough.
        hasAccess = checkVipAccess(1) || checkVipAccess(2);
        multiAdapter = new MultiItemAdapter(multiItems);
        // Six spans per row; the type-2 row added in loadCourses carries span 6 and so takes the
        // full width.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 6);
        listZhuanxiangLianxi.setLayoutManager(gridLayoutManager);
        multiAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                // position indexes multiItems directly, which holds because multiItems is the list
                // handed to the adapter.
                return multiItems.get(position).getSpanSize();
            }
        });
        listZhuanxiangLianxi.setAdapter(multiAdapter);

        loadCourses(true);
    }

    /**
     * Reads the selected city and subject saved as JSON in KvStore. It builds the query from
     * courseType 1, the subject level and the province id, then requests on the io scheduler with
     * results delivered on the main thread.
     */
    public void loadCourses(boolean isInit) {
        String select_city_data = KvStore.getString("select_city_data", "");
        String select_subjcet_data = KvStore.getString("select_subjcet_data", "");
        SelectCityBean selectCityBean = GsonUtils.fromJson(select_city_data, SelectCityBean.class);
        SelectSubjectBean selectSubjectBean = GsonUtils.fromJson(select_subjcet_data, SelectSubjectBean.class);
        Map<String, Object> map = new HashMap<>();
        map.put("courseType", 1);
        // Both parsed beans are dereferenced here, so both keys need saved selection JSON before
        // this runs.
        map.put("level", selectSubjectBean.getLevel());
        map.put("proviceId", selectCityBean.getProvinceId());
        NetWorkManager.getInstance().getOneApiService().requestGetLilunVideoList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<ArrayList<LilunVideoBean>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<LilunVideoBean>> listBaseBean) {
                        super.onNext(listBaseBean);
                        ArrayList<LilunVideoBean> videoBeans = listBaseBean.getData();
                        // A null or empty list leaves the screen unchanged and adds no row.
                        if (videoBeans == null || videoBeans.size() == 0) {
                            return;
                        }
                        courses.addAll(videoBeans);

                        // Item type 2 with span 6 gives one full-width row hosting the whole
                        // course-group list; each successful load adds another such row.
                        ListMultipleBean help = new ListMultipleBean(2, 6);
                        multiItems.add(help);
                        multiAdapter.notifyDataSetChanged();
                    }

                    // Errors leave the screen as it was and show nothing.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Maps item type 2 to the layout holding the nested course list; convert binds only type-2
     * rows.
     */
    private class MultiItemAdapter extends BaseMultiItemQuickAdapter<ListMultipleBean, BaseViewHolder> {
        public MultiItemAdapter(List<ListMultipleBean> data) {
            super(data);
            addItemType(2, R.layout.part_scoll_view_list);
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ListMultipleBean item) {
            switch (helper.getItemViewType()) {
                case 2:
                    bindNestedList(helper, item);
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a quota dialog that is still showing so it does not outlive the fragment.
        if (null != loadingDialog) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * One row per LilunVideoBean; keeps the fragment so the nested section adapter can open
     * screens and run access checks.
     */
    class CourseGroupAdapter extends CommonRecyAdapter<LilunVideoBean> {
        final OneCourseFragment fragment;

        CourseGroupAdapter(OneCourseFragment fragment,
                           android.content.Context context, java.util.List datas, int layoutId) {
            super(context, datas, layoutId);
            this.fragment = fragment;
        }

        @Override
        protected ComViewHolder createViewHolder(View itemView, int viewType) {
            return new ViewHolder(itemView);
        }

        @Override
        public void bindItem(RecyclerView.ViewHolder viewHolder, int position, LilunVideoBean bean) {
            ViewHolder holder = (ViewHolder) viewHolder;
            holder.title.setText(bean.getTitle());

            List<TheoryVideoListBean> videoList = bean.getTheoryVideoList();
            // Each bind creates a new section adapter and layout manager, because a recycled row
            // may now show a different course's videos.
            fragment.sectionAdapter = new SectionVideoAdapter(this, fragment.getActivity(), videoList, R.layout.item_lilun_video);
            LinearLayoutManager gridLayoutManager = new NonScrollLayoutManager(this, fragment.getActivity());

            gridLayoutManager.setReverseLayout(false);
            holder.courseRecycle.setLayoutManager(gridLayoutManager);
            holder.courseRecycle.setAdapter(fragment.sectionAdapter);

            // Toggles the title and shows or hides the section list with it
            holder.title.setOnClickListener(view -> {
                // The first branch flips the checked state and the second reads it back, so
                // checked means VISIBLE and unchecked collapses the list with GONE. The starting
                // visibility comes from the item layout.
                if (holder.title.isChecked()) {
                    holder.title.setChecked(false);
                } else {
                    holder.title.setChecked(true);
                }

                if (holder.title.isChecked()) {
                    holder.courseRecycle.setVisibility(View.VISIBLE);
                } else {
                    holder.courseRecycle.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Group row holder whose fields are filled by OneCourseFragment$ViewHolder_ViewBinding through
     * ButterKnife.bind.
     */
    static class ViewHolder extends ComViewHolder {
        @BindView(R.id.title)
        CheckedTextView title;

        @BindView(R.id.course_recycle)
        RecyclerView courseRecycle;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }

    /**
     * Section row holder with title, index, duration, and the practice and video buttons.
     */
    static class DetailViewHolder extends ComViewHolder {
        @BindView(R.id.detail_title)
        TextView detailTitle;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_minute)
        TextView tvMinute;
        @BindView(R.id.tv_lianxi)
        TextView tvLianxi;
        @BindView(R.id.tv_video)
        TextView tvVideo;
        @BindView(R.id.rl_play)
        RelativeLayout rlPlay;

        DetailViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    // Reports the locally counted usage, then plays the video if the special video quota allows it
    final void checkLimitAndPlay(TheoryVideoListBean bean) {
        // Counters are stored per exam level, so every key carries the level as a suffix; with no
        // saved level the suffix is -1, giving "exercise_num-1".
        int level = KvStore.getInt("join_exam_level", -1);
        Map map = new HashMap();
        map.put("level", level);
        map.put("simpleNum", KvStore.getInt("jingjianjiexi_num" + level, 0));
        int num1 = 0;
        // When checkVipAccess(4) is true, the question count is reported as zero instead of the
        // stored exercise count.
        if (checkVipAccess(4)) {
            map.put("questionNum", num1);
        } else {
            map.put("questionNum", KvStore.getInt("exercise_num" + level, 0));
        }

        map.put("lazyNum", KvStore.getInt("LANREN_video_num" + level, 0));
        map.put("specialNum", KvStore.getInt("zhuanti_video_num" + level, 0));

        NetWorkManager.getInstance().getOneApiService().updateLimitNum(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<LimitBean>>() {
                    @Override
                    public void onNext(BaseBean<LimitBean> limitBeanBaseBean) {
                        super.onNext(limitBeanBaseBean);
                        LimitBean data = limitBeanBaseBean.getData();
                        if (data != null) {
                            // Once the server returns data, the four local counters are set to 0
                            // because their values have now been reported; a null payload keeps
                            // them for the next report.
                            KvStore.putInt(0, "jingjianjiexi_num" + level);
                            KvStore.putInt(0, "exercise_num" + level);
                            KvStore.putInt(0, "LANREN_video_num" + level);
                            KvStore.putInt(0, "zhuanti_video_num" + level);
                            // A special total of zero or less shows the dialog whose confirm opens
                            // VipMemberActivity, and nothing plays.
                            if (data.getSpecialTotal() <= 0) {
                                loadingDialog = new OkDialog(getActivity());
                                loadingDialog.show();
                                loadingDialog.setListener(new OkDialog.OnOkListener() {
                                    @Override
                                    public void onConfirm() {
                                        openActivity(VipMemberActivity.class);
                                        loadingDialog.dismiss();
                                    }
                                });
                                return;
                            }

                            Bundle bundle = new Bundle();
                            bundle.putString("title", bean.getContent());
                            bundle.putString("url", bean.getUrl());
                            openActivityWithExtras(PlayVideoActivity.class, bundle);

                            // Stores 1 in the special-video counter for this playback, to be sent
                            // with the next report.
                            KvStore.putInt(1, "zhuanti_video_num" + level);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Binds each TheoryVideoListBean as a numbered row; outerAdapter is the route back to the
     * fragment for navigation and access checks.
     */
    class SectionVideoAdapter extends CommonRecyAdapter<TheoryVideoListBean> {
        final CourseGroupAdapter outerAdapter;

        SectionVideoAdapter(CourseGroupAdapter outerAdapter,
                            android.content.Context context, java.util.List datas, int layoutId) {
            super(context, datas, layoutId);
            this.outerAdapter = outerAdapter;
        }

        @Override
        protected ComViewHolder createViewHolder(View itemView, int viewType) {
            return new DetailViewHolder(itemView);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void bindItem(RecyclerView.ViewHolder viewHolder, int position, TheoryVideoListBean bean) {
            DetailViewHolder holder = (DetailViewHolder) viewHolder;
            String content = bean.getContent();
            holder.detailTitle.setText(content);
            // Numbering is 1-based: position 0 shows "1".
            holder.tvNum.setText((position + 1) + "");
            // The minute value is followed by its unit text.
            holder.tvMinute.setText(bean.getMinute() + "分钟");
            holder.tvLianxi.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                // The practice screen receives the fixed exam type 8 and this section's titleType.
                bundle.putInt("typeExam", 8);
                bundle.putInt("titleType", bean.getTitleType());
                outerAdapter.fragment.openActivityWithExtras(SequentialExercisesActivity.class, bundle);
            });
            holder.tvVideo.setOnClickListener(view -> {
                // Order matters: logged-out users go to login first. Logged-in users passing
                // either access check play at once, and everyone else goes through
                // checkLimitAndPlay, which may block playback.
                if (outerAdapter.fragment.isLoggedIn()) {
                    if (outerAdapter.fragment.checkVipAccess(1) || outerAdapter.fragment.checkVipAccess(2)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", bean.getContent());
                        bundle.putString("url", bean.getUrl());
                        outerAdapter.fragment.openActivityWithExtras(PlayVideoActivity.class, bundle);
                    } else {
                        outerAdapter.fragment.checkLimitAndPlay(bean);
                    }
                } else {
                    outerAdapter.fragment.openActivity(LoginHomeActivity.class);
                }
            });
        }
    }

    /**
     * A vertical LinearLayoutManager that reports it cannot scroll vertically; used for each
     * group's section list so that list never scrolls inside the outer grid.
     */
    static class NonScrollLayoutManager extends LinearLayoutManager {
        final CourseGroupAdapter outerAdapter;

        NonScrollLayoutManager(CourseGroupAdapter outerAdapter, android.content.Context context) {
            super(context);
            this.outerAdapter = outerAdapter;
        }

        @Override
        public boolean canScrollVertically() {
            return false;
        }
    }
}
