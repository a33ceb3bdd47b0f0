/*
 * Shared predicate that accepts every value. resolveSectionTitle uses it so findFirstOrDefault
 * returns the collection's first entity.
 */
package ru.zalvero.ng.engine.component.screen.callbacks;

import com.annimon.stream.function.Predicate;

final class TruePredicate implements Predicate {
    private static final TruePredicate INSTANCE = new TruePredicate();

    private TruePredicate() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object t) {
        return true;
    }
}
