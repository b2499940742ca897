/*
 * Turns touch events on one view into a drag that follows the finger, then on release into either
 * a dismiss animation or a snap back. The controller supplies the view and activity at
 * construction, and onLeftExit or onRightExit reports when a dismiss animation ends; a downward
 * dismiss also reports onLeftExit. onTouchEvent drives the gesture. Move events add to shared
 * distance fields and move the view through onDrag and onDragY. The up event reads the shared
 * VelocityTracker and either picks a dismiss direction or calls resetPointers, which zeroes that
 * state for the next gesture.
 */
package com.solrolor.controller;

import android.animation.Animator;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;

import com.solrolor.views.stackview.ScreenUtil;

import kotlin.jvm.functions.Function0;

public class SwipableViewHelper {

    /**
     * Supplies the view and activity, and receives the exit callbacks when a dismiss animation
     * finishes.
     */
    private SwipableViewInterface controller;
    private View swipableView;
    private Activity activity;
    private ViewConfiguration config;

    /**
     * Release thresholds in pixels, set to 60 percent of the screen width and height with integer
     * arithmetic, so a 1080 by 1920 screen gives 648 and 1152.
     */
    private int dragabbleDistanceX;
    private int dragabbleDistanceY;

    /**
     * Net change in the view's absolute position, summed by onDrag and onDragY since the last
     * reset and compared against the thresholds on release.
     */
    private float absoluteDraggedDistanceX;
    private float absoluteDraggedDistanceY;

    /**
     * Sum of pointer deltas since the last reset; onDrag and onDragY add this whole sum to the
     * view position on every move.
     */
    private float draggedDistanceX = 0;
    private float draggedDistanceY = 0;

    /**
     * Pointer position at the previous event, used to get each move's delta.
     */
    private float startX = 0;
    private float startY = 0;

    /**
     * View position recorded after the last drag step, so the next step adds only the change in
     * absolute position.
     */
    private float absoluteStartX;
    private float absoluteStartY;

    /**
     * Obtained on the first touch event and reused for later gestures.
     */
    private VelocityTracker mVelocityTracker;

    /**
     * When false, a release snaps the view back and the side-dismiss methods return without
     * animating.
     */
    private boolean isSwipable = true;

    /**
     * Called on a slow release when the view moved on neither axis, so a tap can be handled.
     */
    private Function0 onDragDistanceZeroCallback = null;

    public SwipableViewHelper(SwipableViewInterface controller) {
        this.controller = controller;
        // The activity is read first because the ViewConfiguration and the screen sizes need it.
        this.activity = controller.getActivity();
        config = ViewConfiguration.get(activity);

        dragabbleDistanceX = ScreenUtil.getWidthScreen(activity);
        dragabbleDistanceY = ScreenUtil.getScreenHeight(activity) * 60 / 100;


        dragabbleDistanceX = (dragabbleDistanceX * 60) / 100;
        swipableView = this.controller.getSwipableView();

        // Seeds the drag baseline with the view's position at construction; resetPointers later
        // sets it to zero.
        absoluteStartX = swipableView.getX();
        absoluteStartY = swipableView.getY();
    }

    /**
     * Returns true while the gesture continues or ends in a dismiss, and false when a release
     * snaps the view back.
     */
    public boolean onTouchEvent(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                // Clears samples from any earlier gesture so the velocity reflects only this one.
                mVelocityTracker.clear();
                mVelocityTracker.addMovement(event);
                return true;

            case MotionEvent.ACTION_MOVE:
                // For example, startX 100 and an event X of 112 add 12 to the running X sum.
                draggedDistanceX = draggedDistanceX + event.getX() - startX;
                draggedDistanceY = draggedDistanceY + event.getY() - startY;

                startX = event.getX();
                startY = event.getY();

                mVelocityTracker.addMovement(event);


                // The view moves sideways only once the accumulated X passes touch slop, so small
                // jitters leave it in place.
                if (Math.abs(draggedDistanceX) > config.getScaledTouchSlop()) {

                    onDrag();

                }

                // Only a positive, downward Y sum moves the view; upward drags leave Y untouched.
                if (draggedDistanceY > 0) {

                    onDragY();

                }
                return true;

            case MotionEvent.ACTION_UP:
                // Units of 1000 give pixels per second, capped at the maximum fling velocity.
                mVelocityTracker.computeCurrentVelocity(1000, config.getScaledMaximumFlingVelocity());
                float velocityX = mVelocityTracker.getXVelocity();
                float velocityY = mVelocityTracker.getYVelocity();

                if (!isSwipable) {
                    resetPointers();
                    return false;
                }

                // A release slower than a seventh of the maximum fling velocity is judged by
                // distance; an integer maximum of 8000 gives a cut of 1142 pixels per second.
                if (Math.abs(velocityX) < config.getScaledMaximumFlingVelocity() / 7) {
                    if (absoluteDraggedDistanceX > dragabbleDistanceX) {
                        // The side comes from the view's X relative to zero, not from the
                        // velocity.
                        if (swipableView.getX() > 0) {
                            swipeRightDismiss();
                        } else {
                            swipeLeftDismiss();
                        }
                        return true;
                    } else if (velocityY >= config.getScaledMaximumFlingVelocity() * 1.0f / 3 || absoluteDraggedDistanceY > dragabbleDistanceY) {
                        swipeToBottomToDismiss();
                        return true;
                    }

                    // Zero travel on both axes means the view was never moved.
                    if (absoluteDraggedDistanceX == 0.0f && absoluteDraggedDistanceY == 0.0f) {
                        if (onDragDistanceZeroCallback != null){
                            onDragDistanceZeroCallback.invoke();
                        }
                    }

                    resetPointers();
                    mVelocityTracker.clear();
                    return false;
                } else if (velocityX > 0) {
                    swipeRightDismiss();
                } else {
                    swipeLeftDismiss();
                }
                return true;
        }
        // Other actions, such as cancel, are consumed without resetting the drag state.
        return true;
    }

    /**
     * Animates the translation back to zero over 250 ms and clears all distance and position
     * tracking.
     */
    private void resetPointers() {
        swipableView.animate().translationX(0).translationY(0).setInterpolator(new AccelerateInterpolator()).setDuration(250).start();
        startX = 0;
        startY = 0;

        absoluteStartX = 0;
        absoluteStartY = 0;

        draggedDistanceY = 0;
        draggedDistanceX = 0;

        absoluteDraggedDistanceX = 0;
        absoluteDraggedDistanceY = 0;
    }

    private void onDrag() {

        // Adds the whole accumulated drag, not just the latest delta; a sum of 5 moves the view
        // from X 30 to 35.
        swipableView.setX(swipableView.getX() + draggedDistanceX);
        // Grows by the change in distance from zero, so moving from 30 to 35 adds 5.
        absoluteDraggedDistanceX = absoluteDraggedDistanceX + Math.abs(swipableView.getX()) - Math.abs(absoluteStartX);

        absoluteStartX = swipableView.getX();
    }

    private void onDragY() {
        // Same scheme as onDrag, on the vertical axis.
        swipableView.setY(swipableView.getY() + draggedDistanceY);
        absoluteDraggedDistanceY = absoluteDraggedDistanceY + Math.abs(swipableView.getY()) - Math.abs(absoluteStartY);

        absoluteStartY = swipableView.getY();

    }

    /**
     * Slides the view down by its own height over 250 ms and reports onLeftExit when it ends.
     */
    private void swipeToBottomToDismiss() {

        swipableView.animate()
                .translationY(swipableView.getHeight())
                .alpha(-swipableView.getHeight())
                .setInterpolator(new AccelerateInterpolator())
                .setDuration(250)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        controller.onLeftExit();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                })
                .start();
    }

    /**
     * Slides the view off to the left by its width while fading it out, then reports onLeftExit.
     */
    private void swipeLeftDismiss() {

        if (!isSwipable) {
            return;
        }

        swipableView.animate()
                .translationX(-swipableView.getWidth())
                .alpha(0)
                .setInterpolator(new AccelerateInterpolator())
                .setDuration(250)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        controller.onLeftExit();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                })
                .start();
    }

    /**
     * Mirror of swipeLeftDismiss to the right, reporting onRightExit.
     */
    private void swipeRightDismiss() {

        if (!isSwipable) {
            return;
        }

        swipableView.animate()
                .translationX(swipableView.getWidth())
                .alpha(0)
                .setInterpolator(new AccelerateInterpolator())
                .setDuration(250)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        controller.onRightExit();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                })
                .start();
    }

    //****************  MUTATORS **********************************

    public void setOnDragDistanceZeroCallback(Function0 callback) {
        // Replaces any earlier callback; null turns the tap notification off.
        this.onDragDistanceZeroCallback = callback;
    }

    /**
     * Contract for the host: the helper's constructor reads getActivity and getSwipableView once,
     * and the exit methods are called after the dismiss animations.
     */
    public interface SwipableViewInterface {

        public View getSwipableView();

        public Activity getActivity();

        public void onLeftExit();

        public void onRightExit();
    }
}
