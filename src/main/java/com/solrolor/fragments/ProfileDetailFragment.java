/*
 * Shows one user's full profile in a sliding panel: photos, name, age, distance, tagline, labels,
 * similarities, Instagram photos, and buttons for gifts, like/dislike, report, block and delete.
 * onCreate reads config and the Builder's arguments and fires ThriftConnector requests, and
 * onCreateView binds the views and calls prepareUI. When no match was passed in, prepareUI
 * requests the profile and returns; onProfileResponse then builds the match and calls prepareUI
 * again. Replies arrive as Otto bus events, and several handlers keep only those whose userData
 * carries the EXTRA_ONE_PROFILE_DETAIL_FRAGMENT marker. prepareUI also reruns on every
 * card-visibility emission, so it must tolerate repeated calls, and user id 1 is built from local
 * admin resources.
 */
package com.solrolor.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.SchedulerProvider;
import com.solrolor.activity.ShareActivity;
import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BlockContactRequested;
import com.solrolor.controller.HandleInsufficientPoints;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.DirectRequestManager;
import com.solrolor.data.managers.FlirtsManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.data.managers.MatchListManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.QuestionsAndGuessesManager;
import com.solrolor.data.managers.RetrieveWorkAndEducation;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.data.managers.WorkAndEducationManager;
import com.solrolor.data.managers.model.MatchItem;
import com.solrolor.data.managers.model.SolrolorContact;
import com.solrolor.editmyprofile.provider.ProfileInfoTextProvider;
import com.solrolor.guess.AskAQuestionResultHandler;
import com.solrolor.guess.QuestionnaireActivity;
import com.solrolor.helper.DislikeHelper;
import com.solrolor.helper.LikeHelper;
import com.solrolor.helper.MatchItemHelper;
import com.solrolor.homecardinfovisibility.HomeCardInfoVisibility;
import com.solrolor.homecardinfovisibility.HomeCardInfoVisibilityManager;
import com.solrolor.ig.IGManager;
import com.solrolor.ig.IGSettings;
import com.solrolor.ig.model.InstagramModel;
import com.solrolor.ig.model.Photo;
import com.solrolor.instagram.InstagramAuthenticatorActivity;
import com.solrolor.instagram.InstagramAuthenticatorResultHandler;
import com.solrolor.mapper.CardProfileInfoMapper;
import com.solrolor.matchmaker.MatchMakerHelper;
import com.solrolor.objects.chat.TypeMessage;
import com.solrolor.photogallery.PhotoGalleryActivity;
import com.solrolor.profileinfolabel.ProfileInfo;
import com.solrolor.profileinfolabel.ProfileInfoLabelManager;
import com.solrolor.report.GAManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.reportuser.ReportUserLauncher;
import com.solrolor.room.CommonOrmService;
import com.solrolor.room.entity.SolrolorGift;
import com.solrolor.sdk.v2.Account;
import com.solrolor.sdk.v2.AccountType;
import com.solrolor.sdk.v2.Gift;
import com.solrolor.sdk.v2.Question;
import com.solrolor.sdk.v2.RegionRatingBadge;
import com.solrolor.snackbar.SolrolorSnackbar;
import com.solrolor.store.StoreManager;
import com.solrolor.todaysspecial.TodaysSpecialManager;
import com.solrolor.tutorial.OneGiftTutorialHandler;
import com.solrolor.tutorial.TutorialHelper;
import com.solrolor.userlabels.ThriftUserLabelsRepository;
import com.solrolor.utils.ActivityUtils;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.utils.ShowPopupManager;
import com.solrolor.utils.Utils;
import com.solrolor.view.newswipe.instragramlayout.InstagramPhotosLayout;
import com.solrolor.view.newswipe.matchmakerprofileinfolayout.MatchMakerProfileInfoLayout;
import com.solrolor.view.newswipe.profilelabels.ProfileLabelsLayout;
import com.solrolor.view.newswipe.view.DislikeMessageLikeButtonLayout;
import com.solrolor.view.newswipe.view.LockableObservableScrollView;
import com.solrolor.view.newswipe.view.SolrolorPhotoSlideshowView;
import com.solrolor.view.newswipe.view.SolrolorProfileInfoDetailsLayout;
import com.solrolor.view.newswipe.view.SolrolorProfileInfoLayout;
import com.solrolor.view.newswipe.view.RatingStatusBadgeView;
import com.solrolor.views.MyTextView;
import com.solrolor.views.PhotoCounter;
import com.solrolor.views.RippleButton;
import com.solrolor.views.toastview.ToastView;
import com.solrolor.views.widget.ExpandableImageView;
import com.solrolor.voicetagline.VoiceTaglineAudioRecorder;
import com.solrolor.voicetagline.VoiceTaglineHelper;
import com.solrolor.voicetagline.binder.VoiceTaglineProfileCardBinder;
import com.solrolor.voicetagline.binder.VoiceTaglineProfilesStackViewBinder;
import com.solrolor.voicetagline.di.VoiceTaglineBinderInjector;
import com.solrolor.voicetagline.di.VoiceTaglineModule;
import com.solrolor.voicetagline.repository.FirebaseVoiceTaglineRepository;
import com.solrolor.voicetagline.repository.LocalVoiceTaglineRepository;
import com.solrolor.voicetagline.viewmodel.VoiceTaglineViewModel2;
import com.sothree.slidinguppanel.ScrollableViewHelper;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.otto.Subscribe;
import com.viewpagerindicator.CirclePageIndicator;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Implements the observable scroll callbacks so that scrolling the content drives the parallax
 * offset in onScrollChanged.
 */
public class ProfileDetailFragment extends BaseFragment implements ObservableScrollViewCallbacks {

    /**
     * Also passed as the extra of every quick gift sent from here, so that onSentQuickGift can
     * pick out its own send results among all bus events.
     */
    public static final String TAG = "ProfileDetailFragment";
    private static final String EXTRA_FROM_INTEREST_LIST = "extra_from_interest_list";
    private static final String EXTRA_FROM_CONNECT_LIST = "extra_from_connect_list";
    private static final String EXTRA_USER_ID = "UserId";
    private static final String EXTRA_MATCH_ITEM = "EXTRA_MATCH_ITEM";
    private static final String EXTRA_FINISH_ACTIVITY_ON_EXIT = "FinishActivityOnExit";
    private static final String EXTRA_SHOW_ACTION_BUTTONS = "ShowActionButtons";
    private static final String EXTRA_HIDE_LAST_ACTIVE = "HideLastActive";
    /**
     * Marker key put into the userData bundle of the profile, cross-answer and guess requests. The
     * matching bus handlers drop any response whose bundle lacks this key.
     */
    private static final String EXTRA_ONE_PROFILE_DETAIL_FRAGMENT = "extra_one_profile_detail_fragment";
    private static final String EXTRA_HIDE_GIFT_BUTTON = "extra_hide_gift_button";
    private static final String EXTRA_CAN_LIKE_DISLIKE = "CanLikeDislike";

    @Inject
    FlirtsManager flirtsManager;

    @Inject
    TutorialHelper tutorialHelper;

    @Inject
    GiftsManager giftsManager;

    @Inject
    GAManager gaManager;

    @Inject
    IGSettings igSettings;

    @Inject
    IGManager igManager;

    @Inject
    InstagramAuthenticatorResultHandler instagramAuthenticatorResultHandler;

    @Inject
    ThriftConnector thriftConnector;

    @Inject
    WorkAndEducationManager workAndEducationManager;

    @Inject
    StoreManager storeManager;

    @Inject
    TodaysSpecialManager todaysSpecialManager;

    @Inject
    ContactsManager contactsManager;

    @Inject
    DirectRequestManager directRequestManager;

    @Inject
    ConfigManager configManager;

    @Inject
    MatchListManager matchListManager;

    @Inject
    SubscriptionManager subscriptionManager;

    @Inject
    ProfileManager profileManager;

    @Inject
    CommonOrmService commonOrmService;

    @Inject
    MetricsReporter metricsReporter;
    @Inject
    SchedulerProvider schedulerProvider;

    @Inject
    ProfileInfoLabelManager profileInfoLabelManager;

    @Inject
    VoiceTaglineAudioRecorder voiceTaglineAudioRecorder;

    @Inject
    LocalVoiceTaglineRepository localVoiceTaglineRepository;

    @Inject
    FirebaseVoiceTaglineRepository firebaseVoiceTaglineRepository;

    @Inject
    VoiceTaglineProfilesStackViewBinder voiceTaglineProfilesStackViewBinder;

    @Inject
    VoiceTaglineHelper voiceTaglineHelper;

    @Inject
    HomeCardInfoVisibilityManager homeCardInfoVisibilityManager;

    @Inject
    ThriftUserLabelsRepository thriftUserLabelsRepository;

    @Inject
    VoiceTaglineViewModel2 voiceTaglineViewModel2;

    /**
     * Read from config in onCreate. When true, onRetrieveWorkAndEducation drops the work field for
     * male profiles.
     */
    private boolean hideEducationForMales;

    MatchMakerHelper matchMakerHelper = new MatchMakerHelper();
    private LockableObservableScrollView scrollView;
    private ProgressBar progress;
    private RippleButton layoutBtnDeleteConversation;
    private View extraOptions;
    private View layoutBtnBlock;
    private RippleButton layoutReport;
    private MyTextView textBtnBlock;
    private MyTextView textBtnSacrificeDesc;
    /**
     * Gift credit balance. onResume reloads it from shared preferences, onReceivedAccountInfo
     * replaces it with the server value, and onSentQuickGift lowers it after a paid send.
     */
    private int creditBalance;
    /**
     * Set from the arguments. It gates the block/report/delete options block in prepareUI and the
     * report/block visibility in populateOtherUiComponents.
     */
    private boolean mShowActionButtons;
    /**
     * When true, collapsing the panel or going back finishes the whole activity instead of
     * removing only this fragment.
     */
    private boolean mFinishActivityOnExit;
    private boolean mHideLastActive;
    /**
     * Looked up by userId in onCreate. When the lookup gives null, populateOtherUiComponents
     * leaves the block button text and click handler untouched.
     */
    private SolrolorContact contact;
    /**
     * The profile being shown. It is null until either the arguments or onProfileResponse supply
     * it, or until prepareUI creates an empty one for the admin id.
     */
    private MatchItem match;

    /**
     * Set in populateOtherUiComponents when the user is not a present contact. The block button
     * then deletes the wink contact instead of opening the sacrifice popup.
     */
    private boolean isWink;
    /**
     * True when the user is a contact or appears among flirts. Only then is the block button
     * shown.
     */
    private boolean isBlockable;

    private ExpandableImageView expandableImageView;
    private DislikeMessageLikeButtonLayout dislikeMessageLikeButtonLayout;
    private boolean canLikeDislike;
    /**
     * Id of the gift the one-touch button sends. It is either a random gift's id or the configured
     * quick gift id.
     */
    private String oneTouchGiftId;

    private SolrolorProfileInfoLayout profileInfoLayout;

    private RatingStatusBadgeView ratingStatusBadgeView;

    private SolrolorProfileInfoDetailsLayout infoDetailsLayout;

    private PhotoCounter photoCounter;

    private SolrolorPhotoSlideshowView photoSlideshow;
    private CirclePageIndicator photoSlideshowPage;
    private InstagramPhotosLayout instagramPhotosLayout;
    private MatchMakerProfileInfoLayout matchMakerProfileInfoLayout;
    private SlidingUpPanelLayout slidingUpPanelLayout;

    /**
     * -1 means not yet known. It is filled from the match or from the EXTRA_USER_ID argument, and
     * the value 1 selects the admin profile branches throughout.
     */
    private long userId = -1;
    private String userName;
    private String avatar;
    private boolean isFromInterestList;
    private boolean isFromConnectList;
    /**
     * Upper bound on guesses. Once this many questions carry a submitted guess,
     * onGuessMadeByMeResponse hides the guess layout.
     */
    private int numberOfAnswersAllowed;

    private boolean showProximityOnCard;
    private boolean isQuestionsEnabled;
    private boolean enableInstagram;
    private boolean showConnectToRevealInstagram;

    /**
     * Limit handed to Utils.getMaskedTagLine when the tagline is shown.
     */
    private int taglineCharLimit = -1;

    private final MatchItemHelper matchItemHelper = new MatchItemHelper();

    /**
     * Holds the Rx subscriptions tied to the resumed state. clear() in onPause disposes them but
     * keeps the container usable, so onResume can add new subscriptions.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Kept apart from disposables so that each loadLabels call can cancel only the previous labels
     * request before starting a new one.
     */
    private Disposable labelsDisposable = null;
    private CardProfileInfoMapper cardProfileInfoMapper;

    /**
     * Visibility settings for each profile field. It starts from the manager's current value in
     * onCreate and is replaced on each emission observed from onResume.
     */
    private HomeCardInfoVisibility cardVisibility;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before any @Inject field is read; the config and manager calls below depend on
        // it.
        inject();

        // Config values are read once here, so changes made while the fragment lives are not
        // picked up except through cardVisibility.
        numberOfAnswersAllowed = configManager.getNumberOfAnswerAllowed();
        taglineCharLimit = configManager.getTaglineCharLimit();
        showProximityOnCard = configManager.getShowProximityOnCard();
        isQuestionsEnabled = configManager.getEnableQuestions();
        enableInstagram = configManager.getEnableInstagram();
        hideEducationForMales = configManager.getHideEducationForMales();
        showConnectToRevealInstagram = configManager.getEnableConnectToRevealIG();
        // The initial snapshot lets onCreateView call prepareUI before the observable in onResume
        // has emitted anything.
        cardVisibility = homeCardInfoVisibilityManager.currentHomeCardInfoVisibility();

        // Builds the voice tagline card binder for this fragment from the injected managers and
        // repositories.
        voiceTaglineProfileCardBinder = VoiceTaglineBinderInjector.injectVoiceTaglineProfileCardBinder(getContext(),
                this,
                configManager,
                profileManager,
                contactsManager,
                metricsReporter,
                matchListManager,
                profileInfoLabelManager,
                voiceTaglineAudioRecorder,
                localVoiceTaglineRepository,
                firebaseVoiceTaglineRepository,
                thriftUserLabelsRepository,
                schedulerProvider);

        // Marker bundle sent as userData with the cross-answers request below.
        // onGetCrossAnswersResponse accepts a reply only when it carries this key.
        Bundle oneProfileDetailBundle = new Bundle();
        oneProfileDetailBundle.putBoolean(ProfileDetailFragment.EXTRA_ONE_PROFILE_DETAIL_FRAGMENT,
                true);

        // For existing or new ProfileDetailFragment don't have a Bundle,
        // so don't need to process the bundles
        if (getArguments() != null) {
            // A MatchItem passed by Builder.setMatch fills match, userId, userName and avatar.
            // Anything else under this key is ignored.
            Serializable matchItemSerializable = getArguments().getSerializable(EXTRA_MATCH_ITEM);

            if (matchItemSerializable instanceof MatchItem)
                initMatchData((MatchItem) matchItemSerializable);

            // The explicit user id argument is used only when no match supplied one. It stays -1
            // if neither is present.
            if (userId == -1) {
                userId = getArguments().getLong(EXTRA_USER_ID, -1);
            }

            // The admin id 1 gets no cross-answers request, because its similarities layout is
            // hidden in prepareUI.
            if(userId != 1) {
                thriftConnector.getCrossAnswers(profileManager.getToken(), userId, oneProfileDetailBundle, null);
            }

            // Every flag defaults to false when the Builder did not set it.
            mShowActionButtons = getArguments().getBoolean(EXTRA_SHOW_ACTION_BUTTONS, false);
            mHideLastActive = getArguments().getBoolean(EXTRA_HIDE_LAST_ACTIVE, false);
            mFinishActivityOnExit = getArguments().getBoolean(EXTRA_FINISH_ACTIVITY_ON_EXIT, false);
            // Done after userId is settled, so the lookup uses the id from the match or from the
            // argument.
            contact = contactsManager.getContactForUserId(userId);

            isFromInterestList = getArguments().getBoolean(EXTRA_FROM_INTEREST_LIST, false);
            isFromConnectList = getArguments().getBoolean(EXTRA_FROM_CONNECT_LIST, false);
            canLikeDislike = getArguments().getBoolean(EXTRA_CAN_LIKE_DISLIKE, false);
        }

        // Overrides the argument value read above, so the last-active line stays hidden whatever
        // the Builder passed.
        mHideLastActive = true;

        //request my gift balance
        thriftConnector.accountInfo(profileManager.getToken());

        // Used by loadLabels and updateLabels to turn label data into typed display strings and to
        // split them into categories.
        cardProfileInfoMapper = new CardProfileInfoMapper(getContext(), new ProfileInfoTextProvider(getContext()));
    }

    private void inject() {
        Application.getUserComponent()
                .plusProfileDetailFragmentComponent(new VoiceTaglineModule(this))
                .inject(this);
    }

    /**
     * Called at the end of a full prepareUI pass to replace the spinner with the content.
     */
    private void showUi() {
        progress.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves the scroll view INVISIBLE rather than GONE, so it keeps its layout size while the
     * spinner shows.
     */
    private void hideUi() {
        scrollView.setVisibility(View.INVISIBLE);
        progress.setVisibility(View.VISIBLE);
    }


    /**
     * Binds the views, then calls prepareUI. prepareUI either fills the screen at once or starts a
     * profile request whose reply fills it later.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Asks the host to build an options menu for this fragment.
        setHasOptionsMenu(true);

        View view = inflater.inflate(R.layout.layout_profile_detail_fragment, container, false);

        // get references to views
        scrollView = view.findViewById(R.id.scrollView);
        progress = view.findViewById(R.id.progress);

        // The spinner stays visible until prepareUI reaches showUi. That happens later when the
        // profile must first be fetched.
        hideUi();

        expandableImageView = view.findViewById(R.id.expandableImageView);
        profileInfoLayout = view.findViewById(R.id.layout_info);
        infoDetailsLayout = view.findViewById(R.id.layout_details_info);

        dislikeMessageLikeButtonLayout = view.findViewById(R.id.dislike_message_like_button_layout);
        // The button row shows its full-profile layout here rather than the slideshow layout.
        dislikeMessageLikeButtonLayout.setSlideshowMode(false);

        ratingStatusBadgeView = view.findViewById(R.id.rating_status_badge_view);

        extraOptions = view.findViewById(R.id.layout_extra_options);
        layoutBtnDeleteConversation = extraOptions.findViewById(R.id.layout_btnDeleteConversation);
        layoutBtnBlock = extraOptions.findViewById(R.id.layout_btnBlock);
        layoutReport = extraOptions.findViewById(R.id.layout_btnReport);
        textBtnBlock = extraOptions.findViewById(R.id.text_btnBlock);
        textBtnSacrificeDesc = extraOptions.findViewById(R.id.text_btnSacrificeDesc);
        photoCounter = view.findViewById(R.id.photo_counter);
        photoSlideshow = view.findViewById(R.id.photo_slideshow);
        photoSlideshowPage = view.findViewById(R.id.photo_slideshow_page);
        matchMakerProfileInfoLayout = view.findViewById(R.id.matchmaker_profile_info);

        // Removes the bottom margin of the details layout in this screen.
        infoDetailsLayout.hideBottomMargin();

        // Every view that prepareUI touches is looked up above this call. Moving the call up would
        // make it write to null references.
        prepareUI(cardVisibility);

        // Sliding Up panel
        slidingUpPanelLayout = view.findViewById(R.id.sliding_layout);
        // Registers this fragment for the scroll callbacks that apply the parallax offset.
        scrollView.setScrollViewCallbacks(this);
        // Turns off the overscroll glow.
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Overscrolling the content closes the profile through the same path as back.
        scrollView.setOverScrollListener(this::processBackPressed);
        // Lets the panel read the scroll view's position, so that a drag scrolls the content until
        // it reaches an edge.
        slidingUpPanelLayout.setScrollableViewHelper(new NestedScrollableViewHelper());

        // The panel only reacts to a change of state; slide offsets are ignored.
        slidingUpPanelLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // do nothing
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // A collapsed panel means the user dragged the profile away, so the screen is
                // closed.
                if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    if (mFinishActivityOnExit) {
                        ActivityUtils.finishActivity(getActivity());
                    } else {
                        if (getFragmentManager() != null) {
                            // When there is no back stack entry to pop, the fragment removes
                            // itself through processBackPressed.
                            if (!getFragmentManager().popBackStackImmediate()) {
                                processBackPressed();
                            }
                        }
                    }
                }
            }
        });

        // Binds the voice tagline player of the details layout to this user's id. It runs once per
        // view creation, with whatever userId onCreate settled on.
        voiceTaglineProfilesStackViewBinder.bind(String.valueOf(userId), null, infoDetailsLayout.getVoiceTaglinePlayerView(), null);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // After a 200 ms delay, scrolls the content down by 13 pixels.
        scrollView.postDelayed(() -> scrollView.scrollBy(0, 13), 200);
    }

    /**
     * Wires like and dislike only when canLikeDislike is set. Each one records the choice for the
     * match on the INTERESTS screen and then closes the profile.
     */
    private void initializeDislikeMessageLikeButtonLayout() {
        dislikeMessageLikeButtonLayout.getDislikeButton().setOnClickListener(view -> {
            // A new helper is built on each click from the injected managers.
            new DislikeHelper(matchListManager, metricsReporter, matchItemHelper, todaysSpecialManager).dislike(match, Event.EventScreen.INTERESTS);
            processBackPressed();
        });

        dislikeMessageLikeButtonLayout.getLikeButton().setOnClickListener(view -> {
            new LikeHelper(matchListManager, metricsReporter, matchItemHelper, todaysSpecialManager).like(match, Event.EventScreen.INTERESTS);
            processBackPressed();
        });
    }

    private VoiceTaglineProfileCardBinder voiceTaglineProfileCardBinder;

    /**
     * Picks the gift for the message button and installs its click handler. The handler checks any
     * pending tutorial, then the gift's price against creditBalance, then sends the gift tagged
     * with TAG.
     */
    private void initializeOneTouchGift(String countryCode) {
        // The random gift is captured by the click lambda below. It decides whether the tutorial
        // check runs.
        Gift emotion = giftsManager.getRandomGift();

        // Shows the button greyed while the tutorial helper reports the one-touch gift as
        // disabled.
        dislikeMessageLikeButtonLayout.getMessageButton().setGreyScale(tutorialHelper.isOneTouchGiftDisabled());

        // With a random gift its id and image are used; otherwise the configured quick gift id is
        // used with a fixed wink image.
        if (emotion != null) {
            oneTouchGiftId = emotion.giftId;
            dislikeMessageLikeButtonLayout.getMessageButton().setUrl(emotion.imageUrl);
        } else { // if there is an error in getting a gift, then display a wink gift
            oneTouchGiftId = configManager.getQuickGiftId();
            dislikeMessageLikeButtonLayout.getMessageButton().setUrl("https://cdn-prod.images.example/gifts/" + "wink-gift.png");
        }

        // The click listener is set again on each prepareUI pass and replaces the earlier one.
        dislikeMessageLikeButtonLayout.getMessageButton().setOnClickListener(v -> {
            // The button fades to alpha 0 while the photo is expanded, so clicks on the hidden
            // button are ignored here.
            if (v == null || null == oneTouchGiftId || v.getAlpha() <= 0)
                return;

            // The tutorial is only considered for a random gift. When it shows, the click ends
            // here without sending.
            if (emotion != null) {
                final FragmentActivity activity = getActivity();

                // The tutorial needs a host activity that implements the one-gift tutorial
                // callback; other hosts skip it.
                if (activity instanceof OneGiftTutorialHandler.OneGiftTutorialCallback) {
                    OneGiftTutorialHandler.OneGiftTutorialCallback callback = (OneGiftTutorialHandler.OneGiftTutorialCallback) activity;
                    if (tutorialHelper.checkAndDisplayOneTouchGiftTutorialIfApplicable(activity, callback, emotion.imageUrl, dislikeMessageLikeButtonLayout.getMessageButton()))
                        return;
                }
            }

            // The button press is reported before the send checks, so a press that ends in the
            // insufficient-points flow is still counted.
            metricsReporter.reportButtonPress("dmgift");

            // Falls back to the configured quick gift id when the chosen id is empty.
            String giftId = TextUtils.isEmpty(oneTouchGiftId) ? configManager.getQuickGiftId() : oneTouchGiftId;

            // The gift must exist in storage before getGiftById is asked for the Gift whose price
            // is compared below.
            if (giftsManager.getGift(giftId) != null) {
                Gift gift = giftsManager.getGiftById(giftId);

                if (null != gift) {
                    final FragmentActivity activity = getActivity();

                    if (ActivityUtils.isNotFinishing(activity)) {
                        // Example: with a creditBalance of 15 and a gift price of 20, the
                        // insufficient-points flow opens and nothing is sent.
                        if (creditBalance < gift.price) {
                            new HandleInsufficientPoints().handleInsufficientPointsForSendingGift(subscriptionManager, configManager, activity);
                            return;
                        }

                        // sendQuickGift takes the receiver as an int, so the long userId is
                        // narrowed here. TAG as the extra routes the result to onSentQuickGift.
                        giftsManager.sendQuickGift(giftId, (int) userId, userName, avatar, false, TAG);
                    }
                }
            }
        });
    }

    /**
     * Fills every section from match under the given visibility settings. It runs from
     * onCreateView, from onProfileResponse and on each card-visibility emission, so each step sets
     * visibility both ways or only hides.
     */
    private void prepareUI(HomeCardInfoVisibility visibility) {
        // Without a match the screen cannot be drawn. A non-admin user's profile is requested and
        // this pass ends with the spinner still showing.
        if (null == match) {
            // The marker bundle lets onProfileResponse accept this reply and then call prepareUI
            // again with a filled match.
            if (userId != 1) {
                Bundle oneProfileDetailBundle = new Bundle();
                oneProfileDetailBundle.putBoolean(EXTRA_ONE_PROFILE_DETAIL_FRAGMENT, true);
                thriftConnector.profile(profileManager.getToken(), userId, oneProfileDetailBundle);
                return;
            } else {
                // The admin profile is built locally, starting from an empty MatchItem filled in
                // below.
                match = new MatchItem();
            }
        }

        // The admin's age, name and tagline come from resources. The female set is used for a male
        // viewer and the male set otherwise.
        if (userId == 1) {
            if (profileManager.isUserMale()) {
                match.setAge(getResources().getInteger(com.solrolor.common.R.integer.female_admin_age));
                match.setFirstName(getResources().getString(com.solrolor.common.R.string.female_admin_name, getResources().getString(com.solrolor.common.R.string.app_name)));
                match.setTagline(getResources().getString(com.solrolor.common.R.string.female_admin_tagline));
            } else {
                match.setAge(getResources().getInteger(com.solrolor.common.R.integer.male_admin_age));
                match.setFirstName(getResources().getString(com.solrolor.common.R.string.male_admin_name, getResources().getString(com.solrolor.common.R.string.app_name)));
                match.setTagline(getResources().getString(com.solrolor.common.R.string.male_admin_tagline));
            }
            // The resource holds an integer that is divided by 1000 in float arithmetic. A value
            // of 2500 would give a distance of 2.5.
            match.setDistance(getResources().getInteger(com.solrolor.common.R.integer.admin_distance) * 1.0f / 1000);
        }

        // The card setting can only hide the share icon here; it never shows it again.
        if (visibility.getHideShare()) {
            infoDetailsLayout.hideShareIcon(true);
        }

        // The admin profile hides sharing, guesses and reporting. The viewer's own profile hides
        // guesses and reporting.
        if (1 == userId) {
            // hides share icon for Admin
            infoDetailsLayout.hideShareIcon(true);
            infoDetailsLayout.hideGuessAndSimilaritiesLayout(true);
            infoDetailsLayout.hideReportButton();
        } else if (profileManager.getSolrolorProfile().getUserId() == userId) {
            infoDetailsLayout.hideGuessAndSimilaritiesLayout(true);
            infoDetailsLayout.hideReportButton();
        }

        // The extra options block appears only with action buttons on, for neither the admin nor
        // the viewer, and not when opened from the interest list.
        if (mShowActionButtons && 1 != userId && profileManager.getSolrolorProfile().getUserId() != userId && !isFromInterestList) {
            infoDetailsLayout.hideReportButton();
            extraOptions.setVisibility(View.VISIBLE);
            // The id is compared as a string in both the contact and the flirt lookups.
            isBlockable = contactsManager.isContactPresent("" + userId) || flirtsManager.contains("" + userId);
            layoutBtnBlock.setVisibility(isBlockable ? View.VISIBLE : View.GONE);

            if(null != match) {
                // Sets the report button text using the match's first name.
                layoutReport.setText(getString(R.string.report_text, match.getFirstName()));
            }

            // Request code 134 is handled in onActivityResult, which shows a success toast on
            // RESULT_OK.
            layoutReport.setOnClickListener(v -> {
                new ReportUserLauncher().launchReportUser(this, String.valueOf(match.getUserId()),match.getFirstName(), 134);
            });


            // Delete conversation is offered only for existing contacts, and its popup acts on the
            // contact found in onCreate.
            if (contactsManager.isContactPresent("" + userId)) {
                layoutBtnDeleteConversation.setVisibility(View.VISIBLE);
                layoutBtnDeleteConversation.setOnClickListener(v -> ShowPopupManager.showPopupDeleteChat(getActivity(), profileManager, commonOrmService, contact));
            } else {
                layoutBtnDeleteConversation.setVisibility(View.GONE);
            }

            // When report is the only visible option it gets the light grey background; otherwise
            // it gets the dark grey one.
            if (layoutBtnDeleteConversation.getVisibility() == View.GONE && layoutBtnBlock.getVisibility() == View.GONE)
                layoutReport.setButtonBackground(com.solrolor.view.R.drawable.selector_block_button_light_grey);
            else
                layoutReport.setButtonBackground(com.solrolor.view.R.drawable.selector_block_button_dark_grey);
        } else {
            extraOptions.setVisibility(View.GONE);
        }

        // Photo order: the avatar first, then the match's extra photos. For the admin it is the
        // resource avatar set.
        List<String> urls = new ArrayList<>();

        // getAdminProfileUrls also sets the avatar field, which the gift and questionnaire calls
        // use.
        if (userId == 1) {
            urls.addAll(getAdminProfileUrls());
        } else {
            // For a non-admin user the list starts with the avatar, which setPhotoCounter counts
            // as position 1.
            urls.add(match.getAvatar());

            if (match.getPhotos() != null) {
                Collections.addAll(urls, match.getPhotos());
            }
        }

        // Either a paged slideshow with dot indicators, or an expandable image with a numeric
        // counter.
        if (visibility.getShowSlideshow()) {
            // Keeps the indicator in step with swipes. The listener is added on each prepareUI
            // pass.
            photoSlideshow.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int i) {
                    photoSlideshowPage.setCurrentItem(i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

            // The indicator is tied to the pager before the URLs are set, and notifyDataSetChanged
            // then redraws the dots for the new page count.
            photoSlideshowPage.setViewPager(photoSlideshow);
            photoSlideshow.setPagingEnabled(true);
            photoSlideshow.setUrls(urls);
            photoSlideshowPage.notifyDataSetChanged();
            photoSlideshow.setVisibility(View.VISIBLE);
            photoSlideshowPage.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the expandable image's space in the layout while the slideshow
            // covers it.
            expandableImageView.setVisibility(View.INVISIBLE);
            photoCounter.setVisibility(View.GONE);
        } else {
            // In expandable mode the slideshow and its dots are removed from the layout.
            photoSlideshow.setVisibility(View.GONE);
            photoSlideshowPage.setVisibility(View.GONE);
            expandableImageView.setImageUrls(urls);

            // Shows the counter for the image displayed first.
            setPhotoCounter(expandableImageView.getCurrentUrl());

            // Expanding fades out the action buttons and hides the counter, and collapsing
            // reverses both. The click guard in initializeOneTouchGift relies on the alpha
            // reaching 0.
            expandableImageView.setOnImageViewExpandedListener(new ExpandableImageView.OnImageViewExpandedListener() {
                @Override
                public void onImageViewExpanded() {
                    // 250 ms fade; alpha 0 also disables the gift button through its click guard.
                    dislikeMessageLikeButtonLayout.animate()
                            .alpha(0.0f)
                            .setDuration(250)
                            .start();
                    // Hides the counter while the image is expanded.
                    photoCounter.setVisibility(View.GONE);
                }

                @Override
                public void onImageViewCollapsed() {
                    // Fades the buttons back in over 250 ms.
                    dislikeMessageLikeButtonLayout.animate()
                            .alpha(1.0f)
                            .setDuration(250)
                            .start();

                    // Recomputes the counter, because the current image may have changed while the
                    // view was expanded.
                    setPhotoCounter(expandableImageView.getCurrentUrl());
                }
            });
        }

        // Values are read once up front. Fields the card hides are replaced by 0 or an empty
        // string, which profileInfoLayout receives.
        final String countryCode = match.getCountryCode();
        final int age = match.getAge();
        final long birthday = match.birthday;
        final long lastActive = match.getLastActive();
        // A hidden distance or height is passed as 0 rather than omitted.
        final float distance = visibility.getShowDistance() ? (float) match.getDistance() : 0;
        final int height = visibility.getShowHeight() ? match.getHeight() : 0;
        final String name = visibility.getShowName() ? match.getFirstName() : "";
        final String tagline = match.getTagline();
        final String obfFbId = match.getSocialId();
        final RegionRatingBadge ratingBadge = match.regionRatingBadge;
        final String cityName = match.cityName;

        // Sets up the user id, report, share and block controls before the buttons below read
        // isBlockable.
        populateOtherUiComponents(match, visibility);

        // The gift and like row is hidden by the hide-gift argument, for the admin, or when the
        // profile is opened from the connect list.
        if (getArguments() != null && getArguments().getBoolean(EXTRA_HIDE_GIFT_BUTTON, false)
                || 1 == userId || isFromConnectList) {
            dislikeMessageLikeButtonLayout.setVisibility(View.GONE);
        } else {
            dislikeMessageLikeButtonLayout.setVisibility(View.VISIBLE);
            initializeOneTouchGift(countryCode);

            if (canLikeDislike) {
                initializeDislikeMessageLikeButtonLayout();
            } else {
                dislikeMessageLikeButtonLayout.hideLikeDislikeButtons();
            }
        }

        // The age comes from the birthday through Utils.getKoreanManipulatedAge when
        // Utils.isKoreanAgeManipulation holds for the viewer's and the viewed user's country and
        // id. Otherwise the match's age is used.
        int finalAge;
        if (Utils.isKoreanAgeManipulation(profileManager.getSolrolorProfile().getCountryCode(),
                profileManager.getSolrolorProfile().getUserId(), countryCode, userId)) {
            finalAge = Utils.getKoreanManipulatedAge(birthday);
        } else {
            finalAge = age;
        }

        // A hidden age is passed on as 0.
        if (visibility.getHideAge()) {
            finalAge = 0;
        }



        //show last active
        int secondsAgo = (int) ((System.currentTimeMillis() - lastActive) * 0.001);
        // The difference in milliseconds times 0.001 gives seconds. A lastActive of 90,000 ms
        // before now gives 90.
        String lastActiveString = Utils.formatSecondsToString(secondsAgo);

        // A negative value, meaning lastActive lies ahead of the device clock, hides the line
        // instead of showing a negative time.
        if (secondsAgo >= 0) {
            infoDetailsLayout.showLastActive(getString(R.string.last_active_short_desc, lastActiveString));
        } else {
            infoDetailsLayout.hideLastActive();
        }
        // Runs after the branch above, so either flag hides the line even when a valid time was
        // shown.
        if (mHideLastActive || visibility.getHideLastActive()) {
            infoDetailsLayout.hideLastActive();
        }

        // A null tagline becomes an empty string before it reaches the info layout.
        String finalTagline = (match.getTagline() != null) ? match.getTagline() : "";

        // profileInfoLayout receives an empty list rather than null when the match has no
        // similarities.
        List similarities = match.similarities;
        if (similarities == null) {
            similarities = new ArrayList<>();
        }

        // The voice tagline is hidden in the header layout here.
        profileInfoLayout.hideVoiceTagline();
        // The fixed 0.0, "" and false arguments leave those header fields empty or off in this
        // screen.
        profileInfoLayout.setData(name,
                finalAge,
                height,
                distance,
                finalTagline,
                similarities,
                0.0,
                "",
                match.getJob(),
                false,
                match.isFbAccount(),
                match.isPhoneVerified());

        // Listeners are attached before updateInstagramLayout, which may load photos at once from
        // a cached model.
        instagramPhotosLayout = (InstagramPhotosLayout) infoDetailsLayout.getInstagramPhotoLayout();
        // Tapping connect-to-reveal is reported and then starts the Instagram authenticator. Its
        // result returns through onActivityResult.
        instagramPhotosLayout.setOnConnectToInstagramListener(
                () -> {
                    reportConnectYoursToRevealClicked();
                    requestConnectToInstagram();
                }
        );
        // Viewing a photo is reported only when the model is cached on the match, and the gallery
        // opens in either case.
        instagramPhotosLayout.setOnPhotoListener(
                photo -> {
                    if (null != match.igModel) {
                        reportOpenInstagramPhoto(match.igModel, photo);
                    }

                    openInstagramPhotoGallery(match, photo);
                }
        );
        // Each grid scroll is reported with the viewed user's id.
        instagramPhotosLayout.setOnScrollListener(() -> {
            reportInstagramGridScrollEvent(String.valueOf(match.getUserId()));
        });
        // A failed load removes the Instagram section entirely.
        instagramPhotosLayout.setOnLoadingFailedListener(() -> {
            instagramPhotosLayout.setVisibility(View.GONE);
        });
        // Instagram needs both the config switch and the card setting.
        updateInstagramLayout(enableInstagram && visibility.getShowInstagram());
        // Labels are always requested as enabled from here; updateLabels then applies the card
        // setting.
        loadLabels(match, true);

        //fetch school & work info
        workAndEducationManager.getWorkAndSchool(userId, userId);

        // The tagline is masked to taglineCharLimit, and a hidden tagline is passed as null.
        infoDetailsLayout.setTagline(visibility.getShowTagline() ? Utils.getMaskedTagLine(tagline, taglineCharLimit) : null);
        infoDetailsLayout.setName(name);

        // Badge value 0 is passed when the match has no badge or the card hides badges.
        ratingStatusBadgeView.setRatingBadge(null != ratingBadge && visibility.getShowRatingBadges() ? ratingBadge.getValue() : 0);
        // This first decision is refined when onGuessMadeByMeResponse arrives with the guess
        // count.
        infoDetailsLayout.hideGuessLayout(shouldHideAskAQuestionLayout());
        // The questionnaire result returns with request code 100 and is handled in
        // handleQuestionnaireActityResult.
        infoDetailsLayout.setGuessButtonClickListener(() -> {
            Context context = getContext();
            if (context == null)
            	return;
            // Opens the questionnaire for guessing about this user, passing the user's id, name
            // and avatar along with the count argument 10.
            ProfileDetailFragment.this.startActivityForResult(QuestionnaireActivity.getStartIntentGuessAboutOthers(context, String.valueOf(userId), userName, avatar, 10), 100);
        });

        // Hides applied after the layout setup above, so the card settings win over the earlier
        // visibility choices.
        if (visibility.getHideReport()) {
            infoDetailsLayout.hideReportButton();
        }

        if (visibility.getHideDeleteConversation()) {
            layoutBtnDeleteConversation.setVisibility(View.GONE);
        }

        if (visibility.getHideSacrifice()) {
            layoutBtnBlock.setVisibility(View.GONE);
        }

        // A matchmaker profile swaps the regular info and option sections for the matchmaker
        // layout. INVISIBLE keeps the details layout's space.
        if (matchMakerHelper.isUserMatchMaker(match)) {
            matchMakerProfileInfoLayout.setVisibility(View.VISIBLE);
            matchMakerProfileInfoLayout.setName(match.getFirstName());
            extraOptions.setVisibility(View.GONE);
            profileInfoLayout.setVisibility(View.GONE);
            infoDetailsLayout.setVisibility(View.INVISIBLE);
        } else {
            matchMakerProfileInfoLayout.setVisibility(View.GONE);
        }

        // Reached only when the match was available, so the spinner stays up while a profile fetch
        // is pending.
        showUi();
    }

    /**
     * Shows the position of the current image among the avatar plus the match's photos. The avatar
     * counts as position 1.
     */
    private void setPhotoCounter(String currentUrl) {
        if (userId == 1) {   //if it is admin, skip the photo counter
            return; 
        } 

        if(currentUrl == null) {
            return;
        }

        // The match's photos alone; the avatar is not in this list.
        List<String> matchPhotoUrls = Arrays.asList(match.getPhotos());

        // Stays 0 when the URL is the avatar or is not found; a photo at index i gives i + 1.
        int currentUrlIndex = 0;
        for(int count = 0; count < matchPhotoUrls.size(); count++) {
            if (currentUrl.equals(matchPhotoUrls.get(count))) {
                currentUrlIndex = count + 1;
            }
        }

        // One more than the photo count, to include the avatar.
        int size = matchPhotoUrls.size() + 1; 

        // Example: with 3 photos and photos[1] showing, the index is 2 and the counter reads 3 of
        // 4; the avatar reads 1 of 4.
        photoCounter.setCount(currentUrlIndex + 1, size);
        // With no extra photos the size is 1 and the counter is hidden.
        photoCounter.setVisibility(size <= 1 ? View.GONE : View.VISIBLE);

    }

    /**
     * Copies the match's id, name and avatar into the fields used by gifts, the questionnaire and
     * sharing.
     */
    private void initMatchData(MatchItem match) {
        this.match = match;
        userId = match.getUserId();
        userName = match.getFirstName();
        avatar = match.getAvatar();
        // Logs the size of the match's label map, or "null".
        Timber.e("gei, labels: %s", match.labels == null ? "null" : match.labels.size());
        Timber.e("gei, profileLabels size: %s", match.labels != null ? match.labels.size() : "null");
    }

    /**
     * Binds the user id display, the report and share actions, and the block button text and
     * action. Ends by scrolling back to the top.
     */
    private void populateOtherUiComponents(MatchItem match, HomeCardInfoVisibility visibility) {
        infoDetailsLayout.setUserId(String.valueOf(match.getUserId()));
        // The numeric user id is visible only when developer options are enabled.
        infoDetailsLayout.showUserId(configManager.getShowDeveloperOptions());
        
        // The report callback passes the matchId it receives with the userName field, and uses
        // request code 134 like the options report button.
        infoDetailsLayout.setReportButtonClickListener((matchId, reportedUserName) -> {
            new ReportUserLauncher().launchReportUser(this, matchId, userName, 134);
        });

        // Share opens ShareActivity with the user id. The photo and name are added only when a
        // match exists.
        infoDetailsLayout.setProfileViewShareButtonListener(new SolrolorProfileInfoDetailsLayout.ProfileViewShareButtonListener() {
            @Override
            public void shareButtonClicked() {
                Context context = getContext();
                if (context != null) {
                    Intent shareIntent = new Intent(context, ShareActivity.class);
                    shareIntent.putExtra("extra_user_id", String.valueOf(userId));
                    if (ProfileDetailFragment.this.match != null) {
                        shareIntent.putExtra("extra_photo_url", ProfileDetailFragment.this.match.getAvatar());
                        shareIntent.putExtra("extra_name", ProfileDetailFragment.this.match.getFirstName());
                    }
                    startActivity(shareIntent);
                }
            }
        });

        // Report is shown for non-admin users when action buttons are on. Block follows the
        // isBlockable value computed in prepareUI.
        if (match.getUserId() != 1 && mShowActionButtons) {
            layoutReport.setVisibility(View.VISIBLE);
            layoutBtnBlock.setVisibility(isBlockable ? View.VISIBLE : View.GONE);
        }

        // The block and report labels use the contact's first name.
        if (null != contact) {
            layoutReport.setText(getString(R.string.report_text, contact.getFirstName()));

            // An existing conversation offers unmatch, with the sacrifice cost in the secondary
            // text. Otherwise the button deletes a wink.
            if (userId != 1 && contactsManager.isContactPresent("" + userId)) {
                textBtnBlock.setText(getString(com.solrolor.R.string.unmatch_cta_primary, contact.getFirstName()));
                textBtnSacrificeDesc.setText(getString(com.solrolor.R.string.unmatch_cta_secondary, storeManager.getSacrificeCost()));
                textBtnSacrificeDesc.setVisibility(View.VISIBLE);
            } else {
                textBtnBlock.setText(getString(com.solrolor.R.string.delete_wink, contact.getFirstName()));
                textBtnSacrificeDesc.setVisibility(View.GONE);
                // Stays true on later prepareUI passes, because nothing in this class sets it back
                // to false.
                isWink = true;
            }
            // Deleting a wink removes the contact, reports it and closes the activity. Unmatching
            // opens the sacrifice popup with its cost.
            layoutBtnBlock.setOnClickListener(v -> {
                if (isWink) {
                    contactsManager.deleteWinkContact(contact);
                    metricsReporter.reportDeleteWink(contact.getUserId());
                    ActivityUtils.finishActivity(getActivity());
                } else {
                    ShowPopupManager.showPopupSacrificeContact(getActivity(), contactsManager, gaManager, bus, contact, storeManager.getSacrificeCost());
                }
            });
        }

        // Returns the content to the top 150 ms later, so each redraw of the profile starts at the
        // header.
        scrollView.postDelayed(() -> scrollView.scrollVerticallyTo(0), 150);
    }

    /**
     * Hides the ask-a-question section when a direct request to the user is pending, when viewing
     * oneself or the admin, when questions are disabled, or once any normal message exists between
     * the two users.
     */
    private boolean shouldHideAskAQuestionLayout() {
        return (directRequestManager.isPresentInOutGoingDirectRequests(userId)) ||
                (profileManager.getSolrolorProfile().getUserId() == userId || 1 == userId) ||
                !isQuestionsEnabled ||
                (0 != commonOrmService.getMessageCountForContactWithId(String.valueOf(userId), profileManager.getSolrolorProfile().getUserId(), TypeMessage.NORMAL_MESSAGE));
    }

    /**
     * Takes the Instagram photos from the cached model on the match, from the viewer's own model
     * when viewing oneself, or from a fetch. An empty result hides the section.
     */
    private void updateInstagramLayout(boolean showInstagram) {
        if (enableInstagram && showInstagram) {
            instagramPhotosLayout.setConnectYoursToRevealEnabled(showConnectToRevealInstagram);
            instagramPhotosLayout.setConnected(igSettings.isConnected());

            // A model cached by an earlier pass is reused without a fetch.
            if (null != match.igModel) {
                updateInstagramPhotos(instagramPhotosLayout, match.getFirstName(), match.igModel);
            } else if (profileManager.getUserId() == userId && null != igManager.getCurrentModel()) {
                match.igModel = igManager.getCurrentModel();
                updateInstagramPhotos(instagramPhotosLayout, match.getFirstName(), igManager.getCurrentModel());
            } else {
                // The callback caches a non-empty model on the match, so later passes skip this
                // fetch.
                igManager.retrieveInstagramPhoto(match.getUserId(), model -> {
                    if (model.isEmpty()) {
                        instagramPhotosLayout.setVisibility(View.GONE);
                    } else {
                        match.igModel = model;
                        updateInstagramPhotos(instagramPhotosLayout, match.getFirstName(), model);
                    }
                });
            }
        } else {
            instagramPhotosLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Null inputs leave the layout unchanged. An empty model hides the section, and the data is
     * still handed to the layout afterwards.
     */
    private void updateInstagramPhotos(InstagramPhotosLayout instagramPhotosLayout, String matchFirstName, InstagramModel model) {
        if (null == instagramPhotosLayout || null == model) {
            return;
        }

        // Hiding the section here does not stop setData below.
        if (model.isEmpty()) {
            instagramPhotosLayout.setVisibility(View.GONE);
        }

        // Passes the match's first name and the model to the photo layout.
        instagramPhotosLayout.setData(matchFirstName, model);
    }

    /**
     * Blanks whichever of school and work the card hides, then logs the combined text. Nothing is
     * written to the views here.
     */
    private void updateWorkAndSchool(String school, String work, HomeCardInfoVisibility visibility) {
        if (!visibility.getShowEducation()) {
            school = null;
        }
        if (!visibility.getShowWork()) {
            work = null;
        }

        // Both present are logged as work and school on two lines; otherwise the school is logged
        // if present, else the work.
        if (!TextUtils.isEmpty(school) && !TextUtils.isEmpty(work)) {
            Timber.d("onRetrieveWorkAndEducation = %s", work + "\n" + school);
        } else if (!TextUtils.isEmpty(school)) {
            Timber.d("onRetrieveWorkAndEducation = %s", school);
        } else {
            Timber.d("onRetrieveWorkAndEducation = %s", work);
        }
    }

    /**
     * Builds the admin photo list from ContactsManager constants, choosing the opposite gender's
     * set for the viewer. The fourth photo is added only when its constant is not null.
     */
    private List<String> getAdminProfileUrls() {
        List<String> urls = new ArrayList<>();

        // A male viewer sees the female admin set, and only this branch also sets the match
        // avatar.
        if (profileManager.isUserMale()) {
            urls.add(ContactsManager.ADMIN_AVATAR_FEMALE1);
            match.setAvatar(ContactsManager.ADMIN_AVATAR_FEMALE1);

            // Either way the second and third photos are added, so the list holds 3 or 4 URLs.
            if (ContactsManager.ADMIN_AVATAR_FEMALE4 == null) {
                urls.add(ContactsManager.ADMIN_AVATAR_FEMALE2);
                urls.add(ContactsManager.ADMIN_AVATAR_FEMALE3);
            } else {
                urls.add(ContactsManager.ADMIN_AVATAR_FEMALE2);
                urls.add(ContactsManager.ADMIN_AVATAR_FEMALE3);
                urls.add(ContactsManager.ADMIN_AVATAR_FEMALE4);
            }

        } else {
            urls.add(ContactsManager.ADMIN_AVATAR_MALE1);

            if (ContactsManager.ADMIN_AVATAR_MALE4 == null) {
                urls.add(ContactsManager.ADMIN_AVATAR_MALE2);
                urls.add(ContactsManager.ADMIN_AVATAR_MALE3);
            } else {
                urls.add(ContactsManager.ADMIN_AVATAR_MALE2);
                urls.add(ContactsManager.ADMIN_AVATAR_MALE3);
                urls.add(ContactsManager.ADMIN_AVATAR_MALE4);
            }
        }

        // The first admin photo becomes the avatar used by the gift and questionnaire calls.
        avatar = urls.get(0);

        return urls;
    }

    /**
     * Stops the Rx work started while resumed. Bus events can still arrive, depending on the base
     * class.
     */
    @Override
    public void onPause() {
        super.onPause();

        // clear() rather than dispose(), so onResume can add new subscriptions to the same
        // container.
        disposables.clear();

        // The labels request is cancelled separately because it is not in disposables.
        if (null != labelsDisposable && !labelsDisposable.isDisposed()) {
            labelsDisposable.dispose();
        }

        // Pairs with reportShowScreen in onResume.
        metricsReporter.reportLeaveScreen("FullProfileView");
    }


    /**
     * Starts the visibility observer, refreshes the credit balance and asks for the guesses
     * already made on this user.
     */
    @Override
    public void onResume() {
        super.onResume();
        metricsReporter.reportShowScreen("FullProfileView");
        // Each emission reruns prepareUI with the new settings.
        observeCardVisibility();

        // A local value is used until onReceivedAccountInfo brings the server balance.
        creditBalance = SharedPreferenceUtils.getPoints(getActivity());
        Bundle oneProfileDetailBundle = new Bundle();
        oneProfileDetailBundle.putBoolean(EXTRA_ONE_PROFILE_DETAIL_FRAGMENT, true);
        // The admin gets no guess request. The marker bundle lets onGuessMadeByMeResponse accept
        // the reply.
        if (userId != 1) {
            thriftConnector.getGuessMadeByMe(profileManager.getToken(), profileManager.getSolrolorProfile().getUserId(), userId, oneProfileDetailBundle);
        }
    }

    /**
     * Routes the questionnaire (100), report (134) and Instagram authenticator results.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results act; cancelled ones are ignored.
        switch (requestCode) {
            case 100:
                if (resultCode == Activity.RESULT_OK) {
                    handleQuestionnaireActityResult(data);
                }
                break;
            case 134:
                if (resultCode == Activity.RESULT_OK) {
                    Utils.showToast(getActivity(), getString(R.string.report_success));
                }
                break;
        }

        // Checked outside the switch because the Instagram request code comes from the
        // authenticator's companion.
        if (requestCode == InstagramAuthenticatorActivity.Companion.getREQUEST_CODE() && resultCode == Activity.RESULT_OK) {
            handleInstagramAuthenticatorResult(data);
        }
    }

    /**
     * The result handler processes the returned intent and can call requestConnectToInstagram
     * again. A success with data loaded refreshes the Instagram section.
     */
    private void handleInstagramAuthenticatorResult(Intent data) {
        if (data == null)
            return;

        // Added to disposables, so it is cancelled if the fragment pauses first.
        disposables.add(
                instagramAuthenticatorResultHandler.handleInstagramAuthenticatorResult(data,
                        this::requestConnectToInstagram)
                        .subscribe(result -> {
                            // Both flags must be true; otherwise the section stays as it was.
                            if (result.getSuccess() && result.getInstagramDataLoaded()) {
                                updateInstagramLayout(enableInstagram && cardVisibility.getShowInstagram());
                            }
                        }, Timber::e)
        );
    }


    /**
     * Only a completed ask-a-question result changes this screen. Guess-completed and aborted
     * results are ignored.
     */
    private void handleQuestionnaireActityResult(final Intent data) {
        if (data == null)
            return;

        // ResultHandler reads the result type from the returned intent and calls the matching
        // listener method.
        new QuestionnaireActivity.ResultHandler(data).handleResultType(new QuestionnaireActivity.ResultHandler.ResultTypeListener() {
            @Override
            public void onResultAskQuestionCompleted() {
                // Hides the ask section once the question is sent, then lets
                // AskAQuestionResultHandler handle the rest of the result.
                infoDetailsLayout.hideGuessLayout(true);
                AskAQuestionResultHandler.handleAskAQuestionResult(getActivity(), data);
            }

            @Override
            public void onResultGuessCompleted() {
            }

            @Override
            public void onResultAborted() {
            }
        });
    }

    /**
     * Computes the similarities from the given cross answers and shows them if the card allows it.
     */
    public void updateSimilarities(final List crossAnswers) {
        final List similarities = QuestionsAndGuessesManager.getSimilarities(crossAnswers);
        // When the card hides similarities the layout gets null instead of the list.
        infoDetailsLayout.setSimilarities(!cardVisibility.getShowSimilarities()? null : similarities);
    }

    /**
     * The response is matched by comparing its userData, as a Long, with userId. Replies for other
     * users and failed ones are ignored.
     */
    @Subscribe
    public void onRetrieveWorkAndEducation(RetrieveWorkAndEducation retrieveWorkAndEducation) {
        Timber.d("onRetrieveWorkAndEducation");
        // userData must be a Long equal to userId; other types fail the instanceof check and are
        // dropped.
        if (retrieveWorkAndEducation.isSuccess && retrieveWorkAndEducation.userData instanceof Long &&
                ((Long) retrieveWorkAndEducation.userData).longValue() == userId) {
            Timber.d("onRetrieveWorkAndEducation = %s", retrieveWorkAndEducation.userData);

            // Nulls the work field, not the school, for male profiles when the config flag is set.
            if (hideEducationForMales && match.isUserMale()) {
                retrieveWorkAndEducation.work = null;
            }

            updateWorkAndSchool(retrieveWorkAndEducation.school,
                    retrieveWorkAndEducation.work,
                    cardVisibility);
        }
    }

    /**
     * Counts the questions the viewer has already guessed and hides the guess section when the
     * limit is reached or the ask rules apply.
     */
    @Subscribe
    public void onGuessMadeByMeResponse(ThriftConnector.GuessMadeByMeResponse response) {
        if (!response.isSuccessful())
            return;

        if (null == response.questions)
            return;

        // Requires the marker bundle. The user id is not compared here.
        if (!(null != response.userData && response.userData.containsKey(EXTRA_ONE_PROFILE_DETAIL_FRAGMENT)))
            return;

        // A submittedGuess that is null or 0 does not count.
        int numbOfQuestionsAnswered = 0;
        for (Question question : response.questions) {
            if (null != question.submittedGuess && 0 != question.submittedGuess) {
                numbOfQuestionsAnswered++;
            }
        }

        // Example: with numberOfAnswersAllowed 3 and 3 guessed questions, the section is hidden
        // whatever the other conditions say.
        infoDetailsLayout.hideGuessLayout(cardVisibility.getHideGuess() || numbOfQuestionsAnswered >= numberOfAnswersAllowed || shouldHideAskAQuestionLayout());
    }

    /**
     * Replaces creditBalance with the CURRENT account balance. A failed, empty or balance-less
     * response leaves it unchanged.
     */
    @Subscribe
    public void onReceivedAccountInfo(ThriftConnector.AccountInfoResponse r) {
        if (r.isSuccessful()) {
            if (r.info == null)
                return;

            Account currentAccount = r.info.get(AccountType.CURRENT);
            if (currentAccount == null || currentAccount.balance == null)
                return;

            // intValue narrows the balance to an int.
            creditBalance = currentAccount.balance.intValue();
        }
    }

    /**
     * Feeds the cross answers from the request made in onCreate into the similarities section.
     */
    @Subscribe
    public void onGetCrossAnswersResponse(ThriftConnector.CrossAnswerResponse crossAnswerResponse) {
        if (!crossAnswerResponse.isSuccessful())
            return;

        // Requires the marker bundle, so cross-answer replies requested by other screens are
        // ignored.
        if (crossAnswerResponse.userData == null || !crossAnswerResponse.userData.containsKey(EXTRA_ONE_PROFILE_DETAIL_FRAGMENT))
            return;

        updateSimilarities(crossAnswerResponse.answers);
    }

    /**
     * Completes the deferred path of prepareUI. A successful reply with the marker for this userId
     * rebuilds the match and redraws the screen.
     */
    @Subscribe()
    public void onProfileResponse(ThriftConnector.FullUserProfileResponse response) {
        Timber.e("gei, profile response, success: %s", response.success);
        // The user id is compared after narrowing it with intValue.
        if (response.isSuccessful() && response.userData != null &&
                response.userData.containsKey(EXTRA_ONE_PROFILE_DETAIL_FRAGMENT) &&
                response.fullUserProfile != null && response.fullUserProfile.userId.intValue() == userId) {
            Timber.e("gei, profile response 1");
            // The match is replaced with one built from the full profile, and initMatchData then
            // refreshes name, avatar and id.
            match = new MatchItem(response.fullUserProfile);
            initMatchData(match);
            workAndEducationManager.getWorkAndSchool(match.getUserId(), match.getUserId());

            // This time match is set, so prepareUI draws the whole screen and ends with showUi.
            prepareUI(cardVisibility);
        } else {
            Timber.e("gei, profile response 2");
        }
    }

    /**
     * A block request closes the profile through the activity's back handling, unless the activity
     * is finishing.
     */
    @Subscribe
    public void onRemoveFriend(BlockContactRequested event) {
        if (!ActivityUtils.isFinishing(getActivity()))
            getActivity().onBackPressed();
    }

    /**
     * Cross answers downloaded elsewhere also update the similarities; no marker check applies
     * here.
     */
    @Subscribe
    public void onDownloadedCrossAnswersEvent(QuestionsAndGuessesManager.DownloadedCrossAnswersEvent downloadedCrossAnswersEvent) {
        updateSimilarities(downloadedCrossAnswersEvent.crossAnswers);
    }

    /**
     * Handles the result of a quick gift sent from this fragment. A failure shows a toast with a
     * retry action, and a success updates the balance and confirms the send.
     */
    @Subscribe
    public void onSentQuickGift(GiftsManager.SendQuickGiftImmediateResponse response) {
        // Only results whose extra is this fragment's TAG are handled; sends from other screens
        // return here.
        if (response.extra == null || response.extra != TAG) {
            return;
        }

        SolrolorGift gift = giftsManager.getGift(response.giftId);

        // Without the stored gift no failure toast is shown.
        if (!response.isSuccessful()) {
            if (gift != null) {
                String message = getString(response.isRetry ? R.string.sent_gift_failed_again_message : R.string.sent_gift_failed_message, gift.getName(), response.friendName);
                final ToastView view = ToastView.create(getActivity(), response.friendImageUrl, response.friendName, message, false);
                view.setGravity(ToastView.ToastViewGravity.TOP);
                view.setDuration(ToastView.Duration.FOREVER, false);
                // The retry action is offered only when this send was not already a retry, so the
                // user gets one retry.
                view.showActions(true, !response.isRetry);
                view.setCancelOnTouchOutside(true);
                view.setPositiveActionListener(v -> {
                    view.dismiss();

                    // Resends with the retry flag true, so a second failure shows the failed-again
                    // message without a retry action.
                    if (!response.isRetry) {
                        giftsManager.sendQuickGift(response.giftId, response.receiver, response.friendName, response.friendImageUrl, response.requestId, true, response.isFree, TAG);
                    }
                });
                view.setNegativeActionListener(v -> view.dismiss());
                view.show();
            }
        } else {
            if (gift != null) {
                // A successful gift also registers a like on today's special for this user; the
                // result is not observed.
                disposables.add(todaysSpecialManager.likeTodaysSpecial(String.valueOf(match.getUserId()))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe());

                metricsReporter.reportQuickGiftSent(gift.isReal(), response.receiver, response.giftId);
                // Example: a balance of 50 and a paid gift priced 20 leaves 30; a free gift leaves
                // 50.
                creditBalance -= response.isFree ? 0 : gift.getPrice();          // manually decrease credit balance
                // Asks for the server balance, which overwrites the local estimate when
                // onReceivedAccountInfo runs.
                thriftConnector.accountInfo(profileManager.getToken());
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    new SolrolorSnackbar(activity).showGiftSent(response.friendName, response.friendImageUrl, gift.getName());
                }
            } else {
                gaManager.sendEvent("Misc Errors", "Null Sent One Touch Gift", "Gift: " + response.giftId, null);
            }

        }
    }

    /**
     * Always reports back as handled. It either finishes the activity or removes this fragment
     * with a slide-out animation.
     */
    @Override
    public boolean processBackPressed() {
        // Nothing to do while the activity is already finishing.
        if(ActivityUtils.isFinishing(getActivity())) {
            return true;
        }

        // Mirrors the panel-collapse handling: finish the whole activity when the Builder's caller
        // asked for it.
        if (mFinishActivityOnExit) {
            ActivityUtils.finishActivity(getActivity());
        } else if(getFragmentManager() != null) {
            // Removes only this fragment, with no enter animation and a short slide-out to the
            // bottom.
            getFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(0, com.solrolor.view.R.anim.slide_out_to_bottom_short)
                    .remove(this)
                    .commit();
        }

        // Returning true tells the caller the back press was consumed in every branch.
        return true;
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        // apply parallax effect: the top layer (expandableImageView) travels at half the velocity of the main layer
        int travelingFactor = 2;

        // Integer division: a scrollY of 101 gives an offset of 50. The buttons move with the
        // image, so they stay over it.
        expandableImageView.setTranslationY(scrollY / travelingFactor);
        dislikeMessageLikeButtonLayout.setTranslationY(scrollY / travelingFactor);
    }

    @Override
    public void onDownMotionEvent() {
        // nothing to do
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
        //nothing to do
    }

    /**
     * Collects the arguments that onCreate reads back; unset flags read as false.
     */
    public static class Builder {

        Bundle bundle;

        public Builder() {
            bundle = new Bundle();
        }

        public Builder setFromInterestList(boolean isFromInterestList) {
            bundle.putBoolean(EXTRA_FROM_INTEREST_LIST, isFromInterestList);
            return this;
        }

        public Builder setFromConnectList(boolean isFromConnectList) {
            bundle.putBoolean(EXTRA_FROM_CONNECT_LIST, isFromConnectList);
            return this;
        }

        public Builder setShowActionButtons(boolean showActionButtons) {
            bundle.putBoolean(EXTRA_SHOW_ACTION_BUTTONS, showActionButtons);
            return this;
        }

        public Builder setHideLastActive(boolean hideLastActive) {
            bundle.putBoolean(EXTRA_HIDE_LAST_ACTIVE, hideLastActive);
            return this;
        }

        public Builder setMatch(MatchItem match) {
            bundle.putSerializable(EXTRA_MATCH_ITEM, match);
            return this;
        }

        public Builder setUserId(long userId) {
            bundle.putLong(EXTRA_USER_ID, userId);
            return this;
        }

        @SuppressWarnings("unused")
        public Builder setHideGiftButton(boolean hideGiftButton) {
            bundle.putBoolean(EXTRA_HIDE_GIFT_BUTTON, hideGiftButton);
            return this;
        }

        public Builder setCanLikeDislike(boolean canLikeDislike) {
            bundle.putBoolean(EXTRA_CAN_LIKE_DISLIKE, canLikeDislike);
            return this;
        }

        /**
         * The arguments are attached before the fragment is added, so onCreate can read them.
         */
        public ProfileDetailFragment build() {
            ProfileDetailFragment fragment = new ProfileDetailFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

    }

    /**
     * Releases the expandable image's resources when the fragment is destroyed; it may be null if
     * no view was created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (expandableImageView != null) {
            expandableImageView.release();
        }
    }

    /**
     * Tells the sliding panel how far the nested scroll view can still move in the drag direction.
     * The panel library uses this to choose between scrolling the content and moving the panel.
     */
    public class NestedScrollableViewHelper extends ScrollableViewHelper {
        @Override
        public int getScrollableViewScrollPosition(View scrollableView, boolean isScrollingUp) {

            // Scrolling up returns the distance from the top; 0 means the content is at the top.
            if (scrollableView instanceof NestedScrollView) {
                if (isScrollingUp) {
                    return scrollableView.getScrollY();
                } else {
                    NestedScrollView nsv = ((NestedScrollView) scrollableView);
                    View child = nsv.getChildAt(0);
                    // Remaining distance to the bottom. With a child bottom of 2000, a height of
                    // 800 and a scrollY of 1200 it returns 0, meaning fully scrolled.
                    return (child.getBottom() - (nsv.getHeight() + nsv.getScrollY()));
                }
            } else {
                // Views other than a NestedScrollView are reported as not scrollable.
                return 0;
            }
        }
    }

    /**
     * Starts the Instagram authenticator for a result; handleInstagramAuthenticatorResult deals
     * with the answer.
     */
    private void requestConnectToInstagram() {
        final Context context = getContext();
        if (context == null)
            return;

        InstagramAuthenticatorActivity.Companion companion = InstagramAuthenticatorActivity.Companion;
        // The companion supplies both the intent and the request code that onActivityResult
        // checks.
        startActivityForResult(companion.startIntent(context), companion.getREQUEST_CODE());
    }

    private void reportConnectYoursToRevealClicked() {
        metricsReporter.reportButtonPress(Event.EventButton.CONNECT_YOURS_TO_REVEAL);
    }

    /**
     * Builds the photo URL list off the main thread, then opens the gallery at the tapped photo.
     * match.igModel must be set, or getPhotoListFromMatch fails on it.
     */
    private void openInstagramPhotoGallery(MatchItem match, String photo) {
        disposables.add(getPhotoListFromMatch(match)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(photos -> {
                    openGallery(photos, photo);
                }, Timber::e)
        );
    }

    /**
     * Maps each Instagram Photo to its URL and keeps the model's order.
     */
    private Single<List<String>> getPhotoListFromMatch(MatchItem match) {
        return Observable.fromIterable(match.igModel.getPhotos())
                .map(Photo::getPhoto)
                .toList();
    }

    private void openGallery(List<String> photos, String selectedPhoto) {
        final Context context = getContext();
        if (context == null)
            return;

        PhotoGalleryActivity.Companion companion = PhotoGalleryActivity.Companion;
        startActivity(companion.startIntent(context, photos, selectedPhoto));
    }

    /**
     * Emits the id of the first photo whose URL equals the given one, or an error when none
     * matches.
     */
    private Single<String> getPhotoId(InstagramModel model, String photo) {
        return Single.create(emitter -> {
            String id = null;

            // A linear search that stops at the first match.
            for (Photo p : model.getPhotos()) {
                if (p.getPhoto().equals(photo)) {
                    id = p.getId();
                    break;
                }
            }

            if (null != id) {
                emitter.onSuccess(id);
            } else {
                // The error reaches Timber::e in reportOpenInstagramPhoto, so no view event is
                // reported.
                emitter.onError(new Exception("Photo id not available for: " + photo));
            }
        });
    }

    /**
     * Reports an Instagram photo view by the photo's id, found from its URL.
     */
    private void reportOpenInstagramPhoto(InstagramModel instagramModel, String photo) {
        disposables.add(getPhotoId(instagramModel, photo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(metricsReporter::reportViewInstagramPhoto, Timber::e)
        );
    }

    private void reportInstagramGridScrollEvent(String targetUserId) {
        metricsReporter.reportInstagramGridScrollEvent(targetUserId);
    }

    /**
     * Subscribes to visibility settings on the io scheduler and handles them on the main thread,
     * because each emission redraws views.
     */
    private void observeCardVisibility() {
        disposables.add(homeCardInfoVisibilityManager.homeCardInfoVisibility()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::updateCardVisibility, Timber::e)
        );
    }

    /**
     * Stores the new settings before prepareUI, so the bus handlers that read cardVisibility later
     * see the same values.
     */
    private void updateCardVisibility(HomeCardInfoVisibility homeCardInfoVisibility) {
        cardVisibility = homeCardInfoVisibility;

        prepareUI(cardVisibility);
    }

    /**
     * Adds gender and height to the match's label map, asks for the display labels and shows them
     * by category. An earlier request still running is cancelled first.
     */
    private void loadLabels(MatchItem match, boolean isLabelsEnabled) {
        if (match.labels == null) {
            match.labels = new HashMap<>();
        }
        // The gender is stored under its enum name; the height is stored as a string, even when it
        // is 0.
        if (match.getGender() != null) {
            match.labels.put("gender", match.getGender().name());
        }
        match.labels.put("height", String.valueOf(match.getHeight()));
        Timber.e("gei, profileLabels -> loadLabels, size: %s, isEnabled: %s", match.labels == null ? "null" : match.labels.size(), isLabelsEnabled);
        // The map is never null at this point, so only the flag decides between loading and
        // clearing.
        if (isLabelsEnabled && match.labels != null) {
            if (null != labelsDisposable && !labelsDisposable.isDisposed()) {
                labelsDisposable.dispose();
            }

            // The labels are fetched on io and then handed to the main thread, where they are
            // mapped with the match's height and drawn by updateLabels.
            labelsDisposable = profileInfoLabelManager.profileInfoLabelsForProfile(match.labels)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .map(profileInfoLabels -> cardProfileInfoMapper.mapToTypeAndString(profileInfoLabels, match.getHeight()))
                    .doOnSuccess(profileInfoList -> updateLabels(profileInfoList, match.getFirstName()))
                    .subscribe(profileInfoList -> { }, Timber::e);
        } else {
            // With labels disabled the sections are updated with null, which leaves them
            // unchanged.
            Timber.e("gei, profileLabels -> loadLabels error 1");
            updateLabels(null, match.getFirstName());
        }
    }

    /**
     * Splits the mapped labels into basics, lifestyle and personality sections. Each is shown only
     * when it has entries, and the more-about area is shown when any has.
     */
    private void updateLabels(List labels, String matchName) {
        // Null, empty or card-hidden labels skip every change below, so sections keep their
        // earlier state.
        boolean showLabels = labels != null && !labels.isEmpty() && cardVisibility.getShowLabels();
        ProfileLabelsLayout basicsLabel = (ProfileLabelsLayout) infoDetailsLayout.getProfileBasicsLabelsLayout();
        ProfileLabelsLayout lifeStyleLabel = (ProfileLabelsLayout) infoDetailsLayout.getProfileLifeStyleLabelsLayout();
        ProfileLabelsLayout personalityLabel = (ProfileLabelsLayout) infoDetailsLayout.getProfilePersonalityLabelsLayout();

        // Each category list is filtered from the same input list by its own label set from
        // ProfileInfo.
        if (showLabels) {
            List basicsList = cardProfileInfoMapper.getTargetLabel(ProfileInfo.getBASIC_LABEL_LIST(), labels);
            List lifeStyleList = cardProfileInfoMapper.getTargetLabel(ProfileInfo.getLIFE_STYLE_LABEL_LIST(), labels);
            List personalityList = cardProfileInfoMapper.getTargetLabel(ProfileInfo.getPERSONALITY_LABEL_LIST(), labels);
            if (!basicsList.isEmpty()) {
                basicsLabel.setVisibility(View.VISIBLE);
                basicsLabel.setLabels(basicsList);
                basicsLabel.setTitle("Basics");

            } else {
                basicsLabel.setVisibility(View.GONE);
            }

            if (!lifeStyleList.isEmpty()) {
                lifeStyleLabel.setVisibility(View.VISIBLE);
                lifeStyleLabel.setLabels(lifeStyleList);
                lifeStyleLabel.setTitle("Life Styles");

            } else {
                lifeStyleLabel.setVisibility(View.GONE);
            }

            if (!personalityList.isEmpty()) {
                personalityLabel.setVisibility(View.VISIBLE);
                personalityLabel.setLabels(personalityList);
                personalityLabel.setTitle("Personality");

            } else {
                personalityLabel.setVisibility(View.GONE);
            }

            // The more-about area is visible when at least one of the three sections has labels.
            infoDetailsLayout.setMoreAboutLayoutVisible(!basicsList.isEmpty() || !lifeStyleList.isEmpty() || !personalityList.isEmpty());
        }
    }

}
