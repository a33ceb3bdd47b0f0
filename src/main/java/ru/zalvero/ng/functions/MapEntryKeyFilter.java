package ru.zalvero.ng.functions;

import java.util.Map;

/**
 * Stateless, so one shared instance serves every caller.
 */
final class MapEntryKeyFilter implements com.a.a.a.i {
    private static final MapEntryKeyFilter INSTANCE = new MapEntryKeyFilter();

    private MapEntryKeyFilter() {}

    public static com.a.a.a.i getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object input) {
        // Input must be a Map.Entry. The decision is left to ObjectParser.isValidKeyEntry.
        return ObjectParser.isValidKeyEntry((Map.Entry) input);
    }
}
