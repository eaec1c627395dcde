package com.et.market.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Applies the app language chosen in the language settings to a context. An empty language code
 * leaves the context's own locale in place.
 */
public class LocaleHelper {

    /** Wraps the base context of an activity so its resources use the given language. */
    public static Context onAttach(Context base, String language) {
        // A null context or an empty code returns base unchanged, so the device locale applies.
        if (base == null || TextUtils.isEmpty(language)) {
            return base;
        }
        return setLocale(base, language);
    }

    /**
     * Makes the language the default locale and updates the context's resources; returns the
     * context to use for resources in that language.
     */
    public static Context setLocale(Context context, String language) {
        if (context == null || TextUtils.isEmpty(language)) {
            return context;
        }
        Locale locale = new Locale(language);
        // Changes the default for the whole process, so later date and number formatting follows
        // the chosen language too.
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        // Works on a copy; the resources' own configuration changes only through
        // updateConfiguration.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        // Resources created from the returned context carry the new configuration.
        return context.createConfigurationContext(configuration);
    }
}
