/*
 * initView wires the buttons, shows the subject name read from the key-value store and draws the
 * rights once from VipAuth's current state. onResume then asks VipAuth for a real-time refresh and
 * redraws when it answers. The list is therefore drawn from cached state first and corrected
 * afterwards. The expiry line reads the cached VIP list stored under "VIPBEAN" and filters it by
 * the selected subject's level.
 */
package com.melvirel.app.special.ui.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.bean.SelectSubjectBean;
import com.melvirel.app.special.bean.pay.VipBean;

import java.util.List;

import app.util.GsonUtils;
import app.util.KvStore;
import app.util.VipAuth;

/**
 * "My membership": the rights VipAuth holds for the selected subject (theory, practice, circuit
 * tools) with the latest expiry time, after a fresh VipAuth refresh. A right that is not held
 * offers the purchase page. Extra "showFaq" shows the FAQ block.
 */
public class MyVipMemberActivity extends BaseActivity {

    private LinearLayout container;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_vipmember;
    }

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        setStatusBarTransparent();
    }

    @Override
    protected void initView() {
        findViewById(R.id.icon_back).setOnClickListener(v -> finish());
        View faq = findViewById(R.id.ll_faq);
        faq.setVisibility(getIntent().getBooleanExtra("showFaq", false) ? View.VISIBLE : View.GONE);
        container = findViewById(R.id.ll_my_vipmember_container);
        findViewById(R.id.btn_my_vipmember_open).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("way", 1);
            startActivityWithBundle(VipMemberActivity.class, bundle);
        });
        // A null stored subject leaves the subject name blank instead of failing.
        SelectSubjectBean subject = GsonUtils.fromJson(KvStore.getString("select_subjcet_data", ""), SelectSubjectBean.class);
        ((TextView) findViewById(R.id.tv_my_vipmember_subject)).setText(subject == null ? "" : subject.getCourseName());
        showRights();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rights may have changed by a purchase made from this page.
        VipAuth.refreshRealtime(() -> {
            // The refresh answers asynchronously, possibly after the screen has started closing;
            // in that case drawing is skipped.
            if (!isFinishing()) {
                showRights();
            }
        });
    }

    private void showRights() {
        // Rows are rebuilt from scratch, so the first draw and the refreshed draw never stack
        // duplicate rows.
        container.removeAllViews();
        // Holding any single right switches the time line to the expiry date; with none held it
        // shows the not-opened text.
        boolean theory = VipAuth.hasTheoryAuth();
        boolean practice = VipAuth.hasPracticeAuth();
        boolean connect = VipAuth.hasConnectAuth();
        addRight("理论题库会员", theory);
        addRight("实操培训会员", practice);
        addRight("电工接线会员", connect);
        ((TextView) findViewById(R.id.tv_my_vipmember_time)).setText(
                theory || practice || connect ? "有效期至：" + latestStopTime() : "暂未开通会员");
        // The purchase button stays visible until all three rights are held. For example, theory
        // and practice without circuit tools still show it.
        findViewById(R.id.btn_my_vipmember_open).setVisibility(theory && practice && connect ? View.GONE : View.VISIBLE);
    }

    private void addRight(String name, boolean held) {
        View row = LayoutInflater.from(this).inflate(R.layout.item_my_vipmember1, container, false);
        ((TextView) row.findViewById(R.id.tv_vip_right_name)).setText(name);
        TextView state = row.findViewById(R.id.tv_vip_right_state);
        state.setText(held ? "已开通" : "未开通");
        // The selected state lets state-dependent drawables in the row layout style held and
        // missing rights differently.
        state.setSelected(held);
        container.addView(row);
    }

    /** The latest stop time among the cached rights of the selected level, "" if none. */
    private String latestStopTime() {
        SelectSubjectBean subject = GsonUtils.fromJson(KvStore.getString("select_subjcet_data", ""), SelectSubjectBean.class);
        String json = KvStore.getString("VIPBEAN", "");
        // Without a selected level or a cached list there is nothing to match, so the expiry text
        // is empty.
        if (subject == null || TextUtils.isEmpty(subject.getLevel()) || TextUtils.isEmpty(json)) {
            return "";
        }
        List<VipBean> beans = GsonUtils.fromJsonList(json, VipBean.class);
        // Starts empty so that any non-empty stop time wins the first comparison.
        String latest = "";
        if (beans == null) {
            return latest;
        }
        for (VipBean bean : beans) {
            // The bean's level is turned into text before it is compared with the subject's level;
            // null entries are skipped.
            if (bean == null || !subject.getLevel().equals(String.valueOf(bean.getLevel()))) {
                continue;
            }
            String stop = bean.getStopTime();
            // "yyyy-MM-dd HH:mm:ss" strings compare in time order.
            if (!TextUtils.isEmpty(stop) && stop.compareTo(latest) > 0) {
                latest = stop;
            }
        }
        return latest;
    }
}
