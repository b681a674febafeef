package com.lib.request.interceptor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import http.g0_2;
import http.h0_2;
import http.r0_2;
import http.s0_2;
import http.w0_2;
import http.x0_2;

import ib.g;

import java.io.IOException;

public class NetInterceptor implements h0_2 {

    public final Context context;

    public NetInterceptor(Context context) {
        this.context = context;
    }
    // 提供在线 缓存内容
    @Override
    public final x0_2 intercept(g0_2 chain) throws IOException {
        g interceptorChain = (g) chain;
        s0_2 request = interceptorChain.f;
        r0_2 builder = new r0_2(request);
        builder.c.i("platform", "android");
        builder.c.i("device_model", Build.MODEL);
        request = builder.a();
        x0_2 response = interceptorChain.a(request);

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
            w0_2 builder2 = new w0_2(response);
            builder2.f.h("Pragma");
            builder2.f.i("Cache-Control", "public,max-age=" + 0);
            response = builder2.a();
        }
        return response;
    }
}
