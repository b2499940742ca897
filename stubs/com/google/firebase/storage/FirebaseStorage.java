// Stand-in for com.google.firebase:firebase-storage (FirebaseStorage), which no registry serves.
// Objects are files in a folder on this machine: the system property firebase.storage.dir, else
// "firebase-storage" in the app's files dir.
package com.google.firebase.storage;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseApp;

import java.io.File;

public class FirebaseStorage {

    private static FirebaseStorage instance;

    private final File root;

    private FirebaseStorage(File root) {
        this.root = root;
    }

    @NonNull
    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            String dir = System.getProperty("firebase.storage.dir");
            instance = new FirebaseStorage(dir != null ? new File(dir) : new File(appContext().getFilesDir(), "firebase-storage"));
        }
        return instance;
    }

    @NonNull
    public StorageReference getReference() {
        return new StorageReference(root, "");
    }

    /** The app's context: FirebaseApp's when one is set up, else the running application. */
    private static Context appContext() {
        try {
            return FirebaseApp.getInstance().getApplicationContext();
        } catch (IllegalStateException noFirebaseApp) {
            try {
                return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No application context for Firebase Storage", e);
            }
        }
    }
}
