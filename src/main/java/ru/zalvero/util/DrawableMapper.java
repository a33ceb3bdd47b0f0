package ru.zalvero.util;

import android.graphics.drawable.Drawable;

/**
 * Stateless, so one shared instance serves every caller; input must be a Drawable.
 */
final class DrawableMapper implements rx.b.e {
    private static final DrawableMapper INSTANCE = new DrawableMapper();

    private DrawableMapper() {
    }

    public static rx.b.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object bb(Object drawable) {
        return ImageRequest.toBitmap((Drawable) drawable);
    }
}
