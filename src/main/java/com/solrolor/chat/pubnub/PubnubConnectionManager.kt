/*
 * Connects the signed-in user to PubNub and sends incoming events to the callbacks given to login.
 * login stores those callbacks, then fetches the PubNub settings from the backend on the io
 * scheduler using the profile token and caches them. On the main scheduler it builds a client and
 * registers one listener. It then subscribes to the user's inbound channel and to the contacts'
 * presence channels. The pubnub property stays null until that chain completes, and access-denied
 * statuses are reported to Crashlytics.
 */
package com.solrolor.chat.pubnub

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solrolor.SchedulerProvider
import com.solrolor.api.ThriftConnector
import com.solrolor.data.managers.ContactsManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.sdk.v2.PubnubSettings
import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.enums.PNReconnectionPolicy
import com.pubnub.api.enums.PNStatusCategory
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult
import com.pubnub.api.models.consumer.pubsub.PNSignalResult
import com.pubnub.api.models.consumer.pubsub.message_actions.PNMessageActionResult
import com.pubnub.api.models.consumer.pubsub.objects.PNMembershipResult
import com.pubnub.api.models.consumer.pubsub.objects.PNSpaceResult
import com.pubnub.api.models.consumer.pubsub.objects.PNUserResult
import io.reactivex.Completable
import io.reactivex.Single
import timber.log.Timber

class PubnubConnectionManager constructor(
    private val thriftConnector: ThriftConnector,
    private val profileManager: ProfileManager,
    private val contactsManager: ContactsManager,
    private val schedulerProvider: SchedulerProvider
) {

    /**
     * Each successful login assigns a newly built client here, and logout leaves the assigned
     * client in place.
     */
    var pubnub: PubNub? = null
        private set
    /**
     * Assigned in loadSettings on success, so it holds the fetched settings even if connect later
     * throws.
     */
    var settings: PubnubSettings? = null

    /**
     * The listener reads these fields each time an event arrives, so a later login also redirects
     * events from a listener registered earlier.
     */
    private var statusCallback: (PNStatus) -> Unit = {}
    private var messageCallback: (PNMessageResult) -> Unit = {}
    private var presenceCallback: (PNPresenceEventResult) -> Unit = {}

    fun login(
        status: (PNStatus) -> Unit,
        message: (PNMessageResult) -> Unit,
        presence: (PNPresenceEventResult) -> Unit
    ): Completable {
        // Stored before the request starts, so they are in place before connect registers the
        // listener.
        statusCallback = status
        messageCallback = message
        presenceCallback = presence

        // If the settings request fails, the Completable errors and connect never runs, leaving
        // pubnub as it was.
        return loadSettings()
            .subscribeOn(schedulerProvider.io())
            .flatMapCompletable {
                Completable.fromAction { connect(it) }.subscribeOn(schedulerProvider.main())
            }
    }

    /**
     * Evaluates to null when no client has been built yet.
     */
    fun logout() = pubnub?.unsubscribeAll()

    private fun loadSettings(): Single<PubnubSettings> {
        Timber.e("gei, randomChat, loadSettings")

        return thriftConnector.pubnubSettings(profileManager.getToken())
            .map { response -> response.pubnubSettings }
            .doOnSuccess { settings -> this.settings = settings }
    }

    private fun connect(settings: PubnubSettings) {
        // presenceTimeout is in seconds in the PubNub SDK; LINEAR makes the client retry dropped
        // connections at a fixed interval.
        val config = PNConfiguration().apply {
            subscribeKey = settings.subscribeKey
            publishKey = settings.publishKey
            authKey = settings.authKey
            isSecure = true
            uuid = settings.uuid
            reconnectionPolicy = PNReconnectionPolicy.LINEAR
            presenceTimeout = 120
        }
        pubnub = PubNub(config)

        pubnub?.addListener(object : SubscribeCallback() {
            // handleStatus runs before the caller's status callback, so the Crashlytics report is
            // recorded first.
            override fun status(pubnub: PubNub, status: PNStatus) {
                handleStatus(pubnub, settings, status)
                statusCallback(status)
            }

            // Signals, message actions and object events are accepted and dropped.
            override fun signal(pubnub: PubNub, signal: PNSignalResult) {
                // no-op
            }

            override fun message(pubnub: PubNub, message: PNMessageResult) {
                messageCallback(message)
            }

            override fun presence(pubnub: PubNub, presence: PNPresenceEventResult) {
                presenceCallback(presence)
            }

            override fun messageAction(pubnub: PubNub, messageAction: PNMessageActionResult) {
                // no-op
            }

            override fun space(pubnub: PubNub, space: PNSpaceResult) {
                // no-op
            }

            override fun user(pubnub: PubNub, user: PNUserResult) {
                // no-op
            }

            override fun membership(pubnub: PubNub, membership: PNMembershipResult) {
                // no-op
            }
        })

        // Presence channels come from the contacts at connect time, so contacts added afterwards
        // are covered only after the next login.
        val inChannel = settings.inChannel
        subscribeToChannels(pubnub!!, inChannel, getContactsPresenceChannels())
    }

    private fun subscribeToChannels(pubnub: PubNub, inChannel: String, presenceChannels: List<String>) {
        // The two subscribe calls each add channels to the same client's subscription.
        pubnub.subscribe()
            .channels(listOf(inChannel)) // subscribe to user's own channel for messages
            .execute()

        pubnub.subscribe()
            .channels(presenceChannels) // subscribe to contacts for presence events
            .execute()
    }

    private fun handleStatus(pubnub: PubNub, settings: PubnubSettings, status: PNStatus) {
        // Either test alone triggers a report, and the status is still forwarded to the caller
        // afterwards.
        if (status.statusCode == 403 || status.category == PNStatusCategory.PNAccessDeniedCategory) {
            // affectedChannels may be null, in which case the template prints "null".
            val error = "userId: ${profileManager.getUserId()}, statusCode: ${status.statusCode}, category: ${status.category.name}, affectedChannels: ${status.affectedChannels?.joinToString()}"
            FirebaseCrashlytics.getInstance().recordException(PubnubStatusException(error))
        }
    }

    /**
     * Rebuilt from ContactsManager on every call rather than cached.
     */
    private fun getContactsPresenceChannels(): List<String> = PubnubUtils.presenceChannels(contactsManager.getContacts())

    fun goOnLine() {
        Timber.e("gei, pubnub goOnLine channels: %s", getContactsPresenceChannels().joinToString())
    }

    fun goOffLine() {
        logout()
    }

    class PubnubStatusException(private val errorMessage: String) : IllegalAccessError(errorMessage)
}
