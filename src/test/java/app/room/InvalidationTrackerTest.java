/*
 * Connects two InvalidationTracker clients to a fake service through Robolectric's bindService
 * hook and checks the round trip. Registration hands out client ids, a broadcast from one client
 * reaches only the other, unregistering stops delivery, and a disconnect clears the client's id
 * and service. The second test sets ObservedTableTracker's versions and dirty flag by hand and
 * reads which tables to start or stop observing from getChangedTables.
 */
package app.room;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class InvalidationTrackerTest {

    /** The service side as Room's invalidation service works: it tells every other client. */
    static class Service extends Binder {
        /**
         * Maps each registered client id to its callback binder; LinkedHashMap keeps broadcast
         * order equal to registration order.
         */
        final Map<Integer, IBinder> clients = new LinkedHashMap<>();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Every call must carry this interface token; otherwise enforceInterface throws
            // SecurityException before any argument is read.
            data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
            // Code 3 is the broadcast. It reads the sender's id and the table names, then sends
            // the tables one-way to every other client's callback and writes no reply.
            if (code == 3) {
                int excluded = data.readInt();
                String[] tables = data.createStringArray();
                for (Map.Entry<Integer, IBinder> client : clients.entrySet()) {
                    // The map key is an Integer and excluded is an int, so this compares values
                    // after unboxing.
                    if (client.getKey() != excluded) {
                        Parcel call = Parcel.obtain();
                        call.writeInterfaceToken(InvalidationCallbackStub.DESCRIPTOR);
                        call.writeStringArray(tables);
                        client.getValue().transact(InvalidationCallbackStub.TRANSACTION_ON_INVALIDATION, call, null, FLAG_ONEWAY);
                        call.recycle();
                    }
                }
                return true;
            }
            // Every other code reads the callback binder first. Code 1 then registers it; any
            // other code reads an id and removes that client.
            IBinder callback = data.readStrongBinder();
            if (code == 1) {
                data.readString();
                // Ids are the map size plus one, so the first client gets 1 and the second 2,
                // which the reply returns.
                clients.put(clients.size() + 1, callback);
                reply.writeNoException();
                reply.writeInt(clients.size());
            } else {
                clients.remove(data.readInt());
                reply.writeNoException();
            }
            return true;
        }
    }

    @Test
    public void invalidationsPassFromOneClientThroughTheServiceToTheOthers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName name = new ComponentName(app, "androidx.room.MultiInstanceInvalidationService");
        Service service = new Service();
        shadowOf(app).setComponentNameAndServiceForBindService(name, service);
        List<Set<String>> seenByA = new ArrayList<>();
        List<Set<String>> seenByB = new ArrayList<>();
        Intent intent = new Intent().setComponent(name);
        // Runnable::run runs each tracker's work on the calling thread, so the seen lists can be
        // checked as soon as a call returns.
        InvalidationTracker a = new InvalidationTracker(app, "db", intent, Runnable::run, seenByA::add);
        InvalidationTracker b = new InvalidationTracker(app, "db", intent, Runnable::run, seenByB::add);
        // Idling the main looper lets both binds complete and both trackers register before their
        // ids are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, a.clientId);
        assertEquals(2, b.clientId);
        // a passes its own id as the one to exclude, so only b records the tables and seenByA
        // stays empty.
        a.service.broadcastInvalidation(new String[]{"users", "coins"}, a.clientId);
        assertEquals(List.of(Set.of("users", "coins")), seenByB);
        assertTrue(seenByA.isEmpty());

        // With b removed from the service's map, the next broadcast reaches no one, so seenByB
        // keeps its single entry.
        b.service.unregisterCallback(b.callback, b.clientId);
        a.service.broadcastInvalidation(new String[]{"users"}, a.clientId);
        assertEquals(1, seenByB.size());

        // Calling the connection's disconnect hook directly resets the client id to 0 and drops
        // its service reference.
        b.connection.onServiceDisconnected(name);
        assertEquals(0, b.clientId);
        assertNull(b.service);
    }

    @Test
    public void theTrackerReportsWhichTablesToStartAndStopObserving() {
        // Three tables with no versions changed, so getChangedTables returns null.
        ObservedTableTracker tracker = new ObservedTableTracker(3);
        assertNull(tracker.getChangedTables());

        // Tables 0 and 2 gain observers and are reported as 1, table 1 as 0. A second read,
        // without setting dirty again, returns null.
        tracker.versions[0] = 3;
        tracker.versions[2] = 1;
        tracker.dirty = true;
        assertArrayEquals(new int[]{1, 0, 1}, tracker.getChangedTables());
        assertNull(tracker.getChangedTables());

        // Table 0 falls to no observers and is reported as 2. Table 2 only changes count and was
        // already observed, so it is reported as 0.
        tracker.versions[0] = 0;
        tracker.versions[2] = 2;
        tracker.dirty = true;
        assertArrayEquals(new int[]{2, 0, 0}, tracker.getChangedTables());
    }
}
