/*
 * Base adapter over a list of items for a tag flow layout. A subclass supplies getView, the layout
 * reads getCount and getItem, and one registered listener hears notifyDataChanged.
 */
package com.melvirel.app.special.adapter;

import android.view.View;

import com.melvirel.app.special.view.view.FlowLayout;

import java.util.List;

/**
 * Items of a view.view.TagFlowLayout: getView makes the view of one item. After the list
 * changes, notifyDataChanged makes the layout rebuild its tags.
 */
public abstract class TagAdapter<T> {

    public interface OnDataChangedListener {
        void onChanged();
    }

    private final List<T> data;
    /**
     * Only one listener is kept, and setting another replaces it.
     */
    private OnDataChangedListener listener;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        // A null list counts as empty; getItem needs a position below getCount.
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        this.listener = listener;
    }

    public void notifyDataChanged() {
        // Calling this before any layout has registered does nothing.
        if (listener != null) {
            listener.onChanged();
        }
    }
}
