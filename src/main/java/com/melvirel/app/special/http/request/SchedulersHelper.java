/*
 * Supplies a reusable FlowableTransformer, applied with compose(), that runs subscription work on
 * a background pool and delivers results on the Android main thread.
 */
package com.melvirel.app.special.http.request;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

/**
 * Runs the upstream on the io scheduler and delivers on the main thread.
 */
public class SchedulersHelper {

    public static <T> FlowableTransformer<T, T> io2MainFlowable() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                // subscribeOn puts the upstream's work on the io pool, then observeOn moves every
                // signal to the main thread, so subscribers may touch views.
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
