// Stand-in for Firebase Realtime Database's Query: value listeners on a path, and the key query the app builds.
package com.google.firebase.database;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Query {
    final List<String> path;
    private final String keyEqualTo;

    Query(List<String> path, String keyEqualTo) {
        this.path = path;
        this.keyEqualTo = keyEqualTo;
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(path);
    }

    public Query orderByKey() {
        return new Query(path, null);
    }

    public Query equalTo(String key) {
        return new Query(path, key);
    }

    /** Fires with the current value (posted on the main looper), then after every change under this path. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        LocalTree.listen(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        LocalTree.listen(this, listener, true);
    }

    public void removeEventListener(ValueEventListener listener) {
        LocalTree.unlisten(listener);
    }

    Object filter(Object value) {
        if (keyEqualTo == null || !(value instanceof Map)) return keyEqualTo == null ? value : null;
        Object child = ((Map<?, ?>) value).get(keyEqualTo);
        if (child == null) return null;
        Map<String, Object> one = new TreeMap<>(LocalTree.KEY_ORDER);
        one.put(keyEqualTo, child);
        return one;
    }
}
