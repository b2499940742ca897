/*
 * Keeps a single XMPP (Smack) chat connection for the signed-in user and links it to the app's
 * message store, event bus and notifications. Logins run on Timer threads through LoginTask, and
 * every connection-state change goes through setConnectionStatus. That method resets the presence
 * cache, schedules a retry 10 seconds after a drop while the user is signed in and available,
 * posts a ConnectionStatusEvent on the main thread and, once authenticated, resends pending
 * messages. Outgoing messages are stored first with a stage and then sent by SendMessageTask.
 * Incoming stanzas reach handleMessage, which stores chat messages, answers and applies delivery
 * receipts, and forwards typing headlines. pause leads to goOffline after 2 seconds, which starts
 * a timer that closes the socket 2 minutes later; resume cancels the first step and goOnline
 * cancels the second.
 */
package com.solrolor.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.solrolor.SchedulerProvider;
import com.solrolor.bus.BusProvider;
import com.solrolor.chat.events.ChatTypingEvent;
import com.solrolor.chat.events.ConnectionStatusEvent;
import com.solrolor.chat.events.PresenceEvent;
import com.solrolor.chat.events.ReceivedMessageEvent;
import com.solrolor.chat.events.SentMessageEvent;
import com.solrolor.chat.pubnub.PubnubClient;
import com.solrolor.chat.xmpp.XmppConnectionManager;
import com.solrolor.chat.xmpp.XmppUtil;
import com.solrolor.chat.xmpp.custom.TypingExtension;
import com.solrolor.common.R;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.NotificationGroupManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.model.SolrolorContact;
import com.solrolor.data.managers.model.SolrolorProfile;
import com.solrolor.multithreading.ConcurrentAsyncTask;
import com.solrolor.objects.TypeNotification;
import com.solrolor.objects.chat.ChatItemObject;
import com.solrolor.objects.chat.StageMessage;
import com.solrolor.objects.chat.TypeMessage;
import com.solrolor.report.GAManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.room.CommonOrmService;
import com.solrolor.room.entity.SolrolorMessage;
import com.solrolor.utils.BroadcastUtils;
import com.solrolor.utils.PushUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.chat2.Chat;
import org.jivesoftware.smack.chat2.ChatManager;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.roster.RosterListener;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smackx.ping.PingManager;
import org.jivesoftware.smackx.ping.packet.Ping;
import org.jivesoftware.smackx.receipts.DeliveryReceipt;
import org.jivesoftware.smackx.receipts.DeliveryReceiptRequest;
import org.jxmpp.jid.Jid;
import org.jxmpp.jid.parts.Resourcepart;

import timber.log.Timber;

/**
 * State here is touched from the caller's thread, Timer threads, ConcurrentAsyncTask workers and
 * Smack listener threads; sendPendingMessages is the only synchronized method.
 */
public class ChatClient {

    private final Context context;
    private final BusProvider bus;
    private final CommonOrmService ormService;
    private final ProfileManager profileManager;
    private final GAManager gaManager;
    final private SolrolorProfile profile;
    private final XmppConnectionManager xmppConnectionManager;
    private final CommonOrmService commonOrmService;
    private final PubnubClient pubnubClient;
    private final SchedulerProvider schedulerProvider;
    ContactsManager contactsManager;
    private final MetricsReporter metricsReporter;
    private final NotificationGroupManager notificationGroupManager;

    /**
     * Created lazily by the first LoginTask and kept afterwards; disconnect closes it but does not
     * clear the reference, so later logins reconnect the same object.
     */
    private XMPPTCPConnection connection;
    /**
     * Holds the Timer of the latest scheduled login; it is cancelled before each new schedule, so
     * only the most recent login request is left pending.
     */
    private Timer reloginTimer = null;
    private Timer goOfflineTimer = null;

    /**
     * Armed by goOffline and cleared by goOnline; when it fires, DisconnectTimerTask closes the
     * XMPP connection.
     */
    private Timer disconnectXMPPTimer = null;

    /**
     * Starts UNAVAILABLE, and checkResignIn reconnects only while AVAILABLE, so automatic
     * reconnects need an earlier goOnline even though setAuthenticated logs in regardless.
     */
    private ChatStatus chatStatus = ChatStatus.UNAVAILABLE;

    /**
     * Maps a peer id to the last ChatStatus seen for it, so repeated identical presences post no
     * event; clearing it makes the next presence from each peer post again.
     */
    private final Map statusMap = new HashMap();

    private final SolrolorPacketListener solrolorPacketListener = new SolrolorPacketListener();
    private final SolrolorRosterListener solrolorRosterListener = new SolrolorRosterListener();
    private final XmppConnectionListener xmppConnectionListener = new XmppConnectionListener();

    private ConnectionStatus currentConnectionState = ConnectionStatus.DISCONNECTED;
    private AuthenticationStatus authenticationStatus = AuthenticationStatus.SIGNED_OUT;
    /**
     * Null-object session, so getUserId can be compared without a null check when no chat is open.
     */
    private ActiveChatSession activeChatSession = ActiveChatSession.nullActiveChatSession();
    private CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Time of the last pending-message resend; 0 means no resend has happened yet and the throttle
     * lets the first one through.
     */
    private long resentPendingMessagesTimeStamp;

    public ChatClient(final Context context,
                      final BusProvider bus,
                      final CommonOrmService ormService,
                      final ProfileManager profileManager,
                      final SolrolorProfile profile,
                      final ContactsManager contactsManager,
                      final GAManager gaManager,
                      final NotificationGroupManager notificationGroupManager,
                      final XmppConnectionManager xmppConnectionManager,
                      final CommonOrmService commonOrmService,
                      final MetricsReporter metricsReporter,
                      final PubnubClient pubnubClient,
                      final SchedulerProvider schedulerProvider) {

        this.context = context;
        this.bus = bus;
        this.profile = profile;
        this.gaManager = gaManager;
        this.ormService = ormService;
        this.profileManager = profileManager;
        this.contactsManager = contactsManager;
        this.notificationGroupManager = notificationGroupManager;
        this.xmppConnectionManager = xmppConnectionManager;
        this.commonOrmService = commonOrmService;
        this.metricsReporter = metricsReporter;
        this.pubnubClient = pubnubClient;
        this.schedulerProvider = schedulerProvider;
    }

    private AuthenticationStatus getAuthenticateStatus() {
        return authenticationStatus;
    }

    /**
     * Returns the current presence mode - available or unavailable
     * @return ChatStatus
     */
    private ChatStatus getMyPresence() {
        return chatStatus;
    }

    /**
     * setMyAvailableStatus and notifyStatusToServer, in fact is only used to track/change local status
     * After setAuthenticated, we have to call notifyStatusToServer to transmit the status to server
     * @param statusMode
     */
    private void setMyAvailableStatus(ChatStatus statusMode) {
        Timber.i("Change GUI status from %s to %s", chatStatus.toString(), statusMode.toString());
        chatStatus = statusMode;
        // Going unavailable drops cached peer presences, so peers are reported afresh once
        // presence comes back.
        if (chatStatus == ChatStatus.UNAVAILABLE)
            clearStatusMap();
    }

    private void notifyStatusToServer() {
        // Presence is pushed only while signed in; the state is still kept locally, and LoginTask
        // sends it after a later login.
        if (authenticationStatus == AuthenticationStatus.SIGNED_IN) {
            /* ChangeStatusTask sends the current presence to the server */
            if (chatStatus == ChatStatus.AVAILABLE) {
                new ChangeStatusTask(ChatStatus.AVAILABLE).executeConcurrently();

            } else if (chatStatus == ChatStatus.UNAVAILABLE) {
                new ChangeStatusTask(ChatStatus.UNAVAILABLE).executeConcurrently();
            }
        }
    }

    /**
     * init and login to xmpp server.
     * @param username - XMPP usernname
     * @param password - XMPP password
     */
    public void setAuthenticated(final String username, final String password) {
        // The assignment to SIGNED_IN happens inside the log arguments, so both placeholders print
        // SIGNED_IN; removing this log line would also remove the state change.
        Timber.i("Change GUI status from %s to %s", (authenticationStatus = AuthenticationStatus.SIGNED_IN).toString(), authenticationStatus.toString());
        // A delay of 0 runs LoginTask at once, but on the Timer's own thread rather than the
        // caller's.
        loginTimerTask(username, password, 0);
    }

    private void setLogout() {
        // SIGNED_OUT is set before disconnect so that the checkResignIn run inside
        // setConnectionStatus(DISCONNECTED) does not schedule a new login.
        authenticationStatus = AuthenticationStatus.SIGNED_OUT;
        disconnect();
    }

    public ConnectionStatus getConnectionState() {
        return currentConnectionState;
    }

    /**
     *
     * @param newConnectionState - new state of a connection to xmpp server
     */
    public void setConnectionStatus(ConnectionStatus newConnectionState) {
        // Repeated reports of the same state are ignored, so the retry, the event and the pending
        // resend happen once per real change.
        if (currentConnectionState == newConnectionState) {
            return;
        }

        // Any state other than AUTHENTICATED makes cached peer presence stale, so it is dropped.
        if (newConnectionState != ConnectionStatus.AUTHENTICATED) {
            statusMap.clear();
        }
        Timber.i("xmpp connection status change from %s to %s", currentConnectionState, newConnectionState);
        currentConnectionState = newConnectionState;

        /* Log in again if the connection was lost while the user is still signed in and available */
        checkResignIn(10000);

        post(new ConnectionStatusEvent(newConnectionState));

        // Reaching AUTHENTICATED is the trigger for resending PENDING rows; sendPendingMessages
        // limits this to once per minute.
        if (newConnectionState == ConnectionStatus.AUTHENTICATED)
            sendPendingMessages(); // This will send xmpp messages that were not sent

    }

    /**
     * send the current chat status as presence
     * @param chatStatus - new chat status
     */
    private void sendMyPresence(ChatStatus chatStatus) throws SmackException.NotConnectedException {

        Timber.i("Updating status to %s", chatStatus);

        // Only the two modes exist: AVAILABLE maps to an available presence, and anything else
        // maps to an unavailable one.
        Presence presence = chatStatus == ChatStatus.AVAILABLE ? new Presence(Presence.Type.available) : new Presence(Presence.Type.unavailable);

        try {
            connection.sendStanza(presence);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void clearStatusMap() {
        statusMap.clear();
    }

    /**
     * disconnection from xmpp server
     */
    private void disconnect() {
        clearStatusMap();
        Timber.i("Disconnecting xmpp");
        // Cancels a login still waiting on its timer, so it cannot reopen the connection after
        // this disconnect.
        if (reloginTimer != null) {
            try {
                reloginTimer.cancel();
            } catch (Exception ignored) {
            }
        }

        // The state becomes DISCONNECTED before the socket closes. The listeners are removed
        // first, so this client's connectionClosed handler does not run for this close, and
        // LoginTask adds them back on the next login.
        setConnectionStatus(ConnectionStatus.DISCONNECTED);
        if (connection != null) {
            connection.removeConnectionListener(xmppConnectionListener);
            connection.removeAsyncStanzaListener(solrolorPacketListener);
            connection.disconnect();
        }
    }

    /**
     * Login through current xmppserver with xmppUsername, xmppPassword.
     * Use Timer to login xmpp in order to prevent login on UI thread
     */
    private void loginTimerTask(String xmppUsername, String xmppPassword, long delay) {
        // Moving to CONNECTING makes checkResignIn inside setConnectionStatus do nothing, because
        // it only acts on DISCONNECTED, so this call does not recurse.
        setConnectionStatus(ConnectionStatus.CONNECTING);
        if (delay > 0) {
            Timber.i("Will reconnect after %s", delay);
        }
        if (reloginTimer != null) {
            try {
                reloginTimer.cancel();
            } catch (Exception ignored) {
            }
        }

        // A fresh Timer is needed each time because a cancelled java.util.Timer rejects new
        // schedules.
        reloginTimer = new Timer();
        reloginTimer.schedule(new LoginTask(xmppUsername, xmppPassword), delay);
    }

    /**
     ^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^ MESSAGE RELATING ^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^*/
    private void onReceivePresence(String address, ChatStatus status) {
        Timber.i("%s from %s", status, address);
        post(new PresenceEvent(address, status));
    }

    /**
     * when received a message from other side
     * @param message - the received message
     */
    private void onReceiveMessage(final Message message) {
        gaManager.sendMetric(5);

        final String content = message.getBody();
        SolrolorMessage rtItem = new SolrolorMessage();

        // The stanza id becomes the row id; handleMessage looks it up to drop duplicates, and
        // delivery receipts refer to it.
        rtItem.setId(message.getStanzaId());
        rtItem.setReceiverId(XmppUtil.getIdFromAddress(message.getTo().toString()));
        rtItem.setSenderId(XmppUtil.getIdFromAddress(message.getFrom().toString()));
        rtItem.setStageMessage(StageMessage.INCOME_MESSAGE);
        rtItem.setTypeMessage(TypeMessage.NORMAL_MESSAGE);
        rtItem.setCreatedDate(new Date());
        rtItem.setBody(content);
        rtItem.setTimestamp(System.currentTimeMillis());

        // User are chatting means he's already read the message
        if (activeChatSession.getUserId().equalsIgnoreCase(rtItem.getSenderId())) {
            rtItem.setRead(true);
        }

        // Do not notify if the user are chatting with the other side
        if (!activeChatSession.getUserId().equalsIgnoreCase(rtItem.getSenderId())) {
            // Sender "1" skips the contact lookup and gets a fixed title prefix. Any other sender
            // id must parse as a long, and a sender with no stored contact gets no notification.
            if ("1".equalsIgnoreCase(rtItem.getSenderId())) {
                PushUtil.pushNotify(context, context.getResources().getString(R.string.new_message),
                        "Solrolor : " + rtItem.getBody(),
                        TypeNotification.NEW_MESSAGE, rtItem.getSenderId(),
                        0, contactsManager, profileManager, notificationGroupManager, bus, ormService);
            } else {
                SolrolorContact rtContact = contactsManager.getContactForUserId(Long.parseLong(rtItem.getSenderId()));
                if (rtContact != null) {
                    PushUtil.pushNotify(context, context.getResources().getString(R.string.new_message),
                            rtContact.getFirstName() + " : " + rtItem.getBody(),
                            TypeNotification.NEW_MESSAGE, rtItem.getSenderId(),
                            0, contactsManager, profileManager, notificationGroupManager, bus, ormService);
                }
            }
        }

        // The event, metric and unread-counter refresh happen only when the insert reports
        // success, so a failed insert stays silent.
        if (commonOrmService.insertMessage(rtItem, profileManager.getSolrolorProfile().getUserId())) {
            post(new ReceivedMessageEvent(rtItem, "xmpp"));
            metricsReporter.reportMessageReceived(rtItem.getSenderId(), rtItem.getBody(), rtItem.getId(), false);
            BroadcastUtils.requestUpdateUnreadMessageCounter();
        }
    }

    private void onReceiveHeadline(final Message message) {
        // Headlines are expected to carry the com:solrolor:typing extension; without it getExtension
        // returns null.
        TypingExtension typingExtension = (TypingExtension) message.getExtension("com:solrolor:typing");

        post(new ChatTypingEvent(XmppUtil.getIdFromAddress(message.getFrom().toString()), typingExtension.getTyping()));
    }

    /**
     * Relogin automatically when needed
     */
    public boolean relogin() {
        // Logs in again from the stored profile only when signed out; it returns true in every
        // case.
        if (getAuthenticateStatus() == AuthenticationStatus.SIGNED_OUT) {
            revertSolrolorXmppConnection();
        }
        return true;
    }

    private void revertSolrolorXmppConnection() {
        Timber.i("Login Solrolor xmpp automatically");
        setAuthenticated(profile.getXmppUser(), profile.getXmppPassword());
    }

    public void logout() {
        if (getAuthenticateStatus() != AuthenticationStatus.SIGNED_OUT) {
            // setLogout runs on a new thread so that closing the socket happens off the caller's
            // thread; the status check happens before the thread starts.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    setLogout();
                    Timber.i("Signed-out");
                }
            }).start();
        }
    }

    // Go online, change to VISIBLE
    public void goOnline() {
        // Does nothing unless currently UNAVAILABLE, so repeated calls do not resend presence or
        // restart a login.
        if (getMyPresence() == ChatStatus.UNAVAILABLE) {
            Timber.d("changing online status to AVAILABLE");
            // Cancels a pending 2-minute disconnect left by an earlier goOffline, so the
            // connection stays open.
            stopDisconnectXMPPTimer();
            setMyAvailableStatus(ChatStatus.AVAILABLE);
            notifyStatusToServer();
            // Reconnects at once if the connection dropped while offline; for example, after the
            // disconnect timer fired, the state is DISCONNECTED and a LoginTask runs with delay 0.
            checkResignIn(0);
        }
    }

    // Go offline, change to INVISIBLE
    public void goOffline() {
        Timber.d("changing online status to UNAVAILABLE");

        // Presence goes unavailable first, and the connection is kept for now; it is closed only
        // if goOnline does not come within the timer window.
        setMyAvailableStatus(ChatStatus.UNAVAILABLE);
        notifyStatusToServer();
        // 1000 * 60 * 2 is 120000 ms, so the socket closes 2 minutes after going offline.
        startDisconnectXMPPTimer();
    }

    public void pause() {
        if (goOfflineTimer != null) {
            goOfflineTimer.cancel();
        }
        // Each pause replaces the earlier timer, so only the latest pause leads to goOffline, 2000
        // ms later.
        goOfflineTimer = new Timer();
        goOfflineTimer.schedule(new GoOfflineTimerTask(), 2000);
    }

    public void resume() {
        // Cancels a goOffline that has not run yet; it does not undo one that already ran, which
        // needs goOnline.
        if (goOfflineTimer != null) {
            goOfflineTimer.cancel();
            goOfflineTimer = null;
        }
    }

    /**
     * Messages from this user, whose chat is open, are stored read and raise no notification.
     */
    public void startChatSession(final long userId) {
        activeChatSession = new ActiveChatSession(String.valueOf(userId));
    }

    public void endChatSession() {
        activeChatSession = ActiveChatSession.nullActiveChatSession();
    }

    /**
     * Will call xmpp login if the status is passed any
     * @param delay in the timer task
     */
    private void checkResignIn(long delay) {
        // All three must hold. For example, a dropped connection (DISCONNECTED) with the user
        // signed in but UNAVAILABLE leads to no login; the same drop while AVAILABLE schedules one
        // after the given delay.
        if (getConnectionState() == ConnectionStatus.DISCONNECTED && getAuthenticateStatus() != AuthenticationStatus.SIGNED_OUT && getMyPresence() == ChatStatus.AVAILABLE) {
            loginTimerTask(profile.getXmppUser(), profile.getXmppPassword(), delay);
        }
    }

    /**
     * Send a message to selected address through XMPP.
     * Messages are not saved in DB
     * @param message
     * @param toAddress
     */
    private void sendMessage(final Message message, final String toAddress) {
        // The numeric id is turned into a full address on the configured XMPP domain, and a
        // delivery receipt is always requested.
        String address = XmppUtil.idToEmail(toAddress, profileManager.getSysConfig().xmppUrl);
        new SendMessageTask(message, address, true).executeConcurrently();
    }

    private void stopDisconnectXMPPTimer() {
        if (disconnectXMPPTimer != null) {
            disconnectXMPPTimer.cancel();
            disconnectXMPPTimer = null;
        }
    }

    private void startDisconnectXMPPTimer() {
        stopDisconnectXMPPTimer();
        disconnectXMPPTimer = new Timer();
        // Any earlier disconnect timer is stopped first, so only one countdown runs.
        disconnectXMPPTimer.schedule(new DisconnectTimerTask(), 1000 * 60 * 2);
    }

    /**
     *
     * @param content - message content
     * @param toAddress - recipient
     * @return
     */
    public ChatItemObject commandSendMessageXmpp(String content, String toAddress) {
        // The generated packet id serves as the stored row id and as the stanza id, so incoming
        // receipts update this same row.
        ChatItemObject chatItemObject = new ChatItemObject(content, XmppUtil.generatePacketId(toAddress), System.currentTimeMillis());
        String fromAddress = Long.toString(profile.getUserId());

        SolrolorMessage rtItem = new SolrolorMessage();

        rtItem.setCreatedDate(new Date());
        rtItem.setSenderId(fromAddress);
        rtItem.setBody(content);
        rtItem.setId(chatItemObject.getIdPacket());
        rtItem.setRead(true); /* Unload them all from the notification drawer if the user initiates a chat on their own */
        rtItem.setReceiverId(toAddress);
        rtItem.setTypeMessage(TypeMessage.NORMAL_MESSAGE);
        rtItem.setTimestamp(System.currentTimeMillis());

        // Sampled once; both the stored stage and the decision to send use this value.
        final boolean isConnected = getConnectionState() == ConnectionStatus.AUTHENTICATED;

        // Receiver "1" is stored as DELIVERED and never sent over XMPP. Others are stored as
        // SENDING when authenticated and sent now, or as PENDING when not, to be resent by
        // sendPendingMessages after the next AUTHENTICATED.
        if ("1".equalsIgnoreCase(toAddress)) {
            rtItem.setStageMessage(StageMessage.DELIVERED);
        } else if (isConnected) {
            rtItem.setStageMessage(StageMessage.SENDING);
        } else {
            rtItem.setStageMessage(StageMessage.PENDING);
        }

        commonOrmService.insertMessage(rtItem, profileManager.getSolrolorProfile().getUserId());

        chatItemObject.isAnimatable = true;

        // The event is posted even when nothing goes out over XMPP, such as for PENDING rows or
        // receiver "1".
        post(new SentMessageEvent(content, toAddress, fromAddress, "xmpp"));

        if (isConnected && !"1".equalsIgnoreCase(toAddress)) {
            final Message message = new Message(XmppUtil.getJid(toAddress), Message.Type.chat);
            message.setBody(content);
            message.setStanzaId(chatItemObject.getIdPacket());
            sendMessage(message, toAddress);
        }
        return chatItemObject;
    }

    /**
     * This will send xmpp messages that were not sent during a period of last 24h
     */
    private synchronized void sendPendingMessages() {

        // Runs at most once a minute. For example, if the last resend was 30 s ago, a new
        // AUTHENTICATED does nothing; at 61 s it resends again.
        if (resentPendingMessagesTimeStamp == 0 ||
                (System.currentTimeMillis() - resentPendingMessagesTimeStamp) > 60 * 1000) {

            // 1000*60*60*24 is 86,400,000 ms, which fits in an int, so only PENDING rows from the
            // last 24 hours are queried and older ones are left as they are.
            long dayInMiliseconds = 1000 * 60 * 60 * 24;
            long oneDayAgo = System.currentTimeMillis() - dayInMiliseconds;
            Date oneDayAgoDate = new Date(oneDayAgo);

            List<SolrolorMessage> messagesWithStage = commonOrmService.getAllMessagesWithStage(StageMessage.PENDING, oneDayAgoDate);
            if (messagesWithStage != null && messagesWithStage.size() > 0) {
                for (SolrolorMessage temp : messagesWithStage) {
                    // Resends only rows this user sent to plain numeric ids (receiver null or
                    // without "@"); rows from other senders stay PENDING.
                    if (temp.getSenderId() != null && temp.getSenderId().equals("" + profile.getUserId())
                            && (temp.getReceiverId() == null || !temp.getReceiverId().contains("@"))) {
                        resendMessage(temp);
                        Timber.i("send the pending message: %s (%s)", temp.getBody(), temp.getId());
                    }
                }
            }

            // Updated even when no rows matched, so the one-minute window starts from every
            // attempt.
            resentPendingMessagesTimeStamp = System.currentTimeMillis();
        }

    }

    private void resendMessage(SolrolorMessage message) {
        // The stored id is reused as the stanza id, so the receipt for the resend updates the
        // original row.
        final Message xmppMessage = new Message(XmppUtil.getJid(message.getReceiverId()), Message.Type.chat);
        xmppMessage.setBody(message.getBody());
        xmppMessage.setStanzaId(message.getId());

        sendMessage(xmppMessage, message.getReceiverId());
    }

    /**
     * Posts the event to the bus on the main thread
     * @param event - event class
     */
    private void post(final Object event) {
        // Bus subscribers always run on the main thread; posts from Timer, task or Smack threads
        // are handed to a main-looper Handler and run later, not inline.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    bus.post(event);
                }
            });
        } else {
            bus.post(event);
        }
    }

    /***** Chat Listeners Interfaces *****/

    private class SolrolorPacketListener implements StanzaListener {

        /**
         * Registered with no filter in LoginTask, so it sees every incoming stanza on Smack's
         * async listener threads.
         */
        @Override
        public void processStanza(Stanza packet) throws InterruptedException, SmackException.NotConnectedException {

            // An incoming Ping makes the client ping its own server and also send a new Ping
            // stanza.
            if (Ping.class.isInstance(packet)) {
                PingManager pingManager = PingManager.getInstanceFor(connection);
                pingManager.pingMyServer();

                Ping ping = new Ping();
                connection.sendStanza(ping);
            } else if (Message.class.isInstance(packet)) {
                Message message = (Message) packet;
                handleMessage(message);
            }
        }
    }

    private class XmppConnectionListener implements ConnectionListener {

        @Override
        public void connected(XMPPConnection connection) {
            //Intentionally left empty
        }

        @Override
        public void authenticated(XMPPConnection connection, boolean resumed) {
            //Intentionally left empty
        }

        @Override
        public void connectionClosed() {
            Timber.i("connectionClosed");
            // Both a normal close and an error close report DISCONNECTED, which lets
            // setConnectionStatus schedule a login 10 s later if the user is still signed in and
            // available.
            setConnectionStatus(ConnectionStatus.DISCONNECTED);
        }

        @Override
        public void connectionClosedOnError(Exception e) {
            Timber.i("connectionClosedOnError, error " + e.toString());
            setConnectionStatus(ConnectionStatus.DISCONNECTED);
        }
    }

    private class SolrolorRosterListener implements RosterListener {

        @Override
        public void entriesAdded(Collection<Jid> addresses) {
            //Intentionally left empty
        }

        @Override
        public void entriesUpdated(Collection<Jid> addresses) {
            //Intentionally left empty
        }

        @Override
        public void entriesDeleted(Collection addresses) {
            Iterator iterator = addresses.iterator();
            while (iterator.hasNext()) {
                Jid address = (Jid) iterator.next();
                // Takes the part before "@" as the XMPP user name to find the local contact.
                String friendId = address.toString().split("@")[0];
                final SolrolorContact contact = contactsManager.getContactForXmppUser(friendId);
                if (contact != null) {
                    metricsReporter.reportDebugLog("Debug", "ChatClient", "Contact Removed: " + contact.getUserId());
                    // Reloads the whole contact list once for each removed address that matches a
                    // known contact.
                    contactsManager.loadContactsFromServer();
                }
            }
        }

        @Override
        public void presenceChanged(Presence presence) {
            String address = XmppUtil.getIdFromAddress(presence.getFrom().toString());
            // Presence from id "1" is never cached or posted.
            if ("1".equalsIgnoreCase(address)) {
                return;
            }

            // Types other than available and unavailable map to null and are ignored.
            ChatStatus status = fromPresence(presence);
            if (status == null) {
                return;
            }
            // put returns the previous value. The first AVAILABLE from "42" returns null, so the
            // event is posted; a second AVAILABLE returns AVAILABLE, so nothing is posted; a later
            // UNAVAILABLE differs and is posted.
            if (status != statusMap.put(address, status)) {
                onReceivePresence(address, status);
            }
        }

    }

    /***** Tasks *****/

    private class LoginTask extends TimerTask {

        private String username;
        private String password;
        /**
         * Guards reentry of this one task instance; each loginTimerTask call creates a new
         * LoginTask with its own flag.
         */
        private volatile boolean isRunning = false;

        LoginTask(String username, String password) {
            this.username = username;
            this.password = password;
        }

        @Override
        public void run() {

            if (isRunning) {
                Timber.w("loginTask already running!");
                return;
            } else {
                isRunning = true;
            }

            // Stays DISCONNECTED unless every step of the login succeeds.
            ConnectionStatus newConnectionState = ConnectionStatus.DISCONNECTED;

            try {
                /* configure xmpp libraries */

                if (connection == null) {
                    Timber.i("initializing Xmpp Connection");
                    // Host and port come from the system config on first creation only; later
                    // logins reuse this connection as it is.
                    connection = xmppConnectionManager.getXmppConnection(profileManager.getSysConfig().xmppUrl,
                            profileManager.getSysConfig().xmppPort);

                    final PingManager pingManager = PingManager.getInstanceFor(connection);
                    // Sets the automatic keep-alive ping period, in seconds, on the PingManager
                    // tied to this connection.
                    pingManager.setPingInterval(2); /* Interval of seconds when we ping the XMPP Server */
                }

                Timber.i("Connecting Xmpp server");
                if (!connection.isConnected()) {
                    connection.connect();
                }
                Timber.i("Connected Xmpp server");


            } catch (Exception ex) {
                Timber.i(ex, "Could not connect Xmpp server");
            }

            // A logout may have happened while connecting; in that case the socket is closed
            // before any sign-in attempt.
            if (authenticationStatus == AuthenticationStatus.SIGNED_OUT && connection != null) {
                connection.disconnect();
            }

            try {
                Timber.i("Signing into %s", username);
                if (!connection.isAuthenticated()) {
                    // The resource part is the client version string, and an already authenticated
                    // connection skips login.
                    connection.login(username, password, Resourcepart.from(XmppUtil.getClientVersion(context)));
                }
                // Sends the locally tracked presence straight away; notifyStatusToServer below
                // sends it again through a task.
                sendMyPresence(chatStatus);
                final Roster roster = Roster.getInstanceFor(connection);
                if (roster != null) {
                    roster.addRosterListener(solrolorRosterListener);
                    // accept_all makes the roster accept every incoming subscription request
                    // without asking the user.
                    roster.setSubscriptionMode(Roster.SubscriptionMode.accept_all);
                }

                connection.addConnectionListener(xmppConnectionListener);
                connection.addAsyncStanzaListener(solrolorPacketListener, null);
                notifyStatusToServer();

                newConnectionState = ConnectionStatus.AUTHENTICATED;

            } catch (Exception ex) {
                Timber.i(ex, "Could not sign-in %s", username);
            }

            // A logout during login wins: the socket is closed and the state reported is
            // DISCONNECTED, even after a successful sign-in.
            if (authenticationStatus == AuthenticationStatus.SIGNED_OUT) {
                if (connection != null) {
                    connection.disconnect();
                }
                newConnectionState = ConnectionStatus.DISCONNECTED;
            }

            // For example, if login throws, the state goes from CONNECTING to DISCONNECTED, and
            // checkResignIn inside schedules another LoginTask 10 s later when the user is signed
            // in and available.
            setConnectionStatus(newConnectionState);

            isRunning = false;
        }
    }

    /**
     * Use to change current status to available or unavailable
     */
    private class ChangeStatusTask extends ConcurrentAsyncTask<Void, Void, Void> {
        private ChatStatus status;

        ChangeStatusTask(ChatStatus status) {
            this.status = status;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Presence is sent only on an authenticated connection; otherwise the task ends
            // quietly.
            if (connection != null && connection.isAuthenticated()) {
                try {
                    sendMyPresence(status);
                } catch (SmackException.NotConnectedException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    private class SendMessageTask extends ConcurrentAsyncTask<Void, Void, Void> {

        private Message message;
        private String toAddress;
        private Boolean needReceipts;

        /**
         * constructor
         * @param message - current message
         * @param toAddress - recipient
         * @param needReceipts - need delivery receipts
         */
        public SendMessageTask(Message message, String toAddress, Boolean needReceipts) {
            this.message = message;
            this.toAddress = toAddress;
            this.needReceipts = needReceipts;
        }

        @Override
        protected Void doInBackground(Void... params) {

            // Sends are dropped when not connected or authenticated. Without authentication the
            // stored row is marked PENDING, so it is resent after the next login.
            if (connection == null) {
                return null;
            }

            if (!connection.isAuthenticated()) {
                commonOrmService.updateStageForMessageWithId(message.getStanzaId(), StageMessage.PENDING);
                return null;
            }

            try {
                // Headlines go out as raw stanzas with an explicit recipient; chat messages go
                // through ChatManager so a receipt request can be attached.
                if (message.getType() == Message.Type.headline) {
                    message.setTo(toAddress);
                    connection.sendStanza(message);
                } else {
                    Chat chat = ChatManager.getInstanceFor(connection).chatWith(XmppUtil.getEntityJid(toAddress));
                    if (needReceipts) {
                        DeliveryReceiptRequest.addTo(message);
                    }
                    chat.send(message);
                }

            } catch (SmackException.NotConnectedException | InterruptedException e) {
                e.printStackTrace();
                // A send that fails after authentication marks the row PENDING, so the next
                // AUTHENTICATED resends it within the 24-hour window.
                commonOrmService.updateStageForMessageWithId(message.getStanzaId(), StageMessage.PENDING);
            }
            return null;
        }
    }

    private class GoOfflineTimerTask extends TimerTask {

        @Override
        public void run() {
            // Runs on the Timer thread that pause created.
            goOffline();
        }
    }

    private class DisconnectTimerTask extends TimerTask {

        @Override
        public void run() {
            // Runs on the disconnect Timer's thread 2 minutes after goOffline, unless goOnline
            // cancelled it.
            disconnect();
        }
    }

    static ChatStatus fromPresence(Presence presence) {
        if (Presence.Type.available == presence.getType()) {
            return ChatStatus.AVAILABLE;
        } else if (Presence.Type.unavailable == presence.getType()) {
            return ChatStatus.UNAVAILABLE;
        }
        return null;
    }

    /**
     * Need to know the stage message and id of message
     * So just return the object chat
     * @param message
     */
    private void handleMessage(Message message) {
        Timber.e("gei, xmpp handleMessagee");
        // Only normal and chat messages are handled here; headlines are handled separately at the
        // end.
        if (message.getType() == Message.Type.normal || message.getType() == Message.Type.chat) {
            final ExtensionElement extension = message.getExtension("urn:xmpp:receipts");
            // Only messages carrying a receipts-namespace extension continue past this point.
            if (extension == null) {
                return;
            }

            // A chat message with a body is treated as an incoming message; anything else that
            // passed the check above is treated as a receipt.
            if (message.getType() == Message.Type.chat && !TextUtils.isEmpty(message.getBody())) {
                if (message.getExtension("urn:xmpp:receipts") != null) {
                    // The reply carries the same stanza id and a DeliveryReceipt, with to and from
                    // swapped so it goes back to the sender.
                    final Message receiptMessage = new Message();
                    receiptMessage.setStanzaId(message.getStanzaId());

                    receiptMessage.addExtension(new DeliveryReceipt(message.getStanzaId()));
                    receiptMessage.setTo(message.getFrom());
                    receiptMessage.setFrom(message.getTo());

                    try {
                        connection.sendStanza(receiptMessage);
                    } catch (SmackException.NotConnectedException | InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                final String idFromAddress = XmppUtil.getIdFromAddress(message.getFrom().toString());
                // The duplicate check comes after the receipt is sent, so the sender gets a
                // receipt again for a repeated message, but it is stored and notified only once.
                if (commonOrmService.getMessagesWithId(message.getStanzaId()) != null) {
                    return; //we have received message previously
                }
                if ("1".equalsIgnoreCase(idFromAddress)) {
                    // Messages from id "1" have their sender reset to the plain JID built for "1"
                    // before they are stored.
                    message.setFrom(XmppUtil.getJid("1"));
                }
                onReceiveMessage(message);
            } else {
                final DeliveryReceipt receipt = (DeliveryReceipt) extension;
                final StageMessage stageMessage;
                // A receipt from the server's own address means the server accepted the message
                // (SENT_SUCCESS); one from any other address means the peer received it
                // (DELIVERED).
                if (message.getFrom().toString().equalsIgnoreCase(profileManager.getSysConfig().xmppUrl)) {
                    stageMessage = StageMessage.SENT_SUCCESS;
                } else {
                    stageMessage = StageMessage.DELIVERED;
                }

                commonOrmService.updateStageForMessageWithId(receipt.getId(), stageMessage);
                // Listeners get the stage as its enum ordinal, so reordering StageMessage changes
                // the numbers they receive.
                BroadcastUtils.notifyUpdateStageMessage(receipt.getId(), stageMessage.ordinal());
            }
        }

        // Checked independently of the branch above, so a headline always reaches
        // onReceiveHeadline.
        if (message.getType() == Message.Type.headline) {
            onReceiveHeadline(message);
        }
    }

}
