/*
 * Dagger module that wires the offline matchmaking feature for one screen type. It builds the
 * settings, URL creator, deeplink handler, visibility helper and reload use case, then combines
 * them into the view model factory. Context, ConfigManager and ProfileManager are taken from the
 * component this module is installed in. The screen type passed to the constructor reaches only
 * the view model factory.
 */
package com.solrolor.offlinematchmaking.di

import android.content.Context
import com.solrolor.data.managers.ConfigManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.offlinematchmaking.OfflineMatchmakingDeeplinkHandler
import com.solrolor.offlinematchmaking.OfflineMatchmakingSettings
import com.solrolor.offlinematchmaking.OfflineMatchmakingVisibilityHelper
import com.solrolor.offlinematchmaking.OfflineUrlCreator
import com.solrolor.offlinematchmaking.ScreenType
import com.solrolor.offlinematchmaking.usecase.ReloadOfflineMatchmakingVisibilityUseCase
import com.solrolor.offlinematchmaking.viewmodel.OfflineMatchmakingViewModelFactory
import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
class OfflineMatchmakingModule(private val screenType: ScreenType) {

    @Provides
    @Reusable
    fun providesOfflineMatchmakingSettings(context: Context): OfflineMatchmakingSettings {
        return OfflineMatchmakingSettings(context)
    }

    @Provides
    @Reusable
    fun providesOfflineUrlCreator(configManager: ConfigManager, profileManager: ProfileManager): OfflineUrlCreator {
        return OfflineUrlCreator(configManager, profileManager)
    }

    @Provides
    @Reusable
    fun providesOfflineMatchmakingDeeplinkHandler(): OfflineMatchmakingDeeplinkHandler {
        return OfflineMatchmakingDeeplinkHandler()
    }

    /**
     * Depends on providesOfflineMatchmakingSettings, so the visibility reload path and the view
     * model both read OfflineMatchmakingSettings built from the same Context.
     */
    @Provides
    @Reusable
    fun providesOfflineMatchmakingVisibilityHelper(
        context: Context,
        profileManager: ProfileManager,
        configManager: ConfigManager,
        offlineMatchmakingSettings: OfflineMatchmakingSettings,
    ): OfflineMatchmakingVisibilityHelper {
        return OfflineMatchmakingVisibilityHelper(context, profileManager, configManager, offlineMatchmakingSettings)
    }

    /**
     * The chain runs settings, then visibility helper, then reload use case, then factory, and the
     * view model reaches the helper through this use case.
     */
    @Provides
    @Reusable
    fun providesReloadOfflineMatchmaking(offlineMatchmakingVisibilityHelper: OfflineMatchmakingVisibilityHelper): ReloadOfflineMatchmakingVisibilityUseCase {
        return ReloadOfflineMatchmakingVisibilityUseCase(offlineMatchmakingVisibilityHelper)
    }

    @Provides
    @Reusable
    fun providesOfflineMatchmakingViewModelFactory(
        offlineUrlCreator: OfflineUrlCreator,
        offlineMatchmakingDeeplinkHandler: OfflineMatchmakingDeeplinkHandler,
        offlineMatchmakingSettings: OfflineMatchmakingSettings,
        reloadOfflineMatchmakingVisibilityUseCase: ReloadOfflineMatchmakingVisibilityUseCase,
    ): OfflineMatchmakingViewModelFactory {
        // screenType is the module's constructor argument, so one module instance yields factories
        // for a single screen, and another screen needs a new module.
        return OfflineMatchmakingViewModelFactory(
            screenType, offlineUrlCreator, offlineMatchmakingDeeplinkHandler, offlineMatchmakingSettings, reloadOfflineMatchmakingVisibilityUseCase
        )
    }
}
