/*
 * Drives real activities through Robolectric while an ActivityLifecycleTracker2 is registered on
 * the application. The tests read startedCount, resumedCount and
 * pendingResumedActivityLocalClassName after each step. Setup must count one start and one resume
 * and record the activity's local class name. A pause must clear that name and let the next
 * activity be recorded as if it were the first.
 */
package app.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityLifecycleTracker2Test {

    @Test
    public void theTrackerCountsTheStartAndResumeOfTheForegroundActivityUntilItPauses() {
        ActivityLifecycleTracker2 tracker = new ActivityLifecycleTracker2();
        // Registering on the application gives the tracker every activity's lifecycle callbacks.
        // It happens before setup so the first start and resume are counted.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(tracker);

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(1, tracker.startedCount);
        assertEquals(1, tracker.resumedCount);
        assertEquals(controller.get().getLocalClassName(), tracker.pendingResumedActivityLocalClassName);

        controller.pause();
        // Both counts fall to zero, and syncForegroundState counts a start again.
        assertEquals(1, tracker.startedCount);
        assertNull(tracker.pendingResumedActivityLocalClassName);
    }

    @Test
    public void aPauseUndoesItsResumeSoTheNextActivityIsRecordedAsTheFirst() {
        ActivityLifecycleTracker2 tracker = new ActivityLifecycleTracker2();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(tracker);

        Robolectric.buildActivity(Activity.class).setup().pause();
        assertEquals(0, tracker.resumedCount);
        // After the first activity pauses, the second setup gives counts of 1 and 1, as on a fresh
        // tracker, and the name is the new activity's.
        ActivityController<Activity> next = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(1, tracker.startedCount);
        assertEquals(1, tracker.resumedCount);
        assertEquals(next.get().getLocalClassName(), tracker.pendingResumedActivityLocalClassName);
    }
}
