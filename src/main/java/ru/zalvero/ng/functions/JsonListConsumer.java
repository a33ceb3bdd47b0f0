/*
 * Consumer that captures an EntityParser and a raw List and hands both, with each JsonObject
 * input, to EntityParser.appendToList. The one List given to of is shared by every call, so
 * results from a whole pass can gather in it.
 */
package ru.zalvero.ng.functions;

import java.util.List;

final class JsonListConsumer implements com.annimon.stream.function.Consumer {
    private final EntityParser service;
    private final List list;

    private JsonListConsumer(EntityParser service, List list) {
        this.service = service;
        this.list = list;
    }

    public static com.annimon.stream.function.Consumer of(EntityParser entityParser, List list) {
        return new JsonListConsumer(entityParser, list);
    }

    @Override
    public void accept(Object input) {
        EntityParser.appendToList(service, list, (com.google.gson.JsonObject) input);
    }
}
