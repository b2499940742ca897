/*
 * Gathers into one interface, with no method bodies, what a per-user object graph hands to the
 * rest of the app. It offers two accessors that return shared managers and factory methods that
 * take module instances and return narrower feature components. It also declares a long run of
 * void inject overloads, one per client class. A caller can pull a manager directly, build a
 * feature component from a module it constructs, or pass an existing object to have its
 * dependencies filled in. The interface itself fixes no order among these calls.
 */
package com.solrolor;

import com.solrolor.activity.AddMissingPhotoActivity;
import com.solrolor.activity.AlaCarteAddonActivity;
import com.solrolor.activity.AlaCarteDialogActivity;
import com.solrolor.activity.AlaCarteDialogActivityWithAvatar;
import com.solrolor.activity.BillingActivity;
import com.solrolor.activity.ChatActivity;
import com.solrolor.activity.CityFilterActivity;
import com.solrolor.activity.EditRemoteConfigActivity;
import com.solrolor.activity.FBBaseActivity;
import com.solrolor.activity.FBVerificationActivity;
import com.solrolor.activity.FullProfileActivity;
import com.solrolor.activity.GoPremiumDialogActivityWithAvatar;
import com.solrolor.activity.MainActivity;
import com.solrolor.activity.MediaPlayerActivity;
import com.solrolor.activity.MyGiftsActivity;
import com.solrolor.activity.PushedSubscriptionDialogActivity;
import com.solrolor.activity.RatePhotoActivity;
import com.solrolor.activity.RewardingWebActivity;
import com.solrolor.activity.ShareActivity;
import com.solrolor.activity.StoreActivity;
import com.solrolor.activity.SubscriptionAddonActivity;
import com.solrolor.activity.SubscriptionDialogActivity;
import com.solrolor.activity.UserProfileRegisterEditActivity;
import com.solrolor.activity.WebActivity;
import com.solrolor.adapter.ChatConversationAdapter;
import com.solrolor.boost.di.BoostComponent;
import com.solrolor.boost.di.BoostModule;
import com.solrolor.chat.di.ChatComponent;
import com.solrolor.chat.di.ChatModule;
import com.solrolor.connect.di.ConnectComponent;
import com.solrolor.connect.di.ConnectModule;
import com.solrolor.contactus.di.ContactUsComponent;
import com.solrolor.contactus.di.ContactUsModule;
import com.solrolor.data.LoggedInContext;
import com.solrolor.data.managers.FlirtsManager;
import com.solrolor.data.managers.PreferencesManager;
import com.solrolor.deleteaccount.di.DeleteAccountComponent;
import com.solrolor.deleteaccount.di.DeleteAccountModule;
import com.solrolor.dialog.DialogAchievement;
import com.solrolor.dialog.DialogJustGotGift;
import com.solrolor.dialog.DialogJustGotSacrificed;
import com.solrolor.dialog.DialogJustMatch;
import com.solrolor.dialog.DialogJustMatchV2;
import com.solrolor.dialog.DialogPhotoRating;
import com.solrolor.dialog.DialogProfileRating;
import com.solrolor.dialog.DialogRevealInterest;
import com.solrolor.dialog.PopupBoostAndWink;
import com.solrolor.dialog.PopupFirstThingFirst;
import com.solrolor.dialog.PopupGiftSenderList;
import com.solrolor.dialog.PopupGiftWithoutSender;
import com.solrolor.dialog.PopupGuessAboutYourself;
import com.solrolor.dialog.PopupGuessGetNotified;
import com.solrolor.dialog.PopupGuessSummary;
import com.solrolor.dialog.PopupGuessSummaryAboutYourself;
import com.solrolor.dialog.PopupOptInToFlirt;
import com.solrolor.dialog.PopupStartToFlirt;
import com.solrolor.dialog.PopupWaitToFlirt;
import com.solrolor.dialog.PopupWebView;
import com.solrolor.editmyprofile.di.EditMyProfileComponent;
import com.solrolor.editmyprofile.di.EditMyProfileModule;
import com.solrolor.fcm.SolrolorFirebaseMessagingService;
import com.solrolor.filters.di.FiltersComponent;
import com.solrolor.filters.di.FiltersModule;
import com.solrolor.firstthingfirst.di.FirstThingFirstComponent;
import com.solrolor.firstthingfirst.di.FirstThingFirstModule;
import com.solrolor.fragments.AlaCarteFragment;
import com.solrolor.fragments.BoostFragment;
import com.solrolor.fragments.ChatFragment;
import com.solrolor.fragments.EditMyPhotosFragment;
import com.solrolor.fragments.EditMyProfileFragmentV2;
import com.solrolor.fragments.FiltersFragment;
import com.solrolor.fragments.GoPremiumFragment;
import com.solrolor.fragments.MeFragment;
import com.solrolor.fragments.MyGiftsFragment;
import com.solrolor.fragments.MyProfileFragmentV3;
import com.solrolor.fragments.PointsFragment;
import com.solrolor.fragments.PointsFragmentV2;
import com.solrolor.fragments.ProfileFragment;
import com.solrolor.fragments.RatePhotoFragment;
import com.solrolor.fragments.RewardsFragmentV2;
import com.solrolor.fragments.SettingsFragment;
import com.solrolor.fragments.SlidingTabsFragment;
import com.solrolor.fragments.SubscriptionBaseFragment;
import com.solrolor.fragments.SubscriptionFragmentV2;
import com.solrolor.fragments.UserProfileRegisterEditFragment1;
import com.solrolor.fragments.UserProfileRegisterEditFragment2;
import com.solrolor.fragments.di.HomeFragmentComponent;
import com.solrolor.fragments.di.ProfileDetailFragmentComponent;
import com.solrolor.guess.QuestionnaireActivity;
import com.solrolor.guess.v4.di.GuessComponent;
import com.solrolor.guess.v4.di.GuessModule;
import com.solrolor.instagram.InstagramAuthenticatorFragment;
import com.solrolor.instagram.InstagramAuthenticatorViewModel;
import com.solrolor.interest.InterestsAdapter;
import com.solrolor.interest.InterestsFragment;
import com.solrolor.interest.InterestsViewModel;
import com.solrolor.interest.phoenix.di.InterestComponent;
import com.solrolor.interest.phoenix.di.InterestModule;
import com.solrolor.likes.LikesActivity;
import com.solrolor.likes.di.LikesComponent;
import com.solrolor.likes.di.LikesModule;
import com.solrolor.location.di.LocationComponent;
import com.solrolor.location.di.LocationModule;
import com.solrolor.login.NewLoginActivity;
import com.solrolor.login.fragmentinstruction.FragmentInstructionLoginChat;
import com.solrolor.login.fragmentinstruction.FragmentInstructionLoginMatched;
import com.solrolor.login.fragmentinstruction.FragmentInstructionLoginSwipeLeft;
import com.solrolor.login.fragmentinstruction.FragmentInstructionLoginSwipeRight;
import com.solrolor.loginmigration.di.LoginMigrationComponent;
import com.solrolor.loginmigration.di.LoginMigrationModule;
import com.solrolor.matchmaker.introduction.di.MatchMakerIntroductionComponent;
import com.solrolor.matchmaker.introduction.di.MatchMakerIntroductionModule;
import com.solrolor.matchmaker.video.di.MatchMakerVideoComponent;
import com.solrolor.matchmaker.video.di.MatchMakerVideoModule;
import com.solrolor.myprofile.di.MyProfileComponent;
import com.solrolor.myprofile.di.MyProfileModule;
import com.solrolor.nps.di.NPSComponent;
import com.solrolor.nps.di.NPSModule;
import com.solrolor.offlinematchmaking.di.OfflineMatchmakingComponent;
import com.solrolor.offlinematchmaking.di.OfflineMatchmakingModule;
import com.solrolor.pickschool.di.PickSchoolComponent;
import com.solrolor.pickschool.di.PickSchoolModule;
import com.solrolor.pointsusage.di.PointsUsageComponent;
import com.solrolor.pointsusage.di.PointsUsageModule;
import com.solrolor.popup.PopupFacebookAlbums;
import com.solrolor.purchases.PurchaseHistoryFragment;
import com.solrolor.purchases.PurchaseHistoryViewModel;
import com.solrolor.randomchat.di.RandomChatComponent;
import com.solrolor.randomchat.di.RandomChatModule;
import com.solrolor.receivers.NotificationCancelledReceiver;
import com.solrolor.receivers.NotificationProcessor;
import com.solrolor.receivers.ResetFlirtSentTimeReceiver;
import com.solrolor.regionrating.RegionRatingListActivity;
import com.solrolor.regionrating.RegionRatingListAdapter;
import com.solrolor.regionrating.RegionRatingListViewModel;
import com.solrolor.registeruser.voicetagline.ui.RegisterUserVoiceTaglineFragment;
import com.solrolor.reportuser.di.ReportUserComponent;
import com.solrolor.reportuser.di.ReportUserModule;
import com.solrolor.scheduler.TaskWorker;
import com.solrolor.service.DeleteAccountTask;
import com.solrolor.slotmachine.SlotMachineDialog;
import com.solrolor.slotmachine.SlotMachineViewModel;
import com.solrolor.store.DiamondStoreActivity;
import com.solrolor.store.SubscriptionStoreActivity2023;
import com.solrolor.store.di.StoreComponent;
import com.solrolor.store.di.StoreModule;
import com.solrolor.todaysspecials.di.TodaysSpecialsComponent;
import com.solrolor.todaysspecials.di.TodaysSpecialsModule;
import com.solrolor.utils.GoogleCurrencyCodeFinder;
import com.solrolor.verification.PhoneInputActivity;
import com.solrolor.verification.PhoneVerificationActivity;
import com.solrolor.video.di.VideoComponent;
import com.solrolor.video.di.VideoModule;
import com.solrolor.videochat.main.di.MainComponent;
import com.solrolor.videochat.main.di.MainModule;
import com.solrolor.videochat.report.ReportVideoChatFragment;
import com.solrolor.videochat.ui.GenderSelectionFragment;
import com.solrolor.videochat.ui.RegionSelectionFragment;
import com.solrolor.videochat.ui.TestFragment;
import com.solrolor.views.ContactUsView;
import com.solrolor.views.EditPhotoLayout;
import com.solrolor.views.HomeTutorialLayout;
import com.solrolor.views.MainTutorial1Layout;
import com.solrolor.views.MainTutorial2Layout;
import com.solrolor.views.PointsView;
import com.solrolor.views.PopupHtmlOverlayTutorial;
import com.solrolor.views.PurchasableHeightSeekBar;
import com.solrolor.views.ResponsiveTutorialView;
import com.solrolor.views.SubscriptionAddonForFlirtsView;
import com.solrolor.views.SubscriptionListPurchaseLayout;
import com.solrolor.views.SubscriptionView;
import com.solrolor.views.adapters.ProfilesStackViewAdapter;
import com.solrolor.voicetagline.di.VoiceTaglineModule;
import com.solrolor.vouchers.VouchersFragment;
import com.solrolor.vouchers.VouchersViewModel;
import com.solrolor.web.di.WebComponent;
import com.solrolor.web.di.WebModule;

/**
 * Every inject overload returns void and works on the object it is given, so the caller must
 * already hold a constructed instance. This is why objects the platform creates, such as
 * activities, fragments, services, receivers and views, are passed in here rather than returned.
 * Java chooses the overload at compile time from the argument's static type, not its runtime
 * class. A reference typed as a supertype picks that supertype's overload if one exists, and
 * otherwise fails to compile. SplashActivity has no import, so it resolves inside com.solrolor.
 */
public interface UserComponent {
    // expose managers
    PreferencesManager exposePreferencesManager();
    /**
     * Like exposePreferencesManager above, this takes no arguments. It gives code that has no
     * inject overload a direct way to reach the manager from this graph.
     */
    FlirtsManager exposeFlirtsManager();
    // subcomponent factories
    EditMyProfileComponent plusEditMyProfileModuleAndVoiceTaglineModule(EditMyProfileModule module, VoiceTaglineModule voiceTaglineModule);
    /**
     * Factories named plusXModule and plusXComponent have the same shape: one module in, one
     * component out. Search by return type rather than by name when looking for a feature's
     * factory.
     */
    MyProfileComponent plusMyProfileModule(MyProfileModule module);
    FirstThingFirstComponent plusFirstThingFirstModule(FirstThingFirstModule module);
    PickSchoolComponent plusPickSchoolModule(PickSchoolModule module);
    /**
     * From here on several factory names end in Component although the argument is a module.
     * Renaming any of them changes the method every caller invokes, so callers must change with
     * it.
     */
    RandomChatComponent plusRandomChatComponent(RandomChatModule module);
    GuessComponent plusGuessComponent(GuessModule module);
    ConnectComponent plusConnectComponent(ConnectModule module);
    PointsUsageComponent plusPointsUsageModule(PointsUsageModule module);
    VideoComponent plusVideoComponent(VideoModule module);
    /**
     * Each factory takes its module as an argument, so the caller decides what goes into that
     * module before the component exists.
     */
    TodaysSpecialsComponent plusTodaysSpecialsModule(TodaysSpecialsModule module);
    FiltersComponent plusFiltersComponent(FiltersModule module);
    LoginMigrationComponent plusLoginMigrationComponent(LoginMigrationModule module);
    NPSComponent plusNPSComponent(NPSModule module);
    InterestComponent plusInterestComponent(InterestModule module);
    BoostComponent plusBoostComponent(BoostModule module);
    WebComponent plusWebComponent(WebModule module);
    /**
     * ProfileDetailFragmentComponent and HomeFragmentComponent on the next line need only a
     * VoiceTaglineModule. Nothing else distinguishes their inputs, so the return type is the only
     * thing that tells the two calls apart.
     */
    ProfileDetailFragmentComponent plusProfileDetailFragmentComponent(VoiceTaglineModule module);
    HomeFragmentComponent plusHomeFragmentComponent(VoiceTaglineModule module);
    /**
     * The name mentions ChatModule, unlike most neighbours, but the shape is the same: a
     * ChatModule goes in and a ChatComponent comes out.
     */
    ChatComponent plusChatModule(ChatModule module);
    /**
     * Named in the singular, plusLikeComponent, although it returns LikesComponent, so callers
     * must use this exact spelling.
     */
    LikesComponent plusLikeComponent(LikesModule module);
    /**
     * Named plusFeedbackComponent, yet it takes a ContactUsModule and returns a
     * ContactUsComponent. Code looking for contact-us wiring must call it by this name.
     */
    ContactUsComponent plusFeedbackComponent(ContactUsModule module);
    DeleteAccountComponent plusDeleteAccountModule(DeleteAccountModule module);
    StoreComponent plusStoreComponent(StoreModule module);
    LocationComponent plusLocationComponent(LocationModule module);
    ReportUserComponent plusReportUserComponent(ReportUserModule module);
    MatchMakerIntroductionComponent plusMatchMakerIntroductionComponent(MatchMakerIntroductionModule module);
    MatchMakerVideoComponent plusMatchMakerVideoComponent(MatchMakerVideoModule module);
    /**
     * MainComponent here comes from the videochat main di package. MainActivity is unrelated to it
     * and is injected through its own overload further down.
     */
    MainComponent plusMainComponent(MainModule module);
    OfflineMatchmakingComponent plusOfflineMatchmakingComponent(OfflineMatchmakingModule module);

    // inject Activity
    void inject(SplashActivity activity);
    /**
     * Activities are passed in after they have been created. Any field this call supplies is unset
     * until the call runs, so it must come before the first use of such a field.
     */
    void inject(AddMissingPhotoActivity activity);
    void inject(AlaCarteAddonActivity activity);
    void inject(AlaCarteDialogActivity activity);
    void inject(AlaCarteDialogActivityWithAvatar activity);
    void inject(BillingActivity activity);
    void inject(ChatActivity activity);
    void inject(CityFilterActivity activity);
    void inject(EditRemoteConfigActivity activity);
    /**
     * FBBaseActivity has its own overload. An activity held through an FBBaseActivity reference
     * lands here even when its runtime class is a subclass.
     */
    void inject(FBBaseActivity activity);
    void inject(FBVerificationActivity activity);
    void inject(FullProfileActivity activity);
    void inject(GoPremiumDialogActivityWithAvatar activity);
    /**
     * MainActivity is injected directly, and none of the factories above takes or returns anything
     * named for it.
     */
    void inject(MainActivity activity);
    void inject(MediaPlayerActivity activity);
    void inject(MyGiftsActivity activity);
    void inject(PushedSubscriptionDialogActivity activity);
    void inject(RatePhotoActivity activity);
    void inject(RewardingWebActivity activity);
    void inject(ShareActivity activity);
    void inject(StoreActivity activity);
    void inject(SubscriptionAddonActivity activity);
    void inject(SubscriptionDialogActivity activity);
    void inject(UserProfileRegisterEditActivity activity);
    void inject(WebActivity activity);

    // inject Adapters
    void inject(ChatConversationAdapter adapter);

    // inject LoggedInContext
    void inject(LoggedInContext loggedInContext);

    // inject Dialogs
    void inject(DialogAchievement dialog);
    /**
     * Dialog and popup overloads take the dialog object itself, so the dialog must be constructed
     * before it is passed here.
     */
    void inject(DialogJustGotGift dialog);
    void inject(DialogJustGotSacrificed dialog);
    void inject(DialogJustMatch dialog);
    void inject(DialogJustMatchV2 dialog);
    void inject(DialogPhotoRating dialog);
    void inject(DialogProfileRating dialog);
    void inject(DialogRevealInterest dialog);
    void inject(PopupBoostAndWink popup);
    void inject(PopupFirstThingFirst popup);
    void inject(PopupGiftSenderList popup);
    void inject(PopupGiftWithoutSender popup);
    void inject(PopupGuessAboutYourself popup);
    void inject(PopupGuessGetNotified popup);
    void inject(PopupGuessSummary popup);
    void inject(PopupGuessSummaryAboutYourself popup);
    void inject(PopupOptInToFlirt popup);
    void inject(PopupStartToFlirt popup);
    void inject(PopupWaitToFlirt popup);
    void inject(PopupWebView popup);

    // inject FCM Service
    void inject(SolrolorFirebaseMessagingService service);

    // inject Fragments
    void inject(AlaCarteFragment fragment);
    void inject(BoostFragment fragment);
    /**
     * ChatFragment is injected directly, while chat features can also get a ChatComponent from
     * plusChatModule. The two are separate methods on this interface.
     */
    void inject(ChatFragment fragment);
    void inject(EditMyPhotosFragment fragment);
    void inject(EditMyProfileFragmentV2 fragment);
    void inject(FiltersFragment fragment);
    void inject(GoPremiumFragment fragment);
    void inject(MeFragment fragment);
    void inject(MyGiftsFragment fragment);
    void inject(MyProfileFragmentV3 fragment);
    void inject(PointsFragment fragment);
    /**
     * PointsFragment and PointsFragmentV2 each have their own overload, and the same holds for
     * other versioned classes here. A further version needs another line of its own.
     */
    void inject(PointsFragmentV2 fragment);
    void inject(ProfileFragment fragment);
    void inject(RatePhotoFragment fragment);
    void inject(RewardsFragmentV2 fragment);
    void inject(SettingsFragment fragment);
    void inject(SlidingTabsFragment fragment);
    void inject(SubscriptionBaseFragment fragment);
    void inject(SubscriptionFragmentV2 fragment);
    void inject(UserProfileRegisterEditFragment1 fragment);
    void inject(UserProfileRegisterEditFragment2 fragment);

    // inject Guess
    void inject(QuestionnaireActivity activity);

    // inject Instagram Authenticator
    void inject(InstagramAuthenticatorFragment fragment);
    /**
     * View models are listed next to their fragments, so a view model can be given its
     * dependencies without going through the fragment that owns it.
     */
    void inject(InstagramAuthenticatorViewModel viewModel);

    // inject Interests
    void inject(InterestsAdapter adapter);
    /**
     * Adapter, fragment and view model for interests are each injected by their own overload. Each
     * must be built first, since inject returns nothing.
     */
    void inject(InterestsFragment fragment);
    void inject(InterestsViewModel viewModel);

    // inject Likes
    void inject(LikesActivity activity);

    // inject Login
    void inject(NewLoginActivity activity);
    /**
     * These parameter names spell out the full type name. Names play no part in overload choice;
     * only the parameter type does.
     */
    void inject(FragmentInstructionLoginChat fragmentInstructionLoginChat);
    void inject(FragmentInstructionLoginMatched fragmentInstructionLoginMatched);
    void inject(FragmentInstructionLoginSwipeLeft fragmentInstructionLoginSwipeLeft);
    void inject(FragmentInstructionLoginSwipeRight fragmentInstructionLoginSwipeRight);

    // inject Popup
    void inject(PopupFacebookAlbums popupFacebookAlbums);

    // inject Purchase History
    void inject(PurchaseHistoryFragment purchaseHistoryFragment);
    void inject(PurchaseHistoryViewModel purchaseHistoryViewModel);

    // inject Receivers
    void inject(NotificationCancelledReceiver notificationCancelledReceiver);
    /**
     * The notification receivers and the processor are injected on demand, which lets them reach
     * this graph from outside any activity.
     */
    void inject(NotificationProcessor notificationProcessor);
    void inject(ResetFlirtSentTimeReceiver resetFlirtSentTimeReceiver);

    // inject Region Rating
    void inject(RegionRatingListActivity regionRatingListActivity);
    /**
     * Region rating has its activity, adapter and view model each injected by a separate overload.
     */
    void inject(RegionRatingListAdapter regionRatingListAdapter);
    void inject(RegionRatingListViewModel regionRatingListViewModel);

    // inject Voice Tagline
    void inject(RegisterUserVoiceTaglineFragment registerUserVoiceTaglineFragment);

    // inject Tasks
    void inject(TaskWorker task);
    /**
     * Both task types are passed in as finished objects, so whatever creates a task must call
     * inject on it before the task uses its dependencies.
     */
    void inject(DeleteAccountTask task);

    // inject Slot machine
    void inject(SlotMachineDialog slotMachineDialog);
    /**
     * SlotMachineDialog and SlotMachineViewModel follow the same pairing of screen and view model
     * used for interests and purchase history.
     */
    void inject(SlotMachineViewModel slotMachineViewModel);

    // inject Store
    void inject(DiamondStoreActivity diamondStoreActivity);
    /**
     * Store activities outside com.solrolor.activity are injected here too. StoreActivity above is a
     * different overload.
     */
    void inject(SubscriptionStoreActivity2023 subscriptionStoreActivity2023);

    // Utilities
    void inject(GoogleCurrencyCodeFinder fragment);

    // Verification
    void inject(PhoneInputActivity phoneInputActivity);
    /**
     * Phone verification pairs an input screen with a verification screen, each with its own
     * overload.
     */
    void inject(PhoneVerificationActivity phoneVerificationActivity);

    // Video Chat
    void inject(ReportVideoChatFragment fragment);
    /**
     * Video chat fragments have overloads here, and there is also a separate MainComponent factory
     * for video chat, so both routes exist side by side.
     */
    void inject(GenderSelectionFragment fragment);
    void inject(RegionSelectionFragment fragment);
    /**
     * TestFragment is listed like any other client. Removing it means deleting this overload
     * together with every call that passes a TestFragment.
     */
    void inject(TestFragment fragment);

    // inject Views
    void inject(ContactUsView contactUsView);
    /**
     * Custom views are injected as whole objects, so a view must already exist when it is passed
     * in.
     */
    void inject(EditPhotoLayout editPhotoLayout);
    void inject(HomeTutorialLayout homeTutorialLayout);
    void inject(MainTutorial1Layout mainTutorial1Layout);
    void inject(MainTutorial2Layout mainTutorial2Layout);
    void inject(PointsView pointsView);
    void inject(PopupHtmlOverlayTutorial popupHtmlOverlayTutorial);
    void inject(PurchasableHeightSeekBar purchasableHeightSeekBar);
    void inject(ResponsiveTutorialView responsiveTutorialView);

    /**
     * The three subscription views sit apart from the other views after a blank line but follow
     * the same one-overload-per-type rule.
     */
    void inject(SubscriptionAddonForFlirtsView subscriptionAddonForFlirtsView);
    void inject(SubscriptionListPurchaseLayout subscriptionListPurchaseLayout);
    void inject(SubscriptionView subscriptionView);

    /**
     * ProfilesStackViewAdapter lives in the views.adapters package, separate from
     * ChatConversationAdapter, which is injected near the top.
     */
    void inject(ProfilesStackViewAdapter profilesStackViewAdapter);

    /**
     * VouchersFragment and VouchersViewModel close the list as one more fragment and view model
     * pair. New client types are added as further overloads like these.
     */
    void inject(VouchersFragment vouchersFragment);
    void inject(VouchersViewModel vouchersViewModel);

}
