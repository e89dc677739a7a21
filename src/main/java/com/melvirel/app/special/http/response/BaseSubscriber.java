/*
 * Default RxJava subscriber: onNext and onComplete do nothing, and onError logs the throwable and
 * shows a toast.
 */
package com.melvirel.app.special.http.response;

import android.text.TextUtils;

import app.util.DebugLog;

import io.reactivex.subscribers.ResourceSubscriber;

import toast.ToastUtils;

/**
 * Subscriber for the InterfaceServices Flowables. Subclasses override onNext/onError and call
 * super; the default onError tells the user why the request failed.
 */
public class BaseSubscriber<T> extends ResourceSubscriber<T> {

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        DebugLog.logError("BaseSubscriber", String.valueOf(e));
        // Error here is this package's response Error, which shadows java.lang.Error. Its server
        // message is shown when present; otherwise a fixed network-failure text is shown, which
        // also covers IO and parsing failures.
        if (e instanceof Error && !TextUtils.isEmpty(((Error) e).getInfo())) {
            ToastUtils.show(((Error) e).getInfo());
        } else {
            ToastUtils.show("网络连接失败，请稍后重试");
        }
    }

    @Override
    public void onComplete() {
    }
}
