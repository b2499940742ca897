/*
 * Derives how a contact appears in the connect list. It classifies the contact by runtime type
 * (direct request, flirt or gift), and reads presence, typing and fade status. It also picks the
 * preview text and message type. Preview text combines the contact's own fields with message
 * counts and recent messages from CommonOrmService, the current user's profile from
 * ProfileManager, and string resources from the Context. The methods only read state; fading
 * checks compare the ChatStatusHelper status against the current system time.
 */
package com.solrolor.connect.helper;

import android.content.Context;

import com.solrolor.R;
import com.solrolor.chat.ChatService;
import com.solrolor.chat.ChatStatus;
import com.solrolor.chat.ChatStatusHelper;
import com.solrolor.connect.model.item.ContactItem;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.data.managers.model.DirectRequest;
import com.solrolor.data.managers.model.FlirtRequest;
import com.solrolor.data.managers.model.GiftTransaction;
import com.solrolor.data.managers.model.SolrolorContact;
import com.solrolor.matchmaker.MatchMakerHelper;
import com.solrolor.objects.chat.TypeMessage;
import com.solrolor.room.CommonOrmService;
import com.solrolor.room.entity.SolrolorMessage;
import com.solrolor.sdk.v2.DirectRequestStatus;
import com.solrolor.utils.Utils;

import java.util.List;

public class ContactHelper {

    private final Context context;
    private final ProfileManager profileManager;
    private final ChatService chatService;
    private final SubscriptionManager subscriptionManager;
    private final CommonOrmService commonOrmService;
    private final ContactsManager contactsManager;
    private final ChatStatusHelper chatStatusHelper;
    private final MatchMakerHelper matchMakerHelper;

    public ContactHelper(Context context, ProfileManager profileManager, ChatService chatService,
                         SubscriptionManager subscriptionManager, CommonOrmService commonOrmService,
                         ContactsManager contactsManager, ChatStatusHelper chatStatusHelper,
                         MatchMakerHelper matchMakerHelper) {
        this.context = context;
        this.profileManager = profileManager;
        this.chatService = chatService;
        this.subscriptionManager = subscriptionManager;
        this.commonOrmService = commonOrmService;
        this.contactsManager = contactsManager;
        this.chatStatusHelper = chatStatusHelper;
        this.matchMakerHelper = matchMakerHelper;
    }

    /**
     * True only for non-admin contacts that are none of the three request types.
     */
    public boolean canSacrifice(SolrolorContact contact) {
        return !contact.isAdmin()
            && !isDirectRequest(contact)
            && !isFlirtRequest(contact)
            && !isGiftTransaction(contact);
    }

    public boolean isDirectRequest(SolrolorContact contact) {
        return contact instanceof DirectRequest;
    }

    public boolean isFlirtRequest(SolrolorContact contact) {
        return contact instanceof FlirtRequest;
    }

    public boolean isGiftTransaction(SolrolorContact contact) {
        return contact instanceof GiftTransaction;
    }

    public boolean isMatchMaker(SolrolorContact contact) {
        return matchMakerHelper.isUserMatchMaker(contact);
    }

    /**
     * Presence is looked up by the user id as a decimal string; for example, user id 42 becomes
     * "42". A missing presence counts as inactive.
     */
    public boolean isActive(SolrolorContact contact) {
        ChatStatus presence = chatService.getPresence(Long.toString(contact.getUserId()));
        return presence != null && presence == ChatStatus.AVAILABLE;
    }

    /**
     * Same condition as showPremiumLabel, so a blurred image and the premium label always appear
     * together.
     */
    public boolean hasBlurImage(SolrolorContact contact) {
        return isFlirtRequest(contact) && !subscriptionManager.hasValidSubscription();
    }

    public boolean showPremiumLabel(SolrolorContact contact) {
        return isFlirtRequest(contact) && !subscriptionManager.hasValidSubscription();
    }

    public boolean isChatRequest(SolrolorContact contact) {
        return isDirectRequest(contact) || isFlirtRequest(contact) || isGiftTransaction(contact);
    }

    /**
     * A direct request is incoming only with type 0 and status SENT. A gift is incoming when its
     * receiver id equals the current user's id, compared as strings, so receiver 42 and user 42
     * match. Every flirt is incoming, and any other contact is not.
     */
    public boolean isIncomingChatRequest(SolrolorContact contact) {
        if (isDirectRequest(contact)) {
            DirectRequest directRequest = (DirectRequest) contact;
            return directRequest.getType() == 0 && directRequest.getStatus() == DirectRequestStatus.SENT;
        } else if (isGiftTransaction(contact)) {
            return (String.valueOf(((GiftTransaction) contact).getReceiverId()))
                .equals(String.valueOf(profileManager.getUserId()));
        }

        return isFlirtRequest(contact);
    }

    /**
     * Chat requests short-circuit before the database query. For example, a non-admin plain
     * contact with zero normal messages and no gifts sent or received returns true.
     */
    public boolean isMatchWithNoConversation(SolrolorContact contact) {
        return !contact.isAdmin()
            && !isChatRequest(contact)
            && commonOrmService.getMessageCountForContactWithId(contact.getXmppUser(), profileManager.getSolrolorProfile().getUserId(), TypeMessage.NORMAL_MESSAGE) == 0
            && !contact.isSentOrReceivedGiftsAvailable();
    }

    public boolean isTyping(SolrolorContact contact) {
        // Typing is never shown for admins or chat requests; only other contacts query
        // ContactsManager.
        return !contact.isAdmin() && !isChatRequest(contact) && contactsManager.isUserTyping(contact.getUserId());
    }

    public String getId(SolrolorContact contact) {
        final String id = contact.getId();
        // A null id becomes an empty string.
        return id == null ? "" : id;
    }

    public String getName(SolrolorContact contact) {
        final String firstName = contact.getFirstName();

        if (isMatchMaker(contact)) {
            // Matchmakers get a formatted resource; others get the first name followed by a space.
            return context.getString(R.string.matchmaker_name, firstName);
        }

        return firstName + " ";
    }

    /**
     * The checks run in a fixed order: faded, fading, matchmaker, last message or direct request,
     * gift, then matched date. The first match decides the text.
     */
    public String getMessage(SolrolorContact contact) {
        if (isFaded(contact)) {
            return context.getString(R.string.connect_faded_match_message, contact.getFirstName());
        }

        if (isFading(contact)) {
            return context.getString(R.string.connect_fading_match_message);
        }

        final boolean hasMessage = !Utils.isBlank(contact.getLastMessage());

        if (isMatchMaker(contact)) {
            final List<SolrolorMessage> messages = commonOrmService.getMessagesForContactWithId(String.valueOf(contact.getUserId()), 10, 0, profileManager.getSolrolorProfile().getUserId());

            // If any loaded message was sent by the current user, the real last message is shown;
            // otherwise the matchmaker intro names the current user.
            for (SolrolorMessage message : messages) {
                if (message.getSenderId().equals(String.valueOf(profileManager.getUserId()))) {
                    return contact.getLastMessage();
                }
            }

            return context.getString(R.string.matchmaker_connect_message, profileManager.getSolrolorProfile().getFirstName());
        }

        if (hasMessage || contact instanceof DirectRequest) {
            // Similarity messages are wrapped in a template instead of being shown raw.
            if (contact.getLastMessageType() == TypeMessage.SIMILARITY_MESSAGE) {
                return context.getString(R.string.similarity_text_1, contact.getLastMessage());
            } else {
                long flirtMessageCount = commonOrmService.getMessageCountForContactWithId(String.valueOf(contact.getUserId()), profileManager.getSolrolorProfile().getUserId(), TypeMessage.FLIRT_MESSAGE);
                long messageCount = commonOrmService.getMessageCountForContactWithId(String.valueOf(contact.getUserId()), profileManager.getSolrolorProfile().getUserId(), TypeMessage.NORMAL_MESSAGE);

                // A female user whose conversation holds exactly one flirt message and one normal
                // message sees the winked-back text. For example, counts of 1 and 1 give that
                // text, while 1 and 2 show the last message.
                if (profileManager.isUserFemale() && flirtMessageCount == 1 && messageCount == 1) {
                    return getReplyToFlirtMessage(contact);
                } else {
                    return contact.getLastMessage();
                }
            }
        } else if (contact instanceof GiftTransaction) {
            return getGiftTransactionMessage(contact);
        } else {
            // A contact with no last message that is neither a direct request nor a gift shows its
            // match date.
            return context.getString(R.string.matched, Utils.getDateFromTimeMatch(contact.getMatched()));
        }
    }

    public String getLastMessage(SolrolorContact contact) {
        // A null last message becomes an empty string.
        return contact.getLastMessage() == null ? "" : contact.getLastMessage();
    }

    public int getMessageType(SolrolorContact contact) {
        // Uses the same test as getMessage's message branch, but without the fade and matchmaker
        // checks, so the type can disagree with the text shown.
        if (!Utils.isBlank(contact.getLastMessage()) || contact instanceof DirectRequest) {
            if (contact.getLastMessageType() == TypeMessage.SIMILARITY_MESSAGE) {
                return ContactItem.Companion.getMESSAGE_TYPE_SIMILARITIES();
            }

            return ContactItem.Companion.getMESSAGE_TYPE_NORMAL();
        }

        return ContactItem.Companion.getMESSAGE_TYPE_MATCHED();
    }

    private String getGiftTransactionMessage(SolrolorContact contact) {
        if (contact instanceof GiftTransaction) {
            GiftTransaction giftTransaction = (GiftTransaction) contact;

            // Gift text is built only when there is no last message and a gift is attached;
            // otherwise the method returns an empty string.
            if (giftTransaction.getLastMessage() == null && giftTransaction.getGift() != null) {
                if (giftTransaction.getType() == 1) {
                    if (giftTransaction.getStatus() == 6) {
                        // The failed and pending resources take their arguments in opposite
                        // orders: gift then friend, versus friend then gift.
                        return context.getString(R.string.sent_gift_failed_message, giftTransaction.getGift().getName(), giftTransaction.getFriendName());
                    } else {
                        return context.getString(R.string.sent_gift_pending_message, giftTransaction.getFriendName(), giftTransaction.getGift().getName());
                    }
                } else {
                    return context.getString(R.string.friend_gave_gift_with_points, giftTransaction.getFriendName(), giftTransaction.getGift().getName());
                }
            }
        }

        return "";
    }

    private String getReplyToFlirtMessage(SolrolorContact contact) {
        return context.getString(R.string.connect_winked_back_at_you, contact.getFirstName());
    }

    public String getAvatar(SolrolorContact contact) {
        if (contact.getAvatarThumbnail() == null) {
            return "";
        } else {
            return contact.getAvatarThumbnail();
        }
    }

    /**
     * A contact is fading only while the time is inside the half-open range from fading time to
     * faded time. For example, with bounds 1000 and 2000, a time of 1500 is fading but 2000 is
     * not.
     */
    public boolean isFading(SolrolorContact contact) {
        long currentTimeMillis = System.currentTimeMillis();

        ChatStatusHelper.Status status = chatStatusHelper.statusForContactCompat(contact);
        return status.getStatusType() == ChatStatusHelper.STATUS_TYPE.FADING
            && status.getFadingTime() <= currentTimeMillis
            && currentTimeMillis < status.getFadedTime();
    }

    public boolean isFaded(SolrolorContact contact) {
        long referenceTime = System.currentTimeMillis();
        long referenceFade = contact.getReferenceFade();

        ChatStatusHelper.Status status = chatStatusHelper.statusForContactCompat(contact);
        // Only the status type decides the result; neither time read above is used.
        return status.getStatusType() == ChatStatusHelper.STATUS_TYPE.FADED;
    }

    /**
     * Returns the moment fading ends (the faded time) while the status is FADING, and 0 for any
     * other status.
     */
    public long getFadingTime(SolrolorContact contact) {
        ChatStatusHelper.Status status = chatStatusHelper.statusForContactCompat(contact);
        if (status.getStatusType() == ChatStatusHelper.STATUS_TYPE.FADING) {
            return status.getFadedTime();
        } else {
            return 0;
        }
    }
}
