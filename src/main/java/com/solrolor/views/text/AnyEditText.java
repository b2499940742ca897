/*
 * Base EditText whose attribute constructor applies a font named by the XML typeface attribute, or
 * else by the subclass default.
 */
package com.solrolor.views.text;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

abstract public class AnyEditText extends EditText {
    public AnyEditText(Context context) {
        super(context);
    }

    public AnyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Skipped in the layout editor preview.
        if (!isInEditMode()) {
            FontUtil.setTypeface(attrs, this, getDefaultFont());
        }
    }

    abstract protected String getDefaultFont();
}
