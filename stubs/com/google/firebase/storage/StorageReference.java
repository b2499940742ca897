// Stand-in for com.google.firebase:firebase-storage (StorageReference), which no registry serves.
// The reference's path names a file under the storage folder; each call does its work at once and
// answers with a completed task, failing with StorageException.ERROR_OBJECT_NOT_FOUND for a
// missing object.
package com.google.firebase.storage;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StorageReference {

    private final File root;
    private final String path;

    StorageReference(File root, String path) {
        this.root = root;
        this.path = path;
    }

    @NonNull
    public StorageReference child(@NonNull String pathString) {
        StringBuilder childPath = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (segment.isEmpty()) continue;
            if (childPath.length() > 0) childPath.append('/');
            childPath.append(segment);
        }
        return new StorageReference(root, childPath.toString());
    }

    /** Copies the file (a file: Uri) into the storage folder. */
    @NonNull
    public UploadTask putFile(@NonNull Uri uri, @NonNull StorageMetadata metadata) {
        try {
            File target = file();
            target.getParentFile().mkdirs();
            // The Uri's path is opened as a local file, so content: Uris, which Firebase uploads,
            // fail here.
            copy(new File(uri.getPath()), target);
            return new UploadTask(Tasks.forResult(new UploadTask.TaskSnapshot(path, target.length(), metadata)));
        } catch (IOException e) {
            return new UploadTask(Tasks.<UploadTask.TaskSnapshot>forException(
                    new StorageException(StorageException.ERROR_UNKNOWN, "Upload of " + path + " failed", e)));
        }
    }

    /** Copies the stored object into destinationFile. */
    @NonNull
    public FileDownloadTask getFile(@NonNull File destinationFile) {
        File source = file();
        if (!source.isFile()) {
            return new FileDownloadTask(Tasks.<FileDownloadTask.TaskSnapshot>forException(notFound()));
        }
        try {
            copy(source, destinationFile);
            return new FileDownloadTask(Tasks.forResult(new FileDownloadTask.TaskSnapshot(path, source.length())));
        } catch (IOException e) {
            return new FileDownloadTask(Tasks.<FileDownloadTask.TaskSnapshot>forException(
                    new StorageException(StorageException.ERROR_UNKNOWN, "Download of " + path + " failed", e)));
        }
    }

    /** A file: Uri of the stored object. */
    @NonNull
    public Task<Uri> getDownloadUrl() {
        File source = file();
        return source.isFile() ? Tasks.forResult(Uri.fromFile(source)) : Tasks.<Uri>forException(notFound());
    }

    @NonNull
    public Task<StorageMetadata> getMetadata() {
        File source = file();
        // Always empty metadata: the content type given to putFile is not kept, whereas Firebase
        // returns the object's stored metadata.
        return source.isFile()
                ? Tasks.forResult(new StorageMetadata.Builder().build())
                : Tasks.<StorageMetadata>forException(notFound());
    }

    @NonNull
    public Task<Void> delete() {
        // Any failed delete, not only a missing file, is reported as object not found.
        return file().delete() ? Tasks.<Void>forResult(null) : Tasks.<Void>forException(notFound());
    }

    private static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
        }
    }

    private File file() {
        return new File(root, path);
    }

    private StorageException notFound() {
        return new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, "Object does not exist at location " + path, null);
    }
}
