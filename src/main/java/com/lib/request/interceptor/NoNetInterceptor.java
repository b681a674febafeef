package com.lib.request.interceptor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import http.g0_2;
import http.h0_2;
import http.j_2;
import http.r0_2;
import http.s0_2;
import http.w0_2;
import http.x0_2;

import ib.g;

import java.io.IOException;

/**
 * 当无网络的时候强制获取缓存信息，怎样缓存的请看NetInterceptor
 */
public class NoNetInterceptor implements h0_2 {

    public final Context context;

    public NoNetInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public final x0_2 intercept(g0_2 chain) throws IOException {
        g interceptorChain = (g) chain;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        s0_2 request = interceptorChain.f;
        if (cm != null) {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                return interceptorChain.a(request);
            }
        }
        r0_2 requestBuilder = withTo(request);
        String cacheControl = j_2.n.toString();
        if (cacheControl.isEmpty()) {
            requestBuilder.c.h("Cache-Control");
        } else {
            requestBuilder.c.i("Cache-Control", cacheControl);
        }
        request = requestBuilder.a();//强制读取缓存
        x0_2 response = interceptorChain.a(request);
        w0_2 builder = new w0_2(response);
        builder.f.i("Cache-Control", "public, only-if-cached, max-stale=2592000");
        builder.f.h("Pragma");
        response = builder.a();
        return response;
    }

    private r0_2 withTo(s0_2 request) {
        return new r0_2(request);
    }
}
