// Stand-in for the Firebase Realtime Database, whose SDK and server are not served here: the whole
// tree is the JSON file named by the system property firebase.database.file
// (default stubs/firebase-data.json).
package com.google.firebase.database;

public final class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
