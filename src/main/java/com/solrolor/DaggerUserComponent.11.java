package com.solrolor;

import com.solrolor.data.managers.FlirtsManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.data.managers.QuestionsAndGuessesManager;
import com.solrolor.data.managers.model.SolrolorProfile;
import com.solrolor.dialog.DialogJustMatchV2;
import com.solrolor.dialog.DialogJustMatchV2_MembersInjector;
import com.solrolor.dialog.DialogPhotoRating;
import com.solrolor.dialog.DialogPhotoRating_MembersInjector;
import com.solrolor.dialog.DialogRevealInterest;
import com.solrolor.dialog.DialogRevealInterest_MembersInjector;
import com.solrolor.dialog.PopupBoostAndWink;
import com.solrolor.dialog.PopupBoostAndWink_MembersInjector;
import com.solrolor.dialog.PopupFirstThingFirst;
import com.solrolor.dialog.PopupFirstThingFirst_MembersInjector;
import com.solrolor.dialog.PopupGiftSenderList;
import com.solrolor.dialog.PopupGiftSenderList_MembersInjector;
import com.solrolor.dialog.PopupGiftWithoutSender;
import com.solrolor.dialog.PopupGiftWithoutSender_MembersInjector;
import com.solrolor.dialog.PopupGuessAboutYourself;
import com.solrolor.dialog.PopupGuessAboutYourself_MembersInjector;
import com.solrolor.dialog.PopupGuessGetNotified;
import com.solrolor.dialog.PopupGuessGetNotified_MembersInjector;
import com.solrolor.dialog.PopupGuessSummary;
import com.solrolor.dialog.PopupGuessSummaryAboutYourself;
import com.solrolor.dialog.PopupGuessSummaryAboutYourself_MembersInjector;
import com.solrolor.dialog.PopupGuessSummary_MembersInjector;
import com.solrolor.dialog.PopupOptInToFlirt;
import com.solrolor.dialog.PopupOptInToFlirt_MembersInjector;
import com.solrolor.dialog.PopupStartToFlirt;
import com.solrolor.dialog.PopupStartToFlirt_MembersInjector;
import com.solrolor.dialog.PopupWaitToFlirt;
import com.solrolor.dialog.PopupWaitToFlirt_MembersInjector;
import com.solrolor.dialog.PopupWebView;
import com.solrolor.dialog.PopupWebView_MembersInjector;
import com.solrolor.dialog.viewmodel.PopupBoostAndWinkViewModelFactory;
import com.solrolor.helper.ResponsiveHelper;
import com.solrolor.popup.PopupFacebookAlbums;
import com.solrolor.popup.PopupFacebookAlbums_MembersInjector;
import com.solrolor.remotebackground.RemoteBackgroundManager;
import com.solrolor.store.StoreManager;
import com.solrolor.urlprocessor.UrlProcessor;
import com.solrolor.videochat.report.ReportVideoChatFragment;
import com.solrolor.videochat.report.ReportVideoChatFragment_MembersInjector;
import com.solrolor.videochat.ui.GenderSelectionFragment;
import com.solrolor.videochat.ui.GenderSelectionFragment_MembersInjector;
import com.solrolor.videochat.ui.RegionSelectionFragment;
import com.solrolor.videochat.ui.RegionSelectionFragment_MembersInjector;
import com.solrolor.views.ContactUsView;
import com.solrolor.views.ContactUsView_MembersInjector;
import com.solrolor.views.HomeTutorialLayout;
import com.solrolor.views.HomeTutorialLayout_MembersInjector;
import com.solrolor.views.MainTutorial1Layout;
import com.solrolor.views.MainTutorial1Layout_MembersInjector;
import com.solrolor.views.MainTutorial2Layout;
import com.solrolor.views.MainTutorial2Layout_MembersInjector;
import com.solrolor.views.PopupHtmlOverlayTutorial;
import com.solrolor.views.PopupHtmlOverlayTutorial_MembersInjector;
import com.solrolor.views.ResponsiveTutorialView;
import com.solrolor.views.ResponsiveTutorialView_MembersInjector;
import com.solrolor.views.SubscriptionListPurchaseLayout;
import com.solrolor.views.SubscriptionListPurchaseLayout_MembersInjector;
import com.solrolor.zendesk.ZendeskTicketCreator;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds only the component implementation. Its parent dependencies come from a SolrolorComponent,
 * and the user-level bindings come from its own Provider fields.
 */
public final class DaggerUserComponent {

    private static final class UserComponentImpl implements UserComponent {
        /**
         * The provider fields are not final and are read without a null check. Each one must be
         * assigned before any inject method that uses it runs, or get() fails with a
         * NullPointerException. The fields are raw Providers, so get() returns Object and the cast
         * at each use site is the only type check. A binding of the wrong type fails there with a
         * ClassCastException.
         */
        private Provider provideFlirtsManagerProvider;
        private Provider provideGiftsManagerProvider;
        private Provider provideSolrolorProfileProvider;
        private Provider provideQuestionsAndGuessesManagerProvider;
        private Provider provideStoreManagerProvider;
        private Provider providesPopupBoostAndWinkViewModelFactoryProvider;
        private Provider providesRemoteBackgroundManagerProvider;
        private Provider providesResponsiveHelperProvider;
        private Provider providesUrlProcessorProvider;
        private Provider providesZendeskTicketCreatorProvider;
        /**
         * This is the parent component. Every inject call asks it again through its expose
         * methods, and nothing is cached here. Whether two injections receive the same bus,
         * reporter or manager depends on SolrolorComponent.
         */
        private final SolrolorComponent solrolorComponent;

        /**
         * Members are set one after another. If exposeProfileManager returns null,
         * checkNotNullFromComponent throws before the metrics reporter, gifts manager and remote
         * background manager are set. The bus has already been set by then, so the dialog is left
         * partly injected. The same holds for every method below: a null from the parent stops
         * injection at that member, and earlier members keep their values.
         */
        private DialogJustMatchV2 injectDialogJustMatchV2(DialogJustMatchV2 dialogJustMatchV2) {
            DialogJustMatchV2_MembersInjector.injectBus(dialogJustMatchV2, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeBusProvider()));
            DialogJustMatchV2_MembersInjector.injectProfileManager(dialogJustMatchV2, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeProfileManager()));
            DialogJustMatchV2_MembersInjector.injectMetricsReporter(dialogJustMatchV2, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeMetricesReporter()));
            DialogJustMatchV2_MembersInjector.injectGiftsManager(dialogJustMatchV2, (GiftsManager) this.provideGiftsManagerProvider.get());
            DialogJustMatchV2_MembersInjector.injectRemoteBackgroundManager(dialogJustMatchV2, (RemoteBackgroundManager) this.providesRemoteBackgroundManagerProvider.get());
            return dialogJustMatchV2;
        }

        /**
         * The url processor comes from a local provider and is not null-checked here. Only the
         * metrics reporter is checked.
         */
        private PopupWebView injectPopupWebView(PopupWebView popupWebView) {
            PopupWebView_MembersInjector.injectMetricsReporter(popupWebView, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeMetricesReporter()));
            PopupWebView_MembersInjector.injectUrlProcessor(popupWebView, (UrlProcessor) this.providesUrlProcessorProvider.get());
            return popupWebView;
        }

        private PopupWaitToFlirt injectPopupWaitToFlirt(PopupWaitToFlirt popupWaitToFlirt) {
            PopupWaitToFlirt_MembersInjector.injectBus(popupWaitToFlirt, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeBusProvider()));
            PopupWaitToFlirt_MembersInjector.injectMetricsReporter(popupWaitToFlirt, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeMetricesReporter()));
            PopupWaitToFlirt_MembersInjector.injectGiftsManager(popupWaitToFlirt, (GiftsManager) this.provideGiftsManagerProvider.get());
            return popupWaitToFlirt;
        }

        private PopupStartToFlirt injectPopupStartToFlirt(PopupStartToFlirt popupStartToFlirt) {
            PopupStartToFlirt_MembersInjector.injectBus(popupStartToFlirt, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeBusProvider()));
            PopupStartToFlirt_MembersInjector.injectMetricsReporter(popupStartToFlirt, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeMetricesReporter()));
            PopupStartToFlirt_MembersInjector.injectFlirtsManager(popupStartToFlirt, (FlirtsManager) this.provideFlirtsManagerProvider.get());
            // This injects both FlirtsManager and GiftsManager. Each call to get() asks its
            // provider anew, so both managers are resolved on every injection.
            PopupStartToFlirt_MembersInjector.injectGiftsManager(popupStartToFlirt, (GiftsManager) this.provideGiftsManagerProvider.get());
            return popupStartToFlirt;
        }

        private PopupOptInToFlirt injectPopupOptInToFlirt(PopupOptInToFlirt popupOptInToFlirt) {
            PopupOptInToFlirt_MembersInjector.injectBus(popupOptInToFlirt, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeBusProvider()));
            PopupOptInToFlirt_MembersInjector.injectMetricsReporter(popupOptInToFlirt, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeMetricesReporter()));
            PopupOptInToFlirt_MembersInjector.injectFlirtsManager(popupOptInToFlirt, (FlirtsManager) this.provideFlirtsManagerProvider.get());
            return popupOptInToFlirt;
        }

        /**
         * The three provider-backed members are set before the bus. A null bus therefore throws
         * only after the view model factory, store manager and flirts manager are already in
         * place. If the bus is moved first, a null bus stops injection before any provider is
         * touched.
         */
        private PopupBoostAndWink injectPopupBoostAndWink(PopupBoostAndWink popupBoostAndWink) {
            PopupBoostAndWink_MembersInjector.injectViewModelFactory(popupBoostAndWink, (PopupBoostAndWinkViewModelFactory) this.providesPopupBoostAndWinkViewModelFactoryProvider.get());
            PopupBoostAndWink_MembersInjector.injectStoreManager(popupBoostAndWink, (StoreManager) this.provideStoreManagerProvider.get());
            PopupBoostAndWink_MembersInjector.injectFlirtsManager(popupBoostAndWink, (FlirtsManager) this.provideFlirtsManagerProvider.get());
            PopupBoostAndWink_MembersInjector.injectBus(popupBoostAndWink, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeBusProvider()));
            return popupBoostAndWink;
        }

        /**
         * Five parent lookups, each checked. Suppose exposeRecentSwipeCountManager returns null:
         * the config manager, bus and profile manager are set, the metrics reporter is not, and
         * the caller gets a NullPointerException.
         */
        private DialogRevealInterest injectDialogRevealInterest(DialogRevealInterest dialogRevealInterest) {
            DialogRevealInterest_MembersInjector.injectConfigManager(dialogRevealInterest, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeConfigManager()));
            DialogRevealInterest_MembersInjector.injectBusProvider(dialogRevealInterest, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeBusProvider()));
            DialogRevealInterest_MembersInjector.injectProfileManager(dialogRevealInterest, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeProfileManager()));
            DialogRevealInterest_MembersInjector.injectRecentSwipeCountManager(dialogRevealInterest, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeRecentSwipeCountManager()));
            DialogRevealInterest_MembersInjector.injectMetricsReporter(dialogRevealInterest, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeMetricesReporter()));
            return dialogRevealInterest;
        }

        private DialogPhotoRating injectDialogPhotoRating(DialogPhotoRating dialogPhotoRating) {
            DialogPhotoRating_MembersInjector.injectBus(dialogPhotoRating, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeBusProvider()));
            DialogPhotoRating_MembersInjector.injectMetricsReporter(dialogPhotoRating, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeMetricesReporter()));
            DialogPhotoRating_MembersInjector.injectProfileManager(dialogPhotoRating, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeProfileManager()));
            DialogPhotoRating_MembersInjector.injectConfigManager(dialogPhotoRating, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeConfigManager()));
            return dialogPhotoRating;
        }

        /**
         * The Thrift connector, bus and metrics reporter all come from the parent and are all
         * checked. A single null from any of them aborts the injection.
         */
        private PopupGuessSummaryAboutYourself injectPopupGuessSummaryAboutYourself(PopupGuessSummaryAboutYourself popupGuessSummaryAboutYourself) {
            PopupGuessSummaryAboutYourself_MembersInjector.injectProfileManager(popupGuessSummaryAboutYourself, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeProfileManager()));
            PopupGuessSummaryAboutYourself_MembersInjector.injectThriftConnector(popupGuessSummaryAboutYourself, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeThriftConnector()));
            PopupGuessSummaryAboutYourself_MembersInjector.injectBusProvider(popupGuessSummaryAboutYourself, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeBusProvider()));
            PopupGuessSummaryAboutYourself_MembersInjector.injectMetricsReporter(popupGuessSummaryAboutYourself, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeMetricesReporter()));
            return popupGuessSummaryAboutYourself;
        }

        /**
         * The questions-and-guesses manager comes from a local provider and is set first without a
         * check. The metrics reporter after it is checked.
         */
        private PopupGuessSummary injectPopupGuessSummary(PopupGuessSummary popupGuessSummary) {
            PopupGuessSummary_MembersInjector.injectQuestionsAndGuessesManager(popupGuessSummary, (QuestionsAndGuessesManager) this.provideQuestionsAndGuessesManagerProvider.get());
            PopupGuessSummary_MembersInjector.injectMetricsReporter(popupGuessSummary, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeMetricesReporter()));
            return popupGuessSummary;
        }

        private PopupGuessGetNotified injectPopupGuessGetNotified(PopupGuessGetNotified popupGuessGetNotified) {
            PopupGuessGetNotified_MembersInjector.injectQuestionsAndGuessesManager(popupGuessGetNotified, (QuestionsAndGuessesManager) this.provideQuestionsAndGuessesManagerProvider.get());
            PopupGuessGetNotified_MembersInjector.injectMetricsReporter(popupGuessGetNotified, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeMetricesReporter()));
            return popupGuessGetNotified;
        }

        /**
         * The profile is read from its provider once, at injection time. The field keeps whatever
         * object get() returned then; injecting the popup again is the only path here that reads
         * the provider again.
         */
        private PopupGuessAboutYourself injectPopupGuessAboutYourself(PopupGuessAboutYourself popupGuessAboutYourself) {
            PopupGuessAboutYourself_MembersInjector.injectSolrolorProfile(popupGuessAboutYourself, (SolrolorProfile) this.provideSolrolorProfileProvider.get());
            PopupGuessAboutYourself_MembersInjector.injectMetricsReporter(popupGuessAboutYourself, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeMetricesReporter()));
            return popupGuessAboutYourself;
        }

        private PopupGiftSenderList injectPopupGiftSenderList(PopupGiftSenderList popupGiftSenderList) {
            PopupGiftSenderList_MembersInjector.injectThriftConnector(popupGiftSenderList, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeThriftConnector()));
            PopupGiftSenderList_MembersInjector.injectBusProvider(popupGiftSenderList, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeBusProvider()));
            PopupGiftSenderList_MembersInjector.injectProfileManager(popupGiftSenderList, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeProfileManager()));
            PopupGiftSenderList_MembersInjector.injectMetricsReporter(popupGiftSenderList, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeMetricesReporter()));
            PopupGiftSenderList_MembersInjector.injectGiftsManager(popupGiftSenderList, (GiftsManager) this.provideGiftsManagerProvider.get());
            return popupGiftSenderList;
        }

        /**
         * The only member comes from a local provider. This method therefore never calls
         * checkNotNullFromComponent, and a null from the gifts provider is stored as is.
         */
        private PopupGiftWithoutSender injectPopupGiftWithoutSender(PopupGiftWithoutSender popupGiftWithoutSender) {
            PopupGiftWithoutSender_MembersInjector.injectGiftsManager(popupGiftWithoutSender, (GiftsManager) this.provideGiftsManagerProvider.get());
            return popupGiftWithoutSender;
        }

        private PopupFirstThingFirst injectPopupFirstThingFirst(PopupFirstThingFirst popupFirstThingFirst) {
            PopupFirstThingFirst_MembersInjector.injectMetricsReporter(popupFirstThingFirst, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeMetricesReporter()));
            return popupFirstThingFirst;
        }

        /**
         * The field is named bus, but it is filled from exposeBusProvider, as are the other bus
         * members in this class.
         */
        private PopupFacebookAlbums injectPopupFacebookAlbums(PopupFacebookAlbums popupFacebookAlbums) {
            PopupFacebookAlbums_MembersInjector.injectBus(popupFacebookAlbums, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeBusProvider()));
            return popupFacebookAlbums;
        }

        /**
         * The config manager, Firebase DB config manager and metrics reporter are checked in that
         * order. The url processor is set last and comes from a local provider.
         */
        private PopupHtmlOverlayTutorial injectPopupHtmlOverlayTutorial(PopupHtmlOverlayTutorial popupHtmlOverlayTutorial) {
            PopupHtmlOverlayTutorial_MembersInjector.injectConfigManager(popupHtmlOverlayTutorial, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeConfigManager()));
            PopupHtmlOverlayTutorial_MembersInjector.injectFirebaseDBConfigManager(popupHtmlOverlayTutorial, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeFirebaseDBConfigManager()));
            PopupHtmlOverlayTutorial_MembersInjector.injectMetricsReporter(popupHtmlOverlayTutorial, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeMetricesReporter()));
            PopupHtmlOverlayTutorial_MembersInjector.injectUrlProcessor(popupHtmlOverlayTutorial, (UrlProcessor) this.providesUrlProcessorProvider.get());
            return popupHtmlOverlayTutorial;
        }

        /**
         * Everything here comes from the parent. The scheduler provider is the only member this
         * class fills from exposeSchedulerProvider.
         */
        private ReportVideoChatFragment injectReportVideoChatFragment(ReportVideoChatFragment reportVideoChatFragment) {
            ReportVideoChatFragment_MembersInjector.injectProfileManager(reportVideoChatFragment, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeProfileManager()));
            ReportVideoChatFragment_MembersInjector.injectThriftConnector(reportVideoChatFragment, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeThriftConnector()));
            ReportVideoChatFragment_MembersInjector.injectBusProvider(reportVideoChatFragment, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeBusProvider()));
            ReportVideoChatFragment_MembersInjector.injectSchedulerProvider(reportVideoChatFragment, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeSchedulerProvider()));
            return reportVideoChatFragment;
        }

        /**
         * This matches injectRegionSelectionFragment: the metrics reporter first, then the
         * subscription manager, both checked.
         */
        private GenderSelectionFragment injectGenderSelectionFragment(GenderSelectionFragment genderSelectionFragment) {
            GenderSelectionFragment_MembersInjector.injectMetricsReporter(genderSelectionFragment, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeMetricesReporter()));
            GenderSelectionFragment_MembersInjector.injectSubscriptionManager(genderSelectionFragment, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeSubscriptionManager()));
            return genderSelectionFragment;
        }

        private RegionSelectionFragment injectRegionSelectionFragment(RegionSelectionFragment regionSelectionFragment) {
            RegionSelectionFragment_MembersInjector.injectMetricsReporter(regionSelectionFragment, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeMetricesReporter()));
            RegionSelectionFragment_MembersInjector.injectSubscriptionManager(regionSelectionFragment, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeSubscriptionManager()));
            return regionSelectionFragment;
        }

        private HomeTutorialLayout injectHomeTutorialLayout(HomeTutorialLayout homeTutorialLayout) {
            HomeTutorialLayout_MembersInjector.injectMetricsReporter(homeTutorialLayout, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeMetricesReporter()));
            HomeTutorialLayout_MembersInjector.injectBus(homeTutorialLayout, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeBusProvider()));
            return homeTutorialLayout;
        }

        private MainTutorial1Layout injectMainTutorial1Layout(MainTutorial1Layout mainTutorial1Layout) {
            MainTutorial1Layout_MembersInjector.injectProfileManager(mainTutorial1Layout, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeProfileManager()));
            return mainTutorial1Layout;
        }

        private MainTutorial2Layout injectMainTutorial2Layout(MainTutorial2Layout mainTutorial2Layout) {
            MainTutorial2Layout_MembersInjector.injectProfileManager(mainTutorial2Layout, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeProfileManager()));
            return mainTutorial2Layout;
        }

        /**
         * The responsive helper is set between two checked parent lookups. If the config manager
         * is null, the profile manager and helper are already set when the exception is thrown.
         */
        private ResponsiveTutorialView injectResponsiveTutorialView(ResponsiveTutorialView responsiveTutorialView) {
            ResponsiveTutorialView_MembersInjector.injectProfileManager(responsiveTutorialView, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeProfileManager()));
            ResponsiveTutorialView_MembersInjector.injectResponsiveHelper(responsiveTutorialView, (ResponsiveHelper) this.providesResponsiveHelperProvider.get());
            ResponsiveTutorialView_MembersInjector.injectConfigManager(responsiveTutorialView, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeConfigManager()));
            return responsiveTutorialView;
        }

        /**
         * The member named location manager is filled from exposeLocationTrackingManager. The
         * Zendesk ticket creator is set last, from a local provider, and is not null-checked.
         */
        private ContactUsView injectContactUsView(ContactUsView contactUsView) {
            ContactUsView_MembersInjector.injectProfileManager(contactUsView, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeProfileManager()));
            ContactUsView_MembersInjector.injectLocationManager(contactUsView, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeLocationTrackingManager()));
            ContactUsView_MembersInjector.injectSubscriptionManager(contactUsView, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeSubscriptionManager()));
            ContactUsView_MembersInjector.injectZendeskTicketCreator(contactUsView, (ZendeskTicketCreator) this.providesZendeskTicketCreatorProvider.get());
            return contactUsView;
        }

        /**
         * All four members come from the parent and are checked in the order Thrift connector,
         * profile manager, config manager, bus.
         */
        private SubscriptionListPurchaseLayout injectSubscriptionListPurchaseLayout(SubscriptionListPurchaseLayout subscriptionListPurchaseLayout) {
            SubscriptionListPurchaseLayout_MembersInjector.injectThriftConnector(subscriptionListPurchaseLayout, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeThriftConnector()));
            SubscriptionListPurchaseLayout_MembersInjector.injectProfileManager(subscriptionListPurchaseLayout, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeProfileManager()));
            SubscriptionListPurchaseLayout_MembersInjector.injectConfigManager(subscriptionListPurchaseLayout, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeConfigManager()));
            SubscriptionListPurchaseLayout_MembersInjector.injectBus(subscriptionListPurchaseLayout, Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeBusProvider()));
            return subscriptionListPurchaseLayout;
        }
    }
}
