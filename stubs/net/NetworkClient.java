// Plain stand-in for the QQ Open SDK (vendor jar, not on Maven Central): its request sender, under the
// name the code uses. There is no QQ service here: every request fails at once, nothing is sent.
package net;

import android.os.Bundle;

import api.BaseRequest;
import request.RequestParams;

public final class NetworkClient {
    public static final int ERROR_NOT_CONNECTED = -1;

    private NetworkClient() {
    }

    public static void request(RequestParams params, String base, String path, Bundle query, String method,
                               BaseRequest.ResponseCallback callback) {
        callback.onError(ERROR_NOT_CONNECTED, "QQ service not available");
    }
}
