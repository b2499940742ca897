/*
 * Wraps a RippleButton in a RelativeLayout with two overlays: a Lottie tick animation on the left
 * and a delete ImageButton on the right. It slides the whole view horizontally in and out. slideIn
 * moves it in from the left. slideOut either slides it left at once (cancel) or first plays the
 * tick over a green, padded button and then slides it right. The flags isAnimatingSlidingIn and
 * isAnimatingSlidingOut are shared between these methods and their animator callbacks, so a second
 * call during a running slide in the same direction is ignored.
 */
package com.solrolor.views;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.solrolor.view.R;

public class AnimatedRippleButton extends RelativeLayout {

    private LottieAnimationView lottieView;
    private RippleButton rippleButton;
    private ImageButton deleteButton;

    /**
     * Kept as fields because slideOut reuses the tick's size and left margin to push the button
     * text clear of the tick; the right margin is needed only in init.
     */
    private int imageSize;
    private int imageMarginLeft;

    /**
     * Each flag is true from the start of an animated slide until its animator ends or is
     * cancelled, and makes repeat calls of the same slide return early.
     */
    private boolean isAnimatingSlidingIn;
    private boolean isAnimatingSlidingOut;

    private Listener listener;

    public AnimatedRippleButton(Context context) {
        super(context);
        init(context, null);
    }

    public AnimatedRippleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The inner button and, below, the delete button receive the same AttributeSet as this
        // layout.
        rippleButton = new RippleButton(context, attrs);
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.AnimatedRippleButton);

        // Read before arr.recycle() at the end of init; when the attribute is absent the drawable
        // is null and the ic_cancel_white fallback below is used.
        Drawable drawable_delete_button = arr.getDrawable(R.styleable.AnimatedRippleButton_delete_button_drawable);

        RelativeLayout.LayoutParams rippleButtonParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams
                .WRAP_CONTENT);
        rippleButton.setLayoutParams(rippleButtonParams);
        // Children are added in the order ripple button, tick, delete button; later children are
        // drawn on top, so the tick and the delete button overlay the full-width button.
        addView(rippleButton);

        lottieView = new LottieAnimationView(context);
        lottieView.setImageAssetsFolder("images");
        lottieView.setAnimation("complete_tick.json");

        imageSize = getResources().getDimensionPixelSize(R.dimen.ripple_button_action_image_size);
        imageMarginLeft = getResources().getDimensionPixelSize(R.dimen.ripple_button_action_image_margin_left);

        int imageMarginRight = getResources().getDimensionPixelSize(R.dimen.ripple_button_action_image_margin_right);

        RelativeLayout.LayoutParams lottieParams = new LayoutParams(imageSize, imageSize);
        lottieParams.addRule(CENTER_VERTICAL);
        lottieParams.setMargins(imageMarginLeft, 0, 0, 0);
        lottieView.setLayoutParams(lottieParams);
        // Stays hidden until a non-cancel slideOut shows it; playSlideOut hides it again when the
        // slide finishes.
        lottieView.setVisibility(View.GONE);
        addView(lottieView);

        deleteButton = new ImageButton(context, attrs);
        deleteButton.setBackgroundColor(getResources().getColor(R.color.pp_transparent));
        if (drawable_delete_button != null) {
            deleteButton.setImageDrawable(drawable_delete_button);
        } else {
            deleteButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_cancel_white));
        }

        deleteButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        RelativeLayout.LayoutParams deleteButtonParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        deleteButtonParams.addRule(CENTER_VERTICAL);
        deleteButtonParams.addRule(ALIGN_PARENT_RIGHT);
        deleteButtonParams.setMargins(0, 0, imageMarginRight, 0);
        deleteButton.setLayoutParams(deleteButtonParams);
        // Delete clicks are dropped while no Listener has been set.
        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteClick();
                }
            }
        });
        addView(deleteButton);
        arr.recycle();
    }

    public void setText(int resourceId) {
        rippleButton.setText(resourceId);
    }

    public void setText(CharSequence text) {
        rippleButton.setText(text);
    }

    public String getText() {
        return rippleButton.getText();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void slideIn(int startDelay, boolean animate) {
        if (isAnimatingSlidingIn) {
            return;
        }
        if (animate) {
            isAnimatingSlidingIn = true;
            // Starts one full width to the left, so a 400 px wide view moves translationX from
            // -400 to 0 over 600 ms; before the first layout getWidth() is 0 and the view only
            // appears in place.
            ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX", -getWidth(), 0);
            animator.setDuration(600);
            animator.setStartDelay(startDelay);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Reset and shown only when the animator really starts, after startDelay, so
                    // the view keeps its previous state during the delay.
                    rippleButton.reset();
                    setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    isAnimatingSlidingIn = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    isAnimatingSlidingIn = false;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            animator.start();
        } else {
            rippleButton.reset();
            setVisibility(View.VISIBLE);
            isAnimatingSlidingIn = false;
        }
    }

    public void slideOut(int startDelay, boolean animate, boolean cancel) {
        slideOut(startDelay, animate, cancel, null);
    }

    /**
     * With animate false the view is hidden at once and onAnimationFinished is not called; cancel
     * true slides left straight away, otherwise the tick plays first and the view then slides
     * right.
     */
    public void slideOut(final int startDelay, boolean animate, final boolean cancel, final OnAnimationFinished onAnimationFinished) {
        if (isAnimatingSlidingOut) {
            return;
        }
        if (animate == false) {
            setVisibility(View.GONE);
            isAnimatingSlidingOut = false;
            return;
        }

        isAnimatingSlidingOut = true;
        if (cancel) {
            playSlideOut(startDelay, cancel, onAnimationFinished);
        } else {
            // Show the tick animation first, then slide out once it has finished
            lottieView.setVisibility(View.VISIBLE);
            // The left padding makes room for the tick: a text padding of 16, an image size of 24
            // and a left margin of 8 give 48 px, and the other sides keep the plain text padding.
            int padding = rippleButton.getButtonTextPadding() + imageSize + imageMarginLeft;
            rippleButton.getButton().setPadding(padding, rippleButton.getButtonTextPadding(), rippleButton.getButtonTextPadding(), rippleButton.getButtonTextPadding());
            rippleButton.getButton().setBackgroundResource(R.drawable.cta_shape_green);
            setVisibility(View.VISIBLE);
            lottieView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Removing itself keeps a later slideOut, which adds a fresh listener, from
                    // also firing this one and starting a second slide.
                    lottieView.removeAnimatorListener(this);
                    playSlideOut(startDelay, cancel, onAnimationFinished);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            lottieView.playAnimation();
        }
    }

    private void playSlideOut(int startDelay, boolean cancel, final OnAnimationFinished onAnimationFinished) {
        // The direction depends on cancel: 0 to -width leaves to the left, 0 to +width leaves to
        // the right.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX", 0, cancel ? -getWidth() : getWidth());
        animator.setDuration(600);
        animator.setStartDelay(startDelay);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleanup runs before the callback, so the tick is hidden, the inner button is
                // reset and the view is gone by the time the caller is told it finished.
                lottieView.setVisibility(View.GONE);
                rippleButton.reset();
                setVisibility(View.GONE);
                isAnimatingSlidingOut = false;
                if (onAnimationFinished != null) {
                    onAnimationFinished.onFinished();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Performs the same cleanup as a normal end, but does not call
                // onAnimationFinished.
                lottieView.setVisibility(View.GONE);
                rippleButton.reset();
                setVisibility(View.GONE);
                isAnimatingSlidingOut = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Registered on both this layout and the inner button, so taps handled by the inner button
        // reach the same listener.
        super.setOnClickListener(l);
        rippleButton.setOnClickListener(l);
    }

    public interface Listener {
        void onDeleteClick();
    }

    /**
     * Called only when the slide-out animator ends normally, not on cancel and not on the
     * non-animated path.
     */
    public interface OnAnimationFinished {
        void onFinished();
    }
}
