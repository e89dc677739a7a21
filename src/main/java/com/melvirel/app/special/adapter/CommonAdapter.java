/*
 * Generic RecyclerView adapter that inflates one layout resource for every row, has the subclass
 * build the holder through setViewHolder, and fills it through onBindItem with the list element at
 * that position. The listener given to onItemClick is handed to each holder as it is created.
 * getItemCount treats a null list as empty.
 */
package com.melvirel.app.special.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class CommonAdapter<T> extends RecyclerView.Adapter < RecyclerView.ViewHolder > {

    private List<T> datalist;
    private int getInfterLayout;
    private Context context;
    private CoomonViewHolder.OnItemClickListener onItemClickListener;
    /**
     * 0 inflates rows against the parent ViewGroup; any other value inflates with no parent.
     */
    private int type = 0;

    public CommonAdapter(List<T> datalist, int getInfterLayout, Context context) {
        this.datalist = datalist;
        this.getInfterLayout = getInfterLayout;
        this.context = context;
    }

    public CommonAdapter(List<T> datalist, int getInfterLayout, Context context, int type) {
        this.datalist = datalist;
        this.getInfterLayout = getInfterLayout;
        this.context = context;
        this.type = type;
    }

    /**
     * Only holders created after this call receive the listener, so set it before the list is
     * first laid out.
     */
    public void onItemClick(CoomonViewHolder.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        CoomonViewHolder viewHolder = null;
        View inflate = null;
        // Passing the parent with attachToRoot false gives the row root layout params from that
        // parent; inflating with a null parent ignores the root's layout attributes.
        if(type == 0){
               inflate = LayoutInflater.from(context).inflate(getInfterLayout, viewGroup, false);
        }else {
               inflate = LayoutInflater.from(context).inflate(getInfterLayout, null, false);
        }
        viewHolder = setViewHolder(inflate,viewType);
        viewHolder.onItemClickListener(onItemClickListener);
        return viewHolder;
    }

    public  abstract CoomonViewHolder  setViewHolder(View view,int viewType);

    @Override
    public int getItemCount() {
        return datalist != null ? datalist.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        onBindItem(viewHolder,i,datalist.get(i));
    }

    public abstract void onBindItem(RecyclerView.ViewHolder viewHolder,int pos,T t);

}
