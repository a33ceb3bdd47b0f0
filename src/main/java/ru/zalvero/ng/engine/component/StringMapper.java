package ru.zalvero.ng.engine.component;

import com.a.a.a.d;

/**
 * Shared stateless mapper. Each element must be a String, which parseKey turns into a key.
 */
final class StringMapper implements d {

    private static final StringMapper INSTANCE;

    static {
        INSTANCE = new StringMapper();
    }

    private StringMapper() {
    }

    public static d get() {
        return StringMapper.INSTANCE;
    }

    @Override
    public Object apply(final Object o) {
        return IndoorComponent.IndoorEntity.parseKey((String) o);
    }

}
