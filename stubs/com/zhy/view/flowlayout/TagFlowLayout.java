// Stand-in for hongyang's FlowLayout (com.zhy:flowlayout-lib, not served here): lays out the adapter's
// tags, marks the selected ones checked (at most maxSelectCount; with one, a tap moves the selection)
// and reports each tap to the OnTagClickListener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> adapter;
    private int maxSelectCount = -1;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.setOnChanged(this::changeAdapter);
        changeAdapter();
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    private <T> void addTags(TagAdapter<T> tags) {
        for (int i = 0; i < tags.getCount(); i++) {
            final int position = i;
            View view = tags.getView(this, i, tags.getItem(i));
            view.setOnClickListener(v -> {
                select(position);
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(v, position, this);
                }
            });
            addView(view);
        }
        showSelection();
    }

    private void changeAdapter() {
        removeAllViews();
        if (adapter != null) {
            addTags(adapter);
        }
    }

    private void select(int position) {
        if (adapter.selected.contains(position)) {
            adapter.selected.remove(position);
        } else if (maxSelectCount == 1) {
            adapter.selected.clear();
            adapter.selected.add(position);
        } else if (maxSelectCount < 0 || adapter.selected.size() < maxSelectCount) {
            adapter.selected.add(position);
        }
        showSelection();
    }

    private void showSelection() {
        if (adapter.selected.isEmpty()) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            // Only tag views that are Checkable themselves show the selection; the library wraps
            // every tag in its own checkable TagView.
            if (getChildAt(i) instanceof Checkable) {
                ((Checkable) getChildAt(i)).setChecked(adapter.selected.contains(i));
            }
        }
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
