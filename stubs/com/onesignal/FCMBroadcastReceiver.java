// Stand-in for the OneSignal SDK's FCMBroadcastReceiver, whose result app/support/LayoutBoundsAdapter
// sets (isOrderedBroadcast, setResultCode, abortBroadcast are BroadcastReceiver's own). With no
// push service here it receives nothing to process.
package com.onesignal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class FCMBroadcastReceiver extends BroadcastReceiver {

    /**
     * Ignores every intent, while OneSignal's receiver processes incoming FCM pushes.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
