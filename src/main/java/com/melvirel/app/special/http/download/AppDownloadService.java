/*
 * Retrofit service that fetches a file from a full URL given on each call, emitting the raw body
 * as an Observable.
 */
package com.melvirel.app.special.http.download;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Description:自定义下载
 */
public interface AppDownloadService {
    @Streaming//表示以流的形式下载文件，否则直接放在内存里面
    @GET
    Observable<ResponseBody> download(@Url String url);
}
