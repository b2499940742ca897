/*
 * Shows a single line of tagline text: each of the three constructors inflates the same small
 * layout and binds its text view, so the setter works whichever constructor created the view.
 */
package com.solrolor.view.newswipe.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solrolor.view.newswipe.R;

public class TaglineView extends FrameLayout {
    private TextView mTagline;

    public TaglineView(Context context) {
        super(context);

        setupUI(context);
    }

    public TaglineView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setupUI(context);
    }

    public TaglineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setupUI(context);
    }

    private void setupUI(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.tagline_view, this);

        mTagline = findViewById(R.id.tvTagline);
    }

    /**
     * Trims surrounding whitespace, and null is passed through as null text.
     */
    public void setText(String tagline) {
        mTagline.setText(tagline != null ? tagline.trim() : null);
    }

    /**
     * Gives callers the inner TextView so they can style it directly.
     */
    public TextView getTaglineTextView() {
        return mTagline;
    }
}
