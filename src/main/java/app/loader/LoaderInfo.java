package app.loader;

import android.os.Bundle;
import android.os.Looper;

import androidx.core.util.DebugUtils;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.loader.content.Loader;

/**
 * LiveData holder for one loader. It registers as the loader's completion listener when
 * constructed, starts the loader when it gains an active observer and stops it when all are
 * inactive. Each result is pushed in as its value. A pending loader is reset once a new value has
 * been set. The observer and lifecycle owner are kept so reattachObserver can re-register them,
 * removeObserver forgets them, and LoaderViewModel uses them when tearing everything down.
 */
public final class LoaderInfo extends MutableLiveData implements Loader.OnLoadCompleteListener {
    public final int id;
    public final Bundle args;
    public final Loader loader;
    public Loader pendingLoader;
    public LifecycleOwner lifecycleOwner;
    public LoaderObserver observer;

    public LoaderInfo(Loader loader) {
        // This constructor always uses id 0 and null args, and registers with the loader under id
        // 0.
        id = 0;
        args = null;
        this.loader = loader;
        this.pendingLoader = null;
        loader.registerListener(0, this);
    }

    @Override
    public final void onInactive() {
        this.loader.stopLoading();
    }

    @Override
    public final void onActive() {
        this.loader.startLoading();
    }

    public final void reattachObserver() {
        LifecycleOwner owner = this.lifecycleOwner;
        LoaderObserver observer = this.observer;

        if (owner != null && observer != null) {
            // Calls super.removeObserver instead of the override, because the override would null
            // the stored owner and observer needed to observe again on the next line.
            super.removeObserver(observer);
            observe(owner, observer);
        }
    }

    /**
     * The loader delivers its result here: set at once on the main thread, posted from others.
     */
    @Override
    public final void onLoadComplete(Loader loader, Object data) {
        // setValue may only be called on the main thread. From any other thread, postValue hands
        // the value to the main thread to deliver later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(data);
        } else {
            postValue(data);
        }
    }

    @Override
    public final void setValue(Object data) {
        super.setValue(data);
        // The pending loader is reset only after the new value is stored, then cleared, so it is
        // reset at most once.
        Loader pending = this.pendingLoader;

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
        DebugUtils.buildShortClassTag(this.loader, sb);
        sb.append("}}");
        return sb.toString();
    }

    @Override
    public final void removeObserver(Observer observer) {
        super.removeObserver(observer);
        // Both stored fields are cleared whichever observer is passed, even one other than the
        // remembered one.
        this.lifecycleOwner = null;
        this.observer = null;
    }
}
