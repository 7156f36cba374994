// Stand-in for Cloud Firestore's ListenerRegistration: removing it stops the snapshots.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
