/*
 * Stateless Predicate that casts each input to TreeNode and keeps it when
 * EntityParser.isCursorValid returns true. getInstance always returns the one shared instance.
 */
package ru.zalvero.ng.functions;

final class CursorPredicate implements com.annimon.stream.function.Predicate {
    private static final CursorPredicate instance = new CursorPredicate();

    private CursorPredicate() {
    }

    public static com.annimon.stream.function.Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean test(Object input) {
        return EntityParser.isCursorValid((ru.zalvero.database.model.TreeNode) input);
    }
}
