/*
 * Wraps Firebase Storage upload, download and delete tasks in RxJava Singles, resolving each path
 * as "bucket/name" under the storage root reference. Failures are delivered as an Error result
 * value through onSuccess, so subscribers branch on the result type instead of handling onError.
 * Both upload entry points go through one private helper that attaches a content type. The public
 * audio and video methods only pick which MIME string that helper receives.
 */
package com.solrolor.data.managers.firebasestorage

import android.net.Uri
import com.google.firebase.storage.FileDownloadTask
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageException
import com.google.firebase.storage.StorageMetadata
import com.solrolor.data.managers.firebasestorage.model.DeleteResult
import com.solrolor.data.managers.firebasestorage.model.DownloadResult
import com.solrolor.data.managers.firebasestorage.model.UploadResult
import io.reactivex.Single
import timber.log.Timber
import java.io.File

class FirebaseStorageManager {

    /**
     * The root reference is fetched on first use and then shared by every call.
     */
    private val ref by lazy {
        FirebaseStorage.getInstance().reference
    }

    private fun uploadFile(bucketName: String, subName: String, file: File, mimeType: String): Single<UploadResult> {
        return Single.create {

            Timber.e("gei, VoiceTagline -> uploading, fileExists; %s", file.exists())

            val fileRef = ref.child("$bucketName/$subName")

            val uploadTask = fileRef.putFile(Uri.fromFile(file), StorageMetadata.Builder()
                    .setContentType(mimeType)
                    .build())

            uploadTask.addOnFailureListener { exception ->
                Timber.e("gei, VoiceTagline uploading -> %s", if (exception is StorageException) exception.errorCode else exception.message)
                // The failure becomes a success value holding the exception, so the Single's error
                // path is never taken.
                it.onSuccess(UploadResult.Error(exception))
            }.addOnSuccessListener { taskSnapshot ->
                it.onSuccess(UploadResult.Result(taskSnapshot.toString()))
            }
        }
    }

    fun downloadFile(bucket: String, name: String, file: File): Single<DownloadResult> {
        return Single.create { emitter ->

            Timber.e("gei, VoiceTagline -> downloading, fileExists; %s", file.exists())

            val fileRef = ref.child("$bucket/$name")

            // The download URL and metadata requests run in parallel. A URL failure emits Error,
            // while a URL success does nothing. A Single emitter ignores every emission after the
            // first, so whichever failure or result arrives first decides the outcome.
            fileRef.downloadUrl.addOnFailureListener { exception ->
                Timber.e("gei, VoiceTagline download1 -> %s", if (exception is StorageException) exception.errorCode else exception.message)
                emitter.onSuccess(DownloadResult.Error(exception))
            }


            // The download starts only after the metadata lookup succeeds, and getFile writes into
            // the caller's file.
            fileRef.metadata.addOnSuccessListener {
                fileRef.getFile(file)
                        .addOnFailureListener { exception ->
                            Timber.e("gei, VoiceTagline download2 -> %s", if (exception is StorageException) exception.errorCode else exception.message)
                            emitter.onSuccess(DownloadResult.Error(exception))
                        }.addOnSuccessListener { taskSnapshot: FileDownloadTask.TaskSnapshot ->
                            emitter.onSuccess(DownloadResult.Result(file , taskSnapshot))
                        }
            }.addOnFailureListener{
                // A metadata failure, such as a missing object, ends the Single without trying the
                // download.
                exception -> emitter.onSuccess(DownloadResult.Error(exception))
            }
        }
    }

    fun deleteFile(bucket: String, name: String): Single<DeleteResult> {
        return Single.create { emitter ->
            val fileRef = ref.child("$bucket/$name")

            fileRef.delete()
                    .addOnFailureListener { exception ->
                        emitter.onSuccess(DeleteResult.Error(exception))
                    }
                    .addOnSuccessListener {
                        // A successful delete carries no data, only the Result marker.
                        emitter.onSuccess(DeleteResult.Result)
                    }
        }
    }

    fun uploadAudio(bucket: String, name: String, file: File): Single<UploadResult> {
        // Passes a fixed "audio/m4a" content type to the shared upload helper.
        return uploadFile(bucket, name, file, "audio/m4a")
    }

    fun uploadVideo(bucket: String, name: String, file: File): Single<UploadResult> {
        // Passes a fixed "video/m4a" content type to the shared upload helper.
        return uploadFile(bucket, name, file, "video/m4a")
    }
}
