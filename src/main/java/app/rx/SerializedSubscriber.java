/*
 * Serializes events from changing sources into one Observer: producers append key-and-notification
 * pairs to a shared queue, and drain, run by one thread at a time, delivers them in order. The key
 * is the Disposable current when the event was queued, and drain drops pairs whose key no longer
 * matches currentDisposable, so a replaced source cannot reach the downstream. An error disposes
 * upstream and stops further delivery.
 */
package app.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.queue.SpscLinkedArrayQueue;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.plugins.RxJavaPlugins;

public final class SerializedSubscriber extends WipCounterBase
        implements Disposable {
    public final Observer downstream;
    public Disposable upstream;

    /**
     * Entries come in twos, key then notification; the synchronized blocks keep concurrent
     * producers from interleaving pairs in this single-producer queue.
     */
    public final SpscLinkedArrayQueue queue;
    public volatile boolean terminated;
    /**
     * Starts as EmptyDisposable so the first onSubscribe, keyed on it, matches and installs its
     * subscription.
     */
    public volatile Disposable currentDisposable;

    public SerializedSubscriber(Observer downstream, Disposable upstream) {
        super(0);
        this.downstream = downstream;
        this.upstream = upstream;
        queue = new SpscLinkedArrayQueue(8);
        currentDisposable = EmptyDisposable.INSTANCE;
    }

    // -----------------------------------------------------------
    // Upstream callbacks


    public boolean onNext(Object value, Disposable sourceDisposable) {
        if (terminated) {
            return false;
        }
        synchronized (queue) { queue.offer(sourceDisposable, NotificationLite.next(value)); }
        drain();
        return true;
    }

    public void onError(Throwable error, Disposable sourceDisposable) {
        // Errors arriving after termination go to RxJavaPlugins.onError instead of the
        // subscriber.
        if (terminated) {
            RxJavaPlugins.onError(error);
            return;
        }
        synchronized (queue) { queue.offer(sourceDisposable, NotificationLite.error(error)); }
        drain();
    }

    public boolean onSubscribe(Disposable newSubscription) {
        if (terminated) {
            return false;
        }

        // Keyed by the Disposable current at queue time, so if another switch is drained first,
        // this pair no longer matches and is dropped without disposing newSubscription.
        synchronized (queue) { queue.offer(currentDisposable, NotificationLite.disposable(newSubscription)); }
        drain();
        return true;
    }

    // -----------------------------------------------------------
    // Drain implementation

    public void drain() {
        // Only the caller that raises wip from 0 drains; the others just add to the count so the
        // running drainer makes another pass.
        if (wip.getAndIncrement() != 0) {
            return;
        }

        final SpscLinkedArrayQueue queue = this.queue;
        final Observer subscriber = downstream;

        int missed = 1;

        for (; ; ) {
            Object next;
            while ((next = queue.poll()) != null) {
                Object value = queue.poll();
                Object old = currentDisposable;
                // A pair whose key differs from currentDisposable belongs to an older source and
                // is skipped whole, including any value it carries.
                if (old == next) {
                    if (NotificationLite.isDisposable(value)) {
                        Disposable newDisposable = NotificationLite.getDisposable(value);
                        currentDisposable.dispose();
                        if (!terminated) {
                            currentDisposable = newDisposable;
                            continue;
                        } else {
                            newDisposable.dispose();
                            continue;
                        }
                    } else if (NotificationLite.isError(value)) {
                        // Clearing the queue drops every event queued after the error; only the
                        // first error reaches the subscriber, and later ones go to RxJavaPlugins.
                        queue.clear();
                        Disposable up = upstream;
                        upstream = null;
                        if (up != null) {
                            up.dispose();
                        }

                        Throwable ex = NotificationLite.getError(value);
                        if (!terminated) {
                            terminated = true;
                            subscriber.onError(ex);
                        } else {
                            RxJavaPlugins.onError(ex);
                        }
                        continue;
                    } else if (NotificationLite.isComplete(value)) {
                        queue.clear();
                        Disposable up = upstream;
                        upstream = null;
                        if (up != null) {
                            up.dispose();
                        }
                        if (!terminated) {
                            terminated = true;
                            subscriber.onComplete();
                        }
                        continue;
                    }
                    Object v = NotificationLite.getValue(value);
                    subscriber.onNext(v);
                }
            }

            // Subtracting the handled count keeps requests that arrived meanwhile: two extra drain
            // calls during a pass leave 2, so one more pass runs and then subtracts 2 to reach 0.
            missed = wip.addAndGet(-missed);
            if (missed == 0) {
                return;
            }
        }
    }

    // -----------------------------------------------------------
    // Disposable implementation.

    @Override
    public void dispose() {
        // Marks terminated so later onNext and onSubscribe return false, and releases upstream;
        // currentDisposable is left as it is.
        if (!terminated) {
            terminated = true;
            Disposable up = upstream;
            upstream = null;
            if (up != null) {
                up.dispose();
            }
        }
    }

    @Override
    public boolean isDisposed() {
        // While upstream is still held, its own state answers; once it has been released, the
        // terminated flag does.
        Disposable up = upstream;
        return up != null ? up.isDisposed() : terminated;
    }
}
