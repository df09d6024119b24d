/*
 * Holds one Disposable in an atomic reference; disposing swaps in RxJava's DISPOSED marker and
 * disposes the previous value, and isDisposed reports whether that marker is present.
 */
package app.rx;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class AtomicDisposable extends AtomicReference<Disposable> implements Disposable {
    private static final long serialVersionUID = -754898800686245608L;

    public AtomicDisposable(AtomicDisposable initial) {
        lazySet(initial);
    }

    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }

    @Override public void dispose() {
        DisposableHelper.dispose(this);
    }
}
