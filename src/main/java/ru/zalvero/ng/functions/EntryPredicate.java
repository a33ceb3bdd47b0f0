/*
 * Stateless Predicate that casts each input to Map.Entry and keeps it when
 * EntityParser.isPresentEntry returns true. getInstance always returns the same instance.
 */
package ru.zalvero.ng.functions;

import java.util.Map;

final class EntryPredicate implements com.annimon.stream.function.Predicate {
    private static final EntryPredicate instance = new EntryPredicate();

    private EntryPredicate() {
    }

    public static com.annimon.stream.function.Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean test(Object input) {
        return EntityParser.isPresentEntry((Map.Entry) input);
    }
}
