/*
 * Reuses the distance slider for a height in centimeters: its progress range is 100 to 225, and
 * the distance mapping is the identity, so the progress number is the height, with text kept
 * inside the view edges.
 */
package com.solrolor.views.seekbar;

import android.content.Context;

import com.solrolor.view.R;

public class HeightSeekBar extends DistanceSeekBar {

    public HeightSeekBar(Context context) throws IllegalArgumentException {
        super(context);
        setMinValue(100);
        // With identity conversions the fraction maps straight to centimeters; for example 0.5
        // gives 100 + 62.5, truncated to 162.
        setMaxValue(225);
        setTextSize(getResources().getDimensionPixelSize(R.dimen.height_seekbar_text_size));
        setDrawBeyondEdges(false);
    }

    @Override
    public String getThumbText() {
        int selectedHeight = getDistance();
        String rVal = getContext().getString(R.string.distance_cm, selectedHeight);

        return rVal;
    }

    @Override
    protected int convertDistanceToProgress(int distance) {
        return distance;
    }

    @Override
    protected int convertProgressToDistance(int progress) {
        return progress;
    }
}
