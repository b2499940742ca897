/*
 * Keeps a back stack of screens and publishes each screen change through a BehaviorProcessor.
 * Every navigateTo call emits the screen and records it, and navigateBack rewinds the stack by
 * re-emitting the previous screen. The processor replays the latest screen, so a late subscriber
 * still sees the current one.
 */
package com.solrolor.deleteaccount.navigator

import io.reactivex.Observable
import io.reactivex.processors.BehaviorProcessor

class DeleteAccountNavigator {

    private val screenProcessor: BehaviorProcessor<SCREEN> = BehaviorProcessor.create()
    private val backStack: ArrayList<SCREEN> = ArrayList()

    enum class SCREEN {
        CLOSE,
        EMPTY,
        HIDE_CATEGORIES,
        DELETE_CATEGORIES,
        HIDE_DETAILS,
        DELETE_DETAILS,
        ACTION_HIDE,
        ACTION_DELETE,
        CLOSE_AFTER_HIDE_FEEDBACK
    }

    private fun navigateTo(screen: SCREEN) {
        screenProcessor.onNext(screen)

        // The hide action is not kept on the back stack
        if (screen != SCREEN.ACTION_HIDE) {
            backStack.add(screen)
        }
    }

    fun navigateBack() {
        // Needs a non-empty stack, since last() throws otherwise. Example: [EMPTY,
        // HIDE_CATEGORIES, HIDE_DETAILS] drops HIDE_DETAILS, pops HIDE_CATEGORIES and re-navigates
        // to it, ending as [EMPTY, HIDE_CATEGORIES].
        val toRemove: SCREEN = backStack.last()
        backStack.remove(toRemove)

        if (backStack.size > 0) {
            val previous: SCREEN = backStack.last()
            backStack.remove(previous)
            navigateTo(previous)
        } else {
            // CLOSE itself is pushed onto the stack.
            closeScreen()
        }
    }

    fun closeScreen() {
        navigateTo(SCREEN.CLOSE)
    }

    fun navigateToEmpty() {
        navigateTo(SCREEN.EMPTY)
    }

    fun navigateToHideCategories() {
        navigateTo(SCREEN.HIDE_CATEGORIES)
    }

    fun navigateToDeleteCategories() {
        navigateTo(SCREEN.DELETE_CATEGORIES)
    }

    fun navigateToHideDetails() {
        navigateTo(SCREEN.HIDE_DETAILS)
    }

    fun navigateToDeleteDetails() {
        navigateTo(SCREEN.DELETE_DETAILS)
    }

    fun navigateToActionHide() {
        navigateTo(SCREEN.ACTION_HIDE)
    }

    fun navigateToActionDelete() {
        navigateTo(SCREEN.ACTION_DELETE)
    }

    fun navigateToCloseAfterHideFeedback() {
        navigateTo(SCREEN.CLOSE_AFTER_HIDE_FEEDBACK)
    }

    fun screen(): Observable<SCREEN> {
        return screenProcessor.toObservable()
    }

}
