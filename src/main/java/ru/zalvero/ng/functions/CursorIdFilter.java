/*
 * Predicate holding a fixed long id, set once in of and never changed. Each input is cast to
 * TreeNode and tested by EntityParser.isIdMatching(id, node).
 */
package ru.zalvero.ng.functions;

final class CursorIdFilter implements com.annimon.stream.function.Predicate {
    private final long id;

    private CursorIdFilter(long id) {
        this.id = id;
    }

    public static com.annimon.stream.function.Predicate of(long l) {
        return new CursorIdFilter(l);
    }

    @Override
    public boolean test(Object input) {
        return EntityParser.isIdMatching(id, (ru.zalvero.database.model.TreeNode) input);
    }
}
