/*
 * Shows a list of image URLs in a RecyclerView, one Glide-loaded image per row. Each row gets the
 * adapter as its click listener when it is created and gets its position as a tag when it is
 * bound. onClick then forwards that position to the EnvironmentItemClickListener, if one has been
 * set.
 */
package com.melvirel.app.special.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melvirel.app.special.R;

import java.util.ArrayList;

public class JigouEnvironmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;
    private ArrayList<String> imageUrls;

    public JigouEnvironmentAdapter(Context context,ArrayList<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getItemCount() {
        // A null URL list counts as empty and gives zero rows.
        if (imageUrls == null) {
            return 0;
        }
        return imageUrls.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        public ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iei_image);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        // onClick reads this tag back as an Integer to know which image was tapped.
        vh.itemView.setTag(position);
        String imageUrl = imageUrls.get(position);
        // One default drawable is used both while the image loads and when the load fails.
        Glide.with(context).load(imageUrl).centerCrop().placeholder(R.drawable.pic_default_home_news_list).
                error(R.drawable.pic_default_home_news_list).into(vh.imageView);
    }

    @Override
    public void onClick(View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, (Integer) view.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_jigou_environment_info, parent,
                false);
        RecyclerView.ViewHolder vh = new ViewHolder(view);
        // The listener is set once for each holder, and the clicked position is taken from the tag
        // set during binding.
        vh.itemView.setOnClickListener(this);
        return vh;
    }

    public interface EnvironmentItemClickListener {
        public void onItemClick(View view, Integer position);
    }

    private EnvironmentItemClickListener itemClickListener;

    public void setOnItemClickListener(EnvironmentItemClickListener listener) {
        itemClickListener = listener;
    }
}
