/*
 * Predicate capturing an EntityParser and a reference JsonObject. Each JsonObject input is tested
 * by EntityParser.isJsonEntry(parser, reference, input), so the reference stays fixed while the
 * tested object changes per element.
 */
package ru.zalvero.ng.functions;

final class JsonPredicate2 implements com.annimon.stream.function.Predicate {
    private final EntityParser service;
    private final com.google.gson.JsonObject json;

    private JsonPredicate2(EntityParser service, com.google.gson.JsonObject json) {
        this.service = service;
        this.json = json;
    }

    public static com.annimon.stream.function.Predicate of(EntityParser entityParser, com.google.gson.JsonObject m) {
        return new JsonPredicate2(entityParser, m);
    }

    @Override
    public boolean test(Object input) {
        return EntityParser.isJsonEntry(service, json, (com.google.gson.JsonObject) input);
    }
}
