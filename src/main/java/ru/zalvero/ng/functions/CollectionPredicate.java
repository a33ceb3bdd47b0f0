/*
 * Stateless Predicate that casts each input to Collection and defers to
 * EntityParser.isNotEmptyCollection. getInstance always returns one shared instance, so the
 * predicate carries no per-call state.
 */
package ru.zalvero.ng.functions;

import java.util.Collection;

final class CollectionPredicate implements com.annimon.stream.function.Predicate {
    private static final CollectionPredicate instance = new CollectionPredicate();

    private CollectionPredicate() {
    }

    public static com.annimon.stream.function.Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean test(Object input) {
        return EntityParser.isNotEmptyCollection((Collection) input);
    }
}
