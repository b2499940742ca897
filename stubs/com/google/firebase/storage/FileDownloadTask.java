// Stand-in for com.google.firebase:firebase-storage (FileDownloadTask), which no registry serves.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

/**
 * Snapshots lack Firebase's getters, such as getTotalByteCount(); only toString() shows them.
 */
public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {

    FileDownloadTask(Task<TaskSnapshot> outcome) {
        super(outcome);
    }

    public static class TaskSnapshot {
        private final String path;
        private final long bytes;

        TaskSnapshot(String path, long bytes) {
            this.path = path;
            this.bytes = bytes;
        }

        @Override
        public String toString() {
            return "FileDownloadTask.TaskSnapshot{path=" + path + ", bytes=" + bytes + "}";
        }
    }
}
