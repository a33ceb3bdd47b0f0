/*
 * Consumer bound to one EntityParser. Each accepted input is cast to DataItem and passed with that
 * parser to the static EntityParser.consumeDataItem. Every call to of creates a new, separately
 * bound instance.
 */
package ru.zalvero.ng.functions;

final class CursorAConsumer implements com.annimon.stream.function.Consumer {
    private final EntityParser service;

    private CursorAConsumer(EntityParser service) {
        this.service = service;
    }

    public static com.annimon.stream.function.Consumer of(EntityParser entityParser) {
        return new CursorAConsumer(entityParser);
    }

    @Override
    public void accept(Object input) {
        EntityParser.consumeDataItem(service, (ru.zalvero.database.model.DataItem) input);
    }
}
