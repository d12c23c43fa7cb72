// Stand-in for Firebase Realtime Database: what a path holds when it is read.
package com.google.firebase.database;

public class DataSnapshot {
    private final String key;

    DataSnapshot(String key) {
        this.key = key;
    }
}
