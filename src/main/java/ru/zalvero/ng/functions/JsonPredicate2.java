package ru.zalvero.ng.functions;

final class JsonPredicate2 implements com.a.a.a.i {
    private final EntityParser service;
    private final com.google.gson.m json;

    private JsonPredicate2(EntityParser service, com.google.gson.m json) {
        this.service = service;
        this.json = json;
    }

    public static com.a.a.a.i of(EntityParser entityParser, com.google.gson.m m) {
        return new JsonPredicate2(entityParser, m);
    }

    @Override
    public boolean test(Object input) {
        // The captured object is passed with every tested input, so one instance always checks
        // against it.
        return EntityParser.isJsonEntry(service, json, (com.google.gson.m) input);
    }
}
