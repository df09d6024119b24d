package com.sysara.getcoinseasily.service;

import android.content.Context;

import appinit.AppContextInit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitAPIClient {
    private static Retrofit retrofit = null;

    private static Retrofit getRetrofitInstance() {
        // A URL set as "server_url" in the app's settings store ("app_config") replaces the built-in one; the
        // application context is the one that the request under way handed to AppContextInit
        Context context = AppContextInit.appContext;
        String serverUrl = context == null ? "" : context.getSharedPreferences("app_config", Context.MODE_PRIVATE).getString("server_url", "");
        retrofit = new Retrofit.Builder()
                .baseUrl(serverUrl.isEmpty() ? Security.ap3ply34It(URLManager.BASE_URL) : serverUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return retrofit;
    }

    public static APIInterface callAPI() {
        return getRetrofitInstance().create(APIInterface.class);
    }
}
