/*
 * Checks three disposable holders. DisposableArray.replaceAt disposes the previous occupant and,
 * once the array is disposed, disposes whatever it is given. AtomicDisposable disposes the
 * disposable it wraps. DisposableHolderObserver keeps its first subscription and disposes and
 * reports any later one. RxJavaPlugins is reset after each test because one test installs a global
 * error handler.
 */
package app.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.rx.internal.DisposableHolderObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.ProtocolViolationException;
import io.reactivex.plugins.RxJavaPlugins;

public class DisposableHoldersTest {

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * Wraps a counter in a disposable, so the total shows how many dispose actions actually ran.
     */
    static Disposable counting(AtomicInteger disposals) {
        return Disposables.fromRunnable(disposals::incrementAndGet);
    }

    @Test
    public void theArrayDisposesEachHeldOnceUnderConcurrentCallsAndRefusesNewOnesAfterwards() throws Exception {
        AtomicInteger disposals = new AtomicInteger();
        DisposableArray array = new DisposableArray();
        Disposable first = counting(disposals);
        assertTrue(array.replaceAt(0, first));
        // Replacing slot 0 disposes first right away, so first counts once here and not again
        // later.
        assertTrue(array.replaceAt(0, counting(disposals)));
        assertTrue(first.isDisposed());
        assertTrue(array.replaceAt(1, counting(disposals)));

        // Eight threads dispose at once. The total of 3 is first plus the two still held, so each
        // held disposable ran exactly once despite the race.
        SerializedSubscriberTest.onThreads(8, array::dispose);
        assertEquals(3, disposals.get());
        assertTrue(array.isDisposed());

        Disposable late = Disposables.empty();
        // After disposal, replaceAt returns false and disposes the incoming value instead of
        // storing it.
        assertFalse(array.replaceAt(1, late));
        assertTrue(late.isDisposed());
    }

    @Test
    public void theAtomicHolderDisposesWhatItHolds() {
        // The inner holder wraps null, yet disposing the outer one still marks it disposed.
        AtomicDisposable held = new AtomicDisposable(null);
        AtomicDisposable holder = new AtomicDisposable(held);
        assertFalse(holder.isDisposed());
        holder.dispose();
        assertTrue(holder.isDisposed());
        assertTrue(held.isDisposed());
    }

    @Test
    public void theObserverKeepsItsFirstSubscriptionOnly() {
        List<Throwable> reported = new ArrayList<>();
        // Collects what RxJava would report to its global handler, so the rejected second
        // subscription can be checked.
        RxJavaPlugins.setErrorHandler(reported::add);
        DisposableHolderObserver observer = new DisposableHolderObserver() {
            @Override public void onNext(Object value) { }
            @Override public void onError(Throwable e) { }
            @Override public void onComplete() { }
            @Override public boolean isDisposed() { return false; }
        };
        Disposable first = Disposables.empty();
        Disposable second = Disposables.empty();
        observer.onSubscribe(first);
        observer.onSubscribe(second);
        assertTrue(second.isDisposed());
        assertFalse(first.isDisposed());
        assertTrue(reported.get(0) instanceof ProtocolViolationException);

        observer.dispose();
        assertTrue(first.isDisposed());
    }
}
