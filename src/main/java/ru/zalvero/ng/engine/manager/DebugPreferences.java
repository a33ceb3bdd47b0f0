/*
 * Wraps the private "debug" SharedPreferences file and holds one boolean IS_DEBUG flag, which
 * defaults to false when it is unset.
 */
package ru.zalvero.ng.engine.manager;

import android.content.Context;

import ru.zalvero.ZalveroApplication;
import ru.zalvero.util.PreferencesHelper;

public class DebugPreferences extends PreferencesHelper {

    private static DebugPreferences instance;

    public DebugPreferences() {
        super(ZalveroApplication.getInstance().getSharedPreferences("debug", 
                Context.MODE_PRIVATE));
    }

    /**
     * Synchronized so that concurrent first calls create one shared instance. The constructor is
     * public, so direct construction makes separate objects over the same file.
     */
    public synchronized static DebugPreferences getInstance() {
        if (instance == null) {
            instance = new DebugPreferences();
        }
        return instance;
    }

    public boolean isDebug() {
        return getBoolean("IS_DEBUG", false);
    }

    public void setDebug(boolean debug) {
        putValue("IS_DEBUG", debug);
    }
}
