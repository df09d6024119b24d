/*
 * Abstract observer that is also its own disposable. It keeps the upstream subscription in an
 * atomic reference so that dispose can cancel it from any thread.
 */
package app.rx.internal;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public abstract class DisposableHolderObserver implements Observer, Disposable {

    public final AtomicReference<Disposable> disposable = new AtomicReference<>();


    @Override
    public final void onSubscribe(Disposable d) {
        // setOnce keeps only the first subscription; a later one is disposed instead of replacing
        // it.
        DisposableHelper.setOnce(this.disposable, d);
    }

    @Override
    public  final void dispose() {
        DisposableHelper.dispose(this.disposable);
    }
}
