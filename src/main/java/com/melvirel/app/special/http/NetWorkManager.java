/*
 * Builds one shared OkHttp client and Retrofit instance on the first getInstance call, and exposes
 * them along with the generated InterfaceServices proxy. Every call passes through the
 * interceptors in the order they were added. First comes the common header interceptor. Next, an
 * inline one redirects WeChat URLs, stamps the stored login token and app headers, and reads the
 * response body to clear login state on status -1. Last, body logging runs with the token header
 * redacted. Callers can tag requests and cancel all queued and running calls that share one tag.
 */
package com.melvirel.app.special.http;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.melvirel.app.special.bean.base.BaseBean;
import com.melvirel.app.special.bean.login.OneKeyLoginBean;
import com.melvirel.app.special.http.converter.CustomGsonConverterFactory;
import com.melvirel.app.special.http.manager.RetrofitUrlManager;
import com.melvirel.app.special.http.request.HttpCommonInterceptor;
import com.melvirel.app.special.ui.act.LoginHomeActivity;

import app.util.ActivityStack;
import app.util.DebugLog;
import app.util.GsonUtils;
import app.util.KvStore;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;
import okio.BufferedSource;

import event.EventMessage;
import event.EventType;

import retrofit2.Retrofit;

import org.greenrobot.eventbus.EventBus;

public class NetWorkManager {
    /**
     * Seconds, applied to connect and read only, so writes keep OkHttp's own default timeout.
     */
    private static final int DEFAULT_TIMEOUT = 60;

    private Retrofit mRetrofit;
    private OkHttpClient mOkHttpClient;
    private InterfaceServices mOneApiService;
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Shared by every call. BODY level prints whole request and response bodies through DebugLog,
     * and the static block below masks the token header value in that output.
     */
    private static HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            DebugLog.logDebug("myIntercepter", message);
        }
    }).setLevel(HttpLoggingInterceptor.Level.BODY);

    static {
        // 日志中不输出用户令牌
        loggingInterceptor.redactHeader("token");
    }

    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this class, and JVM class
     * initialization runs the constructor once, even under concurrent first calls.
     */
    private static class NetWorkManagerHolder {
        private static final NetWorkManager INSTANCE = new NetWorkManager();
    }

    public static final NetWorkManager getInstance() {
        return NetWorkManagerHolder.INSTANCE;
    }

    /**
     * The media type carries no charset, so OkHttp encodes the string as UTF-8 and adds that
     * charset to the content type.
     */
    public static RequestBody toJson(String jsonBody) {
        return RequestBody.create(jsonBody,MediaType.parse("application/json"));
    }

    /**
     * 批量取消请求（可适用于 页面销毁 时取消请求）
     */
    public void cancelCallsWithTag(Object tag) {
        // A null tag returns at once, so passing null cannot cancel untagged calls in bulk.
        if (tag == null)
            return;
        synchronized (mOkHttpClient.dispatcher().getClass()) {
            // The dispatcher hands back snapshot lists, so cancelling inside the loop does not
            // disturb iteration. Queued calls are cancelled before running ones.
            for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
                // Matched with equals against the request's Object tag, so the caller must pass
                // the same or an equal object that was used when tagging.
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
            for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
        }
    }

    /**
     * 取消tag请求
     */
    public void cancelTag(Object tag){
        // Same behaviour as cancelCallsWithTag, including the no-op on null.
        cancelCallsWithTag(tag);
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /**
     * retrofit interfaces
     */
    public InterfaceServices getOneApiService(){
        return mOneApiService;
    }

    public Retrofit getRetrofit(){
        return mRetrofit;
    }

    /**
     * Interceptors run in the order they are added, so the inline one can replace headers set by
     * the common interceptor, and logging, added last, sees the final request.
     */
    private NetWorkManager() {// 禁止外部创建新对象
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //请求拼装拦截器
        builder.addInterceptor(new HttpCommonInterceptor
                .Builder()
                .addHeaderParams("format", "json")
                .build());
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder builder1 = request.newBuilder();
                String url = request.url().toString();
                // Stays empty unless a WeChat path matches; an empty value leaves the request URL
                // untouched.
                String newUrlPath = "";

                if (url.contains(ConsUrl.WECHAT_ACCESS_TOKEN)) {
                    // Keeps the text from the first match onward, dropping the BASE_URL host and
                    // "api/" segment in front of it.
                    String tail = url.substring(url.indexOf(ConsUrl.WECHAT_ACCESS_TOKEN));
                    newUrlPath = ConsUrl.BASE_ACCESSTOKEN + tail;
                }
                if (url.contains(ConsUrl.WECHAT_USERINFO)) {
                    String tail = url.substring(url.indexOf(ConsUrl.WECHAT_USERINFO));
                    newUrlPath = ConsUrl.BASE_WECHATINFO + tail;
                }
                if (!TextUtils.isEmpty(newUrlPath)) {
                    builder1.url(newUrlPath);
                }
                //请求标头，用户TOKEN添加
                OneKeyLoginBean.UserBean userInfo = GsonUtils.fromJson(KvStore.getString("user_info", ""), OneKeyLoginBean.UserBean.class);
                // Stored user info is re-read from KvStore on every request, so a new login
                // applies to the next call without rebuilding the client. With no stored user, the
                // token header is sent empty. header() replaces any existing value of the same
                // name, and method(...) carries over the original verb and body.
                Request mRequest = builder1.header("format", "json").header("token", (null == userInfo ) ? "" : userInfo.getToken()).
                        header("terminal", "APP").header("appType",String.valueOf(5)).method(request.method(), request.body()).build();

                Response response = chain.proceed(mRequest);
                ResponseBody responseBody = response.body();
                BufferedSource source = responseBody.source();
                // The whole body is loaded, then read from a clone of the buffer. This leaves the
                // bytes in the source, so the caller's converter still reads the full body
                // afterwards.
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.getBuffer();

                String bodyString = "";
                Charset charset = UTF8;
                MediaType contentType = responseBody.contentType();
                // Falls back to UTF-8 when the response has no content type, or when its type
                // names no charset.
                charset = (null != contentType)? contentType.charset(UTF8):charset;
                bodyString = buffer.clone().readString(charset);

                //用户令牌过期判断进行跳转登录页处理
                BaseBean bean = GsonUtils.fromJson(bodyString, BaseBean.class);
                // Every response body, from any endpoint, is parsed as BaseBean. The store writes
                // and the EXIT_LOGIN post below run on the thread executing the call, before the
                // response reaches the caller.
                if(null != bean && -1 == bean.getStatus()){
                    KvStore.putString("", "user_info");
                    KvStore.putBoolean(false, "is_login");
                    KvStore.putString("", "VIPBEAN");
                    EventBus.getDefault().post(new EventMessage(EventType.EXIT_LOGIN));
                    // If no activity is on the stack, state is still cleared but no login page
                    // opens.
                    Activity context = ActivityStack.getInstance().getTopActivity();
                    if(null != context){
                        Intent mIntent = new Intent(context, LoginHomeActivity.class);
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//清除当前页面的Task栈中所有該Activity之上的Activity
                        context.startActivity(mIntent);
                    }
                }
                // The original response is returned unchanged even after a logout, so the caller
                // still receives the -1 body.
                return response;
            }
        });
        builder.addInterceptor(loggingInterceptor);

        // The builder passed to RetrofitUrlManager already holds all three interceptors, and the
        // client is built from the builder it returns, so any new interceptor must be added above
        // this line.
        OkHttpClient.Builder httpClientBuilder = RetrofitUrlManager.getInstance().with(builder);
        //创建OKHttpClient
        mOkHttpClient = httpClientBuilder
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();


        //创建Retrofit
        mRetrofit =  new Retrofit
                .Builder()
                .baseUrl(ConsUrl.BASE_URL)
                .addConverterFactory(CustomGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(mOkHttpClient)
                .build();

        // Retrofit resolves relative endpoint paths against ConsUrl.BASE_URL, converts bodies with
        // the custom Gson factory, and lets interface methods return RxJava 2 types. The proxy is
        // created once and cached, so every caller shares the same InterfaceServices instance.
        mOneApiService = mRetrofit.create(InterfaceServices.class);
    }
}
