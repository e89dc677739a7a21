/*
 * Turns each RxJava reply of a server call into exactly one of two callbacks. onNext reads the
 * reply as text, takes its status and info, and calls Success for status 1 or Failde otherwise;
 * onError maps HTTP errors, I/O errors and anything else to Failde with a code given as a string.
 */
package com.melvirel.app.special.utils;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Observer of the view/ screens' SingleRetrofit calls. A reply {status, info, data} with status 1
 * goes to Success(body); any other status to Failde(status, info, body). With no connection the
 * message is "无网络".
 */
public abstract class BaseObserver<T> implements Observer<T> {

    protected abstract void Success(String body);

    protected abstract void Failde(String code, String msg, String extra);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        String body;
        try {
            // A ResponseBody can be read only once, so its text is taken here and passed on to the
            // callbacks; any other type falls back to its toString.
            body = t instanceof ResponseBody ? ((ResponseBody) t).string() : String.valueOf(t);
        } catch (IOException e) {
            Failde("404", "无网络", String.valueOf(e.getMessage()));
            return;
        }
        int status;
        String info;
        try {
            JSONObject json = new JSONObject(body);
            // A missing status reads as 0, so such a reply goes to Failde with code "0".
            status = json.optInt("status", 0);
            info = json.optString("info", "");
        } catch (Exception e) {
            // Text that is not a JSON object, such as an HTML error page, reaches Failde with code
            // "0" and the raw text as extra.
            Failde("0", "", body);
            return;
        }
        if (status == 1) {
            Success(body);
        } else {
            Failde(String.valueOf(status), info, body);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            // The HTTP status, for example "500", becomes the code and its reason phrase the
            // message.
            Failde(String.valueOf(((HttpException) e).code()), ((HttpException) e).message(), "");
        } else if (e instanceof IOException) {
            Failde("404", "无网络", String.valueOf(e.getMessage()));
        } else {
            Failde("0", String.valueOf(e.getMessage()), "");
        }
    }

    @Override
    public void onComplete() {
    }
}
