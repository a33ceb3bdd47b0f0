package ru.zalvero.ng.functions;

import java.util.Map;

final class EntryMapper implements com.a.a.a.d {
    private final EntityParser service;

    private EntryMapper(EntityParser service) {
        this.service = service;
    }

    public static com.a.a.a.d of(EntityParser entityParser) {
        return new EntryMapper(entityParser);
    }

    @Override
    public Object apply(Object input) {
        // The parser is passed as the first argument because mapEntry is static on EntityParser.
        return EntityParser.mapEntry(service, (Map.Entry) input);
    }
}
