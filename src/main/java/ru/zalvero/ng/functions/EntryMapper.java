/*
 * Function bound to one EntityParser. Each input is cast to Map.Entry and mapped by the static
 * EntityParser.mapEntry(parser, entry). Each call to of builds a new instance.
 */
package ru.zalvero.ng.functions;

import java.util.Map;

final class EntryMapper implements com.annimon.stream.function.Function {
    private final EntityParser service;

    private EntryMapper(EntityParser service) {
        this.service = service;
    }

    public static com.annimon.stream.function.Function of(EntityParser entityParser) {
        return new EntryMapper(entityParser);
    }

    @Override
    public Object apply(Object input) {
        return EntityParser.mapEntry(service, (Map.Entry) input);
    }
}
