/*
 * Keeps a deck of up to MAX_VISIBLE cards from an ArrayAdapter, item 0 on top, and turns touches
 * on the top card into swipes, full-screen changes and taps. populate runs from onLayout while
 * isPopulated is false: it recycles the old cards by view type, binds and adds the new ones and
 * wires their controls to the fling listener. applyStack then scales and offsets the cards after
 * every layout. dispatchTouchEvent sorts each gesture into a horizontal drag, a vertical drag or a
 * tap, and releaseHorizontal either animates the card out through exitTopCard or sends it back to
 * the centre. Data changes, the lock, isAnimating, isExiting and an active drag together decide
 * when the deck may rebuild.
 */
package com.solrolor.view.newswipe.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import com.solrolor.report.model.Event;
import com.solrolor.view.newswipe.R;
import com.solrolor.view.newswipe.SolrolorCardViewV2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The swipe deck: shows the first MAX_VISIBLE items of its adapter as stacked cards, item 0 on
 * top. The top card can be dragged sideways and swiped out to the left or right, dragged up to
 * open it full screen (its content then scrolls) and dragged down from its top to close it again.
 * Taps, drags and the buttons of profile cards are reported to the fling listener.
 */
public class VerticalStackView extends FrameLayout {

    /**
     * The most cards populate builds; ADAPTER_ABOUT_TO_EMPTY reuses the same count.
     */
    public static final int MAX_VISIBLE = 3;

    /**
     * With 0.05 the cards at places 0, 1 and 2 are scaled 1, 0.95 and 0.9.
     */
    private static final float SCALE_STEP = 0.05f;
    /**
     * Degrees reached at a drag of one full deck width and at the end of every exit.
     */
    private static final float MAX_ROTATION = 15f;
    /**
     * Milliseconds for a card's exit and for its return to the centre.
     */
    private static final long EXIT_DURATION = 300;
    private static final long BACK_DURATION = 200;
    /**
     * Each populate calls onAdapterAboutToEmpty while the adapter holds 3 items or fewer.
     */
    private static final int ADAPTER_ABOUT_TO_EMPTY = MAX_VISIBLE;

    /**
     * Events of the deck and of the top card.
     */
    public interface onFlingListener {
        void onTopViewChanged();

        /**
         * Asked when a drag far enough to exit is released; false sends the card back to the
         * centre.
         */
        boolean isCardExitAllowed(Object dataObject);

        /**
         * Called when the exit animation ends, with the item that was on top when the exit began.
         */
        void onLeftCardExit(Object dataObject);

        void onRightCardExit(Object dataObject);

        /**
         * @param palpability how far the card was dragged, 0 at the centre and 1 half a card
         *                    width away
         */
        void onUpdateProgress(float palpability, boolean isLike, boolean isLocked, Object dataObject);

        /**
         * Called on each touch down that lands inside the top card, with the point in the card's
         * own coordinates.
         */
        void onCardTouched(float x, float y);

        /**
         * Called on every up or cancel of a gesture that began on the top card, whatever the
         * gesture became.
         */
        void onCardReleased();

        void backToCenter();

        void onEnterFullScreen();

        void onExitFullScreen();

        /**
         * The top card has left; the adapter still holds its item.
         */
        void onCardExited();

        void onDislikeButtonClicked(Object dataObject);

        void onMessageButtonClicked(Object dataObject);

        void onLikeButtonClicked(Object dataObject);

        void onShareButtonClicked(Object dataObject);

        void onReportButtonClicked(Object dataObject, String reason, String[] extras);

        void onGuessButtonClicked(Object dataObject);

        void onRatingStatusViewClicked(Object dataObject);

        void onConnectToInstagramClicked();

        void onInstagramPhotoClicked(Object dataObject, String photoUrl);

        void onInstagramGridScrolled(Object dataObject);

        void onInstagramLoadingFailed(Object dataObject);

        void onProfilePartShown(Object dataObject, Event.ProfilePart profilePart);

        void onResponsiveTextClicked(Object dataObject, int position);

        /**
         * Receives the adapter's count at the populate that found it low.
         */
        void onAdapterAboutToEmpty(int itemsInAdapter);
    }

    public interface OnItemClickListener {
        /**
         * A tap on the top card. fromX and fromY are the tap relative to the card's width; x and
         * y are the tap in the card's own coordinates.
         */
        void onItemClicked(int itemPosition, Object dataObject, float fromX, float fromY, float x, float y);
    }

    /**
     * Moves the top card out of the deck.
     */
    public class TopCardListener {
        /**
         * Both go through exitTopCard, which does nothing while a card is already leaving or the
         * deck has no card.
         */
        public void selectLeft() {
            exitTopCard(false);
        }

        public void selectRight() {
            exitTopCard(true);
        }
    }

    /**
     * NONE until the finger passes the touch slop. IGNORED leaves the rest of the gesture with the
     * children.
     */
    private enum Drag {NONE, HORIZONTAL, VERTICAL, IGNORED}

    private final TopCardListener topCardListener = new TopCardListener();
    private final int touchSlop;
    private final int translateStep;
    /**
     * Y translation of the top card; each card below it sits translateStep higher.
     */
    private final int topOffset;
    /**
     * The deck's own scrollY after every populate.
     */
    private final int scrollOffset;

    private ArrayAdapter adapter;
    private onFlingListener flingListener;
    private OnItemClickListener onItemClickListener;
    /**
     * Any change or invalidation of the adapter's data marks the deck for a rebuild on the next
     * layout.
     */
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            setIsPopulated(false);
        }

        @Override
        public void onInvalidated() {
            setIsPopulated(false);
        }
    };

    /**
     * Current cards in adapter order, index 0 being the top card; cardTypes keeps each card's view
     * type for recycling.
     */
    private final List<View> cards = new ArrayList<>();
    private final Map<View, Integer> cardTypes = new HashMap<>();
    /**
     * Item 0 at the last populate. It is compared by identity to tell when a new item came on top.
     */
    private Object topItem;

    private boolean isPopulated;
    /**
     * Set from outside. While true the deck neither rebuilds nor restacks, and touches go straight
     * to the children.
     */
    private boolean isAnimating;
    /**
     * True from the start of an exit animation until resetActiveCard clears it.
     */
    private boolean isExiting;
    private boolean isFullScreen;
    private boolean activeCardLocked;
    private boolean forceVerticalLockedMoving;
    private boolean forceHorizontalLockedMoving;
    private boolean hideLikeDislikeButton;
    private boolean enableShareButton = true;
    private boolean likeDislikeButtonLocked;
    /**
     * Scroll of the top card's content, kept up to date by the listener that wireCard sets. A
     * downward drag closes full screen only while it is 0 or less.
     */
    private int topCardScrollY;

    /**
     * Touch-down point in the deck's own coordinates; moves are measured from it.
     */
    private float downX;
    private float downY;
    private Drag drag = Drag.NONE;
    private boolean touchOnTopCard;

    public VerticalStackView(Context context) {
        this(context, null);
    }

    public VerticalStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Distance a finger must move before a gesture counts as a drag rather than a tap.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        translateStep = getResources().getDimensionPixelSize(R.dimen.vertical_stack_translateStep);
        int topPadding = getResources().getDimensionPixelSize(R.dimen.vertical_stack_topPadding);
        int actionBarHeight = getResources().getDimensionPixelSize(R.dimen.action_bar_height);
        // The deck layout moves the card that comes on top to these same places.
        scrollOffset = -topPadding / 3;
        // With a top padding of 90 px and an action bar of 56 px, the deck scrolls to -30 and the
        // top card's translation is 86, so the card appears 116 px below the deck's top.
        topOffset = topPadding / 3 + actionBarHeight;
        // Lets the scaled, translated and swiped cards draw outside the deck's bounds.
        setClipChildren(false);
    }

    /**
     * Scale of the card at the given place in the deck, 0 being the top.
     */
    public static float getScaleFactor(int index) {
        // Falls by 0.05 per place, so index 2 gives 0.9. There is no lower limit.
        return 1f - SCALE_STEP * index;
    }

    public void setAdapter(ArrayAdapter adapter) {
        // Unregisters from the old adapter so that its changes no longer rebuild this deck.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        // The deck rebuilds even for a null adapter, and populate then leaves it with no cards.
        setIsPopulated(false);
    }

    public void setFlingListener(onFlingListener flingListener) {
        this.flingListener = flingListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public TopCardListener getTopCardListener() {
        return topCardListener;
    }

    public View getSelectedView() {
        // The top card is index 0 of cards, not the last child, because populate adds the children
        // in reverse order.
        return cards.isEmpty() ? null : cards.get(0);
    }

    /**
     * The card of item 0, also while it is leaving the deck.
     */
    public View getFirstCard() {
        return getSelectedView();
    }

    public View getSecondCard() {
        return cards.size() > 1 ? cards.get(1) : null;
    }

    public void setIsAnimating(boolean isAnimating) {
        this.isAnimating = isAnimating;
    }

    /**
     * False makes the deck take its cards from the adapter again on the next layout.
     */
    public void setIsPopulated(boolean isPopulated) {
        // Only false asks for a layout; populate sets the flag back to true itself.
        this.isPopulated = isPopulated;
        if (!isPopulated) {
            requestLayout();
            invalidate();
        }
    }

    /**
     * Puts the card that left back into its resting state, ready to be used again.
     */
    public void resetActiveCard() {
        // isExiting and the drag state are cleared even when there is no card, so a later layout
        // is free to rebuild.
        View card = getFirstCard();
        isExiting = false;
        drag = Drag.NONE;
        if (card == null) {
            return;
        }
        card.animate().cancel();
        card.setTranslationX(0);
        card.setRotation(0);
        card.setAlpha(1f);
        // The card stays hidden until applyStack shows it again after the next layout; reset lets
        // a SolrolorCardView return to its waiting state.
        card.setVisibility(INVISIBLE);
        if (card instanceof SolrolorCardView) {
            ((SolrolorCardView) card).reset();
        }
    }

    /**
     * Uncovers the card below the top one, which is about to come on top.
     */
    public void showSecondCardIfAny() {
        View second = getSecondCard();
        if (second == null) {
            return;
        }
        // This card becomes the top one at the next populate; showing and uncovering it now makes
        // it visible at once.
        second.setVisibility(VISIBLE);
        if (second instanceof SolrolorCardView) {
            SolrolorCardView card = (SolrolorCardView) second;
            card.showRootLayout();
            card.setCoverAlpha(0f);
        }
    }

    public void selectLeft() {
        topCardListener.selectLeft();
    }

    public void selectRight() {
        topCardListener.selectRight();
    }

    /**
     * Works the same as selectLeft: the card leaves to the left through the shared
     * TopCardListener.
     */
    public void moveLeft() {
        topCardListener.selectLeft();
    }

    public void moveRight() {
        topCardListener.selectRight();
    }

    /**
     * Lays out and redraws only the top card; the deck itself is not rebuilt.
     */
    public void redrawTopView() {
        View top = getSelectedView();
        if (top != null) {
            top.requestLayout();
            top.invalidate();
        }
    }

    public void redrawLayout() {
        setIsPopulated(false);
    }

    /**
     * onEnterFullScreen fires only when the deck is not already full screen and has a card.
     */
    public void forceEnterFullScreen() {
        if (!isFullScreen && getSelectedView() != null) {
            enterFullScreen();
        }
    }

    public void setForceVerticalLockedMoving(boolean lockedMoving) {
        this.forceVerticalLockedMoving = lockedMoving;
    }

    public void setForceHorizontalLockedMoving(boolean lockedMoving) {
        this.forceHorizontalLockedMoving = lockedMoving;
    }

    /**
     * Applied now to the cards on screen; wireCard applies the same settings to each card of later
     * builds.
     */
    public void setHideLikeDislikeButton(boolean hideLikeDislikeButton) {
        this.hideLikeDislikeButton = hideLikeDislikeButton;
        for (View card : cards) {
            applyButtonSettings(card);
        }
    }

    public void setEnableShareButton(boolean enableShareButton) {
        this.enableShareButton = enableShareButton;
        for (View card : cards) {
            applyButtonSettings(card);
        }
    }

    public void setLikeDislikeButtonLocked(boolean locked) {
        this.likeDislikeButtonLocked = locked;
        for (View card : cards) {
            applyButtonSettings(card);
        }
    }

    /**
     * A locked top card cannot be dragged, nor let go by the finger that was dragging it; taps
     * still reach it.
     */
    public void lockActiveCard(boolean lock) {
        this.activeCardLocked = lock;
        // Unlocking while a rebuild is pending asks for the layout that the lock held back.
        if (!lock && !isPopulated) {
            requestLayout();
        }
    }

    /**
     * Moves the top card back to the centre of the deck.
     */
    public void backToCenter() {
        View top = getSelectedView();
        if (top == null) {
            return;
        }
        // setListener(null) drops a listener left on the card's animator, so an earlier exit's
        // callbacks do not run at the end of this move.
        top.animate().translationX(0).rotation(0).setDuration(BACK_DURATION).setListener(null).start();
        if (flingListener != null) {
            // Progress is reported as 0 before the backToCenter callback.
            flingListener.onUpdateProgress(0f, false, false, topItem);
            flingListener.backToCenter();
        }
    }

    // ---- layout

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // A card held by a lock or by the finger keeps its place (and its item) until it is let go.
        if (!isPopulated && !isAnimating && !isExiting && !activeCardLocked && drag == Drag.NONE) {
            populate();
        }
        super.onLayout(changed, left, top, right, bottom);
        // The deck restacks after every layout, including the ones that did not rebuild.
        applyStack();
    }

    private void populate() {
        isPopulated = true;
        // Old cards are grouped by view type so that getView can reuse one of the same type as
        // convertView.
        SparseArray<List<View>> scrap = new SparseArray<>();
        for (View card : cards) {
            Integer type = cardTypes.get(card);
            if (type != null) {
                List<View> views = scrap.get(type);
                if (views == null) {
                    views = new ArrayList<>();
                    scrap.put(type, views);
                }
                views.add(card);
            }
        }
        cards.clear();
        cardTypes.clear();

        int count = adapter == null ? 0 : Math.min(adapter.getCount(), MAX_VISIBLE);
        View[] views = new View[count];
        // Item 0 is bound first, as the adapters expect the top card first.
        for (int i = 0; i < count; i++) {
            int type = adapter.getItemViewType(i);
            List<View> candidates = scrap.get(type);
            // Takes the last card of the matching type; when none is left, convertView is null and
            // the adapter has to make a new view.
            View convertView = candidates == null || candidates.isEmpty() ? null : candidates.remove(candidates.size() - 1);
            View card = adapter.getView(i, convertView, this);
            views[i] = card;
            cards.add(card);
            cardTypes.put(card, type);
        }
        // Taken off only now: a card is bound while still in the window, where the photo pager in
        // it makes the pages of its new photos (a detached pager makes none).
        removeAllViewsInLayout();
        // The last item goes in first, so item 0 is drawn on top.
        int widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = count - 1; i >= 0; i--) {
            View card = views[i];
            // Keeps the card's own FrameLayout params when it has them; otherwise the card fills
            // the deck.
            LayoutParams params = card.getLayoutParams() instanceof LayoutParams
                    ? (LayoutParams) card.getLayoutParams()
                    : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // With preventRequestLayout set to true the card is added during layout without asking
            // for another layout pass.
            addViewInLayout(card, -1, params, true);
            // Measured here at the deck's exact size, since the deck's measure pass has already
            // run for this layout.
            card.measure(widthSpec, heightSpec);
            // Passes the index i, so the card's callbacks report the position it had at this
            // build.
            wireCard(card, adapter.getItem(i), i);
        }

        // A rebuild always leaves full screen, without calling onExitFullScreen, and moves the
        // deck back to its resting scroll.
        isFullScreen = false;
        setScrollY(scrollOffset);
        Object newTopItem = count > 0 ? adapter.getItem(0) : null;
        // Identity check: a rebuild that keeps the same top item sends no onTopViewChanged, and an
        // empty adapter sets topItem to null without any call.
        if (newTopItem != topItem) {
            topItem = newTopItem;
            if (flingListener != null && newTopItem != null) {
                flingListener.onTopViewChanged();
            }
        }
        // Fires on every populate while the count is 3 or less, 0 included, so the same count can
        // be reported more than once.
        if (flingListener != null && adapter != null && adapter.getCount() <= ADAPTER_ABOUT_TO_EMPTY) {
            flingListener.onAdapterAboutToEmpty(adapter.getCount());
        }
    }

    /**
     * Places the cards: the top one at full size and uncovered, each one below it a little
     * smaller, higher up and covered.
     */
    private void applyStack() {
        // While a card leaves or the deck moves up, the animations own the cards' places.
        if (isAnimating || isExiting) {
            // Returning here leaves the cards where the animations put them.
            return;
        }
        for (int i = 0; i < cards.size(); i++) {
            View card = cards.get(i);
            // Pivot at the top centre, so smaller cards shrink toward their top edge and stay
            // centred.
            card.setPivotX(card.getMeasuredWidth() / 2f);
            card.setPivotY(0);
            card.setScaleX(getScaleFactor(i));
            card.setScaleY(getScaleFactor(i));
            // With topOffset 86 and translateStep 20 the cards sit at 86, 66 and 46, so each card
            // behind peeks out above the one in front of it.
            card.setTranslationY(topOffset - translateStep * i);
            card.setVisibility(VISIBLE);
            if (card instanceof SolrolorCardView) {
                ((SolrolorCardView) card).setCoverAlpha(i == 0 ? 0f : 1f);
            }
        }
    }

    private void applyButtonSettings(View view) {
        if (!(view instanceof SolrolorCardView)) {
            return;
        }
        SolrolorCardView card = (SolrolorCardView) view;
        DislikeMessageLikeButtonLayout buttons = card.getButtons();
        if (buttons != null) {
            if (hideLikeDislikeButton) {
                buttons.hideLikeDislikeButtons();
            } else {
                buttons.showLikeDislikeButtons();
            }
            // The swipe lock is applied even when the like and dislike buttons are hidden.
            buttons.setLockedSwipes(likeDislikeButtonLocked);
        }
        // This only ever hides the share button; setting enableShareButton back to true makes no
        // call to show it.
        if (!enableShareButton && card instanceof SolrolorProfileView) {
            ((SolrolorProfileView) card).hideShareButton();
        }
    }

    /**
     * Routes the card's own controls to the fling listener, with the card's item.
     */
    private void wireCard(View view, final Object item, final int position) {
        // The button settings apply to every card, whether or not it is a profile card.
        applyButtonSettings(view);
        if (!(view instanceof SolrolorCardView)) {
            return;
        }
        SolrolorCardView card = (SolrolorCardView) view;
        // Only the top card reports its scroll. Cards below get a null listener, so a reused card
        // stops updating topCardScrollY.
        card.setScrollViewListener(position == 0 ? scrollY -> topCardScrollY = scrollY : null);
        if (position == 0) {
            topCardScrollY = 0;
        }
        // The listeners below exist only on profile cards; each forwards the item bound here,
        // which stays the same for this build.
        if (!(card instanceof SolrolorProfileView)) {
            return;
        }
        SolrolorProfileView profile = (SolrolorProfileView) card;
        // The centre button is reported as onMessageButtonClicked.
        profile.setDislikeMessageLikeButtonListener(new DislikeMessageLikeButtonLayout.Listener() {
            @Override
            public void onLikeButtonClicked() {
                if (flingListener != null) {
                    flingListener.onLikeButtonClicked(item);
                }
            }

            @Override
            public void onDislikeButtonClicked() {
                if (flingListener != null) {
                    flingListener.onDislikeButtonClicked(item);
                }
            }

            @Override
            public void onCenterButtonClicked() {
                if (flingListener != null) {
                    flingListener.onMessageButtonClicked(item);
                }
            }
        });
        profile.setProfileViewShareButtonListener(() -> {
            if (flingListener != null) {
                flingListener.onShareButtonClicked(item);
            }
        });
        profile.setReportButtonClickListener((uuid, photoUrls) -> {
            if (flingListener != null) {
                flingListener.onReportButtonClicked(item, uuid, photoUrls);
            }
        });
        profile.setGuessButtonClickListener(() -> {
            if (flingListener != null) {
                flingListener.onGuessButtonClicked(item);
            }
        });
        profile.setOnRatingStatusViewClickedListener(v -> {
            if (flingListener != null) {
                flingListener.onRatingStatusViewClicked(item);
            }
        });
        profile.setProfilePartShownListener(part -> {
            if (flingListener != null) {
                flingListener.onProfilePartShown(item, part);
            }
        });
        profile.setResponsiveClickListener(v -> {
            if (flingListener != null) {
                // position is the card's deck index at build time, 0 for the top card.
                flingListener.onResponsiveTextClicked(item, position);
            }
        });
        profile.setConnectToInstagramListener(() -> {
            if (flingListener != null) {
                flingListener.onConnectToInstagramClicked();
            }
        });
        profile.setInstagramPhotoListener(photo -> {
            if (flingListener != null) {
                flingListener.onInstagramPhotoClicked(item, photo);
            }
        });
        profile.setInstagramScrollListener(() -> {
            if (flingListener != null) {
                flingListener.onInstagramGridScrolled(item);
            }
        });
        profile.setInstagramLoadingFailedListener(() -> {
            if (flingListener != null) {
                flingListener.onInstagramLoadingFailed(item);
            }
        });
    }

    // ---- full screen

    private void enterFullScreen() {
        // Only the flag and the callback change; the deck itself neither moves nor resizes.
        isFullScreen = true;
        if (flingListener != null) {
            flingListener.onEnterFullScreen();
        }
    }

    private void exitFullScreen() {
        isFullScreen = false;
        // Counts as scrolled to the top until the card reports a new scroll.
        topCardScrollY = 0;
        if (flingListener != null) {
            flingListener.onExitFullScreen();
        }
    }

    // ---- exit

    private void exitTopCard(final boolean toRight) {
        final View top = getSelectedView();
        // A second call during an exit is ignored.
        if (top == null || isExiting) {
            return;
        }
        isExiting = true;
        // Captured now, so the callbacks get the leaving item even if topItem changes during the
        // animation.
        final Object item = topItem;
        // On a 1080 px deck the card travels 1620 px and turns 15 degrees.
        float distance = getWidth() * 1.5f;
        top.animate()
                .translationX(toRight ? distance : -distance)
                .rotation(toRight ? MAX_ROTATION : -MAX_ROTATION)
                .setDuration(EXIT_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Removed so that later animations on this card do not report another
                        // exit.
                        top.animate().setListener(null);
                        if (flingListener != null) {
                            if (toRight) {
                                flingListener.onRightCardExit(item);
                            } else {
                                flingListener.onLeftCardExit(item);
                            }
                            // With a listener, the adapter still holds the item after these calls
                            // and isExiting stays true until resetActiveCard runs. Without one,
                            // the deck resets the card and removes item 0 itself, and
                            // ArrayAdapter's change notice, on by default, then rebuilds the deck.
                            flingListener.onCardExited();
                        } else {
                            resetActiveCard();
                            if (adapter != null && adapter.getCount() > 0) {
                                adapter.remove(adapter.getItem(0));
                            }
                        }
                    }
                })
                .start();
    }

    // ---- touches

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View top = getSelectedView();
        // While there is no card or cards are moving, touches go straight to the children.
        if (top == null || isAnimating || isExiting) {
            return super.dispatchTouchEvent(ev);
        }

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downX = ev.getX();
                downY = ev.getY();
                drag = Drag.NONE;
                touchOnTopCard = isOnCard(top, ev);
                if (touchOnTopCard && flingListener != null) {
                    // The touch down also reaches the children, and returning true keeps the moves
                    // coming to the deck.
                    flingListener.onCardTouched(cardX(top, ev), cardY(top, ev));
                }
                super.dispatchTouchEvent(ev);
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // The direction is decided once, at the first move past the slop, along the larger
                // axis: with a slop of 8, dx 12 and dy 5 make a horizontal drag. A locked card or
                // a touch off the top card never starts a drag.
                if (drag == Drag.NONE && touchOnTopCard && !activeCardLocked) {
                    if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                        drag = forceHorizontalLockedMoving ? Drag.IGNORED : Drag.HORIZONTAL;
                    } else if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                        // An upward drag opens only when not full screen, and a downward drag
                        // closes only when full screen with the content at its top. Anything else,
                        // or a forced vertical lock, becomes IGNORED and stays with the children,
                        // so the content can scroll.
                        boolean opening = !isFullScreen && dy < 0;
                        boolean closing = isFullScreen && dy > 0 && topCardScrollY <= 0;
                        drag = !forceVerticalLockedMoving && (opening || closing) ? Drag.VERTICAL : Drag.IGNORED;
                    }
                    if (drag == Drag.HORIZONTAL || drag == Drag.VERTICAL) {
                        // The children get a cancel, so a button or scroller under the finger
                        // drops a gesture the deck now owns.
                        cancelChildren(ev);
                    }
                }
                if (drag == Drag.HORIZONTAL) {
                    top.setTranslationX(dx);
                    // Rotation follows the drag: dx 540 on a 1080 px deck gives 7.5 degrees. The
                    // max with 1 avoids dividing by 0 before layout.
                    top.setRotation(MAX_ROTATION * dx / Math.max(1, getWidth()));
                    if (flingListener != null) {
                        // Progress reaches 1 at half a width: dx 270 on 1080 px gives 0.5.
                        float progress = Math.min(1f, Math.abs(dx) / Math.max(1f, getWidth() / 2f));
                        flingListener.onUpdateProgress(progress, dx > 0, activeCardLocked, topItem);
                    }
                    return true;
                }
                if (drag == Drag.VERTICAL) {
                    return true;
                }
                return super.dispatchTouchEvent(ev);
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                boolean handled = true;
                if (drag == Drag.HORIZONTAL) {
                    releaseHorizontal(dx);
                } else if (drag == Drag.VERTICAL) {
                    // The full-screen state changes only after a drag longer than an eighth of the
                    // deck's height, for example 240 px on 1920 px; a cancel never changes it.
                    if (up && Math.abs(dy) > getHeight() / 8f) {
                        if (isFullScreen) {
                            exitFullScreen();
                        } else {
                            enterFullScreen();
                        }
                    }
                } else {
                    // Undecided and ignored gestures end in the children. One that never passed
                    // the slop on the top card also counts as a tap.
                    handled = super.dispatchTouchEvent(ev);
                    if (up && drag == Drag.NONE && touchOnTopCard) {
                        performTap(top, ev);
                    }
                }
                if (touchOnTopCard && flingListener != null) {
                    flingListener.onCardReleased();
                }
                drag = Drag.NONE;
                // A rebuild that the drag held back runs now.
                if (!isPopulated) {
                    requestLayout();
                }
                return handled;
            }
            default:
                // Other actions, such as a second finger going down or up, pass straight to the
                // children.
                return super.dispatchTouchEvent(ev);
        }
    }

    private void releaseHorizontal(float dx) {
        // A card locked while dragged (a tutorial asks first) stays until the lock's holder moves it.
        if (activeCardLocked) {
            return;
        }
        // A third of the width: on a 1080 px deck, dx must go beyond 360.
        boolean farEnough = Math.abs(dx) > getWidth() / 3f;
        // An item that came in on top while the card was dragged sends the card back (the deck
        // rebuilds once the finger is up): an exit removes the adapter's first item, not this card's.
        boolean replaced = !isPopulated && (adapter == null || adapter.getCount() == 0 || adapter.getItem(0) != topItem);
        // Without a fling listener, any drag that goes far enough exits.
        if (farEnough && !replaced && (flingListener == null || flingListener.isCardExitAllowed(topItem))) {
            if (flingListener != null) {
                // Progress is reported as 0 before the card flies out.
                flingListener.onUpdateProgress(0f, dx > 0, activeCardLocked, topItem);
            }
            exitTopCard(dx > 0);
        } else {
            backToCenter();
        }
    }

    private void performTap(View top, MotionEvent ev) {
        if (onItemClickListener == null) {
            return;
        }
        float x = cardX(top, ev);
        float y = cardY(top, ev);
        // Both fractions divide by the width: a tap at (540, 960) on a 1080 px card gives 0.5 and
        // about 0.89.
        float width = Math.max(1, top.getWidth());
        onItemClickListener.onItemClicked(0, topItem, x / width, y / width, x, y);
    }

    private void cancelChildren(MotionEvent ev) {
        // A copy, so the event itself still goes on to the deck's own handling; the copy is
        // recycled after use.
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    private boolean isOnCard(View card, MotionEvent ev) {
        float x = cardX(card, ev);
        float y = cardY(card, ev);
        // The test uses the unscaled, unrotated size of the card.
        return x >= 0 && y >= 0 && x < card.getWidth() && y < card.getHeight();
    }

    private float cardX(View card, MotionEvent ev) {
        // getX includes the translation, and adding the deck's scroll brings the event into
        // content coordinates: with scrollY -30 and the card at y 86, a touch at y 116 is card y
        // 0.
        return ev.getX() + getScrollX() - card.getX();
    }

    private float cardY(View card, MotionEvent ev) {
        return ev.getY() + getScrollY() - card.getY();
    }
}
