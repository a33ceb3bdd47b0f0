/*
 * Stateless Predicate that casts each input to Map.Entry and keeps it when
 * EntityParser.isValidEntry returns true. The single instance is shared through getInstance.
 */
package ru.zalvero.ng.functions;

import java.util.Map;

final class EntryFilter implements com.annimon.stream.function.Predicate {
    private static final EntryFilter instance = new EntryFilter();

    private EntryFilter() {
    }

    public static com.annimon.stream.function.Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean test(Object input) {
        return EntityParser.isValidEntry((Map.Entry) input);
    }
}
