/*
 * Base view holder that registers itself for click and long-click on its item view and passes
 * plain clicks, with the layout position, to an OnItemClickListener set after construction.
 * initView runs inside this constructor, so an override runs before the subclass's own field
 * initialisers and constructor body.
 */
package com.melvirel.app.special.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ComViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    OnItemClickListener itemClickListener;


    public ComViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
        initView(itemView);
    }


    /**
     * 初始化View
     */
    public void initView(View itemView) {

    }

    /**
     * 条目项点击事件
     */
    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(getLayoutPosition(), v);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long press unconsumed.
        return false;
    }

    public void onItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;

    }

    public interface OnItemClickListener {
        /**
         * 条目项点击事件
         * @param position 点击position
         * @param view 点击view
         */
        void onItemClick(int position, View view);
    }

}
