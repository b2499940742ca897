/*
 * A custom LinearLayout that shows the dislike, message and like buttons under a swipe card, plus
 * an optional "free" tag. It inflates a fixed layout and caches its views, some of which may be
 * absent and are null-checked. reset() runs from onSizeChanged and rebuilds visibility from the
 * stored flags (slideshowMode, showHollowButtons, hideAllButtons, hideCenterButton). Touches only
 * reach children when the allowTouchEvents XML attribute is true. Clicks go to a Listener, and
 * onSizeChanged publishes this view's bounds as parent-relative ratios in static fields shared by
 * every instance.
 */
package com.solrolor.view.newswipe.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RotateDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.solrolor.utils.AnimationUtils;
import com.solrolor.utils.DimenUtils;
import com.solrolor.utils.StringUtils;
import com.solrolor.view.newswipe.R;
import com.solrolor.views.OneTouchGiftView;
import com.solrolor.views.SlideshowInfoView;

public class DislikeMessageLikeButtonLayout extends LinearLayout {

    /**
     * These static ratios hold fallback values until the first onSizeChanged of any instance
     * overwrites them with that view's bounds relative to its parent.
     */
    public static float BUTTON_HEIGHT_LOWER_RATIO = 0.71f;
    public static float BUTTON_HEIGHT_UPPER_RATIO = 0.61f;

    public static float BUTTON_WIDTH_LOWER_RATIO = 0.71f;
    public static float BUTTON_WIDTH_UPPER_RATIO = 0.61f;

    public static float BUTTON_AVATAR_RATIO;
    /**
     * Runs after the LinearLayout super constructor and before setupUI, so getResources() is
     * already usable here.
     */
    int avatarButtonWidth = getResources().getDimensionPixelSize(R.dimen.avatar_height);

    private boolean slideshowMode = true;
    protected boolean showHollowButtons = true;

    protected View mainContent;
    protected SlideshowInfoView slideshowInfo;
    protected FrameLayout likeFrame;
    protected FrameLayout dislikeFrame;
    protected ImageButton likeButton;
    protected ImageButton likeHollowButton;
    protected ImageButton dislikeButton;
    protected ImageButton dislikeHollowButton;
    protected OneTouchGiftView messageButton;
    protected LottieAnimationView freeLottieAnimationView;

    private View tvFree;
    private View freeV2Container;
    private TextView freeV2TextView;
    private View freeV2Arrow;

    private AnimatorSet freeLabelAnimator;

    private Listener listener;
    private boolean allowTouchEvents = false;
    private boolean enableBoostV2 = false;
    private String freeTagAnimationName;

    private int bottomMargin = 0;

    private boolean hasAnimatedDownMessageButton;
    private boolean hideAllButtons = false;
    private boolean hideCenterButton = false;
    private boolean lockedSwipes;

    /**
     * Read from the layoutOption attribute; nothing shown here reads it.
     */
    private int layoutType = 0;

    /**
     * Skips obtainStyling, so with this constructor allowTouchEvents stays false and every touch
     * is blocked.
     */
    public DislikeMessageLikeButtonLayout(Context context) {
        super(context);
        setupUI(context);
    }

    public DislikeMessageLikeButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyling(context, attrs);
        setupUI(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The && short-circuits, so while touches are disallowed children never see the event and
        // it is reported as unhandled.
        return allowTouchEvents && super.dispatchTouchEvent(event);
    }

    protected void setupUI(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_dislike_message_like_slideshow, this);
        // The 46 dp margin is applied to mainContent by reset() only in slideshow mode.
        bottomMargin = (int) DimenUtils.dpToPx(context, 46);
        mainContent = findViewById(R.id.main_content);
        likeFrame = findViewById(R.id.like_frame);
        dislikeFrame = findViewById(R.id.dislike_frame);
        likeButton = findViewById(R.id.like);
        likeHollowButton = findViewById(R.id.like_hollow);
        dislikeButton = findViewById(R.id.dislike);
        dislikeHollowButton = findViewById(R.id.dislike_hollow);
        slideshowInfo = findViewById(R.id.slideshow_info);
        messageButton = findViewById(R.id.message);
        tvFree = findViewById(R.id.tvFree);
        freeLottieAnimationView = findViewById(R.id.free_lottie_animation_view);
        freeV2Container = findViewById(R.id.free_tag_v2_container);
        freeV2TextView = findViewById(R.id.free_tag_v2_text_view);
        freeV2Arrow = findViewById(R.id.free_tag_v2_arrow);

        // Needs freeV2Arrow and freeV2TextView, so it must run after the lookups above.
        setupFreeBackground();
    }

    private void setupFreeBackground() {
        // Both drawables get one theme color: the label shape directly, and the arrow through the
        // shape inside its RotateDrawable layer.
        GradientDrawable freeLabelBackground = (GradientDrawable) getContext().getResources().getDrawable(R.drawable.free_gift_label_background);
        LayerDrawable arrowBackground = (LayerDrawable) getContext().getResources().getDrawable(R.drawable.arrow_bottom);
        GradientDrawable arrowBackgroundColor = (GradientDrawable) ((RotateDrawable) arrowBackground.findDrawableByLayerId(R.id.arrow)).getDrawable();
        Resources.Theme theme = getContext().getTheme();
        TypedArray typedArray = theme.obtainStyledAttributes(0, new int[]{R.attr.solrolor_boost_free_tag_background});
        // If the theme lacks the attribute the color is 0, which as ARGB is fully transparent.
        int labelBackgroundColor = typedArray.getColor(0, 0);
        freeLabelBackground.setColor(labelBackgroundColor);
        arrowBackgroundColor.setColor(labelBackgroundColor);
        typedArray.recycle();

        freeV2Arrow.setBackground(arrowBackground);
        freeV2TextView.setBackground(freeLabelBackground);
    }

    /**
     * Filled buttons become INVISIBLE and keep their space for the hollow ones, while hollow
     * buttons become GONE when not shown.
     */
    private void showHollowButtons(boolean showHollow) {
        if (showHollow) {
            likeButton.setVisibility(INVISIBLE);
            dislikeButton.setVisibility(INVISIBLE);
            likeHollowButton.setVisibility(VISIBLE);
            dislikeHollowButton.setVisibility(VISIBLE);
        } else {
            likeButton.setVisibility(VISIBLE);
            dislikeButton.setVisibility(VISIBLE);
            likeHollowButton.setVisibility(GONE);
            dislikeHollowButton.setVisibility(GONE);
        }
    }

    public void setShowHollowButtons(boolean showHollowButtons) {
        // Stored so that reset() can apply the same choice again.
        this.showHollowButtons = showHollowButtons;
        showHollowButtons(showHollowButtons);
    }

    public void setSlideshowMode(boolean mode) {
        // Only takes effect at the next reset(), which sets the margin and slideshowInfo
        // visibility from it.
        slideshowMode = mode;
    }

    public void setEnableBoostV2(boolean isEnabled) {
        this.enableBoostV2 = isEnabled;
    }

    public void clickOnLikeButton() {
        performClickedAnimation(likeButton);
    }

    public void clickOnDislikeButton() {
        performClickedAnimation(dislikeButton);
    }

    /**
     * Sets the flag so that a later animateUpMessageButton knows there is a shrink to undo.
     */
    public void animateDownMessageButton() {
        AnimatorSet animatorSet = AnimationUtils.scale(messageButton, 150, 1, 0.6f);
        animatorSet.start();
        hasAnimatedDownMessageButton = true;
    }

    public void animateUpMessageButton() {
        // Runs only after an animateDown that hasn't been undone and while the button is still
        // scaled below 1; clearing the flag first keeps a second call from starting another
        // animation.
        if (messageButton.getScaleX() < 1 && hasAnimatedDownMessageButton) {
            hasAnimatedDownMessageButton = false;
            AnimatorSet animatorSet = AnimationUtils.scale(messageButton, 100, messageButton.getScaleX(), 1f);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // 100 ms after the animation ends the scale is forced back to exactly 1 and a
                    // relayout is requested.
                    messageButton.postDelayed(() -> {
                        messageButton.setScaleX(1);
                        messageButton.setScaleY(1);
                        messageButton.requestLayout();
                        messageButton.invalidate();
                    }, 100);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animatorSet.start();
        }
    }

    public void clickOnMessageButton(View parent, View.OnClickListener onClickListener) {
        // Clearing the flag makes a later animateUpMessageButton do nothing, since this animation
        // ends at scale 1.0 itself.
        hasAnimatedDownMessageButton = false;
        AnimatorSet animatorSet = AnimationUtils.scale(messageButton, 150, messageButton.getScaleX(), 0.4f, 1.2f, 0.8f, 1.0f);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The parent stays disabled for the whole bounce, and the click callback runs only
                // when the animation ends or is cancelled.
                parent.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                parent.setEnabled(true);
                onClickListener.onClick(messageButton);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                parent.setEnabled(true);
                onClickListener.onClick(messageButton);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    public void hideLikeDislikeButtons() {
        // When the layout has the wrapping frames, those are hidden so the hollow and filled
        // buttons inside go with them; otherwise only the filled buttons change.
        if (likeFrame != null) {
            likeFrame.setVisibility(View.INVISIBLE);
            dislikeFrame.setVisibility(View.INVISIBLE);
        } else {
            likeButton.setVisibility(View.INVISIBLE);
            dislikeButton.setVisibility(View.INVISIBLE);
        }
    }

    public void showLikeDislikeButtons() {
        if (likeFrame != null) {
            likeFrame.setVisibility(View.VISIBLE);
            dislikeFrame.setVisibility(View.VISIBLE);
        } else {
            likeButton.setVisibility(View.VISIBLE);
            dislikeButton.setVisibility(View.VISIBLE);
        }

    }


    public void hideAllButtons() {
        // The flag only stops the next reset() from showing the buttons again; reset() then clears
        // it, so the hiding lasts through one reset.
        hideAllButtons = true;
        hideLikeDislikeButtons();
        messageButton.setVisibility(View.INVISIBLE);
        if (tvFree != null)
            tvFree.setVisibility(View.INVISIBLE);
    }

    public void reset() {
        // The margin is only changed when mainContent sits in a FrameLayout, because only those
        // params are cast and edited here.
        if (mainContent != null && mainContent.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mainContent.getLayoutParams();
            params.bottomMargin = slideshowMode ? bottomMargin : 0;
            mainContent.setLayoutParams(params);
        }

        showHollowButtons(showHollowButtons);

        if (slideshowMode) {
            slideshowInfo.setVisibility(View.VISIBLE);
        } else {
            slideshowInfo.setVisibility(View.GONE);
        }

        if (!hideAllButtons) {
            showLikeDislikeButtons();

            // hideCenterButton is never set true in the code shown, so the message button is shown
            // again whenever the buttons are restored.
            if (!hideCenterButton) {
                messageButton.setVisibility(View.VISIBLE);
            }
        }

        // The old-style tag is hidden on every reset, and a running V2 label animation is
        // cancelled; its cancel listener sets the container to GONE.
        if (tvFree != null)
            tvFree.setVisibility(View.INVISIBLE);

        if (freeLabelAnimator != null) {
            freeLabelAnimator.cancel();
        }

        hideAllButtons = false;
    }

    /**
     * The button looks pressed for 100 ms, as if tapped, without any click being dispatched.
     */
    private void performClickedAnimation(final View v) {
        v.setPressed(true);
        v.invalidate();
        v.postDelayed(() -> {
            v.setPressed(false);
            v.invalidate();
        }, 100);
    }

    public void setLockedSwipes(boolean lockedSwipes) {
        // Returns early when nothing changes, so the icons aren't loaded again.
        if (this.lockedSwipes == lockedSwipes) {
            return;
        }

        this.lockedSwipes = lockedSwipes;
        if (lockedSwipes) {
            likeButton.setImageResource(R.drawable.icon_like_grey);
            dislikeButton.setImageResource(R.drawable.icon_dislike_grey);
            // Hollow buttons are dimmed with alpha instead of being given grey icons.
            likeHollowButton.setAlpha(0.5f);
            dislikeHollowButton.setAlpha(0.5f);
        } else {
            likeButton.setImageResource(R.drawable.icon_like);
            dislikeButton.setImageResource(R.drawable.icon_dislike);
            likeHollowButton.setAlpha(1f);
            dislikeHollowButton.setAlpha(1f);
        }
    }

    private void obtainStyling(Context context, AttributeSet attrs) {
        Resources.Theme theme = context.getTheme();
        TypedArray attributes = theme.obtainStyledAttributes(attrs, R.styleable.DislikeMessageLikeButton, 0, 0);
        try {
            // Defaults: touches blocked, layout option 0 and no free-tag animation name (null),
            // which makes showFreeTagV2 skip the Lottie view.
            allowTouchEvents = attributes.getBoolean(R.styleable.DislikeMessageLikeButton_allowTouchEvents, false);
            layoutType = attributes.getInteger(R.styleable.DislikeMessageLikeButton_layoutOption, 0);
            freeTagAnimationName = attributes.getString(R.styleable.DislikeMessageLikeButton_freeTagAnimation);
        } finally {
            attributes.recycle();
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);

        // Casts getParent() to ViewGroup, so this view has to sit inside a ViewGroup by the time
        // it is measured.
        int parentHeight = ((ViewGroup) getParent()).getHeight();
        int parentWidth = ((ViewGroup) getParent()).getWidth();

        // Bounds of this layout as fractions of the parent's size
        BUTTON_HEIGHT_UPPER_RATIO = (getTop() + getHeight()) * 1f / parentHeight;
        // Example: top 800, height 200 and parent height 1000 give LOWER 0.8 and UPPER 1.0.
        BUTTON_HEIGHT_LOWER_RATIO = getTop() * 1f / parentHeight;

        BUTTON_WIDTH_LOWER_RATIO = getLeft() * 1f / parentWidth;
        BUTTON_WIDTH_UPPER_RATIO = (getLeft() + getWidth()) * 1f / parentWidth;

        // The avatar dimension as a share of the parent width, for example 120 px in a 1080 px
        // parent gives about 0.111.
        BUTTON_AVATAR_RATIO = (avatarButtonWidth * 1f) / parentWidth;

        // Each size change rebuilds visibility and margins from the stored flags.
        reset();
    }

    public void setCenterImageUrl(String imageUrl, boolean showGreyCenterImage) {
        messageButton.setGreyScale(showGreyCenterImage);
        messageButton.setUrl(imageUrl);

    }

    public void showFreeTag() {
        // hideFreeTag takes its path from the same flag, so it hides the kind of tag shown only if
        // the flag hasn't changed in between.
        if (enableBoostV2) {
            showFreeTagV2();
        } else {
            if (tvFree != null) {
                tvFree.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showFreeTagV2() {
        // The Lottie view plays only when both the view and the animation name from the attributes
        // exist; cancelling first makes a repeat call restart the loop, which runs until
        // hideFreeTagV2 cancels it.
        if (freeLottieAnimationView != null && StringUtils.isNotEmpty(freeTagAnimationName)) {
            freeLottieAnimationView.cancelAnimation();
            freeLottieAnimationView.setAnimation(freeTagAnimationName);
            freeLottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
            freeLottieAnimationView.playAnimation();
            freeLottieAnimationView.setVisibility(View.VISIBLE);
        }

        if (freeV2Container != null) {
            animateFreeLabelV2();
        }
    }

    public void hideFreeTag() {
        if (enableBoostV2) {
            hideFreeTagV2();
        } else {
            if (tvFree != null) {
                tvFree.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void hideFreeTagV2() {
        if (freeLottieAnimationView != null) {
            if (freeLottieAnimationView.isAnimating()) {
                freeLottieAnimationView.cancelAnimation();
            }
            freeLottieAnimationView.setVisibility(View.INVISIBLE);
        }
        if (freeV2Container != null) {
            freeV2Container.setVisibility(View.GONE);
        }

    }

    private void animateFreeLabelV2() {
        // Cancelling the previous set fires its cancel listener, which hides the container before
        // the new run begins.
        if (freeLabelAnimator != null) {
            freeLabelAnimator.cancel();
        }

        AnimatorSet animatorSet1 = AnimationUtils.scale(freeV2Container, 300L, 0, 1f);
        animatorSet1.setStartDelay(300);
        AnimatorSet animatorSet2 = AnimationUtils.scale(freeV2Container, 300L, 1f, 0f);
        // In the sequence the grow starts after a 300 ms delay, and the shrink starts 1000 ms
        // after the grow has finished.
        animatorSet2.setStartDelay(1000);
        freeLabelAnimator = new AnimatorSet();
        freeLabelAnimator.playSequentially(animatorSet1, animatorSet2);
        freeLabelAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The container is set to scale 0 before it is made visible, so it never shows at
                // full size before the grow starts.
                freeV2Container.setScaleX(0f);
                freeV2Container.setScaleY(0f);
                freeV2Container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                freeV2Container.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                freeV2Container.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        freeLabelAnimator.start();
    }

    public View getLikeButton() {
        // Returns the frame when the layout has one, so the click target matches the view that
        // hide and show toggle.
        return likeFrame != null ? likeFrame : likeButton;
    }

    public View getDislikeButton() {
        return likeFrame != null ? dislikeFrame : dislikeButton;
    }

    public SlideshowInfoView getSlideshowInfo() {
        return slideshowInfo;
    }

    public OneTouchGiftView getMessageButton() {
        return messageButton;
    }

    public void setListener(Listener listener) {
        this.listener = listener;

        getLikeButton().setOnClickListener(view -> {
            // Clicks count only with a listener set, the clicked view visible and this whole
            // layout at full alpha, so taps while it is faded are dropped.
            if (this.listener != null && view.getVisibility() == View.VISIBLE && getAlpha() == 1.0f) {
                this.listener.onLikeButtonClicked();
            }
        });
        getDislikeButton().setOnClickListener(view -> {
            if (this.listener != null && view.getVisibility() == View.VISIBLE && getAlpha() == 1.0f) {
                this.listener.onDislikeButtonClicked();
            }
        });
        messageButton.setOnClickListener(view -> {
            if (this.listener != null && view.getVisibility() == View.VISIBLE && getAlpha() == 1.0f) {
                this.listener.onCenterButtonClicked();
            }
        });
    }

    /**
     * Receives the taps that setListener lets through.
     */
    public interface Listener {

        void onLikeButtonClicked();

        void onDislikeButtonClicked();

        void onCenterButtonClicked();
    }
}
