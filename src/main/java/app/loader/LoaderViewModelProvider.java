/*
 * Gets the LoaderViewModel from the given store through ViewModelProvider with
 * LoaderViewModel.factory, so a second provider built on the same store receives the instance
 * already held there, not a new one. The owner is only stored alongside it.
 */
package app.loader;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

/**
 * The loaders of one owner. Its LoaderViewModel lives in the owner's ViewModelStore, so the
 * loaders outlive a configuration change and are torn down when the store is cleared.
 */
public final class LoaderViewModelProvider {
    public final LifecycleOwner lifecycleOwner;
    public final LoaderViewModel loaderViewModel;

    public LoaderViewModelProvider(LifecycleOwner lifecycleOwner, ViewModelStore store) {
        this.lifecycleOwner = lifecycleOwner;
        this.loaderViewModel = new ViewModelProvider(store, LoaderViewModel.factory).get(LoaderViewModel.class);
    }
}
