// Stand-in for BGAPhotoPicker (cn.bingoogolapple:bga-photopicker, not served here): previews the picked
// photos; a tap on a photo unselects or reselects it (dimmed while unselected, at most maxChooseCount
// selected), and leaving returns the photos still selected, in their order.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

public class BGAPhotoPickerPreviewActivity extends BGAPhotoPreviewActivity {
    private static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";
    private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    private static final String EXTRA_IS_FROM_TAKE_PHOTO = "EXTRA_IS_FROM_TAKE_PHOTO";

    private ArrayList<String> selected;

    @Override
    protected void bindPage(int position, ImageView page) {
        if (selected == null) {
            selected = getIntent().getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
            if (selected == null) {
                selected = new ArrayList<>();
            }
        }
        page.setAlpha(selected.contains(photos.get(position)) ? 1f : 0.4f);
    }

    /**
     * A tap toggles selection here; in the library a tap shows or hides the title bar, and
     * selection goes through a check box in it.
     */
    @Override
    protected void onPhotoClick(int position, View page) {
        String photo = photos.get(position);
        if (selected.contains(photo)) {
            selected.remove(photo);
        } else if (selected.size() < getIntent().getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1)) {
            selected.add(photo);
        }
        page.setAlpha(selected.contains(photo) ? 1f : 0.4f);
    }

    @Override
    public void finish() {
        ArrayList<String> result = new ArrayList<>();
        for (String photo : photos) {
            if (selected == null || selected.contains(photo)) {
                result.add(photo);
            }
        }
        setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, result));
        super.finish();
    }

    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        ArrayList<String> photos = intent == null ? null : intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
        return photos == null ? new ArrayList<>() : photos;
    }

    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPickerPreviewActivity.class);
        }

        public IntentBuilder previewPhotos(ArrayList<String> photos) {
            intent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, photos);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> photos) {
            intent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, photos);
            return this;
        }

        public IntentBuilder maxChooseCount(int count) {
            intent.putExtra(EXTRA_MAX_CHOOSE_COUNT, count);
            return this;
        }

        public IntentBuilder currentPosition(int position) {
            intent.putExtra(EXTRA_CURRENT_POSITION, position);
            return this;
        }

        public IntentBuilder isFromTakePhoto(boolean fromTakePhoto) {
            intent.putExtra(EXTRA_IS_FROM_TAKE_PHOTO, fromTakePhoto);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }
}
