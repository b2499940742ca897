/*
 * Sealed set of chat navigation requests, each subtype holding only its destination's arguments,
 * so a when over it can cover every case without an else branch.
 */
package com.solrolor.chat.navigation

import android.net.Uri
import com.solrolor.data.managers.model.MatchItem
import com.solrolor.data.managers.model.SolrolorContact
import com.solrolor.objects.TypeNotification

sealed class ChatNavigationEvent {
    /**
     * Plain classes, so equality is by identity: two separate CloseScreenEvent instances never
     * compare equal.
     */
    class CloseScreenEvent : ChatNavigationEvent()
    class ShowContactUsEvent : ChatNavigationEvent()
    data class ShowMain(val data: Uri) : ChatNavigationEvent()
    data class ShowNewGift(val userId: String) : ChatNavigationEvent()
    data class ShowNewGiftForMatch(val notificationType: TypeNotification, val fromId: String) : ChatNavigationEvent()
    data class ShowStoreWithPromoCode(val promoCode: String) : ChatNavigationEvent()
    data class ActionView(val data: Uri) : ChatNavigationEvent()
    data class LaunchDeeplink(val deeplink: String) : ChatNavigationEvent()
    data class ShowWebUrlEvent(val url: String) : ChatNavigationEvent()
    data class ShowUnmatchPopup(val solrolorContact: SolrolorContact) : ChatNavigationEvent()
    /**
     * Only userId is readable from outside; firstName and avatar stay private, yet they still
     * count in equals, hashCode and toString.
     */
    data class ShowSubscriptionPopupForWinksEvent(
        val userId: String,
        private val firstName: String,
        private val avatar: String,
    ) : ChatNavigationEvent()
    /**
     * Argument-free singletons: every reference is the same instance.
     */
    object ShowSubscriptionPopupToReviveChatEvent : ChatNavigationEvent()
    object ShowInsufficientPointsForSendingGift : ChatNavigationEvent()
    object ShowSubscriptionPopupToUnlockChatEvent : ChatNavigationEvent()
    /**
     * matchItem may be null, while userId is always required.
     */
    data class ShowFullProfileEvent(
        val matchItem: MatchItem?,
        val userId: String,
        val showActionButtons: Boolean,
        val hideGiftButton: Boolean,
        val isFromConnectScreen: Boolean,
        val hideLastActive: Boolean,
    ) : ChatNavigationEvent()
}
