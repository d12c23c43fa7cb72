// Stand-in for Firebase Realtime Database, which no registry here serves: an in-memory database on this device.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    /** This stand-in's read rule: when false, every read is refused, as a server's rules may refuse it. */
    public static boolean readable = true;

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
