package com.lib.request.interceptor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okhttp3.Interceptor.Chain;

import java.io.IOException;

public class NetInterceptor implements Interceptor {

    /**
     * Used only to reach ConnectivityManager once the response has arrived.
     */
    public final Context context;

    public NetInterceptor(Context context) {
        this.context = context;
    }
    // 提供在线 缓存内容
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Chain interceptorChain = chain;
        Request request = interceptorChain.request();
        Request.Builder builder = request.newBuilder();
        // header() replaces any existing value instead of adding a duplicate.
        builder.header("platform", "android");
        builder.header("device_model", Build.MODEL);
        request = builder.build();
        Response response = interceptorChain.proceed(request);

        // Connectivity is checked after proceed, so it reflects the state when the response
        // returned. With no network, the server's own cache headers are left as they are.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
            Response.Builder builder2 = response.newBuilder();
            builder2.removeHeader("Pragma");
            builder2.header("Cache-Control", "public,max-age=" + 0);
            response = builder2.build();
        }
        return response;
    }
}
