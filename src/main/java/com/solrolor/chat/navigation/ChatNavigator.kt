/*
 * Turns each chat navigation event into one concrete action on the hosting ChatActivity.
 * handleChatNavigationEvent unpacks the event's fields and passes them to a private method. That
 * method either builds an Intent and starts it from chatActivity, hands off to an injected helper
 * that shows a subscription, points or contact-us flow, or adds the full profile fragment on top
 * of the chat. The managers passed to the constructor are only forwarded to those helpers, and the
 * class keeps no state of its own. Closing the screen is one of the actions, and it is also the
 * unmatch popup's callback.
 */
package com.solrolor.chat.navigation

import android.content.Intent
import android.net.Uri
import com.solrolor.R
import com.solrolor.activity.MainActivity
import com.solrolor.activity.StoreActivity
import com.solrolor.activity.WebActivity
import com.solrolor.bus.BusProvider
import com.solrolor.chat.ui.ChatActivity
import com.solrolor.contactus.ContactUsLauncher
import com.solrolor.controller.HandleInsufficientPoints
import com.solrolor.controller.HandleSubscription
import com.solrolor.data.managers.ConfigManager
import com.solrolor.data.managers.ContactsManager
import com.solrolor.data.managers.SubscriptionManager
import com.solrolor.data.managers.model.MatchItem
import com.solrolor.data.managers.model.SolrolorContact
import com.solrolor.fragments.ProfileDetailFragment
import com.solrolor.objects.TypeNotification
import com.solrolor.report.GAManager
import com.solrolor.report.model.Event
import com.solrolor.store.StoreManager
import com.solrolor.store.SubscriptionStoreActivity2023
import com.solrolor.utils.ActivityUtils
import com.solrolor.utils.ShowPopupManager
import com.solrolor.view.R as ViewR

class ChatNavigator(
    private val chatActivity: ChatActivity,
    private val subscriptionManager: SubscriptionManager,
    private val configManager: ConfigManager,
    private val storeManager: StoreManager,
    private val contactsManager: ContactsManager,
    private val gaManager: GAManager,
    private val busProvider: BusProvider,
    private val handleSubscription: HandleSubscription,
    private val handleInsufficientPoints: HandleInsufficientPoints,
    private val contactUsLauncher: ContactUsLauncher,
) {

    /**
     * Single entry point: each branch copies the event's fields into arguments and returns
     * nothing, so a new event subtype needs a branch here and a matching private method.
     */
    fun handleChatNavigationEvent(event: ChatNavigationEvent) {
        when (event) {
            is ChatNavigationEvent.ShowFullProfileEvent -> openProfile(
                event.userId,
                event.matchItem,
                event.showActionButtons,
                event.hideGiftButton,
                event.hideLastActive,
                event.isFromConnectScreen,
            )

            is ChatNavigationEvent.ShowUnmatchPopup -> showUnmatchPopup(event.solrolorContact)
            is ChatNavigationEvent.ShowSubscriptionPopupForWinksEvent -> showSubscriptionPopupForWinks(
                event.userId,
            )

            is ChatNavigationEvent.ShowInsufficientPointsForSendingGift -> showInsufficientPointsForSendingGift()
            is ChatNavigationEvent.ShowWebUrlEvent -> showUrl(event.url)
            is ChatNavigationEvent.LaunchDeeplink -> launchDeeplink(event.deeplink)
            is ChatNavigationEvent.ActionView -> showActionView(event.data)
            is ChatNavigationEvent.ShowStoreWithPromoCode -> showStoreWithPromoCode(event.promoCode)
            is ChatNavigationEvent.ShowNewGiftForMatch -> showNewGiftForMatch(
                event.notificationType,
                event.fromId,
            )

            is ChatNavigationEvent.ShowNewGift -> showNewGift(event.userId)
            is ChatNavigationEvent.ShowMain -> showMain(event.data)
            is ChatNavigationEvent.ShowContactUsEvent -> showContactUs()
            is ChatNavigationEvent.CloseScreenEvent -> closeScreen()
            is ChatNavigationEvent.ShowSubscriptionPopupToUnlockChatEvent -> showSubscriptionToUnlockChat()
            is ChatNavigationEvent.ShowSubscriptionPopupToReviveChatEvent -> showSubscriptionToReviveChat()
        }
    }

    /**
     * The unmatch popup callback and CloseScreenEvent both end the screen through this one call.
     */
    private fun closeScreen() {
        chatActivity.closeScreen()
    }

    private fun showContactUs() {
        // Only this launch checks that the activity is not finishing; the request code lets
        // ChatActivity tell this result apart from others.
        if (ActivityUtils.isNotFinishing(chatActivity)) {
            contactUsLauncher.launch(chatActivity, ChatActivity.REQUEST.CONTACT_US)
        }
    }

    private fun showMain(uri: Uri?) {
        val intent = Intent(chatActivity, MainActivity::class.java)
            .apply {
                data = uri
            }
        chatActivity.startActivity(intent)
    }

    private fun showNewGift(userId: String) {
        val startIntent = Intent(chatActivity, ChatActivity::class.java)
        startIntent.putExtra(ChatActivity.EXTRA.USER_ID, userId)
        val intent = startIntent.apply {
            // CLEAR_TOP brings an existing ChatActivity in the task to the top and finishes the
            // activities above it, instead of stacking a second chat screen.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        chatActivity.startActivity(intent)
    }

    private fun showNewGiftForMatch(notification: TypeNotification, userId: String) {
        val startIntent = Intent(chatActivity, MainActivity::class.java)
        // The extras use ChatActivity's keys although MainActivity is started, so MainActivity
        // must read the type and user id under those same keys.
        startIntent.putExtra(ChatActivity.EXTRA.TYPE, notification)
        startIntent.putExtra(ChatActivity.EXTRA.USER_ID, userId)
        val intent = startIntent
        chatActivity.startActivity(intent)
    }

    private fun showStoreWithPromoCode(promoCode: String) {
        val intent = Intent(chatActivity, StoreActivity::class.java)
            .apply {
                // This literal key must match the one StoreActivity reads the promo code from.
                putExtra("PromoCode", promoCode)
            }
        chatActivity.startActivity(intent)
    }

    private fun showActionView(data: Uri?) {
        // Implicit intent: the system picks the handler, and startActivity throws
        // ActivityNotFoundException if nothing can open the data.
        val intent = Intent(Intent.ACTION_VIEW)
            .apply {
                this.data = data
            }
        chatActivity.startActivity(intent)
    }

    private fun launchDeeplink(deeplink: String) {
        val intent = Intent(chatActivity, MainActivity::class.java)
            .apply {
                // Uri.parse does not validate, so a malformed deeplink still reaches MainActivity
                // as its data.
                data = Uri.parse(deeplink)
            }
        chatActivity.startActivity(intent)
    }

    private fun showUrl(url: String) {
        val intent = WebActivity.getStartIntent(chatActivity, url)
        chatActivity.startActivity(intent)
    }

    private fun showInsufficientPointsForSendingGift() {
        handleInsufficientPoints.handleInsufficientPointsForSendingGift(
            subscriptionManager, configManager, chatActivity
        )
    }

    private fun showSubscriptionToReviveChat() {
        handleSubscription.openSubscriptionDialogToReviveChat(chatActivity, configManager)
    }

    private fun showSubscriptionToUnlockChat() {
        handleSubscription.openSubscriptionDialogToUnlockChat(chatActivity, configManager)
    }

    private fun showSubscriptionPopupForWinks(venue: String) {
        // The store is opened with a fixed screen value from Event.EventScreen.
        val intent = SubscriptionStoreActivity2023.getIntent(
            chatActivity,
            Event.EventScreen.REVEAL_WINK_PHOTO_GO_PREMIUM.value
        )
        chatActivity.startActivity(intent)
    }

    private fun showUnmatchPopup(contact: SolrolorContact) {
        // The sacrifice cost is read from StoreManager each time the popup is shown, and
        // closeScreen is passed as its callback; the last two arguments are left null.
        ShowPopupManager.showPopupSacrificeContact(
            chatActivity,
            contactsManager,
            gaManager,
            busProvider,
            contact,
            storeManager.getSacrificeCost(),
            { closeScreen() },
            null,
            null,
        )
    }

    private fun openProfile(
        userId: String,
        matchItem: MatchItem?,
        showActionButtons: Boolean,
        hideGiftButton: Boolean,
        hideLastActive: Boolean,
        isFromConnectScreen: Boolean
    ) {
        val profileFragment: ProfileDetailFragment
        val builder = ProfileDetailFragment.Builder()
        // userId must be a decimal number string; otherwise toLong throws NumberFormatException
        // before any fragment is built.
        builder.setUserId(userId.toLong())
        // The match is set only when present, so a null leaves the builder's default in place.
        if (matchItem != null) {
            builder.setMatch(matchItem)
        }
        builder.setShowActionButtons(showActionButtons)
        builder.setHideGiftButton(hideGiftButton)
        builder.setHideLastActive(hideLastActive)
        builder.setFromConnectList(isFromConnectScreen)
        profileFragment = builder.build()
        // add rather than replace keeps whatever is in R.id.content underneath, and the back stack
        // entry lets Back remove the profile. Only enter and exit animations are given, so popping
        // runs no custom animation. commit is asynchronous and throws IllegalStateException if
        // called after the activity's state is saved.
        chatActivity.supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                ViewR.anim.slide_in_from_bottom_short,
                ViewR.anim.slide_out_to_bottom_short
            )
            .add(
                R.id.content,
                profileFragment,
                FULL_PROFILE_TAG
            )
            .addToBackStack(FULL_PROFILE_TAG)
            .commit()
    }

    companion object {
        /**
         * Serves as both the fragment tag and the back stack name, so this one string finds or
         * pops the profile.
         */
        private const val FULL_PROFILE_TAG = "FullProfileFromChat"
    }
}
