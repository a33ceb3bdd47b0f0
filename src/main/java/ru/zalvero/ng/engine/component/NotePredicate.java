/*
 * Stream filter backed by IndoorComponent.isNoteEntity. It keeps only the EntityObjects that the
 * check accepts, and one shared instance is returned by get().
 */
package ru.zalvero.ng.engine.component;

final class NotePredicate implements com.annimon.stream.function.Predicate {

    private static final NotePredicate INSTANCE;

    static {
        INSTANCE = new NotePredicate();
    }

    private NotePredicate() {
    }

    public static com.annimon.stream.function.Predicate get() {
        return NotePredicate.INSTANCE;
    }

    /**
     * Casts the element to EntityObject before it is checked.
     */
    @Override
    public boolean test(final Object o) {
        return IndoorComponent.isNoteEntity((ru.zalvero.database.object.EntityObject) o);
    }

}
