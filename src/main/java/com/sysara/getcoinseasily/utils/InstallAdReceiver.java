/*
 * Started service that, while it runs, listens for package-added and package-install broadcasts.
 * It registers an HdmiAudioReceiver for them in onCreate and unregisters it in onDestroy.
 */
package com.sysara.getcoinseasily.utils;

import app.callbacks.HdmiAudioReceiver;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

public class InstallAdReceiver extends Service {

    public HdmiAudioReceiver packageReceiver;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused, so the service is used only by being started.
        return null;
    }

    @Override
    public void onCreate() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_INSTALL);
        // Package broadcasts carry a package: data URI, and without this scheme the filter would
        // match none of them.
        filter.addDataScheme("package");
        packageReceiver = new HdmiAudioReceiver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(packageReceiver, filter);
        } else {
            registerReceiver(packageReceiver, filter);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY has the system recreate the service after it is killed, and onCreate then
        // registers the receiver again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(packageReceiver);
    }

}
