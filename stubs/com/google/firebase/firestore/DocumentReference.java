// Stand-in for Cloud Firestore's DocumentReference: writes one document of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import java.lang.reflect.Field;
import java.util.Date;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String collection;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collection, String id) {
        this.firestore = firestore;
        this.collection = collection;
        this.id = id;
    }

    public Task<Void> set(Object data) {
        JsonObject fields = firestore.gson.toJsonTree(data).getAsJsonObject();
        // A null @ServerTimestamp field is filled with the time of the write.
        for (Field field : data.getClass().getDeclaredFields()) {
            SerializedName name = field.getAnnotation(SerializedName.class);
            String key = name != null ? name.value() : field.getName();
            if (field.isAnnotationPresent(ServerTimestamp.class) && !fields.has(key)) {
                // The device clock is used here, not the server's time as in Firestore.
                fields.add(key, firestore.gson.toJsonTree(new Date()));
            }
        }
        firestore.write(collection, id, fields);
        // The task is already complete, unlike Firestore, whose writes finish later.
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        firestore.write(collection, id, null);
        return Tasks.forResult(null);
    }
}
