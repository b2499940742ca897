/*
 * Supplies a height range slider as the content of PurchasableLayout and ties it to the
 * SEARCH_FILTER_HEIGHT purchase type. The base constructor calls initContentView to build the
 * slider, and the base class then shows or hides it depending on subscription state. The public
 * setters pass values and listeners straight to the slider.
 */
package com.solrolor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.solrolor.R;
import com.solrolor.bus.RetrieveActiveSubscriptionEvent;
import com.solrolor.sdk.v2.PurchaseType;
import com.solrolor.views.seekbar.RangeSeekBar;
import com.squareup.otto.Subscribe;

public class PurchasableHeightSeekBar extends PurchasableLayout {

    private RangeSeekBar heightSeekBar;

    public PurchasableHeightSeekBar(Context context) {
        super(context);
    }

    public PurchasableHeightSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    void initContentView(ViewGroup contentHolder) {
        // Slider range is 0 to 250; min and max values from callers are passed on unchanged.
        heightSeekBar = new RangeSeekBar(0, 250, getContext());
        heightSeekBar.setNotifyWhileDragging(true);

        heightSeekBar.setHideIndicators(true);
        heightSeekBar.setPadding(getResources().getDimensionPixelSize(R.dimen.seek_bar_padding));
        contentHolder.addView(heightSeekBar);

        heightSeekBar.setEnabled(true);
        // Handing the slider to content lets the base class hide it when locked; it must be set
        // here because the base constructor calls loadStatus right after.
        this.content = heightSeekBar;
    }

    @Override
    PurchaseType getPurchaseType() {
        return PurchaseType.SEARCH_FILTER_HEIGHT;
    }

    @Override
    String getTitleText() {
        return getResources().getString(com.solrolor.view.R.string.height);
    }

    public void setSelectedMinValue(int value) {
        heightSeekBar.setSelectedMinValue(value);
    }

    public void setSelectedMaxValue(int value) {
        heightSeekBar.setSelectedMaxValue(value);
    }

    public void setOnRangeSeekBarChangeListener(RangeSeekBar.OnRangeSeekBarChangeListener onRangeSeekBarChangeListener) {
        heightSeekBar.setOnRangeSeekBarChangeListener(onRangeSeekBarChangeListener);
    }

    @Override
    @Subscribe
    public void onRetrieveActiveSubscriptionEvent(RetrieveActiveSubscriptionEvent event) {
        super.onRetrieveActiveSubscriptionEvent(event);
    }

    /**
     * Forwards to the slider, which reports touches made while it is disabled to this listener.
     */
    public void setInterceptWhenDisabledListener(InterceptWhenDisabledListener interceptWhenDisabledListener) {
        heightSeekBar.setInterceptWhenDisabledListener(interceptWhenDisabledListener);
    }
}
