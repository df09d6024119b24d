/*
 * Robolectric checks of two worker helpers. The first confirms that AlarmHelper.setExactAlarm
 * schedules an exact alarm with the given type, time and PendingIntent. The second confirms that a
 * ConstraintProxy, given any constraint broadcast, starts WorkManager's SystemAlarmService with
 * the constraints-changed action.
 */
package app.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class WorkerPiecesTest {

    @Test
    public void theAlarmIsSetForItsExactTime() {
        Application app = RuntimeEnvironment.getApplication();
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        PendingIntent operation = PendingIntent.getBroadcast(app, 0, new Intent("work"), PendingIntent.FLAG_IMMUTABLE);

        // The trigger time of 5000 ms is passed as it is, so the scheduled alarm must report the
        // same value.
        AlarmHelper.setExactAlarm(alarms, AlarmManager.RTC_WAKEUP, 5000L, operation);

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(5000L, alarm.getTriggerAtMs());
        // A window length of 0 means the alarm is exact and not batched into a window.
        assertEquals(0L, alarm.getWindowLengthMs());
        assertSame(operation, alarm.operation);
    }

    @Test
    public void aConstraintBroadcastStartsTheAlarmServiceWithConstraintsChanged() {
        Application app = RuntimeEnvironment.getApplication();

        // The receiver is called directly with a battery-low intent, so no broadcast delivery is
        // involved. The started service is checked on the application's shadow.
        new ConstraintProxy() { }.onReceive(app, new Intent("android.intent.action.BATTERY_LOW"));

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SystemAlarmService.class.getName(), started.getComponent().getClassName());
        assertEquals("ACTION_CONSTRAINTS_CHANGED", started.getAction());
    }
}
