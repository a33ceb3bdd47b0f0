package ru.zalvero.ng.model.server;

import android.content.SharedPreferences;

import ru.zalvero.ng.engine.manager.PrefsManager;

/**
 * Stores the default screen and menu settings in preferences.
 */
@SuppressWarnings("unused")
public class DefaultScreenSettings {

    /**
     * Only reads; the other constructor writes.
     */
    public DefaultScreenSettings() {
    }

    public DefaultScreenSettings(long defaultScreenComponentId, String defaultMenuType, int defaultMenuComponentId) {

        // Writes are applied asynchronously, and the int menu id is stored as a long.
        SharedPreferences.Editor editor = PrefsManager.getPreferences().edit();
        editor.putLong("defaultScreenComponentId", defaultScreenComponentId);
        editor.putString("defaultMenuType", defaultMenuType);
        editor.putLong("defaultMenuComponentId", defaultMenuComponentId);
        editor.apply();
    }

    public long getDefaultScreenComponentId() {
        // Both ids read 0 when nothing was stored.
        return PrefsManager.getPreferences().getLong("defaultScreenComponentId", 0);
    }

    public long getDefaultMenuComponentId() {
        return PrefsManager.getPreferences().getLong("defaultMenuComponentId", 0);
    }

    public DCInstance.MenuType getDefaultMenuType() {
        // Stored as a string and parsed through MenuType.fromString.
        return DCInstance.MenuType.fromString(PrefsManager.getPreferences().getString("defaultMenuType", ""));
    }
}
