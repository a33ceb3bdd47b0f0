/*
 * Stateless Predicate that casts each input to TreeNode and keeps it when
 * EntityParser.isTreeNodeValid returns true. getInstance always returns the single shared
 * instance.
 */
package ru.zalvero.ng.functions;

final class CursorIdPredicate implements com.annimon.stream.function.Predicate {
    private static final CursorIdPredicate instance = new CursorIdPredicate();

    private CursorIdPredicate() {
    }

    public static com.annimon.stream.function.Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean test(Object input) {
        return EntityParser.isTreeNodeValid((ru.zalvero.database.model.TreeNode) input);
    }
}
