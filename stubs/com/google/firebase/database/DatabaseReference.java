// Stand-in for the Firebase Realtime Database, which is not served here: a listener gets the
// snapshot of this path, read from the data file, on the main thread after it is added, unless it
// has been removed by then.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONTokener;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class DatabaseReference {
    private final String path;
    private final Set<ValueEventListener> listeners = new HashSet<>();

    DatabaseReference(String path) {
        this.path = path;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        listeners.add(listener);
        // Delivers a single snapshot, and later edits to the file are never reported, unlike the
        // SDK, which calls onDataChange again on every change.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!listeners.contains(listener)) {
                return;
            }
            Object value;
            try {
                String file = System.getProperty("firebase.database.file", "stubs/firebase-data.json");
                value = DataSnapshot.plain(new JSONTokener(
                        new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).nextValue());
            } catch (IOException | JSONException e) {
                listener.onCancelled(new DatabaseError(e.getMessage()));
                return;
            }
            for (String key : path.split("/")) {
                value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
            }
            listener.onDataChange(new DataSnapshot(value));
        });
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }
}
