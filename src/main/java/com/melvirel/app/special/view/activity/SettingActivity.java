/*
 * Shows a settings screen as a vertical list built from two resource string arrays, each paired
 * with an icon array. The first four entries are shown to everyone, and while the stored login
 * flag is set the account entries from the second array are appended. A tap is turned into an
 * action by its list position, so the click switch must match exactly which entries initData
 * added. Logging out goes through loginOutSetting whether it is local, confirmed by the server, or
 * reported through a PwdSuccess event. That method shrinks the list back to the general entries,
 * clears the stored login, token and user, and posts an EventExit.
 */
package com.melvirel.app.special.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvirel.app.special.R;
import com.melvirel.app.special.adapter.CommonAdapter;
import com.melvirel.app.special.adapter.CoomonViewHolder;
import com.melvirel.app.special.bean.EventExit;
import com.melvirel.app.special.bean.PwdSuccess;
import com.melvirel.app.special.bean.SettingTag;
import com.melvirel.app.special.http.SingleRetrofit;
import com.melvirel.app.special.utils.BaseObserver;
import com.melvirel.app.special.utils.SpUtils;
import com.melvirel.app.special.utils.ValidatePhoneNum;
import com.melvirel.app.special.view.activity.user.PwdActivity;
import com.melvirel.app.special.view.view.AdDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycle_setting)
    RecyclerView recycleSetting;
    /**
     * Cleared and refilled in place and never reassigned; notifyDataSetChanged follows each refill
     * so the adapter redraws the new contents.
     */
    private List<SettingTag> dataList = new ArrayList<>();
    private CommonAdapter adapter;
    /**
     * Labels from the two string arrays. Each index needs an icon at the same index in tagImgs1 or
     * tagImgs2, so tags1 may hold at most four labels and tags2 at most three, or the fill loops
     * throw ArrayIndexOutOfBoundsException.
     */
    String[] tags1;
    String[] tags2;
    int[] tagImgs1;
    int[] tagImgs2;
    /**
     * Time of the last accepted tap in milliseconds; starting at 0 lets the first tap through.
     */
    private long onClickLastTime = 0;
    /**
     * Kept as fields so onDestroy can dismiss whichever dialog is still open.
     */
    private AdDialog customDialog;
    private AdDialog loginoutDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must come before initView, which writes to tvTitle and recycleSetting. initView
        // must come before initData, which calls notifyDataSetChanged on the adapter that initView
        // creates.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        tags1 = getResources().getStringArray(R.array.setting_tag);
        tags2 = getResources().getStringArray(R.array.setting_tag1);
        // Icons are paired by index with tags1 and tags2.
        tagImgs1 = new int[]{R.mipmap.icon_setting_yszc, R.mipmap.icon_setting_yhxy, R.mipmap.icon_setting_mzsm, R.mipmap.icon_setting_qchc};
        tagImgs2 = new int[]{R.mipmap.icon_setting_xgmm, R.mipmap.icon_setting_zxzh, R.mipmap.icon_setting_tcdl};
        boolean login = SpUtils.getLogin(this);
        dataList.clear();
        for (int i = 0; i < tags1.length; i++) {
            dataList.add(new SettingTag(tags1[i], tagImgs1[i]));
        }
        // With four general entries and all three account entries the list has seven rows,
        // positions 0 to 6. When the first account entry is skipped it has six rows, and the other
        // two account entries move up one position.
        if (login) {
            for (int i = 0; i < tags2.length; i++) {
                // the first logged-in entry is hidden when the stored phone is set but not a valid number
                if (i == 0 && !TextUtils.isEmpty(SpUtils.getUser(this).getPhone()) && !ValidatePhoneNum.validatePhoneNumber(SpUtils.getUser(this).getPhone())) {
                    continue;
                }
                dataList.add(new SettingTag(tags2[i], tagImgs2[i]));
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void initView() {
        tvTitle.setText(getString(R.string.setting_title));
        adapter = new CommonAdapter<SettingTag>(dataList, R.layout.item_setting, this) {
            @Override
            public CoomonViewHolder setViewHolder(View itemView, int viewType) {
                return new ViewHolder(itemView);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, SettingTag data) {
                ViewHolder holder1 = (ViewHolder) holder;
                holder1.tvSettingTag.setText(data.getTag());
                Drawable drawable = SettingActivity.this.getDrawable(data.getTagImg());
                if (drawable != null) {
                    // setCompoundDrawables draws nothing for a drawable with empty bounds, so the
                    // bounds are first set to the drawable's minimum size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    holder1.tvSettingTag.setCompoundDrawables(drawable, null, null, null);
                }
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycleSetting.setLayoutManager(manager);
        recycleSetting.setAdapter(adapter);
        adapter.onItemClick(new CoomonViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Taps less than 800 ms after the last accepted one are ignored. For example, a
                // tap accepted at t=1000 blocks one at 1500 (500 is not over 800), while one at
                // 1801 runs.
                if (System.currentTimeMillis() - onClickLastTime > 800) {
                    onClickLastTime = System.currentTimeMillis();
                    switch (position) {
                        case 0:
                            goYsyi();
                            break;
                        case 1:
                            goUserAgreement();
                            break;
                        case 2:
                            goMzsm();
                            break;
                        case 3:
                            clearCache();
                            break;
                        // Position 4 is the first account entry when it was added, which happens
                        // when the stored phone is empty or valid; otherwise that entry was
                        // skipped and position 4 holds the next one. Both checks read the stored
                        // user again, and requireNonNull throws NullPointerException if none is
                        // stored.
                        case 4:
                            if (TextUtils.isEmpty(Objects.requireNonNull(SpUtils.getUser(SettingActivity.this)).getPhone()) || ValidatePhoneNum.validatePhoneNumber(Objects.requireNonNull(SpUtils.getUser(SettingActivity.this)).getPhone())) {
                                changePwd();
                            } else {
                                logout();
                            }
                            break;
                        // Same shift as position 4: with the phone empty or valid this is the
                        // second account entry, otherwise it is the third.
                        case 5:
                            if (TextUtils.isEmpty(Objects.requireNonNull(SpUtils.getUser(SettingActivity.this)).getPhone()) || ValidatePhoneNum.validatePhoneNumber(Objects.requireNonNull(SpUtils.getUser(SettingActivity.this)).getPhone())) {
                                logout();
                            } else {
                                loginout();
                            }
                            break;
                        // Only reachable when all three account entries were added.
                        case 6:
                            loginout();
                            break;
                    }
                }
            }
        });
    }


    /**
     * Confirmation dialog for a local logout. Confirming clears the stored session through
     * loginOutSetting and shows the toast at once, with no server request.
     */
    private void loginout() {
        loginoutDialog = new AdDialog(SettingActivity.this, getString(R.string.login_out_tag1), getString(R.string.btn_no), getString(R.string.btn_yes));
        loginoutDialog.show();
        loginoutDialog.setAdClickListener(new AdDialog.AdDialogListener() {
            @Override
            public void rightListener() {
                loginOutSetting();
                loginoutDialog.dismiss();
                showToast(getString(R.string.login_out_success));
            }

            @Override
            public void leftListener() {
                loginoutDialog.dismiss();
            }
        });
    }

    /**
     * Confirmation dialog for logoutAccount. The toast is shown when the server answers, not when
     * the request is sent.
     */
    private void logout() {
        customDialog = new AdDialog(this, getString(R.string.login_out_tag), getString(R.string.btn_no), getString(R.string.btn_yes));
        customDialog.show();
        customDialog.setAdClickListener(new AdDialog.AdDialogListener() {
            @Override
            public void rightListener() {
                logoutAccount();
                customDialog.dismiss();
            }

            @Override
            public void leftListener() {
                customDialog.dismiss();
            }
        });
    }

    /**
     * Sends the stored phone and the value "5" to the logout API on an IO thread and handles the
     * answer on the main thread. Only a success answer clears the local session; a failure leaves
     * the user logged in and shows the server's message.
     */
    private void logoutAccount() {
        SingleRetrofit.getInstance().getApi().logout(SpUtils.getUser(mContext).getPhone(), String.valueOf(5)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ResponseBody>() {
            @Override
            protected void Success(String data) {
                loginOutSetting();
                showToast(R.string.logout_success);
            }

            @Override
            protected void Failde(String code, String msg, String extra) {
                showToast(msg);
            }
        });
    }

    /**
     * Opens PwdActivity with type 1 and the stored phone; requireNonNull throws if no user is
     * stored.
     */
    private void changePwd() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putString("phone", Objects.requireNonNull(SpUtils.getUser(this)).getPhone());
        goToActivity(PwdActivity.class, bundle);
    }

    /**
     * Runs on the main thread when EventBus delivers a PwdSuccess. A successful one logs the user
     * out locally just like a confirmed local logout, but without a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPwdSuccess(PwdSuccess eventPwdSuccess) {
        if (eventPwdSuccess.isScuucess()) {
            loginOutSetting();
        }
    }

    /**
     * Rebuilds the list from tags1 only, so every account entry disappears. It then clears the
     * stored login flag, token and user, and broadcasts EventExit(true) to other subscribers.
     */
    private void loginOutSetting() {
        dataList.clear();
        for (int i = 0; i < tags1.length; i++) {
            dataList.add(new SettingTag(tags1[i], tagImgs1[i]));
        }
        adapter.notifyDataSetChanged();
        // After the reset no row exists at position 4 or above, so the account branches of the
        // click switch cannot run until initData runs again.
        SpUtils.saveLogin(mContext, false);
        SpUtils.saveToken(mContext, "");
        SpUtils.saveUser(mContext, "");
        EventBus.getDefault().post(new EventExit(true));
    }


    /**
     * Shows the loading dialog, then after 2000 ms closes it and shows the success toast.
     */
    private void clearCache() {
        showLoadDialog(R.string.clear);
        // The Handler binds to the looper of the thread that calls clearCache, which is the main
        // thread when it is reached from a tap.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeLoadDialo();
                        showToast(R.string.clear_success);
                    }
                });
            }
        }, 2000);
    }


    /**
     * goMzsm, goUserAgreement and goYsyi each open BaseWebActivity with the tapped row's label as
     * title and a fixed url key. Row 0 passes "local3", row 1 passes "local1" and row 2 passes
     * "local2".
     */
    private void goMzsm() {
        Bundle bundle = new Bundle();
        bundle.putString("title", tags1[2]);
        bundle.putString("url", "local2");
        goToActivity(BaseWebActivity.class, bundle);
    }

    private void goUserAgreement() {
        Bundle bundle = new Bundle();
        bundle.putString("title", tags1[1]);
        bundle.putString("url", "local1");
        goToActivity(BaseWebActivity.class, bundle);
    }

    /**
     * The title comes from tags1[0], so it matches the label shown in row 0.
     */
    private void goYsyi() {
        Bundle bundle = new Bundle();
        bundle.putString("title", tags1[0]);
        bundle.putString("url", "local3");
        goToActivity(BaseWebActivity.class, bundle);
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Dismisses any dialog still showing so it does not outlive the activity's window, then drops
     * the references.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (customDialog != null) {
            customDialog.dismiss();
            customDialog = null;
        }
        if (loginoutDialog != null) {
            loginoutDialog.dismiss();
            loginoutDialog = null;
        }
    }

    /**
     * Row holder for item_setting; its constructor binds tvSettingTag from the row view through
     * ButterKnife.
     */
    static
    class ViewHolder extends CoomonViewHolder {
        @BindView(R.id.tv_setting_tag)
        TextView tvSettingTag;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
