/*
 * Requests the simple user info with a GET call and reports the result through a ShareCallback
 * wrapped in a ResponseCallback.
 */
package app.userinfo;

import android.content.Context;
import android.os.Bundle;

import api.BaseRequest;

import request.RequestParams;

import net.NetworkClient;
import net.RequestUrls;

import listener.ShareCallback;

public class SimpleUserInfoTask extends BaseRequest {
    public SimpleUserInfoTask(Context context, RequestParams params) {
        super(params);
    }

    public void fetchSimpleUserInfo(ShareCallback shareCallback) {
        Bundle params = buildParams();
        ResponseCallback callback = new ResponseCallback(shareCallback);
        // Uses the inherited requestParams and the base URL from RequestUrls.get().
        NetworkClient.request(requestParams, RequestUrls.get(), "user/get_simple_userinfo", params, "GET", callback);
    }
}
