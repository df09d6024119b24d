package app.rx.internal;

import java.util.concurrent.atomic.AtomicReference;

import app.rx.DisposableUtils;
import disposable.Disposable;
import reactive.Subscriber;

public abstract class DisposableHolderObserver implements Subscriber, Disposable {

    public final AtomicReference<Disposable> disposable = new AtomicReference<>();


    @Override
    public final void onSubscribe(Disposable d) {
        DisposableUtils.setOnce(this.disposable, d);
    }

    @Override
    public  final void dispose() {
        DisposableUtils.dispose(this.disposable);
    }
}
