/*
 * Shows the skill-course screen: a top image, followed once loaded by a nested list of skill
 * videos with practice progress. On each resume, loadSkills fetches the video list for the saved
 * province and subject and replaces the second entry of listData. It then refreshes the outer
 * grid, whose binding builds a fresh SkillVideoAdapter over the shared skillVideos list. Rows ask
 * this activity for question totals and stored progress from the local greenDAO tables, keyed by
 * the provinceId and examLevel read in initViews. Non-VIP opens of images or videos go through
 * checkLimitAndOpen, which reports locally counted usage to the server before deciding.
 */
package com.melvirel.app.special.ui.act;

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
import butterknife.OnClick;

import app.dialog.OkDialog;
import app.util.GsonUtils;
import app.util.KvStore;
import app.util.ResourceUtils;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirel.app.special.R;
import com.melvirel.app.special.adapter.ComViewHolder;
import com.melvirel.app.special.adapter.CommonRecyAdapter;
import com.melvirel.app.special.base.BaseActivity;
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
import com.melvirel.app.special.ui.act.video.PlayVideoActivity;
import com.qiniu.android.utils.StringUtils;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

import toast.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SkillCourseActivity extends BaseActivity {
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.list_zhuanxiang_lianxi)
    RecyclerView listZhuanxiangLianxi;

    /**
     * Outer adapter over listData, which holds at most two entries: the image header at index 0
     * and the skill list at index 1.
     */
    private MultiItemAdapter adapter;
    private ArrayList<ListMultipleBean> listData = new ArrayList<>();
    /**
     * Replaced on every bind of the list entry; skillVideos is the data list handed to each new
     * instance.
     */
    private CommonRecyAdapter<SkillVideoUrlMode> skillAdapter;
    private List<SkillVideoUrlMode> skillVideos = new ArrayList<>();
    private QuestionBeanDao questionDao;
    private ExamConfigBeanDao examConfigDao;
    private ExamConfigBean examConfig;
    /**
     * examLevel and provinceId come from KvStore in initViews, with -1 when unset, and filter
     * every question and config query.
     */
    private int examLevel;
    private int provinceId;
    boolean hasVip = false;
    /**
     * OkDialog prompting for VIP, kept so onDestroy can dismiss it.
     */
    private OkDialog loadingDialog;

    private class MultiItemAdapter extends BaseMultiItemQuickAdapter<ListMultipleBean, BaseViewHolder> {

        public MultiItemAdapter(List<ListMultipleBean> data) {
            super(data);
            // View types 1 and 2 match the first arguments of the ListMultipleBean entries built
            // in initViews and loadSkills.
            addItemType(1, R.layout.skill_top_image);
            addItemType(2, R.layout.skill_course_list);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ListMultipleBean item) {
            // Dispatches on the registered type; any other type binds nothing.
            switch (helper.getItemViewType()) {
                case 2:
                    bindVideoItem(helper, item);
                    break;
                case 1:
                    bindImageItem(helper, item);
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
        @BindView(R.id.tv_skill)
        TextView tvSkill;
        @BindView(R.id.progress_skill)
        ProgressBar progressSkill;
        @BindView(R.id.tv_progress)
        TextView tvProgress;
        @BindView(R.id.ll_progress)
        LinearLayout llprocess;

        DetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private void bindImageItem(BaseViewHolder helper, ListMultipleBean item) {
        ImageView imageView=helper.getView(R.id.skill_img);
        imageView.setImageResource(R.drawable.img_skill_top);
    }

    private void bindVideoItem(BaseViewHolder helper, ListMultipleBean item) {
        RecyclerView recyclerView = helper.getView(R.id.list_skill);
        recyclerView.setBackgroundColor(ResourceUtils.getColor(R.color.bg_color));
        // A new adapter and layout manager are built on each bind, so every notifyDataSetChanged
        // on the outer list rebinds all rows and recomputes their counts.
        skillAdapter = new SkillVideoAdapter(this, this, skillVideos, R.layout.skill_course_detail);
        // The inner list does not scroll vertically by itself; scrolling is left to the outer grid
        // that contains it.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setReverseLayout(false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(skillAdapter);
    }

    /**
     * The DAOs and the province and level must be set here before any row binds, because
     * countQuestions and getSkillProgress read them.
     */
    private void initViews() {
        questionDao = GreenDaoUtils.getSingleTon().getmDaoSession().getQuestionBeanDao();
        examConfigDao = GreenDaoUtils.getSingleTon().getmDaoSession().getExamConfigBeanDao();
        this.provinceId = KvStore.getInt("join_exam_provice", -1);
        this.examLevel = KvStore.getInt("join_exam_level", -1);
        headTitle.setText("技巧课");
        // 是否有Vip
        hasVip = hasVipPermission(1) || hasVipPermission(2);
        adapter = new MultiItemAdapter(listData);
        // Six columns; the lookup below gives each position the span its ListMultipleBean reports.
        GridLayoutManager manager = new GridLayoutManager(this, 6);
        listZhuanxiangLianxi.setLayoutManager(manager);
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                return listData.get(position).getSpanSize();
            }
        });
        listZhuanxiangLianxi.setAdapter(adapter);
        // The 1 matches the type registered for skill_top_image and the 6 matches the grid's six
        // columns. This header stays at index 0 for the life of the screen.
        ListMultipleBean imageMultiple = new ListMultipleBean<String>(1, 6);
        listData.add(imageMultiple);
        adapter.notifyDataSetChanged();
    }

    /**
     * Looks up the one ExamConfigBean for the current province and level and reads its skillIndex,
     * a JSON object mapping skill ids to stored progress strings. With {"12":"5"} and skillId 12
     * the result is 5. A missing config, key or empty value, or a value of 0 or below, gives 0. A
     * non-numeric value makes Integer.parseInt throw NumberFormatException. The examConfig field
     * is overwritten on each call.
     */
    final int getSkillProgress(int skillId) {
        int skillProgress = 0;
        examConfig = examConfigDao.queryBuilder()
                .where(ExamConfigBeanDao.Properties.ProviceId.eq(provinceId))
                .where(ExamConfigBeanDao.Properties.Level.eq(examLevel)).build()
                .unique();
        String skillIndex = examConfig == null ? null : examConfig.getSkillIndex();
        HashMap map = GsonUtils.fromJson(skillIndex, HashMap.class);
        if (null != map && !TextUtils.isEmpty((CharSequence) map.get(String.valueOf(skillId)))) {
            int parsed = Integer.parseInt((String) map.get(String.valueOf(skillId)));
            if (parsed > 0) {
                skillProgress = parsed;
            }
        }
        return skillProgress;
    }

    /**
     * Counts matching questions by loading the rows and taking the list size. An empty or null
     * subSkills gives 0 in every case. When common is 1 it counts all common questions for the
     * province and level, ignoring the ids. Otherwise it counts questions whose SkillId is in the
     * split list, so "3,7" matches skills 3 and 7.
     */
    final int countQuestions(String subSkills, int common) {
        int total = 0;
        if (!StringUtils.isNullOrEmpty(subSkills)) {
            List skillIds = Arrays.asList(subSkills.split(","));
            int isCommon = common;
            if (isCommon == 1) {
                total = questionDao.queryBuilder()
                        .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                        .where(QuestionBeanDao.Properties.Level.eq(examLevel))
                        .where(QuestionBeanDao.Properties.IsCommon.eq(isCommon))
                        .build().list().size();
            } else {
                total = questionDao.queryBuilder()
                        .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                        .where(QuestionBeanDao.Properties.Level.eq(examLevel))
                        .where(QuestionBeanDao.Properties.SkillId.in(skillIds))
                        .build().list().size();
            }
        }
        return total;
    }

    /**
     * Reports the locally counted usage to the server's limit endpoint, then decides from the
     * reply whether to open the content. A videoType of 1 opens the skill images; any other value
     * plays the video. The level is reread from KvStore here rather than taken from the field.
     */
    final void checkLimitAndOpen(SkillVideoUrlMode skillVideoUrl, int videoType) {
        final SkillVideoUrlMode skillDetail = skillVideoUrl;
        final int countVideo = videoType;
        final int examLevel = KvStore.getInt("join_exam_level", -1);
        HashMap requestMap = new HashMap();
        requestMap.put("level", examLevel);
        requestMap.put("simpleNum", KvStore.getInt("jingjianjiexi_num" + examLevel, 0));
        // With VIP permission 4, the exercise count is reported as 0 instead of the stored value.
        if (hasVipPermission(4)) {
            requestMap.put("questionNum", 0);
        } else {
            requestMap.put("questionNum", KvStore.getInt("exercise_num" + examLevel, 0));
        }
        requestMap.put("lazyNum", KvStore.getInt("LANREN_video_num" + examLevel, 0));
        requestMap.put("specialNum", KvStore.getInt("zhuanti_video_num" + examLevel, 0));
        NetWorkManager.getInstance().getOneApiService().updateLimitNum(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<LimitBean>>() {
                    @Override
                    public void onNext(BaseBean<LimitBean> baseBean) {
                        super.onNext(baseBean);
                        LimitBean data = baseBean.getData();
                        // Once a reply with data arrives, all four counters reset to 0, so the
                        // next report starts from zero. KvStore.putInt takes the value before the
                        // key.
                        if (null != data) {
                            KvStore.putInt(0, "jingjianjiexi_num" + examLevel);
                            KvStore.putInt(0, "exercise_num" + examLevel);
                            KvStore.putInt(0, "LANREN_video_num" + examLevel);
                            KvStore.putInt(0, "zhuanti_video_num" + examLevel);
                            int specialTotal = data.getSpecialTotal();
                            // With a special total of 0 or less, nothing opens; the dialog's
                            // confirm button leads to VipMemberActivity and closes the dialog.
                            if (specialTotal <= 0) {
                                loadingDialog = new OkDialog(SkillCourseActivity.this);
                                loadingDialog.show();
                                loadingDialog.setListener(new OkDialog.OnOkListener() {
                                    @Override
                                    public void onConfirm() {
                                        startActivity(VipMemberActivity.class);
                                        loadingDialog.dismiss();
                                    }
                                });
                            } else {
                                if (countVideo == 1) {
                                    String skillImgUrl = skillDetail.getSkillImgUrl();
                                    if (!StringUtils.isNullOrEmpty(skillImgUrl)) {
                                        String[] images = skillImgUrl.split(";");
                                        if (null != images && images.length > 0) {
                                            List<String> strings = Arrays.asList(images);
                                            ArrayList<String> urls = new ArrayList<>();
                                            urls.addAll(strings);
                                            BGAPhotoPreviewActivity.IntentBuilder builder =
                                                    new BGAPhotoPreviewActivity.IntentBuilder(SkillCourseActivity.this);
                                            builder.previewPhotos(urls);
                                            startActivity(builder.build());
                                        }
                                    }
                                } else {
                                    String videoUrl = skillDetail.getVideoUrl();
                                    if (StringUtils.isNullOrEmpty(videoUrl)) {
                                        ToastUtils.show("视频更新中");
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("title", skillDetail.getTitle());
                                        bundle.putString("url", skillDetail.getVideoUrl());
                                        bundle.putInt("isAsc",skillDetail.getDirection());
                                        startActivityWithBundle(PlayVideoActivity.class, bundle);
                                        // After playback starts, the video counter is set to 1, so
                                        // the next call reports one use.
                                        KvStore.putInt(1, "zhuanti_video_num" + examLevel);
                                    }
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

    private boolean loading;

    /**
     * Fetches the skill-video list for the saved city and subject selection and installs it as the
     * screen's second entry. With loading true, a cancelable loading indicator shows first, and
     * both the reply and an error dismiss it.
     */
    public void loadSkills(boolean loading) {
        this.loading = loading;
        if (loading) {
            showCancelableLoading(ResourceUtils.getString(R.string.loading));
        }
        String provinceJson = KvStore.getString("select_city_data", "");
        SelectCityBean selectCity = GsonUtils.fromJson(provinceJson, SelectCityBean.class);
        String levelJson = KvStore.getString("select_subjcet_data", "");
        SelectSubjectBean selectSubject = GsonUtils.fromJson(levelJson, SelectSubjectBean.class);
        Map<String, Object> map = new HashMap<>();
        map.put("level", selectSubject.getLevel());
        map.put("proviceId", selectCity.getProvinceId());
        // For these level codes the request also carries version 1; other levels send only level
        // and province.
        if ("231".equals(selectSubject.getLevel()) || "232".equals(selectSubject.getLevel())
                || "252".equals(selectSubject.getLevel()) || "241".equals(selectSubject.getLevel())
                || "888".equals(selectSubject.getLevel()) || "889".equals(selectSubject.getLevel())
                || "930".equals(selectSubject.getLevel()) || "931".equals(selectSubject.getLevel())
                ||"932".equals(selectSubject.getLevel())||"933".equals(selectSubject.getLevel())
                || "934".equals(selectSubject.getLevel())||"935".equals(selectSubject.getLevel())
                ||"937".equals(selectSubject.getLevel())||"936".equals(selectSubject.getLevel())) {
            map.put("version", 1);
        }
        NetWorkManager.getInstance().getOneApiService().requestGetSkillVideoList(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<ArrayList<SkillVideoUrlMode>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<SkillVideoUrlMode>> baseBean) {
                        super.onNext(baseBean);
                        dismissLoading();
                        ArrayList<SkillVideoUrlMode> detailList = baseBean.getData();
                        // A null or empty reply keeps whatever list was shown before.
                        if (null != detailList && detailList.size() != 0) {
                            skillVideos.clear();
                            // Dropping the old list entry before adding a new one keeps listData
                            // at two entries across repeated resumes: [image, list] becomes
                            // [image] and then [image, list] again.
                            if (listData.size() == 2) {
                                listData.remove(listData.size() - 1);
                            }
                            skillVideos.addAll(detailList);
                            ListMultipleBean detailData = new ListMultipleBean<SkillVideoUrlMode>
                                    (2, 6);
                            listData.add(detailData);
                            adapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        dismissLoading();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skill_course;
    }

    @Override
    protected void initView() {
        // Fields must be bound before initViews uses headTitle and the list.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the VIP dialog before the window goes away, and clearing the field, keeps it
        // from outliving the activity.
        if (null != loadingDialog) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen, such as from the exercise or video screens, refetches the
        // list, which rebinds every row and so refreshes counts and progress.
        loadSkills(true);
    }

    @OnClick({R.id.back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        setStatusBarTransparent();
    }
}
