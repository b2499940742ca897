package com.solrolor.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

/**
 * AnimationUtils utility class to play animation
 */
public class AnimationUtils {


    /**
     * play scale X and Y animation. scale from values[0] to values[1], from values[1] to values[2], etc..
     *
     * @param target   view
     * @param duration duration of each stated animation
     * @param values   scaleX and scaleY values
     * @return animatorSet
     */
    public static AnimatorSet scale(Object target, long duration, float... values) {
        // At least two values are needed, because each animation segment runs between two
        // consecutive values.
        if (values == null || values.length <= 1) {
            throw new RuntimeException("Minimum two values needed to create Animator Set");
        }

        ObjectAnimator[] scaleXAnimators = new ObjectAnimator[values.length - 1];
        ObjectAnimator[] scaleYAnimators = new ObjectAnimator[values.length - 1];

        // For example, values {1, 1.2, 1} with duration 200 build two segments per axis, 400 ms in
        // total.
        for (int i = 0; i < values.length - 1; i++) {
            scaleXAnimators[i] = scaleX(target, values[i], values[i + 1], duration);
            scaleYAnimators[i] = scaleY(target, values[i], values[i + 1], duration);
        }

        AnimatorSet scaleX = new AnimatorSet();
        scaleX.playSequentially(scaleXAnimators);

        AnimatorSet scaleY = new AnimatorSet();
        scaleY.playSequentially(scaleYAnimators);

        // The X and Y chains run together, so both axes pass through the same value at each
        // moment.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
        return animatorSet;
    }

    public static ObjectAnimator scaleX(Object target, float fromValue, float toValue, long duration) {
        // The property is set by name, so the target needs a setScaleX(float) setter.
        return ObjectAnimator.ofFloat(target, "scaleX", fromValue, toValue).setDuration(duration);
    }

    public static ObjectAnimator scaleY(Object target, float fromValue, float toValue, long duration) {
        return ObjectAnimator.ofFloat(target, "scaleY", fromValue, toValue).setDuration(duration);
    }

}
