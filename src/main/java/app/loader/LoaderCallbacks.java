package app.loader;

import android.os.Bundle;

import androidx.loader.content.Loader;

/**
 * Untyped loader callbacks: create a loader for an id, receive its data, and handle its reset.
 */
public interface LoaderCallbacks {
    Loader onCreateLoader(int id, Bundle args);

    void onLoadFinished(Loader loader, Object data);

    void onLoaderReset(Loader loader);
}
