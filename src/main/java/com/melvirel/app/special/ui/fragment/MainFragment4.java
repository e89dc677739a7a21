/*
 * Builds the "me" tab: it shows the stored user, city and subject, fills three header counters,
 * and turns taps into screen launches, dialogs, shares or server calls. Each onResume reloads
 * selectedCity and selectedSubject from KvStore and counts unfinished local questions. When logged
 * in, it then asks the server for the error and collect counts and for the user profile. A profile
 * reply is cached, redraws the header through refreshMeHeader and sends the current city and
 * subject back through updateUserInfo. Every request runs on the io scheduler and delivers on the
 * main thread, so the callbacks can touch views directly.
 */
package com.melvirel.app.special.ui.fragment;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melvirel.app.special.base.BaseFragment;
import com.melvirel.app.special.bean.CustomLinkBean;
import com.melvirel.app.special.bean.SelectCityBean;
import com.melvirel.app.special.bean.SelectSubjectBean;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.bean.kaoshi.CollectAndErrorNum;
import com.melvirel.app.special.bean.login.OneKeyLoginBean;
import com.melvirel.app.special.greendao.GreenDaoUtils;
import com.melvirel.app.special.greendao.QuestionBeanDao;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.response.BaseSubscriber;
import com.melvirel.app.special.ui.act.BaseWebViewActivity;
import com.melvirel.app.special.ui.act.LoginHomeActivity;
import com.melvirel.app.special.ui.act.LvH5Activity;
import com.melvirel.app.special.ui.act.OnlineConsultActivity;
import com.melvirel.app.special.ui.act.SelectProvinceActivity;
import com.melvirel.app.special.ui.act.SelectSubjectActivity;
import com.melvirel.app.special.ui.act.baoming.JigouInfoJiucuoActivity;
import com.melvirel.app.special.ui.act.lilunkaoshi.ErrorAndCollectActivity;
import com.melvirel.app.special.ui.act.lilunkaoshi.NewErrorAndCollectActivity;
import com.melvirel.app.special.ui.act.lilunkaoshi.SequentialExercisesActivity;
import com.melvirel.app.special.ui.act.me.AddressManageActivity;
import com.melvirel.app.special.ui.act.me.MeGerenInfoActivity;
import com.melvirel.app.special.ui.act.me.MeMyOrderActivity;
import com.melvirel.app.special.ui.act.me.MeSettingActivity;
import com.melvirel.app.special.view.dialog.ActivationDialog;
import com.melvirel.app.special.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.GsonUtils;
import app.util.H5Url;
import app.util.KvStore;
import app.util.ResourceUtils;
import app.util.ShareHelper;
import app.util.VipAuth;

import app.dialog.ConfirmDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;

import pub.devrel.easypermissions.EasyPermissions;

//我的
public class MainFragment4 extends BaseFragment {


    /**
     * ButterKnife fills these fields by id; the three header_* counters hold the error, collect
     * and unfinished-note numbers written in onResume and loadErrorAndCollectNum.
     */
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.iv_main_me_header)
    CircleImageView ivMainMeHeader;
    @BindView(R.id.tv_main_me_name)
    TextView tvMainMeName;
    @BindView(R.id.tv_main_me_label)
    TextView tvMainMeLabel;
    @BindView(R.id.tv_main_me_label2)
    TextView tvMainMeLabel2;
    @BindView(R.id.tv_main_me_header_error)
    TextView tvMainMeHeaderError;
    @BindView(R.id.tv_main_me_header_collect)
    TextView tvMainMeHeaderCollect;
    @BindView(R.id.tv_main_me_header_note)
    TextView tvMainMeHeaderNote;
    /**
     * activationDialog is created on the first gift tap and reused after that; confirmDialog is
     * replaced on each clear-answer or share prompt, so only the latest one is dismissed in
     * onDestroy.
     */
    private ActivationDialog activationDialog;
    private ConfirmDialog confirmDialog;
    /**
     * Both selections are reloaded on every onResume, and loadErrorAndCollectNum and
     * updateUserInfo read them, so those calls depend on onResume having run first.
     */
    private SelectCityBean selectedCity;
    private SelectSubjectBean selectedSubject;
    /**
     * Starts from the cached JSON in loadUserInfo and is overwritten by the server copy;
     * refreshMeHeader parses its own local copy instead of reading this field.
     */
    private OneKeyLoginBean.UserBean userInfo;
    /**
     * The greenDAO access object for the local question table, fetched again on each onResume.
     */
    private QuestionBeanDao questionDao;


    /**
     * Releases dialogs that would otherwise outlive the fragment; setting confirmDialog to null
     * drops the reference to the dialog and its activity context.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (activationDialog != null) {
            activationDialog.dismissAndUnbind();
        }
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }


    @Override
    public void onResume() {
        // The selection is read here rather than once at creation, so a city or subject stored
        // while another screen was on top shows when the tab comes back.
        super.onResume();
        selectedCity = GsonUtils.fromJson(KvStore.getString("select_city_data", ""), SelectCityBean.class);
        selectedSubject = GsonUtils.fromJson(KvStore.getString("select_subjcet_data", ""), SelectSubjectBean.class);
        // A missing or unparsable city gives an empty label instead of an area name.
        tvCity.setText(selectedCity == null ? "" : selectedCity.getDisplayArea());
        tvSubject.setText(selectedSubject.getCourseName());

        // Counts unfinished questions (IsFinish == 0) of the joined question bank (province and
        // level as stored with the questions); the three where clauses all have to match. Tapping
        // the note count opens the same unfinished set (isFinish 0).
        questionDao = GreenDaoUtils.getSingleTon().getmDaoSession().getQuestionBeanDao();
        // The -1 defaults stand in for "not chosen", so with no stored province or level the query
        // matches only rows saved with -1.
        List list = questionDao.queryBuilder()
                .where(QuestionBeanDao.Properties.ProviceId.eq(KvStore.getInt("join_exam_provice", -1)))
                .where(QuestionBeanDao.Properties.Level.eq(KvStore.getInt("join_exam_level", -1)))
                .where(QuestionBeanDao.Properties.IsFinish.eq(0))
                .build().list();
        // The count becomes text by string concatenation, so 12 unfinished rows show as "12"; a
        // null list leaves the previous text in place.
        if (list != null) {
            tvMainMeHeaderNote.setText(list.size() + "");
        }

        // The server calls are made only for a logged-in user. Progress is hidden through
        // hideProgressSafely, which waits for the VIP refresh first.
        if (isLoggedIn()) {
            loadErrorAndCollectNum();
            loadUserInfo();
            hideProgressSafely();

        }
    }

    /**
     * Hides the progress indicator only when VipAuth.refresh runs the callback, so the indicator
     * stays up until the VIP state has been reloaded.
     */
    @Override
    protected void hideProgressSafely() {
        VipAuth.refresh(new Runnable() {
            @Override
            public void run() {
                hideProgress();
            }
        });
    }

    //激活码
    private void activateVip(String activationCode) {
        // 显示加载指示器
        showToast(getString(R.string.in_activating));

        // The server takes the code the user typed under the key "code". A toast stands in for a
        // progress indicator while the request is running.
        Map<String, Object> params = new HashMap<>();
        params.put("code", activationCode);

        // The request runs on the io scheduler, and its results come back on the main thread so
        // the toasts and views can be updated.
        NetWorkManager.getInstance().getOneApiService().activeVip(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    // The server's info message is shown whatever the status is, so the text from
                    // the server reports both success and refusal.
                    @Override
                    public void onNext(BaseBean pairsBeans) {
                        super.onNext(pairsBeans);
                        hideProgress();
                        ToastUtils.show(pairsBeans.getInfo());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network or parse failure, the progress indicator is hidden and a
                        // generic activation-failed toast is shown.
                        super.onError(e);
                        hideProgress();
                        ToastUtils.show(R.string.in_activate_failed);
                    }
                });
    }


    /**
     * 清除答题记录
     */
    private void clearQuestions() {
        // Only the level from join_exam_level is sent (-1 if unset); no province goes with the
        // request.
        Map<String, Object> params = new HashMap<>();
        params.put("level", KvStore.getInt("join_exam_level", -1));
        NetWorkManager.getInstance().getOneApiService().clearQuestion(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean pairsBeans) {
                        super.onNext(pairsBeans);
                        // Status 1 means success. Only the server error and collect counts are
                        // reloaded; the local note count changes on the next onResume.
                        if (pairsBeans.getStatus() == 1) {
                            ToastUtils.show(R.string.in_clear_question_suc);
                            loadErrorAndCollectNum();
                        } else {
                            ToastUtils.show(R.string.in_clear_question_fail);
                        }
                    }

                    // A transport failure shows the same failure toast as a non-1 status.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.show(R.string.in_clear_question_fail);
                    }
                });
    }


    /**
     * 加载收藏及错题数量
     */
    private void loadErrorAndCollectNum() {
        // Uses the level and province of the current selection, not the join_exam_* keys used by
        // the local count, and needs both selections to be non-null.
        Map<String, Object> params = new HashMap<>();
        params.put("level", selectedSubject.getLevel());
        params.put("proviceId", selectedCity.getProvinceId());
        NetWorkManager.getInstance().getOneApiService().requestErrorAndCollectNum(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<CollectAndErrorNum>>() {

                    @Override
                    public void onNext(BaseBean<CollectAndErrorNum> booleanBaseBean) {
                        super.onNext(booleanBaseBean);
                        // Only status 1 updates the two counters; any other status leaves the
                        // numbers already shown.
                        if (booleanBaseBean.getStatus() == 1) {
                            CollectAndErrorNum data = booleanBaseBean.getData();
                            tvMainMeHeaderError.setText(data.getWrongNum() + "");
                            tvMainMeHeaderCollect.setText(data.getCollectNum() + "");
                        }
                    }


                    // Failures are swallowed and BaseSubscriber's onError is not called, so the
                    // counters keep their previous text.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * 获取链接并在网页中打开
     */
    private void openCustomLink(Integer type) {
        // applyType is always 5, and the caller picks the link with type; the "know eden" row
        // passes 4.
        Map<String, Object> params = new HashMap<>();
        params.put("applyType", 5);
        params.put("type", type);
        NetWorkManager.getInstance().getOneApiService().requestCustomLink(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<CustomLinkBean>>() {

                    @Override
                    public void onNext(BaseBean<CustomLinkBean> bean) {
                        super.onNext(bean);
                        // A web view opens only for status 1 with data present; any other reply
                        // does nothing visible.
                        if (bean.getStatus() == 1) {
                            CustomLinkBean data = bean.getData();
                            if (data != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("url", data.getUrl());
                                bundle.putString("title", data.getTitle());
                                openActivityWithExtras(BaseWebViewActivity.class, bundle);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        // The cached profile fills userInfo first, so the field still holds a value if the request
        // below fails.
        userInfo = GsonUtils.fromJson(KvStore.getString("user_info", ""), OneKeyLoginBean.UserBean.class);
        // No parameters are sent; the server identifies the user without them.
        HashMap<String, Object> params = new HashMap<>();
        NetWorkManager.getInstance().getOneApiService().requestGetUserInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<OneKeyLoginBean.UserBean>>() {
                    @Override
                    public void onNext(BaseBean<OneKeyLoginBean.UserBean> userBeanBaseBean) {
                        super.onNext(userBeanBaseBean);
                        // Progress is hidden on any reply, even one without data.
                        hideProgress();
                        // The profile is stored before refreshMeHeader runs because that method
                        // reads user_info from KvStore, not from the field. After that, the
                        // selection is pushed to the server.
                        if (userBeanBaseBean.getData() != null) {
                            userInfo = userBeanBaseBean.getData();
                            KvStore.putString(GsonUtils.toJson(userBeanBaseBean.getData()), "user_info");
                            KvStore.putBoolean(true, "is_login");
                            refreshMeHeader();
                            updateUserInfo();
                        }
                    }

                    // Errors are ignored, so the header keeps whatever refreshMeHeader last drew
                    // from the cache.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * 更新用户信息
     */
    private void updateUserInfo() {
        // Sends the name and id of the province, city and county, plus the level and course name,
        // so the server profile matches the local selection. The reply is not checked.
        Map<String, Object> params = new HashMap<>();
        params.put("provice", selectedCity.getProvinceName());
        params.put("proviceId", selectedCity.getProvinceId());
        params.put("city", selectedCity.getCityName());
        params.put("cityId", selectedCity.getCityId());
        params.put("zone", selectedCity.getCountyName());
        params.put("zoneId", selectedCity.getCountyId());
        params.put("level", selectedSubject.getLevel());
        params.put("subjectName", selectedSubject.getCourseName());
        NetWorkManager.getInstance().getOneApiService().requestUpdateUserInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> userBeanBaseBean) {
                        super.onNext(userBeanBaseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }


    /**
     * @param type 1 qq分享  2 qq空间分享
     */
    private void shareApp(int type) {
        // The share runs only with storage permission. Without it, the user confirms a prompt that
        // requests WRITE_EXTERNAL_STORAGE with request code 1, and the share is not retried in
        // this call.
        if (!ShareHelper.hasStoragePermission(requireActivity())) {
            confirmDialog = new ConfirmDialog(requireActivity(), getString(R.string.share_app_title), getString(R.string.go_to_authorizationn), true, true, getString(R.string.in_cancel));
            confirmDialog.show();
            confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    EasyPermissions.requestPermissions(requireActivity(), getResources().getString(R.string.permission_storage), 1, permissions);
                }

                @Override
                public void onCancel() {
                }
            });
            return;
        }
        // Type 1 shares to QQ, and any other value shares to QZone.
        if (type == 1) {
            ShareHelper.shareToQq(requireActivity(), getString(R.string.app_name), getString(R.string.share_app_desc), "https://share.example/link/app_share.html");
        } else {
            ShareHelper.shareToQzone(requireActivity(), getString(R.string.app_name), getString(R.string.share_app_desc), "https://share.example/link/app_share.html");
        }
    }

    /**
     * Only shareApp reads this array. As an instance field, it is set when the object is built,
     * whatever its position in the source.
     */
    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Returns without doing anything when there is no context, for example when the fragment is
     * detached and getActivity() gives null.
     */
    public void copyToClipboard(String content, Context context) {
        if (context == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", content);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * 刷新我的信息
     */
    public void refreshMeHeader() {
        // A user counts as shown only when isLoggedIn() is true and the cached JSON parses. An id
        // of 1024, for example, makes the label "学号: 1024".
        OneKeyLoginBean.UserBean userInfo = GsonUtils.fromJson(KvStore.getString("user_info", ""), OneKeyLoginBean.UserBean.class);
        if (isLoggedIn() && userInfo != null) {
            Glide.with(this).load(userInfo.getUserImg()).centerCrop().placeholder(R.mipmap.ic_avatar).error(R.mipmap.ic_avatar).into(ivMainMeHeader);
            tvMainMeName.setText(userInfo.getName());
            tvMainMeLabel.setText("学号: " + userInfo.getId());
            tvMainMeLabel2.setVisibility(View.VISIBLE);
        } else {
            // The logged-out state loads the bundled avatar and hides the second label with GONE,
            // so it takes no layout space.
            Glide.with(this).load(R.mipmap.ic_avatar).centerCrop().placeholder(R.mipmap.ic_avatar).error(R.mipmap.ic_avatar).into(ivMainMeHeader);
            tvMainMeName.setText("去登录！");
            tvMainMeLabel.setText("成为学员开启更多功能");
            tvMainMeLabel2.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tvMainMeLabel, R.id.ll_main_me_gift_receive, R.id.rl_main_me_commom_error_note, R.id.rl_main_me_commom_wrong, R.id.rl_main_me_commom_collect, R.id.rl_main_me_commom_group, R.id.tv_main_me_header_error, R.id.tv_main_me_header_collect, R.id.tv_main_me_header_note, R.id.rl_main_me_vip, R.id.rl_main_me_address, R.id.rl_main_me_feedback, R.id.rl_main_me_city, R.id.rl_main_me_subject, R.id.rl_main_me_know_eden, R.id.rl_main_me_setting, R.id.ivMainMeHeader, R.id.tvMainMeName, R.id.rl_main_me_customer_online, R.id.tvMainMeLabel2, R.id.rl_main_me_clear_answer,
            R.id.rl_main_me_share_app_timeline, R.id.rl_main_me_share_app_qq, R.id.iv_mini_program, R.id.iv_mini_program1, R.id.rl_main_me_share_app_qzone})
    public void onViewClicked(View view) {
        // A new bundle is made per tap, so no extras carry over from an earlier click.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_main_me_gift_receive:
                if (isLoggedIn()) {
                    // The callback sends the entered code to activateVip; the dialog lives for the
                    // rest of the fragment's life.
                    if (activationDialog == null) {
                        activationDialog = new ActivationDialog(getActivity(), new ActivationDialog.ActivationCallback() {
                            @Override
                            public void onActivate(String code) {
                                activateVip(code);
                            }
                        });
                    }

                    // 每次显示前重置弹窗状态
                    activationDialog.clearActivationCode();
                    // The check stops a second show() call on a dialog that is already on screen.
                    if (!activationDialog.isShowing()) {
                        activationDialog.show();
                    }
                } else {
                    openActivity(LoginHomeActivity.class);
                }
                break;
            case R.id.rl_main_me_share_app_timeline:
                // Sharing to the timeline needs no login and no permission check, unlike the QQ
                // and QZone shares.
                ShareHelper.shareWebpageToTimeline(getActivity(), getString(R.string.app_name), getString(R.string.share_app_desc), "https://share.example/link/app_share.html");
                break;
            case R.id.rl_main_me_clear_answer:
                // The dialog only asks; clearing happens in onConfirm. Assigning the field here
                // lets onDestroy dismiss the dialog if it is still open.
                if (isLoggedIn()) {
                    // 显示确认对话框
                    confirmDialog = new ConfirmDialog(getActivity(),
                            getString(R.string.confirm_clear_answer_title),
                            getString(R.string.confirm_clear_answer_message),
                            getString(R.string.cancel),
                            getString(R.string.confirm));
                    confirmDialog.show();

                    confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // clearQuestions is asynchronous, so the dialog closes right away and
                            // the result comes later as a toast.
                            clearQuestions();
                            confirmDialog.dismiss();
                        }

                        @Override
                        public void onCancel() {
                            confirmDialog.dismiss();
                        }
                    });
                } else {
                    openActivity(LoginHomeActivity.class);
                }
                break;
            case R.id.rl_main_me_share_app_qq:
                shareApp(1);
                break;
            case R.id.rl_main_me_share_app_qzone:
                shareApp(2);
                break;
            case R.id.iv_mini_program:
                ShareHelper.shareMiniProgram(getActivity());
                break;
            case R.id.iv_mini_program1:
                ShareHelper.shareMiniProgram(getActivity());
                break;
            // The label's current text is copied: the 学号 line when logged in, or the prompt text
            // when logged out.
            case R.id.tvMainMeLabel:
                String text = tvMainMeLabel.getText().toString();
                if (!text.isEmpty()) {
                    copyToClipboard(text, getActivity());
                    ToastUtils.show("复制成功");
                }
                break;
            case R.id.rl_main_me_subject:
                openActivity(SelectSubjectActivity.class);
                break;
            case R.id.rl_main_me_city:
                openActivity(SelectProvinceActivity.class);
                break;
            case R.id.rl_main_me_feedback:
                if (isLoggedIn()) {
                    bundle.putInt("typeFeedback", 0);
                    openActivityWithExtras(JigouInfoJiucuoActivity.class, bundle);
                } else {
                    openActivity(LoginHomeActivity.class);
                }
                break;
            case R.id.rl_main_me_address:
                if (isLoggedIn()) {
                    openActivity(AddressManageActivity.class);
                } else {
                    openActivity(LoginHomeActivity.class);
                }
                break;
            case R.id.rl_main_me_setting:
                openActivity(MeSettingActivity.class);
                break;
            case R.id.rl_main_me_know_eden:
                openCustomLink(4);
                break;
            case R.id.rl_main_me_customer_online:
                if (isLoggedIn()) {
                    openActivity(MeMyOrderActivity.class);
                } else {
                    openActivity(LoginHomeActivity.class);
                }
                break;
            case R.id.rl_main_me_vip:
                bundle.putInt("typeGerenTuantiBaoming", 1);
                openActivityWithExtras(OnlineConsultActivity.class, bundle);
                break;
            // The four rows share one login check and then pick an H5 page by id; the last else
            // covers the group row, which opens the fans page.
            case R.id.rl_main_me_commom_collect:
            case R.id.rl_main_me_commom_group:
            case R.id.rl_main_me_commom_error_note:
            case R.id.rl_main_me_commom_wrong:
                if (!isLoggedIn()) {
                    openActivity(LoginHomeActivity.class);
                } else {
                    int id = view.getId();
                    if (id == R.id.rl_main_me_commom_collect) {
                        LvH5Activity.start(getActivity(), H5Url.buildCollectUrl("我的收藏"), "我的收藏");
                    } else if (id == R.id.rl_main_me_commom_wrong) {
                        LvH5Activity.start(getActivity(), H5Url.buildMySimulationUrl("我的仿真"), "我的仿真");
                    } else if (id == R.id.rl_main_me_commom_error_note) {
                        LvH5Activity.start(getActivity(), H5Url.buildFollowUrl(false, "我的关注"), "我的关注");
                    } else {
                        LvH5Activity.start(getActivity(), H5Url.buildFollowUrl(true, "我的粉丝"), "我的粉丝");
                    }
                }
                break;
            case R.id.ivMainMeHeader:
            case R.id.tvMainMeName:
            case R.id.tvMainMeLabel2:
                if (isLoggedIn()) {
                    openActivity(MeGerenInfoActivity.class);
                } else {
                    openActivity(LoginHomeActivity.class);
                }
                break;
            // Opens only when hasExamQuestions() reports data. isError is 1 for the error counter
            // and 2 for the collect counter, and a positive is_show_lilun_video picks the newer
            // activity.
            case R.id.tv_main_me_header_error:
            case R.id.tv_main_me_header_collect:
                if (hasExamQuestions()) {
                    bundle.putInt("isError", view.getId() == R.id.tv_main_me_header_error ? 1 : 2);
                    if (KvStore.getInt("is_show_lilun_video", 0) > 0) {
                        openActivityWithExtras(NewErrorAndCollectActivity.class, bundle);
                    } else {
                        openActivityWithExtras(ErrorAndCollectActivity.class, bundle);
                    }
                } else {
                    ToastUtils.show(ResourceUtils.getString(R.string.no_question_data));
                }
                break;
            // Opens sequential practice of type 15 limited to unfinished questions; this path has
            // no login check.
            case R.id.tv_main_me_header_note:
                bundle.putInt("typeExam", 15);
                bundle.putInt("isFinish", 0);
                openActivityWithExtras(SequentialExercisesActivity.class, bundle);
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        // The layout file whose ids the bound fields and the click ids refer to.
        return R.layout.f_main_fragment4;
    }

    @Override
    protected void initViews() {
    }

    /**
     * Draws the header from cached data straight away, before the profile request started in
     * onResume returns.
     */
    @Override
    protected void loadData() {
        refreshMeHeader();
    }


}
