/*
 * Draws solid dividers of one size and colour around the cells of a grid or staggered-grid
 * RecyclerView. getItemOffsets reserves space for each cell: horizontal gaps are split by the
 * cell's position modulo the span count, every cell gets a bottom gap, and first-row cells also
 * get a top gap. onDraw paints a strip below each attached child and a strip to its right. The
 * span count and row edges are read from the layout manager.
 */
package com.melvirel.app.special.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private int dividerSize;
    private Paint paint;

    public GridDividerItemDecoration(int dividerSize, @ColorInt int dividerColor) {
        this.dividerSize = dividerSize;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    private int getSpanCount(RecyclerView parent) {

        // Stays -1 when the layout manager is neither a GridLayoutManager nor a
        // StaggeredGridLayoutManager.
        int spanCount = -1;

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {

            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();

        } else if (layoutManager instanceof StaggeredGridLayoutManager) {

            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }

        return spanCount;
    }

    private boolean isBottomEdge(RecyclerView parent, int itemPosition, int spanCount, int childCount) {

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {

            // The row count is the ceiling of childCount / spanCount. Example: 10 items in 3
            // columns leave a remainder of 1, so there are 4 rows, and position 9 lies in row
            // 9/3+1 = 4, the bottom row.
            int remainCount = childCount % spanCount;
            int lastLineNumber = childCount / spanCount;
            if (remainCount != 0)
                lastLineNumber += 1;

            int currentLineNumber = itemPosition / spanCount + 1;

            return lastLineNumber == currentLineNumber;

        } else if (layoutManager instanceof StaggeredGridLayoutManager) {

            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();

            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                return itemPosition >= childCount - childCount % spanCount;
            } else {
                return (itemPosition + 1) % spanCount == 0;
            }
        }

        return false;
    }

    private boolean isTopEdge(RecyclerView parent, int itemPosition, int spanCount, int childCount) {

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {

            int remainCount = childCount % spanCount;
            int lastLineNumber = childCount / spanCount;
            if (remainCount != 0)
                lastLineNumber += 1;

            int currentLineNumber = itemPosition / spanCount + 1;

            // For a GridLayoutManager only positions 0 to spanCount-1 are in row 1 and count as
            // the top edge.
            return currentLineNumber == 1;

        } else if (layoutManager instanceof StaggeredGridLayoutManager) {

            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();

            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                return itemPosition >= childCount - childCount % spanCount;
            } else {
                return (itemPosition + 1) % spanCount == 0;
            }
        }

        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();

        // Uses the layout position rather than the adapter position, so the offsets follow what is
        // currently laid out.
        int currentPosition = params.getViewLayoutPosition();
        int spanCount = getSpanCount(parent);
        // This is the adapter's total item count, not the number of attached child views.
        int childCount = parent.getAdapter().getItemCount();

        boolean isBottomEdge = isBottomEdge(parent, currentPosition, spanCount, childCount);
        boolean isTopEdge = isTopEdge(parent, currentPosition, spanCount, childCount);

        // Each cell gets a total horizontal inset of dividerSize*(spanCount-1)/spanCount, shifted
        // by column so that neighbouring insets add up to dividerSize. Example: dividerSize 12 and
        // spanCount 3 give a total of 8 and a step of 4. Column 0 gets left 0 and right 8, column
        // 1 gets left 4 and right 4, and column 2 gets left 8 and right 0, so 8+4 = 12 between
        // cells. The column is taken as position % spanCount, which matches only when every item
        // occupies one span.
        int left =  currentPosition % spanCount * (dividerSize - (dividerSize * (spanCount - 1)) / spanCount);
        int right = (dividerSize * (spanCount - 1)) / spanCount - left;
        // Every cell, including those in the last row, gets a bottom gap of dividerSize;
        // drawDividers paints the horizontal strip there.
        int bottom = dividerSize;

        int top = 0;
        if (isTopEdge) {
            // First-row cells get a top inset equal to the per-cell horizontal total, 8 in the
            // example above.
            top = (dividerSize * (spanCount - 1)) / spanCount;
        }

        outRect.set(left, top, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        drawDividers(c, parent);
    }

    private void drawDividers(Canvas canvas, RecyclerView parent) {

        // Only attached children are visited, so cells that are off screen are not drawn.
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {

            final View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            int left, top, right, bottom;

            left = child.getLeft();
            right = child.getRight();
            // The horizontal strip starts just below the child's bottom margin and spans the
            // child's width.
            top = child.getBottom() + params.bottomMargin;
            bottom = top + dividerSize;

            if(paint != null) {
                canvas.drawRect(left, top, right, bottom, paint);
            }

            left = child.getRight() + params.rightMargin;
            right = left + dividerSize;
            top = child.getTop();
            // The vertical strip starts right of the child's right margin and extends dividerSize
            // below the child's bottom, covering the corner where the two strips meet.
            bottom = child.getBottom() + dividerSize;

            if(paint != null) {
                canvas.drawRect(left, top, right, bottom, paint);
            }
        }
    }
}
