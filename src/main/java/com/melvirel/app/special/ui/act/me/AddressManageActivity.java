/*
 * Shows the user's saved addresses in a pull-to-refresh list, fetched whole from the server on
 * every load, and lets the user add, edit or delete them. When opened with the "select_address"
 * extra set to true, a tapped address is returned to the caller instead. Every load goes through
 * loadAddressList, whose loading flag drops a call while another is in flight. Its type argument
 * decides two things: whether the refresh header is closed, and whether a failure replaces the
 * list with the error page. Type 0 is the first load or a retry, 1 is a pull-to-refresh, and 2 is
 * a quiet reload after a resume, a result or a delete. initView starts the first load and sets
 * skipNextResume so the resume that follows does not fetch a second time.
 */
package com.melvirel.app.special.ui.act.me;

import android.content.Intent;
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
import com.melvirel.app.special.adapter.AddressManageAdapter;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.bean.AddressBean;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.response.BaseSubscriber;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.ResourceUtils;

import app.dialog.ConfirmDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import toast.ToastUtils;

public class AddressManageActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.ll_address_empty)
    LinearLayout llAddressEmpty;

    @BindView(R.id.rv_address)
    RecyclerView rvAddress;

    @BindView(R.id.tv_address_bottom_btn)
    TextView tvAddressBottomBtn;

    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    @BindView(R.id.iv_no_data)
    ImageView ivNoData;

    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    @BindView(R.id.btn_no_data)
    TextView btnNoData;

    /**
     * Backing list shared with the adapter; each successful load clears and refills it in place,
     * so the adapter keeps the same reference.
     */
    private final ArrayList<AddressBean> addressList = new ArrayList<>();
    private AddressManageAdapter adapter;
    /**
     * Read once in initView from the "select_address" extra; when true, item taps and saved
     * results from the add or edit screen become a returned selection.
     */
    private boolean selectMode;
    /**
     * True from the start of a request until its onNext or onError calls finishRefresh, so at most
     * one list request runs at a time.
     */
    private boolean loading;
    /**
     * Set by the first successful load; afterwards a failed quiet reload (type 2) keeps the
     * current list instead of switching to the error page.
     */
    private boolean loaded;
    /**
     * Set by initView so the first onResume, which comes right after initView's own load, skips
     * its reload; that resume clears it again.
     */
    private boolean skipNextResume;

    @Override
    public void onActivityResultReceived(Intent data, int resultCode) {
        // In select mode, an address that comes back with an id is handed straight to the caller,
        // with the same two extras an item tap sends; anything else falls through to a quiet
        // reload.
        if (selectMode && resultCode == RESULT_OK && data != null) {
            AddressBean address = (AddressBean) data.getSerializableExtra("extra_address");
            if (address != null && address.getId() != null) {

                Intent result = new Intent();
                result.putExtra("addressId", address.getId().longValue());
                result.putExtra("extra_address", address);
                setResult(RESULT_OK, result);
                finish();
                return;
            }
        }
        // Any other result, including a cancelled one, triggers a type 2 reload, so a failure
        // keeps the old list once one has loaded.
        loadAddressList(2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (skipNextResume) {
            skipNextResume = false;
            return;
        }
        // Reloads on each return to the screen; if a load is already running, the loading flag
        // drops this call.
        loadAddressList(2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_management;
    }

    @Override
    protected void initView() {
        selectMode = getIntent() != null && getIntent().getBooleanExtra("select_address", false);
        tvTitle.setText("地址管理");
        tvAddressBottomBtn.setText("新增地址");
        adapter = new AddressManageAdapter(this, addressList);
        rvAddress.setLayoutManager(new LinearLayoutManager(this));
        rvAddress.setAdapter(adapter);
        
        refreshLayout.setRefreshHeader(createHeader());
        refreshLayout.setRefreshFooter(createFooter());
        // A pull made while a load is in flight is closed at once; otherwise type 1 makes the load
        // close the header when it ends.
        refreshLayout.setOnRefreshListener(layout -> {
            if (loading) {
                layout.finishRefresh();
                return;
            }
            loadAddressList(1);
        });
        
        // The whole list arrives in one response, so a load-more is ended immediately with no more
        // data.
        refreshLayout.setOnLoadMoreListener(layout -> layout.finishLoadMoreWithNoMoreData());

        adapter.setOnAddressActionListener(new AddressManageAdapter.OnAddressActionListener() {
            @Override
            public void onItemClick(int position) {
                if (position < 0 || position >= addressList.size()) return;
                AddressBean bean = addressList.get(position);
                // Outside select mode a tap opens the edit screen with the same extras that onEdit
                // sends.
                if (!selectMode) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("extra_address", bean);
                    bundle.putInt("extra_index", position);
                    startActivityForResultWithBundle(AddAddressActivity.class, bundle);
                    return;
                }
                Intent result = new Intent();
                // A missing id is sent as 0, so the caller always finds a long extra.
                result.putExtra("addressId", bean.getId() == null ? 0L : bean.getId().longValue());
                result.putExtra("extra_address", bean);
                setResult(RESULT_OK, result);
                finish();
            }

            @Override
            public void onEdit(int position) {
                if (position < 0 || position >= addressList.size()) return;
                Bundle bundle = new Bundle();
                bundle.putSerializable("extra_address", addressList.get(position));
                bundle.putInt("extra_index", position);
                startActivityForResultWithBundle(AddAddressActivity.class, bundle);
            }

            @Override
            public void onDelete(int position) {
                confirmDelete(position);
            }
        });
        // Set before the first load so the onResume that follows initView does not fetch the list
        // again.
        skipNextResume = true;
        loadAddressList(0);
    }

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        setStatusBarTransparent();
    }

    /**
     * The id is captured when the dialog is built, so confirming deletes that address even if the
     * list is reloaded while the dialog is open; a null bean or id makes the confirm do nothing.
     */
    private void confirmDelete(int position) {
        if (position < 0 || position >= addressList.size()) return;
        AddressBean bean = addressList.get(position);
        Integer addressId = bean == null ? null : bean.getId();
        ConfirmDialog dialog = new ConfirmDialog(
                this,
                "提示",
                "确定删除该收货地址吗？",
                "取消",
                "删除"
        );
        dialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                deleteAddress(addressId);
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }

    /**
     * Deletes by id. On status 1 the list is reloaded quietly; otherwise the server's info text is
     * shown, or "删除失败" when there is none.
     */
    private void deleteAddress(Integer addressId) {
        if (addressId == null) return;
        Map<String, Object> params = new HashMap<>();
        params.put("id", addressId);
        showCancelableLoading(ResourceUtils.getString(R.string.loading));

        NetWorkManager.getInstance().getOneApiService().deleteAddress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        super.onNext(bean);
                        dismissLoading();
                        // The loading indicator is dismissed first, but no list or toast work is
                        // done once the activity is finishing.
                        if (isFinishing()) return;
                        if (bean != null && bean.getStatus() == 1) {
                            loadAddressList(2);
                        } else {
                            ToastUtils.show(bean == null || bean.getInfo() == null ? "删除失败" : bean.getInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        super.onError(e);
                    }
                });
    }

    /**
     * Clears the loading flag for every type but closes the refresh header only for type 1, the
     * only type that opened it.
     */
    private void finishRefresh(int type) {
        loading = false;
        if (type == 1) refreshLayout.finishRefresh();
    }

    /**
     * Hides the error page and shows either the list or the empty-address view; the adapter is
     * notified in both branches because the list was just replaced.
     */
    private void refreshEmptyState() {
        llNoData.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        if (addressList.isEmpty()) {
            llAddressEmpty.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
            return;
        }
        llAddressEmpty.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    private void loadAddressList(int type) {
        if (loading) {
            // A dropped pull-to-refresh still gets the same refreshLayout.finishRefresh() call as
            // finishRefresh.
            if (type == 1) refreshLayout.finishRefresh();
            return;
        }
        loading = true;
        // A pull-to-refresh resets the footer's no-more-data state; a successful load sets it
        // again.
        if (type == 1) refreshLayout.setNoMoreData(false);
        NetWorkManager.getInstance().getOneApiService().requestAddressList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<ArrayList<AddressBean>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<AddressBean>> bean) {
                        super.onNext(bean);
                        // finishRefresh runs before the finishing check so the loading flag is
                        // cleared even when the response is discarded.
                        finishRefresh(type);
                        if (isFinishing()) return;
                        addressList.clear();
                        // A null body or null data leaves the list empty, which shows the
                        // empty-address view rather than the error page.
                        if (bean != null && bean.getData() != null) addressList.addAll(bean.getData());
                        loaded = true;
                        refreshEmptyState();
                        refreshLayout.setNoMoreData(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        finishRefresh(type);
                        // Example: a resume reload that fails after an earlier success keeps the
                        // current list, while the same failure on the first load (type 0) or a
                        // pull (type 1) shows the error page.
                        if (isFinishing() || (type == 2 && loaded)) return;
                        showNoData();
                    }
                });
    }

    /**
     * Error page: hides both the list and the empty view. Its button retries with a type 0 load,
     * which on success brings the list back through refreshEmptyState.
     */
    private void showNoData() {
        refreshLayout.setVisibility(View.GONE);
        llAddressEmpty.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(R.mipmap.no_data_new);
        tvNoData.setText(ResourceUtils.getString(R.string.text_err));
        btnNoData.setText(ResourceUtils.getString(R.string.reload));
        btnNoData.setOnClickListener(v -> loadAddressList(0));
    }

    /**
     * The bottom button opens the add screen for a result, which comes back through
     * onActivityResultReceived.
     */
    @OnClick({R.id.ll_back, R.id.tv_address_bottom_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_address_bottom_btn:
                startActivityForResult(AddAddressActivity.class);
                break;
            default:
                break;
        }
    }
}
