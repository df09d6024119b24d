/*
 * Exercises CallbackRunnable, which takes a target object and an int kind and, when run, performs
 * the action that kind defines on that target. Each test builds a real or Robolectric-backed
 * target, runs one or more kinds against it and asserts the visible effect: a task run once, an
 * activity destroyed, views hidden, a postponed fragment resumed, a database closed, process
 * lifecycle stepped down, work stopped or cancelled, and Facebook SDK objects cancelled, completed
 * or cleaned up. The heard list records callbacks in order within a test.
 */
package app.compat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.work.CoroutineWorker;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.room.DatabaseWrapper;
import com.facebook.bolts.CancellationTokenSource;
import com.facebook.bolts.TaskCompletionSource;
import com.facebook.internal.FetchedAppGateKeepersManager;
import com.facebook.login.DeviceAuthDialog;
import dbhelper.OpenHelperImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import lifecycle.ProcessLifecycleTracker;
import model.RedeemHistoryFragment;
import workmanager.WorkManagerCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import testsupport.Work;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

@RunWith(RobolectricTestRunner.class)
public class CallbackRunnableLibraryKindsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> heard = new ArrayList<>();

    /**
     * Postpones its enter transition when its view is made, so it stays STARTED after commitNow
     * until something starts the postponed transition. Kind 5 is tested on it.
     */
    public static class Postponed extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            postponeEnterTransition();
            return new View(requireContext());
        }
    }

    @Test
    public void aHeldTaskRunsOnce() {
        DailyBoxHolder holder = new DailyBoxHolder(() -> heard.add("pending"));
        // Running kind 0 twice on the same holder leaves one "pending" entry, so the held task is
        // handed out once and then dropped.
        new CallbackRunnable(holder, 0).run();
        new CallbackRunnable(holder, 0).run();
        new CallbackRunnable(new ActivityTaskHost(() -> heard.add("task")), 1).run();
        assertEquals(List.of("pending", "task"), heard);
    }

    @Test
    public void anActivityIsRecreatedUnlessFinishing() {
        Activity finishing = Robolectric.buildActivity(Activity.class).setup().get();
        finishing.finish();
        // The test expects the finishing activity to be left alone by kind 3, while the running
        // one ends up destroyed.
        new CallbackRunnable(finishing, 3).run();
        Activity running = Robolectric.buildActivity(Activity.class).setup().get();
        new CallbackRunnable(running, 3).run();
        // Runs any work that kind 3 posted to the main thread before the destroyed states are
        // read.
        ShadowLooper.idleMainLooper();
        assertTrue(running.isDestroyed());
        assertFalse(finishing.isDestroyed());
    }

    @Test
    public void theFragmentTransitionKindsHideTheViewsAndStartAPostponedFragment() {
        View view = new View(context);
        // Kind 4 takes a list of views and sets each one to INVISIBLE.
        new CallbackRunnable(new ArrayList<>(List.of(view)), 4).run();
        assertEquals(View.INVISIBLE, view.getVisibility());

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Postponed fragment = new Postponed();
        // With reordering allowed, the postponed transition can hold the fragment at STARTED, as
        // the next assert checks.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).setReorderingAllowed(true).commitNow();
        assertEquals(Lifecycle.State.STARTED, fragment.getLifecycle().getCurrentState());
        // Kind 5 starts the postponed transition; once the looper idles, the fragment reaches
        // RESUMED.
        new CallbackRunnable(fragment, 5).run();
        ShadowLooper.idleMainLooper();
        assertEquals(Lifecycle.State.RESUMED, fragment.getLifecycle().getCurrentState());
    }

    @Test
    public void anAutoClosedDatabaseForgetsItsObservedTablesAndClosesItsConnection() {
        // A null name makes SQLiteOpenHelper open an in-memory database, so the test leaves no
        // file behind.
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context, null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // The 2 matches the length of tracker.lastStates, which is compared below with an
        // all-false array of two.
        DatabaseWrapper database = new DatabaseWrapper(new DatabaseWrapper.Database(new OpenHelperImpl(helper)), 2);
        // Sets one observed state and swaps the connection for a recorder. Kind 7 must then clear
        // every state, mark the tracker dirty and close the connection exactly once.
        database.tracker.lastStates[1] = true;
        database.connection = () -> heard.add("closed");
        new CallbackRunnable(database, 7).run();
        assertFalse(database.isOpen);
        assertArrayEquals(new boolean[2], database.tracker.lastStates);
        assertTrue(database.tracker.dirty);
        assertEquals(List.of("closed"), heard);
    }

    @Test
    public void theProcessLifecyclePausesAndStopsOnlyWhenNoActivityIsLeft() {
        ProcessLifecycleTracker tracker = new ProcessLifecycleTracker();
        // Starts at RESUMED with one resumed and one started activity and no pause sent. Each
        // later run of kind 6 is checked after one count drops.
        tracker.registry.setCurrentState(Lifecycle.State.RESUMED);
        tracker.resumedCount = 1;
        tracker.startedCount = 1;
        tracker.pauseSent = false;
        // With resumedCount still 1, the state stays at RESUMED.
        new CallbackRunnable(tracker, 6).run();
        assertEquals(Lifecycle.State.RESUMED, tracker.registry.getCurrentState());
        tracker.resumedCount = 0;
        // resumedCount at 0 moves the registry down one step to STARTED, while startedCount still
        // holds it there.
        new CallbackRunnable(tracker, 6).run();
        assertEquals(Lifecycle.State.STARTED, tracker.registry.getCurrentState());
        tracker.startedCount = 0;
        // With both counts at 0, the registry goes down to CREATED and stopSent is set.
        new CallbackRunnable(tracker, 6).run();
        assertEquals(Lifecycle.State.CREATED, tracker.registry.getCurrentState());
        assertTrue(tracker.stopSent);
    }

    @Test
    public void theWorkerKindsRunADelegateWhenItsConstraintsAreMetAndStopWork() throws Exception {
        WorkManagerCore core = WorkManagerCore.getInstance(context);
        boolean[] met = {true};
        // The network constraint reports whatever met[0] holds, so the loop can flip it between
        // passes.
        core.trackers.put("network", () -> met[0]);
        // The input names Work.Echo as the delegate class. The extra "sync" entry lets success be
        // compared against the whole input.
        Data input = new Data.Builder().putString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME",
                Work.Echo.class.getName()).putString("sync", "all").build();
        List<Object> results = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            ConstraintTrackingWorker worker = new ConstraintTrackingWorker(context, Work.params(input));
            // Each worker needs a stored entry under its own id listing the network constraint
            // before kind 9 runs.
            core.workDatabase.insertWorkSpec(new RedeemHistoryFragment(worker.getId().toString(), "Sync", List.of("network")));
            new CallbackRunnable(worker, 9).run();
            results.add(worker.startWork().get());
            // Pass one runs with the constraint met and gives success(input). met[0] then turns
            // false, so pass two gives retry.
            met[0] = false;
        }
        // Without a delegate class name, the worker gives failure, the third expected result.
        ConstraintTrackingWorker unnamed = new ConstraintTrackingWorker(context, Work.params(Data.EMPTY));
        new CallbackRunnable(unnamed, 9).run();
        results.add(unnamed.startWork().get());
        assertEquals(List.of(ListenableWorker.Result.success(input), ListenableWorker.Result.retry(),
                ListenableWorker.Result.failure()), results);

        CoroutineWorker coroutineWorker = new CoroutineWorker(context, Work.params(Data.EMPTY)) {
            @Override
            public Object doWork(Continuation<? super Result> continuation) {
                // Returning COROUTINE_SUSPENDED leaves doWork suspended, so the future is still
                // running when kind 8 is applied.
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        };
        Future<?> running = coroutineWorker.startWork();
        new CallbackRunnable(coroutineWorker, 8).run();
        assertTrue(running.isCancelled());
        Job job = JobKt.Job(null);
        // Kind 10 cancels a bare Job.
        new CallbackRunnable(job, 10).run();
        assertTrue(job.isCancelled());
    }

    @Test
    public void theFacebookKindsCancelCompleteAndTrimWhatTheyAreHanded() throws Exception {
        CancellationTokenSource source = new CancellationTokenSource();
        // Kind 22 requests cancellation on the source.
        new CallbackRunnable(source, 22).run();
        assertTrue(source.isCancellationRequested());
        TaskCompletionSource<Object> completion = new TaskCompletionSource<>();
        new CallbackRunnable(completion, 23).run();
        // trySetResult returns false because kind 23 has already completed the task.
        assertFalse(completion.trySetResult("again"));
        // Kind 25 calls the gatekeepers callback, which must come first in heard.
        new CallbackRunnable((FetchedAppGateKeepersManager.Callback) () -> heard.add("gatekeepers"), 25).run();
        File file = File.createTempFile("cached", ".bin");
        // Kind 28 takes an array of files and deletes each one.
        new CallbackRunnable(new File[]{file}, 28).run();
        assertFalse(file.exists());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceAuthDialog dialog = new DeviceAuthDialog(activity);
        dialog.setOnCancelListener(d -> heard.add("cancelled"));
        dialog.show();
        // Kind 2 on a shown dialog leads, once the looper idles, to its cancel listener, the
        // second entry in heard.
        new CallbackRunnable(dialog, 2).run();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("gatekeepers", "cancelled"), heard);
    }
}
