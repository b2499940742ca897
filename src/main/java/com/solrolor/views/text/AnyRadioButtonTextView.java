/*
 * Base radio button that, when inflated with attributes, loads its font through FontUtil and
 * prefers the XML typeface attribute over the subclass default.
 */
package com.solrolor.views.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

abstract public class AnyRadioButtonTextView extends AppCompatRadioButton {

    public AnyRadioButtonTextView(Context context) {
        super(context);
    }

    public AnyRadioButtonTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout editor preview keeps the standard font.
        if (!isInEditMode()) {
            FontUtil.setTypeface(attrs, this, getDefaultFont());
        }
    }

    abstract protected String getDefaultFont();
}
