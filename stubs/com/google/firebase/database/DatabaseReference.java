// Part of the Firebase Realtime Database stand-in (see FirebaseDatabase): the root of the JSON tree.
package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class DatabaseReference {

    /**
     * Reads a local JSON file and calls back before returning, unlike Firebase's asynchronous
     * read.
     */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        String path = System.getProperty("firebase.database.json");
        File file = path == null ? null : new File(path);
        Object root = null;
        try {
            if (file != null && file.isFile()) {
                root = new JSONObject(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
            }
        } catch (IOException | JSONException e) {
            listener.onCancelled(new DatabaseError(e.getMessage()));
            return;
        }
        listener.onDataChange(new DataSnapshot(root));
    }
}
