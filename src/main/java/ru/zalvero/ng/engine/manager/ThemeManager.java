/*
 * Loads colors from the theme.json asset, parses each known color entry into an int and stores it
 * in the shared preferences from PrefsManager; getColor and hasColor read those stored values
 * back. setPreferences must be called before init or applyTheme, because applyTheme writes through
 * getPreferences.
 */
package ru.zalvero.ng.engine.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Manages application's appearance
 */
public class ThemeManager extends PrefsManager<ThemeManager> {

    public static void init(Context context) {
        String theme = readThemeAsset(context);
        applyTheme(theme);
    }

    /**
     * Parses theme JSON and stores its colors in preferences
     *
     * @param theme theme JSON config
     */
    public static void applyTheme(String theme) {
        // Invalid JSON is logged, and the stored colors are left untouched.
        JSONObject colorObject = null;
        try {
            colorObject = new JSONObject(theme);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (colorObject != null) {
            final SharedPreferences preferences = getPreferences();
            final SharedPreferences.Editor editor = preferences.edit();
            // additionalElementColor always gets a value before the loop, so it is always written.
            ensureDefaultColor(colorObject);
            // Each ColorType is processed in turn and JSON keys outside the enum are ignored. A
            // present key is parsed, and a parse failure keeps the previously stored value, or 0
            // if there was none. An absent key is removed, so hasColor then returns false.
            for (ColorType type : ColorType.values()) {
                final String key = type.colorKey;
                if (colorObject.has(key)) {
                    int color = 0;
                    try {
                        color = parseColorValue(colorObject.getJSONObject(key));
                    } catch (JSONException | IllegalArgumentException ignored) {
                        color = preferences.getInt(key, color);
                    } finally {
                        editor.putInt(key, color);
                    }
                } else {
                    editor.remove(key);
                }
            }
            editor.apply();
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a malformed HEX. An optional alpha
     * between 0 and 1 is scaled to 0–255 and truncated, so 0.5 gives 127.
     */
    private static int parseColorValue(final JSONObject colorBundle) throws JSONException {
        final int color = Color.parseColor(colorBundle.getString("HEX"));
        if (colorBundle.has("alpha")) {
            return android.support.v4.graphics.ColorUtils.setAlphaComponent(color, (int)(255D * colorBundle.getDouble("alpha")));
        } else {
            return color;
        }
    }

    /**
     * Return cached color value for color type
     *
     * @param type color type
     * @return cached color value
     */
    public static int getColor(ColorType type) {
        // Returns 0 when no color is stored; callers can use hasColor to tell a missing color from
        // a stored 0.
        return getPreferences().getInt(type.colorKey, 0);
    }

    /**
     * Check if theme preferences contains color value for provided type
     *
     * @param color type of color
     * @return true if theme color contains provided color type
     */
    public static boolean hasColor(ColorType color) {
        return getPreferences().contains(color.colorKey);
    }

    /**
     * Reads the whole asset as UTF-8 and returns null when it cannot be opened or read.
     */
    public static String readThemeAsset(Context context) {
        String result = null;
        try {
            InputStream is = context.getAssets().open("theme.json");

            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            result = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return result;
    }

    /**
     * Adds a fixed default HEX only when the key is missing; an existing entry is left as it is,
     * even if it is malformed.
     */
    private static void ensureDefaultColor(final JSONObject colorObject) {
        if (!colorObject.has(ColorType.ADDITIONAL_ELEMENTS_COLOR.colorKey)) {
            final JSONObject insert = new JSONObject();
            try {
                insert.put("HEX", "#00c043");
                colorObject.put(ColorType.ADDITIONAL_ELEMENTS_COLOR.colorKey, insert);
            } catch (JSONException e) {
                timber.log.Timber.e(e);
            }
        }
    }

    /**
     * Each constant's key is both the JSON field read from the theme and the preference key its
     * color is stored under.
     */
    public enum ColorType {
        SEPARATE_BASE_COLOR("separateBaseColor"),
        MENU_ELEMENT_BACKGROUND_COLOR("menuElementBackgroundColor"),
        CELL_SELECT_COLOR("cellSelectColor"),
        BASE_DARK_COLOR("baseDarkColor"),
        TINT_COLOR("tintColor"),
        CLOSED_TINT_COLOR("closedTintColor"),
        BASE_COLOR("baseColor"),
        GRADIENT_END_COLOR("gradientEndColor"),
        GRADIENT_START_COLOR("gradientStartColor"),
        SEPARATE_TABLE_COLOR("separateTableColor"),
        TABLE_VIEW_CELL_SELECTOR_COLOR("tableViewCellSelectColor"),
        ACTIVE_INDOOR_COLOR("activeIndoorColor"),
        PASSIVE_INDOOR_COLOR("passiveIndoorColor"),
        ELEMENT_DEFAULT_TINT_COLOR("elementDefaultTintColor"),
        MENU_TINT_COLOR("menuTintColor"),
        STATUS_BAR_COLOR("statusBarColor"),
        ADDITIONAL_ELEMENTS_COLOR("additionalElementColor");

        private final String colorKey;

        ColorType(String key) {
            this.colorKey = key;
        }
    }
}
