/*
 * Keeps a per-user Instagram model in the Firebase Realtime Database and broadcasts the signed-in
 * user's model to observers. Fresh data comes through recentMedia, where the API reply is
 * error-filtered and mapped to a model. That model is then cached in currentModel, pushed to the
 * processor and written under the user's node. Reads go the other way through
 * retrieveInstagramPhoto, which keeps one value listener per user id and hands every model to the
 * caller. Only models for the signed-in user are also pushed to observers. At construction the
 * processor is seeded with a model built from the profile's user id alone.
 */
package com.solrolor.ig

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.JsonParser
import com.solrolor.data.managers.ProfileManager
import com.solrolor.ig.mapper.InstagramModelFirebaseMapper
import com.solrolor.ig.mapper.InstagramModelJsonMapper
import com.solrolor.ig.model.InstagramModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import retrofit2.HttpException

class IGManager(
    private val profileManager: ProfileManager,
    private val igSettings: IGSettings,
    private val igAuthenticator: IGAuthenticator,
    private val igApi: IGApi,
    private val firebaseMapper: InstagramModelFirebaseMapper,
    private val jsonMapper: InstagramModelJsonMapper
) {

    private val databaseReference: DatabaseReference = FirebaseDatabase.getInstance().getReference(ROOT)

    var currentModel: InstagramModel? = null

    /**
     * Read once on first use, so a later change to the config flag does not affect this instance.
     */
    private val isConnectToInstagramEnbabled: Boolean by lazy {
        igSettings.isEnabled()
    }

    /**
     * Replays the latest model to each new subscriber, so observers of instagramModel() get a
     * value at once.
     */
    private val instagramModelProcessor: BehaviorProcessor<InstagramModel> = BehaviorProcessor.create()

    /**
     * Maps a user id to its active listener, so a repeated retrieve for the same id replaces the
     * listener instead of adding another.
     */
    private val valueEventListeners = HashMap<String, ValueEventListener>()

    init {
        pushInstagramModel(InstagramModel(profileManager.userId.toString()))
    }

    private fun pushInstagramModel(model: InstagramModel) {
        instagramModelProcessor.onNext(model)
    }

    fun instagramModel(): Observable<InstagramModel> = instagramModelProcessor.toObservable()

    fun retrieveInstagramPhoto(id: Long, listener: OnRetrievedInstagramPhotosListener) {
        // When Instagram is disabled, no listener is attached and the caller's listener is never
        // called.
        if (!isConnectToInstagramEnbabled) return

        val userId = id.toString()
        val query = databaseReference.child(userId)
        // Detaches the previous listener for this id before the new one is added.
        valueEventListeners.remove(userId)?.let { query.removeEventListener(it) }
        val valueEventListener = object : ValueEventListener {
            override fun onCancelled(databaseError: DatabaseError) {
                // A cancelled read still yields a model for the caller, built from the id alone.
                val model = InstagramModel(userId)
                listener.onRetrievedFbLikes(model)

                // Other users' models go only to the listener, and the shared processor carries
                // just the signed-in user's model.
                if (model.userId == profileManager.userId.toString()) {
                    pushInstagramModel(model)
                }
            }

            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val model = firebaseMapper.map(dataSnapshot)
                listener.onRetrievedFbLikes(model)

                if (model.userId == profileManager.userId.toString()) {
                    pushInstagramModel(model)
                }
            }
        }
        valueEventListeners[userId] = valueEventListener
        query.addValueEventListener(valueEventListener)
    }

    fun deleteUserData(id: Long): Completable =
        Completable.create { emitter ->
            databaseReference.child(id.toString()).removeValue()
            emitter.onComplete()
        }

    /**
     * currentModel and observers are updated before the Firebase write starts, so they hold the
     * API data even if the write never lands.
     */
    fun fetchActualDataFromIgAndSubmitToFirebase(): Completable =
        recentMedia(profileManager.userId.toString())
            .doOnSuccess { currentModel = it }
            .doOnSuccess { pushInstagramModel(it) }
            .flatMapCompletable(this::submitInstagramModel)

    fun submitInstagramModel(instagramModel: InstagramModel): Completable =
        Completable.create { emitter ->
            databaseReference.child(profileManager.userId.toString())
                .updateChildren(firebaseMapper.map(instagramModel))
            // Completes right away and does not wait for the update.
            emitter.onComplete()
        }

    /**
     * On AuthenticationErrorException the stored token is cleared, and the error still reaches the
     * subscriber. A 400 reply comes as an HttpException, so its body goes through the filter too.
     */
    fun recentMedia(userId: String): Single<InstagramModel> =
        igApi.recentMedia(igSettings.accessToken())
            .onErrorResumeNext { e: Throwable -> if (e is HttpException && e.code() == 400) Single.just(JsonParser().parse(e.response()!!.errorBody()!!.string()).asJsonObject) else Single.error(e) }
            .flatMap { jsonResponse -> igAuthenticator.filterAuthenticationErrorResponse(jsonResponse) }
            .map { jsonResponse -> jsonMapper.map(userId, jsonResponse) }
            .doOnError(this::handleAuthenticationError)

    /**
     * Runs on every error from recentMedia, but only an authorization error clears the token, so
     * network failures keep it.
     */
    private fun handleAuthenticationError(e: Throwable) {
        if (e is IGAuthenticator.AuthenticationErrorException) {
            igSettings.clearAccessToken()
        }
    }

    /**
     * Receives every model delivered for a requested user, including those built after a cancelled
     * read.
     */
    interface OnRetrievedInstagramPhotosListener {
        fun onRetrievedFbLikes(model: InstagramModel)
    }

    companion object {
        /**
         * Every user's model lives under this one root, keyed by user id.
         */
        private val ROOT = IGConstants.DB.FIREBASE_REFERENCE
    }
}
