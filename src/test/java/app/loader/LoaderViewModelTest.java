/*
 * Builds a loader's bookkeeping by hand and checks its delivery and teardown. A LoaderInfo is
 * stored in the activity's LoaderViewModel and observed through a LoaderObserver. The result must
 * reach onLoadFinished once the owner is active, and a second createProvider for the same activity
 * must return the same model. Destroying the activity must reset the loader and empty the model
 * without calling onLoaderReset.
 */
package app.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.loader.content.Loader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoaderViewModelTest {

    /**
     * Delivers a fixed result as soon as it is started, so delivery depends only on when
     * observation makes the loader start.
     */
    static class RowsLoader extends Loader<Object> {
        RowsLoader(Context context) {
            super(context);
        }

        @Override
        protected void onStartLoading() {
            deliverResult("3 rows");
        }
    }

    @Test
    public void aLoaderDeliversToItsCallbacksAndIsTornDownWithItsOwner() {
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).setup();
        ComponentActivity activity = controller.get();
        List<String> events = new ArrayList<>();
        LoaderCallbacks callbacks = new LoaderCallbacks() {
            @Override public Loader onCreateLoader(int id, Bundle args) { return new RowsLoader(activity); }
            @Override public void onLoadFinished(Loader loader, Object data) { events.add("finished " + data); }
            @Override public void onLoaderReset(Loader loader) { events.add("reset"); }
        };

        // Started as LoaderManager.initLoader starts one: kept in the owner's model, observed by the owner.
        LoaderViewModelProvider provider = LoaderViewModelHelper.createProvider(activity);
        LoaderViewModel model = provider.loaderViewModel;
        Loader loader = callbacks.onCreateLoader(0, null);
        LoaderInfo info = new LoaderInfo(loader);
        // Writes the info into the next free slot of the model's loaders and bumps size; destroy
        // must bring that size back to 0.
        model.loaders.values[model.loaders.size++] = info;
        info.observer = new LoaderObserver(loader, callbacks);
        info.lifecycleOwner = provider.lifecycleOwner;
        // The owner is already resumed, so by the time observe returns, the result has been
        // delivered, as the next assert shows.
        info.observe(provider.lifecycleOwner, info.observer);

        assertEquals(List.of("finished 3 rows"), events);
        assertSame(model, LoaderViewModelHelper.createProvider(activity).loaderViewModel);

        // The owner's end drops its observer first (as LiveData does), then clears the model.
        controller.pause().stop().destroy();
        // The list is unchanged, so onLoaderReset was not reached, while the loader itself is
        // reset and the model emptied.
        assertEquals(List.of("finished 3 rows"), events);
        assertTrue(loader.isReset());
        assertEquals(0, model.loaders.size);
    }
}
