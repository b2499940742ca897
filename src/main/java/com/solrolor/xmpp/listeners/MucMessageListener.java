/*
 * Takes group chat messages from Smack, either directly or as raw stanzas, and turns each into a
 * SolrolorMessage saved through CommonOrmService. The nested From helper splits the sender address
 * at its last slash into group and sender. A message from the local user either finds a pending
 * row with the same packet id, which is only moved to delivered, or is inserted as delivered; any
 * other sender's message is inserted as incoming. Each newly inserted message may raise a push
 * notification, then reports a metric, posts a ReceivedGroupMessageEvent and sends two broadcasts.
 */
package com.solrolor.xmpp.listeners;

import com.solrolor.bus.BusProvider;
import com.solrolor.common.Application;
import com.solrolor.common.R;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.NotificationGroupManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.model.SolrolorContact;
import com.solrolor.objects.TypeNotification;
import com.solrolor.objects.chat.StageMessage;
import com.solrolor.objects.chat.TypeMessage;
import com.solrolor.ormlite.CommonOrmService;
import com.solrolor.ormlite.entity.SolrolorMessage;
import com.solrolor.report.GAManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.utils.BroadcastUtils;
import com.solrolor.utils.Log;
import com.solrolor.utils.PushUtil;
import com.solrolor.utils.StringUtils;
import com.solrolor.xmpp.MucClient;
import com.solrolor.xmpp.events.ReceivedGroupMessageEvent;

import java.util.Date;
import java.util.List;

import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smackx.delay.packet.DelayInformation;

/**
 * Turns incoming group chat stanzas into stored SolrolorMessages, then notifies, posts bus events
 * and broadcasts.
 */
public class MucMessageListener implements MessageListener, StanzaListener {

    private final ContactsManager contactsManager;
    private final GAManager gaManager;
    private final MucClient mucClient;
    private final BusProvider busProvider;
    private final ProfileManager profileManager;
    private final NotificationGroupManager notificationGroupManager;
    private final CommonOrmService commonOrmService;
    private final MetricsReporter metricsReporter;

    /**
     * Local user's id, compared with each message's sender part to tell the room's echo of the
     * user's own messages from messages by others.
     */
    public final String userId;

    public MucMessageListener(String usersId, ContactsManager contactsManager, GAManager gaManager, MucClient mucClient, BusProvider busProvider, ProfileManager profileManager, NotificationGroupManager notificationGroupManager, CommonOrmService commonOrmService, MetricsReporter metricsReporter) {
        this.contactsManager = contactsManager;
        this.gaManager = gaManager;
        this.mucClient = mucClient;
        this.busProvider = busProvider;
        this.profileManager = profileManager;
        this.notificationGroupManager = notificationGroupManager;
        this.commonOrmService = commonOrmService;
        this.userId = usersId;
        this.metricsReporter = metricsReporter;
    }

    @Override
    public void processPacket(Stanza packet) throws SmackException.NotConnectedException {
        // Lets the same object serve as a general stanza listener; stanzas that are not Message
        // are ignored.
        if (packet instanceof Message) {
            processMessage((Message) packet);
        }
    }

    @Override
    public void processMessage(Message xmppMessage) {
        From from = From.fromXmppMessage(xmppMessage);

        // A from address with no slash yields null, so the message is logged and dropped before
        // anything is stored.
        if (from == null) {
            Log.d(this, "invalid group message from field " + xmppMessage.getFrom());
            return;
        } else {
            Log.d(this, "received message for group " + from.group + ", sender " + from.sender + ", message:'" + xmppMessage.getBody() + "'");
        }

        // With no usable server id, a delay stamp in the first extension supplies one as its epoch
        // milliseconds in text, e.g. a stamp at 1000 ms gives id "1000". Only the first extension
        // is checked; a delay stamp in any later position leaves the id as it was.
        if (xmppMessage.getStanzaId() == null || xmppMessage.getStanzaId().equalsIgnoreCase("ID_NOT_AVAILABLE")) {
            if (xmppMessage.getExtensions() != null && xmppMessage.getExtensions().size() > 0) {
                List<ExtensionElement> extensions = xmppMessage.getExtensions();
                ExtensionElement extension = extensions.get(0);
                if (extension instanceof DelayInformation) {
                    DelayInformation delayInformation = (DelayInformation) extension;
                    xmppMessage.setStanzaId("" + delayInformation.getStamp().getTime());
                }
            }
        }

        gaManager.sendMetric(5);

        String translatedBody = xmppMessage.getBody();

        SolrolorMessage message = new SolrolorMessage();
        message.setBody(translatedBody);
        message.setSenderId(from.sender);
        message.setReceiverId(from.group);
        // The stored date is the local receive time, not any delay stamp.
        message.setCreatedDate(new Date());
        // The id is read after the fallback above, and the same packet id is used below to look up
        // a pending own message.
        message.setId(xmppMessage.getPacketID());
        message.setTypeMessage(TypeMessage.NORMAL_MESSAGE);

        // A message for the group whose chat session is active, matched case-insensitively, is
        // stored as already read.
        if (mucClient.getActiveGroupChatSessionGroup().equalsIgnoreCase(from.group)) {
            message.setRead(true);
        }

        boolean saved;
        boolean messageWasStatusUpdate = false;
        // For an echo of the user's own send, an existing row with this packet id is a pending
        // message, so only its stage moves to DELIVERED; with no such row the echo is inserted as
        // delivered.
        if (from.sender.equals(userId)) {
            SolrolorMessage pendingMessage = commonOrmService.getMessagesWithId(xmppMessage.getPacketID());

            if (pendingMessage == null) {
                message.setStageMessage(StageMessage.DELIVERED);
                saved = commonOrmService.insertMessage(message, profileManager.getSolrolorProfile().getUserId());
            } else {
                saved = commonOrmService.updateStageForMessageWithId(pendingMessage.getId(), StageMessage.DELIVERED);
                messageWasStatusUpdate = true;
            }
        } else {
            // Messages from anyone else are inserted as incoming under the current profile's user
            // id.
            message.setStageMessage(StageMessage.INCOME_MESSAGE);
            saved = commonOrmService.insertMessage(message, profileManager.getSolrolorProfile().getUserId());
        }

        // Stage-only updates and failed saves stop here, so confirming a pending send neither
        // notifies, posts an event nor broadcasts.
        if (saved && !messageWasStatusUpdate) {
            if (!mucClient.getActiveGroupChatSessionGroup().equalsIgnoreCase(from.group) && !from.sender.equals(userId)) {
                // Sender "1" gets a fixed "Solrolor" prefix; for other senders the contact is
                // found by the numeric hash of the group address, and no notification is shown
                // when none matches.
                if ("1".equalsIgnoreCase(from.sender)) {
                    PushUtil.pushNotify(Application.getContext(), Application.getContext().getResources().getString(R.string.new_message), "Solrolor : " + message.getBody(),
                            TypeNotification.NEW_MESSAGE, message.getSenderId(), 0, contactsManager, profileManager, notificationGroupManager, busProvider, commonOrmService);
                } else {
                    SolrolorContact contact = contactsManager.getContactForUserId(Long.parseLong("" + StringUtils.getHashId(from.group)));
                    if (contact != null) {
                        PushUtil.pushNotify(Application.getContext(), Application.getContext().getResources().getString(R.string.new_message), contact.getFirstName() +
                                        " : " + message.getBody(), TypeNotification.NEW_MESSAGE, "" + StringUtils.getHashId(from.group),
                                0, contactsManager, profileManager, notificationGroupManager, busProvider, commonOrmService);
                    }
                }
            }

            // These steps run for every newly inserted message, including ones in the active group
            // or from the local user.
            ReceivedGroupMessageEvent messageEvent = new ReceivedGroupMessageEvent(from.group, from.sender, message);
            metricsReporter.reportGroupMessageReceived(message.getSenderId(), "");
            busProvider.post(messageEvent);
            BroadcastUtils.requestUpdateUnreadMessageCounter();
            BroadcastUtils.reloadContactsFromDB();
        }
    }

    /**
     * Group and sender parts of a group chat from address.
     */
    private static class From {

        public final String group;
        public final String sender;

        public From(String group, String sender) {
            this.group = group;
            this.sender = sender;
        }

        static From fromXmppMessage(Message xmppMessage) {
            String from = xmppMessage.getFrom();

            // 47 is the character code of '/', so "a@b/c" gives group "a@b" and sender "c", and a
            // trailing slash gives an empty sender.
            int lastOccurrenceOfForwardSlash = from.lastIndexOf(47);
            if (-1 == lastOccurrenceOfForwardSlash) return null;

            String group = from.substring(0, lastOccurrenceOfForwardSlash);
            String sender = from.substring(lastOccurrenceOfForwardSlash + 1, from.length());

            return new From(group, sender);
        }
    }
}
