/*
 * A RelativeLayout that hosts a VerticalStackView of swipeable cards and two overlay views that
 * show like or dislike feedback. Swipe progress, card exits, taps and button presses come in from
 * the stack view through a fling listener and an item click listener set up in setupUI. Each one
 * is passed on to the single VerticalStackLayoutViewListener, and the layout adjusts the overlays
 * and the top card as needed. After a card exits, an animator set moves the second card into the
 * top slot, and only when it ends is the first adapter item removed. The hide-buttons and
 * disable-exit flags are read on every button and swipe decision.
 */
package com.solrolor.view.newswipe.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import com.solrolor.report.model.Event;
import com.solrolor.view.newswipe.SolrolorCardViewV2;
import com.solrolor.view.newswipe.SolrolorProfileCollapsedHeightRatioProvider;
import com.solrolor.view.newswipe.R;
import com.solrolor.view.newswipe.utils.TutorialToastUtils;
import com.solrolor.views.stackview.ScreenUtil;
import com.solrolor.views.toastview.ToastView;

public class VerticalStackLayoutView extends RelativeLayout {
    /**
     * Quintic ease-out: t is shifted to t-1, raised to the fifth power, then shifted back up by 1.
     * For t=0 this gives (-1)^5+1 = 0, for t=0.5 it gives -0.03125+1 = 0.96875, and for t=1 it
     * gives 1. Most of the motion therefore happens early and slows sharply near the end.
     */
    protected static final Interpolator sInterpolator = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            t -= 1.0f;
            return t * t * t * t * t + 1.0f;
        }
    };

    /**
     * Callbacks through which the layout reports card events to its owner. Only onLeftCardExit,
     * onRightCardExit and onTopViewChanged must be implemented; every other method has an empty
     * default or a default return value.
     */
    public interface VerticalStackLayoutViewListener {
        default void onLeftButtonClicked(Object dataObject) {

        }

        default void onRightButtonClicked(Object dataObject) {

        }

        default void onShareButtonClicked(Object dataObject) {

        }

        default void onReportUserClicked(Object dataObject, String reason, String[] extras) {

        }

        void onLeftCardExit(Object dataObject);

        void onRightCardExit(Object dataObject);

        /**
         * Fired from bounceView's end listener, after the overlay is hidden and the handler that
         * throws the card has run.
         */
        default void onCardBounceCompleted() {
        }

        void onTopViewChanged();

        /**
         * Receives the same progress, like, pass and data values the stack view passes to
         * onUpdateProgress, before the overlays are updated.
         */
        default void onProgressUpdate(float progressPercent, boolean isLike, boolean isPass, Object dataObject) {

        }

        /**
         * Called when a card is put back in the centre, and also when a button press is refused
         * because isCardExitAllowed returned false.
         */
        default void backToCenter() {
        }

        default void onCardTouched() {
        }

        default void onCardReleased() {
        }

        default void onEnterFullScreen() {
        }

        default void onExitFullScreen() {
        }

        default void onConnectToInstagramClicked() {
        }

        default void onInstagramPhotoClicked(Object dataObject, String photoUrl) {
        }

        default void onInstagramGridScrolled(Object dataObject) {
        }

        default void onInstagramLoadingFailed(Object dataObject) {
        }

        default void onProfilePartShown(Object dataObject, Event.ProfilePart profilePart) {
        }

        default void onResponsiveTextClicked(Object dataObject, int position) {
        }

        default void onCenterButtonClicked(Object dataObject) {
        }

        default void onRatingStatusViewClicked(Object dataObject) {
        }

        default void onGuessButtonClicked(Object dataObject) {
        }

        default void onPhotoGridShown(Object dataObject) {
        }

        default void onPhotoGridHidden(Object dataObject) {
        }

        /**
         * Called when user attempts to swipe left/right.
         * @param dataObject The data on that card
         * @return True if allowed to continue the swipe. False to stay.
         */
        default boolean isCardExitAllowed(Object dataObject) {
            return true;
        }

        /**
         * Called when a card's right button is clicked.
         * @param dataObject The data on that card
         * @return True to move the card away directly. False to let the view play the bounce animation.
         */
        default boolean handleRightButtonClick(Object dataObject) {
            return false;
        }

        /**
         * Called when a card's left button is clicked.
         * @param dataObject The data on that card
         * @return True to move the card away directly. False to let the view play the bounce animation.
         */
        default boolean handleLeftButtonClick(Object dataObject) {
            return false;
        }

        /**
         * Called at the end of redrawLayout, after the stack view has redrawn.
         */
        default void onRedrawLayout() {

        }
    }

    /**
     * When true, every like/dislike path in this class (the fling listener's button callbacks and
     * the tap hit-tests) does nothing. The value is also forwarded to the stack view.
     */
    private boolean mHideLikeDislikeButton = false;
    /**
     * When false, dispatchTouchEvent drops every event, so neither this layout nor any child card
     * sees touches.
     */
    private boolean mShoulddispatchTouchEvent = true;
    private ArrayAdapter mAdapter;

    /**
     * Returning false reports the event as not handled. It never reaches super, so no child
     * receives it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mShoulddispatchTouchEvent)
            return super.dispatchTouchEvent(ev);
        else
            return false;
    }

    public void setShoulddispatchTouchEvent(boolean mShoulddispatchTouchEvent) {
        this.mShoulddispatchTouchEvent = mShoulddispatchTouchEvent;
    }

    private VerticalStackLayoutViewListener mListener;
    private View mLikeImageView;
    private View mDislikeImageView;
    private VerticalStackView mVerticalStackView;
    /**
     * These initialisers run after the RelativeLayout super constructor and before setupUI, so
     * getResources() is already available here.
     */
    private int translateStep = getResources().getDimensionPixelSize(R.dimen.vertical_stack_translateStep);
    private int actionBarHeight = getResources().getDimensionPixelSize(R.dimen.action_bar_height);
    private int topPadding = getResources().getDimensionPixelSize(R.dimen.vertical_stack_topPadding);
    private int thirdCardLongDisplayYtranslation = 45;
    private int secondCardLongDisplayYtranslation = 65;
    private float thirdCardScaleXLongDisplay = .07f;
    /**
     * Set in setupUI when the screen diagonal exceeds 5.5 inches.
     */
    private boolean isLongDisplay = false;

    /**
     * Offset of the deepest visible card: one translateStep for each gap between the MAX_VISIBLE
     * cards. This is evaluated after translateStep, because field initialisers run in declaration
     * order.
     */
    private final float translateLastCard = translateStep * (VerticalStackView.MAX_VISIBLE - 1);

    /**
     * Both constructors inflate the layout and wire the listeners immediately, so the stack view
     * exists before setAdapter can be called.
     */
    public VerticalStackLayoutView(Context context) {
        super(context);
        setupUI(context);
    }

    public VerticalStackLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupUI(context);
    }

    public void setListener(VerticalStackLayoutViewListener listener) {
        mListener = listener;
    }

    /**
     * Keeps its own reference so that removeFirstObjectInAdapter can drop the exited item. That
     * removal runs after every card exit, so an adapter must be set before any card leaves.
     */
    public void setAdapter(ArrayAdapter adapter) {
        mVerticalStackView.setAdapter(adapter);
        mAdapter = adapter;
    }

    public View getSelectedView() {
        return mVerticalStackView.getSelectedView();
    }

    public View getSecondCard() {
        return mVerticalStackView.getSecondCard();
    }

    /**
     * Pops an overlay view from scale 0.5 up to 0.7 and back down over 200 ms. When it ends, the
     * view is hidden, the given handler's handleMessage is called directly with a null message,
     * and then onCardBounceCompleted is fired. Because of this, a button press throws the card
     * only after the bounce finishes.
     */
    private void bounceView(final View view, final Handler handler) {
        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 0.7f, 0.5f);
        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 0.7f, 0.5f);

        AnimatorSet scaleDown = new AnimatorSet();
        scaleDown.setDuration(200);
        scaleDown.playTogether(scaleDownX, scaleDownY);
        scaleDown.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Alpha must be reset to 1 here, because onUpdateProgress may have left the
                // overlay faded during an earlier swipe.
                view.setAlpha(1);
                view.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(INVISIBLE);
                // handleMessage is invoked synchronously, not posted through the Handler's queue,
                // so the card is selected within this end callback.
                if (handler != null) {
                    handler.handleMessage(null);
                }

                if (mListener != null) {
                    mListener.onCardBounceCompleted();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        scaleDown.start();
    }

    private void setupUI(Context context) {
        // Classifies the device by physical diagonal size; only sizes strictly greater than 5.5
        // inches count as long displays.
        if (ScreenUtil.getScreenDialgonalSizeinInch(context) > 5.5) {
            isLongDisplay = true;
        }
        // Inflates with this layout as the root, so the inflated children are attached directly to
        // this RelativeLayout.
        LayoutInflater.from(context).inflate(R.layout.vertical_stack_layout, this);

        mLikeImageView = findViewById(R.id.like_image_view);
        mDislikeImageView = findViewById(R.id.dislike_image_view);

        mVerticalStackView = findViewById(R.id.vertical_stack_view);
        // Both overlays start hidden. They become visible only through swipe progress or
        // bounceView.
        mLikeImageView.setVisibility(INVISIBLE);
        mDislikeImageView.setVisibility(INVISIBLE);
        // The fling listener is the main bridge: every stack-view event is forwarded to mListener
        // when one is set, and the overlays and top card are updated locally.
        mVerticalStackView.setFlingListener(new VerticalStackView.onFlingListener() {
            // These handlers are only used as callbacks for bounceView. Their handleMessage asks
            // the stack view's top-card listener to throw the card left or right, ignoring the
            // message.
            Handler selectLeft = new Handler() {
                @Override
                public void handleMessage(Message message) {
                    mVerticalStackView.getTopCardListener().selectLeft();
                }
            };

            Handler selectRight = new Handler() {
                @Override
                public void handleMessage(Message message) {
                    mVerticalStackView.getTopCardListener().selectRight();
                }
            };

            @Override
            public void onTopViewChanged() {
                if (mListener != null) {
                    mListener.onTopViewChanged();
                }
            }

            // Drops adapter item 0, which is the card that just left the screen. An empty adapter
            // is left untouched.
            public void removeFirstObjectInAdapter() {
                if (mAdapter.getCount() > 0) {
                    mAdapter.remove(mAdapter.getItem(0));
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public boolean isCardExitAllowed(Object dataObject) {
                // The local disable flag takes priority over the listener. This hook is consulted
                // for swipes, while the button paths below ask the listener directly and never
                // read this flag.
                if (disableCardExit)
                    return false;
                if (mListener != null) {
                    return mListener.isCardExitAllowed(dataObject);
                }
                return true;
            }

            @Override
            public void onLeftCardExit(Object dataObject) {
                mDislikeImageView.setVisibility(INVISIBLE);
                if (mListener != null) {
                    mListener.onLeftCardExit(dataObject);
                }
            }

            @Override
            public void onRightCardExit(Object dataObject) {
                mLikeImageView.setVisibility(INVISIBLE);

                if (mListener != null) {
                    mListener.onRightCardExit(dataObject);
                }
            }

            @Override
            public void onUpdateProgress(float palpability, boolean isLike, boolean isPass, Object dataObject) {
                if (mListener != null) {
                    mListener.onProgressUpdate(palpability, isLike, isPass, dataObject);
                }

                // Show the like or dislike overlay, faded and scaled by the swipe progress
                View v;
                // Only one overlay is visible at a time: a like progress shows the like view, and
                // any other progress shows the dislike view.
                if (isLike) {
                    v = mLikeImageView;
                    mLikeImageView.setVisibility(VISIBLE);
                    mDislikeImageView.setVisibility(INVISIBLE);
                } else {
                    v = mDislikeImageView;
                    mLikeImageView.setVisibility(INVISIBLE);
                    mDislikeImageView.setVisibility(VISIBLE);
                }

                // Progress values from 0 to 0.1 keep the overlay fully transparent. Beyond that,
                // scale is 1 + p/2 and alpha is 1.5p, so p=0.4 gives scale 1.2 and alpha 0.6, and
                // alpha reaches 1 at about p=0.67. Negative values also take this branch.
                if (palpability > 0.1 || palpability < 0) {
                    float sc = 1 + (palpability * .5f);
                    v.setAlpha(palpability * 1.5f);
                    v.setScaleX(sc);
                    v.setScaleY(sc);
                } else {
                    v.setAlpha(0.f);
                }
            }

            @Override
            public void onCardTouched(float x, float y) {
                if (mListener != null) {
                    mListener.onCardTouched();
                }

                // The message button is pushed down only when the touch lands on it and the card's
                // buttons are showing. onCardReleased lifts it again without checking where the
                // touch ended.
                View card = mVerticalStackView.getSelectedView();
                if (card != null && card instanceof SolrolorCardViewV2) {
                    SolrolorCardViewV2 topCard = (SolrolorCardViewV2) card;
                    if (topCard.isButtonsVisible()) {
                        // Check if center button is clicked
                        if (topCard.isCenterButtonClicked(x, y)) {
                            topCard.animateDownMessageButton();
                        }
                    }
                }
            }

            @Override
            public void onCardReleased() {
                if (mListener != null) {
                    mListener.onCardReleased();
                }

                View card = mVerticalStackView.getSelectedView();
                if (card != null && card instanceof SolrolorCardViewV2) {
                    SolrolorCardViewV2 topCard = (SolrolorCardViewV2) card;
                    topCard.animateUpMessageButton();
                }
            }

            @Override
            public void backToCenter() {
                if (mListener != null) {
                    mListener.backToCenter();
                }
                // A card that returns to the centre is scrolled back to its top and locked against
                // inner scrolling, so the stack view's own gestures drive it again.
                View card = mVerticalStackView.getSelectedView();
                if (card instanceof SolrolorCardView) {
                    SolrolorCardView topCard = (SolrolorCardView) card;
                    topCard.scrollToTop();
                    topCard.setScrollingEnabled(false);
                }
                if (card != null && card instanceof SolrolorCardViewV2) {
                    SolrolorCardViewV2 topCard = (SolrolorCardViewV2) card;
                    topCard.animateUpMessageButton();
                }
            }

            @Override
            public void onEnterFullScreen() {
                if (mListener != null) {
                    mListener.onEnterFullScreen();
                }
                // Entering full screen does the opposite of exiting: inner scrolling is enabled,
                // buttons are hidden, and profile cards switch to their slideshow.
                View card = mVerticalStackView.getSelectedView();
                if (card instanceof SolrolorCardView) {
                    SolrolorCardView topCard = (SolrolorCardView) card;
                    topCard.setScrollingEnabled(true);
                    topCard.hideButtons();
                    if (card instanceof SolrolorProfileView) {
                        SolrolorProfileView profileCard = (SolrolorProfileView) card;
                        profileCard.switchToSlideshow();
                    }
                }
                // Only V2 has the message button.
                if (card != null && card instanceof SolrolorCardViewV2) {
                    SolrolorCardViewV2 topCard = (SolrolorCardViewV2) card;
                    topCard.animateUpMessageButton();
                }
            }

            @Override
            public void onExitFullScreen() {
                if (mListener != null) {
                    mListener.onExitFullScreen();
                }
                // Scrolling is disabled before scrollToTop here, and profile cards return to the
                // grid view.
                View card = mVerticalStackView.getSelectedView();
                if (card instanceof SolrolorCardView) {
                    SolrolorCardView topCard = (SolrolorCardView) card;
                    topCard.setScrollingEnabled(false);
                    topCard.showButtons();
                    topCard.scrollToTop();
                    if (card instanceof SolrolorProfileView) {
                        SolrolorProfileView profileCard = (SolrolorProfileView) card;
                        profileCard.switchToGrid();
                    }
                }
                // Only V2 has the message button.
                if (card != null && card instanceof SolrolorCardViewV2) {
                    SolrolorCardViewV2 topCard = (SolrolorCardViewV2) card;
                    topCard.animateUpMessageButton();
                }
            }

            @Override
            public void onCardExited() {
                // Called after the top card has left; moves the second card into place
                int second_card_translation_value = -topPadding / 3;
                final View secondCard;
                // With one child or fewer there is no second card, and only the scroll animator
                // runs.
                secondCard = mVerticalStackView.getChildCount() > 1 ? mVerticalStackView.getSecondCard() : null;

                AnimatorSet transitionSet = new AnimatorSet();
                // Start and end values are equal, so this animator holds scrollY at the fixed
                // offset for its duration rather than moving between two positions.
                ObjectAnimator backToCenterAnim = ObjectAnimator.ofInt(mVerticalStackView, "scrollY", second_card_translation_value, second_card_translation_value);
                AnimatorSet.Builder builder = transitionSet.play(backToCenterAnim);
                if (secondCard != null) {
                    // Scales the second card from its second-slot factor to its top-slot factor.
                    ObjectAnimator secondCardScaleX = ObjectAnimator.ofFloat(secondCard, "scaleX", VerticalStackView.getScaleFactor(1), VerticalStackView.getScaleFactor(0));
                    ObjectAnimator secondCardScaleY = ObjectAnimator.ofFloat(secondCard, "scaleY", VerticalStackView.getScaleFactor(1), VerticalStackView.getScaleFactor(0));
                    // Translates the second card down by the negated scroll offset plus the action
                    // bar height. With an offset of -10 that is 10 + actionBarHeight pixels,
                    // counteracting the negative scrollY applied to the stack.
                    ObjectAnimator secondCardTranslateY =
                            ObjectAnimator.ofFloat(secondCard, "translationY", -second_card_translation_value + actionBarHeight);
                    builder.with(secondCardScaleX);
                    builder.with(secondCardScaleY);
                    builder.with(secondCardTranslateY);
                }

                transitionSet.setInterpolator(sInterpolator);
                transitionSet.setDuration(200);
                // Add a little delay to the scroll animation
                backToCenterAnim.setStartDelay(100);
                transitionSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // The first card is the one that just exited. Its resources are released
                        // at animation start, before it is removed from the adapter at the end.
                        View tag = mVerticalStackView.getFirstCard();
                        // Enable the hardware acceleration to increase the framerate and
                        // make the animation look smoother.
                        if (secondCard != null) {
                            secondCard.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                        }

                        // Marks the stack as animating before the second card is revealed. The
                        // flag is cleared at the end, before the adapter changes.
                        mVerticalStackView.setIsAnimating(true);
                        if (tag != null) {
                            if (tag instanceof SolrolorProfileView) {
                                ((SolrolorProfileView) tag).releaseResource();
                            }
                            if (tag instanceof QuestionCardView) {
                                ((QuestionCardView) tag).releaseResources();
                            }
                        }

                        mVerticalStackView.showSecondCardIfAny();
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (secondCard != null) {
                            secondCard.setLayerType(View.LAYER_TYPE_NONE, null);
                        }

                        mVerticalStackView.setIsAnimating(false);

                        // Order matters here: the active card is reset first, then the exited item
                        // is removed from the adapter, and only then is the stack marked as not
                        // populated. This lets the stack view repopulate from the shortened
                        // adapter.
                        mVerticalStackView.resetActiveCard();
                        removeFirstObjectInAdapter();
                        mVerticalStackView.setIsPopulated(false);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                transitionSet.start();
            }

            @Override
            public void onDislikeButtonClicked(Object dataObject) {
                // Four cases. If the listener refuses the exit, the card goes back to centre. If
                // it handles the press itself, the card is moved left at once. Otherwise the
                // second card is revealed and the dislike overlay bounces before selectLeft runs.
                // With no listener, only a tutorial toast is shown.
                if (!mHideLikeDislikeButton) {
                    if (mListener != null && !mListener.isCardExitAllowed(dataObject)) {
                        mListener.backToCenter();
                    } else if (mListener != null && mListener.handleLeftButtonClick(dataObject)) {
                        mVerticalStackView.moveLeft();
                    } else if (mListener != null && mListener.isCardExitAllowed(dataObject)) {
                        mVerticalStackView.showSecondCardIfAny();
                        bounceView(mDislikeImageView, selectLeft);
                        mListener.onLeftButtonClicked(dataObject);
                    } else {
                        TutorialToastUtils.makeTutorialToast(getContext(),
                                R.string.tut_swipe_right, ToastView.Duration.SHORT, false).show();
                    }
                }
            }

            @Override
            public void onMessageButtonClicked(Object dataObject) {
                if (mListener != null) {
                    mListener.onCenterButtonClicked(dataObject);
                }
            }

            @Override
            public void onLikeButtonClicked(Object dataObject) {
                // Unlike the dislike path, a missing listener does not lead to a toast here. The
                // final branch plays the like bounce and throws the card right.
                if (!mHideLikeDislikeButton) {
                    if (mListener != null && !mListener.isCardExitAllowed(dataObject)) {
                        mListener.backToCenter();
                    } else if (mListener != null && mListener.handleRightButtonClick(dataObject)) {
                        mVerticalStackView.moveRight();
                    } else {
                        mVerticalStackView.showSecondCardIfAny();
                        bounceView(mLikeImageView, selectRight);
                        if (mListener != null) {
                            mListener.onRightButtonClicked(dataObject);
                        }
                    }
                }
            }

            @Override
            public void onShareButtonClicked(Object dataObject) {
                if (mListener != null) {
                    mListener.onShareButtonClicked(dataObject);
                }
            }

            @Override
            public void onReportButtonClicked(Object dataObject, String reason, String[] extras) {
                if (mListener != null) {
                    mListener.onReportUserClicked(dataObject, reason, extras);
                }
            }

            @Override
            public void onGuessButtonClicked(Object dataObject) {
                if (mListener != null) {
                    mListener.onGuessButtonClicked(dataObject);
                }
            }

            @Override
            public void onRatingStatusViewClicked(Object dataObject) {
                if (mListener != null) {
                    mListener.onRatingStatusViewClicked(dataObject);
                }
            }

            @Override
            public void onConnectToInstagramClicked() {
                if (mListener != null) {
                    mListener.onConnectToInstagramClicked();
                }
            }

            @Override
            public void onInstagramPhotoClicked(Object dataObject, String photoUrl) {
                if (mListener != null) {
                    mListener.onInstagramPhotoClicked(dataObject, photoUrl);
                }
            }

            @Override
            public void onInstagramGridScrolled(Object dataObject) {
                if (mListener != null) {
                    mListener.onInstagramGridScrolled(dataObject);
                }
            }

            @Override
            public void onInstagramLoadingFailed(Object dataObject) {
                if (mListener != null) {
                    mListener.onInstagramLoadingFailed(dataObject);
                }
            }

            @Override
            public void onProfilePartShown(Object dataObject, Event.ProfilePart profilePart) {
                if (mListener != null) {
                    mListener.onProfilePartShown(dataObject, profilePart);
                }
            }

            @Override
            public void onResponsiveTextClicked(Object dataObject, int position) {
                if (mListener != null) {
                    mListener.onResponsiveTextClicked(dataObject, position);
                }
            }

            // Intentionally empty: this layout does not react when the adapter is about to run out
            // of items.
            @Override
            public void onAdapterAboutToEmpty(int itemsInAdapter) {
            }
        });

        // Handle taps on the top card
        mVerticalStackView.setOnItemClickListener(new VerticalStackView.OnItemClickListener() {
            // Same pair of card-throwing handlers as in the fling listener, kept separately by
            // this click listener for its own bounce calls.
            Handler selectLeft = new Handler() {
                @Override
                public void handleMessage(Message message) {
                    mVerticalStackView.getTopCardListener().selectLeft();
                }
            };

            Handler selectRight = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    mVerticalStackView.getTopCardListener().selectRight();
                }
            };

            @Override
            public void onItemClicked(int itemPosition, Object dataObject, float fromX, float fromY, float x, float y) {
                // A tap does nothing unless a top card exists, and only SolrolorCardView cards are
                // handled.
                View topCard = mVerticalStackView.getSelectedView();
                if (topCard != null) {
                    if (topCard instanceof SolrolorCardView) {
                        SolrolorCardView card = (SolrolorCardView) topCard;

                        // "Inflate" the grid in the bottom card for optimization purpose, only as necessary
                        boolean isGridInflated = card.inflateGridViewAndLoadImages();
                        // The grid is inflated lazily on the first tap. The top view is redrawn
                        // only when this call reports that the grid was just inflated.
                        if (isGridInflated) {
                            mVerticalStackView.redrawTopView();
                        }
                        // Deal with button clicking
                        if (card instanceof SolrolorCardViewV2 && card.isButtonsVisible()) {
                            // The hit-tests run in order: left, then centre, then right. The first
                            // button the tap point falls on wins.
                            SolrolorCardViewV2 topCardV2 = (SolrolorCardViewV2) card;
                            topCardV2.coordinateClicked(x, y);
                            if (topCardV2.isLeftButtonClicked(x, y)) {
                                if (!mHideLikeDislikeButton) {
                                    if (mListener != null && !mListener.isCardExitAllowed(dataObject)) {
                                        mListener.backToCenter();
                                    } else if (mListener != null && mListener.handleLeftButtonClick(dataObject)) {
                                        // When the listener handles the press, the button still
                                        // plays its click animation before the card is moved
                                        // directly.
                                        card.getButtons().clickOnDislikeButton();
                                        mVerticalStackView.moveLeft();
                                    } else if (mListener != null && mListener.isCardExitAllowed(dataObject)) {
                                        mVerticalStackView.showSecondCardIfAny();
                                        card.getButtons().clickOnDislikeButton();

                                        bounceView(mDislikeImageView, selectLeft);
                                        mListener.onLeftButtonClicked(dataObject);
                                    } else {
                                        TutorialToastUtils.makeTutorialToast(getContext(),
                                                R.string.tut_swipe_right, ToastView.Duration.SHORT, false).show();
                                    }
                                }
                            } else if (topCardV2.isCenterButtonClicked(x, y)) {
                                // The listener is told only from the message button's own click
                                // callback, not at the moment of the tap.
                                card.getButtons().clickOnMessageButton(topCardV2, new OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (mListener != null) {
                                            mListener.onCenterButtonClicked(dataObject);
                                        }
                                    }
                                });
                            } else if (topCardV2.isRightButtonClicked(x, y)) {
                                if (!mHideLikeDislikeButton) {
                                    if (mListener != null && !mListener.isCardExitAllowed(dataObject)) {
                                        mListener.backToCenter();
                                    } else if (mListener != null && mListener.handleRightButtonClick(dataObject)) {
                                        card.getButtons().clickOnLikeButton();
                                        mVerticalStackView.moveRight();
                                    } else {
                                        mVerticalStackView.showSecondCardIfAny();
                                        card.getButtons().clickOnLikeButton();

                                        bounceView(mLikeImageView, selectRight);
                                        if (mListener != null) {
                                            mListener.onRightButtonClicked(dataObject);
                                        }
                                    }
                                }
                            } else {
                                // Outside the buttons, a picture tap is passed on only above the
                                // collapsed height ratio and away from the voice tagline. fromY is
                                // compared directly with the ratio, so the comparison depends on
                                // both being on the same scale.
                                if (fromY < SolrolorProfileCollapsedHeightRatioProvider.INSTANCE.collapsedHeightRatio() && !topCardV2.isVoiceTagLineClicked(x,y)) {
                                    topCardV2.pictureClicked(x, y);
                                }
                            }
                            // While V2 buttons are showing, a tap never reaches the expand/shrink
                            // logic below.
                            return;
                        }

                        // Trigger expanding or shrinking animation by simulating a card's top clicked
                        if (fromY < SolrolorProfileCollapsedHeightRatioProvider.INSTANCE.collapsedHeightRatio()) {
                            // Expanding or shrinking is triggered only by taps above the collapsed
                            // height ratio. The return value decides whether button visibility
                            // flips as well.
                            boolean shouldHideButtons = card.toggleExpandImageView(fromX, fromY);
                            if (shouldHideButtons) {
                                card.toggleButtonsVisibility();
                                if (mListener != null) {
                                    // An expanded image means the grid has been hidden, so the
                                    // grid-hidden event is fired; otherwise the grid-shown event
                                    // is fired.
                                    if (card.isProfileImageExpanded()) {
                                        mListener.onPhotoGridHidden(dataObject);
                                    } else {
                                        mListener.onPhotoGridShown(dataObject);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * The stack view redraws first, and then the listener is notified.
     */
    public void redrawLayout() {
        mVerticalStackView.redrawLayout();

        if (mListener != null) {
            mListener.onRedrawLayout();
        }
    }

    /**
     * Only a true rating is passed on. False returns early, so this method cannot clear a rating
     * on the card.
     */
    public void setPhotoRatedOnTopCard(boolean isRated) {
        if (!isRated)
            return;

        // The rating applies only when the top card is a SolrolorProfileView; other card types are
        // ignored.
        View topCard = mVerticalStackView.getSelectedView();
        if (topCard != null && topCard instanceof SolrolorProfileView) {
            SolrolorProfileView topProfile = (SolrolorProfileView) mVerticalStackView.getSelectedView();
            topProfile.setPhotoRated(isRated);
        }
    }

    public void selectLeft() {
        mVerticalStackView.selectLeft();
    }

    public void selectRight() {
        mVerticalStackView.selectRight();
    }

    /**
     * Only cards of type SolrolorCardView can be forced into full screen.
     */
    public void scrollTheTopCardToBottom() {
        // With no top card, or a top card of another type, this does nothing.
        View topCard = mVerticalStackView.getSelectedView();
        if (topCard != null && topCard instanceof SolrolorCardView) {
            mVerticalStackView.forceEnterFullScreen();
        }
    }

    /**
     * Both locked-moving setters are simple pass-throughs to the stack view.
     */
    public void setForceVerticalLockedMoving(boolean lockedMoving) {
        mVerticalStackView.setForceVerticalLockedMoving(lockedMoving);
    }

    public void setForceHorizontalLockedMoving(boolean lockedMoving) {
        mVerticalStackView.setForceHorizontalLockedMoving(lockedMoving);
    }

    /**
     * Stored locally because this class's click paths read it, and forwarded so the stack view can
     * apply it too.
     */
    public void setHideLikeDislikeButton(boolean hideLikeDislikeButton) {
        mHideLikeDislikeButton = hideLikeDislikeButton;
        mVerticalStackView.setHideLikeDislikeButton(hideLikeDislikeButton);
    }

    public void setEnableShareButton(boolean enableShareButton) {
        mVerticalStackView.setEnableShareButton(enableShareButton);
    }

    private boolean mLikeDislikeButtonLocked;

    /**
     * The value is also stored locally before being passed to the stack view.
     */
    public void setLikeDislikeButtonLocked(boolean locked) {
        mLikeDislikeButtonLocked = locked;
        mVerticalStackView.setLikeDislikeButtonLocked(locked);
    }

    public void hideButtons() {
        View card = mVerticalStackView.getSelectedView();
        if (card instanceof SolrolorCardView) {
            SolrolorCardView topCard = (SolrolorCardView) card;
            topCard.hideButtons();
        }
    }

    public void showButtons() {
        View card = mVerticalStackView.getSelectedView();
        if (card instanceof SolrolorCardView) {
            SolrolorCardView topCard = (SolrolorCardView) card;
            topCard.showButtons();
        }
    }

    /**
     * Read only by the fling listener's isCardExitAllowed, which returns false without asking
     * mListener while this flag is set.
     */
    private boolean disableCardExit = false;

    public void disableCardExit(boolean disable) {
        disableCardExit = disable;
    }

    /**
     * Asks the stack view to return the current card to the centre.
     */
    public void centerLockedCard() {
        mVerticalStackView.backToCenter();
    }

    private boolean lockCard = false;

    /**
     * The flag is stored here, and the locking itself is done by the stack view's lockActiveCard.
     */
    public void lockCard(boolean lock) {
        lockCard = lock;
        mVerticalStackView.lockActiveCard(lock);
    }
}
