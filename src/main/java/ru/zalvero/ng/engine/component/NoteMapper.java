package ru.zalvero.ng.engine.component;

import com.a.a.a.d;

/**
 * Shared stateless mapper from an EntityObject to the key returned by extractEntityKey.
 */
final class NoteMapper implements d {

    private static final NoteMapper INSTANCE;

    static {
        INSTANCE = new NoteMapper();
    }

    private NoteMapper() {
    }

    public static d get() {
        return NoteMapper.INSTANCE;
    }

    @Override
    public Object apply(final Object o) {
        return IndoorComponent.extractEntityKey((ru.zalvero.database.object.EntityObject) o);
    }

}
