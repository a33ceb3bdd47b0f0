/*
 * Stateless predicate that casts its input to TreeNode and returns EntityParser.isTreeNodeValid
 * for it; the one shared instance holds no state.
 */
package ru.zalvero.ng.functions;

final class CursorFilter implements com.annimon.stream.function.Predicate {
    private static final CursorFilter INSTANCE = new CursorFilter();

    private CursorFilter() {}

    public static com.annimon.stream.function.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object input) {
        return EntityParser.isTreeNodeValid((ru.zalvero.database.model.TreeNode) input);
    }
}
