/*
 * Decides whether the one-time image guide should appear and keeps a shown flag in the app
 * preferences. getGuideIds probes drawables named guide0, guide1 and so on in order, and
 * shouldShowGuide combines that list with the flag. After show sets the flag, shouldShowGuide
 * returns false.
 */
package ru.zalvero.base.adapter

import ru.zalvero.ZalveroApplication
import ru.zalvero.ng.engine.manager.PrefsManager
import ru.zalvero.util.CommonUtils
import ru.zalvero.util.PreferencesHelper

object GuidePrefs : PreferencesHelper(PrefsManager.getPreferences()) {

    @JvmStatic
    fun isShownOnce(): Boolean {
        return getBooleanOrFalse(PREFS_IS_SHOWN_ONCE)
    }

    @JvmStatic
    fun show() {
        putValue(PREFS_IS_SHOWN_ONCE, true)
    }

    // Collects the drawables guide0, guide1, ... up to the first missing one
    @JvmStatic
    fun getGuideIds(): List<Int> {
        val context = ZalveroApplication.getInstance()
        val ids = ArrayList<Int>()
        var counter = 0
        var drawableId = CommonUtils.getDrawableIdFromName(context, "guide$counter")
        // The scan stops at the first lookup that returns 0, so with guide0 and guide2 present but
        // no guide1, only guide0's id comes back.
        while (drawableId != 0) {
            ids.add(drawableId)
            counter++
            drawableId = CommonUtils.getDrawableIdFromName(context, "guide$counter")
        }
        return ids
    }

    @JvmStatic
    fun shouldShowGuide(): Boolean {
        val isShownOnce = isShownOnce()
        // The drawable scan runs again on each call, since nothing is cached.
        val hasGuideImages = getGuideIds().size > 0
        return !isShownOnce && hasGuideImages
    }

    private const val PREFS_IS_SHOWN_ONCE: String = "PREFS_IS_SHOWN_ONCE"
}
