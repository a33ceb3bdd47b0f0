/*
 * Consumer that captures an EntityParser and a Gson JsonObject and passes both, with each
 * Map.Entry input, to EntityParser.consumeJsonEntry. One JsonObject reference serves every entry
 * of the pass, so changes made through it persist between entries.
 */
package ru.zalvero.ng.functions;

import java.util.Map;

final class EntryConsumer2 implements com.annimon.stream.function.Consumer {
    private final EntityParser service;
    private final com.google.gson.JsonObject json;

    private EntryConsumer2(EntityParser service, com.google.gson.JsonObject json) {
        this.service = service;
        this.json = json;
    }

    public static com.annimon.stream.function.Consumer of(EntityParser entityParser, com.google.gson.JsonObject m) {
        return new EntryConsumer2(entityParser, m);
    }

    @Override
    public void accept(Object input) {
        EntityParser.consumeJsonEntry(service, json, (Map.Entry) input);
    }
}
