/*
 * Binds each comment of the post detail screen to a row: avatar through Glide with a default head
 * image, name, text, like and reply counts, and a preview of the first reply when there is one.
 * Tapping the reply preview or the reply count opens AllCommentsActivity with a Bundle built from
 * the activity's comments list at the bound position. Tapping the like count flips the like state
 * on the item, redraws the whole list and then calls the activity's likeComment. Every handler
 * reaches back into the DynamicInfoActivity given to the constructor for its comments list, its
 * commentsAdapter field, the login check and the navigation helpers.
 */
package com.melvirel.app.special.ui.act.dynamic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melvirel.app.special.R;
import com.melvirel.app.special.adapter.ComViewHolder;
import com.melvirel.app.special.adapter.CommonRecyAdapter;
import com.melvirel.app.special.bean.dynamic.Comments;
import com.melvirel.app.special.ui.act.LoginHomeActivity;

import java.util.List;

class CommentsAdapter extends CommonRecyAdapter<Comments.DataBean> {
    /**
     * Owning screen, used as the Glide context, for the login check, for navigation and for the
     * shared comments list.
     */
    final DynamicInfoActivity activity;
    CommentsAdapter(DynamicInfoActivity activity, Context context, List<Comments.DataBean> data, int layoutId) {
        super(context, data, layoutId);
        this.activity=activity;
    }

    @Override
    protected ComViewHolder createViewHolder(View view, int viewType) {
        // Returns the activity's nested ViewHolder, whose constructor binds its views with
        // ButterKnife, so the cast in bindItem holds.
        return new DynamicInfoActivity.ViewHolder(view);
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, Comments.DataBean item) {
        DynamicInfoActivity.ViewHolder h = (DynamicInfoActivity.ViewHolder) holder;
        Glide.with(activity).load(item.getUserImg()).centerCrop().placeholder(R.mipmap.ic_img_default_head).error(R.mipmap.ic_img_default_head).into(h.itemHead);
        h.itemName.setText(item.getUserName());
        h.itemContent.setText(item.getContent());
        // isLike 1 means not liked and 2 means liked; any other value leaves the selected state
        // the recycled row already had.
        if (item.getIsLike()==1){
            //未点赞
            h.itemLikeNum.setSelected(false);
        }else if (item.getIsLike()==2){
            //已点赞
            h.itemLikeNum.setSelected(true);
        }
        // Appending "" makes the int text, so setText(CharSequence) is called rather than
        // setText(int), which would look the number up as a string resource id.
        h.itemLikeNum.setText(item.getLikeNum()+"");
        h.itemLeaveMessageNum.setText(item.getReplyNum()+"");
        // Only the first reply is previewed; a null or empty reply list hides the whole preview
        // block.
        if (item.getTopicCommentReplyList() != null&&item.getTopicCommentReplyList().size()>0) {
            h.itemOtherComments.setVisibility(View.VISIBLE);
            h.itemCommentsName.setText(item.getTopicCommentReplyList().get(0).getFromUserName()+":");
            h.itemCommentsContent.setText(item.getTopicCommentReplyList().get(0).getContent());
            h.itemOtherComments.setOnClickListener(v -> {
                Bundle b=new Bundle();
                // The adapter was built over activity.comments, so this reads the same entry as
                // item as long as that list has not changed since binding.
                b.putInt("id",activity.comments.get(position).getId());
                b.putInt("userId",activity.comments.get(position).getUserId());
                b.putString("head",activity.comments.get(position).getUserImg());
                b.putString("name",activity.comments.get(position).getUserName());
                b.putString("context",activity.comments.get(position).getContent());
                b.putInt("likeNum",activity.comments.get(position).getLikeNum());
                b.putInt("replyNum",activity.comments.get(position).getReplyNum());
                // The like flag comes from the view's selected state, which the like handler below
                // keeps in step with the item.
                b.putBoolean("isLike",h.itemLikeNum.isSelected());
                activity.startActivityWithBundle(AllCommentsActivity.class,b);
            });
        }else{
            h.itemOtherComments.setVisibility(View.GONE);
        }
        h.itemLeaveMessageNum.setOnClickListener(v -> {
            Bundle b=new Bundle();
            b.putInt("id",activity.comments.get(position).getId());
            b.putInt("userId",activity.comments.get(position).getUserId());
            // Of the two handlers, only this one also passes the row position to
            // AllCommentsActivity.
            b.putInt("position",position);
            b.putString("head",activity.comments.get(position).getUserImg());
            b.putString("name",activity.comments.get(position).getUserName());
            b.putString("context",activity.comments.get(position).getContent());
            b.putInt("likeNum",activity.comments.get(position).getLikeNum());
            b.putInt("replyNum",activity.comments.get(position).getReplyNum());
            b.putBoolean("isLike",h.itemLikeNum.isSelected());
            activity.startActivityWithBundle(AllCommentsActivity.class,b);
        });
        h.itemLikeNum.setOnClickListener(v -> {
            if(activity.isLoggedIn()) {
                // The count is read before the toggle: with 5 likes, a selected row drops to 4 and
                // isLike 1, an unselected row rises to 6 and isLike 2.
                int n=item.getLikeNum();
                if (h.itemLikeNum.isSelected()) {
                    //已点赞
                    h.itemLikeNum.setSelected(false);
                    item.setLikeNum(n-1);
                    item.setIsLike(1);
                    // The item is changed and the list redrawn before the request goes out, so the
                    // new count shows at once.
                    activity.commentsAdapter.notifyDataSetChanged();
                    activity.likeComment(item.getId(),false);
                } else {
                    //未点赞
                    h.itemLikeNum.setSelected(true);
                    item.setLikeNum(n+1);
                    item.setIsLike(2);
                    activity.commentsAdapter.notifyDataSetChanged();
                    activity.likeComment(item.getId(),true);
                }
            }else{
                // When not logged in, nothing changes locally and the login screen opens.
                activity.startActivity(LoginHomeActivity.class);
            }
        });
    }
}
