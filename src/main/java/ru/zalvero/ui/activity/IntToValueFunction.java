package ru.zalvero.ui.activity;

/**
 * Takes a primitive int, so no unboxing or null check happens on input.
 */
final class IntToValueFunction implements com.a.a.a.g {

    private static final IntToValueFunction INSTANCE = new IntToValueFunction();

    private IntToValueFunction() {
    }

    public static com.a.a.a.g getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(int value) {
        return ScreenActivity.access$2600(value);
    }
}
