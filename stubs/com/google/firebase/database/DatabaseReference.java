// Stand-in for com.google.firebase:firebase-database (DatabaseReference), which no registry serves.
// A path into the in-process tree of FirebaseDatabase; writes apply at once and answer with a
// completed gms Task.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    /** "a/b", "/a/b/" and "a//b" all name the same path. */
    static List<String> segments(String path) {
        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) segments.add(segment);
        }
        return segments;
    }

    @NonNull
    public DatabaseReference child(@NonNull String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(segments(pathString));
        return new DatabaseReference(database, childPath);
    }

    @NonNull
    public ValueEventListener addValueEventListener(@NonNull ValueEventListener listener) {
        database.addListener(path, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(@NonNull ValueEventListener listener) {
        database.addListener(path, listener, true);
    }

    public void removeEventListener(@NonNull ValueEventListener listener) {
        database.removeListener(path, listener);
    }

    @NonNull
    public Task<Void> setValue(@Nullable Object value) {
        database.write(Collections.singletonMap(path, value));
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> removeValue() {
        return setValue(null);
    }

    /** Each key is a path below this one; all of them change in one step. */
    @NonNull
    public Task<Void> updateChildren(@NonNull Map<String, Object> update) {
        Map<List<String>, Object> updates = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            updates.put(child(entry.getKey()).path, entry.getValue());
        }
        database.write(updates);
        return Tasks.forResult(null);
    }
}
