/*
 * Lists contact options fetched from the server for a given `type` and lets the user act on each
 * one. initView reads the type extra and sets up a 6-column grid whose span sizes come from each
 * row bean, then calls loadContactWays. A non-empty response fills contactWays, and buildItems
 * flattens it into `items`, which ContactAdapter shares by reference. ContactAdapter.convert picks
 * a bind method by view type, and taps lead to openMiniProgram, openQq or dialPhone. An empty
 * result or a failed request replaces the list with the no-data panel; in the error case that
 * panel's button runs loadContactWays again.
 */
package com.melvirel.app.special.ui.act;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.bean.base.ListMultipleBean;
import com.melvirel.app.special.bean.contactWay.ContactTeacherBean;
import com.melvirel.app.special.bean.contactWay.ContactWayBean;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.response.BaseSubscriber;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

import app.util.AppUtils;
import app.util.GsonUtils;
import app.util.ResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toast.ToastUtils;

public class OnlineConsultActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.list_online_consult)
    RecyclerView listOnlineConsult;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.btn_no_data)
    TextView btnNoData;

    /**
     * Sent as the "type" request parameter; initView reads it from the intent, defaulting to 1.
     */
    private int type;
    private ContactAdapter adapter;
    /**
     * The same list instance is handed to ContactAdapter and read by the span lookup, so
     * buildItems changes it in place and must notify the adapter afterwards.
     */
    private final ArrayList<ListMultipleBean> items = new ArrayList<>();
    /**
     * Holds the last non-empty response; an empty response leaves it as it was.
     */
    private final ArrayList<ContactWayBean> contactWays = new ArrayList<>();
    /**
     * Collects the teachers of every type-2 entry in order; buildItems clears it before
     * rebuilding.
     */
    private final ArrayList<ContactTeacherBean> contactTeachers = new ArrayList<>();

    /**
     * Binds type-1 rows; a tap passes the entry's url as the mini-program path.
     */
    private void bindMiniProgramItem(BaseViewHolder holder, ListMultipleBean item) {
        FrameLayout flCustomMiniProgram = holder.getView(R.id.fl_custom_mini_program);
        TextView tvCustomServiceTitle = holder.getView(R.id.tv_custom_service_title);
        TextView tvCustomService = holder.getView(R.id.tv_custom_service);
        ContactWayBean bean = (ContactWayBean) item.getObject();
        flCustomMiniProgram.setOnClickListener(v -> openMiniProgram(bean.getUrl()));
    }

    /**
     * Binds type-2 rows: the entry's url replaces "##" in the txt_qq_number template, and the same
     * value is used as the chat target on tap.
     */
    private void bindQqItem(BaseViewHolder holder, ListMultipleBean item) {
        FrameLayout flCustomQQ = holder.getView(R.id.fl_custom_qq);
        TextView tvCustomQqTitle = holder.getView(R.id.tv_custom_qq_title);
        TextView tvCustomQq = holder.getView(R.id.tv_custom_qq);
        ContactWayBean bean = (ContactWayBean) item.getObject();
        tvCustomQq.setText(ResourceUtils.getString(R.string.txt_qq_number).replace("##", bean.getUrl()));
        flCustomQQ.setOnClickListener(v -> openQq(bean.getUrl()));
    }

    private void bindHeaderItem(BaseViewHolder holder, ListMultipleBean item) {
        TextView tvCustomTeacherTitle = holder.getView(R.id.tv_custom_teacher_title);
        TextView tvCustomTeacher = holder.getView(R.id.tv_custom_teacher);
    }

    /**
     * Binds type-4 rows, whose object is a ContactTeacherBean rather than a ContactWayBean; the
     * label shows the masked phone, but a tap dials the unmasked number.
     */
    private void bindTeacherItem(BaseViewHolder holder, ListMultipleBean item) {
        FrameLayout flCustomTeacher = holder.getView(R.id.fl_custom_teacher);
        LinearLayout llCustomTeacherItem = holder.getView(R.id.ll_custom_teacher_item);
        TextView tvCustomTeacherName = holder.getView(R.id.tv_custom_teacher_name);
        TextView tvCustomTeacherPhone = holder.getView(R.id.tv_custom_teacher_phone);
        // The last row of each type-2 entry (marked in buildItems) gets the last-item background
        // and 34dp bottom padding.
        if (item.isEnd()) {
            llCustomTeacherItem.setBackgroundResource(R.drawable.bg_custom_item_last_white);
            llCustomTeacherItem.setPadding(0, ResourceUtils.dpToPx(24), 0, ResourceUtils.dpToPx(34));
        } else {
            // Both branches set background and padding, because a recycled holder may still carry
            // the other row's styling.
            llCustomTeacherItem.setBackgroundColor(ResourceUtils.getColor(R.color.white));
            llCustomTeacherItem.setPadding(0, ResourceUtils.dpToPx(24), 0, 0);
        }
        ContactTeacherBean teacherBean = (ContactTeacherBean) item.getObject();
        tvCustomTeacherName.setText(teacherBean.getName());
        tvCustomTeacherPhone.setText(AppUtils.maskPhone(teacherBean.getPhone()));
        flCustomTeacher.setOnClickListener(v -> dialPhone(teacherBean.getPhone()));
    }

    /**
     * onLoadStarted runs before the request and onLoadFinished in both callbacks. The call runs on
     * the io scheduler and its results are delivered on the main thread, because the callbacks
     * update views.
     */
    private void loadContactWays() {
        onLoadStarted();
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        NetWorkManager.getInstance().getOneApiService().requestGetContactWay(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<ArrayList<ContactWayBean>>>() {
                    @Override
                    public void onNext(BaseBean<ArrayList<ContactWayBean>> baseBean) {
                        super.onNext(baseBean);
                        onLoadFinished();
                        ArrayList<ContactWayBean> ways = baseBean.getData();
                        // A null or empty list shows the empty panel and does not rebuild, so the
                        // rows already built stay in `items`.
                        if (ways != null && ways.size() > 0) {
                            contactWays.clear();
                            contactWays.addAll(ways);
                            buildItems();
                        } else {
                            showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onLoadFinished();
                        showLoadError();
                    }
                });
    }

    /**
     * Turns each entry, in response order, into rows: contactType 1 gives one row, 3 gives one
     * row, and 2 has its url parsed as a JSON list of teachers, giving a header plus one row per
     * teacher; other types add nothing. Example: [type 1, type 2 with two teachers, type 3] gives
     * mini, header, teacher 0, teacher 1 (end), qq, which is 5 rows. The first constructor
     * argument (1 to 4) matches the item types registered in ContactAdapter.
     */
    private void buildItems() {
        listOnlineConsult.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);
        contactTeachers.clear();
        items.clear();
        for (ContactWayBean bean : contactWays) {
            if (bean.getContactType() == 1) {
                //小程序
                ListMultipleBean item = new ListMultipleBean<>(1, 6);
                item.setObject(bean);
                items.add(item);
            }
            if (bean.getContactType() == 3) {
                //qq
                ListMultipleBean item = new ListMultipleBean<>(2, 6);
                item.setObject(bean);
                items.add(item);
            }
            if (bean.getContactType() == 2) {
                //老师
                List<ContactTeacherBean> teachers = GsonUtils.fromJsonList(bean.getUrl(), ContactTeacherBean.class);
                // If parsing yields null or an empty list, this entry adds no header either.
                if (teachers != null && teachers.size() > 0) {
                    contactTeachers.addAll(teachers);
                    //Header
                    ListMultipleBean item = new ListMultipleBean<>(3, 6);
                    items.add(item);
                    for (int i = 0; i < teachers.size(); i++) {
                        ContactTeacherBean teacher = teachers.get(i);
                        ListMultipleBean teacherItem = new ListMultipleBean<>(4, 6);
                        // The index restarts at 0 for each type-2 entry; the entry's last row is
                        // marked as its end, which bindTeacherItem styles.
                        teacherItem.setIndex(i);
                        teacherItem.setEnd(i == teachers.size() - 1);
                        teacherItem.setObject(teacher);
                        items.add(teacherItem);
                    }
                }
            }
        }
        // A full refresh, since the whole list was rebuilt.
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the network-error panel; its button reloads, and the listener is set again on each
     * call.
     */
    private void showLoadError() {
        listOnlineConsult.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(R.mipmap.bg_net_error);
        tvNoData.setText(ResourceUtils.getString(R.string.txt_load_failed));
        btnNoData.setVisibility(View.VISIBLE);
        btnNoData.setText(ResourceUtils.getString(R.string.txt_load_again));
        btnNoData.setOnClickListener(v -> loadContactWays());
    }

    /**
     * Hides the button, so the retry is only offered after an error.
     */
    private void showEmpty() {
        listOnlineConsult.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
        ivNoData.setImageResource(R.mipmap.img_no_collect);
        tvNoData.setText(ResourceUtils.getString(R.string.txt_no_consult));
        btnNoData.setVisibility(View.GONE);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in; the user still places the call, so
     * no call permission is involved.
     */
    public void dialPhone(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Launches only when the app is installed and the intent resolves; if it is installed but
     * nothing resolves, the tap does nothing.
     */
    public void openQq(String qq) {
        if (AppUtils.isQqInstalled(this)) {
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;//uin是发送过去的qq号码
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (AppUtils.isIntentAvailable(OnlineConsultActivity.this, intent)) {
                startActivity(intent);
            }
        } else {
            ToastUtils.show("安装qq后才能联系客服！");
        }
    }

    /**
     * Builds a new API instance on each call and sends a launch request whose path is the given
     * id.
     */
    public void openMiniProgram(String id) {
        final String app_wx = "YOUR_WECHAT_APP_ID";
        IWXAPI api = WXAPIFactory.createWXAPI(OnlineConsultActivity.this, app_wx);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        req.path = id;
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_online_consult;
    }

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        setStatusBarTransparent();
    }

    @Override
    protected void initView() {
        bindStatusView(findViewById(R.id.status_view));
        // When the extra is absent, the type defaults to 1.
        type = getIntent().getIntExtra("typeGerenTuantiBaoming", 1);
        tvTitle.setText(ResourceUtils.getString(R.string.txt_online_consult));
        adapter = new ContactAdapter(items);
        // The grid has 6 columns, and every row built in buildItems is created with 6, so each row
        // fills the full width.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
        listOnlineConsult.setLayoutManager(layoutManager);
        adapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                return items.get(position).getSpanSize();
            }
        });
        listOnlineConsult.setAdapter(adapter);
        // Loading starts only after the adapter is attached, so the notify in buildItems reaches
        // it.
        loadContactWays();
    }

    @OnClick({R.id.iv_return})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_return:
                onBackPressed();
                break;
        }
    }

    /**
     * Registers one layout per item type; convert dispatches on the view type and leaves any
     * unregistered type unbound.
     */
    private class ContactAdapter extends BaseMultiItemQuickAdapter<ListMultipleBean, BaseViewHolder> {
        public ContactAdapter(List<ListMultipleBean> data) {
            super(data);
            // 绑定 layout 对应的 type
            this.addItemType(1, R.layout.item_online_consult_mini_program);
            this.addItemType(2, R.layout.item_online_consult_qq);
            this.addItemType(3, R.layout.item_online_consult_header);
            this.addItemType(4, R.layout.item_online_consult_teacher);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ListMultipleBean item) {
            switch (helper.getItemViewType()) {
                case 1:
                    bindMiniProgramItem(helper, item);
                    break;
                case 2:
                    bindQqItem(helper, item);
                    break;
                case 3:
                    bindHeaderItem(helper, item);
                    break;
                case 4:
                    bindTeacherItem(helper, item);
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
}
