package app.loader;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

public abstract class LoaderViewModelHelper {
    /**
     * owner must also be a ViewModelStoreOwner, or the cast throws.
     */
    public static LoaderViewModelProvider createProvider(LifecycleOwner owner) {
        return new LoaderViewModelProvider(owner, ((ViewModelStoreOwner) owner).getViewModelStore());
    }
}
