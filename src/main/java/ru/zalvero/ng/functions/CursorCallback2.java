package ru.zalvero.ng.functions;

final class CursorCallback2 implements com.a.a.a.c {
    private final EntityParser service;

    private CursorCallback2(EntityParser service) {
        this.service = service;
    }

    public static com.a.a.a.c of(EntityParser entityParser) {
        return new CursorCallback2(entityParser);
    }

    @Override
    public void accept(Object input) {
        // Calls consumeTree; CursorCallback and CursorCallback3 call consumeTreeNode and
        // consumeNode instead.
        EntityParser.consumeTree(service, (ru.zalvero.database.model.TreeNode) input);
    }
}
