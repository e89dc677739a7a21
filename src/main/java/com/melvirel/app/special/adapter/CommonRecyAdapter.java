/*
 * Generic RecyclerView adapter over a list of T, with one optional header row at position 0 that
 * is enabled whenever the header layout id is non-zero. Subclasses supply holders through
 * createViewHolder and fill rows by overriding bindItem and bindHeader. Positions passed to
 * bindItem are list indices, already shifted down by one when a header is present. Only item
 * holders receive the click listener, so header clicks are not reported.
 */
package com.melvirel.app.special.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class CommonRecyAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    protected List<T> items;
    protected Context context;
    protected LayoutInflater inflater;
    protected final int itemLayoutId;
    protected int headerLayoutId;

    private final boolean stableIds;

    private ComViewHolder.OnItemClickListener itemClickListener;

    public CommonRecyAdapter(Context context, List<T> items, int itemLayoutId) {
        this(context, items, itemLayoutId, 0);
    }



    public CommonRecyAdapter(Context context, List<T> items, int itemLayoutId, int labelLayoutId) {
        this(context, items, itemLayoutId, labelLayoutId,false);
    }


    public CommonRecyAdapter(Context context, List<T> items, int itemLayoutId, int labelLayoutId , boolean stableIds) {
        this.context = context;
        this.items = items;
        this.itemLayoutId = itemLayoutId;
        this.headerLayoutId = labelLayoutId;
        inflater = LayoutInflater.from(context);
        this.stableIds = stableIds;
    }

    @Override
    public int getItemCount() {
        // Example: with a header and 3 items this gives 4 rows; with a header and a null list it
        // gives 1 row.
        if (headerLayoutId != 0) {
            int i = items == null ? 0 : items.size();
            return i + 1;
        }
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // View type 1 marks the header and 0 marks every item; onCreateViewHolder relies on these
        // two values.
        if (headerLayoutId != 0) {
            if (position == 0)
                return 1;
            else
                return 0;
        }
        return 0;
    }


    public void bindHeader(RecyclerView.ViewHolder holder) {

    }

    public void bindItem(RecyclerView.ViewHolder holder, int position, T item) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (headerLayoutId != 0) {
            if (position == 0) {
                bindHeader(holder);
            }else {
                // Subtracting one maps the adapter row back to a list index, for example row 2
                // shows items.get(1).
                bindItem(holder,position-1,items.get(position-1));
            }
        } else {
            bindItem(holder,position,items.get(position));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (headerLayoutId != 0 && viewType == 1) {
            View itemView = inflater.inflate(headerLayoutId, parent, false);
            return createViewHolder(itemView, viewType);
        } else {
            View itemView = inflater.inflate(itemLayoutId, parent, false);
            ComViewHolder holder = createViewHolder(itemView, viewType);
            // The listener is copied into the holder when the holder is created. Call
            // setOnItemClickListener before the first layout, because holders made earlier keep
            // the previous, possibly null, listener.
            holder.onItemClickListener(itemClickListener);
            return holder;
        }
    }

    protected abstract ComViewHolder createViewHolder(View itemView, int viewType);
    
    public void setOnItemClickListener(ComViewHolder.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
