// Stand-in for com.google.firebase:firebase-database (FirebaseDatabase), which no registry serves.
// The database is a tree kept in this process: writes change it at once and value listeners hear
// about each change on the main thread, as they would with the real client's local cache.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FirebaseDatabase {

    private static final String TAG = "FirebaseDatabase";
    private static FirebaseDatabase instance;

    private final Map<String, Object> root = new HashMap<>();
    private final List<Registration> registrations = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * No FirebaseApp is needed here, while the real getInstance throws IllegalStateException when
     * the default FirebaseApp has not been initialized.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, DatabaseReference.segments(path));
    }

    public void setPersistenceEnabled(boolean enabled) {
        // Only logged here, while the real client throws a DatabaseException when this is called
        // after the instance has been used in any other way.
        Log.d(TAG, "setPersistenceEnabled " + enabled + " (the tree lives in this process)");
    }

    /** Writes each path's value (null removes), then tells the listeners whose value changed. */
    synchronized void write(Map<List<String>, Object> updates) {
        List<Object> before = new ArrayList<>();
        for (Registration registration : registrations) {
            before.add(read(registration.path));
        }
        for (Map.Entry<List<String>, Object> update : updates.entrySet()) {
            put(update.getKey(), normalize(update.getValue()));
        }
        List<Registration> current = new ArrayList<>(registrations);
        for (int i = 0; i < current.size(); i++) {
            Object value = read(current.get(i).path);
            if (!Objects.equals(before.get(i), value)) {
                dispatch(current.get(i), value);
            }
        }
    }

    synchronized void addListener(List<String> path, ValueEventListener listener, boolean single) {
        Registration registration = new Registration(path, listener, single);
        if (!single) {
            registrations.add(registration);
        }
        dispatch(registration, read(path));
    }

    synchronized void removeListener(List<String> path, ValueEventListener listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            Registration registration = registrations.get(i);
            if (registration.listener == listener && registration.path.equals(path)) {
                registrations.remove(i);
            }
        }
    }

    private void dispatch(final Registration registration, final Object value) {
        final DataSnapshot snapshot = new DataSnapshot(
                registration.path.isEmpty() ? null : registration.path.get(registration.path.size() - 1), value);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (FirebaseDatabase.this) {
                    if (!registration.single && !registrations.contains(registration)) return;
                }
                registration.listener.onDataChange(snapshot);
            }
        });
    }

    /** A copy of the value at path: a leaf, a HashMap or an ArrayList, or null when absent. */
    synchronized Object read(List<String> path) {
        Object node = root;
        for (String segment : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(segment);
        }
        return export(node);
    }

    @SuppressWarnings("unchecked")
    private void put(List<String> path, Object value) {
        if (path.isEmpty()) {
            root.clear();
            if (value instanceof Map) root.putAll((Map<String, Object>) value);
            return;
        }
        List<Map<String, Object>> parents = new ArrayList<>();
        Map<String, Object> node = root;
        for (int i = 0; i < path.size() - 1; i++) {
            parents.add(node);
            Object child = node.get(path.get(i));
            if (!(child instanceof Map)) {
                if (value == null) return;
                child = new HashMap<String, Object>();
                node.put(path.get(i), child);
            }
            node = (Map<String, Object>) child;
        }
        String last = path.get(path.size() - 1);
        if (value == null) {
            node.remove(last);
        } else {
            node.put(last, value);
        }
        // Nodes left without children are gone, as in the real database.
        for (int i = parents.size() - 1; i >= 0 && node.isEmpty(); i--) {
            parents.get(i).remove(path.get(i));
            node = parents.get(i);
        }
    }

    /** Turns a written value into tree form: whole numbers become Long, lists become indexed nodes. */
    private static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            return d == Math.rint(d) && Math.abs(d) < Long.MAX_VALUE ? (Object) (long) d : (Object) d;
        }
        if (value instanceof Enum) return ((Enum<?>) value).name();
        Map<String, Object> node = new HashMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = normalize(entry.getValue());
                if (child != null) node.put(String.valueOf(entry.getKey()), child);
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                Object child = normalize(list.get(i));
                if (child != null) node.put(String.valueOf(i), child);
            }
        } else {
            // Any other object throws here, while the real setValue also takes a plain Java class
            // and writes out its public fields and getters.
            throw new IllegalArgumentException("Unsupported value type " + value.getClass().getName());
        }
        return node.isEmpty() ? null : node;
    }

    /** Copies a node out; a node whose keys are mostly 0..n-1 is read back as a list, like the real client. */
    private static Object export(Object node) {
        if (!(node instanceof Map)) return node;
        Map<?, ?> map = (Map<?, ?>) node;
        int max = -1;
        boolean indexed = true;
        for (Object key : map.keySet()) {
            try {
                int index = Integer.parseInt((String) key);
                if (index < 0 || !String.valueOf(index).equals(key)) indexed = false;
                max = Math.max(max, index);
            } catch (NumberFormatException e) {
                indexed = false;
            }
        }
        if (indexed && max < 2 * map.size()) {
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i <= max; i++) list.add(export(map.get(String.valueOf(i))));
            return list;
        }
        HashMap<String, Object> copy = new HashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            copy.put((String) entry.getKey(), export(entry.getValue()));
        }
        return copy;
    }

    private static class Registration {
        final List<String> path;
        final ValueEventListener listener;
        final boolean single;

        Registration(List<String> path, ValueEventListener listener, boolean single) {
            this.path = path;
            this.listener = listener;
            this.single = single;
        }
    }
}
