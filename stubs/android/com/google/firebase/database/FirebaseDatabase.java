// Stand-in for Firebase Realtime Database's FirebaseDatabase: one in-process tree shared by the whole process (see LocalTree).
package com.google.firebase.database;

import java.util.Collections;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(Collections.emptyList());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }
}
