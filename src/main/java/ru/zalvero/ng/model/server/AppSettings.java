/*
 * Writes the default start screen id, menu type and menu component id to the shared preferences
 * once, in the three-argument constructor, and reads them back on each getter call, so an instance
 * made with the no-argument constructor sees what any earlier one stored. The screen id getters
 * all return the stored start screen id.
 */
package ru.zalvero.ng.model.server;

import android.content.SharedPreferences;

import ru.zalvero.ng.engine.manager.PrefsManager;

/**
 * Stores the default screen and menu settings in preferences.
 */
@SuppressWarnings("unused")
public class AppSettings {

    public AppSettings() {
    }

    /**
     * The int menu component id is widened and stored with putLong, the same key type
     * getDefaultMenuComponentId reads.
     */
    public AppSettings(long defaultScreenComponentId, String defaultMenuType, int defaultMenuComponentId) {

        SharedPreferences.Editor editor = PrefsManager.getPreferences().edit();
        editor.putLong("defaultScreenComponentId", defaultScreenComponentId);
        editor.putString("defaultMenuType", defaultMenuType);
        editor.putLong("defaultMenuComponentId", defaultMenuComponentId);
        editor.apply();
    }

    public long getDefaultScreenComponentId() {
        // Zero when nothing was stored yet.
        return PrefsManager.getPreferences().getLong("defaultScreenComponentId", 0);
    }

    public long getDefaultMenuComponentId() {
        return PrefsManager.getPreferences().getLong("defaultMenuComponentId", 0);
    }

    public DCInstance.MenuType getDefaultMenuType() {
        return DCInstance.MenuType.fromString(PrefsManager.getPreferences().getString("defaultMenuType", ""));
    }

    /**
     * Narrowed by an int cast, keeping only the low 32 bits of the stored long.
     */
    public int getStartScreenId() {
        return (int) getDefaultScreenComponentId();
    }

    /**
     * The main screen is the start screen.
     */
    public int getMainScreenId() {
        return getStartScreenId();
    }

    public int getScreenId() {
        return getStartScreenId();
    }

    public int getHamburgerScreenId() {
        return (int) getDefaultMenuComponentId();
    }
}
