// Stand-in for com.google.firebase:firebase-storage (UploadTask), which no registry serves.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

/**
 * Snapshots lack Firebase's getMetadata() and byte-count getters; only toString() shows them.
 */
public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {

    UploadTask(Task<TaskSnapshot> outcome) {
        super(outcome);
    }

    public static class TaskSnapshot {
        private final String path;
        private final long bytes;
        private final StorageMetadata metadata;

        TaskSnapshot(String path, long bytes, StorageMetadata metadata) {
            this.path = path;
            this.bytes = bytes;
            this.metadata = metadata;
        }

        @Override
        public String toString() {
            return "UploadTask.TaskSnapshot{path=" + path + ", bytes=" + bytes + ", " + metadata + "}";
        }
    }
}
