/*
 * Shows one post passed in through the Intent extras, with its author, text, images, video cover
 * or link card, like and reply counts, and below it a paged list of comments fetched from the
 * server. initView runs the steps in order: bind the post header from the extras, build the
 * adapter over the comments list, set up pull-to-refresh and load-more, then fetch page 1. Every
 * later fetch goes through loadComments, driven by pageNum. Liking the post and sending a comment
 * go through the network service, and on success a RefreshDynamic event carrying the extras' list
 * position is posted on EventBus. RefreshComments events update one comment's like state or reload
 * the list, and touches outside the focused EditText hide the keyboard.
 */
package com.melvirel.app.special.ui.act.dynamic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.melvirel.app.special.R;
import com.melvirel.app.special.adapter.ComViewHolder;
import com.melvirel.app.special.adapter.CommonRecyAdapter;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.bean.dynamic.Comments;
import com.melvirel.app.special.bean.dynamic.Dynamic;
import com.melvirel.app.special.bean.dynamic.RefreshComments;
import com.melvirel.app.special.bean.dynamic.RefreshDynamic;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.response.BaseSubscriber;
import com.melvirel.app.special.ui.act.BaseWebViewActivity;
import com.melvirel.app.special.ui.act.LoginHomeActivity;
import com.melvirel.app.special.ui.act.video.PlayVideoActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.SoftInputAdjuster;
import app.util.ResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import toast.ToastUtils;

import org.greenrobot.eventbus.ThreadMode;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DynamicInfoActivity extends BaseActivity implements BGANinePhotoLayout.Delegate {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.write_comments)
    EditText writeComments;
    @BindView(R.id.comments_recycle)
    RecyclerView commentsRecycle;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_desc)
    TextView noDataDesc;

    @BindView(R.id.item_head)
    CircleImageView itemHead;
    @BindView(R.id.item_name)
    TextView itemName;
    @BindView(R.id.item_time)
    TextView itemTime;
    @BindView(R.id.item_content)
    TextView itemContent;
    @BindView(R.id.item_photos)
    BGANinePhotoLayout itemPhotos;
    @BindView(R.id.item_video_cover)
    ImageView itemVideoCover;
    @BindView(R.id.item_play)
    View itemPlay;
    @BindView(R.id.item_rel)
    RelativeLayout itemRel;
    @BindView(R.id.item_link_content)
    TextView itemLinkContent;
    @BindView(R.id.item_link_photo)
    ImageView itemLinkPhoto;
    @BindView(R.id.item_liner_link)
    LinearLayout itemLinerLink;

    @BindView(R.id.item_liner_image)
    LinearLayout itemLinerImage;

    @BindView(R.id.item_liner_cz)
    LinearLayout item_liner_cz;

    @BindView(R.id.item_view)
    View itemView;

    @BindView(R.id.item_fabulous)
    TextView itemFabulous;
    @BindView(R.id.item_leave_message)
    TextView itemLeaveMessage;
    @BindView(R.id.item_fabulous1)
    TextView itemFabulous1;
    @BindView(R.id.item_leave_message1)
    TextView itemLeaveMessage1;
    @BindView(R.id.item_tag)
    TextView itemTag;

    /**
     * Also used by CommentsAdapter, which calls notifyDataSetChanged on it after a like toggle.
     */
    CommonRecyAdapter<Comments.DataBean> commentsAdapter;

    /**
     * This same list instance is handed to the adapter, so it is changed in place with clear and
     * addAll; assigning a new list would leave the adapter showing the old one.
     */
    List<Comments.DataBean> comments = new ArrayList<>();
    /**
     * Page index sent as "num", starting at 1. Refresh resets it to 1, load-more increments it
     * before the request, and onError steps it back for pages after the first.
     */
    private int pageNum = 1;
    /**
     * The post's position in the calling screen's list, read from the extras and echoed back in
     * RefreshDynamic events.
     */
    private int position;
    /**
     * Post read from the extras; when the extras lack it, the header is left unbound.
     */
    private Dynamic.DataBean currentDynamic;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_info;
    }

    @Override
    protected void initView() {
        SoftInputAdjuster.attach(DynamicInfoActivity.this);
        // Order matters: loadComments reads currentDynamic.getId(), so bindDynamicInfo runs first,
        // and the adapter and refresh layout are set up before any result can arrive.
        bindDynamicInfo();
        initCommentsList();
        initRefresh();
        loadComments(true);
    }

    /**
     * Fills the post header from the Intent extras: avatar, category tag, name, time, the block
     * for the post's kind, and the like and reply counters.
     */
    @SuppressLint("SetTextI18n")
    private void bindDynamicInfo() {
        title.setText("帖子详情");
        writeComments.clearFocus();
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // getInt returns 0 when "position" is absent.
            this.position = b.getInt("position");
            String type=b.getString("type",null);
            currentDynamic = (Dynamic.DataBean) b.getSerializable("dynamic");
            //显示数据
            if (currentDynamic != null) {
                // TextUtils.isEmpty also covers null, so a missing or empty url loads the default
                // head drawable directly.
                if (currentDynamic.getUserImg()!=null&&!TextUtils.isEmpty(currentDynamic.getUserImg())) {
                    Glide.with(this).load(currentDynamic.getUserImg()).centerCrop().placeholder(R.mipmap.ic_img_default_head).error(R.mipmap.ic_img_default_head).into(itemHead);
                }else{
                    Glide.with(this).load(R.mipmap.ic_img_default_head).centerCrop().placeholder(R.mipmap.ic_img_default_head).error(R.mipmap.ic_img_default_head).into(itemHead);
                }
                // A "mine" type from the caller replaces the category label.
                if (type!=null&&type.equals("mine")){
                    itemTag.setText("我的");
                }else{
                    // 类型4及以上对应的数组下标减一
                    int index=currentDynamic.getType();
                    if (index >= 4) {
                        index = index - 1;
                    }
                    itemTag.setText(getResources().getStringArray(R.array.item_dynamic_type)[index]);
                }
                itemName.setText(currentDynamic.getUserName());
                itemTime.setText(currentDynamic.getCreateTime());

                // stateType 1 shows images, 2 a video cover and 3 a link card; any other value
                // leaves those views as the layout set them.
                if (currentDynamic.getStateType() == 1) {
                    //图片
                    itemLinerImage.setVisibility(View.VISIBLE);
                    itemPhotos.setVisibility(View.VISIBLE);
                    itemVideoCover.setVisibility(View.GONE);
                    itemLinerLink.setVisibility(View.GONE);
                    itemRel.setVisibility(View.GONE);
                    item_liner_cz.setVisibility(View.VISIBLE);
                    if (currentDynamic.getContent() != null && !TextUtils.isEmpty(currentDynamic.getContent())) {
                        itemContent.setVisibility(View.VISIBLE);
                        itemContent.setText(currentDynamic.getContent());
                    } else {
                        itemContent.setVisibility(View.GONE);
                    }
                    itemPhotos.setDelegate(this);
                    // The cast expects getImg to return an ArrayList at runtime; any other List
                    // type would throw ClassCastException here.
                    itemPhotos.setData((ArrayList<String>) currentDynamic.getImg());
                    itemName.setTextColor(ResourceUtils.getColor(R.color.color_00));
                } else if (currentDynamic.getStateType() == 3) {
                    //链接
                    itemLinerImage.setVisibility(View.GONE);
                    itemLinerLink.setVisibility(View.VISIBLE);
                    itemRel.setVisibility(View.GONE);
                    item_liner_cz.setVisibility(View.GONE);
                    // RoundedCorners takes its radius in pixels, so the corners are 6 px whatever
                    // the screen density.
                    Glide.with(this)
                            .load(currentDynamic.getUrlImg())
                            .transform(new CenterCrop(), new RoundedCorners(6))
                            .error(R.mipmap.ic_img_default_square)
                            .into(itemLinkPhoto);
                    itemLinkContent.setText(currentDynamic.getUrlTitle());
                    itemName.setTextColor(ResourceUtils.getColor(R.color.item_link_name));
                } else if (currentDynamic.getStateType() == 2) {
                    //视频
                    itemLinerImage.setVisibility(View.VISIBLE);
                    itemPhotos.setVisibility(View.GONE);
                    itemVideoCover.setVisibility(View.VISIBLE);
                    itemLinerLink.setVisibility(View.GONE);
                    itemRel.setVisibility(View.VISIBLE);
                    itemView.setVisibility(View.VISIBLE);
                    itemPlay.setVisibility(View.VISIBLE);
                    item_liner_cz.setVisibility(View.VISIBLE);
                    if (currentDynamic.getContent() != null && !TextUtils.isEmpty(currentDynamic.getContent())) {
                        itemContent.setVisibility(View.VISIBLE);
                        itemContent.setText(currentDynamic.getContent());
                    } else {
                        itemContent.setVisibility(View.GONE);
                    }
                    Glide.with(this)
                            .load(currentDynamic.getUrlImg())
                            .transform(new CenterCrop(), new RoundedCorners(6))
                            .error(R.mipmap.ic_img_default_square)
                            .into(itemVideoCover);
                    itemName.setTextColor(ResourceUtils.getColor(R.color.color_00));
                }
                // Same encoding as the comments: 1 means not liked, 2 means liked, and any other
                // value leaves both views as they were.
                if (currentDynamic.getIsLike() == 1) {
                    //未点赞
                    itemFabulous.setSelected(false);
                    itemFabulous1.setSelected(false);
                } else if (currentDynamic.getIsLike() == 2) {
                    //已点赞
                    itemFabulous.setSelected(true);
                    itemFabulous1.setSelected(true);
                }
                // Each counter appears in two views, and here, in onViewClicked and in sendComment
                // both copies are always set together.
                itemFabulous.setText(currentDynamic.getLikeNum() + "");
                itemFabulous1.setText(currentDynamic.getLikeNum() + "");
                itemLeaveMessage.setText(currentDynamic.getReplyNum() + "");
                itemLeaveMessage1.setText(currentDynamic.getReplyNum() + "");
            }
        }
    }

    /**
     * Builds the comment list over the shared comments list with the item_comments row layout.
     */
    private void initCommentsList() {
        commentsAdapter = new CommentsAdapter(this, this, comments, R.layout.item_comments);
        // With canScrollVertically false the RecyclerView never scrolls by itself, so its rows
        // move only with the views around it.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //禁止滚动
                return false;
            }
        };
        manager.setReverseLayout(false);
        commentsRecycle.setLayoutManager(manager);
        commentsRecycle.setAdapter(commentsAdapter);
    }

    /**
     * When is is true a cancelable loading dialog is shown; the refresh and load-more listeners
     * pass false.
     */
    private void loadComments(boolean is) {
        if (is) {
            showCancelableLoading(ResourceUtils.getString(R.string.loading));
        }
        HashMap<String, Object> map = new HashMap<>();
        // pageNum selects the page, and each page holds at most 10 comments.
        map.put("num", String.valueOf(this.pageNum));
        map.put("size", "10");
        map.put("topicId", String.valueOf(currentDynamic.getId()));
        NetWorkManager.getInstance()
                .getOneApiService()
                .getComments(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<Comments>>() {
                    @Override
                    public void onNext(BaseBean<Comments> dynamicBaseBean) {
                        super.onNext(dynamicBaseBean);
                        if (dynamicBaseBean.getData().getData().size() > 0) {
                            // Page 1 replaces the list and later pages append to it: after pages 1
                            // and 2 with 10 each, the list holds 20.
                            if (pageNum == 1) {
                                comments.clear();
                                comments.addAll(dynamicBaseBean.getData().getData());
                                refresh.finishRefresh(true);
                            } else {
                                comments.addAll(dynamicBaseBean.getData().getData());
                                refresh.finishLoadMore(true);
                            }
                            noData.setVisibility(View.GONE);
                            commentsRecycle.setVisibility(View.VISIBLE);
                            commentsAdapter.notifyDataSetChanged();
                        } else {
                            // An empty first page shows the no-comments placeholder; an empty
                            // later page only ends load-more and keeps the rows already shown.
                            if (pageNum == 1) {
                                refresh.finishRefresh(true);
                                noData.setVisibility(View.VISIBLE);
                                noDataImage.setImageResource(R.mipmap.ic_img_no_comments);
                                noDataDesc.setText(getString(R.string.nodata_comments));
                                commentsRecycle.setVisibility(View.GONE);
                            } else {
                                refresh.finishLoadMore(true);
                            }
                        }
                        // dismissLoading also runs for calls that never showed a dialog.
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // If page 1 fails, the no-network placeholder replaces the list. If a
                        // later page fails, pageNum steps back, so when page 3 fails it returns to
                        // 2 and the next load-more asks for page 3 again.
                        if (pageNum == 1) {
                            refresh.finishRefresh(false);
                            noData.setVisibility(View.VISIBLE);
                            noDataImage.setImageResource(R.mipmap.ic_img_no_net);
                            noDataDesc.setText(getString(R.string.no_net));
                            commentsRecycle.setVisibility(View.GONE);
                        } else {
                            pageNum--;
                            refresh.finishLoadMore(false);
                        }
                        dismissLoading();
                    }
                });
    }

    /**
     * Attaches the header and footer and maps pull-to-refresh to page 1 and load-more to the next
     * page.
     */
    private void initRefresh() {
        refresh.setRefreshHeader(createHeader());
        refresh.setRefreshFooter(createFooter());
        refresh.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            loadComments(false);
        });
        refresh.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request; onError in loadComments undoes this when the page
            // fails.
            pageNum++;
            loadComments(false);
        });
    }

    /**
     * HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
     */
    private static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    //点击空白区域 自动隐藏软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN checks for a tap outside the input, and the event is still passed on so
        // the tapped view receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    hideKeyboard(v);
                    // isTouchOutsideEditText has just stored the focused EditText in
                    // writeComments, so this clears that view's focus.
                    if (writeComments != null) {
                        writeComments.clearFocus();
                    }
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions skip the superclass and go straight to the window, falling back to
        // onTouchEvent when no view consumes them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    // 判断触摸点是否在输入框之外
    private boolean isTouchOutsideEditText(View v, MotionEvent ev) {
        // Only a focused EditText counts; a null focus or any other view returns false and the
        // keyboard is left as it is.
        if (v instanceof EditText) {
            writeComments = (EditText) v;
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            // Bounds come from window coordinates. The comparisons are strict, so a view at left
            // 20 with width 100 treats x = 20 and x = 120 as outside.
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            return !(ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }

    @Override
    public void initBeforeView() {
        super.initBeforeView();
        setStatusBarTransparent();
    }

    /**
     * Handles taps on the back button, both like views, both reply views, the send button, the
     * link card and the video cover.
     */
    @OnClick({R.id.back, R.id.item_video_cover, R.id.item_link_photo, R.id.replay, R.id.item_fabulous,R.id.item_fabulous1, R.id.item_leave_message,R.id.item_leave_message1})
    @SuppressLint("SetTextI18n")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.item_fabulous1:
            // Both like views share one handler and change together; the toggle reads
            // itemFabulous's state, so 10 likes while liked become 9 and the request is sent with
            // status 1.
            case R.id.item_fabulous: {
                if (isLoggedIn()) {
                    int d = currentDynamic.getLikeNum();
                    if (itemFabulous.isSelected()) {
                        itemFabulous.setSelected(false);
                        itemFabulous1.setSelected(false);
                        currentDynamic.setLikeNum(d - 1);
                        itemFabulous.setText(currentDynamic.getLikeNum() + "");
                        itemFabulous1.setText(currentDynamic.getLikeNum() + "");
                        likeDynamic(currentDynamic.getId(), false);
                    } else {
                        itemFabulous.setSelected(true);
                        itemFabulous1.setSelected(true);
                        currentDynamic.setLikeNum(d + 1);
                        itemFabulous.setText(currentDynamic.getLikeNum() + "");
                        itemFabulous1.setText(currentDynamic.getLikeNum() + "");
                        likeDynamic(currentDynamic.getId(), true);
                    }

                } else {
                    startActivity(LoginHomeActivity.class);
                }
                break;
            }

            case R.id.item_leave_message1:
            case R.id.item_leave_message: {
                // The keyboard request is posted to the input's message queue, so it runs after
                // the current click has been handled and focus has moved.
                writeComments.requestFocus();
                writeComments.post(() -> {
                    InputMethodManager imm = (InputMethodManager) writeComments.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(writeComments, 0);
                });

                break;
            }
            case R.id.replay: {
                if (isLoggedIn()) {
                    // Input is trimmed, so whitespace-only text counts as empty and shows a toast
                    // instead of being sent.
                    String commentContent = writeComments.getText().toString().trim();
                    if (TextUtils.isEmpty(commentContent)) {
                        ToastUtils.show("请输入完整");
                    } else {
                        sendComment(commentContent);
                    }
                } else {
                    startActivity(LoginHomeActivity.class);
                }
                break;
            }
            case R.id.item_link_photo: {
                if (currentDynamic!=null) {
                    Intent intent = new Intent(this, BaseWebViewActivity.class);
                    intent.putExtra("url", currentDynamic.getUrl());
                    intent.putExtra("title", currentDynamic.getUrlTitle());
                    // The web screen receives the post's url and title together with type 2.
                    intent.putExtra("type", 2);
                    startActivity(intent);
                }else{
                    ToastUtils.show("获取链接地址失败");
                }
                break;
            }
            case R.id.item_video_cover: {
                if (currentDynamic!=null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", currentDynamic.getUrlTitle());
                    bundle.putString("url", currentDynamic.getUrl());
                    // The post's direction value is passed to the player under the key "isAsc".
                    bundle.putInt("isAsc", currentDynamic.getDirection());
                    startActivityWithBundle(PlayVideoActivity.class, bundle);
                }else{
                    ToastUtils.show("获取链接地址失败");
                }
                break;
            }
        }
    }

    /**
     * Package-private so CommentsAdapter can call it. Status 2 means like and 1 means unlike,
     * matching the isLike values. Comments use type 2 on this endpoint and posts use type 3 in
     * likeDynamic. The response is ignored.
     */
    final void likeComment(int id, boolean isLike) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        if (isLike) {
            map.put("status", 2);
        } else {
            map.put("status", 1);
        }
        map.put("type", 2);
        NetWorkManager.getInstance()
                .getOneApiService()
                .likeDynamic(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> dynamicBaseBean) {
                        super.onNext(dynamicBaseBean);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    /**
     * 点赞帖子
     *
     * @param isLike
     */
    private void likeDynamic(int id, boolean isLike) {
        // Sends the post like with the same status values as likeComment but type 3, and reports
        // success on EventBus.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        if (isLike) {
            map.put("status", 2);
        } else {
            map.put("status", 1);
        }
        map.put("type", 3);
        NetWorkManager.getInstance()
                .getOneApiService()
                .likeDynamic(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> dynamicBaseBean) {
                        super.onNext(dynamicBaseBean);
                        // The click handler already changed the count, so the event carries the
                        // new value: 10 liked gives 11 with isLike true.
                        int n = currentDynamic.getLikeNum();
                        EventBus.getDefault().post(new RefreshDynamic(true, position, n, isLike, currentDynamic.getId()));
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    /**
     * 发送评论
     *
     * @param content
     */
    private void sendComment(String content) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("content", content);
        // The comment is sent with the post id as "topicId".
        map.put("topicId", currentDynamic.getId());
        NetWorkManager.getInstance()
                .getOneApiService()
                .addComments(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> dynamicBaseBean) {
                        super.onNext(dynamicBaseBean);
                        writeComments.setText("");
                        writeComments.clearFocus();
                        // The reply count rises only after the server accepts: 4 becomes 5, is
                        // shown in both reply views and is sent in the event, which uses the
                        // constructor without a like flag.
                        int n = currentDynamic.getReplyNum();
                        n = n + 1;
                        currentDynamic.setReplyNum(n);
                        EventBus.getDefault().post(new RefreshDynamic(true, position, n, currentDynamic.getId()));
                        itemLeaveMessage.setText(currentDynamic.getReplyNum() + "");
                        itemLeaveMessage1.setText(currentDynamic.getReplyNum() + "");
                        // Reloads from page 1 with the dialog so the list matches the server after
                        // the new comment.
                        pageNum=1;
                        loadComments(true);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {

    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        if (ninePhotoLayout == null) return;
        BGAPhotoPreviewActivity.IntentBuilder builder = new BGAPhotoPreviewActivity.IntentBuilder(this);
        // One image opens a single preview; several open the gallery at the tapped position.
        if (ninePhotoLayout.getItemCount() == 1) {
            // 预览单张图片
            builder.previewPhoto(ninePhotoLayout.getCurrentClickItem());
        } else if (ninePhotoLayout.getItemCount() > 1) {
            // 预览多张图片
            builder.previewPhotos(ninePhotoLayout.getData()).currentPosition(ninePhotoLayout.getCurrentClickItemPosition());
        }
        startActivity(builder.build());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshComments(RefreshComments e) {
        // Events with flag 11, 22 or 33 are ignored here; any other flag is handled.
        if (e.getFlag() != 11 && e.getFlag() != 22 && e.getFlag() != 33) {
            if (e.isRefreshLike()) {
                // getPosition indexes this screen's comments list directly; a true like state is
                // stored as 2 and false as 1.
                comments.get(e.getPosition()).setLikeNum(e.getLikeNum());
                if(e.isLikeState()) {
                    comments.get(e.getPosition()).setIsLike(2);
                }else {
                    comments.get(e.getPosition()).setIsLike(1);
                }
                commentsAdapter.notifyDataSetChanged();
            } else if (e.isRefreshComments()) {
                // Reloads from page 1 without the loading dialog.
                pageNum = 1;
                loadComments(false);
            }
        }
    }

    /**
     * Row holder for CommentsAdapter; ButterKnife.bind in the constructor fills the fields before
     * bindItem reads them.
     */
    static class ViewHolder extends ComViewHolder {
        @BindView(R.id.item_head)
        CircleImageView itemHead;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_content)
        TextView itemContent;
        @BindView(R.id.item_like_num)
        TextView itemLikeNum;
        @BindView(R.id.item_leave_message_num)
        TextView itemLeaveMessageNum;

        @BindView(R.id.item_comments_name)
        TextView itemCommentsName;
        @BindView(R.id.item_comments_content)
        TextView itemCommentsContent;
        @BindView(R.id.item_other_comments)
        LinearLayout itemOtherComments;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
