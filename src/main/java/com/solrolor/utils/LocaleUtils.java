/*
 * Switches the app language by setting the JVM default locale and updating the configuration of
 * the context's resources to that locale.
 */
package com.solrolor.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public final class LocaleUtils {

    private LocaleUtils() {
    }

    /**
     * Makes the locale the process default and the locale of the context's resources.
     */
    @SuppressWarnings("deprecation")
    public static void updateLocale(Context context, Locale locale) {
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // A copy is edited, so the configuration object the resources returned is not changed
        // before updateConfiguration applies it.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        // This call is deprecated, hence the suppression. Only resources looked up afterwards see
        // the new locale.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
