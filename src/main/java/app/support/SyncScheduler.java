/*
 * Keeps one shared scheduler that arranges a delayed sync job and remembers when it is due, so a
 * request later than an already pending run is skipped.
 */
package app.support;

import android.content.Context;

public final class SyncScheduler extends SyncServiceBase {
  public Long nextSyncTimeMs = 0L;

  public static final Object lock = new Object();
  public static volatile SyncScheduler instance;

  /**
   * Double-checked locking on the volatile field creates the instance at most once across threads.
   */
  public static SyncScheduler getInstance() {
    if (instance == null) {
      synchronized (lock) {
        if (instance == null) {
          instance = new SyncScheduler();
        }
      }
    }
    return instance;
  }

  public final void scheduleSyncTask(Context context, long delayMs) {
    synchronized (syncLock) {
      if (nextSyncTimeMs != 0)
        if (System.currentTimeMillis() + delayMs > nextSyncTimeMs) {
          com.onesignal.OneSignal.log(
             LogLevel.VERBOSE,
             "OSSyncService scheduleSyncTask already update scheduled nextScheduledSyncTimeMs: " + nextSyncTimeMs,
             null);
          return;
        }

      // Never schedule sooner than five seconds from now
      if (delayMs < 5000L) {
        delayMs = 5000L;
      }

      synchronized (syncLock) {
        scheduleJob(context, delayMs);
      }

      // Recorded after scheduling and based on the clamped delay.
      nextSyncTimeMs = System.currentTimeMillis() + delayMs;
    }
  }
}
