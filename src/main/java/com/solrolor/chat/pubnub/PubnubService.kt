/*
 * Runs the chat connection over PubNub: it logs in, tracks connection and sign-in state, and sends
 * and receives messages, typing signals and presence updates. Login passes three callbacks to the
 * connection manager, so SDK status, message and presence events come back into this class and are
 * handed to the handler objects. Every change of connection status goes through
 * setConnectionStatus, which posts a bus event and turns presence on or off. Pause and resume
 * share one delayed disconnect, and goOnline logs in again only from DISCONNECTED. Most work is
 * fire-and-forget Rx chains run on the io scheduler and observed on main, with errors sent to
 * Crashlytics.
 */
package com.solrolor.chat.pubnub

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solrolor.SchedulerProvider
import com.solrolor.bus.BusProvider
import com.solrolor.chat.ActiveChatSession
import com.solrolor.chat.AuthenticationStatus
import com.solrolor.chat.ChatStatus
import com.solrolor.chat.ConnectionStatus
import com.solrolor.chat.MessageService
import com.solrolor.chat.events.ChatSessionEndedEvent
import com.solrolor.chat.events.ChatSessionStartedEvent
import com.solrolor.chat.events.ConnectionStatusEvent
import com.solrolor.data.managers.model.SolrolorContact
import com.pubnub.api.PubNub
import com.pubnub.api.PubNubException
import com.pubnub.api.enums.PNStatusCategory
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import java.util.concurrent.TimeUnit
import timber.log.Timber

class PubnubService(private val context: Context,
                    private val busProvider: BusProvider,
                    private val pubnubConnectionManager: PubnubConnectionManager,
                    private val pubnubChatMessageSender: PubnubChatMessageSender,
                    private val pubnubCustomMessageSender: PubnubCustomMessageSender,
                    private val pubnubMessageHandler: PubnubMessageHandler,
                    private val pubnubPresenceHandler: PubnubPresenceHandler,
                    private val pubnubChatRestorer: PubnubChatRestorer,
                    private val schedulerProvider: SchedulerProvider) : MessageService {


    /**
     * The current chat partner, shared by reference with pubnubMessageHandler; both start and end
     * update the two so they stay the same.
     */
    private var activeChatSession = ActiveChatSession.nullActiveChatSession()

    private var currentConnectionState = ConnectionStatus.DISCONNECTED
        get() = field
        set(value) {
            field = value
        }

    /**
     * Set to SIGNED_IN only when login completes, and back to SIGNED_OUT on login error or
     * goOffline; relogin uses it as its gate.
     */
    private var authenticationStatus = AuthenticationStatus.SIGNED_OUT

    /**
     * The pending delayed goOffline from pause; resume disposes it to cancel the disconnect.
     */
    private var disconnectDisposable: Disposable? = null

    private var loggingInDisposable: Disposable? = null

    private val connectionStateProcecssor = BehaviorProcessor.create<ConnectionStatus>()


    override fun startChatSession(userId: Long) {
        Timber.e("gei, chatLifecycle PUBNUB startChatSession: %s", userId)
        // Starting a session with the partner already active does nothing, so
        // ChatSessionStartedEvent is not posted twice for the same user.
        if (activeChatSession.getUserId() == userId.toString()) {
            return
        }
        activeChatSession = ActiveChatSession(userId.toString())
        pubnubMessageHandler.activeChatSession = activeChatSession
        PubnubUtils.postEvent(busProvider, ChatSessionStartedEvent(userId.toString()))
    }

    override fun endChatSession() {
        Timber.e("gei, chatLifecycle PUBNUB endChatSession")
        // An empty user id means no session is active, so ending twice posts only one
        // ChatSessionEndedEvent.
        if (activeChatSession.getUserId().isEmpty()) {
            return
        }
        PubnubUtils.postEvent(busProvider, ChatSessionEndedEvent(activeChatSession.getUserId()))
        activeChatSession = ActiveChatSession.nullActiveChatSession()
        pubnubMessageHandler.activeChatSession = activeChatSession
    }

    override fun getPresence(userId: String): ChatStatus {
        return pubnubPresenceHandler.presence(userId)
    }

    override fun getConnectionState(): ConnectionStatus {
        return currentConnectionState
    }


    /**
     * Logs in and, on success, marks the service authenticated, optionally goes online and
     * restores chat history. goOnLine is called only when goOnline is true.
     */
    private fun relogin(goOnline: Boolean) {

        Timber.e("gei, chatLifecycle PUNUB relogin, authenticactionStatus: %s",authenticationStatus.name)

        // Runs only when signed out. The status stays SIGNED_OUT while connecting, so repeat calls
        // are blocked instead by goOnline's check for DISCONNECTED.
        if (authenticationStatus != AuthenticationStatus.SIGNED_OUT) {
            return
        }

        // The callbacks read pubnubConnectionManager.pubnub each time an event arrives, so they
        // use the client that exists when the SDK calls back.
        loggingInDisposable = pubnubConnectionManager.login(
            { pnStatus: PNStatus -> handleStatus(pubnubConnectionManager.pubnub!!, pnStatus) },
            { messageResult: PNMessageResult -> handleMessage(pubnubConnectionManager.pubnub!!, messageResult) },
            { solrolorPresenceResult: PNPresenceEventResult -> handlePresence(solrolorPresenceResult) })
            .observeOn(schedulerProvider.main())
            .subscribeOn(schedulerProvider.io())
            .doOnError { error -> FirebaseCrashlytics.getInstance().recordException(error) }
            .doOnSubscribe { loggedIn ->
                setConnectionStatus(ConnectionStatus.CONNECTING)
            }
            .doOnComplete {
                Timber.e("gei, chatLifecycle PUNUB relogin onComplete")
                // The order matters. SIGNED_IN comes first, and setting AUTHENTICATED then turns
                // presence on and resends pending messages before the connection goes online and
                // history is restored.
                authenticationStatus = AuthenticationStatus.SIGNED_IN

                setConnectionStatus(ConnectionStatus.AUTHENTICATED)

                if (goOnline) {
                    pubnubConnectionManager.goOnLine()
                }

                // History restore runs as its own subscription, so a restore failure is logged and
                // recorded but does not undo the authenticated state.
                pubnubChatRestorer.restore(
                    pubnubConnectionManager.pubnub!!,
                    pubnubConnectionManager.settings!!)
                        .observeOn(schedulerProvider.main())
                        .subscribeOn(schedulerProvider.io())
                        .doOnError { error -> FirebaseCrashlytics.getInstance().recordException(error) }
                        .doOnComplete { Timber.e("gei, pubnub historyRestore complete 2") }
                    .doOnError { error -> Timber.e("gei, pubnub historyRestore error 2: %s", error) }
                    .subscribe()

                Timber.e("gei, chatLifecycle PUNUB relogin onCompleteEND")
            }
            .doOnError { error ->
                Timber.e("gei, chatLifecycle PUNUB relogin onErrror: %s", error)
                // Resets to DISCONNECTED and SIGNED_OUT so a later goOnline can try the login
                // again.
                setConnectionStatus(ConnectionStatus.DISCONNECTED)
                authenticationStatus = AuthenticationStatus.SIGNED_OUT
            }
            .doFinally {
                Timber.e("gei, chatLifecycle PUNUB relogin doFinally")
            }
            .subscribe()

    }

    // Goes offline two seconds after pause unless resume() cancels it first
    override fun pause() {
        Timber.e("gei, chatLifecycle PUNUB pause")

        // Schedules only when no disconnect is pending, so repeated pauses keep the first
        // two-second deadline instead of restarting it.
        if (disconnectDisposable == null || disconnectDisposable!!.isDisposed) {
            disconnectDisposable =
                Completable.complete()
                    .delay(2, TimeUnit.SECONDS)
                    .observeOn(schedulerProvider.main())
                    .subscribeOn(schedulerProvider.io())
                    .doOnSubscribe { Timber.e("gei, chatLifecycle PUNUB pause completable subscribe") }
                    .doOnDispose { Timber.e("gei, chatLifecycle PUNUB pause completable dispose") }
                    .doOnComplete {  Timber.e("gei, chatLifecycle PUNUB pause completable complete") }
                    .doOnComplete { goOffline() }
                .subscribe()
        }
    }


    override fun resume() {
        Timber.e("gei, chatLifecycle PUNUB resume")

        // Disposing cancels a disconnect that has not fired yet. If goOffline has already run,
        // this does nothing and the connection stays offline until goOnline is called.
        disconnectDisposable?.let {
            if (!disconnectDisposable!!.isDisposed) {
                disconnectDisposable!!.dispose()
            }
        }
    }

    override fun relogin() {

    }

    override fun goOnline() {
        Timber.e("gei, chatLifecycle PUNUB goOnLine TODO")

        // Only DISCONNECTED starts a login. CONNECTING and AUTHENTICATED are left alone, so
        // calling this during or after login has no effect.
        when (currentConnectionState) {
            ConnectionStatus.DISCONNECTED -> {
                relogin(true)
            }
            else -> {}
        }
    }

    override fun goOffline() {
        Timber.e("gei, chatLifecycle PUNUB goOffLine TODO")

        // Marks presence unavailable, takes the connection offline and signs out, so a later
        // goOnline logs in again.
        pubnubPresenceHandler.setAvailable(false)
        pubnubConnectionManager.goOffLine()
        authenticationStatus = AuthenticationStatus.SIGNED_OUT
        setConnectionStatus(ConnectionStatus.DISCONNECTED)
    }

    /**
     * Needs a non-null pubnub and settings on the connection manager, which are read with !!. The
     * send runs on its own subscription; completion and errors are only logged, and errors are
     * also sent to Crashlytics.
     */
    override fun sendMessage(contact: SolrolorContact, message: String, timeStamp: Long): Completable {

        Timber.e("gei, pubnub sendMessage")
        pubnubChatMessageSender
            .sendMessage(pubnubConnectionManager.pubnub!!, pubnubConnectionManager.settings!!, contact, message, timeStamp)
            .doOnComplete { Timber.e("gei, pubnub sendMessage service complete") }
            .doOnError { error -> Timber.e("gei, pubnub sendMessage service eerror: %s", error) }
            .doOnError { error -> FirebaseCrashlytics.getInstance().recordException(error) }
            .observeOn(schedulerProvider.main())
            .subscribeOn(schedulerProvider.io())
            .subscribe()
        return Completable.complete()
    }

    /**
     * Needs a non-null pubnub client. The typing signal is sent without waiting, and on a
     * PubNubException the SDK error string, message, extended code and error object are written to
     * the log.
     */
    override fun sendTyping(contact: SolrolorContact, isTyping: Boolean, timeStamp: Long) {

        Timber.e("gei, pubnub sendTyping, 1")

        pubnubCustomMessageSender
            .sendTyping(pubnubConnectionManager.pubnub!!, contact, isTyping, timeStamp)
            .doOnComplete { Timber.e("gei, pubnub send typing complete") }
            .doOnError { error -> Timber.e("gei, pubnub seend typing errror: %s", error)
                if (error is PubNubException) {

                    val errorString = error.pubnubError.errorString
                    val message = error.pubnubError.message
                    val errorCodeExtended = error.pubnubError.errorCodeExtended
                    val errorObject = error.pubnubError.errorObject?.toString() ?: "null"
                    Timber.e(error, "gei, pubnub send typing 2 errorString %s, message: %s, errorCodeExtended: %s, errorObject: %s", errorString, message, errorCodeExtended, errorObject)
                }
            }
            .doOnError { error -> FirebaseCrashlytics.getInstance().recordException(error) }
            .observeOn(schedulerProvider.main())
            .subscribeOn(schedulerProvider.io())
            .subscribe()
    }


    /**
     * Central point for status changes. The processor gets every value, but the rest runs only on
     * a real change. For example, setting AUTHENTICATED twice posts one event and resends pending
     * messages once.
     */
    private fun setConnectionStatus(status: ConnectionStatus) {
        connectionStateProcecssor.onNext(status)
        if (currentConnectionState == status) {
            return
        }
        Timber.e("gei, chatLifecycle PUNUB setConnectionStatus: prev: %s, new: %s", currentConnectionState, status)

        currentConnectionState = status
        PubnubUtils.postEvent(busProvider, ConnectionStatusEvent(currentConnectionState))

        // Only AUTHENTICATED marks the user available and flushes queued messages. Every other
        // state, CONNECTING included, marks presence unavailable.
        if (currentConnectionState == ConnectionStatus.AUTHENTICATED) {
            pubnubPresenceHandler.setAvailable(true)

            // Reads pubnub and settings with !!. Login's completion sets AUTHENTICATED, so this
            // runs after login has finished.
            pubnubChatMessageSender
                .resendPendingMessages(pubnubConnectionManager.pubnub!!, pubnubConnectionManager.settings!!)
                .doOnError { error -> FirebaseCrashlytics.getInstance().recordException(error) }
                .observeOn(schedulerProvider.main())
                .subscribeOn(schedulerProvider.io())
                .subscribe()

        } else {
            pubnubPresenceHandler.setAvailable(false)
        }
    }

    /**
     * Ignores null statuses, unexpected disconnects and timeouts. Only a connected status with
     * code 200 loads presence, and no SDK status here changes currentConnectionState.
     */
    private fun handleStatus(nub: PubNub, status: PNStatus?) {

        if (status != null &&
            status.category !== PNStatusCategory.PNUnexpectedDisconnectCategory &&
            status.category !== PNStatusCategory.PNTimeoutCategory) {

            if (status.statusCode == 200 &&
                status.category === PNStatusCategory.PNConnectedCategory) {

                pubnubPresenceHandler.loadPresence(nub)
            }
        }
    }

    /**
     * Called from the login message callback. Each incoming message gets its own subscription, and
     * errors are recorded and logged without stopping later messages.
     */
    private fun handleMessage(nub: PubNub, messageResult: PNMessageResult) {

        pubnubMessageHandler.handleMessage(nub, messageResult)
            .doOnError { error -> FirebaseCrashlytics.getInstance().recordException(error) }
            .observeOn(schedulerProvider.main())
            .subscribeOn(schedulerProvider.io())
            .doOnComplete {  Timber.e("gei, pubnub handleMessagee completete") }
            .doOnError { error -> Timber.e("gei, pubnub handleMEssage error: %s", error) }
            .subscribe()
    }

    /**
     * Called from the login presence callback. Each presence event is processed on its own, with
     * errors sent to Crashlytics.
     */
    private fun handlePresence(solrolorPresenceResult: PNPresenceEventResult) {

        pubnubPresenceHandler.handlePresence(solrolorPresenceResult)
            .doOnError { error -> FirebaseCrashlytics.getInstance().recordException(error) }
            .observeOn(schedulerProvider.main())
            .subscribeOn(schedulerProvider.io())
            .subscribe()

    }
}
