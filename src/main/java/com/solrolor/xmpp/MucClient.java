/*
 * Joins group chat rooms for the signed-in profile, sends group messages, and tracks per-user
 * presence and the group of the currently open chat screen. updateRooms stores a room list and
 * hands it to a background task. For each room, the task records the endpoint, gets a logged-in
 * shared connection, attaches listeners once, joins with history and records the joined room; it
 * then resends recent pending messages. sendMessage stores each outgoing message as PENDING and
 * marks it SENT_SUCCESS only after the room send returns without an exception. On an AUTHENTICATED
 * connection event, once a list has been given, both maps are cleared and every room is joined
 * again.
 */
package com.solrolor.xmpp;

import android.os.AsyncTask;

import com.solrolor.api.thrift.ChatRoomEndpoint;
import com.solrolor.api.thrift.ChatRoomInfo;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.NotificationGroupManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.model.SolrolorProfile;
import com.solrolor.objects.chat.ChatItemObject;
import com.solrolor.objects.chat.StageMessage;
import com.solrolor.objects.chat.TypeMessage;
import com.solrolor.ormlite.CommonOrmService;
import com.solrolor.ormlite.entity.SolrolorMessage;
import com.solrolor.report.GAManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.utils.Log;
import com.solrolor.utils.StringUtils;
import com.solrolor.xmpp.events.ConnectionStatusEvent;
import com.solrolor.xmpp.events.MucPresenceEvent;
import com.solrolor.xmpp.events.RoomJoinedEvent;
import com.solrolor.xmpp.listeners.MucMessageListener;
import com.solrolor.xmpp.listeners.MucParticipantStatusListener;
import com.solrolor.xmpp.listeners.MucPresenceListener;
import com.squareup.otto.Subscribe;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smackx.muc.DiscussionHistory;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.jivesoftware.smackx.ping.PingManager;

public class MucClient {

    /**
     * Marks that no group chat screen is open; getActiveGroupChatSessionGroup returns this value
     * rather than null.
     */
    private static String NO_ACTIVE_GROUP_CHAT_SESSION = "no_active_group_chat_session";

    private final BusProvider bus;
    private final ContactsManager contactsManager;
    private final GAManager gaManager;
    private final XmppConnectionManager xmppConnectionManager;

    /**
     * Holds the latest status string per user from MucPresenceEvent; a user with no entry reads as
     * "offline".
     */
    private final Map<String, String> presenceMap = new HashMap<>();
    /**
     * Maps room JID to joined room. An entry is added only after a successful join and is read by
     * sendMessage and hasJoined. Each access holds this map's monitor because the background task
     * writes it.
     */
    private final Map<String, MultiUserChat> rooms;
    /**
     * Maps room JID to endpoint. An entry is put before the join is tried, so it exists even for
     * rooms whose join failed.
     */
    private final Map<String, ChatRoomEndpoint> endpoints;
    /**
     * Room objects that already carry listeners, so each object gets its listeners once even after
     * rooms is cleared and the room is rejoined. Weak keys let an entry go once the room object is
     * no longer referenced elsewhere.
     */
    private final Set<MultiUserChat> listenedRooms = Collections.newSetFromMap(new WeakHashMap<MultiUserChat, Boolean>());

    private final ProfileManager profileManager;
    private final NotificationGroupManager notificationGroupManager;
    private final CommonOrmService commonOrmService;
    private final SolrolorProfile profile;
    private final MetricsReporter metricsReporter;

    /**
     * Holds the last list passed to updateRooms, replayed after re-authentication; it stays null
     * until the first call.
     */
    private ChatRoomInfo[] chatRoomInfos;
    /**
     * Holds the time of the last resend pass in milliseconds, with 0 meaning none yet; it limits
     * resends to one pass per minute.
     */
    private long resentPendingMessagesTimeStamp;
    private String activeGroupChatSessionGroup = NO_ACTIVE_GROUP_CHAT_SESSION;

    public MucClient(SolrolorProfile profile,
                     ContactsManager contactsManager,
                     GAManager gaManager,
                     final BusProvider bus,
                     ProfileManager profileManager,
                     NotificationGroupManager notificationGroupManager,
                     XmppConnectionManager xmppConnectionManager,
                     CommonOrmService commonOrmService,
                     MetricsReporter metricsReporter) {
        this.bus = bus;
        this.profile = profile;
        this.gaManager = gaManager;
        this.contactsManager = contactsManager;
        this.profileManager = profileManager;
        this.notificationGroupManager = notificationGroupManager;
        this.xmppConnectionManager = xmppConnectionManager;
        this.commonOrmService = commonOrmService;
        this.rooms = new HashMap<>();
        this.endpoints = new HashMap<>();
        this.metricsReporter = metricsReporter;

        // Without this registration the @Subscribe methods get no events, so presence never fills
        // and rooms are not rejoined after re-authentication.
        this.bus.register(this);
    }

    /**
     * Each call starts a new background task. Rooms already in rooms are skipped, so repeated
     * calls only join the rooms not yet joined.
     */
    public void updateRooms(ChatRoomInfo... endpoints) {

        chatRoomInfos = endpoints;

        new GetMemberRoomsTask().execute(endpoints);
    }

    public ChatItemObject sendMessage(String group, String message) {
        return sendMessage(group, message, null);
    }

    /**
     * A null packetId produces a fresh id from the XMPP user name and the clock. Resends pass the
     * stored id so the send and the stage update refer to the same message. The returned item is
     * built whether or not the send happens or succeeds.
     */
    private ChatItemObject sendMessage(String group, String message, String packetId) {

        String packetID;
        if (packetId != null)
            packetID = packetId;
        else packetID = XmppUtil.generatePacketId(profile.getXmppUser());

        // build a temp object
        SolrolorMessage solrolorMessage = new SolrolorMessage();
        solrolorMessage.setRead(true);
        solrolorMessage.setBody(message);
        solrolorMessage.setId(packetID);
        solrolorMessage.setReceiverId(group);
        solrolorMessage.setCreatedDate(new Date());
        solrolorMessage.setStageMessage(StageMessage.PENDING);
        solrolorMessage.setSenderId(profile.getXmppUser());
        solrolorMessage.setTypeMessage(TypeMessage.NORMAL_MESSAGE);

        // Storing before sending leaves the message PENDING if the room is missing or the send
        // fails, which is what sendPendingMessages picks up.
        commonOrmService.insertMessage(solrolorMessage, profileManager.getSolrolorProfile().getUserId());

        ChatItemObject item = new ChatItemObject(message, packetID, System.currentTimeMillis());

        MultiUserChat muc;
        synchronized (rooms) {
            muc = rooms.get(group);
        }
        // The room is not joined, so nothing goes on the network and the stored message stays
        // PENDING.
        if (muc == null) {
            Log.d(this, "group " + group + " does not exists, or user is not a member");
        } else {
            try {
                Message msg = new Message(group, Message.Type.groupchat);
                msg.setBody(message);
                // The packet id equals the stored row id, which is what
                // updateStageForMessageWithId uses to find the row.
                msg.setPacketID(packetID);
                muc.sendMessage(msg);
                // The contact entry for the group is keyed by the hash of the room JID.
                contactsManager.setNewMessage(msg.getBody(), false, System.currentTimeMillis(), StringUtils.getHashId(group));
                commonOrmService.updateStageForMessageWithId(packetID, StageMessage.SENT_SUCCESS);

            } catch (Exception e) {
                // An exception from the send, the contact update or the stage update is only
                // logged. If it came before the stage update, the message stays PENDING for a
                // later resend.
                Log.e(this, "failed sending message `" + message + "` to group `" + group + "`, " + e.toString());
            }
        }
        return item;
    }

    public ChatRoomEndpoint getGroupEndpoint(String group) {
        synchronized (endpoints) {
            return endpoints.get(group);
        }
    }

    /**
     * A null group clears the session, with the same effect as endGroupChatSession.
     */
    public void startGroupChatSession(String group) {

        if (group == null) {
            Log.w(this, "startGroupChatSession called with `null` group. use `endGroupChatSession`");
            activeGroupChatSessionGroup = NO_ACTIVE_GROUP_CHAT_SESSION;
        } else {
            activeGroupChatSessionGroup = group;
        }
    }

    public String getActiveGroupChatSessionGroup() {
        return activeGroupChatSessionGroup;
    }

    public void endGroupChatSession() {
        activeGroupChatSessionGroup = NO_ACTIVE_GROUP_CHAT_SESSION;
    }

    public String getPresence(String user) {
        return presenceMap.containsKey(user) ? presenceMap.get(user) : "offline";
    }

    public boolean hasJoined(String room) {
        synchronized (rooms) {
            return rooms.containsKey(room);
        }
    }

    @Subscribe
    public void onMucPresenceEvent(MucPresenceEvent event) {
        // A later event for the same user overwrites the earlier status.
        presenceMap.put(event.user, event.status);
    }

    @Subscribe
    public void onChatConnectionEvent(ConnectionStatusEvent event) {
        // Clearing rooms makes the next task join every room again, because its already-joined
        // check no longer matches. Listeners are not added twice while listenedRooms still holds
        // the same room object.
        if (ChatClient.ConnectionStatus.AUTHENTICATED == event.status && chatRoomInfos != null) {
            synchronized (endpoints) {
                endpoints.clear();
            }
            synchronized (rooms) {
                rooms.clear();
            }
            updateRooms(chatRoomInfos);
        }
    }

    /**
     * Runs under this object's monitor and does work only if it has never run or the last pass was
     * over 60 s ago. For example, a pass at t followed by a call at t+30 s does nothing. The
     * timestamp is set even when nothing was pending.
     */
    private synchronized void sendPendingMessages() {

        if (resentPendingMessagesTimeStamp == 0 ||
                System.currentTimeMillis() - resentPendingMessagesTimeStamp > 60 * 1000) {
            // get pending messages of the last day
            Date date = new Date(System.currentTimeMillis() - 86400 * 1000);
            List<SolrolorMessage> messages = commonOrmService.getAllMessagesWithStage(StageMessage.PENDING, date);
            if (messages != null && messages.size() > 0) {
                for (SolrolorMessage message : messages) {
                    // Only messages whose sender id equals the profile user id as a string are
                    // considered.
                    if (message.getSenderId() != null && message.getSenderId().equals("" + profile.getUserId())) { // only resent the message that I'm the sender
                        // A receiver containing '@' is treated as a room JID; other pending
                        // messages are not sent from here.
                        if (message.getReceiverId() != null && message.getReceiverId().contains("@")) { // if message is for chat room
                            sendMessage(message.getReceiverId(), message.getBody(), message.getId());
                        }
                        // Logged for every pending message from this user, including those not
                        // resent above.
                        Log.XMPP.i("send the pending message: " + message.getBody() + "(" + message.getId() + ")");
                    }
                }
            }
            resentPendingMessagesTimeStamp = System.currentTimeMillis();
        }
    }

    /**
     * Runs the room joins off the main thread; the varargs come from updateRooms.
     */
    private class GetMemberRoomsTask extends AsyncTask<ChatRoomInfo, Void, Void> {

        /**
         * History starts at the creation time of the newest stored message for the room, or seven
         * days back when none is stored.
         */
        private Date getHistoryStartDate(String group) {
            SolrolorMessage groupMessage = commonOrmService.getMostRecentGroupMessage(group);
            return (groupMessage == null) ? sevenDaysAgo() : groupMessage.getCreatedDate();
        }

        private Date sevenDaysAgo() {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date()); // now
            calendar.add(Calendar.DATE, -7); // minus 7 days
            return calendar.getTime();
        }

        @Override
        protected Void doInBackground(ChatRoomInfo... params) {
            for (ChatRoomInfo chatRoomInfo : params) {
                ChatRoomEndpoint endpoint = chatRoomInfo.roomEndpoint;
                synchronized (endpoints) {
                    // Stored before the already-joined check, so getGroupEndpoint reflects the
                    // latest list even for rooms already joined.
                    endpoints.put(endpoint.roomJid, endpoint);
                }
                synchronized (rooms) {
                    // check rather we are already in the room
                    if (rooms.containsKey(endpoint.roomJid)) {
                        continue; // already a member
                    }
                }

                // The connection is shared per host and port. A null result means connect or login
                // failed and was logged, and the room is skipped.
                XMPPConnection connection = getXmppConnection(endpoint.xmppHost, endpoint.xmppPort, chatRoomInfo.xmppUsername, chatRoomInfo.xmppPassword);

                if (connection != null) {
                    try {
                        MultiUserChatManager mucManager = MultiUserChatManager.getInstanceFor(connection);
                        MultiUserChat multiUserChat = mucManager.getMultiUserChat(endpoint.roomJid);
                        // Listeners are attached before join so that history replayed during the
                        // join reaches them. Each room object gets them only once.
                        boolean addListeners;
                        synchronized (listenedRooms) {
                            addListeners = listenedRooms.add(multiUserChat);
                        }
                        if (addListeners) {
                            MucParticipantStatusListener statusListener = new MucParticipantStatusListener(multiUserChat, bus);
                            multiUserChat.addParticipantStatusListener(statusListener);

                            MucMessageListener messageListener = new MucMessageListener(String.valueOf(profile.getUserId()), contactsManager, gaManager,
                                    MucClient.this, bus, profileManager, notificationGroupManager, commonOrmService, metricsReporter);
                            multiUserChat.addMessageListener(messageListener);

                            MucPresenceListener presenceListener = new MucPresenceListener(bus);
                            multiUserChat.addParticipantListener(presenceListener);
                        }
                        Date historyStart = getHistoryStartDate(endpoint.roomJid);
                        Log.d(this, "getting history for group " + endpoint.roomJid + " since " + historyStart);
                        DiscussionHistory history = new DiscussionHistory();
                        history.setSince(historyStart);

                        // Joins with the XMPP user name as nickname, no room password and the
                        // default reply timeout. A failure throws into the catch below and leaves
                        // the room out of rooms, so a later updateRooms tries again.
                        multiUserChat.join(profile.getXmppUser(), null, history, SmackConfiguration.getDefaultPacketReplyTimeout());
                        synchronized (rooms) {
                            rooms.put(endpoint.roomJid, multiUserChat);
                        }
                        // Posted after the map update, so subscribers already see hasJoined return
                        // true for this room.
                        bus.post(new RoomJoinedEvent(multiUserChat));

                    } catch (Exception e) {
                        Log.e(this, String.format("failed to join room %s, error %s", endpoint.roomJid, e.toString()));
                    }
                }


            }
            // Runs once per task, after every room in the list has been tried, so room messages
            // can find their joined room.
            sendPendingMessages(); // need to do after the room joined. to support resending the group message.
            return null;
        }

    }

    /**
     * Returns the cached connection for host and port after connecting and logging in as needed,
     * or null if any step throws. Login happens only when the connection is not yet authenticated,
     * so an already logged-in connection keeps its current account.
     */
    private org.jivesoftware.smack.tcp.XMPPTCPConnection getXmppConnection(String host, int port, String username, String password) {
        XMPPTCPConnection connection = xmppConnectionManager.getXmppConnection(host, port);
        try {
            if (!connection.isConnected()) {
                connection.connect();
            }
            if (!connection.isAuthenticated()) {
                connection.login(username, password);
            }
            // Sets the server ping interval to 2 seconds on this connection.
            PingManager.getInstanceFor(connection).setPingInterval(2);
        } catch (Exception e) {
            Log.e(this, String.format("failed connecting to xmpp host %s, error %s", host, e.toString()));
            connection = null;
        }
        return connection;
    }

}
