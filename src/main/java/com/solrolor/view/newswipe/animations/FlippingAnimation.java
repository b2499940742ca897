/*
 * Flips between two views by turning the visible face away and then turning the hidden face in,
 * and it tracks which face is showing. Each flip call builds two animation sets: the outgoing
 * face's set runs within duration, and the incoming face's set has a start offset of duration, so
 * the two halves play back to back. isFlipping blocks new flips until the incoming set ends, and
 * the optional OnFlipEndListener is told then. Duration, interpolator and scale factor are read
 * when flip builds the animations.
 */
package com.solrolor.view.newswipe.animations;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;

public class FlippingAnimation {

    private View frontFace;
    private View backFace;

    private OnFlipEndListener mFlipListener;

    /**
     * True while the front face is on screen; flip toggles it right after starting the animations,
     * not when they finish.
     */
    private boolean showingFront = true;
    private boolean isFlipping = false;
    /**
     * Delay before the outgoing face starts turning, recomputed on each flip.
     */
    private int offset;

    private float scaleFactor = 0.75f;
    private Interpolator interpolator = new DecelerateInterpolator();
    private long duration = 500;

    public FlippingAnimation(View frontFace, View backFace) {
        this.frontFace = frontFace;
        this.backFace = backFace;
    }

    public void setOnFlipEndListener(OnFlipEndListener listener) {
        this.mFlipListener = listener;
    }

    /**
     * Scale factor 1 mean active view's scale equals to its original scale (shrink)
     * <p>
     * Active view is the face that is showing at the moment.
     */
    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    /**
     * Default interpolator is {@link DecelerateInterpolator}
     */
    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /**
     * Default set to 500
     *
     * @param duration duration of the flipping animation
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void flip() {
        // ignore when current is still flipping
        if (isFlipping) return;

        // Integer math: with the default 500 ms, offset = 500 * 20 / 100 = 100, so the outgoing
        // turn runs from 100 ms to 500 ms, lasting 400 ms.
        offset = (int) (duration * 20 / 100);           //offset = 20% duration

        // No delay when the scale factor is 1; because flip sets scaleFactor to 1 a few steps
        // below, every later flip takes this path unless setScaleFactor is called again in
        // between.
        if (scaleFactor == 1) offset = 0;

        // A null interpolator set through setInterpolator is replaced here with an
        // AccelerateInterpolator.
        if (interpolator == null)
            interpolator = new AccelerateInterpolator();

        // Set before the animations start, so a flip call made while they run returns at once; it
        // is cleared only in the incoming set's end listener.
        isFlipping = true;
        // The ScaleAnimations below read scaleFactor after this assignment, so they scale from 1
        // to 1 and leave the size unchanged.
        scaleFactor = 1f;

        if (showingFront) {
            // Half the face's current width and height go to CustomFlip; both are 0 if the view
            // has not been laid out yet.
            final float cx1 = frontFace.getWidth() / 2f;
            final float cy1 = frontFace.getHeight() / 2f;

            Animation scaleDown1 = new ScaleAnimation(1f, scaleFactor, 1f, scaleFactor, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleDown1.setFillAfter(true);
            // Zero duration with fill-after applies the scale immediately and holds it for the
            // rest of the set.
            scaleDown1.setDuration(0);

            // The outgoing face gets 0 to -90 and the incoming face 90 to 0; the back-to-front
            // branch uses the opposite signs.
            Animation flipAnim = new CustomFlip(0f, -90f, cx1, cy1);
            flipAnim.setFillAfter(true);
            flipAnim.setStartOffset(offset);
            flipAnim.setDuration(duration - offset);

            AnimationSet animSet1 = new AnimationSet(true);
            animSet1.setInterpolator(interpolator);
            animSet1.addAnimation(scaleDown1);
            animSet1.addAnimation(flipAnim);

            final float cx2 = backFace.getWidth() / 2f;
            final float cy2 = backFace.getHeight() / 2f;

            Animation scaleDown2 = new ScaleAnimation(1f, scaleFactor, 1f, scaleFactor, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleDown2.setFillAfter(true);
            scaleDown2.setDuration(0);

            Animation flipAnim2 = new CustomFlip(90f, 0f, cx2, cy2);
            flipAnim2.setFillAfter(true);

            Animation scaleUp2 = new ScaleAnimation(scaleFactor, 1f, scaleFactor, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleUp2.setFillAfter(true);

            AnimationSet animSet2 = new AnimationSet(true);
            animSet2.addAnimation(flipAnim2);
            animSet2.addAnimation(scaleUp2);
            animSet2.setDuration(duration);

            AnimationSet animSet = new AnimationSet(true);
            animSet.setInterpolator(interpolator);
            animSet.addAnimation(scaleDown2);
            animSet.addAnimation(animSet2);
            // Offsetting this set by duration makes the incoming face begin only when the outgoing
            // turn has ended.
            animSet.setStartOffset(duration);

            frontFace.startAnimation(animSet1);
            // On start the faces swap visibility, so the front is hidden once the back begins
            // turning in; on end the flip is unlocked and the listener is told.
            animSet.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    frontFace.setVisibility(View.INVISIBLE);
                    backFace.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    isFlipping = false;
                    if (mFlipListener != null) {
                        mFlipListener.onFlipEnd();
                    }
                }
            });
            backFace.startAnimation(animSet);
            showingFront = false;

        } else {
            final float cx1 = backFace.getWidth() / 2f;
            final float cy1 = backFace.getHeight() / 2f;

            Animation scaleDown1 = new ScaleAnimation(1f, scaleFactor, 1f, scaleFactor, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleDown1.setFillAfter(true);
            scaleDown1.setDuration(0);

            Animation flipAnim = new CustomFlip(0f, 90f, cx1, cy1);
            flipAnim.setFillAfter(true);
            flipAnim.setStartOffset(offset);
            flipAnim.setDuration(duration - offset);

            AnimationSet animSet1 = new AnimationSet(true);
            animSet1.setInterpolator(interpolator);
            animSet1.addAnimation(scaleDown1);
            animSet1.addAnimation(flipAnim);
            animSet1.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    frontFace.setAlpha(1f);
                    backFace.setVisibility(View.INVISIBLE);
                }
            });

            final float cx2 = frontFace.getWidth() / 2f;
            final float cy2 = frontFace.getHeight() / 2f;

            Animation scaleDown2 = new ScaleAnimation(1f, scaleFactor, 1f, scaleFactor, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleDown2.setFillAfter(true);
            scaleDown2.setDuration(0);

            Animation flipAnim2 = new CustomFlip(-90f, 0f, cx2, cy2);
            flipAnim2.setFillAfter(true);

            Animation scaleUp2 = new ScaleAnimation(scaleFactor, 1f, scaleFactor, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleUp2.setFillAfter(true);

            AnimationSet animSet2 = new AnimationSet(true);
            animSet2.addAnimation(flipAnim2);
            animSet2.addAnimation(scaleUp2);
            animSet2.setDuration(duration);

            AnimationSet animSet = new AnimationSet(true);
            animSet.setInterpolator(interpolator);
            animSet.addAnimation(scaleDown2);
            animSet.addAnimation(animSet2);
            animSet.setStartOffset(duration);
            animSet.setDuration(duration);

            // The front face stays fully transparent until the back face finishes turning away,
            // when animSet1's end listener restores the alpha and hides the back; its visibility
            // is set to VISIBLE separately when the incoming set starts.
            frontFace.setAlpha(0f);
            backFace.startAnimation(animSet1);
            animSet.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    frontFace.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    isFlipping = false;
                    if (mFlipListener != null) {
                        mFlipListener.onFlipEnd();
                    }
                }
            });
            frontFace.startAnimation(animSet);
            showingFront = true;
        }
    }

    /**
     * Called once per flip, after the incoming face's animation ends.
     */
    public interface OnFlipEndListener {
        void onFlipEnd();
    }

}
