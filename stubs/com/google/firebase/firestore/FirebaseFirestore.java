// Stand-in for Cloud Firestore: an in-memory document store of this process; objects are mapped to fields with Gson, snapshot listeners hear every change on the main thread.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create();
    private final Map<String, Map<String, JsonObject>> collections = new HashMap<>();
    private final List<Object[]> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    /** Stores data under the id (null data deletes it) and tells every listener. */
    synchronized void write(String collection, String id, JsonObject data) {
        Map<String, JsonObject> docs = collections.get(collection);
        // Documents come back in insertion order, not sorted by id as Firestore returns them.
        if (docs == null) collections.put(collection, docs = new LinkedHashMap<>());
        if (data == null) docs.remove(id); else docs.put(id, data);
        // Each listener gets a fresh snapshot after any write, even in another collection or with
        // its results unchanged, unlike Firestore, which fires only on a change.
        for (Object[] listener : new ArrayList<>(listeners)) deliver(listener);
    }

    synchronized QuerySnapshot read(Query query) {
        List<DocumentSnapshot> found = new ArrayList<>();
        Map<String, JsonObject> docs = collections.get(query.collection);
        if (docs != null) {
            for (Map.Entry<String, JsonObject> doc : docs.entrySet()) {
                if (query.matches(doc.getValue())) found.add(new DocumentSnapshot(doc.getKey(), doc.getValue(), gson));
            }
        }
        return new QuerySnapshot(found);
    }

    synchronized ListenerRegistration listen(Query query, EventListener<QuerySnapshot> eventListener) {
        Object[] listener = {query, eventListener};
        listeners.add(listener);
        deliver(listener);
        return () -> {
            synchronized (FirebaseFirestore.this) {
                listeners.remove(listener);
            }
        };
    }

    @SuppressWarnings("unchecked")
    private void deliver(Object[] listener) {
        QuerySnapshot snapshot = read((Query) listener[0]);
        main.post(() -> {
            boolean registered;
            synchronized (this) {
                registered = listeners.contains(listener);
            }
            if (registered) ((EventListener<QuerySnapshot>) listener[1]).onEvent(snapshot, null);
        });
    }
}
