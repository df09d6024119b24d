package app.loader;

import android.os.Bundle;

import loading.DataLoader;

/**
 * Create, deliver and reset hooks for one loader, chosen by id.
 */
public interface LoaderCallbacks {
    DataLoader onCreateLoader(int id, Bundle args);

    void onLoadFinished(DataLoader loader, Object data);

    void onLoaderReset(DataLoader loader);
}
