/*
 * Extends the option with a purchase button and a live countdown. The parent constructor inflates
 * the pushed layout through getLayoutResId before init looks up the button. setActiveTo stores the
 * end time and calls resume, which starts the ticker. The ticker redraws the remaining time
 * through showOfferTime and reposts itself every second until the end passes. pause and release
 * remove any pending tick.
 */
package com.solrolor.view.newswipe.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.solrolor.view.newswipe.R;

/**
 * The purchase option the app recommends: like the other options, with a purchase button in the
 * accent colour and an offer end time that counts down every second while the view is resumed.
 */
public class PurchaseItemViewPushed extends PurchaseItemViewNonPushed {

    private static final long TICK_MILLIS = 1000;

    private TextView purchaseButton;
    private long activeTo;
    /**
     * After the end passes it runs one last time, showing zero remaining because of the clamp, and
     * then stops reposting.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            showOfferTime(activeTo);
            if (activeTo > System.currentTimeMillis()) {
                postDelayed(this, TICK_MILLIS);
            }
        }
    };

    public PurchaseItemViewPushed(Context context) {
        super(context);
        init();
    }

    public PurchaseItemViewPushed(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_purchase_item_pushed;
    }

    private void init() {
        purchaseButton = findViewById(R.id.purchase_button);
        purchaseButton.setText(R.string.start_with_subscription);
    }

    @Override
    public void setAccentColor(int color) {
        super.setAccentColor(color);
        purchaseButton.setBackgroundColor(color);
    }

    @Override
    public View getClickableLayout() {
        // Only the button responds to clicks, not the whole item.
        return purchaseButton;
    }

    @Override
    public void setActiveTo(long timeInMillis) {
        activeTo = timeInMillis;
        // Going through resume means a new end time replaces any countdown already running.
        resume();
    }

    @Override
    public void resume() {
        // Removing first keeps at most one tick queued when resume is called repeatedly.
        removeCallbacks(ticker);
        // activeTo stays 0 until setActiveTo runs, so resuming without an offer schedules nothing.
        if (activeTo > 0) {
            ticker.run();
        }
    }

    @Override
    public void pause() {
        removeCallbacks(ticker);
    }

    @Override
    public void release() {
        removeCallbacks(ticker);
    }
}
