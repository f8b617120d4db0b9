package com.fenralor.user.utill;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Applies the user's chosen language. The choice is read from and written to the app's preferences
 * through the given context, because onAttach runs in attachBaseContext, possibly before MyApp's
 * helpers exist.
 */
public class LocalizationUtil {

    /**
     * Returns a context carrying the saved language, or the device language when none is saved.
     */
    public static Context onAttach(Context context) {
        String lang = new SharedPrefUtill(context).getLanguageCodeWithDefaultValue(Locale.getDefault().getLanguage());
        return updateResources(context, lang);
    }

    /**
     * Saves the language and returns a context carrying it.
     */
    public static Context setLocale(Context context, String languageCode) {
        new SharedPrefUtill(context).setLanguageCode(languageCode);
        return updateResources(context, languageCode);
    }

    private static Context updateResources(Context context, String languageCode) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }
}
