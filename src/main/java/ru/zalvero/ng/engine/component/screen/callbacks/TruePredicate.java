package ru.zalvero.ng.engine.component.screen.callbacks;

import com.a.a.a.i;

/**
 * Accepts everything, so findFirstOrDefault with it returns the first element, or the default when
 * empty.
 */
final class TruePredicate implements i {
    private static final TruePredicate INSTANCE = new TruePredicate();

    private TruePredicate() {
    }

    public static i getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object t) {
        return true;
    }
}
