package ru.zalvero.ng.functions;

final class JsonConsumer implements com.a.a.a.c {
    private final EntityParser service;
    /**
     * The TreeNode given to of is held by reference, so every accepted input is handled against
     * that same node.
     */
    private final ru.zalvero.database.model.TreeNode cursor;

    private JsonConsumer(EntityParser service, ru.zalvero.database.model.TreeNode cursor) {
        this.service = service;
        this.cursor = cursor;
    }

    public static com.a.a.a.c of(EntityParser entityParser, ru.zalvero.database.model.TreeNode treeNode) {
        return new JsonConsumer(entityParser, treeNode);
    }

    @Override
    public void accept(Object input) {
        EntityParser.consumeWithCursor(service, cursor, (com.google.gson.m) input);
    }
}
