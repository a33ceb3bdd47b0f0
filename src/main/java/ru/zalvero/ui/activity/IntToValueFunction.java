/*
 * Shared stateless IntFunction whose apply passes its int argument to
 * ScreenActivity.newModuleArray and returns the result unchanged.
 */
package ru.zalvero.ui.activity;

final class IntToValueFunction implements com.annimon.stream.function.IntFunction {

    private static final IntToValueFunction INSTANCE = new IntToValueFunction();

    private IntToValueFunction() {
    }

    public static com.annimon.stream.function.IntFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(int value) {
        return ScreenActivity.newModuleArray(value);
    }
}
