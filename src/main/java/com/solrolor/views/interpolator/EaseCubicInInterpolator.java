/*
 * Cubic ease-in: progress is cubed, so motion starts slowly and accelerates; 0.5 gives 0.125.
 */
package com.solrolor.views.interpolator;

import android.view.animation.Interpolator;

public class EaseCubicInInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        return input * input * input;
    }
}
