/*
 * Holds the instance configuration as one parsed Config in a lazily created singleton. The
 * constructor restores it from the JSON under "SETTINGS" in the default preferences.
 * updateSettings replaces it from new instance data, saves it back, and writes the start screen
 * and menu defaults through AppSettings. Most getters read the current config directly, but the
 * start screen and menu type come from those AppSettings preferences.
 */
package ru.zalvero.ng.engine.manager;

import android.text.TextUtils;
import android.util.Pair;

import java.util.TimeZone;

import ru.zalvero.database.object.DCScreenComponentObject;
import ru.zalvero.ng.model.server.AppSettings;
import ru.zalvero.ng.model.server.DCInstance;
import ru.zalvero.ng.model.server.RatingLabelsStore;
import ru.zalvero.util.CommonUtils;

/**
 * The instance's settings (data.settings of project/info). The last settings received are kept in
 * the default preferences, so a start from the cache has them too.
 */
public class SettingsManager {
    private static SettingsManager instance;

    private DCInstance.Config config;

    private SettingsManager() {
        // With nothing saved the text is "{}", so no field is set from JSON and the null checks in
        // the getters below supply their fallbacks.
        config = CommonUtils.gson.fromJson(
                PrefsManager.getPreferences().getString("SETTINGS", "{}"), DCInstance.Config.class);
    }

    /**
     * Synchronized so that concurrent first calls build a single instance; that first call reads
     * preferences on the calling thread.
     */
    public static synchronized SettingsManager getInstance() {
        if (instance == null) {
            instance = new SettingsManager();
        }
        return instance;
    }

    /**
     * Takes the "settings" object of the instance data; data without it keeps the current settings.
     */
    public void updateSettings(com.google.gson.JsonObject data) {
        // Null data, or data without "settings", leaves both config and every preference
        // untouched.
        if (data != null && data.has("settings")) {
            config = CommonUtils.gson.fromJson(data.get("settings"), DCInstance.Config.class);
            // Persisting lets the constructor restore this config on the next start.
            PrefsManager.getPreferences().edit().putString("SETTINGS", CommonUtils.gson.toJson(config)).apply();
            // The AppSettings constructor writes the preferences that getSettings, getStartScreen
            // and getMenuType read; with no menu object it stores a null type and menu id 0.
            new AppSettings(config.startingComponentId, config.menu != null ? config.menu.type : null,
                    config.menu != null ? config.menu.id : 0);
            new RatingLabelsStore(config.ratingLabels);
        }
    }

    /**
     * Dates and times are shown in the instance's time zone when it names one.
     */
    public void applyTimeZone() {
        // isEmpty covers both null and "", so an instance without a zone keeps the process
        // default.
        if (!TextUtils.isEmpty(config.timeZone)) {
            // Changes the default for the whole process; an id TimeZone does not recognise
            // resolves to GMT.
            TimeZone.setDefault(TimeZone.getTimeZone(config.timeZone));
        }
    }

    /**
     * A fresh AppSettings holds no state; its getters read preferences on each call.
     */
    public AppSettings getSettings() {
        return new AppSettings();
    }

    public RatingLabelsStore getScreenSettings() {
        return new RatingLabelsStore(null);
    }

    public DCScreenComponentObject getStartScreen() {
        // The id is the long stored by updateSettings, narrowed to int by getStartScreenId.
        return NoteDataManager.findItemById(getSettings().getStartScreenId());
    }

    public int getAuthScreenId() {
        return config.authScreenId != null ? config.authScreenId : 0;
    }

    public DCInstance.MenuType getMenuType() {
        return getSettings().getDefaultMenuType();
    }

    public DCInstance.ApplicationState getApplicationState() {
        return config.applicationState;
    }

    public String getDataUpdateType() {
        return config.dataUpdateType != null ? config.dataUpdateType : "";
    }

    /**
     * Debug switch "Local json": the bundled drupal.json replaces project/info.
     */
    public boolean isLocalJson() {
        // Read from preferences on every call, so it is independent of the loaded config and
        // survives updateSettings.
        return PrefsManager.getPreferences().getBoolean("LOCAL_JSON", false);
    }

    public void setLocalJson(boolean localJson) {
        PrefsManager.getPreferences().edit().putBoolean("LOCAL_JSON", localJson).apply();
    }

    /**
     * The promo shown once the first screen is up, when the instance asks for it on start.
     */
    public boolean isInitialActionPending() {
        return config.showPromoOnStart;
    }

    public boolean isNeedAuthOnStart() {
        return config.needAuthOnStart;
    }

    public boolean isNoteModeEnabled() {
        return config.noteEnabled;
    }

    public boolean isFireStateDisabled() {
        return config.fireStateDisabled;
    }

    public boolean isFireModuleEnabled() {
        return config.fireModuleEnabled;
    }

    public boolean isContentClosed() {
        return config.contentClosed;
    }

    public boolean isTimelineEnabled() {
        // A null Boolean counts as disabled instead of failing on unboxing.
        return config.timeLineEnabled != null && config.timeLineEnabled;
    }

    public int getTimeLineStart() {
        return config.timeLineStartValue != null ? config.timeLineStartValue : 9;
    }

    public int getTimeLineEnd() {
        return config.timeLineEndValue != null ? config.timeLineEndValue : 21;
    }

    public Pair<Integer, Integer> getTimeLineRange() {
        // Both ends go through their getters, so with neither value set the pair is (9, 21).
        return new Pair<>(getTimeLineStart(), getTimeLineEnd());
    }

    public int getTimeStep() {
        return config.currentTimeFilterTimeStep != null ? config.currentTimeFilterTimeStep : 4;
    }

    public int getCurrentEventDay() {
        return config.currentEventDay;
    }

    public boolean isShowDeveloperInfo() {
        return config.showDeveloperInfo;
    }

    public boolean isQuestionToUserEnabled() {
        return config.questionToUserEnabled;
    }

    public boolean isPushNotificationEnabled() {
        return config.pushNotificationEnabled;
    }

    public boolean isCurrentTimeOnEventEnabled() {
        return config.currentTimeOnEventEnabled;
    }

    public boolean isBottomAdEnabled() {
        return config.bottomAdEnabled;
    }

    public boolean isRatingEnabled() {
        return config.ratingEnabled;
    }

    public boolean isSetRatingOnlyAfterEventStartEnabled() {
        return config.setRatingOnlyAfterEventStartEnabled;
    }

    public String getAssetPath() {
        return config.assetsPathPrefix;
    }

    public String getApplicationName() {
        return config.applicationName;
    }

    public String getApplicationLogo() {
        return config.applicationLogo;
    }
}
