/*
 * Subclasses supply only a default font name; each constructor that takes attributes passes it,
 * with those attributes, to FontUtil.setTypeface.
 */
package com.solrolor.views.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view whose font comes from assets, chosen by the typeface attribute or else by
 * getDefaultFont().
 */
abstract public class AnyTextView extends AppCompatTextView {

    /**
     * Applies no font, so a view built from code alone keeps the superclass's typeface.
     */
    public AnyTextView(Context context) {
        super(context);
    }

    public AnyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Skipped in a layout editor's preview, where isInEditMode returns true.
        if (!isInEditMode()) {
            FontUtil.setTypeface(attrs, this, getDefaultFont());
        }
    }

    public AnyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            FontUtil.setTypeface(attrs, this, getDefaultFont());
        }
    }

    /**
     * Called from the constructor before a subclass's fields are initialised, so it must not read
     * them.
     */
    abstract protected String getDefaultFont();
}
