package ru.zalvero.ng.engine.component;

/**
 * Holds no state, so one shared instance serves every caller. It delegates to isNoteEntity.
 */
final class NotePredicate implements com.a.a.a.i {

    private static final NotePredicate INSTANCE;

    static {
        INSTANCE = new NotePredicate();
    }

    private NotePredicate() {
    }

    public static com.a.a.a.i get() {
        return NotePredicate.INSTANCE;
    }

    @Override
    public boolean test(final Object o) {
        return IndoorComponent.isNoteEntity((ru.zalvero.database.object.EntityObject) o);
    }

}
