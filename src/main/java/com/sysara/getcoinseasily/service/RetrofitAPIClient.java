package com.sysara.getcoinseasily.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import appinit.AppContextInit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitAPIClient {
    private static Retrofit retrofit = null;

    private static Retrofit getRetrofitInstance() {
        // A URL set as "server_url" in the store "server" replaces the built-in one (it is kept apart from
        // "app_config", which ending a session clears); the application context is the one that the
        // request under way handed to AppContextInit
        Context context = AppContextInit.appContext;
        String serverUrl = context == null ? "" : context.getSharedPreferences("server", Context.MODE_PRIVATE).getString("server_url", "");
        retrofit = new Retrofit.Builder()
                .baseUrl(serverUrl.isEmpty() ? Security.ap3ply34It(URLManager.BASE_URL) : serverUrl)
                .addConverterFactory(GsonConverterFactory.create())
                // Replies reach their handlers on the main thread, as Retrofit does on a device (it does so only on a VM named Dalvik)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();

        return retrofit;
    }

    public static APIInterface callAPI() {
        return getRetrofitInstance().create(APIInterface.class);
    }
}
