/*
 * Shows a list of skill videos for the exam province and level the user has picked, with an
 * optional header image above it. On resume, pull-to-refresh or a selection change,
 * loadSkillVideos reads the stored selection and fetches the video list off the main thread. Back
 * on the main thread it refills the shared skillVideos list and the outer multi-type list. The
 * outer list holds a header row when enabled and one row that hosts an inner SkillVideoAdapter
 * over skillVideos. That adapter's rows call back into countQuestions, getSkillProgress and
 * checkLimitAndOpen, whose local queries use the proviceId and level fields set by
 * loadSkillVideos.
 */
package com.melvirel.app.special.ui.fragment.kaoshi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirel.app.special.R;
import com.melvirel.app.special.adapter.ComViewHolder;
import com.melvirel.app.special.adapter.CommonRecyAdapter;
import com.melvirel.app.special.base.BaseFragment;
import com.melvirel.app.special.bean.SelectCityBean;
import com.melvirel.app.special.bean.SelectSubjectBean;
import com.melvirel.app.special.bean.SkillVideoUrlMode;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.bean.base.ListMultipleBean;
import com.melvirel.app.special.bean.greendao.ExamConfigBean;
import com.melvirel.app.special.bean.vip.LimitBean;
import com.melvirel.app.special.greendao.ExamConfigBeanDao;
import com.melvirel.app.special.greendao.GreenDaoUtils;
import com.melvirel.app.special.greendao.QuestionBeanDao;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.response.BaseSubscriber;
import com.melvirel.app.special.ui.act.VipMemberActivity;
import com.melvirel.app.special.ui.act.video.PlayVideoActivity;
import com.qiniu.android.utils.StringUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

import app.util.GsonUtils;
import app.util.KvStore;
import app.util.ResourceUtils;

import app.dialog.OkDialog;

import toast.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SkillCourseFragment extends BaseFragment {

    @BindView(R.id.listZhuanxiangLianxi)
    RecyclerView listZhuanxiangLianxi;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set from the "isHead" argument; 1 puts a header row first, which changes how many rows the
     * list must already hold before the video row is added.
     */
    private int isHeadMode = 0;

    private ListMultipleAdapter multiAdapter;
    private CommonRecyAdapter<SkillVideoUrlMode> skillAdapter;
    /**
     * Backing list of the outer adapter; it holds row descriptors only, while the videos
     * themselves sit in skillVideos.
     */
    private ArrayList<ListMultipleBean> items = new ArrayList<>();
    private QuestionBeanDao questionDao;
    private ExamConfigBeanDao examConfigDao;
    /**
     * Overwritten by every getSkillProgress call as a side effect.
     */
    private ExamConfigBean examConfig;
    /**
     * Shared with every SkillVideoAdapter built in bindGridList; loadSkillVideos clears and
     * refills this same instance, so the inner list sees new data without being handed a new list.
     */
    private List<SkillVideoUrlMode> skillVideos = new ArrayList<>();

    private int proviceId;   //省Id
    /**
     * Read together with proviceId in loadSkillVideos; both filter the local question and config
     * queries.
     */
    private int level;

    private boolean refreshing;

    boolean isVip = false;
    private OkDialog limitDialog;

    /**
     * Outer adapter: type 1 is the header image row and type 2 is the row that nests the video
     * list; any other type is bound with nothing.
     */
    private class ListMultipleAdapter extends BaseMultiItemQuickAdapter<ListMultipleBean, BaseViewHolder> {

        public ListMultipleAdapter(List<ListMultipleBean> data) {
            super(data);
            // 绑定 layout 对应的类型
            addItemType(1, R.layout.item_skill_header);
            addItemType(2, R.layout.item_special_practice_detail);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ListMultipleBean bean) {
            switch (helper.getItemViewType()) {
                case 1:
                    bindHeader(helper, bean);
                    break;
                case 2:
                    bindGridList(helper, bean);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }

    private void bindHeader(BaseViewHolder helper, ListMultipleBean bean) {
        ImageView headerImage = helper.getView(R.id.headerImage);
        headerImage.setImageResource(R.mipmap.skill_header);
    }

    private void bindGridList(BaseViewHolder helper, ListMultipleBean bean) {

        RecyclerView listProgram = helper.getView(R.id.content_list);
        listProgram.setBackgroundColor(ResourceUtils.getColor(R.color.gray_bg));

        // A new inner adapter is built on each bind of this row over the shared skillVideos list,
        // so a rebind after notifyDataSetChanged shows the latest data.
        skillAdapter = new SkillVideoAdapter(this, getActivity(), skillVideos, R.layout.item_skill_detail);
        // Vertical scrolling is turned off so the nested list lays out all its rows and only the
        // outer list scrolls.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setReverseLayout(false);
        listProgram.setLayoutManager(layoutManager);
        listProgram.setAdapter(skillAdapter);
    }

    /**
     * Row holder for the inner video list; its constructor fills the fields below through
     * SkillCourseFragment$DetailViewHolder_ViewBinding.
     */
    static class DetailViewHolder extends ComViewHolder {

        @BindView(R.id.detailTitle)
        TextView detailTitle;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_minute)
        TextView tvMinute;
        @BindView(R.id.tv_lianxi)
        TextView tvLianxi;
        @BindView(R.id.tvVideo)
        TextView tvVideo;
        @BindView(R.id.tv_skill)
        TextView tvSkill;
        @BindView(R.id.progress_skill)
        ProgressBar progressSkill;
        @BindView(R.id.tv_progress)
        TextView tvProgress;
        @BindView(R.id.llprocess)
        LinearLayout llprocess;

        DetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Loads the single exam config for the current province and level, parses its skillIndex JSON
     * into a map keyed by skill id as text, and returns the value for this id if it is positive.
     * Example: skillIndex {"12":"5"} with skillId 12 gives 5; a missing key, an empty value, 0 or
     * no config row gives 0.
     */
    final int getSkillProgress(int skillId) {
        examConfig = examConfigDao.queryBuilder()
            .where(ExamConfigBeanDao.Properties.ProviceId.eq(proviceId))
            .where(ExamConfigBeanDao.Properties.Level.eq(level))
            .build()
            .unique();
        Map<String, String> skillIdexMap = examConfig == null ? null : GsonUtils.fromJson(examConfig.getSkillIndex(), HashMap.class);

        if (skillIdexMap != null && !TextUtils.isEmpty(skillIdexMap.get(String.valueOf(skillId)))) {
            int skillPosition = Integer.parseInt(skillIdexMap.get(String.valueOf(skillId)));
            if (skillPosition > 0) {
                return skillPosition;
            }
        }
        return 0;
    }

    /**
     * Counts the local questions behind one skill row for the current province and level; a null
     * or empty subSkill gives 0 without any query.
     */
    final int countQuestions(String subSkill, int isCommon) {
        if (!StringUtils.isNullOrEmpty(subSkill)) {
            String[] split = subSkill.split(",");
            List list = Arrays.asList(split);
            List questionBeanList;
            // When isCommon is 1 the count covers every common question of that province and
            // level, and subSkill serves only as the non-empty check. Otherwise it counts
            // questions whose SkillId is one of the comma-separated ids; for example, "3,7"
            // matches SkillId 3 or 7.
            if (isCommon == 1) {
                questionBeanList = questionDao.queryBuilder()
                    .where(QuestionBeanDao.Properties.ProviceId.eq(proviceId))
                    .where(QuestionBeanDao.Properties.Level.eq(level))
                    .where(QuestionBeanDao.Properties.IsCommon.eq(isCommon))
                    .build().list();
            } else {
                questionBeanList = questionDao.queryBuilder()
                    .where(QuestionBeanDao.Properties.ProviceId.eq(proviceId))
                    .where(QuestionBeanDao.Properties.Level.eq(level))
                    .where(QuestionBeanDao.Properties.SkillId.in(list))
                    .build().list();
            }
            // The whole result list is loaded and only its size is used.
            int questionNum = questionBeanList.size();
            return questionNum;
        } else {
            return 0;
        }
    }

    /**
     * Opens the DAOs, builds the outer adapter and the refresh header, and adds the header row
     * when it is requested, so that a later load finds items in order.
     */
    private void initData() {
        questionDao = GreenDaoUtils.getSingleTon().getmDaoSession().getQuestionBeanDao();
        examConfigDao = GreenDaoUtils.getSingleTon().getmDaoSession().getExamConfigBeanDao();
        isVip = checkVipAccess(1) || checkVipAccess(2);

        multiAdapter = new ListMultipleAdapter(items);
        /*****************grid布局设置为多布局适配器******************/
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 6);
        listZhuanxiangLianxi.setLayoutManager(manager);
        // The grid has 6 columns and each row's span is read from its own descriptor by adapter
        // position, so items must stay in step with what the adapter shows.
        multiAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager adapter, int viewType, int position) {
                return items.get(position).getSpanSize();
            }
        });
        //**************************end***************************//

        Bundle arguments = getArguments();
        if (arguments != null) {
            isHeadMode = arguments.getInt("isHead", 0);
        }
        // The header row is added here, before any video row can be appended, so it sits at
        // position 0.
        if (isHeadMode == 1) {
            ListMultipleBean bannerBean = new ListMultipleBean(1, 6);
            items.add(bannerBean);
        }

        listZhuanxiangLianxi.setAdapter(multiAdapter);

        refreshLayout.setRefreshHeader(createHeader());
        refreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh reloads without the loading toast; onResume passes true.
        refreshLayout.setOnRefreshListener(refreshLayout -> loadSkillVideos(false));
    }

    /**
     * Called for users without VIP access 1 or 2. It reports the locally counted usage for the
     * stored exam level to the server. The reply then decides whether the image preview (type 1)
     * or the video (any other type) opens, or whether a limit dialog appears instead.
     */
    final void checkLimitAndOpen(SkillVideoUrlMode skillVideoUrlMode, int type) {
        // This level is read fresh from storage and shadows the field, so the counter keys are
        // built from it; for example, level 3 reads "exercise_num3".
        int level = KvStore.getInt("join_exam_level", -1);
        Map<String, Object> param = new HashMap<>();
        param.put("level", level);

        int jingjiaNum = KvStore.getInt("jingjianjiexi_num" + level, 0);
        param.put("simpleNum", jingjiaNum);
        // With VIP access 4, the exercise count is sent as 0 instead of the stored count.
        if (checkVipAccess(4)) {
            param.put("questionNum", 0);
        } else {
            int exerciseNum = KvStore.getInt("exercise_num" + level, 0);
            param.put("questionNum", exerciseNum);
        }
        int deskZiyanNum = KvStore.getInt("LANREN_video_num" + level, 0);
        param.put("lazyNum", deskZiyanNum);

        int zhuantiNum = KvStore.getInt("zhuanti_video_num" + level, 0);
        param.put("specialNum", zhuantiNum);


        NetWorkManager.getInstance().getOneApiService().updateLimitNum(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseSubscriber<BaseBean<LimitBean>>() {
                @Override
                public void onNext(BaseBean<LimitBean> baseBean) {
                    super.onNext(baseBean);
                    LimitBean data = baseBean.getData();
                    // Once the server answers with data, all four local counters are written back
                    // to 0 before the limit is checked, so the next report starts from zero.
                    if (data != null) {
                        KvStore.putInt(0, "jingjianjiexi_num" + level);
                        KvStore.putInt(0, "exercise_num" + level);
                        KvStore.putInt(0, "LANREN_video_num" + level);
                        KvStore.putInt(0, "zhuanti_video_num" + level);

                        int specialTotal = data.getSpecialTotal();
                        // A special total of 0 or less blocks opening; the dialog's confirm opens
                        // the VIP page and then dismisses the dialog.
                        if (specialTotal <= 0) {
                            //限制提示
                            limitDialog = new OkDialog(getActivity());
                            limitDialog.show();
                            limitDialog.setListener(new OkDialog.OnOkListener() {
                                @Override
                                public void onConfirm() {
                                    openActivity(VipMemberActivity.class);
                                    limitDialog.dismiss();
                                }
                            });
                        } else {
                            // Type 1 shows the skill images: the URL field is split on ';' and
                            // every part becomes one preview page.
                            if (type == 1) {
                                String skillUrl = skillVideoUrlMode.getSkillImgUrl();
                                if (!StringUtils.isNullOrEmpty(skillUrl)) {
                                    String[] split = skillUrl.split(";");
                                    // split can return an empty array, for example for ";" alone,
                                    // and then nothing opens.
                                    if (split != null && split.length > 0) {
                                        List list = Arrays.asList(split);
                                        ArrayList<String> images = new ArrayList<>();
                                        images.addAll(list);
                                        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(getActivity());
                                        photoPreviewIntentBuilder.previewPhotos(images);
                                        startActivity(photoPreviewIntentBuilder.build());
                                    }
                                }
                            } else {

                                // A missing video URL stops here with a toast, leaving the
                                // counters at 0.
                                if (StringUtils.isNullOrEmpty(skillVideoUrlMode.getVideoUrl())) {
                                    ToastUtils.show("视频更新中");
                                    return;
                                }
                                //技能视频播放
                                Bundle bundle = new Bundle();
                                bundle.putString("title", skillVideoUrlMode.getTitle());
                                bundle.putString("url", skillVideoUrlMode.getVideoUrl());
                                // This path passes the row's own direction as "isAsc", while the
                                // VIP path in SkillVideoAdapter always sends 1.
                                bundle.putInt("isAsc", skillVideoUrlMode.getDirection());
                                openActivityWithExtras(PlayVideoActivity.class, bundle);

                                //标记专题视频已播放
                                KvStore.putInt(1, "zhuanti_video_num" + level);
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                }
            });

    }

    /**
     * Reloads the skill videos for the stored selection. needToast shows a loading toast first;
     * onResume asks for it, while refresh and selection changes do not.
     */
    public void loadSkillVideos(boolean needToast) {
        refreshing = needToast;
        if (needToast) {
            showToast(ResourceUtils.getString(R.string.loading));
        }
        // These fields feed the row adapter's local queries and are set before the request, so
        // rows bound from its reply use the current selection.
        proviceId = KvStore.getInt("join_exam_provice", -1);
        level = KvStore.getInt("join_exam_level", -1);

        String cityData = KvStore.getString("select_city_data", "");
        SelectCityBean select = GsonUtils.fromJson(cityData, SelectCityBean.class);

        String subjectData = KvStore.getString("select_subjcet_data", "");
        SelectSubjectBean subSelect = GsonUtils.fromJson(subjectData, SelectSubjectBean.class);

        // The request itself takes level and province from the stored subject and city JSON, not
        // from the two ints read above.
        Map<String, Object> map = new HashMap<>();
        ///#### 传递参数
        /**
         *  level
         *  proviceId
         */
        map.put("level", subSelect.getLevel());
        map.put("proviceId", select.getProvinceId());
        String curVideoKeySkill = subSelect.getLevel();
        // For the listed level codes the request also carries version 1; every other level sends
        // no version.
        if ("231".equals(curVideoKeySkill) || "232".equals(curVideoKeySkill) || "252".equals(curVideoKeySkill) || "241".equals(curVideoKeySkill)
            || "888".equals(curVideoKeySkill) || "889".equals(curVideoKeySkill) || "930".equals(curVideoKeySkill) || "931".equals(curVideoKeySkill)
            || "932".equals(curVideoKeySkill) || "933".equals(curVideoKeySkill) || "934".equals(curVideoKeySkill) || "935".equals(curVideoKeySkill)
            || "937".equals(curVideoKeySkill) || "936".equals(curVideoKeySkill)) {
            map.put("version", 1);
        }

        NetWorkManager.getInstance().getOneApiService().requestGetSkillVideoList(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseSubscriber<BaseBean<ArrayList<SkillVideoUrlMode>>>() {
                @Override
                public void onNext(BaseBean<ArrayList<SkillVideoUrlMode>> baseBean) {
                    super.onNext(baseBean);
                    hideProgress();
                    // The old list is cleared first, so an empty or null reply leaves the inner
                    // list empty while the existing video row stays.
                    skillVideos.clear();
                    ArrayList<SkillVideoUrlMode> data = baseBean.getData();
                    if (data != null && data.size() != 0) {

                        skillVideos.addAll(data);
                        // Adds the video row only when the list holds no more than the header (&&
                        // binds before ||). In header mode, the first reply finds size 1 and adds
                        // the row, and later replies find size 2 and skip. Without a header, the
                        // threshold is size 0.
                        if (items.size() < 1 && isHeadMode == 0 || items.size() < 2 && isHeadMode == 1) {
                            ListMultipleBean gridBean = new ListMultipleBean(2, 6);
                            items.add(gridBean);
                        }
                    }
                    // Rebinding the rows rebuilds the inner adapter over the refilled list.
                    multiAdapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                }

                @Override
                public void onError(Throwable t) {
                    // On failure the previous list stays shown; only the refresh spinner and the
                    // progress indicator are stopped.
                    refreshLayout.finishRefresh();
                    hideProgress();
                }
            });
    }

    @Override
    public void onCitySubjectChanged() {
        super.onCitySubjectChanged();
        // A city or subject change reloads the list without a toast.
        loadSkillVideos(false);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_zhuanxiang_lianxi;
    }

    @Override
    protected void initViews() {
        initData();
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The limit dialog may still be showing, so it is dismissed and released when the fragment
        // is destroyed.
        if (limitDialog != null) {
            limitDialog.dismiss();
            limitDialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads with a toast, and the rebind re-runs the local progress queries for
        // each row.
        loadSkillVideos(true);
    }
}
