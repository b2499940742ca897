package com.solrolor.view.newswipe.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.solrolor.views.MyTextView;

/**
 * The details part of a profile card, shown when the card is opened. Subclasses inflate their
 * layout in setupUI(), which runs from the constructor, and bind the tagline fields.
 */
public abstract class SolrolorExpandedInfoView extends LinearLayout {

    protected MyTextView mTagline;
    protected android.view.View mLayoutTagLine;

    public SolrolorExpandedInfoView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setupUI(context, null);
    }

    public SolrolorExpandedInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setupUI(context, attrs);
    }

    protected abstract void setupUI(Context context, AttributeSet attrs);

    /**
     * An empty tagline hides the tagline section.
     */
    public void setTagline(String tagline) {
        boolean empty = tagline == null || tagline.trim().isEmpty();
        if (mTagline != null) {
            mTagline.setText(empty ? "" : tagline);
        }
        if (mLayoutTagLine != null) {
            mLayoutTagLine.setVisibility(empty ? GONE : VISIBLE);
        }
    }
}
