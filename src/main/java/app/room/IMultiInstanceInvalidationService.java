/*
 * Binder interface to register a callback for an int client id, unregister it by that id, and
 * broadcast table names with one client id excluded.
 */
package app.room;

import android.os.IInterface;
import android.os.RemoteException;

public interface IMultiInstanceInvalidationService extends IInterface {
    void broadcastInvalidation(String[] tables, int excludedClientId) throws RemoteException;

    int registerCallback(IMultiInstanceInvalidationCallback callback, String name) throws RemoteException;

    void unregisterCallback(IMultiInstanceInvalidationCallback callback, int clientId) throws RemoteException;
}
