/*
 * Builds the authorization URL by putting the client id and the URL-encoded redirect URI into a
 * template, and stores tokens through IGSettings. It also screens API JSON replies for an
 * authorization error. Each operation is wrapped in an RxJava type, so IGManager can chain the
 * reply filter into its request pipeline.
 */
package com.solrolor.ig

import com.google.gson.JsonObject
import io.reactivex.Completable
import io.reactivex.Single
import java.net.URLEncoder

class IGAuthenticator(private val igSettings: IGSettings) {

    fun authenticationUrl(): Single<String> =
        Single.create { emitter ->
            emitter.onSuccess(
                IGConstants.URL.AUTH_BASE_URL
                    .replace(IGConstants.TAG.CLIENT_ID, clientId())
                    .replace(IGConstants.TAG.REDIRECT_URI, redirectUriEncoded())
            )
        }

    fun saveAccessToken(accessToken: String): Completable = Completable.fromAction {
        igSettings.saveAccessToken(accessToken) }

    /**
     * Reads the code and error type from the reply's meta object. A missing meta or code throws
     * inside create, which RxJava turns into onError.
     */
    fun filterAuthenticationErrorResponse(result: JsonObject): Single<JsonObject> =
        Single.create { emitter ->
            val meta = result.get(IGConstants.KEY.META).asJsonObject
            if (
                meta.get(IGConstants.KEY.CODE).asInt == 400 &&
                    meta.has(IGConstants.KEY.ERROR_TYPE) &&
                    meta.get(IGConstants.KEY.ERROR_TYPE).asString == IGConstants.ERROR_TYPE.AUTHORIZATION
            ) {
                // After onError the emitter is finished, so the onSuccess that follows is dropped
                // and subscribers see only the error.
                emitter.onError(AuthenticationErrorException())
            }
            emitter.onSuccess(result)
        }

    private fun clientId(): String = IGConstants.CLIENT_ID

    /**
     * Uses form encoding, so spaces become plus signs and reserved characters are percent-escaped
     * before going into the template.
     */
    private fun redirectUriEncoded(): String =
        URLEncoder.encode(IGConstants.REDIRECT_URI, "utf-8")

    class AuthenticationErrorException : Exception()
}
