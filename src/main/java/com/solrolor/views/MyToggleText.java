/*
 * Applies the regular font from FontUtil to this toggle button in every constructor, so instances
 * inflated from XML and instances created in code look the same.
 */
package com.solrolor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

import com.solrolor.views.text.FontUtil;

/**
 * The ToggleButton that uses the regular font type-face
 */
public class MyToggleText extends ToggleButton {

    public MyToggleText(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        setup(context);
    }

    public MyToggleText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public MyToggleText(final Context context) {
        super(context);
        setup(context);
    }

    /**
     * Called last in each constructor, after the superclass has applied its attributes.
     */
    private void setup(final Context context) {
        FontUtil.setTypeFaceRegular(this, context);
    }
}
