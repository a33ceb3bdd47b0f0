/*
 * Converts a Drawable emitted in an Rx chain into a Bitmap via ImageRequest.toBitmap. One shared
 * instance is used.
 */
package ru.zalvero.util;

import android.graphics.drawable.Drawable;

final class DrawableMapper implements rx.functions.Func1 {
    private static final DrawableMapper INSTANCE = new DrawableMapper();

    private DrawableMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object drawable) {
        return ImageRequest.toBitmap((Drawable) drawable);
    }
}
