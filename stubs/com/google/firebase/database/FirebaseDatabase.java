// Stand-in for the Firebase Realtime Database (not served by any registry here): a small working
// replacement whose data is a JSON tree, in the form the Firebase console exports, read from the
// file named by the system property firebase.database.json each time it is read.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference();
    }
}
