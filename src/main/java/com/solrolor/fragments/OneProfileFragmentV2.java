/*
 * Shows one match's profile inside a sliding-up panel. onCreate reads the match from the arguments
 * and fires account, guess and cross-answer requests. onCreateView fills the header and details
 * views from that match and wires the gift, share, report and image-expand actions. The @Subscribe
 * handlers fill in the rest as the bus delivers replies; the guess and cross-answer handlers act
 * only when the reply carries the bundle flag set in onCreate. The credit balance from the account
 * reply gates the quick-gift flow, and collapsing the panel, by drag or back press, pops the
 * fragment.
 */
package com.solrolor.fragments;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.solrolor.activity.ChatActivity;
import com.solrolor.activity.QuestionnaireActivity;
import com.solrolor.activity.ReportUserActivity;
import com.solrolor.activity.ShareActivity;
import com.solrolor.api.ThriftConnector;
import com.solrolor.api.thrift.Account;
import com.solrolor.api.thrift.AccountType;
import com.solrolor.api.thrift.Gift;
import com.solrolor.api.thrift.Question;
import com.solrolor.common.model.FbLikeModel;
import com.solrolor.controller.HandleInsufficientPoints;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.FbLikesManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.QuestionsAndGuessesManager;
import com.solrolor.data.managers.RetrieveWorkAndEducation;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.data.managers.WorkAndEducationManager;
import com.solrolor.data.managers.model.GuaranteedMatch;
import com.solrolor.data.managers.model.MatchItem;
import com.solrolor.data.managers.model.SolrolorContact;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.utils.ModelUtils;
import com.solrolor.utils.SharedPreferenceUtils;
import com.solrolor.utils.ShowPopupManager;
import com.solrolor.utils.Utils;
import com.solrolor.view.R;
import com.solrolor.view.newswipe.adapter.CommonInterestFriendObject;
import com.solrolor.view.newswipe.view.FbLikesLayout;
import com.solrolor.view.newswipe.view.GuessAndSimilaritiesLayout;
import com.solrolor.view.newswipe.view.SolrolorProfileInfoDetailsLayout;
import com.solrolor.view.newswipe.view.SolrolorProfileView;
import com.solrolor.views.OneTouchGiftView;
import com.sothree.slidinguppanel.ScrollableViewHelper;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.otto.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class OneProfileFragmentV2 extends BaseFragment implements ObservableScrollViewCallbacks {

    private static final String TAG = OneProfileFragmentV2.class.getSimpleName();

    @Inject GiftsManager giftsManager;
    @Inject MainConfigManager mainConfigManager;
    @Inject ProfileManager profileManager;
    @Inject WorkAndEducationManager workAndEducationManager;
    @Inject FbLikesManager fbLikesManager;
    @Inject MetricsReporter metricsReporter;
    @Inject ContactsManager contactsManager;
    @Inject SubscriptionManager subscriptionManager;
    @Inject ThriftConnector thriftConnector;

    /**
     * Maximum tagline length from the remote config, used when masking the tagline; it is -1 until
     * onCreate reads it.
     */
    private int taglineCharLimit = -1;
    /**
     * Number of submitted guesses below which the guess prompt is shown; it is read only when the
     * arguments hold a match.
     */
    private int numberOfAnswerAllowed;

    private OneTouchGiftView oneTouchGift;
    private ObservableScrollView scrollView;
    private SlidingUpPanelLayout slidingUpPanelLayout;
    private SolrolorProfileInfoDetailsLayout infoDetailsLayout;
    private SolrolorProfileView solrolorProfileView;
    /**
     * Size of the image grid, captured once after its first layout and used to turn touch
     * coordinates into ratios of the grid size.
     */
    private int imageGridWidth;
    private int imageGridHeight;

    private View btnShare;
    private MatchItem matchItem;
    /**
     * Current account balance; it stays 0 until onReceivedAccountInfo succeeds, so a gift tapped
     * before then fails the balance check unless its price is 0 or less.
     */
    private int creditBalance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        taglineCharLimit = mainConfigManager.getMainConfigModel().getIntegerValue("taglineCharLimit");
        if (getArguments() != null && getArguments().containsKey("extra_match_item")) {
            Serializable serializable = getArguments().getSerializable("extra_match_item");
            numberOfAnswerAllowed = mainConfigManager.getMainConfigModel().getIntegerValue("numberOfAnswerAllowed");
            if (serializable instanceof MatchItem) {
                Bundle bundle = new Bundle();
                // Flag that the guess and cross-answer requests carry in their bundle, so the
                // handlers below ignore replies not started from this screen.
                bundle.putBoolean("extra_one_profile_fragment", true);
                matchItem = (MatchItem) serializable;
                // These four calls return nothing here; each result arrives later through a
                // matching @Subscribe handler in this class.
                thriftConnector.accountInfo(profileManager.getToken());
                thriftConnector.getGuessMadeByMe(profileManager.getToken(), profileManager.getSolrolorProfile().getUserId(), matchItem.getUserId(), bundle);
                thriftConnector.getGuessMadeOnMe(profileManager.getToken(), profileManager.getSolrolorProfile().getUserId(), matchItem.getUserId(), bundle, null);
                thriftConnector.getCrossAnswers(profileManager.getToken(), matchItem.getUserId(), bundle, null);
                return;
            }
        }
        // Without a MatchItem argument there is nothing to show, so the fragment removes itself at
        // once.
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStackImmediate();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_one_profile_v2, container, false);
        infoDetailsLayout = (SolrolorProfileInfoDetailsLayout) rootView.findViewById(R.id.solrolorProfileInfoDetailsLayout);
        rootView.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        btnShare = rootView.findViewById(R.id.share);
        solrolorProfileView = (SolrolorProfileView) rootView.findViewById(R.id.solrolorProfileView);
        slidingUpPanelLayout = (SlidingUpPanelLayout) rootView.findViewById(R.id.slideMatchProfile);
        scrollView = (ObservableScrollView) rootView.findViewById(R.id.scrollView);
        scrollView.setScrollViewCallbacks(this);
        // Gives the sliding panel a way to ask the nested scroll view how far it is from its edge
        // before a drag moves the panel.
        slidingUpPanelLayout.setScrollableViewHelper(new NestedScrollableViewHelper());

        slidingUpPanelLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View view, float v) {

            }

            @Override
            public void onPanelStateChanged(View view, SlidingUpPanelLayout.PanelState from, SlidingUpPanelLayout.PanelState to) {
                // Reaching COLLAPSED closes the screen; processBackPressed relies on this by
                // collapsing the panel instead of popping directly.
                if (to == SlidingUpPanelLayout.PanelState.COLLAPSED && getFragmentManager() != null) {
                    getFragmentManager().popBackStackImmediate();
                }
            }
        });

        solrolorProfileView.setName(matchItem.getFirstName());
        // The rating badge is only set when the config flag is on, and a missing badge is shown as
        // 0.
        if (mainConfigManager.getMainConfigModel().getBooleanValue("enableProfileRating")) {
            solrolorProfileView.setRatingBadge(matchItem.regionRatingBadge != null ? matchItem.regionRatingBadge.getValue() : 0);
        }
        // The age shown switches between two sources depending on both users' country codes and
        // ids; that decision is left to Utils.
        boolean isKoreanAgeManipulation = Utils.isKoreanAgeManipulation(profileManager.getSolrolorProfile().getCountryCode(),
                profileManager.getSolrolorProfile().getUserId(), matchItem.getCountryCode(), matchItem.getUserId());
        solrolorProfileView.setAge(isKoreanAgeManipulation ? Utils.getKoreanManipulatedAge(matchItem.birthday) : matchItem.getAge());
        solrolorProfileView.hideLastActive();
        solrolorProfileView.setDistance((float) matchItem.getDistance());
        solrolorProfileView.setHeight(matchItem.getHeight());

        if (matchItem.getPhotos() != null && matchItem.getPhotos().length > 0) {
            // The avatar goes first and the photos follow, capped at five slots: with 7 photos the
            // array holds the avatar plus the first 4, and with 2 photos it holds 3 entries. With
            // no photos the sub-image list is left unset.
            String[] photos = new String[Math.min(5, matchItem.getPhotos().length + 1)];

            photos[0] = matchItem.getAvatar();
            for (int i = 1; i < photos.length; i++) {
                photos[i] = matchItem.getPhotos()[i - 1];
            }
            solrolorProfileView.setSubProfileImageUrls(photos);
        }
        solrolorProfileView.setMainProfileImageUrl(matchItem.getAvatar());
        solrolorProfileView.inflateGridViewAndLoadImages();

        // Shared friends are added before shared likes; the boolean is true for likes and false
        // for friends.
        ArrayList<CommonInterestFriendObject> commonInterests = new ArrayList<>();
        if (matchItem.getSharedFriends() != null) {
            for (MatchItem.SharedFriend sharedFriend : matchItem.getSharedFriends()) {
                commonInterests.add(new CommonInterestFriendObject(sharedFriend.name, false));
            }
        }
        if (matchItem.getSharedLikes() != null) {
            for (MatchItem.SharedLike sharedLike : matchItem.getSharedLikes()) {
                commonInterests.add(new CommonInterestFriendObject(sharedLike.name, true));
            }
        }

        // The bottom padding is twice the activity vertical margin.
        infoDetailsLayout.setPaddingBottom(getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin) * 2);
        infoDetailsLayout.setTagline(Utils.getMaskedTagLine(matchItem.getTagline(), taglineCharLimit));
        infoDetailsLayout.setCommonInterestsAndFriends(commonInterests);

        int color = ContextCompat.getColor(getContext(), com.solrolor.common.R.color.white);
        infoDetailsLayout.setGifts(matchItem.getTotalGifts(), ModelUtils.convertGiftTransationListToGiftitemList(matchItem.getGiftTransactions()), color);
        String socialId = matchItem.getSocialId();
        // Any non-empty social id counts as verified.
        infoDetailsLayout.setFacebookVerified(socialId != null && !socialId.isEmpty());

        infoDetailsLayout.setUserId(String.valueOf(matchItem.getUserId()));
        infoDetailsLayout.setName(matchItem.getFirstName());
        infoDetailsLayout.setReportButtonClickListener(new SolrolorProfileInfoDetailsLayout.OnReportButtonClickListener() {
            @Override
            public void onReportButtonClicked(String offender, String[] photos) {
                Intent intent = new Intent(getActivity(), ReportUserActivity.class);
                Bundle data = new Bundle();
                data.putString("key_reporter", String.valueOf(profileManager.getSolrolorProfile().getUserId()));
                data.putString("key_offender", offender);
                if (photos != null) {
                    // The match's avatar is appended after the reported photos, so 2 photos become
                    // 3 entries with the avatar last; with no photos the list is just the avatar.
                    photos = Arrays.copyOf(photos, photos.length + 1);
                    photos[photos.length - 1] = matchItem.getAvatar();
                } else {
                    photos = new String[]{matchItem.getAvatar()};
                }
                data.putStringArray("key_photos", photos);
                intent.putExtras(data);
                startActivityForResult(intent, 134);
            }
        });

        // Measures the grid once after its layout and then removes itself; the JELLY_BEAN split
        // only picks which removal method the running API provides.
        solrolorProfileView.getImageGridLayout().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                imageGridWidth = solrolorProfileView.getImageGridLayout().getWidth();
                imageGridHeight = solrolorProfileView.getImageGridLayout().getHeight();
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    //noinspection deprecation
                    solrolorProfileView.getImageGridLayout().getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    solrolorProfileView.getImageGridLayout().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        solrolorProfileView.getImageGridLayout().setOnTouchListener(new View.OnTouchListener() {
            private boolean isExpanded = false;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Touch position as a fraction of the grid size: a tap at x 270 on a 540-pixel
                // grid gives 0.5. The ratios are captured for toggleExpandImageView.
                final float touchPositionRatioX = event.getX() / imageGridWidth;
                final float touchPositionRatioY = event.getY() / imageGridHeight;
                // Consuming ACTION_DOWN is what makes the view keep receiving the matching
                // ACTION_UP.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    return true;
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // Scroll upper part of the screen to top when the expanding imageview with animation happens.
                    scrollView.smoothScrollTo(0, 0);
                    // If the scroll view is not yet at the top right after the smooth scroll
                    // starts, the toggle waits 100 ms so that the scroll can move first.
                    if (scrollView.getScrollY() > 0) {
                        solrolorProfileView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                solrolorProfileView.toggleExpandImageView(touchPositionRatioX, touchPositionRatioY);
                            }
                        }, 100);
                    } else {
                        solrolorProfileView.toggleExpandImageView(touchPositionRatioX, touchPositionRatioY);
                    }
                    // isExpanded lives in this listener and flips on each tap. The gift and share
                    // buttons fade out by alpha 1 over 250 ms on expand and fade back in on the
                    // next tap.
                    if (!isExpanded) {
                        isExpanded = true;
                        oneTouchGift.animate().alphaBy(-1f).setInterpolator(new AccelerateInterpolator()).setDuration(250).start();
                        btnShare.animate().alphaBy(-1f).setInterpolator(new AccelerateInterpolator()).setDuration(250).start();
                    } else {
                        isExpanded = false;
                        oneTouchGift.animate().alphaBy(1f).setInterpolator(new AccelerateInterpolator()).setDuration(250).start();
                        btnShare.animate().alphaBy(1f).setInterpolator(new AccelerateInterpolator()).setDuration(250).start();
                    }
                    return true;
                }
                return false;
            }
        });

        // The quick-gift button shows a random gift, and its gift id is stored in the view tag,
        // which the click handler reads back.
        oneTouchGift = solrolorProfileView.getOneTouchGiftButton();
        Gift randomGift = giftsManager.getRandomGift();
        if (randomGift != null) {
            oneTouchGift.setUrl(randomGift.imageUrl);
            oneTouchGift.setTag(randomGift.giftId);
        } else {
            // bandaid here as if the gift details information is empty to show one default gift.
            oneTouchGift.setUrl("https://static.example/gifts/wink-gift.png");
            // With no random gift available, the configured quickGiftId is used as the tag.
            oneTouchGift.setTag(mainConfigManager.getMainConfigModel().getStringValue("quickGiftId"));
        }
        solrolorProfileView.setOneTouchGiftButtonClickListener(new SolrolorProfileView.OneTouchGiftButtonClickedListener() {
            @Override
            public void onOneTouchGiftButtonClicked(View view) {
                if (view != null && view.getTag() != null) {
                    // Only a user with no contact yet, or one held as a GuaranteedMatch, gets the
                    // gift flow; any other existing contact opens the chat instead, with request
                    // code 6.
                    SolrolorContact contact = contactsManager.getContactForUserId(matchItem.getUserId());
                    if (contact instanceof GuaranteedMatch || contact == null) {
                        metricsReporter.reportButtonPress("dmgift");
                        String giftId = (String) view.getTag();
                        // An empty tag falls back to the configured quickGiftId.
                        if (TextUtils.isEmpty(giftId)) {
                            giftId = mainConfigManager.getMainConfigModel().getStringValue("quickGiftId");
                        }
                        Gift giftById = giftsManager.getGiftById(giftId);
                        // A gift id that giftsManager cannot find does nothing.
                        if (giftById != null) {
                            // If the last known balance is below the price, the
                            // insufficient-points handler runs. Otherwise a confirmation dialog is
                            // shown when the preference asks for it, or the gift is sent directly.
                            if (creditBalance < giftById.price.intValue()) {
                                new HandleInsufficientPoints().handleInsufficientPointsForSendingGift(subscriptionManager, mainConfigManager, getActivity());
                            } else if (SharedPreferenceUtils.shouldShowQuickGiftDialog(getActivity())) {
                                ShowPopupManager.showPopupSendQuickGift(getActivity(), giftsManager, subscriptionManager, mainConfigManager,
                                        giftById, creditBalance, matchItem.getUserId(), matchItem.getFirstName(), matchItem.getAvatar());
                            } else {
                                // The long user id is narrowed with intValue, which keeps only its
                                // low 32 bits.
                                giftsManager.sendQuickGift(giftId, Long.valueOf(matchItem.getUserId()).intValue(), matchItem.getFirstName(), matchItem.getAvatar(), false);
                            }
                        }
                    } else {
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        intent.putExtra("user_id", "" + matchItem.getUserId());
                        startActivityForResult(intent, 6);
                    }
                }
            }
        });

        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ShareActivity.class);
                intent.putExtra("extra_user_id", String.valueOf(matchItem.getUserId()));
                intent.putExtra("extra_photo_url", matchItem.getAvatar());
                intent.putExtra("extra_name", matchItem.getFirstName());
                startActivity(intent);
            }
        });
        // The callback casts the view from getFbLikeLayout to FbLikesLayout before passing it the
        // data.
        fbLikesManager.retrieveFbLikes(matchItem.getUserId(), new FbLikesManager.OnRetrievedFbLikesListener() {
            @Override
            public void onRetrievedFbLikes(FbLikeModel fbLikeModel) {
                View fbLikesLayout = infoDetailsLayout.getFbLikeLayout();
                ((FbLikesLayout) fbLikesLayout).setData(fbLikeModel);
            }
        });
        // The user id is passed a second time, boxed as a Long; onRetrieveWorkAndEducation reads
        // that user data back to match the reply to this profile.
        workAndEducationManager.getWorkAndSchool(matchItem.getUserId(), new Long(matchItem.getUserId()));
        return rootView;
    }

    @Override
    public boolean processBackPressed() {
        // Collapsing the panel triggers the state listener set in onCreateView, which pops the
        // fragment; returning true reports the back press as handled.
        slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        return true;
    }

    @Subscribe
    public void onRetrieveWorkAndEducation(RetrieveWorkAndEducation event) {
        Log.d(TAG, "onRetrieveWorkAndEducation");
        // A failed event, or one without Long user data, hides the job and education row.
        if (event.isSuccess && event.userData != null && event.userData instanceof Long) {
            long userId = (Long) event.userData;
            Log.d(TAG, "onRetrieveWorkAndEducation = " + userId);
            if (userId == matchItem.getUserId()) {
                // When both are present, work and school are shown on two lines; school alone
                // shows school; otherwise work is shown, even if it is empty.
                if (!TextUtils.isEmpty(event.school) && !TextUtils.isEmpty(event.work)) {
                    String workAndSchool = event.work + "\n" + event.school;
                    Log.d(TAG, "onRetrieveWorkAndEducation = " + workAndSchool);
                    solrolorProfileView.setJobOrEdu(workAndSchool);
                } else if (!TextUtils.isEmpty(event.school)) {
                    solrolorProfileView.setJobOrEdu(event.school);
                    Log.d(TAG, "onRetrieveWorkAndEducation = " + event.school);
                } else {
                    Log.d(TAG, "onRetrieveWorkAndEducation = " + event.work);
                    solrolorProfileView.setJobOrEdu(event.work);
                }
            } else {
                // A reply for a different user id also hides the row on this profile.
                solrolorProfileView.setJobEduVisibility(View.GONE);
            }
        } else {
            solrolorProfileView.setJobEduVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onReceivedAccountInfo(ThriftConnector.AccountInfoResponse event) {
        if (event.isSuccessful() && event.info != null) {
            // Only the CURRENT account's balance is used; a missing account or balance leaves the
            // previous value in place.
            Account current = event.info.get(AccountType.CURRENT);
            if (current != null && current.balance != null) {
                creditBalance = current.balance.intValue();
            }
        }
    }

    @Subscribe
    public void onGuessMadeByMeResponse(ThriftConnector.GuessMadeByMeResponse event) {
        Log.d(TAG, "onGuessMadeByMeResponse");
        // Replies without the flag set in onCreate are ignored.
        if (event.isSuccessful() && event.questions != null && event.userData != null && event.userData.containsKey("extra_one_profile_fragment")) {
            int validAnswerCount = 0;
            // Counts questions with a non-null, non-zero submitted guess. With
            // numberOfAnswerAllowed at 3 and 2 such questions, the guess layout is shown and its
            // button opens the questionnaire; at 3 or more it is hidden.
            for (Question q : event.questions) {
                if (q.submittedGuess != null && q.submittedGuess != 0) {
                    validAnswerCount++;
                }
            }
            if (validAnswerCount < numberOfAnswerAllowed) {
                infoDetailsLayout.hideGuessLayout(false);
                infoDetailsLayout.setGuessButtonClickListener(new GuessAndSimilaritiesLayout.OnGuessButtonClickListener() {
                    @Override
                    public void onGuessButtonClicked() {
                        Intent intent = new Intent(getActivity(), QuestionnaireActivity.class);
                        intent.putExtra("extra_user_id", String.valueOf(matchItem.getUserId()));
                        intent.putExtra("extra_user_avatar", matchItem.getAvatar());
                        intent.putExtra("extra_user_name", matchItem.getFirstName());
                        // The questionnaire is opened with 10 awarded points and mode 1.
                        intent.putExtra("extra_awarded_points", 10);
                        intent.putExtra("extra_mode", 1);
                        startActivity(intent);
                    }
                });
            } else {
                infoDetailsLayout.hideGuessLayout(true);
            }
        }
    }

    @Subscribe
    public void onGuessMadeOnMeResponse(ThriftConnector.GuessMadeOnMeResponse event) {
        Log.d(TAG, "onGuessMadeOnMeResponse");
        if (event.isSuccessful() && event.questions != null && event.userData != null && event.userData.containsKey("extra_one_profile_fragment")) {
            boolean hasGuessedAboutYou = false;
            // A single question with a non-zero submitted guess is enough to mark that the match
            // has guessed about this user.
            for (Question q : event.questions) {
                if (q.submittedGuess != null && q.submittedGuess != 0) {
                    hasGuessedAboutYou = true;
                }
            }
            infoDetailsLayout.setHasGuessedAboutYou(hasGuessedAboutYou);
        }
    }

    @Subscribe
    public void onGetCrossAnswersResponse(ThriftConnector.CrossAnswerResponse event) {
        if (event.isSuccessful() && event.userData != null && event.userData.containsKey("extra_one_profile_fragment")) {
            // The similarities from the cross answers feed both the detail list and the header
            // count; a null list counts as 0.
            List<String> similarities = QuestionsAndGuessesManager.getSimilarities(event.answers);
            infoDetailsLayout.setSimilarities(similarities);
            solrolorProfileView.setSimilarityCount(similarities != null ? similarities.size() : 0);
        }
    }

    @Override
    public void onScrollChanged(int scrollY, boolean userInput, boolean doNotKnow) {
        // The expanded image and the gift button move at half the scroll distance, using integer
        // division: a scrollY of 25 moves them 12 pixels.
        solrolorProfileView.getImageViewExpanded().setTranslationY(scrollY / 2);
        // Panel dragging is only enabled within 10 pixels of the top, so a drag on scrolled
        // content scrolls it instead of moving the panel.
        slidingUpPanelLayout.setTouchEnabled(scrollY <= 10);
        oneTouchGift.setTranslationY(scrollY / 2);
    }

    @Override
    public void onDownMotionEvent() {
        // no op
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState doNotKnow) {
        // no op
    }

    /**
     * Reports to the sliding panel how far a NestedScrollView is from the edge the panel would
     * slide toward.
     */
    public class NestedScrollableViewHelper extends ScrollableViewHelper {
        @Override
        public int getScrollableViewScrollPosition(View scrollableView, boolean isSlidingUp) {
            if (scrollableView instanceof NestedScrollView) {
                // When sliding up, the result is the distance scrolled from the top, which is 0 at
                // the top.
                if(isSlidingUp){
                    return scrollableView.getScrollY();
                } else {
                    NestedScrollView nsv = ((NestedScrollView) scrollableView);
                    View child = nsv.getChildAt(0);
                    // Otherwise the result is the distance left to the bottom: a child bottom of
                    // 2000, a view height of 800 and a scrollY of 1200 give 0, meaning fully
                    // scrolled down.
                    return(child.getBottom() - (nsv.getHeight() + nsv.getScrollY()));
                }
            } else {
                // Any view that is not a NestedScrollView reports position 0.
                return 0;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen show and leave events are paired with the fragment's resume and pause.
        metricsReporter.reportShowScreen(Event.EventScreen.USER_PROFILE);
    }

    @Override
    public void onPause() {
        super.onPause();
        metricsReporter.reportLeaveScreen(Event.EventScreen.USER_PROFILE);
    }

}
