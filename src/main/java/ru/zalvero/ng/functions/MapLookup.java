/*
 * Function looking up each Integer input as a key in the captured Map. With {3="a"}, input 3 gives
 * "a" and input 4 gives null.
 */
package ru.zalvero.ng.functions;

import java.util.Map;

final class MapLookup implements com.annimon.stream.function.Function {
    private final Map map;

    private MapLookup(Map map) {
        this.map = map;
    }

    public static com.annimon.stream.function.Function of(Map map) {
        return new MapLookup(map);
    }

    @Override
    public Object apply(Object input) {
        return map.get((Integer) input);
    }
}
