/*
 * Wraps IndoorComponent.IndoorEntity.isValidArray as a stream filter. The class keeps no state, so
 * one instance is created at class load and handed out by get().
 */
package ru.zalvero.ng.engine.component;

final class ArrayPredicate implements com.annimon.stream.function.Predicate {

    private static final ArrayPredicate INSTANCE;

    static {
        INSTANCE = new ArrayPredicate();
    }

    private ArrayPredicate() {
    }

    public static com.annimon.stream.function.Predicate get() {
        return ArrayPredicate.INSTANCE;
    }

    /**
     * The element must be a String[]; it is cast and then passed straight to the validity check.
     */
    @Override
    public boolean test(final Object o) {
        return IndoorComponent.IndoorEntity.isValidArray((String[]) o);
    }

}
