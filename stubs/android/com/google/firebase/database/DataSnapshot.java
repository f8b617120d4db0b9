// Stand-in for Firebase Realtime Database's DataSnapshot: a copy of the value at a path when an event fired.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    /** String, Boolean, Long, Double, HashMap or ArrayList (children keyed 0..n-1), or null. */
    public Object getValue() {
        return plain(value);
    }

    /** The value as the given class: maps become objects through their fields (Gson). */
    public <T> T getValue(Class<T> valueType) {
        Object plain = getValue();
        if (plain == null) return null;
        if (valueType.isInstance(plain)) return valueType.cast(plain);
        // Gson fills objects through their fields, private ones included, where Firebase maps
        // through public fields and getter and setter properties.
        return LocalTree.GSON.fromJson(LocalTree.GSON.toJsonTree(plain), valueType);
    }

    public DataSnapshot child(String path) {
        DatabaseReference childRef = ref.child(path);
        Object node = value;
        for (int i = ref.path.size(); i < childRef.path.size() && node != null; i++) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(childRef.path.get(i)) : null;
        }
        return new DataSnapshot(childRef, node);
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot(ref.child((String) e.getKey()), e.getValue()));
            }
        }
        return children;
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    public boolean exists() {
        return value != null;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + getValue() + " }";
    }

    private static Object plain(Object node) {
        if (!(node instanceof Map)) return node;
        Map<?, ?> map = (Map<?, ?>) node;
        // Here a map becomes a list only when its keys run exactly "0", "1", … in order; Firebase
        // also turns sparse integer-keyed maps into lists, with null in the gaps, when more than
        // half the slots are filled.
        boolean isList = true;
        int i = 0;
        for (Object key : map.keySet()) isList &= key.equals(String.valueOf(i++));
        if (isList) {
            List<Object> list = new ArrayList<>();
            for (Object child : map.values()) list.add(plain(child));
            return list;
        }
        Map<String, Object> out = new HashMap<>();
        for (Map.Entry<?, ?> e : map.entrySet()) out.put((String) e.getKey(), plain(e.getValue()));
        return out;
    }
}
