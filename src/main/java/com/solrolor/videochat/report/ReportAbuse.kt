/*
 * Files an abuse report against a video chat match in two steps. uploadImage gets an upload
 * receipt from the Thrift service and sends the image to its presigned URL. Only if that succeeds
 * does reportOffence send the report, with a text built from the report type; report chains the
 * two and keeps only success or failure.
 */
package com.solrolor.videochat.report

import com.solrolor.SchedulerProvider
import com.solrolor.api.HttpsPhotoUploader
import com.solrolor.api.ThriftConnector
import com.solrolor.bus.BusProvider
import com.solrolor.data.managers.ProfileManager
import com.solrolor.sdk.v2.BinaryObjectType
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.Response
import timber.log.Timber
import java.io.File

class ReportAbuse(
    private val profileManager: ProfileManager,
    private val thriftConnector: ThriftConnector,
    val busProvider: BusProvider,
    private val schedulerProvider: SchedulerProvider
) {

    sealed class ReportType {
        object NUDITY : ReportType()
        object HARASSMENT : ReportType()
        data class OTHERS(val reason: String) : ReportType()
    }

    /**
     * Any upload error, including the size check, skips the report and fails the Completable; the
     * offence response is discarded.
     */
    fun report(type: ReportType, matchId: String, image: File): Completable {
        return uploadImage(matchId, image)
            .doOnSuccess { response -> Timber.d("gei, reportAbuse, updateImage onSuccess: %s", response) }
            .doOnError { throwable -> Timber.e(throwable, "gei, reportAbuse, updateImage onError: %s", throwable) }
            .flatMap {
                reportOffence(type, matchId)
                    .doOnSuccess { response -> Timber.d("gei, reportAbuse, reeportOffence onSuccess: %s", response) }
                    .doOnError { throwable -> Timber.e(throwable, "gei, reportAbuse, reeportOffence onError: %s", throwable) }
            }
            .flatMapCompletable { Completable.complete() }
            .observeOn(schedulerProvider.main())
            .subscribeOn(schedulerProvider.io())
    }

    fun reportOffence(type: ReportType, matchId: String): Single<ThriftConnector.ReportOffenceResponse> {
        return thriftConnector.reportOffenceRx(profileManager.token, matchId.toInt(), reportDescription(type))
            .observeOn(schedulerProvider.main())
            .subscribeOn(schedulerProvider.io())
    }

    fun uploadImage(matchId: String, image: File): Single<Response> {
        // matchId.toInt() runs when uploadImage is called, not on subscribe, so a non-numeric id
        // such as "abc" throws NumberFormatException from report() itself rather than failing the
        // returned Completable.
        return thriftConnector.upload(profileManager.token, matchId.toInt(), BinaryObjectType.VIDEO_CHAT, image.name, null)
            .map { it.binaryUploadReceipt }
            .map { binaryUploadReceipt ->
                Timber.d("photo upload maxSize %d actualSize %d", binaryUploadReceipt.maxSize, image.length())
                val maxSize = binaryUploadReceipt.maxSize
                // A null maxSize skips the check. With a maxSize of 500000 and a 600000 byte file,
                // require throws IllegalArgumentException("FILE_SIZE_EXCEEDED"), which map turns
                // into an error of the Single.
                if (maxSize != null) {
                    require(maxSize.toLong() >= image.length()) { "FILE_SIZE_EXCEEDED" }
                }

                val httpsPhotoUploader = HttpsPhotoUploader(image, binaryUploadReceipt.presignedUrl, busProvider)
                return@map httpsPhotoUploader.uploadUsingOkhttp3()
            }
    }

    private fun reportDescription(type: ReportType): String {
        // The when covers every case of the sealed type, so a new ReportType needs a branch here;
        // OTHERS("spam") gives "[Video Chat] Others: spam".
        return when (type) {
            ReportType.NUDITY -> "[Video Chat] Nudity"
            ReportType.HARASSMENT -> "[Video Chat] Harassment"
            is ReportType.OTHERS -> "[Video Chat] Others: ${type.reason}"
        }
    }
}
