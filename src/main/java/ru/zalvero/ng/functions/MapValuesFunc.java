package ru.zalvero.ng.functions;

import com.a.a.a.d;

import java.util.Map;

/**
 * Holds no state, so one shared instance returns the values() view of each Map.
 */
final class MapValuesFunc implements d {
    private static final MapValuesFunc INSTANCE = new MapValuesFunc();

    private MapValuesFunc() {}

    public static d getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return ((Map) o).values();
    }
}
