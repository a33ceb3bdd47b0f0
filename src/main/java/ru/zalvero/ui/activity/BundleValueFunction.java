package ru.zalvero.ui.activity;

import android.os.Bundle;

/**
 * Shared stateless instance; non-Bundle input throws ClassCastException before reaching
 * ScreenActivity.
 */
final class BundleValueFunction implements com.a.a.a.d {

    private static final BundleValueFunction INSTANCE = new BundleValueFunction();

    private BundleValueFunction() {
    }

    public static com.a.a.a.d getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        return ScreenActivity.access$2700((Bundle) (value));
    }
}
