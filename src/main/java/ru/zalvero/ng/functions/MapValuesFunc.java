/*
 * Shared stateless Function that maps each element, cast to Map, to that map's values()
 * collection, a view rather than a copy.
 */
package ru.zalvero.ng.functions;

import com.annimon.stream.function.Function;

import java.util.Map;

final class MapValuesFunc implements Function {
    private static final MapValuesFunc INSTANCE = new MapValuesFunc();

    private MapValuesFunc() {}

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return ((Map) o).values();
    }
}
