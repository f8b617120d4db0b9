// Stand-in for Firebase Realtime Database's DatabaseReference: a path in the in-process tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static long lastPushTime;
    private static final int[] lastRandom = new int[12];

    DatabaseReference(List<String> path) {
        super(Collections.unmodifiableList(new ArrayList<>(path)), null);
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String part : pathString.split("/")) {
            if (!part.isEmpty()) childPath.add(part);
        }
        return new DatabaseReference(childPath);
    }

    /** A child with a new unique key; keys made later sort after keys made earlier. */
    public DatabaseReference push() {
        return child(nextPushId());
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** Values: String, Boolean, numbers (read back as Long or Double), maps, lists, or plain objects (by their fields). */
    public Task<Void> setValue(Object value) {
        LocalTree.set(path, value);
        return Tasks.forResult(null);
    }

    /** Keys may be paths relative to this reference. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        LocalTree.update(this, update);
        return Tasks.forResult(null);
    }

    /** Removing the root resets the whole stand-in: the tree and every listener. */
    public Task<Void> removeValue() {
        return setValue(null);
    }

    @Override
    public String toString() {
        return "local-firebase:/" + String.join("/", path);
    }

    private static synchronized String nextPushId() {
        long now = System.currentTimeMillis();
        boolean sameTime = now == lastPushTime;
        lastPushTime = now;
        char[] id = new char[20];
        for (int i = 7; i >= 0; i--) {
            id[i] = PUSH_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        if (!sameTime) {
            for (int i = 0; i < 12; i++) lastRandom[i] = RANDOM.nextInt(64);
        } else {
            int i = 11;
            for (; i >= 0 && lastRandom[i] == 63; i--) lastRandom[i] = 0;
            if (i >= 0) lastRandom[i]++;
        }
        for (int i = 0; i < 12; i++) id[8 + i] = PUSH_CHARS.charAt(lastRandom[i]);
        return new String(id);
    }
}
