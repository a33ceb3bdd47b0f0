/*
 * Stream mapping function that parses a String into a key with
 * IndoorComponent.IndoorEntity.parseKey. One stateless instance is created at class load and
 * returned by get().
 */
package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Function;

final class StringMapper implements Function {

    private static final StringMapper INSTANCE;

    static {
        INSTANCE = new StringMapper();
    }

    private StringMapper() {
    }

    public static Function get() {
        return StringMapper.INSTANCE;
    }

    /**
     * Casts the element to String. A non-String element throws ClassCastException before any
     * parsing takes place.
     */
    @Override
    public Object apply(final Object o) {
        return IndoorComponent.IndoorEntity.parseKey((String) o);
    }

}
