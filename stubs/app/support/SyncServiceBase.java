// Stand-in for the OneSignal SDK's background-sync base (the SDK is not served here), under the
// name that app/support/SyncScheduler extends. It schedules no job: it keeps the delay asked for.
package app.support;

import android.content.Context;

public abstract class SyncServiceBase {
    protected static final Object syncLock = new Object();

    /** The delay of the last sync job asked for, in milliseconds; -1 before any. */
    public long scheduledDelayMs = -1;

    protected void scheduleJob(Context context, long delayMs) {
        scheduledDelayMs = delayMs;
    }
}
