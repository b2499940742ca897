/*
 * Cubic ease-out: shifts input down by one, cubes it and adds one; 0.5 gives 0.875.
 */
package com.solrolor.views.interpolator;

import android.view.animation.Interpolator;

public class EaseCubicOutInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        return (input - 1) * (input - 1) * (input - 1) + 1;
    }
}
