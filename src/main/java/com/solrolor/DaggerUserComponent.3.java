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
import com.solrolor.connect.di.ConnectComponent;
import com.solrolor.connect.di.ConnectModule;
import com.solrolor.data.LoggedInContext;
import com.solrolor.data.managers.FlirtsManager;
import com.solrolor.data.managers.PreferencesManager;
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
import com.solrolor.fcm.SolrolorFirebaseMessagingService;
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
import com.solrolor.guess.QuestionnaireActivity;
import com.solrolor.guess.v4.di.GuessComponent;
import com.solrolor.guess.v4.di.GuessModule;
import com.solrolor.instagram.InstagramAuthenticatorFragment;
import com.solrolor.instagram.InstagramAuthenticatorViewModel;
import com.solrolor.interest.InterestsAdapter;
import com.solrolor.interest.InterestsFragment;
import com.solrolor.interest.InterestsViewModel;
import com.solrolor.likes.LikesActivity;
import com.solrolor.likes.di.LikesComponent;
import com.solrolor.likes.di.LikesModule;
import com.solrolor.login.NewLoginActivity;
import com.solrolor.login.fragmentinstruction.FragmentInstructionLoginChat;
import com.solrolor.login.fragmentinstruction.FragmentInstructionLoginMatched;
import com.solrolor.login.fragmentinstruction.FragmentInstructionLoginSwipeLeft;
import com.solrolor.login.fragmentinstruction.FragmentInstructionLoginSwipeRight;
import com.solrolor.popup.PopupFacebookAlbums;
import com.solrolor.purchases.PurchaseHistoryFragment;
import com.solrolor.purchases.PurchaseHistoryViewModel;
import com.solrolor.receivers.NotificationCancelledReceiver;
import com.solrolor.receivers.NotificationProcessor;
import com.solrolor.receivers.ResetFlirtSentTimeReceiver;
import com.solrolor.regionrating.RegionRatingListActivity;
import com.solrolor.regionrating.RegionRatingListAdapter;
import com.solrolor.regionrating.RegionRatingListViewModel;
import com.solrolor.registeruser.voicetagline.ui.RegisterUserVoiceTaglineFragment;
import com.solrolor.scheduler.TaskWorker;
import com.solrolor.service.DeleteAccountTask;
import com.solrolor.slotmachine.SlotMachineDialog;
import com.solrolor.slotmachine.SlotMachineViewModel;
import com.solrolor.store.DiamondStoreActivity;
import com.solrolor.store.SubscriptionStoreActivity2023;
import com.solrolor.store.di.StoreComponent;
import com.solrolor.store.di.StoreModule;
import com.solrolor.utils.GoogleCurrencyCodeFinder;
import com.solrolor.verification.PhoneInputActivity;
import com.solrolor.verification.PhoneVerificationActivity;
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
import com.solrolor.vouchers.VouchersFragment;
import com.solrolor.vouchers.VouchersViewModel;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUserComponent {

  /**
   * Component that holds the logged-in user's dependencies and fills fields on objects it does not
   * construct. These are screens, views, view models, adapters, receivers, services and workers.
   * Every public method either hands out one of two managers, fills an object's fields, or opens a
   * child component bound to this instance.
   */
  private static final class UserComponentImpl implements UserComponent {
    /**
     * Held as a raw Provider, so the type is checked only by the cast in exposeFlirtsManager. If a
     * provider of another type were stored here, the call would fail there with ClassCastException
     * instead of at compile time.
     */
    private Provider provideFlirtsManagerProvider;

    /**
     * Raw Provider as well; exposePreferencesManager casts its result in the same way.
     */
    private Provider providePreferencesManagerProvider;

    /**
     * Kept as a field so each child component created below gets a reference to this same parent.
     * That lets children resolve user-level bindings from this instance. It is equal to this for
     * the whole life of the object.
     */
    private final UserComponentImpl userComponentImpl = this;

    /**
     * Asks the provider on every call rather than caching here. Whether callers share one
     * FlirtsManager depends on the provider stored in the field, not on this method.
     */
    @Override
    public FlirtsManager exposeFlirtsManager() {
      return (FlirtsManager) provideFlirtsManagerProvider.get();
    }

    /**
     * Like exposeFlirtsManager, this reads the provider on each call and never stores the result.
     */
    @Override
    public PreferencesManager exposePreferencesManager() {
      return (PreferencesManager) providePreferencesManagerProvider.get();
    }

    /**
     * Each inject overload forwards to a private helper that sets the annotated fields of the
     * given object. Call it before the object reads any of those fields, or they stay at their
     * defaults.
     */
    @Override
    public void inject(NewLoginActivity newLoginActivity) {
      injectNewLoginActivity(newLoginActivity);
    }

    @Override
    public void inject(ShareActivity shareActivity) {
      injectShareActivity(shareActivity);
    }

    @Override
    public void inject(UserProfileRegisterEditActivity userProfileRegisterEditActivity) {
      injectUserProfileRegisterEditActivity(userProfileRegisterEditActivity);
    }

    @Override
    public void inject(SplashActivity splashActivity) {
      injectSplashActivity(splashActivity);
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    @Override
    public void inject(StoreActivity storeActivity) {
      injectStoreActivity(storeActivity);
    }

    @Override
    public void inject(SubscriptionStoreActivity2023 subscriptionStoreActivity2023) {
      injectSubscriptionStoreActivity2023(subscriptionStoreActivity2023);
    }

    @Override
    public void inject(DiamondStoreActivity diamondStoreActivity) {
      injectDiamondStoreActivity(diamondStoreActivity);
    }

    @Override
    public void inject(AddMissingPhotoActivity addMissingPhotoActivity) {
      injectAddMissingPhotoActivity(addMissingPhotoActivity);
    }

    @Override
    public void inject(BillingActivity billingActivity) {
      injectBillingActivity(billingActivity);
    }

    @Override
    public void inject(ChatActivity chatActivity) {
      injectChatActivity(chatActivity);
    }

    @Override
    public void inject(FBBaseActivity fBBaseActivity) {
      injectFBBaseActivity(fBBaseActivity);
    }

    @Override
    public void inject(FullProfileActivity fullProfileActivity) {
      injectFullProfileActivity(fullProfileActivity);
    }

    @Override
    public void inject(MediaPlayerActivity mediaPlayerActivity) {
      injectMediaPlayerActivity(mediaPlayerActivity);
    }

    @Override
    public void inject(MyGiftsActivity myGiftsActivity) {
      injectMyGiftsActivity(myGiftsActivity);
    }

    @Override
    public void inject(QuestionnaireActivity questionnaireActivity) {
      injectQuestionnaireActivity(questionnaireActivity);
    }

    @Override
    public void inject(RatePhotoActivity ratePhotoActivity) {
      injectRatePhotoActivity(ratePhotoActivity);
    }

    @Override
    public void inject(WebActivity webActivity) {
      injectWebActivity(webActivity);
    }

    @Override
    public void inject(SubscriptionAddonActivity subscriptionAddonActivity) {
      injectSubscriptionAddonActivity(subscriptionAddonActivity);
    }

    @Override
    public void inject(PushedSubscriptionDialogActivity pushedSubscriptionDialogActivity) {
      injectPushedSubscriptionDialogActivity(pushedSubscriptionDialogActivity);
    }

    @Override
    public void inject(SubscriptionDialogActivity subscriptionDialogActivity) {
      injectSubscriptionDialogActivity(subscriptionDialogActivity);
    }

    @Override
    public void inject(FBVerificationActivity fBVerificationActivity) {
      injectFBVerificationActivity(fBVerificationActivity);
    }

    @Override
    public void inject(AlaCarteAddonActivity alaCarteAddonActivity) {
      injectAlaCarteAddonActivity(alaCarteAddonActivity);
    }

    @Override
    public void inject(AlaCarteDialogActivity alaCarteDialogActivity) {
      injectAlaCarteDialogActivity(alaCarteDialogActivity);
    }

    @Override
    public void inject(AlaCarteDialogActivityWithAvatar alaCarteDialogActivityWithAvatar) {
      injectAlaCarteDialogActivityWithAvatar(alaCarteDialogActivityWithAvatar);
    }

    @Override
    public void inject(GoPremiumDialogActivityWithAvatar goPremiumDialogActivityWithAvatar) {
      injectGoPremiumDialogActivityWithAvatar(goPremiumDialogActivityWithAvatar);
    }

    @Override
    public void inject(RewardingWebActivity rewardingWebActivity) {
      injectRewardingWebActivity(rewardingWebActivity);
    }

    @Override
    public void inject(EditRemoteConfigActivity editRemoteConfigActivity) {
      injectEditRemoteConfigActivity(editRemoteConfigActivity);
    }

    @Override
    public void inject(CityFilterActivity cityFilterActivity) {
      injectCityFilterActivity(cityFilterActivity);
    }

    @Override
    public void inject(LikesActivity likesActivity) {
      injectLikesActivity(likesActivity);
    }

    @Override
    public void inject(PhoneInputActivity phoneInputActivity) {
      injectPhoneInputActivity(phoneInputActivity);
    }

    @Override
    public void inject(PhoneVerificationActivity phoneVerificationActivity) {
      injectPhoneVerificationActivity(phoneVerificationActivity);
    }

    @Override
    public void inject(PointsFragment pointsFragment) {
      injectPointsFragment(pointsFragment);
    }

    @Override
    public void inject(PointsFragmentV2 pointsFragmentV2) {
      injectPointsFragmentV2(pointsFragmentV2);
    }

    /**
     * Java picks an inject overload by the argument's declared type at compile time. A reference
     * typed as SubscriptionBaseFragment therefore lands here even if the object is a subclass with
     * its own overload. In that case only the fields this helper knows about are set.
     */
    @Override
    public void inject(SubscriptionBaseFragment baseFragment) {
      injectSubscriptionBaseFragment(baseFragment);
    }

    @Override
    public void inject(SlidingTabsFragment slidingTabsFragment) {
      injectSlidingTabsFragment(slidingTabsFragment);
    }

    @Override
    public void inject(BoostFragment boostFragment) {
      injectBoostFragment(boostFragment);
    }

    @Override
    public void inject(EditMyPhotosFragment editMyPhotosFragment) {
      injectEditMyPhotosFragment(editMyPhotosFragment);
    }

    @Override
    public void inject(EditMyProfileFragmentV2 editMyProfileFragmentV2) {
      injectEditMyProfileFragmentV2(editMyProfileFragmentV2);
    }

    @Override
    public void inject(MyGiftsFragment myGiftsFragment) {
      injectMyGiftsFragment(myGiftsFragment);
    }

    @Override
    public void inject(ProfileFragment profileFragment) {
      injectProfileFragment(profileFragment);
    }

    @Override
    public void inject(RatePhotoFragment ratePhotoFragment) {
      injectRatePhotoFragment(ratePhotoFragment);
    }

    @Override
    public void inject(RewardsFragmentV2 rewardsFragmentV2) {
      injectRewardsFragmentV2(rewardsFragmentV2);
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    @Override
    public void inject(UserProfileRegisterEditFragment1 userProfileRegisterEditFragment1) {
      injectUserProfileRegisterEditFragment1(userProfileRegisterEditFragment1);
    }

    @Override
    public void inject(UserProfileRegisterEditFragment2 userProfileRegisterEditFragment2) {
      injectUserProfileRegisterEditFragment2(userProfileRegisterEditFragment2);
    }

    @Override
    public void inject(ChatFragment chatFragment) {
      injectChatFragment(chatFragment);
    }

    @Override
    public void inject(MeFragment meFragment) {
      injectMeFragment(meFragment);
    }

    @Override
    public void inject(MyProfileFragmentV3 myProfileFragmentV3) {
      injectMyProfileFragmentV3(myProfileFragmentV3);
    }

    @Override
    public void inject(AlaCarteFragment alaCarteFragment) {
      injectAlaCarteFragment(alaCarteFragment);
    }

    @Override
    public void inject(FiltersFragment filtersFragment) {
      injectFiltersFragment(filtersFragment);
    }

    @Override
    public void inject(GoPremiumFragment goPremiumFragment) {
      injectGoPremiumFragment(goPremiumFragment);
    }

    /**
     * This overload is chosen only when the argument is declared as SubscriptionFragmentV2. A
     * reference typed as a base class goes to that class's overload instead.
     */
    @Override
    public void inject(SubscriptionFragmentV2 subscriptionFragmentV2) {
      injectSubscriptionFragmentV2(subscriptionFragmentV2);
    }

    @Override
    public void inject(
        FragmentInstructionLoginSwipeRight fragmentInstructionLoginSwipeRight) {
      injectFragmentInstructionLoginSwipeRight(fragmentInstructionLoginSwipeRight);
    }

    @Override
    public void inject(
        FragmentInstructionLoginSwipeLeft fragmentInstructionLoginSwipeLeft) {
      injectFragmentInstructionLoginSwipeLeft(fragmentInstructionLoginSwipeLeft);
    }

    @Override
    public void inject(FragmentInstructionLoginMatched fragmentInstructionLoginMatched) {
      injectFragmentInstructionLoginMatched(fragmentInstructionLoginMatched);
    }

    @Override
    public void inject(FragmentInstructionLoginChat fragmentInstructionLoginChat) {
      injectFragmentInstructionLoginChat(fragmentInstructionLoginChat);
    }

    @Override
    public void inject(RegisterUserVoiceTaglineFragment registerUserVoiceTaglineFragment) {
      injectRegisterUserVoiceTaglineFragment(registerUserVoiceTaglineFragment);
    }

    @Override
    public void inject(TestFragment testFragment) {
      injectTestFragment(testFragment);
    }

    @Override
    public void inject(DialogAchievement dialogAchievement) {
      injectDialogAchievement(dialogAchievement);
    }

    @Override
    public void inject(DialogProfileRating dialogProfileRating) {
      injectDialogProfileRating(dialogProfileRating);
    }

    @Override
    public void inject(DialogJustGotGift dialogJustGotGift) {
      injectDialogJustGotGift(dialogJustGotGift);
    }

    @Override
    public void inject(DialogJustGotSacrificed dialogJustGotSacrificed) {
      injectDialogJustGotSacrificed(dialogJustGotSacrificed);
    }

    @Override
    public void inject(DialogJustMatch dialogJustMatch) {
      injectDialogJustMatch(dialogJustMatch);
    }

    @Override
    public void inject(DialogJustMatchV2 dialogJustMatchV2) {
      injectDialogJustMatchV2(dialogJustMatchV2);
    }

    @Override
    public void inject(PopupWebView popupWebView) {
      injectPopupWebView(popupWebView);
    }

    @Override
    public void inject(PopupWaitToFlirt popupWaitToFlirt) {
      injectPopupWaitToFlirt(popupWaitToFlirt);
    }

    @Override
    public void inject(PopupStartToFlirt popupStartToFlirt) {
      injectPopupStartToFlirt(popupStartToFlirt);
    }

    @Override
    public void inject(PopupOptInToFlirt popupOptInToFlirt) {
      injectPopupOptInToFlirt(popupOptInToFlirt);
    }

    @Override
    public void inject(PopupBoostAndWink popupBoostAndWink) {
      injectPopupBoostAndWink(popupBoostAndWink);
    }

    @Override
    public void inject(DialogRevealInterest dialogRevealInterest) {
      injectDialogRevealInterest(dialogRevealInterest);
    }

    @Override
    public void inject(DialogPhotoRating dialogPhotoRating) {
      injectDialogPhotoRating(dialogPhotoRating);
    }

    @Override
    public void inject(PopupGuessSummaryAboutYourself popupGuessSummaryAboutYourself) {
      injectPopupGuessSummaryAboutYourself(popupGuessSummaryAboutYourself);
    }

    @Override
    public void inject(PopupGuessSummary popupGuessSummary) {
      injectPopupGuessSummary(popupGuessSummary);
    }

    @Override
    public void inject(PopupGuessGetNotified popupGuessGetNotified) {
      injectPopupGuessGetNotified(popupGuessGetNotified);
    }

    @Override
    public void inject(PopupGuessAboutYourself popupGuessAboutYourself) {
      injectPopupGuessAboutYourself(popupGuessAboutYourself);
    }

    @Override
    public void inject(PopupGiftSenderList popupGiftSenderList) {
      injectPopupGiftSenderList(popupGiftSenderList);
    }

    @Override
    public void inject(PopupGiftWithoutSender popupGiftWithoutSender) {
      injectPopupGiftWithoutSender(popupGiftWithoutSender);
    }

    @Override
    public void inject(PopupFirstThingFirst popupFirstThingFirst) {
      injectPopupFirstThingFirst(popupFirstThingFirst);
    }

    @Override
    public void inject(PopupFacebookAlbums popupFacebookAlbums) {
      injectPopupFacebookAlbums(popupFacebookAlbums);
    }

    @Override
    public void inject(PopupHtmlOverlayTutorial popupHtmlOverlayTutorial) {
      injectPopupHtmlOverlayTutorial(popupHtmlOverlayTutorial);
    }

    @Override
    public void inject(ReportVideoChatFragment reportVideoChatFragment) {
      injectReportVideoChatFragment(reportVideoChatFragment);
    }

    @Override
    public void inject(GenderSelectionFragment genderSelectionFragment) {
      injectGenderSelectionFragment(genderSelectionFragment);
    }

    @Override
    public void inject(RegionSelectionFragment regionSelectionFragment) {
      injectRegionSelectionFragment(regionSelectionFragment);
    }

    @Override
    public void inject(HomeTutorialLayout homeTutorialLayout) {
      injectHomeTutorialLayout(homeTutorialLayout);
    }

    @Override
    public void inject(MainTutorial1Layout mainTutorial1Layout) {
      injectMainTutorial1Layout(mainTutorial1Layout);
    }

    @Override
    public void inject(MainTutorial2Layout mainTutorial2Layout) {
      injectMainTutorial2Layout(mainTutorial2Layout);
    }

    @Override
    public void inject(ResponsiveTutorialView responsiveTutorialView) {
      injectResponsiveTutorialView(responsiveTutorialView);
    }

    @Override
    public void inject(ContactUsView contactUsView) {
      injectContactUsView(contactUsView);
    }

    @Override
    public void inject(
        SubscriptionListPurchaseLayout subscriptionListPurchaseLayout) {
      injectSubscriptionListPurchaseLayout(subscriptionListPurchaseLayout);
    }

    @Override
    public void inject(SubscriptionView subscriptionView) {
      injectSubscriptionView(subscriptionView);
    }

    @Override
    public void inject(SubscriptionAddonForFlirtsView subscriptionAddonForFlirtsView) {
      injectSubscriptionAddonForFlirtsView(subscriptionAddonForFlirtsView);
    }

    @Override
    public void inject(PurchasableHeightSeekBar purchasableHeightSeekBar) {
      injectPurchasableHeightSeekBar(purchasableHeightSeekBar);
    }

    @Override
    public void inject(EditPhotoLayout editPhotoLayout) {
      injectEditPhotoLayout(editPhotoLayout);
    }

    @Override
    public void inject(PointsView pointsView) {
      injectPointsView(pointsView);
    }

    /**
     * Adapters get their fields set through this component too, so an adapter built by hand has
     * them only after this call.
     */
    @Override
    public void inject(ChatConversationAdapter chatConversationAdapter) {
      injectChatConversationAdapter(chatConversationAdapter);
    }

    @Override
    public void inject(GoogleCurrencyCodeFinder googleCurrencyCodeFinder) {
      injectGoogleCurrencyCodeFinder(googleCurrencyCodeFinder);
    }

    @Override
    public void inject(ResetFlirtSentTimeReceiver resetFlirtSentTimeReceiver) {
      injectResetFlirtSentTimeReceiver(resetFlirtSentTimeReceiver);
    }

    @Override
    public void inject(NotificationProcessor notificationProcessor) {
      injectNotificationProcessor(notificationProcessor);
    }

    @Override
    public void inject(NotificationCancelledReceiver notificationCancelledReceiver) {
      injectNotificationCancelledReceiver(notificationCancelledReceiver);
    }

    @Override
    public void inject(SolrolorFirebaseMessagingService solrolorFirebaseMessagingService) {
      injectSolrolorFirebaseMessagingService(solrolorFirebaseMessagingService);
    }

    /**
     * LoggedInContext is filled from this component as well. Anything it reads from injected
     * fields is available only after this call.
     */
    @Override
    public void inject(LoggedInContext loggedInContext) {
      injectLoggedInContext(loggedInContext);
    }

    /**
     * Background and system entry points go through this component too. This covers the delete
     * task, receivers, the messaging service and the worker. They must call inject before their
     * injected fields are used.
     */
    @Override
    public void inject(DeleteAccountTask deleteAccountTask) {
      injectDeleteAccountTask(deleteAccountTask);
    }

    @Override
    public void inject(RegionRatingListActivity regionRatingListActivity) {
      injectRegionRatingListActivity(regionRatingListActivity);
    }

    /**
     * View models are injected after construction rather than built by this component. A view
     * model that reads injected fields in its constructor would see them unset.
     */
    @Override
    public void inject(RegionRatingListViewModel regionRatingListViewModel) {
      injectRegionRatingListViewModel(regionRatingListViewModel);
    }

    @Override
    public void inject(RegionRatingListAdapter regionRatingListAdapter) {
      injectRegionRatingListAdapter(regionRatingListAdapter);
    }

    @Override
    public void inject(PurchaseHistoryFragment purchaseHistoryFragment) {
      injectPurchaseHistoryFragment(purchaseHistoryFragment);
    }

    @Override
    public void inject(PurchaseHistoryViewModel purchaseHistoryViewModel) {
      injectPurchaseHistoryViewModel(purchaseHistoryViewModel);
    }

    @Override
    public void inject(VouchersFragment vouchersFragment) {
      injectVouchersFragment(vouchersFragment);
    }

    @Override
    public void inject(VouchersViewModel vouchersViewModel) {
      injectVouchersViewModel(vouchersViewModel);
    }

    @Override
    public void inject(InterestsFragment interestsFragment) {
      injectInterestsFragment(interestsFragment);
    }

    @Override
    public void inject(InterestsViewModel interestsViewModel) {
      injectInterestsViewModel(interestsViewModel);
    }

    @Override
    public void inject(InterestsAdapter interestsAdapter) {
      injectInterestsAdapter(interestsAdapter);
    }

    @Override
    public void inject(SlotMachineViewModel slotMachineViewModel) {
      injectSlotMachineViewModel(slotMachineViewModel);
    }

    @Override
    public void inject(SlotMachineDialog slotMachineDialog) {
      injectSlotMachineDialog(slotMachineDialog);
    }

    @Override
    public void inject(InstagramAuthenticatorViewModel instagramAuthenticatorViewModel) {
      injectInstagramAuthenticatorViewModel(instagramAuthenticatorViewModel);
    }

    @Override
    public void inject(InstagramAuthenticatorFragment instagramAuthenticatorFragment) {
      injectInstagramAuthenticatorFragment(instagramAuthenticatorFragment);
    }

    /**
     * The worker is created outside this component, so its fields are set only when it calls this
     * method.
     */
    @Override
    public void inject(TaskWorker taskWorker) {
      injectTaskWorker(taskWorker);
    }

    @Override
    public void inject(ProfilesStackViewAdapter profilesStackViewAdapter) {
      injectProfilesStackViewAdapter(profilesStackViewAdapter);
    }

    /**
     * Each plus method builds a new child component on every call, with no caching. Two calls with
     * equal modules still give two separate children whose own bindings are not shared.
     */
    @Override
    public StoreComponent plusStoreComponent(StoreModule storeModule) {
      // A null module is rejected here with a NullPointerException, before any child state exists.
      Preconditions.checkNotNull(storeModule);
      // The child receives this component and the module. Its graph therefore combines the
      // module's bindings with this user component's bindings.
      return new StoreComponentImpl(userComponentImpl, storeModule);
    }

    @Override
    public ConnectComponent plusConnectComponent(ConnectModule connectModule) {
      // Same null check as for the store child: a null module fails here, not later inside the
      // child.
      Preconditions.checkNotNull(connectModule);
      return new ConnectComponentImpl(userComponentImpl, connectModule);
    }

    /**
     * The method name stands as declared in UserComponent even though the module and component
     * types say Likes. Renaming it means changing that interface and its callers together.
     */
    @Override
    public LikesComponent plusLikeComponent(LikesModule likesModule) {
      // A null LikesModule fails here with a NullPointerException.
      Preconditions.checkNotNull(likesModule);
      return new LikesComponentImpl(userComponentImpl, likesModule);
    }

    @Override
    public GuessComponent plusGuessComponent(GuessModule guessModule) {
      // A null GuessModule fails here with a NullPointerException.
      Preconditions.checkNotNull(guessModule);
      return new GuessComponentImpl(userComponentImpl, guessModule);
    }

    @Override
    public BoostComponent plusBoostComponent(BoostModule boostModule) {
      // A null BoostModule fails here with a NullPointerException. The returned child is new on
      // each call, like the other children.
      Preconditions.checkNotNull(boostModule);
      return new BoostComponentImpl(userComponentImpl, boostModule);
    }
  }
}
