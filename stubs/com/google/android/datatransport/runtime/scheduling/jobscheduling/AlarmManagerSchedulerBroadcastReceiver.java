package com.google.android.datatransport.runtime.scheduling.jobscheduling;

/**
 * Stand-in for Google datatransport's AlarmManagerSchedulerBroadcastReceiver (transport-runtime).
 * The static name is the one the app's runnable calls (the receiver's end-of-upload step, which
 * does nothing).
 */
public class AlarmManagerSchedulerBroadcastReceiver {

    public static void onUploadDone() {
    }
}
