package ru.zalvero.ui.activity;

/**
 * Shared stateless instance; a non-Integer argument fails the cast with ClassCastException.
 */
final class IntegerPredicate implements com.a.a.a.i {

    private static final IntegerPredicate INSTANCE = new IntegerPredicate();

    private IntegerPredicate() {
    }

    public static com.a.a.a.i getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object value) {
        return ScreenActivity.access$2800((Integer) (value));
    }
}
