/*
 * Checks three adapters that link back-gesture events to callbacks. DispatcherLambda routes a back
 * press or a cancel through a BackDispatcher, OnBackPressedCancellable removes a registered
 * callback, and OnBackInvokedAdapter forwards onBackInvoked to the target type it was built with.
 * Each test records calls in one shared list, so the assertions check both which callback ran and
 * the order.
 */
package app.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import androidx.activity.BackDispatcher;

import com.google.android.material.motion.MaterialBackHandler;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class BackHandlingTest {

    /**
     * Builds an enabled callback that logs "<name> back" or "<name> cancelled" into the given
     * list, so one list shows which callback each dispatch reached.
     */
    static OnBackPressedCallback callback(String name, List<String> events) {
        return new OnBackPressedCallback(true) {
            @Override public void handleOnBackPressed() { events.add(name + " back"); }
            @Override public void handleOnBackCancelled() { events.add(name + " cancelled"); }
        };
    }

    @Test
    public void theDispatcherLambdasPassBackAndCancelToTheCallbacks() {
        List<String> events = new ArrayList<>();
        BackDispatcher dispatcher = new BackDispatcher(() -> events.add("fallback"));
        OnBackPressedCallback first = callback("first", events);
        OnBackPressedCallback second = callback("second", events);
        dispatcher.onBackPressedCallbacks.add(first);
        dispatcher.onBackPressedCallbacks.add(second);

        // Both callbacks are enabled, so the press reaches only the one added last. The expected
        // list holds no "fallback" entry, so the dispatcher's fallback is not run while a callback
        // is enabled.
        new DispatcherLambda(dispatcher, 0).invoke();
        second.setEnabled(false);
        // With second disabled, the same kind-0 press falls through to first.
        new DispatcherLambda(dispatcher, 0).invoke();
        // Marks first as mid-gesture so the kind-1 lambda has a gesture to cancel; the expected
        // "first cancelled" shows where the cancel went.
        dispatcher.inProgressCallback = first;
        new DispatcherLambda(dispatcher, 1).invoke();

        assertEquals(List.of("second back", "first back", "first cancelled"), events);
    }

    @Test
    public void cancellingARegistrationRemovesTheCallbackAndEndsItsGesture() {
        List<String> events = new ArrayList<>();
        BackDispatcher dispatcher = new BackDispatcher(null);
        OnBackPressedCallback callback = callback("first", events);
        dispatcher.onBackPressedCallbacks.add(callback);
        OnBackPressedCancellable registration = new OnBackPressedCancellable(dispatcher, callback);
        callback.addCancellable(registration);
        callback.setEnabledChangedCallback(() -> {
            events.add("enabled changed");
            return Unit.INSTANCE;
        });
        // Marks the callback as mid-gesture before cancel(). The asserts show the cancel reaches
        // handleOnBackCancelled before the enabled-change hook runs, then the list entry, the
        // in-progress slot and the hook are all cleared.
        dispatcher.inProgressCallback = callback;

        registration.cancel();

        assertEquals(List.of("first cancelled", "enabled changed"), events);
        assertFalse(dispatcher.onBackPressedCallbacks.contains(callback));
        assertNull(dispatcher.inProgressCallback);
        assertNull(callback.getEnabledChangedCallback());
    }

    @Test
    public void theInvokedAdapterCallsItsKindOfTarget() {
        List<String> events = new ArrayList<>();
        // The cast selects the constructor overload. The int beside it must match that target
        // type: 0, 1 and 2 go with the Function0, Runnable and MaterialBackHandler targets used
        // here.
        new OnBackInvokedAdapter((kotlin.jvm.functions.Function0<Unit>) () -> {
            events.add("function");
            return Unit.INSTANCE;
        }, 0).onBackInvoked();
        new OnBackInvokedAdapter((Runnable) () -> events.add("runnable"), 1).onBackInvoked();
        new OnBackInvokedAdapter((MaterialBackHandler) () -> events.add("sheet"), 2).onBackInvoked();

        assertEquals(List.of("function", "runnable", "sheet"), events);
    }
}
