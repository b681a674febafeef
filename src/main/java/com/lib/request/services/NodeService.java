package com.lib.request.services;

import http.a1_2;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface NodeService {
    @Streaming
    @GET
    Call<a1_2> downloadFile(@Url String url);
    @GET(".")
    Call<a1_2> getVersionInfo(@Query("type") String type, @Query("version") String version);
}
