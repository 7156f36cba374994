// Stand-in for Cloud Firestore's DocumentSnapshot: one stored document, read back into an object with Gson.
package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class DocumentSnapshot {
    private final String id;
    private final JsonObject data;
    private final Gson gson;

    DocumentSnapshot(String id, JsonObject data, Gson gson) {
        this.id = id;
        this.data = data;
        this.gson = gson;
    }

    public String getId() {
        return id;
    }

    public <T> T toObject(Class<T> valueType) {
        return gson.fromJson(data, valueType);
    }
}
