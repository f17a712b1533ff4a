// Stand-in for Firebase Realtime Database's com.google.firebase.database.FirebaseDatabase (not
// served here). The database is a local JSON file: the one named by the system property
// "stub.database.file", by default "stubs/database.json" relative to the working directory.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
