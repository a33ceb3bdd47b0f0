package ru.zalvero.ng.functions;

final class CursorIdPredicate implements com.a.a.a.i {
    private static final CursorIdPredicate instance = new CursorIdPredicate();

    private CursorIdPredicate() {
    }

    public static com.a.a.a.i getInstance() {
        return instance;
    }

    @Override
    public boolean test(Object input) {
        // Calls isTreeNodeValid, not the isCursorValid used by CursorPredicate; the input must be
        // a TreeNode.
        return EntityParser.isTreeNodeValid((ru.zalvero.database.model.TreeNode) input);
    }
}
