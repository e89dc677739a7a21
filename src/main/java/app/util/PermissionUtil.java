/*
 * Picks the runtime permissions an image pick asks for on the running Android version.
 */
package app.util;

import android.Manifest;
import android.os.Build;

public class PermissionUtil {

    /**
     * What picking a picture needs: from Android 13 the image permission, before it read and
     * write access to external storage.
     */
    public static String[] getStoragePermissions() {
        // TIRAMISU is API level 33; older levels do not know READ_MEDIA_IMAGES.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
