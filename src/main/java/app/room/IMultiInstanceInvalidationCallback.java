/*
 * Binder interface with one call that hands a client table names.
 */
package app.room;

import android.os.IInterface;
import android.os.RemoteException;

public interface IMultiInstanceInvalidationCallback extends IInterface {
    void onInvalidation(String[] tables) throws RemoteException;
}
