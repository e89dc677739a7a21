/*
 * Shows the member's orders in a pull-to-refresh list, with one shared no-data panel that replaces
 * the list on errors or empty results. `initView` hands the `orders` list to the adapter, sets up
 * the refresh layout with load-more off, and starts a first load. `loadOrders` reads the selected
 * subject from `KvStore` and sends its level to `requestGetMyOrderListV2` on an io thread. It
 * handles the reply on the main thread by replacing the contents of `orders`. `isRefresh` tells
 * the callback whether to end a full-screen load (`onLoadStarted` and `onLoadFinished`) or a pull
 * gesture.
 */
package com.melvirel.app.special.ui.act.me;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvirel.app.special.R;
import com.melvirel.app.special.adapter.MeMyOrderAdapter;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.bean.SelectSubjectBean;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.bean.order.OrderV2Bean;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.response.BaseSubscriber;
import com.melvirel.app.special.ui.act.VipMemberActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.GsonUtils;
import app.util.KvStore;
import app.util.ResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 会员订单
 */
public class MeMyOrderActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.btn_no_data)
    TextView btnNoData;

    /**
     * The adapter holds this same list instance. `loadOrders` clears and refills it in place and
     * never reassigns it, so `notifyDataSetChanged` shows the new contents.
     */
    private ArrayList<OrderV2Bean> orders = new ArrayList<>();
    private MeMyOrderAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_my_order;
    }

    @Override
    protected void initView() {
        bindStatusViewWithSmart(findViewById(R.id.cons_myorder_root), refreshLayout);
        tvTitle.setText(ResourceUtils.getString(R.string.my_order));

        adapter = new MeMyOrderAdapter(this, orders);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);
        // Item clicks are accepted but trigger nothing.
        adapter.setOnItemClickListener(new MeMyOrderAdapter.OrderItemClickListener() {
            @Override
            public void onItemClick(View view, Integer position) {
            }
        });

        refreshLayout.setRefreshHeader(createHeader());
        refreshLayout.setRefreshFooter(createFooter());
        // Only pull-to-refresh is enabled. Each request returns the whole list, so there is no
        // paging.
        refreshLayout.setEnableLoadMore(false);
        // Pulling reloads with refresh=false, which skips onLoadStarted; completion then calls
        // refreshLayout.finishRefresh() instead of onLoadFinished().
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            loadOrders(false);
        });
        // The first load uses refresh=true, so `onLoadStarted` shows the full loading state.
        loadOrders(true);
    }

    /**
     * The list and the no-data panel are mutually exclusive. Each `show*` method makes one visible
     * and sets the other to GONE.
     */
    private void showListView() {
        refreshLayout.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
    }

    private void showErrorView() {
        refreshLayout.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(R.mipmap.icon_comm_fail);
        tvNoData.setText(ResourceUtils.getString(R.string.load_failed));
        btnNoData.setText(ResourceUtils.getString(R.string.reload_retry));
        // The button's listener is replaced on every call, so it follows whichever panel was shown
        // last: retry here, and opening VipMemberActivity in `showEmptyView`.
        btnNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadOrders(true);
            }
        });
    }

    private void showEmptyView() {
        refreshLayout.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(R.mipmap.icon_comm_nodata);
        tvNoData.setText(ResourceUtils.getString(R.string.no_order));
        btnNoData.setText(ResourceUtils.getString(R.string.go_buy));
        btnNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(VipMemberActivity.class);
            }
        });
    }

    /**
     * Read when a response arrives and not captured per request, so it reflects the most recent
     * `loadOrders` call.
     */
    private boolean isRefresh;

    public void loadOrders(boolean refresh) {
        isRefresh = refresh;
        if (refresh) {
            onLoadStarted();
        }
        //加载考试信息
        String selectSubjectBeanStr = KvStore.getString("select_subjcet_data", "");
        SelectSubjectBean selectSubjectBean = GsonUtils.fromJson(selectSubjectBeanStr, SelectSubjectBean.class);
        Map<String, Object> param = new HashMap<>();
        // When `fromJson` yields null, the level is sent as an empty string.
        param.put("level", selectSubjectBean != null ? selectSubjectBean.getLevel() : ""); //考试级别

        NetWorkManager.getInstance().getOneApiService().requestGetMyOrderListV2(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<ArrayList<OrderV2Bean>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<OrderV2Bean>> responseBean) {
                        super.onNext(responseBean);
                        // A full load ends through `onLoadFinished`. A pull ends only the refresh
                        // animation.
                        if (isRefresh) {
                            onLoadFinished();
                        } else {
                            refreshLayout.finishRefresh();
                        }
                        ArrayList<OrderV2Bean> data = responseBean.getData();
                        // Cleared before `data` is checked. For example, with 3 orders on screen
                        // and a reply of [] or null, `orders` ends up empty and the empty panel is
                        // shown.
                        orders.clear();
                        if (data != null && data.size() > 0) {
                            orders.addAll(data);
                            adapter.notifyDataSetChanged();
                            showListView();
                        } else {
                            showEmptyView();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (isRefresh) {
                            onLoadFinished();
                        } else {
                            refreshLayout.finishRefresh();
                        }
                        // A failure also drops the current orders. The error panel's button then
                        // retries as a full load.
                        orders.clear();
                        showErrorView();
                    }
                });
    }

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        setStatusBarTransparent();
    }

    /**
     * Only `ll_back` is bound, so the switch has a single case.
     */
    @OnClick({R.id.ll_back})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_back: //返回
                onBackPressed();
                break;

        }
    }
}
