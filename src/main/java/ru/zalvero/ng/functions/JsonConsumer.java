/*
 * Consumer capturing an EntityParser and one TreeNode. Each JsonObject input is passed with both
 * to EntityParser.consumeWithCursor, so every object in a pass is handled against the same node
 * given to of. Non-JsonObject inputs throw ClassCastException.
 */
package ru.zalvero.ng.functions;

final class JsonConsumer implements com.annimon.stream.function.Consumer {
    private final EntityParser service;
    private final ru.zalvero.database.model.TreeNode cursor;

    private JsonConsumer(EntityParser service, ru.zalvero.database.model.TreeNode cursor) {
        this.service = service;
        this.cursor = cursor;
    }

    public static com.annimon.stream.function.Consumer of(EntityParser entityParser, ru.zalvero.database.model.TreeNode treeNode) {
        return new JsonConsumer(entityParser, treeNode);
    }

    @Override
    public void accept(Object input) {
        EntityParser.consumeWithCursor(service, cursor, (com.google.gson.JsonObject) input);
    }
}
