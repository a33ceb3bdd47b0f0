/*
 * Consumer bound to one EntityParser. Each accepted input is cast to TreeNode and passed with that
 * parser to the static EntityParser.consumeTreeNode. Every call to of builds a fresh instance.
 */
package ru.zalvero.ng.functions;

final class CursorCallback implements com.annimon.stream.function.Consumer {
    private final EntityParser service;

    private CursorCallback(EntityParser service) {
        this.service = service;
    }

    public static com.annimon.stream.function.Consumer of(EntityParser entityParser) {
        return new CursorCallback(entityParser);
    }

    @Override
    public void accept(Object input) {
        EntityParser.consumeTreeNode(service, (ru.zalvero.database.model.TreeNode) input);
    }
}
