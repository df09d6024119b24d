package com.sysara.getcoinseasily.service;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitAPIClient {
    private static Retrofit retrofit = null;

    private static Retrofit getRetrofitInstance() {
        retrofit = new Retrofit.Builder()
                .baseUrl(Security.ap3ply34It(URLManager.BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return retrofit;
    }

    public static APIInterface callAPI() {
        return getRetrofitInstance().create(APIInterface.class);
    }
}
