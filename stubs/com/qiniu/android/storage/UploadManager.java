// Stand-in for Qiniu's Android SDK (com.qiniu:qiniu-android-sdk, not served here): form upload of one
// file. Instead of Qiniu's upload host it posts Qiniu's form fields (token, key, file) to
// "<app.base.url>upload", the stand-in server named by the system property app.base.url; without
// that property the upload fails with a network error and nothing is sent.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class UploadManager {
    private static final int NETWORK_ERROR = -1;
    private final OkHttpClient client = new OkHttpClient();

    /**
     * options is never read. None of Qiniu's per-upload options take effect here: progress,
     * cancellation, extra params and MIME type.
     */
    public void put(String filePath, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        new Thread(() -> {
            ResponseInfo info;
            JSONObject body = null;
            String base = System.getProperty("app.base.url");
            File file = new File(filePath);
            if (base == null || base.isEmpty()) {
                info = new ResponseInfo(NETWORK_ERROR, "no upload server configured");
            } else if (!file.isFile()) {
                info = new ResponseInfo(NETWORK_ERROR, "file not found: " + filePath);
            } else {
                RequestBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("token", token == null ? "" : token)
                        .addFormDataPart("key", key)
                        .addFormDataPart("file", file.getName(),
                                RequestBody.create(file, MediaType.parse("application/octet-stream")))
                        .build();
                String url = (base.endsWith("/") ? base : base + "/") + "upload";
                try (Response response = client.newCall(new Request.Builder().url(url).post(form).build()).execute()) {
                    String text = response.body() == null ? "" : response.body().string();
                    info = new ResponseInfo(response.code(), response.isSuccessful() ? null : text);
                    if (response.isSuccessful() && text.startsWith("{")) {
                        try {
                            body = new JSONObject(text);
                        } catch (org.json.JSONException ignored) {
                            // A reply that is not JSON still counts as stored.
                        }
                    }
                } catch (Exception e) {
                    info = new ResponseInfo(NETWORK_ERROR, String.valueOf(e.getMessage()));
                }
            }
            ResponseInfo result = info;
            JSONObject response = body;
            new Handler(Looper.getMainLooper()).post(() -> handler.complete(key, result, response));
        }).start();
    }
}
