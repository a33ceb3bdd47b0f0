/*
 * Consumer bound to one EntityParser. Each accepted input is cast to TreeNode and handed with that
 * parser to the static EntityParser.consumeTree. Every call to of builds a fresh, separately bound
 * instance.
 */
package ru.zalvero.ng.functions;

final class CursorCallback2 implements com.annimon.stream.function.Consumer {
    private final EntityParser service;

    private CursorCallback2(EntityParser service) {
        this.service = service;
    }

    public static com.annimon.stream.function.Consumer of(EntityParser entityParser) {
        return new CursorCallback2(entityParser);
    }

    @Override
    public void accept(Object input) {
        EntityParser.consumeTree(service, (ru.zalvero.database.model.TreeNode) input);
    }
}
