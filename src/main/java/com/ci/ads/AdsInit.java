/*
 * Starts the ad SDKs used by this package. initApp initializes Audience Network directly and
 * through AudienceNetworkInitializeHelper, gives WebView a per-process data directory suffix on
 * Android 9 and above, starts a background thread via adManager, and then configures and
 * initializes the TopOn SDK. Google Mobile Ads is started separately through initAdManager, with
 * completion delivered to an adsinit.OnInitComplete instance.
 */
package com.ci.ads;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.NetTrafficeCallback;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdsInit {

    public  static void onMobileAdsInitialized(InitializationStatus status) {
        handleInitStatus(status);
    }

    /**
     * Google Mobile Ads initialization is not part of initApp, so callers need to invoke this
     * separately.
     */
    public  static  void initAdManager(Context con) {
        initMobileAds(con);
    }

    /**
     * Runs an ObjectDispatchRunnable built from the context and the value 1 on a newly created
     * thread, so initApp returns without waiting for it.
     */
    private static void adManager(Context con){

        AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

        // Initialize the Google Mobile Ads SDK on a background thread.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }
        new Thread(new ObjectDispatchRunnable(con, 1)).start();
    }

    /**
     * The WebView suffix has to be set before any WebView is created in the process, which is why
     * it runs ahead of adManager and topOnAdsInit.
     */
    public  static  void initApp(Application application, Context con) {
        AudienceNetworkAds.initialize(application.getApplicationContext());
        com.ci.ads.AudienceNetworkInitializeHelper.initialize(application.getApplicationContext());


        // Android 9.0 及以上，非默认进程需设置 WebView 数据目录后缀
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Application.getProcessName exists only from API 28, which is why the lookup sits
            // inside the version check.
            String processName = Application.getProcessName();
            if (!application.getApplicationContext().getPackageName().equals(processName)) { //判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName);
            }
        }
        adManager(con);
        topOnAdsInit(application);
    }

    private static void initMobileAds(Context con) {
        MobileAds.initialize(con.getApplicationContext(), new adsinit.OnInitComplete());
    }

    private static void handleInitStatus(InitializationStatus initializationStatus) {
    }


    private static void topOnAdsInit(Application application){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { //Android 9.0 及以上，非默认进程需设置 WebView 数据目录后缀
            String processName = Application.getProcessName();
            if (!application.getPackageName().equals(processName)) { //判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName);
            }
        }
        ATSDK.setNetworkLogDebug(false);
        ATSDK.integrationChecking(application);
        // The EU check reports through a callback; for EU traffic with a GDPR data level of 2 the
        // consent dialog is shown, and errors are ignored.
        ATSDK.checkIsEuTraffic(application, new NetTrafficeCallback() {
            @Override
            public void onResultCallback(boolean b) {
                if (b){
                    int gdprDataLevel=ATSDK.getGDPRDataLevel(application);
                    if (gdprDataLevel==2){
                        ATSDK.showGdprAuth(application);
                    }
                }
            }

            @Override
            public void onErrorCallback(String s) {

            }
        });
        // The TopOn app id and key are read from string resources through the application context.
        ATSDK.init(application.getApplicationContext(),application.getApplicationContext().getResources().getString(R.string.toponAppId),application.getApplicationContext().getResources().getString(R.string.topon_AppKey));
    }

    private void initializeMobileAdsSdk() {

    }


}
