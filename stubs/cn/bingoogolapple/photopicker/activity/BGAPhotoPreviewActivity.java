// Stand-in for BGAPhotoPicker (cn.bingoogolapple:bga-photopicker, not served here): full-screen preview
// of one or more photos, swiped page by page, starting at the given one; a tap closes it.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class BGAPhotoPreviewActivity extends Activity {
    static final String EXTRA_PREVIEW_PHOTOS = "EXTRA_PREVIEW_PHOTOS";
    static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";

    protected ArrayList<String> photos;
    protected ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photos = getIntent().getStringArrayListExtra(EXTRA_PREVIEW_PHOTOS);
        if (photos == null) {
            photos = new ArrayList<>();
        }
        pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Pages are plain ImageViews without the pinch zoom the library's preview offers.
                ImageView page = new ImageView(container.getContext());
                page.setScaleType(ImageView.ScaleType.FIT_CENTER);
                page.setOnClickListener(v -> onPhotoClick(position, v));
                Glide.with(page).load(photos.get(position)).into(page);
                bindPage(position, page);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(getIntent().getIntExtra(EXTRA_CURRENT_POSITION, 0));
        setContentView(pager);
    }

    protected void bindPage(int position, ImageView page) {
    }

    /**
     * A tap closes the preview here; in the library a tap hides or shows the title bar with the
     * page counter.
     */
    protected void onPhotoClick(int position, View page) {
        finish();
    }

    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPreviewActivity.class);
        }

        public IntentBuilder previewPhotos(ArrayList<String> photos) {
            intent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, photos);
            return this;
        }

        public IntentBuilder previewPhoto(String photo) {
            ArrayList<String> photos = new ArrayList<>();
            photos.add(photo);
            return previewPhotos(photos);
        }

        public IntentBuilder currentPosition(int position) {
            intent.putExtra(EXTRA_CURRENT_POSITION, position);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }
}
