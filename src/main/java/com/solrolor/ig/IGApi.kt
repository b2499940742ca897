/*
 * Declares a Retrofit call that returns recent media as raw JSON in a Single, authorized by an
 * access-token query parameter.
 */
package com.solrolor.ig

import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface IGApi {

    @GET("/v1/users/self/media/recent")
    fun recentMedia(@Query("access_token") accessToken: String): Single<JsonObject>
}
