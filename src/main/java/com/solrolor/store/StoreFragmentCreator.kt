/*
 * Creates the store screens used elsewhere in the app, with every public factory fixing the store
 * type to SUBSCRIPTION and choosing one screen type. Only subscriptionStore returns a
 * StorePagerFragment. All other factories return a single StoreFragment. Both kinds are built by
 * private helpers that forward to the fragment classes' own newInstance methods. The optional url,
 * SKU and match user id default to null and are filled in only by the factories that need them.
 */
package com.solrolor.store

import com.solrolor.store.Constants.ScreenType
import com.solrolor.store.Constants.StoreType

object StoreFragmentCreator {
    @JvmStatic
    fun subscriptionStore(): StorePagerFragment = newStorePagerInstance(StoreType.SUBSCRIPTION, ScreenType.STORE)

    @JvmStatic
    fun subscriptionPopupPointsExplained(): StoreFragment = newInstance(StoreType.SUBSCRIPTION, ScreenType.POPUP_POINTS_EXPLAINED)

    @JvmStatic
    fun subscriptionPopupSendingGiftAskingQuestionExplained(): StoreFragment = newInstance(StoreType.SUBSCRIPTION, ScreenType.POPUP_SENDING_GIFT_ASKING_QUESTION_EXPLAINED)

    @JvmStatic
    fun subscriptionPopupFiltersExplained(): StoreFragment = newInstance(StoreType.SUBSCRIPTION, ScreenType.POPUP_FILTERS_EXPLAINED)

    @JvmStatic
    fun subscriptionPopupInterestExplained(): StoreFragment = newInstance(StoreType.SUBSCRIPTION, ScreenType.POPUP_INTEREST_SCREEN_EXPLAINED)

    @JvmStatic
    fun subscriptionPopupBoostExplained(): StoreFragment = newInstance(StoreType.SUBSCRIPTION, ScreenType.POPUP_BOOST_EXPLAINED)

    @JvmStatic
    fun subscriptionPopupSeePeopleLiked(): StoreFragment = newInstance(StoreType.SUBSCRIPTION, ScreenType.POPUP_SEE_PEOPLE_LIKED)

    /**
     * Only matchUserId is set here, so url and customProductSKU reach the fragment as null.
     */
    @JvmStatic
    fun subscriptionPopupRevealAvatar(matchUserId: String): StoreFragment = newInstance(StoreType.SUBSCRIPTION, ScreenType.POPUP_REVEAL_AVATAR, matchUserId = matchUserId)

    @JvmStatic
    fun subscriptionPopupLimitLikes(matchUserId: String): StoreFragment = newInstance(StoreType.SUBSCRIPTION, ScreenType.POPUP_LIMIT_LIKE, matchUserId = matchUserId)

    @JvmStatic
    fun subscriptionPopupLimitChat(): StoreFragment = newInstance(StoreType.SUBSCRIPTION, ScreenType.POPUP_LIMIT_CHAT)

    @JvmStatic
    fun subscriptionPopupReviveChatsThatHaveEnded(): StoreFragment = newInstance(StoreType.SUBSCRIPTION, ScreenType.POPUP_REVEAL_CHAT_THAT_HAVE_ENDED)

    /**
     * The custom page is shown under the VOUCHERS screen type, and both url and customProductSKU
     * are passed through.
     */
    @JvmStatic
    fun subscriptionWithCustomPage(url: String, customProductSKU: String): StoreFragment = newInstance(StoreType.SUBSCRIPTION, ScreenType.VOUCHERS, url = url, customProductSKU = customProductSKU)

    /**
     * The three trailing arguments are all String?, so swapping their order in this forwarding
     * call would still compile but would deliver the wrong values.
     */
    private fun newInstance(storeType: StoreType, screenType: ScreenType, url: String? = null, customProductSKU: String? = null, matchUserId: String? = null): StoreFragment = StoreFragment.newInstance(storeType, screenType, url, customProductSKU, matchUserId)

    /**
     * The pager helper takes only a url, and subscriptionStore leaves it null.
     */
    private fun newStorePagerInstance(storeType: StoreType, screenType: ScreenType, url: String? = null): StorePagerFragment = StorePagerFragment.newInstance(storeType, screenType, url)
}
