/*
 * Application subclass that, at process start, stores itself in two static fields. It then sets up
 * the nonce helper, Firebase messaging, OneSignal push and ads, in that order.
 */
package com.sysara.getcoinseasily.utils;

import app.callbacks.CallbackDispatcher;

import android.app.Application;

import com.ci.ads.AdsInit;
import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.integrity.NonceManager;
import com.google.firebase.messaging.FirebaseMessaging;
import com.onesignal.OneSignal;

import app.webbridge.CallbackHandler;

public class App extends Application {
    public static App sAppContext = null;
    public static App sInstance;

    public App() {
    }


    @Override
    public void onCreate() {
        super.onCreate();
        sAppContext = this;
        sInstance = this;

        // Application.onCreate runs before any activity is created, so NonceManager has the
        // application context before any screen code starts.
        NonceManager.shared.setContext(this);

        FirebaseMessaging.getInstance().setAutoInitEnabled(true);

        // The Firebase token arrives asynchronously and is handled by the CallbackDispatcher
        // listener, not here.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new CallbackDispatcher(this, 0));

        OneSignal.initWithContext(this);
        OneSignal.setAppId(App.this.getString(R.string.oneSignal_appId));
        OneSignal.setSetting(true);
        OneSignal.notificationOpenedHandler = new CallbackHandler(this, 29);

        // Opened-notification callbacks are fired here only when OneSignal reports that its init
        // is done.
        if (OneSignal.initDone) {
            OneSignal.fireCallbackForOpenedNotifications();
        }

        AdsInit.initApp(this, sAppContext);
    }
}
