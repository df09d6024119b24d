/*
 * Abstract holder of one static call that passes its arguments unchanged to AlarmManager.setExact.
 */
package app.worker;

import android.app.AlarmManager;
import android.app.PendingIntent;

public abstract class AlarmHelper {
    public static void setExactAlarm(AlarmManager alarmManager, int type, long triggerAtMillis, PendingIntent operation) {
        alarmManager.setExact(type, triggerAtMillis, operation);
    }
}
