/*
 * Keeps a Smack XMPP connection for the chat feature and turns its traffic into local database
 * rows and bus events. Lifecycle calls (goOnline, goOffline, pause, resume, relogin) change the
 * shared presence and authentication fields, which decide when a LoginTask is scheduled on a Timer
 * or a delayed disconnect runs. LoginTask connects, logs in and registers the stanza, roster and
 * connection listeners, which feed incoming messages, receipts, typing notices and presence
 * changes back into this class. Outgoing messages are stored first with a stage, then sent on a
 * background task. Messages still PENDING are resent when the connection reaches AUTHENTICATED.
 */
package com.solrolor.chat.xmpp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.solrolor.bus.BusProvider;
import com.solrolor.chat.ActiveChatSession;
import com.solrolor.chat.AuthenticationStatus;
import com.solrolor.chat.ChatStatus;
import com.solrolor.chat.ConnectionStatus;
import com.solrolor.chat.MessageService;
import com.solrolor.chat.events.ChatSessionEndedEvent;
import com.solrolor.chat.events.ChatSessionStartedEvent;
import com.solrolor.chat.events.ChatTypingEvent;
import com.solrolor.chat.events.ConnectionStatusEvent;
import com.solrolor.chat.events.PresenceEvent;
import com.solrolor.chat.events.ReceivedMessageEvent;
import com.solrolor.chat.events.SentMessageEvent;
import com.solrolor.chat.xmpp.custom.CustomTypeDataExtension;
import com.solrolor.chat.xmpp.custom.CustomTypeExtension;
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

import io.reactivex.Completable;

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
 * Implements MessageService over XMPP. Its state is mutated from the caller's thread, Timer
 * threads, background tasks and Smack listener threads, and events are always posted to the bus on
 * the main thread.
 */
public class XmppService implements MessageService {

    private final SolrolorProfile profile;
    private final Context context;
    private final CommonOrmService commonOrmService;
    private final ProfileManager profileManager;
    private final ContactsManager contactsManager;
    private final MetricsReporter metricsReporter;
    private final BusProvider busProvider;
	private final GAManager gaManager;
    private final NotificationGroupManager notificationGroupManager;
	private final XmppConnectionManager xmppConnectionManager;

	private XMPPTCPConnection connection;
    /**
     * Our own presence, which decides whether a login is retried and which presence is sent to the
     * server; it starts UNAVAILABLE until goOnline.
     */
    private ChatStatus chatStatus = ChatStatus.UNAVAILABLE;
	/**
	 * Each timer is replaced, not reused: a cancelled java.util.Timer cannot schedule again, so a
	 * new Timer is created every time.
	 */
	private Timer reloginTimer = null;
    private Timer goOfflineTimer = null;
	private Timer disconnectXMPPTimer  = null;

    /**
     * Raw map from a contact's XMPP id to that contact's last known ChatStatus, filled by the
     * roster listener and cleared whenever we are not AUTHENTICATED or go UNAVAILABLE.
     */
    private final Map statusMap = new HashMap();

    /**
     * Time of the last pending-message resend; zero means none yet. It limits resends to one per
     * minute.
     */
    private long resentPendingMessagesTimeStamp;

    private final XmppService.SolrolorPacketListener solrolorPacketListener = new SolrolorPacketListener();
    private final SolrolorRosterListener solrolorRosterListener = new SolrolorRosterListener();
	private final XmppService.XmppConnectionListener xmppConnectionListener = new XmppConnectionListener();

    private ConnectionStatus currentConnectionState = ConnectionStatus.DISCONNECTED;
    private AuthenticationStatus authenticationStatus = AuthenticationStatus.SIGNED_OUT;

    /**
     * Starts as the null session; code below treats an empty user id as "no active chat".
     */
    private ActiveChatSession activeChatSession = ActiveChatSession.nullActiveChatSession();

    public XmppService(Context context,
                       SolrolorProfile profile,
                       CommonOrmService commonOrmService,
                       ProfileManager profileManager,
                       ContactsManager contactsManager,
                       MetricsReporter metricsReporter,
                       BusProvider busProvider,
					   GAManager gaManager,
					   NotificationGroupManager notificationGroupManager,
                       XmppConnectionManager xmppConnectionManager) {
		super();
		this.context = context;
		this.profile = profile;
        this.commonOrmService = commonOrmService;
        this.profileManager = profileManager;
        this.contactsManager = contactsManager;
        this.metricsReporter = metricsReporter;
        this.busProvider = busProvider;
		this.gaManager = gaManager;
		this.notificationGroupManager = notificationGroupManager;
        this.xmppConnectionManager = xmppConnectionManager;
    }


    /**
     * Switching to the partner already active (compared case-insensitively) returns early, so no
     * duplicate ChatSessionStartedEvent is posted.
     */
    private void startChatSession(final String otherPartyId) {
        Timber.e("gei, chatLifecycle XMPP startChatSession");
        if (activeChatSession.getUserId().equalsIgnoreCase(otherPartyId)) {
            return;
        }

        activeChatSession = new ActiveChatSession(otherPartyId);
        final ChatSessionStartedEvent event = new ChatSessionStartedEvent(otherPartyId);
        busProvider.post(event);
    }

    @Override
    public void startChatSession(final long userId) {
        startChatSession(String.valueOf(userId));
    }

    @Override
    public void endChatSession() {
        Timber.e("gei, chatLifecycle XMPP endChatSession");
        // No active session: nothing to end, and no event is posted.
        if (activeChatSession.getUserId().isEmpty()) {
            return;
        }

        final ChatSessionEndedEvent event = new ChatSessionEndedEvent(activeChatSession.getUserId());
        busProvider.post(event);

        // Reset only after the event is built, so the event carries the partner who was active.
        activeChatSession = ActiveChatSession.nullActiveChatSession();
    }

	/**
	 * Authentication on the xmpp server
	 * @return the current authentication status
	 */
	private AuthenticationStatus getAuthenticateStatus() {
		return this.authenticationStatus;
	}

    @Override
    public ChatStatus getPresence(String user) {
        // Users never seen in a presence update default to UNAVAILABLE rather than null.
        ChatStatus chatStatus = (ChatStatus) this.statusMap.get(user);
        if (chatStatus == null) {
            chatStatus = ChatStatus.UNAVAILABLE;
        }

        return chatStatus;
    }

    private ChatStatus getMyPresence() {
        return this.chatStatus;
    }

    /**
     * Change the local chat status to the given status.
     *
     * @param status is status that user want change to
     */
	private void setMyAvailableStatus(ChatStatus status) {
		Timber.i("Change GUI status from %s to %s", this.chatStatus.toString(), status.toString());
        this.chatStatus = status;

		// When we are offline the presence of others is no longer tracked, so the stale cache is
		// dropped.
		if (status == ChatStatus.UNAVAILABLE) {
            clearStatusMap();
        }
	}

    /**
     * Sends our presence only when signed in. It runs on a background task because sending a
     * stanza blocks on the network.
     */
    private void notifyStatusToServer() {
        if (this.authenticationStatus == AuthenticationStatus.SIGNED_IN) {
            if (this.chatStatus == ChatStatus.AVAILABLE) {
				new ChangeStatusTask(ChatStatus.AVAILABLE).executeConcurrently();
			} else if (this.chatStatus == ChatStatus.UNAVAILABLE) {
				new ChangeStatusTask(ChatStatus.UNAVAILABLE).executeConcurrently();
			}
        }
    }

	private void setAuthenticated(String xmppUser, String xmppPassword) {
        Timber.e("gei, chatLifecycle XMPP setAuthenticated, authenticationStatus: %s", AuthenticationStatus.SIGNED_IN);

		this.authenticationStatus = AuthenticationStatus.SIGNED_IN;

		Timber.i("Change GUI status from %s to %s", this.authenticationStatus.toString(), this.authenticationStatus.toString());

        // Schedules the first login with no delay, that is, as soon as the Timer thread runs it.
        this.loginTimerTask(xmppUser, xmppPassword, 0);
    }

	/**
	 * Return the current state of xmpp connection
	 * @return the current connection status
	 */
	@Override
	public ConnectionStatus getConnectionState() {
		return this.currentConnectionState;
	}

	private void setConnectionStatus(ConnectionStatus status) {
        Timber.e("gei, chatLifecycle XMPP setConnectionStatus: %s", status.name());
		// Repeated notifications of the same state are ignored, so listeners, retries and resends
		// fire only on a real change.
		if (this.currentConnectionState == status) {
			return;
		}

		// Contact presences are only valid while authenticated; any other state drops them so
		// getPresence falls back to UNAVAILABLE.
		if (status != ConnectionStatus.AUTHENTICATED) {
			this.statusMap.clear();
		}

		Timber.i("xmpp connection status change from %s to %s", this.currentConnectionState, status);

		this.currentConnectionState = status;
        // A drop to DISCONNECTED while signed in and AVAILABLE schedules a new login 10 seconds
        // later; for every other state checkResignIn does nothing.
        checkResignIn(10000);
		post(new ConnectionStatusEvent(status));

		if (this.currentConnectionState == ConnectionStatus.AUTHENTICATED) {
			// Reaching AUTHENTICATED flushes messages that were stored as PENDING while offline.
			sendPendingMessages();
		}
	}

	private void sendMyPresence(ChatStatus status) throws SmackException.NotConnectedException {
		Timber.i("Updating status to %s", status);
		Presence presence;
		// Only AVAILABLE maps to an available presence; every other status is announced as
		// unavailable.
		if (status == ChatStatus.AVAILABLE) {
			presence = new Presence(Presence.Type.available);
		} else {
			presence = new Presence(Presence.Type.unavailable);
		}
		try {
			this.connection.sendStanza(presence);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

    private void clearStatusMap() {
        this.statusMap.clear();
    }

	/**
	 * Runs from the disconnect timer after goOffline has set presence to UNAVAILABLE, so the
	 * checkResignIn inside setConnectionStatus does not schedule a new login.
	 */
	private void disconnect() {
        Timber.e("gei, chatLifecycle XMPP disconnecct");
        clearStatusMap();
		Timber.i("Disconnecting xmpp");
		// The pending login is cancelled first so it cannot reconnect right after this disconnect.
		if (this.reloginTimer != null) {
			try {
				this.reloginTimer.cancel();
			}
			catch (Exception ignored) {
				
			}
		}

		setConnectionStatus(ConnectionStatus.DISCONNECTED);

		if (this.connection != null) {
			// Listeners are removed before closing, so the closing connection does not call back
			// into this service.
			this.connection.removeConnectionListener(this.xmppConnectionListener);
			this.connection.removeAsyncStanzaListener(this.solrolorPacketListener);
			this.connection.disconnect();
		}
	}

    /**
     * Sets CONNECTING at once, then replaces any earlier login timer so only the latest scheduled
     * LoginTask runs. A delay of zero runs it immediately on the Timer thread.
     */
    private void loginTimerTask(String username, String password, long loginDelay) {
		setConnectionStatus(ConnectionStatus.CONNECTING);
        if (loginDelay > 0) {
            Timber.i("Will reconnect after %s", loginDelay);
        }
		if (this.reloginTimer != null) {
			try {
				this.reloginTimer.cancel();
			}
			catch (Exception ignored) {
				
			}
		}
        this.reloginTimer = new Timer();
        this.reloginTimer.schedule(new LoginTask(username, password), loginDelay);
    }

    private void onReceivePresence(String fromEmail, ChatStatus presence) {
        Timber.i("%s from %s", presence, fromEmail);
        this.post(new PresenceEvent(fromEmail, presence));
    }

    /**
     * Process the xmpp message received from xmpp server
     * Create new SolrolorMessage entity to insert to db.
     * @param message the message received
     */
    private void onReceiveMessage(Message message) {
		gaManager.sendMetric(5);

        String body = message.getBody();

		String customType = "";
		ExtensionElement typeExtension = message.getExtension(CustomTypeExtension.NAMESPACE);
		if (typeExtension != null) {
			customType = ((CustomTypeExtension) typeExtension).getCustomType();
		}

		String customData = "";
		ExtensionElement dataExtension = message.getExtension(CustomTypeDataExtension.NAMESPACE);
		if (dataExtension != null) {
			customData = ((CustomTypeDataExtension) dataExtension).getCustomTypeData();
		}

		TypeMessage typeMessage = TypeMessage.NORMAL_MESSAGE;
		// Maps the custom type extension to a message kind: "video" gives VIDEO_MESSAGE,
		// "mm_video" gives MATCHMAKER_VIDEO_MESSAGE, and anything else, including a missing
		// extension (empty string), gives NORMAL_MESSAGE.
		if (customType.equals("video")) {
			typeMessage = TypeMessage.VIDEO_MESSAGE;
		} else if (customType.equals("mm_video")) {
			typeMessage = TypeMessage.MATCHMAKER_VIDEO_MESSAGE;
		}

        SolrolorMessage solrolorMessage = new SolrolorMessage();
        // The sender's stanza id becomes the row id, which is how later duplicates are found by
        // getMessagesWithId.
        solrolorMessage.setId(message.getStanzaId());
        solrolorMessage.setReceiverId(XmppUtil.getIdFromAddress(message.getTo().toString()));
        solrolorMessage.setSenderId(XmppUtil.getIdFromAddress(message.getFrom().toString()));
        solrolorMessage.setStageMessage(StageMessage.INCOME_MESSAGE);
        solrolorMessage.setTypeMessage(typeMessage);
        solrolorMessage.setCreatedDate(new Date());
        solrolorMessage.setBody(body);
        solrolorMessage.setTimestamp(System.currentTimeMillis());
		solrolorMessage.setCustomData(customData);

        // A message from the partner of the open chat is shown right away, so it is stored as read
        // and no notification is raised.
        if (activeChatSession.getUserId().equalsIgnoreCase(solrolorMessage.getSenderId())) {
            solrolorMessage.setRead(true);
        }

        if (!activeChatSession.getUserId().equalsIgnoreCase(solrolorMessage.getSenderId())) {
            // Sender id "1" is notified under the fixed "Solrolor" label; any other sender needs a
            // numeric id and a known contact, and an unknown contact gets no notification although
            // the message is still stored.
            if ("1".equalsIgnoreCase(solrolorMessage.getSenderId())) {
				PushUtil.pushNotify(context, context.getResources().getString(R.string.new_message), "Solrolor : " + solrolorMessage.getBody(), TypeNotification.NEW_MESSAGE, solrolorMessage.getSenderId(), 0,
						contactsManager, profileManager, notificationGroupManager, busProvider, commonOrmService);
            } else {
                SolrolorContact sender = contactsManager.getContactForUserId(Long.parseLong(solrolorMessage.getSenderId()));
                if (sender != null) {
					PushUtil.pushNotify(context, context.getResources().getString(R.string.new_message), sender.getFirstName() + " : " + solrolorMessage.getBody(), TypeNotification.NEW_MESSAGE, solrolorMessage.getSenderId(), 0,
							contactsManager, profileManager, notificationGroupManager, busProvider, commonOrmService);
                }
            }
        }

        // Events, metrics and the unread-counter update follow only a successful insert.
        boolean success = commonOrmService.insertMessage(solrolorMessage, profileManager.getSolrolorProfile().getUserId());

        if (success) {
            post(new ReceivedMessageEvent(solrolorMessage, "xmpp"));
            metricsReporter.reportMessageReceived(solrolorMessage.getSenderId(), solrolorMessage.getBody(), solrolorMessage.getId(), false);
			BroadcastUtils.requestUpdateUnreadMessageCounter();
        }
    }

    private void onReceiveHeadline(Message message) {
		// Every headline is handled as a typing notice and must carry the "com:solrolor:typing"
		// extension.
		TypingExtension tExt = (TypingExtension) message.getExtension("com:solrolor:typing");
        // The sender's id and the typing flag go to the UI as a ChatTypingEvent.
        this.post(new ChatTypingEvent(XmppUtil.getIdFromAddress(message.getFrom().toString()), tExt.getTyping()));
    }

    @Override
    public void relogin() {
        Timber.e("gei, chatLifecycle XMPP relogin");
        // Only a SIGNED_OUT service starts a new login here; a signed-in one retries on its own
        // through checkResignIn.
        if (getAuthenticateStatus() == AuthenticationStatus.SIGNED_OUT) {
            this.revertSolrolorXmppConnection();
        }
    }

    private void revertSolrolorXmppConnection() {
        Timber.e("gei, chatLifecycle XMPP revertSolrolorXmppConnection");
		Timber.i("Login Solrolor xmpp automatically");
        // Uses the stored profile credentials and marks the service SIGNED_IN before scheduling
        // the login.
        this.setAuthenticated(profile.getXmppUser(), profile.getXmppPassword());
    }

    @Override
    public void goOnline() {
        Timber.e("gei, chatLifecycle XMPP goOnLine");
		// Runs only on the change from UNAVAILABLE: it cancels a scheduled disconnect, announces
		// AVAILABLE, then reconnects at once if the connection is down.
		if (getMyPresence() == ChatStatus.UNAVAILABLE) {
			Timber.d("changing online status to AVAILABLE");
			stopDisconnectXMPPTimer();
			setMyAvailableStatus(ChatStatus.AVAILABLE);
            notifyStatusToServer();
			checkResignIn(0);
		}
    }

    @Override
    public void goOffline() {
        Timber.e("gei, chatLifecycle XMPP goOffLine");
        Timber.d("changing online status to UNAVAILABLE");

        // Presence becomes UNAVAILABLE at once, but the socket is closed only after the 120-second
        // disconnect timer, so a quick goOnline can reuse it.
        setMyAvailableStatus(ChatStatus.UNAVAILABLE);
        notifyStatusToServer();
		startDisconnectXMPPTimer();
    }

    @Override
    public void pause() {
        Timber.e("gei, chatLifecycle XMPP pause");
		// Going to the background calls goOffline after 2 seconds; a resume within that window
		// cancels it, so short switches do not change presence.
		if (this.goOfflineTimer != null) {
			this.goOfflineTimer.cancel();
		}
		this.goOfflineTimer = new Timer();
		this.goOfflineTimer.schedule(new GoOfflineTimerTask(), 2000);
    }

    @Override
    public void resume() {
        Timber.e("gei, chatLifecycle XMPP resume");
        if (this.goOfflineTimer != null) {
            this.goOfflineTimer.cancel();
            this.goOfflineTimer = null;
        }
    }

    private void checkResignIn(long loginDelay) {
        Timber.e("gei, chatLifecycle XMPP checkResignIn");
		// All three must hold to reconnect: no connection, not signed out, and our presence
		// AVAILABLE. A user who went offline is therefore never logged back in.
		if (getConnectionState() == ConnectionStatus.DISCONNECTED
				&& getAuthenticateStatus() != AuthenticationStatus.SIGNED_OUT
				&& getMyPresence() == ChatStatus.AVAILABLE) {
            Timber.e("gei, chatLifecycle XMPP checResignIn YAY");
			loginTimerTask(profile.getXmppUser(), profile.getXmppPassword(), loginDelay);
		}
    }

    private void sendMessage(Message message, String xmppUser) {
        // The send is reported to metrics before the task runs, so failed sends are reported as
        // well.
        reportMessageSent(message.getBody(), xmppUser, message.getStanzaId());
        // Builds the full destination address from the user id and the server host in the system
        // config.
        String jidEmail = XmppUtil.idToEmail(xmppUser, profileManager.getSysConfig().xmppUrl);
		// Chat messages ask for delivery receipts; headlines do not.
		new SendMessageTask(message, jidEmail, true).executeConcurrently();
    }

	private void sendHeadline(Message message, String xmppUser) {
		String jidEmail = XmppUtil.idToEmail(xmppUser, profileManager.getSysConfig().xmppUrl);
		new SendMessageTask(message, jidEmail, false).executeConcurrently();
	}

    private void reportMessageSent(String messageBody, String xmppUser, String id) {
        // The xmpp user must be numeric here, or Long.parseLong throws.
        metricsReporter.reportMessageSent(messageBody,Long.parseLong(xmppUser),id,false);
    }

    private void stopDisconnectXMPPTimer() {
        Timer disconnectTimer = this.disconnectXMPPTimer;
        Timber.e("gei, chatLifecycle XMPP stopDisconnectXMPPTimer");
        if (disconnectTimer != null) {
            disconnectTimer.cancel();
            this.disconnectXMPPTimer = null;
        }
    }

    private void startDisconnectXMPPTimer() {
        Timber.e("gei, chatLifecycle XMPP startDisconnectXMPPTimer");
        stopDisconnectXMPPTimer();

        this.disconnectXMPPTimer = new Timer();
        // The socket is closed 120000 ms (two minutes) after going offline, unless goOnline
        // cancels this first.
        this.disconnectXMPPTimer.schedule(new DisconnectTimerTask(), 120000);
    }

    @Override
    public Completable sendMessage(SolrolorContact solrolorContact, String body, long duration) {
        // The third argument is stored as the message's timestamp and created date, and the call
        // completes at once without waiting for the send.
        this.commandSendMessage(body, solrolorContact.getXmppUser(), duration);
        return Completable.complete();
    }

    public ChatItemObject commandSendMessage(String body, String xmppUser, long timestamp) {
		// The packet id made here is the stanza id and the database id, which ties later delivery
		// receipts to this row.
		ChatItemObject chatItemObject = new ChatItemObject(body,  XmppUtil.generatePacketId(xmppUser), System.currentTimeMillis());
		String senderId = Long.toString(profile.getUserId());
		SolrolorMessage dbMessage = new SolrolorMessage();

		dbMessage.setCreatedDate(new Date(timestamp));
		dbMessage.setSenderId(senderId);
		dbMessage.setBody(body);
		dbMessage.setId(chatItemObject.getIdPacket());
		dbMessage.setRead(true);
		dbMessage.setReceiverId(xmppUser);
		dbMessage.setTypeMessage(TypeMessage.NORMAL_MESSAGE);
		dbMessage.setTimestamp(timestamp);

		Timber.e("gei, cchat send actions: %s", dbMessage.actions);

		boolean isConnected = getConnectionState() == ConnectionStatus.AUTHENTICATED;

		// The stage decides the path: messages to user "1" are stored as DELIVERED and never sent
		// over XMPP; with an AUTHENTICATED connection they are SENDING and sent now; otherwise
		// they stay PENDING for sendPendingMessages.
		if ("1".equalsIgnoreCase(xmppUser)) {
			dbMessage.setStageMessage(StageMessage.DELIVERED);
		} else if (isConnected) {
			dbMessage.setStageMessage(StageMessage.SENDING);
		} else {
			dbMessage.setStageMessage(StageMessage.PENDING);
		}

        // Stored before sending, so a SendMessageTask failure can move the same row to PENDING.
        commonOrmService.insertMessage(dbMessage, profileManager.getSolrolorProfile().getUserId());

		chatItemObject.isAnimatable = true;
		post(new SentMessageEvent(body, xmppUser, senderId, "xmpp"));

		if (isConnected && !"1".equalsIgnoreCase(xmppUser)) {
	    	Message message = new Message(XmppUtil.getJid(xmppUser), Message.Type.chat);
	    	message.setBody(body);
	    	message.setStanzaId(chatItemObject.getIdPacket());
	    	sendMessage(message, xmppUser);
		}
        return chatItemObject;
    }

    @Override
    public void sendTyping(SolrolorContact solrolorContact, boolean isTyping, long timestamp) {
        this.commandSendTyping(isTyping, solrolorContact.getXmppUser(), solrolorContact);
    }

    public void commandSendTyping(Boolean isTyping, String xmppUser, SolrolorContact contact) {
		// Typing notices are dropped for user "1" and whenever we are not authenticated; they are
		// never queued.
		if ("1".equalsIgnoreCase(xmppUser)) {
			return;
		}

		if (getConnectionState() != ConnectionStatus.AUTHENTICATED) {
            return;
        }

		if ("1".equalsIgnoreCase(xmppUser)) {
    		return;
    	}

        // Typing is sent as a headline, which handleMessage on the receiving side reads as a
        // typing notice.
        Message message = new Message(XmppUtil.getJid(xmppUser), Message.Type.headline);
        TypingExtension tExt = new TypingExtension();
        tExt.setTyping(isTyping);
        message.addExtension(tExt);
        sendHeadline(message, xmppUser);
    }

    /**
     * Synchronized so concurrent AUTHENTICATED transitions cannot resend the same batch twice.
     */
    private synchronized void sendPendingMessages() {
        Timber.e("gei, chatLifecycle XMPP sendPendingMessages");
        // Throttle: if the last resend was at 100000 ms, a call at 130000 ms (30 s later) is
        // skipped and one at 161000 ms runs. A zero timestamp always runs.
        if (resentPendingMessagesTimeStamp == 0 || System.currentTimeMillis() - resentPendingMessagesTimeStamp > 60000) {
            List<SolrolorMessage> pendingMessages;
			// Only messages from the last 24 hours (86400000 ms) are resent; older PENDING rows
			// stay as they are.
			Date yesterday = new Date(System.currentTimeMillis() - 24*60*60*1000);
            pendingMessages = commonOrmService.getAllMessagesWithStage(StageMessage.PENDING, yesterday);

            if (pendingMessages != null && pendingMessages.size() > 0) {
                for (SolrolorMessage pendingMessage : pendingMessages) {
                    // Only our own outgoing messages are resent, compared as the decimal string of
                    // our user id.
                    if (pendingMessage.getSenderId() != null && pendingMessage.getSenderId().equals(profile.getUserId() + "")) {
                        if (pendingMessage.getReceiverId() != null && pendingMessage.getReceiverId().contains("@")) {
							// receivers stored as full addresses are not resent
                        } else {
                            resendMessage(pendingMessage);
							Timber.i("send the pending message: %s (%s)", pendingMessage.getBody(), pendingMessage.getId());
                        }
                    }
                }
            }
            // Updated even when nothing was pending, so the one-minute throttle counts from any
            // attempt.
            resentPendingMessagesTimeStamp = System.currentTimeMillis();
        }
    }

    private void resendMessage(SolrolorMessage mes) {
        // The stored id is reused as the stanza id so the receiver's duplicate check and our
        // receipt matching still work.
        Message message = new Message(XmppUtil.getJid(mes.getReceiverId()), Message.Type.chat);
        message.setBody(mes.getBody());
        message.setStanzaId(mes.getId());
        sendMessage(message, mes.getReceiverId());
    }

    private void post(final Object event) {
        // Bus subscribers receive events on the main thread; calls from Timer, task or Smack
        // threads are handed to a main-looper Handler.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    busProvider.post(event);
                }
            });
        } else {
            this.busProvider.post(event);
        }
    }

    /**
     * Returns null for every presence type other than available and unavailable, such as
     * subscription requests; callers ignore those.
     */
    private static ChatStatus fromPresence(Presence presence) {
        if (Presence.Type.available == presence.getType()) {
            return ChatStatus.AVAILABLE;
        } else if (Presence.Type.unavailable == presence.getType()) {
            return ChatStatus.UNAVAILABLE;
        }

        return null;
    }

    private void handleMessage(Message message) {
		Timber.e("gei, xmpp handleMessagee");
		// Normal and chat messages must carry the receipts namespace; chat messages with a body
		// are incoming content, and every other match is read as a delivery receipt for one of our
		// messages.
		if (message.getType() == Message.Type.normal || message.getType() == Message.Type.chat) {
			ExtensionElement receiptExtension = message.getExtension("urn:xmpp:receipts");
            if (receiptExtension == null) {
                // messages without receipts are not processed
                return;
            }
            if (message.getType() == Message.Type.chat && !TextUtils.isEmpty(message.getBody()) ) {

				if (message.getExtension("urn:xmpp:receipts") != null) {
					// The receipt reuses the incoming stanza id and swaps to and from, so it goes
					// back to the sender.
					Stanza receiptStanza = new Message();
					receiptStanza.setStanzaId(message.getStanzaId());
					receiptStanza.addExtension(new DeliveryReceipt(message.getStanzaId()));
					receiptStanza.setTo(message.getFrom());
					receiptStanza.setFrom(message.getTo());
					try {
						connection.sendStanza(receiptStanza);
					} catch (SmackException.NotConnectedException | InterruptedException e) {
						e.printStackTrace();
					}
				}

                String senderId = XmppUtil.getIdFromAddress(message.getFrom().toString());

                // Checked after the receipt is sent, so a resent duplicate is still acknowledged
                // but not stored or notified twice.
                if (commonOrmService.getMessagesWithId(message.getStanzaId()) != null) {
                    return;
                }

				boolean isMatchmaker = "1".equalsIgnoreCase(senderId);

				if (isMatchmaker) {
					// normalize the sender address of matchmaker messages
					message.setFrom(XmppUtil.getJid("1"));
				}

                onReceiveMessage(message);
            } else {
                DeliveryReceipt dr = (DeliveryReceipt)receiptExtension;
                StageMessage stage;
                // A receipt from the server's own address means the server accepted the message
                // (SENT_SUCCESS); a receipt from any other address means the recipient got it
                // (DELIVERED).
                if (message.getFrom().toString().equalsIgnoreCase(profileManager.getSysConfig().xmppUrl)) {
                    stage = StageMessage.SENT_SUCCESS;
                } else {
                    stage = StageMessage.DELIVERED;
                }
                commonOrmService.updateStageForMessageWithId(dr.getId(), stage);
                // The stage is broadcast as its ordinal, so listeners depend on the StageMessage
                // declaration order.
                BroadcastUtils.notifyUpdateStageMessage(dr.getId(), stage.ordinal());
            }
        }

        // Checked apart from the branch above, so headlines always go to the typing handler.
        if (message.getType() == Message.Type.headline) {
            onReceiveHeadline(message);
        }
    }

    /**
     * Registered on the connection by LoginTask with no filter, so it sees every incoming stanza
     * on Smack's async listener thread.
     */
    private class SolrolorPacketListener implements StanzaListener {

		@Override
        public void processStanza(Stanza packet) throws InterruptedException, SmackException.NotConnectedException {
			// An incoming Ping makes us ping our own server and send a new Ping stanza.
			if (Ping.class.isInstance(packet)) {
					PingManager pm = PingManager.getInstanceFor(connection);
					pm.pingMyServer();
				Ping iq = new Ping();
				connection.sendStanza(iq);
            } else if (Message.class.isInstance(packet)) {
                Message message = (Message) packet;
				handleMessage(message);
            }
        }
    }

    private class SolrolorRosterListener implements RosterListener {

        @Override
        public void entriesAdded(Collection<Jid> addresses) {

        }

        @Override
        public void entriesUpdated(Collection<Jid> addresses) {

        }

        /**
         * Each removed roster entry that maps to a known contact (by the part before '@') logs a
         * debug line and reloads contacts from the server, once per such entry.
         */
        @Override
        public void entriesDeleted(Collection<Jid> addresses) {
            for (Jid address : addresses) {
                String userXmppId = address.toString().split("@")[0];
                SolrolorContact XmppUser = contactsManager.getContactForXmppUser(userXmppId);
                if (XmppUser != null) {
                    metricsReporter.reportDebugLog("Debug", "ChatClient", "Contact Removed: " + XmppUser.getUserId());
                    contactsManager.loadContactsFromServer();
                }
            }
        }

        @Override
        public void presenceChanged(Presence presence) {
            String xmppUser = XmppUtil.getIdFromAddress(presence.getFrom().toString());
            // Presence from user "1" is not tracked.
            if ("1".equalsIgnoreCase(xmppUser)) {
                return;
            }

            ChatStatus chatStatus = fromPresence(presence);
            if (chatStatus == null) {
                return;
            }

            // put returns the earlier value, so an event is posted only on a real change: a first
            // "available" (earlier null) posts, a repeated "available" does not.
            ChatStatus oldStatus = (ChatStatus) statusMap.put(xmppUser, chatStatus);
            if (chatStatus != oldStatus) {
                onReceivePresence(xmppUser, chatStatus);
            }
        }
    }

    /**
     * Runs on the relogin Timer thread. Each run ends by setting the connection status, which may
     * schedule the next attempt through checkResignIn.
     */
    private class LoginTask extends TimerTask {

        private String username;
        private String password;
        private volatile boolean isRunning = false;

        LoginTask(String name, String psk) {
            this.username = name;
            this.password = psk;
        }

        @Override
        public void run() {
            // Guards against this task instance running twice at the same time; the flag is
            // cleared at the end of run.
            if (isRunning) {
                Timber.w("loginTask already running!");
                return;
            }

            isRunning = true;
			// Stays DISCONNECTED unless every login step below succeeds.
			ConnectionStatus newStatus = ConnectionStatus.DISCONNECTED;
            try {
				// The connection is made once and reused on later attempts; the ping interval is
				// set in seconds.
				if (connection == null) {
					Timber.i("initializing Xmpp Connection");
					connection = xmppConnectionManager.getXmppConnection(profileManager.getSysConfig().xmppUrl, profileManager.getSysConfig().xmppPort);
					PingManager pm = PingManager.getInstanceFor(connection);
					pm.setPingInterval(2);
				}

                Timber.i("Connecting Xmpp server");
				if (!connection.isConnected()) {
					connection.connect();
				}
                Timber.i("Connected Xmpp server");
            } catch (Exception e) {
                Timber.i(e, "Could not connect Xmpp server");
            }

			// If the user signed out while connecting, the connection is closed before login is
			// tried.
			if (authenticationStatus == AuthenticationStatus.SIGNED_OUT && connection != null) {
				connection.disconnect();
			}

            try {
				Timber.i("Signing into %s", this.username);

				// Login is skipped on an already authenticated connection, so a retry only
				// re-registers listeners and presence.
				if (!connection.isAuthenticated()) {
					// The resource part is derived from the client version.
					connection.login(this.username, this.password,
							Resourcepart.from(XmppUtil.getClientVersion(context)));
				}

				// Announces the current presence right after login, so a user who went offline in
				// the meantime logs in as unavailable.
				sendMyPresence(chatStatus);

				Roster roster = Roster.getInstanceFor(connection);
				if(roster != null){
					roster.addRosterListener(solrolorRosterListener);
					// accept_all makes the roster accept incoming subscription requests on its
					// own.
					roster.setSubscriptionMode(Roster.SubscriptionMode.accept_all);
				}

				connection.addConnectionListener(xmppConnectionListener);
				connection.addAsyncStanzaListener(solrolorPacketListener, null);

				notifyStatusToServer();
				newStatus = ConnectionStatus.AUTHENTICATED;
            } catch (Exception e) {
                Timber.i(e, "Could not sign-in %s", this.username);
            }

            // Checked again after login, since sign-out can happen while the network calls block.
            if (authenticationStatus == AuthenticationStatus.SIGNED_OUT) {
				if (connection != null) {
					connection.disconnect();
				}
				newStatus = ConnectionStatus.DISCONNECTED;
            }

            setConnectionStatus(newStatus);

            isRunning = false;
        }
    }

	private class ChangeStatusTask extends ConcurrentAsyncTask<Void, Void, Void> {
		private ChatStatus status;

		ChangeStatusTask(ChatStatus status) {
			this.status = status;
        }

		@Override
		protected Void doInBackground(Void... params) {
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
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
        }
    }

	private class SendMessageTask extends ConcurrentAsyncTask<Void, Message, Void> {

        private Message message;
        private String toAddress;
		private Boolean needReceipts;

		public SendMessageTask(Message message, String toAddress, Boolean needReceipts) {
            this.message = message;
            this.toAddress = toAddress;
			this.needReceipts = needReceipts;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Without an authenticated connection the stanza is dropped. A chat message is marked
            // PENDING, so it is resent after the next login.
            if (connection == null) {
                return null;
            }
            if (!connection.isAuthenticated()) {
                if (message.getType() != Message.Type.headline) {
                    commonOrmService.updateStageForMessageWithId(message.getStanzaId(), StageMessage.PENDING);
                }
                return null;
            }

            try {
                if (message.getType() == Message.Type.headline) {
                    // Headlines are sent as raw stanzas to the full address, with no chat object
                    // and no receipt.
                    message.setTo(this.toAddress);
					connection.sendStanza(message);
                } else {
                    // Chat messages go through ChatManager, and a receipt request is added when
                    // needed, so the peer's handleMessage sends back a DeliveryReceipt.
                    Chat chat = ChatManager.getInstanceFor(connection).chatWith(XmppUtil.getEntityJid(this.toAddress));
					if (needReceipts) {
                    	DeliveryReceiptRequest.addTo(message);
                    }
                    chat.send(message);
                }
			} catch (SmackException.NotConnectedException | InterruptedException e) {
                e.printStackTrace();
                // A failed chat message goes back to PENDING so the next AUTHENTICATED transition
                // resends it; typing headlines are dropped.
                if (message.getType() != Message.Type.headline) {
                    commonOrmService.updateStageForMessageWithId(message.getStanzaId(), StageMessage.PENDING);
                }
            }
            return null;
        }
    }

	private class XmppConnectionListener implements ConnectionListener {
		@Override
		public void connected(XMPPConnection connection) {
        }

		@Override
		public void authenticated(XMPPConnection connection, boolean resumed) {

		}

		@Override
		public void connectionClosed() {
			Timber.i("connectionClosed");
			// Both close callbacks set DISCONNECTED, and that triggers the 10-second re-login when
			// still signed in and AVAILABLE.
			setConnectionStatus(ConnectionStatus.DISCONNECTED);
        }

		@Override
		public void connectionClosedOnError(Exception e) {
			Timber.i("connectionClosedOnError, error " + e.toString());
			setConnectionStatus(ConnectionStatus.DISCONNECTED);
        }
    }

    private class GoOfflineTimerTask extends TimerTask {
        @Override
        public void run() {
            // Runs goOffline on the Timer thread 2 seconds after pause, unless resume cancels it
            // first.
            goOffline();
        }
    }

    private class DisconnectTimerTask extends TimerTask {
        @Override
        public void run() {
            // Fires two minutes after goOffline unless goOnline stops the timer first.
            disconnect();
        }
    }
}
