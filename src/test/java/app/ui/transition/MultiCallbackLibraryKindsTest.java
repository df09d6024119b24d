/*
 * Checks two kind-0 uses of MultiCallback. One cancels a running fragment animator; the other
 * binds a JobBase to a Completer so the job's outcome reaches the completer's future.
 */
package app.ui.transition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.animation.ValueAnimator;

import androidx.fragment.app.Fragment;

import app.job.JobBase;
import promise.Completer;
import promise.DailyBoxHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.ExecutionException;

@RunWith(RobolectricTestRunner.class)
public class MultiCallbackLibraryKindsTest {

    @Test
    public void aCancelledFragmentAnimatorJumpsToItsEnd() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(1000);
        animator.start();
        // Cancelling ends the animator instead of freezing it, so its value jumps from partway to
        // the final 1.
        new MultiCallback(0, animator, new FragmentOperation(new Fragment())).onCancel();
        assertEquals(1f, (float) animator.getAnimatedValue(), 0f);
    }

    @Test
    public void aBoundJobHandsItsResultOrFailureToTheCompleter() throws Exception {
        JobBase job = new JobBase();
        Completer completer = new Completer();
        DailyBoxHolder future = completer.future;
        // bindFuture returns the tag it was built with, and the job's later completion is
        // forwarded to the future.
        assertSame("tag", new MultiCallback(0, job, "tag").bindFuture(completer));
        job.complete("done");
        assertEquals("done", future.delegate.get());

        JobBase failed = new JobBase();
        // The job has already failed before binding, yet the failure still reaches the completer
        // as the cause of an ExecutionException.
        failed.fail(new IllegalStateException("no network"));
        Completer second = new Completer();
        DailyBoxHolder secondFuture = second.future;
        new MultiCallback(0, failed, null).bindFuture(second);
        assertEquals("no network", assertThrows(ExecutionException.class, secondFuture.delegate::get).getCause().getMessage());
    }
}
