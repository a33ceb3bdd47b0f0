/*
 * Reads colors from ThemeManager and wraps them in a ColorDrawable.
 */
package ru.zalvero.util;

import android.graphics.drawable.ColorDrawable;

import ru.zalvero.ng.engine.manager.ThemeManager;

public class ThemeColors {

	public static int getThemeColor(ThemeManager.ColorType colorType) {
		return ThemeManager.getColor(colorType);
	}

	public static ColorDrawable createColorDrawable(ThemeManager.ColorType colorType) {
		return new ColorDrawable(getThemeColor(colorType));
	}

}
