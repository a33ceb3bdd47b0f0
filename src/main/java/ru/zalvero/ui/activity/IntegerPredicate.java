/*
 * Shared stateless stream filter that casts each element to Integer and keeps it when
 * ScreenActivity.isValidId returns true; non-Integer elements throw ClassCastException.
 */
package ru.zalvero.ui.activity;

final class IntegerPredicate implements com.annimon.stream.function.Predicate {

    private static final IntegerPredicate INSTANCE = new IntegerPredicate();

    private IntegerPredicate() {
    }

    public static com.annimon.stream.function.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object value) {
        return ScreenActivity.isValidId((Integer) (value));
    }
}
