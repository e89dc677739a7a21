/*
 * Lists feed entries as video rows whose title highlights a fixed bracketed token, with star and
 * like toggles that each show a count. Both toggles work the same way: a tap on the icon or the
 * count flips the flag on the bean in the adapter's own list and calls notifyItemChanged.
 * onBindViewHolder then redraws the icons and count colours from the flags. No listener is told
 * about the change, so toggled state lives only in the beans. The list is created by the adapter
 * and starts empty.
 */
package com.melvirel.app.special.adapter;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvirel.app.special.R;
import com.melvirel.app.special.bean.kaoshi.JiexianFeedBean;

import java.util.ArrayList;
import java.util.List;

public class JiexianVideoAdapter extends RecyclerView.Adapter<JiexianVideoAdapter.VideoViewHolder> {

    private List<JiexianFeedBean> feeds = new ArrayList<>();

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_jiexian_video, parent, false);
        return new VideoViewHolder(itemView);
    }

    /**
     * Highlights only the first occurrence of the token, in color276CD0 and bold. A null title
     * clears the view, and a title without the token is set as plain text. Example: the token is 6
     * characters long, so when it starts at index 3 both spans cover indices 3 up to, but not
     * including, 9.
     */
    private void setHighlightedText(TextView textView, String text) {
        if (text == null) {
            textView.setText("");
            return;
        }
        String token = "[实战接线]";
        int start = text.indexOf(token);
        if (start < 0) {
            textView.setText(text);
            return;
        }
        SpannableString spannableString = new SpannableString(text);
        int end = start + token.length();
        spannableString.setSpan(new ForegroundColorSpan(textView.getResources().getColor(R.color.color276CD0)),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        JiexianFeedBean bean = feeds.get(position);
        setHighlightedText(holder.titleView, bean.getTitle());
        holder.starCountView.setText(bean.getStarCount());
        holder.likeCountView.setText(bean.getLikeCount());
        // All four state-dependent values are set on every bind, so a recycled row shows this
        // bean's flags, not the previous bean's.
        holder.starIcon.setImageResource(bean.isStarred() ? R.mipmap.icon_jiexian_star_on : R.mipmap.icon_jiexian_star);
        holder.likeIcon.setImageResource(bean.isLiked() ? R.mipmap.icon_jiexian_like_on : R.mipmap.icon_jiexian_like);
        int starColor = holder.itemView.getResources().getColor(bean.isStarred() ? R.color.colorFF922C : R.color.color999999);
        // Example: a liked, unstarred bean shows icon_jiexian_like_on with count colour
        // color198CFE, and icon_jiexian_star with color999999.
        int likeColor = holder.itemView.getResources().getColor(bean.isLiked() ? R.color.color198CFE : R.color.color999999);
        holder.starCountView.setTextColor(starColor);
        holder.likeCountView.setTextColor(likeColor);
        // The icon and the count share one handler per toggle, so either works as a target. The
        // lambdas capture the holder, not a position.
        holder.starIcon.setOnClickListener(view -> toggleStar(holder));
        holder.starCountView.setOnClickListener(view -> toggleStar(holder));
        holder.likeIcon.setOnClickListener(view -> toggleLike(holder));
        holder.likeCountView.setOnClickListener(view -> toggleLike(holder));
    }

    /**
     * Reads the holder's position at tap time, so the right bean is flipped even if rows moved
     * after binding. NO_POSITION means the row is being removed or is not yet laid out, and the
     * tap is then ignored.
     */
    private void toggleStar(VideoViewHolder holder) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        JiexianFeedBean bean = feeds.get(position);
        bean.setStarred(!bean.isStarred());
        notifyItemChanged(position);
    }

    /**
     * Uses the same lookup and guard as toggleStar but flips the liked flag, which changes the
     * like icon and count colour on rebind.
     */
    private void toggleLike(VideoViewHolder holder) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        JiexianFeedBean bean = feeds.get(position);
        bean.setLiked(!bean.isLiked());
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return feeds.size();
    }

    static class VideoViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView starIcon;
        TextView starCountView;
        ImageView likeIcon;
        TextView likeCountView;

        VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title_view);
            starIcon = itemView.findViewById(R.id.star_icon);
            starCountView = itemView.findViewById(R.id.star_count_view);
            likeIcon = itemView.findViewById(R.id.like_icon);
            likeCountView = itemView.findViewById(R.id.like_count_view);
        }
    }
}
