/*
 * Stateless predicate returning ObjectParser.isValidKeyEntry for a Map.Entry input; the shared
 * instance is reused since it holds no state.
 */
package ru.zalvero.ng.functions;

import java.util.Map;

final class MapEntryKeyFilter implements com.annimon.stream.function.Predicate {
    private static final MapEntryKeyFilter INSTANCE = new MapEntryKeyFilter();

    private MapEntryKeyFilter() {}

    public static com.annimon.stream.function.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object input) {
        return ObjectParser.isValidKeyEntry((Map.Entry) input);
    }
}
