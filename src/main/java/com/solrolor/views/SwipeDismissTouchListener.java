/*
 * Turns a horizontal drag into a swipe-to-dismiss for one view. It keeps per-gesture state (start
 * point, velocity tracker, swiping flag and travel) from ACTION_DOWN until ACTION_UP or
 * ACTION_CANCEL resets it. A move becomes a swipe once it is mostly horizontal, passes the touch
 * slop and canDismiss agrees. From then on the parent is told not to intercept, the touched view
 * receives a made-up cancel, and the moved view follows the finger while fading. On release the
 * view either animates off by a full width, after which onDismiss is called, or animates back to
 * its place at full opacity.
 */
package com.solrolor.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Lets the user swipe a view off to the left or right. The touches may come from another view,
 * such as a child; the view given here is the one that moves. A swipe counts once it passes half
 * the view's width or is flung fast enough, and only while the callbacks allow it.
 */
public class SwipeDismissTouchListener implements View.OnTouchListener {

    /**
     * canDismiss is asked at most once per gesture, at the first move that qualifies as a swipe.
     * onDismiss runs after the exit animation finishes, with exitRight true when the view left
     * toward the right.
     */
    public interface DismissCallbacks {
        boolean canDismiss(Object token);

        void onDismiss(View view, Object token, boolean exitRight);
    }

    private final int slop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private final long animationTime;

    private final View view;
    private final Object token;
    private final DismissCallbacks callbacks;

    /**
     * Starts at 1 so the alpha formula never divides by zero. onTouch rereads the real width while
     * this is below 2, which covers a view not yet laid out.
     */
    private int viewWidth = 1;
    private float downX;
    private float downY;
    private boolean swiping;
    /**
     * The slop carrying the swipe's sign, subtracted from the translation so the view starts
     * moving from zero instead of jumping by the slop.
     */
    private int swipingSlop;
    private VelocityTracker velocityTracker;
    /**
     * Horizontal finger travel of the current swipe, applied to each incoming event's location;
     * reset to 0 when the gesture ends.
     */
    private float translationX;

    public SwipeDismissTouchListener(View view, Object token, DismissCallbacks callbacks) {
        ViewConfiguration vc = ViewConfiguration.get(view.getContext());
        slop = vc.getScaledTouchSlop();
        // Sixteen times the platform minimum, so only a quick flick counts. Velocities are
        // compared in pixels per second because ACTION_UP computes them over 1000 ms.
        minFlingVelocity = vc.getScaledMinimumFlingVelocity() * 16;
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        animationTime = view.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
        this.view = view;
        this.token = token;
        this.callbacks = callbacks;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View touched, MotionEvent event) {
        // Positions are taken on the screen, so they stay steady while the view moves.
        event.offsetLocation(translationX, 0);

        if (viewWidth < 2) {
            viewWidth = view.getWidth();
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getRawX();
                downY = event.getRawY();
                // A tracker is created on every down, and UP, MOVE and CANCEL do nothing while it
                // is null, so a gesture whose down never arrived is ignored. Returning false lets
                // the touched view handle the down itself, for example for clicks.
                velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(event);
                return false;
            }

            case MotionEvent.ACTION_UP: {
                if (velocityTracker == null) {
                    break;
                }
                float deltaX = event.getRawX() - downX;
                velocityTracker.addMovement(event);
                velocityTracker.computeCurrentVelocity(1000);
                float velocityX = velocityTracker.getXVelocity();
                float absVelocityX = Math.abs(velocityX);
                float absVelocityY = Math.abs(velocityTracker.getYVelocity());
                boolean dismiss = false;
                boolean dismissRight = false;
                // Distance is checked before speed. With a width of 400, moving more than 200
                // pixels dismisses in the direction moved, whatever the velocity.
                if (Math.abs(deltaX) > viewWidth / 2f && swiping) {
                    dismiss = true;
                    dismissRight = deltaX > 0;
                } else if (minFlingVelocity <= absVelocityX && absVelocityX <= maxFlingVelocity
                        && absVelocityY < absVelocityX && swiping) {
                    // A fling counts only in the direction the finger moved.
                    dismiss = (velocityX < 0) == (deltaX < 0);
                    dismissRight = velocityTracker.getXVelocity() > 0;
                }
                if (dismiss) {
                    final boolean exitRight = dismissRight;
                    // The callback fires only when the exit animation ends, with the view a full
                    // width off to one side and fully transparent.
                    view.animate()
                            .translationX(exitRight ? viewWidth : -viewWidth)
                            .alpha(0)
                            .setDuration(animationTime)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    callbacks.onDismiss(view, token, exitRight);
                                }
                            });
                } else if (swiping) {
                    // A swipe that fell short springs back to its place at full opacity.
                    view.animate()
                            .translationX(0)
                            .alpha(1)
                            .setDuration(animationTime)
                            .setListener(null);
                }
                // Gesture state is cleared so the next down starts fresh.
                velocityTracker.recycle();
                velocityTracker = null;
                translationX = 0;
                downX = 0;
                downY = 0;
                swiping = false;
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                if (velocityTracker == null) {
                    break;
                }
                // A cancel always animates the view back, even if no swipe had started.
                view.animate()
                        .translationX(0)
                        .alpha(1)
                        .setDuration(animationTime)
                        .setListener(null);
                velocityTracker.recycle();
                velocityTracker = null;
                translationX = 0;
                downX = 0;
                downY = 0;
                swiping = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                if (velocityTracker == null) {
                    break;
                }
                velocityTracker.addMovement(event);
                float deltaX = event.getRawX() - downX;
                float deltaY = event.getRawY() - downY;
                // Asked while the gesture moves, so the answer reflects the touched view's state
                // during this gesture.
                if (!swiping && Math.abs(deltaX) > slop && Math.abs(deltaY) < Math.abs(deltaX) / 2
                        && callbacks.canDismiss(token)) {
                    // Mostly horizontal means the vertical travel stays under half the horizontal
                    // one: 20 pixels sideways allows under 10 up or down.
                    swiping = true;
                    // With slop 8 and deltaX 20, the view then sits 12 pixels to the right.
                    swipingSlop = deltaX > 0 ? slop : -slop;
                    if (touched.getParent() != null) {
                        // Stops a scrolling parent from taking over the rest of the gesture.
                        touched.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    // The touched view gets a cancel, so it stops its own handling of this
                    // gesture.
                    MotionEvent cancelEvent = MotionEvent.obtain(event);
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL
                            | (event.getActionIndex() << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
                    touched.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }

                if (swiping) {
                    translationX = deltaX;
                    view.setTranslationX(deltaX - swipingSlop);
                    // Fades linearly to nothing at half the width: with width 400, deltaX 100
                    // gives alpha 0.5, and 200 or more gives 0.
                    view.setAlpha(Math.max(0f, Math.min(1f, 1f - 2f * Math.abs(deltaX) / viewWidth)));
                    // Consuming the move keeps the touched view from acting on it.
                    return true;
                }
                break;
            }
        }
        return false;
    }
}
