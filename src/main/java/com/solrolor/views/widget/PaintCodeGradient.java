package com.solrolor.views.widget;

import android.graphics.LinearGradient;
import android.graphics.Shader;

/**
 * Colours and stop positions of a gradient, turned into a shader between two points on demand.
 */
public class PaintCodeGradient {

    private final int[] colors;
    private final float[] positions;

    public PaintCodeGradient(int[] colors, float[] positions) {
        this.colors = colors;
        this.positions = positions;
    }

    /**
     * Past either end the end colours continue.
     */
    public LinearGradient linearGradient(float x0, float y0, float x1, float y1) {
        return new LinearGradient(x0, y0, x1, y1, colors, positions, Shader.TileMode.CLAMP);
    }
}
