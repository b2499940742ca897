/*
 * Builds the chat screen's object graph by hand. Each provider method constructs one collaborator
 * from the dependencies passed in as arguments, plus the activity, contact id and gift value
 * captured by the module's constructor. Text, hint and URL providers, helpers and per-message
 * mappers feed the view-state mappers and use cases. Those in turn feed ChatViewModelFactory,
 * which is finally handed to ViewModelProviders to obtain the activity-scoped ChatViewModel. No
 * method caches anything, so whether consumers share one instance depends entirely on how the
 * caller invokes and scopes these methods.
 */
package com.solrolor.chat.di

import android.content.Context

import androidx.lifecycle.ViewModelProviders

import com.google.gson.Gson
import com.solrolor.ChatPresenceHelper
import com.solrolor.SchedulerProvider
import com.solrolor.account.AccountManager
import com.solrolor.api.RestConnector
import com.solrolor.api.ThriftConnector
import com.solrolor.bus.BusProvider
import com.solrolor.chat.ChatMetricsReporter
import com.solrolor.chat.ChatNotificationInfoProcessor
import com.solrolor.chat.ChatRevivedManager
import com.solrolor.chat.ChatService
import com.solrolor.chat.ChatStatusHelper
import com.solrolor.chat.ChatStatusManager
import com.solrolor.chat.ChatTimeFormatter
import com.solrolor.chat.logger.ChatLogger
import com.solrolor.chat.main.admessage.AdMessageMapper
import com.solrolor.chat.main.adminmessage.AdminMessageHtmlHelper
import com.solrolor.chat.main.adminmessage.AdminMessageMapper
import com.solrolor.chat.main.adminmessage.StickerHelper
import com.solrolor.chat.main.giftmessage.GiftMessageMapper
import com.solrolor.chat.main.similaritymessage.SimilarityHelper
import com.solrolor.chat.main.textmessage.TextMessageMapper
import com.solrolor.chat.main.timestampmessage.TimestampMessageHelper
import com.solrolor.chat.main.videomessage.VideoMessageMapper
import com.solrolor.chat.mapper.AdminViewStateMapper
import com.solrolor.chat.mapper.AppBarViewStateMapper
import com.solrolor.chat.mapper.BackgroundViewStateMapper
import com.solrolor.chat.mapper.ChatDisabledViewStateMapper
import com.solrolor.chat.mapper.ChatFadingViewStateMapper
import com.solrolor.chat.mapper.ChatInputViewStateMapper
import com.solrolor.chat.mapper.ChatMessagesViewStateMapper
import com.solrolor.chat.mapper.ChatViewStateMapper
import com.solrolor.chat.mapper.EmptyViewStateMapper
import com.solrolor.chat.model.ChatMessageMapper
import com.solrolor.chat.navigation.ChatNavigator
import com.solrolor.chat.provider.ChatHintProvider
import com.solrolor.chat.provider.ChatTextProvider
import com.solrolor.chat.provider.ChatUrlProvider
import com.solrolor.chat.pubnub.PubnubHelper
import com.solrolor.chat.ui.ChatActivity
import com.solrolor.chat.ui.ChatAdapter
import com.solrolor.chat.usecase.AcceptChatRequestUseCase
import com.solrolor.chat.usecase.AcceptDirectRequestUseCase
import com.solrolor.chat.usecase.AcceptFlirtRequestUseCase
import com.solrolor.chat.usecase.AcceptGiftRequestUseCase
import com.solrolor.chat.usecase.ChangeProfileTypingStatusUseCase
import com.solrolor.chat.usecase.ClearAllNotificationsUseCase
import com.solrolor.chat.usecase.DeleteChatMessageUseCase
import com.solrolor.chat.usecase.GetBitmapFromGiftUseCase
import com.solrolor.chat.usecase.GetChatFadingTimerUseCase
import com.solrolor.chat.usecase.GetChatMessagesForContactUseCase
import com.solrolor.chat.usecase.GetChatStateUseCase
import com.solrolor.chat.usecase.GetChatStatusUseCase
import com.solrolor.chat.usecase.GetCurrentUserProfileUseCase
import com.solrolor.chat.usecase.GetFullProfileUseCase
import com.solrolor.chat.usecase.GetSimilaritiesUseCase
import com.solrolor.chat.usecase.IncrementAdMessageCountUseCase
import com.solrolor.chat.usecase.ReviveChatUseCase
import com.solrolor.chat.usecase.SendChatMessageUseCase
import com.solrolor.chat.usecase.SendChatVideoUseCase
import com.solrolor.chat.usecase.SendGiftUseCase
import com.solrolor.chat.usecase.SetReadAllMessagesFromContactUseCase
import com.solrolor.chat.usecase.StartChatSessionUseCase
import com.solrolor.chat.viewmodel.ChatViewModel
import com.solrolor.chat.viewmodel.ChatViewModelFactory
import com.solrolor.chatfile.ChatFileManager
import com.solrolor.connect.helper.ContactHelper
import com.solrolor.contactus.ContactUsLauncher
import com.solrolor.contactus.ContactUsResultHandler
import com.solrolor.controller.HandleInsufficientPoints
import com.solrolor.controller.HandleSubscription
import com.solrolor.data.managers.ConfigManager
import com.solrolor.data.managers.ContactsManager
import com.solrolor.data.managers.FlirtsManager
import com.solrolor.data.managers.GiftsManager
import com.solrolor.data.managers.NotificationGroupManager
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.SubscriptionManager
import com.solrolor.matchmaker.MatchMakerHelper
import com.solrolor.remotebackground.RemoteBackgroundManager
import com.solrolor.report.GAManager
import com.solrolor.report.MetricsReporter
import com.solrolor.room.CommonOrmService
import com.solrolor.service.CustomLinkMovementMethod
import com.solrolor.snackbar.SolrolorSnackbar
import com.solrolor.store.StoreManager
import com.solrolor.view.newswipe.video.player.VideoPlayerManager
import com.solrolor.zendesk.ZendeskTicketCreator

/**
 * Holds one chat screen's context: chatActivity is given to the collaborators that need the
 * activity itself (status manager, presence helper, navigator, metrics reporter, snackbar,
 * ViewModel lookup), userId reaches ChatStatusManager and the ViewModel factory, and giftToSend
 * (nullable) reaches only the factory.
 */
class ChatModule(private val chatActivity: ChatActivity, private val userId: String, private val type: String?, private val giftToSend: String?) {

    /**
     * Receives the caller's Context rather than chatActivity, so the player is bound to whichever
     * context the graph supplies, not necessarily this activity.
     */
    fun providesVideoPlayerManager(context: Context): VideoPlayerManager {
        return VideoPlayerManager(context)
    }

    fun providesCustomLinkMovementMethod(context: Context): CustomLinkMovementMethod {
        return CustomLinkMovementMethod(context)
    }

    /**
     * Combines subscription, profile, storage and revive state into one helper whose only consumer
     * here is providesChatStatusManager; providesContactHelper builds its own separate
     * ChatStatusHelper, so the two never share an instance.
     */
    fun providesChatStatusHelper(
        subscriptionManager: SubscriptionManager,
        profileManager: ProfileManager,
        commonOrmService: CommonOrmService,
        chatRevivedManager: ChatRevivedManager
    ): ChatStatusHelper {
        return ChatStatusHelper(subscriptionManager, profileManager, commonOrmService, chatRevivedManager)
    }

    fun providesChatStatusManager(
        contactsManager: ContactsManager,
        profileManager: ProfileManager,
        commonOrmService: CommonOrmService,
        chatStatusHelper: ChatStatusHelper

    ): ChatStatusManager {
        // chatActivity goes first and userId last; both come from the module constructor, so this
        // manager is tied to one screen and one contact, and the arguments are positional, so
        // reordering the constructor means updating this call.
        return ChatStatusManager(chatActivity, contactsManager, profileManager, commonOrmService, chatStatusHelper, userId)
    }

    fun providesChatPresenceHelper(
        context: Context,
        profileManager: ProfileManager,
        chatService: ChatService
    ): ChatPresenceHelper {
        // Receives both chatActivity and the injected context; the two can differ, so changing
        // either argument may change which context presence work is bound to.
        return ChatPresenceHelper(chatActivity, context, profileManager, chatService)
    }

    /**
     * Builds a helper from the injected context and ConfigManager.
     */
    fun providesPubnubHelper(context: Context, configManager: ConfigManager): PubnubHelper {
        return PubnubHelper(context, configManager)
    }

    fun providesAdminMessageHelper(): AdminMessageHtmlHelper {
        return AdminMessageHtmlHelper()
    }

    /**
     * Wires the link movement method and admin HTML helper produced by the providers above into
     * the list adapter, together with ConfigManager.
     */
    fun providesChatAdapter(
        customLinkMovementMethod: CustomLinkMovementMethod,
        adminMessageHtmlHelper: AdminMessageHtmlHelper,
        configManager: ConfigManager
    ): ChatAdapter {
        return ChatAdapter(customLinkMovementMethod, adminMessageHtmlHelper, configManager)
    }

    /**
     * Wraps the ticket creator in the launcher that providesChatNavigator later receives as its
     * last argument.
     */
    fun providesContactUsLauncher(zendeskTicketCreator: ZendeskTicketCreator): ContactUsLauncher {
        return ContactUsLauncher(zendeskTicketCreator)
    }

    fun providesContactUsResultHandler(profileManager: ProfileManager): ContactUsResultHandler {
        // A new SolrolorSnackbar bound to chatActivity is created on each call, so result messages
        // appear on this activity.
        return ContactUsResultHandler(SolrolorSnackbar(chatActivity), profileManager)
    }

    /**
     * Takes no arguments, so each call yields an independent handler for ChatNavigator.
     */
    fun providesHandleSubscription(): HandleSubscription {
        return HandleSubscription()
    }

    fun providesHandleInsufficientPoints(): HandleInsufficientPoints {
        return HandleInsufficientPoints()
    }

    /**
     * Gathers the activity plus nine injected collaborators; chatActivity is prepended from the
     * module, so callers never pass the activity themselves.
     */
    fun providesChatNavigator(
        subscriptionManager: SubscriptionManager,
        configManager: ConfigManager,
        storeManager: StoreManager,
        contactsManager: ContactsManager,
        gaManager: GAManager,
        busProvider: BusProvider,
        handleSubscription: HandleSubscription,
        handleInsufficientPoints: HandleInsufficientPoints,
        contactUsLauncher: ContactUsLauncher

    ): ChatNavigator {

        // Arguments are positional and several share no type checks beyond their declared classes,
        // so the order here must track ChatNavigator's constructor exactly.
        return ChatNavigator(
            chatActivity, subscriptionManager, configManager, storeManager, contactsManager, gaManager, busProvider, handleSubscription, handleInsufficientPoints, contactUsLauncher
        )
    }

    /**
     * Provides localized strings from the given context; this one instance type is reused by the
     * fading mapper, the disabled-state mapper and VideoMessageMapper.
     */
    fun providesChatTextProvider(context: Context): ChatTextProvider {
        return ChatTextProvider(context)
    }

    fun providesChatHintProvider(context: Context): ChatHintProvider {
        return ChatHintProvider(context)
    }

    /**
     * Combines context with ConfigManager; the result is used both by AdminViewStateMapper and
     * directly by the ViewModel factory.
     */
    fun providesChatUrlProvider(context: Context, configManager: ConfigManager): ChatUrlProvider {
        return ChatUrlProvider(context, configManager)
    }

    /**
     * Appends chatActivity after the two reporters; the resulting reporter is consumed by the
     * gift-sending and request-accepting use cases and by the ViewModel factory.
     */
    fun provideChatMetricsReporter(
        metricsReporter: MetricsReporter,
        gaManager: GAManager
    ): ChatMetricsReporter {
        return ChatMetricsReporter(metricsReporter, gaManager, chatActivity)
    }

    /**
     * Processes notification data using only the given context.
     */
    fun providesChatNotificationInfoProcessor(context: Context): ChatNotificationInfoProcessor {
        return ChatNotificationInfoProcessor(context)
    }

    /**
     * Expression body, so the return type is inferred as ChatTimeFormatter; the same formatter
     * type feeds the admin, text and gift message mappers and TimestampMessageHelper.
     */
    fun providesChatTimeFormatter() = ChatTimeFormatter()

    /**
     * Expression body returning ContactHelper; it receives a ChatStatusHelper and a
     * MatchMakerHelper constructed inline, so changes to providesChatStatusHelper do not reach the
     * helper used here.
     */
    fun providesContactHelper(
        context: Context,
        profileManager: ProfileManager,
        chatService: ChatService,
        subscriptionManager: SubscriptionManager,
        commonOrmService: CommonOrmService,
        contactsManager: ContactsManager,
        chatRevivedManager: ChatRevivedManager
    ) =
        ContactHelper(context, profileManager, chatService, subscriptionManager, commonOrmService, contactsManager, ChatStatusHelper(subscriptionManager, profileManager, commonOrmService, chatRevivedManager), MatchMakerHelper())

    /**
     * Composes one mapper per message kind; profileManager is shared by the top-level mapper and
     * the text, gift and video mappers, chatTimeFormatter by the admin, text and gift mappers, and
     * VideoMessageMapper gets a fresh Gson on every call.
     */
    fun providesChatMessageMapper(
        profileManager: ProfileManager,
        giftsManager: GiftsManager,
        chatTimeFormatter: ChatTimeFormatter,
        chatTextProvider: ChatTextProvider
    ) = ChatMessageMapper(
        profileManager,
        AdMessageMapper(),
        AdminMessageMapper(StickerHelper(), chatTimeFormatter),
        TextMessageMapper(profileManager, chatTimeFormatter),
        GiftMessageMapper(profileManager, chatTimeFormatter),
        VideoMessageMapper(profileManager, Gson(), chatTextProvider),
        giftsManager
    )

    /**
     * Only needs text resources, supplied through ChatTextProvider.
     */
    fun providesChatFadingViewStateMapper(chatTextProvider: ChatTextProvider): ChatFadingViewStateMapper {
        return ChatFadingViewStateMapper(chatTextProvider)
    }

    /**
     * Assembles the full screen view state from seven sub-mappers created inline; only the admin,
     * input and disabled-state mappers take dependencies, so the other four parameters cover just
     * those three.
     */
    fun providesChatViewStateMapper(
        chatUrlProvider: ChatUrlProvider,
        chatHintProvider: ChatHintProvider,
        contactHelper: ContactHelper,
        chatTextProvider: ChatTextProvider,
        storeManager: StoreManager
    ): ChatViewStateMapper {
        // Sub-mappers are passed positionally in the order admin, app bar, input, messages, empty,
        // disabled, background; swapping two mappers of the same shape would still compile, so
        // keep this order aligned with the constructor.
        return ChatViewStateMapper(
            AdminViewStateMapper(chatUrlProvider),
            AppBarViewStateMapper(),
            ChatInputViewStateMapper(chatHintProvider, contactHelper),
            ChatMessagesViewStateMapper(),
            EmptyViewStateMapper(),
            ChatDisabledViewStateMapper(storeManager, chatTextProvider),
            BackgroundViewStateMapper()
        )
    }

    fun providesGetSimilaritiesUseCase(
        thriftConnector: ThriftConnector,
        profileManager: ProfileManager,
        schedulerProvider: SchedulerProvider
    ): GetSimilaritiesUseCase {
        // Like most use cases below, takes the main scheduler before the io scheduler, both read
        // from SchedulerProvider once at construction.
        return GetSimilaritiesUseCase(thriftConnector, profileManager, schedulerProvider.main(), schedulerProvider.io())
    }

    /**
     * GetSimilaritiesUseCase arrives as a parameter rather than being built inline, so the caller
     * can hand the same instance to this use case and to GetChatStateUseCase.
     */
    fun providesGetChatMessagesForContactUseCase(
        profileManager: ProfileManager,
        contactsManager: ContactsManager,
        commonOrmService: CommonOrmService,
        chatMessageMapper: ChatMessageMapper,
        chatTimeFormatter: ChatTimeFormatter,
        similaritiesUseCase: GetSimilaritiesUseCase,
        schedulerProvider: SchedulerProvider
    ): GetChatMessagesForContactUseCase {

        // TimestampMessageHelper reuses the injected formatter, while SimilarityHelper gets its
        // own new MatchMakerHelper, separate from the one inside ContactHelper.
        return GetChatMessagesForContactUseCase(
            profileManager,
            contactsManager,
            commonOrmService,
            chatMessageMapper,
            TimestampMessageHelper(chatTimeFormatter),
            SimilarityHelper(MatchMakerHelper()),
            similaritiesUseCase,
            schedulerProvider.main(),
            schedulerProvider.io()
        )
    }

    fun providesGetChatStatusUseCase(
        chatStatusManager: ChatStatusManager,
        schedulerProvider: SchedulerProvider
    ): GetChatStatusUseCase {
        // Wraps the per-contact ChatStatusManager, so status results always concern the userId
        // given to this module.
        return GetChatStatusUseCase(chatStatusManager, schedulerProvider.main(), schedulerProvider.io())
    }

    /**
     * Aggregates the status, message and similarity use cases with account, gift and background
     * managers; those three use-case providers must be resolved before this one.
     */
    fun providesChatStateUseCase(
        contactsManager: ContactsManager,
        subscriptionManager: SubscriptionManager,
        accountManager: AccountManager,
        giftsManager: GiftsManager,
        remoteBackgroundManager: RemoteBackgroundManager,
        getChatStatusUseCase: GetChatStatusUseCase,
        getChatMessagesForContactUseCase: GetChatMessagesForContactUseCase,
        getSimilaritiesUseCase: GetSimilaritiesUseCase,
        schedulerProvider: SchedulerProvider
    ): GetChatStateUseCase {
        return GetChatStateUseCase(
            contactsManager,
            subscriptionManager,
            accountManager,
            giftsManager,
            remoteBackgroundManager,
            getChatStatusUseCase,
            getChatMessagesForContactUseCase,
            getSimilaritiesUseCase,
            schedulerProvider.main(),
            schedulerProvider.io()
        )
    }

    fun providesGetFullProfileUseCase(
        profileManager: ProfileManager,
        thriftConnector: ThriftConnector,
        schedulerProvider: SchedulerProvider
    ): GetFullProfileUseCase {
        // Reads profiles through ProfileManager and ThriftConnector, with main then io schedulers.
        return GetFullProfileUseCase(profileManager, thriftConnector, schedulerProvider.main(), schedulerProvider.io())
    }

    /**
     * Takes only ProfileManager and no schedulers, unlike the other profile use cases here.
     */
    fun providesGetCurrentUserProfileUseCase(profileManager: ProfileManager): GetCurrentUserProfileUseCase {
        return GetCurrentUserProfileUseCase(profileManager)
    }

    fun providesChangeProfileTypingStatusUseCase(
        chatService: ChatService,
        schedulerProvider: SchedulerProvider
    ): ChangeProfileTypingStatusUseCase {
        // Sends typing-status changes through ChatService on the io scheduler.
        return ChangeProfileTypingStatusUseCase(chatService, schedulerProvider.main(), schedulerProvider.io())
    }

    fun provideSendChatMessageUseCase(
        chatService: ChatService,
        schedulerProvider: SchedulerProvider
    ): SendChatMessageUseCase {
        // The same SendChatMessageUseCase type is also a dependency of SendChatVideoUseCase, so
        // video sending builds on text sending.
        return SendChatMessageUseCase(chatService, schedulerProvider.main(), schedulerProvider.io())
    }

    fun providesSendGiftUseCase(
        accountManager: AccountManager,
        giftsManager: GiftsManager,
        busProvider: BusProvider,
        chatMetricsReporter: ChatMetricsReporter,
        schedulerProvider: SchedulerProvider
    ): SendGiftUseCase {
        // Receives the account, gifts, bus and metrics collaborators, then main and io schedulers
        // last.
        return SendGiftUseCase(
            accountManager,
            giftsManager,
            busProvider,
            chatMetricsReporter,
            schedulerProvider.main(),
            schedulerProvider.io()
        )
    }

    fun providesSendChatVideoUseCase(
        profileManager: ProfileManager,
        chatFileManager: ChatFileManager,
        sendChatMessageUseCase: SendChatMessageUseCase,
        schedulerProvider: SchedulerProvider
    ): SendChatVideoUseCase {
        // Unlike most use cases here, receives the whole SchedulerProvider instead of its main and
        // io schedulers.
        return SendChatVideoUseCase(
            profileManager,
            chatFileManager,
            sendChatMessageUseCase,
            schedulerProvider
        )
    }

    fun providesIncrementAdMessageCountUseCase(
        profileManager: ProfileManager,
        restConnector: RestConnector
    ): IncrementAdMessageCountUseCase {
        // Takes ProfileManager and RestConnector with no schedulers.
        return IncrementAdMessageCountUseCase(
            profileManager,
            restConnector
        )
    }

    fun providesDeleteChatMessage(
        commonOrmService: CommonOrmService,
        schedulerProvider: SchedulerProvider
    ): DeleteChatMessageUseCase {
        // Deletes through CommonOrmService, with the usual main and io schedulers.
        return DeleteChatMessageUseCase(commonOrmService, schedulerProvider.main(), schedulerProvider.io())
    }

    fun providesGetChatFadingTimerUseCase(schedulerProvider: SchedulerProvider): GetChatFadingTimerUseCase {
        // Depends on schedulers only, with no manager or connector.
        return GetChatFadingTimerUseCase(schedulerProvider.main(), schedulerProvider.io())
    }

    fun providesReviveChatUseCase(
        subscriptionManager: SubscriptionManager,
        chatRevivedManager: ChatRevivedManager,
        chatStatusManager: ChatStatusManager,
        schedulerProvider: SchedulerProvider
    ): ReviveChatUseCase {
        // Shares the ChatStatusManager type with GetChatStatusUseCase, so reviving and status
        // queries act on the same contact when the caller passes one instance.
        return ReviveChatUseCase(subscriptionManager, chatRevivedManager, chatStatusManager, schedulerProvider.main(), schedulerProvider.io())
    }

    fun providesAcceptDirectRequestUseCase(
        profileManager: ProfileManager,
        thriftConnector: ThriftConnector,
        commonOrmService: CommonOrmService,
        contactsManager: ContactsManager,
        chatMetricsReporter: ChatMetricsReporter,
        busProvider: BusProvider,
        schedulerProvider: SchedulerProvider
    ): AcceptDirectRequestUseCase {
        // The bus is passed between the metrics reporter and the schedulers; all eight arguments
        // are positional.
        return AcceptDirectRequestUseCase(profileManager, thriftConnector, commonOrmService, contactsManager, chatMetricsReporter, busProvider, schedulerProvider.main(), schedulerProvider.io())
    }

    fun providesAcceptFlirtRequestUseCase(
        profileManager: ProfileManager,
        thriftConnector: ThriftConnector,
        subscriptionManager: SubscriptionManager,
        commonOrmService: CommonOrmService,
        contactsManager: ContactsManager,
        flirtsManager: FlirtsManager,
        chatMetricsReporter: ChatMetricsReporter,
        schedulerProvider: SchedulerProvider,
        configManager: ConfigManager
    ): AcceptFlirtRequestUseCase {
        // ConfigManager is the final argument, after the two schedulers, unlike the other accept
        // use cases.
        return AcceptFlirtRequestUseCase(profileManager, thriftConnector, subscriptionManager, commonOrmService, contactsManager, flirtsManager, chatMetricsReporter, schedulerProvider.main(), schedulerProvider.io(), configManager)
    }

    fun providesAcceptGiftRequestUseCase(
        profileManager: ProfileManager,
        thriftConnector: ThriftConnector,
        contactsManager: ContactsManager,
        schedulerProvider: SchedulerProvider
    ): AcceptGiftRequestUseCase {
        // Needs only profile, connector and contacts plus schedulers.
        return AcceptGiftRequestUseCase(profileManager, thriftConnector, contactsManager, schedulerProvider.main(), schedulerProvider.io())
    }

    /**
     * Combines the three accept use cases into one entry point for the ViewModel.
     */
    fun providesAcceptChatRequestUseCase(
        acceptDirectRequestUseCase: AcceptDirectRequestUseCase,
        acceptFlirtRequestUseCase: AcceptFlirtRequestUseCase,
        acceptGiftRequestUseCase: AcceptGiftRequestUseCase
    ): AcceptChatRequestUseCase {
        // The constructor takes direct, gift, then flirt, while this method's parameters list
        // direct, flirt, then gift; the call follows the constructor order, not the parameter
        // order.
        return AcceptChatRequestUseCase(acceptDirectRequestUseCase, acceptGiftRequestUseCase, acceptFlirtRequestUseCase)
    }

    fun providesGetBitmapFromGiftUseCase(context: Context, schedulerProvider: SchedulerProvider): GetBitmapFromGiftUseCase {
        // Decodes gift images using the given context, with main and io schedulers.
        return GetBitmapFromGiftUseCase(context, schedulerProvider.main(), schedulerProvider.io())
    }

    fun providesSetReadAllMessagesFromContactUseCase(
        commonOrmService: CommonOrmService,
        contactsManager: ContactsManager,
        profileManager: ProfileManager,
        schedulerProvider: SchedulerProvider
    ): SetReadAllMessagesFromContactUseCase {
        // Like SendChatVideoUseCase, takes the whole SchedulerProvider rather than main and io.
        return SetReadAllMessagesFromContactUseCase(commonOrmService, contactsManager, profileManager, schedulerProvider)
    }

    fun providesClearAllNotificationsUseCase(context: Context, notificationGroupManager: NotificationGroupManager): ClearAllNotificationsUseCase {
        // Needs the context and NotificationGroupManager, with no schedulers.
        return ClearAllNotificationsUseCase(context, notificationGroupManager)
    }

    /**
     * Expression body; the inferred return type is StartChatSessionUseCase, built from ChatService
     * alone.
     */
    fun providesStartChatSessionUseCase(chatService: ChatService) = StartChatSessionUseCase(chatService)

    /**
     * Expression body returning the factory; userId and giftToSend come from the module
     * constructor and are placed first, followed by every injected argument in declaration order,
     * all positional.
     */
    fun providesChatViewModelFactory(
        flirtsManager: FlirtsManager,
        chatLogger: ChatLogger,
        chatUrlProvider: ChatUrlProvider,
        chatMetricsReporter: ChatMetricsReporter,
        chatNotificationInfoProcessor: ChatNotificationInfoProcessor,
        chatViewStateMapper: ChatViewStateMapper,
        chatFadingViewStateMapper: ChatFadingViewStateMapper,
        getChatStateUseCase: GetChatStateUseCase,
        getFullProfileUseCase: GetFullProfileUseCase,
        changeProfileTypingStatusUseCase: ChangeProfileTypingStatusUseCase,
        sendChatMessageUseCase: SendChatMessageUseCase,
        sendGiftUseCase: SendGiftUseCase,
        sendChatVideoUseCase: SendChatVideoUseCase,
        incrementAdMessageCountUseCase: IncrementAdMessageCountUseCase,
        deleteChatMessageUseCase: DeleteChatMessageUseCase,
        getChatFadingTimerUseCase: GetChatFadingTimerUseCase,
        reviveChatUseCase: ReviveChatUseCase,
        acceptChatRequestUseCase: AcceptChatRequestUseCase,
        getBitmapFromGiftUseCase: GetBitmapFromGiftUseCase,
        setReadAllMessagesFromContactUseCase: SetReadAllMessagesFromContactUseCase,
        clearAllNotificationsUseCase: ClearAllNotificationsUseCase,
        startChatSessionUseCase: StartChatSessionUseCase,
        configManager: ConfigManager,
        profileManager: ProfileManager
    ) =
        ChatViewModelFactory(
            userId,
            giftToSend,
            flirtsManager,
            chatLogger,
            chatUrlProvider,
            chatMetricsReporter,
            chatNotificationInfoProcessor,
            chatViewStateMapper,
            chatFadingViewStateMapper,
            getChatStateUseCase,
            getFullProfileUseCase,
            changeProfileTypingStatusUseCase,
            sendChatMessageUseCase,
            sendGiftUseCase,
            sendChatVideoUseCase,
            incrementAdMessageCountUseCase,
            deleteChatMessageUseCase,
            getChatFadingTimerUseCase,
            reviveChatUseCase,
            acceptChatRequestUseCase,
            getBitmapFromGiftUseCase,
            setReadAllMessagesFromContactUseCase,
            clearAllNotificationsUseCase,
            startChatSessionUseCase,
            configManager,
            profileManager
        )


    /**
     * ViewModelProviders.of(activity, factory).get returns the ChatViewModel already held in the
     * activity's ViewModelStore if there is one, so the factory, along with the userId and
     * giftToSend baked into it, is used only when no ChatViewModel exists yet for that activity,
     * for example it is not used again after a configuration change.
     */
    fun providesChatViewModel(chatViewModelFactory: ChatViewModelFactory): ChatViewModel {
        return ViewModelProviders.of(chatActivity, chatViewModelFactory).get(ChatViewModel::class.java)
    }
}
