/*
 * Lists feed entries as share cards with title, author, star count, cover and avatar, loading both
 * images through Glide with a placeholder that also serves as the error image. Tapping a card
 * passes its bean to the listener given at construction. Tapping the star icon or count only flips
 * the bean's starred flag in place and rebinds that row, without telling the listener.
 * getItemCount calls size on the list directly, so the list must not be null.
 */
package com.melvirel.app.special.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melvirel.app.special.R;
import com.melvirel.app.special.bean.kaoshi.JiexianFeedBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class JiexianShareAdapter extends RecyclerView.Adapter<JiexianShareAdapter.ShareViewHolder> {

    public interface OnFeedClickListener {
        void onItemClick(JiexianFeedBean bean);
    }

    private final List<JiexianFeedBean> feeds;
    private final OnFeedClickListener clickListener;

    public JiexianShareAdapter(List<JiexianFeedBean> feeds, OnFeedClickListener clickListener) {
        this.feeds = feeds;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ShareViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_jiexian_share, parent, false);
        return new ShareViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ShareViewHolder holder, int position) {
        JiexianFeedBean bean = feeds.get(position);
        holder.titleView.setText(bean.getTitle());
        holder.authorView.setText(bean.getAuthor());
        holder.starCountView.setText(bean.getStarCount());
        // A null or empty cover URL skips loading. Otherwise the placeholder shows until the image
        // arrives and again if loading fails, and the image is centre-cropped to the view.
        if (!TextUtils.isEmpty(bean.getCover())) {
            Glide.with(holder.coverView)
                    .load(bean.getCover()).placeholder(R.mipmap.bg_main_baoming_120x80_default)
                    .error(R.mipmap.bg_main_baoming_120x80_default)
                    .centerCrop()
                    .into(holder.coverView);
        }
        if (!TextUtils.isEmpty(bean.getAvatar())) {
            // The avatar follows the same rule with its own placeholder and error image.
            Glide.with(holder.itemView)
                    .load(bean.getAvatar()).placeholder(R.mipmap.icon_follow_avatar)
                    .error(R.mipmap.icon_follow_avatar)
                    .centerCrop()
                    .into(holder.avatarView);
        }
        holder.itemView.setOnClickListener(view -> {
            // Only beans with a positive work id are reported; taps on other cards do nothing. The
            // bean is the one captured at this bind, and the lambda is replaced on each rebind.
            if (clickListener != null && bean.getWorkId() > 0) {
                clickListener.onItemClick(bean);
            }
        });
        // Icon and count colour are set from isStarred on every bind, so a recycled row never
        // keeps the previous bean's star state.
        holder.starIcon.setImageResource(bean.isStarred() ? R.mipmap.icon_jiexian_star_on : R.mipmap.icon_jiexian_star);
        holder.starCountView.setTextColor(holder.itemView.getResources().getColor(bean.isStarred() ? R.color.colorFF922C : R.color.color999999));
        holder.starIcon.setOnClickListener(view -> toggleStar(holder));
        holder.starCountView.setOnClickListener(view -> toggleStar(holder));
    }

    /**
     * Looks the bean up by the holder's position at tap time, ignores NO_POSITION, flips the flag
     * and lets notifyItemChanged run onBindViewHolder again to refresh the row. Example: a bean
     * with starred false shows icon_jiexian_star in color999999, and after a tap it shows
     * icon_jiexian_star_on in colorFF922C.
     */
    private void toggleStar(ShareViewHolder holder) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        JiexianFeedBean bean = feeds.get(position);
        bean.setStarred(!bean.isStarred());
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return feeds.size();
    }

    static class ShareViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView authorView;
        ImageView starIcon;
        TextView starCountView;
        ImageView coverView;
        CircleImageView avatarView;

        ShareViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title_view);
            authorView = itemView.findViewById(R.id.author_view);
            starIcon = itemView.findViewById(R.id.star_icon);
            starCountView = itemView.findViewById(R.id.star_count_view);
            coverView = itemView.findViewById(R.id.cover_view);
            avatarView = itemView.findViewById(R.id.avatar_view);
        }
    }
}
