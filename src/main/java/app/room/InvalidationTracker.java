/*
 * Connects one database to the multi-instance invalidation service and relays what other instances
 * change. The constructor builds the callback and the connection around this tracker, then binds
 * to the service at once. Once service is set, onConnectedTask registers callback under name and
 * stores the returned clientId, and onDisconnectedTask clears it. Changed table names arrive
 * through notifyInvalidated and reach observer as a set.
 */
package app.room;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.util.Log;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

/**
 * The client side of multi-instance invalidation for one database: it binds to the invalidation
 * service, registers its callback there under the database name, and hands the names of the tables
 * that other instances changed to its observer, on its executor.
 */
public final class InvalidationTracker {
    public final String name;
    public final Executor executor;
    public final Consumer<Set<String>> observer;
    public final InvalidationCallbackStub callback;
    public final InvalidationServiceConnection connection;
    /** The bound service, or null while none is connected. */
    public volatile IMultiInstanceInvalidationService service;
    /** The id that the service gave this client when it registered; 0 while unregistered. */
    public volatile int clientId;
    /** Registers the callback with the service that has just connected. */
    public final Runnable onConnectedTask;
    /** The service went away, and with it this client's registration. */
    public final Runnable onDisconnectedTask;

    public InvalidationTracker(Context context, String name, Intent serviceIntent, Executor executor,
                               Consumer<Set<String>> observer) {
        this.name = name;
        this.executor = executor;
        this.observer = observer;
        this.callback = new InvalidationCallbackStub(this);
        this.connection = new InvalidationServiceConnection(this);
        this.onConnectedTask = () -> {
            // Reads the volatile field once, so the null check and the call use the same service
            // even if a disconnect clears it in between.
            IMultiInstanceInvalidationService connected = service;
            if (connected != null) {
                try {
                    clientId = connected.registerCallback(callback, name);
                } catch (RemoteException e) {
                    Log.w("InvalidationTracker", "Cannot register multi-instance invalidation callback", e);
                }
            }
        };
        this.onDisconnectedTask = () -> clientId = 0;
        // Binds through the application context, so the binding is not tied to the lifetime of the
        // context passed in.
        context.getApplicationContext().bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
    }

    /** Tells the observer which tables another instance invalidated. */
    public void notifyInvalidated(String[] tables) {
        // Repeated names collapse, so ["a", "a", "b"] reaches the observer as {a, b}.
        observer.accept(new HashSet<>(Arrays.asList(tables)));
    }
}
