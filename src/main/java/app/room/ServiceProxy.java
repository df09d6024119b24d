/*
 * Client-side binder proxy that turns each IMultiInstanceInvalidationService call into a Parcel
 * transaction on the remote IBinder. Every call writes the androidx.room service descriptor first,
 * then its arguments in a fixed order that the receiving side must read in the same order.
 * Transaction code 1 is register, 2 is unregister and 3 is broadcast. Parcels are recycled in
 * finally blocks, so they are released even when transact throws.
 */
package app.room;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy implements IMultiInstanceInvalidationService {
    public final IBinder remote;

    public ServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void broadcastInvalidation(String[] tables, int excludedClientId) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
            data.writeInt(excludedClientId);
            data.writeStringArray(tables);
            // FLAG_ONEWAY with no reply parcel, so the call returns without waiting and remote
            // exceptions are not reported back.
            this.remote.transact(3, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

    @Override
    public final void unregisterCallback(IMultiInstanceInvalidationCallback callback, int clientId) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
            data.writeStrongInterface(callback);
            data.writeInt(clientId);
            this.remote.transact(2, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final int registerCallback(IMultiInstanceInvalidationCallback callback, String className) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
            data.writeStrongInterface(callback);
            data.writeString(className);
            this.remote.transact(1, data, reply, 0);
            // readException rethrows any exception raised on the remote side before the returned
            // int is read.
            reply.readException();
            return reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
