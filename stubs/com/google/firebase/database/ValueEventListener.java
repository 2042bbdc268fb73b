// Stand-in for the Firebase Realtime Database, which is not served here: told of a path's data.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
