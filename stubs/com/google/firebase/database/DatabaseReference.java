// Stand-in for Firebase Realtime Database's com.google.firebase.database.DatabaseReference (not
// served here). Adding a listener reads the JSON file now (so a test may set "stub.database.file"
// before a screen starts) and answers on the main looper: onDataChange with the value at this
// path, or onCancelled when the file is missing or is not valid JSON.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String childPath) {
        return new DatabaseReference(path.isEmpty() ? childPath : path + "/" + childPath);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        // Delivers one snapshot only, unlike Firebase, which keeps the listener and calls it again
        // on every later change.
        deliver(listener);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        deliver(listener);
    }

    private void deliver(final ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        final File file = new File(System.getProperty("stub.database.file", "stubs/database.json"));
        final JsonElement root;
        try {
            root = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            final DatabaseError error = new DatabaseError("Cannot read database file " + file + ": " + e);
            main.post(() -> listener.onCancelled(error));
            return;
        }
        final DataSnapshot snapshot = new DataSnapshot(path, DataSnapshot.at(root, path));
        main.post(() -> listener.onDataChange(snapshot));
    }
}
