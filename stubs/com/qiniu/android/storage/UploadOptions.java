// Stand-in for Qiniu's Android SDK (com.qiniu:qiniu-android-sdk, not served here): per-upload options
// (callers pass none).
package com.qiniu.android.storage;

public final class UploadOptions {
}
