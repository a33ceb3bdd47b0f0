/*
 * Gets SharedPreferences through the application instance, so callers need no Context. It also
 * exposes one static WeakHandler bound to the main looper.
 */
package ru.zalvero.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import ru.zalvero.ZalveroApplication;

public class PreferenceUtils {

	public static final com.badoo.mobile.util.WeakHandler mainHandler = new com.badoo.mobile.util.WeakHandler(Looper.getMainLooper());

	public static SharedPreferences getDefaultPrefs() {
		return PreferenceManager.getDefaultSharedPreferences(ZalveroApplication.getInstance());
	}
	
	/**
	 * The tag names a private preferences file, so the same tag always reaches the same file.
	 */
	public static SharedPreferences getPrefs(String tag) {
		return ZalveroApplication.getInstance().getSharedPreferences(tag, Context.MODE_PRIVATE);
	}


}
