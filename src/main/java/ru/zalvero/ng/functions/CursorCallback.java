package ru.zalvero.ng.functions;

final class CursorCallback implements com.a.a.a.c {
    private final EntityParser service;

    private CursorCallback(EntityParser service) {
        this.service = service;
    }

    public static com.a.a.a.c of(EntityParser entityParser) {
        return new CursorCallback(entityParser);
    }

    @Override
    public void accept(Object input) {
        // Calls consumeTreeNode; CursorCallback2 and CursorCallback3 take the same input but call
        // consumeTree and consumeNode.
        EntityParser.consumeTreeNode(service, (ru.zalvero.database.model.TreeNode) input);
    }
}
