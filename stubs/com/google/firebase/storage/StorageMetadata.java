// Stand-in for com.google.firebase:firebase-storage (StorageMetadata), which no registry serves.
package com.google.firebase.storage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Keeps only a content type and, unlike Firebase, offers no getContentType() getter.
 */
public class StorageMetadata {

    private final String contentType;

    private StorageMetadata(String contentType) {
        this.contentType = contentType;
    }

    @Override
    public String toString() {
        return "StorageMetadata{contentType=" + contentType + "}";
    }

    public static class Builder {
        private String contentType;

        @NonNull
        public Builder setContentType(@Nullable String contentType) {
            this.contentType = contentType;
            return this;
        }

        @NonNull
        public StorageMetadata build() {
            return new StorageMetadata(contentType);
        }
    }
}
