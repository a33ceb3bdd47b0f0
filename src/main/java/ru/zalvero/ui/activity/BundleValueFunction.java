/*
 * Shared stateless stream mapper that casts each input to Bundle and returns
 * ScreenActivity.getSavedGeneratedId for it; a non-Bundle input throws ClassCastException.
 */
package ru.zalvero.ui.activity;

import android.os.Bundle;

final class BundleValueFunction implements com.annimon.stream.function.Function {

    private static final BundleValueFunction INSTANCE = new BundleValueFunction();

    private BundleValueFunction() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        return ScreenActivity.getSavedGeneratedId((Bundle) (value));
    }
}
