/*
 * Declares the Retrofit calls the app makes. One is a form-encoded POST whose path segment,
 * headers and two form fields change for each request. The other is a GET to a full URL given at
 * call time.
 */
package com.sysara.getcoinseasily.service;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface APIInterface {
    /**
     * The method argument fills the {method} segment, so the path is resolved against the client's
     * base URL, and the two fields are sent as form fields data and d_info.
     */
    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> callData(@Path("method") String method, @HeaderMap Map<String, String> headerMap, @Field("data") String data, @Field("d_info") String deviceInfo);

    //GET Call
    @GET
    Call<ResponseBody> offerCallback(@Url String request);
}
