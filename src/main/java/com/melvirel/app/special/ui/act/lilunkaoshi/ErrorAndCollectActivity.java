/*
 * Shows how many local questions are marked as errors or as collected for the province and level
 * held in KvStore, and opens practice screens for them. Each tab switch relabels the header and,
 * for a logged-in user, starts a sync round. In that round uploadLocalErrors, fetchCollects and
 * fetchWrongs each report into syncResults, and the third report lets applyRemoteRecords rewrite
 * the local flags from the server lists before the count is redrawn. Logged-out users only get the
 * local count. Delete-all clears error flags either after a server request succeeds or directly in
 * the local database. Back press may offer a VIP or login page instead of leaving.
 */
package com.melvirel.app.special.ui.act.lilunkaoshi;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.bean.ExamCollectAndErrorInfo;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.bean.greendao.ErrorRecordBean;
import com.melvirel.app.special.bean.greendao.QuestionBean;
import com.melvirel.app.special.greendao.ErrorRecordBeanDao;
import com.melvirel.app.special.greendao.GreenDaoUtils;
import com.melvirel.app.special.greendao.QuestionBeanDao;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.request.SchedulersHelper;
import com.melvirel.app.special.http.response.BaseSubscriber;
import com.melvirel.app.special.ui.act.LoginHomeActivity;
import com.melvirel.app.special.ui.act.VipMemberActivity;
import com.melvirel.app.special.view.dialog.CustomDialog;
import com.melvirel.app.special.view.tablayout.SegmentTabLayout;

import app.util.AppUtils;
import app.util.ResourceUtils;
import app.util.KvStore;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;

import listener.OnTabSelectListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 错题、收藏
 */
public class ErrorAndCollectActivity extends BaseActivity {
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_smallTitle)
    TextView tvSmallTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    /**
     * Holds the number written by updateQuestionCount for the tab shown.
     */
    @BindView(R.id.tv_cuotiku_number)
    TextView tvCuotikuNumber;
    @BindView(R.id.tv_log)
    TextView tvLog;
    @BindView(R.id.tv_cuotiku_today)
    TextView tvCuotikuToday;
    @BindView(R.id.tv_cuotiku_all)
    TextView tvCuotikuAll;
    @BindView(R.id.iv_clean_error)
    ImageView ivCleanError;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.tablayout_exercises)
    SegmentTabLayout tablayoutExercises;
    /**
     * Built on the first back press that needs it and reused after that, so its title is the one
     * chosen on that first press. onDestroy unbinds it.
     */
    private CustomDialog exitDialog;
    /**
     * Replaced by a new dialog on each delete-all click. onDestroy unbinds only the one held last.
     */
    private CustomDialog deleteDialog;
    /**
     * Lets onResume skip its recount the first time, because initView has already started a
     * refresh through updateViewForTab.
     */
    private boolean firstResume = true;
    /**
     * Read from KvStore in initView, with -1 when nothing is stored. Together with level it scopes
     * the local queries and the request parameters.
     */
    private int provinceId;
    private int level;
    private QuestionBeanDao questionDao;
    private ErrorRecordBeanDao errorRecordDao;
    /**
     * Holds only the merge started in applyRemoteRecords, so onDestroy can dispose of it.
     */
    private Disposable disposable;
    /**
     * Recomputed on each resume as hasVipPermission(1) or hasVipPermission(2). When it is false,
     * back press shows exitDialog instead of finishing.
     */
    private boolean hasRecords;
    // True from the start of a sync round until its merge has finished or been skipped.
    private boolean syncing;
    /**
     * Cleared at the start of each round and filled by fetchCollects; the merge reads it.
     * errorList below works the same way with fetchWrongs.
     */
    private List<ExamCollectAndErrorInfo> collectList = new ArrayList<>();
    private List<ExamCollectAndErrorInfo> errorList = new ArrayList<>();
    /**
     * Holds one "1" or "0" per finished part of the current round. Example: after the upload and
     * the collect download succeed it holds ["1","1"], and applyRemoteRecords keeps waiting.
     */
    private ArrayList<String> syncResults = new ArrayList<>();
    /**
     * Index 0 is the error tab and index 1 the collect tab, so a tab index is always currentType -
     * 1.
     */
    private String[] tabTitles = {ResourceUtils.getString(R.string.error_book), ResourceUtils.getString(R.string.collect_book)};
    /**
     * 1 means the error tab and 2 the collect tab. Every tab-dependent branch below tests only for
     * 1, so any other value acts as the collect tab.
     */
    private int currentType = 1;
    /**
     * initView replaces this initial true with the stored value, or with false when nothing is
     * stored.
     */
    private boolean openDeleteError = true;

    /**
     * Counts from the local database only, never from the server. It counts questions of this
     * province and level with IsError 1 on the error tab or IsCollect 1 on the collect tab. It
     * runs at the end of every sync round, after a local clear, on later resumes and for
     * logged-out refreshes.
     */
    private void updateQuestionCount() {
        List<QuestionBean> mList;
        if (currentType == 1) {
            mList = questionDao.queryBuilder()
                    .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                    .where(QuestionBeanDao.Properties.Level.eq(level))
                    .where(QuestionBeanDao.Properties.IsError.eq(1))
                    .build().list();
            tvCuotikuNumber.setText(String.valueOf(mList.size()));
        } else {
            // Clearing the greenDAO session empties its entity cache, so the query builds entities
            // from the current rows instead of returning cached ones with older flags.
            GreenDaoUtils.getSingleTon().getmDaoSession().clear();
            mList = questionDao.queryBuilder()
                    .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                    .where(QuestionBeanDao.Properties.Level.eq(level))
                    .where(QuestionBeanDao.Properties.IsCollect.eq(1))
                    .build().list();
            tvCuotikuNumber.setText(String.valueOf(mList.size()));
        }
    }

    /**
     * Runs once per sync round, after the third of three callbacks. The local upload, the collect
     * download and the error download each add exactly one entry to syncResults: "1" on success,
     * "0" on failure. A round with a failed request skips the merge, so the local flags stay as
     * they were.
     */
    private void applyRemoteRecords() {
        // wait until the upload and both downloads have reported back
        if (syncResults.size() < 3) {
            return;
        }
        // Example: reports "1","0","1" skip the merge. The spinner closes and the count comes from
        // the local flags as they were before the round.
        if (syncResults.contains("0")) {
            syncing = false;
            cancelLoading();
            updateQuestionCount();
            return;
        }
        // The merge runs in a Flowable composed with SchedulersHelper.io2MainFlowable and is kept
        // in disposable. The success consumer and the error consumer both end the round the same
        // way.
        disposable = Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(FlowableEmitter<Boolean> e) throws Exception {
                // First every question of this province and level loses its error flag, collect
                // flag and collect time, in one transaction. After that the server lists are the
                // only source of both flags. FinishTime is not reset in this step.
                List<QuestionBean> list = questionDao.queryBuilder()
                        .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                        .where(QuestionBeanDao.Properties.Level.eq(level))
                        .build().list();
                for (int i = 0; i < list.size(); i++) {
                    QuestionBean mQuestion = list.get(i);
                    mQuestion.setIsError(0);
                    mQuestion.setIsCollect(0);
                    mQuestion.setCollectTime(0L);
                }
                GreenDaoUtils.getSingleTon().getmDaoSession().clear();
                questionDao.updateInTx(list);
                // Each entry's id is looked up among all local questions, and ids with no local
                // row are skipped. The parsed createTime becomes CollectTime, which the collect
                // tab's today filter and ordering read.
                if (collectList != null && collectList.size() != 0) {
                    for (int i = 0; i < collectList.size(); i++) {
                        ExamCollectAndErrorInfo info = collectList.get(i);
                        int id = info.getId();
                        String createTime = info.getCreateTime();
                        QuestionBean bean = questionDao.queryBuilder()
                                .where(QuestionBeanDao.Properties.Id.eq(id))
                                .build().unique();
                        if (null != bean) {
                            bean.setIsCollect(1);
                            long collectTime = AppUtils.parseDateToMillis(createTime);
                            bean.setCollectTime(collectTime);
                            GreenDaoUtils.getSingleTon().getmDaoSession().clear();
                            questionDao.update(bean);
                        }
                    }
                }

                // Same as the collect loop, but createTime is stored as FinishTime, which the
                // error tab's today filter reads. A question found in both lists ends with both
                // flags set.
                if (errorList != null && errorList.size() != 0) {
                    for (int i = 0; i < errorList.size(); i++) {
                        ExamCollectAndErrorInfo info = errorList.get(i);
                        int id = info.getId();
                        String createTime = info.getCreateTime();
                        QuestionBean bean = questionDao.queryBuilder()
                                .where(QuestionBeanDao.Properties.Id.eq(id))
                                .build().unique();
                        if (null != bean) {
                            bean.setIsError(1);
                            long collectTime = AppUtils.parseDateToMillis(createTime);
                            bean.setFinishTime(collectTime);
                            GreenDaoUtils.getSingleTon().getmDaoSession().clear();
                            questionDao.update(bean);
                        }
                    }
                }
                // Emits a single value and completes; the consumer ignores the value itself.
                e.onNext(true);
                e.onComplete();
            }
        }, BackpressureStrategy.LATEST)
                .compose(SchedulersHelper.io2MainFlowable())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        syncing = false;
                        cancelLoading();
                        updateQuestionCount();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        syncing = false;
                        cancelLoading();
                        updateQuestionCount();
                    }
                });
    }

    /**
     * Logged-in users get a full sync round. Logged-out users only see the local count. While a
     * round runs no other starts; its end counts the tab shown then.
     */
    private void refreshData() {
        if (isLoggedIn()) {
            if (syncing) {
                return;
            }
            syncing = true;
            // Every path in applyRemoteRecords that ends the round closes this with cancelLoading.
            showDelayedLoading(ResourceUtils.getString(R.string.syncing));
            // start a fresh sync round
            syncResults.clear();
            collectList.clear();
            errorList.clear();
            // All three parts are started before any of them reports back, because their results
            // are delivered later on the main thread. That thread is also where syncResults is
            // read, so the reports are handled one at a time.
            uploadLocalErrors();
            fetchCollects();
            fetchWrongs();

        } else {
            updateQuestionCount();
        }
    }

    /**
     * Sends every stored ErrorRecordBean for this province and level as {"questions":[{id,
     * createTime, proviceId, level}, ...]}. It always adds exactly one result to syncResults.
     */
    private void uploadLocalErrors() {
        List<ErrorRecordBean> list = errorRecordDao.queryBuilder()
                .where(ErrorRecordBeanDao.Properties.ProviceId.eq(provinceId))
                .where(ErrorRecordBeanDao.Properties.Level.eq(level))
                .build().list();
        // With no records no request is made. The "1" at the end is added directly, without
        // calling applyRemoteRecords, because the two downloads still have to report and their
        // callbacks run the check.
        if (list.size() > 0) {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray();

                for (int i = 0; i < list.size(); i++) {
                    ErrorRecordBean recordBean = list.get(i);
                    JSONObject o = new JSONObject();
                    o.put("id", recordBean.getId());
                    o.put("createTime", recordBean.getCreateTime());
                    o.put("proviceId", recordBean.getProviceId());
                    o.put("level", recordBean.getLevel());
                    jsonArray.put(i, o);
                }
                jsonObject.put("questions", jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            NetWorkManager.getInstance().getOneApiService()
                    .requestQuestionBankErrorAdd(NetWorkManager.toJson(jsonObject.toString()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseBean<String>>() {
                        @Override
                        public void onNext(BaseBean<String> stringBaseBean) {
                            super.onNext(stringBaseBean);
                            syncResults.add("1");
                            // Only the records just sent are removed, after the server accepted
                            // them. On failure they stay for the next round.
                            errorRecordDao.deleteInTx(list);
                            applyRemoteRecords();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed upload still counts as one report so the round can end. Its
                            // "0" makes applyRemoteRecords skip the merge.
                            syncResults.add("0");
                            applyRemoteRecords();
                        }
                    });

        } else {
            syncResults.add("1");
        }
    }

    /**
     * Requests the first page, up to 1000 collected entries, for this level and province, and
     * appends them to collectList. A success with null or empty data still adds "1", so the merge
     * then clears every local collect flag.
     */
    private void fetchCollects() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", 1);
        params.put("pageSize", 1000);
        params.put("level", level);
        params.put("proviceId", provinceId);
        NetWorkManager.getInstance().getOneApiService()
                .requestQuestionBankGetIdCollects(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<ArrayList<ExamCollectAndErrorInfo>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<ExamCollectAndErrorInfo>> arrayListBaseBean) {
                        super.onNext(arrayListBaseBean);
                        syncResults.add("1");
                        if (null != arrayListBaseBean.getData() && arrayListBaseBean.getData().size() > 0) {
                            collectList.addAll(arrayListBaseBean.getData());
                        }
                        applyRemoteRecords();
                    }

                    @Override
                    public void onError(Throwable e) {
                        syncResults.add("0");
                        applyRemoteRecords();
                    }
                });
    }

    /**
     * Follows the same pattern as fetchCollects for error entries and feeds errorList. An empty
     * success here makes the merge clear every local error flag.
     */
    private void fetchWrongs() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", 1);
        params.put("pageSize", 1000);
        params.put("proviceId", provinceId);
        params.put("level", level);
        NetWorkManager.getInstance().getOneApiService().requestQuestionBankGetIdWrongs(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<ArrayList<ExamCollectAndErrorInfo>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<ExamCollectAndErrorInfo>> arrayListBaseBean) {
                        super.onNext(arrayListBaseBean);
                        syncResults.add("1");
                        if (null != arrayListBaseBean.getData() && arrayListBaseBean.getData().size() > 0) {
                            errorList.addAll(arrayListBaseBean.getData());
                        }
                        applyRemoteRecords();
                    }

                    @Override
                    public void onError(Throwable e) {
                        syncResults.add("0");
                        applyRemoteRecords();
                    }
                });
    }

    /**
     * currentType 1 shows the error tab and 2 the collect tab. The delete-all row is visible only
     * on the error tab. Every switch relabels the header and calls refreshData, so logged-in users
     * sync on each tab change made while no round runs.
     */
    private void updateViewForTab() {
        if (currentType == 1) {
            llError.setVisibility(View.VISIBLE);
            tvLog.setText("错题数");
            tvCuotikuToday.setText("今日错题");
            tvCuotikuAll.setText("全部错题");
            tvDesc.setText(getString(R.string.error_book_desc));
            tvSmallTitle.setText(getString(R.string.error_book));
            ivImg.setBackgroundResource(R.mipmap.bg_sart_sequential_exercises_middle2);
        } else {
            llError.setVisibility(View.GONE);
            tvLog.setText("收藏数");
            tvCuotikuToday.setText("今日收藏");
            tvCuotikuAll.setText("全部收藏");
            tvDesc.setText(getString(R.string.collect_book_desc));
            tvSmallTitle.setText(getString(R.string.collect_book));
            ivImg.setBackgroundResource(R.mipmap.bg_end_monikaoshi_to_improve);
        }
        refreshData();
    }

    /**
     * Asks the server to delete all errors, sending only level, and clears the local copies only
     * when the request succeeds. A failed request changes nothing locally.
     */
    public void clearAllErrors() {
        Map<String, Object> map = new HashMap<>();
        map.put("level", level);
        NetWorkManager.getInstance().getOneApiService().deleteAllErrorr(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        super.onNext(stringBaseBean);
                        dismissLoading();
                        // The stored error records are removed too, so the next sync round has
                        // nothing to upload that would bring the errors back.
                        errorRecordDao.deleteInTx(errorRecordDao.queryBuilder()
                                .where(ErrorRecordBeanDao.Properties.ProviceId.eq(provinceId))
                                .where(ErrorRecordBeanDao.Properties.Level.eq(level))
                                .build().list());
                        // MyAnswer is emptied along with IsError for each error question of this
                        // province and level.
                        List<QuestionBean> list = questionDao.queryBuilder()
                                .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                                .where(QuestionBeanDao.Properties.Level.eq(level))
                                .where(QuestionBeanDao.Properties.IsError.eq(1))
                                .build().list();
                        if (null != list && list.size() != 0) {
                            for (QuestionBean bean : list) {
                                bean.setIsError(0);
                                bean.setMyAnswer("");
                            }
                            questionDao.updateInTx(list);
                        }
                        updateQuestionCount();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuotiku;
    }

    @Override
    protected void initView() {
        // Only the switch icon and the toggle in onViewClicked use this value in this class.
        openDeleteError = KvStore.getBoolean("isOpenDeleteError", false);
        // The "isError" extra picks the opening tab, with 1 (errors) when it is absent.
        currentType = getIntent().getExtras().getInt("isError", 1);
        provinceId = KvStore.getInt("join_exam_provice", -1);
        level = KvStore.getInt("join_exam_level", -1);
        // Both DAOs and the scope values must be set before updateViewForTab, because it ends in
        // refreshData, which queries them.
        questionDao = GreenDaoUtils.getSingleTon().getmDaoSession().getQuestionBeanDao();
        errorRecordDao = GreenDaoUtils.getSingleTon().getmDaoSession().getErrorRecordBeanDao();
        updateViewForTab();
        ivCleanError.setImageResource(openDeleteError ? R.mipmap.icon_dialog_excercise_set_switch_on :
                R.mipmap.icon_dialog_excercise_set_switch_off);

        tablayoutExercises.setTabData(tabTitles);
        // Example: currentType 2 selects index 1, the collect title.
        tablayoutExercises.setCurrentTab(currentType - 1);
        tablayoutExercises.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A position other than 0 or 1 keeps the current type but still re-runs
                // updateViewForTab.
                if (position == 0) {
                    currentType = 1;
                } else if (position == 1) {
                    currentType = 2;
                }
                updateViewForTab();

            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        String title = getString(R.string.back_pressed_error_title);
        if (currentType == 2) {
            title = getString(R.string.back_pressed_collect_title);
        }
        // When neither permission is held, leaving goes through the dialog. Cancel finishes the
        // activity; confirm opens the VIP page when logged in, or the login page otherwise, and
        // then finishes.
        if (!hasRecords) {
            if (exitDialog == null) {
                exitDialog = new CustomDialog(this,
                        title,
                        ResourceUtils.getString(R.string.back_pressed_leave),
                        true,
                        ResourceUtils.getString(R.string.back_pressed_open_vip),
                        new CustomDialog.CustomCallback() {
                            @Override
                            public void onCancel() {
                                ErrorAndCollectActivity.this.finish();
                            }

                            @Override
                            public void onConfirm() {
                                if (isLoggedIn()) {
                                    startActivity(VipMemberActivity.class);
                                } else {
                                    startActivity(LoginHomeActivity.class);
                                }
                                ErrorAndCollectActivity.this.finish();
                            }
                        });
            }
            // Keeps repeated back presses from showing the same dialog again while it is already
            // up.
            if (!exitDialog.isShowing()) {
                exitDialog.show();
            }

        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a merge that is still running, so its consumers do not touch the views of a
        // destroyed activity.
        if (disposable != null) {
            disposable.dispose();
        }
        if (null != exitDialog) {
            exitDialog.dismissAndUnbind();
        }
        if (null != deleteDialog) {
            deleteDialog.dismissAndUnbind();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Permissions are read again on each resume, so coming back from the VIP page can change
        // what back press does.
        hasRecords = hasVipPermission(1) || hasVipPermission(2);
        // Later resumes recount from the local flags, which practice screens opened from here may
        // have changed; they do not start a sync round.
        if (!firstResume) {
            updateQuestionCount();
        }
        firstResume = false;
    }

    @OnClick({R.id.ll_back, R.id.tv_cuotiku_today, R.id.btn_cuoti_train, R.id.iv_clean_error, R.id.tv_cuotiku_all, R.id.tv_cuotiku_delete_all})
    public void onViewClicked(View view) {
        // One bundle is shared by the navigation cases, and only the case that runs fills it.
        Bundle bundle = new Bundle();
        List<QuestionBean> list;
        switch (view.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
            case R.id.btn_cuoti_train:
                // The practice button opens JingjianTikuActivity on the error tab and
                // KaoqianMijuanActivity on the collect tab, and only when hasLocalQuestions
                // reports data.
                if (currentType == 1) {
                    if (hasLocalQuestions()) {
                        startActivity(JingjianTikuActivity.class);
                    } else {
                        ToastUtils.show(ResourceUtils.getString(R.string.no_question_data));
                    }
                } else {
                    if (hasLocalQuestions()) {
                        startActivity(KaoqianMijuanActivity.class);
                    } else {
                        ToastUtils.show(ResourceUtils.getString(R.string.no_question_data));
                    }
                }

                break;
            case R.id.iv_clean_error:

                // Flips the value, stores it under "isOpenDeleteError" and swaps the icon to
                // match.
                openDeleteError = !openDeleteError;
                KvStore.putBoolean(openDeleteError, "isOpenDeleteError");
                ivCleanError.setImageResource(openDeleteError ? R.mipmap.icon_dialog_excercise_set_switch_on :
                        R.mipmap.icon_dialog_excercise_set_switch_off);
                break;
            case R.id.tv_cuotiku_delete_all:
                // A new dialog is built on every click of the delete-all row.
                deleteDialog = new CustomDialog(this,
                        "确定要删除所有错题吗？一旦删除将无法恢复。",
                        "取消",
                        true,
                        "确定",
                        new CustomDialog.CustomCallback() {
                            @Override
                            public void onCancel() {
                                deleteDialog.dismiss();
                            }

                            @Override
                            public void onConfirm() {
                                // When logged in, the server is cleared first and the local data
                                // only after that succeeds. When logged out, the same local clear
                                // happens at once.
                                if (isLoggedIn()) {
                                    clearAllErrors();
                                } else {
                                    errorRecordDao.deleteInTx(errorRecordDao.queryBuilder()
                                            .where(ErrorRecordBeanDao.Properties.ProviceId.eq(provinceId))
                                            .where(ErrorRecordBeanDao.Properties.Level.eq(level))
                                            .build().list());
                                    List<QuestionBean> questions = questionDao.queryBuilder()
                                            .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                                            .where(QuestionBeanDao.Properties.Level.eq(level))
                                            .where(QuestionBeanDao.Properties.IsError.eq(1))
                                            .build().list();
                                    if (null != questions && questions.size() != 0) {
                                        for (QuestionBean bean : questions) {
                                            bean.setIsError(0);
                                            bean.setMyAnswer("");
                                        }
                                        questionDao.updateInTx(questions);
                                    }
                                    // The user is logged out on this path, so refreshData only
                                    // recounts locally.
                                    refreshData();
                                }
                                // Both paths dismiss the dialog right away, before any server
                                // request has finished.
                                deleteDialog.dismiss();
                            }
                        });
                deleteDialog.show();
                break;
            case R.id.tv_cuotiku_today:
                if (currentType == 1) {
                    // The query only decides between a toast and opening
                    // SequentialExercisesActivity, and the list itself is not passed on.
                    // FinishTime must lie between the AppUtils start and end of today.
                    list = questionDao.queryBuilder()
                            .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                            .where(QuestionBeanDao.Properties.Level.eq(level))
                            .where(QuestionBeanDao.Properties.IsError.eq(1))
                            .where(QuestionBeanDao.Properties.FinishTime.between(
                                    AppUtils.getTodayStartMillis(),
                                    AppUtils.getTodayEndMillis()))
                            .orderDesc(QuestionBeanDao.Properties.FinishTime)
                            .build().list();
                    if (null == list || list.size() == 0) {
                        ToastUtils.show("暂无错题");
                    } else {
                        // The error tab sends typeExam 7 with isToday true; the collect tab below
                        // sends 6.
                        bundle.putInt("typeExam", 7);
                        bundle.putBoolean("isToday", true);
                        startActivityWithBundle(SequentialExercisesActivity.class, bundle);
                    }
                } else {
                    // The collect tab filters on CollectTime, which the merge fills from the
                    // server's createTime.
                    list = questionDao.queryBuilder()
                            .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                            .where(QuestionBeanDao.Properties.Level.eq(level))
                            .where(QuestionBeanDao.Properties.IsCollect.eq(1))
                            .where(QuestionBeanDao.Properties.CollectTime.between(
                                    AppUtils.getTodayStartMillis(),
                                    AppUtils.getTodayEndMillis()))
                            .orderDesc(QuestionBeanDao.Properties.CollectTime)
                            .build().list();
                    if (null == list || list.size() == 0) {
                        ToastUtils.show("暂无收藏");
                    } else {
                        bundle.putInt("typeExam", 6);
                        bundle.putBoolean("isToday", true);
                        startActivityWithBundle(SequentialExercisesActivity.class, bundle);
                    }

                }
                break;
            case R.id.tv_cuotiku_all:
                if (currentType == 1) {
                    // Same emptiness check without a time filter. No isToday is put, so the bundle
                    // carries only typeExam.
                    list = questionDao.queryBuilder()
                            .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                            .where(QuestionBeanDao.Properties.Level.eq(level))
                            .where(QuestionBeanDao.Properties.IsError.eq(1))

                            .build().list();
                    if (null == list || list.size() == 0) {
                        ToastUtils.show("暂无错题");
                    } else {
                        bundle.putInt("typeExam", 7);
                        startActivityWithBundle(SequentialExercisesActivity.class, bundle);
                    }
                } else {
                    list = questionDao.queryBuilder()
                            .where(QuestionBeanDao.Properties.ProviceId.eq(provinceId))
                            .where(QuestionBeanDao.Properties.Level.eq(level))
                            .where(QuestionBeanDao.Properties.IsCollect.eq(1))
                            .orderDesc(QuestionBeanDao.Properties.CollectTime)
                            .build().list();
                    if (null == list || list.size() == 0) {
                        ToastUtils.show("暂无收藏");
                    } else {
                        bundle.putInt("typeExam", 6);
                        startActivityWithBundle(SequentialExercisesActivity.class, bundle);
                    }
                }

                break;
        }
    }

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        setStatusBarTransparent();
    }
}
