/*
 * Shows a paged list of posts fetched with getDynamicMine. Pull-to-refresh and load-more are
 * supported, and a row can be liked, opened, previewed for photos or deleted. initView builds the
 * list and refresh layout and starts the first load. page is the shared cursor: refresh resets it
 * to 1, load-more advances it, and a failed later page steps it back. Every network reply is
 * handled on the main thread and changes dynamicList, the one list the adapter renders. Row
 * clicks, like toggles and RefreshDynamic events from elsewhere edit entries in place and then
 * redraw all rows. A delete reloads from page 1 and posts a RefreshDynamic event.
 */
package com.melvirel.app.special.ui.act.me;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.bean.dynamic.Dynamic;
import com.melvirel.app.special.bean.dynamic.RefreshDynamic;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.response.BaseSubscriber;
import com.melvirel.app.special.ui.act.BaseWebViewActivity;
import com.melvirel.app.special.ui.act.LoginHomeActivity;
import com.melvirel.app.special.ui.act.dynamic.DynamicInfoActivity;
import com.melvirel.app.special.ui.act.video.PlayVideoActivity;
import com.melvirel.app.special.view.dialog.DeleteDynamicDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.ResourceUtils;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyDynamicActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.community_refresh)
    SmartRefreshLayout communityRefresh;
    /**
     * 1-based page number sent as num. Every load reads it, so callers set it before calling
     * loadDynamics.
     */
    private int page = 1;
    /**
     * Set to this in initView before the adapter and layout manager are built. The layout manager
     * and the Glide calls in fillData both use it.
     */
    private Context context;
    /**
     * Rows rendered by the adapter. Page 1 replaces the contents and later pages append. The
     * positions captured in row click handlers index into this list.
     */
    private List<Dynamic.DataBean> dynamicList = new ArrayList<>();
    private DynamicAdapter adapter;
    /**
     * Holds only the most recently opened delete dialog, so onDestroy can close it.
     */
    private DeleteDynamicDialog deleteDialog;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.btn_no_data)
    TextView btnNoData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_community;
    }

    @Override
    protected void initView() {
        // context must be assigned before initRecyclerView, which passes it to the layout manager
        // and triggers the first load.
        tvTitle.setText(ResourceUtils.getString(R.string.app_me_my_dynamic));
        context = this;
        initRecyclerView();
        initRefresh();
    }

    //加载动态列表
    private void loadDynamics() {
        // Page number and page size go as strings. For example, a load-more from page 2 sends num
        // "3" and size "10".
        HashMap<String, Object> params = new HashMap<>();
        params.put("num", String.valueOf(page));
        params.put("size", "10");

        // The request runs on the io scheduler and its reply is delivered on the main thread, so
        // the view changes below run on the UI thread.
        NetWorkManager.getInstance().getOneApiService()
                .getDynamicMine(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<Dynamic>>() {
                    @Override
                    public void onNext(BaseBean<Dynamic> dynamicBaseBean) {
                        super.onNext(dynamicBaseBean);
                        // A non-empty page either replaces the list (page 1) or is appended to it.
                        // The whole list is then handed to the adapter again.
                        if (dynamicBaseBean.getData().getData().size() > 0) {
                            if (page == 1) {
                                dynamicList.clear();
                                dynamicList.addAll(dynamicBaseBean.getData().getData());
                                communityRefresh.finishRefresh(true);
                            } else {
                                dynamicList.addAll(dynamicBaseBean.getData().getData());
                                communityRefresh.finishLoadMore(true);
                            }
                            // Any rows hide the empty view and show the refresh layout again,
                            // which an earlier empty or failed first page may have hidden.
                            llNoData.setVisibility(View.GONE);
                            communityRefresh.setVisibility(View.VISIBLE);
                            adapter.setData(dynamicList);
                        } else {
                            // An empty first page shows the empty-state image and text and hides
                            // the list. An empty later page only ends the load-more footer and
                            // leaves the rows untouched.
                            if (page == 1) {
                                communityRefresh.finishRefresh(true);
                                llNoData.setVisibility(View.VISIBLE);
                                ivNoData.setImageResource(R.drawable.not_data_no);
                                tvNoData.setText(ResourceUtils.getString(R.string.app_profit_no_data));
                                btnNoData.setVisibility(View.GONE);
                                communityRefresh.setVisibility(View.GONE);
                            } else {
                                communityRefresh.finishLoadMore(true);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, page 1 shows the network no-data image and text. A later
                        // page calls finishLoadMore(false), steps the page back and leaves the
                        // current rows.
                        if (page == 1) {
                            communityRefresh.finishRefresh(false);
                            llNoData.setVisibility(View.VISIBLE);
                            ivNoData.setImageResource(R.drawable.not_data_web);
                            tvNoData.setText(getString(R.string.app_wallet_no_web));
                            btnNoData.setVisibility(View.GONE);
                            communityRefresh.setVisibility(View.GONE);
                        } else {
                            page--;
                            communityRefresh.finishLoadMore(false);
                        }
                    }
                });
    }

    private void initRecyclerView() {
        // The adapter inflates R.layout.item_dynamic for each row and draws dynamicList once
        // loadDynamics calls setData.
        adapter = new DynamicAdapter(recycleView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(adapter);
        // The first load starts here, before initRefresh installs the listeners. Because page is
        // 1, its reply ends through finishRefresh.
        loadDynamics();
    }


    private void initRefresh() {
        communityRefresh.setRefreshHeader(createHeader());
        communityRefresh.setRefreshFooter(createFooter());
        // A refresh always restarts at page 1, so the reply replaces the list rather than
        // appending.
        communityRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            loadDynamics();
        });
        // Load-more advances page before requesting, so a non-empty reply is appended to
        // dynamicList.
        communityRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            loadDynamics();
        });
    }

    /**
     * Sends a like or unlike for post id with type 3. Status 2 means like and 1 means unlike, the
     * same values fillData uses for isLike. The reply and any error are ignored, because the row's
     * count and state were already changed locally before this call.
     */
    private void likeDynamic(int id, boolean isLike) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        if (isLike) {
            params.put("status", 2);
        } else {
            params.put("status", 1);
        }
        params.put("type", 3);
        NetWorkManager.getInstance().getOneApiService()
                .likeDynamic(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> dynamicBaseBean) {
                        super.onNext(dynamicBaseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Opens the post at position. Type 1 shows its details, type 2 opens its url in a web view,
     * and type 3 plays the url as a video. Before navigating, it reports an exposure and raises
     * the local exposure count by one, for example from 7 to 8, then redraws every row.
     */
    private void openDynamic(int position, int type) {
        exposeDynamic(dynamicList.get(position).getId());
        int sight = dynamicList.get(position).getExposureNum();
        dynamicList.get(position).setExposureNum(sight + 1);
        adapter.notifyDataSetChanged();
        Bundle bundle = new Bundle();
        // The details screen receives the row position and the whole row, serialized under
        // "dynamic".
        if (type == 1) {
            bundle.putInt("type", type);
            bundle.putInt("position", position);
            bundle.putString("type", "mine");
            bundle.putSerializable("dynamic", dynamicList.get(position));
            startActivityWithBundle(DynamicInfoActivity.class, bundle);
        } else if (type == 2) {
            Intent intent = new Intent(context, BaseWebViewActivity.class);
            intent.putExtra("url", dynamicList.get(position).getUrl());
            intent.putExtra("title", dynamicList.get(position).getUrlTitle());
            intent.putExtra("type", 2);
            startActivity(intent);
        } else if (type == 3) {
            bundle.putString("title", dynamicList.get(position).getUrlTitle());
            bundle.putString("url", dynamicList.get(position).getUrl());
            bundle.putBoolean("isLoadAd", false);
            startActivityWithBundle(PlayVideoActivity.class, bundle);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a delete dialog still open when the screen is destroyed, then drops the
        // reference.
        if (deleteDialog != null) {
            deleteDialog.dismiss();
            deleteDialog.cancel();
            deleteDialog = null;
        }
    }

    //刷新点赞和评论
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDynamic(RefreshDynamic refreshDynamic) {
        // Applies a comment or like change made elsewhere to the row at the event's position, but
        // only when isRowIn(dynamicList) holds. The comment branch is checked first, so an event
        // flagged for both changes only the reply count.
        if (refreshDynamic.isRefreshComments() && refreshDynamic.isRowIn(dynamicList)) {
            dynamicList.get(refreshDynamic.getPosition()).setReplyNum(refreshDynamic.getCommentsNum());
            adapter.notifyDataSetChanged();
        } else if (refreshDynamic.isRefreshLike() && refreshDynamic.isRowIn(dynamicList)) {
            dynamicList.get(refreshDynamic.getPosition()).setLikeNum(refreshDynamic.getLikeNum());
            // isLikeState true maps to isLike 2 and false to 1, the same values fillData turns
            // into the selected state of the like view.
            if (refreshDynamic.isLikeState()) {
                dynamicList.get(refreshDynamic.getPosition()).setIsLike(2);
            } else {
                dynamicList.get(refreshDynamic.getPosition()).setIsLike(1);
            }
            adapter.notifyDataSetChanged();
        }

    }


    //删除动态
    private void deleteDynamic(int id) {
        // The loading indicator shown here is dismissed on both success and error. The single id
        // is wrapped in a one-item list because the request sends id as a list.
        showCancelableLoading(ResourceUtils.getString(R.string.app_loading_name));
        List<Integer> integers = new ArrayList<>();
        integers.add(id);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", integers);

        NetWorkManager.getInstance().getOneApiService()
                .deleteDynamic(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> dynamicBaseBean) {
                        super.onNext(dynamicBaseBean);
                        dismissLoading();
                        // Listeners for RefreshDynamic are notified before the list is rebuilt
                        // from page 1 with a fresh request.
                        EventBus.getDefault().post(new RefreshDynamic(true));
                        ToastUtils.show(ResourceUtils.getString(R.string.app_toast_delete_success));
                        page = 1;
                        loadDynamics();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }
                });
    }


    /**
     * Reports that post topicId was opened. The reply and errors are ignored, because openDynamic
     * has already raised the local count.
     */
    private void exposeDynamic(int topicId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("topicId", topicId);

        NetWorkManager.getInstance().getOneApiService()
                .exposureDynamic(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> dynamicBaseBean) {
                        super.onNext(dynamicBaseBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    //动态数据适配
    private class DynamicAdapter extends BGARecyclerViewAdapter<Dynamic.DataBean> implements BGANinePhotoLayout.Delegate {
        /**
         * Renders rows of R.layout.item_dynamic for the given RecyclerView. The adapter also acts
         * as the delegate for each row's photo grid.
         */
        public DynamicAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_dynamic);
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, Dynamic.DataBean dataBean) {
            // A new holder is bound to the row's view on every fill, so its fields always point at
            // this row's current views.
            ViewHolderDynamic myHolder = new ViewHolderDynamic(helper.getConvertView());
            //头像
            if (dataBean.getUserImg() != null && !TextUtils.isEmpty(dataBean.getUserImg())) {
                Glide.with(context).load(dataBean.getUserImg())
                        .centerCrop()
                        .placeholder(R.drawable.me_profile_logo)
                        .error(R.drawable.me_profile_logo)
                        .into(myHolder.itemHead);
            } else {
                Glide.with(context).load(R.drawable.me_profile_logo)
                        .centerCrop()
                        .placeholder(R.drawable.me_profile_logo)
                        .error(R.drawable.me_profile_logo)
                        .into(myHolder.itemHead);
            }
            myHolder.itemTag.setVisibility(View.GONE);
            myHolder.itemName.setText(dataBean.getUserName());
            myHolder.itemTime.setText(dataBean.getCreateTime());
            // stateType picks the body: 1 shows optional text and a photo grid, 3 shows a link
            // card with its title, and 2 shows a video cover with the url title as text. Any other
            // value changes none of these views.
            if (dataBean.getStateType() == 1) {
                myHolder.itemLinerImage.setVisibility(View.VISIBLE);
                myHolder.itemPhotos.setVisibility(View.VISIBLE);
                myHolder.itemVideoCover.setVisibility(View.GONE);
                myHolder.itemLinerLink.setVisibility(View.GONE);
                myHolder.itemRel.setVisibility(View.GONE);
                if (dataBean.getContent() != null && !TextUtils.isEmpty(dataBean.getContent())) {
                    myHolder.itemContent.setVisibility(View.VISIBLE);
                    myHolder.itemContent.setText(dataBean.getContent());
                } else {
                    myHolder.itemContent.setVisibility(View.GONE);
                }
                myHolder.itemPhotos.setDelegate(this);
                // The cast requires getImg to return an ArrayList. Any other List implementation
                // would throw ClassCastException here.
                myHolder.itemPhotos.setData((ArrayList<String>) dataBean.getImg());
            } else if (dataBean.getStateType() == 3) {
                myHolder.itemLinerImage.setVisibility(View.GONE);
                myHolder.itemLinerLink.setVisibility(View.VISIBLE);
                myHolder.itemRel.setVisibility(View.GONE);
                // Thumbnails are center-cropped, given 6-pixel rounded corners, and fall back to
                // video_normal on error.
                Glide.with(context).load(dataBean.getUrlImg())
                        .transform(new CenterCrop(), new RoundedCorners(6))
                        .error(R.drawable.video_normal)
                        .into(myHolder.itemLinkPhoto);
                myHolder.itemLinkContent.setText(dataBean.getUrlTitle());
            } else if (dataBean.getStateType() == 2) {
                myHolder.itemLinerImage.setVisibility(View.VISIBLE);
                myHolder.itemPhotos.setVisibility(View.GONE);
                myHolder.itemVideoCover.setVisibility(View.VISIBLE);
                myHolder.itemLinerLink.setVisibility(View.GONE);
                myHolder.itemRel.setVisibility(View.VISIBLE);
                myHolder.itemView.setVisibility(View.VISIBLE);
                myHolder.itemPlay.setVisibility(View.VISIBLE);
                if (dataBean.getUrlTitle() != null && !TextUtils.isEmpty(dataBean.getUrlTitle())) {
                    myHolder.itemContent.setVisibility(View.VISIBLE);
                    myHolder.itemContent.setText(dataBean.getUrlTitle());
                } else {
                    myHolder.itemContent.setVisibility(View.GONE);
                }
                Glide.with(context).load(dataBean.getUrlImg())
                        .transform(new CenterCrop(), new RoundedCorners(6))
                        .error(R.drawable.video_normal)
                        .into(myHolder.itemVideoCover);
            }
            //点赞、评论显示判断
            if (dataBean.getIsLike() == 1) {
                myHolder.itemFabulous.setSelected(false);
            } else if (dataBean.getIsLike() == 2) {
                myHolder.itemFabulous.setSelected(true);
            }
            myHolder.itemFabulous.setText(dataBean.getLikeNum() + "");
            myHolder.itemLeaveMessage.setText(dataBean.getReplyNum() + "");
            // Optimistic toggle for a logged-in user. If the like view is selected, the tap
            // unlikes: 5 likes become 4, isLike becomes 1, and a status 1 request is sent.
            // Otherwise 5 becomes 6, isLike becomes 2, and status 2 is sent. A logged-out user is
            // sent to the login screen instead.
            myHolder.itemFabulous.setOnClickListener(v -> {
                if (isLoggedIn()) {
                    int like = dynamicList.get(position).getLikeNum();
                    if (myHolder.itemFabulous.isSelected()) {
                        dynamicList.get(position).setLikeNum(like - 1);
                        dynamicList.get(position).setIsLike(1);
                        adapter.notifyDataSetChanged();
                        likeDynamic(dynamicList.get(position).getId(), false);
                    } else {
                        dynamicList.get(position).setLikeNum(like + 1);
                        dynamicList.get(position).setIsLike(2);
                        adapter.notifyDataSetChanged();
                        likeDynamic(dynamicList.get(position).getId(), true);
                    }
                } else {
                    startActivity(LoginHomeActivity.class);
                }
            });
            // position is captured when the row is filled, so these handlers act on whatever entry
            // holds that index in dynamicList at click time.
            myHolder.itemLeaveMessage.setOnClickListener(v -> openDynamic(position, 1));
            myHolder.itemLiner.setOnClickListener(v -> openDynamic(position, 1));
            myHolder.itemLinerLink.setOnClickListener(v -> openDynamic(position, 2));
            myHolder.itemVideoCover.setOnClickListener(v -> openDynamic(position, 3));
            // A long press opens a new delete dialog and stores it in deleteDialog for onDestroy.
            // Confirming deletes this row's post by id and closes the dialog. Returning true
            // consumes the press, so the click listener does not also fire.
            myHolder.itemLiner.setOnLongClickListener(v -> {
                deleteDialog = new DeleteDynamicDialog(context);
                deleteDialog.setDialogListener(() -> {
                    deleteDynamic(dynamicList.get(position).getId());
                    deleteDialog.dismiss();
                });
                deleteDialog.show();
                return true;
            });
        }

        @Override
        public void onClickExpand(BGANinePhotoLayout bgaNinePhotoLayout, View view, int i, String s, List<String> list) {

        }

        @Override
        public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String channelEntity, List<String> models) {
            if (ninePhotoLayout == null) {
                return;
            }
            BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(context);
            if (ninePhotoLayout.getItemCount() == 1) {
                photoPreviewIntentBuilder.previewPhoto(ninePhotoLayout.getCurrentClickItem());
            } else if (ninePhotoLayout.getItemCount() > 1) {
                photoPreviewIntentBuilder.previewPhotos(ninePhotoLayout.getData())
                        .currentPosition(ninePhotoLayout.getCurrentClickItemPosition());
            }
            startActivity(photoPreviewIntentBuilder.build());
        }
    }

    //子布局布局
    static class ViewHolderDynamic {
        @BindView(R.id.item_liner)
        LinearLayout itemLiner;
        @BindView(R.id.item_head)
        ImageView itemHead;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_tag)
        TextView itemTag;
        @BindView(R.id.item_liner_link)
        LinearLayout itemLinerLink;
        @BindView(R.id.item_link_photo)
        ImageView itemLinkPhoto;
        @BindView(R.id.item_link_content)
        TextView itemLinkContent;
        @BindView(R.id.item_video_cover)
        ImageView itemVideoCover;
        @BindView(R.id.item_view)
        View itemView;
        @BindView(R.id.item_play)
        View itemPlay;
        @BindView(R.id.item_rel)
        RelativeLayout itemRel;
        @BindView(R.id.item_liner_image)
        LinearLayout itemLinerImage;
        @BindView(R.id.item_content)
        TextView itemContent;
        @BindView(R.id.item_photos)
        BGANinePhotoLayout itemPhotos;
        @BindView(R.id.item_fabulous)
        TextView itemFabulous;
        @BindView(R.id.item_leave_message)
        TextView itemLeaveMessage;

        /**
         * Binds every annotated field from the row view through ButterKnife. A missing id throws,
         * so the view must come from item_dynamic.
         */
        public ViewHolderDynamic(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Handles the empty-state button, which reloads from page 1, and the back control.
     */
    @OnClick({R.id.btn_no_data, R.id.back})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        int id = view.getId();
        if (id == R.id.btn_no_data) {
            page = 1;
            loadDynamics();
        } else if (id == R.id.back) {
            onBackPressed();
        }
    }

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        // Makes the status bar transparent after the base class has done its own setup.
        setStatusBarTransparent();
    }
}
