// Stand-in for BGAPhotoPicker (cn.bingoogolapple:bga-photopicker, not served here): an editable photo
// grid. Each photo reports taps, a long press asks to delete it, and while there is room a "+" cell
// asks for more. (Dragging to reorder is not offered, so no exchange is ever reported.)
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class BGASortableNinePhotoLayout extends PhotoGrid {
    private ArrayList<String> data = new ArrayList<>();
    private int maxItemCount = 9;
    private Delegate delegate;

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        rebuild();
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setMaxItemCount(int maxItemCount) {
        this.maxItemCount = maxItemCount;
        rebuild();
    }

    public int getMaxItemCount() {
        return maxItemCount;
    }

    public int getItemCount() {
        return data.size();
    }

    public ArrayList<String> getData() {
        return data;
    }

    public void setData(ArrayList<String> photos) {
        data = photos == null ? new ArrayList<>() : new ArrayList<>(photos);
        rebuild();
    }

    public void addMoreData(ArrayList<String> photos) {
        if (photos != null) {
            for (String photo : photos) {
                if (data.size() < maxItemCount) {
                    data.add(photo);
                }
            }
        }
        rebuild();
    }

    public void removeItem(int position) {
        data.remove(position);
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            final int position = i;
            ImageView view = newPhotoView(data.get(i));
            view.setOnClickListener(v -> {
                if (delegate != null) {
                    delegate.onClickNinePhotoItem(this, v, position, data.get(position), data);
                }
            });
            // A long press asks to delete here; in the library a long press starts dragging to
            // reorder, and deletion comes from a small delete mark on the photo's corner.
            view.setOnLongClickListener(v -> {
                if (delegate != null) {
                    delegate.onClickDeleteNinePhotoItem(this, v, position, data.get(position), data);
                }
                return true;
            });
            addView(view);
        }
        if (data.size() < maxItemCount) {
            TextView add = new TextView(getContext());
            add.setText("+");
            add.setTextSize(32);
            add.setTextColor(0xFF666666);
            add.setGravity(Gravity.CENTER);
            add.setBackgroundColor(0xFFF0F0F0);
            add.setOnClickListener(v -> {
                if (delegate != null) {
                    delegate.onClickAddNinePhotoItem(this, v, data.size(), data);
                }
            });
            addView(add);
        }
    }

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }
}
