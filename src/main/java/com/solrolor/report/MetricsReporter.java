/*
 * Routes every analytics action in the app through one reporter. Each public report method builds
 * an event object (a typed Event subclass, a named SolrolorEvent or a NameReportEvent) and hands
 * it to a private synchronized reportEvent chain. That chain stamps the event, edits its attribute
 * map, then forwards it to appflyerReporter and to FirebaseAnalyticsManager along with a cached
 * list of blocked names. Otto @Subscribe handlers turn bus events (Thrift errors, avatar swaps,
 * photo uploads and deletions, profile downloads) into report calls, so the constructor registers
 * on the bus. Some reports are de-duplicated: matches through stored preferences, scroll events
 * through an in-memory per-user map, and the female login through a stored flag.
 */
package com.solrolor.report;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.bus.MainConfigLoadedEvent;
import com.solrolor.common.Application;
import com.solrolor.common.api.json.response.DeletePhotoResponse;
import com.solrolor.common.api.json.response.GetProfileResponse;
import com.solrolor.common.api.json.response.UpdateImageResponse;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.FirebaseAnalyticsManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.model.GiftTransaction;
import com.solrolor.data.managers.model.Preferences;
import com.solrolor.events.AnalyticsManager;
import com.solrolor.events.SolrolorEvent;
import com.solrolor.model.NameReportEvent;
import com.solrolor.objects.TypeNotification;
import com.solrolor.objects.UtmData;
import com.solrolor.report.model.AcceptWinkEvent;
import com.solrolor.report.model.AgeChangePopupChangeEvent;
import com.solrolor.report.model.AgeChangePopupDonotChangeEvent;
import com.solrolor.report.model.AppSettingsEvent;
import com.solrolor.report.model.AvatarChangedEvent;
import com.solrolor.report.model.ButtonPressEvent;
import com.solrolor.report.model.CancelPaymentEvent;
import com.solrolor.report.model.CardSwipedUpEvent;
import com.solrolor.report.model.CloseApplicationEvent;
import com.solrolor.report.model.ConfigChangedEvent;
import com.solrolor.report.model.ConnectedToInstagramEvent;
import com.solrolor.report.model.DMReceivedEvent;
import com.solrolor.report.model.DMSentEvent;
import com.solrolor.report.model.DebugLogEvent;
import com.solrolor.report.model.DeleteAccountEvent;
import com.solrolor.report.model.DeleteWinkEvent;
import com.solrolor.report.model.DislikeEvent;
import com.solrolor.report.model.DislikeTargetedEvent;
import com.solrolor.report.model.DmSuggestionSelectedEvent;
import com.solrolor.report.model.Event;
import com.solrolor.report.model.FbLikesFetchedEvent;
import com.solrolor.report.model.FcmTokenReportedEvent;
import com.solrolor.report.model.FeedbackScreenCloseEvent;
import com.solrolor.report.model.FeedbackScreenOpenEvent;
import com.solrolor.report.model.FeedbackShowEvent;
import com.solrolor.report.model.FemaleLoginEvent;
import com.solrolor.report.model.FirehoseTestEvent;
import com.solrolor.report.model.GenderChangePopupChangeEvent;
import com.solrolor.report.model.GenderChangePopupDonotChangeEvent;
import com.solrolor.report.model.GetLocationEvent;
import com.solrolor.report.model.GiftReceivedEvent;
import com.solrolor.report.model.GiftSentEvent;
import com.solrolor.report.model.GuessIsMadeEvent;
import com.solrolor.report.model.GuessingGameStatusChangedEvent;
import com.solrolor.report.model.InstagramGridScrollEvent;
import com.solrolor.report.model.InstallFromInvitationEvent;
import com.solrolor.report.model.InvitationSentEvent;
import com.solrolor.report.model.LeaveScreenEvent;
import com.solrolor.report.model.LikeEvent;
import com.solrolor.report.model.LikeTargetedEvent;
import com.solrolor.report.model.LikedScrollEvent;
import com.solrolor.report.model.LoggerHelper;
import com.solrolor.report.model.MatchEvent;
import com.solrolor.report.model.MatchSacrificedEvent;
import com.solrolor.report.model.MatchesTopBarScrollEvent;
import com.solrolor.report.model.MessageReadEvent;
import com.solrolor.report.model.MessageReceivedEvent;
import com.solrolor.report.model.MessageSentEvent;
import com.solrolor.report.model.NotificationActionEvent;
import com.solrolor.report.model.OfflineMatchMakingBannerEvent;
import com.solrolor.report.model.OfflineMatchMakingTargetedCardEvent;
import com.solrolor.report.model.OpenApplicationEvent;
import com.solrolor.report.model.PauseAccountEvent;
import com.solrolor.report.model.PhotoChangeEvent;
import com.solrolor.report.model.PhotoGridExpandedEvent;
import com.solrolor.report.model.PhotoOnRegistrationEvent;
import com.solrolor.report.model.ProfileListPressEvent;
import com.solrolor.report.model.ProfilePartViewEvent;
import com.solrolor.report.model.PurchaseEvent;
import com.solrolor.report.model.PushNotificationSettingsEvent;
import com.solrolor.report.model.QuickGiftSentEvent;
import com.solrolor.report.model.RatedPhotoEvent;
import com.solrolor.report.model.ReceivedWinkEvent;
import com.solrolor.report.model.RegistrationCompleteEvent;
import com.solrolor.report.model.SelfAnswerIsProvidedEvent;
import com.solrolor.report.model.SendWinkEvent;
import com.solrolor.report.model.SettingsChangedEvent;
import com.solrolor.report.model.ShowScreenEvent;
import com.solrolor.report.model.SlotMachineResultEvent;
import com.solrolor.report.model.SomeoneMadeGuessEvent;
import com.solrolor.report.model.ThriftErrorEvent;
import com.solrolor.report.model.TutorialDismissedEvent;
import com.solrolor.report.model.TutorialTriggeredEvent;
import com.solrolor.report.model.UTMEvent;
import com.solrolor.report.model.VideoChatCallEnded;
import com.solrolor.report.model.VideoChatCallStarted;
import com.solrolor.report.model.VideoChatCallSwipeAway;
import com.solrolor.report.model.VideoChatLikeClick;
import com.solrolor.report.model.VideoChatMatchReceived;
import com.solrolor.report.model.VideoChatMatchSkip;
import com.solrolor.report.model.VideoChatMatchStart;
import com.solrolor.report.model.VideoChatNSFWCloseCall;
import com.solrolor.report.model.VideoChatNoFaceCloseCall;
import com.solrolor.report.model.VideoChatSelectGender;
import com.solrolor.report.model.VideoChatSelectLocation;
import com.solrolor.report.model.VideoChatSwipeToChat;
import com.solrolor.report.model.ViewInstagramPhotoEvent;
import com.solrolor.report.model.VoiceTaglinePlayEvent;
import com.solrolor.report.model.VoiceTaglineUploadedEvent;
import com.solrolor.report.model.WriteFeedbackNpsDialogLaterEvent;
import com.solrolor.report.model.WriteFeedbackNpsDialogNowEvent;
import com.solrolor.report.model.WriteFeedbackNpsDialogShownEvent;
import com.solrolor.sdk.v2.ApplicationSettings;
import com.solrolor.sdk.v2.Gender;
import com.solrolor.store.UserStoreTrack;
import com.solrolor.utils.DeviceUtils;
import com.solrolor.utils.NumberUtils;
import com.solrolor.utils.SchemeUtil;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.utils.VersionUtils;
import com.squareup.otto.Subscribe;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

/**
 * Besides the injected managers, an instance keeps only the blocked-name cache and the scroll
 * de-duplication map; profile and config values are read again on each call.
 */
public class MetricsReporter {

	private final Context context;
	/**
	 * Holds the event names split from config. It stays null until a non-empty config string is
	 * seen, so the config is read again on every event until then; once set, it is never
	 * refreshed.
	 */
	private List blockedEventsFirebase;
	/**
	 * Remembers, per reporter instance, which scroll events were already sent for which user; this
	 * memory is lost when the reporter is recreated.
	 */
	private final ScrollEventReported scrollEventReported = new ScrollEventReported();
    private final ConfigManager configManager;
	private final ProfileManager profileManager;
	private final GAManager gaManager;
	private final AppflyerReporter appflyerReporter;

    public MetricsReporter(Context context, GAManager gaManager, ProfileManager profileManager, BusProvider busProvider, ConfigManager configManager, AppflyerReporter appflyerReporter) {
		this.gaManager = gaManager;
        this.context = context;
        this.profileManager = profileManager;
        this.configManager = configManager;
		busProvider.register(this);
		setupRemoteLogging();
		this.appflyerReporter = appflyerReporter;
		// With this method reference, every experiment start reported by ConfigManager is sent as
		// a FirehoseTestEvent.
		configManager.setOnExperimentStartedListener(this::reportExperimentStarted);
	}

    private void setupRemoteLogging() {
        String remoteDebuggingUserIds = configManager.getRemoteDebuggingUserIds();
        if (!TextUtils.isEmpty(remoteDebuggingUserIds)) {
		try {
			String[] userIds = remoteDebuggingUserIds.split(",");
			for (String userId : userIds) {
				userId.equals("" + profileManager.getSolrolorProfile().getUserId());
			}
		} catch (Exception e) {}
		}
	}


	/**
	 * Wraps a bare name in a SolrolorEvent; the SolrolorEvent overload of reportEvent then passes
	 * that name on to Firebase.
	 */
	public void reportSimpleSolrolorEvent (String event) {
		SolrolorEvent simpleEvent = new SolrolorEvent(event);
		reportEvent(simpleEvent);
	}

	public void reportStoreViewedEvent (String source) {
		Timber.d("event/store_viewed/source=%s", source);
		SolrolorEvent storeViewed = new SolrolorEvent("store_viewed", "source", source);
		reportEvent(storeViewed);
	}

	/**
	 * The whole map from the track object becomes the event's attributes, under the fixed name
	 * purchase_initiated; the completed and cancelled variants below work the same way.
	 */
	public void reportPurchaseInitiatedEvent (UserStoreTrack userStoreUserStoreTrack) {
		Timber.d("event/purchase_initiated/source=%s", userStoreUserStoreTrack.toMap().toString());
		SolrolorEvent purchaseInitiated = new SolrolorEvent("purchase_initiated", userStoreUserStoreTrack.toMap());
		reportEvent(purchaseInitiated);
	}

	public void reportPurchaseCompletedEvent (UserStoreTrack userStoreUserStoreTrack) {
		Timber.d("event/purchase_completed/source=%s", userStoreUserStoreTrack.toMap().toString());
		SolrolorEvent purchaseCompleted = new SolrolorEvent("purchase_completed", userStoreUserStoreTrack.toMap());
		reportEvent(purchaseCompleted);
	}

	/**
	 * The event name is spelled purchase_canceled with one l, unlike the method name, so anything
	 * keyed on the name must use that spelling.
	 */
	public void reportPurchaseCancelledEvent (UserStoreTrack userStoreUserStoreTrack) {
		Timber.d("event/purchase_canceled/source=%s", userStoreUserStoreTrack.toMap().toString());
		SolrolorEvent purchaseCancelled = new SolrolorEvent("purchase_canceled", userStoreUserStoreTrack.toMap());
		reportEvent(purchaseCancelled);
	}

	/**
	 * Login, account setup and SMS verification reports each send a fixed event name with at most
	 * one attribute, for example login_clicked with a login_type entry.
	 */
	public void reportLoginViewed () {
		SolrolorEvent loginViewedEvent = new SolrolorEvent("login_viewed");
		reportEvent(loginViewedEvent);
	}

	public void reportLoginClicked (String loginType) {
		SolrolorEvent loginClickedEvent = new SolrolorEvent("login_clicked", "login_type", loginType);
		reportEvent(loginClickedEvent);
	}

	public void reportLoginSucceeded (String loginType) {
		SolrolorEvent loginSucceededEvent = new SolrolorEvent("login_succeeded", "login_type", loginType);
		reportEvent(loginSucceededEvent);
	}

	public void reportLoginFailed (String errorMessage) {
		SolrolorEvent loginFailedEvent = new SolrolorEvent("login_failed", "error_message", errorMessage);
		reportEvent(loginFailedEvent);
	}

	public void reportAccountRegistered() {
		SolrolorEvent accountRegisteredEvent = new SolrolorEvent("account_registered");
		reportEvent(accountRegisteredEvent);
	}

	public void reportAccountSetupP1Viewed() {
		SolrolorEvent accountSetupEvent = new SolrolorEvent("account_setup_p1_viewed");
		reportEvent(accountSetupEvent);
	}

	public void reportAccountSetupP2Viewed() {
		SolrolorEvent accountSetupEvent = new SolrolorEvent("account_setup_p2_viewed");
		reportEvent(accountSetupEvent);
	}

	public void reportAccountSetupCompleted() {
		SolrolorEvent event = new SolrolorEvent("account_setup_completed");
		reportEvent(event);
	}

	public void reportSMSVerificationViewed() {
		SolrolorEvent event = new SolrolorEvent("sms_verification_viewed");
		reportEvent(event);
	}

	public void reportSMSVerificationOtpSent() {
		SolrolorEvent event = new SolrolorEvent("sms_verification_otp_sent");
		reportEvent(event);
	}

	public void reportSMSVerificationOtpViewed() {
		SolrolorEvent event = new SolrolorEvent("sms_verification_otp_viewed");
		reportEvent(event);
	}

	public void reportSMSVerificationConfirmed() {
		SolrolorEvent event = new SolrolorEvent("sms_verification_confirmed");
		reportEvent(event);
	}

	public void reportSMSVerificationFailed(String errorMessage) {
		SolrolorEvent event = new SolrolorEvent("sms_verification_failed", "error_message", errorMessage);
		reportEvent(event);
	}

	public void reportSearchProfileEvent(String distance, int resultsNumber) {
	}

	/**
	 * Arguments are not forwarded in the order received: isMobileVer moves to sit right after
	 * countryCode, and gender through visitTime shift back one place. Keep this order in step with
	 * the LikeEvent constructor when changing either.
	 */
	public void reportLike(String distance, String uid, String bio, int height, String jobTitle, long religionId,
						   int educationLevel, String age, int ethnicityId, String countryCode, int gender, int hasDp,
						   int hasGp, String avatar, int cityId, String nickename, int isLastActive, String visitTime,
						   int isMobileVer) {
		
		reportEvent(new LikeEvent(distance, uid, bio, height, jobTitle, religionId, educationLevel, age, ethnicityId,
				countryCode, isMobileVer, gender, hasDp, hasGp, avatar, cityId, nickename, isLastActive, visitTime));
	}

	/**
	 * Uses the same argument reordering as reportLike, here for DislikeEvent.
	 */
	public void reportDislike(String distance, String uid, String bio, int height, String jobTitle, long religionId,
							  int educationLevel, String age, int ethnicityId, String countryCode, int gender, int hasDp,
							  int hasGp, String avatar, int cityId, String nickename,
							  int isLastActive, String visitTime, int isMobileVer) {

		reportEvent(new DislikeEvent(distance, uid, bio, height, jobTitle, religionId, educationLevel, age, ethnicityId,
				countryCode, isMobileVer, gender, hasDp, hasGp, avatar, cityId, nickename, isLastActive, visitTime));
	}
	
	public void reportCardSwipedUp(String toName) {
		reportEvent(new CardSwipedUpEvent(toName));
	}

	public void reportLikeTargetedCard(String receiverId) {
		reportEvent(new LikeTargetedEvent(receiverId));
	}

	public void reportDislikeTargetedCard(String receiverId) {
		reportEvent(new DislikeTargetedEvent(receiverId));
	}

	/**
	 * The method is synchronized so that two threads calling through this instance cannot both
	 * pass the isMatchReported test for the same receiver. As a result, a match is sent at most
	 * once per receiver for as long as the stored list lasts.
	 */
	public synchronized void reportMatch(String receiverId) {
		if (SharedPreferenceUtils.isMatchReported(context, receiverId)) {
			return;
		}
		reportEvent(new MatchEvent(receiverId));
		// The id is recorded only after the send, so an interruption between the two steps can
		// lead to a repeat report, never a missed one.
		SharedPreferenceUtils.addToReportedMatchesList(context, receiverId);
	}

    public void reportConfigChanged(String version) {
        reportEvent(new ConfigChangedEvent(version));
    }

	public void reportOpenApplication() {
		reportEvent(new OpenApplicationEvent());
	}

	public void reportCloseApplication() {
		reportEvent(new CloseApplicationEvent());
	}

	public void reportButtonPress(String buttonName) {
		reportEvent(new ButtonPressEvent(buttonName));
	}

	/**
	 * The screen is set on the event here, but reportEvent later removes any "screen" key from
	 * event.map before forwarding.
	 */
	public void reportButtonPress(String buttonName, String screenName) {
		ButtonPressEvent buttonPressEvent = new ButtonPressEvent(buttonName);
		buttonPressEvent.setScreen(screenName);
		reportEvent(buttonPressEvent);
	}

	/**
	 * Example: if SchemeUtil.isReportDeeplink accepts the url and it carries
	 * ?screen=Chat&button=Send, a Send button press on Chat is reported. With only ?screen=Chat, a
	 * screen view is reported; with neither parameter, nothing is sent. Urls the check rejects are
	 * ignored.
	 */
	public void reportButtonPressFromDeepLink(String url) {
		if(!SchemeUtil.isReportDeeplink(url)) {
			return;
		}

		Uri uri = Uri.parse(url);
		String screenName = uri.getQueryParameter("screen");
		String buttonName = uri.getQueryParameter("button");

		if (!TextUtils.isEmpty(buttonName)) {
			reportButtonPress(buttonName, screenName);
		} else if(!TextUtils.isEmpty(screenName)) {
			reportShowScreen(screenName);
		}
	}

	/**
	 * The enum overload sends button.getValue() as the button name and sets no screen.
	 */
	public void reportButtonPress(Event.EventButton button) {
		reportEvent(new ButtonPressEvent(button.getValue()));
	}

	public void reportThriftError(String name, String errorMessage) {
		reportEvent(new ThriftErrorEvent(name, errorMessage));
	}

	/**
	 * Gender preferences map to codes: MALE gives "1", FEMALE "2", MALE_AND_FEMALE "3", and any
	 * other value, including null, also gives "1". A profile with no gender set therefore reports
	 * the same as MALE. The filter works the same way: BY_COUNTRY "1", BY_DISTANCE "2", anything
	 * else "1".
	 */
	public void reportSettingsChanged(Preferences preferences) {
		String gender;
		if (preferences.getGender() == Preferences.Gender.MALE) {
			gender = "1";
		} else if (preferences.getGender() == Preferences.Gender.FEMALE) {
			gender = "2";
		} else if (preferences.getGender() == Preferences.Gender.MALE_AND_FEMALE) {
			gender = "3";
		} else {
			gender = "1";
		}

		String country;
		if (preferences.getFilter() == Preferences.Filter.BY_COUNTRY) {
			country = "1";
		} else if (preferences.getFilter() == Preferences.Filter.BY_DISTANCE) {
			country = "2";
		} else {
			country = "1";
		}

		// Concatenating with "" gives decimal text, so a distance of 50 becomes "50". Arrays go
		// through Arrays.toString, so cities {3, 7} become "[3, 7]" and a null array becomes
		// "null".
		String distance = "" + preferences.getDistance();
		String heightMin = "" + preferences.getHeightMin();
		String education = Arrays.toString(preferences.getEducation());
		String ageMax = "" + preferences.getAgeMax();
		String ageMin = "" + preferences.getAgeMin();
		String fbsync = preferences.isAllowFBFriends() ? "1" : "0";
		String heightMax = "" + preferences.getHeightMax();
		String listOfCities = Arrays.toString(preferences.getCityIds());
		String countries = Arrays.toString(preferences.getCountryCodes());
		String listOfJobs = Arrays.toString(preferences.getJobs());

		reportEvent(new SettingsChangedEvent(distance, heightMin, gender, education, country,
				ageMax, ageMin, fbsync, heightMax, listOfCities, countries, listOfJobs));
	}

	/**
	 * The steps run in this order: store the top screen name in LoggerHelper, send a view through
	 * gaManager, then send the ShowScreenEvent. The enum overload below repeats these steps but
	 * returns early on null.
	 */
	public void reportShowScreen(String screenName) {
		LoggerHelper.setTopScreenName(screenName);
		gaManager.sendView(screenName);
		reportEvent(new ShowScreenEvent(screenName));
	}

	public void reportLeaveScreen(String screenName) {
		reportEvent(new LeaveScreenEvent(screenName));
	}

	public void reportShowScreen(Event.EventScreen screen) {
		if (screen == null) return;
		LoggerHelper.setTopScreenName(screen.getValue());
		gaManager.sendView(screen.getValue());
		reportEvent(new ShowScreenEvent(screen.getValue()));
	}

	public void reportLeaveScreen(Event.EventScreen screen) {
		if (screen == null) return;
		reportEvent(new LeaveScreenEvent(screen.getValue()));
	}

	/**
	 * If countryCode is empty and no profile is available, event stays null and reportEvent drops
	 * it, so nothing is sent. Coordinates are sent as text, so 51.5 becomes "51.5", and the second
	 * constructor argument is always null.
	 */
	public void reportLocationChange(String countryCode, String city, double latitude, double longitude) {
		GetLocationEvent event = null;
		if (!TextUtils.isEmpty(countryCode)) {
			event = new GetLocationEvent(""+latitude, null, ""+longitude, countryCode);
		} else if (profileManager != null && profileManager.getSolrolorProfile() != null) {
			event = new GetLocationEvent(""+latitude, null, ""+longitude, profileManager.getSolrolorProfile().getCountryCode());
		}

		reportEvent(event);
	}

	/**
	 * Unlike the overload above, this one always sends an event; the country is null when both the
	 * argument and the profile lack one.
	 */
	public void reportLocationChange(String countryCode) {
		if (TextUtils.isEmpty(countryCode) && profileManager != null && profileManager.getSolrolorProfile() != null) {
			countryCode = profileManager.getSolrolorProfile().getCountryCode();
		}
		reportEvent(new GetLocationEvent(null, null, null, countryCode));
	}

	/**
	 * Passing true makes reportEvent remove any "text" entry from the event map before forwarding;
	 * the sent and read message reports below do the same.
	 */
	public void reportMessageReceived(String messageId, String dst, String text, boolean urgent) {
		reportEvent(new MessageReceivedEvent(dst, text, messageId, urgent ? 1 : 0), true);
	}

	public void reportMessageSent(String token, long profileId, String text, boolean urgent) {
		reportEvent(new MessageSentEvent(""+profileId, text, urgent?1:0, token), true);
	}

	public void reportMessageRead(String senderId, String from, String text) {
		reportEvent(new MessageReadEvent(senderId, from, text), true);
	}

	/**
	 * DM reports pass no removeText flag, so any "text" entry in their map is forwarded.
	 */
	public void reportDmSent(String text, String to, String dmId) {
		reportEvent(new DMSentEvent(to, text, dmId));
	}

	public void reportDmReceived(String senderId, String dmId) {
		reportEvent(new DMReceivedEvent(dmId, senderId));
	}

	public void reportDmSuggestionSelected() {
		reportEvent(new DmSuggestionSelectedEvent());
	}

	/**
	 * Sender and receiver ids become decimal strings and isReal becomes 1 or 0. getGift() must be
	 * non-null here, because its price and name are read; the received variant below has the same
	 * requirement.
	 */
	public void reportGiftSent(GiftTransaction giftTransaction) {
		reportEvent(new GiftSentEvent(Integer.toString(giftTransaction.getSenderId()),
				giftTransaction.getGift().getPrice(), giftTransaction.getGiftId(),
				Integer.toString(giftTransaction.getReceiverId()), giftTransaction.isReal() ? 1:0,
				giftTransaction.getGift().getName()));
	}

	public void reportGiftReceived(GiftTransaction giftTransaction) {
		reportEvent(new GiftReceivedEvent(Integer.toString(giftTransaction.getSenderId()),
				giftTransaction.getGift().getPrice(), giftTransaction.getGiftId(),
				Integer.toString(giftTransaction.getReceiverId()), giftTransaction.isReal() ? 1:0,
				giftTransaction.getGift().getName()));
	}

	/**
	 * Returns without sending when either the payment id or the currency is null; productPrice is
	 * passed through unchanged.
	 */
	public void reportPaymentCancellationEvent(String paymentId, long productPrice, String productCurrency, boolean isCoin) {
		if (paymentId == null || productCurrency == null) {
			return;
		}

		CancelPaymentEvent cancellationEvent = new CancelPaymentEvent(productCurrency, paymentId, productPrice);

		reportEvent(cancellationEvent);
	}

	public void reportDeleteWink(long giftId) {
		reportEvent(new DeleteWinkEvent(""+giftId));
	}

	public void reportSacrificeContact(long contactId, int screenType) {
		reportEvent(new MatchSacrificedEvent(screenType, "" + contactId));
	}

	public void reportSendWink() {
		reportEvent(new SendWinkEvent());
	}

	public void reportAcceptWink(long contactId) {
		reportEvent(new AcceptWinkEvent(""+contactId));
	}

	public void reportWinkReceived(String contactId) {
		reportEvent(new ReceivedWinkEvent(contactId));
	}

	public void reportConnectViewSelected(long contactId) {
		reportEvent(new ProfileListPressEvent(contactId, "ConnectList"));
	}

	public void reportQuickGiftSent(boolean isPaid, long senderId, String giftId) {
		reportEvent(new QuickGiftSentEvent(isPaid?1:0, ""+senderId, giftId));
	}

	public void reportPhotoGridExpandedEvent(long senderId) {
		reportEvent(new PhotoGridExpandedEvent(""+senderId));
	}

	public void reportFbLikesFetched(int moviesCount, int booksCount, int televisionCount, int musicCount, int likesCount) {
		reportEvent(new FbLikesFetchedEvent(moviesCount, booksCount, televisionCount, musicCount, likesCount));
	}

	/**
	 * For a NEW_MATCH type this also reports the match, which reportMatch de-duplicates by sender
	 * id. Both methods lock the same monitor, and Java monitors are reentrant, so the nested call
	 * does not block. notification_received is sent for every type.
	 */
	public synchronized void reportPushNotificationReceived(String notificationType, String senderId) {
		if (TypeNotification.NEW_MATCH.getValue().equals(notificationType)) {
			if (!SharedPreferenceUtils.isMatchReported(context, senderId)) {
				reportMatch(senderId);
			}
		}
		reportEvent(new SolrolorEvent("notification_received", "type", notificationType));
	}

	public void reportPushNotificationClicked(String notificationType) {
		reportEvent(new SolrolorEvent("notification_clicked", "type", notificationType));
	}

	/**
	 * AvatarChangedEvent takes the new url first and the old url second.
	 */
	public void reportAvatarChange(String fromUrl, String toUrl) {
		reportEvent(new AvatarChangedEvent(toUrl, fromUrl));
	}

	public void reportPhotoCountOnRegistration(String userId, int count) {
		reportEvent(new PhotoOnRegistrationEvent(count, userId));
	}

	public void reportPhotoChange(String type, String url) {
		PhotoChangeEvent photoChangeEvent = new PhotoChangeEvent(type, url);
		reportEvent(photoChangeEvent);
	}

	public void reportTutorialTriggered() {
		reportEvent(new TutorialTriggeredEvent());
	}

	public void reportTutorialDismissed() {
		reportEvent(new TutorialDismissedEvent());
	}

	/**
	 * Both delete overloads, and both pause overloads below, pass the subcategory value or free
	 * text first and the category value second.
	 */
	public void reportDeleteAccountReason(Event.DeleteCategory category, Event.DeleteSubcategory subcategory) {
		reportEvent(new DeleteAccountEvent(subcategory.getValue(), category.getValue()));
	}

	public void reportDeleteAccountReason(Event.DeleteCategory category, String text) {
		reportEvent(new DeleteAccountEvent(text, category.getValue()));
	}

	public void reportPauseAccountReason(Event.DeleteCategory category, Event.DeleteSubcategory subcategory) {
		reportEvent(new PauseAccountEvent(subcategory.getValue(), category.getValue()));
	}

	public void reportPauseAccountReason(Event.DeleteCategory category, String text) {
		reportEvent(new PauseAccountEvent(text, category.getValue()));
	}

	/**
	 * A null version drops the log entry entirely; message and tag are passed on as given.
	 */
	public void reportDebugLog(String message, String tag, String version) {
		if(version == null){
			return;
		}
		reportEvent(new DebugLogEvent(version, tag, message));
	}

	/**
	 * The event carries the default locale's text form, such as "en_US", or an empty string if no
	 * default is available.
	 */
	public void reportExperimentStarted(String experimentName, String variation, String version) {
		String locale = "";

		if (Locale.getDefault() != null) {
			locale = Locale.getDefault().toString();
		}
		reportEvent(new FirehoseTestEvent(version, locale, variation, experimentName));
	}

	public void reportAnswerProvidedForSelf() {
		reportEvent(new SelfAnswerIsProvidedEvent());
	}

	public void reportSomeoneMadeGuessEvent(long senderId) {
		reportEvent(new SomeoneMadeGuessEvent(senderId));
	}

	/**
	 * Started and finished games share one event class and are told apart only by the status
	 * string.
	 */
	public void reportGuessingGameStarted(long receiverId, long gameId) {
		reportEvent(new GuessingGameStatusChangedEvent("started", gameId, receiverId));
	}

	public void reportGuessingGameFinished(long receiverId, long gameId) {
		reportEvent(new GuessingGameStatusChangedEvent("finished", gameId, receiverId));
	}

	public void reportGuessIsMadeEvent(int correctQuestionsAmount, long senderId,
									   String quizId, int quizStatus, long receiverId, int score) {
		reportEvent(new GuessIsMadeEvent(correctQuestionsAmount, senderId, quizId, quizStatus, receiverId, score));
	}

	public void reportNotificationAction(String action, String notificationType) {
		reportEvent(new NotificationActionEvent(action, notificationType));
	}

	/**
	 * The purchase fields are forwarded to PurchaseEvent in the same order they are received.
	 */
	public void reportPurchaseEvent(String currency, String offer, String orderId, int price,
									long userId, String paymentData, int quantity,
									int source, String type) {
		reportEvent(new PurchaseEvent(currency, offer, orderId, price, userId,
									  paymentData, quantity, source, type));
	}

	public void reportFcmTokenReportedEvent() {
		reportEvent(new FcmTokenReportedEvent());
	}

	public void reportPhotoHasBeenRated(String columnId, String columnTitle,
										String pictureId, String rate) {
		reportEvent(new RatedPhotoEvent(columnId, columnTitle, pictureId, rate));
	}

	public void reportInvitationSentEvent(String medium, int presentsNumber) {
		reportEvent(new InvitationSentEvent(medium, presentsNumber));
	}

	public void reportInstallFromInvitationEvent(long contactId) {
		reportEvent(new InstallFromInvitationEvent(contactId));
	}

	/**
	 * Null utm data is ignored; otherwise the four fields are passed as they are, nulls included.
	 */
	public void reportUtmEvent(UtmData utmData) {
		if (utmData == null) {
			return;
		}

		reportEvent(new UTMEvent(utmData.source, utmData.medium, utmData.content, utmData.campaign));
	}

	/**
	 * The three notification flags become ints through NumberUtils.toInt and are sent with the
	 * stored app language; null settings send nothing.
	 */
	public void reportAppSettingsEvent(ApplicationSettings settings) {
		if (settings == null) return;

		reportEvent(
				new AppSettingsEvent(NumberUtils.toInt(settings.giftMatchNotification),
						NumberUtils.toInt(settings.incomingWinkNotification),
						NumberUtils.toInt(settings.likedViewedNotification),
						SharedPreferenceUtils.getLanguage(context)
				)
		);
	}

	public void reportFemaleLoginEvent() {
		reportEvent(new FemaleLoginEvent());
	}

	public void reportNotificationSettingsEvent(String notificationType, int state) {
		reportEvent(new PushNotificationSettingsEvent(notificationType, state));
	}

	public void reportSlotMachineResultEvent(int result) {
		reportEvent(new SlotMachineResultEvent(result));
	}

	public void reportConnectedToInstagram() {
		reportEvent(new ConnectedToInstagramEvent());
	}

	public void reportViewInstagramPhoto(String url) {
		reportEvent(new ViewInstagramPhotoEvent(url));
	}

	/**
	 * Sends the grid scroll at most once per userId for this reporter's lifetime: it checks first
	 * and records only after sending, so a later call for the same user returns early.
	 */
	public void reportInstagramGridScrollEvent(String userId) {
		if (scrollEventReported.hasAlreadyReportedScrollEventForUser(userId, InstagramGridScrollEvent.class)) {
			return;
		}
		reportEvent(new InstagramGridScrollEvent());
		scrollEventReported.addScrollEventReportedForUser(userId, InstagramGridScrollEvent.class);
	}

	/**
	 * A null profile part sends nothing; otherwise its getValue() is sent along with the viewed
	 * user's id.
	 */
	public void reportProfilePartViewEvent(long userId, Event.ProfilePart profilePart){
		if (profilePart == null) return;
		reportEvent(new ProfilePartViewEvent(userId, profilePart.getValue()));
	}

	/**
	 * The key is the logged-in user's own id, so this fires once per logged-in user per reporter
	 * instance; the top bar scroll below works the same way.
	 */
	public void reportLikedScrollEvent() {
		String userId = String.valueOf(profileManager.getUserId());
		if (scrollEventReported.hasAlreadyReportedScrollEventForUser(userId, LikedScrollEvent.class)) {
			return;
		}
		reportEvent(new LikedScrollEvent());
		scrollEventReported.addScrollEventReportedForUser(userId, LikedScrollEvent.class);
	}

	public void reportMatchesTopBarScrollEvent() {
		String userId = String.valueOf(profileManager.getUserId());
		if (scrollEventReported.hasAlreadyReportedScrollEventForUser(userId, MatchesTopBarScrollEvent.class)) {
			return;
		}
		reportEvent(new MatchesTopBarScrollEvent());
		scrollEventReported.addScrollEventReportedForUser(userId, MatchesTopBarScrollEvent.class);
	}

	public void reportNPSScreenOpened() {
		reportEvent(new FeedbackScreenOpenEvent());
	}

	public void reportNPSScreenClosed() {
		reportEvent(new FeedbackScreenCloseEvent());
	}

	public void reportNPSBanerShowed() {
		reportEvent(new FeedbackShowEvent());
	}

	public void reportWriteFeedbackNpsDialogShownEvent() {
		reportEvent(new WriteFeedbackNpsDialogShownEvent());
	}

	public void reportWriteFeedbackNpsDialogLaterEvent() {
		reportEvent(new WriteFeedbackNpsDialogLaterEvent());
	}

	public void reportWriteFeedbackNpsDialogNowEvent() {
		reportEvent(new WriteFeedbackNpsDialogNowEvent());
	}

	public void reportAgeChangePopupChangeEvent() {
		reportEvent(new AgeChangePopupChangeEvent());
	}

	public void reportAgeChangePopupDonotChangeEvent() {
		reportEvent(new AgeChangePopupDonotChangeEvent());
	}

	public void reportGenderChangePopupChangeEvent() {
		reportEvent(new GenderChangePopupChangeEvent());
	}

	public void reportGenderChangePopupDonotChangeEvent() {
		reportEvent(new GenderChangePopupDonotChangeEvent());
	}

	public void reportVoiceTaglineUploaded() {
		reportEvent(new VoiceTaglineUploadedEvent());
	}

	public void reportVoiceTaglinePlay(String solrolorProfileId) {
		reportEvent(new VoiceTaglinePlayEvent(solrolorProfileId));
	}
	
	public void reportOfflineMatchMakingBannerEvent() {
		reportEvent(new OfflineMatchMakingBannerEvent());
	}
	
	public void reportOfflineMatchMakingTargetedCardEvent() {
		reportEvent(new OfflineMatchMakingTargetedCardEvent());
	}

	/**
	 * Each video chat report wraps its single argument, if it has one, in a dedicated event class
	 * with no further checks.
	 */
	public void reportVideoChatSelectGender(String newGender) {
		reportEvent(new VideoChatSelectGender(newGender));
	}

	public void reportVideoChatSelectLocation(String newLocation) {
		reportEvent(new VideoChatSelectLocation(newLocation));
	}

	public void reportVideoChatSwipeToChat() {
		reportEvent(new VideoChatSwipeToChat());
	}

	public void reportVideoChatMatchReceived(long myId) {
		reportEvent(new VideoChatMatchReceived(myId));
	}

	public void reportVideoChatMatchStart(long matchedWithId) {
		reportEvent(new VideoChatMatchStart(matchedWithId));
	}

	public void reportVideoChatMatchSkip(long skippedUserId) {
		reportEvent(new VideoChatMatchSkip(skippedUserId));
	}

	public void reportVideoChatCallStarted() {
		reportEvent(new VideoChatCallStarted());
	}

	public void reportVideoChatCallSwipeAway() {
		reportEvent(new VideoChatCallSwipeAway());
	}

	public void reportVideoChatCallEnded(int totalTime) {
		reportEvent(new VideoChatCallEnded(totalTime));
	}

	public void reportVideoChatLikeClick() {
		reportEvent(new VideoChatLikeClick());
	}

	public void reportVideoChatNoFaceCloseCall() {
		reportEvent(new VideoChatNoFaceCloseCall());
	}

	public void reportVideoChatNSFWCloseCall() {
		reportEvent(new VideoChatNSFWCloseCall());
	}

	public void reportRegistrationComplete() {
		reportEvent(new RegistrationCompleteEvent());
	}

	/**
	 * Public entry point for free-form names: the name is wrapped in a NameReportEvent and also
	 * passed to Firebase as the event name.
	 */
	public void reportEvent(String event) {
		reportEvent(new NameReportEvent(event), false, event);

	}

	/**
	 * Typed events pass no name, so the nameless Firebase overload is used for them.
	 */
	private synchronized void reportEvent(Event event) {
		reportEvent(event, false, null);
	}

	/**
	 * SolrolorEvent supplies its own name for Firebase.
	 */
	private synchronized void reportEvent(SolrolorEvent event) {
		reportEvent(event, false, event.getName());
	}

	/**
	 * Used by the message reports to request removal of the "text" entry.
	 */
	private synchronized void reportEvent(Event event, boolean removeText) {
		reportEvent(event, removeText, null);
	}

	/**
	 * Central pipeline. Null events are dropped; otherwise the steps run in a fixed order, so all
	 * map edits are done before either reporter sees the event.
	 */
	private synchronized void reportEvent(Event event, boolean removeText, String eventName) {
		if (event == null) {
			return;
		}

		// App version and hardware id are stamped only when Application.getContext() is non-null.
		if (Application.getContext() != null) {
			event.setAppVersion(VersionUtils.getVersionCodeApplication(Application.getContext()));
			event.setHardwareId(DeviceUtils.getHardwareId(Application.getContext()));
		}

		// myId stays 0 for logged-out users and is used only in the debug log line. When no user
		// exists, the event's user id is set to 0. Otherwise it is set to the profile id only
		// while LoggerHelper has no stored profile id or a stored id of 0.
		long myId = 0;
		if (profileManager.hasUser()) {
			myId = profileManager.getSolrolorProfile().getUserId();
			if (LoggerHelper.getProfileId() == null || LoggerHelper.getProfileId() == 0) {
				LoggerHelper.setProfileId(myId);
				event.setUserId(myId);
			}
		} else {
			event.setUserId(0L);
		}

		// A value of -1 is treated as missing and replaced by the device clock; the time
		// difference is logged before that replacement.
		long ntpTime = TimestampManager.getsInstance().getNtpTime();

		Timber.d("NTP time diff : %s", System.currentTimeMillis() - ntpTime);

		if (ntpTime == -1) {
			ntpTime = System.currentTimeMillis();
		}

		Timber.d("ID is %s Event is %s at %s", myId, event.getAction(), new Date(ntpTime));
		// The removeText flag only has an effect when the map exists; a message event with a
		// "text" entry loses it here, before the common key removals.
		if (removeText && event.map != null) {
			event.map.remove("text");
		}

		// Token, hardware id, email and phone number keys, plus screen, logVersion and category,
		// are removed from every map-backed event. Four user attributes from AnalyticsManager are
		// then added, overwriting any entries with the same names.
		if (event.map != null) {
			event.map.remove("socialToken");
			event.map.remove("phoneToken");
			event.map.remove("hardwareId");
			event.map.remove("userEmail");
			event.map.remove("phoneNumber");
			event.map.remove("screen");
			event.map.remove("logVersion");
			event.map.remove("category");

			event.map.put("userRole", AnalyticsManager.INSTANCE.getUserRole());
			event.map.put("userGender", AnalyticsManager.INSTANCE.getUserGender());
			event.map.put("userCountry", AnalyticsManager.INSTANCE.getUserCountry());
			event.map.put("installSource", AnalyticsManager.INSTANCE.getInstallSource());
		}

		// appflyerReporter receives the already edited event, before Firebase does.
		if(appflyerReporter != null){
			appflyerReporter.reportEventToAppFlyers(event);
		}

        // Example: a config value "a,b" gives the list [a, b]. split does not trim, so "a, b"
        // yields " b" with a leading space. An empty config leaves the list null, and null is what
        // Firebase receives.
        if (blockedEventsFirebase == null) {
            String blocked = configManager.getBlockedEventsFirebase();
            if (!TextUtils.isEmpty(blocked)) {
                blockedEventsFirebase = Arrays.asList(blocked.split(","));
            }
        }
        // With no explicit name, the Firebase overload without a name is used; SolrolorEvent and
        // string events pass their own name.
        if (eventName == null) {
            FirebaseAnalyticsManager.reportEventToFirebase(event, blockedEventsFirebase);
        } else {
            FirebaseAnalyticsManager.reportEventToFirebase(event, blockedEventsFirebase, eventName);
        }
    }

	/**
	 * The bus event is ignored unless both its name and its error are present.
	 */
	@Subscribe
	public void onThriftErrorReportEvent(ThriftConnector.ThriftErrorReportEvent thriftErrorReportEvent) {
		if (!(thriftErrorReportEvent.name == null || thriftErrorReportEvent.error == null)) {
			reportThriftError(thriftErrorReportEvent.name, thriftErrorReportEvent.error);
		}
	}

	/**
	 * Only swaps with a null error and both urls present are reported.
	 */
	@Subscribe
	public void onPhotoAtIndexSetAsAvatar(ThriftConnector.SwapAvatarEvent swapAvatarEvent) {
		if (swapAvatarEvent.error == null && swapAvatarEvent.fromUrl != null && swapAvatarEvent.toUrl != null) {
			reportAvatarChange(swapAvatarEvent.fromUrl, swapAvatarEvent.toUrl);
		}
	}

	/**
	 * Any response whose profile has a non-null images value counts as an upload; no url is
	 * available here, so null is sent.
	 */
	@Subscribe
	public void onImageUpdated(UpdateImageResponse updateImageResponse) {
		GetProfileResponse.Profile profile = updateImageResponse.profile;
		if (profile != null && profile.images != null) {
			reportPhotoChange("upload", null);
		}
	}

	/**
	 * The url of the deleted photo is read from the response's user data under "photoUrl".
	 */
	@Subscribe
	public void onImageDeleted(DeletePhotoResponse deletePhotoResponse) {
		if (deletePhotoResponse.getUserData() != null) {
			reportPhotoChange("delete", deletePhotoResponse.getUserData().getString("photoUrl"));
		}
	}

	@Subscribe
	public void onPhotoChanged(ProfileManager.PhotoChangedEvent photoChangedEvent) {
		reportPhotoChange(photoChangedEvent.type, photoChangedEvent.url);
	}

    /**
     * Runs setupRemoteLogging again each time the main config finishes loading.
     */
    @Subscribe
    public void onMainConfigLoadedEvent(MainConfigLoadedEvent event) {
        setupRemoteLogging();
    }

    /**
     * Sends a female login event at most once per stored flag, and only within two hours of the
     * profile's join time.
     */
    @Subscribe
	public void onProfileDownloaded(ThriftConnector.MyFullUserProfileResponse response) {
		if (response.isSuccessful()) {
			// new Date(x).getTime() returns x, so joinedTime is used directly as epoch millis.
			// Example: joining 3,600,000 ms ago gives 3,600,000 < 7,200,000, so the branch runs;
			// joining three hours ago does not.
			long registrationTime = new Date(response.fullUserProfile.joinedTime).getTime();
			long currentTime = System.currentTimeMillis();

			// only within the first two hours after registration
			if (registrationTime > 0 && (currentTime - registrationTime < 2 * 3600000)) {
				boolean registrationReported =
						SharedPreferenceUtils.getBooleanValue(Application.getContext(), "isFemaleRegistrationReported");

				if (!registrationReported) {
					if (response.fullUserProfile.gender == Gender.FEMALE) {
						reportFemaleLoginEvent();
					}
					
					// The flag is saved for every gender, so a later profile download inside the
					// window does not check again, even if the first profile was not female.
					SharedPreferenceUtils.saveBooleanValue(Application.getContext(), "isFemaleRegistrationReported", true);
				}
			}
		}
	}

	/**
	 * Tracks, per user id, the set of scroll event classes already sent; because the map and its
	 * sets use raw types, the casts below are needed.
	 */
	private class ScrollEventReported {

		private Map scrollEventReportedForUser = new HashMap<String, Set<Class>>();

		/**
		 * Returns true only when the user has an entry and that entry contains the class; an
		 * unknown user id returns false.
		 */
		boolean hasAlreadyReportedScrollEventForUser(String userId, Class eventClass) {
			if (scrollEventReportedForUser.containsKey(userId)
					&& ((Set<Class>) (scrollEventReportedForUser.get(userId))).contains(eventClass)) {
				return true;
			}
			return false;
		}

		/**
		 * Gets the existing set or a fresh one and adds the class. The put is what stores a fresh
		 * set; for an existing set it puts back the same object.
		 */
		void addScrollEventReportedForUser(String userId, Class eventClass){
			Set<Class> classes = getEventsForUserId(userId);
			classes.add(eventClass);
			scrollEventReportedForUser.put(userId, classes);
		}

		private Set<Class>  getEventsForUserId(String userId) {
			if (scrollEventReportedForUser.containsKey(userId)) {
					return (Set<Class>) scrollEventReportedForUser.get(userId);
			}
			return new HashSet<>();
		}
	}
}
