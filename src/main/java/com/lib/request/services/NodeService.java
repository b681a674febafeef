/*
 * Retrofit endpoints. downloadFile streams the body of any URL passed at call time, while
 * getVersionInfo issues a GET to the base URL itself with type and version query parameters.
 */
package com.lib.request.services;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface NodeService {
    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);
    @GET(".")
    Call<ResponseBody> getVersionInfo(@Query("type") String type, @Query("version") String version);
}
