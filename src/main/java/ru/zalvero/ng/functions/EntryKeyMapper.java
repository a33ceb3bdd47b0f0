/*
 * Function bound to an EntityParser and a String key. Each input is cast to Map.Entry and mapped
 * by EntityParser.mapKeyedEntry(parser, key, entry), so the one key fixed in of applies to every
 * element mapped.
 */
package ru.zalvero.ng.functions;

import java.util.Map;

final class EntryKeyMapper implements com.annimon.stream.function.Function {
    private final EntityParser service;
    private final String key;

    private EntryKeyMapper(EntityParser service, String key) {
        this.service = service;
        this.key = key;
    }

    public static com.annimon.stream.function.Function of(EntityParser entityParser, String string) {
        return new EntryKeyMapper(entityParser, string);
    }

    @Override
    public Object apply(Object input) {
        return EntityParser.mapKeyedEntry(service, key, (Map.Entry) input);
    }
}
