// Part of the stand-in for BGAPhotoPicker (cn.bingoogolapple:bga-photopicker, not served here): the grid
// both nine-photo layouts share. Cells are squares, three to a row, each photo loaded with Glide.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

abstract class PhotoGrid extends ViewGroup {
    private static final int COLUMNS = 3;
    private final int gap;
    private final int defaultCell;

    PhotoGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        gap = Math.round(4 * density);
        defaultCell = Math.round(96 * density);
    }

    ImageView newPhotoView(String path) {
        ImageView view = new ImageView(getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setBackgroundColor(0xFFE0E0E0);
        view.setContentDescription(path);
        Glide.with(this).load(path).into(view);
        return view;
    }

    private int cellSize(int width) {
        return width > 0 ? (width - gap * (COLUMNS - 1)) / COLUMNS : defaultCell;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width);
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * gap;
        setMeasuredDimension(width > 0 ? width : COLUMNS * cell + (COLUMNS - 1) * gap, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = (i % COLUMNS) * (cell + gap);
            int top = (i / COLUMNS) * (cell + gap);
            child.layout(left, top, left + cell, top + cell);
        }
    }
}
