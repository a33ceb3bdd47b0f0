/*
 * Stream filter that keeps only empty strings. QuestionComponent.validateInput uses it to count
 * how many of its three input fields are blank.
 */
package ru.zalvero.ng.engine.component;

final class EmptyStringPredicate implements com.annimon.stream.function.Predicate {

    private static final EmptyStringPredicate INSTANCE;

    static {
        INSTANCE = new EmptyStringPredicate();
    }

    private EmptyStringPredicate() {
    }

    public static com.annimon.stream.function.Predicate get() {
        return EmptyStringPredicate.INSTANCE;
    }

    /**
     * Casts to String, so a null element throws NullPointerException. Only "" passes, and
     * whitespace such as " " is not empty here.
     */
    @Override
    public boolean test(final Object o) {
        return ((String) o).isEmpty();
    }

}
