/*
 * Supplies ConnectViewModel instances to the AndroidX ViewModelProvider by holding every
 * dependency that view model's constructor takes and passing them through unchanged. The factory
 * keeps no state of its own beyond these constructor references, so the same managers, settings
 * and use cases are handed to every view model it builds. ViewModelProvider calls create only when
 * its store has no instance for the requested key, so repeated lookups on one owner reuse the
 * first view model rather than calling the factory again.
 */
package com.solrolor.connect.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.solrolor.api.ThriftConnector
import com.solrolor.bus.BusProvider
import com.solrolor.connect.ConnectSettings
import com.solrolor.connect.usecase.AcceptIncomingChatRequestUseCase
import com.solrolor.connect.usecase.DeclineIncomingChatRequestUseCase
import com.solrolor.connect.usecase.GetConnectResponsiveTipUseCase
import com.solrolor.connect.usecase.GetNewLikesMeAndMatchesUseCase
import com.solrolor.connect.usecase.GetRecentMessagesUseCase
import com.solrolor.connect.usecase.RefreshContactsUseCase
import com.solrolor.connect.usecase.RefreshLikesUseCase
import com.solrolor.connect.usecase.banner.GetConnectBannerUseCase
import com.solrolor.connect.usecase.banner.RefreshConnectBannerUseCase
import com.solrolor.data.managers.BoostManager
import com.solrolor.data.managers.ConfigManager
import com.solrolor.data.managers.ContactsManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.matchmaker.MatchMakerHelper
import com.solrolor.matchmaker.MatchMakerSettings
import com.solrolor.report.MetricsReporter

/**
 * The parameters are kept in the order that create passes them positionally to ConnectViewModel,
 * so adding or reordering a dependency means changing this list and that call together.
 */
class ConnectViewModelFactory(private val thriftConnector: ThriftConnector,
                              private val profileManager: ProfileManager,
                              private val contactsManager: ContactsManager,
                              private val configManager: ConfigManager,
                              private val busProvider: BusProvider,
                              private val metricsReporter: MetricsReporter,
                              private val boostManager: BoostManager,
                              private val connectSettings: ConnectSettings,
                              private val matchMakerSettings: MatchMakerSettings,
                              private val matchMakerHelper: MatchMakerHelper,
                              private val getConnectBannerUseCase: GetConnectBannerUseCase,
                              private val getConnectResponsiveTipUseCase: GetConnectResponsiveTipUseCase,
                              private val refreshConnectBannerUseCase: RefreshConnectBannerUseCase,
                              private val getNewLikesMeAndMatchesUseCase: GetNewLikesMeAndMatchesUseCase,
                              private val getRecentMessagesUseCase: GetRecentMessagesUseCase,
                              private val refreshContactsUseCase: RefreshContactsUseCase,
                              private val refreshLikesUseCase: RefreshLikesUseCase,
                              private val acceptIncomingChatRequestUseCase: AcceptIncomingChatRequestUseCase,
                              private val declineIncomingChatRequestUseCase: DeclineIncomingChatRequestUseCase
) : ViewModelProvider.Factory {

    // The modelClass argument is not consulted: each call constructs a fresh ConnectViewModel, and
    // because the cast to T is unchecked under type erasure it only holds at the use site when T
    // is ConnectViewModel or one of its supertypes.
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return ConnectViewModel(thriftConnector,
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
            declineIncomingChatRequestUseCase) as T
    }
}
