/*
 * Consumer that captures an EntityParser and a Gson JsonObject, then passes both with each
 * Map.Entry input to EntityParser.consumeEntry. The same JsonObject reference is shared by every
 * accepted entry, so any change made to it carries over from one entry to the next.
 */
package ru.zalvero.ng.functions;

import java.util.Map;

final class EntryConsumer implements com.annimon.stream.function.Consumer {
    private final EntityParser service;
    private final com.google.gson.JsonObject json;

    private EntryConsumer(EntityParser service, com.google.gson.JsonObject json) {
        this.service = service;
        this.json = json;
    }

    public static com.annimon.stream.function.Consumer of(EntityParser entityParser, com.google.gson.JsonObject m) {
        return new EntryConsumer(entityParser, m);
    }

    @Override
    public void accept(Object input) {
        EntityParser.consumeEntry(service, json, (Map.Entry) input);
    }
}
