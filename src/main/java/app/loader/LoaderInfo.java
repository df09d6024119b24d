package app.loader;

import support.ViewFinder;

import android.os.Bundle;

import lifecycle.ObservableData;
import lifecycle.ServiceCodes;
import lifecycle.ValueObserver;

import loading.DataLoader;
import loading.LoaderListener;

/**
 * Observable wrapper around one loader and also its listener, registered with id 0.
 */
public final class LoaderInfo extends ObservableData implements LoaderListener {
    public final int id;
    public final Bundle args;
    public final DataLoader loader;
    public DataLoader pendingLoader;
    public ServiceCodes lifecycleOwner;
    public LoaderObserver observer;

    public LoaderInfo(DataLoader loader) {
        id = 0;
        args = null;
        this.loader = loader;
        this.pendingLoader = null;
        loader.registerListener(0, this);
    }

    /**
     * Loading runs only while observed: going inactive stops it, going active starts it.
     */
    @Override
    public final void onInactive() {
        this.loader.stopLoading();
    }

    @Override
    public final void onActive() {
        this.loader.startLoading();
    }

    /**
     * Removes and re-adds the stored observer under the same owner; does nothing if either is
     * unset.
     */
    public final void reattachObserver() {
        ServiceCodes owner = this.lifecycleOwner;
        LoaderObserver observer = this.observer;

        if (owner != null && observer != null) {
            super.removeObserver(observer);
            observe(owner, observer);
        }
    }

    @Override
    public final void setValue(Object data) {
        super.setValue(data);
        DataLoader pending = this.pendingLoader;

        // A pending loader is reset once a new value arrives, then dropped.
        if (pending != null) {
            pending.reset();
            this.pendingLoader = null;
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(64);
        sb.append("LoaderInfo{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" #");
        sb.append(this.id);
        sb.append(" : ");
        ViewFinder.appendClassTag(sb, this.loader);
        sb.append("}}");
        return sb.toString();
    }

    /**
     * Also clears owner and observer, so reattachObserver does nothing afterwards.
     */
    @Override
    public final void removeObserver(ValueObserver observer) {
        super.removeObserver(observer);
        this.lifecycleOwner = null;
        this.observer = null;
    }
}
