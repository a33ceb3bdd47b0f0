/*
 * Keeps the server's Android update info as Gson JSON under UPDATE_INFO in the default
 * SharedPreferences. Each foreground event reloads the instance from the API. The requesting flag
 * blocks overlapping requests until UpdateSuccessCallback or UpdateErrorCallback clears it.
 * applySettingsJson saves the androidUpdate found at settings.update in a JSON object, or removes
 * the stored value when any step in that path is missing.
 */
package ru.zalvero.ng.engine.manager;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import ru.zalvero.ZalveroApplication;
import ru.zalvero.network.ZalveroApiManager;
import ru.zalvero.ng.model.server.DCInstance;
import ru.zalvero.util.CommonUtils;
import ru.zalvero.util.NetworkState;

public class UpdateInfoManager implements NetworkState.Listener {

    private SharedPreferences preferences;

    /**
     * Package-visible so that both callbacks can reset it, and set before subscribing so that a
     * second foreground event in the meantime returns early.
     */
    boolean requesting = false;


    public UpdateInfoManager() {
        // Each new instance registers its own network-state listener.
        NetworkState.getInstance().addListener(this);
        preferences = PreferenceManager.getDefaultSharedPreferences(ZalveroApplication.getInstance());
    }

    @Override
    public void onForeground() {
        requestUpdateInfo();
    }

    @Override
    public void onBackground() {
    }

    private void requestUpdateInfo() {
        if (requesting) {
            return;
        }
        requesting = true;
        ZalveroApiManager.getInstance().loadInstance().subscribe(UpdateSuccessCallback.create(this),
                UpdateErrorCallback.create(this));
    }

    public void applySettingsJson(com.google.gson.JsonObject jsonObject) {
        // A missing "settings" element makes Gson return null, which yields an empty Optional and
        // clears the stored info.
        if(jsonObject == null) return;
            DCInstance.Config.Update.AndroidUpdate androidUpdate = (DCInstance.Config.Update.AndroidUpdate) com.annimon.stream.Optional
                    .ofNullable(CommonUtils.gson.fromJson(jsonObject.get("settings"), DCInstance.Config.class))
                    .map(SettingsExtractor.getInstance())
                    .map(UpdateInfoExtractor.getInstance())
                    .orElse(null);
            if (androidUpdate != null) {
                saveUpdateInfo(androidUpdate);
            } else {
                clearUpdateInfo();
            }
    }

    private void clearUpdateInfo() {
        preferences.edit().remove("UPDATE_INFO").apply();
    }

    public void saveUpdateInfo(DCInstance.Config.Update.AndroidUpdate androidUpdate) {
        preferences.edit().putString("UPDATE_INFO", CommonUtils.gson.toJson(androidUpdate)).apply();
    }

    public DCInstance.Config.Update.AndroidUpdate getAndroidUpdate() {
        // Returns null when nothing is stored, because Gson's fromJson returns null for a null
        // string.
        return CommonUtils.gson.fromJson(preferences.getString("UPDATE_INFO", null), DCInstance.Config.Update.AndroidUpdate.class);
    }

    public void setRequesting(boolean requesting) {
        this.requesting = requesting;
    }
}
