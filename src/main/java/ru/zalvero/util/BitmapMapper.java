/*
 * Converts a Bitmap emitted in an Rx chain by handing it to ImageRequest.bitmapToDrawable. One
 * shared instance is used.
 */
package ru.zalvero.util;

import android.graphics.Bitmap;

final class BitmapMapper implements rx.functions.Func1 {
    private static final BitmapMapper INSTANCE = new BitmapMapper();

    private BitmapMapper() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object bitmap) {
        return ImageRequest.bitmapToDrawable((Bitmap) bitmap);
    }
}
