/*
 * Stream mapping function that turns an EntityObject into the key returned by
 * IndoorComponent.extractEntityKey. A single stateless instance is shared through get().
 */
package ru.zalvero.ng.engine.component;

import com.annimon.stream.function.Function;

final class NoteMapper implements Function {

    private static final NoteMapper INSTANCE;

    static {
        INSTANCE = new NoteMapper();
    }

    private NoteMapper() {
    }

    public static Function get() {
        return NoteMapper.INSTANCE;
    }

    /**
     * Casts to EntityObject, so elements of any other type throw ClassCastException.
     */
    @Override
    public Object apply(final Object o) {
        return IndoorComponent.extractEntityKey((ru.zalvero.database.object.EntityObject) o);
    }

}
