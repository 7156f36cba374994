// Stand-in for Cloud Firestore's Query: equality filters over one collection of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class Query {
    final FirebaseFirestore firestore;
    final String collection;
    private final Map<String, JsonElement> equalTo;

    Query(FirebaseFirestore firestore, String collection, Map<String, JsonElement> equalTo) {
        this.firestore = firestore;
        this.collection = collection;
        this.equalTo = equalTo;
    }

    public Query whereEqualTo(String field, Object value) {
        Map<String, JsonElement> filters = new LinkedHashMap<>(equalTo);
        filters.put(field, firestore.gson.toJsonTree(value));
        return new Query(firestore, collection, filters);
    }

    public Task<QuerySnapshot> get() {
        return Tasks.forResult(firestore.read(this));
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return firestore.listen(this, listener);
    }

    boolean matches(JsonObject data) {
        for (Map.Entry<String, JsonElement> filter : equalTo.entrySet()) {
            // A missing field counts as null here, so filtering on null also matches documents
            // without it, unlike Firestore, where such documents never match.
            JsonElement value = data.has(filter.getKey()) ? data.get(filter.getKey()) : JsonNull.INSTANCE;
            if (!Objects.equals(value, filter.getValue())) return false;
        }
        return true;
    }
}
