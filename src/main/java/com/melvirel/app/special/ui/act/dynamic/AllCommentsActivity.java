/*
 * initView fills the header from the extras, keeps the like and reply counts in fields, and loads
 * the replies into a list adapter. toggleLike and sendReply both require login and send one
 * request each. They update the fields only when the server accepts, then post a RefreshComments
 * event so other screens can update. After a successful reply the list is reloaded from the server
 * rather than patched locally.
 */
package com.melvirel.app.special.ui.act.dynamic;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvirel.app.special.R;
import com.melvirel.app.special.base.BaseActivity;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.bean.dynamic.RefreshComments;
import com.melvirel.app.special.bean.dynamic.ReplyComments;
import com.melvirel.app.special.http.NetWorkManager;
import com.melvirel.app.special.http.response.BaseSubscriber;
import com.melvirel.app.special.ui.act.LoginHomeActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import toast.ToastUtils;

/**
 * One comment of a post with all its replies, a like toggle and a reply box. Extras (from
 * CommentsAdapter): id, userId, head, name, context, likeNum, replyNum, isLike, and position (the
 * comment's row in the post, only from the reply-count tap). A like or a new reply is posted as
 * RefreshComments so the post screen and the feed follow.
 */
public class AllCommentsActivity extends BaseActivity {

    /**
     * 0 when the id extra is missing; every request sends it as the comment's id.
     */
    private int commentId;
    /**
     * -1 marks a launch without a row position.
     */
    private int position;
    /**
     * Counts start from the caller's values and change locally after each accepted action; they
     * are never re-read from the server.
     */
    private int likeNum;
    private int replyNum;
    private boolean isLike;

    private TextView tvLike;
    private TextView tvReplyNum;
    private EditText etInput;
    private final List<ReplyComments.DataBean> replies = new ArrayList<>();
    private BaseQuickAdapter<ReplyComments.DataBean, BaseViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_comments;
    }

    @Override
    protected void initView() {
        commentId = getIntent().getIntExtra("id", 0);
        position = getIntent().getIntExtra("position", -1);
        likeNum = getIntent().getIntExtra("likeNum", 0);
        replyNum = getIntent().getIntExtra("replyNum", 0);
        isLike = getIntent().getBooleanExtra("isLike", false);

        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("全部回复");
        ImageView ivHead = findViewById(R.id.iv_all_comments_head);
        // The same default head image covers both loading and a failed or missing URL; circleCrop
        // makes it round.
        Glide.with(this).load(getIntent().getStringExtra("head"))
                .placeholder(R.mipmap.ic_img_default_head).error(R.mipmap.ic_img_default_head)
                .circleCrop().into(ivHead);
        ((TextView) findViewById(R.id.tv_all_comments_name)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.tv_all_comments_content)).setText(getIntent().getStringExtra("context"));
        tvLike = findViewById(R.id.tv_all_comments_like);
        tvReplyNum = findViewById(R.id.tv_all_comments_reply_num);
        etInput = findViewById(R.id.et_all_comments_input);
        showLike();
        tvReplyNum.setText(String.valueOf(replyNum));
        tvLike.setOnClickListener(v -> toggleLike());
        findViewById(R.id.tv_all_comments_send).setOnClickListener(v -> sendReply());

        RecyclerView list = findViewById(R.id.list_all_comments);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<ReplyComments.DataBean, BaseViewHolder>(R.layout.item_all_comments, replies) {
            @Override
            protected void convert(BaseViewHolder holder, ReplyComments.DataBean item) {
                Glide.with(AllCommentsActivity.this).load(item.getFromUserImg())
                        .placeholder(R.mipmap.ic_img_default_head).error(R.mipmap.ic_img_default_head)
                        .circleCrop().into((ImageView) holder.getView(R.id.item_head));
                holder.setText(R.id.item_name, item.getFromUserName());
                holder.setText(R.id.item_content, item.getContent());
                holder.setText(R.id.item_time, item.getCreateTime());
            }
        };
        list.setAdapter(adapter);
        loadReplies();
    }

    private void showLike() {
        tvLike.setSelected(isLike);
        tvLike.setText(String.valueOf(likeNum));
    }

    private void loadReplies() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("commentId", commentId);
        NetWorkManager.getInstance().getOneApiService()
                .getAllComments(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<ReplyComments>>() {
                    @Override
                    public void onNext(BaseBean<ReplyComments> bean) {
                        super.onNext(bean);
                        // Replaces the whole list. A null data level leaves it empty, as for a
                        // comment with no replies yet.
                        replies.clear();
                        if (bean.getData() != null && bean.getData().getData() != null) {
                            replies.addAll(bean.getData().getData());
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private void toggleLike() {
        // Logged-out users are sent to login and no request is made.
        if (!isLoggedIn()) {
            startActivity(LoginHomeActivity.class);
            return;
        }
        // The target state is computed before the request but applied only in onNext, so a failed
        // request leaves the count and the icon untouched.
        final boolean liked = !isLike;
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", commentId);
        // Same request as a like on the post screen: status 2 like, 1 unlike; type 2 a comment.
        map.put("status", liked ? 2 : 1);
        map.put("type", 2);
        NetWorkManager.getInstance().getOneApiService()
                .likeDynamic(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> bean) {
                        super.onNext(bean);
                        isLike = liked;
                        // Clamped at zero: an unlike when the shown count is already 0 keeps it at
                        // 0 rather than -1.
                        likeNum = Math.max(0, likeNum + (liked ? 1 : -1));
                        showLike();
                        // Without a row position the post screen reloads its comments instead.
                        if (position >= 0) {
                            EventBus.getDefault().post(new RefreshComments(0, position, likeNum, isLike, true, false));
                        } else {
                            EventBus.getDefault().post(new RefreshComments(0, position, likeNum, isLike, false, true));
                        }
                    }
                });
    }

    private void sendReply() {
        if (!isLoggedIn()) {
            startActivity(LoginHomeActivity.class);
            return;
        }
        // Trimmed, so input made only of spaces is refused before any request.
        String content = etInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请输入回复内容");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("commentId", commentId);
        map.put("content", content);
        NetWorkManager.getInstance().getOneApiService()
                .addOtherComments(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> bean) {
                        super.onNext(bean);
                        // Cleared only on success, so a failed send keeps the typed text for a
                        // retry.
                        etInput.setText("");
                        // The count goes up by one locally, while the list itself is fetched again
                        // so the new reply appears as the server orders it.
                        replyNum++;
                        tvReplyNum.setText(String.valueOf(replyNum));
                        loadReplies();
                        // Posted in the reload form even when a row position is known, unlike the
                        // like path.
                        EventBus.getDefault().post(new RefreshComments(0, position, likeNum, isLike, false, true));
                    }
                });
    }
}
