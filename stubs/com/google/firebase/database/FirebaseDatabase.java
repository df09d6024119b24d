// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database is not served
// here): one in-memory tree per process, written through DatabaseReference.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    /** The root of the tree: each value is a Map (an inner node) or a leaf value. */
    final Map<String, Object> root = new LinkedHashMap<>();

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }
}
