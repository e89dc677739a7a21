// Plain stand-in for the QQ Open SDK (vendor jar, not on Maven Central): the base of its API requests,
// under the name the code uses.
package api;

import android.os.Bundle;

import listener.ShareCallback;
import request.RequestParams;

public class BaseRequest {
    protected final RequestParams requestParams;

    public BaseRequest(RequestParams params) {
        this.requestParams = params;
    }

    protected Bundle buildParams() {
        return new Bundle();
    }

    /** Hands a request's outcome to the caller's listener. */
    public static class ResponseCallback {
        private final ShareCallback listener;

        public ResponseCallback(ShareCallback listener) {
            this.listener = listener;
        }

        public void onError(int code, String message) {
            if (listener != null) {
                listener.onError(code, message);
            }
        }
    }
}
