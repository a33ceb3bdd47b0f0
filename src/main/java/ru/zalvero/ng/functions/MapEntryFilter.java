/*
 * Stateless predicate returning ObjectParser.isValidEntry for a Map.Entry input; the shared
 * instance is reused since it holds no state.
 */
package ru.zalvero.ng.functions;

import java.util.Map;

final class MapEntryFilter implements com.annimon.stream.function.Predicate {
    private static final MapEntryFilter INSTANCE = new MapEntryFilter();

    private MapEntryFilter() {}

    public static com.annimon.stream.function.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object input) {
        return ObjectParser.isValidEntry((Map.Entry) input);
    }
}
