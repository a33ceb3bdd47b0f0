package ru.zalvero.ng.functions;

import java.util.Map;

final class MapValuesMapper implements com.a.a.a.d {
    private static final MapValuesMapper instance = new MapValuesMapper();

    private MapValuesMapper() {
    }

    public static com.a.a.a.d getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object input) {
        // Returns the map's live values view, so later changes to the map show through it.
        return ((Map) input).values();
    }
}
