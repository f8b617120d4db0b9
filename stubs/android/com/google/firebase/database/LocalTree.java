// Part of the Firebase Realtime Database stand-in: the process-wide tree of values and its value listeners.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

final class LocalTree {
    static final Gson GSON = new Gson();
    /** Firebase's child order: integer keys first, by number, then the rest by string. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Long x = asInt(a), y = asInt(b);
        if (x != null && y != null) return x.compareTo(y);
        if (x != null || y != null) return x != null ? -1 : 1;
        return a.compareTo(b);
    };

    private static final Object LOCK = new Object();
    private static final List<Registration> registrations = new ArrayList<>();
    private static TreeMap<String, Object> root = new TreeMap<>(KEY_ORDER);

    private static final class Registration {
        final Query query;
        final ValueEventListener listener;
        Object last;
        volatile boolean active = true;

        Registration(Query query, ValueEventListener listener) {
            this.query = query;
            this.listener = listener;
        }
    }

    private LocalTree() {
    }

    static void listen(Query query, ValueEventListener listener, boolean once) {
        synchronized (LOCK) {
            Registration r = new Registration(query, listener);
            r.last = query.filter(read(query.path));
            if (!once) registrations.add(r);
            post(r, r.last, once);
        }
    }

    /**
     * Every registration of this listener is dropped, whatever its path; in Firebase,
     * removeEventListener detaches the listener only from the query it is called on.
     */
    static void unlisten(ValueEventListener listener) {
        synchronized (LOCK) {
            for (Registration r : new ArrayList<>(registrations)) {
                if (r.listener == listener) {
                    r.active = false;
                    registrations.remove(r);
                }
            }
        }
    }

    static void set(List<String> path, Object value) {
        synchronized (LOCK) {
            Object node = normalize(value);
            if (path.isEmpty()) {
                // Firebase keeps its listeners when the root is removed and reports null to them;
                // here every registration is dropped with no callback.
                if (node == null) {
                    for (Registration r : registrations) r.active = false;
                    registrations.clear();
                    root = new TreeMap<>(KEY_ORDER);
                    return;
                }
                root = node instanceof TreeMap ? castMap(node) : new TreeMap<>(KEY_ORDER);
            } else {
                write(path, node);
            }
            notifyChanged();
        }
    }

    static void update(DatabaseReference ref, Map<String, Object> update) {
        synchronized (LOCK) {
            for (Map.Entry<String, Object> e : update.entrySet()) {
                write(ref.child(e.getKey()).path, normalize(e.getValue()));
            }
            notifyChanged();
        }
    }

    private static void write(List<String> path, Object node) {
        List<TreeMap<String, Object>> parents = new ArrayList<>();
        TreeMap<String, Object> map = root;
        for (int i = 0; i < path.size() - 1; i++) {
            parents.add(map);
            Object next = map.get(path.get(i));
            if (!(next instanceof TreeMap)) {
                if (node == null) return;
                next = new TreeMap<String, Object>(KEY_ORDER);
                map.put(path.get(i), next);
            }
            map = castMap(next);
        }
        if (node == null) map.remove(path.get(path.size() - 1));
        else map.put(path.get(path.size() - 1), node);
        for (int i = parents.size() - 1; i >= 0 && map.isEmpty(); i--) {
            parents.get(i).remove(path.get(i));
            map = parents.get(i);
        }
    }

    private static void notifyChanged() {
        for (Registration r : registrations) {
            Object now = r.query.filter(read(r.query.path));
            if (!Objects.equals(now, r.last)) {
                r.last = now;
                post(r, now, false);
            }
        }
    }

    private static void post(Registration r, Object value, boolean once) {
        DataSnapshot snapshot = new DataSnapshot(r.query.getRef(), value);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!r.active) return;
            if (once) r.active = false;
            r.listener.onDataChange(snapshot);
        });
    }

    /** A deep copy of the node at the path, or null. */
    private static Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof TreeMap)) return null;
            node = ((TreeMap<?, ?>) node).get(key);
        }
        return copy(node);
    }

    private static Object copy(Object node) {
        if (!(node instanceof TreeMap)) return node;
        TreeMap<String, Object> out = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<String, Object> e : castMap(node).entrySet()) out.put(e.getKey(), copy(e.getValue()));
        return out.isEmpty() ? null : out;
    }

    /** Stored forms: String, Boolean, Long, Double and TreeMap; null or empty means absent. */
    private static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        // An enum is stored by its toString text, so one that overrides toString differs from
        // Firebase, which stores the constant's name.
        if (value instanceof Character || value instanceof Enum) return value.toString();
        if (value instanceof Number) {
            if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
                return ((Number) value).longValue();
            }
            double d = ((Number) value).doubleValue();
            return d == Math.rint(d) && Math.abs(d) < 9e15 ? (Object) (long) d : (Object) d;
        }
        TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object child = normalize(e.getValue());
                if (child != null) map.put(String.valueOf(e.getKey()), child);
            }
        } else if (value instanceof Collection) {
            int i = 0;
            for (Object item : (Collection<?>) value) {
                Object child = normalize(item);
                if (child != null) map.put(String.valueOf(i), child);
                i++;
            }
        } else {
            // Other objects pass through Gson, which reads every field, private ones too, unlike
            // Firebase's mapping through public fields and getters.
            return normalize(GSON.fromJson(GSON.toJsonTree(value), Object.class));
        }
        return map.isEmpty() ? null : map;
    }

    @SuppressWarnings("unchecked")
    private static TreeMap<String, Object> castMap(Object node) {
        return (TreeMap<String, Object>) node;
    }

    private static Long asInt(String key) {
        if (key.isEmpty() || key.length() > 10 || !key.matches("-?[0-9]+") || (key.length() > 1 && key.matches("-?0.*"))) return null;
        long v = Long.parseLong(key);
        return v >= Integer.MIN_VALUE && v <= Integer.MAX_VALUE ? v : null;
    }
}
