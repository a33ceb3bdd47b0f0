package ru.zalvero.ng.functions;

import java.util.Map;

final class EntryConsumer implements com.a.a.a.c {
    private final EntityParser service;
    /**
     * The object is fixed at creation, and every entry goes to consumeEntry together with that
     * same object.
     */
    private final com.google.gson.m json;

    private EntryConsumer(EntityParser service, com.google.gson.m json) {
        this.service = service;
        this.json = json;
    }

    public static com.a.a.a.c of(EntityParser entityParser, com.google.gson.m m) {
        return new EntryConsumer(entityParser, m);
    }

    @Override
    public void accept(Object input) {
        EntityParser.consumeEntry(service, json, (Map.Entry) input);
    }
}
