/*
 * Builds the per-user collaborators of the app: each method constructs one object from arguments
 * its caller supplies. Where a method has no ProfileManager parameter of its own, it adds the
 * ProfileManager held by the module. Many methods consume the results of others, so a caller must
 * build in dependency order. For example, MatchListManager comes before ContactsManager, and both
 * come before GiftsManager, which DirectRequestManager and FlirtsManager then need. ChatClient and
 * DirectRequestManager must come before AskAQuestionManager, and ClaimManager before
 * TargetedCardsManager and SlotMachineStatusProvider. Apart from provideSolrolorProfile and
 * provideUserId, which read the current profile, every method builds new objects on each call and
 * caches nothing.
 */
package com.solrolor.data;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;
import com.solrolor.Application;
import com.solrolor.SchedulerProvider;
import com.solrolor.account.AccountManager;
import com.solrolor.api.RestConnector;
import com.solrolor.api.ThriftConnector;
import com.solrolor.billing.BillingRepository;
import com.solrolor.boost.BoostLauncher;
import com.solrolor.boost.BoostPurchaseResultHandler;
import com.solrolor.boost.usecase.GetBoostProductsUseCase;
import com.solrolor.boost.usecase.GetBoostStatusUseCase;
import com.solrolor.bus.BusProvider;
import com.solrolor.calabash.CalabashBackdoor;
import com.solrolor.chat.ChatClient;
import com.solrolor.chat.ChatRevivedManager;
import com.solrolor.chat.ChatService;
import com.solrolor.chat.pubnub.PubnubChatMessageSender;
import com.solrolor.chat.pubnub.PubnubChatRestorer;
import com.solrolor.chat.pubnub.PubnubClient;
import com.solrolor.chat.pubnub.PubnubConnectionManager;
import com.solrolor.chat.pubnub.PubnubCustomMessageSender;
import com.solrolor.chat.pubnub.PubnubHelper;
import com.solrolor.chat.pubnub.PubnubMessageHandler;
import com.solrolor.chat.pubnub.PubnubPresenceHandler;
import com.solrolor.chat.pubnub.PubnubService;
import com.solrolor.chat.xmpp.XmppConnectionManager;
import com.solrolor.chat.xmpp.XmppService;
import com.solrolor.chatfile.ChatFileManager;
import com.solrolor.chatfile.local.CacheChatFireRepository;
import com.solrolor.chatfile.remote.FirebaseChatFileRepository;
import com.solrolor.clientinfo.ClientInfoManager;
import com.solrolor.clientinfo.action.UpdateClientInfoAction;
import com.solrolor.common.BuildConfigHelper;
import com.solrolor.controller.HandleInsufficientPoints;
import com.solrolor.controller.HandleSubscription;
import com.solrolor.data.managers.BoostManager;
import com.solrolor.data.managers.ClaimManager;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.CountryGeocodingManager;
import com.solrolor.data.managers.DailyPickManager;
import com.solrolor.data.managers.DirectRequestManager;
import com.solrolor.data.managers.DynamicAnimationsManager;
import com.solrolor.data.managers.FirebaseDBConfigManager;
import com.solrolor.data.managers.FlirtsManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.data.managers.LikesManager;
import com.solrolor.data.managers.LikesMeManager;
import com.solrolor.data.managers.LocationTrackingManager;
import com.solrolor.data.managers.MatchListManager;
import com.solrolor.data.managers.NotificationGroupManager;
import com.solrolor.data.managers.PreferencesManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.QuestionsAndGuessesManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.data.managers.TargetedCardsManager;
import com.solrolor.data.managers.WorkAndEducationManager;
import com.solrolor.data.managers.firebasestorage.FirebaseStorageManager;
import com.solrolor.data.managers.model.SolrolorProfile;
import com.solrolor.deeplink.DeeplinkMapper;
import com.solrolor.deeplink.DeeplinkProcessor;
import com.solrolor.deeplink.DonnaDeeplink;
import com.solrolor.deeplink.handler.DislikeDeeplink;
import com.solrolor.deeplink.handler.EventDeeplink;
import com.solrolor.deeplink.handler.ExternalWebViewDeeplink;
import com.solrolor.deeplink.handler.GoPremiumDeeplink;
import com.solrolor.deeplink.handler.LikeDeeplink;
import com.solrolor.deeplink.handler.RandomChatDeeplink;
import com.solrolor.dialog.viewmodel.PopupBoostAndWinkViewModelFactory;
import com.solrolor.fcm.NotificationSender;
import com.solrolor.guess.AskAQuestionManager;
import com.solrolor.helper.AppUpdateHelper;
import com.solrolor.helper.HtmlHelper;
import com.solrolor.helper.LanguageHelper;
import com.solrolor.helper.ResponsiveHelper;
import com.solrolor.homecardinfovisibility.HomeCardInfoVisibilityManager;
import com.solrolor.ig.IGManager;
import com.solrolor.instagram.InstagramAuthenticatorResultHandler;
import com.solrolor.nps.NPSSettings;
import com.solrolor.nps.NPSVisibilityHelper;
import com.solrolor.randomchat.RandomChatLauncher;
import com.solrolor.remotebackground.RemoteBackgroundManager;
import com.solrolor.report.AppflyerReporter;
import com.solrolor.report.GAManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.room.CommonOrmService;
import com.solrolor.settings.FirstSessionSettings;
import com.solrolor.slotmachine.SlotMachineHelper;
import com.solrolor.slotmachine.SlotMachineStatusProvider;
import com.solrolor.slotmachine.SlotMachineUrlCreator;
import com.solrolor.store.StoreLoader;
import com.solrolor.store.StoreManager;
import com.solrolor.store.loader.ActivePurchasesLoader;
import com.solrolor.store.loader.GoogleProductsLoader;
import com.solrolor.subscription.SubscriptionPurchaseResultHandler;
import com.solrolor.targetedcards.TargetedCardsFilter;
import com.solrolor.tutorial.TutorialHelper;
import com.solrolor.urlprocessor.SolrolorUrlProcessor;
import com.solrolor.urlprocessor.TagProcessor;
import com.solrolor.urlprocessor.UrlProcessor;
import com.solrolor.urlprocessor.font.FontTagReplacer;
import com.solrolor.urlprocessor.preference.PreferenceTagReplacer;
import com.solrolor.urlprocessor.store.StoreStringProvider;
import com.solrolor.urlprocessor.store.StoreTagReplacer;
import com.solrolor.urlprocessor.user.UserTagReplacer;
import com.solrolor.videochat.VideoChatManager;
import com.solrolor.videochat.VideoChatRepository;
import com.solrolor.videochat.action.JoinAction;
import com.solrolor.videochat.mapper.BackendItemMapper;
import com.solrolor.videochat.mapper.BlockStreamMapper;
import com.solrolor.videochat.mapper.MatchMapper;
import com.solrolor.videochat.mapper.PubnubMessageMapper;
import com.solrolor.videochat.mapper.SignallingMapper;
import com.solrolor.videochat.pubnub.RTCPubnubClient;
import com.solrolor.videochat.setttings.SharedPreferencesVideoChatPreferencesRepository;
import com.solrolor.videochat.setttings.VideoChatPreferenceManager;
import com.solrolor.videochat.setttings.mapper.SharedPreferencesMapper;
import com.solrolor.videochat.setttings.mapper.ThriftMapper;
import com.solrolor.videochat.signalling.SignallingClient;
import com.solrolor.view.newswipe.urlloader.SolrolorUrlLoader;
import com.solrolor.view.newswipe.urlloader.ViewGroupLoaderHelper;
import com.solrolor.voicetagline.VoiceTaglineHelper;
import com.solrolor.zendesk.SupportEmailSender;
import com.solrolor.zendesk.ZendeskConfigurator;
import com.solrolor.zendesk.ZendeskTicketCreator;

public class UserModule {
    /**
     * The only field in the module, used by every provider that lacks a ProfileManager parameter,
     * such as provideMatchListManager, provideContactsManager and provideClaimManager. Methods
     * that declare their own profileManager parameter, like providesPubnubClient or
     * provideStoreManager, shadow this field and pass the argument instead. The two can therefore
     * differ if a caller supplies another instance.
     */
    private final ProfileManager profileManager;

    /**
     * The manager is stored as given and never checked. A null here fails only where a provider
     * dereferences it, such as provideSolrolorProfile and provideUserId, not at construction.
     */
    public UserModule(ProfileManager profileManager) {
        this.profileManager = profileManager;
    }

    /**
     * Places the module's ProfileManager third, between busProvider and gaManager, and forwards
     * the caller's nine other arguments around it. ContactsManager, GiftsManager,
     * DirectRequestManager, FlirtsManager, VoiceTaglineHelper and the like and dislike deeplinks
     * all take a MatchListManager. This one therefore has to exist before any of them.
     */
    MatchListManager provideMatchListManager(Context context,
                                             BusProvider busProvider,
                                             GAManager gaManager,
                                             ThriftConnector connector,
                                             LocationTrackingManager locationTrackingManager,
                                             ConfigManager configManager,
                                             CommonOrmService commonOrmService,
                                             WorkAndEducationManager workAndEducationManager,
                                             IGManager igManager) {
        return new MatchListManager(
                context,
                busProvider,
                profileManager,
                gaManager,
                connector,
                locationTrackingManager,
                configManager,
                commonOrmService,
                workAndEducationManager,
                igManager
        );
    }

    /**
     * Follows the same pattern as the match list: the field's ProfileManager is inserted second,
     * after busProvider. Every other argument is forwarded in the order the constructor expects.
     */
    CountryGeocodingManager provideCountryGeocodingManager(BusProvider busProvider, LocationTrackingManager locationTrackingManager, GAManager gaManager, ThriftConnector thriftConnector, MetricsReporter metricsReporter) {
        return new CountryGeocodingManager(
                busProvider,
                profileManager,
                locationTrackingManager,
                gaManager,
                thriftConnector,
                metricsReporter);
    }

    /**
     * The profileManager parameter shadows the field, so the Pubnub objects use whatever manager
     * the caller passes. PubnubHelper, PubnubChatMessageSender, PubnubMessageHandler and
     * PubnubPresenceHandler are created fresh for this client. They are not the instances
     * providePubnubService builds, even when both methods get the same arguments.
     */
    PubnubClient providesPubnubClient(Context context,
                                      ProfileManager profileManager,
                                      ThriftConnector thriftConnector,
                                      SchedulerProvider schedulerProvider,
                                      ConfigManager configManager,
                                      CommonOrmService commonOrmService,
                                      ContactsManager contactsManager,
                                      BusProvider busProvider,
                                      GAManager gaManager,
                                      MetricsReporter metricsReporter,
                                      NotificationGroupManager notificationGroupManager) {
        return new PubnubClient(
                profileManager,
                thriftConnector,
                new PubnubHelper(context, configManager),
                new PubnubChatMessageSender(profileManager, contactsManager, commonOrmService, metricsReporter, busProvider),
                new PubnubMessageHandler(context, profileManager, contactsManager, gaManager, busProvider, metricsReporter, commonOrmService, notificationGroupManager),
                new PubnubPresenceHandler(contactsManager, busProvider),
                schedulerProvider
        );
    }

    /**
     * Takes two CommonOrmService parameters, commonOrmService and ormService, and forwards them to
     * different constructor positions, third and tenth; a caller may pass one instance for both.
     * ProfileManager comes from the field, while the SolrolorProfile arrives as a separate
     * argument resolved by the caller, not re-read here.
     */
    ChatClient provideChatClient(Application application,
                                 BusProvider busProvider,
                                 SolrolorProfile solrolorProfile,
                                 CommonOrmService commonOrmService,
                                 ContactsManager contactsManager,
                                 GAManager gaManager,
                                 NotificationGroupManager notificationGroupManager,
                                 XmppConnectionManager xmppConnectionManager,
                                 CommonOrmService ormService,
                                 MetricsReporter metricsReporter,
                                 PubnubClient pubnubClient,
                                 SchedulerProvider schedulerProvider) {
        return new ChatClient(application,
                busProvider,
                commonOrmService,
                profileManager,
                solrolorProfile,
                contactsManager,
                gaManager,
                notificationGroupManager,
                xmppConnectionManager,
                ormService,
                metricsReporter,
                pubnubClient,
                schedulerProvider);
    }

    /**
     * Unlike ChatClient, XmppService takes its ProfileManager from the parameter rather than the
     * field. It also receives the XmppConnectionManager by argument, so XmppService shares a
     * connection manager with ChatClient only if the caller passes the same instance to both.
     */
    XmppService provideXmppService(Context context,
                                   SolrolorProfile solrolorProfile,
                                   CommonOrmService commonOrmService,
                                   ProfileManager profileManager,
                                   ContactsManager contactsManager,
                                   MetricsReporter metricsReporter,
                                   BusProvider busProvider,
                                   GAManager gaManager,
                                   NotificationGroupManager notificationGroupManager,
                                   XmppConnectionManager xmppConnectionManager) {
        return new XmppService(context,
                solrolorProfile,
                commonOrmService,
                profileManager,
                contactsManager,
                metricsReporter,
                busProvider,
                gaManager,
                notificationGroupManager,
                xmppConnectionManager);
    }

    /**
     * Composes PubnubService from context, busProvider and six parts built in place: a connection
     * manager, chat and custom message senders, the message and presence handlers, and a chat
     * restorer. busProvider goes second, right after context, although it is declared fourth among
     * the parameters.
     */
    PubnubService providePubnubService(Context context,
                                       ThriftConnector thriftConnector,
                                       ProfileManager profileManager,
                                       BusProvider busProvider,
                                       ContactsManager contactsManager,
                                       GAManager gaManager,
                                       MetricsReporter metricsReporter,
                                       NotificationGroupManager notificationGroupManager,
                                       CommonOrmService commonOrmService,
                                       SchedulerProvider schedulerProvider) {
        return new PubnubService(
                context,
                busProvider,
                new PubnubConnectionManager(thriftConnector, profileManager, contactsManager, schedulerProvider),
                new PubnubChatMessageSender(profileManager, contactsManager, commonOrmService, metricsReporter, busProvider),
                new PubnubCustomMessageSender(profileManager, contactsManager),
                new PubnubMessageHandler(context, profileManager, contactsManager, gaManager, busProvider, metricsReporter, commonOrmService, notificationGroupManager),
                new PubnubPresenceHandler(contactsManager, busProvider),
                new PubnubChatRestorer(context, profileManager, commonOrmService),
                schedulerProvider
        );
    }

    /**
     * ChatService holds both transports plus a PubnubHelper created on each call from context and
     * configManager; it does not reuse the helper built inside PubnubClient.
     */
    ChatService provideChatService(Context context, XmppService xmppService, PubnubService pubnubService, ConfigManager configManager) {
        return new ChatService(xmppService, pubnubService, new PubnubHelper(context, configManager));
    }

    /**
     * Needs a finished MatchListManager, so provideMatchListManager must run first. The field's
     * ProfileManager is placed fourth, right after solrolorProfile.
     */
    ContactsManager provideContactsManager(BusProvider busProvider,
                                           CommonOrmService commonOrmService,
                                           SolrolorProfile solrolorProfile,
                                           GAManager gaManager,
                                           ThriftConnector thriftConnector,
                                           MetricsReporter metricsReporter,
                                           MatchListManager matchListManager) {
        return new ContactsManager(busProvider, commonOrmService, solrolorProfile, profileManager, gaManager, thriftConnector, metricsReporter, matchListManager);
    }

    /**
     * userId is a plain String taken as given, such as the decimal text from provideUserId;
     * nothing here checks it against the ProfileManager passed second to last. ContactsManager,
     * GiftsManager, MatchListManager and StoreManager must all be built before this.
     */
    DirectRequestManager provideDirectRequestManager(BusProvider busProvider,
                                                     String userId,
                                                     CommonOrmService commonOrmService,
                                                     ContactsManager contactsManager,
                                                     GiftsManager giftsManager,
                                                     ThriftConnector thriftConnector,
                                                     MatchListManager matchListManager,
                                                     StoreManager storeManager) {
        return new DirectRequestManager(busProvider,
                userId,
                commonOrmService,
                contactsManager,
                giftsManager,
                thriftConnector,
                matchListManager,
                profileManager,
                storeManager);
    }

    /**
     * Sits at the end of a chain: it depends on DirectRequestManager and ChatClient, so both of
     * their dependency sets must be built first.
     */
    AskAQuestionManager provideAskAQuestionMaanger(ContactsManager contactsManager, DirectRequestManager directRequestManager, ChatClient chatClient) {
        return new AskAQuestionManager(contactsManager, directRequestManager, chatClient);
    }

    /**
     * Takes userId and the field's ProfileManager separately, the id fifth and the manager
     * seventh. The two describe the same user only if the caller derived userId from this module's
     * profile.
     */
    GiftsManager provideGiftsManager(BusProvider busProvider,
                                     ContactsManager contactsManager,
                                     CommonOrmService commonOrmService,
                                     ThriftConnector thriftConnector,
                                     String userId,
                                     MatchListManager matchListManager,
                                     ConfigManager configManager) {
        return new GiftsManager(busProvider,
                contactsManager,
                commonOrmService,
                thriftConnector,
                userId,
                matchListManager,
                profileManager,
                configManager);
    }

    /**
     * restConnector is declared after locationTrackingManager but passed before it. The
     * constructor order is thriftConnector, restConnector, locationTrackingManager, so keep that
     * order when editing.
     */
    PreferencesManager providePreferencesManager(BusProvider busProvider,
                                                 CommonOrmService commonOrmService,
                                                 ThriftConnector thriftConnector,
                                                 LocationTrackingManager locationTrackingManager,
                                                 RestConnector restConnector,
                                                 MetricsReporter metricsReporter) {
        return new PreferencesManager(busProvider,
                commonOrmService,
                profileManager,
                thriftConnector,
                restConnector,
                locationTrackingManager,
                metricsReporter);
    }

    /**
     * Forwards ten constructor arguments on one line, with the field's ProfileManager seventh,
     * between userId and matchListManager. GiftsManager is last, so provideGiftsManager must run
     * before this.
     */
    FlirtsManager provideFlirtsManager(BusProvider busProvider,
                                       ContactsManager contactsManager,
                                       CommonOrmService commonOrmService,
                                       ThriftConnector thriftConnector,
                                       ConfigManager configManager,
                                       String userId,
                                       MatchListManager matchListManager,
                                       MetricsReporter metricsReporter,
                                       GiftsManager giftsManager) {
        return new FlirtsManager(busProvider, contactsManager, commonOrmService, thriftConnector, configManager, userId, profileManager, matchListManager, metricsReporter, giftsManager);
    }

    /**
     * The profileManager parameter shadows the field. QuestionsAndGuessesManager must be built
     * first, and the resulting filter is an input to provideTargetedCardsManager.
     */
    TargetedCardsFilter providesTargetedCardsFilter(ProfileManager profileManager,
                                                    QuestionsAndGuessesManager questionsAndGuessesManager) {
        return new TargetedCardsFilter(profileManager, questionsAndGuessesManager);
    }

    /**
     * Relies on the filter from providesTargetedCardsFilter and on ClaimManager. The field's
     * ProfileManager goes fourth, after thriftConnector.
     */
    TargetedCardsManager provideTargetedCardsManager(BusProvider busProvider,
                                                     CommonOrmService commonOrmService,
                                                     ThriftConnector thriftConnector,
                                                     MetricsReporter metricsReporter,
                                                     TargetedCardsFilter targetedCardsFilter,
                                                     ClaimManager claimManager) {
        return new TargetedCardsManager(busProvider, commonOrmService, thriftConnector, profileManager, metricsReporter, targetedCardsFilter, claimManager);
    }

    /**
     * Reads the profile at call time with no null check. The result is not stored here, so a later
     * profile change shows up only in later calls.
     */
    SolrolorProfile provideSolrolorProfile() {
        return profileManager.getSolrolorProfile();
    }

    /**
     * The profile is read at call time and dereferenced directly, so getSolrolorProfile must not
     * return null when this runs. For a numeric id, String.valueOf gives its decimal text, so
     * 12345 becomes "12345".
     */
    String provideUserId() {
        return String.valueOf(profileManager.getSolrolorProfile().getUserId());
    }

    /**
     * Depends on nothing but BuildConfigHelper, so it can be built before any object that needs
     * the profile.
     */
    XmppConnectionManager provideXmppConnectionManager(BuildConfigHelper buildConfigHelper) {
        return new XmppConnectionManager(buildConfigHelper);
    }

    /**
     * Uses the field's ProfileManager, passed second after busProvider; the result is an input to
     * providesTargetedCardsFilter.
     */
    QuestionsAndGuessesManager provideQuestionsAndGuessesManager(BusProvider busProvider, ThriftConnector thriftConnector, ConfigManager configManager) {
        return new QuestionsAndGuessesManager(busProvider, profileManager, thriftConnector, configManager);
    }

    /**
     * ClaimManager is an input to both TargetedCardsManager and SlotMachineStatusProvider, so
     * build it before either. The field's ProfileManager goes first.
     */
    ClaimManager provideClaimManager(ThriftConnector thriftConnector, BusProvider busProvider) {
        return new ClaimManager(profileManager, thriftConnector, busProvider);
    }

    /**
     * Its own profileManager parameter shadows the field. AppEventsLogger.newLogger(context)
     * creates a new logger on each call and inserts it tenth, between appflyerReporter and
     * schedulerProvider, so callers have no parameter to substitute it.
     */
    StoreManager provideStoreManager(Context context, ProfileManager profileManager, ThriftConnector connector,
                                     AccountManager accountManager, BillingRepository billingRepository,
                                     BusProvider bus, MetricsReporter metricsReporter, GAManager gaManager,
                                     AppflyerReporter appflyerReporter, SchedulerProvider schedulerProvider) {
        return new StoreManager(context, profileManager, connector, accountManager, billingRepository,
                bus, metricsReporter, gaManager, appflyerReporter, AppEventsLogger.newLogger(context),
                schedulerProvider);
    }

    /**
     * Takes ProfileManager as a parameter rather than from the field, and needs a
     * DynamicAnimationsManager that is already built.
     */
    DailyPickManager providesDailyPickManager(ProfileManager profileManager, ThriftConnector thriftConnector, ConfigManager configManager, DynamicAnimationsManager dynamicAnimationsManager) {
        return new DailyPickManager(profileManager, thriftConnector, configManager, dynamicAnimationsManager);
    }

    /**
     * Needs only the profile manager parameter and the connector. The result is an input to
     * providesSendNotification and providesBoostPurchaseResultHandler.
     */
    BoostManager providesBoostManager(ProfileManager profileManager, ThriftConnector connector) {
        return new BoostManager(profileManager, connector);
    }

    /**
     * Forwards eleven dependencies unchanged, in parameter order, including ChatClient,
     * BoostManager and StoreManager. Each of those must be built before the sender.
     */
    NotificationSender providesSendNotification(Context context, BusProvider busProvider, ProfileManager profileManager, ContactsManager contactsManager,
                                                NotificationGroupManager notificationGroupManager, CommonOrmService commonOrmService,
                                                ConfigManager configManager, BoostManager boostManager, ChatClient chatClient,
                                                MetricsReporter metricsReporter, StoreManager storeManager) {
        return new NotificationSender(context, busProvider, profileManager, contactsManager, notificationGroupManager, commonOrmService,
                configManager, boostManager, chatClient, metricsReporter, storeManager);
    }

    /**
     * Wraps the NotificationSender, so it can only be built after everything the sender depends
     * on.
     */
    CalabashBackdoor providesCalabashBackdoor(Context context, NotificationSender notificationSender) {
        return new CalabashBackdoor(context, notificationSender);
    }

    /**
     * providesSlotMachineUrlCreator takes a LanguageHelper such as this one as an argument.
     */
    LanguageHelper provideLanguageHelper(Context applicationContext) {
        return new LanguageHelper(applicationContext);
    }

    /**
     * The slot machine pieces form a chain: ClaimManager feeds SlotMachineStatusProvider, which in
     * turn feeds SlotMachineHelper.
     */
    SlotMachineStatusProvider providesSlotMachineStatusProvider(Context context, ClaimManager claimManager) {
        return new SlotMachineStatusProvider(context, claimManager);
    }

    SlotMachineHelper providesSlotMachineHelper(Context context, SlotMachineStatusProvider slotMachineStatusProvider) {
        return new SlotMachineHelper(context, slotMachineStatusProvider);
    }

    /**
     * Unlike the helper and status provider, the URL creator needs no ClaimManager; it is built
     * from LanguageHelper and ConfigManager alone.
     */
    SlotMachineUrlCreator providesSlotMachineUrlCreator(LanguageHelper languageHelper, ConfigManager configManager) {
        return new SlotMachineUrlCreator(languageHelper, configManager);
    }

    /**
     * Unpacks the SchedulerProvider and passes main() before io() as separate arguments. Swapping
     * them would change which scheduler fills each role in the handler.
     */
    InstagramAuthenticatorResultHandler providesInstagramAuthenticatorResultHandler(Context context, IGManager igManager, MetricsReporter metricsReporter, SchedulerProvider schedulerProvider) {
        return new InstagramAuthenticatorResultHandler(context, igManager, metricsReporter, schedulerProvider.main(), schedulerProvider.io());
    }

    /**
     * LikesManager differs from LikesMeManager below only in also receiving a BusProvider. Both
     * take ProfileManager as a parameter, not from the field.
     */
    LikesManager providesLikesManager(ThriftConnector thriftConnector, ProfileManager profileManager, BusProvider busProvider) {
        return new LikesManager(thriftConnector, profileManager, busProvider);
    }

    LikesMeManager providesLikesMeManager(ThriftConnector thriftConnector, ProfileManager profileManager) {
        return new LikesMeManager(thriftConnector, profileManager);
    }

    HomeCardInfoVisibilityManager providesCardInfoVisibilityManager(ConfigManager configManager, ProfileManager profileManager) {
        return new HomeCardInfoVisibilityManager(configManager, profileManager);
    }

    /**
     * TutorialHelper is the first input of providesBoostLauncher.
     */
    TutorialHelper tutorialHelper(Context context, FirebaseDBConfigManager firebaseDBConfigManager) {
        return new TutorialHelper(context, firebaseDBConfigManager);
    }

    /**
     * HandleSubscription and HandleInsufficientPoints are created new on each call and cannot be
     * supplied by the caller. The resulting launcher is an input to
     * providesSubscriptionPurchaseResultHandler.
     */
    BoostLauncher providesBoostLauncher(TutorialHelper tutorialHelper, ProfileManager profileManager, SubscriptionManager subscriptionManager, ConfigManager configManager, MetricsReporter metricsReporter) {
        return new BoostLauncher(tutorialHelper, profileManager, subscriptionManager, configManager, new HandleSubscription(), new HandleInsufficientPoints());
    }

    /**
     * StoreManager and BoostManager must both be built before this handler.
     */
    BoostPurchaseResultHandler providesBoostPurchaseResultHandler(StoreManager storeManager, BoostManager boostManager) {
        return new BoostPurchaseResultHandler(storeManager, boostManager);
    }

    SubscriptionPurchaseResultHandler providesSubscriptionPurchaseResultHandler(ProfileManager profileManager, BoostLauncher boostLauncher, ThriftConnector thriftConnector, BusProvider busProvider) {
        return new SubscriptionPurchaseResultHandler(profileManager, boostLauncher, thriftConnector, busProvider);
    }

    ResponsiveHelper providesResponsiveHelper() {
        return new ResponsiveHelper();
    }

    /**
     * HtmlHelper has no dependencies; providesUrlProcessor takes one as its first argument.
     */
    HtmlHelper providesHtmlHelper() {
        return new HtmlHelper();
    }

    AppUpdateHelper providesAppUpdateHelper(ConfigManager configManager, BuildConfigHelper buildConfigHelper) {
        return new AppUpdateHelper(configManager, buildConfigHelper);
    }

    /**
     * Builds one TagProcessor per replacer, for user, preference, store and font tags, and hands
     * all four to UrlProcessor together with the HtmlHelper. They share the type TagProcessor, so
     * only the positional order user, preference, store, font tells them apart, and swapping two
     * would still compile.
     */
    UrlProcessor providesUrlProcessor(Context context,
                                      HtmlHelper htmlHelper,
                                      ProfileManager profileManager,
                                      PreferencesManager preferencesManager,
                                      StoreManager storeManager,
                                      SubscriptionManager subscriptionManager) {
        // Created from context and used only by the store replacer below.
        StoreStringProvider storeStringProvider = new StoreStringProvider(context);
        TagProcessor userProcessor = new TagProcessor(new UserTagReplacer(profileManager));
        TagProcessor preferenceProcessor = new TagProcessor(
                new PreferenceTagReplacer(preferencesManager, subscriptionManager));
        // The StoreTagReplacer gets storeStringProvider and storeManager, with null as its third
        // argument.
        TagProcessor storeProcessor = new TagProcessor(
                new StoreTagReplacer(storeStringProvider, storeManager, null));
        TagProcessor fontProcessor = new TagProcessor(new FontTagReplacer(context));
        return new UrlProcessor(htmlHelper, userProcessor, preferenceProcessor,
                storeProcessor, fontProcessor);
    }

    SolrolorUrlLoader providesSolrolorUrlLoader(Context context, UrlProcessor urlProcessor) {
        // SolrolorUrlProcessor gets a LanguageHelper built here from the context, not the one
        // returned by provideLanguageHelper.
        return new SolrolorUrlLoader(
                new SolrolorUrlProcessor(new LanguageHelper(context)),
                urlProcessor,
                new ViewGroupLoaderHelper()
        );
    }

    NPSSettings providesNPSSettings(Context context) {
        return new NPSSettings(context);
    }

    /**
     * The parameter named NPSSettings shares its type's name; in the expression below the name
     * refers to the argument. The fourth argument is fixed to false, so no caller can change it
     * through this provider.
     */
    NPSVisibilityHelper providesNPSVisibilityHelper(Context context, ProfileManager profileManager, NPSSettings NPSSettings) {
        return new NPSVisibilityHelper(context, profileManager, NPSSettings,
                false
        );
    }

    RemoteBackgroundManager providesRemoteBackgroundManager(ConfigManager configManager) {
        return new RemoteBackgroundManager(configManager);
    }

    ChatRevivedManager providesChatRevivedManager(Context context) {
        return new ChatRevivedManager(context);
    }

    /**
     * ZendeskConfigurator and SupportEmailSender receive the same four dependency instances.
     */
    ZendeskTicketCreator providesZendeskTicketCreator(Context context, ProfileManager profileManager,
            LocationTrackingManager locationTrackingManager, SubscriptionManager subscriptionManager) {
        return new ZendeskTicketCreator(
                new ZendeskConfigurator(context, profileManager, locationTrackingManager, subscriptionManager),
                new SupportEmailSender(context, profileManager, locationTrackingManager, subscriptionManager)
        );
    }

    /**
     * ContactsManager and MatchListManager must be built before this helper.
     */
    VoiceTaglineHelper providesVoiceTaglineHelper(final ProfileManager profileManager,
                                                  final ContactsManager contactsManager,
                                                  final MatchListManager matchListManager) {
        return new VoiceTaglineHelper(profileManager, contactsManager, matchListManager);
    }

    /**
     * Pairs a repository built on FirebaseStorageManager with a CacheChatFireRepository. Each
     * manager returned here gets its own new cache repository instance.
     */
    ChatFileManager providesChatFileManager(final ProfileManager profileManager,
                                            final FirebaseStorageManager firebaseStorageManager) {
        return new ChatFileManager(
                profileManager,
                new FirebaseChatFileRepository(firebaseStorageManager),
                new CacheChatFireRepository()
        );
    }

    DonnaDeeplink providesDonnaDeeplink(final ProfileManager profileManager, final AccountManager accountManager,
                                        final StoreManager storeManager) {
        return new DonnaDeeplink(profileManager, accountManager, storeManager);
    }

    /**
     * providesVideoChatManager does not use the instance built here; it constructs its own
     * repositories.
     */
    VideoChatRepository providesVideoChatRepository(ProfileManager profileManager,
            ThriftConnector thriftConnector, SchedulerProvider schedulerProvider) {
        return new VideoChatRepository(profileManager, thriftConnector, schedulerProvider);
    }

    /**
     * A single SharedPreferencesMapper is handed both to the SharedPreferences-backed repository
     * and to the manager, so both use the same mapper instance. ThriftMapper is built fresh.
     */
    VideoChatPreferenceManager providesVideoChatPreferenceManager(final Context context, final VideoChatRepository videoChatRepository,
                                                                  final StoreManager storeManager) {
        final SharedPreferencesMapper sharedPreferencesMapper = new SharedPreferencesMapper();
        return new VideoChatPreferenceManager(
                videoChatRepository,
                new SharedPreferencesVideoChatPreferencesRepository(context, sharedPreferencesMapper),
                sharedPreferencesMapper,
                new ThriftMapper(),
                storeManager);
    }

    /**
     * Wires the video chat stack around one RTCPubnubClient. JoinAction combines a repository, the
     * preference manager, PubnubService and the profile, while SignallingClient gets the profile,
     * two mappers and the schedulers.
     */
    VideoChatManager providesVideoChatManager(final Context context,
                                              final PubnubService pubnubService,
                                              ProfileManager profileManager,
                                              ThriftConnector thriftConnector,
                                              final VideoChatPreferenceManager videoChatPreferenceManager,
                                              MetricsReporter metricsReporter,
                                              SchedulerProvider schedulerProvider) {

        // This one client goes to JoinAction, VideoChatManager and SignallingClient, so all three
        // work on the same instance.
        final RTCPubnubClient rtcPubnubClient = new RTCPubnubClient();
        // Used only by JoinAction. The manager receives a separate VideoChatRepository built from
        // the same three arguments, and neither is the instance from providesVideoChatRepository.
        VideoChatRepository videoChatRepository = new VideoChatRepository(profileManager, thriftConnector, schedulerProvider);
        final JoinAction joinAction = new JoinAction(videoChatRepository, videoChatPreferenceManager, pubnubService, rtcPubnubClient, profileManager);
        return new VideoChatManager(context,
                joinAction,
                rtcPubnubClient,
                new SignallingClient(
                        context,
                        profileManager,
                        rtcPubnubClient,
                        new SignallingMapper(),
                        new PubnubMessageMapper(profileManager),
                        schedulerProvider),
                new VideoChatRepository(profileManager, thriftConnector, schedulerProvider),
                new BackendItemMapper(new BlockStreamMapper(), new MatchMapper()),
                metricsReporter,
                schedulerProvider);
    }

    /**
     * DeeplinkProcessor gets a mapper and six handlers, all built here. LikeDeeplink and
     * DislikeDeeplink use the same four dependencies, RandomChatDeeplink gets a fresh
     * RandomChatLauncher, and the web view and premium handlers take no arguments.
     */
    DeeplinkProcessor providesDeeplinkProcessor(ProfileManager profileManager,
                                                ThriftConnector thriftConnector,
                                                MatchListManager matchListManager,
                                                MetricsReporter metricsReporter,
                                                SchedulerProvider schedulerProvider) {
        return new DeeplinkProcessor(new DeeplinkMapper(),
                new RandomChatDeeplink(new RandomChatLauncher()),
                new LikeDeeplink(profileManager, matchListManager, thriftConnector, schedulerProvider),
                new DislikeDeeplink(profileManager, matchListManager, thriftConnector, schedulerProvider),
                new EventDeeplink(metricsReporter),
                new ExternalWebViewDeeplink(),
                new GoPremiumDeeplink());
    }

    /**
     * UpdateClientInfoAction gets the connector, profile and schedulers, and FirstSessionSettings
     * is made here from context. The resulting manager is an input to providesStoreLoader, which
     * passes it on to GoogleProductsLoader.
     */
    ClientInfoManager providesClientInfoManager(Context context, ProfileManager profileManager, ThriftConnector thriftConnector, SchedulerProvider schedulerProvider) {
        return new ClientInfoManager(context,
                profileManager,
                new UpdateClientInfoAction(thriftConnector, profileManager, schedulerProvider),
                new FirstSessionSettings(context));
    }

    /**
     * Both loaders share the same StoreManager: ActivePurchasesLoader needs only that, while
     * GoogleProductsLoader also needs the profile, client info and bus.
     */
    StoreLoader providesStoreLoader(ProfileManager profileManager, StoreManager storeManager, ClientInfoManager clientInfoManager, BusProvider busProvider, SchedulerProvider schedulerProvider) {
        return new StoreLoader(new ActivePurchasesLoader(storeManager),
                new GoogleProductsLoader(profileManager, storeManager, clientInfoManager, busProvider),
                schedulerProvider);
    }

    /**
     * Forwards the two boost use cases unchanged and, unlike the other providers, uses no manager.
     */
    PopupBoostAndWinkViewModelFactory providesPopupBoostAndWinkViewModelFactory(GetBoostProductsUseCase getBoostProductsUseCase,
                                                                                GetBoostStatusUseCase getBoostStatusUseCase) {
        return new PopupBoostAndWinkViewModelFactory(getBoostProductsUseCase, getBoostStatusUseCase);
    }
}
