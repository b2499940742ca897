/*
 * Builds the profile panel shown over a chat for the user id passed in the fragment arguments.
 * onCreate reads the arguments and starts the Facebook-likes fetch. onActivityCreated binds the
 * views, chooses which action buttons to show, and then either renders the profile it was given or
 * asks Thrift for one. When no profile was given, the answer arrives later through the bus method
 * onProfileResponse. updateProfile fills the header view and then showProfileInfo fills the info
 * layout. Further bus events and ChatActivity's state, read in onResume, update the questions,
 * similarities and work/education rows. Most of these steps share profile, userId, contact and
 * informationView.
 */
package com.solrolor.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.solrolor.activity.ChatActivity;
import com.solrolor.activity.QuestionnaireActivity;
import com.solrolor.activity.ReportUserActivity;
import com.solrolor.activity.ShareActivity;
import com.solrolor.api.ThriftConnector;
import com.solrolor.api.thrift.CrossAnswer;
import com.solrolor.api.thrift.Question;
import com.solrolor.bus.BlockContactRequested;
import com.solrolor.common.R;
import com.solrolor.common.model.FbLikeModel;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.FbLikesManager;
import com.solrolor.data.managers.FlirtsManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.data.managers.GuesseeQuestionStatus;
import com.solrolor.data.managers.GuesserQuestionStatus;
import com.solrolor.data.managers.MainConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.QuestionsAndGuessesManager;
import com.solrolor.data.managers.RetrieveWorkAndEducation;
import com.solrolor.data.managers.StoreManager;
import com.solrolor.data.managers.WorkAndEducationManager;
import com.solrolor.data.managers.model.SolrolorContact;
import com.solrolor.objects.SolrolorUser;
import com.solrolor.ormlite.CommonOrmService;
import com.solrolor.report.GAManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.report.model.Event;
import com.solrolor.utils.ShowPopupManager;
import com.solrolor.utils.UiUtils;
import com.solrolor.utils.Utils;
import com.solrolor.view.newswipe.adapter.ProfileGiftAdapter;
import com.solrolor.view.newswipe.adapter.ReceivedGiftItem;
import com.solrolor.view.newswipe.view.SolrolorProfileView;
import com.solrolor.views.GiftPaginationManager;
import com.solrolor.views.MyTextView;
import com.solrolor.views.ProfileInfoLayout;
import com.solrolor.views.RippleButton;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.otto.Subscribe;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Profile panel opened from a chat. It slides up over the chat; collapsing the panel pops this
 * fragment off the back stack, so every close path ends in a collapse. It builds the view from a
 * SolrolorUser passed in the arguments, or fetches one over Thrift when none was passed.
 */
public class FragmentChatProfile extends BaseFragment implements ObservableScrollViewCallbacks {

    /**
     * FragmentChatProfile$$InjectAdapter.injectMembers sets these fields. onCreate already reads
     * mainConfigManager, so injection has to happen before onCreate runs.
     */
    @Inject ProfileManager profileManager;
    @Inject ThriftConnector thriftConnector;
    @Inject GiftsManager giftsManager;
    @Inject MetricsReporter metricsReporter;
    @Inject CommonOrmService commonOrmService;
    @Inject ContactsManager contactsManager;
    @Inject GAManager gaManager;
    @Inject StoreManager storeManager;
    @Inject FbLikesManager fbLikesManager;
    @Inject FlirtsManager flirtsManager;
    @Inject WorkAndEducationManager workAndEducationManager;
    @Inject MainConfigManager mainConfigManager;

    /**
     * These stay 0 until the first layout pass of the image grid reports its size. The touch
     * handler divides by them to turn touch positions into ratios.
     */
    private int imageGridWidth;
    private int imageGridHeight;

    private ProfileInfoLayout informationView;

    //Container parts
    private ObservableScrollView scrollView;
    private SolrolorProfileView solrolorProfileView;

    /**
     * Holds the profile being shown. It is null until it comes from the "FullProfile" argument or
     * from onProfileResponse, and every render method reads it.
     */
    private SolrolorUser profile;

    private ProgressBar progressView;

    private GiftPaginationManager giftPaginationManager;

    /**
     * Comes from the "UserId" argument and stays 0 when the arguments lack that key. The value 1
     * is handled as the admin account throughout.
     */
    private long userId;
    /**
     * Is null when this user is not in the local contacts. In that case the delete-conversation
     * listener and the block button's text and listener are never set.
     */
    private SolrolorContact contact;

    private SlidingUpPanelLayout slidingUpPanelLayout;

    private RippleButton layoutBtnDeleteConversation;

    private View layoutBtnBlock;
    private RippleButton layoutReport;
    private TextView textBtnBlock;
    private MyTextView textBtnSacrificeDesc;

    private boolean mShowActionButtons;
    private boolean mHideLastActive;
    /**
     * showProfileInfo sets this to true when the contact is not a matched contact. It makes the
     * block button delete the wink directly instead of opening the sacrifice popup. Nothing sets
     * it back to false.
     */
    private boolean isWink;
    private FbLikeModel fbLikesData;
    /**
     * Stays -1 until onCreate reads "taglineCharLimit" from the main config. It is passed to
     * Utils.getMaskedTagLine wherever the tagline is shown.
     */
    private int taglineCharLimit = -1;

    public FragmentChatProfile() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        taglineCharLimit = mainConfigManager.getMainConfigModel().getIntegerValue("taglineCharLimit");
        // Without a "UserId" key, none of the arguments are read and no likes fetch starts. A
        // "UserId" without "FullProfile" leaves profile null, and onActivityCreated then fetches
        // the profile instead.
        if (getArguments() != null && getArguments().containsKey("UserId")) {
            profile = (SolrolorUser) getArguments().getSerializable("FullProfile");
            userId = getArguments().getLong("UserId");
            mShowActionButtons = getArguments().getBoolean("ShowActionButtons", false);
            mHideLastActive = getArguments().getBoolean("HideLastActive", false);

            // The result is always kept in fbLikesData, so showProfileInfo can apply it even if it
            // arrives before the view is built. It is pushed into the view right away only when
            // that view exists and the activity is not finishing.
            fbLikesManager.retrieveFbLikes(userId, new FbLikesManager.OnRetrievedFbLikesListener() {
                @Override
                public void onRetrievedFbLikes(FbLikeModel fbLikeModel) {
                    fbLikesData = fbLikeModel;

                    if (informationView != null && getActivity() != null && !getActivity().isFinishing()) {
                        informationView.setFbLikesData(fbLikeModel);
                    }
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_chat_profile, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View v = getView();
        if (v == null) {
            return;
        }

        // The contact lookup has to happen before the buttons are set up, because both the delete
        // listener and showProfileInfo check whether contact is null.
        contact = contactsManager.getContactForUserId(userId);

        slidingUpPanelLayout = (SlidingUpPanelLayout) v.findViewById(R.id.sliding_layout);
        slidingUpPanelLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // do nothing
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // Collapsing the panel is the only place the fragment pops itself off the back
                // stack. processBackPressed and onRemoveFriend close it by collapsing the panel,
                // which leads here.
                if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED && getFragmentManager() != null) {
                    getFragmentManager().popBackStackImmediate();
                }
            }
        });

        //Container
        scrollView = (ObservableScrollView) v.findViewById(R.id.profilescroll);
        scrollView.setScrollViewCallbacks(this);
        // The scroll back to the top is delayed 200 ms.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, 0);
            }
        }, 200);

        progressView = (ProgressBar) v.findViewById(R.id.profile_loading_progress);

        solrolorProfileView = (SolrolorProfileView) v.findViewById(R.id.profile_view);

        // Initialize layout
        informationView = (ProfileInfoLayout) v.findViewById(R.id.information_layout);
        // The pager is created here but fed from onReceivedGiftsResponse. It takes the user id
        // narrowed to int together with the viewer's token.
        giftPaginationManager = new GiftPaginationManager(thriftConnector, informationView.getGiftGridView(),
                profileManager.getToken(), (int) userId, getResources().getColor(R.color.white));

        layoutBtnDeleteConversation = (RippleButton) v.findViewById(R.id.layout_btn_delete_conversation);
        layoutBtnBlock = v.findViewById(R.id.layout_btn_block);
        layoutReport = (RippleButton) v.findViewById(R.id.layout_btn_report);
        textBtnBlock = (TextView) v.findViewById(R.id.text_btn_block);
        textBtnSacrificeDesc = (MyTextView) v.findViewById(R.id.text_btn_sacrifice_description);

        // The listener is attached only when a contact exists. Whether the button is visible is
        // decided separately below, by isUserMatched.
        if (contact != null) {
            layoutBtnDeleteConversation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShowPopupManager.showPopupDeleteChat(getActivity(), FragmentChatProfile.this.profileManager, FragmentChatProfile.this.commonOrmService, FragmentChatProfile.this.contact);
                }
            });
        }
        layoutReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent reportAbuse = new Intent(getActivity(), ReportUserActivity.class);

                Bundle args = new Bundle();
                args.putString("key_reporter", String.valueOf(profileManager.getSolrolorProfile().getUserId())); // My profile
                args.putString("key_offender", "" + profile.getUserId()); // Profile of that contact

                // The avatar is added as the last photo sent to the report screen. For example,
                // photos {a, b} become {a, b, avatar}, and a null photo array becomes {avatar}.
                String[] images = profile.getPhotos();
                String[] photos;
                if (images != null) {
                    photos = Arrays.copyOf(images, images.length + 1);
                    photos[photos.length - 1] = profile.getAvatar();
                } else {
                    photos = new String[1];
                    photos[0] = profile.getAvatar();
                }
                args.putStringArray("key_photos", photos);

                reportAbuse.putExtras(args);
                // onActivityResult uses request code 134 to recognise a successful report and show
                // a toast.
                startActivityForResult(reportAbuse, 134);
            }
        });

        // Initialize contact deletion button
        boolean isUserMatched = contactsManager.isContactPresent("" + userId);
        boolean isUserWink = flirtsManager.contains("" + userId);
        // Block is shown for matched users and for users in the flirts list, while
        // delete-conversation is shown only for matched users. The check below then overrides
        // both.
        layoutBtnBlock.setVisibility(isUserMatched || isUserWink ? View.VISIBLE : View.GONE);
        layoutBtnDeleteConversation.setVisibility(isUserMatched ? View.VISIBLE : View.GONE);
        // User id 1 is the admin account
        if (!mShowActionButtons || userId == 1L) {
            layoutBtnBlock.setVisibility(View.GONE);
            layoutBtnDeleteConversation.setVisibility(View.GONE);
            layoutReport.setVisibility(View.GONE);
        }

        // With a passed profile the view is rendered at once. Otherwise the content is hidden
        // behind the progress bar until onProfileResponse receives a matching profile and fades it
        // in.
        if (profile != null) {
            updateProfile();
        } else {
            scrollView.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);

            thriftConnector.profile(profileManager.getToken(), userId);
        }

        v.findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processBackPressed();
            }
        });

        // This runs only for a passed profile, because when the profile is fetched,
        // onProfileResponse makes the same request. The reply arrives in
        // onRetrieveWorkAndEducation.
        if (profile != null) {
            workAndEducationManager.getWorkAndSchool(profile.getUserId(), profile.getUserId());
        }
    }

    private void showContent() {
        // The check makes the cross-fade run at most once per load. When the fade-out ends, the
        // progress bar becomes GONE, so later calls do nothing.
        if (View.GONE != progressView.getVisibility()) {
            AlphaAnimation alphaIn = new AlphaAnimation(0.f, 1.f);
            alphaIn.setDuration(500);
            alphaIn.setFillBefore(true);
            alphaIn.setInterpolator(new AccelerateInterpolator());
            alphaIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    scrollView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Nothing
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    // Nothing
                }
            });

            AlphaAnimation alphaOut = new AlphaAnimation(1.f, 0.f);
            alphaOut.setDuration(500);
            alphaOut.setInterpolator(new AccelerateInterpolator());
            alphaOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Nothing
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    progressView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    // Nothing
                }
            });


            // The scroll view is made visible before the fade-in starts. setFillBefore applies the
            // 0 alpha from the start, so the content does not flash at full opacity first.
            scrollView.setVisibility(View.VISIBLE);
            scrollView.clearAnimation();
            scrollView.startAnimation(alphaIn);

            progressView.clearAnimation();
            progressView.startAnimation(alphaOut);
        }
    }


    @Subscribe
    public void onProfileResponse(ThriftConnector.FullUserProfileResponse response) {
        // The bus delivers profile responses for any user, so only a successful response for this
        // fragment's userId is used.
        if (response.isSuccessful() && response.fullUserProfile.userId == userId) {
            showContent();

            // The profile has to be built before updateProfile and the work/education request,
            // because both read it.
            profile = new SolrolorUser(response.fullUserProfile, profileManager.isUserMale());

            updateProfile();
            workAndEducationManager.getWorkAndSchool(profile.getUserId(), profile.getUserId());
        }
    }

    @Subscribe
    public void onReceivedGiftsResponse(ThriftConnector.ReceivedGiftsResponse response) {
        // A response can arrive before onActivityCreated has created the pager, and such a
        // response is dropped.
        if (giftPaginationManager != null) {
            giftPaginationManager.onReceivedGiftsResponse(response);
        }
    }

    @Subscribe
    public void onGuesserQuestionStatusChanged(QuestionsAndGuessesManager.GuesserQuestionStatusChangedEvent event) {
        informationView.updateQuestionsLayout(event.status, event.questions);
    }

    @Subscribe
    public void onGuesseeQuestionStatusChanged(QuestionsAndGuessesManager.GuesseeQuestionStatusChangedEvent event) {
        // The user counts as having guessed about the viewer only when the status is known and is
        // not NONE_BE_GUESSED. A null status counts as not guessed.
        informationView.setHasGuessedAboutYou(event.status != null && event.status != GuesseeQuestionStatus.NONE_BE_GUESSED);
    }

    @Subscribe
    public void onDownloadedCrossAnswersEvent(QuestionsAndGuessesManager.DownloadedCrossAnswersEvent event) {
        updateSimilarities(event.crossAnswers);
    }

    /**
     * Turns the cross answers into similarity labels for the info layout and a count for the
     * header. A null list of similarities is shown as a count of 0.
     */
    public void updateSimilarities(List<CrossAnswer> crossAnswers) {
        List<String> similarities = QuestionsAndGuessesManager.getSimilarities(crossAnswers);
        informationView.setSimilarities(similarities);
        solrolorProfileView.setSimilarityCount((similarities != null) ? similarities.size() : 0);
    }

    private void updateProfile() {
        // All header buttons are hidden first. The admin and own-profile checks below only ever
        // hide more; this method never shows those buttons.
        solrolorProfileView.getButtons().hideAllButtons();

        solrolorProfileView.setName(profile.getFirstName());

        if (mainConfigManager.getMainConfigModel().getBooleanValue("enableProfileRating")) {
            // Set the RatingBadge level
            solrolorProfileView.setRatingBadge(profile.regionRatingBadge != null ? profile.regionRatingBadge.getValue() : 0);
        }

        // Age manipulation
        boolean isAgeManipulationEnabled = Utils.isKoreanAgeManipulation(profileManager.getSolrolorProfile().getCountryCode(), profileManager.getSolrolorProfile().getUserId(), profile.countryCode, profile.getUserId());
        // When Utils.isKoreanAgeManipulation returns true for the two users' country codes and
        // ids, the age comes from the birthday through Utils.getKoreanManipulatedAge instead of
        // profile.getAge.
        solrolorProfileView.setAge(isAgeManipulationEnabled ? Utils.getKoreanManipulatedAge(profile.birthday) : profile.getAge());

        solrolorProfileView.hideLastActive();

        // The profile distance is in kilometres, as the " km " label in showProfileInfo shows. The
        // header is given that value times 1000; for example, 2.5 becomes 2500.
        solrolorProfileView.setDistance(profile.getDistance() * 1000f);

        solrolorProfileView.setTagline(Utils.getMaskedTagLine(profile.getTagline(), taglineCharLimit));

        solrolorProfileView.setHeight(profile.getHeight());
        if (TextUtils.isEmpty(profile.getTagline())) {
            solrolorProfileView.showBottomSeparator(false);
        }

        String[] photos = null;

        // The admin account gets fixed images picked by the viewer's gender: a male viewer sees
        // the FEMALE set and anyone else sees the MALE set. The fourth photo is added only when
        // its constant is not null.
        if (userId == 1L) {
            if (profileManager.isUserMale()) {
                profile.setAvatar(ContactsManager.ADMIN_AVATAR_FEMALE1);
                if (ContactsManager.ADMIN_AVATAR_FEMALE4 == null) {
                    photos = new String[]{
                            ContactsManager.ADMIN_AVATAR_FEMALE2,
                            ContactsManager.ADMIN_AVATAR_FEMALE3
                    };
                } else {
                    photos = new String[]{
                            ContactsManager.ADMIN_AVATAR_FEMALE2,
                            ContactsManager.ADMIN_AVATAR_FEMALE3,
                            ContactsManager.ADMIN_AVATAR_FEMALE4
                    };
                }
            } else {
                profile.setAvatar(ContactsManager.ADMIN_AVATAR_MALE1);
                if (ContactsManager.ADMIN_AVATAR_MALE4 == null) {
                    photos = new String[]{
                            ContactsManager.ADMIN_AVATAR_MALE2,
                            ContactsManager.ADMIN_AVATAR_MALE3
                    };
                } else {
                    photos = new String[]{
                            ContactsManager.ADMIN_AVATAR_MALE2,
                            ContactsManager.ADMIN_AVATAR_MALE3,
                            ContactsManager.ADMIN_AVATAR_MALE4
                    };
                }
            }
        } else {
            photos = profile.getPhotos();
        }

        // The gallery is the avatar followed by photos, capped at 5 images. For example, 7 photos
        // give photoCount 5 (the avatar plus photos 0 to 3), and 2 photos give 3. With no photos,
        // the sub-image list is left as it was.
        if (photos != null && photos.length > 0) {
            int photoCount = Math.min(5, photos.length + 1);
            String[] images = new String[photoCount];
            images[0] = profile.getAvatar();
            for (int i = 1; i < images.length; ++i) {
                images[i] = photos[i - 1];
            }

            solrolorProfileView.setSubProfileImageUrls(images);
        }

        solrolorProfileView.setMainProfileImageUrl(profile.getAvatar());

        // If it's admin_profile or if it's my own profile, then don't show any buttons
        if (profile.getUserId() == 1L) {
            solrolorProfileView.getButtons().hideAllButtons();
            if (solrolorProfileView.getExpandedInfoView() != null) {
                solrolorProfileView.getExpandedInfoView().hideReportButton();
            }
            solrolorProfileView.hideShareButton();
            solrolorProfileView.hideGuessLayout(true);
        } else {
            solrolorProfileView.showShareButton();
        }

        // When the viewer opens their own profile, the header buttons stay hidden as well.
        if (profile.getUserId() == profileManager.getSolrolorProfile().getUserId()) {
            solrolorProfileView.getButtons().hideAllButtons();
        }

        solrolorProfileView.inflateGridViewAndLoadImages();

        // Needs to wait for image grid layout completion to get the width and height
        solrolorProfileView.getImageGridLayout().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                imageGridWidth = solrolorProfileView.getImageGridLayout().getWidth();
                imageGridHeight = solrolorProfileView.getImageGridLayout().getHeight();
                // removeOnGlobalLayoutListener exists only from API 16 (JELLY_BEAN), so older
                // devices use the deprecated name. Removing the listener makes the size be
                // captured once.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    solrolorProfileView.getImageGridLayout().getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    solrolorProfileView.getImageGridLayout().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        solrolorProfileView.getImageGridLayout().setOnTouchListener(new View.OnTouchListener() {

            // This flag tracks whether the image is expanded, only for the share button. Each
            // updateProfile call installs a new listener whose flag starts at false.
            private boolean isExpanded = false;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The touch is converted to a fraction of the grid. For example, x = 270 on a grid
                // 540 wide gives 0.5. If the grid has not been measured yet, this divides by 0.
                float touchPositionRatioX = event.getX() / imageGridWidth;
                float touchPositionRatioY = event.getY() / imageGridHeight;

                boolean consumeSuccess = false;

                if (MotionEvent.ACTION_DOWN == event.getActionMasked()) {
                    // Consumes the DOWN events, otherwise 'MotionEvent.ACTION_UP' won't be reported
                    consumeSuccess = true;
                } else if (MotionEvent.ACTION_UP == event.getActionMasked()) {
                    consumeSuccess = true;

                    // smoothScrollTo animates, so getScrollY can still be above 0 right after it.
                    // In that case the toggle waits 100 ms so that it acts on a view already
                    // scrolled to the top.
                    scrollView.smoothScrollTo(0, 0);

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

                    // Show/Hide share buttons
                    if (!isExpanded) {
                        isExpanded = true;

                        // Hide share/flirt buttons
                        solrolorProfileView.hideShareButton();

                    } else {
                        isExpanded = false;

                        if (profile.getUserId() != 1L) {
                            // Show share/flirt buttons
                            solrolorProfileView.showShareButton();
                        }
                    }
                }

                // Only DOWN and UP are consumed. Moves and cancels return false and go on to other
                // handlers.
                return consumeSuccess;
            }
        });

        solrolorProfileView.setProfileViewShareButtonListener(new SolrolorProfileView.ProfileViewShareButtonListener() {
            @Override
            public void shareButtonClicked() {
                Intent shareIntent = new Intent(getActivity(), ShareActivity.class);
                shareIntent.putExtra("extra_user_id", String.valueOf(profile.getUserId()));
                shareIntent.putExtra("extra_photo_url", profile.getAvatar());
                shareIntent.putExtra("extra_name", profile.getFirstName());
                startActivity(shareIntent);
            }
        });

        showProfileInfo();

    }

    private void showProfileInfo() {
        informationView.setDistance(profile.getDistance());
        informationView.setAbout(Utils.getMaskedTagLine(profile.getTagline(), taglineCharLimit));
        informationView.setName(profile.getFirstName());
        // The location label shows the raw kilometre value; for example, 2.5 becomes "2.5 km "
        // followed by the localized "from you" text.
        informationView.setLocation(Double.toString(profile.getDistance()) + " km " + getActivity().getString(com.solrolor.view.newswipe.R.string.label_from_you));
        informationView.setOnAdapterItemClickListener(new ProfileGiftAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(ReceivedGiftItem receivedGiftItem) {
                ShowPopupManager.showGiftInfo(getActivity(), receivedGiftItem);
            }
        });
        informationView.setNumberOfGifts(profile.getReceivedGiftsTotal());
        // This can still be null here if the likes fetch started in onCreate has not returned. The
        // onCreate callback fills it in later.
        informationView.setFbLikesData(fbLikesData);

        String socialId = profile.getSocialId();
        // The badge shows only for a non-null, non-empty social id.
        informationView.setFacebookVerified(socialId != null && !socialId.isEmpty());

        informationView.getGuessButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent questionnaireIntent = new Intent(getActivity(), QuestionnaireActivity.class);
                questionnaireIntent.putExtra("extra_user_id", String.valueOf(userId));
                questionnaireIntent.putExtra("extra_awarded_points", 10);
                questionnaireIntent.putExtra("extra_mode", 1);
                questionnaireIntent.putExtra("extra_user_name", profile.getFirstName());
                questionnaireIntent.putExtra("extra_user_avatar", profile.getAvatar());

                startActivity(questionnaireIntent);
            }
        });

        if (profile.getUserId() == 1L) {
            informationView.hideGuessAndSimilaritiesLayout();
        }

        // Set button text and listener for button "Delete Contact"
        if (contact != null) {
            layoutReport.setText(getString(R.string.label_report_man_user, profile.getFirstName()));

            // A matched contact other than the admin gets the "stop hanging out" text and the
            // sacrifice cost. Every other contact takes the wink path, which needs no points.
            if (userId != 1L && contactsManager.isContactPresent("" + userId)) {
                textBtnBlock.setText(getString(R.string.label_stop_hangin_out_user, contact.getFirstName()));
                textBtnSacrificeDesc.setText(getString(R.string.label_this_will_cost_sacrifice_points, storeManager.getSacrificeCost()));

                textBtnSacrificeDesc.setVisibility(View.VISIBLE);
            } else {
                textBtnBlock.setText(getString(R.string.label_delete_from_contact_user, contact.getFirstName()));
                textBtnSacrificeDesc.setVisibility(View.GONE);

                isWink = true;
            }

            layoutBtnBlock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A wink is deleted at once and the whole activity closes. A match instead
                    // opens the sacrifice popup, which receives the bus and the current sacrifice
                    // cost.
                    if (isWink) {
                        contactsManager.deleteWinkContact(contact);
                        metricsReporter.reportDeleteWink(contact.getUserId());
                        getActivity().finish();
                    } else {
                        ShowPopupManager.showPopupSacrificeContact(getActivity(), contactsManager, gaManager, bus, contact, storeManager.getSacrificeCost());
                    }
                }
            });
        }


        UiUtils.setHorizontalTracking(textBtnBlock, 0.5f);
        UiUtils.setHorizontalTracking(layoutReport.getButton(), 0.5f);
    }

    @Override
    public void onResume() {
        super.onResume();

        metricsReporter.reportShowScreen(Event.EventScreen.USER_PROFILE);

        // Outside ChatActivity nothing is refreshed here. Inside it, the question, guess and
        // similarity state that ChatActivity already holds is applied without waiting for the next
        // bus event.
        if (getActivity() instanceof ChatActivity) {
            GuesserQuestionStatus guesserQuestionStatus = ((ChatActivity) getActivity()).getGuesserQuestionStatus();
            List<Question> guesserQuestions = ((ChatActivity) getActivity()).getGuesserQuestions();
            List<CrossAnswer> crossAnswers = ((ChatActivity) getActivity()).getCrossAnswers();
            GuesseeQuestionStatus guesseeQuestionStatus = ((ChatActivity) getActivity()).getGuesseeQuestionStatus();

            if (informationView != null) {
                if (profile != null) {
                    informationView.setName(profile.getFirstName());
                }
                informationView.updateQuestionsLayout(guesserQuestionStatus, guesserQuestions);
                updateSimilarities(crossAnswers);
                informationView.setHasGuessedAboutYou(guesseeQuestionStatus != null && guesseeQuestionStatus != GuesseeQuestionStatus.NONE_BE_GUESSED);
            }
        }
    }

    @Subscribe
    public void onRemoveFriend(BlockContactRequested event) {
        // A block request closes the panel the same way the back button does.
        processBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        metricsReporter.reportLeaveScreen(Event.EventScreen.USER_PROFILE);
    }

    @Override
    public boolean processBackPressed() {
        // Collapsing triggers the panel listener that pops the fragment. Returning true marks the
        // back press as handled, so the host does nothing more with it.
        slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 134 is the request code that the report button passes to startActivityForResult.
        if (requestCode == 134 && resultCode == Activity.RESULT_OK) {
            // Toast notification of report sent
            Utils.showToast(getActivity(), getString(R.string.label_profile_report_sent));
        }
    }

    @Subscribe
    public void onRetrieveWorkAndEducation(RetrieveWorkAndEducation event) {
        // Only a successful event whose Long userData equals the shown profile's id fills the row.
        // Any other event, including one for another user, hides the row.
        if (event.isSuccess && event.userData != null && event.userData instanceof Long &&
            profile != null && (Long) event.userData == profile.getUserId()) {
            // With both values, work comes first and school goes on the next line. With only one,
            // that one is shown. When school is empty, work is passed as it is, even if it is
            // empty too.
            if (!TextUtils.isEmpty(event.school) && !TextUtils.isEmpty(event.work)) {
                String jobEdu = event.work + "\n" + event.school;
                solrolorProfileView.setJobOrEdu(jobEdu);
            } else {
                if (!TextUtils.isEmpty(event.school)) {
                    solrolorProfileView.setJobOrEdu(event.school);
                } else {
                    solrolorProfileView.setJobOrEdu(event.work);
                }
            }
        } else {
            solrolorProfileView.setJobEduVisibility(View.GONE);
        }
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
        // do nothing
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        // This moves the expanded image at half the scroll speed. The integer division rounds
        // down; for example, 15 becomes 7.
        solrolorProfileView.getImageViewExpanded().setTranslationY(scrollY / 2);
        // The panel can be dragged only while the content is within 10 px of the top, so a drag on
        // scrolled content scrolls it instead of moving the panel.
        slidingUpPanelLayout.setTouchEnabled(scrollY <= 10);
    }

    @Override
    public void onDownMotionEvent() {
        // do nothing
    }
}
