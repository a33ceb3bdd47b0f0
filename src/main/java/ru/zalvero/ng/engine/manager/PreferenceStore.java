/*
 * Gives the app one lazily created store over a private SharedPreferences file. Each value is
 * addressed by a key joined from type, id and name. Writers pick the typed put by the value's
 * runtime class, and getters read back with a matching type, returning a default or null when
 * nothing is stored. Writes go through apply(), so the in-memory value is updated at once while
 * the disk write happens in the background.
 */
package ru.zalvero.ng.engine.manager;

import android.content.Context;
import android.content.SharedPreferences;

import ru.zalvero.ZalveroApplication;
import ru.zalvero.database.object.EntityObject;

/**
 * Typed key-value flags kept per entity (type and id) in the app-private "PreferenceStore"
 * preferences file, e.g. "favorite", "RATED", "voted", "IS_CURRENT_EVENT".
 */
public class PreferenceStore {

    private static PreferenceStore instance;

    private final SharedPreferences preferences;

    private PreferenceStore() {
        preferences = ZalveroApplication.getInstance().getSharedPreferences("PreferenceStore",
                Context.MODE_PRIVATE);
    }

    /**
     * The synchronized check keeps the store to a single instance even when first requested from
     * several threads.
     */
    public static synchronized PreferenceStore getInstance() {
        if (instance == null) {
            instance = new PreferenceStore();
        }
        return instance;
    }

    /**
     * Example: type "discussion", id 7 and name "discussionLastMessageId" give
     * "discussion_7_discussionLastMessageId". An int id widens to long, so both overloads build
     * the same key for the same number.
     */
    private static String key(String type, long id, String name) {
        return type + "_" + id + "_" + name;
    }

    /**
     * Stores a Boolean, Integer, Long or String value; any other value is stored as its string.
     */
    public void putTypedPreference(String type, int id, String name, Object value) {
        final String key = key(type, id, name);
        final SharedPreferences.Editor editor = preferences.edit();
        // Reads must use the getter of the type that was written, because SharedPreferences throws
        // ClassCastException when, for example, getBoolean meets a key stored as a String. A null
        // value falls to the last branch and is stored as the string "null".
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    public void removeTypedPreference(String type, int id, String name) {
        preferences.edit().remove(key(type, id, name)).apply();
    }

    /**
     * Builds the same key as removeTypedPreference, but takes a long id.
     */
    public void removeValue(String type, long id, String name) {
        preferences.edit().remove(key(type, id, name)).apply();
    }

    public boolean hasValue(String type, long id, String name) {
        return preferences.contains(key(type, id, name));
    }

    /**
     * Returns defValue when the key is absent.
     */
    public boolean getFlagOrDefault(String type, long id, String name, boolean defValue) {
        return preferences.getBoolean(key(type, id, name), defValue);
    }

    public boolean getFlag(String type, long id, String name) {
        return getFlagOrDefault(type, id, name, false);
    }

    /**
     * Returns the stored boolean, not whether the key exists; hasValue checks for presence.
     */
    public boolean hasFlag(String type, long id, String name) {
        return getFlag(type, id, name);
    }

    public boolean getFlagFor(EntityObject entity, String name, boolean defValue) {
        return getFlagOrDefault(entity.getType(), entity.getId(), name, defValue);
    }

    public void setValue(EntityObject entity, String name, Object value) {
        putTypedPreference(entity.getType(), entity.getId(), name, value);
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public Integer getIntPreference(String type, long id, String name) {
        final String key = key(type, id, name);
        // contains is checked first because getInt alone cannot tell a stored 0 from a missing
        // key.
        return preferences.contains(key) ? preferences.getInt(key, 0) : null;
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public String getValue(String type, long id, String name) {
        // Throws ClassCastException if the key holds a non-String value.
        return preferences.getString(key(type, id, name), null);
    }
}
