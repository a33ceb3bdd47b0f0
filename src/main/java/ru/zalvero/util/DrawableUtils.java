/*
 * Builds and applies theme-driven colors and drawables. It parses entity color fields, wraps
 * colors into pressed and normal StateListDrawables or ColorStateLists, tints drawables and
 * assembles state lists from resource arrays. Colors come as raw ints or from
 * ThemeManager.getColor for a ColorType. The view helpers end in setViewBackground, which picks
 * the setter that exists on the running API level. On Lollipop and later, pressed states use
 * RippleUtils ripples and tinting sets a color filter. Earlier versions get flat ColorDrawables
 * and redraw tinted bitmaps.
 */
package ru.zalvero.util;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.manager.ThemeManager;
import ru.zalvero.ng.engine.manager.ThemeManager.ColorType;

public class DrawableUtils {
    private static final String TAG = DrawableUtils.class.getSimpleName();

    public static void applyColor(EntityObject entity, String fieldName, com.annimon.stream.function.Consumer<Integer> target) {
        applyColorField(entity, fieldName, null, target);
    }

    public static void applyColorWithDefault(EntityObject entity, String fieldName,
                                             ColorType colorType, com.annimon.stream.function.Consumer<Integer> target) {
        applyColorField(entity, fieldName, ThemeManager.getColor(colorType), target);
    }

    /**
     * Falls back to defaultColor when the field is empty or Color.parseColor rejects it; the
     * failure is only logged. When the result is still null, as with applyColor and an unusable
     * field, target is never called.
     */
    public static void applyColorField(EntityObject entity, String fieldName,
                                       Integer defaultColor,
                                       com.annimon.stream.function.Consumer<Integer> target) {
        String color = entity.getString(fieldName);


        Integer value = defaultColor;

        if (!TextUtils.isEmpty(color)) {
            try {
                value = Color.parseColor(color);
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "can't parse color: " + color);
            }
        }

        if (value != null) {
            target.accept(value);
        }
    }

    /**
     * Gives the same result as setPressedBackground: only the pressed state is colored and the
     * rest stays transparent.
     */
    public static void setBackgroundStateColor(int pressedColor, View... views) {
        // Each view gets its own drawable instance, as setPressedBackground does.
        for (View view : views) {
            final StateListDrawable drawable = createStateDrawable(Color.TRANSPARENT, pressedColor);
            setViewBackground(view, drawable);
        }
    }

    public static void setBackgroundThemeColor(ColorType colorType, View... views) {
        final int themeColor = ThemeManager.getColor(colorType);
        setBackgroundStateColor(themeColor, views);
    }

    /**
     * Theme colors are resolved once, before the loop. Each view still gets a fresh
     * StateListDrawable, because a drawable's state follows a single view.
     */
    public static void setPressedThemeColors(ColorType backgroundColorType,
                                         ColorType pressedColorType, View... views) {
        int backgroundColor = ThemeManager.getColor(backgroundColorType);
        int pressedColor = ThemeManager.getColor(pressedColorType);

        for (View view : views) {
            setViewBackground(view, createStateDrawable(backgroundColor, pressedColor));
        }
    }

    public static void setPressedBackground(int pressedColor, View... views) {
        for (View view : views) {
            setViewBackground(view, createStateDrawable(Color.TRANSPARENT, pressedColor));
        }
    }

    public static void setBackgroundStates(int normalColor, int pressedColor, View... views) {
        for (View view : views) {
            setViewBackground(view, createStateDrawable(normalColor, pressedColor));
        }
    }

    public static Drawable getTintedDrawable(Resources res, int resId, int tintColor) {
        final Drawable drawable = res.getDrawable(resId);
        return tintDrawable(res, drawable, tintColor);
    }

    /**
     * mutate keeps the color filter from spreading to other drawables that share the same loaded
     * state. Before Lollipop a new BitmapDrawable is drawn with SRC_ATOP and returned. From
     * Lollipop on, the same drawable comes back with the filter set. Null in gives null out.
     */
    public static Drawable tintDrawable(Resources res, Drawable drawable, int tintColor) {
        if (drawable != null) {
            drawable.mutate();

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                final Bitmap bitmap = toBitmap(drawable);
                final Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                final Canvas canvas = new Canvas(result);

                final Paint paint = new Paint();
                paint.setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP));
                canvas.drawBitmap(bitmap, 0, 0, paint);

                return new BitmapDrawable(res, result);
            } else {
                drawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
            }
        }

        return drawable;
    }

    /**
     * A null view is ignored. setBackground only exists from Jelly Bean, so older versions use
     * setBackgroundDrawable.
     */
    public static void setViewBackground(View view, Drawable drawable) {
        if (view != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackgroundDrawable(drawable);
            } else {
                view.setBackground(drawable);
            }
        }
    }

    /**
     * The pressed entry is added before the catch-all empty state because StateListDrawable uses
     * the first entry whose states match. The empty set matches everything and would otherwise
     * hide the pressed color. A transparent color adds no entry, so that state draws nothing.
     */
    public static StateListDrawable createStateDrawable(int normalColor, int pressedColor) {
        StateListDrawable stateListDrawable = new StateListDrawable();

        if (pressedColor != Color.TRANSPARENT) {
            final Drawable pressedDrawable;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                pressedDrawable = new ColorDrawable(pressedColor);
            } else {
                pressedDrawable = RippleUtils.createRippleDrawable(pressedColor);
            }

            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        }

        if (normalColor != Color.TRANSPARENT) {
            stateListDrawable.addState(new int[]{}, new ColorDrawable(normalColor));
        }

        return stateListDrawable;
    }

    public static ColorStateList createColorStateList(ColorType backgroundColorType,
                                                      ColorType pressedColorType) {

        final int backgroundColor = ThemeManager.getColor(backgroundColorType);
        final int pressedColor = ThemeManager.getColor(pressedColorType);

        return createColorStateListFromInts(backgroundColor, pressedColor);
    }

    /**
     * Pressed comes first for the same first-match reason. With a transparent background every
     * other state is transparent. With a transparent pressed color a single color applies to every
     * state.
     */
    public static ColorStateList createColorStateListFromInts(int backgroundColor,
                                                              int pressedColor) {
        final ColorStateList colorStateList;

        // The background color is transparent, so pressed maps to pressedColor and every other
        // state to transparent.
        if (backgroundColor == Color.TRANSPARENT) {
            colorStateList = new ColorStateList(new int[][] {new int[] {android.R.attr.state_pressed},
                    new int[0]}, new int[] {pressedColor, Color.TRANSPARENT});
        } else if (pressedColor == Color.TRANSPARENT) {
            colorStateList = new ColorStateList(new int[][] {new int[0]}, new int[] {backgroundColor});
        } else {
            colorStateList = new ColorStateList(new int[][] {
                    new int[] {android.R.attr.state_pressed},
                    new int[0]}, new int[] {pressedColor, backgroundColor});
        }

        return colorStateList;
    }

    /**
     * Same first-match ordering as createStateDrawable, with rounded solid shapes in place of flat
     * colors.
     */
    public static StateListDrawable createRoundedStateDrawable(int normalColor, int pressedColor, int cornerRadius) {
        StateListDrawable stateListDrawable = new StateListDrawable();

        if (pressedColor != Color.TRANSPARENT) {
            final Drawable pressedDrawable = createRoundedDrawable(cornerRadius, pressedColor);
            stateListDrawable.addState(new int[] {android.R.attr.state_pressed}, pressedDrawable);
        }

        if (normalColor != Color.TRANSPARENT) {
            stateListDrawable.addState(new int[]{}, createRoundedDrawable(cornerRadius, normalColor));
        }

        return stateListDrawable;
    }

    public static StateListDrawable createDefaultRoundedStateDrawable(int normalColor) {
        // The pressed color is the normal color at 95% brightness, with a 5 px corner radius.
        return createRoundedStateDrawable(normalColor, darken(normalColor), 5);
    }

    /**
     * Both gradient stops are the same color, so the shape is a solid fill with rounded corners.
     */
    public static Drawable createRoundedDrawable(float radius, int color) {
        final GradientDrawable drawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, new int[] {color, color});

        drawable.setCornerRadius(radius);

        return drawable;
    }

    public static GradientDrawable createGradientDrawable(GradientDrawable.Orientation orientation,
                                                          ColorType primaryColorType,
                                                          ColorType secondaryColorType) {
        return new GradientDrawable(orientation, new int[]{
                ThemeManager.getColor(primaryColorType),
                ThemeManager.getColor(secondaryColorType)});
    }

    /**
     * Scales only the HSV value channel: a color with V = 1.0 becomes V = 0.95, with hue and
     * saturation kept.
     */
    public static int darken(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.95f;
        return Color.HSVToColor(hsv);
    }

    /**
     * states[i] pairs with stateDrawables[i], and order sets match priority as in any
     * StateListDrawable. Mismatched lengths throw before anything is built.
     */
    public static StateListDrawable createStateDrawableFromStates(int[][] states, Drawable... stateDrawables) {
        if (states.length != stateDrawables.length) {
            throw new RuntimeException("Length of statesArray must be equal to count of drawables!");
        }

        StateListDrawable stateListDrawable = new StateListDrawable();

        for(int i = 0; i < states.length; ++i) {
            stateListDrawable.addState(states[i], stateDrawables[i]);
        }

        return stateListDrawable;
    }

    /**
     * Each entry of the outer array names a nested array of state attribute strings. "?" is
     * stripped and the rest is parsed as an integer attribute id. An entry that is only "?" makes
     * that row an empty state set, which matches every state. An outer entry with no resource id
     * leaves its row null. A non-numeric string throws NumberFormatException. Both TypedArrays are
     * recycled after reading.
     */
    public static int[][] parseStateArray(Resources res, int arrayResId) {
        final TypedArray array = res.obtainTypedArray(arrayResId);

        final int[][] states = new int[array.length()][];

        for (int i = 0; i < array.length(); i++) {
            int arrayId = array.getResourceId(i, -1);

            if (arrayId >= 0) {
                final TypedArray stateArray = res.obtainTypedArray(arrayId);
                states[i] = new int[stateArray.length()];

                for (int j = 0; j < stateArray.length(); j++) {
                    String value = stateArray.getString(j);
                    if (!TextUtils.isEmpty(value)) {
                        value = value.replace("?", "");
                        if (TextUtils.isEmpty(value)) {
                            states[i] = new int[0];
                            break;
                        }

                        states[i][j] = Integer.valueOf(value);
                    }
                }

                stateArray.recycle();
            }
        }

        array.recycle();

        return states;
    }

    public static StateListDrawable createStateDrawableFromResources(Resources res, int arrayResId,
                                                                     Drawable... stateDrawables) {
        final int[][] states = parseStateArray(res, arrayResId);
        return createStateDrawableFromStates(states, stateDrawables);
    }

    public static StateListDrawable createTintedStateDrawable(Resources res, int arrayResId, int tintColor,
                                                              Drawable... stateDrawables) {
        final int[][] states = parseStateArray(res, arrayResId);
        final StateListDrawable drawable = createStateDrawableFromStates(states, stateDrawables);
        // The filter is set on the whole StateListDrawable, so every state is tinted with the same
        // color.
        drawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);

        return drawable;
    }

    public static int withAlpha(int colorInt, float alpha) {
        // alpha is expected in 0..1 and is truncated, so 0.5 gives 127, not 128.
        int alphaInt = (int) (255 * alpha);
        return android.support.v4.graphics.ColorUtils.setAlphaComponent(colorInt, alphaInt);
    }

    public static int withAlphaForType(ColorType type, float alpha) {
        int colorInt = ThemeManager.getColor(type);
        return withAlpha(colorInt, alpha);
    }

    /**
     * A BitmapDrawable's own bitmap is returned as-is, not copied. Other drawables are drawn into
     * a new ARGB_8888 bitmap at their intrinsic size. Drawables with no intrinsic size, such as a
     * ColorDrawable reporting -1, get a 1 by 1 bitmap.
     */
    private static Bitmap toBitmap(Drawable drawable) {
        Bitmap bitmap;

        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }

        if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }

        final Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
