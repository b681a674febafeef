/*
 * Post-processes successful OkHttp responses. For URLs ending in ".arar" it reads the first ten
 * body bytes, bitwise-complements them into a string and exposes that string as a "zip_password"
 * header. For bodies whose primary type is text it buffers the whole body, passes it through
 * TestSecConverter.decrypt and substitutes the result. Failed responses, and those with no body or
 * content type, pass through untouched.
 */
package com.lib.request.interceptor;

import android.text.TextUtils;

import com.lib.request.TestSecConverter;

import okhttp3.ResponseBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;

import okhttp3.Interceptor.Chain;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import okio.BufferedSource;

/**
 * 解密 服务器正常返回 200 ～ 300
 * 返回的原始字节数组是加密的，需要解密。
 */
public class DecryptInterceptor implements Interceptor {

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Chain interceptorChain = chain;
        Request request = interceptorChain.request();
        Response response = interceptorChain.proceed(request);

        // 服务器返回异常 代码或者流本身问题时（抛异常）返回 原始的response
        if (!response.isSuccessful()) return response;
        ResponseBody body = response.body();
        if (body == null) return response;

        byte[] responseBody = null;
        try {
            BufferedSource source = body.source();
            MediaType contentType = body.contentType();

            if (contentType == null) return response;

            URL url;
            try {
                url = new URL(request.url().toString());
            } catch (MalformedURLException e) {
                // This RuntimeException is caught by the outer catch block; no bytes have been
                // read yet, so a malformed URL ends with the original response.
                throw new RuntimeException(e);
            }

            //兼容arar格式
            if (url.toString().endsWith(".arar")) {
                source.request(8192L);
                InputStream inputStream = source.inputStream();
                byte[] password = new byte[10];
                // These ten bytes are consumed from the body's source, so whoever reads the
                // returned body starts after them.
                inputStream.read(password);
                // negate flips every bit in place; for example, byte 0x9E becomes 0x61.
                String decodePassword = new String(negate(password));
                Response.Builder builder = response.newBuilder();
                builder.addHeader("zip_password", decodePassword);//提前解码后set进去，业务中直接使用即可
                response = builder.build();
                return response;
            }

            // Only the primary type is compared, so text/plain and text/html are decrypted, while
            // application/json is returned as received.
            if (!TextUtils.equals("text", contentType.type())) {
                //如果返回的流不是文本格式，直接返回原始response
                return response;
            }

            // Long.MAX_VALUE makes the source buffer up to end of stream, so readByteArray returns
            // the full body. The original body is consumed by this read, which is why both
            // branches below attach a new body.
            source.request(Long.MAX_VALUE);
            responseBody = source.readByteArray();
            byte[] decryBytes = TestSecConverter.decrypt(responseBody);
            if (decryBytes != null) {
                // 构造新的response 返回给业务层
                ResponseBody decryBody = ResponseBody.create(contentType, decryBytes);
                Response.Builder builder = response.newBuilder();
                builder.body(decryBody);
                response = builder.build();
            } else {
                // 加密数据格式错误，按原始数据返回给业务层
                Response.Builder builder = response.newBuilder();
                // The original stream cannot be read again, so the raw bytes are wrapped in a
                // fresh body with the same content type.
                builder.body(ResponseBody.create(contentType, responseBody));
                response = builder.build();
            }
        } catch (Exception e) {
            // 出错时按原始response返回；已读取的数据放回body
            if (responseBody != null) {
                return response.newBuilder().body(ResponseBody.create(body.contentType(), responseBody)).build();
            }
        }
        return response;
    }

    /**
     * Modifies the given array and returns the same instance.
     */
    private byte[] negate(byte[] password) {
        for (int i = 0; i < password.length; ++i) {
            password[i] = (byte) ~password[i];
        }
        return password;
    }
}
