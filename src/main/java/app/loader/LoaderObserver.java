package app.loader;

import lifecycle.ValueObserver;

import loading.DataLoader;

public final class LoaderObserver implements ValueObserver {
    public final DataLoader loader;
    public final LoaderCallbacks callback;
    /**
     * Set after the first delivery; it decides whether onLoaderReset is called on teardown.
     */
    public boolean delivered = false;

    public LoaderObserver(DataLoader loader, LoaderCallbacks callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object data) {
        this.callback.onLoadFinished(this.loader, data);
        this.delivered = true;
    }

    @Override
    public final String toString() {
        return this.callback.toString();
    }
}
