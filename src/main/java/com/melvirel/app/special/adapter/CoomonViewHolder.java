/*
 * Base RecyclerView holder that listens for clicks and long clicks on its whole row view. It
 * forwards each click, with the holder's current layout position and the clicked view, to an
 * optional OnItemClickListener.
 */
package com.melvirel.app.special.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CoomonViewHolder  extends RecyclerView.ViewHolder
        implements View.OnClickListener,View.OnLongClickListener {

    OnItemClickListener onItemClickListener;

    public CoomonViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
        init(itemView);
    }

    private void init(View itemView) {

    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    @Override
    public void onClick(View v) {
        if(onItemClickListener != null){
            onItemClickListener.onItemClick(getLayoutPosition(),v);
        }
    }

    public void onItemClickListener(OnItemClickListener listener){
        onItemClickListener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position,View v);
    }
}
