/*
 * Represents one chat contact and converts it to and from the Room entity of the same simple name.
 * An instance is filled from a gift transaction, from a full user profile, from a stored entity
 * through setSolrolorData, or through the short setSolrolorData overload, and toDaoObject maps the
 * same fields back to a new entity. Identity rests only on userId and the runtime class name. The
 * type checks near the end tell apart the DirectRequest, GiftTransaction and FlirtRequest
 * subclasses, and userId 1 marks the admin contact, which gets a localized name.
 */
package com.solrolor.data.managers.model;

import com.solrolor.common.Application;
import com.solrolor.common.R;
import com.solrolor.objects.chat.TypeMessage;
import com.solrolor.room.entity.SolrolorGiftTransaction;
import com.solrolor.sdk.v2.FullUserProfile;
import com.solrolor.sdk.v2.InvisibilityReason;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SolrolorContact implements Serializable {
    private long userId;
    private String socialId;
    private String firstName;
    private String avatar;
    private String avatarThumbnail;
    private long matched;
    private long lastActive;

    private String lastMessage;

    private boolean hasNewMessage;
    private String xmppUser;
    private long order;
    private String pubnubChannel;
    private long referenceFade;
    private long oppositeReferenceFade;
    private boolean visibleAnywhere;

    /**
     * labels and invisibilityReasons are shared by reference with the entity in both conversion
     * directions, so changing them here also changes the entity they came from or went to.
     */
    private Map labels;
    private Set<InvisibilityReason> invisibilityReasons;

    /**
     * Raw list whose elements are GiftTransaction objects; toDaoObject casts each element to that
     * type when converting.
     */
    private List giftTransactions;

    private long matchExpiryTimeReference;
    private long matchExpiryTime;

    /**
     * Defaults to NORMAL_MESSAGE and is overwritten by setSolrolorData(entity) with the entity's
     * stored type.
     */
    public TypeMessage lastMessageType = TypeMessage.NORMAL_MESSAGE;

    public SolrolorContact() {
    }

    /**
     * Uses the sender id for both userId and xmppUser, and the transaction timestamp for matched,
     * lastActive and order. Any exception is swallowed, so a throw partway through leaves the
     * remaining fields at their defaults, including labels and invisibilityReasons as null.
     */
    public SolrolorContact(SolrolorGiftTransaction transaction) {
        try {
            this.userId = transaction.getSenderId();
            this.firstName = transaction.getFriendName();
            this.avatar = transaction.getFriendImageUrl();
            this.avatarThumbnail = transaction.getFriendImageUrl();
            this.matched = transaction.getTimestamp();
            this.lastActive = transaction.getTimestamp();
            this.lastMessage = null;
            this.hasNewMessage = false;
            this.xmppUser = String.valueOf(transaction.getSenderId());
            order = transaction.getTimestamp();
            labels = new HashMap();
            invisibilityReasons = new HashSet();
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Builds a contact from a full profile. A profile without a match time (one from the liked
     * list) is matched now; the match time also orders it.
     */
    public SolrolorContact(FullUserProfile profile) {
        this.userId = profile.userId;
        this.firstName = profile.firstName;
        this.avatar = profile.getAvatar();
        this.avatarThumbnail = profile.getThumbnail();
        this.xmppUser = profile.xmppUser;
        this.matched = profile.timeMatched != null ? profile.timeMatched : System.currentTimeMillis();
        // A profile without a lastActive value gets 0 rather than the current time.
        this.lastActive = profile.lastActive != null ? profile.lastActive : 0;
        this.order = this.matched;
        labels = new HashMap();
        invisibilityReasons = new HashSet();
    }

    public long getUserId() {
        return userId;
    }

    /**
     * Decimal form of userId, the same form toDaoObject stores as the entity id; for example,
     * userId 42 gives "42".
     */
    public String getId()
    {
        return Long.toString(userId);
    }

    public String getFirstName() {
        // userId 1 is the admin (see isAdmin). Its stored firstName is replaced by the localized
        // admin_name string, which requires the Application context to be available.
        if (userId == 1L) {
            return Application.getContext().getString(R.string.admin_name);
        }

        return firstName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarThumbnail() {
        // Falls back to the full-size avatar when no thumbnail was set.
        return avatarThumbnail == null ? avatar : avatarThumbnail;
    }

    public void setGiftTransactions(List giftTransactions) {
        this.giftTransactions = giftTransactions;
    }

    public long getLastActive() {
        return lastActive;
    }

    public long getMatched() {
        return matched;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public boolean isHasNewMessage() {
        return hasNewMessage;
    }

    public long getOrder() {
        return order;
    }

    public String getXmppUser() {
        // Lazily fills a null xmppUser with the userId string and keeps it. Later calls return
        // that cached value even if setUserId changes the id afterwards.
        if (xmppUser == null) xmppUser = String.valueOf(userId);
        return xmppUser;
    }

    public void setXmppUser(String xmppUser) {
        this.xmppUser = xmppUser;
    }

    public void setSolrolorData(com.solrolor.room.entity.SolrolorContact contact)
    {
        try {
            // Long.parseLong throws on a non-numeric id. The catch below only prints the trace, so
            // this field and every later one keep their previous values.
            this.userId = Long.parseLong(contact.getId());
            this.firstName = contact.getName();
            this.avatar = contact.getAvatarUrl();
            this.avatarThumbnail = contact.getAvatarThumbnailUrl();
            this.matched = contact.getMatchedTime();
            this.lastActive = contact.getLastActiveTime();
            this.lastMessage = contact.getLastMessage();
            this.hasNewMessage = contact.isHasNewMessage();
            this.xmppUser = contact.getXmppId();
            this.order = contact.getIndex();
            this.matchExpiryTimeReference = contact.matchExpiryTimeReference;
            this.matchExpiryTime = contact.matchExpiryTime;
            this.lastMessageType = contact.lastMessageType;
            this.pubnubChannel = contact.pubnubChannel;
            this.referenceFade = contact.referenceFade;
            this.oppositeReferenceFade = contact.oppositeReferenceFade;

            this.labels = contact.labels;
            this.invisibilityReasons = contact.invisibilityReasons;
            this.visibleAnywhere = contact.visibleAnywhere;

            // A null entity list leaves giftTransactions as it was instead of clearing it. Each
            // entity transaction is wrapped in a new GiftTransaction, which toDaoObject relies on
            // when it casts the elements.
            if (contact.getGiftTransactions() != null) {
                List giftTransactions = new ArrayList();
                Iterator<SolrolorGiftTransaction> transactionsIt = contact.getGiftTransactions().iterator();
                while (transactionsIt.hasNext()) {
                    giftTransactions.add(new GiftTransaction(transactionsIt.next()));
                }

                this.giftTransactions = giftTransactions;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites only these five fields plus the two derived ones. The thumbnail mirrors the
     * avatar, and xmppUser is rebuilt from the new userId, replacing any custom value; matched,
     * lastActive and the rest keep their old values.
     */
    public void setSolrolorData(long userId, String firstName, String avatar, String lastMessage, long order) {
        this.firstName = firstName;
        this.avatar = avatar;
        this.avatarThumbnail = avatar;
        this.lastMessage = lastMessage;
        this.order = order;
        this.userId = userId;
        this.xmppUser = String.valueOf(this.userId);
    }

    /**
     * Reverse of setSolrolorData(entity). labels and invisibilityReasons are passed by reference.
     * When giftTransactions is null, the entity's gift list is left unset.
     */
    public com.solrolor.room.entity.SolrolorContact toDaoObject() {
        com.solrolor.room.entity.SolrolorContact contact = new com.solrolor.room.entity.SolrolorContact();
        contact.setId(Long.toString(userId));
        contact.setName(firstName);
        contact.setAvatarUrl(avatar);
        contact.setAvatarThumbnailUrl(avatarThumbnail);
        contact.setMatchedTime(matched);
        contact.setLastActiveTime(lastActive);
        contact.setLastMessage(lastMessage);
        contact.setHasNewMessage(hasNewMessage);
        contact.setXmppId(xmppUser);
        contact.setIndex(order);
        contact.matchExpiryTime = matchExpiryTime;
        contact.matchExpiryTimeReference = matchExpiryTimeReference;
        contact.lastMessageType = lastMessageType;
        contact.pubnubChannel = pubnubChannel;
        contact.referenceFade = referenceFade;
        contact.oppositeReferenceFade = oppositeReferenceFade;

        contact.labels = labels;
        contact.invisibilityReasons = invisibilityReasons;
        contact.visibleAnywhere = visibleAnywhere;

        if (giftTransactions != null) {
            List giftTransactionsDao = new ArrayList();
            Iterator transactionsIt = giftTransactions.iterator();
            while (transactionsIt.hasNext()) {
                // A list element that is not a GiftTransaction throws ClassCastException here.
                giftTransactionsDao.add(((GiftTransaction) transactionsIt.next()).convertToDaoObject());
            }
            contact.setGiftTransactions(giftTransactionsDao);
        }

        return contact;
    }

    @Override
    public int hashCode()
    {
        // Kept consistent with equals, because both depend only on userId and the class name. For
        // example, two plain contacts with userId 42 share a hash, while a DirectRequest with
        // userId 42 hashes differently.
        return ((Long) userId).hashCode() + getClass().getName().hashCode();
    }

    @Override
    public boolean equals(Object obj)
    {
        // Comparing class names means a subclass instance never equals a plain SolrolorContact with
        // the same userId.
        if (obj == null || !(obj instanceof SolrolorContact) || userId != ((SolrolorContact) obj).userId ||
                !obj.getClass().getName().equals(getClass().getName()))
        {
            return false;
        }

        return true;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarThumbnail(String avatarThumbnail) {
        this.avatarThumbnail = avatarThumbnail;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setHasNewMessage(boolean hasNewMessage) {
        this.hasNewMessage = hasNewMessage;
    }

    public void setLastActive(long lastActive) {
        this.lastActive = lastActive;
    }

    public void setMatched(long matched) {
        this.matched = matched;
    }

    public void setOrder(long order) {
        this.order = order;
    }

    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getMatchExpiryTime() {
        return matchExpiryTime;
    }

    /**
     * Same id test that getFirstName uses to substitute the admin name.
     */
    public boolean isAdmin() {
        return userId == 1L;
    }

    public TypeMessage getLastMessageType() {
        return lastMessageType;
    }

    public void setLastMessageType(TypeMessage lastMessageType) {
        this.lastMessageType = lastMessageType;
    }

    public boolean isSentOrReceivedGiftsAvailable() {
        // Both null and an empty list give false.
        return giftTransactions != null && !giftTransactions.isEmpty();
    }

    public boolean isReceivedDirectMessage() {
        // Only a DirectRequest whose getType() returns 0 counts; a DirectRequest of any other type
        // returns false.
        return (this instanceof DirectRequest) && ((DirectRequest) this).getType() == 0;
    }

    public boolean isReceivedGiftRequest() {
        // Only a GiftTransaction whose getType() returns 2 counts.
        return (this instanceof GiftTransaction) && ((GiftTransaction) this).getType() == 2;
    }

    public boolean isFlirtRequest() {
        return this instanceof FlirtRequest;
    }

    public boolean isReceivedChatRequest() {
        // Unlike isChatRequest, this narrows direct and gift requests by their type. A
        // FlirtRequest counts in both methods whatever its state.
        return isReceivedDirectMessage() || isReceivedGiftRequest() || isFlirtRequest();
    }

    public String getPubnubChannel() {
        return pubnubChannel;
    }

    public long getReferenceFade() {
        return referenceFade;
    }

    public Set<InvisibilityReason> getInvisibilityReasons() {
        // Returns the live set, which may also be held by an entity (see setSolrolorData and
        // toDaoObject).
        return invisibilityReasons;
    }

    public boolean isVisibleAnywhere() {
        return visibleAnywhere;
    }

    public boolean isDirectRequest() {
        return this instanceof DirectRequest;
    }

    public boolean isGiftTransaction() {
        return this instanceof GiftTransaction;
    }

    public boolean isChatRequest() {
        return isDirectRequest() || isFlirtRequest() || isGiftTransaction();
    }
}
