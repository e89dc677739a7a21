/*
 * Builds the profile tab: a header with login state, masked phone or name, avatar and VIP end
 * date, above a list of setting rows built from the mine_tag string array, where a row's click
 * position picks its action. onCreateView binds views, then initView fills the header, creates the
 * adapter, wires clicks and prepares the exam-date and contact dialogs, and initData loads row
 * labels and the stored exam-day count. The cached day field and SpUtils preferences feed row
 * binding, and EventBus subscribers refresh the header or rebind rows when login, exit, VIP, level
 * or exam-date events arrive. onReset deletes the current level's study records on a background
 * thread.
 */
package com.melvirel.app.special.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvirel.app.special.R;
import com.melvirel.app.special.adapter.CommonAdapter;
import com.melvirel.app.special.adapter.CoomonViewHolder;
import com.melvirel.app.special.base.MyApplication;
import com.melvirel.app.special.bean.CollectQuestion;
import com.melvirel.app.special.bean.DateRefresh;
import com.melvirel.app.special.bean.EventExit;
import com.melvirel.app.special.bean.ExamId;
import com.melvirel.app.special.bean.LastPosition;
import com.melvirel.app.special.bean.MineTag;
import com.melvirel.app.special.bean.NotesQuestion;
import com.melvirel.app.special.bean.QusetionError;
import com.melvirel.app.special.bean.SelectionType;
import com.melvirel.app.special.bean.Transcipt;
import com.melvirel.app.special.bean.User;
import com.melvirel.app.special.bean.VipBean;
import event.EventMessage;
import event.EventType;
import com.melvirel.app.special.greendao.CollectQuestionDao;
import com.melvirel.app.special.greendao.ExamIdDao;
import com.melvirel.app.special.greendao.LastPositionDao;
import com.melvirel.app.special.greendao.NotesQuestionDao;
import com.melvirel.app.special.greendao.QusetionErrorDao;
import com.melvirel.app.special.greendao.TransciptDao;
import com.melvirel.app.special.utils.DateFormatUtils;
import com.melvirel.app.special.utils.GlideUtlis;
import app.util.AppUtils;
import com.melvirel.app.special.utils.SpUtils;
import com.melvirel.app.special.utils.ValidatePhoneNum;
import com.melvirel.app.special.view.activity.CollectListActivity;
import com.melvirel.app.special.view.activity.ErrorListActivity;
import com.melvirel.app.special.view.activity.FeedbackActivity;
import com.melvirel.app.special.view.activity.NotesShowActivity;
import com.melvirel.app.special.ui.act.me.MeMyOrderActivity;
import com.melvirel.app.special.view.activity.PayActivity;
import com.melvirel.app.special.view.activity.SelectTypeActivity;
import com.melvirel.app.special.view.activity.SettingActivity;
import com.melvirel.app.special.ui.act.LoginHomeActivity;
import com.melvirel.app.special.view.view.AdDialog;
import com.melvirel.app.special.view.view.DialogDatePicker;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment {
    @BindView(R.id.user_img)
    CircleImageView userImg;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_tag)
    TextView userTag;
    @BindView(R.id.tv_vip_date)
    TextView tvVipDate;
    @BindView(R.id.recycle_mine)
    RecyclerView recycleMine;
    /**
     * Snapshot taken by the last changeInfo call; onViewClicked chooses between the login and
     * payment screens from isLogin, so it is only as current as that refresh.
     */
    private User user;
    private boolean isLogin;
    /**
     * adDialog and restDialog are created anew on each click and kept in fields only so onDestroy
     * can dismiss whichever is open.
     */
    private AdDialog adDialog;
    private AdDialog restDialog;
    private CommonAdapter adapter;
    /**
     * Backing list handed to the adapter; initData clears and refills this same instance so the
     * adapter keeps seeing it.
     */
    private List<MineTag> dataList = new ArrayList<>();
    private DialogDatePicker dialogDatePicker;
    /**
     * Text of the last picked exam date. It starts as the formatted 2030-12-31 upper bound and is
     * overwritten by each picker selection before being parsed back.
     */
    private String date;
    private AdDialog kfDialog;
    /**
     * Days left before the exam, read when binding row 2. Loaded from SpUtils in initData and
     * replaced by each DateRefresh event; a value of zero or less hides the count.
     */
    private int day;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        ButterKnife.bind(this, view);
        // initView must run before initData, because initData calls notifyDataSetChanged on the
        // adapter that initView creates.
        initView();
        initData();
        return view;
    }

    private void initData() {
        dataList.clear();
        // Each label index also reads ints, so mine_tag may hold at most eight entries or the loop
        // throws ArrayIndexOutOfBoundsException. The order here fixes the positions that
        // onBindItem and the click switch depend on.
        String[] strings = mContext.getResources().getStringArray(R.array.mine_tag);
        int[] ints = {R.mipmap.icon_mine_order, R.mipmap.icon_mine_qhkc, R.mipmap.icon_mine_kaoshishijian,
                R.mipmap.icon_mine_yjfk, R.mipmap.ic_bc, R.mipmap.icon_mine_res,
                R.mipmap.icon_mine_hp, R.mipmap.icon_mine_kf};
        for (int i = 0; i < strings.length; i++) {
            dataList.add(new MineTag(strings[i], ints[i]));
        }
        // Reads the count that initDatePicker or the picker callback saved, so row 2 shows it on
        // first bind.
        day = SpUtils.getDay(mContext);
        if (day > 0) {
            String tag = dataList.get(2).getTag();
            dataList.get(2).setTag(tag);
        }
        adapter.notifyDataSetChanged();
    }

    private void initView() {
        changeInfo();
        // Rows are told apart only by position: 2 shows the exam label and countdown, 1 the level
        // name from SpUtils, 3 a yes or no for auto-saving wrong answers, and any other position
        // hides the second text. Reordering mine_tag changes which row gets which treatment.
        adapter = new CommonAdapter<MineTag>(dataList, R.layout.item_setting, mContext) {
            @Override
            public CoomonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, MineTag entity) {
                ViewHolder tvStatisticsHolder = (ViewHolder) holder;
                if (position == 2) {
                    tvStatisticsHolder.tvSettingTag.setText(entity.getTag());
                    if (day > 0) {
                        tvStatisticsHolder.tvSettingTag1.setVisibility(View.VISIBLE);
                        // The span enlarges the digits by 1.5 and assumes the formatted number
                        // starts at character 3 of exam_day. For day = 15 the length is 2, so the
                        // span covers indices 3 up to 5, exclusive, which are the two digits.
                        int length = String.valueOf(day).length();
                        SpannableString spannable =
                                new SpannableString(getString(R.string.exam_day, day));
                        spannable.setSpan(new RelativeSizeSpan(1.5f), 3, length +
                                3, 0);
                        tvStatisticsHolder.tvSettingTag1.setText(spannable);
                    } else {
                        tvStatisticsHolder.tvSettingTag1.setVisibility(View.GONE);
                    }
                } else if (position == 1) {
                    tvStatisticsHolder.tvSettingTag1.setVisibility(View.VISIBLE);
                    tvStatisticsHolder.tvSettingTag.setText(entity.getTag());
                    tvStatisticsHolder.tvSettingTag1.setText(SpUtils.getLevelName(mContext));
                } else if (position == 3) {
                    tvStatisticsHolder.tvSettingTag1.setVisibility(View.VISIBLE);
                    tvStatisticsHolder.tvSettingTag.setText(entity.getTag());
                    // Reads the flag that onError saves, so the rebind after the dialog shows the
                    // new choice.
                    if (SpUtils.getError(mContext)) {
                        tvStatisticsHolder.tvSettingTag1.setText("是");
                    } else {
                        tvStatisticsHolder.tvSettingTag1.setText("否");
                    }
                } else {
                    tvStatisticsHolder.tvSettingTag1.setVisibility(View.GONE);
                    tvStatisticsHolder.tvSettingTag.setText(entity.getTag());
                }
                // setCompoundDrawables draws nothing without explicit bounds, unlike the
                // intrinsic-bounds variant, so the bounds are taken from the drawable's minimum
                // size.
                Drawable drawable = mContext.getDrawable(entity.getTagImg());
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//设置边界
                    tvStatisticsHolder.tvSettingTag.setCompoundDrawables(drawable, null, null, null);
                }
            }
        };
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        recycleMine.setLayoutManager(layoutManager1);
        recycleMine.setAdapter(adapter);
        // Positions 0 to 7 map to actions in the same order as the mine_tag labels; any other
        // position falls through the switch and does nothing.
        adapter.onItemClick(new CoomonViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                switch (position) {
                    case 0:
                        onOrder();
                        break;
                    case 1:
                        onXhkc();
                        break;
                    case 2:
                        onSettingExamTime();

                        break;
                    case 3:
                        onError();
                        break;
                    case 4:
                        onYjfk();
                        break;
                    case 5:
                        onReset();
                        break;
                    case 6:
                        onHp();
                        break;
                    case 7:
                        onkfu();
                        break;
                }
            }
        });
        // Both dialogs must exist before the first click, since onSettingExamTime and onkfu call
        // show on them without a null check.
        initDatePicker();
        initKf();
    }

    private void onError() {
        // The right button (是) turns auto-saving of wrong answers on and the left (否) turns it
        // off. Either choice rebinds the list so row 3 shows the new value.
        adDialog = new AdDialog(mContext, "是否自动保存错题?", "否", "是");
        adDialog.setAdClickListener(new AdDialog.AdDialogListener() {
            @Override
            public void rightListener() {
                SpUtils.saveError(mContext, true);
                adapter.notifyDataSetChanged();
                adDialog.dismiss();
            }

            @Override
            public void leftListener() {
                SpUtils.saveError(mContext, false);
                adapter.notifyDataSetChanged();
                adDialog.dismiss();
            }
        });
        adDialog.show();
    }

    private void onReset() {
        restDialog = new AdDialog(mContext, getString(R.string.rest), getString(R.string.btn_no), getString(R.string.btn_yes));
        restDialog.setAdClickListener(new AdDialog.AdDialogListener() {
            @Override
            public void rightListener() {
                // Login state is read fresh from SpUtils here rather than from the cached isLogin
                // field.
                if (SpUtils.getLogin(mContext)) {
                    showLoadDialog(R.string.rest_desc);
                    // The deletes run off the main thread. Each block queries one table for rows
                    // whose Level equals the current SpUtils level and deletes them one at a time,
                    // covering notes, last positions, exam ids, wrong answers, collected questions
                    // and transcripts. An empty result skips that table.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            NotesQuestionDao notesQuestionDao = MyApplication.getInstance()
                                    .getDaoSession().getNotesQuestionDao();
                            List<NotesQuestion> notesQuestionList =
                                    notesQuestionDao.queryBuilder().where(NotesQuestionDao.Properties.Level.eq
                                            (SpUtils.getLevel(mContext))).list();
                            if (notesQuestionList != null && notesQuestionList.size() > 0) {
                                for (NotesQuestion notes : notesQuestionList) {
                                    notesQuestionDao.delete(notes);
                                }
                            }
                            LastPositionDao lastPositionDao = MyApplication.getInstance()
                                    .getDaoSession().getLastPositionDao();
                            List<LastPosition> lastPositionList =
                                    lastPositionDao.queryBuilder().where(LastPositionDao.Properties.Level.eq
                                            (SpUtils.getLevel(mContext))).list();
                            if (lastPositionList != null && lastPositionList.size() > 0) {
                                for (LastPosition lastPosition : lastPositionList) {
                                    lastPositionDao.delete(lastPosition);
                                }
                            }
                            ExamIdDao examIdDao = MyApplication.getInstance()
                                    .getDaoSession().getExamIdDao();
                            List<ExamId> examIdList =
                                    examIdDao.queryBuilder().where(ExamIdDao.Properties.Level.eq
                                            (SpUtils.getLevel(mContext))).list();
                            if (examIdList != null && examIdList.size() > 0) {
                                for (ExamId examId : examIdList) {
                                    examIdDao.delete(examId);
                                }
                            }
                            QusetionErrorDao qusetionErrorDao = MyApplication.getInstance()
                                    .getDaoSession().getQusetionErrorDao();
                            List<QusetionError> qusetionErrorList =
                                    qusetionErrorDao.queryBuilder().where(QusetionErrorDao.Properties.Level.eq
                                            (SpUtils.getLevel(mContext))).list();
                            if (qusetionErrorList != null && qusetionErrorList.size() > 0) {
                                for (QusetionError qusetionError : qusetionErrorList) {
                                    qusetionErrorDao.delete(qusetionError);
                                }
                            }
                            CollectQuestionDao collectQuestionDao = MyApplication.getInstance()
                                    .getDaoSession().getCollectQuestionDao();
                            List<CollectQuestion> collectQuestionList =
                                    collectQuestionDao.queryBuilder().where(CollectQuestionDao.Properties.Level.eq
                                            (SpUtils.getLevel(mContext))).list();
                            if (collectQuestionList != null && collectQuestionList.size() > 0) {
                                for (CollectQuestion collectQuestion : collectQuestionList) {
                                    collectQuestionDao.delete(collectQuestion);
                                }
                            }
                            TransciptDao transciptDao = MyApplication.getInstance().getDaoSession().getTransciptDao();
                            List<Transcipt> transciptList =
                                    transciptDao.queryBuilder().where(TransciptDao.Properties.Level.eq(SpUtils.getLevel(mContext))).list();
                            if (transciptList != null && transciptList.size() > 0) {
                                for (Transcipt transcipt : transciptList) {
                                    transciptDao.delete(transcipt);
                                }
                            }
                            // Clearing the load dialog and showing the toast are posted to the
                            // main looper because views must not be touched from the worker
                            // thread.
                            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                                clearLoadDoalog();
                                showToast("重置成功");
                            });
                        }
                    }).start();

                } else {
                    showToast("用户未登录，重置做题记录失败");
                }
                // The confirm dialog closes at once while the worker may still be deleting; the
                // load dialog shown above covers that wait.
                restDialog.dismiss();
            }

            @Override
            public void leftListener() {
                restDialog.dismiss();
            }
        });
        restDialog.show();
    }

    private void initDatePicker() {
        // The picker's selectable range runs from now to the fixed end date 2030-12-31, passed as
        // the last two constructor arguments.
        long currentTime = System.currentTimeMillis();
        long choseTime = DateFormatUtils.str2Long("2030-12-31", false);
        this.date = DateFormatUtils.long2Str(choseTime, false);
        String str = "yyyy-MM-dd";
        SimpleDateFormat formatter = new SimpleDateFormat(str);
        int day = 0;
        // At start-up, when an exam date is stored, the remaining gap is recomputed from today,
        // saved and posted as a DateRefresh so the count does not go stale between launches. If
        // parsing fails, day stays 0, and 0 is still saved and posted, which hides the countdown.
        if (!TextUtils.isEmpty(SpUtils.getExamDay(mContext))) {
            try {
                Calendar instance = Calendar.getInstance();
                instance.add(Calendar.DAY_OF_MONTH, 1);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(str);
                Date parse = simpleDateFormat.parse(SpUtils.getExamDay(mContext));
                Date now = new Date();
                day = DateFormatUtils.getGapCount(now, parse);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SpUtils.saveDay(day, mContext);
            DateRefresh dateRefresh = new DateRefresh();
            dateRefresh.setDay(day);
            EventBus.getDefault().post(dateRefresh);
        }
        dialogDatePicker =
                new DialogDatePicker(mContext, new DialogDatePicker.Callback() {
                    @Override
                    public void onTimeSelected(long timestamp) {
                        // The picked timestamp is formatted into the date field and parsed back
                        // with the yyyy-MM-dd formatter. If long2Str does not produce that
                        // pattern, the ParseException is printed and neither the date nor the day
                        // count is saved.
                        date = DateFormatUtils.long2Str(timestamp, false);
                        Date now = new Date();
                        try {
                            Date date = formatter.parse(MineFragment.this.date);
                            SpUtils.saveExamDay(mContext, MineFragment.this.date);
                            int day = DateFormatUtils.getGapCount(now, date);
                            DateRefresh dateRefresh = new DateRefresh();
                            dateRefresh.setDay(day);
                            // A gap of zero shows the set_exam_today toast, but the zero is still
                            // saved and posted like any other value.
                            if (day == 0) {
                                showToast(R.string.set_exam_today);
                            }
                            SpUtils.saveDay(day, mContext);
                            EventBus.getDefault().post(dateRefresh);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, currentTime, choseTime);
        dialogDatePicker.setCancelable(false);
        dialogDatePicker.setCanShowPreciseTime(false);
        dialogDatePicker.setScrollLoop(false);
        dialogDatePicker.setCanShowAnim(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onEventExamDay(DateRefresh dateRefresh) {
        // Caches the new count for onBindItem; the rebind is skipped while dataList is still
        // empty.
        day = dateRefresh.getDay();
        if (dataList.size() > 0) {
            adapter.notifyDataSetChanged();
        }
    }

    private void onSettingExamTime() {
        dialogDatePicker.show(System.currentTimeMillis());
    }

    private void onXhkc() {
        goToActivity(SelectTypeActivity.class);
    }

    private void changeInfo() {
        isLogin = SpUtils.getLogin(mContext);
        user = SpUtils.getUser(mContext);
        // If the user is logged in but no User is stored, nothing in the header is changed and the
        // views keep their previous content.
        if (isLogin) {
            if (user != null) {
                // A valid phone is masked as its first three characters, the user_phone_yc text,
                // then its last four; an 11-character number keeps indices 0–2 and 7–10. Only the
                // name branch loads the avatar.
                if (!TextUtils.isEmpty(user.getPhone()) && ValidatePhoneNum.validatePhoneNumber(user.getPhone())) {
                    int length = user.getPhone().length();
                    String name = user.getPhone();
                    String yc = name.substring(0, 3) + getString(R.string.user_phone_yc) + name.substring(length - 4, length);
                    userName.setText(yc);
                } else {
                    userName.setText(user.getName());
                    GlideUtlis.into(mContext, user.getUserImg(), userImg);
                }
                userTag.setText(getString(R.string.user_login_tag));
                // The VIP end date line appears only when a non-empty end date is stored.
                if (!TextUtils.isEmpty(SpUtils.getVipEndDate(mContext))) {
                    tvVipDate.setVisibility(View.VISIBLE);
                    tvVipDate.setText(getString(R.string.vip_end_date, SpUtils.getVipEndDate(mContext)));
                } else {
                    tvVipDate.setVisibility(View.GONE);
                }
            }
        } else {
            // The logged-out state resets every header view to its default text and loads the
            // default avatar.
            tvVipDate.setVisibility(View.GONE);
            userName.setText(getString(R.string.user_not_login));
            userTag.setText(getString(R.string.user_not_login_tag));
            GlideUtlis.intoBd(mContext, R.mipmap.icon_tx, userImg);
        }
    }

    private void onkfu() {
        kfDialog.show();
    }

    private void initKf() {
        // Built once in initView and reused by each onkfu call. The message embeds the ke_qq
        // string, and the right button passes that same value to openQQ.
        kfDialog = new AdDialog(mContext, getString(R.string.mine_kf_tag, getString(R.string.ke_qq)), "取消", "联系");
        kfDialog.setAdClickListener(new AdDialog.AdDialogListener() {
            @Override
            public void rightListener() {
                openQQ(getString(R.string.ke_qq));
                kfDialog.dismiss();
            }

            @Override
            public void leftListener() {
                kfDialog.dismiss();
            }
        });
    }

    /**
     * 跳转到qq客服
     */
    private void openQQ(String qq) {
        // The toast appears only when neither client package is found. If a client is installed
        // but no activity resolves the chat URI, nothing visible happens.
        if (isQQClientAvailable(mContext)) {
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (isValidIntent(mContext, intent)) {
                startActivity(intent);
            }
        } else {
            Toast.makeText(mContext, "安装qq后才能联系客服！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 判断qq是否可用
     */
    private boolean isQQClientAvailable(Context context) {
        // Scans every installed package and returns true on the first name that matches either
        // listed package, ignoring case. A null or empty list gives false.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.qqlite") || pn.equalsIgnoreCase("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断Intent是否可用
     *
     * @param context 上下文
     * @param intent  你的Intent
     */
    private boolean isValidIntent(Context context, Intent intent) {
        // A non-empty result means at least one activity can handle the intent, so startActivity
        // will not fail for lack of a handler.
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
        return !list.isEmpty();
    }

    private void onHp() {
        try {
            // Opens the market URI for this app's own package name. Any exception, such as no
            // activity handling market URIs, is caught and shown as a toast.
            Uri uri = Uri.parse("market://details?id=" + AppUtils.getPackageInfo(getActivity()).packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(getActivity(), "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    private void onYjfk() {
        goToActivity(FeedbackActivity.class);
    }

    private void onOrder() {
        goToActivity(MeMyOrderActivity.class);
    }

    @OnClick({R.id.rl_user, R.id.tv_setting, R.id.tv_collect, R.id.tv_error, R.id.tv_hytj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_user:
                // The header goes to the login screen when logged out and to the payment screen
                // otherwise, based on the cached isLogin.
                if (!isLogin) {
                    goToActivity(LoginHomeActivity.class);
                } else {
                    goToActivity(PayActivity.class);
                }
                break;
            case R.id.tv_setting:
                goToActivity(SettingActivity.class);
                break;
            case R.id.tv_collect:
                goCollect();
                break;
            case R.id.tv_error:
                goError();
                break;
            case R.id.tv_hytj:
                goBjb();
                break;
        }
    }

    private void goBjb() {
        goToActivity(NotesShowActivity.class);
    }

    private void goCollect() {
        goToActivity(CollectListActivity.class);
    }

    private void goError() {
        goToActivity(ErrorListActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onEventExit(EventExit eventExit) {
        // Each of the following subscribers acts only on a matching event: exit, login success or
        // any VIP event re-runs changeInfo, and a successful class selection rebinds the rows so
        // row 1 reads the new level name.
        if (eventExit.isExit()) {
            changeInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void loginFinish(EventMessage info) {
        if (info.type == EventType.LOGIN_SUCCESS) {
            changeInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectClass(SelectionType selectionType) {
        if (selectionType.isSuccess()) {
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVip(VipBean vipBean) {
        if (vipBean != null) {
            changeInfo();
        }
    }

    @Override
    public void onDestroy() {
        // Each dialog is dismissed and dropped so none stays attached after the fragment is
        // destroyed; the date picker gets its own onDestroy call instead of dismiss.
        super.onDestroy();
        if (kfDialog != null) {
            kfDialog.dismiss();
            kfDialog = null;
        }
        if (adDialog != null) {
            adDialog.dismiss();
            adDialog = null;
        }
        if (restDialog != null) {
            restDialog.dismiss();
            restDialog = null;
        }
        if (dialogDatePicker != null) {
            dialogDatePicker.onDestroy();
            dialogDatePicker = null;
        }

    }

    /**
     * Row holder for item_setting. ButterKnife fills tvSettingTag, which holds the label and left
     * icon, and tvSettingTag1, the optional value text.
     */
    static class ViewHolder extends CoomonViewHolder {
        @BindView(R.id.tv_setting_tag)
        TextView tvSettingTag;
        @BindView(R.id.tv_setting_tag1)
        TextView tvSettingTag1;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
