/*
 * Holds one contact-list entry as immutable values and implements the Contact comparison contract
 * used when diffing the list. areItemsTheSame matches entries by id, and areContentsTheSame falls
 * back to full field equality. getPayload reports which visible parts differ, so a row can be
 * partly rebound. Subclasses add fields and override the isChatRequest, isMatchMaker and isGroup
 * flags. Because equality compares exact classes, items of different classes are never equal.
 */
package com.solrolor.connect.model.item

import com.solrolor.data.managers.model.SolrolorContact

/**
 * contact and id are private and exposed only through the Contact getters; the other fields are
 * public for display.
 */
open class ContactItem(
    private val contact: SolrolorContact,
    private val id: String,
    val name: String,
    val message: String,
    val lastMessage: String,
    val hasNewMessage: Boolean,
    val messageType: Int,
    val image: String,
    val matchExpiryTime: Long,
    val fadeTime: Long,
    val canSacrifice: Boolean,
    val isActive: Boolean,
    val isAdmin: Boolean,
    val blurImage: Boolean,
    val showPremiumLabel: Boolean,
    val isFaded: Boolean,
    val isTyping: Boolean
) : Contact {

    override fun getContact(): SolrolorContact = contact

    override fun getId(): String = id

    /**
     * Set of per-part change flags between two items. It compares by value, so two payloads with
     * the same flags are equal.
     */
    class Payload(
        val messageChanged: Boolean,
        val messageColorChanged: Boolean,
        val chatRequestStatusChanged: Boolean,
        val matchExpiryTimeChanged: Boolean,
        val showPremiumLabelChanged: Boolean,
        val hasBlurChanged: Boolean,
        val isFadedChanges: Boolean
    ) : Contact.Payload {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Payload) return false

            if (messageChanged != other.messageChanged) return false
            if (messageColorChanged != other.messageColorChanged) return false
            if (chatRequestStatusChanged != other.chatRequestStatusChanged) return false
            if (matchExpiryTimeChanged != other.matchExpiryTimeChanged) return false
            if (showPremiumLabelChanged != other.showPremiumLabelChanged) return false
            if (hasBlurChanged != other.hasBlurChanged) return false
            if (isFadedChanges != other.isFadedChanges) return false

            return true
        }

        // Each flag contributes 1 or 0
        override fun hashCode(): Int {
            // Example: with only messageChanged true, the 1 is multiplied by 31 six times, giving
            // 887503681; with every flag false the result is 0.
            var result = if (messageChanged) 1 else 0
            result = 31 * result + (if (messageColorChanged) 1 else 0)
            result = 31 * result + (if (chatRequestStatusChanged) 1 else 0)
            result = 31 * result + (if (matchExpiryTimeChanged) 1 else 0)
            result = 31 * result + (if (showPremiumLabelChanged) 1 else 0)
            result = 31 * result + (if (hasBlurChanged) 1 else 0)
            result = 31 * result + (if (isFadedChanges) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "Payload(messageChanged=$messageChanged, messageColorChanged=$messageColorChanged, " +
                    "chatRequestStatusChanged=$chatRequestStatusChanged, matchExpiryTimeChanged=$matchExpiryTimeChanged, " +
                    "showPremiumLabelChanged=$showPremiumLabelChanged, hasBlurChanged=$hasBlurChanged, " +
                    "isFadedChanges=$isFadedChanges)"
        }
    }

    /**
     * Named values for messageType. This class stores messageType as given and never checks it
     * against these values.
     */
    companion object {
        val MESSAGE_TYPE_NORMAL = 0
        val MESSAGE_TYPE_MATCHED = 1
        val MESSAGE_TYPE_SIMILARITIES = 2
    }

    /**
     * A base entry is not a request, match maker or group. Subclasses override these, and
     * getPayload compares isChatRequest between the two items.
     */
    open fun isChatRequest() = false

    open fun isMatchMaker() = false

    open fun isGroup() = false

    /**
     * Identity is the id alone, checked against any ContactItem, so two versions of one contact
     * with different text count as the same item.
     */
    override fun areItemsTheSame(contact: Contact): Boolean {
        return contact is ContactItem && id == contact.id
    }

    /**
     * Delegates to equals, which also requires exactly the same class.
     */
    override fun areContentsTheSame(contact: Contact): Boolean {
        return when (contact) {
            is ContactItem -> contact == this
            else -> false
        }
    }

    /**
     * Each flag is true when that value differs between the given item and this one. For example,
     * new message text with isTyping unchanged sets messageChanged, and typing starting with the
     * text unchanged sets it too.
     */
    override fun getPayload(contact: Contact): Contact.Payload = if (contact is ContactItem) {
        Payload(
            messageChanged = contact.message != message || contact.isTyping != isTyping,
            messageColorChanged = contact.hasNewMessage != hasNewMessage,
            chatRequestStatusChanged = contact.isChatRequest() != isChatRequest(),
            matchExpiryTimeChanged = contact.matchExpiryTime != matchExpiryTime,
            showPremiumLabelChanged = contact.showPremiumLabel != showPremiumLabel,
            hasBlurChanged = contact.blurImage != blurImage,
            isFadedChanges = contact.isFaded != isFaded
        )
    } else {
        // Anything other than a ContactItem gets all-false flags, so no part is marked as changed.
        Payload(false, false, false, false, false, false, false)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match: a ContactItem never equals a ChatRequestItem, even with identical
        // shared fields, which keeps equals symmetric with the subclass override.
        if (javaClass != other?.javaClass) return false

        other as ContactItem

        // Every constructor value takes part, starting with the source contact compared by its own
        // equals.
        if (contact != other.contact) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (message != other.message) return false
        if (lastMessage != other.lastMessage) return false
        if (hasNewMessage != other.hasNewMessage) return false
        if (messageType != other.messageType) return false
        if (image != other.image) return false
        if (matchExpiryTime != other.matchExpiryTime) return false
        if (fadeTime != other.fadeTime) return false
        if (canSacrifice != other.canSacrifice) return false
        if (isActive != other.isActive) return false
        if (isAdmin != other.isAdmin) return false
        if (blurImage != other.blurImage) return false
        if (showPremiumLabel != other.showPremiumLabel) return false
        if (isFaded != other.isFaded) return false
        if (isTyping != other.isTyping) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same fields that equals compares, so equal items hash alike; messageType is
        // added as its plain Int value.
        var result = contact.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + lastMessage.hashCode()
        result = 31 * result + hasNewMessage.hashCode()
        result = 31 * result + messageType
        result = 31 * result + image.hashCode()
        result = 31 * result + matchExpiryTime.hashCode()
        result = 31 * result + fadeTime.hashCode()
        result = 31 * result + canSacrifice.hashCode()
        result = 31 * result + isActive.hashCode()
        result = 31 * result + isAdmin.hashCode()
        result = 31 * result + blurImage.hashCode()
        result = 31 * result + showPremiumLabel.hashCode()
        result = 31 * result + isFaded.hashCode()
        result = 31 * result + isTyping.hashCode()
        return result
    }
}
