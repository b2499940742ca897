/*
 * Drives the home card stack: MatchListManager holds the ordered cards, ProfilesStackViewAdapter
 * binds them into VerticalStackLayoutView, and that view's listener reports swipes and taps back
 * here. Left and right exits funnel into onRatePhotoView, which records likes or dislikes, runs a
 * targeted card's action and tops up targeted cards. Otto @Subscribe handlers react to list, gift,
 * account and tutorial events, mostly by calling setupView, which picks the advice screen or the
 * stack through switchScreen. Injection happens in onCreate and views are built in onCreateView.
 * Rx subscriptions share one CompositeDisposable cleared in onDestroyView, and delayed UI work
 * runs through MultiFunctionalHandler, which onPause empties.
 */
package com.solrolor.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.SchedulerProvider;
import com.solrolor.account.AccountManager;
import com.solrolor.activity.MainActivity;
import com.solrolor.activity.RewardingWebActivity;
import com.solrolor.activity.ShareActivity;
import com.solrolor.activity.StoreActivity;
import com.solrolor.activity.SubscriptionAddonActivity;
import com.solrolor.activity.WebActivity;
import com.solrolor.api.ThriftConnector;
import com.solrolor.behavior.interrupt.InterruptConfigModel;
import com.solrolor.behavior.interrupt.InterruptConfigReadTask;
import com.solrolor.behavior.interrupt.InterruptUserMonitor;
import com.solrolor.boost.BoostActivity;
import com.solrolor.boost.BoostLauncher;
import com.solrolor.boost.usecase.GetBoostScheduleUseCase;
import com.solrolor.boost.usecase.GetBoostStatusUseCase;
import com.solrolor.boost.usecase.GetBoostSummaryUseCase;
import com.solrolor.bus.BusProvider;
import com.solrolor.bus.ClosedHomeTutorialEvent;
import com.solrolor.bus.GoToScreenEvent;
import com.solrolor.bus.HtmlOverlayTutorialNotShownEvent;
import com.solrolor.bus.LocationReceivedEvent;
import com.solrolor.bus.MenuSelectionEvent;
import com.solrolor.bus.PlaySimilaritiesAnimationEvent;
import com.solrolor.bus.RedrawDynamicLayoutEvent;
import com.solrolor.bus.ReloadTopCardEvent;
import com.solrolor.bus.RemoveTopCardEvent;
import com.solrolor.bus.RetrieveActiveSubscriptionEvent;
import com.solrolor.bus.SelectLeftTopCardEvent;
import com.solrolor.bus.SelectRightTopCardEvent;
import com.solrolor.bus.ShowGuessTutorialOnHomeEvent;
import com.solrolor.bus.ShowHomeTutorialEvent;
import com.solrolor.bus.UnlockedSwipesEvent;
import com.solrolor.controller.HandleInsufficientPoints;
import com.solrolor.controller.HandleSubscription;
import com.solrolor.controller.OnBackPressedListener;
import com.solrolor.data.managers.BoostManager;
import com.solrolor.data.managers.ClaimManager;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.CountryGeocodingManager;
import com.solrolor.data.managers.DailyPickManager;
import com.solrolor.data.managers.FillType;
import com.solrolor.data.managers.FirebaseDBConfigManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.data.managers.LocationTrackingManager;
import com.solrolor.data.managers.MatchListManager;
import com.solrolor.data.managers.NotificationGroupManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.data.managers.TargetedCardsManager;
import com.solrolor.data.managers.model.MatchItem;
import com.solrolor.data.managers.model.SolrolorProfile;
import com.solrolor.deleteaccount.usecase.PauseAccountUseCase;
import com.solrolor.guess.AskAQuestionResultHandler;
import com.solrolor.guess.QuestionnaireActivity;
import com.solrolor.helper.DislikeHelper;
import com.solrolor.helper.LikeHelper;
import com.solrolor.helper.MatchItemHelper;
import com.solrolor.homecardinfovisibility.HomeCardInfoVisibility;
import com.solrolor.homecardinfovisibility.HomeCardInfoVisibilityManager;
import com.solrolor.ig.model.InstagramModel;
import com.solrolor.ig.model.Photo;
import com.solrolor.instagram.InstagramAuthenticatorActivity;
import com.solrolor.instagram.InstagramAuthenticatorResultHandler;
import com.solrolor.limitlike.LimitLikeManager;
import com.solrolor.location.launcher.LocationLauncher;
import com.solrolor.model.DynamicLayoutTargetedCard;
import com.solrolor.model.IBaseAdapterModel;
import com.solrolor.model.TargetedCard;
import com.solrolor.nps.NPSActivity;
import com.solrolor.nps.NPSVisibilityHelper;
import com.solrolor.objects.TypeNotification;
import com.solrolor.photogallery.PhotoGalleryActivity;
import com.solrolor.profileinfolabel.ProfileInfoLabelManager;
import com.solrolor.report.GAManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.reportuser.ReportUserLauncher;
import com.solrolor.room.CommonOrmService;
import com.solrolor.room.entity.SolrolorGift;
import com.solrolor.scheduler.TaskWorkerScheduler;
import com.solrolor.sdk.v2.Account;
import com.solrolor.sdk.v2.AccountType;
import com.solrolor.sdk.v2.CardType;
import com.solrolor.sdk.v2.Gift;
import com.solrolor.sdk.v2.InvisibilityReason;
import com.solrolor.sdk.v2.RegistrationStatus;
import com.solrolor.sdk.v2.RewardType;
import com.solrolor.sdk.v2.UserReward;
import com.solrolor.sdk.v2.payments.InternalProduct;
import com.solrolor.snackbar.SolrolorSnackbar;
import com.solrolor.store.StoreManager;
import com.solrolor.todaysspecial.TodaysSpecialManager;
import com.solrolor.todaysspecials.TodaysSpecialsHelper;
import com.solrolor.todaysspecials.TodaysSpecialsTooltip;
import com.solrolor.tooltip.ToolTipManager;
import com.solrolor.tutorial.TutorialHelper;
import com.solrolor.userlabels.ThriftUserLabelsRepository;
import com.solrolor.utils.ActivityUtils;
import com.solrolor.utils.PointsUtils;
import com.solrolor.utils.PushUtil;
import com.solrolor.utils.SchemeUtil;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.utils.TutorialStatusUtils;
import com.solrolor.utils.UiUtils;
import com.solrolor.utils.Utils;
import com.solrolor.view.newswipe.SolrolorProfileCollapsedHeightRatioProvider;
import com.solrolor.view.newswipe.view.DynamicLayoutTargetedCardView;
import com.solrolor.view.newswipe.view.SolrolorCardView;
import com.solrolor.view.newswipe.view.SolrolorProfileView;
import com.solrolor.view.newswipe.view.ProfileFillVoiceTaglineCardView;
import com.solrolor.view.newswipe.view.VerticalStackLayoutView;
import com.solrolor.views.AlertDialogUtils;
import com.solrolor.views.MyTextView;
import com.solrolor.views.OneTouchGiftView;
import com.solrolor.views.PopupHtmlOverlayTutorial;
import com.solrolor.views.RippleButton;
import com.solrolor.views.adapters.ProfilesStackViewAdapter;
import com.solrolor.views.toastview.ToastView;
import com.solrolor.views.widget.RadarView;
import com.solrolor.views.widget.SimilaritiesAnimatableView;
import com.solrolor.voicetagline.binder.VoiceTaglineProfilesStackViewBinder;
import com.solrolor.voicetagline.di.VoiceTaglineModule;
import com.solrolor.voicetagline.viewmodel.VoiceTaglineViewModel2;
import com.squareup.otto.Subscribe;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Implements three callbacks: the HTML overlay tutorial listener (both methods are empty here),
 * the daily pick loaded callback that inserts the pick as the top card, and back-press handling
 * that lets a dynamic layout card step back first.
 */
public class HomeFragment extends TutorialEnabledFragment
		implements PopupHtmlOverlayTutorial.TutorialListener, DailyPickManager.OnDailyPickLoadedListener, OnBackPressedListener {

	/**
	 * Doubles as the tag passed with quick gifts, so onSentQuickGift can tell its own responses
	 * from others. It is also passed to the insufficient-points handler when a boost cannot be
	 * bought.
	 */
	private static final String TAG = "HomeFragment";

	@Inject
	GAManager gaManager;
	@Inject
	CommonOrmService commonOrmService;
	@Inject
	HomeCardInfoVisibilityManager homeCardInfoVisibilityManager;
	@Inject
	TargetedCardsManager targetedCardsManager;
	@Inject
	DailyPickManager dailyPickManager;
	@Inject
	AccountManager accountManager;
	@Inject
	ClaimManager claimManager;
	@Inject
	MatchListManager matchListManager;
	@Inject
	TutorialHelper tutorialHelper;
	@Inject
	ConfigManager configManager;
	@Inject
	LimitLikeManager limitLikeManager;
	@Inject
	GiftsManager giftsManager;
	@Inject
	CountryGeocodingManager countryGeocodingManager;
	@Inject
	LocationTrackingManager locationManager;
	@Inject
	MetricsReporter metricsReporter;
	@Inject
	BusProvider busProvider;
	@Inject
	InstagramAuthenticatorResultHandler instagramAuthenticatorResultHandler;
	@Inject
	SubscriptionManager subscriptionManager;
	@Inject
	ProfileManager profileManager;
	@Inject
	FirebaseDBConfigManager firebaseDBConfigManager;
	@Inject
	ThriftUserLabelsRepository thriftUserLabelsRepository;
	@Inject
	SchedulerProvider schedulerProvider;
	@Inject
	BoostLauncher boostLauncher;
	@Inject
	StoreManager storeManager;
	@Inject
	BoostManager boostManager;
	@Inject
	ProfileInfoLabelManager profileInfoLabelManager;
	@Inject
	ThriftConnector thriftConnector;
	@Inject
	NotificationGroupManager notificationGroupManager;
	@Inject
	ContactsManager contactsManager;
	@Inject
	NPSVisibilityHelper npsVisibilityHelper;
	@Inject
	VoiceTaglineProfilesStackViewBinder voiceTaglineProfilesStackViewBinder;
	@Inject
	VoiceTaglineViewModel2 voiceTaglineViewModel2;
	@Inject
	TodaysSpecialManager todaysSpecialManager;

	/**
	 * The swipeable card stack. It is set in onCreateView, and many bus handlers dereference it
	 * without a null check, so they rely on the view having been created.
	 */
	private VerticalStackLayoutView mVerticalViewPagerView;
	/**
	 * Created in initializeProfilesScreen; its item 0 is treated as the top card. Its bus
	 * registration is tied to the visible lifecycle: registerBus in onResume, releaseBus in
	 * onPause.
	 */
	private ProfilesStackViewAdapter profileAdapter;
	private View adviceScreen;
	private TextView tvActionStatus;
	private View tvOpenPref;
	private RadarView progressBar;
	private TextView tvTutorialGuessUser;
	/**
	 * Built at the end of onCreateView. It stays null until then, which is why onPause checks it
	 * before draining the queue.
	 */
	private MultiFunctionalHandler multiFunctionHandler;
	private View noProfilesContent;
	/**
	 * Set by ShowHomeTutorialEvent and cleared by ClosedHomeTutorialEvent. While it is true,
	 * onResume and a delayed runnable hide the card buttons again after redraws.
	 */
	private boolean isShowingHomeTutorial;
	/**
	 * User id requested through showProfileCardFromUrl. It is cleared once the matching
	 * FullUserProfileResponse inserts the card, which stops the same card from being added twice.
	 */
	private String mProfileCardId;
	/**
	 * While true, setupView shows the searching state and skips the match list, whatever it holds.
	 */
	private boolean isLoadingProfileCardFromUrl;
	private RippleButton expandYourFiltersButton;
	private boolean isRatePhotoEnabled;

	private View locationAdvice;
	/**
	 * Holds a dynamic layout URL that arrived while matchListManager was still null. onCreateView
	 * replays it and then clears it.
	 */
	private String mDynamicLayoutUrl;
	private View guessTutorialOnCardMainLayout;
	private View guessTutorialOnCardContentLayout;

	/**
	 * Set by ReloadTopCardEvent and consumed in onHiddenChanged. The redraw waits until the
	 * fragment is shown again rather than happening while hidden.
	 */
	private boolean redrawTopCard;

	/**
	 * -1 means no screen has been applied yet, so the first switchScreen call always takes effect
	 * even if it asks for MODE_EMPTY.
	 */
	private int mode = -1;
	/**
	 * Counts swipes since the last onResume and is pushed into the adapter after each rating.
	 */
	private int rateCounter;
	private MyTextView pointsTextView;
	/**
	 * The screen last reported to metrics. setCurrentScreen reports a leave and a show only when
	 * this value actually changes.
	 */
	private Event.EventScreen currentScreen = Event.EventScreen.HOME;
	/**
	 * Created asynchronously by checkInterruptConfig, so the swipe callbacks null-check it until
	 * the read task has finished.
	 */
	private InterruptUserMonitor interruptUserMonitor;
	private final boolean showSendAGiftToolTip = false;
	/**
	 * Point balance used by the quick gift and boost checks. updatePoints reloads it from shared
	 * preferences, and account info responses replace it with the server balance.
	 */
	private int creditBalance;
	/**
	 * User id of the last quick gift receiver that reached the success path. onRightCardExit
	 * compares against it so a daily pick already gifted is not gifted again on a right swipe.
	 */
	private int mostRecentQuickGiftReceiver;
	/**
	 * Set the first time a daily pick is inserted, so onDailyPickLoaded adds at most one pick for
	 * each fragment instance.
	 */
	private boolean isDailyPickShown;
	private View content;
	private View bannerView;
	private final MatchItemHelper matchItemHelper;
	/**
	 * Collects every Rx subscription started here. clear() in onDestroyView disposes them but
	 * keeps the container usable for the next view.
	 */
	private final CompositeDisposable disposables = new CompositeDisposable();
	private View todaysSpecialsContainer;
	private TodaysSpecialsHelper todaysSpecialsHelper;

	private View accountPausedContainer;
	private View noFaceContainer;
	private View boostContainer;
	private ImageView iconBoostActive;
	private ImageView iconBoostInactive;
	/**
	 * Both drawables are resolved from theme attributes in onCreate, before initBoostButton
	 * applies them.
	 */
	private Drawable activeBoostDrawable;
	private Drawable inactiveBoostDrawable;
	private LottieAnimationView iconBoostActiveV2;

	private InternalProduct productBoost;
	/**
	 * Config flag, read in onCreate. It selects the boost launcher path instead of BoostActivity,
	 * the Lottie active icon instead of the blinking one, and whether updateBoostButtons waits for
	 * a status result.
	 */
	private boolean enableBoostV2 = false;

	public HomeFragment() {
		this.matchItemHelper = new MatchItemHelper();
	}

	/**
	 * Re-checks location settings and permission on each start. This pairs with onStop, which only
	 * pauses tracking.
	 */
	@Override
	public void onStart() {
		super.onStart();
		checkPermissionsSettingsAndStartTrackLocation();
	}

	@Override
	public void onStop() {
		// Pauses location tracking before super.onStop. onDetach stops it fully.
		locationManager.pauseTrackLocation();
		super.onStop();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The per-resume swipe count starts again from zero.
		rateCounter = 0;

		// Re-evaluates empty versus stack without forcing an adapter reload; reload is false.
		setupView(false);

		updatePoints();
		// updatePoints first shows the cached preference value, then loadPoints refreshes the
		// account in the background. observePoints repaints when the new points arrive.
		loadPoints();
		if (subscriptionManager.hasValidSubscription()) {
			UiUtils.applyAvailablePointsFormatting(true, pointsTextView);
		}
		checkInterruptConfig();
		matchListManager.refreshInBgIfExpired();
		dailyPickManager.loadDailyPick(this);
		// The 50 ms post lets the stack finish its pending layout before the buttons are hidden,
		// so a redraw during resume does not bring them back.
		if (isShowingHomeTutorial) {
			// Hide buttons
			mVerticalViewPagerView.postDelayed(new Runnable() {
				@Override
				public void run() {
					mVerticalViewPagerView.hideButtons();
				}
			}, 50);
		}

		// These subscriptions are added on every resume and are disposed together in
		// onDestroyView.
		observeConfigs();
		// Pairs with releaseBus in onPause.
		profileAdapter.registerBus();
		observeHiddenStatus();
		checkBoostOption();
	}

	/**
	 * Returns false once a dynamic layout card has stepped back through its own navigation, and
	 * true otherwise. The caller decides what a true result does.
	 */
	@Override
	public boolean onBackPressed() {
		if (mVerticalViewPagerView.getSelectedView() != null
				&& mVerticalViewPagerView.getSelectedView() instanceof DynamicLayoutTargetedCardView) {
			DynamicLayoutTargetedCardView verticalStackLayoutChildView = (DynamicLayoutTargetedCardView) mVerticalViewPagerView.getSelectedView();
			if (verticalStackLayoutChildView.canGoBack()) {
				verticalStackLayoutChildView.goBack();
				return false;
			}
		}
		return true;
	}

	@Subscribe
	public void onProfileDownloaded(ThriftConnector.MyFullUserProfileResponse response) {
		// Reports the profile's location only while the geocoding manager has no country code yet
		// and the response carries a location.
		if (response.isSuccessful()) {
			String loc = response.fullUserProfile.location;
			if (countryGeocodingManager.getCountryCode() == null && loc != null) {
				metricsReporter.reportLocationChange(loc);
			}
		}
	}

	// this method listens for the response from the server when a user claims a reward
	@Subscribe
	public void onClaimRewardResponse(ThriftConnector.ClaimRewardResponse response) {
		// Only successful CARD_INTERACTION claims are handled. The award is read from
		// claimManager, account info is refreshed so the balance updates, and a local notification
		// showing the award is pushed 200 ms later.
		if (response.isSuccessful() && response.type == RewardType.CARD_INTERACTION) {
			final int award = claimManager.getReward(response.type).award;
			thriftConnector.accountInfo(profileManager.getToken());
			android.os.Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					PushUtil.pushNotify(getActivity(), getActivity().getResources().getString(R.string.reward_video_notification_title, award), getActivity().getResources()
									.getString(R.string.reward_video_notification_desc), TypeNotification.HOME, "misc", TypeNotification.HOME.getId(),
							contactsManager, profileManager, notificationGroupManager, bus, commonOrmService);
				}
			}, 200);
		}
	}

	@Subscribe
	public void onigModelLoadedForTopCardEvent(MatchListManager.IgModelLoadedForTopCardEvent event) {
		// Instagram data for the top card changed its content, so the stack is redrawn through the
		// delayed path.
		redrawCardLayout();
	}

	@Subscribe
	public void onRedrawDynamicLayoutEvent(RedrawDynamicLayoutEvent event) {
		// Only a dynamic layout card on top needs this redraw; other top cards ignore the event.
		if (mVerticalViewPagerView.getSelectedView() != null && mVerticalViewPagerView.getSelectedView() instanceof DynamicLayoutTargetedCardView) {
			redrawCardLayout();
		}
	}

	@Subscribe
	public void onReloadTopCardEvent(ReloadTopCardEvent event) {
		// Only flags the redraw; onHiddenChanged performs it the next time the fragment becomes
		// visible.
		redrawTopCard = true;
	}

	/**
	 * Posts the redraw 100 ms later on the stack view, so it runs after the layout and data
	 * changes already queued on the main thread.
	 */
	public void redrawCardLayout() {
		mVerticalViewPagerView.postDelayed(new Runnable() {
			@Override
			public void run() {
				mVerticalViewPagerView.redrawLayout();
			}
		}, 100);

	}

	@Override
	public void onPause() {
		super.onPause();

		if (multiFunctionHandler != null) {
			// Drops every pending message. That includes a queued similarity animation, the
			// delayed swipe-count check and a pending MSG_ENABLE_CARD_EXIT, which is applied
			// at once instead.
			boolean enableCardExitPending = multiFunctionHandler.hasMessages(MultiFunctionalHandler.MSG_ENABLE_CARD_EXIT);
			multiFunctionHandler.removeCallbacksAndMessages(null);
			if (enableCardExitPending) {
				mVerticalViewPagerView.disableCardExit(false);
			}
		}

		// Undoes registerBus from onResume, so the adapter stops receiving events while the
		// fragment is paused.
		profileAdapter.releaseBus();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come first: everything after this line uses injected managers.
		Application.getUserComponent()
				.plusHomeFragmentComponent(new VoiceTaglineModule(this)).inject(this);
		enableBoostV2 = configManager.getEnableBoostV2();
		isRatePhotoEnabled = configManager.getEnablePhotoRating();
		matchListManager.getNearbyFriends(false);
		enableBoostV2 = configManager.getEnableBoostV2();
		// getDrawable indices follow this array's order: 0 is the inactive icon and 1 is the
		// active icon, whose attribute depends on enableBoostV2.
		int[] attrs = new int[] {
				R.attr.solrolor_inactive_boost_icon,
				enableBoostV2
						? R.attr.solrolor_active_boost_icon_v2 : R.attr.solrolor_active_boost_icon,
				com.solrolor.view.R.attr.solrolor_tab_default_color
		};
		TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs);
		activeBoostDrawable = a.getDrawable(1);
		inactiveBoostDrawable = a.getDrawable(0);
		// A TypedArray must be recycled once read.
		a.recycle();

		// Starts the asynchronous boost status load; its result arrives in updateBoostButtons.
		loadBoost();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A fresh view hierarchy is being built, so the mode is reset and the first switchScreen
		// applies to the new views.
		mode = -1;
		View v = inflater.inflate(R.layout.fragment_home_ver2023, container, false);

		v.findViewById(R.id.actionbar);

		// adviceScreen is assigned inline and then wired up by initializeAdviceScreen.
		initializeAdviceScreen(adviceScreen = v.findViewById(R.id.adviceScreen));
		mVerticalViewPagerView = v.findViewById(R.id.verticalviewpager);
		// Needs mVerticalViewPagerView assigned just above. It creates profileAdapter, which the
		// listener setup further down depends on.
		initializeProfilesScreen();

		accountPausedContainer = v.findViewById(R.id.paused_container);
		v.findViewById(R.id.unpause_profile_button).setOnClickListener(clickedView -> unpauseProfile());

		noFaceContainer = v.findViewById(R.id.no_face_container);
		v.findViewById(R.id.no_face_button).setOnClickListener(clickedView -> uploadPhotos());

		content = v.findViewById(R.id.content);
		tvHeader = v.findViewById(R.id.tv_header);
		bannerView = v.findViewById(R.id.banner_view);
		noProfilesContent = v.findViewById(R.id.no_profile_container);
		locationAdvice = v.findViewById(R.id.location_advice);
		expandYourFiltersButton = v.findViewById(R.id.no_profiles_button);
		expandYourFiltersButton.setOnClickListener(clickedView -> expandYourFilters());

		todaysSpecialsContainer = v.findViewById(R.id.todays_specials_container);
		initTodaysSpecials();

		boostContainer = v.findViewById(R.id.boost_container);
		initBoostButton(v);

		// Forces an adapter reload into the newly inflated stack when matches already exist.
		setupView(true);
		// Replays a dynamic layout URL received before injection, then forgets it so it is not
		// applied again.
		if (mDynamicLayoutUrl != null) {
			showDynamicLayoutCardFromUrl(mDynamicLayoutUrl);
			mDynamicLayoutUrl = null;
		}
		// Replays a pending profile id unless a load for it is already in flight.
		if (mProfileCardId != null && !isLoadingProfileCardFromUrl) {
			showProfileCardFromUrl(mProfileCardId);
		}
		pointsTextView = v.findViewById(R.id.store_points_text_view);
		pointsTextView.setOnClickListener(clickedView -> {
			if (!ActivityUtils.isFinishing(getActivity())) {
				startActivity(StoreActivity.getIntent(getActivity(), false, "home_points"));
			}
		});
		updatePoints();
		// Legacy design only; the 2023 design shows the plain number set by updatePoints.
		if (!configManager.getEnableNewDesign2023()) {
			UiUtils.applyAvailablePointsFormatting(subscriptionManager.hasValidSubscription(), pointsTextView);
		}

		guessTutorialOnCardMainLayout = v.findViewById(R.id.guessTutorialOnCardMainLayout);
		guessTutorialOnCardContentLayout = v.findViewById(R.id.guessTutorialOnCardContentLayout);
		tvTutorialGuessUser = v.findViewById(R.id.tv_tutorial_guess_user);
		// Tapping the overlay dismisses the guess tutorial.
		guessTutorialOnCardMainLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				guessTutorialOnCardMainLayout.setVisibility(View.GONE);
			}
		});
		// Tapping the tutorial content also dismisses it, and scrolls the top card down.
		guessTutorialOnCardContentLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				guessTutorialOnCardMainLayout.setVisibility(View.GONE);
				mVerticalViewPagerView.scrollTheTopCardToBottom();
			}
		});

		// Targeted cards start their Lottie animation. A daily pick plays the pick animation 300
		// ms later if a URL is configured. Any MatchItem then gets the gift unlock tutorial check.
		profileAdapter.setOnShowCardListener(new ProfilesStackViewAdapter.OnShowCardListener() {
			@Override
			public void onShowCard(IBaseAdapterModel item) {
				if (item instanceof TargetedCard) {
					showTargetedCardAnimation((TargetedCard) item);
				} else if (item instanceof MatchItem) {
					if (((MatchItem) item).isDailyPick) {
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								if (!TextUtils.isEmpty(dailyPickManager.getDailyPickAnimationUrl())) {
									((MainActivity) getActivity()).playLottieAnimation(dailyPickManager.getDailyPickAnimationUrl());
								}
							}
						}, 300);
					}
					checkAndDisplayUnlockTutorialIfApplicable();
				}
			}
		});

		// The card action button routes to another screen through the bus, asking it to open
		// photos.
		profileAdapter.setOnCardActionListener(actionView -> busProvider.post(new GoToScreenEvent(3, MeFragment.Action.OpenPhotos)));

		// Only the VoiceTagline fill type shows a tooltip when shown. Only Height and Tagline
		// completions show a snackbar; other fill types do nothing.
		profileAdapter.setOnProfileCompletionListener(new ProfilesStackViewAdapter.OnProfileCompletionListener() {

			@Override
			public void onProfileShown(FillType fillType, View view) {
				if (fillType == FillType.VoiceTagline) {
					showVoiceTaglineTooltip(view);
				}
			}

			@Override
			public void onProfileCompletionCompleted(FillType fillType) {
				FragmentActivity activity = getActivity();
				if (ActivityUtils.isNotFinishing(activity)) {
					switch (fillType) {
						case Height:
							new SolrolorSnackbar(activity)
									.showHeightUpdated();
							break;
						case Tagline:
							new SolrolorSnackbar(activity)
									.showTaglineUpdated();
							break;
					}
				}
			}
		});

		SimilaritiesAnimatableView similaritiesView = v.findViewById(R.id.similarities_highlighter);

		// Built last because it needs the stack view, the adapter and the similarities view found
		// above. It keeps them only through weak references.
		multiFunctionHandler = new MultiFunctionalHandler(getActivity(), metricsReporter, claimManager, configManager, mVerticalViewPagerView,
				profileAdapter, similaritiesView, profileManager);

		// Starts the Rx observers. observeConfigs is also called from onResume.
		observeEvents();
		firebaseDBConfigManager.synchronizeWithDB();

		return v;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		locationManager.stopTrackLocation();
	}

	/**
	 * Disposes the Rx subscriptions before the views they update are torn down.
	 */
	@Override
	public void onDestroyView() {
		disposables.clear();
		super.onDestroyView();
	}

	/**
	 * Central swipe handler; isLike is true for a right exit. It records the rating by item type,
	 * and a like then feeds the swipe counter. Targeted MatchItems return early, so their likes
	 * are not counted.
	 */
	public void onRatePhotoView(boolean isLike, Object matchItem) {
		showSlidingTabs(true);

		// The overlay tutorial is checked 500 ms later, after the next card has settled.
		mVerticalViewPagerView.postDelayed(new Runnable() {
			@Override
			public void run() {
				showHtmlOverlayTutorialIfApplicable(isLike);
			}
		}, 500);

		rateCounter++;
		profileAdapter.setCounter(rateCounter);

		if (matchItem instanceof MatchItem) {
			MatchItem item = (MatchItem) matchItem;
			// A targeted MatchItem is recorded only when it has an external URL and a positive
			// target id. A like also opens that URL in WebActivity first.
			if (item.isTargeted()) {
				if (item.externalUrl != null && item.targetId > 0) {
					if (isLike) {
						Intent webIntent = new Intent(getActivity(), WebActivity.class);
						webIntent.putExtra("key_url", item.externalUrl);
						getActivity().startActivity(webIntent);
					}
					targetedCardsManager.likeDislikeCard(item.targetId, isLike, true, CardType.DYNAMIC_LAYOUT);
					loadMoreTargetedCards(CardType.DYNAMIC_LAYOUT);
				}
				return;
			} else {
				// Regular profiles go through LikeHelper or DislikeHelper with the HOME screen
				// tag. Once the adapter runs out, the empty screen is shown.
				if (isLike) {
					new LikeHelper(matchListManager, metricsReporter, matchItemHelper,
							todaysSpecialManager)
							.like(item, Event.EventScreen.HOME);
				} else {
					new DislikeHelper(matchListManager, metricsReporter, matchItemHelper,
							todaysSpecialManager)
							.dislike(item, Event.EventScreen.HOME);
				}
				if (!hasProfilesToDisplay()) {
					switchScreen(MODE_EMPTY);
				}
			}
		} else if (matchItem instanceof TargetedCard) {
			TargetedCard item = (TargetedCard) matchItem;
			// Records the like or dislike first; the action below runs only for likes.
			targetedCardsManager.likeDislikeCard(item.getId(), isLike, item.getCardType());
			if (isLike) {
				// Action URL routing: an external link opens through the system, an http URL opens
				// in-app, and a registered scheme is claimed and then opened as a deep link. With
				// no URL, a reward is claimed directly or the slot machine reward is used.
				if (!TextUtils.isEmpty(item.getActionUrl())) {
					if (item.isExternalLink()) {
						openWebPage(item.getActionUrl());
					} else {
						// With a reward type, RewardingWebActivity gets the reward type, the delay
						// before claiming and the card id. Otherwise the newer web screen opens
						// with an end-side enter transition.
						if (item.getActionUrl().startsWith("http")) {
							Intent webIntent;
							if (item.getRewardType() != null) {
								webIntent = new Intent(getActivity(), RewardingWebActivity.class);
								webIntent.putExtra("key_reward_type", item.getRewardType());
								webIntent.putExtra("key_delay_to_claim_reward_in_seconds", item.getDelayToClaimReward());
								webIntent.putExtra("key_reward_object_key", item.getId());
							} else {
								webIntent = new Intent(getActivity(), WebActivity.class);
							}
							webIntent.putExtra("key_url", item.getActionUrl());
							if (item.getRewardType() != null) {
								getActivity().startActivity(webIntent);
							} else {
								getActivity().startActivity(com.solrolor.web.ui.WebActivity.Companion.startIntent(getContext(),
										item.getActionUrl(),
										null,
										com.solrolor.web.ui.WebActivity.EnterTransition.FROM_END,
										false,
										true));
							}
						} else if (SchemeUtil.contains(item.getActionUrl())) {
							// A scheme link claims its reward before the implicit deep link intent
							// is started.
							if (item.getRewardType() != null) {
								thriftConnector.claimReward(profileManager.getToken(), item.getRewardType(), item.getId());
							}
							Intent deepLinkIntent = new Intent();
							deepLinkIntent.setData(Uri.parse(item.getActionUrl()));
							startActivity(deepLinkIntent);
						}
					}
				} else {
					if (item.getRewardType() != null) {
						thriftConnector.claimReward(profileManager.getToken(), item.getRewardType(), item.getId());
					} else {
						// The slot machine reward is claimed only when the card asks for spin-win,
						// the manager has that reward and its award is above zero.
						if (item.shouldShowSpinWin() && claimManager.contains(RewardType.SLOT_MACHINE)) {
							final int reward = claimManager.getReward(RewardType.SLOT_MACHINE).award;
							if (reward > 0) {
								claimManager.claimReward(RewardType.SLOT_MACHINE, reward)
										.observeOn(schedulerProvider.main())
										.subscribeOn(schedulerProvider.io())
										.subscribe();
							}
						}
					}
				}
			}
			// Stops the card's Lottie animation started in onShowCard.
			if (item.getAnimationUrl() != null) {
				stopTargetedCardAnimation(item);
			}
			// Requests more targeted cards of this type once the stock runs low.
			loadMoreTargetedCards(item.getCardType());
		}
		// Likes bump a persistent counter. Past 10 likes, and until the user has been asked, a
		// check is re-armed 5000 ms ahead. Removing the pending message first collapses rapid
		// likes: likes number 11 and 12 two seconds apart give one check, 5 s after the 12th.
		if (isLike) {
			SharedPreferenceUtils.incrementNumberOfSwipedProfile(getActivity());
			final int counter = SharedPreferenceUtils.getIntValue(getActivity(), "number_of_swiped_profiles");
			if (counter > 10) {
				boolean isUserAskedAfterInitialSwipes = SharedPreferenceUtils.getBooleanValue(getActivity(), "asked_after_initial_likes");
				if (isUserAskedAfterInitialSwipes) {
					return;
				}
				multiFunctionHandler.removeMessages(MultiFunctionalHandler.MSG_CHECK_FOR_NUMBER_OF_SWIPED_CARDS);
				multiFunctionHandler.sendEmptyMessageDelayed(MultiFunctionalHandler.MSG_CHECK_FOR_NUMBER_OF_SWIPED_CARDS, 5000);
			}
		}
	}

	public void openWebPage(String url) {
		// resolveActivity returning null means no app can open the URL, and the click is dropped
		// instead of startActivity throwing.
		Uri webpage = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
		if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
			startActivity(intent);
		}
	}

	// Show html overlay tool tips (if any)
	private void showHtmlOverlayTutorialIfApplicable(Boolean isLike) {

		// A chain of guards: tutorials must be allowed, the selected card must be a profile view
		// with visible buttons, and a like flag must be given. A null flag, as setupView passes,
		// ends here.
		if (!canShowTutorial()) {
			return;
		}
		final View visibleView = mVerticalViewPagerView.getSelectedView();
		if (!(visibleView instanceof SolrolorProfileView)) {
			return;
		}
		final SolrolorProfileView profileCard = (SolrolorProfileView) visibleView;
		if (profileCard == null || !profileCard.isButtonsVisible()) {
			return;
		}

		if (isLike == null) {
			return;
		}

		// Index 0 of the match list is the top card. The rating overlay needs a MatchItem with a
		// region rating badge and the tutorial not yet seen.
		IBaseAdapterModel topCard = matchListManager.getMatchAtIdx(0);

		if (topCard != null
				&& topCard instanceof MatchItem
				&& ((MatchItem) topCard).regionRatingBadge != null
				&& TutorialStatusUtils.isShouldShowTutorial(getContext(), "TUTORIAL_OVERLAY_PROFILE_RATING")) {
			showPopupHtmlOverlayTutorial(PopupHtmlOverlayTutorial.Overlay.PROFILE_RATING, null, this);
		}

		// Posts a not-shown event whenever any HTML overlay tutorial is still pending, whether or
		// not one was shown just above.
		if (TutorialStatusUtils.isShouldShowAnyHtmlOverlayTutorial(getContext())) {
			bus.post(new HtmlOverlayTutorialNotShownEvent());
		}
	}

	private void loadMoreTargetedCards(CardType cardType) {
		// A null card type cannot be scheduled.
		if (cardType == null) {
			return;
		}
		int numberOfCards = targetedCardsManager.getCardsCount(cardType);
		// Fewer than 3 cards of the type left schedules the worker with the type's int value: 2
		// left schedules it, 3 does not.
		if (numberOfCards < 3) {
			Bundle bundle = new Bundle();
			bundle.putInt("cardType", cardType.getValue());
			TaskWorkerScheduler.scheduleTargetedCardsWorker(getActivity(), bundle);
		}
	}

	@Subscribe
	public void onUnlockedSwipes(UnlockedSwipesEvent event) {
		// Unlocks the like and dislike buttons, then rebinds and redraws so the cards show the
		// unlocked state.
		mVerticalViewPagerView.setLikeDislikeButtonLocked(false);
		profileAdapter.notifyDataSetChanged();
		mVerticalViewPagerView.redrawLayout();
	}

	@Subscribe
	public void onMatchListUpdated(MatchListManager.MatchListUpdated event) {
		// On failure only the status text changes and the current screen stays. On success the
		// event's listReload decides whether the adapter is reloaded.
		if (!event.success) {
			setTextActionStatus(false, R.string.label_could_not_found_any_more_profiles);
			return;
		}
		Timber.d("onMatchListUpdated is called");
		setupView(event.listReload);
	}

	@Subscribe
	public void onRemoveTopCardEvent(RemoveTopCardEvent event) {
		// Removes the top card through selectRight, the same call used for a right selection.
		mVerticalViewPagerView.selectRight();
	}

	@Subscribe
	public void onSelectLeftTopCardEvent(SelectLeftTopCardEvent event) {
		mVerticalViewPagerView.selectLeft();
	}

	@Subscribe
	public void onSelectRightTopCardEvent(SelectRightTopCardEvent event) {
		mVerticalViewPagerView.selectRight();
	}

	@Subscribe
	public void onGpsStrugglesToGetLocation(LocationTrackingManager.GpsStrugglesToGetLocation event) {
		// GPS trouble re-runs setupView so the status matches the current list state.
		setupView(false);
	}

	/**
	 * mode values; -1 in the field means unset.
	 */
	protected static final int MODE_EMPTY = 0;
	protected static final int MODE_PROFILES = 1;
	private TextView tvHeader;

	/**
	 * Switch current screen between advice, loading screen and actual profiles
	 */
	protected final void switchScreen(int newMode) {
		// Applies only on the first call or on a real change. For example, from -1 to
		// MODE_PROFILES it hides the advice screen, shows the stack, clears the Fresco cache and
		// sets the searching status text.
		if (mode < 0 || mode != newMode) {
			mode = newMode;
			adviceScreen.setVisibility(newMode == MODE_EMPTY ? View.VISIBLE : View.GONE);
			mVerticalViewPagerView.setVisibility(newMode == MODE_PROFILES ? View.VISIBLE : View.GONE);
			if (newMode == MODE_PROFILES) {
				if (mVerticalViewPagerView.getVisibility() == View.VISIBLE) {
					Utils.clearFrescoBitmapCache(bus);
				}
				onShowProfilesScreen();
			}
		}
	}

	protected void setTextActionStatus(boolean progress, int resId) {
		// Does nothing once the fragment is detached. A resId of 0 keeps the current text, and
		// progress toggles the radar.
		if (!isAdded()) return;

		if (resId != 0) {
			tvActionStatus.setText(resId);
		}
		progressBar.setVisibility(progress ? View.VISIBLE : View.GONE);
	}

	/**
	 * Hook run each time the stack becomes the active screen.
	 */
	protected void onShowProfilesScreen() {
		setTextActionStatus(true, R.string.label_searching_for_profiles);
	}

	private void initializeAdviceScreen(View screen) {
		tvActionStatus = screen.findViewById(R.id.tvActionStatus);
		tvOpenPref = screen.findViewById(R.id.btnOpenPref);
		progressBar = screen.findViewById(R.id.progressBar);
		// The preferences button asks the host, through the bus, to switch to another screen.
		tvOpenPref.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bus.post(new GoToScreenEvent(4));
			}
		});
	}

	/**
	 * The listener is set before the adapter exists, and its callbacks read profileAdapter later
	 * at run time. The stack starts on the empty screen until setupView finds matches.
	 */
	private void initializeProfilesScreen() {
		showSlidingTabs(true);
		mVerticalViewPagerView.setEnableShareButton(true);
		mVerticalViewPagerView.setListener(new VerticalStackLayoutView.VerticalStackLayoutViewListener() {
			// Direction of the latest drag from onProgressUpdate; isCardExitAllowed reads it to
			// tell a like from a dislike.
			private boolean mIsRight = false;
			private boolean mIsMovingLeft = false;

			// Stops the running voice tagline timer, then rebinds the players for the new top
			// card, but only for a MatchItem whose card exposes both the summary and full-profile
			// player views.
			@Override
			public void onTopViewChanged() {
				voiceTaglineViewModel2.stopPlayTimer();
				IBaseAdapterModel model = profileAdapter.getItem(0);
				SolrolorProfileView profileCardView = profileAdapter.getCurrentView();
				if (profileCardView != null
						&& profileCardView.getVoiceTaglinePlayerViewInSummary() != null
						&& profileCardView.getVoiceTaglinePlayerViewInFullProfile() != null
						&& model instanceof MatchItem) {
					MatchItem matchItem = (MatchItem) model;
					voiceTaglineProfilesStackViewBinder.bind(String.valueOf(matchItem.getUserId()),
							profileCardView.getVoiceTaglinePlayerViewInSummary(),
							profileCardView.getVoiceTaglinePlayerViewInFullProfile(),
							null);
				}
			}

			// A MatchItem with user id 1 may exit only to the right. Other right exits by users
			// without premium who are not female go through the daily like limit check, with an
			// empty name as fallback. Everything else may exit.
			@Override
			public boolean isCardExitAllowed(Object item) {
				if (item instanceof MatchItem) {
					MatchItem match = (MatchItem) item;
					if (match.getUserId() == 1) {
						return mIsRight;
					}

					if (mIsRight && !subscriptionManager.hasValidPremiumSubscription() && !profileManager.isUserFemale()) {
						String myName = (profileManager.getSolrolorProfile() == null ? "" : profileManager.getSolrolorProfile().getFirstName());
						if (myName == null) {
							myName = "";
						}

						return limitLikeManager.showDailyLikeCardsLimit(getContext(), String.valueOf(match.getUserId()), myName, configManager.getLimitLikesTimeOfDay());
					}

				}
				return true;
			}

			// Records a dislike, counts the swipe for NPS, the interrupt monitor and preferences.
			// A dynamic layout card with an alert on dislike and an action link shows a confirm
			// dialog and returns, skipping the add-on offer.
			@Override
			public void onLeftCardExit(Object item) {
				onRatePhotoView(false, item);
				increaseNPSCount();

				if (interruptUserMonitor != null) {
					interruptUserMonitor.onDislikeEvent();
				}
				SharedPreferenceUtils.increaseSwipeCount(getActivity(), false);
				if (item instanceof DynamicLayoutTargetedCard) {
					TargetedCard targetedCard = (TargetedCard) item;
					final boolean isAlertOnDislike = targetedCard.shouldShowAlertOnDislike();
					final String actionDeeplink = targetedCard.getActionUrl();
					if (!TextUtils.isEmpty(actionDeeplink) && isAlertOnDislike) {
						AlertDialogUtils.showAlertWithTitle(getActivity(), R.string.are_you_sure, R.string.one_time_discount_descr, R.string.grab_offer,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										Intent deepLinkIntent = new Intent(getActivity(), MainActivity.class);
										deepLinkIntent.setData(Uri.parse(actionDeeplink));
										startActivity(deepLinkIntent);
									}
								}, R.string.cancel, null, false);

						return;
					}
				}
				// The add-on screen opens at most once per calendar day, for MatchItem dislikes,
				// when the dislike count is 10 or more and there is no subscription. The time is
				// saved before starting it.
				if (getActivity() != null && !getActivity().isFinishing() && (SharedPreferenceUtils.getDislikesCount(getActivity()) >= 10)
						&& !subscriptionManager.hasValidSubscription()
						&& (item instanceof MatchItem)
						&& (!Utils.isSameDay(SharedPreferenceUtils.getSubscriptionAddonDislikesTime(getActivity()), System.currentTimeMillis()))) {
					SharedPreferenceUtils.saveSubscriptionAddonDislikesTime(getActivity(), System.currentTimeMillis());
					Intent intent = new Intent(getActivity(), SubscriptionAddonActivity.class);
					intent.putExtra("ViewMode", 0);
					startActivity(intent);
				}
			}

			// Records a like and counts the swipe. A right swipe on a daily pick also sends the
			// quick gift, unless that user was the last one gifted.
			@Override
			public void onRightCardExit(Object item) {
				onRatePhotoView(true, item);
				increaseNPSCount();

				if (interruptUserMonitor != null) {
					interruptUserMonitor.onLikeEvent();
				}
				SharedPreferenceUtils.increaseSwipeCount(getActivity(), true);

				if (item instanceof MatchItem) {
					MatchItem matchItem = (MatchItem) item;
					if (matchItem.isDailyPick && matchItem.getUserId() != mostRecentQuickGiftReceiver) {
						onCenterButtonClicked(item);
					}
				}
			}

			// 0.2 of the drag distance is the threshold. At 0.25 to the right on an unlocked
			// MatchItem, the like tutorial shows if it is still due; the left side mirrors this
			// with the dislike tutorial.
			@Override
			public void onProgressUpdate(float progress, boolean isRight, boolean isLocked, Object item) {
				mIsMovingLeft = progress > 0.2 && !isRight;
				mIsRight = isRight;

				if (!isLocked && item instanceof MatchItem && progress >= 0.2) {
					if (!mIsRight && tutorialHelper.shouldShowDislikeTutorial())
						showDislikeTutorial((MatchItem) item);
					else if (mIsRight && tutorialHelper.shouldShowLikeTutorial()) {
						showLikeTutorial((MatchItem) item);
					}
				}
			}

			@Override
			public void onCardTouched() {

			}

			@Override
			public void onCardReleased() {

			}

			@Override
			public void backToCenter() {
				showSlidingTabs(true);
			}

			// Quick gift flow: user id 1 is skipped, the match's gift id is used or the configured
			// default, and the one-touch gift tutorial may intercept. A copy is priced so a
			// boosted receiver can get it free without changing the cached gift.
			@Override
			public void onCenterButtonClicked(Object item) {
				if (item instanceof MatchItem) {
					MatchItem matchItem = (MatchItem) item;

					if (matchItem.getUserId() == 1) {
						return;
					}

					metricsReporter.reportButtonPress("dmgift");
					String quickGiftCode = matchItem.giftId;
					if (TextUtils.isEmpty(quickGiftCode)) {
						quickGiftCode = configManager.getQuickGiftId();
					}
					Gift quickGift = giftsManager.getGiftById(quickGiftCode);

					SolrolorCardView currentCardView = profileAdapter.getCurrentView();
					if (quickGift != null && currentCardView != null) {
						OneTouchGiftView messageButton = currentCardView.getButtons().getMessageButton();
						MainActivity activity = (MainActivity) getActivity();
						if (quickGift.imageUrl != null) {
							if (tutorialHelper.checkAndDisplayOneTouchGiftTutorialIfApplicable(activity, activity, quickGift.imageUrl, messageButton)) {
								return;
							}
						}
					}
					if (quickGift == null) {
						gaManager.sendEvent("Misc Errors", "Null One Touch Gift", "Gift: " + quickGiftCode, null);
					} else {
						Gift smsGift = getCopy(quickGift);
						// A boosted receiver gets the gift free. Otherwise, with a price of 50 and
						// a balance of 30, the insufficient points flow runs and nothing is sent.
						if (matchItem.getBoostTillTime() > System.currentTimeMillis()) {
							smsGift.price = 0;
						}
						if (smsGift != null) {
							if (smsGift.price > 0 && creditBalance < smsGift.price) {
								HandleInsufficientPoints handleInsufficientPoints = new HandleInsufficientPoints();
								handleInsufficientPoints.handleInsufficientPointsForSendingGift(subscriptionManager, configManager, getActivity());
								return;
							}

							// The free flag is price == 0, so both a zero-priced gift and a
							// boosted receiver count as free.
							giftsManager.sendQuickGift(quickGiftCode, (int) matchItem.getUserId(), matchItem.getFirstName(),
									matchItem.getAvatar(), smsGift.price == 0, TAG);
						}
					}
				}

			}

			@Override
			public boolean handleLeftButtonClick(Object item) {
				// Returns whether the dislike tutorial is still due; the stack view decides what a
				// true result does with the button press.
				return tutorialHelper.shouldShowDislikeTutorial();
			}

			@Override
			public boolean handleRightButtonClick(Object item) {
				return tutorialHelper.shouldShowLikeTutorial();
			}

			@Override
			public void onLeftButtonClicked(Object item) {
				metricsReporter.reportButtonPress("dislike");
			}

			@Override
			public void onRightButtonClicked(Object item) {
				metricsReporter.reportButtonPress("like");
			}

			// Full screen hides the tabs and reports a swipe-up for the top MatchItem.
			@Override
			public void onEnterFullScreen() {
				showSlidingTabs(false);
				IBaseAdapterModel topCard = matchListManager.getMatchAtIdx(0);
				if (topCard != null && topCard instanceof MatchItem) {
					MatchItem matchItem = (MatchItem) topCard;
					String userId = matchItem.getUserId() + "";
					metricsReporter.reportCardSwipedUp(userId);
				}
			}

			@Override
			public void onExitFullScreen() {
				showSlidingTabs(true);
			}

			@Override
			public void onRedrawLayout() {
				showSlidingTabs(true);
			}

			@Override
			public void onCardBounceCompleted() {
			}

			@Override
			public void onShareButtonClicked(Object item) {
				if (item instanceof MatchItem) {
					MatchItem matchItem = (MatchItem) item;
					Intent shareIntent = new Intent(getActivity(), ShareActivity.class);
					shareIntent.putExtra("extra_user_id", String.valueOf(matchItem.getUserId()));
					shareIntent.putExtra("extra_photo_url", matchItem.getAvatar());
					shareIntent.putExtra("extra_name", matchItem.getFirstName());
					startActivity(shareIntent);
				}
			}

			// Request code 134 comes back in onActivityResult, where OK shows a snackbar and moves
			// the card left.
			@Override
			public void onReportUserClicked(Object item, String userId, String[] photoUrls) {
				if (item instanceof MatchItem) {
					MatchItem matchItem = (MatchItem) item;
					FragmentActivity activity = getActivity();
					if (activity != null) {
						new ReportUserLauncher().launchReportUser(activity, String.valueOf(userId), matchItem.getFirstName(), 134);
					}
				}
			}

			// Request code 100 is handled by handleQuestionnaireActityResult when the result is
			// OK.
			@Override
			public void onGuessButtonClicked(Object item) {
				if (item instanceof MatchItem) {
					MatchItem matchItem = (MatchItem) item;
					Context context = getContext();
					if (context == null) {
						return;
					}
					Intent guessIntent = QuestionnaireActivity.getStartIntentGuessAboutOthers(context,
							String.valueOf(matchItem.getUserId()), matchItem.getFirstName(), matchItem.getAvatar(), 10);
					startActivityForResult(guessIntent, 100);
				}
			}

			@Override
			public void onPhotoGridShown(Object item) {
				if (item != null && item instanceof MatchItem) {
					MatchItem matchItem = (MatchItem) item;
					metricsReporter.reportPhotoGridExpandedEvent(matchItem.getUserId());
				}
			}

			@Override
			public void onPhotoGridHidden(Object item) {
			}

			@Override
			public void onRatingStatusViewClicked(Object item) {
				showPopupHtmlOverlayTutorial(PopupHtmlOverlayTutorial.Overlay.PROFILE_RATING, null, HomeFragment.this);
			}

			@Override
			public void onConnectToInstagramClicked() {
				reportConnectYoursToRevealClicked();
				requestConnectToInstagram();
			}

			// The photo view is reported only when the match has an Instagram model. The gallery
			// is then opened at the tapped URL.
			@Override
			public void onInstagramPhotoClicked(Object item, String photoUrl) {
				if (item instanceof MatchItem) {
					MatchItem matchItem = (MatchItem) item;
					if (matchItem.igModel != null) {
						reportOpenInstagramPhoto(matchItem.igModel, photoUrl);
					}
					openInstagramPhotoGallery(matchItem, photoUrl);
				}
			}

			@Override
			public void onInstagramGridScrolled(Object item) {
				if (item instanceof MatchItem) {
					MatchItem matchItem = (MatchItem) item;
					String userId = String.valueOf(matchItem.getUserId());
					reportInstagramGridScrollEvent(userId);
				}

			}

			// The adapter remembers the failed user id, and the redraw re-renders the card with
			// that state.
			@Override
			public void onInstagramLoadingFailed(Object item) {
				if (item instanceof MatchItem) {
					profileAdapter.addFailedInstagramUser(String.valueOf(((MatchItem) item).getUserId()));
					mVerticalViewPagerView.redrawLayout();
				}
			}

			@Override
			public void onProfilePartShown(Object item, Event.ProfilePart part) {
				if (item instanceof MatchItem) {
					MatchItem matchItem = (MatchItem) item;
					metricsReporter.reportProfilePartViewEvent(matchItem.getUserId(), part);
				}
			}

			@Override
			public void onResponsiveTextClicked(Object item, int customRank) {
				if (item instanceof MatchItem) {
					MatchItem matchItem = (MatchItem) item;
					showResponsiveTutorial(matchItem, customRank);
				}
			}

		});

		// Created after the listener so the view can call back into it. It starts from the current
		// card info visibility, which observeState keeps up to date later.
		profileAdapter = new ProfilesStackViewAdapter(getActivity(), mVerticalViewPagerView, homeCardInfoVisibilityManager.currentHomeCardInfoVisibility(), this);
		mVerticalViewPagerView.setAdapter(profileAdapter);
		switchScreen(MODE_EMPTY);

		// Redraw the cards once after the first layout pass
		mVerticalViewPagerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
				// Layout change listeners fire on every relayout, so removing itself on the first
				// call limits it to a single redraw.
				mVerticalViewPagerView.removeOnLayoutChangeListener(this);
				redrawCardLayout();
			}
		});

	}

	private void showSlidingTabs(boolean show) {
		// Tabs can only be toggled when the parent is a SlidingTabsFragment; otherwise nothing
		// happens.
		if (getParentFragment() instanceof SlidingTabsFragment) {
			((SlidingTabsFragment) getParentFragment()).showSlidingTabs(show);
		}
	}

	@Subscribe
	public void onShowHomeTutorialEvent(ShowHomeTutorialEvent event) {
		// Hides the buttons now and again after 1 s if the tutorial is still showing, covering
		// redraws that would otherwise bring them back.
		if (mVerticalViewPagerView != null) {
			isShowingHomeTutorial = true;
			mVerticalViewPagerView.hideButtons();
			mVerticalViewPagerView.redrawLayout();

			mVerticalViewPagerView.postDelayed(new Runnable() {
				@Override
				public void run() {
					// Hide buttons
					if (isShowingHomeTutorial) {
						mVerticalViewPagerView.hideButtons();
						mVerticalViewPagerView.redrawLayout();
					}
				}
			}, 1000);
		}
	}

	@Subscribe
	public void onClosedHomeTutorialEvent(ClosedHomeTutorialEvent event) {
		// Clears the flag even when the view is gone, so a later onResume does not hide the
		// buttons.
		isShowingHomeTutorial = false;
		if (mVerticalViewPagerView != null) {
			mVerticalViewPagerView.showButtons();
			mVerticalViewPagerView.redrawLayout();
		}
	}

	@Subscribe
	public void onShowGuessTutorialOnHomeEvent(ShowGuessTutorialOnHomeEvent event) {
		guessTutorialOnCardMainLayout.setVisibility(View.VISIBLE);
		// The label follows the top MatchItem's gender; other top cards keep the previous text.
		IBaseAdapterModel topCard = matchListManager.getMatchAtIdx(0);
		if (topCard != null && topCard instanceof MatchItem) {
			MatchItem matchItem = (MatchItem) topCard;
			if (matchItem.isUserMale()) {
				tvTutorialGuessUser.setText(R.string.guess_about_him);
			} else {
				tvTutorialGuessUser.setText(R.string.guess_about_her);
			}
		}
	}

	@Subscribe
	public void onUpdateSearchProfilesSettings(ThriftConnector.UpdateSearchProfilesSettingsResponse response) {
		// New search settings put the fragment back into searching: radar on, preferences button
		// hidden and location advice shown.
		switchScreen(MODE_EMPTY);
		setTextActionStatus(true, R.string.label_searching_for_profiles);
		tvOpenPref.setVisibility(View.GONE);

		locationAdvice.setVisibility(View.VISIBLE);
		noProfilesContent.setVisibility(View.GONE);
	}

	public String getTopQuickGift() {
		// Returns null when the adapter is not built yet or the top card is not a MatchItem.
		if (profileAdapter != null) {
			IBaseAdapterModel model = profileAdapter.getItem(0);
			if (model != null && model instanceof MatchItem) {
				return ((MatchItem) model).giftId;
			}
		}
		return null;
	}

	@Subscribe
	public void onSentQuickGift(GiftsManager.SendQuickGiftImmediateResponse response) {
		// Only handle responses for gifts sent from this fragment
		if ((response.extra != null) && (response.extra == TAG)) {
			// On failure a persistent top toast appears. Its retry action is offered only on the
			// first failure and resends with the original request id; a retried failure shows the
			// failed-again message.
			final SolrolorGift sentQuickGift = giftsManager.getGift(response.giftId);

			if (!response.isSuccessful()) {
				if (sentQuickGift != null) {
					String errorMsg = getString(response.isRetry ? R.string.sent_gift_failed_again_message : R.string.sent_gift_failed_message, sentQuickGift.getName(),
							response.friendName);

					final ToastView errorToast = ToastView.create(getActivity(), response.friendImageUrl, response.friendName, errorMsg, false);
					errorToast.setGravity(ToastView.ToastViewGravity.TOP);
					errorToast.setDuration(ToastView.Duration.FOREVER, false);
					errorToast.showActions(true, !response.isRetry);
					errorToast.setCancelOnTouchOutside(true);
					errorToast.setPositiveActionListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							errorToast.dismiss();
							if (!response.isRetry) {
								giftsManager.sendQuickGift(response.giftId, response.receiver, response.friendName,
										response.friendImageUrl, response.requestId, true, response.isFree, TAG);
							}

						}
					});
					errorToast.setNegativeActionListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							errorToast.dismiss();
						}
					});

					errorToast.show();
				}
				return;
			}

			if (sentQuickGift != null) {
				metricsReporter.reportQuickGiftSent(sentQuickGift.isReal(), response.receiver, response.giftId);
				// A free send costs 0 and a paid one its price, taken off the local balance before
				// updatePoints repaints. Account info is also re-requested from the server.
				int price = !response.isFree ? sentQuickGift.getPrice() : 0;
				creditBalance -= price;
				updatePoints();

				thriftConnector.accountInfo(profileManager.getToken());

				FragmentActivity activity = getActivity();
				if (ActivityUtils.isNotFinishing(activity)) {
					if (response.isFree) {
						new SolrolorSnackbar(getActivity())
								.showFreeGiftSentToBoostedUser(response.friendName, response.friendImageUrl, sentQuickGift.getName());
					} else {
						new SolrolorSnackbar(activity)
								.showGiftSent(response.friendName, response.friendImageUrl, sentQuickGift.getName());
					}
				}
			} else {
				gaManager.sendEvent("Misc Errors", "Null Sent One Touch Gift", "Gift: " + response.giftId, null);
			}

			// Remembered so a right swipe on the same daily pick does not send a second gift.
			mostRecentQuickGiftReceiver = response.receiver;
			final int whoReceivedQuickGiftAtIndex = matchListManager.getIndex(response.receiver);

			// If the receiver is still the top card, the stack advances past it.
			if (whoReceivedQuickGiftAtIndex == 0) {
				mVerticalViewPagerView.selectRight();
			}
		}
	}

	protected void setupView(boolean reload) {
		// Precedence: a pending URL profile load first, then an empty list by its state, then the
		// stack.
		if (isLoadingProfileCardFromUrl) {
			setTextActionStatus(true, R.string.label_searching_for_profiles);
			tvOpenPref.setVisibility(View.GONE);
			switchScreen(MODE_EMPTY);
			return;
		}
		if (matchListManager.getMatchesCount() == 0) {
			switchScreen(MODE_EMPTY);

			// LOADING shows the radar with location advice. NO_MORE_DATA and ERROR show the
			// no-profiles panel and switch metrics to the no-more-profiles screen.
			switch (matchListManager.getState()) {
				case LOADING:
					setTextActionStatus(true, R.string.label_searching_for_profiles);
					tvOpenPref.setVisibility(View.GONE);

					locationAdvice.setVisibility(View.VISIBLE);
					noProfilesContent.setVisibility(View.GONE);

					metricsReporter.reportSearchProfileEvent("start", 0);
					break;

				case NO_MORE_DATA:

					setTextActionStatus(false, 0);

					locationAdvice.setVisibility(View.GONE);
					noProfilesContent.setVisibility(View.VISIBLE);
					setCurrentScreen(Event.EventScreen.NO_MORE_PROFILES);

					metricsReporter.reportSearchProfileEvent("no_profiles", 0);
					break;

				case ERROR:
					setTextActionStatus(false, 0);

					locationAdvice.setVisibility(View.GONE);
					noProfilesContent.setVisibility(View.VISIBLE);
					setCurrentScreen(Event.EventScreen.NO_MORE_PROFILES);

					metricsReporter.reportSearchProfileEvent("no_profiles", 0);
					break;
			}
		} else {
			metricsReporter.reportSearchProfileEvent("complete", matchListManager.getMatchesCount());

			// Reload rebinds the adapter and redraws; without it only the screen choice and
			// metrics run.
			if (reload) {
				profileAdapter.notifyDataSetChanged();
				mVerticalViewPagerView.redrawLayout();
			}
			switchScreen(MODE_PROFILES);
			setCurrentScreen(Event.EventScreen.HOME);

			metricsReporter.reportSearchProfileEvent("profile_shown", matchListManager.getMatchesCount());
			// This delayed call passes null, which stops showHtmlOverlayTutorialIfApplicable at
			// its isLike guard.
			mVerticalViewPagerView.postDelayed(new Runnable() {
				@Override
				public void run() {
					showHtmlOverlayTutorialIfApplicable(null);
				}
			}, 1000);
		}
	}

	protected boolean hasProfilesToDisplay() {
		// The adapter's count is used, not the manager's, so an adapter not built yet counts as
		// empty.
		if (profileAdapter == null) {
			return false;
		}

		return (profileAdapter.getCount() > 0);
	}

	private void trackLocationAndLoadProfile() {
		// Cached matches are rendered at once through a synthetic successful reload event, before
		// tracking starts.
		if (matchListManager.getMatchesCount() > 0) {
			onMatchListUpdated(new MatchListManager.MatchListUpdated(true, true, null));
		}

		// Tracking starts only with coarse location permission.
		if (isPermissionGranted(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
			locationManager.startTrackLocation();
		}
	}

	private void checkPermissionsSettingsAndStartTrackLocation() {
		// The settings launcher runs on every call; tracking and loading follow only with
		// permission.
		checkSettingsToEnable();

		if (isPermissionGranted(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
			trackLocationAndLoadProfile();
		}
	}

	private void checkSettingsToEnable() {
		LocationLauncher
				.create(getContext())
				.launch(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// OK for request code 555 restarts tracking and loading and stops here.
		if (requestCode == 555) {
			if (resultCode == Activity.RESULT_OK) {
				trackLocationAndLoadProfile();
				return;
			}
		}

		if (requestCode == 134) {
			if (resultCode == Activity.RESULT_OK) {
				FragmentActivity activity = getActivity();
				if (ActivityUtils.isNotFinishing(activity)) {
					new SolrolorSnackbar(activity)
							.showReportUserSuccess();
				}
				mVerticalViewPagerView.selectLeft();
				return;
			} else if (resultCode == Activity.RESULT_CANCELED) {
				mVerticalViewPagerView.redrawLayout();
			}
		}

		// For request code 444, OK advances right after 500 ms. Result codes 666 and 400 both mark
		// the top card as rated, each with its own toast.
		if (requestCode == 444) {
			if (resultCode == Activity.RESULT_OK) {
				mVerticalViewPagerView.postDelayed(() -> {
					mVerticalViewPagerView.selectRight();
				}, 500);
			} else if (resultCode == 666) {
				setPhotoRatedOnTopCard();
				Utils.showToast(getActivity(), getString(R.string.rate_photo_toast_already_rated));
				mVerticalViewPagerView.redrawLayout();
			} else if (resultCode == 400) {
				setPhotoRatedOnTopCard();
				Utils.showToast(getActivity(), getString(R.string.error));
				mVerticalViewPagerView.redrawLayout();
			}
		}

		if (requestCode == 100) {
			if (resultCode == Activity.RESULT_OK) {
				handleQuestionnaireActityResult(data);
				return;
			}
		}

		// The Instagram request code comes from InstagramAuthenticatorActivity; only OK results
		// are handled.
		if ((requestCode == InstagramAuthenticatorActivity.Companion.getREQUEST_CODE()) && (resultCode == Activity.RESULT_OK)) {
			handleInstagramAuthenticationResult(data);
			return;
		}
	}

	private void handleQuestionnaireActityResult(@Nullable Intent returnIntent) {
		// A missing result intent is ignored.
		if (returnIntent == null) {
			return;
		}
		new QuestionnaireActivity.ResultHandler(returnIntent)
				.handleResultType(new QuestionnaireActivity.ResultHandler.ResultTypeListener() {
					@Override
					public void onResultGuessCompleted() {
						// Both completion types advance past the card 500 ms later; asking a
						// question also refreshes account info and hands the intent on.
						mVerticalViewPagerView.postDelayed(() -> {mVerticalViewPagerView.selectRight();}, 500);
					}

					@Override
					public void onResultAskQuestionCompleted() {
						mVerticalViewPagerView.postDelayed(() -> { mVerticalViewPagerView.selectRight();}, 500);
						thriftConnector.accountInfo(profileManager.getToken());
						AskAQuestionResultHandler.handleAskAQuestionResult(getActivity(), returnIntent);
					}

					@Override
					public void onResultAborted() {
					}
				});
	}

	private void handleInstagramAuthenticationResult(Intent data) {
		if (data == null) {
			return;
		}
		// The handler gets requestConnectToInstagram as its way to ask for connection again.
		// Errors are only logged.
		final Disposable disposable = instagramAuthenticatorResultHandler.handleInstagramAuthenticatorResult(data, this::requestConnectToInstagram)
				.subscribe(
						result -> {},
						Timber::e
				);
		disposables.add(disposable);
	}

	public void setPhotoRatedOnTopCard() {
		// Marks both the model and the top view as rated, so a later rebind keeps the state.
		if (matchListManager.getMatchAtIdx(0) != null && matchListManager.getMatchAtIdx(0) instanceof MatchItem) {
			((MatchItem) matchListManager.getMatchAtIdx(0)).isRated = true;
			mVerticalViewPagerView.setPhotoRatedOnTopCard(true);
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Becoming visible repaints points, reports the screen and selects menu 2, and
		// re-downloads user data when the profile has no avatar. It also clears the image cache,
		// checks registration, refreshes the matches, performs a pending redraw and loads the
		// daily pick.
		if (!hidden) {
			updatePoints();
			metricsReporter.reportShowScreen(currentScreen);
			bus.post(new MenuSelectionEvent(2));

			if (profileManager.getSolrolorProfile() != null && profileManager.getSolrolorProfile().getAvatar() == null) {
				profileManager.downloadUserData();
			}

			Utils.clearFrescoBitmapCache(bus);

			checkRegistrationStatus();
			matchListManager.refreshInBgIfExpired();
			if (redrawTopCard) {
				mVerticalViewPagerView.redrawLayout();
				redrawTopCard = false;
			}
			dailyPickManager.loadDailyPick(this);
		} else {
			// Hiding reports leaving the current screen.
			metricsReporter.reportLeaveScreen(currentScreen);
		}
	}

	private void checkRegistrationStatus() {
		// Anything other than COMPLETE, including null, starts the timed status check task.
		if (profileManager.getRegistrationStatus() == null
				|| profileManager.getRegistrationStatus() != RegistrationStatus.COMPLETE) {
			profileManager.startUserXmppStatusCheckTimedTask(getContext());
		}
	}

	private void checkInterruptConfig() {
		profileManager.isUserMale();
		SolrolorProfile.Gender gender = SolrolorProfile.Gender.MALE;

		// Reads the config asynchronously. The monitor is created only when a config came back and
		// the fragment is still attached to an activity.
		new InterruptConfigReadTask() {
			@Override
			protected void onPostExecute(InterruptConfigModel interruptConfig) {
				if (interruptConfig != null && HomeFragment.this.getActivity() != null) {
					HomeFragment.this.interruptUserMonitor = new InterruptUserMonitor(HomeFragment.this.getActivity(), interruptConfig, false, thriftConnector, profileManager);
				}
			}
		}.execute();
	}


	public void showProfileCardFromUrl(String url) {
		// The url argument is a user id string. If it already matches the top MatchItem, for
		// example "42" with user 42 on top, nothing happens.
		if (matchListManager != null && matchListManager.getMatches().size() > 0 && matchListManager.getMatchAtIdx(0) instanceof MatchItem) {
			String topCardId = ((MatchItem) matchListManager.getMatchAtIdx(0)).getUserId() + "";
			if (url.equals(topCardId)) {
				return;
			}
		}
		if (matchListManager != null) {
			// Flags the load, requests the profile and shows the searching state;
			// onFullUserProfileResponse matches the reply by mProfileCardId.
			isLoadingProfileCardFromUrl = true;
			matchListManager.getProfileFromId(url);
			setupView(false);
		}
		mProfileCardId = url;
	}

	public void showDynamicLayoutCardFromUrl(String url) {
		// Skips when the same layout URL is already the top card.
		if (matchListManager != null && matchListManager.getMatches().size() > 0 && matchListManager.getMatchAtIdx(0) instanceof DynamicLayoutTargetedCard) {
			String layoutUrl = ((DynamicLayoutTargetedCard) matchListManager.getMatchAtIdx(0)).getLayoutUrl();
			if (url.equals(layoutUrl)) {
				return;
			}
		}
		if (matchListManager != null) {
			// The card is inserted at the top and a reload event is posted. While matchListManager
			// is null, the URL is kept for onCreateView.
			final DynamicLayoutTargetedCard card = targetedCardsManager.getTargetedCardFromUrl(url);
			matchListManager.addCard(0, card);
			bus.post(new MatchListManager.MatchListUpdated(true, true, ""));
		} else {
			mDynamicLayoutUrl = url;
		}
	}

	private void showResponsiveTutorial(MatchItem matchItem, int customRank) {
		// Skipped when the activity is gone or finishing.
		MainActivity activity = (MainActivity) getActivity();
		if (!ActivityUtils.isFinishing(activity)) {
			activity.showResponsiveTutorialView(matchItem, customRank);
		}
	}

	/* Points */
	@Subscribe
	public void onReceivedAccountInfo(ThriftConnector.AccountInfoResponse response) {
		// Only the CURRENT account's balance is used; a missing account or balance leaves the
		// points unchanged.
		if (response.isSuccessful() && response.info != null) {
			Account account = response.info.get(AccountType.CURRENT);
			if (account != null && account.balance != null) {
				creditBalance = account.balance.intValue();
				updatePoints();
			}
		}
	}

	@Subscribe
	public void onRetrieveActiveSubscriptionEvent(RetrieveActiveSubscriptionEvent event) {
		// Re-applies subscriber formatting once a subscription is known to be valid.
		if (subscriptionManager.hasValidSubscription()) {
			UiUtils.applyAvailablePointsFormatting(true, pointsTextView);
		}
	}

	@Subscribe
	public void onFullUserProfileResponse(ThriftConnector.FullUserProfileResponse response) {
		if (response.fullUserProfile != null) {
			// The response must match the requested id. The card goes to index 1 when user id 1
			// occupies index 0, otherwise to the top, and then a reload is posted.
			if (mProfileCardId != null && mProfileCardId.equals("" + response.fullUserProfile.userId)) {
				isLoadingProfileCardFromUrl = false;
				mProfileCardId = null; // make sure the same card is not added again
				if (matchListManager.getIndex(1L) == 0) {
					matchListManager.addCard(1, new MatchItem(response.fullUserProfile));
				} else {
					matchListManager.addCard(0, new MatchItem(response.fullUserProfile));
				}
				bus.post(new MatchListManager.MatchListUpdated(true, true, ""));
				return;
			}
		}
		if (isLoadingProfileCardFromUrl) {
			// Only the not-found error message ends the load, with a toast and a reload. Other
			// errors leave the flag set.
			if (response.error != null && response.error.getMessage() != null && response.error.getMessage().contains("No user with requested id was found")) {
				isLoadingProfileCardFromUrl = false;
				Utils.showToast(getActivity(), getString(R.string.no_profile_found));
				bus.post(new MatchListManager.MatchListUpdated(true, true, ""));
			}
		}
	}

	@Subscribe
	public void onLocationReceivedEvent(LocationReceivedEvent event) {
		// Builds a Location with an empty provider name from the event's coordinates and stores it
		// as the last location before announcing the update.
		Location location = new Location("");
		location.setLatitude(event.latitude);
		location.setLongitude(event.longitude);

		locationManager.setLastLocation(location);
		bus.post(new LocationTrackingManager.LocationUpdated(true, null));
	}

	@Subscribe
	public void playSimilaritiesAnimation(PlaySimilaritiesAnimationEvent event) {
		// Drops any queued animation message first, so only one runs for the latest event.
		multiFunctionHandler.removeMessages(MultiFunctionalHandler.MSG_SIMILAR_INTEREST_ANIMATION);
		Message similaritiesAnimation = multiFunctionHandler.obtainMessage();
		similaritiesAnimation.what = MultiFunctionalHandler.MSG_SIMILAR_INTEREST_ANIMATION;
		multiFunctionHandler.sendMessage(similaritiesAnimation);
	}

	@Override
	public void onHtmlOverlayTutorialStarted(PopupHtmlOverlayTutorial.Overlay overlay) {

	}

	@Override
	public void onHtmlOverlayTutorialClosed(PopupHtmlOverlayTutorial.Overlay overlay) {

	}

	@Override
	public void onDailyPickLoaded() {
		// Skipped while the fragment is hidden or paused, or once a pick has been shown; the first
		// two flags come from the base class.
		if (isFragmentHidden || isPaused || isDailyPickShown) {
			return;
		}
		isDailyPickShown = true;
		// Runs the insertion through runOnUiThread, so the list and view changes happen on the
		// main thread whatever thread delivers the callback.
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				MatchItem dailyPickMatchItem = new MatchItem(dailyPickManager.getDailyPickProfile());
				dailyPickMatchItem.isDailyPick = true;
				dailyPickMatchItem.dailyPickCommons = dailyPickManager.getDailyPickInfo().commons;
				matchListManager.addCard(0, dailyPickMatchItem);
				profileAdapter.notifyDataSetChanged();
				mVerticalViewPagerView.redrawLayout();
				dailyPickManager.saveDailyPickShownTime(System.currentTimeMillis());
			}
		});
	}

	private void showTargetedCardAnimation(TargetedCard targetedCard) {
		// Cards without an animation URL leave the activity's animation untouched.
		if (targetedCard.getAnimationUrl() != null) {
			((MainActivity) getActivity()).playLottieAnimation(targetedCard.getAnimationUrl());
		}
	}

	private void stopTargetedCardAnimation(TargetedCard targetedCard) {
		if (targetedCard.getAnimationUrl() != null) {
			((MainActivity) getActivity()).stopLottieAnimation();
		}
	}

	private void updatePoints() {
		// Reads the stored points; the 2023 design shows the raw number, and the older design a
		// formatted balance string.
		creditBalance = SharedPreferenceUtils.getPoints(getActivity());
		if (configManager.getEnableNewDesign2023()) {
			pointsTextView.setText(String.valueOf(creditBalance));
		} else {
			pointsTextView.setText(getString(R.string.points_balance_string, PointsUtils.formatPointsForHomeScreen(creditBalance)));
		}
	}

	private Gift getCopy(Gift gift) {
		// Field-by-field copy, so the caller can zero the price without changing the gift held by
		// giftsManager.
		Gift newGift = new Gift();
		newGift.price = gift.price;
		newGift.imageUrl = gift.imageUrl;
		newGift.giftId = gift.giftId;
		newGift.name = gift.name;
		newGift.realGift = gift.realGift;
		newGift.count = gift.count;
		newGift.productCode = gift.productCode;
		return newGift;
	}

	private void observeEvents() {
		// Starts the Rx observers for this view. All of them land in disposables.
		observeRewards();
		observeState();
		observeNPSState();
		observePoints();
		observeConfigs();
	}


	private void observePoints() {
		// The mapped points value is not used: updatePoints re-reads the stored balance on each
		// emission.
		disposables
				.add(accountManager.points()
						.map(AccountManager.Points::getPoints)
						.observeOn(schedulerProvider.main())
						.subscribeOn(schedulerProvider.io())
						.doOnNext(it -> updatePoints())
						.subscribe());
	}

	private void observeConfigs() {
		// Each emission with true resets the daily like limit window from config.
		disposables
				.add(configManager.configLoaded()
						.observeOn(schedulerProvider.main())
						.subscribeOn(schedulerProvider.io())
						.doOnNext(it -> resetTimeAndLikesCount(it))
						.subscribe());
	}

	private void loadPoints() {
		// Fire-and-forget refresh; the new points come back through observePoints.
		disposables.add(accountManager.refreshAccount()
				.observeOn(schedulerProvider.main())
				.subscribeOn(schedulerProvider.io())
				.subscribe());
	}

	private void observeRewards() {
		// Each reward to collect goes to handleUserReward on the main thread.
		disposables.add(claimManager
				.rewardToCollect()
				.observeOn(schedulerProvider.main())
				.subscribeOn(schedulerProvider.io())
				.subscribe(this::handleUserReward));
	}

	private void handleUserReward(UserReward reward) {
		final int rewardAward = reward.award;
		// A zero award or a detached fragment is ignored. Otherwise the reward animation plays and
		// account info is refreshed.
		if (rewardAward == 0) {
			return;
		}
		MainActivity activity = (MainActivity) getActivity();
		if (activity == null) {
			return;
		}

		activity.playRewardAnimation(rewardAward);

		thriftConnector.accountInfo(profileManager.getToken());
	}

	public void requestConnectToInstagram() {
		final Context context = getContext();
		// Without a context there is nothing to launch from.
		if (context == null) {
			return;
		}

		startActivityForResult(
				InstagramAuthenticatorActivity.Companion.startIntent(context),
				InstagramAuthenticatorActivity.Companion.getREQUEST_CODE()
		);
	}

	private void reportConnectYoursToRevealClicked() {
		metricsReporter.reportButtonPress(Event.EventButton.CONNECT_YOURS_TO_REVEAL);
	}

	private void openInstagramPhotoGallery(MatchItem matchItem, String photoUrl) {
		final Disposable disposable = getPhotoListFromMatch(matchItem)
				.observeOn(schedulerProvider.main())
				.subscribeOn(schedulerProvider.io())
				.subscribe(
						imageUrlList -> openGallery(imageUrlList, photoUrl),
						Timber::e
				);
		disposables.add(disposable);
	}

	private Single<List<String>> getPhotoListFromMatch(MatchItem matchItem) {
		// Maps the model's photos to their URLs, keeping their order.
		return Observable.fromIterable(matchItem.igModel.getPhotos())
				.map(Photo::getPhoto)
				.toList();
	}

	private void openGallery(List<String> imageUrlList, String initialImageUrl) {
		final Context context = getContext();
		if (context == null) {
			return;
		}

		startActivity(
				PhotoGalleryActivity.Companion.startIntent(context, imageUrlList, initialImageUrl)
		);
	}

	private Single<String> getPhotoId(InstagramModel instagramModel, String photoUrl) {
		// Emits the id of the first photo whose URL equals photoUrl, or an error that the
		// subscriber only logs.
		return Single.create(emitter -> {
			String photoId = null;
			for (Photo photo : instagramModel.getPhotos()) {
				if (photo.getPhoto().equals(photoUrl)) {
					photoId = photo.getId();
					break;
				}
			}
			if (photoId != null) {
				emitter.onSuccess(photoId);
			} else {
				emitter.onError(new Exception("Photo id not available for: " + photoUrl));
			}
		});
	}

	private void reportOpenInstagramPhoto(InstagramModel instagramModel, String photoUrl) {
		final Disposable disposable = getPhotoId(instagramModel, photoUrl)
				.observeOn(schedulerProvider.main())
				.subscribeOn(schedulerProvider.io())
				.subscribe(
						photoId -> metricsReporter.reportViewInstagramPhoto(photoId),
						Timber::e
				);
		disposables.add(disposable);
	}

	private void reportInstagramGridScrollEvent(String userId) {
		metricsReporter.reportInstagramGridScrollEvent(userId);
	}

	private void observeState() {
		// Each new visibility setting rebinds the cards through updateCardInfoVisibility.
		final Disposable disposable = homeCardInfoVisibilityManager.homeCardInfoVisibility()
				.observeOn(schedulerProvider.main())
				.subscribeOn(schedulerProvider.io())
				.subscribe(
						this::updateCardInfoVisibility,
						Timber::e
				);

		disposables.add(disposable);
	}

	private void updateCardInfoVisibility(HomeCardInfoVisibility homeCardInfoVisibility) {
		// The global slideshow flag is set before the adapter rebinds, so the collapsed heights
		// use the new value.
		SolrolorProfileCollapsedHeightRatioProvider.INSTANCE.setSlideshowEnabled(homeCardInfoVisibility.getShowSlideshow());
		profileAdapter.setHomeCardInfoVisibility(homeCardInfoVisibility);
		profileAdapter.notifyDataSetChanged();
		mVerticalViewPagerView.redrawLayout();
	}

	private void increaseNPSCount() {
		npsVisibilityHelper.onSwipe();
	}

	private void observeNPSState() {
		// distinctUntilChanged stops repeated identical states from launching the NPS screen
		// again.
		final Disposable disposable = npsVisibilityHelper.showNpsFromHomeScreen()
				.distinctUntilChanged()
				.observeOn(schedulerProvider.main())
				.subscribeOn(schedulerProvider.io())
				.subscribe(
						this::handleNPSState,
						Timber::e
				);

		disposables.add(disposable);
	}

	private void handleNPSState(NPSVisibilityHelper.NPSHomeVisibility npsHomeVisibility) {
		// Only a show state with a live context starts NPSActivity.
		if (!npsHomeVisibility.getShow()) {
			return;
		}
		final Context context = getContext();
		if (context == null) {
			return;
		}

		startActivity(NPSActivity.startIntent(context));
	}

	private void showDislikeTutorial(MatchItem matchItem) {
		if (matchItem == null)
			return;

		// Locks the card while the tutorial shows. Confirming completes the left exit and
		// dismissing recenters the card; the like version below mirrors this to the right.
		mVerticalViewPagerView.lockCard(true);
		tutorialHelper.displayDislikeTutorial((MainActivity) getActivity(), matchItem, b -> {
			mVerticalViewPagerView.lockCard(false);
			if (b)
				mVerticalViewPagerView.selectLeft();
			else
				mVerticalViewPagerView.centerLockedCard();
		});
	}

	private void showLikeTutorial(MatchItem matchItem) {
		if (matchItem == null)
			return;

		mVerticalViewPagerView.lockCard(true);
		tutorialHelper.displayLikeTutorial((MainActivity) getActivity(), matchItem, b -> {
			mVerticalViewPagerView.lockCard(false);
			if (b)
				mVerticalViewPagerView.selectRight();
			else
				mVerticalViewPagerView.centerLockedCard();
		});


	}

	private void checkAndDisplayUnlockTutorialIfApplicable() {
		if (!tutorialHelper.shouldShowGiftUnlockedTutorial()) {
			return;
		}
		// Waits 100 ms before showing, giving the top card time to appear; the helper's flag is
		// checked first.
		final Disposable disposable = Completable.complete()
				.delay(100, TimeUnit.MILLISECONDS)
				.observeOn(schedulerProvider.main())
				.subscribeOn(schedulerProvider.io())
				.doOnComplete(this::showUnlockedGiftTutorial)
				.subscribe();

		disposables.add(disposable);
	}

	private void showUnlockedGiftTutorial() {
		FragmentActivity activity = getActivity();
		// Needs a live activity and a current card view to anchor the tutorial on its message
		// button.
		if (!ActivityUtils.isNotFinishing(activity)) {
			return;
		}

		SolrolorCardView topView = profileAdapter.getCurrentView();
		if (topView == null) {
			return;
		}

		OneTouchGiftView messageButton = topView.getButtons().getMessageButton();
		tutorialHelper.displayUnlockTutorial(activity, messageButton);
	}

	public void showUsingPointsTooltip() {
		FragmentActivity activity = getActivity();
		if (!ActivityUtils.isNotFinishing(activity)) {
			return;
		}

		SolrolorCardView topView = profileAdapter.getCurrentView();
		if (topView == null) {
			return;
		}

		topView.getButtons().getMessageButton();
	}

	private void showVoiceTaglineTooltip(View view) {
		FragmentActivity activity = getActivity();
		// Only a voice tagline fill card has the view the tooltip anchors to.
		if (ActivityUtils.isNotFinishing(activity) && view != null && view instanceof ProfileFillVoiceTaglineCardView) {
			ToolTipManager toolTipManager = new ToolTipManager();
			toolTipManager.showVoiceTaglineToolTip(activity, ((ProfileFillVoiceTaglineCardView) view)
					.voiceTaglineLayout().voiceTaglineView());
		}
	}

	private void observeHiddenStatus() {
		// Each profile emission re-evaluates the paused or no-face panels.
		disposables.add(
				profileManager.solrolorProfileRx()
						.observeOn(schedulerProvider.main())
						.subscribeOn(schedulerProvider.io())
						.doOnNext(this::handleInvisibilityStatus)
						.subscribe()
		);
	}

	private void handleInvisibilityStatus(SolrolorProfile profile) {
		// Precedence: no reasons means visible, PAUSED beats NO_FACE_ON_AVATAR, and any other
		// reason also counts as visible. For example {PAUSED, NO_FACE_ON_AVATAR} shows the paused
		// panel.
		if (profile.getInvisibilityReasons() == null || profile.getInvisibilityReasons().isEmpty()) {
			setProfileVisible();
		} else if (profile.getInvisibilityReasons().contains(InvisibilityReason.PAUSED)) {
			setProfilePaused();
		} else if (profile.getInvisibilityReasons().contains(InvisibilityReason.NO_FACE_ON_AVATAR)) {
			setProfileNoFace();
		} else {
			setProfileVisible();
		}
	}

	private void setProfilePaused() {
		// Metrics keep reporting HOME for the paused state.
		content.setVisibility(View.GONE);
		accountPausedContainer.setVisibility(View.VISIBLE);
		setCurrentScreen(Event.EventScreen.HOME);
	}

	private void setProfileNoFace() {
		content.setVisibility(View.GONE);
		noFaceContainer.setVisibility(View.VISIBLE);
		setCurrentScreen(Event.EventScreen.HOME_LOCKED_NO_FACE_AVATAR);
	}

	/**
	 * Hides both overlay panels before showing content, so switching away from either state clears
	 * it.
	 */
	private void setProfileVisible() {
		accountPausedContainer.setVisibility(View.GONE);
		noFaceContainer.setVisibility(View.GONE);
		content.setVisibility(View.VISIBLE);
		setCurrentScreen(Event.EventScreen.HOME);
	}

	private void unpauseProfile() {
		PauseAccountUseCase useCase = new PauseAccountUseCase(thriftConnector, profileManager);
		// Unpauses the account in the background; the result is not handled here.
		final Disposable disposable = useCase.execute(PauseAccountUseCase.Param.Companion.unpause())
				.observeOn(schedulerProvider.main())
				.subscribeOn(schedulerProvider.io())
				.subscribe();

		disposables.add(disposable);
	}

	private void uploadPhotos() {
		busProvider.post(new GoToScreenEvent(3));
	}

	private void setCurrentScreen(@NonNull Event.EventScreen screen) {
		// Equal screens report nothing, so repeated calls do not duplicate leave and show events.
		if (currentScreen == screen) {
			return;
		}

		metricsReporter.reportLeaveScreen(currentScreen);
		currentScreen = screen;
		metricsReporter.reportShowScreen(currentScreen);
	}

	private void expandYourFilters() {
		// Reports the button and asks the host, through the bus, to open another screen.
		Timber.e("gei, noProfiles -> expand your filters");
		metricsReporter.reportButtonPress(Event.EventButton.EXPAND_YOUR_FILTER);
		busProvider.post(new GoToScreenEvent(4));
	}

	private void initTodaysSpecials() {
		todaysSpecialsHelper = new TodaysSpecialsHelper(configManager);
		// Hidden unless the helper says today's specials are available; the tooltip is also tried
		// only then.
		todaysSpecialsContainer.setVisibility(todaysSpecialsHelper.isAvailable() ? View.VISIBLE : View.GONE);
		todaysSpecialsContainer.setOnClickListener(view -> {
			FragmentActivity activity = getActivity();
			if (ActivityUtils.isNotFinishing(activity)) {
				((MainActivity) activity).showTodaysSpecials();
			}
		});

		if (todaysSpecialsHelper.isAvailable()) {
			FragmentActivity activity = getActivity();
			if (ActivityUtils.isNotFinishing(activity)) {
				TodaysSpecialsTooltip.showToolTipIfApplicable(activity, activity, todaysSpecialsContainer, configManager);
			}
		}
	}

	private void initBoostButton(View view) {
		// The button shows only for male users with the relocate flag.
		boolean availForUser = profileManager.isUserMale();
		boolean shouldShowBoostButton = availForUser
				&& configManager.getEnableFeatureButtonRelocate();
		boostContainer.setVisibility(shouldShowBoostButton ? View.VISIBLE : View.GONE);

		iconBoostActiveV2 = view.findViewById(R.id.boost_icon_active_v2);
		iconBoostActive = view.findViewById(R.id.boost_icon_active);
		iconBoostInactive = view.findViewById(R.id.boost_icon_inactive);
		iconBoostActive.setImageDrawable(activeBoostDrawable);

		boostContainer.setOnClickListener(clickedView -> {

			// With boost v2 the launcher handles everything and the older checks below are
			// skipped.
			if (enableBoostV2) {
				MainActivity activity = (MainActivity) getActivity();
				if (ActivityUtils.isFinishing(getActivity())) {
					return;
				}
				boostLauncher.launch(activity, "home_boost");
				return;
			}

			// A free boost counts as available when the profile's boost is still running, a free
			// v1 boost exists or an active purchase exists. Otherwise a subscription is needed
			// first, then a balance of at least the price: a price of 100 with 80 points opens the
			// insufficient points flow.
			boolean freeBoostAvailable = profileManager.getSolrolorProfile().getBoostTillTime() > System.currentTimeMillis()
					|| (storeManager.getFreeBoostV1() != null)
					|| (storeManager.getActiveBoost() != null);

			if (!freeBoostAvailable) {
				if (!subscriptionManager.hasValidSubscription()) {
					HandleSubscription handleSubscription = new HandleSubscription();
					handleSubscription.handleSubscription(getContext(), configManager, 5, "home_boost_old");
					return;
				}

				if (creditBalance < productBoost.price.price.intValue()) {
					HandleInsufficientPoints handleInsufficientPoints = new HandleInsufficientPoints();
					handleInsufficientPoints.handleInsufficientPointsForBuyingBoost(subscriptionManager, configManager, getActivity(), TAG);
					return;
				}
			}
			Intent boostIntent = new Intent(getActivity(), BoostActivity.class);
			// CLEAR_TOP reuses an existing BoostActivity in the task instead of stacking another
			// one.
			boostIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			getActivity().startActivity(boostIntent);
		});

	}

	private void loadBoost() {
		// Combines the summary and schedule use cases. The status result updates the buttons, and
		// errors are only logged.
		disposables.add(new GetBoostStatusUseCase(
				new GetBoostSummaryUseCase(boostManager),
				new GetBoostScheduleUseCase(boostManager)
		)
				.execute()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(
						this::updateBoostButtons,
						Timber::e
				));
	}

	private void checkBoostOption() {
		// Passes a null result, so under boost v2 it returns at once and only the v1 time-based
		// check runs.
		updateBoostButtons();
	}

	private void updateBoostButtons() {
		updateBoostButtons(null);
	}

	private void updateBoostButtons(GetBoostStatusUseCase.Result result) {

		// With v2 a status result is required; without one the icons keep their state.
		if (enableBoostV2 && result == null) {
			return;
		}

		long boostTillTime = profileManager.getSolrolorProfile().getBoostTillTime();

		// Active means v2 status ACTIVE, or for v1 a boost end time in the future: an end time 10
		// s from now is active, and 0 or a past time is not.
		boolean isBoostActiveV2 = enableBoostV2 && result != null && result.getStatus() == com.solrolor.boost.Status.ACTIVE;
		boolean isBoostActiveV1 = !enableBoostV2 && (boostTillTime > 0) && (boostTillTime > System.currentTimeMillis());
		boolean isBoostActive = isBoostActiveV2 || isBoostActiveV1;

		if (isBoostActive) {
			iconBoostInactive.setImageDrawable(inactiveBoostDrawable);
			if (enableBoostV2) {
				iconBoostActiveV2.setVisibility(View.VISIBLE);
			} else {
				iconBoostActive.setVisibility(View.VISIBLE);
				iconBoostActive.startAnimation(getBlinkAnimation());
			}
		} else {
			// When inactive, purchases are reloaded and both active icons hidden.
			storeManager.loadAllActiveInAppPurchases();
			iconBoostActive.setVisibility(View.GONE);
			iconBoostActiveV2.setVisibility(View.GONE);
			iconBoostInactive.setImageResource(R.drawable.icon_boost_white);
		}
	}

	private Animation getBlinkAnimation() {
		// Fades from opaque to clear over 500 ms and back, repeating forever: one full blink takes
		// 1 s.
		Animation animation = new AlphaAnimation(1.0f, 0.0f);
		animation.setDuration(500);
		animation.setInterpolator(new LinearInterpolator());
		animation.setRepeatCount(Animation.INFINITE);
		animation.setRepeatMode(Animation.REVERSE);
		return animation;
	}

	private void resetTimeAndLikesCount(Boolean isConfigReady) {
		// Only a config-ready signal resets the like limit.
		if (isConfigReady) {
			limitLikeManager.resetTimeAndLikesCount(configManager.getLimitLikesTimeOfDay(), configManager.getLimitLikesCount());
		}
	}

	/**
	 * Static, holding weak references, so queued messages do not keep the fragment or its views
	 * alive. Any get() may return null once they are collected.
	 */
	private static class MultiFunctionalHandler extends Handler {

		/**
		 * Message codes. Card exit is re-enabled by code 3, queued by code 1 and applied directly
		 * by onPause when it drops the queue.
		 */
		private static final int MSG_SIMILAR_INTEREST_ANIMATION = 1;
		private static final int MSG_CHECK_FOR_NUMBER_OF_SWIPED_CARDS = 2;
		private static final int MSG_ENABLE_CARD_EXIT = 3;
		WeakReference mActivity;
		WeakReference mMetricReporter;
		WeakReference mClaimManager;
		WeakReference mConfigManager;
		WeakReference mVerticalStackLayoutView;
		WeakReference mProfileStackViewAdapter;
		WeakReference mSimilaritiesAnimatableView;
		WeakReference mProfileManager;

		/**
		 * The similarity shown last, used to avoid repeating it on the next card.
		 */
		private String lastDisplayedMessage = "";

		public MultiFunctionalHandler(
				Activity activity,
				MetricsReporter metricsReporter,
				ClaimManager claimManager,
				ConfigManager configManager,
				VerticalStackLayoutView verticalStackLayoutView,
				ProfilesStackViewAdapter profilesStackViewAdapter,
				SimilaritiesAnimatableView similaritiesAnimatableView,
				ProfileManager profileManager) {
			mActivity = new WeakReference<>(activity);
			mMetricReporter = new WeakReference<>(metricsReporter);
			mClaimManager = new WeakReference<>(claimManager);
			mConfigManager = new WeakReference<>(configManager);
			mVerticalStackLayoutView = new WeakReference<>(verticalStackLayoutView);
			mProfileStackViewAdapter = new WeakReference<>(profilesStackViewAdapter);
			mSimilaritiesAnimatableView = new WeakReference<>(similaritiesAnimatableView);
			mProfileManager = new WeakReference<>(profileManager);
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case MSG_SIMILAR_INTEREST_ANIMATION:
					// Runs only if the references are alive, the top item is a MatchItem with
					// similarities, the count reaches the configured minimum and its animation has
					// not played yet.
					if (mSimilaritiesAnimatableView.get() == null
							|| mProfileStackViewAdapter.get() == null
							|| mConfigManager.get() == null) {
						break;
					}

					ProfilesStackViewAdapter adapter = (ProfilesStackViewAdapter) mProfileStackViewAdapter.get();
					IBaseAdapterModel item = adapter.getItem(0);
					if (!(item instanceof MatchItem)) {
						break;
					}
					MatchItem match = (MatchItem) item;

					if (match.similarities == null) {
						break;
					}

					if (match.similarities.size() < ((ConfigManager) mConfigManager.get()).getMinNumberOfSimilaritiesToHighlightCard()) {
						break;
					}

					if (match.similaritiesAnimationShown) {
						break;
					}

					// Marked before animating, so a later event for the same card does not replay
					// it.
					match.similaritiesAnimationShown = true;

					String message = match.similarities.get(0);

					// Picks the similarity message that is different to the previous ones to avoid showing repeated messages in consecutive swipes
					if (!TextUtils.isEmpty(lastDisplayedMessage) && match.similarities.size() > 1) {
						// For example, with last "A" and similarities ["A", "B"], "B" is chosen;
						// with a single similarity it repeats.
						if (lastDisplayedMessage.equals(message)) {
							for (String similarity : match.similarities) {
								if (!similarity.equals(lastDisplayedMessage)) {
									message = similarity;
									break;
								}
							}
						}
					}
					lastDisplayedMessage = message;

					// The first three words form the small line and the rest the big line: "We
					// both like hiking and dogs" gives "We both like" and "hiking and dogs". With
					// two words the small line keeps a trailing space and the big line is empty.
					String[] words = message.split(" ");
					final StringBuilder smallTextBuilder = new StringBuilder();
					final StringBuilder bigTextBuilder = new StringBuilder();

					for (int i = 0; i < words.length; i++) {
						if (i <= 1) {
							smallTextBuilder.append(words[i] + " ");
						} else if (i == 2) {
							smallTextBuilder.append(words[i]);
						} else {
							if (i == words.length - 1) {
								bigTextBuilder.append(words[i]);
							} else {
								bigTextBuilder.append(words[i] + " ");
							}
						}
					}

					// Set animated text view
					String topTxt = smallTextBuilder.toString();
					String scndTxt = bigTextBuilder.toString();
					// After this the stack refuses card exits while the text animates, and a
					// re-enable message is queued 2000 ms ahead.
					Timber.d("Small text = %s;Bit text = %s", topTxt, scndTxt);

					((VerticalStackLayoutView) mVerticalStackLayoutView.get()).disableCardExit(true);
					((SimilaritiesAnimatableView) mSimilaritiesAnimatableView.get()).setAnimatedText(topTxt, scndTxt);
					((SimilaritiesAnimatableView) mSimilaritiesAnimatableView.get()).startAnimation();

					/*
					 * Enable exiting the card after time required to completing the animation
					 */
					this.sendEmptyMessageDelayed(MSG_ENABLE_CARD_EXIT, 2000L);

					break;

				case MSG_CHECK_FOR_NUMBER_OF_SWIPED_CARDS:
					Activity activity = (Activity) mActivity.get();
					MetricsReporter metricsReporter = (MetricsReporter) mMetricReporter.get();
					ClaimManager claimManager = (ClaimManager) mClaimManager.get();
					ConfigManager configManager = (ConfigManager) mConfigManager.get();
					ProfileManager profileManager = (ProfileManager) mProfileManager.get();
					break;

				case MSG_ENABLE_CARD_EXIT:

					// The stack may already be collected, and then the message does nothing.
					if (mVerticalStackLayoutView.get() != null) {
						((VerticalStackLayoutView) mVerticalStackLayoutView.get()).disableCardExit(false);
					}

					break;
			}
		}
	}

}
