/*
 * Keeps one XMPP session for the signed-in user over Smack. It connects and logs in on a timer
 * thread, tracks this user's presence and contacts' presence, and stores every sent or received
 * chat message through CommonOrmService. A login is always started by loginTimerTask, which
 * schedules a LoginTask; a successful run registers the chat, roster, stanza and connection
 * listeners and moves the state to AUTHENTICATED through setConnectionStatus, which then resends
 * PENDING messages. A drop back to DISCONNECTED while signed in and AVAILABLE schedules another
 * login 10 seconds later through checkResignIn. Outgoing messages are written to the store first
 * and then sent by SendMessageTask, and delivery receipts handled in SolrolorMessageListener
 * advance their stored stage; state changes reach the UI as bus events posted on the main thread.
 */
package com.solrolor.xmpp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.solrolor.bus.BusProvider;
import com.solrolor.common.Application;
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
import com.solrolor.ormlite.CommonOrmService;
import com.solrolor.ormlite.entity.SolrolorMessage;
import com.solrolor.report.GAManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.utils.BroadcastUtils;
import com.solrolor.utils.Log;
import com.solrolor.utils.PushUtil;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.utils.StopWatchManager;
import com.solrolor.utils.StringUtils;
import com.solrolor.utils.TranslationUtil;
import com.solrolor.xmpp.events.ChatSessionEndedEvent;
import com.solrolor.xmpp.events.ChatSessionStartedEvent;
import com.solrolor.xmpp.events.ConnectionStatusEvent;
import com.solrolor.xmpp.events.PresenceEvent;
import com.solrolor.xmpp.events.ReceivedMessageEvent;
import com.solrolor.xmpp.events.SentMessageEvent;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.chat.Chat;
import org.jivesoftware.smack.chat.ChatManager;
import org.jivesoftware.smack.chat.ChatManagerListener;
import org.jivesoftware.smack.chat.ChatMessageListener;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.roster.RosterListener;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smackx.ping.PingManager;
import org.jivesoftware.smackx.ping.packet.Ping;
import org.jivesoftware.smackx.receipts.DeliveryReceipt;
import org.jivesoftware.smackx.receipts.DeliveryReceiptManager;

public class ChatClient {

    /**
     * The listener objects are created once and kept, so the same instances added at login can be
     * removed again in disconnect.
     */
    private final SolrolorChatListener chatManagerListener = new SolrolorChatListener();
    private final SolrolorPacketListener solrolorPacketListener = new SolrolorPacketListener();
    private final SolrolorRosterListener solrolorRosterListener = new SolrolorRosterListener();
    private final SolrolorMessageListener solrolorMessageListener = new SolrolorMessageListener();
    private final XmppConnectionListener xmppConnectionListener = new XmppConnectionListener();
    /**
     * The pending login; it is replaced on each loginTimerTask call and cancelled by disconnect.
     */
    private Timer reloginTimer = null;
    /**
     * Set by goPauseActivity to go offline after 2 seconds; goResumeActivity cancels it.
     */
    private Timer goOfflineTimer = null;
    /**
     * Set by goOffline to drop the connection after 2 minutes; goOnline cancels it.
     */
    private Timer disconnectXMPPTimer = null;
    // UI Status
    private AuthenticationStatus authenticationStatus = AuthenticationStatus.SIGNED_OUT;

    /**
     * This user's wanted presence. It is sent to the server only while signed in, and
     * checkResignIn retries a login only while it is AVAILABLE.
     */
    private ChatStatus chatStatus = ChatStatus.UNAVAILABLE;
    private ConnectionStatus currentConnectionState = ConnectionStatus.DISCONNECTED;
    /**
     * Last known presence per contact id, filled by the roster listener. It is cleared whenever
     * the connection leaves AUTHENTICATED or this user goes UNAVAILABLE, so stale statuses are not
     * shown.
     */
    private final Map<String, ChatStatus> statusMap = new HashMap<>();
    private XMPPTCPConnection connection;
    /**
     * Time of the last pending-message sweep in milliseconds; 0 means no sweep has run yet.
     */
    private long resentPendingMessagesTimeStamp;

    public static enum ChatStatus {

        AVAILABLE, UNAVAILABLE;

        /**
         * Only the available and unavailable presence types are mapped. Any other type, such as a
         * subscription request, gives null, which presenceChanged ignores.
         */
        static ChatStatus fromPresence(Presence presence) {
            return (Presence.Type.available == presence.getType()) ? AVAILABLE : ((Presence.Type.unavailable == presence.getType()) ? UNAVAILABLE: null);

        }
    }

    public static enum ConnectionStatus {

        DISCONNECTED, CONNECTING, AUTHENTICATED;
    }

    public static class ActiveChatSession {
        public final String userId;

        private ActiveChatSession(final String userId) {
            this.userId = userId;
        }

        /**
         * Placeholder session, so activeChatSession is never null and its userId can be compared
         * without a null check.
         */
        private static ActiveChatSession nullActiveChatSession() {
            return new ActiveChatSession("null object");
        }
    }

    /**
     * The user whose chat is open; incoming messages from this id are stored as read and raise no
     * notification.
     */
    private ActiveChatSession activeChatSession = ActiveChatSession.nullActiveChatSession();

    private final Context context;
    private final BusProvider bus;
    private final SolrolorProfile profile;
    private final GAManager gaManager;
    private final CommonOrmService ormService;
    private final ProfileManager profileManager;
    private final ContactsManager contactsManager;
    private final StopWatchManager stopWatchManager;
    private final NotificationGroupManager notificationGroupManager;
    private final XmppConnectionManager xmppConnectionManager;
    /**
     * Used for every message read and write in this class; ormService is only handed on to
     * PushUtil.
     */
    private final CommonOrmService commonOrmService;
    private final MetricsReporter metricsReporter;

    public ChatClient(
            final Context context,
            final BusProvider bus,
            final CommonOrmService ormService,
            final ProfileManager profileManager,
            final SolrolorProfile profile,
            final ContactsManager contactsManager,
            final GAManager gaManager,
            final StopWatchManager stopWatchManager,
            final NotificationGroupManager notificationGroupManager,
            final XmppConnectionManager xmppConnectionManager,
            final CommonOrmService commonOrmService,
            final MetricsReporter metricsReporter
    ) {
        this.context = context;
        this.bus = bus;
        this.profile = profile;
        this.gaManager = gaManager;
        this.ormService = ormService;
        this.profileManager = profileManager;
        this.contactsManager = contactsManager;
        this.stopWatchManager = stopWatchManager;
        this.notificationGroupManager = notificationGroupManager;
        this.xmppConnectionManager = xmppConnectionManager;
        this.commonOrmService = commonOrmService;
        this.metricsReporter = metricsReporter;
    }

    /**
     * Posts the started event only when the id differs from the open session, ignoring case;
     * calling with "42" and then "42" again does nothing the second time.
     */
    public void startChatSession(final String userId) {
        if (!activeChatSession.userId.equalsIgnoreCase(userId)) {
            activeChatSession = new ActiveChatSession(userId);
            final ChatSessionStartedEvent event = new ChatSessionStartedEvent(userId);
            bus.post(event);
        }
    }

    /**
     * A value such as 42L becomes "42", so both overloads compare the same string.
     */
    public void startChatSession(final Long userId) {
        startChatSession(String.valueOf(userId));
    }

    /**
     * Posts the ended event with the current id and then resets to the placeholder session.
     */
    public void endChatSession() {
        if (!activeChatSession.userId.isEmpty()) {
            final ChatSessionEndedEvent event = new ChatSessionEndedEvent(activeChatSession.userId);
            bus.post(event);
            activeChatSession = ActiveChatSession.nullActiveChatSession();
        }
    }

    // Authentication handling
    public AuthenticationStatus getAuthenticateStatus() {
        return authenticationStatus;
    }

    /**
     * A contact with no recorded presence, for example after the map was cleared, is reported as
     * UNAVAILABLE.
     */
    public ChatStatus getPresence(String user) {
        ChatStatus s = statusMap.get(user);
        if (s == null) {
            s = ChatStatus.UNAVAILABLE;
        }
        return s;
    }

    public ChatStatus getMyPresence() {
        return chatStatus;
    }

    /**
     * Changes only the local value; the server learns it only through notifyStatusToServer. Going
     * UNAVAILABLE also drops all contact statuses and asks the UI to refresh them.
     */
    public void setMyAvailableStatus(ChatStatus status) {
        Log.XMPP.i("Change GUI status from " + chatStatus.toString() + " to " + status.toString());
        chatStatus = status;
        if (chatStatus == ChatStatus.UNAVAILABLE) {
            clearStatusMap();
        }
    }

    /**
     * Nothing is sent while signed out. The presence stanza goes out on a background task, which
     * itself skips the send if the connection is not authenticated.
     */
    protected void notifyStatusToServer() {
        if (authenticationStatus == AuthenticationStatus.SIGNED_IN) {
            if (chatStatus == ChatStatus.AVAILABLE) {
                new ChangeStatusTask(ChatStatus.AVAILABLE).executeConcurrently();
            } else if (chatStatus == ChatStatus.UNAVAILABLE) {
                new ChangeStatusTask(ChatStatus.UNAVAILABLE).executeConcurrently();
            }
        }
    }

    /**
     * The user is marked signed in before the login is scheduled, so the SIGNED_OUT checks inside
     * LoginTask pass; a delay of 0 runs the login at once on the timer thread.
     */
    public void setAuthenticated(String user, String pass) {
        authenticationStatus = AuthenticationStatus.SIGNED_IN;
        Log.XMPP.i("Change GUI status from " + authenticationStatus.toString() + " to " + authenticationStatus.toString());
        loginTimerTask(user, pass, 0);
    }

    /**
     * SIGNED_OUT is set before disconnect, so the change to DISCONNECTED inside it does not
     * schedule a new login through checkResignIn.
     */
    private void setLogout() {
        authenticationStatus = AuthenticationStatus.SIGNED_OUT;
        disconnect();
    }

    public ConnectionStatus getConnectionState() {
        return currentConnectionState;
    }

    /**
     * Does nothing when the status is unchanged, so repeated DISCONNECTED reports cause no extra
     * events or retries.
     */
    public void setConnectionStatus(ConnectionStatus newStatus) {
        if (currentConnectionState != newStatus) {
            // Contact presence is only trusted while authenticated.
            if (newStatus != ConnectionStatus.AUTHENTICATED) {
                statusMap.clear();
            }
            Log.XMPP.i("xmpp connection status change from " + currentConnectionState + " to " + newStatus);
            // The new state must be stored before checkResignIn, which reads it. A change to
            // DISCONNECTED while signed in and AVAILABLE schedules a login 10000 ms later. The
            // nested setConnectionStatus(CONNECTING) from loginTimerTask then fails the
            // DISCONNECTED check, so no second login is scheduled.
            currentConnectionState = newStatus;
            checkResignIn(10000);
            final ConnectionStatusEvent event = new ConnectionStatusEvent(newStatus);
            post(event);
            // Each return to AUTHENTICATED tries to resend stored PENDING messages, subject to the
            // one-minute limit in sendPendingMessages.
            if (newStatus == ConnectionStatus.AUTHENTICATED) {
                sendPendingMessages();
            }
        }
    }

    private void clearStatusMap() {
        statusMap.clear();
        BroadcastUtils.requestRefreshPresence(this.context);
    }

    /**
     * The relogin timer is cancelled before the status changes to DISCONNECTED. If the user is
     * still signed in and AVAILABLE, that change schedules a fresh login.
     */
    public void disconnect() {
        clearStatusMap();
        Log.XMPP.i("Disconnecting xmpp");
        if (reloginTimer != null) {
            try {
                reloginTimer.cancel();
            } catch (Exception e) {
            }
        }
        setConnectionStatus(ConnectionStatus.DISCONNECTED);
        // Listeners are removed before the socket is closed, so this client's own disconnect does
        // not come back through the close callbacks. The connection object is kept and reused by
        // the next LoginTask.
        if (connection != null) {
            connection.removeConnectionListener(xmppConnectionListener);
            connection.removeAsyncStanzaListener(solrolorPacketListener);
            ChatManager chatManager = ChatManager.getInstanceFor(connection);
            if (chatManager != null) {
                chatManager.removeChatListener(chatManagerListener);
            }
            connection.disconnect();
        }
    }

    // TimerTask
    protected class LoginTask extends TimerTask {

        private volatile boolean isRunning = false;

        private String username;
        private String password;

        public LoginTask(String username, String password) {
            this.username = username;
            this.password = password;
        }

        /**
         * Runs on the reloginTimer thread. It connects, then logs in and registers listeners; a
         * failure in either step is logged and leaves the new state DISCONNECTED, which lets
         * setConnectionStatus schedule the next attempt.
         */
        @Override
        public void run() {
            if (isRunning) {
                Log.XMPP.w("loginTask already running!");
            } else {
                isRunning = true;
                ConnectionStatus newState = ConnectionStatus.DISCONNECTED;
                try {
                    // The connection is built once from the server address and port in the system
                    // config and reused for every later login; the ping interval of 2 is in
                    // seconds.
                    if (connection == null) {
                        Log.XMPP.i("initializing Xmpp Connection");
                        connection = xmppConnectionManager.getXmppConnection(profileManager.getSysConfig().xmppUrl, profileManager.getSysConfig().xmppPort);
                        PingManager.getInstanceFor(connection).setPingInterval(2);
                    }

                    Log.XMPP.i("Connecting Xmpp server");
                    if (!connection.isConnected()) {
                        connection.connect();
                    }
                    Log.XMPP.i("Connected Xmpp server");
                } catch (Exception e) {
                    Log.XMPP.i("Could not connect Xmpp server" + "(" + e.getMessage() + ")");
                }

                // A logout that happened during the connect closes the socket again before any
                // login is tried.
                if (authenticationStatus == AuthenticationStatus.SIGNED_OUT && connection != null) {
                    connection.disconnect();
                }

                try {
                    Log.XMPP.i("Signing into " + username);
                    // Login is skipped when the reused connection is already authenticated; the
                    // third argument is the resource, built from the client version.
                    if (!connection.isAuthenticated()) {
                        connection.login(username, password, XmppUtil.getClientVersion(context));
                    }

                    final ChatManager chatManager = ChatManager.getInstanceFor(connection);
                    chatManager.addChatListener(chatManagerListener);
                    // Sends the stored presence right after login so the new session starts with
                    // it.
                    sendMyPresence(chatStatus);

                    final Roster roster = Roster.getInstanceFor(connection);
                    if (roster != null) {
                        roster.addRosterListener(solrolorRosterListener);
                        // accept_all makes Smack accept every incoming subscription request
                        // without asking the user.
                        roster.setSubscriptionMode(Roster.SubscriptionMode.accept_all);
                    }
                    connection.addConnectionListener(xmppConnectionListener);
                    // A null filter lets every stanza through to solrolorPacketListener.
                    connection.addPacketListener(solrolorPacketListener, null);
                    notifyStatusToServer();
                    newState = ConnectionStatus.AUTHENTICATED;
                } catch (Exception e) {
                    Log.XMPP.i("Could not sign-in " + username + "(" + e.getMessage() + ")");
                }

                // A logout during the run wins over a successful login: the socket is closed and
                // DISCONNECTED is reported.
                if (authenticationStatus == AuthenticationStatus.SIGNED_OUT) {
                    if (connection != null) {
                        connection.disconnect();
                    }
                    newState = ConnectionStatus.DISCONNECTED;
                }
                setConnectionStatus(newState);
                isRunning = false;
            }
        }
    }

    /**
     * Empty here; solrolorPacketListener passes every stanza to it after handling pings.
     */
    protected void onReceivePacket(Packet packet) {
    }

    /**
     * Reached only for real changes, because the roster listener filters out repeats; the event is
     * posted on the main thread.
     */
    public void onReceivePresence(String from, ChatStatus newStatus) {
        Log.XMPP.i(newStatus + " from " + from);
        final PresenceEvent event = new PresenceEvent(from, newStatus);
        post(event);
    }

    /**
     * Turns an incoming chat into a stored INCOME_MESSAGE row keyed by the stanza id, so a later
     * copy with the same id is dropped by SolrolorMessageListener.
     */
    protected void onReceiveMessage(Message message) {
        gaManager.sendMetric(5);
        final String translatedBody = message.getBody();
        final SolrolorMessage retMessage = new SolrolorMessage();
        retMessage.setId(message.getPacketID());
        retMessage.setReceiverId(XmppUtil.getIdFromAddress(message.getTo()));
        retMessage.setSenderId(XmppUtil.getIdFromAddress(message.getFrom()));
        retMessage.setStageMessage(StageMessage.INCOME_MESSAGE);
        retMessage.setTypeMessage(TypeMessage.NORMAL_MESSAGE);
        retMessage.setCreatedDate(new Date());
        retMessage.setBody(translatedBody);
        // Messages in the open chat count as read at once.
        if (activeChatSession.userId.equalsIgnoreCase(retMessage.getSenderId())) {
            retMessage.setRead(true);
        }
        boolean settingAutoTranslatedChat = SharedPreferenceUtils.getSettingTranslateChat(context);
        // Translation replaces the body, so both the notification and the stored row carry the
        // translated text.
        if (settingAutoTranslatedChat) {
            retMessage.setBody(translateIncomingMessage(retMessage.getBody()));
        }
        // Notifications are raised only for chats that are not open. Id "1" gets a fixed sender
        // label and is never looked up. Any other sender id must parse as a long, and it is
        // notified only if it is a known contact and Application.isReadyToPush() allows it.
        if (!activeChatSession.userId.equalsIgnoreCase(retMessage.getSenderId())) {
            if ("1".equalsIgnoreCase(retMessage.getSenderId())) {
                PushUtil.pushNotify(context, context.getResources().getString(R.string.new_message), "Solrolor : " + retMessage.getBody(), TypeNotification.NEW_MESSAGE, retMessage.getSenderId(), 0,
                        contactsManager, profileManager, notificationGroupManager, bus, ormService);
            } else {
                final SolrolorContact contact = contactsManager.getContactForUserId(Long.parseLong(retMessage.getSenderId()));
                if (contact != null && Application.isReadyToPush()) {
                    PushUtil.pushNotify(context, context.getResources().getString(R.string.new_message), contact.getFirstName() + " : " + retMessage.getBody(), TypeNotification.NEW_MESSAGE, retMessage.getSenderId(), 0,
                            contactsManager, profileManager, notificationGroupManager, bus, ormService);
                }
            }
        }
        // Events and broadcasts follow only a successful insert.
        boolean result = commonOrmService.insertMessage(retMessage, profileManager.getSolrolorProfile().getUserId());
        if (result) {
            final ReceivedMessageEvent event = new ReceivedMessageEvent(retMessage);
            post(event);
            metricsReporter.reportMessageReceived(retMessage.getSenderId(), "");

            BroadcastUtils.requestUpdateUnreadMessageCounter();
            BroadcastUtils.reloadContactsFromDB();
        }
    }

    /**
     * Logs in again only from SIGNED_OUT, using the credentials of the stored profile; the result
     * is true in every case.
     */
    public boolean relogin() {
        AuthenticationStatus status = getAuthenticateStatus();
        if (status == AuthenticationStatus.SIGNED_OUT) {
            revertSolrolorXmppConnection();
        }
        return true;
    }

    protected void revertSolrolorXmppConnection() {
        Log.XMPP.i("Login Solrolor xmpp automatically");
        setAuthenticated(profile.getXmppUser(), profile.getXmppPassword());
    }

    /**
     * The logout runs on its own thread, so the socket close in disconnect does not block the
     * caller. Calling it while already signed out does nothing.
     */
    public void logout() {
        if (getAuthenticateStatus() != AuthenticationStatus.SIGNED_OUT) {
            final Runnable runnable = new Runnable() {
                public void run() {
                    setLogout();
                    Log.XMPP.i("Signed-out");
                }
            };
            new Thread(runnable).start();
        }
    }

    /**
     * Acts only from UNAVAILABLE. It cancels a scheduled disconnect and sends the available
     * presence if signed in. If the connection had already dropped, checkResignIn(0) starts a
     * login at once.
     */
    public void goOnline() {
        if (getMyPresence() == ChatStatus.UNAVAILABLE) {
            Log.XMPP.d("changing online status to AVAILABLE");
            stopDisconnectXMPPTimer();
            setMyAvailableStatus(ChatStatus.AVAILABLE);
            notifyStatusToServer();
            checkResignIn(0);
        }
    }

    /**
     * Going offline keeps the connection for 2 minutes; a goOnline within that time cancels the
     * disconnect and avoids a new login.
     */
    public void goOffline() {
        Log.XMPP.d("changing online status to UNAVAILABLE");
        setMyAvailableStatus(ChatStatus.UNAVAILABLE);
        notifyStatusToServer();
        startDisconnectXMPPTimer();
    }

    /**
     * Each pause restarts the 2-second countdown to goOffline. A goResumeActivity within that time
     * cancels it, so a quick switch between screens keeps the user online.
     */
    public void goPauseActivity() {
        if (goOfflineTimer != null) {
            goOfflineTimer.cancel();
        }
        goOfflineTimer = new Timer();
        goOfflineTimer.schedule(new GoOfflineTimerTask(), 2000);
    }

    public void goResumeActivity() {
        if (goOfflineTimer != null) {
            goOfflineTimer.cancel();
            goOfflineTimer = null;
        }
    }

    /**
     * A login is scheduled only when all three conditions hold: disconnected, not signed out and
     * wanting to be AVAILABLE. For example, after goOffline the presence is UNAVAILABLE, so a
     * later drop is not retried.
     */
    private void checkResignIn(long delay) {
        if ((getConnectionState() == ConnectionStatus.DISCONNECTED) && (getAuthenticateStatus() != AuthenticationStatus.SIGNED_OUT) && getMyPresence() == ChatStatus.AVAILABLE) {
            loginTimerTask(profile.getXmppUser(), profile.getXmppPassword(), delay);
        }
    }

    /**
     * CONNECTING is reported before scheduling, so another checkResignIn while this login waits
     * finds the state is not DISCONNECTED and adds nothing.
     */
    protected void loginTimerTask(String username, String password, long delay) {
        setConnectionStatus(ConnectionStatus.CONNECTING);
        if (delay > 0) {
            Log.XMPP.i("Will reconnect after " + delay);
        }

        // Only one login is pending at a time. The old timer is cancelled and a new Timer is made,
        // because a cancelled java.util.Timer cannot schedule further tasks.
        if (reloginTimer != null) {
            try {
                reloginTimer.cancel();
            } catch (Exception e) {
            }
        }
        reloginTimer = new Timer();

        reloginTimer.schedule(new LoginTask(username, password), delay);
    }

    /**
     * Any value other than AVAILABLE sends an unavailable presence. The connection must be
     * non-null; a closed one throws NotConnectedException to the caller.
     */
    private void sendMyPresence(ChatStatus presence) throws SmackException.NotConnectedException {
        Log.XMPP.i("Updating status to " + presence);
        Presence p;
        if (presence == ChatStatus.AVAILABLE) {
            p = new Presence(Presence.Type.available);
        } else {
            p = new Presence(Presence.Type.unavailable);
        }
        connection.sendStanza(p);
    }

    private class GoOfflineTimerTask extends TimerTask {

        public GoOfflineTimerTask() {
        }

        /**
         * Runs on the timer thread 2 seconds after goPauseActivity.
         */
        @Override
        public void run() {
            goOffline();
        }
    }

    /**
     * The bare user id is turned into a full address on the configured XMPP host before the
     * background send.
     */
    private void sendMessage(Message message, String toId) {
        String to = XmppUtil.idToEmail(toId, profileManager.getSysConfig().xmppUrl);
        new SendMessageTask(message, to).executeConcurrently();
    }

    private void stopDisconnectXMPPTimer() {
        if (disconnectXMPPTimer != null) {
            disconnectXMPPTimer.cancel();
            disconnectXMPPTimer = null;
        }
    }

    /**
     * Restarting clears any earlier countdown, so only one disconnect is pending; 120000 ms is 2
     * minutes.
     */
    private void startDisconnectXMPPTimer() {
        stopDisconnectXMPPTimer();
        disconnectXMPPTimer = new Timer();
        disconnectXMPPTimer.schedule(new DisconnectTimerTask(), 120000);
    }

    private class DisconnectTimerTask extends TimerTask {
        @Override
        public void run() {
            disconnect();
        }
    }

    /**
     * Passes null as the source language and the stored app language as the target; on any failure
     * the original text is kept.
     */
    private String translateIncomingMessage(String message) {
        final String localLanguage = SharedPreferenceUtils.getLanguage(context);
        try {
            final TranslationUtil translationUtil = new TranslationUtil(context);
            return translationUtil.translate(message, null, localLanguage);
        } catch (Exception ignored) {
            return message;
        }
    }

    /**
     * Returns the chat-list item at once. The packet id made from toId becomes both the stored row
     * id and the stanza id, and receipts later find the row by it.
     */
    public ChatItemObject commandSendMessage(String msg, String toId) {
        final ChatItemObject data = new ChatItemObject(msg, XmppUtil.generatePacketId(toId), System.currentTimeMillis());
        final String fromId = Long.toString(profile.getUserId());

        // First save to DB
        final SolrolorMessage solrolorMessage = new SolrolorMessage();
        solrolorMessage.setCreatedDate(new Date());
        solrolorMessage.setSenderId(fromId);
        solrolorMessage.setBody(msg);
        solrolorMessage.setId(data.getIdPacket());
        solrolorMessage.setRead(true);
        solrolorMessage.setReceiverId(toId);
        solrolorMessage.setTypeMessage(TypeMessage.NORMAL_MESSAGE);

        // Read once, so the stored stage and the decision to send below agree even if the
        // connection changes in between.
        final boolean isConnectedXmpp = (getConnectionState() == ConnectionStatus.AUTHENTICATED);
        // Write to DB
        if ("1".equalsIgnoreCase(toId)) // save Solrolor message only
        {
            // Messages to id "1" are only stored, marked DELIVERED, and are never sent.
            solrolorMessage.setStageMessage(StageMessage.DELIVERED);
        } else // save message to XMPP server
        {
            // For example, sending to "42" while AUTHENTICATED stores SENDING and starts
            // SendMessageTask; while DISCONNECTED it stores PENDING and waits for the next sweep
            // in sendPendingMessages.
            if (isConnectedXmpp) {
                solrolorMessage.setStageMessage(StageMessage.SENDING);
            } else {
                solrolorMessage.setStageMessage(StageMessage.PENDING);
            }
        }
        // Save message
        commonOrmService.insertMessage(solrolorMessage, profileManager.getSolrolorProfile().getUserId());
        data.isAnimatable = true;

        final SentMessageEvent event = new SentMessageEvent(msg, toId, fromId);
        post(event);

        // The row is stored and the event posted before any network send. A send that fails moves
        // the row back to PENDING.
        if (isConnectedXmpp && !"1".equalsIgnoreCase(toId)) {
            final Message message = new Message(toId, Message.Type.chat);
            message.setBody(msg);
            message.setPacketID(data.getIdPacket());
            sendMessage(message, toId);
        }
        return data;
    }

    /**
     * synchronized, so two AUTHENTICATED reports on different threads cannot run the sweep at the
     * same time.
     */
    private synchronized void sendPendingMessages() {
        // Runs at most once per 60000 ms. After a sweep at time T, a reconnect at T+30 s skips it
        // and one at T+90 s runs it.
        if (resentPendingMessagesTimeStamp == 0 || System.currentTimeMillis() - resentPendingMessagesTimeStamp > 60000) // don't spam
        {
            // Only PENDING rows newer than 24 hours (86,400,000 ms) are fetched; older rows stay
            // PENDING and are not resent here.
            Date keepPendingMessageDate = new Date(System.currentTimeMillis() - 1000 * 60 * 60 * 24);
            List<SolrolorMessage> allPendingMessages = commonOrmService.getAllMessagesWithStage(StageMessage.PENDING, keepPendingMessageDate);
            if (allPendingMessages != null && allPendingMessages.size() > 0) {
                for (SolrolorMessage msg : allPendingMessages) {
                    // Only messages sent by this user whose receiver id holds no "@" are resent.
                    // The sweep does not change the stored stage; receipts in
                    // SolrolorMessageListener update it by message id.
                    if (msg.getSenderId() != null && msg.getSenderId().equals("" + profile.getUserId()) && !(msg.getReceiverId() != null && msg.getReceiverId().contains("@"))) {
                        resendMessage(msg);
                        Log.XMPP.i("send the pending message: " + msg.getBody() + "(" + msg.getId() + ")");
                    }
                }
            }
            // The stamp is set even when nothing was found or sent.
            resentPendingMessagesTimeStamp = System.currentTimeMillis();
        }
    }

    /**
     * The stored id is reused as the stanza id, so the receipt updates the same row.
     */
    private void resendMessage(final SolrolorMessage message) {
        final Message solrolorMessage = new Message(message.getReceiverId(), Message.Type.chat);
        solrolorMessage.setBody(message.getBody());
        solrolorMessage.setPacketID(message.getId());
        sendMessage(solrolorMessage, message.getReceiverId());
    }

    /**
     * Bus events are always delivered on the main thread. Callers on timer, task or Smack threads
     * hand the post to a main-looper Handler; main-thread callers post directly.
     */
    private void post(final Object event) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper())
                    .post(new Runnable() {

                        @Override
                        public void run() {
                            bus.post(event);
                        }
                    });

        } else {
            bus.post(event);

        }
    }

    /**
     * Sent only if the connection is authenticated when the task runs; otherwise the stored row is
     * marked PENDING for a later resend. The chat is looked up by a thread id equal to the address.
     */
    protected class SendMessageTask extends ConcurrentAsyncTask<Void, Integer, Void> {

        private Message message;
        private String toAddress;

        public SendMessageTask(Message message, String toAddress) {
            this.message = message;
            this.toAddress = toAddress;
        }

        @Override
        protected Void doInBackground(Void... params) {
            if (connection != null && connection.isAuthenticated()) {
                final ChatManager chatManager = ChatManager.getInstanceFor(connection);
                // An existing chat for the address is reused. Otherwise one is created with
                // solrolorMessageListener, so receipts and replies on it are handled.
                Chat chat = chatManager.getThreadChat(toAddress);
                if (chat == null) {
                    chat = chatManager.createChat(toAddress, toAddress, solrolorMessageListener);
                }
                try {
                    // add receipts
                    DeliveryReceiptManager.addDeliveryReceiptRequest(message);
                    // The stopwatch key includes the packet id, and the receipt handler ends the
                    // same key.
                    stopWatchManager.eventStarted("message_sent_" + message.getPacketID(), "SendMessageMls", "SendMessageMls", "SendMessageMls");
                    chat.sendMessage(message);
                } catch (SmackException.NotConnectedException e) {
                    e.printStackTrace();
                    commonOrmService.updateStageForMessageWithId(message.getPacketID(), StageMessage.PENDING);
                }
            } else {
                commonOrmService.updateStageForMessageWithId(message.getPacketID(), StageMessage.PENDING);
            }
            return null;
        }
    }

    protected class SolrolorPacketListener implements StanzaListener {

        @Override
        public void processPacket(Stanza packet) throws SmackException.NotConnectedException {
            // Answers a server ping by pinging the server and sending a ping stanza of its own.
            if (Ping.class.isInstance(packet)) {
                PingManager.getInstanceFor(connection).pingMyServer();
                final Ping pong = new Ping();
                connection.sendPacket(pong);
            }
            onReceivePacket(packet);
        }
    }

    protected class SolrolorMessageListener implements ChatMessageListener {

        @Override
        public void processMessage(Chat chat, Message message) {
            // Chat messages with a body are stored, while normal messages carrying a receipt
            // update the stage of a sent message. The two type checks exclude each other, so each
            // message takes at most one branch.
            if (message.getType() == Message.Type.chat) {
                String jid = message.getFrom();
                if (!StringUtils.isEmpty(message.getBody())) {

                    // A message carrying a receipts-namespace element is answered with a receipt
                    // for its stanza id, addressed back to the sender; a failed send is only
                    // printed.
                    if (message.getExtension(DeliveryReceipt.NAMESPACE) != null) {
                        final Message newMessage = new Message();
                        newMessage.setStanzaId(message.getStanzaId());
                        DeliveryReceipt dr = new DeliveryReceipt(message.getStanzaId());
                        newMessage.addExtension(dr);
                        newMessage.setTo(message.getFrom());
                        newMessage.setFrom(message.getTo());
                        try {
                            connection.sendStanza(newMessage);
                        } catch (SmackException.NotConnectedException e) {
                            e.printStackTrace();
                        }
                    }
                    // Solrolor chat or normal message
                    final String fromId = XmppUtil.getIdFromAddress(jid);
                    // A message whose packet id is already stored is ignored, so the same message
                    // is never stored or notified twice.
                    final SolrolorMessage existedMessage = commonOrmService.getMessagesWithId(message.getPacketID());
                    if (existedMessage != null) {
                        return; // we already have this message
                    } else {
                        if ("1".equalsIgnoreCase(fromId)) // solrolor message
                        {
                            // The sender is rewritten to the bare "1" before processing.
                            message.setFrom("1");
                        }
                        onReceiveMessage(message);
                    }
                }
            }
            // receipt
            if (message.getType() == Message.Type.normal) {
                final ExtensionElement receipt = message.getExtension(DeliveryReceipt.NAMESPACE);
                if (receipt != null) {
                    final DeliveryReceipt deliveryReceipt = (DeliveryReceipt) receipt;
                    // A receipt from the server address itself means the server accepted the
                    // message (SENT_SUCCESS); a receipt from anyone else means the recipient got
                    // it (DELIVERED). The row is found by the id inside the receipt, and the UI
                    // gets the stage as its ordinal.
                    final boolean isFromServer = message.getFrom().equalsIgnoreCase(profileManager.getSysConfig().xmppUrl);
                    final StageMessage stageMessage = isFromServer ? StageMessage.SENT_SUCCESS : StageMessage.DELIVERED;
                    stopWatchManager.eventEnded("message_sent_" + message.getPacketID());
                    commonOrmService.updateStageForMessageWithId(deliveryReceipt.getId(), stageMessage);
                    BroadcastUtils.notifyUpdateStageMessage(deliveryReceipt.getId(), stageMessage.ordinal());
                }
            }
        }
    }

    private class SolrolorRosterListener implements RosterListener {

        @Override
        public void entriesAdded(Collection<String> addresses) {
        }

        @Override
        public void entriesUpdated(Collection<String> addresses) {
        }

        @Override
        public void entriesDeleted(Collection<String> addresses) {
            // For an address like "42@host", the part before "@" ("42") is used to find and remove
            // the local contact; unknown users are skipped.
            for (String address : addresses) {
                String xmppUser = address.split("@")[0];
                final SolrolorContact contact = contactsManager.getContactForXmppUser(xmppUser);
                if (contact != null) {
                    contactsManager.removeContact(contact, true);
                }
            }
        }

        @Override
        public void presenceChanged(Presence presence) {
            // The presence is recorded by contact id, and listeners are notified only when it
            // differs from the stored value. The first "available" from 42 finds nothing stored
            // and is reported; a second identical one is not.
            final String fromId = XmppUtil.getIdFromAddress(presence.getFrom());

            // don't get any statuses from the Solrolor account
            if ("1".equalsIgnoreCase(fromId)) {
                return;
            }

            final ChatStatus newStatus = ChatStatus.fromPresence(presence);
            if (newStatus != null) {
                ChatStatus old = statusMap.put(fromId, newStatus);
                if (newStatus != old) {
                    BroadcastUtils.requestRefreshPresence(context);
                    onReceivePresence(fromId, newStatus);
                }
            }
        }
    }

    private class SolrolorChatListener implements ChatManagerListener {

        @Override
        public void chatCreated(Chat chat, boolean createdLocally) {
            // Every chat, whether opened here or by the other side, gets solrolorMessageListener
            // so its messages and receipts are handled.
            chat.addMessageListener(solrolorMessageListener);
        }
    }

    private class XmppConnectionListener implements ConnectionListener {

        @Override
        public void connected(XMPPConnection connection) {
        }

        @Override
        public void authenticated(XMPPConnection connection, boolean resumed) {
            // Adds the chat listener again after each authentication on this connection, including
            // a resumed one.
            final ChatManager manager = ChatManager.getInstanceFor(connection);
            manager.addChatListener(chatManagerListener);
        }

        @Override
        public void connectionClosed() {
            Log.XMPP.i("connectionClosed");
            // Both close callbacks report DISCONNECTED, which schedules a login after 10 seconds
            // if the user is still signed in and AVAILABLE.
            setConnectionStatus(ConnectionStatus.DISCONNECTED);
        }

        @Override
        public void connectionClosedOnError(Exception e) {
            Log.XMPP.i("connectionClosedOnError, error " + e.toString());
            setConnectionStatus(ConnectionStatus.DISCONNECTED);
        }

        @Override
        public void reconnectingIn(int seconds) {
            // The reconnection callbacks only log; state changes come from the close callbacks and
            // LoginTask.
            Log.XMPP.i("reconnectingIn");
        }

        @Override
        public void reconnectionSuccessful() {
            Log.XMPP.i("reconnectionSuccessful");
        }

        @Override
        public void reconnectionFailed(Exception e) {
            Log.XMPP.i("reconnectionFailed");
        }
    }

    protected class ChangeStatusTask extends ConcurrentAsyncTask<Void, Void, Void> {

        private ChatStatus status;

        public ChangeStatusTask(ChatStatus status) {
            this.status = status;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Sends the presence only on an authenticated connection. If the connection is not
            // authenticated, or NotConnectedException is thrown, nothing is retried here.
            if ((connection != null) && connection.isAuthenticated()) {
                try {
                    sendMyPresence(status);
                } catch (SmackException.NotConnectedException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

}
