/*
 * Shows a school's class-type list, read from a MainSchoolDetailBean passed as JSON in the "data"
 * intent extra, plus a "schoolId" long extra. initView parses the bean and fills subjectList,
 * which the adapter displays. It then handles two kinds of tap: a row tap opens
 * ChangkaoKemuDetailActivity for that subject. A tap on a row's sign-up child dials the school
 * when getIsVip() is 1; otherwise it opens SignUpDialog if the user is logged in, or
 * LoginHomeActivity if not. Pull-to-refresh and load-more are both turned off, so the list shows
 * only what arrived in the intent. onDestroy dismisses any open dialog.
 */
package com.melvirel.app.special.ui.act.baoming;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvirel.app.special.R;
import com.melvirel.app.special.adapter.JigouBanxingAdapter;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.bean.mainSchool.MainSchoolDetailBean;
import com.melvirel.app.special.ui.act.LoginHomeActivity;
import com.melvirel.app.special.view.dialog.SignUpDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import toast.ToastUtils;
import app.util.GsonUtils;
import app.util.ResourceUtils;

import java.util.ArrayList;

/**
 * 机构班型列表
 */

public class JigouBanxingActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    /**
     * The adapter is given this same list, so click positions from the adapter index straight into
     * it.
     */
    private ArrayList<MainSchoolDetailBean.SubjectListBean> subjectList = new ArrayList<>();
    private JigouBanxingAdapter adapter;
    private MainSchoolDetailBean mainSchoolDetail;
    /**
     * Set to -1 when the intent has no "schoolId" extra, and passed through unchanged to the
     * detail screen.
     */
    private long schoolId;
    private SignUpDialog signUpDialog;

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        setStatusBarTransparent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.jigou_banxing_layout;
    }

    @Override
    protected void initView() {
        String stringExtra = getIntent().getStringExtra("data");
        schoolId = getIntent().getLongExtra("schoolId", -1);
        mainSchoolDetail = GsonUtils.fromJson(stringExtra, MainSchoolDetailBean.class);
        // When parsing yields null, the list stays empty and the screen shows no rows.
        if (mainSchoolDetail != null) subjectList.addAll(mainSchoolDetail.getSubjectList());
        tvTitle.setText(ResourceUtils.getString(R.string.banxingkaiban));
        adapter = new JigouBanxingAdapter(this, subjectList);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new JigouBanxingAdapter.BanxingItemClickListener() {
            @Override
            public void onItemClick(View v, Integer position) {
                //跳到课程详情界面
                MainSchoolDetailBean.SubjectListBean subjectListBean = subjectList.get(position);
                // The subject id is sent as a String while schoolId stays a long, so the detail
                // screen must read them with the matching Bundle getters.
                Bundle bundle = new Bundle();
                bundle.putString("id", String.valueOf(subjectListBean.getId()));
                bundle.putString("price", subjectListBean.getPrice());
                bundle.putLong("schoolId", schoolId);
                startActivityWithBundle(ChangkaoKemuDetailActivity.class, bundle);
            }

            @Override
            public void onItemChildClick(View v, Integer position) { //报名
                // Child clicks come only from rows, and rows exist only when mainSchoolDetail was
                // parsed, so it is non-null here.
                if (mainSchoolDetail.getIsVip() == 1) { //VIP机构直接拨打电话
                    if (mainSchoolDetail.getPhone() != null) {
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + mainSchoolDetail.getPhone());
                        intent.setData(data);
                        startActivity(intent);
                    } else {
                        ToastUtils.show("\u7535\u8bdd\u53f7\u7801\u4e3a\u7a7a");
                    }
                } else {
                    if (isLoggedIn()) { //已登录
                        // The dialog is kept in a field so onDestroy can dismiss it; each tap
                        // replaces the previous reference with a new dialog.
                        signUpDialog = new SignUpDialog(JigouBanxingActivity.this, 3, mainSchoolDetail.getId());
                        signUpDialog.show();
                    } else {
                        startActivity(LoginHomeActivity.class);
                    }
                }
            }
        });
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here stops a dialog that is still showing from outliving its activity's
        // window.
        if (signUpDialog != null) {
            signUpDialog.dismiss();
            signUpDialog = null;
        }
    }

    @OnClick
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.backIv: // 返回
                onBackPressed();
                break;
        }
    }
}
