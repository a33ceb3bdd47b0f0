/*
 * Consumer bound to one EntityParser. Each input is cast to ScreenComponentModel and passed with
 * that parser to the static EntityParser.consumeScreenComponent. Each call to of creates a fresh
 * instance.
 */
package ru.zalvero.ng.functions;

final class ItemsConsumer implements com.annimon.stream.function.Consumer {
    private final EntityParser service;

    private ItemsConsumer(EntityParser service) {
        this.service = service;
    }

    public static com.annimon.stream.function.Consumer of(EntityParser entityParser) {
        return new ItemsConsumer(entityParser);
    }

    @Override
    public void accept(Object input) {
        EntityParser.consumeScreenComponent(service, (ru.zalvero.database.model.ScreenComponentModel) input);
    }
}
