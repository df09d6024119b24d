package app.loader;

import lifecycle.ServiceCodes;
import lifecycle.ViewModelStoreHolder;

public abstract class LoaderViewModelHelper {
    /**
     * owner must also be a ViewModelStoreHolder, or the cast throws.
     */
    public static LoaderViewModelProvider createProvider(ServiceCodes owner) {
        return new LoaderViewModelProvider(owner, ((ViewModelStoreHolder) owner).getViewModelStore());
    }
}
