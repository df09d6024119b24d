package app.loader;

import androidx.lifecycle.Observer;
import androidx.loader.content.Loader;

/**
 * Observer that forwards each LiveData value to the callback's onLoadFinished and records that a
 * delivery happened. LoaderViewModel reads that flag to decide whether onLoaderReset is owed.
 */
public final class LoaderObserver implements Observer {
    public final Loader loader;
    public final LoaderCallbacks callback;
    public boolean delivered = false;

    public LoaderObserver(Loader loader, LoaderCallbacks callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object data) {
        this.callback.onLoadFinished(this.loader, data);
        // Set after the callback returns, so if onLoadFinished throws, delivered stays false.
        this.delivered = true;
    }

    @Override
    public final String toString() {
        return this.callback.toString();
    }
}
