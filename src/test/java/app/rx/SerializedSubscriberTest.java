/*
 * Drives SerializedSubscriber, which passes events from many threads to one Observer one at a
 * time. It tags each event with its source and ends on the first error or on dispose. Recorder
 * counts any onNext that starts while another is still running, so overlaps stays 0 only if
 * delivery is serialized. onThreads starts all workers and joins them before the asserts read
 * results; DisposableHoldersTest reuses it.
 */
package app.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.disposables.EmptyDisposable;

public class SerializedSubscriberTest {

    static class Recorder implements Observer<Object> {
        /**
         * Number of onNext calls currently running; a value above 1 on entry means two threads are
         * inside at once.
         */
        final AtomicInteger inside = new AtomicInteger();
        /**
         * A plain ArrayList, so unserialized adds could lose entries and break the exact size
         * checks.
         */
        final List<Object> values = new ArrayList<>();
        final List<Throwable> errors = new ArrayList<>();
        int overlaps;

        @Override public void onSubscribe(Disposable d) { }

        @Override public void onNext(Object value) {
            if (inside.incrementAndGet() != 1) {
                overlaps++;
            }
            values.add(value);
            inside.decrementAndGet();
        }

        @Override public void onError(Throwable e) { errors.add(e); }

        @Override public void onComplete() { }
    }

    /**
     * Starts every thread before joining any, so the work overlaps, and returns only when all have
     * finished.
     */
    static void onThreads(int count, Runnable work) throws InterruptedException {
        List<Thread> threads = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            threads.add(new Thread(work));
        }
        threads.forEach(Thread::start);
        for (Thread thread : threads) {
            thread.join();
        }
    }

    @Test
    public void eventsFromManyThreadsReachTheObserverOneAtATimeAndAllOfThem() throws Exception {
        Recorder observer = new Recorder();
        Disposable upstream = Disposables.empty();
        SerializedSubscriber subscriber = new SerializedSubscriber(observer, upstream);

        onThreads(4, () -> {
            for (int i = 0; i < 20000; i++) {
                subscriber.onNext(i, EmptyDisposable.INSTANCE);
            }
        });
        // 80000 is 4 threads times 20000 events, all tagged with EmptyDisposable.INSTANCE and all
        // delivered.
        assertEquals(80000, observer.values.size());
        assertEquals(0, observer.overlaps);
        // The work-in-progress counter is back at 0, so no delivery is left pending once the
        // threads finish.
        assertEquals(0, subscriber.wip.get());

        // A new source replaces the current one: the old source's events are dropped from then on.
        Disposable source = Disposables.empty();
        subscriber.onSubscribe(source);
        subscriber.onNext("old", EmptyDisposable.INSTANCE);
        subscriber.onNext("new", source);
        assertEquals("new", observer.values.get(observer.values.size() - 1));
        // 80001 means "old" from the replaced source was dropped and only "new" was added.
        assertEquals(80001, observer.values.size());

        // The first error ends it: upstream is disposed, later events are refused.
        RuntimeException failure = new RuntimeException("x");
        subscriber.onError(failure, source);
        assertEquals(List.of(failure), observer.errors);
        assertTrue(upstream.isDisposed());
        assertTrue(subscriber.isDisposed());
        // onNext returns whether the event was taken; after the error it returns false.
        assertFalse(subscriber.onNext("late", source));
    }

    @Test
    public void disposingEndsItAndDisposesUpstream() {
        Disposable upstream = Disposables.empty();
        SerializedSubscriber subscriber = new SerializedSubscriber(new Recorder(), upstream);
        subscriber.dispose();
        assertTrue(upstream.isDisposed());
        assertTrue(subscriber.isDisposed());
        // After dispose, onSubscribe refuses a new source and returns false.
        assertFalse(subscriber.onSubscribe(Disposables.empty()));
    }
}
