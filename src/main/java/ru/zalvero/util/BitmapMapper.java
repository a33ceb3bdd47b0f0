package ru.zalvero.util;

import android.graphics.Bitmap;

/**
 * Stateless, so one shared instance serves every caller; input must be a Bitmap.
 */
final class BitmapMapper implements rx.b.e {
    private static final BitmapMapper INSTANCE = new BitmapMapper();

    private BitmapMapper() {
    }

    public static rx.b.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object bb(Object bitmap) {
        return ImageRequest.bitmapToDrawable((Bitmap) bitmap);
    }
}
