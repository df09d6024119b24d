package app.loader;

import lifecycle.ViewModelBase;
import lifecycle.Visibility;

/**
 * Ignores modelClass and always builds a LoaderViewModel.
 */
public final class LoaderViewModelFactory implements Visibility {
    @Override
    public final ViewModelBase create(Class modelClass) {
        return new LoaderViewModel();
    }
}
