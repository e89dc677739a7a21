/*
 * Callback for a whole batch of uploads, separate from QiniuUploader.UploadCallback.
 */
package upload;

import java.util.List;

/**
 * Receives the public URLs once every file has been uploaded.
 */
public interface UploadCallback {
    void onUploaded(List<String> urls);
}
