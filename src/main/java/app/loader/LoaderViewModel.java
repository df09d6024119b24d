package app.loader;

import collection.SparseObjectArray;

import androidx.lifecycle.ViewModel;
import androidx.loader.content.Loader;

/**
 * ViewModel holding LoaderInfo entries in a SparseObjectArray, with one shared factory. When
 * cleared, it cancels, abandons, detaches and resets each loader, then empties the array.
 */
public final class LoaderViewModel extends ViewModel {
    public static final LoaderViewModelFactory factory = new LoaderViewModelFactory();
    public final SparseObjectArray loaders = new SparseObjectArray();
    public boolean cleared = false;

    @Override
    public final void onCleared() {
        super.onCleared();
        SparseObjectArray store = loaders;
        int size = store.size;
        int i;

        for (i = 0; i < size; i++) {
            // Every stored value must be a LoaderInfo, or the cast throws.
            LoaderInfo info = (LoaderInfo) store.values[i];
            Loader loader = info.loader;
            loader.cancelLoad();
            loader.abandon();
            LoaderObserver observer = info.observer;

            if (observer != null) {
                info.removeObserver(observer);

                // onLoaderReset is called only if this observer received data at least once.
                if (observer.delivered) {
                    observer.callback.onLoaderReset(observer.loader);
                }
            }

            // Unregistering before reset means this LoaderInfo no longer gets completion callbacks
            // from the loader.
            loader.unregisterListener(info);
            loader.reset();
        }

        size = store.size;
        Object[] values = store.values;

        // Slots are nulled so the entries can be garbage-collected, and size is set to 0, leaving
        // the store empty.
        for (i = 0; i < size; i++) {
            values[i] = null;
        }

        store.size = 0;
    }
}
