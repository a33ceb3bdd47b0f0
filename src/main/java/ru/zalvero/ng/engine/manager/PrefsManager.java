package ru.zalvero.ng.engine.manager;

import android.content.SharedPreferences;

/**
 * Handles preferences
 */
public abstract class PrefsManager<T> {

    /**
     * One holder shared by every subclass. It stays null until setPreferences is called, so that
     * call must come before any getPreferences use.
     */
    private static SharedPreferences mPrefs;

    /**
     * Sets preference holder for this manager and its subclasses
     *
     * @param prefs preferences for this app
     */
    public static void setPreferences(SharedPreferences prefs) {
        mPrefs = prefs;
    }

    /**
     * Returns the preferences set for this manager
     *
     * @return preferences set for this manager
     */
    public static SharedPreferences getPreferences() {
        return mPrefs;
    }
}
