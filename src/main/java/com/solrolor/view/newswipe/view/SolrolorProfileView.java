/*
 * A swipeable profile card that shows a main photo, a photo slideshow with a top and a circle page
 * indicator, an optional photo grid inflated once from a stub, a scrollable details section, and
 * two dislike/message/like button rows. setupUI binds the views, sizes the photo container from
 * the screen height, and registers a one-time layout listener that refits the expanded image, and
 * the grid if present, to the container. setSubProfileImageUrls feeds the slideshow and sets the
 * image count that picks the grid layout; inflateGridViewAndLoadImages then builds the grid and
 * loads the URLs into it once per reset. showButtons and hideButtons switch between card styling
 * and full view styling with 200 ms fades, and scroll callbacks report each profile part once when
 * it comes fully into view. reset returns the view to its starting state so it can show another
 * profile.
 */
package com.solrolor.view.newswipe.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.solrolor.report.model.Event;
import com.solrolor.utils.DimenUtils;
import com.solrolor.view.newswipe.SolrolorCardViewV2;
import com.solrolor.view.newswipe.R;
import com.solrolor.view.newswipe.instragramlayout.InstagramPhotosLayout;
import com.solrolor.view.newswipe.voicetagline.VoiceTaglinePlayerView;
import com.solrolor.views.LoadingImageView;
import com.solrolor.views.ResizedLoadingImageView;
import com.solrolor.views.RoundedFrameLayout;
import com.solrolor.views.SlideshowInfoView;
import com.solrolor.views.stackview.ScreenUtil;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class SolrolorProfileView extends SolrolorCardViewV2 implements ObservableScrollViewCallbacks {

    /**
     * Placeholder the photo grid inflates into; inflateGridView picks its layout resource from
     * mNumberOfImages just before inflating it.
     */
    private ViewStub mViewStub;
    private ResizedLoadingImageView mImageViewExpanded;
    private CirclePageIndicator mSlideshowPage;
    private SolrolorPhotoSlideshowView mSlideshow;
    private SolrolorPhotoGridView mLayoutPhotoGrid;
    private View mBtnShare;
    protected DislikeMessageLikeButtonLayout mBottomButtonsLayout;
    /**
     * Kept so the rate photo overlay can be set up when the grid is inflated later;
     * setRatePhotoEnabled and setPhotoRated store these even while the grid is still null.
     */
    private boolean isRatePhotoEnabled;
    private boolean isPhotoRated;

    /**
     * Set by the slideshow page listener from the grid image at the selected page, as half of its
     * x plus width and half of its y plus height; reset puts both back to 0.
     */
    private float mPositionX;
    private float mPositionY;

    public SolrolorProfileView(Context context) {
        super(context);
    }

    public SolrolorProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Order matters here: every field must be bound before it is used, mCardInfoView before
     * getExpandedInfoView, and mSlideshow and parentLayout before setupPhotoHeight and
     * setCardViewUi.
     */
    @Override
    protected void setupUI() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.solrolor_profile_view_slideshow, this);

        mLayoutRoot = findViewById(R.id.layout_root);
        mImageViewExpanded = findViewById(R.id.img_profile);
        mImageViewCover = findViewById(R.id.cover);
        mLayoutProfileInfo = findViewById(R.id.layout_info);
        // This color comes from a different R class than the layout and ids used in this method.
        mLayoutProfileInfo.setBackgroundColor(ContextCompat.getColor(getContext(), com.solrolor.view.R.color.white));
        mLayoutProfileInfo.hideVoiceTagline();
        mViewStub = findViewById(R.id.stub_photo_grid);
        mSlideshow = findViewById(R.id.photo_slideshow);
        mSlideshowPage = findViewById(R.id.photo_slideshow_page);
        mButtonsLayout = findViewById(R.id.layout_buttons);
        mBottomButtonsLayout = findViewById(R.id.layout_bottom_buttons);
        mBtnShare = findViewById(R.id.btn_share);
        mScrollView = findViewById(R.id.scroll_view);
        mCardInfoView = findViewById(R.id.layout_details_info);
        getExpandedInfoView().minimizeButtonsTextSize();
        ratingStatusBadgeView = findViewById(R.id.rating_status_badge_view);
        ratingStatusBadgeView.setOnClickListener(view -> {
            if (onRatingStatusViewClickedListener != null) {
                onRatingStatusViewClickedListener.onRatingStatusViewClicked(ratingStatusBadgeView);
            }
        });
        photoTopIndicator = findViewById(R.id.photo_top_indicator);
        card = findViewById(R.id.card);
        parentLayout = findViewById(R.id.container);

        // Starts GONE; showButtons and hideButtons only animate its alpha, so nothing in this
        // class makes it visible again.
        mBtnShare.setVisibility(GONE);

        // this view itself should not scroll
        if (mScrollView != null) {
            mScrollView.setScrollingEnabled(false);
            mScrollView.setScrollViewCallbacks(this);
            mScrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        }

        // Paging starts off so swipes are not taken by the pager; switchToSlideshow turns it on,
        // reset turns it off, and pictureClicked changes pages through setIndex regardless.
        mSlideshow.setPagingEnabled(false);
        mSlideshow.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the last selected page; reset sets it back to -1 so a new profile starts
                // with no recorded page.
                changedpositionWhileInSlidehosw = position;
                mSlideshowPage.setCurrentItem(position);
                photoTopIndicator.setCurrentPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Binds the circle indicator to the pager; setSubProfileImageUrls later calls
        // notifyDataSetChanged on it once the pager has URLs.
        mSlideshowPage.setViewPager(mSlideshow);

        mBottomButtonsLayout.setSlideshowMode(false);
        mBottomButtonsLayout.setShowHollowButtons(false);

        final int[] attrs = new int[] { R.attr.solrolor_similarities_highlighter};
        // The theme attribute is read into a TypedArray that must be recycled after its single
        // drawable is taken; if the theme does not define the attribute the drawable is null and
        // showSimilaritiesHighlighter clears the card background.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs);
        similaritiesHighlighter = typedArray.getDrawable(0);
        typedArray.recycle();

        // Gives a first size before layout: a square image as wide as the screen and a container
        // height from the screen; the layout listener below replaces the image size with the
        // measured container size.
        setupPhotoHeight();

        // The listener removes itself first, so the refit runs only on the first layout pass;
        // later layout changes do not resize the image.
        parentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // once the parent layout is loaded, adjust the size of image view to fit into parent
                parentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams layoutParams = parentLayout.getLayoutParams();
                mImageViewExpanded.setWidth(parentLayout.getWidth());
                // The image height is the container's layout height minus its curve radius, for
                // example 1600 px minus 48 px gives 1552 px, while the width is the measured
                // container width.
                mImageViewExpanded.setHeight(layoutParams.height - parentLayout.getGetCurveRadiusPx());
                mImageViewExpanded.setDoNotResize(false);

                // If the grid was inflated before this first layout, it got the earlier square
                // size and is resized here to match the image.
                if (mLayoutPhotoGrid != null) {
                    mLayoutPhotoGrid.setImageSize(mImageViewExpanded.getImageWidth(),
                            mImageViewExpanded.getImageHeight());
                }
            }
        });

        // The view starts in card styling: button background, rounded corners and hidden profile
        // info.
        setCardViewUi();
    }

    /**
     * Has an effect only after setupUI has bound the card view; hideSimilaritiesHighlighter
     * removes the background again, and reset calls it.
     */
    public void showSimilaritiesHighlighter() {
        if (card != null) {
            card.setBackground(similaritiesHighlighter);
        }
    }

    public void hideSimilaritiesHighlighter() {
        if (card != null) {
            card.setBackground(null);
        }
    }

    public void setShowHollowButtons(boolean showHollowButtons) {
        getButtons().setShowHollowButtons(showHollowButtons);
    }

    public SlideshowInfoView getSlideshowInfo() {
        return getButtons().getSlideshowInfo();
    }

    /**
     * Returns early if any needed view is missing. The container takes 80 percent of the screen
     * height while the slideshow is not GONE and 63 percent otherwise, truncated to int; a 2000 px
     * screen gives 1600 px or 1260 px.
     */
    private void setupPhotoHeight() {
        if (mImageViewExpanded == null || parentLayout == null || mSlideshow == null) {
            return;
        }
        int widthScreen = ScreenUtil.getWidthScreen(getContext());
        int screenHeight = ScreenUtil.getScreenHeight(getContext());

        mImageViewExpanded.setWidth(widthScreen);
        mImageViewExpanded.setHeight(widthScreen);
        // Resizing stays off until the layout listener has set the measured size and turns it back
        // on.
        mImageViewExpanded.setDoNotResize(true);

        ViewGroup.LayoutParams layoutParams = parentLayout.getLayoutParams();
        if (mSlideshow.getVisibility() != GONE) {
            layoutParams.height = (int)(0.80 * screenHeight);
        } else {
            layoutParams.height = (int)(0.63 * screenHeight);
        }
        parentLayout.setLayoutParams(layoutParams);
    }

    /**
     * Sets the share button listener of the expanded info view
     *
     * @param shareButtonListener the listener for the share button
     */
    public void setProfileViewShareButtonListener(SolrolorProfileInfoDetailsLayout.ProfileViewShareButtonListener shareButtonListener) {
        getExpandedInfoView().setProfileViewShareButtonListener(shareButtonListener);
    }

    /**
     * Sets the listener for the report button which executes the action on clicking it
     *
     * @param reportListener the listener for the report button
     */
    public void setReportButtonClickListener(SolrolorProfileInfoDetailsLayout.OnReportButtonClickListener reportListener) {
        getExpandedInfoView().setReportButtonClickListener(reportListener);
    }

    /**
     * Set the listener for the guess button to execute the action on clicking it
     *
     * @param onGuessButtonClickListener which is the listener class that executes the action
     */
    public void setGuessButtonClickListener(GuessAndSimilaritiesLayout.OnGuessButtonClickListener onGuessButtonClickListener) {
        getExpandedInfoView().setGuessButtonClickListener(onGuessButtonClickListener);
    }

    public void setOnRatingStatusViewClickedListener(OnRatingStatusViewClickedListener onRatingStatusViewClickedListener) {
        this.onRatingStatusViewClickedListener = onRatingStatusViewClickedListener;
    }

    /**
     * Set the listener notified when a profile part is shown
     *
     * @param profilePartShownListener which is the listener calling the events
     */
    public void setProfilePartShownListener(ProfilePartShownListener profilePartShownListener) {
        this.profilePartShownListener = profilePartShownListener;
    }

    /**
     * Set the listener for rating photos on profile view
     *
     * @param profileViewRatePhotoButtonListener the rate photo listener
     */
    public void setProfileViewRatePhotoButtonListener(ProfileViewRatePhotoButtonListener profileViewRatePhotoButtonListener) {
        this.profileViewRatePhotoButtonListener = profileViewRatePhotoButtonListener;
    }

    /**
     * Hide or Show the guess button layout
     *
     * @param shouldHide determines the visibility
     */
    public void hideGuessLayout(boolean shouldHide) {
        getExpandedInfoView().hideGuessLayout(shouldHide);
    }

    public void setConnectToInstagramListener(InstagramPhotosLayout.OnConnectToInstagramListener listener) {
        getExpandedInfoView().setConnectToInstagramListener(listener);
    }

    public void setInstagramPhotoListener(InstagramPhotosLayout.OnPhotoListener listener) {
        getExpandedInfoView().setInstagramPhotoListener(listener);
    }

    public void setInstagramScrollListener(InstagramPhotosLayout.OnScrollListener listener) {
        getExpandedInfoView().setInstagramScrollEvent(listener);
    }

    public void setInstagramLoadingFailedListener(InstagramPhotosLayout.OnLoadingFailedListener listener) {
        getExpandedInfoView().setInstagramLoadingFailedListener(listener);
    }

    public void setResponsiveClickListener(OnClickListener listener) {
        mLayoutProfileInfo.setResponsiveListener(listener);
    }

    public void hideShareButton() {
        // INVISIBLE, unlike the GONE used in setupUI, keeps the button's space in the layout.
        mBtnShare.setVisibility(INVISIBLE);
    }

    private Point globalOffset = new Point();
    private long userId;

    private final Rect startBounds = new Rect();
    private final Rect finalBounds = new Rect();

    /**
     * True after construction, after reset and after switchToGrid copies a grid photo into the
     * expanded image; showButtons always runs while it is true.
     */
    private boolean mIsProfileImageExpanded = true;
    /**
     * Number of images for the grid, capped at 5 by setNumberOfProfileImages; with 1 or fewer no
     * grid is inflated.
     */
    private int mNumberOfImages = 1;
    /**
     * True until the first inflateGridViewAndLoadImages call after a reset; it gates both
     * inflating the grid and loading images into it.
     */
    private boolean mFirstTimeZoomOut = true;
    /**
     * Stored so hideButtons can give the bottom button row the same greyscale setting as the last
     * center image.
     */
    private boolean greyScaleGift = false;
    private View card;
    private OnRatingStatusViewClickedListener onRatingStatusViewClickedListener;
    private ProfilePartShownListener profilePartShownListener;
    private ProfileViewRatePhotoButtonListener profileViewRatePhotoButtonListener;
    private int changedpositionWhileInSlidehosw = -1;

    private String mainImageUrl;
    private String[] subImgUrls;
    private ScrollingPagerIndicator photoTopIndicator;
    private Drawable similaritiesHighlighter;
    private RoundedFrameLayout parentLayout;
    private RatingStatusBadgeView ratingStatusBadgeView;
    /**
     * Added to the y of every tap before the button and voice tagline hit tests, moving the tap
     * into the frame those tests measure against.
     */
    private int offsetForNegativeMargin = getResources().getDimensionPixelOffset(R.dimen.default_offset);

    /**
     * Reused by isVisibleInScrollView so each scroll callback does not allocate a new Rect.
     */
    private Rect visibleRect = new Rect();

    /**
     * Important to compute each profile part visibility only once.
     */
    private Set reportedProfileParts = new HashSet();

    /**
     * Restores the starting state: image shown and untransformed, grid hidden but kept, buttons
     * visible, scrolling off at the top, highlighter removed, and the part and page records
     * cleared. Because mFirstTimeZoomOut goes back to true, the next inflateGridViewAndLoadImages
     * loads images again into the grid that already exists.
     */
    @Override
    public void reset() {
        mLayoutProfileInfo.reset();
        mIsProfileImageExpanded = true;
        mPositionX = 0;
        mPositionY = 0;
        mImageViewExpanded.setVisibility(VISIBLE);
        if (mLayoutPhotoGrid != null) {
            mLayoutPhotoGrid.setVisibility(INVISIBLE);
        }

        // Pivot 0, scale 1 and zero translation undo any zoom or move applied to the expanded
        // image.
        mImageViewExpanded.setPivotX(0);
        mImageViewExpanded.setPivotY(0);
        mImageViewExpanded.setScaleX(1);
        mImageViewExpanded.setScaleY(1);
        mImageViewExpanded.setTranslationY(0);
        mImageViewExpanded.setTranslationX(0);
        setCoverAlpha(1f);

        if (mButtonsLayout != null) {
            mButtonsLayout.setAlpha(1);
            mButtonsLayout.reset();
        }

        // Scrolling is turned off again so the card itself does not scroll until other code turns
        // it back on.
        if (mScrollView != null) {
            mScrollView.setScrollingEnabled(false);
            mScrollView.setScrollY(0);
        }

        mSlideshow.setPagingEnabled(false);
        mFirstTimeZoomOut = true;

        mIsButtonsVisibile = true;
        mBtnShare.setAlpha(1f);
        photoTopIndicator.setAlpha(1f);
        getExpandedInfoView().reset();

        hideSimilaritiesHighlighter();
        scrollToTop();
        reportedProfileParts.clear();
        changedpositionWhileInSlidehosw = -1;
    }

    /**
     * Capped at 5 because grid layouts exist only for 2 to 5 images; 7 URLs give a count of 5.
     */
    private void setNumberOfProfileImages(int count) {
        mNumberOfImages = count;
        if (mNumberOfImages > 5) {
            mNumberOfImages = 5;
        }
    }

    public int getNumberOfImages() {
        return mNumberOfImages;
    }

    /**
     * Inflates only once: a ViewStub can be inflated a single time, so the null check on
     * mLayoutPhotoGrid guards the call. A count above 1 always matches one of the branches because
     * of the cap at 5.
     */
    private void inflateGridView() {
        if (mLayoutPhotoGrid == null && mNumberOfImages > 1 && mViewStub != null) {
            if (mNumberOfImages == 2) {
                mViewStub.setLayoutResource(R.layout.grid2);
            } else if (mNumberOfImages == 3) {
                mViewStub.setLayoutResource(R.layout.grid3);
            } else if (mNumberOfImages == 4) {
                mViewStub.setLayoutResource(R.layout.grid4);
            } else if (mNumberOfImages == 5) {
                mViewStub.setLayoutResource(R.layout.grid5);
            }

            // The root of each grid layout must be a SolrolorPhotoGridView for this cast to
            // succeed.
            mLayoutPhotoGrid = (SolrolorPhotoGridView) mViewStub.inflate();
            // Uses the expanded image's current size, which before the first layout is the square
            // size from setupPhotoHeight; the layout listener resizes the grid later.
            mLayoutPhotoGrid.setImageSize(mImageViewExpanded.getImageWidth(), mImageViewExpanded.getImageHeight());
        }
    }

    /**
     * Returns false when there are 1 or fewer images. Otherwise it returns true only on the call
     * that inflates the grid: the first call after construction returns true, while the first call
     * after a reset returns false because the grid already exists, although it still reloads the
     * images.
     */
    @Override
    public boolean inflateGridViewAndLoadImages() {
        if (mNumberOfImages <= 1) {
            return false;
        }

        boolean firstTime = mFirstTimeZoomOut && (mLayoutPhotoGrid == null);

        if (mFirstTimeZoomOut) {
            inflateGridView();
            // The rate flags were possibly set before the grid existed, so they are applied again
            // now that the overlay is there.
            setRatePhotoEnabled(isRatePhotoEnabled);
            setPhotoRated(isPhotoRated);
            loadImagesToViews();
            mFirstTimeZoomOut = false;
        }

        return firstTime;
    }

    /**
     * Needs more than one URL; each grid image view gets the URL at its own index, and URLs beyond
     * the number of grid views are not shown.
     */
    private void loadImagesToViews() {
        if (subImgUrls != null && subImgUrls.length > 1) {
            LoadingImageView imgArr[] = getImageViewArray();
            for (int i = 0; i < imgArr.length; i++) {
                if (i < subImgUrls.length) {
                    imgArr[i].setUrl(subImgUrls[i]);
                }
            }
        }
    }

    @Override
    public boolean isProfileImageExpanded() {
        return mIsProfileImageExpanded;
    }

    /**
     * Returns null until the grid has been inflated, so callers must check before using the array.
     */
    public LoadingImageView[] getImageViewArray() {
        if (mLayoutPhotoGrid == null) {
            return null;
        } else {
            return mLayoutPhotoGrid.getImageViewArray();
        }
    }

    /**
     * Forwards to the info layout, adding a fixed false before showGenderHeader.
     */
    public void setData(String playerId, int age, int relationStatus, double ageRangeMin, String profession,
                        List<String> commonTopics, double ageRangeMax, String name, String genderString,
                        boolean showGenderHeader, boolean greetingsFeatureEnabled) {
        mLayoutProfileInfo.setData(playerId, age, relationStatus, ageRangeMin, profession,
                commonTopics, ageRangeMax, name, genderString, false, showGenderHeader, greetingsFeatureEnabled);
    }

    /**
     * The card has two voice tagline players: this one in the summary under the buttons, and the
     * other in the full profile details.
     */
    public VoiceTaglinePlayerView getVoiceTaglinePlayerViewInSummary() {
        return mButtonsLayout.getSlideshowInfo().getVoiceTaglinePlayerView();
    }

    public VoiceTaglinePlayerView getVoiceTaglinePlayerViewInFullProfile() {
        return getExpandedInfoView().getVoiceTaglinePlayerView();
    }

    /**
     * The URL is stored and loaded into the expanded image, which covers the slideshow until the
     * slideshow callback hides it.
     */
    public void setMainProfileImageUrl(String imgUrl) {
        this.mainImageUrl = imgUrl;

        mImageViewExpanded.setUrl(imgUrl);
    }

    /**
     * A null array is ignored and keeps the previous URLs. The count and stored URLs are always
     * updated, but the slideshow and its indicators are set up only while the slideshow is not
     * GONE.
     */
    public void setSubProfileImageUrls(String[] imgUrls, boolean gridMode) {
        if (imgUrls == null) return;

        this.subImgUrls = imgUrls;
        setNumberOfProfileImages(imgUrls.length);

        if (mSlideshow.getVisibility() != GONE) {
            // The callback passed with the URLs hides the expanded image, leaving the slideshow's
            // photos in view when the slideshow invokes it.
            mSlideshow.setUrls(Arrays.asList(imgUrls), () -> {
                mImageViewExpanded.setVisibility(INVISIBLE);
                return null;
            });
            photoTopIndicator.attachToPager(mSlideshow);

            // Each call adds another page listener; this one tracks a position taken from the grid
            // image that matches the selected page.
            mSlideshow.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    if (mLayoutPhotoGrid != null && mLayoutPhotoGrid.getImageViewArray() != null &&
                            mLayoutPhotoGrid.getImageViewArray().length > position) {
                        View imageView = mLayoutPhotoGrid.getImageViewArray()[position];
                        // Float arithmetic: a grid image with x 100 and width 300 gives 200.
                        mPositionX = (imageView.getX() + imageView.getWidth()) / 2;
                        mPositionY = (imageView.getY() + imageView.getHeight()) / 2;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            mSlideshowPage.notifyDataSetChanged();
        }
    }

    public void showLastActive(String lastActive) {
        getExpandedInfoView().showLastActive(lastActive);
    }

    public void hideLastActive() {
        getExpandedInfoView().hideLastActive();
    }

    /**
     * For a factor of 1 or more, the button rows get the inverse scale, so 1.25 gives 0.8; factors
     * below 1 change nothing.
     */
    public void remainRatio(float factor) {
        if (factor >= 1f) {
            if (mButtonsLayout != null) {
                mButtonsLayout.setScaleX(1f / factor);
                mButtonsLayout.setScaleY(1f / factor);
            }

            if (mBottomButtonsLayout != null) {
                mBottomButtonsLayout.setScaleX(1f / factor);
                mBottomButtonsLayout.setScaleY(1f / factor);
            }

            if (getExpandedInfoView() != null) {
                getExpandedInfoView().remainRatio(factor);
            }
        }
    }

    /**
     * Frees the images held by the expanded image, the details layout and each grid image; the
     * grid part is skipped when the grid was never inflated.
     */
    public void releaseResource() {
        mImageViewExpanded.releaseResource();
        ((SolrolorProfileInfoDetailsLayout) mCardInfoView).releaseResources();

        if (mLayoutPhotoGrid != null) {
            LoadingImageView imgArr[] =  mLayoutPhotoGrid.getImageViewArray();
            for (LoadingImageView imageView : imgArr) {
                imageView.releaseResource();
            }
        }
    }

    /**
     * mCardInfoView is bound in setupUI and must be a SolrolorProfileInfoDetailsLayout for this
     * cast to work.
     */
    @Override
    public SolrolorProfileInfoDetailsLayout getExpandedInfoView() {
        return (SolrolorProfileInfoDetailsLayout) mCardInfoView;
    }

    public void setCenterButtonImageUrl(String url) {
        setCenterButtonImageUrl(url, false);
    }

    /**
     * The greyscale flag is stored even when the URL is null, so a later hideButtons uses it; a
     * null URL leaves both button rows unchanged.
     */
    public void setCenterButtonImageUrl(String url, boolean greyScaleGift) {
        this.greyScaleGift = greyScaleGift;

        if (url != null && mButtonsLayout != null) {
            mButtonsLayout.setCenterImageUrl(url, greyScaleGift);
        }

        if (url != null && mBottomButtonsLayout != null) {
            mBottomButtonsLayout.setCenterImageUrl(url, greyScaleGift);
        }
    }

    public void showFreeTag() {
        if (mButtonsLayout != null) {
            mButtonsLayout.showFreeTag();
        }
    }

    public void hideFreeTag() {
        if (mButtonsLayout != null) {
            mButtonsLayout.hideFreeTag();
        }
    }

    /**
     * Without a grid only the flag is stored; inflateGridViewAndLoadImages applies it after
     * inflating.
     */
    public void setRatePhotoEnabled(boolean enabled) {
        this.isRatePhotoEnabled = enabled;

        if (mLayoutPhotoGrid != null) {
            mLayoutPhotoGrid.getRatePhotoOverlay().setVisibility(enabled ? VISIBLE : GONE);
        }
    }

    /**
     * Being rated takes priority: a rated photo hides the overlay even when rating is enabled, and
     * clearing the flag restores the visibility that isRatePhotoEnabled gives.
     */
    public void setPhotoRated(boolean rated) {
        this.isPhotoRated = rated;

        if (mLayoutPhotoGrid != null) {
            if (rated) {
                mLayoutPhotoGrid.getRatePhotoOverlay().setVisibility(GONE);
                mLayoutPhotoGrid.getRatePhotoOverlay().requestLayout();
                mLayoutPhotoGrid.getRatePhotoOverlay().invalidate();
            } else {
                setRatePhotoEnabled(isRatePhotoEnabled);
            }
        }
    }

    /**
     * The half-speed image shift applies only when there is no scroll view; integer division makes
     * 101 into 50. Profile part checks run on every callback.
     */
    @Override
    public void onScrollChanged(int currentY, boolean firstScroll, boolean dragging) {
        if (mScrollView == null) {
            mImageViewExpanded.setTranslationY(currentY / 2);
        }
        checkIfProfilePartsAreShown(currentY);
    }

    /**
     * Required by ObservableScrollViewCallbacks; this view does not react to touches on the scroll
     * view.
     */
    @Override
    public void onDownMotionEvent() {
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
    }

    /**
     * Checks whether profile parts (key features layout, etc) are (1) shown, and (2) visible for the first time. If yes,
     * calls the listener's callback method. After this, the part is not reported again until the view is scrolled
     * back to the top.
     */
    private void checkIfProfilePartsAreShown(int currentY) {
        // A part is reported when it has not been reported yet, its rect lies fully inside the
        // scroll view's visible area, and its view's top is on screen. The set is cleared after
        // the loop whenever the scroll position is 0 or less.
        SolrolorProfileInfoDetailsLayout expandedInfoView = getExpandedInfoView();
        if (expandedInfoView != null) {
            for (Event.ProfilePart part : Event.ProfilePart.values()) {
                if (!reportedProfileParts.contains(part)
                        && isVisibleInScrollView(expandedInfoView.getProfilePartLayoutRect(part))
                        && isVisibleOnScreen(expandedInfoView.getProfilePartLayout(part))) {
                    reportedProfileParts.add(part);
                    if (profilePartShownListener != null) {
                        profilePartShownListener.onProfilePartShown(part);
                    }
                }
            }
        }
        if (currentY <= 0) {
            // Recheck everything once scrolled back to the top.
            reportedProfileParts.clear();
        }
    }

    /**
     * A null rect, or one with top and bottom both 0, counts as not visible. The drawing rect
     * includes the scroll offset, so at scrollY 500 with height 1000 it spans 500 to 1500; a part
     * from 600 to 900 passes, and one from 1400 to 1600 fails because only full containment
     * counts.
     */
    private boolean isVisibleInScrollView(Rect rect) {
        if (rect == null) {
            return false;
        }

        if (rect.top == 0 && rect.bottom == 0) {
            return false;
        }

        mScrollView.getDrawingRect(visibleRect);

        return visibleRect.top <= rect.top && visibleRect.bottom >= rect.bottom;
    }

    /**
     * Only the top edge is checked: a view counts as on screen when its screen y is not exactly 0
     * and lies above the screen height, even if most of it lies below.
     */
    private boolean isVisibleOnScreen(View view) {
        if (view == null) {
            return false;
        }

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int screenY = location[1];

        return screenY != 0 && screenY < ScreenUtil.getScreenHeight(getContext());
    }

    /**
     * Switches to slideshow mode
     */
    public void switchToSlideshow() {
        // A GONE slideshow stays GONE; otherwise paging is turned on and the circle indicator is
        // shown.
        if (mSlideshow.getVisibility() != GONE) {
            mSlideshow.setVisibility(View.VISIBLE);
            mSlideshow.setPagingEnabled(true);
            mSlideshowPage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches to grid view
     */
    public void switchToGrid() {
        // Paging stops. If the grid has an image for the current page and is not visible, the grid
        // stays INVISIBLE and that image's URL goes to the expanded image, so on page 2 the third
        // grid photo is shown; the expanded flag is set only in that case.
        if (mSlideshow.getVisibility() != GONE) {
            mSlideshow.setPagingEnabled(false);
            int position = mSlideshow.getCurrentItem();
            if (mLayoutPhotoGrid != null && mLayoutPhotoGrid.getImageViewArray() != null &&
                    mLayoutPhotoGrid.getImageViewArray().length > position) {
                LoadingImageView view = mLayoutPhotoGrid.getImageViewArray()[position];

                if (mLayoutPhotoGrid.getVisibility() != VISIBLE) {
                    mLayoutPhotoGrid.setVisibility(INVISIBLE);

                    mImageViewExpanded.setUrl(view.getUrl());
                    mIsProfileImageExpanded = true;
                }
            }
        }
    }

    /**
     * Always false, so taps never expand or collapse the image in this view.
     */
    @Override
    public boolean toggleExpandImageView(float x, float y) {
        return false;
    }

    /**
     * Returns false when there is no slideshow info or the player is hidden. Otherwise the hit
     * area is the player's bounds with 30 px added below; for a player at (40, 900) of size 200 by
     * 60, a tap at y 950 with an offset of 16 becomes 966 and is inside 900 to 990.
     */
    @Override
    public boolean isVoiceTagLineClicked(float x, float y) {
        if (getSlideshowInfo() != null) {
            y += offsetForNegativeMargin;
            View view = getSlideshowInfo().getVoiceTaglinePlayerView();
            if (view.getVisibility() == INVISIBLE || view.getVisibility() == GONE) {
                return false;
            } else {
                int childX = getRelativeLeft(view);
                int childY = getRelativeTop(view);
                int height = view.getHeight();
                int width = view.getWidth();
                Rect rect = new Rect(childX, childY, childX + width, childY + height + 30);
                if (rect.contains((int) x, (int) y)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same hit test as the other buttons: the tap's y is shifted by the offset and tested against
     * the dislike button's bounds.
     */
    @Override
    public boolean isLeftButtonClicked(float x, float y) {
        y += offsetForNegativeMargin;
        int childX = getRelativeLeft(mButtonsLayout.dislikeButton);
        int childY = getRelativeTop(mButtonsLayout.dislikeButton);

        Rect rect = new Rect(childX, childY, childX + mButtonsLayout.dislikeButton.getWidth(),
                childY + mButtonsLayout.dislikeButton.getHeight());

        if (rect.contains((int) x, (int) y)) {
            return true;
        }
        return false;
    }

    /**
     * Tests against the like button's bounds, with the same y offset as the other tests.
     */
    @Override
    public boolean isRightButtonClicked(float x, float y) {
        y += offsetForNegativeMargin;
        int childX = getRelativeLeft(mButtonsLayout.likeButton);
        int childY = getRelativeTop(mButtonsLayout.likeButton);

        Rect rect = new Rect(childX, childY, childX + mButtonsLayout.likeButton.getWidth(),
                childY + mButtonsLayout.likeButton.getHeight());

        if (rect.contains((int) x, (int) y)) {
            return true;
        }
        return false;
    }

    /**
     * Tests against the message button, the center of the top button row.
     */
    @Override
    public boolean isCenterButtonClicked(float x, float y) {
        y += offsetForNegativeMargin;
        int childX = getRelativeLeft(mButtonsLayout.messageButton);
        int childY = getRelativeTop(mButtonsLayout.messageButton);

        Rect rect = new Rect(childX, childY, childX + mButtonsLayout.messageButton.getWidth(),
                childY + mButtonsLayout.messageButton.getHeight());

        if (rect.contains((int) x, (int) y)) {
            return true;
        }
        return false;
    }


    /**
     * Runs while the grid is not inflated, the grid is not visible or the image is expanded;
     * otherwise the call does nothing. It restores card styling, fades the bottom row out and the
     * share button and top indicator in, each over 200 ms; a GONE indicator is left alone.
     */
    @Override
    public void showButtons() {
        if (mLayoutPhotoGrid == null || mLayoutPhotoGrid.getVisibility() != VISIBLE || mIsProfileImageExpanded) {
            super.showButtons();
            setCardViewUi();

            if (mBottomButtonsLayout != null) {
                ValueAnimator fadeOut = ObjectAnimator.ofFloat(mBottomButtonsLayout, "alpha", 0f);
                fadeOut.setDuration(200);
                fadeOut.start();
            }

            mLayoutProfileInfo.showForeground();
            if (mBtnShare != null) {
                ValueAnimator fadeOut = ObjectAnimator.ofFloat(mBtnShare, "alpha", 1f);
                fadeOut.setDuration(200);
                fadeOut.start();
            }

            if (photoTopIndicator != null && photoTopIndicator.getVisibility() != GONE) {
                ValueAnimator fadeOut = ObjectAnimator.ofFloat(photoTopIndicator, "alpha", 1f);
                fadeOut.setDuration(200);
                fadeOut.start();
            }
        }
    }

    /**
     * The reverse of showButtons, but without a condition: full view styling, the bottom row fades
     * in and the share button and top indicator fade out.
     */
    @Override
    public void hideButtons() {
        super.hideButtons();
        setFullViewUi();

        if (mBottomButtonsLayout != null) {
            ValueAnimator fadeOut = ObjectAnimator.ofFloat(mBottomButtonsLayout, "alpha", 1f);
            fadeOut.setDuration(200);
            fadeOut.start();

            // Copies the top row's message button image to the bottom row with the stored
            // greyscale flag, so both rows show the same center image.
            mBottomButtonsLayout.setCenterImageUrl(mButtonsLayout.getMessageButton().getUrl(), greyScaleGift);
        }

        mLayoutProfileInfo.hideForeground();
        if (mBtnShare != null) {
            ValueAnimator fadeOut = ObjectAnimator.ofFloat(mBtnShare, "alpha", 0f);
            fadeOut.setDuration(200);
            fadeOut.start();
        }

        if (photoTopIndicator != null && photoTopIndicator.getVisibility() != GONE) {
            ValueAnimator fadeOut = ObjectAnimator.ofFloat(photoTopIndicator, "alpha", 0f);
            fadeOut.setDuration(200);
            fadeOut.start();
        }
    }

    @Override
    public void showRootLayout() {
        // Intentionally does nothing for this view.
    }

    /**
     * Sets the background for the button layout based on the parameter isExpandedImageView.
     * @param isExpandedImageView  boolean indicating whether the view is collapsed or expanded
     */
    @SuppressWarnings("deprecation")
    private void setButtonsLayoutBackgroundColor(boolean isExpandedImageView) {
        // The drawable is fetched twice, and the background is set only when the drawable exists;
        // otherwise the previous background stays. Full view uses a transparent background.
        if (isExpandedImageView) {
            if (getResources() != null) {
                if (ResourcesCompat.getDrawable(getResources(), R.drawable.bg_dislike_message_like_slideshow, null) != null) {
                    mButtonsLayout.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_dislike_message_like_slideshow, null));
                }
            }
        } else {
            mButtonsLayout.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Rounds or squares the corners of the slideshow container
     * @param shouldAddRoundedCorner which indicates whether corners should be rounded or not
     */
    private void setSlideShowCornerRadius(boolean shouldAddRoundedCorner) {
        // 16 dp converted to pixels and truncated, for example 48 px at density 3; 0 gives square
        // corners.
        int curveRadius = shouldAddRoundedCorner ? (int) DimenUtils.dpToPx(getContext(), 16) : 0;
        if (parentLayout != null) {
            parentLayout.setCurveRadiusPx(curveRadius);
        }
    }

    /**
     * INVISIBLE keeps the info layout's space, so hiding it in card styling does not shift the
     * views around it.
     */
    private void setProfileInfoLayoutVisible(boolean shouldShow) {
        if (shouldShow) {
            mLayoutProfileInfo.setVisibility(VISIBLE);
        } else {
            mLayoutProfileInfo.setVisibility(INVISIBLE);
        }
    }

    /**
     * Card styling; setFullViewUi below sets each of the same three properties to its opposite.
     */
    private void setCardViewUi() {
        setButtonsLayoutBackgroundColor(true);
        setSlideShowCornerRadius(true);
        setProfileInfoLayoutVisible(false);
    }

    private void setFullViewUi() {
        setButtonsLayoutBackgroundColor(false);
        setSlideShowCornerRadius(false);
        setProfileInfoLayoutVisible(true);
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Both badge setters do nothing before setupUI has bound the badge view.
     */
    public void setRatingBadge(int uniqueRatingID) {
        if (ratingStatusBadgeView != null) {
            ratingStatusBadgeView.setRatingBadge(uniqueRatingID);
        }
    }

    public void setIsDailyPick(boolean isDailyPick) {
        if (ratingStatusBadgeView != null) {
            ratingStatusBadgeView.setIsDailyPick(isDailyPick);
        }
    }

    /**
     * Only the bottom row gets this listener; without that row the listener is dropped.
     */
    public void setDislikeMessageLikeButtonListener(DislikeMessageLikeButtonLayout.Listener listener) {
        if (mBottomButtonsLayout != null) {
            mBottomButtonsLayout.setListener(listener);
        }
    }

    /**
     * After the superclass handles the tap, a hit on the summary voice tagline sends the player a
     * synthetic ACTION_DOWN at fixed coordinates (100, 100), not at the tap; no matching up event
     * is sent.
     */
    @Override
    public void coordinateClicked(float x, float y) {
        super.coordinateClicked(x,y);
        if (isVoiceTagLineClicked(x,y)){
            getVoiceTaglinePlayerViewInSummary().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0.5f, 5f, 0, 1, 1, 0, 0));
        }

    }

    @Override
    public void pictureClicked(float x, float y) {
        // A tap on the left half goes back one photo and a tap on the right half goes forward. For
        // example, on a 1080px screen x = 540 goes back. Moves outside 0 to the pager's page
        // count are ignored.
        int screenWidth = ScreenUtil.getWidthScreen(getContext());
        int currentItem = mSlideshow.getCurrentItem();
        // x is cast to int first, so 540.9 on a 1080 px screen still counts as the left half.
        if ((int) x <= screenWidth/2) {
            currentItem--;
        }
        else {
            currentItem++;
        }
        // Requires the slideshow to have an adapter, since its count bounds the new index.
        if (currentItem>=0 && currentItem<mSlideshow.getAdapter().getCount()){
            mSlideshow.setIndex(currentItem, true);
        }
    }

    /**
     * Listener for the rate photo overlay.
     */
    public interface ProfileViewRatePhotoButtonListener {
    }

    /**
     * Called with the badge view when the rating status badge is tapped, if a listener is set.
     */
    public interface OnRatingStatusViewClickedListener {
        void onRatingStatusViewClicked(View v);
    }

    /**
     * Called once for each part per reporting cycle, which restarts after reset or when the scroll
     * position returns to 0 or less.
     */
    public interface ProfilePartShownListener {
        void onProfilePartShown(Event.ProfilePart profilePart);
    }
}
