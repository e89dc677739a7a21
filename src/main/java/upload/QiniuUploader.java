/*
 * Wraps the Qiniu SDK's UploadManager to put one file at a time and turns each completion into
 * either a URL or an error. A single UploadManager per instance is reused for every upload.
 */
package upload;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;

/**
 * Uploads one local file to the Qiniu bucket under the given key, with the upload token the
 * server hands out (ConsUrl.QINIU_URL).
 */
public class QiniuUploader {

    /**
     * Public domain of the bucket, on the app's CDN host; the file's URL is this plus its key.
     */
    private static final String DOMAIN = "https://cdn.service.example/";

    private final UploadManager uploadManager = new UploadManager();

    /**
     * The listener is called on the main thread: onSuccess with the file's public URL, onError
     * with Qiniu's answer when the upload fails.
     */
    public void upload(String localPath, String key, String token, final UploadListener listener) {
        // The trailing null passes no UploadOptions, so the SDK defaults apply.
        uploadManager.put(localPath, key, token, (uploadedKey, info, response) -> {
            if (info != null && info.isOK()) {
                // A key such as "a/b.jpg" yields DOMAIN followed by "a/b.jpg".
                listener.onSuccess(DOMAIN + uploadedKey);
            } else {
                // A null info also lands here, so onError can receive null.
                listener.onError(info);
            }
        }, null);
    }

    /**
     * Any nested UploadCallback is also an UploadListener, so it can be passed to upload directly.
     */
    public interface UploadListener {
        void onSuccess(String url);

        void onError(ResponseInfo info);
    }

    /**
     * The same listener under the name the profile screen uses.
     */
    public interface UploadCallback extends UploadListener {
    }
}
