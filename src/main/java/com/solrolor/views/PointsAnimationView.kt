/*
 * Plays a reward-collection sequence: a Lottie animation runs while the total-points and
 * added-points texts fade, slide and count up in step with it. The caller sets the starting
 * balance with setPoints, then calls playRewardAnimation, which stores the target total and end
 * callback before starting Lottie. The Lottie start and end events drive every text animator
 * through a listener registered in each constructor. That listener reads the shared balance fields
 * only when the animation starts, so their values at that moment decide what the counter shows.
 */
package com.solrolor.views

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.solrolor.R

class PointsAnimationView : FrameLayout {

    /**
     * Each lazy lookup resolves on first access, which in both constructors comes only after the
     * layout has been inflated into this view.
     */
    private val pointsTextView by lazy { findViewById<MyTextView>(R.id.tvTotalPoints) }
    private val addedPointsTextView by lazy { findViewById<MyTextView>(R.id.tvNewlyAddedPoints) }
    private val rewardCollectionAnimationView by lazy { findViewById<LottieAnimationView>(R.id.rewardCollectionAnimationView) }

    /**
     * Count-up target, derived in playRewardAnimation as the base balance plus the collected
     * amount.
     */
    private var creditBalanceAfterRewardCollection = 0
    /**
     * Base balance the counter starts from. Only setPoints changes it, so playing twice without
     * setPoints counts up from the same base again.
     */
    private var creditBalance = 0
    /**
     * Replaced on every playRewardAnimation call, so only the most recent callback fires when
     * Lottie ends.
     */
    private var animationEndListener: (() -> Unit)? = null


    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.view_points_animation, this)

        rewardCollectionAnimationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            // Fades the total out over one second and fires the callback at once, without waiting
            // for that fade to finish.
            override fun onAnimationEnd(animation: Animator) {
                ObjectAnimator.ofFloat(pointsTextView, "alpha", 1f, 0f).setDuration(1000).start()

                animationEndListener?.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                // Timeline from Lottie start: the total fades in over 0–1 s. The "+N" text fades
                // in over 1.0–1.3 s while sliding down 50 px over 1.0–1.5 s, then fades out over
                // 1.8–2.8 s. The total counts up over 2.5–3.5 s.
                ObjectAnimator.ofFloat(pointsTextView, "alpha", 0f, 1f).setDuration(1000).start()

                val alphaAddedPointsAnimator = ObjectAnimator.ofFloat(addedPointsTextView, "alpha", 0f, 1f).setDuration(300)
                alphaAddedPointsAnimator.startDelay = 1_000
                alphaAddedPointsAnimator.start()

                val translationAddedPointsAnimator = ObjectAnimator.ofFloat(addedPointsTextView, "translationY", -50f, 0f).setDuration(500)
                translationAddedPointsAnimator.startDelay = 1_000
                translationAddedPointsAnimator.start()

                val alphaAddedPointsEndAnimator = ObjectAnimator.ofFloat(addedPointsTextView, "alpha", 1f, 0f).setDuration(1000)
                alphaAddedPointsEndAnimator.startDelay = 1_800
                alphaAddedPointsEndAnimator.start()

                // For example, a base of 120 and 30 collected makes the value step through the
                // integers from 120 to 150.
                val pointAnimator = ValueAnimator.ofInt(creditBalance, creditBalanceAfterRewardCollection).setDuration(1000)
                pointAnimator.startDelay = 2_500;
                pointAnimator.addUpdateListener {
                    // Each frame rewrites the total through the same format string that setPoints
                    // uses.
                    pointsTextView.text = context.getString(R.string.points_balance_string, "" + it.animatedValue)
                }
                pointAnimator.start()
            }

        })
    }

    /**
     * Same inflation and Lottie timeline as the single-argument constructor, for inflation from
     * XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_points_animation, this)

        rewardCollectionAnimationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                ObjectAnimator.ofFloat(pointsTextView, "alpha", 1f, 0f).setDuration(1000).start()

                animationEndListener?.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                ObjectAnimator.ofFloat(pointsTextView, "alpha", 0f, 1f).setDuration(1000).start()

                val alphaAddedPointsAnimator = ObjectAnimator.ofFloat(addedPointsTextView, "alpha", 0f, 1f).setDuration(300)
                alphaAddedPointsAnimator.startDelay = 1_000
                alphaAddedPointsAnimator.start()

                val translationAddedPointsAnimator = ObjectAnimator.ofFloat(addedPointsTextView, "translationY", -50f, 0f).setDuration(500)
                translationAddedPointsAnimator.startDelay = 1_000
                translationAddedPointsAnimator.start()

                val alphaAddedPointsEndAnimator = ObjectAnimator.ofFloat(addedPointsTextView, "alpha", 1f, 0f).setDuration(1000)
                alphaAddedPointsEndAnimator.startDelay = 1_800
                alphaAddedPointsEndAnimator.start()

                val pointAnimator = ValueAnimator.ofInt(creditBalance, creditBalanceAfterRewardCollection).setDuration(1000)
                pointAnimator.startDelay = 2_500;
                pointAnimator.addUpdateListener {
                    pointsTextView.text = context.getString(R.string.points_balance_string, "" + it.animatedValue)
                }
                pointAnimator.start()
            }

        })
    }

    fun setPoints(points: Int) {
        creditBalance = points
        // Shows the base at once, so the view is correct before any reward animation plays.
        pointsTextView.text = context.getString(R.string.points_balance_string, "" + creditBalance)
    }

    fun playRewardAnimation(toCollect: Int, animationEndListener: (() -> Unit)? = null) {
        this.animationEndListener = animationEndListener

        // The target is fixed before playAnimation, because the start listener reads it when
        // Lottie begins.
        creditBalanceAfterRewardCollection = creditBalance + toCollect
        pointsTextView.text = context.getString(R.string.points_balance_string, "" + creditBalance)
        // Both texts use the same format string, here with a "+" prefix on the collected amount.
        addedPointsTextView.text = context.getString(R.string.points_balance_string, "+" + toCollect)
        with(rewardCollectionAnimationView) {
            // Lottie loads the JSON from assets and its bitmap images from the "images" assets
            // folder.
            imageAssetsFolder = "images"
            setAnimation("reward_collection.json")
            playAnimation()
        }
    }
}
