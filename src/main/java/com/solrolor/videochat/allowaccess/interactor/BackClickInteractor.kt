/*
 * Handles the back click by closing through the main navigator.
 */
package com.solrolor.videochat.allowaccess.interactor

import com.solrolor.base.architecture.SolrolorArchitecture
import com.solrolor.videochat.allowaccess.AllowAccess
import com.solrolor.videochat.main.common.MainNavigator
import io.reactivex.Completable

class BackClickInteractor(
    private val mainNavigator: MainNavigator
) : SolrolorArchitecture.Interactor<AllowAccess.Interaction.BackClick> {

    /**
     * fromAction defers the close until subscription and completes once it returns without
     * throwing.
     */
    override fun execute(input: AllowAccess.Interaction.BackClick) = Completable.fromAction {
        mainNavigator.close()
    }
}
