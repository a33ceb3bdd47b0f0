/*
 * Stateless predicate over Map.Entry inputs that returns EntityParser.matchesEntry for each; a
 * non-Entry input fails the cast with ClassCastException.
 */
package ru.zalvero.ng.functions;

import java.util.Map;

final class EntryFilter2 implements com.annimon.stream.function.Predicate {
    private static final EntryFilter2 INSTANCE = new EntryFilter2();

    private EntryFilter2() {}

    public static com.annimon.stream.function.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object input) {
        return EntityParser.matchesEntry((Map.Entry) input);
    }
}
