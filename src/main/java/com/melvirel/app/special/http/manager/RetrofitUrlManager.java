/*
 * Holds one lazily created instance. with() attaches its interceptor to an OkHttp builder, and the
 * interceptor passes every request through rewrite(); url() applies the same rewrite to plain
 * strings. rewrite() reads the system property on each call, swaps in the target's scheme, host
 * and port, and puts the target's path in front of the request path. Nothing is kept between
 * requests besides the constant host list.
 */
package com.melvirel.app.special.http.manager;

import com.melvirel.app.special.consont.Url;
import com.melvirel.app.special.http.ConsUrl;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Points the app's requests at another server. When the system property {@link #BASE_URL_PROPERTY}
 * holds a base URL (e.g. "http://127.0.0.1:8093/"), requests to the hosts the app names are sent
 * there instead, path and query unchanged (after the base URL's own path). Without the property
 * every request goes where the code sends it.
 */
public class RetrofitUrlManager {

    public static final String BASE_URL_PROPERTY = "app.base.url";

    /**
     * The API hosts (ConsUrl, online and test), the WeChat OAuth host NetWorkManager rewrites to,
     * LvH5Activity's backend host and the view/ screens' host (consont.Url).
     */
    private static final List<String> HOSTS = Arrays.asList(
            HttpUrl.get(ConsUrl.BASE_URL).host(),
            HttpUrl.get(ConsUrl.API_TEST).host(),
            HttpUrl.get(ConsUrl.BASE_ACCESSTOKEN).host(),
            HttpUrl.get(ConsUrl.BASE_WECHATINFO).host(),
            "www.backend.example",
            HttpUrl.get(Url.BaseUrl).host());

    /**
     * Initialization-on-demand holder: the instance is created the first time getInstance() runs,
     * and class loading guarantees it is created once.
     */
    private static class Holder {
        private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    }

    public static RetrofitUrlManager getInstance() {
        return Holder.INSTANCE;
    }

    private final Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl newUrl = rewrite(request.url());
            // rewrite() returns the very same object when nothing changes, so this reference check
            // avoids rebuilding an unchanged request.
            if (newUrl == request.url()) {
                return chain.proceed(request);
            }
            return chain.proceed(request.newBuilder().url(newUrl).build());
        }
    };

    private static HttpUrl rewrite(HttpUrl url) {
        HttpUrl target = baseUrl();
        // Returns the input untouched when no usable target is set or the host is not in HOSTS.
        // Only the host is matched; the original scheme and port play no part.
        if (target == null || !HOSTS.contains(url.host())) {
            return url;
        }
        // Drops one trailing slash so the join with the request path, which starts with "/", gives
        // a single slash. For example, target path "/api/" and request path "/user/info" give
        // "/api/user/info". A bare host target has path "/", which leaves the request path as it
        // was.
        String prefix = target.encodedPath().endsWith("/")
                ? target.encodedPath().substring(0, target.encodedPath().length() - 1)
                : target.encodedPath();
        return url.newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .encodedPath(prefix + url.encodedPath())
                .build();
    }

    /**
     * Where a URL the app loads outside its OkHttp client (e.g. Glide's captcha image) is sent:
     * the same rewrite as the app's requests.
     */
    public String url(String url) {
        // HttpUrl.get throws IllegalArgumentException for a string that is not an http or https
        // URL.
        return rewrite(HttpUrl.get(url)).toString();
    }

    /**
     * Read on every request, so a server started later (e.g. by a test) is picked up.
     */
    private static HttpUrl baseUrl() {
        String value = System.getProperty(BASE_URL_PROPERTY);
        // An empty value counts as unset. A value HttpUrl.parse rejects also yields null, so a
        // malformed property turns the rewrite off instead of failing requests.
        return value == null || value.isEmpty() ? null : HttpUrl.parse(value);
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        // Adds the rewrite as an application interceptor and returns the same builder for
        // chaining.
        return builder.addInterceptor(interceptor);
    }
}
