/*
 * Shared Func0 singleton that returns the theme's additional-elements color, looking it up in
 * ThemeManager on every call so that theme changes are picked up.
 */
package ru.zalvero.ng.engine.manager;

import rx.functions.Func0;

final class AdditionalColorSupplier implements Func0 {

    private static final AdditionalColorSupplier instance = new AdditionalColorSupplier();

    private AdditionalColorSupplier() {
    }

    public static Func0 getInstance() {
        return instance;
    }

    @Override
    public Object call() {
        return ThemeManager.getColor(ThemeManager.ColorType.ADDITIONAL_ELEMENTS_COLOR);
    }
}
