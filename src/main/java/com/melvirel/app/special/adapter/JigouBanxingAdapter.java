/*
 * Shows a list of SubjectListBean entries in a RecyclerView, each row with an image loaded by
 * Glide, a title, up to three tags, a formatted price and a buy button. onCreateViewHolder
 * inflates a row and registers the adapter itself as that row's click listener, and
 * onBindViewHolder stores the bound position as the row's tag so onClick can report it. A tap on
 * the buy button goes to onItemChildClick instead and uses the holder's adapter position at the
 * moment of the click. Both kinds of click reach other code only through the listener given to
 * setOnItemClickListener, and with none set they are dropped.
 */
package com.melvirel.app.special.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melvirel.app.special.R;
import com.melvirel.app.special.bean.mainSchool.MainSchoolDetailBean.SubjectListBean;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class JigouBanxingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;
    private ArrayList<SubjectListBean> subjects;

    public JigouBanxingAdapter(Context context,ArrayList<SubjectListBean> subjects) {
        this.context = context;
        this.subjects = subjects;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        if (subjects == null) {
            return 0;
        }
        return subjects.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public ImageView imageView;
        public TextView titleView;
        public LinearLayout tagsLayout;
        public TextView tag1View;
        public TextView tag2View;
        public TextView tag3View;
        public TextView priceView;
        public TextView buyButton;
        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.ibi_image);
            titleView = (TextView) itemView.findViewById(R.id.ibi_title);
            tagsLayout = (LinearLayout) itemView.findViewById(R.id.ibi_tags_layout);
            tag1View = (TextView) itemView.findViewById(R.id.ibi_tag1);
            tag2View = (TextView) itemView.findViewById(R.id.ibi_tag2);
            tag3View = (TextView) itemView.findViewById(R.id.ibi_tag3);
            priceView = (TextView) itemView.findViewById(R.id.ibi_price);
            buyButton = (TextView) itemView.findViewById(R.id.ibi_buy);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        // onClick reads this tag back as an Integer, so the tag must be set on every bind. It
        // holds the position as it was at bind time.
        vh.itemView.setTag(position);
        SubjectListBean subjectListBean = subjects.get(position);
        // The same default drawable is shown while the image loads and again if the load fails;
        // centerCrop fills the ImageView and crops any overflow.
        Glide.with(context).load(subjectListBean.getListImg()).centerCrop().placeholder(R.drawable.pic_default_home_news_list).
                error(R.drawable.pic_default_home_news_list).into(vh.imageView);
        vh.titleView.setText(subjectListBean.getTitle());
        List<String> tags = subjectListBean.getTagsList();
        // With no tags, the whole tag row is set to GONE so it takes no space.
        if (tags == null || tags.size()<= 0){
            vh.tagsLayout.setVisibility(View.GONE);
        }else {
            vh.tagsLayout.setVisibility(View.VISIBLE);
            // All three tag views are reset before filling because a reused holder keeps the
            // visibility left by its previous row.
            vh.tag1View.setVisibility(View.INVISIBLE);
            vh.tag2View.setVisibility(View.GONE);
            vh.tag3View.setVisibility(View.GONE);
            // Each tag view shows only when the list reaches its index. For example, two tags show
            // tag1 and tag2 and leave tag3 GONE. Tags past the third are never shown.
            if (tags.size() >= 1){
                vh.tag1View.setVisibility(View.VISIBLE);
                vh.tag1View.setText(tags.get(0));
            }
            if (tags.size() >= 2){
                vh.tag2View.setVisibility(View.VISIBLE);
                vh.tag2View.setText(tags.get(1));
            }
            if (tags.size() >= 3){
                vh.tag3View.setVisibility(View.VISIBLE);
                vh.tag3View.setText(tags.get(2));
            }
        }
        vh.priceView.setText(AppUtils.formatPrice(subjectListBean.getPrice()));
        // A new listener is set on every bind, so a reused holder never reports for its old row.
        vh.buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    // The position is read when the click happens, so it stays right if items
                    // moved after binding. It can be RecyclerView.NO_POSITION (-1) if the holder
                    // is no longer bound.
                    itemClickListener.onItemChildClick(view,holder.getAbsoluteAdapterPosition());
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (itemClickListener != null) {
            // The cast relies on onBindViewHolder having stored an Integer tag on this row.
            itemClickListener.onItemClick(view, (Integer) view.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_jigou_banxing_info, parent,
                false);
        RecyclerView.ViewHolder vh = new ViewHolder(view);
        // The adapter is registered once for each created holder, not on each bind. The position
        // comes from the tag.
        vh.itemView.setOnClickListener(this);
        return vh;
    }

    /**
     * onItemClick is for taps on the whole row, and onItemChildClick is for the buy button.
     */
    public interface BanxingItemClickListener {
        public void onItemClick(View view, Integer position);
        public void onItemChildClick(View view, Integer position);
    }

    private BanxingItemClickListener itemClickListener;

    public void setOnItemClickListener(BanxingItemClickListener listener) {
        itemClickListener = listener;
    }
}
