/*
 * Uploads one file with an HTTP PUT to a given endpoint. It uses an OkHttp client built per
 * uploader with 30-second connect and read timeouts, full body logging and retry on connection
 * failure. The caller gets the raw Response back and must close it.
 */
package com.solrolor.api

import com.solrolor.bus.BusProvider
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class HttpsPhotoUploader(
    private val fileToUpload: File,
    private val endPoint: String,
    private val bus: BusProvider
) {
    /**
     * The value is in seconds and is applied to both the connect and the read timeout.
     */
    private val TIME_OUT = 30

    private val httpClient = let {
        val logging = HttpLoggingInterceptor()
        // set your desired log level
        logging.setLevel(HttpLoggingInterceptor.Level.BODY)

        OkHttpClient.Builder()
            .connectTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
            .readTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
            .addInterceptor(logging)  // add logging as last interceptor
            .retryOnConnectionFailure(true)
            .build()
    }

    fun uploadUsingOkhttp3(): Response {
        val mediaType = MediaType.parse("image/jpg")
        val requestBody = RequestBody.create(mediaType, fileToUpload)
        val request = Request.Builder()
            .url(endPoint)
            .put(requestBody)
            .build()
        val client = httpClient
        // execute is synchronous and blocks the calling thread until the response arrives. On
        // Android this must not run on the main thread.
        return client.newCall(request).execute()
    }
}
