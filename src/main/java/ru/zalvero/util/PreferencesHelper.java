/*
 * Thin base class for typed access to one SharedPreferences instance, by default the one
 * PrefsManager supplies. Subclasses read with defaults of false, 0 or "" and write single values
 * through putValue, which commits synchronously.
 */
package ru.zalvero.util;

import android.content.SharedPreferences;

import ru.zalvero.ng.engine.manager.PrefsManager;

public class PreferencesHelper {
    
    private SharedPreferences prefs;
    
    public PreferencesHelper(SharedPreferences prefs) {
        this.prefs = prefs;
    }
    
    public PreferencesHelper() {
        this(PrefsManager.getPreferences());
    }
    
    protected boolean getBooleanOrFalse(String key) {
        return getBoolean(key, false);
    }
    
    protected int getInt(String key) {
        return getInt(key, 0);
    }
    
    protected String getString(String key) {
        return getString(key, "");
    }
    
    protected boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }
    
    protected int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }
    
    protected String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }
    
    /**
     * Stores only Boolean, Integer, Long, Float and String. Any other type, or null, leaves the
     * editor unchanged, but commit still runs.
     */
    protected void putValue(String key, Object value) {
        SharedPreferences.Editor editor = edit();
        
        if (value instanceof Boolean)
            editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer)
            editor.putInt(key, (Integer) value);
        else if (value instanceof Long)
            editor.putLong(key, (Long) value);
        else if (value instanceof Float)
            editor.putFloat(key, (Float) value);
        else if (value instanceof String)
            editor.putString(key, (String) value);
        
        editor.commit();
    }
    
    /**
     * Each call returns a new editor, and its changes persist only after commit or apply.
     */
    protected SharedPreferences.Editor edit() {
        return prefs.edit();
    }
    
    public SharedPreferences getPreferences() {
        return prefs;
    }
}
