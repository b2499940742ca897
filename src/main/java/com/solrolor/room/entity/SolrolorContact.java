/*
 * Holds a contact as a Room row: identity and avatar fields, the last message and its type, match,
 * activity and expiry times, and labels, invisibility reasons and a visibility flag. Private
 * fields go through getter and setter pairs, while Room reads and writes the public ones directly.
 * The Map and Set fields can be stored only through type converters registered with the database.
 * Gift transactions are held in memory only.
 */
package com.solrolor.room.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.solrolor.objects.chat.TypeMessage;
import com.solrolor.sdk.v2.InvisibilityReason;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A matched contact. SolrolorFlirt and SolrolorDirectRequest extend it, each with its own table
 * holding these columns too.
 */
@Entity
public class SolrolorContact {

    @PrimaryKey
    @NonNull
    private String id = "";

    private String xmppId;

    private String name;

    private String avatarUrl;

    private String avatarThumbnailUrl;

    private String lastMessage;

    private boolean hasNewMessage;

    private long matchedTime;

    private long lastActiveTime;

    private long index;

    /**
     * Stored in the column expiryTime, so queries must use that name and not the field name.
     */
    @ColumnInfo(name = "expiryTime")
    public long matchExpiryTime;

    /**
     * Stored in the column expiryTimeReference.
     */
    @ColumnInfo(name = "expiryTimeReference")
    public long matchExpiryTimeReference;

    public String hiddenParts;

    public String oppositeHiddenParts;

    /**
     * Starts as NORMAL_MESSAGE, so a contact built in code has a type before any message arrives;
     * a loaded row replaces it with the stored value.
     */
    public TypeMessage lastMessageType = TypeMessage.NORMAL_MESSAGE;

    public String pubnubChannel;

    public long referenceFade;

    public long oppositeReferenceFade;

    /**
     * Needs a registered type converter to be stored, like invisibilityReasons below.
     */
    public Map<String, String> labels;

    public Set<InvisibilityReason> invisibilityReasons;

    /**
     * A boxed Boolean, so it can be null as well as true or false; unboxing a null throws
     * NullPointerException.
     */
    public Boolean visibleAnywhere;

    /**
     * Not stored; filled by the caller after loading.
     */
    @Ignore
    private List<SolrolorGiftTransaction> giftTransactions;

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getXmppId() {
        return xmppId;
    }

    public void setXmppId(String xmppId) {
        this.xmppId = xmppId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getAvatarThumbnailUrl() {
        return avatarThumbnailUrl;
    }

    public void setAvatarThumbnailUrl(String avatarThumbnailUrl) {
        this.avatarThumbnailUrl = avatarThumbnailUrl;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public boolean isHasNewMessage() {
        return hasNewMessage;
    }

    public void setHasNewMessage(boolean hasNewMessage) {
        this.hasNewMessage = hasNewMessage;
    }

    public long getMatchedTime() {
        return matchedTime;
    }

    public void setMatchedTime(long matchedTime) {
        this.matchedTime = matchedTime;
    }

    public long getLastActiveTime() {
        return lastActiveTime;
    }

    public void setLastActiveTime(long lastActiveTime) {
        this.lastActiveTime = lastActiveTime;
    }

    public long getIndex() {
        return index;
    }

    public void setIndex(long index) {
        this.index = index;
    }

    public TypeMessage getLastMessageType() {
        return lastMessageType;
    }

    public void setLastMessageType(TypeMessage lastMessageType) {
        this.lastMessageType = lastMessageType;
    }

    /**
     * Returns null until setGiftTransactions is called, even for a contact just loaded from the
     * table.
     */
    public List<SolrolorGiftTransaction> getGiftTransactions() {
        return giftTransactions;
    }

    public void setGiftTransactions(List<SolrolorGiftTransaction> giftTransactions) {
        this.giftTransactions = giftTransactions;
    }
}
