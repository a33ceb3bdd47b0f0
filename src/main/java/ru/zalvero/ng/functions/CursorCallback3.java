/*
 * Consumer bound to one EntityParser. Each accepted input is cast to TreeNode and handed with that
 * parser to the static EntityParser.consumeNode. Every call to of creates a new instance holding
 * its own parser reference.
 */
package ru.zalvero.ng.functions;

final class CursorCallback3 implements com.annimon.stream.function.Consumer {
    private final EntityParser service;

    private CursorCallback3(EntityParser service) {
        this.service = service;
    }

    public static com.annimon.stream.function.Consumer of(EntityParser entityParser) {
        return new CursorCallback3(entityParser);
    }

    @Override
    public void accept(Object input) {
        EntityParser.consumeNode(service, (ru.zalvero.database.model.TreeNode) input);
    }
}
