/*
 * Shows a paged feed of posts, each an image, video or link post, in a RecyclerView with
 * pull-to-refresh and load-more. The page counter pageNum is shared by the refresh listeners, the
 * retry button, the event handlers and the response callbacks. loadDynamics fetches a page and
 * merges it into dataList, which the inner adapter draws. Row clicks go through openItem, which
 * reports an exposure and opens the detail, web or video screen. Likes change the list first and
 * are then sent to the server. EventBus events from other screens either patch one row or reload
 * page 1. initViews must run before loadData, because loadData's refresh uses the adapter built in
 * setupRecycler.
 */
package com.melvirel.app.special.ui.fragment.dynamic;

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
import com.melvirel.app.special.base.BaseFragment;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.bean.dynamic.Dynamic;
import com.melvirel.app.special.bean.dynamic.RefreshComments;
import com.melvirel.app.special.bean.dynamic.RefreshDynamic;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.response.BaseSubscriber;
import com.melvirel.app.special.ui.act.BaseWebViewActivity;
import com.melvirel.app.special.ui.act.LoginHomeActivity;
import com.melvirel.app.special.ui.act.dynamic.DynamicInfoActivity;
import com.melvirel.app.special.ui.act.video.PlayVideoActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util.ResourceUtils;

public class DynamicFragment extends BaseFragment {

    @BindView(R.id.community_refresh)
    SmartRefreshLayout communityRefresh;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_go)
    TextView noDataGo;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.no_data_desc)
    TextView noDataDesc;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    /**
     * The 1-based page to request. A refresh sets it to 1, load-more raises it before the request,
     * and a failed load-more lowers it again. For example, a load-more from page 2 asks for page
     * 3, and if that fails the counter goes back to 2 so the next attempt asks for page 3 again.
     */
    private int pageNum = 1;
    /**
     * The feed category, read from the "key" argument. A value of 0 sends no type filter and shows
     * a category tag on every row. Only 0 and 1 reload when a refresh event arrives.
     */
    private int type;
    private DynamicAdapter adapter;
    private Context context;


    /**
     * Holds the rows in the order the adapter shows them. The click handlers and the event
     * handlers use adapter positions as indices into this list.
     */
    private List<Dynamic.DataBean> dataList = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    protected void initViews() {
        // Kept for the Glide image loads in the adapter.
        context = getActivity();
        initRefresh();
        setupRecycler();
    }
    /**
     * Reports one view of a post, by server id, and ignores both the reply and any error. openItem
     * raises the shown count locally without waiting for this call.
     */
    private void sendExposure(int id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("topicId", id);
        NetWorkManager.getInstance().getOneApiService().exposureDynamic(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> bean) {
                        super.onNext(bean);

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }
    /**
     * id is an index into dataList, not a post id. The exposure count is raised by 1 and redrawn
     * before the new screen opens, so the list already shows it on return. State 1 opens the
     * detail screen, 2 the web page and 3 the video player. Any other state only reports the
     * exposure.
     */
    private void openItem(int id, int state) {
        sendExposure(dataList.get(id).getId());
        int exposureNum = dataList.get(id).getExposureNum();
        dataList.get(id).setExposureNum(exposureNum + 1);
        adapter.notifyDataSetChanged();
        // The bundle is filled for states 1 and 3. State 2 puts its extras straight on an Intent,
        // including a fixed type of 2.
        Bundle bundle = new Bundle();
        if (state == 1) {
            bundle.putInt("position", id);
            bundle.putSerializable("dynamic", dataList.get(id));
            openActivityWithExtras(DynamicInfoActivity.class, bundle);
        } else if (state == 2) {
            Intent intent = new Intent(getActivity(), BaseWebViewActivity.class);
            intent.putExtra("url", dataList.get(id).getUrl());
            intent.putExtra("title", dataList.get(id).getUrlTitle());
            intent.putExtra("type", 2);
            startActivity(intent);
        } else if (state == 3) {
            bundle.putString("title", dataList.get(id).getUrlTitle());
            bundle.putString("url", dataList.get(id).getUrl());
            bundle.putInt("isAsc", dataList.get(id).getDirection());
            openActivityWithExtras(PlayVideoActivity.class, bundle);
        }

    }

    /**
     * Requests page pageNum with 10 items, sending every value as a string. The callbacks read
     * pageNum when the response arrives, not when the request was sent. Both callbacks skip all
     * view work if the host activity is gone or finishing.
     */
    private void loadDynamics(int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("num", String.valueOf(pageNum));
        map.put("size", "10");
        if (type != 0) {
            map.put("type", String.valueOf(type));
        }
        NetWorkManager.getInstance().getOneApiService().getDynamicNew(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<Dynamic>>() {
                    @Override
                    public void onNext(BaseBean<Dynamic> bean) {
                        super.onNext(bean);
                        // The response can arrive after the host activity is finishing, or after
                        // this fragment has left it. In that case the views are left untouched.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            // For a non-empty page, page 1 replaces the list and ends the refresh,
                            // and later pages are appended and end the load-more. For example,
                            // pages 1 and 2 of 10 items each leave 20 rows.
                            if (bean.getData().getData().size() > 0) {
                                if (pageNum == 1) {
                                    dataList.clear();
                                    dataList.addAll(bean.getData().getData());
                                    communityRefresh.finishRefresh(true);
                                } else {
                                    dataList.addAll(bean.getData().getData());
                                    communityRefresh.finishLoadMore(true);
                                }
                                noData.setVisibility(View.GONE);
                                communityRefresh.setVisibility(View.VISIBLE);
                                adapter.setData(dataList);
                            } else {
                                // An empty first page hides the list and shows the empty state
                                // without a retry button. An empty later page only ends the
                                // load-more, and pageNum keeps the number of that empty page.
                                if (pageNum == 1) {
                                    communityRefresh.finishRefresh(true);
                                    noData.setVisibility(View.VISIBLE);
                                    noDataImage.setImageResource(R.mipmap.icon_comm_nodata);
                                    noDataDesc.setText(getString(R.string.common_no_data));
                                    noDataGo.setVisibility(View.GONE);
                                    communityRefresh.setVisibility(View.GONE);
                                } else {
                                    communityRefresh.finishLoadMore(true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // When the first page fails, the failure state appears with the retry
                        // button that calls onViewClicked. When a later page fails, the counter is
                        // rolled back and the footer reports failure.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            if (pageNum == 1) {
                                communityRefresh.finishRefresh(false);
                                noData.setVisibility(View.VISIBLE);
                                noDataImage.setImageResource(R.mipmap.icon_comm_fail);
                                noDataDesc.setText(getString(R.string.load_failed));
                                noDataGo.setText(getString(R.string.reload_retry));
                                noDataGo.setVisibility(View.VISIBLE);
                                communityRefresh.setVisibility(View.GONE);
                            } else {
                                pageNum--;
                                communityRefresh.finishLoadMore(false);
                            }
                        }
                    }
                });
    }

    /**
     * Reads the category and sets up the list. The adapter and layout manager are created only
     * when the fragment has arguments.
     */
    private void setupRecycler() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("key");
            adapter = new DynamicAdapter(recycleView);

            // A vertical linear layout whose vertical scrolling is always reported as allowed.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            };

            recycleView.setLayoutManager(layoutManager);
            recycleView.setAdapter(adapter);
        }
    }

    /**
     * Sends a like change for a post id. like true sends status 2 and false sends status 1, the
     * same codes fillData reads from isLike. The type is always 3. The reply and errors are
     * ignored, because the list was already updated.
     */
    private void sendLike(int id, boolean like) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        if (like) {
            map.put("status", 2);
        } else {
            map.put("status", 1);
        }
        map.put("type", 3);
        NetWorkManager.getInstance().getOneApiService().likeDynamic(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> bean) {
                        super.onNext(bean);

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }

    @Override
    protected void loadData() {
        // Starts the header animation, which fires the refresh listener, so the first page loads
        // through the same path as a manual pull.
        communityRefresh.autoRefresh();
    }

    private void initRefresh() {
        communityRefresh.setRefreshHeader(createHeader());
        communityRefresh.setRefreshFooter(createFooter());
        // A pull resets to page 1, and reaching the bottom moves to the next page. Both load the
        // current category.
        communityRefresh.setOnRefreshListener((refreshLayout) -> {
            pageNum = 1;
            loadDynamics(type);
        });
        communityRefresh.setOnLoadMoreListener((refreshLayout) -> {
            pageNum++;
            loadDynamics(type);
        });
    }

    /**
     * The retry button on the failure state reloads from page 1.
     */
    @OnClick({R.id.no_data_go})
    public void onViewClicked() {
        pageNum = 1;
        loadDynamics(type);
    }

    /**
     * Flags 11, 22 and 33 are ignored. Any other flag reloads page 1 only when the event asks for
     * a comment refresh and the category is 0 or 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshComments(RefreshComments bean) {
        if (bean.getFlag() == 11 || bean.getFlag() == 22 || bean.getFlag() == 33) {

        } else {
            if (bean.isRefreshComments()) {
                if (type == 0 || type == 1) {
                    pageNum = 1;
                    loadDynamics(type);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDynamic(RefreshDynamic bean) {
        // Only the first matching kind is handled, checked in this order: comment count, like,
        // full reload. A count or like applies only where this list holds that post at that position.
        if (bean.isRefreshComments() && bean.isRowIn(dataList)) {
            dataList.get(bean.getPosition()).setReplyNum(bean.getCommentsNum());
            adapter.notifyDataSetChanged();
        } else if (bean.isRefreshLike() && bean.isRowIn(dataList)) {
            dataList.get(bean.getPosition()).setLikeNum(bean.getLikeNum());
            // A liked state is stored as 2 and an unliked one as 1, matching the codes used by
            // sendLike and fillData.
            if (bean.isLikeState()) {
                dataList.get(bean.getPosition()).setIsLike(2);
            } else {
                dataList.get(bean.getPosition()).setIsLike(1);
            }
            adapter.notifyDataSetChanged();
        } else if (bean.isRefreshDynamic()) {
            // As in onRefreshComments, only categories 0 and 1 reload.
            if (type == 0 || type == 1) {
                pageNum = 1;
                loadDynamics(type);
            }
        }

    }

    /**
     * Binds each post to an item_dynamic row and also handles the nine-photo grid's clicks for
     * image posts.
     */
    private class DynamicAdapter extends BGARecyclerViewAdapter<Dynamic.DataBean> implements BGANinePhotoLayout.Delegate {

        public DynamicAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_dynamic);
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, Dynamic.DataBean model) {
            // A new holder is made on every bind, so Butter Knife looks up the row's views again
            // each time.
            ViewHolderDynamic holder = new ViewHolderDynamic(helper.getConvertView());
            // A missing or empty avatar URL loads the default avatar. The same image is also the
            // placeholder and the error image for real URLs.
            if (model.getUserImg() == null || TextUtils.isEmpty(model.getUserImg())) {
                Glide.with(context).load(R.mipmap.icon_me_header_default).centerCrop().placeholder(R.mipmap.icon_me_header_default).error(R.mipmap.icon_me_header_default).into(holder.itemHead);
            } else {
                Glide.with(context).load(model.getUserImg()).centerCrop().placeholder(R.mipmap.icon_me_header_default).error(R.mipmap.icon_me_header_default).into(holder.itemHead);
            }
            if (type == 0) {
                // model.getType() indexes the dynamic_all_names array, so every type the server
                // sends needs an entry in that array.
                holder.itemTag.setText(getResources().getStringArray(R.array.dynamic_all_names)[model.getType()]);
                holder.itemTag.setVisibility(View.VISIBLE);
            } else {
                holder.itemTag.setVisibility(View.GONE);
            }
            holder.itemName.setText(model.getUserName());
            holder.itemTime.setText(model.getCreateTime());
//           1图片  2视频  3链接
            if (model.getStateType() == 1) {
                holder.itemLinerImage.setVisibility(View.VISIBLE);
                holder.itemPhotos.setVisibility(View.VISIBLE);
                holder.itemVideoCover.setVisibility(View.GONE);
                holder.itemLinerLink.setVisibility(View.GONE);
                holder.itemRel.setVisibility(View.GONE);
                holder.itemLinerCz.setVisibility(View.VISIBLE);
                // Text is hidden when the content is null or empty, so the row has no blank line.
                if (model.getContent() == null || TextUtils.isEmpty(model.getContent())) {
                    holder.itemContent.setVisibility(View.GONE);
                } else {
                    holder.itemContent.setVisibility(View.VISIBLE);
                    holder.itemContent.setText(model.getContent());
                }

                holder.itemPhotos.setDelegate(this);
                // The cast needs getImg to return an ArrayList at run time, or it throws
                // ClassCastException.
                holder.itemPhotos.setData((ArrayList<String>) model.getImg());
                holder.itemName.setTextColor(ResourceUtils.getColor(R.color.black));
            } else if (model.getStateType() == 3) {
                holder.itemLinerImage.setVisibility(View.GONE);
                holder.itemLinerLink.setVisibility(View.VISIBLE);
                holder.itemRel.setVisibility(View.GONE);
                holder.itemLinerCz.setVisibility(View.GONE);
                // The link thumbnail is center-cropped with 6-pixel rounded corners. Link posts
                // also show the author name in a different color from image and video posts.
                Glide.with(context).load(model.getUrlImg()).transform(new CenterCrop(), new RoundedCorners(6)).error(R.mipmap.load_image).into(holder.itemLinkPhoto);
                holder.itemLinkContent.setText(model.getUrlTitle());
                holder.itemName.setTextColor(ResourceUtils.getColor(R.color.color1C8AFF));
            } else if (model.getStateType() == 2) {
                holder.itemLinerImage.setVisibility(View.VISIBLE);
                holder.itemPhotos.setVisibility(View.GONE);
                holder.itemVideoCover.setVisibility(View.VISIBLE);
                holder.itemLinerLink.setVisibility(View.GONE);
                holder.itemRel.setVisibility(View.VISIBLE);
                holder.itemView.setVisibility(View.VISIBLE);
                holder.itemPlay.setVisibility(View.VISIBLE);
                holder.itemLinerCz.setVisibility(View.VISIBLE);
                if (model.getContent() == null || TextUtils.isEmpty(model.getContent())) {
                    holder.itemContent.setVisibility(View.GONE);
                } else {
                    holder.itemContent.setVisibility(View.VISIBLE);
                    holder.itemContent.setText(model.getContent());
                }
                Glide.with(context).load(model.getUrlImg()).transform(new CenterCrop(), new RoundedCorners(6)).error(R.mipmap.load_image).into(holder.itemVideoCover);
                holder.itemName.setTextColor(ResourceUtils.getColor(R.color.black));
            }

            // isLike 1 clears and 2 sets the selected state on both like views. Any other value
            // leaves the selection from the reused row as it was.
            if (model.getIsLike() == 1) {
                holder.itemFabulous1.setSelected(false);
                holder.itemFabulous.setSelected(false);
            } else if (model.getIsLike() == 2) {
                holder.itemFabulous1.setSelected(true);
                holder.itemFabulous.setSelected(true);
            }

            // Joining with "" turns the count into text. TextView.setText(int) would treat the
            // number as a string resource id.
            holder.itemFabulous.setText("" + model.getLikeNum());
            holder.itemFabulous1.setText("" + model.getLikeNum());
            holder.itemLeaveMessage1.setText("" + model.getReplyNum());
            holder.itemLeaveMessage.setText("" + model.getReplyNum());
            // A logged-in tap reads the view's selected state to choose the direction. It changes
            // the count and isLike in the list, redraws, and only then sends the change. For
            // example, an unselected view with 5 likes becomes 6 with isLike 2, and sendLike(id,
            // true) is called. A user who is not logged in is sent to the login screen and nothing
            // changes.
            holder.itemFabulous.setOnClickListener(v -> {
                if (getOuterFragment().isLoggedIn()) {
                    int likeNum = dataList.get(position).getLikeNum();
                    if (holder.itemFabulous.isSelected()) {
                        dataList.get(position).setLikeNum(likeNum - 1);
                        dataList.get(position).setIsLike(1);
                        adapter.notifyDataSetChanged();
                        sendLike(dataList.get(position).getId(), false);
                    } else {
                        dataList.get(position).setLikeNum(likeNum + 1);
                        dataList.get(position).setIsLike(2);
                        adapter.notifyDataSetChanged();
                        sendLike(dataList.get(position).getId(), true);
                    }
                } else {
                    openActivity(LoginHomeActivity.class);
                }
            });
            // Has the same effect as the other like view. Both views show the same selected state,
            // so either one toggles the same row.
            holder.itemFabulous1.setOnClickListener(v -> {
                if (getOuterFragment().isLoggedIn()) {
                    int likeNum = dataList.get(position).getLikeNum();
                    if (holder.itemFabulous1.isSelected()) {
                        dataList.get(position).setLikeNum(likeNum - 1);
                        dataList.get(position).setIsLike(1);
                        adapter.notifyDataSetChanged();
                        sendLike(dataList.get(position).getId(), false);
                    } else {
                        dataList.get(position).setLikeNum(likeNum + 1);
                        dataList.get(position).setIsLike(2);
                        adapter.notifyDataSetChanged();
                        sendLike(dataList.get(position).getId(), true);
                    }
                } else {
                    openActivity(LoginHomeActivity.class);
                }
            });
            // The comment counters and the row body open the detail screen (state 1), the link
            // card opens the web page (state 2) and the video cover opens the player (state 3).
            holder.itemLeaveMessage1.setOnClickListener(v -> getOuterFragment().openItem(position, 1));
            holder.itemLeaveMessage.setOnClickListener(v -> getOuterFragment().openItem(position, 1));
            holder.itemLiner.setOnClickListener(v -> getOuterFragment().openItem(position, 1));
            holder.itemLinerLink.setOnClickListener(v -> getOuterFragment().openItem(position, 2));
            holder.itemVideoCover.setOnClickListener(v -> {
                getOuterFragment().openItem(position, 3);

            });
        }

        @Override
        public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int i, String model, List<String> models) {
            if (ninePhotoLayout == null) {
                return;
            }
            BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(getActivity());
            if (ninePhotoLayout.getItemCount() == 1) {
                // 预览单张图片
                photoPreviewIntentBuilder.previewPhoto(ninePhotoLayout.getCurrentClickItem());
            } else if (ninePhotoLayout.getItemCount() > 1) {
                // 预览多张图片
                photoPreviewIntentBuilder.previewPhotos(ninePhotoLayout.getData())
                        .currentPosition(ninePhotoLayout.getCurrentClickItemPosition()); // 当前预览图片的索引
            }
            startActivity(photoPreviewIntentBuilder.build());
        }

        /**
         * Tapping the expand control of the photo grid does nothing.
         */
        @Override
        public void onClickExpand(BGANinePhotoLayout bgaNinePhotoLayout, View view, int i, String s, List<String> list) {

        }

        /**
         * Gives the lambdas above the enclosing fragment, whose members openItem and isLoggedIn
         * they call.
         */
        private DynamicFragment getOuterFragment() {
            return DynamicFragment.this;
        }

    }

    /**
     * Holds the views of one post row. Its fields are filled by the matching _ViewBinding class
     * during ButterKnife.bind.
     */
    static class ViewHolderDynamic {
        @BindView(R.id.item_liner)
        LinearLayout itemLiner;
        @BindView(R.id.item_head)
        CircleImageView itemHead;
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
        @BindView(R.id.item_fabulous1)
        TextView itemFabulous1;
        @BindView(R.id.item_leave_message1)
        TextView itemLeaveMessage1;
        @BindView(R.id.item_fabulous)
        TextView itemFabulous;
        @BindView(R.id.item_leave_message)
        TextView itemLeaveMessage;
        @BindView(R.id.item_liner_cz)
        LinearLayout itemLinerCz;

        public ViewHolderDynamic(View view) {
            // The Unbinder that bind returns is not kept, so nothing here clears these fields.
            ButterKnife.bind(this, view);

        }
    }
}
