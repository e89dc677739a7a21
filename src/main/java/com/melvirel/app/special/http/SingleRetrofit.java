/*
 * Builds a Retrofit client for the app's HTTP API once per process and exposes it through
 * getInstance().getApi(). The constructor passes an OkHttpClient.Builder through
 * RetrofitUrlManager, adds 30-second connect and read timeouts, and points Retrofit at Url.BaseUrl
 * with the RxJava 2 call adapter, so every Api method returns an Observable. No converter is
 * registered, so each call emits the raw ResponseBody and callers parse it themselves. setBody
 * turns a Map into the JSON body that the @Body endpoints send.
 */
package com.melvirel.app.special.http;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.melvirel.app.special.consont.Url;
import com.melvirel.app.special.http.manager.RetrofitUrlManager;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit holder of the view/ screens. Every reply is the raw body ({status, info, data}), read
 * by utils.BaseObserver.
 */
public class SingleRetrofit {

    /**
     * In seconds, used for both the connect and the read timeout; a server slower than this ends
     * the call with a timeout error.
     */
    private static final int DEFAULT_TIMEOUT = 30;

    /**
     * Created once in the constructor and shared by all callers through the single instance.
     */
    private final Api api;

    /**
     * Holder is loaded only on the first getInstance call, and JVM class initialization builds
     * INSTANCE exactly once, even if several threads call at the same moment.
     */
    private static class Holder {
        private static final SingleRetrofit INSTANCE = new SingleRetrofit();
    }

    public static SingleRetrofit getInstance() {
        return Holder.INSTANCE;
    }

    private SingleRetrofit() {
        // The builder goes through RetrofitUrlManager.with before the timeouts are set and before
        // build, so whatever that call adds is part of the client every Api call uses.
        OkHttpClient client = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder())
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
        // With no converter factory, Retrofit can only return ResponseBody, which is why every
        // method below declares Observable<ResponseBody>.
        api = new Retrofit.Builder()
                .baseUrl(Url.BaseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build()
                .create(Api.class);
    }

    public Api getApi() {
        return api;
    }

    /**
     * The map as a JSON request body.
     */
    public static RequestBody setBody(Map map) {
        // A new Gson serializes the map, so a map of phone "1" and level 2 becomes the body
        // {"phone":"1","level":2}, sent as application/json; charset=UTF-8.
        return RequestBody.create(new Gson().toJson(map), MediaType.parse("application/json; charset=UTF-8"));
    }

    public interface Api {

        /**
         * int query parameters are always sent, while String ones such as phone or token are left
         * out of the URL by Retrofit when they are null.
         */
        @GET("api/setting")
        Observable<ResponseBody> getSetting(@Query("appType") int appType, @Query("type") int type);

        @GET("api/vip/getVip")
        Observable<ResponseBody> getVip(@Query("phone") String phone, @Query("level") int level, @Query("appType") String appType);

        @GET("api/questionBank/tree")
        Observable<ResponseBody> getQuestionBankTree(@Query("appType") int appType);

        @POST("api/user/updateClass")
        Observable<ResponseBody> getUpadteClass(@Body RequestBody body);

        @GET("api/order/getAllOrder")
        Observable<ResponseBody> getAllOrder(@Query("appType") String appType);

        @GET("api/question/getAllExamNum")
        Observable<ResponseBody> getAllExamNum(@Query("level") int level);

        @GET("api/question/getDifficultyList")
        Observable<ResponseBody> getDifficultyList(@Query("level") int level);

        @GET("api/question/getSpecial")
        Observable<ResponseBody> getSpecial(@Query("level") int level);

        /**
         * Two overloads share the path api/question/getCountSize and differ only in the query
         * parameters they send: this one sends appType and token, the next one topicType.
         */
        @GET("api/question/getCountSize")
        Observable<ResponseBody> getCountSize(@Query("pageSize") int pageSize, @Query("level") int level,
                                              @Query("appType") String appType, @Query("token") String token);

        @GET("api/question/getCountSize")
        Observable<ResponseBody> getCountSize(@Query("pageSize") int pageSize, @Query("level") int level,
                                              @Query("topicType") int topicType);

        @GET("api/question/getTestExplain")
        Observable<ResponseBody> getTestExplain(@Query("level") int level);

        @GET("api/question/getClassPageList")
        Observable<ResponseBody> getClassPageList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
                                                  @Query("level") int level, @Query("phone") String phone,
                                                  @Query("token") String token, @Query("appType") String appType);

        /**
         * Adds topicType to the query of the first getClassPageList overload; both overloads call
         * the same path.
         */
        @GET("api/question/getClassPageList")
        Observable<ResponseBody> getClassPageList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
                                                  @Query("level") int level, @Query("topicType") int topicType,
                                                  @Query("phone") String phone, @Query("token") String token,
                                                  @Query("appType") String appType);

        @GET("api/question/getClassRoomList")
        Observable<ResponseBody> getClassRoomList(@Query("level") int level, @Query("pageSize") int pageSize,
                                                  @Query("phone") String phone, @Query("appType") String appType,
                                                  @Query("token") String token);

        @GET("api/question/getPracticeTest")
        Observable<ResponseBody> getPracticeTest(@Query("level") int level, @Query("phone") String phone,
                                                 @Query("appType") String appType, @Query("token") String token);

        @POST("api/question/search")
        Observable<ResponseBody> getSearchTopic(@Body RequestBody body);

        @POST("api/vip/queryVipList")
        Observable<ResponseBody> getqueryVipList(@Body RequestBody body);

        @POST("api/order/createWeixinOrder")
        Observable<ResponseBody> createWeixinOrder(@Body RequestBody body);

        @POST("api/feedback")
        Observable<ResponseBody> getFeedBack(@Body RequestBody body);

        /**
         * Unlike the other POST methods, logout sends phone and appType as URL query parameters
         * and has no body.
         */
        @POST("api/user/logout")
        Observable<ResponseBody> logout(@Query("phone") String phone, @Query("appType") String appType);

        @POST("api/user/updatePwd")
        Observable<ResponseBody> updatePwd(@Body RequestBody body);
    }
}
