// Stand-in for Firebase Realtime Database: a path in the in-memory database.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /** Hands the listener the snapshot of this path, or the refusal, once on the main thread. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (FirebaseDatabase.readable) {
                listener.onDataChange(new DataSnapshot(path));
            } else {
                listener.onCancelled(new DatabaseError("Permission denied"));
            }
        });
    }
}
