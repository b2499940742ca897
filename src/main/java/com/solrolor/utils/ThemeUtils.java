/*
 * Resolves a theme attribute on the context's current theme, following references since
 * resolveRefs is true, and returns the raw data of the result.
 */
package com.solrolor.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

public class ThemeUtils {

    public static int getColorFromTheme(Context context, int attributeResource) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(attributeResource, typedValue, true);
        return typedValue.data;
    }

}
