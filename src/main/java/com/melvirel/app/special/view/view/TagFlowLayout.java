/*
 * Registers itself as the adapter's data listener and rebuilds every child on each change. It
 * removes the current views, asks the adapter for one view per position, wires each view's click
 * to the tag listener, and adds the views in order so the flow layout can place them.
 */
package com.melvirel.app.special.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.melvirel.app.special.adapter.TagAdapter;

/**
 * A FlowLayout filled with one view per item of a TagAdapter; it refills when the adapter's
 * notifyDataChanged is called. A tap on a tag reports the tag's view and position.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnTagClickListener {
        void onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The adapter must not be null. Registering before the first fill ensures later
     * notifyDataChanged calls reach onChanged.
     */
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnDataChangedListener(this);
        onChanged();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onChanged() {
        // Children are removed first, so a call made while no adapter is set leaves the layout
        // empty.
        removeAllViews();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(this, i, adapter.getItem(i));
            // The listener is read at click time, so one set after the tags are built still
            // receives clicks. The position is the index the tag had when it was built.
            tag.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(v, position, this);
                }
            });
            addView(tag);
        }
    }
}
