package ru.zalvero.ng.engine.component;

import com.a.a.a.d;

/**
 * Shared stateless mapper that passes each String array to toArrayKey.
 */
final class ArrayMapper implements d {

    private static final ArrayMapper INSTANCE;

    static {
        INSTANCE = new ArrayMapper();
    }

    private ArrayMapper() {
    }

    public static d get() {
        return ArrayMapper.INSTANCE;
    }

    @Override
    public Object apply(final Object o) {
        return IndoorComponent.IndoorEntity.toArrayKey((String[]) o);
    }

}
