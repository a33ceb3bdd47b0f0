/*
 * Wraps IndoorComponent.IndoorEntity.toArrayKey as a stream mapping function. A single stateless
 * instance is built when the class loads, and get() returns that same instance.
 */
package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Function;

final class ArrayMapper implements Function {

    private static final ArrayMapper INSTANCE;

    static {
        INSTANCE = new ArrayMapper();
    }

    private ArrayMapper() {
    }

    public static Function get() {
        return ArrayMapper.INSTANCE;
    }

    /**
     * Casts the element to String[], so a stream of any other type fails with ClassCastException.
     */
    @Override
    public Object apply(final Object o) {
        return IndoorComponent.IndoorEntity.toArrayKey((String[]) o);
    }

}
