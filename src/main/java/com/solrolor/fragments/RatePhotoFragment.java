/*
 * Runs a short knockout contest over another user's photos. The arguments supply the user and
 * their photo URLs and ids, and a stored rating model is requested. When the model's result event
 * arrives, each URL is paired with a Photo record in photoMap and a stack of round cards is built.
 * Tapping a photo counts a round for both photos and a win for the picked one, and remembers the
 * winner so a later card can use it. After the last round the photos are saved and a reward is
 * claimed; the reward response refreshes the account and closes the activity.
 */
package com.solrolor.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;

import com.solrolor.R;
import com.solrolor.account.AccountManager;
import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.common.model.RatePhotoModel;
import com.solrolor.data.managers.ClaimManager;
import com.solrolor.data.managers.FirebaseDBConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.RatePhotoManager;
import com.solrolor.report.GAManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.sdk.v2.RewardType;
import com.solrolor.sdk.v2.UserReward;
import com.solrolor.utils.ActivityUtils;
import com.solrolor.utils.TutorialStatusUtils;
import com.solrolor.view.newswipe.view.SolrolorCardView;
import com.solrolor.view.newswipe.view.RatePhotoCardView;
import com.solrolor.view.newswipe.view.RatePhotoTutorialCardView;
import com.solrolor.view.newswipe.view.VerticalStackLayoutView;
import com.squareup.otto.Subscribe;
import com.toast.ToastMaker;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RatePhotoFragment extends BaseFragment {

    /**
     * Index-aligned with userPhotos: entry i is the id of the photo at URL i, and the two arrays
     * are read together by position.
     */
    private String[] userPhotoIds = null;

    private String[] userPhotos = null;

    /**
     * Used only for the tutorial card's description, together with isUserMale.
     */
    private String userName = "";

    private boolean isUserMale;

    /**
     * Number of rating cards, not counting the tutorial card; a pick on the card whose round
     * equals this ends the contest.
     */
    private int totalRounds;

    private long userId;

    BusProvider bus;

    ThriftConnector thriftConnector;

    ProfileManager profileManager;

    RatePhotoManager ratePhotoManager;

    ClaimManager claimManager;

    FirebaseDBConfigManager firebaseDBConfigManager;

    MetricsReporter metricsReporter;

    GAManager gaManager;

    AccountManager accountManager;

    private VerticalStackLayoutView mVerticalViewPagerView;
    private ProfilesStackViewAdapter adapter;

    /**
     * Keyed by photo URL rather than id, because cards hold URLs; a pick looks the URLs up here to
     * update the counters that are later saved.
     */
    private final Map<String, RatePhotoModel.Photo> photoMap = new HashMap<>();
    /**
     * Holds the account-refresh subscription so that onPause can drop it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Winner of the round before the latest one; it is set only when a new winner arrives while
     * winnerImage is still unplaced.
     */
    private String prevWinnerImage;

    /**
     * Latest round winner not yet placed on a card; getView sets it back to null once it fills an
     * empty slot with it.
     */
    private String winnerImage;

    private ProgressBar progressBar;

    private View ratePhotoLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments nothing is requested and both photo arrays stay null.
        if (bundle != null) {
            // A missing userId parses as -1; a non-numeric string makes parseLong throw.
            userId = Long.parseLong(bundle.getString("userId", "-1"));
            userPhotoIds = bundle.getStringArray("userPhotoIds");
            userPhotos = bundle.getStringArray("userPhotos");
            userName = bundle.getString("userName");
            isUserMale = bundle.getBoolean("isUserMale");
            // The answer comes back as a bus event handled by onRetrieveRatePhotoModelResult; the
            // id is narrowed to int here and in the later ratePhotos call.
            ratePhotoManager.retrieveRatePhotoModel((int) userId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_rate_photo, container, false);

        layout.findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        progressBar = layout.findViewById(R.id.progress);
        ratePhotoLayout = layout.findViewById(R.id.rate_photo_layout);
        // Hidden behind the progress bar until the model result arrives.
        ratePhotoLayout.setVisibility(View.GONE);
        mVerticalViewPagerView = layout.findViewById(R.id.verticalviewpager);
        mVerticalViewPagerView.setForceVerticalLockedMoving(true);
        mVerticalViewPagerView.setForceHorizontalLockedMoving(true);
        mVerticalViewPagerView.setListener(new VerticalStackLayoutView.VerticalStackLayoutViewListener() {
            @Override
            public void onLeftCardExit(Object dataObject) {
                processCardSwipe(true, dataObject);
            }

            @Override
            public void onRightCardExit(Object dataObject) {
                processCardSwipe(false, dataObject);
            }

            @Override
            public boolean isCardExitAllowed(Object dataObject) {
                // No check blocks a card from leaving the stack.
                return true;
            }

            @Override
            public void onTopViewChanged() {
            }
        });

        mVerticalViewPagerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mVerticalViewPagerView.redrawLayout();
            }
        }, 200);

        adapter = new ProfilesStackViewAdapter(getActivity());
        mVerticalViewPagerView.setAdapter(adapter);
        return layout;
    }


    @Override
    public void onPause() {
        // An account refresh still running at pause is dropped, so its finishActivity callbacks do
        // not run.
        disposables.clear();
        super.onPause();
    }

    @Subscribe
    public void onRetrieveRatePhotoModelResult(RatePhotoManager.RetrieveRatePhotoModelResult result) {
        progressBar.setVisibility(View.GONE);
        ratePhotoLayout.setVisibility(View.VISIBLE);
        // The current user has already rated these photos
        if (result.ratePhotoModel != null && result.ratePhotoModel.ratedBy != null && result.ratePhotoModel.ratedBy.contains((int) profileManager.getSolrolorProfile().getUserId())) {
            getActivity().setResult(666);
            getActivity().finish();
        }
        // Each URL gets the stored Photo with the same id, or a new Photo carrying only the id
        // when the model, its list or a match is missing; userPhotoIds must be at least as long as
        // userPhotos.
        for (int i = 0; i < userPhotos.length; i++) {
            String userPhoto = userPhotos[i];
            String userPhotoId = userPhotoIds[i];
            if (result.ratePhotoModel != null && result.ratePhotoModel.photos != null) {
                boolean isPhotoIdFound = false;
                for (RatePhotoModel.Photo photo : result.ratePhotoModel.photos) {
                    if (photo.photoId.equals(userPhotoId)) {
                        photoMap.put(userPhoto, photo);
                        isPhotoIdFound = true;
                        break;
                    }
                }
                if (!isPhotoIdFound) {
                    RatePhotoModel.Photo photo = new RatePhotoModel.Photo();
                    photo.photoId = userPhotoId;
                    photoMap.put(userPhoto, photo);
                }
            } else {
                RatePhotoModel.Photo photo = new RatePhotoModel.Photo();
                photo.photoId = userPhotoId;
                photoMap.put(userPhoto, photo);
            }
        }

        // Counts the tutorial card so it can be left out of totalRounds.
        int tutorialVisible = 0;
        if (TutorialStatusUtils.isShouldShowTutorial(getContext(), "TUTORIAL_RATE_PHOTO_CARD")) {
            tutorialVisible = 1;
            adapter.add(new TutorialItem());
        }

        List<String> resultList = new ArrayList<>();
        resultList.addAll(photoMap.keySet());
        // Shuffling gives different pairings on each visit.
        Collections.shuffle(resultList);
        // A null image is filled later with the winner of a previous round
        if (userPhotos.length > 1 && resultList.size() > 1) {
            adapter.add(new RatePhotoItem(1, resultList.get(0), resultList.get(1)));
            if (userPhotos.length == 3 && resultList.size() == 3) {
                adapter.add(new RatePhotoItem(2, null, resultList.get(2)));
            }
            if (userPhotos.length > 3 && resultList.size() > 3) {
                adapter.add(new RatePhotoItem(2, resultList.get(2), resultList.get(3)));
                adapter.add(new RatePhotoItem(3, null, null));
            }
            if (userPhotos.length > 4 && resultList.size() > 4) {
                adapter.add(new RatePhotoItem(4, null, resultList.get(4)));
            }
        }
        // E.g. 4 photos plus the tutorial give 4 items, so totalRounds = 3; fewer than 2 photos
        // give no rating card and totalRounds = 0.
        totalRounds = adapter.getCount() - tutorialVisible;
        adapter.notifyDataSetChanged();
        mVerticalViewPagerView.redrawLayout();
        // With a tutorial on top, the first rating card animates only once the tutorial is swiped
        // away through processCardSwipe.
        if (tutorialVisible == 0) {
            animateNextCardEntry();
        }
    }

    /**
     * Both arguments are ignored; either swipe direction only animates the next card.
     */
    private void processCardSwipe(boolean isLeftSwipe, Object dataObject) {
        animateNextCardEntry();
    }

    private void animateNextCardEntry() {
        mVerticalViewPagerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 350 ms later and animates only a rating card; a tutorial card or an empty
                // stack is left as is.
                if (mVerticalViewPagerView.getSelectedView() != null && mVerticalViewPagerView.getSelectedView() instanceof RatePhotoCardView) {
                    ((RatePhotoCardView) mVerticalViewPagerView.getSelectedView()).animateCardEntry();
                }
            }
        }, 350);
    }

    @Subscribe
    public void onClaimRewardResponse(ThriftConnector.ClaimRewardResponse response) {
        // The amount comes from claimManager for USER_IMAGE_RATE and falls back to 10 when none is
        // known; a failed claim shows no toast.
        if (response.isSuccessful()) {
            UserReward reward = claimManager.getReward(RewardType.USER_IMAGE_RATE);
            showEarnedPointText(reward != null ? reward.award : 10);
        }
        // The activity finishes whether the refresh completes or fails; the work runs on an io
        // thread and the callbacks on the main thread.
        disposables.add(accountManager.refreshAccount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnComplete(() -> ActivityUtils.finishActivity(getActivity()))
                .subscribe(() -> {
                }, throwable -> ActivityUtils.finishActivity(getActivity())));
    }

    private void showEarnedPointText(int award) {
        ToastMaker.makeToast(getActivity(), getString(R.string.earned_point_text, award), true, ToastMaker.DURATION.MEDIUM, Gravity.TOP);
    }

    interface Item {
    }

    /**
     * Holds Item objects added through add; the resource id 0 passed to super is never used, since
     * getView inflates its own layouts.
     */
    public class ProfilesStackViewAdapter extends ArrayAdapter {

        public ProfilesStackViewAdapter(Context context) {
            super(context, 0, new ArrayList<>());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Item item = (Item) getItem(position);
            // A recycled view is reused as is; getItemViewType keeps tutorial and rating views in
            // separate pools, so the casts below match the item.
            if (convertView == null) {
                if (item instanceof TutorialItem) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_rate_photo_tutorial, parent, false);
                } else {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_rate_photo, parent, false);
                }
            }

            SolrolorCardView solrolorCardView = (SolrolorCardView) convertView;
            if (item instanceof TutorialItem) {
                RatePhotoTutorialCardView tutorialProfileCardView = (RatePhotoTutorialCardView) solrolorCardView;
                tutorialProfileCardView.setOnStartRatingListener(new RatePhotoTutorialCardView.OnStartRatingListener() {
                    @Override
                    public void onStartRating() {
                        // Marks the tutorial as seen, locally and in Firebase, then moves the
                        // stack to the first rating card.
                        TutorialStatusUtils.setShouldShowTutorialAndUpdateInFirebase(getContext(), firebaseDBConfigManager, "TUTORIAL_RATE_PHOTO_CARD", false);
                        mVerticalViewPagerView.selectRight();
                    }
                });
                tutorialProfileCardView.setDescription(getString(isUserMale ? R.string.rate_photo_tut_desc_male : R.string.rate_photo_tut_desc_female, userName));
            } else if (item instanceof RatePhotoItem) {
                RatePhotoItem ratePhotoItem = (RatePhotoItem) item;
                final RatePhotoCardView ratePhotoCardView = (RatePhotoCardView) solrolorCardView;
                // Empty slots are filled when the card is bound, from prevWinnerImage first and
                // then winnerImage, and whichever is used is cleared. With 4 photos, after round 2
                // prevWinnerImage holds the round-1 winner and winnerImage the round-2 winner, so
                // round 3 shows them top and bottom.
                if (ratePhotoItem.firstImage == null) {
                    if (prevWinnerImage != null) {
                        ratePhotoItem.firstImage = prevWinnerImage;
                        prevWinnerImage = null;
                    } else if (winnerImage != null) {
                        ratePhotoItem.firstImage = winnerImage;
                        winnerImage = null;
                    }
                }
                if (ratePhotoItem.secondImage == null) {
                    if (prevWinnerImage != null) {
                        ratePhotoItem.secondImage = prevWinnerImage;
                        prevWinnerImage = null;
                    } else if (winnerImage != null) {
                        ratePhotoItem.secondImage = winnerImage;
                        winnerImage = null;
                    }
                }
                ratePhotoCardView.setImages(ratePhotoItem.firstImage, ratePhotoItem.secondImage);
                ratePhotoCardView.setRound(ratePhotoItem.round);
                // Starts at 0 until a pick shows the real percentage.
                ratePhotoCardView.setScore(0, true);

                ratePhotoCardView.getTopImage().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any exception during a pick, for instance a photoMap lookup that finds
                        // nothing, ends the activity with result code 400.
                        try {
                            onPhotoPick(ratePhotoCardView, ratePhotoItem, true);
                        } catch (Exception e) {
                            getActivity().setResult(400);
                            getActivity().finish();
                        }
                    }
                });

                ratePhotoCardView.getBottomImage().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            onPhotoPick(ratePhotoCardView, ratePhotoItem, false);
                        } catch (Exception e) {
                            getActivity().setResult(400);
                            getActivity().finish();
                        }
                    }
                });
            }

            return convertView;
        }

        /**
         * Records one pick: it updates both photos' counters, shows the winner's percentage, and
         * then either ends the contest or stores the winner and moves on.
         */
        void onPhotoPick(final RatePhotoCardView ratePhotoCardView, RatePhotoItem ratePhotoItem, boolean isTopImagePicked) {
            // Each card counts once; further taps on a rated card do nothing.
            if (!ratePhotoCardView.isAlreadyRated()) {
                ratePhotoCardView.setAlreadyRated(true);
                final String firstImage = ratePhotoItem.firstImage;
                final String secondImage = ratePhotoItem.secondImage;
                String winnerImage = isTopImagePicked ? firstImage : secondImage;
                photoMap.get(firstImage).rounds += 1L;
                photoMap.get(secondImage).rounds += 1L;
                photoMap.get(winnerImage).wins += 1L;
                // Wins times 1f forces floating division: a photo with 3 wins in 4 rounds shows
                // 75.
                ratePhotoCardView.setScore((photoMap.get(winnerImage).wins * 1f / photoMap.get(winnerImage).rounds) * 100, isTopImagePicked);
                ratePhotoCardView.animateTick(isTopImagePicked, ratePhotoItem.round == totalRounds);
                String firstPhotoId = photoMap.get(firstImage).photoId;
                String secondPhotoId = photoMap.get(secondImage).photoId;
                String winnerPhotoId = photoMap.get(winnerImage).photoId;
                // Reports photo ids, not URLs, so photoMap is consulted for each image.
                metricsReporter.reportPhotoHasBeenRated(String.valueOf(userId), firstPhotoId, secondPhotoId, winnerPhotoId);
                if (ratePhotoItem.round == totalRounds) {
                    getActivity().setResult(Activity.RESULT_OK);
                    // Saves every record in photoMap, including photos that got no card; the
                    // reward response arrives later as ClaimRewardResponse.
                    ratePhotoManager.ratePhotos((int) userId, new ArrayList<>(photoMap.values()));
                    thriftConnector.claimReward(profileManager.getToken(), RewardType.USER_IMAGE_RATE, userId);
                } else {
                    // Keep the winners so that later rounds can pit them against each other
                    if (RatePhotoFragment.this.winnerImage == null) {
                        RatePhotoFragment.this.winnerImage = winnerImage;
                    } else {
                        prevWinnerImage = RatePhotoFragment.this.winnerImage;
                        RatePhotoFragment.this.winnerImage = winnerImage;
                    }
                    // The 500 ms wait lets the tick animation show before the card is reset and
                    // the stack moves to the next card.
                    ratePhotoCardView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ratePhotoCardView.resetLayout();
                            mVerticalViewPagerView.selectRight();
                        }
                    }, 500);
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            Item item = (Item) getItem(position);
            if (item instanceof TutorialItem) {
                // Type 1 is the tutorial and 0 a rating card; both must stay below
                // getViewTypeCount.
                return 1;
            } else {
                return 0;
            }
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }
    }

    class TutorialItem implements Item {
    }

    /**
     * A null image marks a slot that waits for an earlier winner, which is why getView can assign
     * these fields after construction.
     */
    class RatePhotoItem implements Item {
        int round;
        String firstImage;
        String secondImage;

        RatePhotoItem(int round, String firstImage, String secondImage) {
            this.round = round;
            this.firstImage = firstImage;
            this.secondImage = secondImage;
        }
    }
}
