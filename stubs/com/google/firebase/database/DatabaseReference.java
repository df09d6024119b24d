// Stand-in for Firebase Realtime Database's DatabaseReference: a path in FirebaseDatabase's
// in-memory tree. setValue writes there at once and answers with a completed gms Task, whose
// listeners run on the main looper as the real ones do.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference {

    /** Key characters in ascending ASCII order, so that keys made later sort after earlier ones. */
    private static final String KEY_CHARS =
            "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    /** A reference below this one; the path may hold several keys separated by '/'. */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) {
                childPath.add(key);
            }
        }
        return new DatabaseReference(database, childPath);
    }

    /** A child under a new key: 8 characters of the time, then 12 random ones. */
    public DatabaseReference push() {
        char[] key = new char[20];
        long now = System.currentTimeMillis();
        for (int i = 7; i >= 0; i--) {
            key[i] = KEY_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        // Random characters are new on every call, so two keys from one millisecond may sort out
        // of order; Firebase increments them instead.
        for (int i = 8; i < 20; i++) {
            key[i] = KEY_CHARS.charAt(RANDOM.nextInt(64));
        }
        return child(new String(key));
    }

    /** The last key of the path, or null for the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** Stores a copy of value at this path (null removes it); maps become inner nodes. */
    public Task<Void> setValue(Object value) {
        synchronized (database.root) {
            Map<String, Object> node = database.root;
            if (path.isEmpty()) {
                node.clear();
                if (value instanceof Map) {
                    node.putAll(copy((Map<?, ?>) value));
                }
                return Tasks.forResult(null);
            }
            for (String key : path.subList(0, path.size() - 1)) {
                Object next = node.get(key);
                if (!(next instanceof Map)) {
                    if (value == null) {
                        return Tasks.forResult(null);
                    }
                    next = new LinkedHashMap<String, Object>();
                    node.put(key, next);
                }
                node = castNode(next);
            }
            if (value == null) {
                // Emptied parents stay as empty maps here; in Firebase a node with no children no
                // longer exists.
                node.remove(getKey());
            } else {
                // Non-map values are kept as given, with no conversion of custom objects as
                // Firebase does.
                node.put(getKey(), value instanceof Map ? copy((Map<?, ?>) value) : value);
            }
        }
        return Tasks.forResult(null);
    }

    private static Map<String, Object> copy(Map<?, ?> map) {
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            Object value = entry.getValue();
            if (value != null) {
                copy.put(String.valueOf(entry.getKey()), value instanceof Map ? copy((Map<?, ?>) value) : value);
            }
        }
        return copy;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castNode(Object node) {
        return (Map<String, Object>) node;
    }
}
