/*
 * Fetches a URL's body as text inside an RxJava Single.
 */
package com.solrolor.helper

import io.reactivex.Single

import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

class HtmlHelper {

    /**
     * The request runs synchronously on whichever thread subscribes. A non-200 response yields an
     * empty string rather than an error, while exceptions thrown inside the block, such as a
     * malformed URL or an I/O failure, reach the subscriber as errors through Single.create.
     */
    fun htmlFromUrl(url: String): Single<String> =
            Single.create { emitter ->
                val u = URL(url)
                val urlConnection = u.openConnection() as HttpURLConnection
                val responseCode = urlConnection.responseCode
                val stringBuilder = StringBuilder()
                if (responseCode == HttpURLConnection.HTTP_OK) { // 200
                    val inputStream = BufferedInputStream(urlConnection.inputStream)
                    // Each line is appended followed by the system line separator, so the result
                    // always ends with a separator. For example, a body "a\nb" becomes "a\nb\n"
                    // where the separator is "\n".
                    BufferedReader(InputStreamReader(inputStream)).forEachLine {
                        stringBuilder.append(it)
                        stringBuilder.appendln()
                    }
                    inputStream.close()
                }
                emitter.onSuccess(stringBuilder.toString())
            }
}
