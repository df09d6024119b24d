/*
 * Keeps two Disposable slots that are disposed together; once slot 0 holds the DISPOSED marker,
 * the whole array counts as disposed.
 */
package app.rx;

import java.util.concurrent.atomic.AtomicReferenceArray;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class DisposableArray extends AtomicReferenceArray<Disposable> implements Disposable {
    private static final long serialVersionUID = 2746389416410565408L;

    public DisposableArray() {
        super(2);
    }

    @Override public void dispose() {
        // The early exit relies on slot 0, which the loop marks first, so a repeated dispose call
        // does nothing.
        if (get(0) == DisposableHelper.DISPOSED) {
            return;
        }
        int n = length();
        for (int i = 0; i < n; i++) {
            Disposable bs = get(i);
            if (bs != DisposableHelper.DISPOSED) {
                // getAndSet ensures each previous value is disposed by a single caller even when
                // dispose runs concurrently.
                bs = getAndSet(i, DisposableHelper.DISPOSED);
                if (bs != DisposableHelper.DISPOSED && bs != null) {
                    bs.dispose();
                }
            }
        }
    }

    @Override public boolean isDisposed() {
        return get(0) == DisposableHelper.DISPOSED;
    }

    public boolean replaceAt(int index, Disposable bs) {
        for (; ; ) {
            Disposable current = get(index);
            // A slot already marked DISPOSED rejects the new value and disposes it; a failed
            // compareAndSet means another thread changed the slot, so the loop rereads it and
            // retries.
            if (current == DisposableHelper.DISPOSED) {
                bs.dispose();
                return false;
            }
            if (compareAndSet(index, current, bs)) {
                if (current != null) {
                    current.dispose();
                }
                return true;
            }
        }
    }
}
