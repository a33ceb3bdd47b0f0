/*
 * Stateless Function returning the values() collection of each Map input, which under the Map
 * contract is a view backed by that map, not a copy.
 */
package ru.zalvero.ng.functions;

import java.util.Map;

final class MapValuesMapper implements com.annimon.stream.function.Function {
    private static final MapValuesMapper instance = new MapValuesMapper();

    private MapValuesMapper() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object input) {
        return ((Map) input).values();
    }
}
