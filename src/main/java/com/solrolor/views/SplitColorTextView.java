/*
 * Draws its text twice under complementary clips, so the left fraction given by percent shows in
 * the secondary color and the rest in the primary color. The colors come from styled attributes
 * with resource defaults. The text color is left at the primary color after setup and after each
 * draw.
 */
package com.solrolor.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.solrolor.view.R;

public class SplitColorTextView extends MyTextView {
    private float percent = 0;
    private int primaryColor;
    private int secondaryColor;

    public SplitColorTextView(Context context) {
        super(context);
        setupUI(context, null, 0);
    }

    public SplitColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupUI(context, attrs, 0);
    }

    public SplitColorTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupUI(context, attrs, defStyle);
    }

    private void setupUI(Context context, AttributeSet attrs, int defStyle) {
        // Unset attributes fall back to the medal base color for the primary color and to white
        // for the secondary color.
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SplitColorTextView, defStyle, 0);
        primaryColor = a.getColor(R.styleable.SplitColorTextView_sct_primary_color, getResources().getColor(R.color.achievement_medal_base_color));
        secondaryColor = a.getColor(R.styleable.SplitColorTextView_sct_secondary_color, getResources().getColor(R.color.white));

        a.recycle();

        setTextColor(primaryColor);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // Draw secondary part
        setTextColor(secondaryColor);
        // Example: with a width of 200 and percent 0.25 this pass is clipped to x 0 to 50 and the
        // second pass covers 50 to 200; with the default percent of 0 this pass draws nothing.
        canvas.clipRect(new Rect(0,0,(int) (getWidth() *percent), getHeight()));
        super.draw(canvas);
        canvas.restore();

        // Draw primary part
        canvas.save();
        // Drawing the primary part last also leaves the text color at primary between draws.
        setTextColor(primaryColor);
        canvas.clipRect(new Rect((int) (getWidth() *percent),0,getWidth(), getHeight()));
        super.draw(canvas);
        canvas.restore();
    }

    public void setPercent(float percent) {
        // Does not redraw on its own; the new split appears on the next draw.
        this.percent = percent;
    }

    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
        setTextColor(primaryColor);
    }

    public void setSecondaryColor(int secondaryColor) {
        // Only stored here; it takes effect in the next draw.
        this.secondaryColor = secondaryColor;
    }
}
