// Stand-in for BGAPhotoPicker (cn.bingoogolapple:bga-photopicker, not served here): shows up to nine
// photos in a grid and reports which one was tapped. With more than nine, the ninth cell expands.
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class BGANinePhotoLayout extends PhotoGrid {
    private static final int MAX_SHOWN = 9;
    private ArrayList<String> data = new ArrayList<>();
    private Delegate delegate;
    private int currentClickItemPosition;

    public BGANinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGANinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Every photo gets a normal grid cell here, even a single one, which the library can show
     * enlarged.
     */
    public void setData(ArrayList<String> photos) {
        data = photos == null ? new ArrayList<>() : photos;
        removeAllViews();
        for (int i = 0; i < Math.min(MAX_SHOWN, data.size()); i++) {
            final int position = i;
            ImageView view = newPhotoView(data.get(i));
            view.setOnClickListener(v -> {
                currentClickItemPosition = position;
                if (delegate == null) {
                    return;
                }
                if (position == MAX_SHOWN - 1 && data.size() > MAX_SHOWN) {
                    delegate.onClickExpand(this, v, position, data.get(position), data);
                } else {
                    delegate.onClickNinePhotoItem(this, v, position, data.get(position), data);
                }
            });
            addView(view);
        }
    }

    public ArrayList<String> getData() {
        return data;
    }

    public int getItemCount() {
        return data.size();
    }

    public String getCurrentClickItem() {
        return data.get(currentClickItemPosition);
    }

    public int getCurrentClickItemPosition() {
        return currentClickItemPosition;
    }

    public interface Delegate {
        void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models);

        void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models);
    }
}
