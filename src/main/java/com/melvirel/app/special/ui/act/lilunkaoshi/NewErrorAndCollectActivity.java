/*
 * Shows a question-bank screen for the province and level saved in KvStore. It lists either
 * wrong-answer questions (type 1) or collected questions (type 2), as a statistics header followed
 * by one row per skill group that has matching questions. On start it fetches the skill groups.
 * Once per activity, and only when logged in, it then uploads local error records and pulls the
 * server's collect and wrong id lists. When all three requests have reported and all succeeded,
 * the local QuestionBean flags are reset and re-marked from those lists. Every path ends in
 * rebuildItems, which recounts matching rows in the local database and refreshes the shared items
 * list that the adapter renders.
 */
package com.melvirel.app.special.ui.act.lilunkaoshi;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.bean.ExamCollectAndErrorInfo;
import com.melvirel.app.special.bean.SelectCityBean;
import com.melvirel.app.special.bean.SelectSubjectBean;
import com.melvirel.app.special.bean.SkillVideoUrlMode;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.bean.base.ListMultipleBean;
import com.melvirel.app.special.bean.greendao.ErrorRecordBean;
import com.melvirel.app.special.bean.greendao.QuestionBean;
import com.melvirel.app.special.greendao.ErrorRecordBeanDao;
import com.melvirel.app.special.greendao.GreenDaoUtils;
import com.melvirel.app.special.greendao.QuestionBeanDao;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.request.SchedulersHelper;
import com.melvirel.app.special.http.response.BaseSubscriber;
import com.melvirel.app.special.ui.act.LoginHomeActivity;
import com.melvirel.app.special.ui.act.MyVipMemberActivity;
import com.melvirel.app.special.ui.act.VipMemberActivity;
import com.melvirel.app.special.view.dialog.CustomDialog;
import com.melvirel.app.special.view.tablayout.SegmentTabLayout;
import com.qiniu.android.utils.StringUtils;
import com.youth.banner.Banner;

import app.util.AppUtils;
import app.util.BannerHelper;
import app.util.GsonUtils;
import app.util.KvStore;
import app.util.ResourceUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;

import listener.OnTabSelectListener;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity's state lives in these fields and is read by nearly every query. provinceId and
 * level scope the database, and type picks errors or collects. items is the same list the adapter
 * renders, so rebuilding it in place and calling notifyDataSetChanged is how the screen updates.
 */
public class NewErrorAndCollectActivity extends BaseActivity {

    /**
     * Grid that shows the header, the skill rows and the empty placeholder built by rebuildItems.
     */
    @BindView(R.id.list_new_cuoti)
    RecyclerView listNewCuoti;
    /**
     * Shown only when the intent asks for the switch; its tab 0 is collect and tab 1 is error.
     */
    @BindView(R.id.tablayout_error_collect)
    SegmentTabLayout tablayoutErrorCollect;
    @BindView(R.id.tv_error_collect_title)
    TextView tvTitle;

    /**
     * Both are read from KvStore in initView, with -1 when unset. Every local query and every sync
     * request filters by this pair.
     */
    private int provinceId;
    private int level;
    private QuestionBeanDao questionDao;
    private ErrorRecordBeanDao errorRecordDao;
    /**
     * Created lazily on the first back press by a non-VIP user and reused after that; onDestroy
     * dismisses and unbinds it.
     */
    private CustomDialog backDialog;
    /**
     * A new dialog is created on every tap of the distribution area, so this field holds the
     * latest one for its own callbacks and for onDestroy.
     */
    private CustomDialog deleteDialog;
    private ErrorCollectAdapter adapter;
    /**
     * Refreshed on every onResume from either of two VIP permission checks. It decides whether
     * back shows a dialog and where a banner click leads.
     */
    private boolean isVip;
    /**
     * Mirror the stored switches isOpenDeleteError and isOpenDeleteCollect. bindErrorStats reloads
     * them from KvStore each time the header is bound, so the stored value wins over the field.
     */
    private boolean isDeleteErrorOn;
    private boolean isDeleteCollectOn;
    /**
     * Lets onResume skip its rebuild the first time, while the list is still waiting on
     * loadSkillVideos.
     */
    private boolean firstResume = true;
    /**
     * Filled by the collect-id request; the merge applies these as isCollect flags.
     */
    private List<ExamCollectAndErrorInfo> serverErrorInfos = new ArrayList();
    /**
     * Filled by the wrong-id request; the merge applies these as isError flags.
     */
    private List<ExamCollectAndErrorInfo> serverCollectInfos = new ArrayList();
    /**
     * Holds one "1" or "0" per finished sync request. A failure still counts towards the three
     * that are awaited, and any "0" makes the merge be skipped.
     */
    private ArrayList<String> syncResults = new ArrayList();
    /**
     * 1 shows errors and 2 shows collects. Most branches test only for 1, so any other value takes
     * the collect path, while onBackPressed tests for 2.
     */
    private int type = 1;
    private ArrayList<ListMultipleBean> items = new ArrayList();
    /**
     * Skill groups from the server; rebuildItems writes each group's count back into it with
     * setTotalNum.
     */
    private List<SkillVideoUrlMode> skillVideos = new ArrayList();
    /**
     * Set once the first sync starts and never cleared, so later reloads in this activity only
     * recount from the database.
     */
    private boolean syncStarted = false;
    /**
     * Subscription of the merge job, kept so onDestroy can dispose it.
     */
    private Disposable syncDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_cuotishouce;
    }

    @Override
    protected void initView() {
        // The isError extra defaults to 1, so an intent without it opens the error view.
        type = getIntent().getIntExtra("isError", 1);
        boolean showSwitch = getIntent().getBooleanExtra("showSwitch", false);
        if (showSwitch) {
            tvTitle.setVisibility(View.GONE);
            tablayoutErrorCollect.setVisibility(View.VISIBLE);
            tablayoutErrorCollect.setTabData(new String[]{ResourceUtils.getString(R.string.str_collect), ResourceUtils.getString(R.string.str_error)});
            // Maps type to tab: type 2 selects tab 0 (collect), and any other type selects tab 1
            // (error).
            tablayoutErrorCollect.setCurrentTab(type == 2 ? 0 : 1);
            tablayoutErrorCollect.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabReselect(int position) {
                }

                @Override
                public void onTabSelect(int position) {
                    // Tab 0 means collect (type 2) and tab 1 means error (type 1). reloadData then
                    // only rebuilds, because the first sync has normally started by the time a tab
                    // can be tapped.
                    type = (position == 0) ? 2 : 1;
                    reloadData();
                }
            });
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tablayoutErrorCollect.setVisibility(View.GONE);
            tvTitle.setText(type == 1 ? ResourceUtils.getString(R.string.str_error) : ResourceUtils.getString(R.string.str_collect));
        }
        // These keys are separate from the select_city_data and select_subjcet_data entries whose
        // values loadSkillVideos sends to the server.
        provinceId = KvStore.getInt("join_exam_provice", -1);
        level = KvStore.getInt("join_exam_level", -1);

        questionDao = GreenDaoUtils.getSingleTon().getmDaoSession().getQuestionBeanDao();
        errorRecordDao = GreenDaoUtils.getSingleTon().getmDaoSession().getErrorRecordBeanDao();

        // The adapter is given the items list itself, so rebuildItems must change that same
        // instance rather than assign a new list.
        adapter = new ErrorCollectAdapter(items);
        // Six columns. The lookup below takes each entry's span from its own getSpanSize, and
        // rebuildItems builds every entry with 6 as its second argument.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
        listNewCuoti.setLayoutManager(gridLayoutManager);
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                return items.get(position).getSpanSize();
            }
        });
        listNewCuoti.setAdapter(adapter);
        bindStatusView(findViewById(R.id.spaceStatus));

        // The first list build waits for this request; both its success and error paths call
        // reloadData.
        loadSkillVideos();
    }

    /**
     * Requests the skill groups using the level from the stored subject selection, the province
     * from the stored city selection, and version 1. Results are appended to skillVideos rather
     * than replacing its contents.
     */
    public void loadSkillVideos() {
        onLoadStarted();
        SelectCityBean cityBean = GsonUtils.fromJson(KvStore.getString("select_city_data", ""), SelectCityBean.class);
        SelectSubjectBean subjcetData = GsonUtils.fromJson(KvStore.getString("select_subjcet_data", ""), SelectSubjectBean.class);
        Map<String, Object> params = new HashMap<>();
        params.put("level", subjcetData.getLevel());
        params.put("proviceId", cityBean.getProvinceId());
        params.put("version", 1);
        NetWorkManager.getInstance().getOneApiService().requestGetSkillVideoList(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseBean<ArrayList<SkillVideoUrlMode>>>() {
            @Override
            public void onNext(BaseBean<ArrayList<SkillVideoUrlMode>> bean) {
                super.onNext(bean);
                onLoadFinished();
                List<SkillVideoUrlMode> data = bean.getData();
                // A missing or empty list leaves skillVideos as it was. rebuildItems then shows
                // only the header and the empty placeholder.
                if (data != null && data.size() != 0) {
                    skillVideos.addAll(data);
                }
                reloadData();
            }

            @Override
            public void onError(Throwable e) {
                // On failure the list is still built, from whatever skillVideos already holds.
                onLoadFinished();
                reloadData();
            }
        });
    }

    private void reloadData() {
        refreshOrSync();
    }

    // Syncs with the server once per screen when logged in, otherwise just rebuilds the list
    private void refreshOrSync() {
        // Logged-out users never sync, and a started sync is never repeated; both cases just
        // recount from the local database.
        if (!isLoggedIn() || syncStarted) {
            rebuildItems();
            return;
        }
        syncStarted = true;
        // The loading indicator stays up until applyFetchedData cancels it after the third result.
        showDelayedLoading(ResourceUtils.getString(R.string.str_loading));
        // The three requests start together and may finish in any order. Each one adds exactly one
        // entry to syncResults, and applyFetchedData waits until there are three.
        uploadErrorRecords();
        fetchCollectIds();
        fetchWrongIds();
    }

    private void uploadErrorRecords() {
        // Loads this province and level's local error records; only these are uploaded.
        List<ErrorRecordBean> list = errorRecordDao.queryBuilder().where(ErrorRecordBeanDao.Properties.ProviceId.eq(provinceId)).where(ErrorRecordBeanDao.Properties.Level.eq(level)).build().list();
        // With no records nothing is sent and the step counts as a success at once. It does not
        // call applyFetchedData here, because the two fetch callbacks still will.
        if (list.size() > 0) {
            // Body shape is {"questions":[{"id","createTime","proviceId","level"}, ...]}, with one
            // object per record in query order.
            JSONObject object = new JSONObject();
            try {
                JSONArray array = new JSONArray();
                for (int i = 0; i < list.size(); i++) {
                    ErrorRecordBean errorRecordBean = list.get(i);
                    JSONObject item = new JSONObject();
                    item.put("id", errorRecordBean.getId());
                    item.put("createTime", errorRecordBean.getCreateTime());
                    item.put("proviceId", errorRecordBean.getProviceId());
                    item.put("level", errorRecordBean.getLevel());
                    array.put(i, item);
                }
                object.put("questions", array);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The request runs on the io scheduler and its callbacks run on the main thread. All
            // three sync callbacks therefore change syncResults from one thread.
            NetWorkManager.getInstance()
                    .getOneApiService()
                    .requestQuestionBankErrorAdd(NetWorkManager.toJson(object.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseBean<String>>() {
                        @Override
                        public void onNext(BaseBean<String> bean) {
                            super.onNext(bean);
                            syncResults.add("1");
                            // This deletes only the local error records that were just uploaded.
                            errorRecordDao.deleteInTx(list);
                            applyFetchedData();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // After a failed upload the local records stay in place, so a later
                            // activity that syncs can send them again.
                            syncResults.add("0");
                            applyFetchedData();
                        }
                    });
        } else {
            syncResults.add("1");
        }
    }

    /**
     * Asks for the first page, of up to 1000 collected ids, for this level and province; later
     * pages are not requested.
     */
    private void fetchCollectIds() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", 1);
        map.put("pageSize", 1000);
        map.put("level", level);
        map.put("proviceId", provinceId);
        NetWorkManager.getInstance()
                .getOneApiService()
                .requestQuestionBankGetIdCollects(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<ArrayList<ExamCollectAndErrorInfo>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<ExamCollectAndErrorInfo>> bean) {
                        super.onNext(bean);
                        syncResults.add("1");
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            // Collect ids go into serverErrorInfos, which the merge turns into
                            // isCollect flags.
                            serverErrorInfos.addAll(bean.getData());
                        }
                        applyFetchedData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        syncResults.add("0");
                        applyFetchedData();
                    }
                });
    }

    /**
     * Asks for the first page, of up to 1000 wrong ids, for this province and level; later pages
     * are not requested.
     */
    private void fetchWrongIds() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", 1);
        map.put("pageSize", 1000);
        map.put("proviceId", provinceId);
        map.put("level", level);
        NetWorkManager.getInstance()
                .getOneApiService()
                .requestQuestionBankGetIdWrongs(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<ArrayList<ExamCollectAndErrorInfo>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<ExamCollectAndErrorInfo>> bean) {
                        super.onNext(bean);
                        syncResults.add("1");
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            // Wrong ids go into serverCollectInfos, which the merge turns into
                            // isError flags.
                            serverCollectInfos.addAll(bean.getData());
                        }
                        applyFetchedData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        syncResults.add("0");
                        applyFetchedData();
                    }
                });
    }

    // Runs only after all three sync requests have reported back
    private void applyFetchedData() {
        // Each of the three requests adds exactly one entry to syncResults, on success or failure,
        // so this passes only once all three have reported. The merge is skipped if any of them
        // failed.
        if (syncResults.size() < 3) {
            return;
        }
        // Any failure leaves the local flags untouched and just rebuilds from them.
        if (syncResults.contains("0")) {
            cancelLoading();
            rebuildItems();
            return;
        }
        // The database merge runs inside a Flowable composed with
        // SchedulersHelper.io2MainFlowable. The value consumer and the error consumer both cancel
        // loading and rebuild, so the screen leaves the loading state either way.
        syncDisposable = Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(FlowableEmitter<Boolean> flowableEmitter) throws Exception {
                // Every error and collect flag for this province and level is reset first, so
                // afterwards only ids the server returned stay marked. This runs only when every
                // request succeeded.
                List<QuestionBean> existing = questionDao.queryBuilder().where(QuestionBeanDao.Properties.ProviceId.eq(provinceId)).where(QuestionBeanDao.Properties.Level.eq(level)).build().list();
                // Only isError, isCollect and collectTime are reset here; finishTime keeps its old
                // value unless the wrong list sets it again.
                for (int i = 0; i < existing.size(); i++) {
                    QuestionBean bean = existing.get(i);
                    bean.setIsError(0);
                    bean.setIsCollect(0);
                    bean.setCollectTime(0L);
                }
                // Clearing the DaoSession drops its cached entities before the batch update, so
                // later loads read these rows back from the database.
                GreenDaoUtils.getSingleTon().getmDaoSession().clear();
                questionDao.updateInTx(existing);

                // For each collect id, the local question with that id, if one exists, is marked
                // collected, with collectTime set to AppUtils.parseDateToMillis of the server
                // createTime. Ids with no local row are skipped.
                if (serverErrorInfos != null && serverErrorInfos.size() != 0) {
                    for (int i = 0; i < serverErrorInfos.size(); i++) {
                        ExamCollectAndErrorInfo item = serverErrorInfos.get(i);
                        int id = item.getId();
                        String createTime = item.getCreateTime();
                        // Matched by id alone, without the province and level filters, so
                        // whichever local row has that id is updated.
                        QuestionBean dbItem = questionDao.queryBuilder().where(QuestionBeanDao.Properties.Id.eq(id)).build().unique();
                        if (dbItem != null) {
                            dbItem.setIsCollect(1);
                            dbItem.setCollectTime(AppUtils.parseDateToMillis(createTime));
                            GreenDaoUtils.getSingleTon().getmDaoSession().clear();
                            questionDao.update(dbItem);
                        }
                    }
                }

                // Wrong ids set isError to 1 and finishTime from the server time. The today count
                // in bindErrorStats filters on that finishTime.
                if (serverCollectInfos != null && serverCollectInfos.size() != 0) {
                    for (int i = 0; i < serverCollectInfos.size(); i++) {
                        ExamCollectAndErrorInfo item = serverCollectInfos.get(i);
                        int id = item.getId();
                        String createTime = item.getCreateTime();
                        QuestionBean dbItem = questionDao.queryBuilder().where(QuestionBeanDao.Properties.Id.eq(id)).build().unique();
                        if (dbItem != null) {
                            dbItem.setIsError(1);
                            dbItem.setFinishTime(AppUtils.parseDateToMillis(createTime));
                            GreenDaoUtils.getSingleTon().getmDaoSession().clear();
                            questionDao.update(dbItem);
                        }
                    }
                }
                // A single TRUE is emitted, so the value consumer rebuilds once.
                flowableEmitter.onNext(Boolean.TRUE);
                flowableEmitter.onComplete();
            }
        }, BackpressureStrategy.LATEST).compose(SchedulersHelper.io2MainFlowable()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                cancelLoading();
                rebuildItems();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // An exception inside the merge still ends the loading state and rebuilds from
                // whatever was written before it.
                cancelLoading();
                rebuildItems();
            }
        });
    }

    /**
     * Rebuilds items from scratch: one header, then a row for each skill group whose count is
     * above 0, numbered from 1 without gaps. Example: three groups with counts 4, 0 and 2 give row
     * 1 for the first group and row 2 for the third.
     */
    private void rebuildItems() {
        items.clear();
        // The header goes in on every rebuild, so items always has at least one entry.
        items.add(new ListMultipleBean(1, 6));
        if (skillVideos != null && skillVideos.size() > 0) {
            int serial = 0;
            for (int i = 0; i < skillVideos.size(); i++) {
                SkillVideoUrlMode item = skillVideos.get(i);
                // The count is stored back on the skill object, which bindSkillItem then displays.
                int count = countQuestions(item.getSubSkills(), item.getIsCommon());
                item.setTotalNum(count);
                if (count > 0) {
                    serial++;
                    ListMultipleBean bean = new ListMultipleBean(2, 6);
                    bean.setIndex(serial);
                    bean.setObject(item);
                    items.add(bean);
                }
            }
        }
        // Only the header means no group had matches, so the empty placeholder is added.
        if (items.size() == 1) {
            items.add(new ListMultipleBean(3, 6));
        }
        // This also rebinds the header, which reruns all of its statistics queries.
        adapter.notifyDataSetChanged();
    }

    /**
     * Counts local questions in this province and level that are marked as errors (type 1) or as
     * collected (any other type). A null or empty subSkills gives 0, which hides that group.
     */
    private int countQuestions(String subSkills, int isCommon) {
        if (type == 1) {
            if (!StringUtils.isNullOrEmpty(subSkills)) {
                // subSkills is a comma-separated list of skill ids. For example, "12,15" becomes
                // ["12","15"] and matches questions whose SkillId is either value.
                List<String> ids = Arrays.asList(subSkills.split(","));
                // A common group ignores those ids and counts every flagged question with IsCommon
                // 1 in this scope.
                if (isCommon == 1) {
                    return questionDao.queryBuilder().where(QuestionBeanDao.Properties.ProviceId.eq(provinceId)).where(QuestionBeanDao.Properties.Level.eq(level)).where(QuestionBeanDao.Properties.IsError.eq(1)).where(QuestionBeanDao.Properties.IsCommon.eq(isCommon)).build().list().size();
                }
                return questionDao.queryBuilder().where(QuestionBeanDao.Properties.ProviceId.eq(provinceId)).where(QuestionBeanDao.Properties.Level.eq(level)).where(QuestionBeanDao.Properties.IsError.eq(1)).where(QuestionBeanDao.Properties.SkillId.in(ids)).build().list().size();
            }
        } else if (!StringUtils.isNullOrEmpty(subSkills)) {
            List<String> ids = Arrays.asList(subSkills.split(","));
            if (isCommon == 1) {
                return questionDao.queryBuilder().where(QuestionBeanDao.Properties.ProviceId.eq(provinceId)).where(QuestionBeanDao.Properties.Level.eq(level)).where(QuestionBeanDao.Properties.IsCollect.eq(1)).where(QuestionBeanDao.Properties.IsCommon.eq(isCommon)).build().list().size();
            }
            return questionDao.queryBuilder().where(QuestionBeanDao.Properties.ProviceId.eq(provinceId)).where(QuestionBeanDao.Properties.Level.eq(level)).where(QuestionBeanDao.Properties.IsCollect.eq(1)).where(QuestionBeanDao.Properties.SkillId.in(ids)).build().list().size();
        }
        return 0;
    }

    /**
     * View types 1, 2 and 3 are the statistics header, a skill row and the empty placeholder. They
     * line up with the first numbers rebuildItems passes when it creates each ListMultipleBean.
     */
    private class ErrorCollectAdapter extends BaseMultiItemQuickAdapter<ListMultipleBean, BaseViewHolder> {

        public ErrorCollectAdapter(List<ListMultipleBean> list) {
            super(list);
            addItemType(1, R.layout.item_error_statics);
            addItemType(2, R.layout.item_error_skill_info);
            addItemType(3, R.layout.item_questions_empty);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ListMultipleBean item) {
            // An item type with no branch here is bound to nothing.
            switch (helper.getItemViewType()) {
                case 2:
                    bindSkillItem(helper, item);
                    break;
                case 1:
                    bindErrorStats(helper, item);
                    break;
                case 3:
                    bindEmptyItem(helper, item);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }

    /**
     * Binds the header: labels by type, counts from the local database, the delete switch, the
     * click targets and the banner. It runs on every bind, so each rebuild recomputes the counts.
     */
    private void bindErrorStats(BaseViewHolder holder, ListMultipleBean item) {
        LinearLayout llTotalDistribution = holder.getView(R.id.llTotalDistribution);
        TextView tvTotalCount = holder.getView(R.id.tv_total_count);
        TextView tvTips = holder.getView(R.id.tvTips);
        ImageView imgDelete = holder.getView(R.id.imgDelete);
        TextView tvPaperDocument = holder.getView(R.id.tv_paper_document);
        LinearLayout llTotalError = holder.getView(R.id.ll_total_error);
        TextView tvPaperDocumentNumber = holder.getView(R.id.tv_paper_document_number);
        TextView tvTodayTime = holder.getView(R.id.tv_today_time);
        LinearLayout llTodayError = holder.getView(R.id.ll_today_error);
        TextView tvTodayTimeNumber = holder.getView(R.id.tv_today_time_number);
        TextView tvErrorPercent = holder.getView(R.id.tv_errorPercent);
        LinearLayout llAnswerRateError = holder.getView(R.id.ll_answerRate_error);
        TextView tvAnswerRate = holder.getView(R.id.tv_answerRate);
        TextView tvWeek = holder.getView(R.id.tv_week);
        Banner bannerQuestionBank = holder.getView(R.id.bannerQuestionBank);

        llTotalDistribution.setVisibility(View.VISIBLE);
        if (type == 1) {
            tvTotalCount.setText("错题统计");
            tvPaperDocument.setText("错题总数");
            tvTodayTime.setText("今日错题");
            tvErrorPercent.setText("错题/已做题");
            tvWeek.setText("错题分布");
            tvTips.setText("答对后自动移除错题");
        } else {
            tvTotalCount.setText("收藏统计");
            tvPaperDocument.setText("收藏总数");
            tvTodayTime.setText("今日收藏");
            tvErrorPercent.setText("收藏/已做题");
            tvWeek.setText("收藏分布");
            tvTips.setText("答对后自动移除收藏");
        }

        // Clearing the session first makes these queries return current rows rather than entities
        // cached earlier.
        GreenDaoUtils.getSingleTon().getmDaoSession().clear();
        // All finished questions in scope; this is the denominator of the ratio below.
        List<QuestionBean> list = questionDao.queryBuilder().where(QuestionBeanDao.Properties.ProviceId.eq(provinceId)).where(QuestionBeanDao.Properties.Level.eq(level)).where(QuestionBeanDao.Properties.IsFinish.eq(1)).build().list();
        if (type == 1) {
            // The stored switch is read into the field and drawn. A click flips the field, saves
            // it with putBoolean(value, key) and redraws the icon.
            imgDelete.setImageResource((isDeleteErrorOn = KvStore.getBoolean("isOpenDeleteError", false)) ? R.mipmap.icon_delete_on_btn : R.mipmap.icon_delete_off_btn);
            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isDeleteErrorOn = !isDeleteErrorOn;
                    KvStore.putBoolean(isDeleteErrorOn, "isOpenDeleteError");
                    imgDelete.setImageResource(isDeleteErrorOn ? R.mipmap.icon_delete_on_btn : R.mipmap.icon_delete_off_btn);
                }
            });

            List<QuestionBean> errorList = questionDao.queryBuilder().where(QuestionBeanDao.Properties.ProviceId.eq(provinceId)).where(QuestionBeanDao.Properties.Level.eq(level)).where(QuestionBeanDao.Properties.IsError.eq(1)).build().list();
            tvPaperDocumentNumber.setText(String.valueOf(errorList.size()));

            List<QuestionBean> todayList = questionDao.queryBuilder().where(QuestionBeanDao.Properties.ProviceId.eq(provinceId)).where(QuestionBeanDao.Properties.Level.eq(level)).where(QuestionBeanDao.Properties.IsError.eq(1)).where(QuestionBeanDao.Properties.FinishTime.between(AppUtils.getTodayStartMillis(), AppUtils.getTodayEndMillis())).orderDesc(QuestionBeanDao.Properties.FinishTime).build().list();
            tvTodayTimeNumber.setText(String.valueOf(todayList.size()));

            // Errors per finished question, as a percentage to one decimal, rounded half up.
            // Example: 3 errors among 8 finished gives 300/8 = 37.5%, and 2 among 3 gives 66.7%.
            // With no finished questions, or more errors than finished questions, it shows --.
            if (list.size() > 0 && list.size() >= errorList.size()) {
                tvAnswerRate.setText(BigDecimal.valueOf(errorList.size()).multiply(BigDecimal.valueOf(100L)).divide(BigDecimal.valueOf(list.size()), 1, RoundingMode.HALF_UP).toString() + "%");
            } else {
                tvAnswerRate.setText("--");
            }
        } else {
            imgDelete.setImageResource((isDeleteCollectOn = KvStore.getBoolean("isOpenDeleteCollect", false)) ? R.mipmap.icon_delete_on_btn : R.mipmap.icon_delete_off_btn);
            imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isDeleteCollectOn = !isDeleteCollectOn;
                    KvStore.putBoolean(isDeleteCollectOn, "isOpenDeleteCollect");
                    imgDelete.setImageResource(isDeleteCollectOn ? R.mipmap.icon_delete_on_btn : R.mipmap.icon_delete_off_btn);
                }
            });

            List<QuestionBean> collectAll = questionDao.queryBuilder().where(QuestionBeanDao.Properties.ProviceId.eq(provinceId)).where(QuestionBeanDao.Properties.Level.eq(level)).where(QuestionBeanDao.Properties.IsCollect.eq(1)).build().list();
            tvPaperDocumentNumber.setText(String.valueOf(collectAll.size()));

            List<QuestionBean> todayCollect = questionDao.queryBuilder().where(QuestionBeanDao.Properties.ProviceId.eq(provinceId)).where(QuestionBeanDao.Properties.Level.eq(level)).where(QuestionBeanDao.Properties.IsCollect.eq(1)).where(QuestionBeanDao.Properties.CollectTime.between(AppUtils.getTodayStartMillis(), AppUtils.getTodayEndMillis())).orderDesc(QuestionBeanDao.Properties.CollectTime).build().list();
            tvTodayTimeNumber.setText(String.valueOf(todayCollect.size()));

            // Same ratio with collected questions in place of errors; for example, 5 collected
            // among 20 finished shows 25.0%.
            if (list.size() > 0 && list.size() >= collectAll.size()) {
                tvAnswerRate.setText(BigDecimal.valueOf(collectAll.size()).multiply(BigDecimal.valueOf(100L)).divide(BigDecimal.valueOf(list.size()), 1, RoundingMode.HALF_UP).toString() + "%");
            } else {
                tvAnswerRate.setText("--");
            }
        }

        // Opens the whole error list (typeExam 7) or the whole collect list (typeExam 6) in
        // SequentialExercisesActivity. When the matching query is empty it shows a toast instead.
        llTotalError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                if (type == 1) {
                    List<QuestionBean> questions = questionDao.queryBuilder().where(QuestionBeanDao.Properties.ProviceId.eq(provinceId)).where(QuestionBeanDao.Properties.Level.eq(level)).where(QuestionBeanDao.Properties.IsError.eq(1)).build().list();
                    if (questions == null || questions.size() == 0) {
                        ToastUtils.show("暂无错题");
                        return;
                    }
                    bundle.putInt("typeExam", 7);
                    startActivityWithBundle(SequentialExercisesActivity.class, bundle);
                } else {
                    List<QuestionBean> questions = questionDao.queryBuilder().where(QuestionBeanDao.Properties.ProviceId.eq(provinceId)).where(QuestionBeanDao.Properties.Level.eq(level)).where(QuestionBeanDao.Properties.IsCollect.eq(1)).orderDesc(QuestionBeanDao.Properties.CollectTime).build().list();
                    if (questions == null || questions.size() == 0) {
                        ToastUtils.show("暂无收藏");
                        return;
                    }
                    bundle.putInt("typeExam", 6);
                    startActivityWithBundle(SequentialExercisesActivity.class, bundle);
                }
            }
        });

        // Same as the whole-list click but only for today, with isToday set to true. Errors are
        // filtered by FinishTime and collects by CollectTime, between today's start and end from
        // AppUtils.
        llTodayError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                if (type == 1) {
                    List<QuestionBean> questions = questionDao.queryBuilder().where(QuestionBeanDao.Properties.ProviceId.eq(provinceId)).where(QuestionBeanDao.Properties.Level.eq(level)).where(QuestionBeanDao.Properties.IsError.eq(1)).where(QuestionBeanDao.Properties.FinishTime.between(AppUtils.getTodayStartMillis(), AppUtils.getTodayEndMillis())).orderDesc(QuestionBeanDao.Properties.FinishTime).build().list();
                    if (questions == null || questions.size() == 0) {
                        ToastUtils.show("暂无错题");
                        return;
                    }
                    bundle.putInt("typeExam", 7);
                    bundle.putBoolean("isToday", true);
                    startActivityWithBundle(SequentialExercisesActivity.class, bundle);
                } else {
                    List<QuestionBean> questions = questionDao.queryBuilder().where(QuestionBeanDao.Properties.ProviceId.eq(provinceId)).where(QuestionBeanDao.Properties.Level.eq(level)).where(QuestionBeanDao.Properties.IsCollect.eq(1)).where(QuestionBeanDao.Properties.CollectTime.between(AppUtils.getTodayStartMillis(), AppUtils.getTodayEndMillis())).orderDesc(QuestionBeanDao.Properties.CollectTime).build().list();
                    if (questions == null || questions.size() == 0) {
                        ToastUtils.show("暂无收藏");
                        return;
                    }
                    bundle.putInt("typeExam", 6);
                    bundle.putBoolean("isToday", true);
                    startActivityWithBundle(SequentialExercisesActivity.class, bundle);
                }
            }
        });

        // Tapping the distribution area asks before clearing all errors. Confirm acts only when
        // type is 1.
        llTotalDistribution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDialog = new CustomDialog(NewErrorAndCollectActivity.this, "确定要删除所有错题吗？一旦删除将无法恢复。", "取消", true, "确定", new CustomDialog.CustomCallback() {
                    @Override
                    public void onCancel() {
                        deleteDialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        if (type == 1) {
                            // When logged in, the server is cleared first, and local data is
                            // cleared only after that succeeds.
                            if (isLoggedIn()) {
                                deleteAllErrors();
                            } else {
                                // Logged out: this scope's local records, error flags and stored
                                // answers are cleared directly. refreshOrSync then only rebuilds,
                                // because no sync runs without login.
                                errorRecordDao.deleteInTx(errorRecordDao.queryBuilder().where(ErrorRecordBeanDao.Properties.ProviceId.eq(provinceId)).where(ErrorRecordBeanDao.Properties.Level.eq(level)).build().list());
                                List<QuestionBean> questions = questionDao.queryBuilder().where(QuestionBeanDao.Properties.ProviceId.eq(provinceId)).where(QuestionBeanDao.Properties.Level.eq(level)).where(QuestionBeanDao.Properties.IsError.eq(1)).build().list();
                                if (questions != null && questions.size() != 0) {
                                    for (QuestionBean questionBean : questions) {
                                        questionBean.setIsError(0);
                                        questionBean.setMyAnswer("");
                                    }
                                    questionDao.updateInTx(questions);
                                }
                                refreshOrSync();
                            }
                            deleteDialog.dismiss();
                        }
                    }
                });
                deleteDialog.show();
            }
        });

        // The banner slot key follows the type. A banner click goes to the member page for VIPs,
        // to the purchase page for other logged-in users, and to login otherwise.
        String bannerPosition = type == 1 ? "WRONG_MID" : "COLLECT_MID";
        BannerHelper.loadActivityBannerWithCallback(this, bannerQuestionBank, bannerPosition, () -> {
            if (isLoggedIn()) {
                if (isVip) {
                    startActivity(MyVipMemberActivity.class);
                } else {
                    startActivity(VipMemberActivity.class);
                }
            } else {
                startActivity(LoginHomeActivity.class);
            }
        });
    }

    /**
     * Binds a skill row with its position number, title and count. A click opens
     * SequentialExercisesActivity for that group's subSkills and isCommon, with skillId -100 and
     * typeExam 7 for errors or 6 for collects.
     */
    private void bindSkillItem(BaseViewHolder holder, ListMultipleBean item) {
        SkillVideoUrlMode skill = (SkillVideoUrlMode) item.getObject();
        RelativeLayout atSkillInfo = holder.getView(R.id.atSkillInfo);
        TextView tvSkillNum = holder.getView(R.id.tvSkillNum);
        TextView tvSkillName = holder.getView(R.id.tvSkillName);
        TextView tvCount = holder.getView(R.id.tvCount);
        tvSkillNum.setText(String.valueOf(item.getIndex()));
        tvSkillName.setText(skill.getTitle());
        tvCount.setText(String.valueOf(skill.getTotalNum()));
        atSkillInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("subSkills", skill.getSubSkills());
                bundle.putInt("isCommon", skill.getIsCommon());
                bundle.putInt("skillId", -100);
                if (type == 1) {
                    bundle.putInt("typeExam", 7);
                } else {
                    bundle.putInt("typeExam", 6);
                }
                startActivityWithBundle(SequentialExercisesActivity.class, bundle);
            }
        });
    }

    /**
     * The placeholder hides its button in the error view. In the collect view the button opens
     * StartSequentialExercisesActivity when a local question bank exists, and shows a toast
     * otherwise.
     */
    private void bindEmptyItem(BaseViewHolder holder, ListMultipleBean item) {
        ImageView imgEmpty = holder.getView(R.id.imgEmpty);
        TextView tvEmpty = holder.getView(R.id.tvEmpty);
        TextView tvRefresh = holder.getView(R.id.tvRefresh);
        if (type == 1) {
            tvRefresh.setVisibility(View.GONE);
            tvEmpty.setText("暂无错题，继续保持~");
        } else {
            tvRefresh.setVisibility(View.VISIBLE);
            tvEmpty.setText("您收藏的题目会自动记录到这里哟~");
            tvRefresh.setText("去练习");
        }
        tvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hasLocalQuestions()) {
                    startActivity(StartSequentialExercisesActivity.class);
                } else {
                    ToastUtils.show(ResourceUtils.getString(R.string.str_no_question_bank));
                }
            }
        });
    }

    /**
     * Handles the back arrow and three fixed views. llSequential and tv_today_error repeat the
     * header's whole-list and today-list checks. llDimension opens JingjianTikuActivity for errors
     * or KaoqianMijuanActivity for collects, but only when local questions exist.
     */
    @OnClick({R.id.ivBack, R.id.llSequential, R.id.tv_today_error, R.id.llDimension})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        int id = view.getId();
        if (id == R.id.ivBack) {
            onBackPressed();
        } else if (id == R.id.llSequential) {
            if (type == 1) {
                List<QuestionBean> questions = questionDao.queryBuilder().where(QuestionBeanDao.Properties.ProviceId.eq(provinceId)).where(QuestionBeanDao.Properties.Level.eq(level)).where(QuestionBeanDao.Properties.IsError.eq(1)).build().list();
                if (questions == null || questions.size() == 0) {
                    ToastUtils.show("暂无错题");
                    return;
                }
                bundle.putInt("typeExam", 7);
                startActivityWithBundle(SequentialExercisesActivity.class, bundle);
            } else {
                List<QuestionBean> questions = questionDao.queryBuilder().where(QuestionBeanDao.Properties.ProviceId.eq(provinceId)).where(QuestionBeanDao.Properties.Level.eq(level)).where(QuestionBeanDao.Properties.IsCollect.eq(1)).orderDesc(QuestionBeanDao.Properties.CollectTime).build().list();
                if (questions == null || questions.size() == 0) {
                    ToastUtils.show("暂无收藏");
                    return;
                }
                bundle.putInt("typeExam", 6);
                startActivityWithBundle(SequentialExercisesActivity.class, bundle);
            }
        } else if (id == R.id.tv_today_error) {
            if (type == 1) {
                List<QuestionBean> questions = questionDao.queryBuilder().where(QuestionBeanDao.Properties.ProviceId.eq(provinceId)).where(QuestionBeanDao.Properties.Level.eq(level)).where(QuestionBeanDao.Properties.IsError.eq(1)).where(QuestionBeanDao.Properties.FinishTime.between(AppUtils.getTodayStartMillis(), AppUtils.getTodayEndMillis())).orderDesc(QuestionBeanDao.Properties.FinishTime).build().list();
                if (questions == null || questions.size() == 0) {
                    ToastUtils.show("暂无错题");
                    return;
                }
                bundle.putInt("typeExam", 7);
                bundle.putBoolean("isToday", true);
                startActivityWithBundle(SequentialExercisesActivity.class, bundle);
            } else {
                List<QuestionBean> questions = questionDao.queryBuilder().where(QuestionBeanDao.Properties.ProviceId.eq(provinceId)).where(QuestionBeanDao.Properties.Level.eq(level)).where(QuestionBeanDao.Properties.IsCollect.eq(1)).where(QuestionBeanDao.Properties.CollectTime.between(AppUtils.getTodayStartMillis(), AppUtils.getTodayEndMillis())).orderDesc(QuestionBeanDao.Properties.CollectTime).build().list();
                if (questions == null || questions.size() == 0) {
                    ToastUtils.show("暂无收藏");
                    return;
                }
                bundle.putInt("typeExam", 6);
                bundle.putBoolean("isToday", true);
                startActivityWithBundle(SequentialExercisesActivity.class, bundle);
            }
        } else if (id == R.id.llDimension) {
            if (type == 1) {
                if (hasLocalQuestions()) {
                    startActivity(JingjianTikuActivity.class);
                } else {
                    ToastUtils.show(ResourceUtils.getString(R.string.str_no_question_bank));
                }
            } else {
                if (hasLocalQuestions()) {
                    startActivity(KaoqianMijuanActivity.class);
                } else {
                    ToastUtils.show(ResourceUtils.getString(R.string.str_no_question_bank));
                }
            }
        }
    }

    /**
     * Asks the server to drop all errors for this level. Only when that succeeds are this scope's
     * local error records deleted, error flags cleared, stored answers blanked and the list
     * rebuilt.
     */
    public void deleteAllErrors() {
        Map<String, Object> map = new HashMap<>();
        map.put("level", level);
        NetWorkManager.getInstance().getOneApiService().deleteAllErrorr(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseBean<String>>() {
            @Override
            public void onNext(BaseBean<String> bean) {
                super.onNext(bean);
                dismissLoading();
                errorRecordDao.deleteInTx(errorRecordDao.queryBuilder().where(ErrorRecordBeanDao.Properties.ProviceId.eq(provinceId)).where(ErrorRecordBeanDao.Properties.Level.eq(level)).build().list());
                List<QuestionBean> questions = questionDao.queryBuilder().where(QuestionBeanDao.Properties.ProviceId.eq(provinceId)).where(QuestionBeanDao.Properties.Level.eq(level)).where(QuestionBeanDao.Properties.IsError.eq(1)).build().list();
                if (questions != null && questions.size() != 0) {
                    for (QuestionBean questionBean : questions) {
                        questionBean.setIsError(0);
                        questionBean.setMyAnswer("");
                    }
                    questionDao.updateInTx(questions);
                }
                rebuildItems();
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Non-VIP users see a dialog before leaving, with a title chosen by type. Cancel just
     * finishes; confirm opens the purchase page, or login when logged out, and then finishes. VIP
     * users leave at once.
     */
    @Override
    public void onBackPressed() {
        String title = getString(R.string.str_back_pressed_title);
        if (type == 2) {
            title = getString(R.string.str_back_pressed_title2);
        }
        if (!isVip) {
            if (backDialog == null) {
                backDialog = new CustomDialog(this, title, ResourceUtils.getString(R.string.str_back_pressed_message), true, ResourceUtils.getString(R.string.str_vip_member), new CustomDialog.CustomCallback() {
                    @Override
                    public void onCancel() {
                        finish();
                    }

                    @Override
                    public void onConfirm() {
                        if (isLoggedIn()) {
                            startActivity(VipMemberActivity.class);
                        } else {
                            startActivity(LoginHomeActivity.class);
                        }
                        finish();
                    }
                });
            }
            // The dialog is reused, so another back press while it is showing does nothing.
            if (!backDialog.isShowing()) {
                backDialog.show();
            }
        } else {
            finish();
        }
    }

    /**
     * Disposing the merge subscription keeps its consumers from rebuilding a destroyed screen;
     * both dialogs are dismissed and unbound.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (syncDisposable != null) {
            syncDisposable.dispose();
        }
        if (backDialog != null) {
            backDialog.dismiss();
            backDialog.dismissAndUnbind();
        }
        if (deleteDialog != null) {
            deleteDialog.dismiss();
            deleteDialog.dismissAndUnbind();
        }
    }

    /**
     * VIP status is rechecked on every resume. Resumes after the first rebuild the list, so
     * changes made on the practice screens are counted again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isVip = hasVipPermission(1) || hasVipPermission(2);
        if (!firstResume) {
            rebuildItems();
        }
        firstResume = false;
    }

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        setStatusBarTransparent();
    }
}
