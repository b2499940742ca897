/*
 * Builds the connect screen's helpers, use cases, view-model factory and adapters by hand, one
 * method per object, and each call returns a new instance. Callers pass dependencies in, which
 * fixes a build order: ContactHelper before ContactMapper, the offline matchmaking settings before
 * its visibility helper, the two banner use cases before GetConnectBannerUseCase, and
 * LikesAndMatchesAdapter before ConnectAdapter. The only state held is the Activity and
 * CompositeDisposable given at construction. The activity goes to both adapters and the disposable
 * only to ConnectAdapter.
 */
package com.solrolor.connect.di

import android.app.Activity
import android.content.Context

import com.solrolor.api.ThriftConnector
import com.solrolor.bus.BusProvider
import com.solrolor.chat.ChatRevivedManager
import com.solrolor.chat.ChatService
import com.solrolor.chat.ChatStatusHelper
import com.solrolor.connect.ConnectSettings
import com.solrolor.connect.adapter.ConnectAdapter
import com.solrolor.connect.adapter.LikesAndMatchesAdapter
import com.solrolor.connect.helper.ChatRequestHelper
import com.solrolor.connect.helper.ContactHelper
import com.solrolor.connect.mapper.ContactMapper
import com.solrolor.connect.usecase.AcceptIncomingChatRequestUseCase
import com.solrolor.connect.usecase.DeclineIncomingChatRequestUseCase
import com.solrolor.connect.usecase.GetConnectResponsiveTipUseCase
import com.solrolor.connect.usecase.GetNewLikesMeAndMatchesUseCase
import com.solrolor.connect.usecase.GetRecentMessagesUseCase
import com.solrolor.connect.usecase.RefreshContactsUseCase
import com.solrolor.connect.usecase.RefreshLikesUseCase
import com.solrolor.connect.usecase.banner.GetConnectBannerUseCase
import com.solrolor.connect.usecase.banner.GetConnectOfflineMatchmakingBannerUseCase
import com.solrolor.connect.usecase.banner.GetNPSBannerUseCase
import com.solrolor.connect.usecase.banner.RefreshConnectBannerUseCase
import com.solrolor.connect.viewmodel.ConnectViewModelFactory
import com.solrolor.data.managers.BoostManager
import com.solrolor.data.managers.ConfigManager
import com.solrolor.data.managers.ContactsManager
import com.solrolor.data.managers.DirectRequestManager
import com.solrolor.data.managers.LikesManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.SubscriptionManager
import com.solrolor.helper.ResponsiveHelper
import com.solrolor.matchmaker.MatchMakerHelper
import com.solrolor.matchmaker.MatchMakerSettings
import com.solrolor.nps.NPSVisibilityHelper
import com.solrolor.offlinematchmaking.OfflineMatchmakingSettings
import com.solrolor.offlinematchmaking.OfflineMatchmakingVisibilityHelper
import com.solrolor.provider.OfflineMatchmakingStringProvider
import com.solrolor.provider.ResponsiveStringProvider
import com.solrolor.report.MetricsReporter
import com.solrolor.room.CommonOrmService
import com.solrolor.tutorial.TutorialHelper

import io.reactivex.disposables.CompositeDisposable

/**
 * Because the activity is held and handed to each adapter built here, the module is tied to that
 * Activity's lifetime.
 */
class ConnectModule(
        private val activity: Activity,
        private val disposable: CompositeDisposable
) {

    /**
     * Forwards all five dependencies unchanged in parameter order, and gives the helper no Context
     * or Activity.
     */
    fun providesChatRequestHelper(directRequestManager: DirectRequestManager,
                                  thriftConnector: ThriftConnector,
                                  profileManager: ProfileManager,
                                  subscriptionManager: SubscriptionManager,
                                  busProvider: BusProvider): ChatRequestHelper {
        return ChatRequestHelper(directRequestManager, thriftConnector, profileManager, subscriptionManager, busProvider)
    }

    fun providesContactHelper(context: Context,
                              profileManager: ProfileManager,
                              chatService: ChatService,
                              subscriptionManager: SubscriptionManager,
                              commonOrmService: CommonOrmService,
                              contactsManager: ContactsManager,
                              chatRevivedManager: ChatRevivedManager,
                              matchMakerHelper: MatchMakerHelper
    ): ContactHelper {
        // ChatStatusHelper is built inline from the same subscription, profile and ORM services
        // passed to ContactHelper, plus chatRevivedManager. It therefore shares those instances,
        // and each ContactHelper gets its own status helper.
        return ContactHelper(context, profileManager, chatService, subscriptionManager, commonOrmService, contactsManager, ChatStatusHelper(subscriptionManager, profileManager, commonOrmService, chatRevivedManager), matchMakerHelper)
    }

    /**
     * The mapper's only dependency is the ContactHelper, so the instance taken from
     * providesContactHelper decides which services it works through.
     */
    fun providesContactMapper(contactHelper: ContactHelper): ContactMapper {
        return ContactMapper(contactHelper)
    }

    /**
     * Built from the Context parameter, not the module's activity; passing one object to both the
     * tip use case and the view-model factory is up to the caller.
     */
    fun providesConnectSettings(context: Context): ConnectSettings {
        return ConnectSettings(context)
    }

    fun providesGetConnectResponsiveTipUseCase(context: Context,
                                               profileManager: ProfileManager,
                                               responsiveHelper: ResponsiveHelper,
                                               connectSettings: ConnectSettings): GetConnectResponsiveTipUseCase {
        // context and responsiveHelper serve only to build a ResponsiveStringProvider inline; the
        // use case receives the profile manager, that provider and the settings.
        return GetConnectResponsiveTipUseCase(profileManager, ResponsiveStringProvider(context, responsiveHelper), connectSettings)
    }

    fun providesOfflineMatchmakingSettings(context: Context): OfflineMatchmakingSettings {
        return OfflineMatchmakingSettings(context)
    }

    fun providesOfflineMatchmakingVisibilityHelper(context: Context,
                                                   profileManager: ProfileManager,
                                                   configManager: ConfigManager,
                                                   offlineMatchmakingSettings: OfflineMatchmakingSettings): OfflineMatchmakingVisibilityHelper {
        // Passes all four arguments straight through; the helper is needed by both the offline
        // banner use case and RefreshConnectBannerUseCase.
        return OfflineMatchmakingVisibilityHelper(context, profileManager, configManager, offlineMatchmakingSettings)
    }

    fun providesOfflineMatchmakingStringProvider(context: Context): OfflineMatchmakingStringProvider {
        return OfflineMatchmakingStringProvider(context)
    }

    fun providesGetOfflineMatchmakingBannerUseCase(offlineMatchmakingVisibilityHelper: OfflineMatchmakingVisibilityHelper,
                                                   offlineMatchmakingStringProvider: OfflineMatchmakingStringProvider): GetConnectOfflineMatchmakingBannerUseCase {
        // Pairs the visibility check with its string provider; the result is one of the two inputs
        // to GetConnectBannerUseCase.
        return GetConnectOfflineMatchmakingBannerUseCase(offlineMatchmakingVisibilityHelper, offlineMatchmakingStringProvider)
    }

    fun providesGetNPSBannerUseCase(context: Context,
                                    npsVisibilityHelper: NPSVisibilityHelper): GetNPSBannerUseCase {
        // Takes the Context directly, unlike the offline banner use case, which gets its strings
        // through a separate provider.
        return GetNPSBannerUseCase(context, npsVisibilityHelper)
    }

    fun providesGetContactBannerUseCase(getConnectOfflineMatchmakingBannerUseCase: GetConnectOfflineMatchmakingBannerUseCase,
                                        getNPSBannerUseCase: GetNPSBannerUseCase): GetConnectBannerUseCase {
        // Combines the offline matchmaking and NPS banner use cases, passed in that order.
        return GetConnectBannerUseCase(getConnectOfflineMatchmakingBannerUseCase, getNPSBannerUseCase)
    }

    fun providesRefreshBannerUseCase(offlineMatchmakingVisibilityHelper: OfflineMatchmakingVisibilityHelper,
                                     npsVisibilityHelper: NPSVisibilityHelper): RefreshConnectBannerUseCase {
        // Refresh works on the two visibility helpers themselves, not on the banner use cases, so
        // it can be built without GetConnectBannerUseCase.
        return RefreshConnectBannerUseCase(offlineMatchmakingVisibilityHelper, npsVisibilityHelper)
    }

    fun providesRefreshLikesUseCase(likesManager: LikesManager): RefreshLikesUseCase {
        return RefreshLikesUseCase(likesManager)
    }

    fun providesMatchMakerSettings(context: Context): MatchMakerSettings {
        return MatchMakerSettings(context)
    }

    fun providesMatchMakerHelper(): MatchMakerHelper {
        // Takes no arguments, and each call gives a new helper, so ContactHelper and the
        // view-model factory share one only if the caller passes the same object to both.
        return MatchMakerHelper()
    }

    fun provideConnectViewModelFactory(thriftConnector: ThriftConnector,
                                       profileManager: ProfileManager,
                                       contactsManager: ContactsManager,
                                       busProvider: BusProvider,
                                       metricsReporter: MetricsReporter,
                                       configManager: ConfigManager,
                                       boostManager: BoostManager,
                                       connectSettings: ConnectSettings,
                                       matchMakerSettings: MatchMakerSettings,
                                       matchMakerHelper: MatchMakerHelper,
                                       getConnectBannerUseCase: GetConnectBannerUseCase,
                                       getConnectResponsiveTipUseCase: GetConnectResponsiveTipUseCase,
                                       refreshConnectBannerUseCase: RefreshConnectBannerUseCase,
                                       getNewLikesMeAndMatchesUseCase: GetNewLikesMeAndMatchesUseCase,
                                       getRecentMessagesUseCase: GetRecentMessagesUseCase,
                                       refreshContactsUseCase: RefreshContactsUseCase,
                                       refreshLikesUseCase: RefreshLikesUseCase,
                                       acceptIncomingChatRequestUseCase: AcceptIncomingChatRequestUseCase,
                                       declineIncomingChatRequestUseCase: DeclineIncomingChatRequestUseCase
    ): ConnectViewModelFactory {
        // Arguments follow the factory's constructor order, which differs from this method's
        // parameters: configManager is passed before busProvider and metricsReporter, and the rest
        // keep their parameter order.
        return ConnectViewModelFactory(
                thriftConnector,
                profileManager,
                contactsManager,
                configManager,
                busProvider,
                metricsReporter,
                boostManager,
                connectSettings,
                matchMakerSettings,
                matchMakerHelper,
                getConnectBannerUseCase,
                getConnectResponsiveTipUseCase,
                refreshConnectBannerUseCase,
                getNewLikesMeAndMatchesUseCase,
                getRecentMessagesUseCase,
                refreshContactsUseCase,
                refreshLikesUseCase,
                acceptIncomingChatRequestUseCase,
                declineIncomingChatRequestUseCase
        )
    }

    fun providesLikesAndMatchesAdapter(tutorialHelper: TutorialHelper): LikesAndMatchesAdapter {
        // The adapter gets the module's activity so its tutorial callback can check that activity
        // with ActivityUtils.isNotFinishing before showing anything.
        return LikesAndMatchesAdapter(activity, tutorialHelper)
    }

    fun providesConnectAdapter(configManager: ConfigManager, likesAndMatchesAdapter: LikesAndMatchesAdapter): ConnectAdapter {
        // ConnectAdapter is the only object here that receives the module's CompositeDisposable,
        // together with the same activity and the LikesAndMatchesAdapter passed in.
        return ConnectAdapter(activity, configManager, disposable, likesAndMatchesAdapter)
    }
}
