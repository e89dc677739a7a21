// Stand-in for Qiniu's Android SDK (com.qiniu:qiniu-android-sdk, not served here): upload callback.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
