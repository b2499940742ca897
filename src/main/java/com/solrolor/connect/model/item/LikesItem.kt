/*
 * Holds a label, an avatar, a premium flag and a count, built only through the companion factories
 * because the constructor is private. Its list-diffing methods treat any two instances as the same
 * item, compare contents by all four fields, and flag only premium changes as a partial update.
 */
package com.solrolor.connect.model.item

import com.solrolor.data.managers.model.SolrolorContact

class LikesItem private constructor(
    private val label: String,
    val avatar: String,
    val isPremium: Boolean,
    val likesCount: Int
) : Contact {

    /**
     * Returns the class name, so every instance shares one id whatever its fields hold.
     */
    override fun getId(): String = LikesItem::class.java.canonicalName

    /**
     * Any other LikesItem counts as the same item regardless of its fields; differences are left
     * to areContentsTheSame.
     */
    override fun areItemsTheSame(contact: Contact): Boolean = contact is LikesItem

    override fun areContentsTheSame(contact: Contact): Boolean {
        return contact is LikesItem && equals(contact)
    }

    /**
     * Only isPremium is compared: old false and new true gives Payload(true), while a changed
     * label, avatar or count gives Payload(false), as does a non-LikesItem argument.
     */
    override fun getPayload(contact: Contact): Contact.Payload {
        return if (contact is LikesItem) {
            Payload(contact.isPremium != isPremium)
        } else Payload(
            false
        )
    }

    data class Payload(private val isPremiumChanged: Boolean) : Contact.Payload
    override fun getContact(): SolrolorContact = SolrolorContact()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LikesItem

        if (label != other.label) return false
        if (avatar != other.avatar) return false
        if (isPremium != other.isPremium) return false
        return likesCount == other.likesCount
    }

    /**
     * Uses the same four fields as equals, so equal items always hash alike.
     */
    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + avatar.hashCode()
        result = 31 * result + isPremium.hashCode()
        result = 31 * result + likesCount
        return result
    }

    companion object {
        fun create(label: String, avatar: String, isPremium: Boolean, likesCount: Int): LikesItem {
            return LikesItem(label, avatar, isPremium, likesCount)
        }

        /**
         * Blank label and avatar with a zero count; only the premium flag is kept.
         */
        fun createEmpty(isPremium: Boolean): LikesItem {
            return LikesItem("", "", isPremium, 0)
        }
    }
}
