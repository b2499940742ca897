/*
 * Works out whether a contact's chat is active, fading or faded from the current clock, the
 * contact's kind, its count of normal messages, its newest message time and any revive record.
 * statusForContact returns the shared ChatStatus model, while statusForContactCompat runs the same
 * steps and returns the nested Status type, so a rule change must be made in both. Most paths
 * report a fading time and a faded time 24 hours apart; a contact with no expiry fields is ACTIVE
 * with zero times. Past that first check, both methods call chatRevivedManager.remove for any
 * contact that has no revive, or whose revive timestamp plus 24 hours has passed, so reading a
 * status can change stored state.
 */
package com.solrolor.chat

import com.solrolor.chat.model.ChatStatus
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.SubscriptionManager
import com.solrolor.data.managers.model.DirectRequest
import com.solrolor.data.managers.model.FlirtRequest
import com.solrolor.data.managers.model.GiftTransaction
import com.solrolor.data.managers.model.SolrolorContact
import com.solrolor.objects.chat.TypeMessage
import com.solrolor.room.CommonOrmService
import timber.log.Timber

class ChatStatusHelper(private val subscriptionManager: SubscriptionManager,
                       private val profileManager: ProfileManager,
                       private val commonOrmService: CommonOrmService,
                       private val chatRevivedManager: ChatRevivedManager) {

    /**
     * Mirrors the ChatStatus.Status values for statusForContactCompat.
     */
    enum class STATUS_TYPE { ACTIVE, FADING, FADED, ERROR }

    /**
     * Times are epoch milliseconds, compared against System.currentTimeMillis(), and stay 0 for
     * the early ACTIVE result and for ERROR.
     */
    data class Status(
            val statusType: STATUS_TYPE,
            val fadingTime: Long = 0,
            val fadedTime: Long = 0
    )

    companion object {
        /**
         * One day in milliseconds (86,400,000), kept as an Int that widens to Long when added to
         * the epoch-millisecond timestamps below.
         */
        private const val HOURS_24 = 1000 * 60 * 60 * 24
    }

    /**
     * Picks exactly one of three paths (inactive match, active match, chat request) and places now
     * against that path's fading and faded times.
     */
    fun statusForContact(contact: SolrolorContact): ChatStatus {
        val now = System.currentTimeMillis()

        val userId = profileManager.userId

        val matchTime = contact.matched
        val matchExpiryTime = contact.referenceFade
        val matchInactiveTime = contact.matchExpiryTime

        // When both referenceFade and matchExpiryTime are zero, the contact has no expiry, so it
        // is ACTIVE with zero times and no revive record is touched.
        if (matchExpiryTime == 0L && matchInactiveTime == 0L) {
            return ChatStatus(
                    status = ChatStatus.Status.ACTIVE
            )
        }

        getBaseFadingTime(contact)
        subscriptionManager.hasValidPremiumSubscription()

        val isAlreadyRevived = chatRevivedManager.isAlreadyRevived(contact)

        // Base the rest of the logic on the revive time, instead of default expire dates
        var effectiveBaseTime = chatRevivedManager.reviveTimestamp(contact)
        // A revive counts only while now is before its timestamp plus 24 hours; for example,
        // revived at R, it holds until R + 86,400,000 ms.
        var isAlreadyRevivedPersistent = isAlreadyRevived && now < (effectiveBaseTime + HOURS_24)
        // Clears the revive record whenever the revive no longer counts, including when none was
        // recorded.
        if (!isAlreadyRevivedPersistent) {
            chatRevivedManager.remove(contact)
        }

        // A chat request is any DirectRequest, FlirtRequest or GiftTransaction. For other
        // contacts, one or more normal messages or a live revive makes the match active, and
        // otherwise it is inactive, so exactly one of the three flags below is true.
        val isChatRequest = isChatRequest(contact)
        val messageCount = commonOrmService.getMessageCountForContactWithId(contact.xmppUser, userId, TypeMessage.NORMAL_MESSAGE)
        val isActiveMatch = !isChatRequest && (messageCount > 0 || isAlreadyRevivedPersistent)
        val isInactiveMatch = !isChatRequest && messageCount <= 0 && !isAlreadyRevivedPersistent

        if (isInactiveMatch) {
            // isInactiveMatch already rules out a live revive, so the base here is the match time.
            if (!isAlreadyRevivedPersistent) {
                effectiveBaseTime = matchTime
            }

            val fadedTime = effectiveBaseTime + HOURS_24
            val fadingTime = effectiveBaseTime + HOURS_24
            // With match time M, the chat is FADING until M + 24 h and FADED from then on; the
            // returned fadingTime is M itself and fadedTime is M + 24 h.
            val status = when {
                now >= fadedTime -> ChatStatus.Status.FADED
                else -> ChatStatus.Status.FADING
            }

            return ChatStatus(
                    status = status,
                    fadingTime = effectiveBaseTime,
                    fadedTime = fadingTime
            ).also { Timber.e("gei, isInactiveMatch: %s", it) }
        } else if (isActiveMatch) {
            // A missing message, a null date or any exception gives 0. Without a live revive, that
            // puts fading 24 hours after the epoch and so yields FADED.
            val lastMessageTime = try {
                commonOrmService.getMostRecentMessage(contact.xmppUser, userId)?.createdDate?.time
                        ?: 0L
            } catch (e: Exception) {
                0L
            }
            // expiredChat and the reviveTimestamp condition test the same thing: a live revive
            // newer than the last message.
            val expiredChat = isAlreadyRevivedPersistent && effectiveBaseTime > lastMessageTime
            val fadingTime = lastMessageTime + HOURS_24
            val reviveTimestamp = if (isAlreadyRevivedPersistent && effectiveBaseTime > lastMessageTime) {
                effectiveBaseTime
            } else {
                lastMessageTime + HOURS_24
            }

            // Fading starts at revive time R if a live revive is newer than last message L, and
            // otherwise at L + 24 h. For example, L = 1,000 with no revive gives fading at
            // 86,401,000 and faded at 172,801,000.
            val fadingTime2 = if (expiredChat) {
                reviveTimestamp
            } else {
                fadingTime
            }

            val fadedTime = fadingTime2 + HOURS_24

            // The ranges are half-open: ACTIVE before fadingTime2, FADING from it up to fadedTime,
            // and FADED from fadedTime on.
            return when {
                now < fadingTime2 -> {
                    ChatStatus(
                            status = ChatStatus.Status.ACTIVE,
                            fadingTime = fadingTime2,
                            fadedTime = fadedTime
                    ).also { Timber.e("gei, isActiveMatch: %s", it) }
                }
                fadingTime2 <= now && now < fadedTime -> {
                    ChatStatus(
                            status = ChatStatus.Status.FADING,
                            fadingTime = fadingTime2,
                            fadedTime = fadedTime
                    ).also { Timber.e("gei, isActiveMatch: %s", it) }
                }
                fadedTime <= now -> {
                    ChatStatus(
                            status = ChatStatus.Status.FADED,
                            fadingTime = fadingTime2,
                            fadedTime = fadedTime
                    ).also { Timber.e("gei, isActiveMatch: %s", it) }
                }
                else -> {
                    ChatStatus(
                            status = ChatStatus.Status.ERROR
                    )
                }
            }
        } else if (isChatRequest) {
            // Request timing starts from the request's own timestamp field, not from stored
            // messages.
            val lastMessageTime = getChatRequestLastMessageTimestamp(contact)

            val fadingTime = lastMessageTime + HOURS_24
            val fadedTime = fadingTime + HOURS_24
            // For a request stamped at T, the chat is ACTIVE until T + 24 h, FADING until T + 48
            // h, and FADED from then on.
            return when {
                now < fadingTime -> {
                    ChatStatus(
                            status = ChatStatus.Status.ACTIVE,
                            fadingTime = fadingTime,
                            fadedTime = fadedTime
                    ).also { Timber.e("gei, isChatRequest: %s", it) }
                }
                fadingTime <= now && now < fadedTime -> {
                    ChatStatus(
                            status = ChatStatus.Status.FADING,
                            fadingTime = fadingTime,
                            fadedTime = fadedTime
                    ).also { Timber.e("gei, isChatRequest: %s", it) }
                }
                fadedTime <= now -> {
                    ChatStatus(
                            status = ChatStatus.Status.FADED,
                            fadingTime = fadingTime,
                            fadedTime = fadedTime
                    ).also { Timber.e("gei, isChatRequest: %s", it) }
                }
                else -> {
                    ChatStatus(
                            status = ChatStatus.Status.ERROR
                    )
                }
            }
        } else {
            return ChatStatus(
                    status = ChatStatus.Status.ERROR
            )
        }
    }

    /**
     * Same rules and the same revive-record side effect as statusForContact, returning the nested
     * Status instead, so the two must be kept in step.
     */
    fun statusForContactCompat(contact: SolrolorContact): Status {
        val now = System.currentTimeMillis()

        val userId = profileManager.userId

        val matchTime = contact.matched
        val matchExpiryTime = contact.referenceFade
        val matchInactiveTime = contact.matchExpiryTime

        if (matchExpiryTime == 0L && matchInactiveTime == 0L) {
            return Status(
                    statusType = STATUS_TYPE.ACTIVE
            )
        }

        getBaseFadingTime(contact)
        subscriptionManager.hasValidPremiumSubscription()

        val isAlreadyRevived = chatRevivedManager.isAlreadyRevived(contact)

        // Base the rest of the logic on the revive time, instead of default expire dates
        var effectiveBaseTime = chatRevivedManager.reviveTimestamp(contact)
        var isAlreadyRevivedPersistent = isAlreadyRevived && now < (effectiveBaseTime + HOURS_24)
        if (!isAlreadyRevivedPersistent) {
            chatRevivedManager.remove(contact)
        }

        val isChatRequest = isChatRequest(contact)
        // Only TypeMessage.NORMAL_MESSAGE rows between contact.xmppUser and the current user are
        // counted, so other message types never make a match active.
        val messageCount = commonOrmService.getMessageCountForContactWithId(contact.xmppUser, userId, TypeMessage.NORMAL_MESSAGE)
        val isActiveMatch = !isChatRequest && (messageCount > 0 || isAlreadyRevivedPersistent)
        val isInactiveMatch = !isChatRequest && messageCount <= 0 && !isAlreadyRevivedPersistent

        if (isInactiveMatch) {
            if (!isAlreadyRevivedPersistent) {
                effectiveBaseTime = matchTime
            }

            val fadedTime = effectiveBaseTime + HOURS_24
            val fadingTime = effectiveBaseTime + HOURS_24
            val status = when {
                now >= fadedTime -> STATUS_TYPE.FADED
                else -> STATUS_TYPE.FADING
            }

            return Status(
                    statusType = status,
                    fadingTime = effectiveBaseTime,
                    fadedTime = fadingTime
            ).also { Timber.e("gei, isInactiveMatch: %s", it) }
        } else if (isActiveMatch) {
            val lastMessageTime = try {
                // The newest message between contact.xmppUser and the current user, with its
                // createdDate read as epoch milliseconds.
                commonOrmService.getMostRecentMessage(contact.xmppUser, userId)?.createdDate?.time
                        ?: 0L
            } catch (e: Exception) {
                0L
            }
            val expiredChat = isAlreadyRevivedPersistent && effectiveBaseTime > lastMessageTime
            val fadingTime = lastMessageTime + HOURS_24
            val reviveTimestamp = if (isAlreadyRevivedPersistent && effectiveBaseTime > lastMessageTime) {
                effectiveBaseTime
            } else {
                lastMessageTime + HOURS_24
            }

            val fadingTime2 = if (expiredChat) {
                reviveTimestamp
            } else {
                fadingTime
            }

            val fadedTime = fadingTime2 + HOURS_24

            return when {
                now < fadingTime2 -> {
                    Status(
                            statusType = STATUS_TYPE.ACTIVE,
                            fadingTime = fadingTime2,
                            fadedTime = fadedTime
                    ).also { Timber.e("gei, isActiveMatch: %s", it) }
                }
                // For example, with fadingTime2 = F, a call at F + 1 h reports FADING with
                // fadedTime F + 24 h.
                fadingTime2 <= now && now < fadedTime -> {
                    Status(
                            statusType = STATUS_TYPE.FADING,
                            fadingTime = fadingTime2,
                            fadedTime = fadedTime
                    ).also { Timber.e("gei, isActiveMatch: %s", it) }
                }
                fadedTime <= now -> {
                    Status(
                            statusType = STATUS_TYPE.FADED,
                            fadingTime = fadingTime2,
                            fadedTime = fadedTime
                    ).also { Timber.e("gei, isActiveMatch: %s", it) }
                }
                else -> {
                    Status(
                            statusType = STATUS_TYPE.ERROR
                    )
                }
            }
        } else if (isChatRequest) {
            val lastMessageTime = getChatRequestLastMessageTimestamp(contact)

            val fadingTime = lastMessageTime + HOURS_24
            val fadedTime = fadingTime + HOURS_24
            return when {
                now < fadingTime -> {
                    Status(
                            statusType = STATUS_TYPE.ACTIVE,
                            fadingTime = fadingTime,
                            fadedTime = fadedTime
                    ).also { Timber.e("gei, isChatRequest: %s", it) }
                }
                fadingTime <= now && now < fadedTime -> {
                    Status(
                            statusType = STATUS_TYPE.FADING,
                            fadingTime = fadingTime,
                            fadedTime = fadedTime
                    ).also { Timber.e("gei, isChatRequest: %s", it) }
                }
                fadedTime <= now -> {
                    Status(
                            statusType = STATUS_TYPE.FADED,
                            fadingTime = fadingTime,
                            fadedTime = fadedTime
                    ).also { Timber.e("gei, isChatRequest: %s", it) }
                }
                else -> {
                    Status(
                            statusType = STATUS_TYPE.ERROR
                    )
                }
            }
        } else {
            return Status(
                    statusType = STATUS_TYPE.ERROR
            )
        }
    }

    /**
     * Picks expireAt for a DirectRequest, expiresAt for a GiftTransaction, and referenceFade for
     * any other contact.
     */
    private fun getBaseFadingTime(contact: SolrolorContact): Long {
        if (contact is DirectRequest) {
            return contact.expireAt
        } else if (contact is GiftTransaction) {
            return contact.expiresAt
        }

        return contact.referenceFade
    }

    /**
     * Returns the time a chat request fades from, chosen by request kind, or 0 for any other
     * contact. The status methods call it only after isChatRequest is true, so that 0 is not
     * reached from them.
     */
    private fun getChatRequestLastMessageTimestamp(contact: SolrolorContact): Long {
        if (contact is FlirtRequest) {
            return contact.order
        } else if (contact is DirectRequest) {
            return contact.timeStamp
        } else if (contact is GiftTransaction) {
            return contact.timestamp
        }

        return 0
    }

    /**
     * Defines which contacts take the chat-request path in both status methods, ahead of any
     * message-count check.
     */
    private fun isChatRequest(contact: SolrolorContact): Boolean {
        return contact is DirectRequest || contact is FlirtRequest || contact is GiftTransaction
    }
}
