package com.lib.request.interceptor;

import android.text.TextUtils;

import com.lib.request.TestSecConverter;

import http.a1_2;
import http.g0_2;
import http.h0_2;
import http.i0_2;
import http.s0_2;
import http.w0_2;
import http.x0_2;

import ib.g;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import pb.i;

/**
 * 解密 服务器正常返回 200 ～ 300
 * 返回的原始字节数组是加密的，需要解密。
 */
public class DecryptInterceptor implements h0_2 {

    @Override
    public final x0_2 intercept(g0_2 chain) throws IOException {
        g interceptorChain = (g) chain;
        s0_2 request = interceptorChain.f;
        x0_2 response = interceptorChain.a(request);

        // 服务器返回异常 代码或者流本身问题时（抛异常）返回 原始的response
        if (!response.y()) return response;
        a1_2 body = response.g;
        if (body == null) return response;

        try {
            i source = body.source();
            i0_2 contentType = body.contentType();

            if (contentType == null) return response;

            URL url;
            try {
                url = new URL(request.a.i);
            } catch (MalformedURLException e) {
                throw new RuntimeException(e);
            }

            //兼容arar格式
            if (url.toString().endsWith(".arar")) {
                source.c(8192L);
                InputStream inputStream = source.w();
                byte[] password = new byte[10];
                inputStream.read(password);
                String decodePassword = new String(negate(password));
                w0_2 builder = new w0_2(response);
                builder.f.b("zip_password", decodePassword);//提前解码后set进去，业务中直接使用即可
                response = builder.a();
                return response;
            }

            if (!TextUtils.equals("text", contentType.b)) {
                //如果返回的流不是文本格式，直接返回原始response
                return response;
            }

            source.c(Long.MAX_VALUE);
            byte[] responseBody = source.o();
            byte[] decryBytes = TestSecConverter.decrypt(responseBody);
            if (decryBytes != null) {
                // 构造新的response 返回给业务层
                a1_2 decryBody = a1_2.create(contentType, decryBytes);
                w0_2 builder = new w0_2(response);
                builder.g = decryBody;
                response = builder.a();
            } else {
                // 加密数据格式错误，按原始数据返回给业务层
                w0_2 builder = new w0_2(response);
                builder.g = a1_2.create(contentType, responseBody);
                response = builder.a();
            }
        } catch (Exception e) {
            // 出错时按原始response返回
        }
        return response;
    }

    private byte[] negate(byte[] password) {
        for (int i = 0; i < password.length; ++i) {
            password[i] = (byte) ~password[i];
        }
        return password;
    }
}
