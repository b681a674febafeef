/*
 * If the device has a connected network, the request passes through unchanged. Otherwise the
 * request carries OkHttp's FORCE_CACHE directive so that only a cached copy can answer. The
 * response is then stamped with only-if-cached and a max-stale of 2592000 seconds (30 days).
 */
package com.lib.request.interceptor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import okhttp3.Interceptor;
import okhttp3.CacheControl;
import okhttp3.Request;
import okhttp3.Response;

import okhttp3.Interceptor.Chain;

import java.io.IOException;

/**
 * 当无网络的时候强制获取缓存信息，怎样缓存的请看NetInterceptor
 */
public class NoNetInterceptor implements Interceptor {

    public final Context context;

    public NoNetInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Chain interceptorChain = chain;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Request request = interceptorChain.request();
        // A null ConnectivityManager counts as no network, so the request falls through to the
        // forced-cache path.
        if (cm != null) {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // Uses isConnected, whereas NetInterceptor checks isAvailable.
            if (activeNetwork != null && activeNetwork.isConnected()) {
                return interceptorChain.proceed(request);
            }
        }
        Request.Builder requestBuilder = withTo(request);
        String cacheControl = CacheControl.FORCE_CACHE.toString();
        // The FORCE_CACHE string is not empty, so the header is set; the removal branch only
        // covers an empty directive.
        if (cacheControl.isEmpty()) {
            requestBuilder.removeHeader("Cache-Control");
        } else {
            requestBuilder.header("Cache-Control", cacheControl);
        }
        request = requestBuilder.build();//强制读取缓存
        // When nothing is cached, OkHttp answers a forced-cache request with a 504 and never
        // reaches the network.
        Response response = interceptorChain.proceed(request);
        Response.Builder builder = response.newBuilder();
        builder.header("Cache-Control", "public, only-if-cached, max-stale=2592000");
        builder.removeHeader("Pragma");
        response = builder.build();
        return response;
    }

    /**
     * Only returns a new builder seeded from the request.
     */
    private Request.Builder withTo(Request request) {
        return request.newBuilder();
    }
}
