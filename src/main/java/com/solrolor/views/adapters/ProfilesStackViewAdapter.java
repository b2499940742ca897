/*
 * Binds the home screen's swipe stack of cards to views, reading each card from matchListManager
 * so the adapter holds no list of its own. getView picks a layout by model kind: match profiles,
 * dynamic-layout targeted cards that load a URL, or profile-fill prompts. The item at position 0
 * is the top card and gets the heavier binding: full photo set, labels, expanded info and tutorial
 * triggers. The adapter subscribes to the injected bus, so work-and-education results fetched
 * during binding come back through onRetrieveWorkAndEducation and are stored on the matching
 * model. setCounter, driven by the caller's swipe count, inserts targeted cards and fill cards
 * into the shared match list.
 */
package com.solrolor.views.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.activity.MainActivity;
import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.bus.PlaySimilaritiesAnimationEvent;
import com.solrolor.bus.RedrawDynamicLayoutEvent;
import com.solrolor.bus.ShowGuessTutorialOnHomeEvent;
import com.solrolor.controller.HandleHeightSelection;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.FillType;
import com.solrolor.data.managers.FirebaseDBConfigManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.data.managers.MatchListManager;
import com.solrolor.data.managers.ProfileFillManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.RetrieveWorkAndEducation;
import com.solrolor.data.managers.TargetedCardsManager;
import com.solrolor.data.managers.WorkAndEducationManager;
import com.solrolor.data.managers.model.MatchItem;
import com.solrolor.editmyprofile.provider.ProfileInfoTextProvider;
import com.solrolor.helper.LanguageHelper;
import com.solrolor.helper.ResponsiveHelper;
import com.solrolor.homecardinfovisibility.HomeCardInfoVisibility;
import com.solrolor.ig.IGAuthenticator;
import com.solrolor.ig.IGManager;
import com.solrolor.ig.IGSettings;
import com.solrolor.mapper.CardProfileInfoMapper;
import com.solrolor.model.DynamicLayoutTargetedCard;
import com.solrolor.model.IBaseAdapterModel;
import com.solrolor.model.ProfileFillCard;
import com.solrolor.profileinfolabel.ProfileInfo;
import com.solrolor.profileinfolabel.ProfileInfoLabelManager;
import com.solrolor.profileinfolabel.ProfileInfoUtils;
import com.solrolor.provider.ResponsiveStringProvider;
import com.solrolor.report.MetricsReporter;
import com.solrolor.sdk.v2.AdditionalProfileInfo;
import com.solrolor.sdk.v2.CardType;
import com.solrolor.sdk.v2.Gift;
import com.solrolor.tutorial.TutorialHelper;
import com.solrolor.urlprocessor.SolrolorUrlProcessor;
import com.solrolor.urlprocessor.UrlProcessor;
import com.solrolor.utils.SchemeUtil;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.utils.ShowPopupManager;
import com.solrolor.utils.TutorialStatusUtils;
import com.solrolor.utils.Utils;
import com.solrolor.view.newswipe.instragramlayout.InstagramPhotosLayout;
import com.solrolor.view.newswipe.profilelabels.ProfileCommonLabelLayout;
import com.solrolor.view.newswipe.profilelabels.ProfileLabelsLayout;
import com.solrolor.view.newswipe.urlloader.SolrolorUrlLoader;
import com.solrolor.view.newswipe.urlloader.ViewGroupLoaderHelper;
import com.solrolor.view.newswipe.view.DynamicLayoutTargetedCardView;
import com.solrolor.view.newswipe.view.SolrolorProfileView;
import com.solrolor.view.newswipe.view.ProfileFillCardView;
import com.solrolor.view.newswipe.view.ProfileFillHeightCardView;
import com.solrolor.view.newswipe.view.ProfileFillPhotosCardView;
import com.solrolor.view.newswipe.view.ProfileFillTaglineCardView;
import com.solrolor.view.newswipe.view.VerticalStackLayoutView;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import kotlin.Pair;

import permission.auron.com.marshmallowpermissionhelper.FragmentManagePermission;

import timber.log.Timber;

/**
 * Acts as the listener for dynamic-layout cards, so their redraw requests and deep-link taps come
 * back here and are turned into bus events, swipes or activity launches.
 */
public class ProfilesStackViewAdapter extends ArrayAdapter<IBaseAdapterModel>
        implements DynamicLayoutTargetedCardView.OnRedrawDynamicLayoutListener,
        DynamicLayoutTargetedCardView.OnDynamicLayoutDeepLinkListener {
    @Inject
    ConfigManager configManager;

    @Inject
    ProfileManager profileManager;

    @Inject
    GiftsManager giftsManager;

    @Inject
    TutorialHelper tutorialHelper;

    @Inject
    ThriftConnector thriftConnector;

    @Inject
    ProfileInfoLabelManager profileInfoLabelManager;

    @Inject
    BusProvider busProvider;

    @Inject
    FirebaseDBConfigManager firebaseDBConfigManager;

    @Inject
    MatchListManager matchListManager;

    @Inject
    IGAuthenticator igAuthenticator;

    @Inject
    ResponsiveHelper responsiveHelper;

    @Inject
    IGSettings igSettings;

    @Inject
    IGManager igManager;

    @Inject
    TargetedCardsManager targetedCardsManager;

    @Inject
    MetricsReporter metricsReporter;

    @Inject
    UrlProcessor urlProcessor;

    @Inject
    ProfileFillManager profileFillManager;

    @Inject
    WorkAndEducationManager workAndEducationManager;

    /**
     * Holds user ids as strings, and the lookup in getView converts the numeric id with
     * String.valueOf, so both sides must use that same form. A user in this set gets the Instagram
     * photo section hidden.
     */
    private final Set failedInstagramUser = new HashSet();

    /**
     * Stack view that owns the cards; bound callbacks use it to swipe the top card left or right
     * and to reach the second card for preloading.
     */
    private final VerticalStackLayoutView mVerticalViewPagerView;

    private HomeCardInfoVisibility homeCardInfoVisibility;
    private final ResponsiveStringProvider responsiveStringProvider;

    /**
     * These flags are read from configManager once in the constructor, so config changes made
     * later are not seen by this adapter instance.
     */
    private final boolean isQuestionsEnabled;
    private final boolean isRatePhotoEnabled;
    private final int ratePhotoIndex;
    private final boolean showProximityNameOnCard;
    private final boolean enableInstagram;
    private final boolean hideEducationForMales;
    private final boolean enableBoostV2;
    private final boolean showConnectInstagramToReveal;

    /**
     * Listeners are plain fields with no null checks where fill cards use them, so
     * onProfileCompletionListener and onCardActionListener must be set before any profile-fill
     * card is bound.
     */
    private OnCardActionListener onCardActionListener;
    private OnProfileCompletionListener onProfileCompletionListener;
    private OnShowCardListener onShowCardListener;

    /**
     * Last model seen at position 0; compared by reference in updateCurrentObject so the show
     * callbacks fire only when the top card changes.
     */
    private IBaseAdapterModel currentObject;
    /**
     * Weak so the adapter does not keep the top card view alive after the stack drops it; read
     * through getCurrentView.
     */
    private WeakReference currentSolrolorProfileView;

    /**
     * Set by setCounter and compared with 10 in getView to decide whether the guessing tutorial
     * may show, and used modulo each card type's frequency to schedule targeted cards.
     */
    private int counter;

    private final SolrolorUrlLoader solrolorUrlLoader;
    private final CardProfileInfoMapper cardProfileInfoMapper;

    /**
     * Starts at -1 but is always replaced from configManager in the constructor; passed to
     * Utils.getMaskedTagLine when the card shows a tagline.
     */
    private int taglineCharLimit = -1;

    /**
     * Passing 0 as the resource id means the ArrayAdapter base never inflates views itself;
     * getView inflates every layout. The fragmentManagePermission argument is not stored.
     */
    public ProfilesStackViewAdapter(final Context context,
                                    final VerticalStackLayoutView verticalViewPagerView,
                                    final HomeCardInfoVisibility homeCardInfoVisibility,
                                    FragmentManagePermission fragmentManagePermission) {
        super(context, 0);

        // Injection has to come first: every @Inject field, including busProvider and
        // configManager used on the next lines, is null until this call returns.
        Application.get(context).inject(this);

        // Registers right away so work-and-education results requested during the first binds are
        // delivered; releaseBus undoes this.
        busProvider.register(this);

        this.mVerticalViewPagerView = verticalViewPagerView;
        this.homeCardInfoVisibility = homeCardInfoVisibility;
        this.responsiveStringProvider = new ResponsiveStringProvider(context, responsiveHelper);
        // Config is captured here, before any bind, so each card in one adapter's lifetime uses
        // the same settings.
        this.isQuestionsEnabled = configManager.getEnableQuestions();
        this.isRatePhotoEnabled = configManager.getEnablePhotoRating();
        this.ratePhotoIndex = configManager.getPhotoRatingIndex();
        this.taglineCharLimit = configManager.getTaglineCharLimit();
        this.showProximityNameOnCard = configManager.getShowProximityOnCard();
        this.enableInstagram = configManager.getEnableInstagram();
        this.hideEducationForMales = configManager.getHideEducationForMales();
        this.enableBoostV2 = configManager.getEnableBoostV2();
        this.showConnectInstagramToReveal = configManager.getEnableConnectToRevealIG();
        // One loader is built here and handed to every dynamic-layout card view in getView, so all
        // such cards share the same URL processors.
        this.solrolorUrlLoader =
                new SolrolorUrlLoader(
                        new SolrolorUrlProcessor(new LanguageHelper(context)),
                        urlProcessor,
                        new ViewGroupLoaderHelper()
                );
        this.cardProfileInfoMapper = new CardProfileInfoMapper(context, new ProfileInfoTextProvider(context));
    }

    /**
     * Called from updateCurrentObject each time a different model reaches position 0.
     */
    public interface OnShowCardListener {
        void onShowCard(IBaseAdapterModel model);
    }

    /**
     * Invoked by the photos profile-fill card; the argument true asks for the photos grid on the
     * Me screen.
     */
    public interface OnCardActionListener {
        void onGoToMeScreen(boolean isForPhotosGrid);
    }

    /**
     * onProfileShown fires when a fill card is bound at position 0, with the voice tagline view as
     * source for that type and null for the rest; onProfileCompletionCompleted fires after a
     * tagline or height is submitted.
     */
    public interface OnProfileCompletionListener {
        void onProfileShown(FillType fillType, View source);

        void onProfileCompletionCompleted(FillType fillType);
    }

    public void setOnShowCardListener(final OnShowCardListener onShowCardListener) {
        this.onShowCardListener = onShowCardListener;
    }

    public void setHomeCardInfoVisibility(final HomeCardInfoVisibility homeCardInfoVisibility) {
        this.homeCardInfoVisibility = homeCardInfoVisibility;
    }

    public void setOnCardActionListener(OnCardActionListener onCardActionListener) {
        this.onCardActionListener = onCardActionListener;
    }

    public void setOnProfileCompletionListener(OnProfileCompletionListener onProfileCompletionListener) {
        this.onProfileCompletionListener = onProfileCompletionListener;
    }

    /**
     * Callers pass the user id as a string; see the set above for how it is matched.
     */
    public void addFailedInstagramUser(final String id) {
        this.failedInstagramUser.add(id);
    }

    /**
     * Binding runs in three stages: choose or reuse a view by model kind, fill it for that kind,
     * then preload the next match's avatar. Position 0 gets extra work, such as setting the
     * current object and view, all photos, labels and tutorials, while lower cards get only the
     * summary fields.
     */
    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final IBaseAdapterModel model = getItem(position);
        // The top card decides the current object; updateCurrentObject fires listeners only if
        // this model differs from the last top model.
        if (position == 0) {
            updateCurrentObject(model);
        }

        View view = convertView;
        // A recycled view is reused as is; getItemViewType keeps match, dynamic and fill cards in
        // separate types, so a reused view has the layout for its model kind. A model of any other
        // kind leaves view null.
        if (view == null) {
            if (model instanceof MatchItem) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.photo_item, parent, false);
            } else if (model instanceof DynamicLayoutTargetedCard) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_dynamic_layout_targeted_card, parent, false);
            } else if (model instanceof ProfileFillCard) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_profile_fill_card, parent, false);
            }
        }

        // The casts below assume photo_item inflates a SolrolorProfileView and the other two
        // layouts inflate their matching card view classes.
        if (model instanceof MatchItem) {
            final MatchItem matchItem = (MatchItem) model;
            final SolrolorProfileView photoView = (SolrolorProfileView) view;
            // Only the top card's view is kept as the current view.
            if (position == 0) {
                updateCurrentView(photoView);
            }
            photoView.getButtons().setEnableBoostV2(enableBoostV2);
            photoView.setShowHollowButtons(configManager.getEnableHollowCardButtons());
            // Each visibility switch replaces a field with an empty value (empty string, 0 or an
            // empty list) rather than skipping the setter, so a recycled view never keeps the
            // previous user's value.
            final String name = homeCardInfoVisibility.getShowName() ? matchItem.getFirstName() : "";
            // When Utils.isKoreanAgeManipulation holds for the viewer's and the match's country
            // code and user id, age is computed from the birthday by
            // Utils.getKoreanManipulatedAge; otherwise the model's own age is used. hideAge then
            // forces it to 0 either way.
            int age = Utils.isKoreanAgeManipulation(profileManager.getCountryCode(), profileManager.getUserId(), matchItem.getCountryCode(), matchItem.getUserId())
                    ? Utils.getKoreanManipulatedAge(matchItem.birthday)
                    : matchItem.getAge();

            if (homeCardInfoVisibility.getHideAge()) {
                age = 0;
            }
            final int height = homeCardInfoVisibility.getShowHeight() ? matchItem.getHeight() : 0;
            final double distance = homeCardInfoVisibility.getShowDistance() ? matchItem.getDistance() : 0;
            final String tagLine = homeCardInfoVisibility.getShowTagline() ? matchItem.getTagline() : "";
            // A null list and the hide switch both become an empty list, so the slideshow info
            // never receives null.
            List similaritiesForCard = matchItem.similarities;
            if (similaritiesForCard == null || homeCardInfoVisibility.getHideSimilarities()) {
                similaritiesForCard = new ArrayList();
            }
            final double responseRate = matchItem.responseRate;
            // The status text comes from the response-rate value through responsiveStringProvider
            // and is blanked when response rate is hidden; the raw rate is still passed on.
            String responseRateTaglineForCard = responsiveStringProvider.otherResponseStrings(responseRate).getStatus();
            if (homeCardInfoVisibility.getHideResponseRate()) {
                responseRateTaglineForCard = "";
            }

            // Gender and height are written into the model's own labels map before mapping, so the
            // label manager and mapper see them as ordinary labels. Rebinding overwrites the same
            // two keys, so repeated binds do not pile up entries.
            matchItem.labels.put("gender", matchItem.getGender().name());
            matchItem.labels.put("height", String.valueOf(matchItem.getHeight()));

            // These pairs serve two uses below: the job-industry fallback for a missing job title
            // and, on the top card, the Basics, Life Styles and Personality sections.
            List<Pair<ProfileInfo.Type, String>> profilePairs = cardProfileInfoMapper.mapToTypeAndString(
                    profileInfoLabelManager.profileInfoLabelsForProfileCompat(matchItem.labels),
                    matchItem.getHeight()
            );

            String jobTitle = matchItem.getJob();

            // If no pair has type JOB_INDUSTRY, jobTitle stays null and is passed on as null.
            if (jobTitle == null) {
                // fall back to the job industry label
                jobTitle = profilePairs
                        .stream()
                        .filter(p -> p.getFirst().equals(ProfileInfo.Type.JOB_INDUSTRY))
                        .map(Pair::getSecond)
                        .findFirst()
                        .orElse(null);
            }

            // The slideshow info gets the full similarities list and the flag true; the main card
            // below gets an empty list instead, so similarities appear only in the slideshow and
            // the expanded view.
            if (photoView.getSlideshowInfo() != null) {
                photoView.getSlideshowInfo().setData(
                        name,
                        age,
                        height,
                        distance,
                        tagLine,
                        similaritiesForCard,
                        responseRate,
                        responseRateTaglineForCard,
                        jobTitle,
                        true,
                        matchItem.isFbAccount(),
                        matchItem.isPhoneVerified()
                );
            }
            // Same values as the slideshow call except the empty similarities list and no boolean
            // flag.
            photoView.setData(name, age, height, distance, tagLine, new ArrayList(), responseRate, responseRateTaglineForCard, jobTitle, matchItem.isFbAccount(), matchItem.isPhoneVerified());
            // The badge is 0 unless all three hold: rating badges are shown, profile rating is
            // enabled in config and the model has a region badge. Otherwise it is that badge's
            // value.
            final int ratingBadge = homeCardInfoVisibility.getShowRatingBadges() && configManager.getEnableProfileRating() && matchItem.regionRatingBadge != null
                    ? matchItem.regionRatingBadge.getValue()
                    : 0;
            photoView.setRatingBadge(ratingBadge);
            photoView.setIsDailyPick(homeCardInfoVisibility.getShowDailyPick() && matchItem.isDailyPick);
            photoView.hideFreeTag();
            photoView.setUserId(matchItem.getUserId());

            if (homeCardInfoVisibility.getHideReport()) {
                photoView.getExpandedInfoView().hideReportButton();
            }

            if (homeCardInfoVisibility.getHideShare()) {
                photoView.hideShareButton();
            }

            // Multiplying by 0.001 converts ms to s, so 90,000 ms becomes 90 s. A last-active time
            // in the future gives a negative value, which fails the diffInSec >= 0 check below and
            // hides the label.
            long diffInMs = System.currentTimeMillis() - matchItem.getLastActive();
            int diffInSec = (int) (diffInMs * 0.001);
            String formattedLastActive = Utils.formatSecondsToString(diffInSec);
            // A last-active of 0 or less counts as unknown and hides the label, as does the
            // visibility switch.
            if (homeCardInfoVisibility.getShowLastActive() && matchItem.getLastActive() > 0 && diffInSec >= 0) {
                photoView.showLastActive(getContext().getResources().getString(R.string.last_active_short_desc, formattedLastActive));
            } else {
                photoView.hideLastActive();
            }

            photoView.setMainProfileImageUrl(matchItem.getAvatar());

            // The masked tagline goes on the card face only when the slideshow is off. With the
            // slideshow on, the tagline reaches the user through the slideshow info, so the card
            // face is blanked to avoid showing it twice.
            if (!homeCardInfoVisibility.getShowSlideshow() && homeCardInfoVisibility.getShowTagline()) {
                String tagLineEx = Utils.getMaskedTagLine(matchItem.getTagline(), taglineCharLimit);
                photoView.setTagline(tagLineEx);
            } else {
                photoView.setTagline("");
            }

            int similaritiesCount = matchItem.similarities != null ? matchItem.similarities.size() : 0;
            // Daily picks show their dailyPickCommons in the expanded view, other matches their
            // similarities; with similarities hidden the expanded view gets null.
            photoView.getExpandedInfoView().setSimilarities(homeCardInfoVisibility.getShowSimilarities() ? matchItem.isDailyPick ? matchItem.dailyPickCommons : matchItem.similarities : null, matchItem.isDailyPick);
            // The highlighter shows for 4 or more similarities, or for any daily pick. For
            // example, 3 similarities on a non-daily pick hide it, while 4 show it and also post
            // the animation event. Daily picks never post that event.
            if (homeCardInfoVisibility.getShowSimilarities() && (similaritiesCount >= 4 || matchItem.isDailyPick)) {
                photoView.showSimilaritiesHighlighter();
                if (!matchItem.isDailyPick) {
                    busProvider.post(new PlaySimilaritiesAnimationEvent());
                }
            } else {
                photoView.hideSimilaritiesHighlighter();
            }

            // A card with no gift id draws a random gift once; the id is then saved on the model
            // so later rebinds of the same match show the same gift.
            Gift gift;
            if (TextUtils.isEmpty(matchItem.giftId)) {
                gift = giftsManager.getRandomGift();
            } else {
                // use same gift if we already have set gift id
                gift = giftsManager.getGiftById(matchItem.giftId);
            }
            // With no gift found, the id is cleared, so the next bind tries a random gift again.
            if (gift != null) {
                matchItem.giftId = gift.giftId;

                // The top card disables its one-touch gift exactly when tutorialHelper says so.
                if (position == 0) {
                    photoView.setCenterButtonImageUrl(gift.imageUrl, tutorialHelper.isOneTouchGiftDisabled());
                } else {
                    // Cards below the top disable it only if one-touch gifts are disabled and the
                    // current gift is not the last locked one.
                    final boolean disableCurrentOneTouchGift = tutorialHelper.isOneTouchGiftDisabled() && !tutorialHelper.isLastLockedGift();
                    photoView.setCenterButtonImageUrl(gift.imageUrl, disableCurrentOneTouchGift);
                }
            } else {
                matchItem.giftId = null;
            }

            // The fetch runs only while both are null; the result arrives later on the bus in
            // onRetrieveWorkAndEducation. Because the view itself is passed along, the handler can
            // tell whether the view still shows this user.
            if ((matchItem.fbWork == null && matchItem.fbSchool == null)) {
                workAndEducationManager.getWorkAndSchool(matchItem.getUserId(), photoView);
            }

            photoView.getExpandedInfoView().setName(matchItem.getFirstName());
            photoView.getExpandedInfoView().setTagline(matchItem.getTagline());
            // The guess layout is hidden when the visibility switch says so or when questions are
            // disabled in config.
            photoView.hideGuessLayout(homeCardInfoVisibility.getHideGuess() || !isQuestionsEnabled);
            // Everything below is bound for the top card only, so cards lower in the stack show
            // just the summary fields set above.
            if (position == 0) {
                // The free tag needs a boost window that has started and not ended: both times
                // non-null and positive, boostFromTime before now and boostTillTime after now.
                if (homeCardInfoVisibility.getShowFreeTag() && matchItem.boostTillTime != null && matchItem.boostTillTime > 0 && matchItem.boostTillTime > System.currentTimeMillis() && matchItem.boostFromTime != null && matchItem.boostFromTime > 0 && matchItem.boostFromTime < System.currentTimeMillis()) {
                    photoView.showFreeTag();
                }

                String[] photos;
                if (matchItem.getPhotos() != null) {
                    photos = matchItem.getPhotos();
                } else {
                    photos = new String[]{};
                }
                if (photos != null) {
                    // The avatar fills slot 0, and up to four extra photos follow, capped at 5 in
                    // total. With 2 photos, the count is min(5, 3) = 3, giving [avatar, p0, p1].
                    // With 7 photos, it is 5 and only the first 4 are copied. With no photos, only
                    // the avatar remains.
                    int validPhotoCount = Math.min(5, photos.length + 1);
                    String[] allPhotos = new String[validPhotoCount];
                    allPhotos[0] = matchItem.getAvatar();
                    // validPhotoCount - 1 never exceeds photos.length, so the copy stays inside
                    // the source array.
                    System.arraycopy(photos, 0, allPhotos, 1, validPhotoCount - 1);
                    photoView.setSubProfileImageUrls(allPhotos, true);
                    photoView.setRatePhotoEnabled(homeCardInfoVisibility.getShowRatingFeature() && isRatePhotoEnabled);
                    // The photo counts as already rated when rating is off, when the card has
                    // fewer images than ratePhotoIndex or when the model is marked rated. With
                    // ratePhotoIndex 3 and 2 images, for example, it is marked rated.
                    photoView.setPhotoRated(!isRatePhotoEnabled || photoView.getNumberOfImages() < ratePhotoIndex || matchItem.isRated);
                    // The guessing tutorial needs more than 10 on the swipe counter, a user id
                    // other than 1, questions enabled and an image count other than 5.
                    if (counter > 10 && matchItem.getUserId() != 1 && isQuestionsEnabled && photoView.getNumberOfImages() != 5) {
                        // The flag is cleared locally and in the Firebase-backed config right
                        // after posting, so the tutorial event is posted at most once while that
                        // flag stays false.
                        if (TutorialStatusUtils.isShouldShowTutorial(getContext(), "TUTORIAL_GUESSING")) {
                            busProvider.post(new ShowGuessTutorialOnHomeEvent());
                            TutorialStatusUtils.setShouldShowTutorialAndUpdateInFirebase(getContext(), firebaseDBConfigManager, "TUTORIAL_GUESSING", false);
                        }
                    }
                }

                // hide the card buttons on the user's own card
                if (matchItem.getUserId() == profileManager.getUserId()) {
                    // On the user's own card all action buttons are removed.
                    photoView.getButtons().hideAllButtons();
                }

                matchItem.getSocialId();
                photoView.getExpandedInfoView().setUserId(String.valueOf(matchItem.getUserId()));
                photoView.getExpandedInfoView().showUserId(configManager.getShowDeveloperOptions());

                photoView.getExpandedInfoView().getFbLikeLayout();

                ProfileLabelsLayout profileBasicsLabelsLayout = (ProfileLabelsLayout)photoView.getExpandedInfoView().getProfileBasicsLabelsLayout();
                ProfileLabelsLayout profileLifeStyleLabelsLayout = (ProfileLabelsLayout)photoView.getExpandedInfoView().getProfileLifeStyleLabelsLayout();
                ProfileLabelsLayout profilePersonalityLabelsLayout = (ProfileLabelsLayout)photoView.getExpandedInfoView().getProfilePersonalityLabelsLayout();
                ProfileCommonLabelLayout profileCommonLabelsLayout = (ProfileCommonLabelLayout)photoView.getExpandedInfoView().getProfileCommonLabelsLayout();

                // Labels count as empty when hidden by visibility or when the map holds no profile
                // infos. In that case all three sections and the "more about" area are hidden.
                boolean isLabelsEmpty = !homeCardInfoVisibility.getShowLabels() || !ProfileInfoUtils.containsProfileInfos(matchItem.labels);
                profileBasicsLabelsLayout.setVisibility(isLabelsEmpty ? View.GONE : View.VISIBLE);
                profileLifeStyleLabelsLayout.setVisibility(isLabelsEmpty ? View.GONE : View.VISIBLE);
                profilePersonalityLabelsLayout.setVisibility(isLabelsEmpty ? View.GONE : View.VISIBLE);
                photoView.getExpandedInfoView().setMoreAboutLayoutVisible(!isLabelsEmpty);
                // Each section is shown only if the mapped pairs include at least one of its label
                // types, so a section can still hide even when labels as a whole are present.
                if (!isLabelsEmpty) {
                    List<Pair<ProfileInfo.Type, String>> basicLabels = cardProfileInfoMapper.getTargetLabel(ProfileInfo.getBASIC_LABEL_LIST(), profilePairs);
                    List<Pair<ProfileInfo.Type, String>> lifeStyleLabels = cardProfileInfoMapper.getTargetLabel(ProfileInfo.getLIFE_STYLE_LABEL_LIST(), profilePairs);
                    List<Pair<ProfileInfo.Type, String>> personalityLabels = cardProfileInfoMapper.getTargetLabel(ProfileInfo.getPERSONALITY_LABEL_LIST(), profilePairs);

                    if(!basicLabels.isEmpty()) {
                        profileBasicsLabelsLayout.setVisibility(View.VISIBLE);
                        profileBasicsLabelsLayout.setLabels(basicLabels);
                        profileBasicsLabelsLayout.setTitle("Basics");
                    } else {
                        profileBasicsLabelsLayout.setVisibility(View.GONE);
                    }

                    if(!lifeStyleLabels.isEmpty()) {
                        profileLifeStyleLabelsLayout.setVisibility(View.VISIBLE);
                        profileLifeStyleLabelsLayout.setLabels(lifeStyleLabels);
                        profileLifeStyleLabelsLayout.setTitle("Life Styles");
                    } else {
                        profileLifeStyleLabelsLayout.setVisibility(View.GONE);
                    }

                    if(!personalityLabels.isEmpty()) {
                        profilePersonalityLabelsLayout.setVisibility(View.VISIBLE);
                        profilePersonalityLabelsLayout.setLabels(personalityLabels);
                        profilePersonalityLabelsLayout.setTitle("Personality");
                    } else {
                        profilePersonalityLabelsLayout.setVisibility(View.GONE);
                    }

                    // This overrides the earlier setMoreAboutLayoutVisible(true): the area stays
                    // hidden when none of the three sections got any labels.
                    boolean areAllLabelListsEmpty = basicLabels.isEmpty() && lifeStyleLabels.isEmpty() && personalityLabels.isEmpty();
                    photoView.getExpandedInfoView().setMoreAboutLayoutVisible(!areAllLabelListsEmpty);
                }

                List<String> similarityList = matchItem.similarities;
                // Unlike the card-face similarities, this common-labels section depends only on
                // the list being non-empty, not on the similarities visibility switch.
                profileCommonLabelsLayout.setVisibility(similarityList == null || similarityList.isEmpty() ? View.GONE : View.VISIBLE);
                if (similarityList != null && !similarityList.isEmpty()) {
                    profileCommonLabelsLayout.setCommonList(matchItem.similarities);
                }

                final InstagramPhotosLayout instagramPhotoLayout = (InstagramPhotosLayout)photoView.getExpandedInfoView().getInstagramPhotoLayout();
                // The Instagram section is filled only when the user is not in
                // failedInstagramUser, it is enabled by visibility and by config, and the model
                // has a non-empty igModel; otherwise it is hidden.
                if (!failedInstagramUser.contains(String.valueOf(matchItem.getUserId())) && homeCardInfoVisibility.getShowInstagram() && enableInstagram && matchItem.igModel != null && matchItem.igModel.isNotEmpty()) {
                    instagramPhotoLayout.setConnectYoursToRevealEnabled(showConnectInstagramToReveal);
                    instagramPhotoLayout.setConnected(igSettings.isConnected());
                    instagramPhotoLayout.setData(matchItem.getFirstName(), matchItem.igModel);
                } else {
                    instagramPhotoLayout.setVisibility(View.GONE);
                }

                // For the expanded view the avatar goes last instead of first. Photos [a, b] are
                // copied into a length-3 array whose empty last slot is then set to the avatar,
                // giving [a, b, avatar]; no photos gives [avatar].
                String[] expandedInfoPhotos = matchItem.getPhotos() == null
                        ? new String[]{matchItem.getAvatar()}
                        : Arrays.copyOf(matchItem.getPhotos(), matchItem.getPhotos().length + 1);
                expandedInfoPhotos[expandedInfoPhotos.length - 1] = matchItem.getAvatar();

                photoView.getExpandedInfoView().setPhotos(expandedInfoPhotos);
            }
        } else if (model instanceof DynamicLayoutTargetedCard) {
            // Dynamic cards get the shared URL loader and this adapter as both listeners, so their
            // redraws and deep links reach onRedrawDynamicLayout and onDynamicLayoutDeepLink.
            final DynamicLayoutTargetedCard card = (DynamicLayoutTargetedCard) model;
            final DynamicLayoutTargetedCardView cardView = (DynamicLayoutTargetedCardView) view;
            cardView.setSolrolorUrlLoader(solrolorUrlLoader);
            cardView.setTopCard(position == 0);
            cardView.setOnRedrawDynamicLayoutListener(this);
            cardView.setOnDynamicLayoutDeepLinkListener(this);
            // The top-card flag goes both to setTopCard and to setUrl, so the view knows whether
            // it is the visible card when it loads the layout.
            cardView.setUrl(card.getLayoutUrl(), position == 0);
        } else if (model instanceof ProfileFillCard) {
            final ProfileFillCard card = (ProfileFillCard) model;
            final ProfileFillCardView fillView = (ProfileFillCardView) view;
            // Each fill type sets up its own sub-view; onProfileShown is reported only when the
            // fill card is on top.
            switch (card.getFillType()) {
                case VoiceTagline:
                    fillView.setupForVoiceTagline();
                    // Only the voice tagline type passes a view as the source of the shown event.
                    if (position == 0) {
                        onProfileCompletionListener.onProfileShown(card.getFillType(), fillView.getVoiceTaglineView());
                    }
                    break;
                case Tagline:
                    // On submit the tagline is saved as additional profile info, the card is
                    // swiped right and completion is reported, in that order.
                    fillView.setupForTagline(new ProfileFillTaglineCardView.Listener() {
                        @Override
                        public void submit(String tagline) {
                            final AdditionalProfileInfo info = new AdditionalProfileInfo();
                            info.tagline = tagline;
                            profileManager.updateAdditionalInfo(info);
                            // selectRight moves the fill card off the stack, so the next card
                            // appears once the info is saved.
                            mVerticalViewPagerView.selectRight();
                            onProfileCompletionListener.onProfileCompletionCompleted(FillType.Tagline);
                        }

                        @Override
                        public void inputClick() {
                            mVerticalViewPagerView.scrollTheTopCardToBottom();
                        }
                    });
                    if (position == 0) {
                        onProfileCompletionListener.onProfileShown(card.getFillType(), null);
                    }
                    break;
                case Height:
                    fillView.setupForHeight(new ProfileFillHeightCardView.Listener() {
                        @Override
                        public void selectHeight(int currentHeight) {
                            // The popup only updates the height shown on the card; nothing is
                            // saved until submit is called.
                            ShowPopupManager.showPopupHeightSelection(getContext(), currentHeight, new HandleHeightSelection.OnHeightSelectedListener() {
                                @Override
                                public void onHeightSelected(final int height) {
                                    fillView.getHeightView().setHeightValue(height);
                                }
                            });
                        }

                        @Override
                        public void submit(int height) {
                            final AdditionalProfileInfo info = new AdditionalProfileInfo();
                            info.height = height;
                            profileManager.updateAdditionalInfo(info);
                            mVerticalViewPagerView.selectRight();
                            onProfileCompletionListener.onProfileCompletionCompleted(FillType.Height);
                        }
                    });
                    if (position == 0) {
                        onProfileCompletionListener.onProfileShown(card.getFillType(), null);
                    }
                    break;
                case Photos:
                    // The photos card does not upload here; it sends the user to the Me screen
                    // with the photos grid.
                    fillView.setupForPhotos(new ProfileFillPhotosCardView.Listener() {
                        @Override
                        public void upload() {
                            onCardActionListener.onGoToMeScreen(true);
                        }
                    });
                    if (position == 0) {
                        onProfileCompletionListener.onProfileShown(card.getFillType(), null);
                    }
                    break;
                default:
                    break;
            }
        }

        // preload the next card's avatar at the size of the second card's main image
        if (position + 1 < getCount()) {
            // Only a following MatchItem is preloaded, and only when the stack's second card is
            // already a SolrolorProfileView, whose main-image size sets the decode size.
            final IBaseAdapterModel modelNext = getItem(position + 1);
            if (modelNext instanceof MatchItem) {
                final View viewNext = mVerticalViewPagerView.getSecondCard();
                if (viewNext instanceof SolrolorProfileView) {
                    final SolrolorProfileView photoView = (SolrolorProfileView) viewNext;
                    int width = photoView.getMainImageWidth();
                    int height = photoView.getMainImageHeight();

                    Timber.d("preload %s %s", width, height);

                    // The avatar is decoded at the second card's main-image size in RGB_565, which
                    // uses 2 bytes per pixel instead of 4. Memory and disk caching are left on so
                    // the stored image can be reused later.
                    Glide.with(getContext())
                            .load(((MatchItem) modelNext).getAvatar())
                            .apply(new RequestOptions()
                                    .dontTransform()
                                    .skipMemoryCache(false)
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                    .format(DecodeFormat.PREFER_RGB_565)
                                    .override(width, height)
                            )
                            .preload();
                }
            }
        }


        return view;
    }

    /**
     * Inserts go straight to matchListManager; the adapter's own ArrayAdapter storage stays empty
     * and is never read.
     */
    @Override
    public void insert(IBaseAdapterModel object, int index) {
        matchListManager.insert(object, index);
    }

    /**
     * Removal takes the top match from matchListManager and does not use the passed object.
     */
    @Override
    public void remove(IBaseAdapterModel object) {
        matchListManager.removeTopMatch();
    }

    /**
     * Positions map directly to matchListManager indices, so position 0 is the manager's top
     * match.
     */
    @Override
    public IBaseAdapterModel getItem(int position) {
        return matchListManager.getMatchAtIdx(position);
    }

    /**
     * At most 6 cards are exposed: with 10 matches in the manager, the stack sees 6; with 3, it
     * sees 3.
     */
    @Override
    public int getCount() {
        return Math.min(matchListManager.getMatchesCount(), 6);
    }

    @Override
    public int getViewTypeCount() {
        return 7;
    }

    /**
     * Match cards get a type from their photo count so a recycled view keeps a layout for a
     * similar number of photos. With null photos the type is 0, with 3 photos it is 3, and with 8
     * it is capped at 4. Dynamic cards get 5 and fill cards get 6.
     */
    @Override
    public int getItemViewType(int position) {
        IBaseAdapterModel matchItem = getItem(position);
        if (matchItem instanceof MatchItem) {
            int photoCount = ((MatchItem) matchItem).getPhotos() != null ? ((MatchItem) matchItem).getPhotos().length : 0;
            return Math.min(photoCount, 4);
        } else if (matchItem instanceof DynamicLayoutTargetedCard) {
            return 5;
        } else if (matchItem instanceof ProfileFillCard) {
            return 6;
        }
        return 7;
    }

    /**
     * Targeted cards are scheduled by the counter: with frequency 5 and a counter of 20, 20 % 5 ==
     * 0, so one card of that type is taken and inserted. The frequency > 0 check comes before the
     * modulo and keeps it from dividing by zero.
     */
    public void setCounter(int counter) {
        this.counter = counter;

        for (CardType cardType : CardType.values()) {
            // Each card type is checked on its own, so one call can insert several targeted cards,
            // one per type that is due.
            if (targetedCardsManager.getCardsCount(cardType) > 0 && targetedCardsManager.getFrequency(cardType) > 0 && this.counter % targetedCardsManager.getFrequency(cardType) == 0) {
                IBaseAdapterModel targetedCard = targetedCardsManager.getNextTargetedCard(cardType);
                if (targetedCard != null) {
                    this.matchListManager.insertItem(targetedCard);
                    notifyDataSetChanged();
                }
            }
        }

        // The fill decision uses the swipe count stored in shared preferences, not the counter
        // passed in. Unlike the targeted-card branch, this insert does not call
        // notifyDataSetChanged.
        FillType fillType = profileFillManager.shouldShowFill(SharedPreferenceUtils.getSwipeCount(getContext()));
        if (fillType != null) {
            ProfileFillCard profileFillCard = new ProfileFillCard(1, fillType);
            matchListManager.insertItem(profileFillCard);
        }
    }

    /**
     * Receives the result of the work-and-education fetch started in getView. userData is the
     * profile view that requested it.
     */
    @Subscribe
    public void onRetrieveWorkAndEducation(final RetrieveWorkAndEducation event) {
        // Failures, a missing view and any other userData type are ignored.
        if (!event.isSuccess || event.userData == null || !(event.userData instanceof SolrolorProfileView)) {
            return;
        }

        // The view may have been recycled for another user since the request, so a result for a
        // different id is dropped.
        if (((SolrolorProfileView) event.userData).getUserId() != event.userId) {
            return;
        }

        // The match is looked up through the manager by the event's user id; with no match the
        // result is dropped.
        MatchItem matchItem = matchListManager.getItem(event.userId, 0, 2);

        if (matchItem == null) {
            return;
        }

        // Storing both values makes the null check in getView false on the next bind, so the fetch
        // is not repeated.
        matchItem.fbWork = event.work;
        matchItem.fbSchool = event.school;

        matchItem.isUserMale();
    }


    /**
     * Re-registers after releaseBus; the constructor already registers once, so calls should
     * alternate with releaseBus.
     */
    public void registerBus() {
        busProvider.register(this);
    }

    /**
     * Stops bus delivery, including pending work-and-education results, until registerBus is
     * called.
     */
    public void releaseBus() {
        busProvider.unregister(this);
    }

    /**
     * A card's redraw request is passed on as a bus event rather than handled here.
     */
    @Override
    public void onRedrawDynamicLayout() {
        busProvider.post(new RedrawDynamicLayoutEvent());
    }

    /**
     * Deep links count only when the selected view is a dynamic-layout card and the manager's top
     * item is a DynamicLayoutTargetedCard, so links from a card no longer on top are ignored.
     */
    @Override
    public void onDynamicLayoutDeepLink(String deepLink) {
        final View selectedView = mVerticalViewPagerView.getSelectedView();
        if (selectedView instanceof DynamicLayoutTargetedCardView && matchListManager.getMatchAtIdx(0) instanceof DynamicLayoutTargetedCard) {
            // This check stands apart from the chain below, so a link with "claim-reward" swipes
            // right and is then also matched by the following branches.
            if (deepLink.contains("claim-reward")) {
                mVerticalViewPagerView.selectRight();
            }

            // Closing the overlay turns off the dislike alert first, so the left swipe that
            // follows dismisses the card without that alert.
            if (deepLink.contains("overlay-close")) {
                ((DynamicLayoutTargetedCard) matchListManager.getMatchAtIdx(0)).setShowAlertOnDislike(false);
                mVerticalViewPagerView.selectLeft();
            } else if (SchemeUtil.isReportDeeplink(deepLink)) {
                metricsReporter.reportButtonPressFromDeepLink(deepLink);
            } else if (deepLink.contains("solrolor://")) {
                final Uri deepLinkUri = Uri.parse(deepLink);
                final Intent intent = new Intent(getContext(), MainActivity.class);
                intent.setData(deepLinkUri);
                getContext().startActivity(intent);
                mVerticalViewPagerView.selectRight();
            }
        }
    }

    /**
     * The top profile view is held through a weak reference.
     *
     * @return current profile view or null if the reference is cleared
     */
    public SolrolorProfileView getCurrentView() {
        return currentSolrolorProfileView != null ? (SolrolorProfileView) currentSolrolorProfileView.get() : null;
    }


    /**
     * A new WeakReference is made on each top-card bind, replacing the previous one.
     */
    private void updateCurrentView(final SolrolorProfileView value) {
        currentSolrolorProfileView = new WeakReference(value);
    }

    /**
     * Called only for position 0 in getView.
     */
    private void updateCurrentObject(final IBaseAdapterModel value) {
        // The reference comparison means rebinding the same top model, as happens on each redraw,
        // fires onShowCard and fillShowed only once per model.
        if (currentObject != value) {
            currentObject = value;
            if (onShowCardListener != null) {
                onShowCardListener.onShowCard(currentObject);
            }

            // A fill card reaching the top is reported to profileFillManager as shown for its fill
            // type.
            if (currentObject instanceof ProfileFillCard) {
                ProfileFillCard profileFillCard = (ProfileFillCard) currentObject;
                profileFillManager.fillShowed(profileFillCard.getFillType());
            }
        }
    }
}
