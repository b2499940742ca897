/*
 * Builds OfflineMatchmakingViewModel for ViewModelProvider by passing along the screen type and
 * the four collaborators it was constructed with. Each create call makes a new view model from the
 * same instances.
 */
package com.solrolor.offlinematchmaking.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.solrolor.offlinematchmaking.OfflineMatchmakingDeeplinkHandler
import com.solrolor.offlinematchmaking.OfflineMatchmakingSettings
import com.solrolor.offlinematchmaking.OfflineUrlCreator
import com.solrolor.offlinematchmaking.ScreenType
import com.solrolor.offlinematchmaking.usecase.ReloadOfflineMatchmakingVisibilityUseCase

class OfflineMatchmakingViewModelFactory(
    private val screenType: ScreenType,
    private val offlineUrlCreator: OfflineUrlCreator,
    private val offlineMatchmakingDeeplinkHandler: OfflineMatchmakingDeeplinkHandler,
    private val offlineMatchmakingSettings: OfflineMatchmakingSettings,
    private val reloadOfflineMatchmakingVisibilityUseCase: ReloadOfflineMatchmakingVisibilityUseCase
) : ViewModelProvider.Factory {

    /**
     * The cast to T is unchecked, which the annotation silences, and an
     * OfflineMatchmakingViewModel is returned whatever modelClass asks for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = OfflineMatchmakingViewModel(
        screenType,
        offlineUrlCreator,
        offlineMatchmakingDeeplinkHandler,
        offlineMatchmakingSettings,
        reloadOfflineMatchmakingVisibilityUseCase
    ) as T
}
